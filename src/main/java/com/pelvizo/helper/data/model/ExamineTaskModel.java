package com.pelvizo.helper.data.model;

/**
 * A task of a class. Task type 0 with object type 0 is a course task, 1 with 0 an exercise task
 * and 1 with 1 a mock exam.
 */
public class ExamineTaskModel {
    private int id;
    private String taskName;
    private String startTime;
    private String endTime;
    private String timeLimit;
    private int taskType;
    private int objectType;
    private double taskPlan;
    private int studentCount;
    private double totalPoints;

    public int getId() {
        return id;
    }

    public String getTaskName() {
        return taskName;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getTimeLimit() {
        return timeLimit;
    }

    public int getTaskType() {
        return taskType;
    }

    public int getObjectType() {
        return objectType;
    }

    public double getTaskPlan() {
        return taskPlan;
    }

    public int getStudentCount() {
        return studentCount;
    }

    public double getTotalPoints() {
        return totalPoints;
    }
}
