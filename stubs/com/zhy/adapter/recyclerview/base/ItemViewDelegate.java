// Stand-in for zhy's base-rvadapter (com.zhy.adapter.recyclerview), which is not served on Maven Central.
package com.zhy.adapter.recyclerview.base;

/** One kind of row: its layout, which items it shows, and how it binds them. */
public interface ItemViewDelegate<T> {
    int getItemViewLayoutId();

    boolean isForViewType(T item, int position);

    void convert(ViewHolder holder, T item, int position);
}
