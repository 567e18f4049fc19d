/*
 * Shows a dialog holding a QR code generated from the url argument, with buttons to close it,
 * share the image through the system chooser, or save it to the device's pictures. onCreateView
 * encodes the url once into the bmp field, and both the share and download handlers reuse that
 * bitmap; if encoding failed they do nothing. Each of those buttons first runs the
 * storage-permission check in askPerm, whose granted callback picks the action from the ACT_ code
 * it was given. Saving uses a MediaStore insert on Android 10 and later and a direct file write on
 * older versions.
 */
package gov.cynenex.trfinapp.activity.service.sightseeing.fragment.schedule.dialog;

import android.Manifest;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.facebook.FacebookSdk;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.draranix.base.util.LogUtil;
import com.draranix.base.util.PermissionUtil;

import gov.cynenex.trfinapp.R;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class QrShareDialog extends DialogFragment {

    private String title;
    private String url;
    private PermissionUtil permissionUtil;
    /**
     * Set in onCreateView; stays null when encoding returns null or throws, which turns the share
     * and download buttons into no-ops.
     */
    private Bitmap bmp;
    /**
     * Action codes passed to askPerm and compared in its allGranted callback to choose between
     * sharing and saving.
     */
    private final int ACT_SHARE = 11;
    private final int ACT_DOWNLOAD = 12;

    public QrShareDialog() {
    }

    /**
     * Both values also go into the argument bundle, because onCreate reads them back from there
     * and overwrites the fields.
     */
    public QrShareDialog(String title, String url) {
        this.title = title;
        this.url = url;
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putString("url", url);
        setArguments(args);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The system re-creates the dialog through the empty constructor, so both come back from
        // the arguments.
        title = requireArguments().getString("title");
        url = requireArguments().getString("url");
    }

    /**
     * Runs on every start, so the window layout is re-applied each time the dialog becomes visible
     * again.
     */
    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            Display display = getActivity().getWindowManager().getDefaultDisplay();

            WindowManager.LayoutParams layoutParams = window.getAttributes();
            //设置窗口高度为包裹内容
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            // The width is 90% of the display width; for example, a 1080 px wide display gives
            // (int)(1080 * 0.9) = 972 px.
            layoutParams.width = (int) (display.getWidth() * 0.9);

            dialog.getWindow().setSoftInputMode(
                    WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

            //设置窗口高度为包裹内容
            window.setAttributes(layoutParams);
            //设置窗口居中显示
            dialog.getWindow().setGravity(Gravity.CENTER);
            WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
            dialog.getWindow().setAttributes(params);

            DisplayMetrics dm = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.custom_dialog_qr_share, null, false);
        View closeBtn = view.findViewById(R.id.closeBtn);
        ImageView qrCodeImage = view.findViewById(R.id.qrCodeImage);
        ImageView shareBtn = view.findViewById(R.id.shareBtn);
        ImageView downloadBtn = view.findViewById(R.id.downloadBtn);

        try {
            // Encoding runs on the main thread while the view is built; a WriterException is
            // caught below and leaves bmp null.
            bmp = encodeAsBitmap(url);
            qrCodeImage.setImageBitmap(bmp);
        } catch (Exception e) {
            e.printStackTrace();
        }

        closeBtn.setOnClickListener((click) -> dismiss());
        shareBtn.setOnClickListener((click) -> {
            if (bmp != null) {
                askPerm(ACT_SHARE);
            }
        });
        downloadBtn.setOnClickListener((click) -> {
            if (bmp != null) {
                askPerm(ACT_DOWNLOAD);
            }
        });

        // The transparent background lets the layout's own shape show. requestFeature has to run
        // before the dialog's content view is set, which DialogFragment does after onCreateView
        // returns.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return view;
    }

    /**
     * Encodes the string as a 400 by 400 QR BitMatrix and paints it into an ARGB bitmap. It
     * returns null when the writer rejects the input with IllegalArgumentException, and a
     * WriterException propagates to the caller.
     */
    private Bitmap encodeAsBitmap(String str) throws WriterException {
        BitMatrix result = null;
        int QR_CODE_SIZE = 400;
        try {
            result = new MultiFormatWriter().encode(str, BarcodeFormat.QR_CODE, QR_CODE_SIZE, QR_CODE_SIZE, null);
        } catch (IllegalArgumentException iae) {
            return null;
        }
        int w = result.getWidth(), h = result.getHeight();
        int[] pixels = new int[w * h];
        // Pixels are stored row-major, so module (x, y) lands at y * w + x; with w = 400, module
        // (3, 2) goes to index 803. Set modules become black and all others white.
        for (int y = 0; y < h; y++) {
            int offset = y * w;
            for (int x = 0; x < w; x++) {
                pixels[offset + x] = result.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, QR_CODE_SIZE, 0, 0, w, h);

        return bitmap;
    }

    /**
     * From Android 10 (Q) onward this inserts a MediaStore image entry in a Pictures subfolder
     * named after the title, then streams the compressed bitmap into the returned URI. Older
     * versions write a plain file in downloadImageOld instead.
     */
    private void downloadImage(Bitmap bmp) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            downloadImageOld(bmp);
        } else {
            OutputStream outputStream = null;
            ContentResolver resolver = FacebookSdk.getApplicationContext().getContentResolver();
            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + "/樂活氣象/");// 資料夾名
            values.put(MediaStore.Images.Media.DISPLAY_NAME, title); // 檔名
            values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");// 檔案類型
            values.put(MediaStore.Images.Media.WIDTH, bmp.getWidth());// 圖片寬度
            values.put(MediaStore.Images.Media.HEIGHT, bmp.getHeight());// 圖片高度
            Uri uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            if (uri == null) {
                LogUtil.d(QrShareDialog.class, "創建文件失敗");
            } else {
                LogUtil.d(QrShareDialog.class, "創建文件成功：" + uri.toString());
            }
            try {
                outputStream = resolver.openOutputStream(uri);
                bmp.compress(Bitmap.CompressFormat.PNG, 85, outputStream);
                // The success toast appears only when compress returns without throwing; a failure
                // is only logged and the user sees nothing.
                Toast.makeText(getActivity(), "下載成功", Toast.LENGTH_SHORT).show();
            } catch (Exception e) {
                LogUtil.d(QrShareDialog.class, "寫入數據失敗：" + e.toString());
            } finally {
                // Flushing and closing errors are swallowed so the method always returns quietly.
                if (outputStream != null) {
                    try {
                        outputStream.flush();
                        outputStream.close();
                    } catch (Exception ignored) {
                    }
                }
            }
        }
    }

    /**
     * Creates Pictures and its subfolder under the external storage root if needed, then writes
     * the bitmap to a file named after the title. The image is compressed into memory first and
     * written in a single call.
     */
    private void downloadImageOld(Bitmap bmp) {
        File storage = Environment.getExternalStorageDirectory();
        if (storage == null) {
            Toast.makeText(getActivity(), "此裝置不支援下載", Toast.LENGTH_SHORT).show();
            return;
        }
        File pic = new File(storage, "Pictures");
        if (!pic.exists()) {
            pic.mkdirs();
        }
        File albumF = new File(pic, "樂活氣象");
        if (!albumF.exists()) {
            albumF.mkdirs();
        }
        FileOutputStream fos = null;
        ByteArrayOutputStream baos = null;
        try {
            fos = new FileOutputStream(albumF.getAbsolutePath() + "/" + title + ".jpg");
            baos = new ByteArrayOutputStream();
            bmp.compress(Bitmap.CompressFormat.PNG, 85, baos);
            byte[] bytes = baos.toByteArray();
            fos.write(bytes);
            fos.flush();

            Toast.makeText(getActivity(), "下載成功", Toast.LENGTH_SHORT).show();
        } catch (Exception ignored) {
        } finally {
            try {
                if (fos != null) {
                    fos.close();
                }
                if (baos != null) {
                    baos.close();
                }
            } catch (IOException ignored) {
            }
        }
    }

    /**
     * Below Android 10 it first makes sure DCIM/Camera exists. insertImage then adds the bitmap to
     * the media store and returns a content URI string, which is attached as EXTRA_STREAM and
     * offered through a chooser.
     */
    private void systemShare(Bitmap bmp) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            File storage = Environment.getExternalStorageDirectory();
            if (storage != null) {
                File file = new File(storage, "DCIM/Camera");
                if (!file.exists()) {
                    file.mkdirs();
                }
            }
        }

        try {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_SEND);
            intent.putExtra(Intent.EXTRA_STREAM, Uri.parse(MediaStore.Images.Media.insertImage(getActivity().getContentResolver(), bmp, title, "")));
            intent.setType("image/jpeg");
            startActivity(Intent.createChooser(intent, "傳送到:"));
        } catch (Exception ignored) {
        }
    }

    /**
     * Builds a fresh PermissionUtil on each click and keeps it in the field, so the denial
     * callbacks can reach it. The action code is captured by the callback and checked only once
     * every requested permission is granted.
     */
    private void askPerm(int act) {
        ArrayList<String> permission = new ArrayList<>();
        permission.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        PermissionUtil.PermissionResultCallback pRCallBack = new PermissionUtil.PermissionResultCallback() {
            @Override
            public void allGranted(List<String> grantedPermission) {
                if (act == ACT_SHARE) {
                    systemShare(bmp);
                } else if (act == ACT_DOWNLOAD) {
                    downloadImage(bmp);
                }
            }

            @Override
            public void permissionDenied(List<String> grantedList, List<String> neverAskList) {
                //次拒絕 - 第一次按拒絕跳對話框說明原因用
                if (permissionUtil != null) {
                    permissionUtil.showRationale(null, neverAskList, null);
                }
            }

            @Override
            public void neverAskAgain(String never_ask_again_permission) {
                //回傳說要永遠拒絕的權限
                if (permissionUtil != null) {
                    permissionUtil.askPermission(null, false);
                }
            }
        };
        permissionUtil = new PermissionUtil(getActivity(), pRCallBack);
        permissionUtil.checkPermission(permission);
    }
}
