/*
 * Shows one card per species in HomeUtil.fishIdNamePic for the location given by the "locationId"
 * extra. The user can mark species as focused, and for focused ones step seven integer thresholds
 * up or down. onCreate loads the focused ids and notification ids as JSON lists from the
 * SharedPreferences keys locationId-spec and locationId-noti. It then builds MyAdapter, whose
 * constructor loads each species' thresholds through WeatherUtil.getTempAlertValue. Switch toggles
 * and button presses change focusList, notificationList and the adapter's per-species arrays in
 * memory only, and set isChange. Nothing is written until saveSetting, reached from back(), stores
 * both lists and one comma-joined setting string per focused species.
 */
package gov.cynenex.trfinapplication.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import gov.cynenex.trfinapplication.HomeUtil;
import gov.cynenex.trfinapplication.R;
import gov.cynenex.trfinapplication.util.WeatherUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class SpeciesSettingDetailActivity extends AppCompatActivity {
    RecyclerView recyclerView;
    MyAdapter myAdapter;
    /**
     * One expanded/collapsed flag per row, indexed like HomeUtil.fishIdNamePic. It is kept outside
     * the ViewHolder so a recycled holder shows the right panel state for the row it is rebound
     * to. It stays null when the activity starts without extras.
     */
    boolean[] openSettingStatus;
    SharedPreferences prefs;
    /**
     * Prefix for every preference key this screen reads and writes; saveSetting writes nothing
     * while it is empty.
     */
    String locationId = "";
    /**
     * Ids from column 0 of fishIdNamePic for the species switched on. It decides each card's
     * switch state and which species get a setting key on save.
     */
    List<String> focusList;
    /**
     * Ids of species with notifications on for this location. The switch adds or removes an id
     * here together with focusList, and the list is saved under the -noti key.
     */
    List<String> notificationList;
    /**
     * Set by any switch toggle or accepted threshold step; back() reads it to decide whether to
     * ask before closing.
     */
    private boolean isChange = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_species_setting_detail);

        findViewById(R.id.backBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                back();
            }
        });
        recyclerView = findViewById(R.id.recycleView);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);

        // The same preferences file is read by MyAdapter's constructor and written by saveSetting.
        prefs = getSharedPreferences(HomeUtil.appName, Context.MODE_PRIVATE);

        focusList = new ArrayList<>();
        //get data
        if (getIntent().getExtras() != null) {
            locationId = getIntent().getExtras().getString("locationId");

            Gson gson = new Gson();
            //focus fishList
            focusList = gson.fromJson(prefs.getString(locationId + "-spec", ""), new TypeToken<ArrayList<String>>() {}.getType());
            if (focusList == null) {
                focusList = new ArrayList<>();
            }
            //open notification list
            notificationList = gson.fromJson(prefs.getString(locationId + "-noti", ""), new TypeToken<ArrayList<String>>() {}.getType());
            if (notificationList == null) {
                notificationList = new ArrayList<>();
            }

            // MyAdapter's constructor reads thresholds using locationId, so it must be built after
            // locationId is read above.
            openSettingStatus = new boolean[HomeUtil.fishIdNamePic.length];
            myAdapter = new MyAdapter();
            recyclerView.setAdapter(myAdapter);
        }
    }

    /**
     * Called by the on-screen back button and by onBackPressed. With unsaved edits it asks whether
     * to save. Yes runs saveSetting, which finishes only when locationId is non-empty. No finishes
     * and drops the in-memory edits. Without edits it finishes at once and sets no result.
     */
    public void back() {
        if (isChange) {
            new AlertDialog.Builder(this).setTitle("提示").setMessage("是否儲存？")
                    .setPositiveButton("是", (dialog, which) -> saveSetting())
                    .setNegativeButton("否", (dialog, which) -> finish())
                    .show();
        } else {
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // Routes the system back key through the same save prompt as the on-screen button.
        back();
    }

    /**
     * Writes both id lists as JSON arrays. Then, for each focused id, it finds that id's row index
     * and stores the row's seven values under locationId-id-setting; for example, location A and
     * id X give the key A-X-setting. Species not in focusList get no write, so any value already
     * stored for them is left as it was. When locationId is empty it writes nothing and does not
     * finish.
     */
    public void saveSetting() {
        if (!locationId.isEmpty()) {
            Gson gson = new Gson();
            String focusStr = gson.toJson(focusList);
            String notificationStr = gson.toJson(notificationList);
            prefs.edit()
                    .putString(locationId + "-spec", focusStr)
                    .putString(locationId + "-noti", notificationStr).apply();
            if (myAdapter != null) {
                for (String focus : focusList) {
                    // Finds the row whose column 0 equals the focused id, because the adapter
                    // arrays are indexed by row, not by id.
                    for (int i = 0; i < HomeUtil.fishIdNamePic.length; i++) {
                        if (focus.equals(HomeUtil.fishIdNamePic[i][0])) {
                            String settingValue = myAdapter.getSettingValue(i);
                            prefs.edit()
                                    .putString(locationId + "-" + HomeUtil.fishIdNamePic[i][0] + "-setting", settingValue)
                                    .apply();

                            // Row found, so the remaining species need not be checked for this id.
                            break;
                        }
                    }
                }
            }

            // The caller receives isChange=true only through this path; closing from back()
            // without saving sets no result.
            Intent intent = new Intent();
            intent.putExtra("isChange", true);
            setResult(Activity.RESULT_OK, intent);
            finish();
        }
    }

    /**
     * Holds an in-memory copy of every species' seven thresholds in parallel arrays indexed by row
     * position. It binds one card per species, and the card's buttons edit those arrays.
     * saveSetting reads them back through getSettingValue.
     */
    public class MyAdapter extends RecyclerView.Adapter<MyAdapter.ViewHolder> {
//TODO SPEC ITEM
        private int[] minTempWarning = new int[HomeUtil.fishIdNamePic.length];
        private int[] maxTempWarning = new int[HomeUtil.fishIdNamePic.length];
        private int[] minTempAlert = new int[HomeUtil.fishIdNamePic.length];
        private int[] maxTempAlert = new int[HomeUtil.fishIdNamePic.length];
        private int[] rainPerHour = new int[HomeUtil.fishIdNamePic.length];
        private int[] rainSixHour = new int[HomeUtil.fishIdNamePic.length];
        private int[] pressure = new int[HomeUtil.fishIdNamePic.length];

        /**
         * Fills all seven arrays for every species from WeatherUtil.getTempAlertValue, taking
         * result indices 0 to 6 in the same order that getSettingValue joins them. Keep the two
         * orders aligned when adding or moving a value.
         */
        public MyAdapter() {
            //get setting value form shared
            for (int i = 0; i < HomeUtil.fishIdNamePic.length; i++) {
                int[] tempAlertValue = WeatherUtil.getTempAlertValue(prefs, locationId, HomeUtil.fishIdNamePic[i][0]);
                minTempWarning[i] = tempAlertValue[0];
                maxTempWarning[i] = tempAlertValue[1];
                minTempAlert[i] = tempAlertValue[2];
                maxTempAlert[i] = tempAlertValue[3];
                rainPerHour[i] = tempAlertValue[4];
                rainSixHour[i] = tempAlertValue[5];
                pressure[i] = tempAlertValue[6];
            }
        }

        @NonNull
        @Override
        public MyAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // attachToRoot is false because RecyclerView adds the row to the parent itself.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_fish_cardview, parent, false);
            return new MyAdapter.ViewHolder(view);
        }


        @SuppressLint("SetTextI18n")
        @Override
        public void onBindViewHolder(final MyAdapter.ViewHolder holder, int pos) {
            // The position is read once and captured as final. Every listener below indexes the
            // arrays and flags with it, which is why each bind installs fresh listeners for the
            // holder's current row.
            final int position = holder.getAdapterPosition();

            holder.fishNameTV.setText(HomeUtil.fishIdNamePic[position][1]);
            // Column 2 holds a drawable resource name, resolved by name at bind time; column 1 is
            // the displayed name.
            int resId = getResources().getIdentifier(HomeUtil.fishIdNamePic[position][2], "drawable", getPackageName());
            holder.fishPicIV.setImageResource(resId);

            // Detach the previous listener first. Otherwise setChecked on a recycled holder would
            // fire the old row's listener, adding or removing ids and setting isChange during a
            // plain rebind.
            holder.fishStatusSwitch.setOnCheckedChangeListener(null);
            if (focusList.contains(HomeUtil.fishIdNamePic[position][0])) {
                holder.fishStatusSwitch.setChecked(true);
                // Focused rows use #8b93c8 and hide the overlay view. Unfocused rows use #a0a0a0
                // and show it. The switch listener below applies the same pairs when toggled.
                holder.fishNameTV.setBackgroundColor(Color.parseColor("#8b93c8"));
                holder.settingBottomLayout.setBackgroundColor(Color.parseColor("#8b93c8"));
                holder.fishTransparentView.setVisibility(View.GONE);
            } else {
                holder.fishStatusSwitch.setChecked(false);
                holder.fishNameTV.setBackgroundColor(Color.parseColor("#a0a0a0"));
                holder.settingBottomLayout.setBackgroundColor(Color.parseColor("#a0a0a0"));
                holder.fishTransparentView.setVisibility(View.VISIBLE);
                // An unfocused row is always shown collapsed. Its flag is cleared so the row stays
                // collapsed if switched back on.
                openSettingStatus[position] = false;
                holder.openStatusIV.setImageResource(R.drawable.icon_down);
            }

            // Switching on adds the id to both lists. Switching off collapses the panel and
            // removes the first matching id from each list. Either way the screen counts as
            // changed.
            holder.fishStatusSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                    if (isChecked) {
                        holder.fishNameTV.setBackgroundColor(Color.parseColor("#8b93c8"));
                        holder.settingBottomLayout.setBackgroundColor(Color.parseColor("#8b93c8"));
                        holder.fishTransparentView.setVisibility(View.GONE);
                        focusList.add(HomeUtil.fishIdNamePic[position][0]);
                        notificationList.add(HomeUtil.fishIdNamePic[position][0]);
                    } else {
                        holder.fishNameTV.setBackgroundColor(Color.parseColor("#a0a0a0"));
                        holder.settingBottomLayout.setBackgroundColor(Color.parseColor("#a0a0a0"));
                        openSettingStatus[position] = false;
                        holder.openStatusIV.setImageResource(R.drawable.icon_down);
                        holder.settingLayout.setVisibility(View.GONE);
                        holder.fishTransparentView.setVisibility(View.VISIBLE);
                        focusList.remove(HomeUtil.fishIdNamePic[position][0]);
                        notificationList.remove(HomeUtil.fishIdNamePic[position][0]);
                    }
                    isChange = true;
                }
            });
            // Restores the panel state stored for this position, since the holder may last have
            // shown a different row.
            if (openSettingStatus[position]) {
                holder.settingLayout.setVisibility(View.VISIBLE);
                // The panel's rows asked for layout while it was hidden, the window dropped that
                // request, and its ConstraintLayout only takes in children that ask for layout, so
                // it stays 0 px high. Asking again from inside the panel lets it measure them.
                holder.minTempWarningTV.requestLayout();
                holder.openStatusIV.setImageResource(R.drawable.icon_up);
            } else {
                holder.settingLayout.setVisibility(View.GONE);
                holder.openStatusIV.setImageResource(R.drawable.icon_down);
            }

            // Tapping the bottom bar toggles the panel only while the switch is on, so an
            // unfocused species cannot be expanded.
            holder.settingBottomLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (holder.fishStatusSwitch.isChecked()) {
                        openSettingStatus[position] = !openSettingStatus[position];
                        if (openSettingStatus[position]) {
                            holder.settingLayout.setVisibility(View.VISIBLE);
                            holder.minTempWarningTV.requestLayout();
                            holder.openStatusIV.setImageResource(R.drawable.icon_up);
                        } else {
                            holder.settingLayout.setVisibility(View.GONE);
                            holder.openStatusIV.setImageResource(R.drawable.icon_down);
                        }
                    }
                }
            });

