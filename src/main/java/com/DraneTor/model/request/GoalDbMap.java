/*
 * Links a goal product id to a GoalFolioResponse.ResponseListObject, together with a percentage
 * and a value. There is no explicit constructor, so all four are filled through setters.
 */
package com.DraneTor.model.request;

import com.DraneTor.model.response.GoalFolioResponse;

import java.io.Serializable;

public class GoalDbMap implements Serializable{
    /**
     * percentage starts at -1 and value at 0 until their setters run. A float keeps about seven
     * significant digits, so large values are rounded.
     */
    private float  percentage=-1;
    private float value=0;
    private int  goal_productId;
    private GoalFolioResponse.ResponseListObject gResponseListObject;

    public float getPercentage() {
        return percentage;
    }

    public void setPercentage(float percentage) {
        this.percentage = percentage;
    }

    public int getGoal_productId() {
        return goal_productId;
    }

    public void setGoal_productId(int goal_productId) {
        this.goal_productId = goal_productId;
    }

    public GoalFolioResponse.ResponseListObject getgResponseListObject() {
        return gResponseListObject;
    }

    public void setgResponseListObject(GoalFolioResponse.ResponseListObject gResponseListObject) {
        this.gResponseListObject = gResponseListObject;
    }

    public float getValue() {
        return value;
    }

    public void setValue(float value) {
        this.value = value;
    }

}
