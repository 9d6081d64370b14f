/*
 * Reports that a task ended, with a success flag, service name and result object.
 */
package com.DraneTor.callback;

public interface OnTaskCompletionListener {
    void taskComplete(boolean flag, String service, Object object);
}
