/*
 * Fills one examination-task row. The adapter supplies shared formatters, a fixed student count
 * and a click listener. bindHolder writes the model's name, times and duration, then picks one of
 * three progress displays from the task and object types. Two displays show a completion
 * percentage derived from a fraction; the third shows an average score, with the ring fed the
 * unscaled plan value. Clicks on the row are forwarded with the holder's adapter position.
 */
package com.pelvizo.helper.ui.adapter.viewHolders;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dinuscxj.progressbar.CircleProgressBar;
import com.pelvizo.helper.R;
import com.pelvizo.helper.data.model.ExamineTaskModel;
import com.pelvizo.helper.listener.OnRecyclerViewItemClickListener;

import java.text.DecimalFormat;

public class ExamineTaskHoler extends BaseRecyclerViewHolder{

    @BindView(R.id.item_examine_task_taskNameTv)
    TextView nameTv;
    @BindView(R.id.item_examine_task_numTv)
    TextView numTv;
    @BindView(R.id.item_examine_task_startTimeTv)
    TextView startTimeTv;
    @BindView(R.id.item_examine_task_endTimeTv)
    TextView endTimeTv;
    @BindView(R.id.item_examine_task_durationTv)
    TextView durationTv;
    @BindView(R.id.item_examine_task_progressbar)
    CircleProgressBar progressbar;
    /**
     * These two views are looked up by item_main_classes ids, so the examine-task row layout must
     * contain views with those ids or binding fails.
     */
    @BindView(R.id.item_main_classes_rateTv)
    TextView rateTv;
    @BindView(R.id.item_main_classes_rateTypeTv)
    TextView rateTypeTv;

    private Context context;
    private OnRecyclerViewItemClickListener onRecyclerViewItemClickListener;
    private DecimalFormat intFormat;
    private DecimalFormat doubleFormat;
    /**
     * The same count for every row, supplied by the adapter rather than read from the model.
     */
    private int studentNum;

    public ExamineTaskHoler(View view,Context context,
                            OnRecyclerViewItemClickListener onRecyclerViewItemClickListener,
                            DecimalFormat intFormat
    ,DecimalFormat doubleFormat
    ,int studentNum) {
        super(view);
        // Fills the @BindView fields from the row view; they stay null until this runs.
        ButterKnife.bind(this,view);
        this.context = context;
        this.onRecyclerViewItemClickListener = onRecyclerViewItemClickListener;
        this.intFormat = intFormat;
        this.doubleFormat = doubleFormat;
        this.studentNum = studentNum;
        // The holder itself is the row's click listener; see onClick.
        view.setOnClickListener(this);
    }

    @Override
    public void bindHolder(Object data) {
        ExamineTaskModel model = (ExamineTaskModel) data;
        nameTv.setText(notNull(model.getTaskName()));
        numTv.setText(studentNum + "人");
        startTimeTv.setText(notNull(model.getStartTime()));
        endTimeTv.setText(notNull(model.getEndTime()));
        durationTv.setText(notNull(model.getTimeLimit()));

        // Any other type combination changes none of the ring, rate or label views, so they keep
        // what an earlier bind of this reused holder set.
        if(model.getTaskType() == 0 && model.getObjectType() == 0){
            // The plan is treated as a fraction: 0.456 times 100 is 45.6, which formats to "46",
            // giving progress 46 and the text "46%".
            int progress = Integer.valueOf(intFormat.format(model.getTaskPlan()*100));
            progressbar.setProgress(progress);
            rateTv.setText(progress+"%");
            progressbar.setProgressStartColor(ContextCompat.getColor(context, R.color.ceb5f5f));// 进度条的样式
            progressbar.setProgressEndColor(ContextCompat.getColor(context, R.color.ceb5f5f));
            rateTv.setTextColor(ContextCompat.getColor(context,R.color.ceb5f5f));
            rateTypeTv.setTextColor(ContextCompat.getColor(context,R.color.ceb5f5f));
            rateTypeTv.setText("课程总完成率");
        }else if(model.getTaskType() == 1 && model.getObjectType() == 0){
            int progress = Integer.valueOf(intFormat.format(model.getTaskPlan()*100));
            progressbar.setProgress(progress);
            rateTv.setText(progress+"%");
            progressbar.setProgressStartColor(ContextCompat.getColor(context, R.color.c60bb32));// 进度条的样式
            progressbar.setProgressEndColor(ContextCompat.getColor(context, R.color.c60bb32));
            rateTv.setTextColor(ContextCompat.getColor(context,R.color.c60bb32));
            rateTypeTv.setTextColor(ContextCompat.getColor(context,R.color.c60bb32));
            rateTypeTv.setText("习题总完成率");
        }else if(model.getTaskType() == 1 && model.getObjectType() == 1){
            // Here the plan is used without scaling and only rounded to a whole number.
            int progress = Integer.valueOf(intFormat.format(model.getTaskPlan()));
            progressbar.setProgress(progress);
            // Zero students shows "0分" without dividing; otherwise, for example, 425 points over 5
            // students gives the text "85分".
            if(model.getStudentCount() == 0){
                rateTv.setText("0分");
            }else{
                double score = model.getTotalPoints()/model.getStudentCount();
                rateTv.setText(doubleFormat.format(score)+"分");
            }
            progressbar.setProgressStartColor(ContextCompat.getColor(context, R.color.ceb5f5f));// 进度条的样式
            progressbar.setProgressEndColor(ContextCompat.getColor(context, R.color.ceb5f5f));
            rateTv.setTextColor(ContextCompat.getColor(context,R.color.ceb5f5f));
            rateTypeTv.setTextColor(ContextCompat.getColor(context,R.color.ceb5f5f));
            rateTypeTv.setText("班级平均分");
        }
    }

    @Override
    public void onClick(View view) {
        // getAdapterPosition is the row's current index in the adapter data, and that index is
        // what the listener receives.
        onBindClick(onRecyclerViewItemClickListener,view,getAdapterPosition());
    }
}
