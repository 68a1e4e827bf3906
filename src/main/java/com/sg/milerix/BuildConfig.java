package com.sg.milerix;

/** Automatically generated file. DO NOT MODIFY */
public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.sg.milerix.tencent";
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "tengxunyingyongbao";
    public static final int VERSION_CODE = 125;
    public static final String VERSION_NAME = "1.2.5";
}
