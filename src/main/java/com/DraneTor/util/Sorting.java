package com.DraneTor.util;

import com.DraneTor.model.request.GoalDb;
import com.DraneTor.model.response.DBGetChatDetail;
import com.DraneTor.model.response.TransactSchemeResponse;

import java.util.Comparator;

/**
 * List orders used by the adapters and the database.
 */
public class Sorting {

    // Chat messages oldest first; the time is "yyyy-MM-dd HH:mm:ss.SSS", so text order is time
    // order (as in the database's ORDER BY time ASC).
    public static final Comparator<DBGetChatDetail> COMPARE_BY_TIME_ASC = new Comparator<DBGetChatDetail>() {
        @Override
        public int compare(DBGetChatDetail o1, DBGetChatDetail o2) {
            return o1.getTime().compareTo(o2.getTime());
        }
    };

    // Goals by their priority, 1 first.
    public static final Comparator<GoalDb> COMPARE_BY_GOAL_PRIO = new Comparator<GoalDb>() {
        @Override
        public int compare(GoalDb o1, GoalDb o2) {
            return o1.getgResponseListObject().getGoalPriority().compareTo(o2.getgResponseListObject().getGoalPriority());
        }
    };

    // Schemes by name, ignoring case.
    public static final Comparator<TransactSchemeResponse.ResponseListObjectBean> COMPARE_BY_NAME = new Comparator<TransactSchemeResponse.ResponseListObjectBean>() {
        @Override
        public int compare(TransactSchemeResponse.ResponseListObjectBean o1, TransactSchemeResponse.ResponseListObjectBean o2) {
            return o1.getSchemeName().compareToIgnoreCase(o2.getSchemeName());
        }
    };
}
