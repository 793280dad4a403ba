package com.telralin.crossmecolor;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
