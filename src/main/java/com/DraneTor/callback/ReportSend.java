/*
 * Asks the implementer to send a report, given its name and alias.
 */
package com.DraneTor.callback;

public interface ReportSend {
    void callReport(String reportName, String reportAlias);
}
