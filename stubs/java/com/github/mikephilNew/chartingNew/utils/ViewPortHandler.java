// Stand-in for the chart library's ViewPortHandler (not served here): only a type; the placeholder charts have no view port.
package com.github.mikephilNew.chartingNew.utils;

public class ViewPortHandler {

    public ViewPortHandler() {
    }
}
