/*
 * Static wrappers over android.util.Log that tag each message with a class name or a string and
 * prefix it with the calling thread, file, line and method.
 */
package com.draranix.base.util;

public class LogUtil {

    private LogUtil() {
    }

    private static String buildMsg(String msg) {
        // Index 4 is taken as the frame of the code that called a public method here. Each public
        // method calls buildMsg directly, so the depth stays fixed; adding another layer in
        // between would report the wrong caller.
        StackTraceElement caller = Thread.currentThread().getStackTrace()[4];
        String fileName  = caller.getFileName();
        String threadId = Thread.currentThread().getName();
        int lineNum      = caller.getLineNumber();
        String methodName       = caller.getMethodName();

        // Example output: [ main: MainActivity.java: 42: onCreate() ] __loaded
        StringBuilder buff = new StringBuilder();
        buff.append("[ ");
        buff.append(threadId);
        buff.append(": ");
        buff.append(fileName);
        buff.append(": ");
        buff.append(lineNum);
        buff.append(": ");
        buff.append(methodName);
        buff.append("() ] ");
        buff.append("__");
        buff.append(msg);
        return buff.toString();
    }

    public static void v(Class<?> clazz, String msg) {
        android.util.Log.v(clazz.getName(), buildMsg(msg));
    }

    public static void d(Class<?> clazz, String msg) {
        android.util.Log.d(clazz.getName(), buildMsg(msg));
    }

    public static void i(Class<?> clazz, String msg) {
        android.util.Log.i(clazz.getName(), buildMsg(msg));
    }

    public static void i(String clazz, String msg) {
        android.util.Log.i(clazz, buildMsg(msg));
    }

    public static void w(Class<?> clazz, String msg) {
        android.util.Log.w(clazz.getName(), buildMsg(msg));
    }

    public static void w(Class<?> clazz, String msg, Exception e) {
        android.util.Log.w(clazz.getName(), buildMsg(msg), e);
    }

    public static void e(Class<?> clazz, String msg) {
        android.util.Log.e(clazz.getName(), buildMsg(msg));
    }

    public static void e(String clazz, String msg) {
        android.util.Log.e(clazz, buildMsg(msg));
    }

    public static void e(Class<?> clazz, String msg, Exception e) {
        android.util.Log.e(clazz.getName(), buildMsg(msg), e);
    }

    public static void e(String clazz, String msg, Exception e) {
        android.util.Log.e(clazz, buildMsg(msg), e);
    }
}
