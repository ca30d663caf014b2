/*
 * Reads an entire stream as UTF-8 text into one string, returning null if an IOException occurs.
 */
package com.evratix.commonconfig.utils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class InputSteramUtils {


    public static String readStream(InputStream inStream) {
        try {
            StringBuilder bout = new StringBuilder();
            InputStreamReader reader = new InputStreamReader(inStream, "UTF-8");
            BufferedReader buffer = new BufferedReader(reader);

            String more = "";
            // readLine strips line terminators, so lines are joined with no separator; for
            // example, "a\nb" becomes "ab".
            while ((more = buffer.readLine()) != null) {
                bout.append(more);
            }
            // Closing the reader also closes the given stream; when an exception is thrown, this
            // line is skipped.
            buffer.close();
            return bout.toString();

        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }
}
