package com.pelvizo.helper.ui.adapter.viewHolders;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.pelvizo.helper.listener.OnRecyclerViewItemClickListener;

/**
 * Holder of a clickable row: bindHolder shows one item, and a click is reported through
 * onBindClick.
 */
public abstract class BaseRecyclerViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    public BaseRecyclerViewHolder(View itemView) {
        super(itemView);
    }

    public abstract void bindHolder(Object data);

    protected void onBindClick(OnRecyclerViewItemClickListener listener, View view, int position) {
        if (listener != null && position != RecyclerView.NO_POSITION) {
            listener.onItemClick(view, position);
        }
    }

    public String notNull(String str) {
        return str == null ? "" : str;
    }
}
