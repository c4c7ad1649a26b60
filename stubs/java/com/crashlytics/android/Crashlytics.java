/* Stand-in for Crashlytics (crash reporting, not served): a kit handed to Fabric.with that reports nothing. */
package com.crashlytics.android;

public class Crashlytics {
}
