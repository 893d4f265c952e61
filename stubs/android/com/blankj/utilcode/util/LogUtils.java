// Stand-in for blankj utilcode's LogUtils (only androidx builds are served): logs through android.util.Log.
package com.blankj.utilcode.util;

import android.util.Log;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public final class LogUtils {
    private static final Config CONFIG = new Config();

    public static Config getConfig() {
        return CONFIG;
    }

    public static void d(Object... contents) {
        log(Log.DEBUG, contents);
    }

    public static void i(Object... contents) {
        log(Log.INFO, contents);
    }

    public static void e(Object... contents) {
        log(Log.ERROR, contents);
    }

    private static void log(int level, Object... contents) {
        if (!CONFIG.logSwitch || !CONFIG.consoleSwitch || level < CONFIG.consoleFilter) return;
        StringBuilder sb = new StringBuilder();
        for (Object content : contents) {
            if (sb.length() > 0) sb.append('\n');
            sb.append(format(content));
        }
        // An empty global tag falls back to the fixed tag "LogUtils" here, whereas utilcode
        // derives the tag from the calling class's file name.
        String tag = CONFIG.globalTag.isEmpty() ? "LogUtils" : CONFIG.globalTag;
        Log.println(level, tag, sb.toString());
    }

    @SuppressWarnings("unchecked")
    private static String format(Object content) {
        if (content instanceof Throwable) return Log.getStackTraceString((Throwable) content);
        for (IFormatter formatter : CONFIG.formatters) {
            Type type = formatter.getClass().getGenericSuperclass();
            if (type instanceof ParameterizedType) {
                Type arg = ((ParameterizedType) type).getActualTypeArguments()[0];
                if (arg instanceof ParameterizedType) arg = ((ParameterizedType) arg).getRawType();
                if (arg instanceof Class && ((Class<?>) arg).isInstance(content)) {
                    return formatter.format(content);
                }
            }
        }
        return String.valueOf(content);
    }

    public abstract static class IFormatter<T> {
        public abstract String format(T t);
    }

    /** Switches, tag and filter that the log honours; the file settings are accepted and unused (no file log). */
    public static final class Config {
        private boolean logSwitch = true;
        private boolean consoleSwitch = true;
        private String globalTag = "";
        private int consoleFilter = Log.VERBOSE;
        private final List<IFormatter> formatters = new ArrayList<>();

        public Config setLogSwitch(boolean logSwitch) {
            this.logSwitch = logSwitch;
            return this;
        }

        public Config setConsoleSwitch(boolean consoleSwitch) {
            this.consoleSwitch = consoleSwitch;
            return this;
        }

        public Config setGlobalTag(String tag) {
            this.globalTag = tag == null ? "" : tag;
            return this;
        }

        /**
         * Ignored here: utilcode prints a head with the thread and call site when this is on, and
         * this stub never does.
         */
        public Config setLogHeadSwitch(boolean logHeadSwitch) {
            return this;
        }

        public Config setLog2FileSwitch(boolean log2FileSwitch) {
            return this;
        }

        public Config setDir(String dir) {
            return this;
        }

        public Config setFilePrefix(String filePrefix) {
            return this;
        }

        /**
         * Ignored here: utilcode frames each message in a drawn border when this is on, and this
         * stub never does.
         */
        public Config setBorderSwitch(boolean borderSwitch) {
            return this;
        }

        public Config setSingleTagSwitch(boolean singleTagSwitch) {
            return this;
        }

        public Config setConsoleFilter(int consoleFilter) {
            this.consoleFilter = consoleFilter;
            return this;
        }

        public Config setFileFilter(int fileFilter) {
            return this;
        }

        /**
         * Ignored here, like setStackOffset below: utilcode uses these for the call-stack lines in
         * the head, which this stub never prints.
         */
        public Config setStackDeep(int stackDeep) {
            return this;
        }

        public Config setStackOffset(int stackOffset) {
            return this;
        }

        public Config setSaveDays(int saveDays) {
            return this;
        }

        public <T> Config addFormatter(IFormatter<T> formatter) {
            formatters.add(formatter);
            return this;
        }

        @Override
        public String toString() {
            return "logSwitch: " + logSwitch + "\nconsoleSwitch: " + consoleSwitch + "\nglobalTag: " + globalTag
                    + "\nconsoleFilter: " + consoleFilter + "\nformatters: " + formatters.size();
        }
    }
}
