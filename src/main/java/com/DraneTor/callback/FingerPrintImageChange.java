/*
 * Implemented by a screen; FingerprintHandler calls the red method with true after a failed scan.
 */
package com.DraneTor.callback;

public interface FingerPrintImageChange {
    void showRedFingerPrintImage(boolean value);
    void showGreenFingerPrintImage(boolean value);
}
