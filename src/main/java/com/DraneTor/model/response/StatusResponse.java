/*
 * Subtype of NetworthTypeValue that adds no fields or methods.
 */
package com.DraneTor.model.response;

public class StatusResponse extends NetworthTypeValue {
}
