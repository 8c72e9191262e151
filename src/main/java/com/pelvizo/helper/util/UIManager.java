/*
 * Builds explicit intents for two activities, stores the caller's values under fixed extra keys
 * and starts the target from the given context. Nothing is returned, and the receiving screen gets
 * each value only through its extra key.
 */
package com.pelvizo.helper.util;

import android.content.Context;
import android.content.Intent;

import com.pelvizo.helper.ui.activity.ExamineTaskActivity;
import com.pelvizo.helper.ui.activity.TaskStudentActivity;

/**
 * Opens screens with the extras that they read.
 */
public class UIManager {

    /**
     * The class name goes under the key "title" here but under "className" in the task-student
     * intent, so a receiver reading one key finds nothing under the other.
     */
    public static void jump2ExamineTaskActivity(Context context, String className, int classId, int studentNum) {
        Intent intent = new Intent(context, ExamineTaskActivity.class);
        intent.putExtra("title", className);
        intent.putExtra("classId", classId);
        intent.putExtra("studentNum", studentNum);
        context.startActivity(intent);
    }

    public static void jump2TaskStudentActivity(Context context, String className, String taskName, int taskId, int studentNum, int type) {
        Intent intent = new Intent(context, TaskStudentActivity.class);
        intent.putExtra("className", className);
        intent.putExtra("taskName", taskName);
        intent.putExtra("taskId", taskId);
        intent.putExtra("studentNum", studentNum);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }
}
