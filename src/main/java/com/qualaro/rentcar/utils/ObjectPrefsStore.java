package com.qualaro.rentcar.utils;

import android.content.Context;
import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * Keeps one object in SharedPreferences (file, key) as Java serialization in Base64, so it is read
 * back without naming its class. The object must be Serializable; null is stored as null.
 */
public class ObjectPrefsStore {

    public static void putObject(Context context, String prefsFile, String key, Object value) {
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            ObjectOutputStream out = new ObjectOutputStream(bytes);
            out.writeObject(value);
            out.close();
            // commit writes synchronously, so the value is on disk when putObject returns.
            context.getSharedPreferences(prefsFile, Context.MODE_PRIVATE).edit()
                    .putString(key, Base64.encodeToString(bytes.toByteArray(), Base64.NO_WRAP)).commit();
        } catch (Exception e) {
            // Failures to serialize, such as a value that is not Serializable, come back as
            // unchecked exceptions.
            throw new RuntimeException(e);
        }
    }

    /**
     * @return the stored object, or null when nothing (or nothing readable) is stored
     */
    public static Object getObject(Context context, String prefsFile, String key) {
        // A missing key gives null.
        String text = context.getSharedPreferences(prefsFile, Context.MODE_PRIVATE).getString(key, null);
        if (text == null) {
            return null;
        }
        try {
            ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(Base64.decode(text, Base64.NO_WRAP)));
            Object value = in.readObject();
            in.close();
            return value;
        } catch (Exception e) {
            // Data that cannot be read back (corrupt, or a class that no longer matches) gives
            // null, the same as a missing key.
            return null;
        }
    }
}
