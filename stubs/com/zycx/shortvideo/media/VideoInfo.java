// Stand-in for the short-video recorder library (com.zycx.shortvideo), which is not served on Maven Central.
package com.zycx.shortvideo.media;

import java.io.Serializable;

/** A recorded video as handed back to the app: its file path. */
public class VideoInfo implements Serializable {
    private String path;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
