package com.zalmera.mememaker;

import androidx.multidex.MultiDexApplication;

/**
 * Declares no members of its own; all behavior comes from MultiDexApplication.
 */
public class MyApplication extends MultiDexApplication {}
