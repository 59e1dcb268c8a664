/*
 * photoFile and cropFile are kept between the start of an external activity and its result, so the
 * results must reach the same instance that started the request. takePhoto or pickFromGallery
 * comes first. handleActivityResult then turns the camera or gallery result into a file in the
 * external cache and calls crop, and the crop result ends in Callback.onImagePicked. setCropSize
 * must be called before crop runs, because its values are copied into the intent. Each new file
 * gets a millisecond-stamped name, and no file is deleted here.
 */
package com.qualaro.rentcar.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * 拍照/相册选图并裁剪: starts the system camera or gallery, then the system cropper
 * ("com.android.camera.action.CROP"), and hands the resulting file to the callback. Where no
 * cropper is installed, the picked image itself is handed on (isOriginal true). The activity
 * forwards its onActivityResult and onRequestPermissionsResult here.
 */
public class ImagePicker {

    public interface Callback {
        void onPermissionDenied(int requestCode, List<String> deniedPermissions);

        void onImagePicked(boolean isOriginal, File imageFile, Uri imageUri);
    }

    /**
     * The activity forwards every result here and only these codes are acted on, so they must not
     * clash with the activity's own request codes.
     */
    private static final int REQUEST_CAMERA = 301;
    private static final int REQUEST_GALLERY = 302;
    private static final int REQUEST_CROP = 303;
    private static final int PERMISSION_CAMERA = 304;

    private Activity activity;
    private Callback callback;
    /**
     * Crop values that are never set stay 0 and are sent as 0 in the crop intent.
     */
    private int aspectX, aspectY, outputX, outputY;
    private File photoFile;  //拍照输出或相册图片的副本
    private File cropFile;   //裁剪输出

    public ImagePicker(Activity activity) {
        this.activity = activity;
    }

    public void setCropSize(int aspectX, int aspectY, int outputX, int outputY) {
        this.aspectX = aspectX;
        this.aspectY = aspectY;
        this.outputX = outputX;
        this.outputY = outputY;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public void takePhoto() {
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            // takePhoto runs again once the permission is granted (handlePermissionResult)
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.CAMERA}, PERMISSION_CAMERA);
            return;
        }
        photoFile = newFile("photo");
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(photoFile));
        activity.startActivityForResult(intent, REQUEST_CAMERA);
    }

    public void pickFromGallery() {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        // Falls back to ACTION_GET_CONTENT for any image type when no app handles ACTION_PICK on
        // the image store.
        if (intent.resolveActivity(activity.getPackageManager()) == null) {
            intent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*");
        }
        activity.startActivityForResult(intent, REQUEST_GALLERY);
    }

    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or failed results end here without any callback.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        if (requestCode == REQUEST_CAMERA) {
            // Relies on the photoFile that takePhoto set on this instance.
            crop(photoFile);
        } else if (requestCode == REQUEST_GALLERY) {
            // the gallery answers with a content Uri: work on a file copy of it
            photoFile = newFile("pick");
            try {
                InputStream in = activity.getContentResolver().openInputStream(data.getData());
                OutputStream out = new FileOutputStream(photoFile);
                byte[] buffer = new byte[8192];
                // Copies in 8192-byte chunks until read reports the end of the stream.
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                }
                in.close();
                out.close();
            } catch (IOException e) {
                // On a read failure the copy is abandoned, no callback fires, and the partial file
                // stays in the cache.
                Log.e("ImagePicker", "cannot read the picked image", e);
                return;
            }
            crop(photoFile);
        } else if (requestCode == REQUEST_CROP) {
            // cropFile is the output path that was given to the cropper, so isOriginal is false
            // here.
            callback.onImagePicked(false, cropFile, Uri.fromFile(cropFile));
        }
    }

    public void handlePermissionResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode != PERMISSION_CAMERA) {
            return;
        }
        List<String> denied = new ArrayList<>();
        // grantResults lines up with permissions by index, and every permission that was not
        // granted goes into the list passed to the callback.
        for (int i = 0; i < permissions.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                denied.add(permissions[i]);
            }
        }
        if (denied.isEmpty()) {
            // When the permission is granted, the photo request is retried and this time passes
            // the permission check.
            takePhoto();
        } else {
            callback.onPermissionDenied(requestCode, denied);
        }
    }

    private void crop(File source) {
        cropFile = newFile("crop");
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(Uri.fromFile(source), "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", aspectX);
        intent.putExtra("aspectY", aspectY);
        intent.putExtra("outputX", outputX);
        intent.putExtra("outputY", outputY);
        intent.putExtra("scale", true);
        // With return-data false, the cropper writes to EXTRA_OUTPUT instead of returning a bitmap
        // in the result.
        intent.putExtra("return-data", false);
        intent.putExtra("outputFormat", "JPEG");
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(cropFile));
        // The intent is built first so that resolveActivity can test whether any cropper exists;
        // without one, the source file goes to the callback with isOriginal true.
        if (intent.resolveActivity(activity.getPackageManager()) == null) {
            callback.onImagePicked(true, source, Uri.fromFile(source));
            return;
        }
        activity.startActivityForResult(intent, REQUEST_CROP);
    }

    private File newFile(String prefix) {
        // Names the file as prefix_<millis>.jpg; getExternalCacheDir can return null when external
        // storage is unavailable.
        return new File(activity.getExternalCacheDir(), prefix + "_" + System.currentTimeMillis() + ".jpg");
    }
}
