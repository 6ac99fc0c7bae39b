package com.zalmera.mememaker;

import c.r.f_2;

/**
 * Declares no members of its own; all behavior comes from f_2.
 */
public class MyApplication extends f_2 {}
