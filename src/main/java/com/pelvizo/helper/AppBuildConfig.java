/*
 * Constants for the debug flag, the app version name and a platform value.
 */
package com.pelvizo.helper;

public class AppBuildConfig {

    public static final boolean DEBUG = false;
    public static final String VERSION_NAME = "1.0.0";
    public static final String PLATFORM = "1";
}
