package com.evratix.thinksnsplus.data.beans;

/**
 * The server's answer to a file upload: the node that names the stored file.
 */
public class UploadTaskResult {
    private String node;

    public String getNode() {
        return node;
    }
}
