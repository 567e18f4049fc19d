/*
 * Static logging facade that takes a tag string or a class, a message and an optional exception.
 * Every public method has an empty body, so calls produce no output and have no side effects. The
 * private constructor keeps the class from being instantiated.
 */
package gov.cynenex.trfinapplication.util;

/**
 * Log紀錄工具類
 */
public class LogUtil {

    private LogUtil() {
    }

    private static String buildMsg(String msg) {
        StringBuilder sb = new StringBuilder();
        sb.append("() ] __")
                .append(msg);

        return sb.toString();
    }

    public static void i(Class<?> clazz, String msg) {
    }

    public static void i(String tag, String msg) {
    }

    public static void d(String tag, String msg) {
    }

    public static void d(Class<?> clazz, String msg) {
    }

    public static void e(Class<?> clazz, String msg) {
    }

    public static void e(Class<?> clazz, String msg, Exception e) {
    }


    public static void v(Class<?> clazz, String msg) {
    }

    public static void e(String tag, String msg) {
    }

    public static void e(String tag, String msg, Exception e) {
    }

    public static void w(Class<?> clazz, String msg) {
    }

    public static void w(Class<?> clazz, String msg, Exception e) {
    }

}
