// Stand-in for zhy's base-rvadapter (com.zhy.adapter.recyclerview), which is not served on Maven Central.
package com.zhy.adapter.recyclerview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

/** RecyclerView adapter whose rows are drawn by the first delegate that claims each item. */
public class MultiItemTypeAdapter<T> extends RecyclerView.Adapter<ViewHolder> {
    protected Context mContext;
    protected List<T> mDatas;
    private final List<ItemViewDelegate<T>> delegates = new ArrayList<>();
    private OnItemClickListener onItemClickListener;

    public MultiItemTypeAdapter(Context context, List<T> datas) {
        mContext = context;
        mDatas = datas;
    }

    public Context getContext() {
        return mContext;
    }

    public MultiItemTypeAdapter<T> addItemViewDelegate(ItemViewDelegate<T> delegate) {
        delegates.add(delegate);
        return this;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        for (int i = 0; i < delegates.size(); i++) {
            if (delegates.get(i).isForViewType(mDatas.get(position), position)) {
                return i;
            }
        }
        // If no delegate claims the item, this stub throws IllegalStateException. The library
        // throws IllegalArgumentException in that case, and with no delegates at all it falls back
        // to the default view type instead.
        throw new IllegalStateException("No ItemViewDelegate for position " + position);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(delegates.get(viewType).getItemViewLayoutId(), parent, false);
        final ViewHolder holder = new ViewHolder(itemView);
        itemView.setOnClickListener(v -> {
            int position = holder.getAdapterPosition();
            if (onItemClickListener != null && position != RecyclerView.NO_POSITION) {
                onItemClickListener.onItemClick(v, holder, position);
            }
        });
        itemView.setOnLongClickListener(v -> {
            int position = holder.getAdapterPosition();
            return onItemClickListener != null && position != RecyclerView.NO_POSITION
                    && onItemClickListener.onItemLongClick(v, holder, position);
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        delegates.get(holder.getItemViewType()).convert(holder, mDatas.get(position), position);
    }

    @Override
    public int getItemCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    public interface OnItemClickListener {
        void onItemClick(View view, RecyclerView.ViewHolder holder, int position);

        boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position);
    }
}
