/*
 * Holds one goal as two int keys plus the GoalResponse.ResponseListObject it belongs to. There are
 * no Gson annotations, so Gson, if used, would take the Java field names as JSON keys.
 */
package com.DraneTor.model.request;

import com.DraneTor.model.response.GoalResponse;

import java.io.Serializable;

public class GoalDb implements Serializable {

    /**
     * With the no-argument constructor, both ints stay 0 and the response object stays null until
     * their setters run.
     */
    private int  goal_pk;
    private int  goal_id;
    /**
     * Java serialization of a GoalDb throws NotSerializableException if the object held here is
     * not Serializable at runtime.
     */
    private GoalResponse.ResponseListObject gResponseListObject;


    public GoalDb() {
    }

    public GoalDb(int goal_pk, int goal_id, GoalResponse.ResponseListObject gResponseListObject) {
        this.goal_pk = goal_pk;
        this.goal_id = goal_id;
        this.gResponseListObject = gResponseListObject;
    }

    public int getGoal_pk() {
        return goal_pk;
    }

    public void setGoal_pk(int goal_pk) {
        this.goal_pk = goal_pk;
    }

    public int getGoal_id() {
        return goal_id;
    }

    public void setGoal_id(int goal_id) {
        this.goal_id = goal_id;
    }

    public GoalResponse.ResponseListObject getgResponseListObject() {
        return gResponseListObject;
    }

    public void setgResponseListObject(GoalResponse.ResponseListObject gResponseListObject) {
        this.gResponseListObject = gResponseListObject;
    }

}
