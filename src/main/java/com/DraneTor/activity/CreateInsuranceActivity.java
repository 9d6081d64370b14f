/*
 * Declares an activity that inherits all behaviour from BaseActivity, adding none.
 */
package com.DraneTor.activity;

public class CreateInsuranceActivity extends BaseActivity {
}
