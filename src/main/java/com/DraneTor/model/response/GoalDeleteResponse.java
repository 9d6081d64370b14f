/*
 * Declares no fields, so Gson parses any JSON object into an empty instance.
 */
package com.DraneTor.model.response;

import java.io.Serializable;

public class GoalDeleteResponse implements Serializable {
}
