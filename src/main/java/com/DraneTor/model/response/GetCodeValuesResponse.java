/*
 * Declares no fields, so Gson builds an empty instance and ignores every key of the JSON.
 */
package com.DraneTor.model.response;

import java.io.Serializable;

public class GetCodeValuesResponse implements Serializable {
}
