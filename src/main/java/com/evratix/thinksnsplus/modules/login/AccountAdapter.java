/*
 * Shows saved accounts in a list and narrows them as the user types. The constructor stores one
 * list under two names: allAccounts is the source for every filter pass, and filteredAccounts is
 * what getCount, getItem and getView read. MyFilter builds a new list of accounts whose names
 * contain the typed text, ignoring case. It then swaps that list in, refreshes the view and
 * reports the new size to the listener.
 */
package com.evratix.thinksnsplus.modules.login;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.data.beans.AccountBean;

import java.util.ArrayList;
import java.util.List;

/**
 * @Describe 数据源
 */
public class AccountAdapter extends ArrayAdapter<AccountBean> implements Filterable {

    private Context context;
    /**
     * This is never replaced after construction, so every filter pass starts from the full set and
     * not from the last result.
     */
    private List<AccountBean> allAccounts;// 存放所有 Account 数据
    /**
     * This starts as the very same list object as allAccounts; the first published filter result
     * replaces it with a separate list.
     */
    private List<AccountBean> filteredAccounts;// 存放过滤后 Account 数据
    private OnItemSelectListener itemSelectListener;


    public AccountAdapter(@NonNull Context context, List<AccountBean> accounts, OnItemSelectListener itemSelectListener) {
        super(context, R.layout.item_account, accounts);
        this.filteredAccounts = accounts;
        this.allAccounts = accounts;
        this.context = context;
        this.itemSelectListener = itemSelectListener;
    }

    @Override
    public int getCount() {
        return filteredAccounts.size();
    }

    @Nullable
    @Override
    public AccountBean getItem(int position) {
        return filteredAccounts.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an id holds only until the next filter changes which
        // account sits at that position.
        return position;
    }

    @NonNull
    @Override
    public Filter getFilter() {
        return new MyFilter();
    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        ViewHolder holder;
        // Only a new row inflates the layout and looks up its text view; a recycled row reuses the
        // holder kept in its tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_account, parent, false);
            holder = new ViewHolder();
            holder.accountName = convertView.findViewById(R.id.tv_account_name);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        AccountBean accountBean = filteredAccounts.get(position);
        holder.accountName.setText(accountBean.getAccountName());

        // This is set on every bind and not only on inflate, so a recycled row reports the account
        // it now shows.
        convertView.setOnClickListener(v -> {
            if (itemSelectListener != null) {
                itemSelectListener.onItemSelect(accountBean);
            }
        });
        return convertView;
    }

    private class ViewHolder {
        TextView accountName;
    }


    public interface OnItemSelectListener {
        void onItemSelect(AccountBean accountBean);

        void onDataChange(int size);
    }

    private class MyFilter extends Filter {

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults results = new FilterResults();
            // 获取过滤关键字
            constraint = constraint == null || constraint.length() == 0
                    ? "" : String.valueOf(constraint);
            // 根据过滤关键字， 获取过滤结果（名称包含关键字，忽略大小写）
            List<AccountBean> currentAccounts = new ArrayList<>();
            // An empty or null constraint becomes "", which every name contains, so clearing the
            // text brings back all accounts; for example "Ab" matches "cab" and "ABC" but not
            // "ba".
            for (AccountBean accountBean : allAccounts) {
                if (accountBean.getAccountName().toLowerCase().contains(constraint.toString().toLowerCase())) {
                    currentAccounts.add(accountBean);
                }
            }
            results.values = currentAccounts;
            results.count = currentAccounts.size();
            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // This runs after performFiltering, on the UI thread, and the cast holds because
            // performFiltering always stores an ArrayList.
            filteredAccounts = (ArrayList<AccountBean>) results.values;
            notifyDataSetChanged();
            if (itemSelectListener != null) {
                // This reports the match count, zero included, only after the view has been told
                // to refresh.
                itemSelectListener.onDataChange(filteredAccounts.size());
            }
        }

    }
}
