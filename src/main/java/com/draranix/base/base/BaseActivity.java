/*
 * Provides a common activity base that builds the screen, runs shared setup and offers toast,
 * progress-dialog, status-bar and locale helpers. onCreate runs initBase, may restore a stored UI
 * locale, and calls doSetTheme. Unless view binding is used, it then inflates the subclass layout
 * into a stub inside a shared frame and binds views with ButterKnife, and it calls doOnCreate
 * last. The progress dialog and its timeout timer are fields reused across calls; onStop hides the
 * dialog, and onDestroy runs doOnDestroy, unbinds and cancels the timer. The toast and progress
 * helpers post their work through runOnUiThread, so they can be called from any thread.
 */
package com.draranix.base.base;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.draranix.base.R;
import com.draranix.base.util.ILog;
import com.draranix.base.util.SpUtil;

import java.util.Locale;

public abstract class BaseActivity extends AppCompatActivity {
    /**
     * Static, so initBase overwrites it with the simple name of whichever activity was created
     * last, and every instance then logs under that name.
     */
    protected static String LOG_TAG = "BaseActivity";
    /**
     * Preference key under which setUiLocale stores the locale as a language tag and onCreate
     * reads it back.
     */
    protected static final String SPKEY_UI_LOCALE = "HSADJKWQEBkwqjeMNhjkasdsadwqjklxzcad";
    /**
     * Values that setSystemUi recognizes; any other int is passed to setSystemUiVisibility
     * unchanged as raw flags.
     */
    public static final int TYPE_TRANSPARENT_STATUS = 1;
    public static final int TYPE_TRANSPARENT_STATUS_PADDING = 2;

    /**
     * Set to this in onCreate; showProgress uses it as the dialog's context.
     */
    protected Activity mActivity;
    /**
     * Both flags are read inside onCreate, so a subclass must set them in a field initializer or
     * before calling super.onCreate.
     */
    protected boolean mCustomUiLocale = false;
    protected boolean mUseViewBinding = false;
    private ProgressDialog mPd;
    private CountDownTimer mProgressTimer;
    private Unbinder mUnBinder;

    /**
     * Layout inflated into the base stub; zero or a negative value makes onCreate show a
     * placeholder text instead.
     */
    protected abstract int getContentViewId();

    /**
     * Called from onCreate right after super.onCreate and before the locale and layout steps;
     * subclasses override it to create their helpers and must call super so the tag is still set.
     */
    protected void initBase() {
        LOG_TAG = this.getClass().getSimpleName();
    }

