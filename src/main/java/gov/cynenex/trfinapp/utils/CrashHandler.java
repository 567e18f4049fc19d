/*
 * Installs itself as the process-wide default handler for uncaught exceptions, and keeps a crash's
 * trace so it can be reported on a later run. getInstance and then init must run before any crash.
 * init saves the previous default handler and fills localData with app and device details. On a
 * crash, the formatted trace is written under two preference keys and the process is killed.
 * Later, checkError reports whether the temporary copy exists, and sendError emails it and then
 * clears it.
 */
package gov.cynenex.trfinapp.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import com.draranix.base.util.ProfileStorageUtil;

import gov.cynenex.trfinapp.BuildConfig;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public class CrashHandler implements Thread.UncaughtExceptionHandler {
    /**
     * Created on the first getInstance call; every later call returns this same object.
     */
    private static CrashHandler INSTANCE;
    //應用程式Context
    private static Context mContext;
    //系統預設錯誤處理器
    private static Thread.UncaughtExceptionHandler defaultHandler;

    /**
     * init fills it with app_id, device, os_version and app_version.
     */
    public static HashMap<String,String> localData;

    private Lock lock = null;

    //建構子
    private CrashHandler(){
        lock = new ReentrantLock(true);
    }

    public static CrashHandler getInstance(){
        if(INSTANCE == null){
            INSTANCE = new CrashHandler();
        }
        return INSTANCE;
    }

    /**
     * The previous default handler is read before this one replaces it, so uncaughtException can
     * still pass work on to it. Only the application context is kept, so the static field does not
     * hold on to an Activity.
     */
    public void init(Context context){
        //取得系統預設處理器
        defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        //設定錯誤處理器
        Thread.setDefaultUncaughtExceptionHandler(this);

        mContext = context.getApplicationContext();

        localData = new HashMap<>();
        // An exception at any put leaves localData holding only the entries stored before it.
        try
        {
            //package Info
            String app_id = mContext.getPackageName();
            localData.put("app_id", app_id);

            //Device Name
            String device = android.os.Build.MODEL;
            localData.put("device", device);

            //OS
            String os_version = android.os.Build.VERSION.RELEASE;
            localData.put("os_version", os_version);

            //Version
            localData.put("app_version", BuildConfig.VERSION_NAME);

        } catch (Exception e) {

        }
    }

    @Override
    public void uncaughtException(final Thread thread, final Throwable ex) {
        StackTraceElement[] arr = ex.getStackTrace();

        final StringWriter sw = new StringWriter();
        final PrintWriter pw = new PrintWriter(sw);
        ex.printStackTrace(pw);
        String errorlog = sw.toString();
        // handleExceptionMessage returns true for every non-null throwable, so a real crash always
        // ends in the kill. The saved default handler is reached only with a null throwable and a
        // handler that is not null.
        if(handleExceptionMessage(ex) || defaultHandler == null ) {
            // killProcess is followed by System.exit(10) in case the process is still running.
            android.os.Process.killProcess(android.os.Process.myPid());
            System.exit(10);
        } else {
            //交給系統錯誤處理器處理
            defaultHandler.uncaughtException(thread, ex);
        }
    }

    private boolean handleExceptionMessage(final Throwable ex){
        if (ex == null) return false;

        String trace = ExceptionFormatStringUtil.formatException(ex);

        // save trace
        ProfileStorageUtil.getInstance().setSharedPreferencesData("TRACE_ERROR", trace);
        // Only this key is read by checkError and sendError, and only this key is cleared after a
        // send.
        ProfileStorageUtil.getInstance().setSharedPreferencesData("TRACE_ERROR_TEMP", trace); // 若跳窗要保留Log使用的

        // sleep
        try {
            // Adds a 100 ms pause after the preference writes, before uncaughtException kills the
            // process.
            Thread.sleep(100);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        return true;
    }

    /** 是否有上一次的錯誤 Log */
    public boolean checkError() {
        String saveTrack = ProfileStorageUtil.getInstance().getSharedPreferencesData("TRACE_ERROR_TEMP");
        // TextUtils.isEmpty treats both null and "" as no saved error.
        return !TextUtils.isEmpty(saveTrack);
    }

    /** 手動選擇要寄電子信寄出錯誤報告 */
    public void sendError(Activity act) {
        String saveTrack = ProfileStorageUtil.getInstance().getSharedPreferencesData("TRACE_ERROR_TEMP");
        // Does nothing when there is no saved trace.
        if (!TextUtils.isEmpty(saveTrack)) {
            String[] TO = {"crash-report@mail.example"};
            Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
            emailIntent.setData(Uri.parse("mailto:"));
            emailIntent.setType("text/plain");
            emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, TO);
            emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "傳送錯誤報告");
            emailIntent.putExtra(android.content.Intent.EXTRA_TEXT, saveTrack);
            try{
                act.startActivity(Intent.createChooser(emailIntent, "請選擇電子信箱，傳送錯誤報告..."));
                // Cleared only if startActivity returns without throwing, even when the user then
                // closes the chooser. If the launch throws, the trace stays for another try.
                ProfileStorageUtil.getInstance().setSharedPreferencesData("TRACE_ERROR_TEMP", ""); // clear already shoot to email
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * <p>格式化例外訊息</p>
     * */
    public static class ExceptionFormatStringUtil {

        /**
         * The output has a header with the current time and the localized message. Then comes one
         * line per frame shaped like "com.a.B\tB.java[42].run ", then the message. After a tilde
         * separator it ends with the full printStackTrace text, which includes causes. A null
         * frame array gives "".
         */
        public static String formatException(Throwable e){
            StringBuilder ret=new StringBuilder();
            StackTraceElement[] steArray=e.getStackTrace();
            // A new formatter is made on each call and uses the device's default time zone.
            SimpleDateFormat dateFormat=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            if(steArray!=null){
                ret.append(String.format(
                        "DateTime:%s\nExceptionName:%s\n\n",
                        dateFormat.format(new Date(System.currentTimeMillis())),
                        e.getLocalizedMessage()));

                for (int i = 0; i < steArray.length; i++) {
                    StackTraceElement ste=steArray[i];
                    String fileName=ste.getFileName();
                    // The line number can be negative when it is unknown or the method is native.
                    int lineNumber=ste.getLineNumber();
                    String methodName=ste.getMethodName();
                    ret.append(String.format("%s\t%s[%d].%s \n",ste.getClassName(),fileName,lineNumber, methodName));
                }
                ret.append(String.format("\n%s",e.getMessage()));
                StringWriter stringWriter=new StringWriter();
                PrintWriter printWriter=new PrintWriter(stringWriter);
                e.printStackTrace(printWriter);
                printWriter.flush();
                printWriter.close();
                ret.append("\n~~~~~~~~~~~~~~~~~~~~~~~~~~~~~\n");
                ret.append(stringWriter.toString());
            }
            return ret.toString();
        }
    }
}
