/*
 * Reuses NetworthTypeValue's status and code-value list, adding no fields.
 */
package com.DraneTor.model.response;

public class NetworthSipFreq extends NetworthTypeValue {
}
