// Stand-in for zhy's base-rvadapter (com.zhy.adapter.recyclerview), which is not served on Maven Central.
package com.zhy.adapter.recyclerview.base;

import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/** Row holder that finds views by id once and caches them. */
public class ViewHolder extends RecyclerView.ViewHolder {
    private final SparseArray<View> views = new SparseArray<>();
    private final View convertView;

    public ViewHolder(View itemView) {
        super(itemView);
        convertView = itemView;
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = convertView.findViewById(viewId);
            views.put(viewId, view);
        }
        return (T) view;
    }

    public View getConvertView() {
        return convertView;
    }

    public TextView getTextView(int viewId) {
        return getView(viewId);
    }

    /** The misspelling is the name the callers use. */
    public ImageView getImageViwe(int viewId) {
        return getView(viewId);
    }

    public ViewHolder setText(int viewId, CharSequence text) {
        getTextView(viewId).setText(text);
        return this;
    }

    public ViewHolder setText(int viewId, int textRes) {
        getTextView(viewId).setText(textRes);
        return this;
    }

    public ViewHolder setTextColor(int viewId, int color) {
        getTextView(viewId).setTextColor(color);
        return this;
    }

    /**
     * Applies the given visibility constant as it is, unlike the library's ViewHolder, whose
     * setVisible takes a boolean and shows VISIBLE or GONE.
     */
    public ViewHolder setVisible(int viewId, int visibility) {
        getView(viewId).setVisibility(visibility);
        return this;
    }
}
