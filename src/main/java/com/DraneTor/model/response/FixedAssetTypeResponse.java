/*
 * Reuses NetworthTypeValue's status and code-value list unchanged, adding no fields.
 */
package com.DraneTor.model.response;

public class FixedAssetTypeResponse extends NetworthTypeValue {
}
