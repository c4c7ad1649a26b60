/* Stand-in for Google Analytics' logger (see GoogleAnalytics): keeps the log level it is given. */
package com.google.android.gms.analytics;

public class Logger {
    private int logLevel;

    public void setLogLevel(int level) {
        logLevel = level;
    }

    public int getLogLevel() {
        return logLevel;
    }
}
