/*
 * Empty serializable response type with no fields or methods of its own.
 */
package com.DraneTor.model.response;

import java.io.Serializable;

public class OfaInsightResponse implements Serializable {
}
