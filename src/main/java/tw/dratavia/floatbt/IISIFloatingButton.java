/*
 * A draggable floating button that inflates its own layout, starts at the bottom-left of the
 * usable screen and, while closed, follows the finger through a GestureDetector. A confirmed
 * single tap opens the picture-area dialog and reports to the listener. openMenuWheel snaps the
 * button to an edge and recomputes its "side|height" position string. It then notifies the
 * listener, plays the rotate-and-fade animation for the new state and flips isFabOpen. The usable
 * height comes from getAppUsableScreenSize, which subtracts the shared static bottom navigation
 * height, so initWM sets that field before it measures the screen.
 */
package tw.dratavia.floatbt;

import android.animation.TypeEvaluator;
import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Display;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import tw.dratavia.floatbt.dialog.CustomPicAreaDialog;

public class IISIFloatingButton extends RelativeLayout {


    /**
     * Button side length in dp. Every position calculation converts it with convertDpToPixel; for
     * example, 65 dp at density 3.0 is 195 px.
     */
    private static final int FLOATING_BUTTON_SIZE = 65;
    /**
     * Static, so the most recently constructed instance sets it for all of them. It holds the
     * height in px, and getAppUsableScreenSize subtracts it from the display height.
     */
    static int mBottomNavigationViewHeight;

    /**
     * Each constructor stores the context before calling initWM, because initWM casts it to
     * Activity and reads resources through it.
     */
    public IISIFloatingButton(Context context) {
        super(context);
        this.context = context;
        initWM();
    }

