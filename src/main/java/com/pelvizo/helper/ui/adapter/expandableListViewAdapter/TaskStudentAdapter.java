/*
 * Feeds an expandable list in which each student in dataList is one group row, ranked by list
 * position, with exactly one detail child row. The type passed at construction picks the score
 * shown in the group row and the detail block shown in the child row. getGroupView and
 * getChildView reuse convertView and its tagged holder, then call that holder's bindData. bindData
 * reads the model at the same position, so the ranks follow the list's current order.
 */
package com.pelvizo.helper.ui.adapter.expandableListViewAdapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelvizo.helper.R;
import com.pelvizo.helper.data.model.TaskStudentModel;
import com.pelvizo.helper.util.glideConfiguration.GlideUtils;

import java.text.DecimalFormat;
import java.util.List;

public class TaskStudentAdapter extends BaseExpandableListAdapter{

    private Context context;
    private List<TaskStudentModel> dataList;
    /**
     * Pattern without a fraction part, so decimals are rounded away, for example 87.6 gives "88".
     */
    private DecimalFormat intFormat;
    /**
     * At most one fraction digit, and a trailing zero is dropped: 0.8567*100 gives "85.7", but
     * 0.5*100 gives "50".
     */
    private DecimalFormat doubleFormat;
    /**
     * Ranking kind compared against 301, 302 and 303 in both holders. Any other value leaves the
     * type-specific texts unset.
     */
    private int type;
    public TaskStudentAdapter(Context context, List<TaskStudentModel> dataList, int type) {
        this.context = context;
        this.dataList = dataList;
        this.type = type;
        intFormat = new DecimalFormat("######");
        doubleFormat = new DecimalFormat("######.#");
    }

    @Override
    public int getGroupCount() {
        // A null list yields zero groups, so the other methods, which call dataList.get without a
        // null check, are not reached for rows.
        return dataList == null? 0: dataList.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Every student has one detail row, whatever the type.
        return 1;
    }

    public Object getGroup(int groupPosition) {
        return dataList.get(groupPosition);
    }

