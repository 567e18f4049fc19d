/*
 * Shows, in a dialog, the towns of one city that fall under one alert, grouped into four grids by
 * each town's affectedArea value. The five-argument constructor sorts the towns into type1 to
 * type4. It also copies type, title, cityName and the four lists into the fragment arguments as
 * Gson JSON. When the system re-creates the dialog through the empty constructor, onCreate reads
 * that state back from the arguments. onStart sizes and centres the window. onCreateView fills the
 * header, gives each non-empty group an AlertsMsgAdapter, hides the empty groups, and makes
 * closeBtn dismiss the dialog.
 */
package gov.cynenex.trfinapp.activity.service.home.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import gov.cynenex.trfinapp.R;
import gov.cynenex.trfinapp.activity.service.home.adapter.AlertsMsgAdapter;
import gov.cynenex.trfinapp.activity.service.home.vo.NotificationOverviewVO;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class AlertMsgDialog extends DialogFragment {
    /**
     * Alert kind handed unchanged to every AlertsMsgAdapter; the grouping into the four lists does
     * not look at it.
     */
    private String type;
    private String title;
    private String cityName;
    private Drawable icon;
    /**
     * Full town list from the constructor; only the sorting loop reads it, and it is not written
     * to the arguments, so it stays null after a re-creation.
     */
    private List<NotificationOverviewVO.Town> info;
    /**
     * Towns whose affectedArea is "平地"; type2, type3 and type4 hold "山區", "恆春半島" and "基隆北海岸" in
     * that order, matching the four grids and their heading views. type1 is null only in a freshly
     * re-created dialog before onCreate, which onCreate uses as its signal.
     */
    private List<NotificationOverviewVO.Town> type1;
    private List<NotificationOverviewVO.Town> type2;
    private List<NotificationOverviewVO.Town> type3;
    private List<NotificationOverviewVO.Town> type4;

    /**
     * Used by the system when it re-creates the dialog; onCreate then reads the state back from
     * the arguments.
     */
    public AlertMsgDialog() {
    }

    /**
     * info must not be null, because the loop iterates it directly. Each town lands in at most one
     * list: the first matching affectedArea wins, and a town with any other value, or a null one,
     * goes in no list and is not shown. Example: four towns with areas 平地, 山區, 平地 and some other
     * value give type1 two towns, type2 one, and drop the fourth.
     */
    public AlertMsgDialog(String type, String title, Drawable icon, String cityName, List<NotificationOverviewVO.Town> info) {
        this.type = type;
        this.title = title;
        this.icon = icon;
        this.cityName = cityName;
        this.info = info;

        this.type1 = new ArrayList<>();
        this.type2 = new ArrayList<>();
        this.type3 = new ArrayList<>();
        this.type4 = new ArrayList<>();
        for (NotificationOverviewVO.Town town : info) {
            if ("平地".equals(town.affectedArea))
                this.type1.add(town);
            else if ("山區".equals(town.affectedArea))
                this.type2.add(town);
            else if ("恆春半島".equals(town.affectedArea))
                this.type3.add(town);
            else if ("基隆北海岸".equals(town.affectedArea))
                this.type4.add(town);
        }

        // What onCreateView shows is also kept in the arguments, so a re-created dialog shows the
        // same. The icon is a Drawable, which a Bundle cannot hold, so a re-created dialog has none.
        Gson gson = new Gson();
        Bundle args = new Bundle();
        args.putString("type", type);
        args.putString("title", title);
        args.putString("cityName", cityName);
        args.putString("type1", gson.toJson(type1));
        args.putString("type2", gson.toJson(type2));
        args.putString("type3", gson.toJson(type3));
        args.putString("type4", gson.toJson(type4));
        setArguments(args);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only the five-argument constructor sets type1, so null here means the fragment was
        // rebuilt and every value must come back from the JSON that the constructor always writes
        // under these keys.
        if (type1 == null) { // re-created by the system through the no-argument constructor
            Bundle args = requireArguments();
            Gson gson = new Gson();
            // The TypeToken keeps the generic element type, so Gson rebuilds Town objects rather
            // than generic maps.
            Type towns = new TypeToken<List<NotificationOverviewVO.Town>>() {}.getType();
            type = args.getString("type");
            title = args.getString("title");
            cityName = args.getString("cityName");
            type1 = gson.fromJson(args.getString("type1"), towns);
            type2 = gson.fromJson(args.getString("type2"), towns);
            type3 = gson.fromJson(args.getString("type3"), towns);
            type4 = gson.fromJson(args.getString("type4"), towns);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // getDialog() is null when the fragment is not shown as a dialog, and the check then
        // leaves the window alone.
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            Display display = getActivity().getWindowManager().getDefaultDisplay();
            WindowManager.LayoutParams params = window.getAttributes();
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            // Width is 80% of the display width, truncated to an int: a 1080-pixel-wide display
            // gives 864 pixels, while the height follows the content.
            params.width = (int) (display.getWidth() * 0.8);
            // Keeps the soft keyboard hidden when the window first appears.
            dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
            window.setAttributes(params);

            dialog.getWindow().setGravity(Gravity.CENTER);
            WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
            dialog.getWindow().setAttributes(lp);

            DisplayMetrics metrics = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with no parent, so the width the window ends up with comes from the attributes
        // set in onStart.
        View view = inflater.inflate(R.layout.custom_dialog_msg_alert_info, null, false);

        TextView tv_title = view.findViewById(R.id.title);
        TextView tv_city = view.findViewById(R.id.city);
        ImageView iv_icon = view.findViewById(R.id.icon);
        View closeBtn = view.findViewById(R.id.closeBtn);

        View iconCity1 = view.findViewById(R.id.icon_city_type_1);
        View iconCity2 = view.findViewById(R.id.icon_city_type_2);
        View iconCity3 = view.findViewById(R.id.icon_city_type_3);
        View iconCity4 = view.findViewById(R.id.icon_city_type_4);

        View textCity1 = view.findViewById(R.id.text_city_type_1);
        View textCity2 = view.findViewById(R.id.text_city_type_2);
        View textCity3 = view.findViewById(R.id.text_city_type_3);
        View textCity4 = view.findViewById(R.id.text_city_type_4);

        RecyclerView recyclerView1 = view.findViewById(R.id.type1RecyclerView);
        RecyclerView recyclerView2 = view.findViewById(R.id.type2RecyclerView);
        RecyclerView recyclerView3 = view.findViewById(R.id.type3RecyclerView);
        RecyclerView recyclerView4 = view.findViewById(R.id.type4RecyclerView);

        // Each group lays its towns out four to a row.
        recyclerView1.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        recyclerView2.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        recyclerView3.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        recyclerView4.setLayoutManager(new GridLayoutManager(getActivity(), 4));

        tv_title.setText(title);
        tv_city.setText(cityName);
        // After a re-creation icon is null, so this clears the image instead of showing one.
        iv_icon.setImageDrawable(icon);
        // HomeMsgAlertFragment makes the dialog non-cancelable, so this button is then the way to
        // close it.
        closeBtn.setOnClickListener(v -> dismiss());

        // 呈現不同的類別
        if(!type1.isEmpty()) {
            // A non-empty group gets an adapter built from the alert type and its towns. An empty
            // group has its grid, icon and label hidden so that no blank heading remains. Groups
            // two to four follow the same rule.
            recyclerView1.setAdapter(new AlertsMsgAdapter(type, type1));
        } else {
            recyclerView1.setVisibility(View.GONE);
            iconCity1.setVisibility(View.GONE);
            textCity1.setVisibility(View.GONE);
        }

        if(!type2.isEmpty()) {
            recyclerView2.setAdapter(new AlertsMsgAdapter(type, type2));
        } else {
            recyclerView2.setVisibility(View.GONE);
            iconCity2.setVisibility(View.GONE);
            textCity2.setVisibility(View.GONE);
        }

        if(!type3.isEmpty()) {
            recyclerView3.setAdapter(new AlertsMsgAdapter(type, type3));
        } else {
            recyclerView3.setVisibility(View.GONE);
            iconCity3.setVisibility(View.GONE);
            textCity3.setVisibility(View.GONE);
        }

        if(!type4.isEmpty()) {
            recyclerView4.setAdapter(new AlertsMsgAdapter(type, type4));
        } else {
            recyclerView4.setVisibility(View.GONE);
            iconCity4.setVisibility(View.GONE);
            textCity4.setVisibility(View.GONE);
        }

        // Removes the default dialog background drawn behind the inflated layout.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Window.requestFeature must run before the dialog's content view is set, which
        // DialogFragment does only after onCreateView returns.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);

        return view;
    }
}
