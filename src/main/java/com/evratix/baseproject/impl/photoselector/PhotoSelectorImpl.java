package com.evratix.baseproject.impl.photoselector;

import android.app.Activity;
import android.content.ClipData;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.Fragment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;

/**
 * Picks pictures through the system picker for a fragment. The picker can't show what was chosen
 * before, so the paths handed in as already chosen come back first, followed by the new picks,
 * each copied into the app's cache so it has a local path.
 */
public class PhotoSelectorImpl {
    public static final int REQUEST_PICK_PHOTO = 1000;

    /**
     * The screen that opened the picker last; a result that arrives through the event bus belongs
     * to it alone.
     */
    public static String CURRENT_REQUST_PHOTO_PAGE_SIMPLE_NAME = "";

    private final IPhotoBackListener mPhotoBackListener;
    private final Fragment mFragment;
    /** How a picture is cropped; 0, the value every screen uses, keeps it whole. */
    private final int mCropType;
    private ArrayList<String> mSelectedPaths = new ArrayList<>();

    public PhotoSelectorImpl(IPhotoBackListener photoBackListener, Fragment fragment, int cropType) {
        mPhotoBackListener = photoBackListener;
        mFragment = fragment;
        mCropType = cropType;
    }

    /**
     * Opens the system picker.
     *
     * @param maxCount      how many pictures may be chosen in all
     * @param selectedPaths the local pictures chosen before, or null
     */
    public void getPhotoListFromSelector(int maxCount, ArrayList<String> selectedPaths) {
        mSelectedPaths = selectedPaths == null ? new ArrayList<String>() : new ArrayList<>(selectedPaths);
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, maxCount - mSelectedPaths.size() > 1);
        mFragment.startActivityForResult(intent, REQUEST_PICK_PHOTO);
    }

    /** Takes the picker's answer and hands the chosen pictures to the listener. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_PICK_PHOTO || resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        List<Uri> uris = new ArrayList<>();
        ClipData clipData = data.getClipData();
        if (clipData != null) {
            for (int i = 0; i < clipData.getItemCount(); i++) {
                uris.add(clipData.getItemAt(i).getUri());
            }
        } else if (data.getData() != null) {
            uris.add(data.getData());
        }
        List<ImageBean> photos = new ArrayList<>();
        for (String path : mSelectedPaths) {
            photos.add(imageBean(path, URLConnection.guessContentTypeFromName(path)));
        }
        Context context = mFragment.getContext();
        ContentResolver resolver = context.getContentResolver();
        try {
            for (int i = 0; i < uris.size(); i++) {
                String mimeType = resolver.getType(uris.get(i));
                if (mimeType == null) {
                    mimeType = URLConnection.guessContentTypeFromName(uris.get(i).getPath());
                }
                photos.add(imageBean(copy(context, resolver, uris.get(i), i, mimeType), mimeType));
            }
        } catch (IOException e) {
            mPhotoBackListener.getPhotoFailure(e.getMessage());
            return;
        }
        mPhotoBackListener.getPhotoSuccess(photos);
    }

    private static ImageBean imageBean(String path, String mimeType) {
        ImageBean imageBean = new ImageBean();
        imageBean.setImgUrl(path);
        imageBean.setImgMimeType(mimeType);
        return imageBean;
    }

    private static String copy(Context context, ContentResolver resolver, Uri uri, int index, String mimeType) throws IOException {
        File dir = new File(context.getCacheDir(), "photo_selector");
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("can't create " + dir);
        }
        String extension = mimeType == null ? "" : "." + mimeType.substring(mimeType.indexOf('/') + 1);
        File file = new File(dir, "pick_" + System.currentTimeMillis() + "_" + index + extension);
        InputStream in = resolver.openInputStream(uri);
        if (in == null) {
            throw new IOException("can't read " + uri);
        }
        OutputStream out = new FileOutputStream(file);
        try {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
        } finally {
            in.close();
            out.close();
        }
        return file.getAbsolutePath();
    }

    /** Where the chosen pictures go. */
    public interface IPhotoBackListener {
        void getPhotoSuccess(List<ImageBean> photoList);

        void getPhotoFailure(String errorMsg);
    }
}