    public Object getChild(int groupPosition, int childPosition) {
        // Returns the position itself rather than data, which is always 0 here since each group
        // has one child.
        return childPosition;
    }

    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    /**
     * Ids are list positions, so they follow the position, not the student, when the list
     * changes: they are not stable.
     */
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupHolder holder;
        // A recycled row carries its holder as its tag, so views are looked up by id only when a
        // row is first inflated.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_task_student_group,null);
            holder = new GroupHolder(convertView);
            convertView.setTag(holder);
        }else {
            holder = (GroupHolder) convertView.getTag();
        }
        // Binding runs for new and reused rows alike. bindData must therefore set every view it
        // uses, or text from another student would remain.
        holder.bindData(groupPosition,isExpanded);
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChildHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_task_student_child,null);
            holder = new ChildHolder(convertView);
            convertView.setTag(holder);
        }else {
            holder = (ChildHolder) convertView.getTag();
        }
        // The child shows details of its group's student, so only groupPosition is needed.
        holder.bindData(groupPosition);
        return convertView;
    }

    /**
     * Returning true lets taps on the detail row reach child click listeners.
     */
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    class GroupHolder{

        @BindView(R.id.item_task_student_group_rankTypeTv)
        TextView rankTypeTv;
        @BindView(R.id.item_task_student_group_headerLayout)
        RelativeLayout headerLayout;
        @BindView(R.id.item_task_student_group_rankTv)
        TextView rankTv;
        @BindView(R.id.item_task_student_group_studentIconIv)
        ImageView iconIv;
        @BindView(R.id.item_task_student_group_studentNameTv)
        TextView nameTv;
        @BindView(R.id.item_task_student_group_scoreTv)
        TextView scoreTv;
        @BindView(R.id.item_task_student_group_indicatorIv)
        ImageView indicatorIv;
        @BindView(R.id.item_task_student_group_divideIv)
        ImageView divideIv;

        public GroupHolder(View view) {
            ButterKnife.bind(this,view);
        }

        /**
         * Called on every display of the row, with the adapter's dataList and type.
         */
        public void bindData(int groupPosition,boolean isExpanded) {
            //1.设置箭头状态
            if (isExpanded) {
                indicatorIv.setBackgroundResource(R.mipmap.icon_secondary_up);
            }else {
                indicatorIv.setBackgroundResource(R.mipmap.icon_secondary_down);
            }

            //2.设置表头是否显示
            if (groupPosition == 0) {
                headerLayout.setVisibility(View.VISIBLE);
                divideIv.setVisibility(View.GONE);
            }else {
                headerLayout.setVisibility(View.GONE);
                divideIv.setVisibility(View.VISIBLE);
            }

            //3.设置数据

            TaskStudentModel model = dataList.get(groupPosition);
            // Rank is the position plus one, for example position 0 shows "1".
            rankTv.setText(String.valueOf(groupPosition+1));
            // The top three ranks, at positions 0 to 2, get a separate text color. Every other
            // rank is reset to the normal color, since the view may be reused.
            if (groupPosition == 0 || groupPosition == 1 || groupPosition == 2) {
                rankTv.setTextColor(ContextCompat.getColor(context,R.color.ceb5f5f));
            }else {
                rankTv.setTextColor(ContextCompat.getColor(context,R.color.c333333));
            }
            // notNull turns a missing URL or name into an empty string before it reaches the image
            // loader or TextView.
            GlideUtils.showCircle(context,notNull(model.getPortraitUrl()),iconIv);
            nameTv.setText(notNull(model.getRealName()));

            // 301: completion rate, 302: comprehensive score, 303: mock exam
            switch (type) {
                case 301:
                    rankTypeTv.setText("个人完成率");
                    // The task plan value is scaled by 100 for display, for example 0.856 gives
                    // "85.6%".
                    scoreTv.setText(doubleFormat.format(model.getTaskPlan()*100.0)+"%");
                    break;
                case 302:
                    rankTypeTv.setText("综合得分");
                    // The grade is shown rounded to a whole number, for example 87.6 gives "88".
                    scoreTv.setText(intFormat.format(model.getGrade()));
                    break;
                case 303:
                    rankTypeTv.setText("个人模考成绩");
                    scoreTv.setText(intFormat.format(model.getGrade()));
                    break;
                // Any other type leaves the header label and score text as they were.
                default:break;
            }

        }
    }

    class ChildHolder{

        @BindView(R.id.item_task_student_child_Layout1Tv1)
        TextView layout1Tv1;
        @BindView(R.id.item_task_student_child_Layout1Tv2)
        TextView layout1Tv2;
        @BindView(R.id.item_task_student_child_Layout2Tv1)
        TextView layout2Tv1;
        @BindView(R.id.item_task_student_child_Layout2Tv2)
        TextView layout2Tv2;
        @BindView(R.id.item_task_student_child_Layout3Tv1)
        TextView layout3Tv1;
        @BindView(R.id.item_task_student_child_Layout3Tv2)
        TextView layout3Tv2;
        @BindView(R.id.item_task_student_child_Layout4Tv1)
        TextView layout4Tv1;
        @BindView(R.id.item_task_student_child_Layout4Tv2)
        TextView layout4Tv2;
        @BindView(R.id.item_task_student_child_Layout4)
        RelativeLayout layout4;
        @BindView(R.id.item_task_student_child_childLayout1)
        LinearLayout childLayout1;
        @BindView(R.id.item_task_student_child_videoTimeTv)
        TextView videoTimeTv;
        @BindView(R.id.item_task_student_child_childLayout2)
        LinearLayout childLayout2;

        public ChildHolder(View view) {
            ButterKnife.bind(this,view);
        }

        /**
         * Each type shows one of two blocks: 301 shows childLayout2 with the video time, 302 shows
         * childLayout1 with all four cells, and 303 shows childLayout1 with layout4 hidden.
         */
        public void bindData(int groupPosition) {
            TaskStudentModel model = dataList.get(groupPosition);
            switch (type) {
                case 301:
                    // Visibility is set in every case because a reused row may still show the
                    // other block.
                    childLayout1.setVisibility(View.GONE);
                    childLayout2.setVisibility(View.VISIBLE);
                    layout4.setVisibility(View.GONE);
                    videoTimeTv.setText(formatTime(model.getTaskPlanVideo()));
                    break;
                case 302:
                    childLayout1.setVisibility(View.VISIBLE);
                    childLayout2.setVisibility(View.GONE);
                    layout4.setVisibility(View.VISIBLE);

                    layout1Tv1.setText(String.valueOf(model.getRemark()));
                    layout1Tv2.setText("习题数量");

                    layout2Tv1.setText(String.valueOf(model.getTaskPlanQuestion()));
                    layout2Tv2.setText("习题正确数量");

                    // The accuracy value is scaled by 100 for display, for example 0.9 gives
                    // "90%".
                    layout3Tv1.setText(doubleFormat.format(model.getAccuracy()*100.0)+"%");
                    layout3Tv2.setText("习题正确率");

                    layout4Tv1.setText(doubleFormat.format(model.getTaskPlan()*100.0)+"%");
                    layout4Tv2.setText("完成进度");
                    break;
                case 303:
                    childLayout1.setVisibility(View.VISIBLE);
                    childLayout2.setVisibility(View.GONE);
                    layout4.setVisibility(View.GONE);
                    layout1Tv1.setText(String.valueOf(model.getTaskPlanQuestion()));
                    layout1Tv2.setText("题目正确数");

                    layout2Tv1.setText(String.valueOf(model.getErrorCount()));
                    layout2Tv2.setText("题目错误数");

                    layout3Tv1.setText(doubleFormat.format(model.getAccuracy()*100.0)+"%");
                    layout3Tv2.setText("总正确率");
                    break;
                default:break;
            }
        }
    }

    /**
     * Splits milliseconds into days, hours, minutes and seconds, and appends each unit only if it
     * is above zero, followed by a colon. For example, 3,725,000 ms is 1 h, 2 min and 5 s, giving
     * "1:2:5:", while 65,000 ms gives "1:5:". ms must not be null, since unboxing it throws a
     * NullPointerException.
     */
    public static String formatTime(Long ms) {
        // Unit sizes in milliseconds. A day is 86,400,000, which still fits in an int.
        Integer ss = 1000;
        Integer mi = ss * 60;
        Integer hh = mi * 60;
        Integer dd = hh * 24;

        // Each unit removes the larger units before dividing, and any part below one second is
        // dropped.
        Long day = ms / dd;
        Long hour = (ms - day * dd) / hh;
        Long minute = (ms - day * dd - hour * hh) / mi;
        Long second = (ms - day * dd - hour * hh - minute * mi) / ss;

        StringBuffer sb = new StringBuffer();
        if(day > 0) {
            sb.append(day+":");
        }
        if(hour > 0) {
            sb.append(hour+":");
        }
        if(minute > 0) {
            sb.append(minute+":");
        }
        if(second > 0) {
            sb.append(second+":");
        }
        // The string is empty only when no unit is positive, that is, under one second or
        // negative, and then a fixed zero time is shown instead.
        return sb.toString().length() == 0? "00:00:00" : sb.toString();
    }

    public String notNull(String str) {
        // Maps null to an empty string and returns any other value unchanged.
        return str == null? "": str;
    }
}
