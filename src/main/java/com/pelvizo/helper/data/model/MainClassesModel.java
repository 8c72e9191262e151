package com.pelvizo.helper.data.model;

/**
 * A class of a merchant. The rates are ratios from 0 to 1; a negative rate means none.
 */
public class MainClassesModel {
    private int id;
    private String className;
    private int userCount;
    private double taskPlanVideo;
    private double taskPlanQuestion;
    private double taskPlan;

    public int getId() {
        return id;
    }

    public String getClassName() {
        return className;
    }

    public int getUserCount() {
        return userCount;
    }

    public double getTaskPlanVideo() {
        return taskPlanVideo;
    }

    public double getTaskPlanQuestion() {
        return taskPlanQuestion;
    }

    public double getTaskPlan() {
        return taskPlan;
    }
}
