/*
 * Fills one class summary row with the class name, the member count and three completion rings for
 * course, exercise and overall progress. Each ring follows the same rule: a negative fraction
 * means no data and shows 0 with "无"; otherwise the shared formatter scales the fraction to a
 * whole percentage. Row clicks are forwarded, with the adapter position, to the listener the
 * adapter supplied.
 */
package com.pelvizo.helper.ui.adapter.viewHolders;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dinuscxj.progressbar.CircleProgressBar;
import com.pelvizo.helper.R;
import com.pelvizo.helper.data.model.MainClassesModel;
import com.pelvizo.helper.listener.OnRecyclerViewItemClickListener;

import java.text.DecimalFormat;

public class MainClassesHolder extends BaseRecyclerViewHolder{

    @BindView(R.id.item_main_classes_classNameTv)
    TextView classNameTv;
    @BindView(R.id.item_main_classes_classCountTv)
    TextView classCountTv;
    @BindView(R.id.item_main_classes_progress_course)
    CircleProgressBar courseCp;
    @BindView(R.id.item_main_classes_courseRateTv)
    TextView courseRateTv;
    @BindView(R.id.item_main_classes_progress_exercise)
    CircleProgressBar exerciseCp;
    @BindView(R.id.item_main_classes_exerciseRateTv)
    TextView exerciseRateTv;
    @BindView(R.id.item_main_classes_progress_all)
    CircleProgressBar allCp;
    @BindView(R.id.item_main_classes_allRateTv)
    TextView allRateTv;

    private Context context;
    private OnRecyclerViewItemClickListener onRecyclerViewItemClickListener;
    private DecimalFormat intFormat;

    public MainClassesHolder(View view,Context context
            ,OnRecyclerViewItemClickListener onRecyclerViewItemClickListener
            ,DecimalFormat intFormat) {
        super(view);
        // Must run before bindHolder, which uses the view fields it fills.
        ButterKnife.bind(this,view);
        this.context = context;
        this.onRecyclerViewItemClickListener = onRecyclerViewItemClickListener;
        this.intFormat = intFormat;
        view.setOnClickListener(this);
    }

    @Override
    public void bindHolder(Object data) {
        MainClassesModel model = (MainClassesModel)data;

        classNameTv.setText(notNull(model.getClassName()));
        // A negative user count is shown as 0; for example, -1 gives "班级总人数：0人".
        classCountTv.setText("班级总人数："+ (model.getUserCount()<0 ? 0 : model.getUserCount()) + "人");
        if(model.getTaskPlanVideo() < 0){
            courseCp.setProgress(0);
            courseRateTv.setText("无");
        }else {
            // For example, 0.8 times 100 is 80, so the ring shows 80 and the text reads "80%".
            int course = Integer.valueOf(intFormat.format(model.getTaskPlanVideo()*100));
            courseCp.setProgress(course);
            courseRateTv.setText(course+"%");
        }
        if(model.getTaskPlanQuestion() < 0){
            exerciseCp.setProgress(0);
            exerciseRateTv.setText("无");
        }else{
            int exercise = Integer.valueOf(intFormat.format(model.getTaskPlanQuestion()*100));
            exerciseCp.setProgress(exercise);
            exerciseRateTv.setText(exercise+"%");
        }
        // Overall progress follows the same negative-means-none rule as the two rings above.
        if(model.getTaskPlan() < 0){
            allCp.setProgress(0);
            allRateTv.setText("无");
        } else {
            int all = Integer.valueOf(intFormat.format(model.getTaskPlan()*100));
            allCp.setProgress(all);
            allRateTv.setText(all+"%");
        }
    }

    @Override
    public void onClick(View view) {
        // Sends the clicked view and the row's current adapter position to the listener through
        // the base helper.
        onBindClick(onRecyclerViewItemClickListener,view,getAdapterPosition());
    }
}
