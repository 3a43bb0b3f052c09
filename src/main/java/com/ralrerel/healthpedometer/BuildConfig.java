package com.ralrerel.healthpedometer;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
