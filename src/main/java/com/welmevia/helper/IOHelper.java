/*
 * Reads an input stream to its end and returns the bytes as one array, copying through an 8 KB
 * buffer until read returns -1.
 */
package com.welmevia.helper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class IOHelper {

    /** Reads the stream to its end; the caller closes it. */
    public static byte[] readToBytesArray(InputStream input) throws IOException {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int read;
        while ((read = input.read(buffer)) != -1) {
            // Only the count just read is copied, since a read can fill the buffer partly.
            output.write(buffer, 0, read);
        }
        return output.toByteArray();
    }
}
