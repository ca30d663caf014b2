package com.evratix.thinksnsplus.data.source.repository;

import android.app.Application;
import android.graphics.BitmapFactory;

import com.evratix.common.utils.FileUtils;
import com.evratix.thinksnsplus.data.beans.UploadTaskResult;
import com.evratix.thinksnsplus.data.source.remote.CommonClient;
import com.evratix.thinksnsplus.data.source.remote.ServiceManager;

import java.io.File;
import java.net.URLConnection;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Uploads local files to the server, which stores them and answers the node they go by.
 */
public class UpLoadRepository {
    /** Pictures above this many bytes are sent as a re-encoded JPEG. */
    private static final long COMPRESS_OVER = 1024 * 1024;

    private final CommonClient mCommonClient;

    @Inject
    public UpLoadRepository(ServiceManager serviceManager) {
        mCommonClient = serviceManager.getCommonClient();
    }

    /**
     * Uploads a file; a large still picture is compressed first.
     *
     * @param filePath the local file
     * @param channel  where the server files it, e.g. "public"
     * @param mimeType its type, or null to tell it from the file name
     */
    public Observable<UploadTaskResult> doUpLoadImageTaskWithCompress(Application context, String filePath, String channel, String mimeType) {
        return Observable.fromCallable(() -> {
            String type = mimeType != null ? mimeType : URLConnection.guessContentTypeFromName(filePath);
            File file = new File(filePath);
            if (type != null && type.startsWith("image/") && !type.endsWith("gif") && file.length() > COMPRESS_OVER) {
                String compressed = FileUtils.saveBitmapToFile(context, BitmapFactory.decodeFile(filePath),
                        "upload_" + System.currentTimeMillis() + ".jpg");
                if (compressed != null) {
                    file = new File(compressed);
                    type = "image/jpeg";
                }
            }
            RequestBody body = RequestBody.create(MediaType.parse(type == null ? "application/octet-stream" : type), file);
            return MultipartBody.Part.createFormData("file", file.getName(), body);
        }).flatMap(part -> mCommonClient.upload(channel, part))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
