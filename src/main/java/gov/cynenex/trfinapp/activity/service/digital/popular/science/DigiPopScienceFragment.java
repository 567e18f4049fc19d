/*
 * Shows the popular-science menu: each menu row and the daily-question card open a web page by
 * wrapping a title and address in a WebContent, serializing it with Gson and posting it over
 * EventBus. The "from" argument is read in onViewCreated before initView wires the listeners, and
 * it picks whether the event goes to the home stack or the topic stack; any other value makes the
 * taps do nothing. The daily-question card is filled from a JSON list kept in ProfileStorageUtil,
 * and only its first entry is used. The title bar's left view posts a home-page event instead of
 * opening a page.
 */
package gov.cynenex.trfinapp.activity.service.digital.popular.science;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.draranix.base.util.ProfileStorageUtil;

import gov.cynenex.trfinapp.R;
import gov.cynenex.trfinapp.StartApplication;
import gov.cynenex.trfinapp.VO.WebContent;
import gov.cynenex.trfinapp.activity.service.home.fragment.HomeStackFragment;
import gov.cynenex.trfinapp.activity.service.home.vo.HomeMainInfoVO;
import gov.cynenex.trfinapp.activity.service.topic.fragment.TopicStackFragment;
import gov.cynenex.trfinapp.databinding.FragmentDigiPopScienceBinding;
import gov.cynenex.trfinapp.utils.StyleDrawableUtil;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class DigiPopScienceFragment extends Fragment {

  /**
   * View binding, valid only between onCreateView and onDestroyView; it is cleared in
   * onDestroyView.
   */
  private FragmentDigiPopScienceBinding binding;
  /**
   * Names the host stack that opened this screen; it stays empty when no arguments are given, and
   * then openWebViewFragment posts nothing.
   */
  private String mFromStack = "";
  //氣象知識
  private String menuWeatherUrl = "https://edu.cwa.gov.tw/PopularScience/index.php/weather";
  //地震知識
  private String menuEarthQuakeUrl = "https://edu.cwa.gov.tw/PopularScience/index.php/earthquake";
  //海象知識
  private String menuMarineWeatherUrl = "https://edu.cwa.gov.tw/PopularScience/index.php/marine";
  //星像監測
  private String menuAstronomicalUrl = "https://edu.cwa.gov.tw/PopularScience/index.php/astronomy";
  //防災安心包
  private String menuPrevention = "https://edu.cwa.gov.tw/PopularScience/index.php/prevention";

  //氣象環境資訊圖書館
  private String weatherKnowledgeUrl = "https://crowa.cwa.gov.tw/ECS/";

  @Nullable
  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    binding = FragmentDigiPopScienceBinding.inflate(inflater, container, false);
    return binding.getRoot();
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    Bundle bundle = getArguments();
    // Read before initView runs, so every listener sees the final value.
    if (bundle != null)
      mFromStack = bundle.getString("from", "");

    setStatusBarMask();
    initView();
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Drops the binding together with the view so the fragment does not keep the destroyed view
    // tree; any code touching binding after this point would throw.
    binding = null;
  }

  private void setStatusBarMask() {
    // add mask for statusBar padding
    int statusBarHeight = StartApplication.statusBarHeight;
    ViewGroup.LayoutParams params = binding.dummyStatusBar.getLayoutParams();
    // Sizes the placeholder view to the stored status bar height plus 3 pixels, so the title bar
    // starts below the system bar.
    params.height = statusBarHeight + 3;
    binding.dummyStatusBar.setLayoutParams(params);
  }

  private void initView() {
    Gson gson = new Gson();

    ProfileStorageUtil storageUtil = ProfileStorageUtil.getInstance();
    binding.titleVw.title.setText(R.string.digital_science);
    binding.titleVw.leftVw.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // The left view does not pop a back stack; it asks the home stack, through EventBus, to
        // show its home page.
        HomeStackFragment.HomeStackMsgEvent event = new HomeStackFragment.HomeStackMsgEvent();
        event.msgType = HomeStackFragment.HomeStackMsgEvent.HOME_PAGE;
        EventBus.getDefault().post(event);
      }
    });

    //氣象知識
    binding.menuWeather.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        openWebViewFragment(getString(R.string.meteorological), menuWeatherUrl);
      }
    });

    //地震知識
    binding.menuEarthQuake.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        openWebViewFragment(getString(R.string.earth_quake), menuEarthQuakeUrl);
      }
    });

    //海象知識
    binding.menuMarine.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        openWebViewFragment(getString(R.string.marine_meteorology), menuMarineWeatherUrl);
      }
    });

    //星像監測
    binding.menuAstronomical.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        openWebViewFragment(getString(R.string.astronomical), menuAstronomicalUrl);
      }
    });

    //防災安心包
    binding.menuPrevention.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        openWebViewFragment(getString(R.string.disaster_prevention_title), menuPrevention);
      }
    });

    //科普每日一問
    List<HomeMainInfoVO.PopularScienceBean> list = gson.fromJson(storageUtil.getPopularScience(),
            new TypeToken<List<HomeMainInfoVO.PopularScienceBean>>(){}.getType());
    // Gson returns null for a missing or empty stored string, so this check and the empty-list and
    // null-entry checks leave the card untouched when there is no question; otherwise only the
    // first entry is shown.
    if (list != null && !list.isEmpty() && list.get(0) != null) {
      binding.scienceEveryDay.setVisibility(View.VISIBLE);
      // The same themed drawable, resolved from a style attribute, serves as both placeholder and
      // error image.
      int resId = StyleDrawableUtil.getDrawableId(getContext(), R.attr.style_attr_img_ss_empty);
      Glide.with(this)
              .load(list.get(0).imgUrl)
              .placeholder(resId)
              .error(resId)
              .into(binding.scienceEveryDayImg);
      binding.question.setText(list.get(0).question);
      // The entry's question becomes the page title and its answer is passed as the page address.
      binding.scienceEveryDay.setOnClickListener(v -> openWebViewFragment(list.get(0).question, list.get(0).answer));
    }

    //氣象環境資訊圖書館
    binding.weatherKnowledgeVw.setOnClickListener(v -> openWebViewFragment(getString(R.string.weather_envi_info), weatherKnowledgeUrl));
  }

  private void openWebViewFragment(@NonNull String title, @NonNull String menuUrl) {
    // The third argument tags this screen as the source; the whole WebContent travels as JSON in
    // the event's content string.
    WebContent webContent = new WebContent(title, menuUrl, "DigiPopScienceFragment", false);
    String json = new Gson().toJson(webContent);
    // For example, "homeStack" posts a HOME_STACK_OPEN_WEB_WITH_URL_FOR_DIGI event and
    // "topicStack" posts a TOPICSTACK_MSG_TYPE_ADD_FRAGMENT_WEB_VIEW event; any other value,
    // including the empty default, sends nothing.
    if ("homeStack".equals(mFromStack)) {
      HomeStackFragment.HomeStackMsgEvent homeEvent = new HomeStackFragment.HomeStackMsgEvent();
      homeEvent.msgType = HomeStackFragment.HomeStackMsgEvent.HOME_STACK_OPEN_WEB_WITH_URL_FOR_DIGI;
      homeEvent.content = json;
      EventBus.getDefault().post(homeEvent);
    } else if ("topicStack".equals(mFromStack)) {
      TopicStackFragment.TopicStackMsgEvent topicEvent = new TopicStackFragment.TopicStackMsgEvent();
      topicEvent.msgType = TopicStackFragment.TopicStackMsgEvent.TOPICSTACK_MSG_TYPE_ADD_FRAGMENT_WEB_VIEW;
      topicEvent.content = json;
      EventBus.getDefault().post(topicEvent);
    }
  }

}
