package com.evratix.thinksnsplus.data.source.repository;

import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.evratix.thinksnsplus.data.beans.UploadTaskResult;
import com.evratix.thinksnsplus.data.source.remote.ServiceManager;
import com.evratix.thinksnsplus.data.source.remote.UpLoadClient;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Uploads files to the server; answers arrive on the main thread.
 */
public class UpLoadRepository {
    private final UpLoadClient mUpLoadClient;

    @Inject
    public UpLoadRepository(ServiceManager serviceManager) {
        mUpLoadClient = serviceManager.getUpLoadClient();
    }

    /**
     * Uploads the file at filePath into the storage channel; a picture goes up compressed to JPEG, any
     * other file as it is. The file keeps its own name unless fileName gives one.
     */
    public Observable<UploadTaskResult> doUpLoadImageTaskWithCompress(Application application, String filePath,
                                                                    String channel, String fileName) {
        return Observable.fromCallable(() -> compress(application, filePath))
                .flatMap(file -> mUpLoadClient.upload(RequestBody.create(MediaType.parse("text/plain"), channel),
                        MultipartBody.Part.createFormData("file", fileName == null ? file.getName() : fileName,
                                RequestBody.create(MediaType.parse("application/octet-stream"), file))))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    private static File compress(Context context, String filePath) throws IOException {
        Bitmap bitmap = BitmapFactory.decodeFile(filePath);
        if (bitmap == null) {
            return new File(filePath);
        }
        File file = File.createTempFile("upload", ".jpg", context.getCacheDir());
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
        }
        return file;
    }
}
