// Stand-in for zhy's FlowLayout (com.zhy.view.flowlayout), which is not served on Maven Central.
package com.zhy.view.flowlayout;

import android.view.View;

import java.util.List;

/** Supplies one tag view per item to a TagFlowLayout. */
public abstract class TagAdapter<T> {
    private final List<T> datas;
    private TagFlowLayout layout;

    public TagAdapter(List<T> datas) {
        this.datas = datas;
    }

    public abstract View getView(FlowLayout parent, int position, T t);

    /** Rebuilds the tags of the layout showing this adapter. */
    public void notifyDataChanged() {
        if (layout != null) {
            layout.rebuildTags();
        }
    }

    int getCount() {
        return datas == null ? 0 : datas.size();
    }

    T getItem(int position) {
        return datas.get(position);
    }

    void attach(TagFlowLayout layout) {
        this.layout = layout;
    }
}