    public IISIFloatingButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initWM();
    }

    public IISIFloatingButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initWM();
    }

    public IISIFloatingButton(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.context = context;
        initWM();
    }

    /**
     * Usable size in px, assigned only in initWM. Snapping in updateViewLocation and drag clamping
     * in onScroll both read it.
     */
    private Point screenSize; // 螢幕實體大小
    private Context context;
    private AnimationSet animationSetStart;
    private AnimationSet animationSetEnd;
    private RelativeLayout image_layout_01;
    private ImageView image_view_01;
    /**
     * Flipped only by openMenuWheel. While it is true, onDown and onScroll leave the button where
     * it is.
     */
    private Boolean isFabOpen = false;
    private GestureDetector gd;
    /**
     * Position string from the last updateViewLocation, passed to the listener. It starts as the
     * initial bottom-left placement.
     */
    private String buttonFloatingWhere = "left|bottom";


    private OnFloatingBottomClickListener mOnFloatingBottomClickListener = null;

    /**
     * open is the state being entered, the negation of isFabOpen at call time; where is the
     * position string.
     */
    public interface OnFloatingBottomClickListener {
        void onClick(boolean open, String where);
    }

    public void setOnFloatingBottomClickListener(OnFloatingBottomClickListener mOnFloatingBottomClickListener) {
        this.mOnFloatingBottomClickListener = mOnFloatingBottomClickListener;
    }

    /**
     * Sizes the reserved bottom strip from the activity's navigation bar, inflates the layout,
     * places the button, builds both animations and routes touches to the gesture detector.
     */
    private void initWM() {
        BottomNavigationView bottomNavigationView= null;
        try {
            // If the context is not an Activity the cast throws; the exception is swallowed and
            // the bar counts as absent, which sets the height to 0.
            bottomNavigationView = ((Activity) context).findViewById(R.id.bottom_navi_bar);
        }catch (Exception ex){

        }

        float dp;
        if (bottomNavigationView != null){
            // Reads the navigation height from the Material library's dimen by name rather than
            // from the view, which may not be measured yet. A missing resource leaves the height
            // at 0.
            int resourceId = getResources().getIdentifier("design_bottom_navigation_height", "dimen", context.getPackageName());

            int height  = 0;
            if (resourceId > 0) height = getResources().getDimensionPixelSize(resourceId);

            Log.i("myTag", "height = " + height);

            // dp is used only for the log line; for example, 168 px at density 3.0 logs 56.
            dp = height / getResources().getDisplayMetrics().density;
            // This must be set before getAppUsableScreenSize runs below, because that method
            // subtracts it from the display height.
            mBottomNavigationViewHeight = height;
            Log.i("myTag", "dp = " + dp);

        }else{
            mBottomNavigationViewHeight = 0;
        }


        // Inflates with this view as parent, so the children attach to this layout and root is
        // this view itself.
        View root = inflate(getContext(), R.layout.iisi_floating_button, IISIFloatingButton.this);
        image_layout_01 = root.findViewById(R.id.image_layout_01);
        image_view_01 = root.findViewById(R.id.image_view_01);
        image_layout_01.setVisibility(GONE);
        screenSize = getAppUsableScreenSize(context);
        image_layout_01.setX(0);
        // (y / 10) * 10 rounds the height down to a multiple of 10 in integer math, the same as
        // the bottom snap in updateViewLocation. For example, 2200 px, density 3 and a 72 px
        // status bar give 2200 - 195 - 72 = 1933.
        image_layout_01.setY((int) ((screenSize.y / 10) * 10 - IISIFloatingButton.convertDpToPixel(FLOATING_BUTTON_SIZE, context) - getStatusBarHeight(context)));
        image_layout_01.setVisibility(VISIBLE);

        // Opening effect: fades from 1 to 0 while rotating from 0° to 90° about the centre over
        // 300 ms, with one interpolator shared by the set.
        animationSetStart = new AnimationSet(true);
        AlphaAnimation alphaAnimationStart = new AlphaAnimation(1.0f, 0.0f);
        alphaAnimationStart.setDuration(300);
        animationSetStart.addAnimation(alphaAnimationStart);
        RotateAnimation rotateAnimationStart = new RotateAnimation(0f, 90f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimationStart.setDuration(300);
        animationSetStart.addAnimation(rotateAnimationStart);
        animationSetStart.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });


        // Closing effect: the same fade, but rotating from 90° back to 0°.
        animationSetEnd = new AnimationSet(true);
        AlphaAnimation alphaAnimationEnd = new AlphaAnimation(1.0f, 0.0f);
        alphaAnimationEnd.setDuration(300);
        animationSetEnd.addAnimation(alphaAnimationEnd);
        RotateAnimation rotateAnimationEnd = new RotateAnimation(90f, 0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimationEnd.setDuration(300);
        animationSetEnd.addAnimation(rotateAnimationEnd);
        animationSetEnd.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });


        gd = new GestureDetector(context, new MyGestureDetectorListener());

        // onDown returns true, so the detector claims the gesture and goes on to deliver the
        // scroll and tap events that follow.
        image_layout_01.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                return gd.onTouchEvent(event);
            }
        });
    }

    /**
     * Snaps first so the listener gets the fresh position string. It passes the state being
     * entered, then animates and flips isFabOpen.
     */
    public void openMenuWheel() {
        updateViewLocation();
        if (null != this.mOnFloatingBottomClickListener) {
            this.mOnFloatingBottomClickListener.onClick(!isFabOpen, buttonFloatingWhere);
        }
        if (isFabOpen) {
            image_view_01.startAnimation(animationSetEnd);
            isFabOpen = false;
        } else {
            image_view_01.startAnimation(animationSetStart);
            isFabOpen = true;
        }
    }

    /**
     * screenWidth holds half the width and screenHeight a tenth of the height, both truncated.
     * With 1080×2200 and a 195 px button, the snap threshold is 540 - 97 = 443: x ≥ 443 snaps to
     * 885, a smaller x snaps to 0.
     */
    public void updateViewLocation() {
        int screenWidth = screenSize.x / 2;
        int screenHeight = screenSize.y / 10;

        // 水平畫面左右判斷
        if (image_layout_01.getX() >= screenWidth - (int) (IISIFloatingButton.convertDpToPixel(FLOATING_BUTTON_SIZE, context) / 2)) {
            // 手指點點距离靠右側螢幕，靠右處理
            image_layout_01.setX(screenWidth * 2 - IISIFloatingButton.convertDpToPixel(FLOATING_BUTTON_SIZE, context));
        } else if (image_layout_01.getX() <= screenWidth) {
            // 手指點點距离靠左側螢幕，靠左側處理
            image_layout_01.setX(0);
        }

        // 屏幕高度判斷
        // 浮動按鈕Y位置畫面上，中，下判斷
        if (image_layout_01.getY() >= (screenHeight * 6)) {
            // The lower 40% of the screen (y ≥ 1320 in the example) snaps to the bottom, using the
            // same formula as the initial placement.
            image_layout_01.setY((int) ((screenHeight * 10) - IISIFloatingButton.convertDpToPixel(FLOATING_BUTTON_SIZE, context) - getStatusBarHeight(context)));
        } else {
            // Otherwise the button is centred vertically: half the height minus half the button,
            // for example 1100 - 97.5 = 1002.5.
            image_layout_01.setY(screenHeight * 5 - IISIFloatingButton.convertDpToPixel(FLOATING_BUTTON_SIZE, context) / 2);
        }


        // left or right
        // center or bottom
        StringBuffer stringBuffer = new StringBuffer();
        // x is exactly 0 only after the left snap, so any other x reads as right.
        if (image_layout_01.getX() == 0) {
            stringBuffer.append("left");
        } else {
            stringBuffer.append("right");
        }

        stringBuffer.append("|");

        // A strict comparison against the centre Y, so the centred position reads as center and
        // the bottom snap as bottom.
        if (image_layout_01.getY() > (screenHeight * 5 - IISIFloatingButton.convertDpToPixel(FLOATING_BUTTON_SIZE, context) / 2)) {
            stringBuffer.append("bottom");
        } else {
            stringBuffer.append("center");
        }

        buttonFloatingWhere = stringBuffer.toString();
    }


    /**
     * Scales dp by the display density, for example 65 dp × 2.75 = 178.75 px. The result stays a
     * float.
     */
    public static float convertDpToPixel(float dp, Context context) {
        return dp * getDensity(context);
    }

    public static float getDensity(Context context) {
        return context.getResources().getDisplayMetrics().density;
    }


    /**
     * 取得螢幕可用的大小，扣除底部導覽列高度，這裡沒有處理異型螢幕
     *
     * @param context
     * @return point.X = width、point.Y = height
     */
    public static Point getAppUsableScreenSize(Context context) {
        // Takes the default display size in px and subtracts the static navigation height. That
        // height is 0 until some instance's initWM has set it.
        WindowManager windowManager = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        size.y = size.y - mBottomNavigationViewHeight;

        Log.i("myTag", "mBottomNavigationViewHeight1 = " + mBottomNavigationViewHeight);
        return size;
    }


    /**
     * 取得狀態列高度
     */
    public static int getStatusBarHeight(Context context) {
        int result = 0;
        // Looks up the platform's status bar height dimen by name in the android package, and
        // returns 0 when no such resource is found.
        int resourceId = context.getResources().getIdentifier("status_bar_height",
                "dimen", "android");
        if (resourceId > 0) {
            result = context.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }


    /**
     * On down, records the button and finger positions; on each scroll, moves the button by the
     * finger's raw offset, clamped to the screen. Both steps happen only while the button is
     * closed.
     */
    class MyGestureDetectorListener extends GestureDetector.SimpleOnGestureListener {

        private float initialTouchX;
        private float initialTouchY;
        private int initialX;
        private int initialY;

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            return super.onSingleTapUp(e);
        }

        @Override
        public void onLongPress(MotionEvent e) {
            super.onLongPress(e);
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            if (!isFabOpen) { //  menu drawer 非開啟狀態拖曳
                // Raw coordinates are screen-based, so the offset stays right while the view
                // itself moves. For example, a start of 100 with the finger going from 300 to 380
                // gives x = 180.
                float x = initialX + (int) (e2.getRawX() - initialTouchX);
                float y = initialY + (int) (e2.getRawY() - initialTouchY);

                int screenWidth = screenSize.x;
                int screenHeight = screenSize.y;

                // 檢查拖曳位置是否在螢幕範圍內
                if (x < 0) x = 0;
                // Keeps the whole button inside the right edge.
                if (x > screenWidth - IISIFloatingButton.convertDpToPixel(FLOATING_BUTTON_SIZE, context)) {
                    x = screenWidth - IISIFloatingButton.convertDpToPixel(FLOATING_BUTTON_SIZE, context);
                }
                if (y < 0) y = 0;
                // The bottom limit also subtracts the status bar height, matching the bottom snap.
                if (y > screenHeight - IISIFloatingButton.convertDpToPixel(FLOATING_BUTTON_SIZE, context) - getStatusBarHeight(context)) {
                    y = screenHeight - IISIFloatingButton.convertDpToPixel(FLOATING_BUTTON_SIZE, context) - getStatusBarHeight(context);
                }

                image_layout_01.setX(x);
                image_layout_01.setY(y);

            }
            return true;

        }

        @Override
        public void onShowPress(MotionEvent e) {
            super.onShowPress(e);
        }

        @Override
        public boolean onDown(MotionEvent e) {
            // Returns true even while open, so the detector still delivers the single tap that
            // opens the dialog.
            if (!isFabOpen) { //  menu drawer 非開啟狀態拖曳
                initialX = (int) image_layout_01.getX();
                initialY = (int) image_layout_01.getY();
                initialTouchX = e.getRawX();
                initialTouchY = e.getRawY();
            }
            return true;
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            // Flings are consumed without movement, so the button stays where the last scroll put
            // it.
            return true;
        }

        @Override
        public boolean onDoubleTap(MotionEvent e) {
            return super.onDoubleTap(e);
        }

        @Override
        public boolean onDoubleTapEvent(MotionEvent e) {
            return super.onDoubleTapEvent(e);
        }

        /**
         * Runs only after the double-tap timeout passes with no second tap. It reports the string
         * from the last updateViewLocation and neither snaps nor flips isFabOpen.
         */
        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            // 在這裡显示对话框
            clickItem();

            if (null != mOnFloatingBottomClickListener) {
                mOnFloatingBottomClickListener.onClick(!isFabOpen, buttonFloatingWhere);
            }

            return false;
        }

        @Override
        public boolean onContextClick(MotionEvent e) {
            return super.onContextClick(e);
        }
    }


    // 点击浮动按钮时显示对话框
    private void clickItem() {
        // 创建圖說選單對話框
        CustomPicAreaDialog dialog = new CustomPicAreaDialog((Activity) context);
        // A new dialog, with its own blurred screenshot, is built on every tap. The cast above
        // needs the view to have been created with an Activity context.
        dialog.showDialog(); // 显示对话框
    }


    /**
     * Plain float coordinate pair with truncating int getters.
     */
    public class MyPoint {
        private float x, y;

        public MyPoint(float x, float y) {
            this.x = x;
            this.y = y;
        }

        public float getX() {
            return x;
        }

        public float getY() {
            return y;
        }

        public int getXInt() {
            return (int) x;
        }

        public int getYInt() {
            return (int) y;
        }

    }

    public class PointEvaluator implements TypeEvaluator {

        @Override
        public Object evaluate(float fraction, Object startValue, Object endValue) {
            MyPoint startPoint = (MyPoint) startValue;
            MyPoint endPoint = (MyPoint) endValue;
            // Linear interpolation on each axis: fraction 0.25 between (0,0) and (400,800) gives
            // (100,200).
            float x = startPoint.getX() + fraction * (endPoint.getX() - startPoint.getX());
            float y = startPoint.getY() + fraction * (endPoint.getY() - startPoint.getY());
            return new MyPoint(x, y);
        }

    }

}
