/*
 * A process-wide logging facade with four levels, each taking an optional throwable. getInstance
 * lazily creates a LogcatLogger at minimum level 3 (android.util.Log.DEBUG) when no instance is
 * set, so debug, info, warning and error all reach logcat by default. createTag builds the short
 * prefixed tags that callers pass in.
 */
package app.work;

import android.util.Log;

public abstract class Logger2 {

    /**
     * Public and mutable, so another Logger2 can be installed here; getInstance only fills it when
     * it is null.
     */
    public static Logger2 instance;

    public abstract void debug(String tag, String message, Throwable... throwables);

    public abstract void error(String tag, String message, Throwable... throwables);

    public abstract void info(String tag, String message, Throwable... throwables);

    public abstract void warning(String tag, String message, Throwable... throwables);

    /**
     * Synchronized, so concurrent first calls create a single default logger.
     */
    public synchronized static Logger2 getInstance() {
        if (instance == null) {
            instance = new LogcatLogger(3);
        }

        return instance;
    }

    /**
     * Produces "WM-" plus at most the first 20 characters of name, so tags are at most 23
     * characters; "WorkerFactory" becomes "WM-WorkerFactory". A null name throws
     * NullPointerException.
     */
    public static String createTag(String name) {
        int length = name.length();
        return new StringBuilder(23).append("WM-").append(length >= 20 ? name.substring(0, 20) : name).toString();
    }

    /**
     * Writes to android.util.Log when minLevel is at or below the method's level, passing only the
     * first throwable and ignoring any others.
     */
    public static class LogcatLogger extends Logger2 {
        public int minLevel;

        public LogcatLogger(int minLevel) {
            this.minLevel = minLevel;
        }

        @Override
        public void debug(String tag, String message, Throwable... throwables) {
            // Debug is level 3; with minLevel 5, debug and info are dropped while warning and
            // error still print.
            if (this.minLevel <= 3) {
                if (throwables.length >= 1) {
                    Log.d(tag, message, throwables[0]);
                } else {
                    Log.d(tag, message);
                }
            }
        }

        @Override
        public void error(String tag, String message, Throwable... throwables) {
            if (this.minLevel <= 6) {
                if (throwables.length >= 1) {
                    Log.e(tag, message, throwables[0]);
                } else {
                    Log.e(tag, message);
                }
            }
        }

        @Override
        public void info(String tag, String message, Throwable... throwables) {
            if (this.minLevel <= 4) {
                if (throwables.length >= 1) {
                    Log.i(tag, message, throwables[0]);
                } else {
                    Log.i(tag, message);
                }
            }
        }

        @Override
        public void warning(String tag, String message, Throwable... throwables) {
            if (this.minLevel <= 5) {
                if (throwables.length >= 1) {
                    Log.w(tag, message, throwables[0]);
                } else {
                    Log.w(tag, message);
                }
            }
        }
    }
}
