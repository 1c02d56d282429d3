package com.drabefen.hausadictionary;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
