package com.DraneTor.quickaction;

/**
 * An item of a quick-action popup menu.
 */
public class ActionItem {
}
