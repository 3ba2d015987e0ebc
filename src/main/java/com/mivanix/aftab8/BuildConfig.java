package com.mivanix.aftab8;

public final class BuildConfig {

    public static final String APPLICATION_ID="com.hamirat.woo2app4673711";
    public static final String BUILD_TYPE="release";
    public static final String VERSION_NAME="6.0.6-9";
    public static final int VERSION_CODE=9;
    public static final boolean DEBUG=false;

}
