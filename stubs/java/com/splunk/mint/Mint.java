// Stand-in for Splunk MINT crash reporting (not served here; no report service can be reached): the calls do nothing.
package com.splunk.mint;

public class Mint {

    private Mint() {
    }

    public static void setApplicationEnvironment(String environment) {
    }

    public static void enableLogging(boolean enable) {
    }
}
