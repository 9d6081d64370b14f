/*
 * An empty class with no fields or methods beyond the implicit constructor.
 */
package com.DraneTor.model.request;

public class AssetNameList {

}
