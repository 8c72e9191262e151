/*
 * Feeds a RecyclerView of class summary rows. Each row inflates item_main_classes into a
 * MainClassesHolder and binds the MainClassesModel at its position. One whole-number formatter is
 * built here and shared by all holders, which use it to turn completion fractions into
 * percentages.
 */
package com.pelvizo.helper.ui.adapter.recyclerViewAdapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.pelvizo.helper.R;
import com.pelvizo.helper.data.model.MainClassesModel;
import com.pelvizo.helper.listener.OnRecyclerViewItemClickListener;
import com.pelvizo.helper.ui.adapter.viewHolders.BaseRecyclerViewHolder;
import com.pelvizo.helper.ui.adapter.viewHolders.MainClassesHolder;

import java.text.DecimalFormat;
import java.util.List;

public class MainClassAdapter extends BaseRecyclerViewAdapter {

    private Context context;
    private List<MainClassesModel> dataList;
    private OnRecyclerViewItemClickListener onRecyclerViewItemClickListener;
    private DecimalFormat intFormat;

    /**
     * The list is stored by reference, so getItemCount reflects the caller's later edits once the
     * adapter is notified.
     */
    public MainClassAdapter(Context context, List<MainClassesModel> dataList, OnRecyclerViewItemClickListener onRecyclerViewItemClickListener) {
        this.context = context;
        this.dataList = dataList;
        this.onRecyclerViewItemClickListener = onRecyclerViewItemClickListener;
        // Rounds to a whole number with no grouping; under the default half-even rounding, 62.5
        // gives "62".
        this.intFormat = new DecimalFormat("######");
    }

    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MainClassesHolder(
                LayoutInflater.from(context).inflate(R.layout.item_main_classes, parent, false),
                context,onRecyclerViewItemClickListener,intFormat);
    }

    @Override
    public void onBindViewHolder(BaseRecyclerViewHolder holder, int position) {
        ((MainClassesHolder)holder).bindHolder(dataList.get(position));
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }
}
