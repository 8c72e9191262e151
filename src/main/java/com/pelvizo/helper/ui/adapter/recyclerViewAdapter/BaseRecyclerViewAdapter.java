/*
 * Common adapter base whose holders are all BaseRecyclerViewHolder subclasses.
 */
package com.pelvizo.helper.ui.adapter.recyclerViewAdapter;

import android.support.v7.widget.RecyclerView;

import com.pelvizo.helper.ui.adapter.viewHolders.BaseRecyclerViewHolder;

public abstract class BaseRecyclerViewAdapter extends RecyclerView.Adapter<BaseRecyclerViewHolder>{

}
