/*
 * Feeds a RecyclerView of examination-task rows. Each row inflates item_examine_task into an
 * ExamineTaskHoler and binds the ExamineTaskModel at its position. The adapter builds the two
 * number formats and takes the student count once, then hands those same objects to every holder
 * it creates.
 */
package com.pelvizo.helper.ui.adapter.recyclerViewAdapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.pelvizo.helper.R;
import com.pelvizo.helper.data.model.ExamineTaskModel;
import com.pelvizo.helper.listener.OnRecyclerViewItemClickListener;
import com.pelvizo.helper.ui.adapter.viewHolders.BaseRecyclerViewHolder;
import com.pelvizo.helper.ui.adapter.viewHolders.ExamineTaskHoler;

import java.text.DecimalFormat;
import java.util.List;

public class ExamineTaskAdapter extends BaseRecyclerViewAdapter {

    private Context context;
    private List<ExamineTaskModel> dataList;
    private OnRecyclerViewItemClickListener onRecyclerViewItemClickListener;
    private DecimalFormat intFormat;
    private DecimalFormat doubleFormat;
    private int studentNum;

    /**
     * Keeps the caller's list by reference, so the row count follows later changes to it; a null
     * list fails in getItemCount.
     */
    public ExamineTaskAdapter(Context context, List<ExamineTaskModel> dataList,
                              OnRecyclerViewItemClickListener onRecyclerViewItemClickListener
    ,int studentNum) {
        this.context = context;
        this.dataList = dataList;
        this.onRecyclerViewItemClickListener = onRecyclerViewItemClickListener;
        // Whole-number pattern with no grouping; for example, 45.6 formats as "46".
        this.intFormat = new DecimalFormat("######");
        // At most one decimal, with a trailing zero dropped: 85.0 gives "85" and 85.37 gives
        // "85.4".
        this.doubleFormat = new DecimalFormat("######.#");
        this.studentNum = studentNum;
    }

    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ExamineTaskHoler(
                LayoutInflater.from(context).inflate(R.layout.item_examine_task, parent, false),
                context,onRecyclerViewItemClickListener,intFormat,doubleFormat,studentNum);
    }

    @Override
    public void onBindViewHolder(BaseRecyclerViewHolder holder, int position) {
        ((ExamineTaskHoler)holder).bindHolder(dataList.get(position));
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }
}
