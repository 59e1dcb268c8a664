/*
 * Compresses the bitmap to JPEG at quality 90 in a memory buffer and Base64-encodes the whole
 * buffer; transparency does not survive JPEG.
 */
package com.qualaro.rentcar.utils;

import android.graphics.Bitmap;
import android.util.Base64;

import java.io.ByteArrayOutputStream;

/**
 * 图片转Base64 (JPEG, one line)
 */
public class BitmapBase64Encoder {

    public static String bitmapToBase64(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }
}
