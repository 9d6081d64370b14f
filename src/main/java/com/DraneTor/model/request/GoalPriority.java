/*
 * Pairs a goal id with its priority, both strings, set only through the constructor.
 */
package com.DraneTor.model.request;

import java.io.Serializable;

public class GoalPriority implements Serializable {

    String goalId;
    String goalPriority;

    public GoalPriority(String goalId, String goalPriority) {
        this.goalId = goalId;
        this.goalPriority = goalPriority;
    }
}
