/*
 * Same shape as the goals listener: an item as Object plus the clicked view.
 */
package com.DraneTor.callback;

import android.view.View;

public interface SchemeItemClickListener {

    void onItemClick(Object obj, View view);
}
