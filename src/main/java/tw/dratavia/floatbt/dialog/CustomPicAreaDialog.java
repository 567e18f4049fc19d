/*
 * A full-screen, non-cancelable menu dialog whose background is a blurred screenshot of the
 * calling activity. The constructor builds everything at once: buildDialog wires a close icon and
 * six menu buttons, then calls blur. blur captures the decor view through takeScreenShot, sized by
 * getScreenSize, and runs a RenderScript blur on it. Each menu button launches one fixed external
 * activity with its own target key and then cancels the dialog.
 */
package tw.dratavia.floatbt.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import tw.dratavia.floatbt.R;

public class CustomPicAreaDialog {

    private Dialog dialog;
    private Activity activity;
    /**
     * Slots in the int array that getScreenSize returns.
     */
    final int WIDTH_INDEX = 0;
    final int HEIGHT_INDEX = 1;

    public CustomPicAreaDialog(final Activity activity){
        this.activity = activity;
        buildDialog();
    }

    /**
     * Explicit component, so startActivity throws ActivityNotFoundException, caught with a toast,
     * if that package or activity is absent. The target name goes in the "fromFloatButton" extra.
     */
    private void showActivity(String target){
        ComponentName componentName = new ComponentName("gov.cynenex.trfinapp", "gov.cynenex.trfinapp.activity.service.school.SchoolWebActivity");
        Intent intent = new Intent().setComponent(componentName);
        Bundle bundle = new Bundle();
        // The title extra is the same for every target; only fromFloatButton varies.
        bundle.putString("title", "氣象圖說");
        bundle.putString("fromFloatButton", target);
        intent.putExtras(bundle);
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(activity, "找不到應用程式", Toast.LENGTH_SHORT).show();
        }
    }


    private void buildDialog() {
        // 自定義樣式
        dialog = new Dialog(activity);
        // The platform requires window features to be requested before setContentView.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_custom_pic_area);

        //Toolbar處理
        dialog.findViewById(R.id.menuCloseIcon).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (dialog != null) {
                    dialog.cancel();
                }
            }
        });

        // Each menu button launches and then cancels, so the dialog closes even when the launch
        // fails and shows a toast.
        dialog.findViewById(R.id.menuBt01).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showActivity("satellite");
                if (dialog != null) {
                    dialog.cancel();
                }
            }
        });

        dialog.findViewById(R.id.menuBt02).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showActivity("radar");
                if (dialog != null) {
                    dialog.cancel();
                }
            }
        });

        dialog.findViewById(R.id.menuBt03).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showActivity("lightning");
                if (dialog != null) {
                    dialog.cancel();
                }
            }
        });

        dialog.findViewById(R.id.menuBt04).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showActivity("precipitation");
                if (dialog != null) {
                    dialog.cancel();
                }
            }
        });

        dialog.findViewById(R.id.menuBt05).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showActivity("temperature");
                if (dialog != null) {
                    dialog.cancel();
                }
            }
        });

        dialog.findViewById(R.id.menuBt06).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showActivity("uv");
                if (dialog != null) {
                    dialog.cancel();
                }
            }
        });


        // With back and outside taps disabled, only the close icon or a menu button dismisses the
        // dialog.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);

        // The screenshot and blur run here, during construction, so they capture the activity as
        // it looked before the dialog appeared.
        Bitmap background = blur();
        Window window = dialog.getWindow();

        // 设置一个OnShowListener，在对话框显示后修改背景
        dialog.setOnShowListener(dialogInterface -> {
            // 以模糊后的截图作为背景
            dialog.getWindow().setBackgroundDrawable(new BitmapDrawable(activity.getResources(), background));
        });

        // MATCH_PARENT on both axes makes the window fill the screen, so the blurred capture
        // covers it.
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;

        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        window.setAttributes(lp);
        dialog.getWindow().setGravity(Gravity.CENTER);
        dialog.getWindow().setAttributes(dialog.getWindow().getAttributes());


        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);

        // This transparent background holds until show, when the OnShowListener replaces it with
        // the blurred bitmap.
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
    }

    public void showDialog() {
        if (dialog != null) {
            dialog.show();
        }
    }

    public void closeDialog() {
        if (dialog != null) {
            dialog.cancel();
        }
    }

    /**
     * Blurs in place: the result is copied back into the screenshot bitmap, which is what gets
     * returned.
     */
    public Bitmap blur() {
        //1.截图 覆生成 bitmap
        Bitmap overlay = takeScreenShot();
        // ScriptIntrinsicBlur accepts radii above 0 up to 25, so 24 is close to the strongest
        // blur.
        float radius = 24;
        RenderScript rs = RenderScript.create(activity);
        //2.将原始bitmap转为RenderScript内置的操作类型
        final Allocation overlayAlloc = Allocation.createFromBitmap(rs, overlay);
        //3.创建RenderScript使用的/兼容的Allocation
        final Allocation blurredAlloc = Allocation.createTyped(rs, overlayAlloc.getType());
        //4.使用RenderScript内置的ScriptIntrinsicBlur 模糊脚本
        final ScriptIntrinsicBlur blur = ScriptIntrinsicBlur.create(rs,
                Element.U8_4(rs));

        //5.设置输入的Allocation
        blur.setInput(overlayAlloc);
        //6.设置模糊程度 取值 0.0-25.0
        blur.setRadius(radius);
        //7.执行模糊，结果输出到blurredAlloc
        blur.forEach(blurredAlloc);
        //8. 将输出到Allocation的数据复制到bitmap
        blurredAlloc.copyTo(overlay);

        // The pixels are already copied into overlay, so the native allocations, script and
        // context can be released.
        overlayAlloc.destroy();
        blurredAlloc.destroy();
        blur.destroy();
        rs.destroy();

        return overlay;
    }

    // 截取屏幕图片
    public Bitmap takeScreenShot() {
        //1.设置缓存
        activity.getWindow()
                .getDecorView()
                .setDrawingCacheEnabled(true);
        // The cache has to be built after drawing cache is enabled, so that getDrawingCache below
        // returns a bitmap.
        activity.getWindow()
                .getDecorView()
                .buildDrawingCache();

        //2.获得缓存图片
        Bitmap drawingCache = activity.getWindow()
                .getDecorView()
                .getDrawingCache();

        //3.获得状态栏矩形对象.

        Rect rect = new Rect();
        activity.getWindow()
                .getDecorView()
                .getWindowVisibleDisplayFrame(rect);
        // The visible frame's top serves as the status bar height. With 1080×2200 and a top of 72,
        // the crop is 1080×2128 starting at y = 72.
        int statusBarHeight = rect.top;

        //4.获得屏幕大小
        int[] screenSize = getScreenSize(activity);
        //5.创建新的视图 入参背景图，起始坐标x,y坐标，宽，高。 -statusBarHeight去除状态栏的高度


        Bitmap screenshot = Bitmap.createBitmap(drawingCache, 0, statusBarHeight, screenSize[WIDTH_INDEX],
                screenSize[HEIGHT_INDEX] - statusBarHeight);
        //6.销毁缓存
        activity.getWindow()
                .getDecorView()
                .destroyDrawingCache();

        // The cache is destroyed once the crop has been taken from it.
        return screenshot;
    }

    /**
     * 获得屏幕宽高
     */
    public int[] getScreenSize(Context context) {
        // Tries three sources in order and falls back whenever the width or height is still 0:
        // getSize, then getMetrics, then getWidth/getHeight.
        int[] screenSize = {0, 0};
        WindowManager windowManager = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();

        Point point = new Point();
        display.getSize(point);
        screenSize[WIDTH_INDEX] = point.x;
        screenSize[HEIGHT_INDEX] = point.y;

        if (!isScreenSizeRetrieved(screenSize)) {
            DisplayMetrics metrics = new DisplayMetrics();
            display.getMetrics(metrics);
            screenSize[WIDTH_INDEX] = metrics.widthPixels;
            screenSize[HEIGHT_INDEX] = metrics.heightPixels;
        }

        if (!isScreenSizeRetrieved(screenSize)) {
            screenSize[WIDTH_INDEX] = display.getWidth();
            screenSize[HEIGHT_INDEX] = display.getHeight();
        }

        return screenSize;
    }

    private boolean isScreenSizeRetrieved(int[] screenSize) {
        // A size counts as retrieved only when both dimensions are nonzero.
        return screenSize[WIDTH_INDEX] != 0 && screenSize[HEIGHT_INDEX] != 0;
    }
}
