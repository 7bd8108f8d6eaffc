/*
 * Reads a bundled asset whole into a string.
 */
package com.raldadex.cp.ssc4.utils;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class FileUtils {
    /**
     * Reads an asset as UTF-8 text; returns "" when it can't be read.
     */
    public static String getJson(Context context, String fileName) {
        // Try-with-resources closes the asset stream on success and on failure alike.
        try (InputStream in = context.getAssets().open(fileName)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            int n;
            while ((n = in.read(buf)) != -1) {
                out.write(buf, 0, n);
            }
            // The bytes are decoded only after all of them are read. A multi-byte character split
            // across two 4096-byte reads therefore stays whole.
            return out.toString("UTF-8");
        } catch (IOException e) {
            return "";
        }
    }
}
