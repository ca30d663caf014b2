package com.evratix.thinksnsplus.modules.photopicker;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.evratix.baseproject.impl.photoselector.ImageBean;
import com.evratix.thinksnsplus.data.beans.AnimationRectBean;

import java.util.ArrayList;

/**
 * Shows the picture it was opened at. Paging through the pictures and changing the selection are
 * this screen's own features, not part of the screens that open it.
 */
public class PhotoViewActivity extends AppCompatActivity {
    public static final String PHOTOS = "photos";
    public static final String INDEX = "index";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImageView photo = new ImageView(this);
        setContentView(photo);
        ArrayList<String> photos = getIntent().getStringArrayListExtra(PHOTOS);
        int index = getIntent().getIntExtra(INDEX, 0);
        if (photos != null && index >= 0 && index < photos.size()) {
            Glide.with(this).load(photos.get(index)).into(photo);
        }
    }

    /**
     * Opens allPhotos at index; the other arguments serve the screen's own features, which this
     * smallest form leaves out.
     */
    public static void startToPhotoView(Fragment fragment, ArrayList<String> selectedPhotos, ArrayList<String> allPhotos,
                                        ArrayList<AnimationRectBean> rects, int maxCount, int index, boolean isToll,
                                        ArrayList<ImageBean> photoBeans) {
        Intent intent = new Intent(fragment.getContext(), PhotoViewActivity.class);
        intent.putStringArrayListExtra(PHOTOS, allPhotos);
        intent.putExtra(INDEX, index);
        fragment.startActivity(intent);
    }
}
