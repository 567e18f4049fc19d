/*
 * Saves a batch of history images to the app's external cache and records history rows in a Room
 * database. A caller creates one instance per batch with the number of images it will request,
 * which at once shows a cancelable loading dialog. The caller then calls DownloadImg once per
 * image. Every request ends in countDone whether it succeeds or fails, and the shared counters
 * close the dialog, stop the queue and show a single toast after the expected number of callbacks.
 * saveData is separate static upsert logic.
 */
package gov.cynenex.trfinapplication.util;

import android.app.ProgressDialog;
import android.content.Context;
import android.widget.Toast;

import androidx.room.Room;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.Volley;

import gov.cynenex.trfinapplication.R;
import gov.cynenex.trfinapplication.api.VolleyInputStreamRequest;
import gov.cynenex.trfinapplication.database.HistoryData;
import gov.cynenex.trfinapplication.database.HistoryDataDatabase;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

/**
 * <pre>
 * 歷史資料頁用的圖片工具
 * 圖片儲存
 * 圖片資料room儲存
 */

public class HisImageUtil {
    private ProgressDialog loadingPage;
    /**
     * Number of DownloadImg calls the caller will make; if fewer are made, count never reaches it
     * and countDone never dismisses the dialog.
     */
    private int imageNum;

    private int count = 0;
    /**
     * Count of images actually written; one success in the batch is enough for the success toast.
     */
    private int saved = 0;
    private RequestQueue mRequestQueue;


    public HisImageUtil(int imageNum, Context mContext) {
        this.imageNum = imageNum;
        loadingPage = ProgressDialog.show(mContext, "", mContext.getResources().getString(R.string.data_loading_string), true, true);
    }

    public void DownloadImg(String url, String subject, Context mContext) {
        VolleyInputStreamRequest returnRequest = new VolleyInputStreamRequest(
                Request.Method.GET,
                url,
                (byte[] response) -> {
                    if (response != null && response.length > 0) {
                        InputStream input = null;
                        OutputStream output = null;

                        try {
                            // 創建檔案資料夾名稱
                            File fileFolder = new File(mContext.getExternalCacheDir(), "HisImages");
                            fileFolder.mkdirs();
                            // The same subject maps to the same file name, so a later download
                            // overwrites the earlier image.
                            output = new FileOutputStream(fileFolder.getAbsolutePath() + "/" + subject + ".jpg");
                            input = new ByteArrayInputStream(response);
                            byte[] buf = new byte[4096];
                            int len = 0;
                            while ((len = input.read(buf)) != -1) {
                                output.write(buf, 0, len);
                            }
                            saved += 1;
                        } catch (IOException ie) {
                            LogUtil.i("DownloadImgRes", "下載失敗");
                        } finally {
                            try {
                                if (output != null)
                                    output.close();
                                if (input != null)
                                    input.close();
                            } catch (IOException ie) {
                            }
                        }
                    } else {
                        LogUtil.i("DownloadImgRes", "下載失敗");
                    }
                    // This also runs for empty bodies and write failures, so each response counts
                    // once toward imageNum.
                    countDone(mContext);
                },
                (VolleyError error) -> {
                    LogUtil.i("DownloadImgError", "下載失敗");
                    countDone(mContext);
                }, null);
        // One queue is shared by all images of this instance.
        if (mRequestQueue == null)
            mRequestQueue = Volley.newRequestQueue(mContext, new HurlStack());
        mRequestQueue.add(returnRequest);
    }

    /**
     * After the last of imageNum callbacks: closes the dialog, stops the queue and tells whether
     * any image was written.
     */
    private void countDone(Context mContext) {
        count += 1;
        if (count >= imageNum) {
            loadingPage.dismiss();
            mRequestQueue.stop();
            Toast.makeText(mContext, saved > 0 ? "儲存成功" : "儲存失敗", Toast.LENGTH_SHORT).show();
        }
    }


    public static void saveData(Context mContext, HistoryData mHistoryData) {
        // A database is built and closed on each call with main-thread queries allowed, so the
        // lookup and write block the calling thread.
        HistoryDataDatabase mDB = Room.databaseBuilder(mContext, HistoryDataDatabase.class, "history_data").allowMainThreadQueries().build();
        List<HistoryData> mDatas = mDB.historyDataDao().getBySubjectAndLoc(mHistoryData.subject, mHistoryData.loc);
        if (mDatas == null || mDatas.isEmpty()) { // 空
            mDB.historyDataDao().insert(mHistoryData);
        } else { // 更新
            // Reusing the stored id makes the update overwrite the first row that matches subject
            // and loc instead of adding a duplicate.
            mHistoryData.id = mDatas.get(0).id;
            mDB.historyDataDao().update(mHistoryData);
        }
        mDB.close();
    }
}
