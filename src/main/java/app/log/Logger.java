package app.log;

import android.util.Log;

/** The scanner code's log calls, handed to android.util.Log. */
public final class Logger {
    private Logger() {}

    public static void v(String tag, String msg) { Log.v(tag, msg); }
    public static void verbose(String tag, String msg) { Log.v(tag, msg); }
    public static void trace(String tag, String msg) { Log.v(tag, msg); }
    public static void d(String tag, String msg) { Log.d(tag, msg); }
    public static void debug(String tag, String msg) { Log.d(tag, msg); }
    public static void i(String tag, String msg) { Log.i(tag, msg); }
    public static void info(String tag, String msg) { Log.i(tag, msg); }
    public static void notice(String tag, String msg) { Log.i(tag, msg); }
    public static void w(String tag, String msg) { Log.w(tag, msg); }
    public static void warn(String tag, String msg) { Log.w(tag, msg); }
    public static void e(String tag, String msg) { Log.e(tag, msg); }
    public static void e(String tag, String msg, Throwable t) { Log.e(tag, msg, t); }
    public static void error(String tag, String msg) { Log.e(tag, msg); }
    public static void error(String tag, String msg, Throwable t) { Log.e(tag, msg, t); }
}
