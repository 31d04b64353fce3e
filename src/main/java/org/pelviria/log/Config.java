/*
 * Reads the settings from the resource bundle named by CONFIG_FILE once, when the shared instance
 * is first requested, and answers string and int lookups from that map. A missing key gives null
 * from getString and the default from getInt.
 */
package org.pelviria.log;

import java.util.Map;

public class Config
{
    private static final String CONFIG_FILE = "org.pelviria.log.log";

    private static Config instance = null;

    private Map configMap = null;


    public static Config getInstance()
    {
        if (instance == null)
        {
            instance = new Config();
        }
        return instance;
    }

    
    private Config()
    {
        loadConfig();
    }


    private void loadConfig()
    {
        configMap = ConfigLoader.getInstance().loadProperties(CONFIG_FILE);
    }


    public int getInt(String key, int defaultValue)
    {
        int intValue = defaultValue;
        String str = getInstance().getString(key);
        if (str != null)
        {
            try
            {
                // For example, "3" gives 3; for "abc" the parse throws, the exception is
                // swallowed, and defaultValue is returned.
                intValue = Integer.parseInt(str);
            }
            catch (Exception ne)
            {
            }
        }
        return intValue;
    }


    public String getString(String key)
    {
        String value = null;
        if (key != null)
        {
            value = (String) configMap.get(key);
        }
        return value;
    }
}
