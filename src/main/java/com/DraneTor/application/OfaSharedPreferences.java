/*
 * Stores and reads values in SharedPreferences, either in the default file named after the package
 * or in a named file opened with a given mode. Objects are Java-serialized, Base64-encoded and
 * saved as strings, then read back by reversing those steps. encrypt and decrypt turn strings into
 * URL-safe Base64 ciphertext and back, using ciphers held by the application instance.
 */
package com.DraneTor.application;

import android.content.SharedPreferences;
import android.util.Base64;
import android.util.Base64InputStream;
import android.util.Base64OutputStream;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

public class OfaSharedPreferences {

    public static SharedPreferences instance(String preferenceName, int mode) {
        return OFAApplication.getContext().getSharedPreferences(preferenceName, mode);
    }

    /**
     * Uses mode 0, which is the private mode.
     */
    public static SharedPreferences instance() {
        return OFAApplication.getContext().getSharedPreferences(OFAApplication.getContext().getPackageName(), 0);
    }

    public static SharedPreferences.Editor editor() {
        return instance().edit();
    }

    public static SharedPreferences.Editor editor(String preferenceName, int mode) {
        return instance(preferenceName, mode).edit();
    }

    public static void putObject(String key, Object object) throws Exception {
        putObject(key, object, editor());
    }

    public static void putObject(String key, Object object, String preferenceName, int mode) throws Exception {
        putObject(key, object, editor(preferenceName, mode));
    }

    /**
     * A null object writes nothing, so any earlier value under the key stays; commit writes
     * synchronously.
     */
    private static void putObject(String key, Object object, SharedPreferences.Editor editor) throws Exception {
        if (object != null)
            editor.putString(key, serialize(object)).commit();
    }

    public static Object getObject(String key) throws Exception {
        return getObject(key, instance());
    }

    public static Object getObject(String key, String preferenceName, int mode) throws Exception {
        return getObject(key, instance(preferenceName, mode));
    }

    private static Object getObject(String key, SharedPreferences sharedPreferences) throws Exception {
        // A missing key gives null, and deserialize then returns null.
        return deserialize(sharedPreferences.getString(key, null));
    }

    public static void clear() {
        // Clears the default file only; named files are left untouched.
        editor().clear().commit();
    }

    public static void clearObject(String key) {
        editor().remove(key).commit();
    }

    public static String serialize(Object object) throws IOException {
        if (object == null)
            return null;

        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();

        // Bytes are Base64-encoded as they are written, so the buffer holds only Base64 text.
        ObjectOutputStream objectOutputStream = new ObjectOutputStream(new Base64OutputStream(byteArrayOutputStream, Base64.DEFAULT));

        objectOutputStream.writeObject(object);

        objectOutputStream.flush();
        // Closing finishes the Base64 stream and writes its last group and padding; without it the
        // text would be cut short.
        objectOutputStream.close();

        return byteArrayOutputStream.toString();
    }

    public static Object deserialize(String serialized) throws Exception {
        if (serialized == null)
            return null;

        // Expects text made by serialize; readObject throws if the stored class cannot be loaded.
        return new ObjectInputStream(new Base64InputStream(new ByteArrayInputStream(serialized.getBytes()), Base64.DEFAULT)).readObject();
    }


    public static String encrypt(String str) throws Exception {
        byte[] utf8 = str.getBytes("UTF8");

        // decrypt must use the matching decrypting cipher, or the round trip will not give back
        // the same string.
        byte[] enc = OFAApplication.getInstance().getEcipher().doFinal(utf8);

        // codifica en base64
        String encryptedString = Base64.encodeToString(enc, Base64.URL_SAFE);

        return encryptedString;
    }

    public static String decrypt(String str) throws Exception {
        // descodifica base64
        byte[] dec = Base64.decode(str, Base64.URL_SAFE);

        // descifra el string
        byte[] utf8 = OFAApplication.getInstance().getDcipher().doFinal(dec);

        // lo convierte a UTF8
        String decryptString = new String(utf8, "UTF8");
        return decryptString;
    }


}
