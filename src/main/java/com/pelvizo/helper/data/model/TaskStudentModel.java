/*
 * Holds one student's result for a task, with getters only: portrait and name, overall plan,
 * grade, video time, question plan, accuracy and error count.
 */
package com.pelvizo.helper.data.model;

/**
 * One student's plan for a task. taskPlanVideo is the video time watched, in milliseconds.
 */
public class TaskStudentModel {
    private String portraitUrl;
    private String realName;
    private double taskPlan;
    private double grade;
    /**
     * Milliseconds, so 90000 is 90 seconds; a long holds totals beyond the int range of about 24.8
     * days.
     */
    private long taskPlanVideo;
    private int remark;
    private int taskPlanQuestion;
    private double accuracy;
    private int errorCount;

    public String getPortraitUrl() {
        return portraitUrl;
    }

    public String getRealName() {
        return realName;
    }

    public double getTaskPlan() {
        return taskPlan;
    }

    public double getGrade() {
        return grade;
    }

    public long getTaskPlanVideo() {
        return taskPlanVideo;
    }

    public int getRemark() {
        return remark;
    }

    public int getTaskPlanQuestion() {
        return taskPlanQuestion;
    }

    public double getAccuracy() {
        return accuracy;
    }

    public int getErrorCount() {
        return errorCount;
    }
}
