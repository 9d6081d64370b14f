/*
 * Callback with one no-argument method that runs the profile update request.
 */
package com.DraneTor.callback;

public interface CallProfileUpdateAPIInterface {
    void callProfileUpdateApi();
}
