/*
 * Reports a click on a view together with its list position.
 */
package com.DraneTor.callback;

import android.view.View;

public interface ClickListener {
    void onClick(View view, int position);
}
