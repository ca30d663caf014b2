// Stand-in for the TSnackbar library (com.trycatch.mysnackbar), which is not served on Maven Central.
package com.trycatch.mysnackbar;

/** Kind of message, with the background colour its snackbar is drawn in. */
public enum Prompt {
    SUCCESS(0xFF4CAF50), ERROR(0xFFE53935), WARNING(0xFFFB8C00);

    final int backgroundColor;

    Prompt(int backgroundColor) {
        this.backgroundColor = backgroundColor;
    }
}
