/*
 * Writes log lines to standard output through one shared Logger, filtered by a single static
 * minimum level. The level comes from the LoggerLevel config key when the class loads, is INFO if
 * absent or out of range, and can be replaced later with setLevel. Every message goes through log.
 * log drops the message if the level or the message's tag is outside DEBUG to FATAL, or if the tag
 * is below the level. Otherwise it prints a timestamp, the tag name and the object.
 */
package org.pelviria.log;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Hashtable;
import java.util.Map;

public final class Logger
{
    public static final int DEBUG = 0;

    public static final int INFO = 1;

    public static final int WARN = 2;

    public static final int ERROR = 3;

    public static final int FATAL = 4;
    
    /**
     * Indexed by the level constants, so DEBUG to FATAL must stay 0 to 4, contiguous and in this
     * order.
     */
    public static String[]  levelNames= 
    {
      "DEBUG","INFO","WARN","ERROR","FATAL"
    };

    private static int level = 0;

    private static Logger instance = null;

    private static final Map loggers = new Hashtable();

    /**
     * SimpleDateFormat is not thread-safe, so this one instance shared by all logging calls is
     * used under its own lock. "hh" is the 12-hour clock with no AM/PM marker.
     */
    private static final SimpleDateFormat dateFormat = new SimpleDateFormat("#yyyy-MM-dd hh:mm:ss SSS");


    static
    {
        level = Config.getInstance().getInt(ConfigKey.KEY_Logger_Level,INFO);
        if ( level>FATAL||level<DEBUG)
        {
            // For example, a configured value of 7 is reset to INFO here.
            level=INFO;
        }
    }


    // All callers share one logger; the name is not used.
    public static Logger getLogger(String className)
    {
        if (instance == null)
        {
            instance = new Logger();
        }
        return instance;
    }


    public static Logger getLogger(Class cls)
    {
        return getLogger(cls.getName());
    }


    public static void setLevel(int newLevel)
    {
        // Any int is accepted; a value outside 0 to 4 turns off all output, because log then
        // returns at once.
        level = newLevel;
    }


    public void debug(Object obj)
    {
        log(DEBUG, obj);
    }


    public void info(Object obj)
    {
        log(INFO, obj);
    }


    public void warn(Object obj)
    {
        log(WARN, obj);
    }


    public void error(Object obj)
    {
        log(ERROR, obj);
    }


    public void fatal(Object obj)
    {
        log(FATAL, obj);
    }


    private void log(int tag, Object obj)
    {

        if (level < DEBUG || level > FATAL) return;
        if (tag < DEBUG || tag > FATAL) return;

        // With the level at WARN (2), debug and info calls (0 and 1) are dropped, and warn, error
        // and fatal are printed.
        if (tag < level) return;

        Date date = Calendar.getInstance().getTime();
        String datestr;
        synchronized (dateFormat)
        {
            datestr = dateFormat.format(date);
        }
        String tagStr = tagName(tag);
        // The printed line is the formatted time, the tag name, " - ", and the object's toString,
        // or "null" for a null object.
        System.out.println(datestr + " " + tagStr + " - " + obj);
    }


    private String tagName(int tag)
    {
        if (tag >= levelNames.length ||tag< 0)
        {
            return levelNames[DEBUG];
        }
        return levelNames[tag];
    }
}