//TODO SPEC PRESET VALUE
            holder.minTempWarningTV.setText(String.format(Locale.TAIWAN, "%d", minTempWarning[position]));
            holder.maxTempWarningTV.setText(String.format(Locale.TAIWAN, "%d", maxTempWarning[position]));
            holder.minTempAlertTV.setText(String.format(Locale.TAIWAN, "%d", minTempAlert[position]));
            holder.maxTempAlertTV.setText(String.format(Locale.TAIWAN, "%d", maxTempAlert[position]));
            holder.rainPerHourTV.setText(String.format(Locale.TAIWAN, "%d", rainPerHour[position]));
            holder.rainSixHourTV.setText(String.format(Locale.TAIWAN, "%d", rainSixHour[position]));
            holder.pressureTV.setText(String.format(Locale.TAIWAN, "%d", pressure[position]));

            // Each Less/Plus pair below changes one threshold only when its guard passes, then
            // updates the text and sets isChange; a blocked press does nothing. The low warning
            // decreases only while it is above 10 and at least 2 above the low alert. For example,
            // warning 12 with alert 10 drops to 11, then stops because 11 is not above 11. So from
            // an in-range start it stays at least 10 and at least 1 above the alert.
            holder.minTempWarningLessBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (minTempWarning[position] > 10 && minTempWarning[position] > minTempAlert[position] + 1) {
                        minTempWarning[position] = minTempWarning[position] - 1;
                        holder.minTempWarningTV.setText(String.format(Locale.TAIWAN, "%d", minTempWarning[position]));
                        isChange = true;
                    }
                }
            });
            holder.minTempWarningPlusBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Upper bound is 17. The alert is not checked because raising the warning only
                    // widens the gap to it.
                    if (minTempWarning[position] < 17) {
                        minTempWarning[position] = minTempWarning[position] + 1;
                        holder.minTempWarningTV.setText(String.format(Locale.TAIWAN, "%d", minTempWarning[position]));
                        isChange = true;
                    }
                }
            });
            holder.maxTempWarningLessBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Lower bound is 33. Lowering the high warning only widens its gap to the high
                    // alert, so no alert check is needed.
                    if (maxTempWarning[position] > 33) {
                        maxTempWarning[position] = maxTempWarning[position] - 1;
                        holder.maxTempWarningTV.setText(String.format(Locale.TAIWAN, "%d", maxTempWarning[position]));
                        isChange = true;
                    }
                }
            });
            holder.maxTempWarningPlusBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Capped at 36 and at one below the high alert. For example, alert 37 stops
                    // the warning at 36, and alert 35 stops it at 34.
                    if (maxTempWarning[position] < 36 && maxTempWarning[position] < maxTempAlert[position] - 1) {
                        maxTempWarning[position] = maxTempWarning[position] + 1;
                        holder.maxTempWarningTV.setText(String.format(Locale.TAIWAN, "%d", maxTempWarning[position]));
                        isChange = true;
                    }
                }
            });
            holder.minTempAlertLessBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Lower bound is 8. Lowering the alert only widens its gap to the low warning.
                    if (minTempAlert[position] > 8) {
                        minTempAlert[position] = minTempAlert[position] - 1;
                        holder.minTempAlertTV.setText(String.format(Locale.TAIWAN, "%d", minTempAlert[position]));
                        isChange = true;
                    }
                }
            });
            holder.minTempAlertPlusBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Capped at 15 and kept at least 1 below the low warning, mirroring the
                    // warning's own decrement guard. For example, warning 13 stops the alert at
                    // 12.
                    if (minTempAlert[position] < 15 && minTempWarning[position] > minTempAlert[position] + 1) {
                        minTempAlert[position] = minTempAlert[position] + 1;
                        holder.minTempAlertTV.setText(String.format(Locale.TAIWAN, "%d", minTempAlert[position]));
                        isChange = true;
                    }
                }
            });
            holder.maxTempAlertLessBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Floor is 35, and the alert is kept at least 1 above the high warning. For
                    // example, warning 34 lets it drop to 35, while warning 35 stops it at 36.
                    if (maxTempAlert[position] > 35 && maxTempWarning[position] < maxTempAlert[position] - 1) {
                        maxTempAlert[position] = maxTempAlert[position] - 1;
                        holder.maxTempAlertTV.setText(String.format(Locale.TAIWAN, "%d", maxTempAlert[position]));
                        isChange = true;
                    }
                }
            });
            holder.maxTempAlertPlusBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Cap is 38. Raising the high alert only widens its gap to the warning.
                    if (maxTempAlert[position] < 38) {
                        maxTempAlert[position] = maxTempAlert[position] + 1;
                        holder.maxTempAlertTV.setText(String.format(Locale.TAIWAN, "%d", maxTempAlert[position]));
                        isChange = true;
                    }
                }
            });
            holder.rainPerHourLessBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Steps by 5 and checks the bound before stepping. From a multiple of 5 the
                    // value stays within 20 to 100; for example, 25 drops to 20 and then stops. A
                    // stored value such as 22 would still step down to 17.
                    if (rainPerHour[position] > 20) {
                        rainPerHour[position] = rainPerHour[position] - 5;
                        holder.rainPerHourTV.setText(String.format(Locale.TAIWAN, "%d", rainPerHour[position]));
                        isChange = true;
                    }
                }
            });
            holder.rainPerHourPlusBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (rainPerHour[position] < 100) {
                        rainPerHour[position] = rainPerHour[position] + 5;
                        holder.rainPerHourTV.setText(String.format(Locale.TAIWAN, "%d", rainPerHour[position]));
                        isChange = true;
                    }
                }
            });
            holder.rainSixHourLessBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Same 5-step pattern as the hourly value, with the range 40 to 100 for
                    // multiples of 5.
                    if (rainSixHour[position] > 40) {
                        rainSixHour[position] = rainSixHour[position] - 5;
                        holder.rainSixHourTV.setText(String.format(Locale.TAIWAN, "%d", rainSixHour[position]));
                        isChange = true;
                    }
                }
            });
            holder.rainSixHourPlusBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (rainSixHour[position] < 100) {
                        rainSixHour[position] = rainSixHour[position] + 5;
                        holder.rainSixHourTV.setText(String.format(Locale.TAIWAN, "%d", rainSixHour[position]));
                        isChange = true;
                    }
                }
            });
            holder.pressureLessBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Steps by 1 within 10 to 30 when starting inside that range.
                    if (pressure[position] > 10) {
                        pressure[position] = pressure[position] - 1;
                        holder.pressureTV.setText(String.format(Locale.TAIWAN, "%d", pressure[position]));
                        isChange = true;
                    }
                }
            });
            holder.pressurePlusBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (pressure[position] < 30) {
                        pressure[position] = pressure[position] + 1;
                        holder.pressureTV.setText(String.format(Locale.TAIWAN, "%d", pressure[position]));
                        isChange = true;
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            // One row per species entry; the threshold arrays and openSettingStatus are sized from
            // the same length, so positions line up.
            return HomeUtil.fishIdNamePic.length;
        }

        /**
         * Joins the row's seven values with commas in the constructor's index order; for example,
         * 15,35,12,37,40,80,20. saveSetting stores this string unchanged.
         */
        public String getSettingValue(int position) {
            //TODO SPEC ORDER
            return minTempWarning[position] + ","
                    + maxTempWarning[position] + ","
                    + minTempAlert[position] + ","
                    + maxTempAlert[position] + ","
                    + rainPerHour[position] + ","
                    + rainSixHour[position] + ","
                    + pressure[position];
        }

        /**
         * Caches the card's child views, looked up once per inflated layout_fish_cardview, so each
         * bind only sets text, images, visibility and listeners.
         */
        public class ViewHolder extends RecyclerView.ViewHolder {
            TextView fishNameTV;
            ImageView fishPicIV;
            Switch fishStatusSwitch;
            ImageView openStatusIV;
            View fishTransparentView;
            View settingLayout;
            View settingBottomLayout;
//TODO SPEC ITEM
            View minTempWarningLessBtn, minTempWarningPlusBtn, maxTempWarningLessBtn, maxTempWarningPlusBtn,
                    minTempAlertLessBtn, minTempAlertPlusBtn, maxTempAlertLessBtn, maxTempAlertPlusBtn,
                    rainPerHourLessBtn, rainPerHourPlusBtn, rainSixHourLessBtn, rainSixHourPlusBtn,
                    pressureLessBtn, pressurePlusBtn;
            TextView minTempWarningTV, maxTempWarningTV, minTempAlertTV, maxTempAlertTV,
            rainPerHourTV, rainSixHourTV, pressureTV;

            public ViewHolder(@NonNull View itemView) {
                super(itemView);
                fishNameTV = itemView.findViewById(R.id.fishNameTV);
                fishPicIV = itemView.findViewById(R.id.fishPicIV);
                fishStatusSwitch = itemView.findViewById(R.id.fishStatusSwitch);
                fishTransparentView = itemView.findViewById(R.id.fishTransparentView);
                settingLayout = itemView.findViewById(R.id.settingLayout);
                settingBottomLayout = itemView.findViewById(R.id.settingBottomLayout);
                openStatusIV = itemView.findViewById(R.id.openStatusIV);

                minTempWarningLessBtn = itemView.findViewById(R.id.minTempWarningLessBtn);
                minTempWarningPlusBtn = itemView.findViewById(R.id.minTempWarningPlusBtn);
                minTempWarningTV = itemView.findViewById(R.id.minTempWarningTV);
                maxTempWarningLessBtn = itemView.findViewById(R.id.maxTempWarningLessBtn);
                maxTempWarningPlusBtn = itemView.findViewById(R.id.maxTempWarningPlusBtn);
                maxTempWarningTV = itemView.findViewById(R.id.maxTempWarningTV);

                minTempAlertLessBtn = itemView.findViewById(R.id.minTempAlertLessBtn);
                minTempAlertPlusBtn = itemView.findViewById(R.id.minTempAlertPlusBtn);
                minTempAlertTV = itemView.findViewById(R.id.minTempAlertTV);
                maxTempAlertLessBtn = itemView.findViewById(R.id.maxTempAlertLessBtn);
                maxTempAlertPlusBtn = itemView.findViewById(R.id.maxTempAlertPlusBtn);
                maxTempAlertTV = itemView.findViewById(R.id.maxTempAlertTV);

                rainPerHourLessBtn = itemView.findViewById(R.id.RainPerHourLessBtn);
                rainPerHourPlusBtn = itemView.findViewById(R.id.RainPerHourPlusBtn);
                rainPerHourTV = itemView.findViewById(R.id.RainPerHourTV);
                rainSixHourLessBtn = itemView.findViewById(R.id.RainSixHourLessBtn);
                rainSixHourPlusBtn = itemView.findViewById(R.id.RainSixHourPlusBtn);
                rainSixHourTV = itemView.findViewById(R.id.RainSixHourTV);

                pressureLessBtn = itemView.findViewById(R.id.pressureLessBtn);
                pressurePlusBtn = itemView.findViewById(R.id.pressurePlusBtn);
                pressureTV = itemView.findViewById(R.id.pressureTV);
            }
        }
    }
}
