package com.draranix.base.util;

/**
 * Provides static settings used for IISI classes.
 * 
 */
public class SettingUtil {
    // enable this flag to print debug messages
    static final boolean LOG_ENABLE = true;
    // enable this flag to print detail debug messages
    static final boolean LOG_DETAIL_ENABLE = true;
}