    /**
     * The toast is posted to the UI thread, and an exception from it is only logged.
     */
    public void showToast(final String msg, final boolean isLong) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    Toast.makeText(BaseActivity.this, msg, isLong ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
                } catch (Exception e) {
                    ILog.w(LOG_TAG, "[showToast]", e);
                }
            }

        });
    }

    /**
     * Uses a default timeout of 5000 ms with the default title and message.
     */
    public void showProgress() {
        showProgress(null, null, 5000, null);
    }

    public void showProgress(int timeout) {
        showProgress(null, null, timeout, null);
    }

    public void showProgress(TimeoutListener listener) {
        showProgress(null, null, 5000, listener);
    }

    /**
     * A null or empty title or message falls back to the string resources. A timeout of zero or
     * less leaves the dialog up until hideProgress, and listener may be null.
     */
    public void showProgress(String title, String message, final int timeout, final TimeoutListener listener) {
        final String titleFin = TextUtils.isEmpty(title) ? this.getString(R.string.loading_dialog_title) : title;
        final String msgFin = TextUtils.isEmpty(message) ? this.getString(R.string.loading_dialog_content) : message;

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    // The dialog is created once and then reused; later calls only show it again
                    // unless the activity is finishing, so the title and message from the first
                    // call stay on screen.
                    if (mPd == null) {
                        mPd = ProgressDialog.show(mActivity, titleFin, msgFin, true);
                    } else if (!isFinishing()) {
                        mPd.show();
                    }

                    // Cancelling the earlier timer keeps an earlier timeout from hiding the dialog
                    // that this call has just shown.
                    if (mProgressTimer != null) {
                        mProgressTimer.cancel();
                        mProgressTimer = null;
                    }

                    if (timeout > 0) {
                        // The interval equals the total time, so only onFinish does anything. Each
                        // call cancels the timer of an earlier call before starting its own.
                        mProgressTimer = new CountDownTimer(timeout, timeout) {
                            @Override
                            public void onTick(long millisUntilFinished) {
                            }

                            @Override
                            public void onFinish() {
                                // The dialog is hidden before the listener runs; for example,
                                // showProgress(3000) hides it three seconds later and then calls
                                // onTimeout.
                                hideProgress();
                                if (listener != null) {
                                    listener.onTimeout();
                                }
                            }
                        }.start();
                    }

                } catch (Exception e) {
                    ILog.w(LOG_TAG, "[showProgress]", e);
                }
            }
        });
    }

    /**
     * The dialog is only cancelled, not cleared, so showProgress can reuse the same object.
     */
    public void hideProgress() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    if (mPd != null && mPd.isShowing()) {
                        mPd.cancel();
                    }
                } catch (Exception e) {
                    ILog.w(LOG_TAG, "[hideProgress]", e);
                }
            }
        });
    }

    /**
     * TYPE_TRANSPARENT_STATUS_PADDING sets fitsSystemWindows on the first child of the content
     * view so that it is padded below the status bar, which needs the content view to be set
     * already.
     */
    protected void setSystemUi(int type) {
        int uiOptions;

        if(type == TYPE_TRANSPARENT_STATUS_PADDING) {
            View content = ((ViewGroup)this.findViewById(android.R.id.content)).getChildAt(0);
            content.setFitsSystemWindows(true);
        }

        // Both transparent types map to layout-stable plus layout-fullscreen, which lets the
        // content draw under the status bar.
        uiOptions = (type == TYPE_TRANSPARENT_STATUS || type == TYPE_TRANSPARENT_STATUS_PADDING)
                ? View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN : type;

        getWindow().getDecorView().setSystemUiVisibility(uiOptions);

        if(type == TYPE_TRANSPARENT_STATUS || type == TYPE_TRANSPARENT_STATUS_PADDING) {
            // set status bar transparent and darken icons
            setStatusBarColor(Color.TRANSPARENT, true);
        }
    }

    /**
     * The light-status-bar flag is OR-ed into the current flags so that flags set earlier, such as
     * those from setSystemUi, stay in place; below M, darkenIcons has no effect.
     */
    protected void setStatusBarColor(int color, boolean darkenIcons) {

        Window w = getWindow();
        int sdk = Build.VERSION.SDK_INT;

        if (sdk >= Build.VERSION_CODES.M && darkenIcons) {
            // M: darken icons
            w.getDecorView().setSystemUiVisibility(w.getDecorView().getSystemUiVisibility() |
                    View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        // This flag must be set for setStatusBarColor to take effect.
        w.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        w.setStatusBarColor(color);
    }

    /**
     * Changes the default locale and the configuration of this activity's resources, then stores
     * the tag so that a later onCreate with mCustomUiLocale restores it. Views already inflated
     * keep their text; only strings loaded afterwards use the new locale.
     */
    protected void setUiLocale(Locale locale) {
        Resources resources = getResources();
        Configuration conf = resources.getConfiguration();
        // set default
        Locale.setDefault(locale);
        // set locale for resources
        conf.setLocale(locale);
        // set layout direction according to new locale
        conf.setLayoutDirection(conf.locale);
        resources.updateConfiguration(conf, resources.getDisplayMetrics());

        // save locale to preferences for dynamic locale
        SpUtil.getInstance(this).handleStr(false, SPKEY_UI_LOCALE, locale.toLanguageTag());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = this;

        initBase();

        if (mCustomUiLocale) {
            // get locale from preferences and set app locale
            String localeTag = SpUtil.getInstance(this).handleStr(true, SPKEY_UI_LOCALE, "");

            if (ILog.isLoggable(Log.DEBUG)) {
                ILog.i(LOG_TAG, "Custom UI locale=" + localeTag);
            }

            // With no stored tag, Locale.TRADITIONAL_CHINESE is used; otherwise the stored tag,
            // such as "en-US", is parsed back into a Locale.
            setUiLocale(TextUtils.isEmpty(localeTag) ? Locale.TRADITIONAL_CHINESE : Locale.forLanguageTag(localeTag));
        }

        doSetTheme();

        // When mUseViewBinding is true, no content view is set here and ButterKnife is not bound,
        // so mUnBinder stays null.
        if (!mUseViewBinding) {
            setContentView(R.layout.activity_base_layout);

            int contentViewId = getContentViewId();
            // For example, a value of 0 inflates the platform's simple_list_item_1 layout, and its
            // text1 view then shows the message below.
            boolean errLayout = contentViewId <= 0;

            if (errLayout) {
                contentViewId = android.R.layout.simple_list_item_1;
            }

            ViewStub stub = findViewById(R.id.base_content_view);
            stub.setLayoutResource(contentViewId);
            stub.inflate();

            if (errLayout) {
                TextView tv = findViewById(android.R.id.text1);
                tv.setText("Activity layout not specified");
            }

            // Binding runs after the stub inflates, so views in the subclass layout can be found.
            mUnBinder = ButterKnife.bind(this);
        }

        doOnCreate();
    }

    @Override
    protected void onStop() {
        hideProgress();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // doOnDestroy runs before unbinding, so subclass cleanup can still use its bound views.
        doOnDestroy();
        if (mUnBinder != null) {
            mUnBinder.unbind();
        }
        if (mProgressTimer != null) {
            mProgressTimer.cancel();
            mProgressTimer = null;
        }
        super.onDestroy();
    }

    protected void doSetTheme() {
        // leave empty for sub classes
    }

    protected void doOnCreate() {
        // leave empty for sub classes
    }

    protected void doOnDestroy() {
        // leave empty for sub classes
    }

    public interface TimeoutListener {
        void onTimeout();
    }
}
