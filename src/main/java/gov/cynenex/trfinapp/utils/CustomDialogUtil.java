/*
 * Shows one of several centred popup dialogs as a DialogFragment, chosen by an integer type given
 * to a constructor: a health alert with level styling, a remote image and spoken text; a paged
 * image guide; a travel prompt; a grid of town warning levels for one city; or a disease info
 * image. A constructor stores the type and its data in fields. onCreateView branches on the type
 * to inflate and fill the matching layout, and onStart then sizes the window to 90% of the screen
 * width. Type, level, image URL, content, image variant and city name survive recreation through
 * the saved-instance bundle. Two nested adapters feed the paged guide and the town grid, and the
 * grid adapter reads the fragment's own filtered town list.
 */
package gov.cynenex.trfinapp.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.draranix.base.util.ProfileStorageUtil;

import gov.cynenex.trfinapp.R;
import gov.cynenex.trfinapp.activity.service.home.fragment.HomeStackFragment;
import gov.cynenex.trfinapp.activity.service.topic.fragment.health_weather.vo.HealthWarnTownVO;
import gov.cynenex.trfinapp.activity.service.tts.SynthesisManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CustomDialogUtil extends DialogFragment{
    private OnDialogClickListener mDialogClickListener;
    private OnItemClickListener mListener;
    private String mTitle;
    private String mSub;
    private String mTopButtonTxt;
    private String mDownButtonTxt;
    private String totalValue;
    private Activity mActivity;
    private View mView;
    private int mColorId = 0;
    private boolean isShowClose = false;

    /**
     * Alert levels accepted by the health warning dialog; onCreateView styles only these five
     * values, and any other level leaves the layout's own defaults untouched.
     */
    public static final int HEALTH_ALERT_LEVEL_4 = 4;
    public static final int HEALTH_ALERT_LEVEL_3 = 3;
    public static final int HEALTH_ALERT_LEVEL_2 = 2;
    public static final int HEALTH_ALERT_LEVEL_1 = 1;
    public static final int HEALTH_ALERT_LEVEL_0 = 0;

    /**
     * 自定義Dialog
     * */
    public interface OnDialogClickListener {
        //點擊了下一步
        void OnNextClick(String value);

        //點擊了確定
        void OnConfirmClick();
    }

    private int mType;
    private int mLevel;
    private int mImageId;
    private String mContent;
    private String mImageUrl;
    private String mStart, mEnd;
    /**
     * Dialog kinds stored in mType. onCreateView picks the layout by this value and leaves the
     * view null for anything outside 0 to 5, while onStart uses it only to give
     * INFO_HEALTH_DISEASE_DIALOG the full height.
     */
    public static final int DIALOG_TYPE_HEALTH_WARNING = 0;
    public static final int INFO_ATTRACTION_DIALOG = 1;
    public static final int INFO_HEALTH_DIALOG = 2;
    public static final int INFO_TRAVEL_DIALOG = 3;
    public static final int HEALTH_WARN_TOWN_STATUS_DIALOG = 4;
    public static final int INFO_HEALTH_DISEASE_DIALOG = 5;

    /**
     * Builds the health alert dialog: level picks the background, level icon and label, imageUrl
     * is loaded by Glide, and alertMsg is both shown and read aloud by the speaker button.
     */
    public CustomDialogUtil(int type, int level, String imageUrl, String alertMsg){
        mType = type;
        mLevel = level;
        mImageUrl = imageUrl;
        mContent = alertMsg;
    }

    /**
     * Sets only the type, which suits the paged info dialogs, whose pages come from fixed
     * drawables in InfoDialogAdapter.
     */
    public CustomDialogUtil(int type){
        mType = type;
    }

    /**
     * When the system recreates a fragment it uses this no-argument constructor, so the other
     * fields come back only through the bundle read in onCreate, and the town list starts empty
     * here.
     */
    public CustomDialogUtil(){
        warnDatas = new ArrayList<>();
    }

    /**
     * Selects an image variant. For the travel dialog, 0 picks set 01 and any other value picks
     * set 02. For the disease dialog, 0, 1 and any other value pick three different images.
     */
    int schedule_img_type = 0;
    public CustomDialogUtil(int type, int schedule_img_type){
        this.schedule_img_type = schedule_img_type;
        mType = type;
    }

    String cityName;
    List<HealthWarnTownVO.WarnData> warnDatas;
    /**
     * Keeps only the entries whose cityName equals the given one, copying them into a new list;
     * for example, three entries of which two match give a two-cell grid. cityName must be
     * non-null whenever the list has entries, since equals is called on it.
     */
    public CustomDialogUtil(int type, String cityName, List<HealthWarnTownVO.WarnData> warnDatas){
        this.cityName = cityName ;
        this.warnDatas = new ArrayList<>();
        if (warnDatas != null && warnDatas.size() > 0) {
            for (HealthWarnTownVO.WarnData warnData : warnDatas) {
                if (cityName.equals(warnData.cityName)) {
                    this.warnDatas.add(warnData);
                }
            }
        }
        mType = type;
    }



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            mType = savedInstanceState.getInt("type");
            mLevel = savedInstanceState.getInt("level");
            mImageUrl = savedInstanceState.getString("imageUrl");
            mContent = savedInstanceState.getString("content");
            schedule_img_type = savedInstanceState.getInt("scheduleImgType");
            cityName = savedInstanceState.getString("cityName");
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("type", mType);
        outState.putInt("level", mLevel);
        outState.putString("imageUrl", mImageUrl);
        outState.putString("content", mContent);
        outState.putInt("scheduleImgType", schedule_img_type);
        outState.putString("cityName", cityName);
    }

    @Override
    public void onStart() {
        super.onStart();
        // safety check
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            Display display = getActivity().getWindowManager().getDefaultDisplay();

            WindowManager.LayoutParams wmlp = window.getAttributes();
            // INFO_HEALTH_DISEASE_DIALOG takes the full height. Every other type wraps its content.
            if (mType == INFO_HEALTH_DISEASE_DIALOG) {
                wmlp.height = WindowManager.LayoutParams.MATCH_PARENT;
            } else {
                wmlp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            }
            // For example, a 1080-pixel-wide display gives 972 pixels, and the int cast drops any
            // fraction.
            wmlp.width = (int) (display.getWidth() * 0.9); // 設置Dialog的寬度為螢幕寬度的90%。
            dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);   //隱藏鍵盤

            // The edited attributes take effect only once they are written back to the window.
            window.setAttributes(wmlp);
            dialog.getWindow().setGravity(Gravity.CENTER);
            WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();

            dialog.getWindow().setAttributes(layoutParams);

            DisplayMetrics metrics = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);

        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = null;
        // Health warning branch: fills the message, styles the card by level, and wires the speech
        // and close buttons.
        if (mType == DIALOG_TYPE_HEALTH_WARNING) {
            view = inflater.inflate(R.layout.custom_dialog_health_alert, null, false);
            TextView textView = view.findViewById(R.id.alert_msg);
            ImageView imageView = view.findViewById(R.id.alert_level_img);
            ImageView speaker = view.findViewById(R.id.speaker);
            ImageView alertImage = view.findViewById(R.id.alert_img);
            ConstraintLayout bg = view.findViewById(R.id.bg);
            ImageView closeBtn = view.findViewById(R.id.closeBtn);
            TextView levelText = view.findViewById(R.id.alertlvText);
            textView.setText(mContent);




            // Level 0 changes only the background, so the level icon and label stay as the layout
            // defines them; levels 1 to 4 set all three.
            switch (mLevel){
                case HEALTH_ALERT_LEVEL_0:
                    bg.setBackgroundResource(R.drawable.icon_bg_alert_level_0);
                    break;
                case HEALTH_ALERT_LEVEL_1:
                    bg.setBackgroundResource(R.drawable.icon_bg_alert_level_1);
                    imageView.setImageResource(R.drawable.icon_alert_img_level_1);
                    levelText.setText(R.string.warning_status_level_1);
                    break;
                case HEALTH_ALERT_LEVEL_2:
                    bg.setBackgroundResource(R.drawable.icon_bg_alert_level_2);
                    imageView.setImageResource(R.drawable.icon_alert_img_level_2);
                    levelText.setText(R.string.warning_status_level_2);
                    break;
                case HEALTH_ALERT_LEVEL_3:
                    bg.setBackgroundResource(R.drawable.icon_bg_alert_level_3);
                    imageView.setImageResource(R.drawable.icon_alert_img_level_3);
                    levelText.setText(R.string.warning_status_level_3);
                    break;
                case HEALTH_ALERT_LEVEL_4:
                    bg.setBackgroundResource(R.drawable.icon_bg_alert_level_4);
                    imageView.setImageResource(R.drawable.icon_alert_img_level_4);
                    levelText.setText(R.string.warning_status_level_4);
                    break;
            }


            alertImage.setImageResource(mImageId);

            // Starts speech only when nothing is already being spoken and there is text, so
            // repeated taps don't restart or queue the message.
            speaker.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    SynthesisManager ttsManager = SynthesisManager.getInstance(getContext());
                    if (!ttsManager.isSpeaking() && !TextUtils.isEmpty(mContent)) {
                        ttsManager.speak(mContent);
                    }
                }
            });

            // Stops any speech in progress before dismissing, so the alert is not still being read
            // after the dialog closes.
            closeBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    SynthesisManager ttsManager = SynthesisManager.getInstance(getContext());
                    if (ttsManager.isSpeaking()) {
                        ttsManager.stopSpeak();
                    }
                    dismiss();
                }
            });

            // Shows the placeholder while loading and the error drawable on failure, but the
            // failure callback also hides the image view. Returning false in both callbacks lets
            // Glide carry on with its normal handling.
            Glide.with(this)
                    .load(mImageUrl)
                    .placeholder(R.drawable.img_ss_empty)
                    .error(R.drawable.img_ss_empty)
                    .fitCenter()
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            alertImage.setVisibility(View.GONE);
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            return false;
                        }
                    }).into(alertImage);

        } else if (mType == INFO_ATTRACTION_DIALOG || mType == INFO_HEALTH_DIALOG) {
            view = inflater.inflate(R.layout.custom_dialog_info, null ,false);
            ViewPager pager = view.findViewById(R.id.viewpager);

            // The adapter is given the dialog so that a tap on the last page can cancel it.
            InfoDialogAdapter infoAdapter = new InfoDialogAdapter(getContext(), mType, getDialog());
            pager.setAdapter(infoAdapter);

        } else if (mType == INFO_TRAVEL_DIALOG) {
            view = inflater.inflate(R.layout.custom_dialog_travel_info, null ,false);
            view.findViewById(R.id.iconCloseBt).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dismiss();
                }
            });

            ImageView travelIconImg = view.findViewById(R.id.iconTravelImg);
            ImageView iconGoTravelBt = view.findViewById(R.id.iconGoTravelBt);
            iconGoTravelBt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Asks the home stack to open the schedule-creation screen. The FROM_HOME
                    // value is stored before the post, so it is in place when subscribers handle
                    // the event.
                    HomeStackFragment.HomeStackMsgEvent mHomeStackMsgEvent = new HomeStackFragment.HomeStackMsgEvent();
                    mHomeStackMsgEvent.title = "create_home";
                    mHomeStackMsgEvent.msgType = HomeStackFragment.HomeStackMsgEvent.HOME_STACK_ADD_FRAGMENT_SS_SCHEDULE_CREATE;
                    ProfileStorageUtil.getInstance().setSharedPreferencesData("FROM_HOME", "home");
                    EventBus.getDefault().post(mHomeStackMsgEvent);
                    dismiss();
                }
            });
            // Variant 0 shows the 01 image pair; every other value shows the 02 pair.
            if (schedule_img_type == 0) {
                travelIconImg.setImageResource(R.drawable.icon_travel_info_01);
                iconGoTravelBt.setImageResource(R.drawable.icon_travel_info_01_add);
            } else {
                travelIconImg.setImageResource(R.drawable.icon_travel_info_02);
                iconGoTravelBt.setImageResource(R.drawable.icon_travel_info_02_add);
            }
        } else if (mType == HEALTH_WARN_TOWN_STATUS_DIALOG) {
            view = inflater.inflate(R.layout.custom_dialog_health_warn_town_status, null ,false);
            TextView dialogTitle = view.findViewById(R.id.warnTownTitle);
            // The title is the city name followed by a fixed suffix; a null cityName would print
            // as the text "null".
            final String warnDialogTitle = cityName + "各區預警燈號";

            dialogTitle.setText(warnDialogTitle);


            view.findViewById(R.id.iconCloseBt).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dismiss();
                }
            });


            RecyclerView recyclerView = view.findViewById(R.id.warnTownList);
            // Fewer than four towns use two columns, and four or more use four; for example, three
            // towns fill two rows of a two-column grid.
            if (warnDatas.size() < 4) {
                recyclerView.setLayoutManager(new GridLayoutManager(getActivity() ,2));
            } else {
                recyclerView.setLayoutManager(new GridLayoutManager(getActivity() ,4));
            }
            recyclerView.setHasFixedSize(false);

            //Adapter 綁定
            GridAdapter gridAdapter = new GridAdapter();
            recyclerView.setAdapter(gridAdapter);
        } else if (mType == INFO_HEALTH_DISEASE_DIALOG) {
            // Variant 0 uses the scrolling layout; every other variant uses the plain one.
            if (schedule_img_type == 0) {
                view = inflater.inflate(R.layout.custom_dialog_health_disease_scroll_info, container, false);
            } else {
                view = inflater.inflate(R.layout.custom_dialog_health_disease_info, container, false);
            }
            view.findViewById(R.id.closeBtn).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    dismiss();
                }
            });

            ImageView imageView = view.findViewById(R.id.contentImage);
            // 0 shows one fixed image. 1 and all other values show a Celsius or Fahrenheit image,
            // depending on the unit WeatherUtil reports.
            if (schedule_img_type == 0) {
                imageView.setImageResource(R.drawable.content_disease_hd_info);
            } else if (schedule_img_type == 1) {
                boolean isC = WeatherUtil.tempUnitIsC();
                if (isC) {
                    imageView.setImageResource(R.drawable.content_disease_ci_info_c);
                } else {
                    imageView.setImageResource(R.drawable.content_disease_ci_info_f);
                }
            } else {
                boolean isC = WeatherUtil.tempUnitIsC();
                if (isC) {
                    imageView.setImageResource(R.drawable.content_disease_tdiff_info_c);
                } else {
                    imageView.setImageResource(R.drawable.content_disease_tdiff_info_f);
                }
            }
        }
        // The transparent background lets the layout's own drawable shape show. requestFeature
        // must happen before the dialog's content is set, which DialogFragment does after
        // onCreateView returns.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);

        // Null for an unknown type, in which case the dialog has no content view.
        return view;
    }

    private SpannableString setSpannableColor(String content, int mColorId){
        SpannableString mSpan = new SpannableString(content);

        // 上色範圍從mStart最後一個字元之後開始
        char char_start = mStart.charAt(mStart.length()-1);

        int start = content.indexOf(char_start)+1;

        //ForegroundColorSpan這句話是用來改變字體顏色的
        mSpan.setSpan(new ForegroundColorSpan(getResources().getColor(mColorId)),
                start,
                content.indexOf(mEnd),
                0);

        return mSpan;
    }


    public interface OnItemClickListener {
        void OnPositiveClick();
        void OnNeutralClick();
        void OnNegativeClick();
    }

    /**
     * A static pager adapter, so it holds its own reference to the dialog instead of the fragment.
     * Each page is one full image.
     */
    public static class InfoDialogAdapter extends PagerAdapter {
        private LayoutInflater inflater;
        ArrayList<Integer> items;
        int mType;
        private Context mContext;
        private Dialog mDialog;

        Integer[] infoImg01 = {R.drawable.info_attraction_01, R.drawable.info_attraction_02
                , R.drawable.info_attraction_03, R.drawable.info_attraction_04
                , R.drawable.info_attraction_05};

        Integer[] infoImg02 = {R.drawable.info_health_01, R.drawable.info_health_02
                , R.drawable.info_health_03, R.drawable.info_health_04};

        public InfoDialogAdapter(Context context, int dialogType, Dialog dialog) {
            mContext = context;
            mType = dialogType;
            mDialog = dialog;
            // The type picks the page list: the attraction guide has five pages and the health
            // guide four.
            if (mType == INFO_ATTRACTION_DIALOG) {
                items = new ArrayList<>(Arrays.asList(infoImg01));
            } else if (mType == INFO_HEALTH_DIALOG) {
                items = new ArrayList<>(Arrays.asList(infoImg02));
            }
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // The inflater comes from the container's context on every call and is kept in a field
            // only between calls.
            inflater=(LayoutInflater)container.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View view =inflater.inflate(R.layout.custom_dialog_info_item, container, false);

            ImageView img = view.findViewById(R.id.info_img);
            img.setImageResource(items.get(position));

            // Only the last page closes the dialog on tap; for example, the attraction guide
            // closes from position 4. cancel also fires the dialog's cancel listener, unlike
            // dismiss.
            if (position == items.size()-1) {
                img.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (mDialog != null) {
                            mDialog.cancel();
                        }
                    }
                });
            }
            // The page must be added to the container, and the same view is returned as the key
            // that isViewFromObject compares by identity.
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // The cast requires the root of custom_dialog_info_item to be a ConstraintLayout.
            container.removeView((ConstraintLayout)object);
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }
    }

    /**
     * An inner, non-static adapter: it reads the fragment's warnDatas and resources, so it only
     * works while the fragment is attached.
     */
    class GridAdapter extends RecyclerView.Adapter<GridAdapter.Holder> {

        class Holder extends RecyclerView.ViewHolder{
            private TextView textView ;
            private RelativeLayout townBodyLayer;
            public Holder(View itemView)
            {
                super(itemView);
                textView = itemView.findViewById(R.id.townBody);
                townBodyLayer = itemView.findViewById(R.id.townBodyLayer);
            }
        }

        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.custom_dialog_health_warn_grid_item, parent, false);
            return new Holder(contentView);
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, @SuppressLint("RecyclerView") int position) {
            holder.textView.setText(warnDatas.get(position).townName);
            Integer warnStatus = warnDatas.get(position).warnStatus;

            // A null or 0 status uses the plain cell drawable with black text; 1 uses a light fill
            // with black text; 2 to 4 use darker fills with white text. Other values set nothing
            // here.
            if (warnStatus == null || warnStatus == 0) {
                holder.townBodyLayer.setBackground(getResources().getDrawable(R.drawable.corners_bg_select_city_body));
                holder.textView.setTextColor(getResources().getColor(R.color.black));
            } else {
                if (warnStatus == 1) {
                    holder.townBodyLayer.setBackgroundColor(getResources().getColor(R.color.town_warn_status_01));
                    holder.textView.setTextColor(getResources().getColor(R.color.black));
                } else if (warnStatus == 2) {
                    holder.townBodyLayer.setBackgroundColor(getResources().getColor(R.color.town_warn_status_02));
                    holder.textView.setTextColor(getResources().getColor(R.color.white));
                } else if (warnStatus == 3) {
                    holder.townBodyLayer.setBackgroundColor(getResources().getColor(R.color.town_warn_status_03));
                    holder.textView.setTextColor(getResources().getColor(R.color.white));
                } else if (warnStatus == 4) {
                    holder.townBodyLayer.setBackgroundColor(getResources().getColor(R.color.town_warn_status_04));
                    holder.textView.setTextColor(getResources().getColor(R.color.white));
                }
            }
        }

        @Override
        public int getItemCount() {
            // One cell per town kept for the chosen city.
            return warnDatas.size();
        }
    }

    /**
     * Gives positions 0 to 2 a span of 2 and every later position a span of 4. In a four-column
     * grid, items 0 and 1 share the first row, item 2 takes half of the second row, and item 3
     * onward each fill a full row.
     */
    public static class MySizeLookup extends GridLayoutManager.SpanSizeLookup {
        @Override
        public int getSpanSize(int position) {
            if(position>=0 && position<=2)
                return 2;
            return 4;
        }
    }
}
