/*
 * Copies a resource bundle into a plain HashMap of key to string value, so that callers hold a
 * fixed snapshot of the settings instead of the bundle.
 */
package org.pelviria.log;

import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

class ConfigLoader
{
    private static ConfigLoader instance = null;


    public static ConfigLoader getInstance()
    {
        if (instance == null)
        {
            instance = new ConfigLoader();
        }
        return instance;
    }


    public Map loadProperties(String file)
    {
        Map configmap = new HashMap();
        try
        {
            // getBundle takes a dotted base name and searches the class path, so
            // org.pelviria.log.log is found as org/pelviria/log/log.properties.
            ResourceBundle bundle = ResourceBundle.getBundle(file);
            Enumeration enumeration = bundle.getKeys();
            while (enumeration.hasMoreElements())
            {
                String key = (String) enumeration.nextElement();
                String value = bundle.getString(key);
                configmap.put(key, value);
            }
        }
        catch (MissingResourceException e)
        {

            // A missing bundle is reported on standard output, and the empty map is still
            // returned, so later lookups give null instead of failing.
            System.out.println("not found properties file : "+file);
        }
        return configmap;
    }

   
}
