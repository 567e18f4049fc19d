/*
 * Shows an emergency page that lists up to three hospitals nearest the device's current position,
 * one per pager page. From that page the user can dial the shown hospital or open directions to
 * it, and text typed in the input box is forwarded as a search event. onViewCreated reads the
 * disease and origin tag from the arguments and loads the list through updateHospital. It then
 * wires every button to mHospitalList and the current page of sosPager, so list index and pager
 * position must stay in step. The relocate button reloads both the position and the list, then
 * returns to the first page.
 */
package gov.cynenex.trfinapp.activity.service.topic.fragment.health_weather;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.location.Location;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayoutMediator;
import com.draranix.base.ui.ListAdapters;
import com.draranix.base.util.DialogUtil;
import com.draranix.base.util.InputUtil;
import com.draranix.base.util.LogUtil;

import gov.cynenex.trfinapp.R;
import gov.cynenex.trfinapp.StartApplication;
import gov.cynenex.trfinapp.activity.MainActivity;
import gov.cynenex.trfinapp.activity.service.guide.GuideInfoAdapter;
import gov.cynenex.trfinapp.activity.service.topic.fragment.TopicStackFragment;
import gov.cynenex.trfinapp.databinding.AdapterSosBinding;
import gov.cynenex.trfinapp.databinding.FragmentSosBinding;
import gov.cynenex.trfinapp.room.AppDatabase;
import gov.cynenex.trfinapp.room.hospital.Hospital;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SosFragment extends Fragment {

    /**
     * Set in onCreateView and read by every listener registered in onViewCreated.
     */
    private FragmentSosBinding mBd;
    /**
     * Nearest hospitals in ascending distance, replaced by each updateHospital call; pager page i
     * shows element i, which is the entry that dialing and navigation read.
     */
    private List<Hospital> mHospitalList;
    /**
     * Position captured at the last updateHospital call; it is both the sort origin and the route
     * start, so relocating refreshes the two together.
     */
    private Location mNowLocation;
    /**
     * Empty when no arguments are given, which selects the single-image layout below.
     */
    private String disease = "";


    /**
     * Inflates without a parent and returns the root so the fragment system attaches it.
     */
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBd = FragmentSosBinding.inflate(inflater);
        return mBd.getRoot();
    }


    @SuppressLint("SetTextI18n")
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // The cast requires the host to be MainActivity; any other host throws ClassCastException.
        MainActivity act = (MainActivity) requireActivity();

        // arguments
        Bundle args = getArguments();

        // Defaults to an empty tag and is final so the search lambda can still read it after this
        // method returns.
        final String bundle_from = args != null ? args.getString(TopicStackFragment.BaseStackMsgEvent.BUNDLE_FROM, "") : "";
        if(args != null) {
            disease = args.getString(TopicStackFragment.BaseStackMsgEvent.BUNDLE_CONTENT,"");
        }

        // Must run before the adapter gets its items, since setItemList below is handed the list
        // loaded here.
        updateHospital();

        // 虛擬狀態列高度調整
        ViewGroup.LayoutParams layoutParams = mBd.dummyStatusBar.getLayoutParams();
        layoutParams.height = StartApplication.statusBarHeight;
        mBd.dummyStatusBar.setLayoutParams(layoutParams);

        mBd.titleVw.title.setVisibility(View.GONE);

        // Pager positions start at 0 but the counter is one based, so page 0 shows "1"; the page
        // callback keeps it current afterwards.
        mBd.sosTextNum.setText("1");

        // Only this one fixed disease value swaps the single image for a two-image pager with
        // arrows; any other value, including empty, takes the else branch.
        if ( disease.equals("\u51b7\u50b7\u5bb3") ){
            mBd.textSos.setText(R.string.text_sos_ci);
            mBd.imgSos.setVisibility(View.GONE);
            mBd.sosImgPager.setVisibility(View.VISIBLE);
            mBd.imgPagerNextBtn.setVisibility(View.VISIBLE);
            mBd.imgPagerPreviousBtn.setVisibility(View.VISIBLE);
            Integer[] list = {R.drawable.img_sos_ci_1, R.drawable.img_sos_ci_2};
            LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            GuideInfoAdapter infoAdapter = new GuideInfoAdapter(Arrays.asList(list));
            mBd.sosImgPager.setAdapter(infoAdapter);
            mBd.imgPagerNextBtn.setOnClickListener(v -> {
                // Next stops at the last image: with two images the last index is 1, so a click on
                // page 1 does nothing.
                if(mBd.sosImgPager.getCurrentItem() < list.length - 1) {
                    mBd.sosImgPager.setCurrentItem(mBd.sosImgPager.getCurrentItem() + 1);
                }
            });
            mBd.imgPagerPreviousBtn.setOnClickListener(v -> {
                // Previous stops at index 0.
                if(mBd.sosImgPager.getCurrentItem() > 0) {
                    mBd.sosImgPager.setCurrentItem(mBd.sosImgPager.getCurrentItem() - 1);
                }
            });

        }else{
            mBd.textSos.setText(R.string.text_sos);
            mBd.imgSos.setVisibility(View.VISIBLE);
            mBd.sosImgPager.setVisibility(View.GONE);
            mBd.imgPagerNextBtn.setVisibility(View.GONE);
            mBd.imgPagerPreviousBtn.setVisibility(View.GONE);
        }

        mBd.titleVw.leftVw.setOnClickListener(v -> {
            LogUtil.i("backLog", "in onBackPressed >> " + this.getClass().getName());
            act.onBackPressed();
        });

        mBd.btnSos.setOnClickListener(v -> {
            // Dials only when the list is non-empty; ACTION_DIAL opens the dialer with the number
            // filled in and does not place the call. Example: on page 2 the number of element 1 is
            // used.
            if(mHospitalList.size() > 0){
                startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + mHospitalList.get(mBd.sosPager.getCurrentItem()).num)));
            }
        });

        // Built with no click listener, so a tap on a hospital page does nothing on its own.
        SosAdapter sosAdapter = new SosAdapter(null);
        mBd.sosPager.setAdapter(sosAdapter);
        sosAdapter.setItemList(mHospitalList);

        // One tab per pager page; every tab view is marked selected, whatever its position.
        new TabLayoutMediator(mBd.sosTabs, mBd.sosPager, (tab, position) -> {
            tab.view.setSelected(true);
        }).attach();

        mBd.sosPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                // Converts the zero-based position to the shown count: position 2 displays "3".
                mBd.sosTextNum.setText(String.valueOf(position+1));
            }
        });

        // Shows a dialog, reloads position and list on the main thread, and dismisses the dialog
        // 1000 ms later. Jumping to page 0 keeps the shown page within a new list that may be
        // shorter.
        mBd.btnRelocate.setOnClickListener(v -> {
            DialogUtil dialogUtil = DialogUtil.getInstance(act);
            dialogUtil.show();
            updateHospital();
            sosAdapter.setItemList(mHospitalList);
            mBd.sosPager.setCurrentItem(0);
            v.getHandler().postDelayed(dialogUtil::dismiss, 1000);
        });

        mBd.btnNavigation.setOnClickListener(v ->
        {
            // Without a hospital there is no destination, so the tap is ignored.
            if (mHospitalList == null || mHospitalList.isEmpty())
            {
                return;
            }
            Hospital hospital = mHospitalList.get(mBd.sosPager.getCurrentItem());
            // Builds a directions URL from the last read device position to the hospital.
            // setClassName targets the Maps app explicitly; when that activity is absent the
            // same URL is opened by any viewer that handles it.
            String startAddress = "saddr=" + mNowLocation.getLatitude() + "," + mNowLocation.getLongitude();
            String endAddress = "daddr=" + hospital.lat + "," + hospital.lon;
            String stringUrl = "http://maps.google.com/maps?" + startAddress + "&" + endAddress;
            Intent mapFullIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(stringUrl));
            mapFullIntent.setClassName( "com.google.android.apps.maps", "com.google.android.maps.MapsActivity");
            try {
                startActivity(mapFullIntent);
            } catch (ActivityNotFoundException e) {
                mapFullIntent.setComponent(null);
                startActivity(mapFullIntent);
            }
        });


        // 設置輸入游標顏色
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q){

            // setTextCursorDrawable exists only from API 29, so older devices keep the default
            // cursor color.
            mBd.etSos.setTextCursorDrawable(new ColorDrawable(ContextCompat.getColor(act, R.color.sos_input_border)));

        }


        // On the search action, posts an event carrying the origin tag and the trimmed text,
        // asking for a hospital search page to be added, then clears the box.
        InputUtil.setSearchAction(mBd.etSos, (searchWord) -> {
            TopicStackFragment.BaseStackMsgEvent msg = TopicStackFragment.BaseStackMsgEvent.getEvent(bundle_from);
            msg.msgType = TopicStackFragment.BaseStackMsgEvent.MSG_TYPE_ADD_FRAGMENT_SEARCH_HOSPITAL;
            msg.content = searchWord.trim();
            msg.from = bundle_from;
            EventBus.getDefault().post(msg);

            // 清空輸入框
            if ( mBd.etSos != null ) {
                mBd.etSos.setText("");
            }
        });


    }



    /**
     * Reads the host's current position and replaces mHospitalList with the three nearest
     * hospitals. It does not touch the adapter, so callers must pass the new list on, as the
     * relocate handler does.
     */
    private void updateHospital()
    {
        MainActivity act = (MainActivity) requireActivity();
        mNowLocation = act.getNowLocation();
        mHospitalList = getNearestHospitalFromDB(act, mNowLocation.getLatitude(), mNowLocation.getLongitude(), 3);
    }

    /**
     * Loads every hospital from the DAO, treats a null result as empty, and sorts by straight-line
     * distance from (lat, lng). It then keeps the first limitCount entries; a limitCount of 0 or
     * less returns the whole sorted list. A non-null DAO list is sorted in place.
     */
    public static List<Hospital> getNearestHospitalFromDB(Context c, double lat, double lng, int limitCount)
    {
        List<Hospital> list = AppDatabase.getInstance(c).HospitalDao().getNearestHospital();
        List<Hospital> ret;
        if(list == null) {
            ret = new ArrayList<>();
        } else {
            ret = list;
        }
        //依據距離排序
        Collections.sort(ret, (hos_a, hos_b) -> {
            float[] results_a = new float[1];
            float[] results_b = new float[1];
            // Distances are recomputed on every comparison from coordinates stored as strings; a
            // value that is not a number makes parseDouble throw NumberFormatException and ends
            // the sort.
            Location.distanceBetween(lat, lng, Double.parseDouble(hos_a.lat), Double.parseDouble(hos_a.lon), results_a);
            Location.distanceBetween(lat, lng, Double.parseDouble(hos_b.lat), Double.parseDouble(hos_b.lon), results_b);

            // Ascending order: a hospital 1200 m away sorts before one 3500 m away.
            return Float.compare(results_a[0], results_b[0]);
        });

        //只取前Ｎ名 不大於0為取整個list
        if(limitCount > 0) {
            // Copies the head into a new list. With five hospitals and a limit of 3, indices 0 to
            // 2 are kept; with two hospitals, both are kept and index 2 is skipped by the size
            // check.
            List<Hospital> sorted = ret;
            ret = new ArrayList<>();
            for(int i=0; i<limitCount; i++) {
                //防數量不足夠
                if(i<sorted.size()) {
                    ret.add(sorted.get(i));
                }
            }
        }
        return ret;
    }




    /**
     * Pager adapter with one page per hospital that shows its name, taken from the base class list
     * filled by setItemList.
     */
    private static class SosAdapter extends ListAdapters.VersatileListAdapter<Hospital, SosAdapter.SosVH> {

        private SosAdapter(ListAdapters.ListOnItemClickListener listener) {
            super(listener);
        }

        @NonNull
        @Override
        public SosVH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new SosVH(AdapterSosBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull SosVH holder, int position) {
            holder.mBd.sosText.setText(mItemList.get(position).name);
        }

        private static class SosVH extends RecyclerView.ViewHolder
        {
            private final AdapterSosBinding mBd;

            private SosVH(@NonNull AdapterSosBinding bd)
            {
                super(bd.getRoot());
                mBd = bd;
            }
        }
    }





}
