/*
 * Delivers a clicked item, typed as Object, with the view that was clicked.
 */
package com.DraneTor.callback;

import android.view.View;

public interface GoalsItemClickListener {

    void onItemClick(Object obj, View view);

}
