/*
 * Holds the config key that Logger reads to set its minimum level.
 */
package org.pelviria.log;

public class ConfigKey
{
    public static final String KEY_Logger_Level = "LoggerLevel";
}
