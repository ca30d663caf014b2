package com.evratix.thinksnsplus.data.beans;

/**
 * The server's answer to an upload: the node by which the stored file is referred to.
 */
public class UploadTaskResult {
    private String node;

    public String getNode() {
        return node;
    }
}
