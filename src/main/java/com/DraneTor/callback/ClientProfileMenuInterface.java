/*
 * Passes a single boolean to the implementer through getMenuItem.
 */
package com.DraneTor.callback;

public interface ClientProfileMenuInterface {
    void getMenuItem(boolean flag);
}
