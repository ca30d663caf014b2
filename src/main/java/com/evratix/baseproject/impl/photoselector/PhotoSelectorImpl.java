package com.evratix.baseproject.impl.photoselector;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;

import com.evratix.thinksnsplus.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Lets the user choose photos on the device for a fragment, through the system's picker, and hands
 * the chosen ones to the fragment's listener. The fragment passes its onActivityResult on here.
 */
public class PhotoSelectorImpl {
    /** The request code the picker is started with. */
    public static final int REQUEST_CODE = 1000;
    /** The simple name of the page that asked for photos last. */
    public static String CURRENT_REQUST_PHOTO_PAGE_SIMPLE_NAME = "";

    private final IPhotoBackListener mPhotoBackListener;
    private final Fragment mFragment;
    private final ArrayList<String> mSelectedPhotos = new ArrayList<>();
    private int mMaxCount;

    public PhotoSelectorImpl(IPhotoBackListener photoBackListener, Fragment fragment) {
        mPhotoBackListener = photoBackListener;
        mFragment = fragment;
    }

    /**
     * Opens the picker for at most maxCount photos in all; the ones already selected (null for none)
     * count among them and come back first.
     */
    public void getPhotoListFromSelector(int maxCount, ArrayList<String> selectedPhotos) {
        mMaxCount = maxCount;
        mSelectedPhotos.clear();
        if (selectedPhotos != null) {
            mSelectedPhotos.addAll(selectedPhotos);
        }
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*");
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, maxCount - mSelectedPhotos.size() > 1);
        mFragment.startActivityForResult(intent, REQUEST_CODE);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_CODE || resultCode != Activity.RESULT_OK || data == null) {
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
        for (String path : mSelectedPhotos) {
            photos.add(imageBean(path));
        }
        for (Uri uri : uris) {
            if (photos.size() >= mMaxCount) {
                break;
            }
            String path = getPath(uri);
            if (path == null) {
                mPhotoBackListener.getPhotoFailure(mFragment.getString(R.string.photo_read_failed));
                return;
            }
            photos.add(imageBean(path));
        }
        mPhotoBackListener.getPhotoSuccess(photos);
    }

    private static ImageBean imageBean(String path) {
        ImageBean imageBean = new ImageBean();
        imageBean.setImgUrl(path);
        return imageBean;
    }

    /** The file behind a picked photo, or null. */
    private String getPath(Uri uri) {
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        try (Cursor cursor = mFragment.getContext().getContentResolver()
                .query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null)) {
            return cursor != null && cursor.moveToFirst() ? cursor.getString(0) : null;
        }
    }

    public interface IPhotoBackListener {
        void getPhotoSuccess(List<ImageBean> photoList);

        void getPhotoFailure(String errorMsg);
    }
}
