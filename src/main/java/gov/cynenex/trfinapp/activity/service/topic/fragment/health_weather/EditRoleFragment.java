/*
 * Runs a form screen that adds a new care role or edits a saved one, working on a JSON list of
 * role profiles kept in ProfileStorageUtil. onViewCreated loads that list and reads the "mode",
 * "from" and "pos" arguments first, because initView needs them to pick the title and prefill the
 * fields. Listeners store each pick in a field. The save listener reads those fields, checks them
 * and sends them through CustomSubscribeViewModel. On status 200 it rewrites the list entry, saves
 * the whole list, posts a refresh event and goes back. "from" decides whether privacy and
 * location-setting requests are posted to the home stack or the topic stack.
 */
package gov.cynenex.trfinapp.activity.service.topic.fragment.health_weather;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.PickVisualMediaRequest;
import gov.cynenex.trfinapp.utils.picker.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.draranix.base.util.Base64Tool;
import com.draranix.base.util.DialogUtil;
import com.draranix.base.util.ImageTool;
import com.draranix.base.util.MiscUtil;
import com.draranix.base.util.PermissionUtil;
import com.draranix.base.util.ProfileStorageUtil;
import com.draranix.fcm.MessagingService;

import gov.cynenex.trfinapp.R;
import gov.cynenex.trfinapp.StartApplication;
import gov.cynenex.trfinapp.VO.CityTownInfo;
import gov.cynenex.trfinapp.VO.WebContent;
import gov.cynenex.trfinapp.activity.MainActivity;
import gov.cynenex.trfinapp.activity.service.health.fragment.HomeHealthFragment;
import gov.cynenex.trfinapp.activity.service.home.fragment.HomeStackFragment;
import gov.cynenex.trfinapp.activity.service.home.vo.HomeMainInfoVO;
import gov.cynenex.trfinapp.activity.service.sightseeing.fragment.schedule.SSMSCreateFragment;
import gov.cynenex.trfinapp.activity.service.topic.fragment.TopicStackFragment;
import gov.cynenex.trfinapp.activity.service.topic.fragment.health_weather.vo.AddRole;
import gov.cynenex.trfinapp.activity.service.topic.fragment.health_weather.vo.ModifyRole;
import gov.cynenex.trfinapp.activity.service.topic.fragment.health_weather.vo.RoleProfileObj;
import gov.cynenex.trfinapp.databinding.FragmentEditRoleBinding;
import gov.cynenex.trfinapp.room.AppDatabase;
import gov.cynenex.trfinapp.utils.CityTownUtil;
import gov.cynenex.trfinapp.utils.CityUtil;
import gov.cynenex.trfinapp.utils.DiseaseMappingUtil;
import gov.cynenex.trfinapp.utils.ProfileUtil;
import gov.cynenex.trfinapp.utils.YearPickerDialog;
import gov.cynenex.trfinapp.utils.custom_spinner.SpinnerFragment;
import gov.cynenex.trfinapp.viewModel.CustomSubscribeViewModel;
import gov.cynenex.trfinapplication.util.LogUtil;

import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class EditRoleFragment extends Fragment {

	/**
	 * Matched against the "mode" argument. initView treats any mode other than this one as an edit
	 * of the profile at "pos".
	 */
	public static final String EDIT_ROLE_MODE_ADD = "add";

	public static final String EDIT_ROLE_MODE_MODIFY = "modify";

	private FragmentEditRoleBinding binding;

	private CustomSubscribeViewModel viewModel;

	private AppDatabase mDB;

	/**
	 * Replaced by the parsed stored JSON when any exists. On a successful save it is changed
	 * (appended, or one entry updated in place) and written back to storage as a whole.
	 */
	private List<RoleProfileObj> profilesRecord = new ArrayList<>();

	private List<String> sexList = new ArrayList<>();

	// 縣市名稱清單
	private List<String> CityNameList = new ArrayList<>();

	// 行政區名稱清單
	private List<String> RegionNameList = new ArrayList<>();

	private List<String> jobList = new ArrayList<>();

	private SpinnerFragment sexSpinner;

	private SpinnerFragment citySpinner;

	private SpinnerFragment regionSpinner;

	private SpinnerFragment jobSpinner;

	private ProfileStorageUtil spUtil;

	/**
	 * Either EDIT_ROLE_MODE_ADD or EDIT_ROLE_MODE_MODIFY, read from the arguments. When no
	 * arguments are given it stays null, which the add checks treat as modify.
	 */
	private String mMode;

	/**
	 * "homeStack" sends navigation events to HomeStackFragment. Any other value, including empty,
	 * sends them to TopicStackFragment.
	 */
	private String mFromStack;

	/**
	 * Copied from the edited profile in modify mode only, so it is false for every new role. When
	 * true, the GPS switch and location button replace the city and region pickers.
	 */
	private boolean isSysDefaultRole;

	/**
	 * True means the role keeps a chosen or stored city and region, and the GPS switch shows
	 * unchecked. False means the names come from the current location. While true, taps on the
	 * city and region items are ignored.
	 */
	private boolean useSelectLoc;

	/**
	 * The profile at modifyIndex. It is set only when a "pos" argument is present.
	 */
	private RoleProfileObj lastProfile;

	private DialogUtil dialogUtil;

	/**
	 * Taken once from MainActivity when the view is created. It can be null, and a latitude or
	 * longitude of 0 is also treated as no position below.
	 */
	private Location mNowLocation;

	private Gson gs = new Gson();

	private final int NEW_ROLE = -1;

	/**
	 * Stays at NEW_ROLE (-1) in add mode. In modify mode it holds the parsed "pos" and identifies
	 * both the entry to rewrite and the entry to skip in the duplicate-name check.
	 */
	private int modifyIndex = NEW_ROLE;

	/**
	 * Form values start empty and are updated by the listeners in initView. The save listener
	 * reads them as they are at the moment of the tap.
	 */
	private String nickName = "";

	private String sex = "";

	private String birthYear = "";

	private String cityName = "";

	private String regionName = "";

	private String tall = "";

	private String weight = "";

	private String job = "";

	// 照片
	private Bitmap bitmap;

	// 工作內容
	private String workType = "";

	private SpinnerFragment workSpinner;

	// 健康狀況
	private List<String> healthStatus = new ArrayList<>();

	private SpinnerFragment healthStatusSpinner;

	// 慢性疾病
	private List<RoleProfileObj.Disease> disease = new ArrayList<>();

	/**
	 * Request code for the ACTION_PICK intent started by askPerm and matched in onActivityResult.
	 */
	public static final int GALLERY_PICTURE = 1001;

	private PermissionUtil permissionUtil;

	/**
	 * The binding is kept until onDestroyView clears it.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		binding = FragmentEditRoleBinding.inflate(inflater, container, false);
		return binding.getRoot();
	}

	@Override
	public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		spUtil = ProfileStorageUtil.getInstance();

		// An empty stored string means no roles have been saved yet. profilesRecord then stays an
		// empty list.
		String record = spUtil.getHealthWeatherProfileKey();
		if (!record.isEmpty()) {
			profilesRecord = gs.fromJson(record, new TypeToken<List<RoleProfileObj>>() {
			}.getType());
		}

		Bundle data = getArguments();
		if (null != data) {
			mMode = data.getString("mode", "");
			mFromStack = data.getString("from", "");
			// "pos" arrives as a string. It must parse as an integer and be a valid index into the
			// stored list, or parseInt or get throws here.
			final String pos = data.getString("pos", "");
			if (!pos.isEmpty()) {
				modifyIndex = Integer.parseInt(pos);
				lastProfile = profilesRecord.get(modifyIndex);
			}
		}

		if (getActivity() != null) {
			// The cast requires the host activity to be MainActivity.
			mNowLocation = ((MainActivity) getActivity()).getNowLocation();
		}

		setStatusBarMask();
		initView();
	}

	/**
	 * Registered as a field initializer so it happens before the fragment is created, as the
	 * Activity Result API requires. On a pick, the image is decoded by ImageTool into bitmap,
	 * turned into Base64 and back into a Drawable, and shown with a center crop and 10 dp rounded
	 * corners, using the add icon as placeholder and error image. A null uri means nothing was
	 * chosen.
	 */
	ActivityResultLauncher<PickVisualMediaRequest> pickMedia = registerForActivityResult(new ActivityResultContracts.PickVisualMedia(), uri -> {
		if (uri != null) {
			try {
				// openInputStream throws FileNotFoundException when the uri cannot be opened,
				// which the catch below logs.
				bitmap = ImageTool.handleBitmap(getActivity().getContentResolver().openInputStream(uri));
				String imgStr = Base64Tool.encodeToBase64NoWrap(bitmap);
				Drawable drawable = Base64Tool.decodeBase64(getContext(), imgStr);
				RequestOptions requestOptions = new RequestOptions()
						.error(R.drawable.icon_user_blue_add)
						.placeholder(R.drawable.icon_user_blue_add)
						.transform(
								new MultiTransformation<>(
										new CenterCrop(),
										new RoundedCorners(MiscUtil.dp2pixel(getContext(), 10))
								)
						);
				Glide.with(getActivity())
						.load(drawable)
						.apply(requestOptions)
						.into(binding.userImage);
			} catch (FileNotFoundException e) {
				LogUtil.e(SSMSCreateFragment.class, "error: ", e);
			}
		} else {
			Log.d("PhotoPicker", "No media selected");
		}
	});

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Cancelled picks are ignored.
		if (resultCode == Activity.RESULT_OK) {
			switch (requestCode) {
				case GALLERY_PICTURE:
					// The code assumes a RESULT_OK result always carries an Intent.
					final Uri selectImageUri = data.getData();
					if (null != selectImageUri) {
						try {
							bitmap = ImageTool.handleBitmap(getActivity().getContentResolver().openInputStream(selectImageUri));
							String imgStr = Base64Tool.encodeToBase64NoWrap(bitmap);
							Drawable drawable = Base64Tool.decodeBase64(getContext(), imgStr);
							RequestOptions requestOptions = new RequestOptions()
									.error(R.drawable.icon_user_blue_add)
									.placeholder(R.drawable.icon_user_blue_add)
									.transform(
											new MultiTransformation<>(
													new CenterCrop(),
													new RoundedCorners(MiscUtil.dp2pixel(getContext(), 10))
											)
									);
							Glide.with(getActivity())
									.load(drawable)
									.into(binding.userImage);
						} catch (FileNotFoundException e) {
							LogUtil.e(SSMSCreateFragment.class, "error: ", e);
						}
					}
					break;
				default:
					break;
			}
		}
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Dropping the binding here stops the fragment from holding the destroyed view hierarchy.
		binding = null;
	}

	private void initView() {

		// CityUtil supplies the city name list and, per city, the region name list used by the
		// pickers.
		CityUtil cityUtil = new CityUtil(gs);
		viewModel = new ViewModelProvider(this).get(CustomSubscribeViewModel.class);
		mDB = AppDatabase.getInstance(getActivity());
		if (getActivity() != null) {
			dialogUtil = DialogUtil.getInstance(getActivity());
		}

		// A new role must always accept the privacy policy. An edited role only shows the consent
		// row under the condition below.
		if (EDIT_ROLE_MODE_ADD.equals(mMode)) {
			binding.titleTV.setText(R.string.new_care_role);

			binding.checkLayout.setVisibility(View.VISIBLE);
		} else {
			binding.titleTV.setText(R.string.modify_care_role);

			isSysDefaultRole = lastProfile.isSysDefaultRole;
			nickName = lastProfile.name;
			sex = lastProfile.sex;
			birthYear = lastProfile.year;
			cityName = lastProfile.city;
			regionName = lastProfile.region;
			tall = lastProfile.tall;
			weight = lastProfile.weight;
			job = lastProfile.job;

			// The consent row returns for a system default role whose birth year, city and region
			// are all still empty, meaning it was never filled in.
			if (isSysDefaultRole && TextUtils.isEmpty(birthYear) && TextUtils.isEmpty(cityName) && TextUtils.isEmpty(regionName)) {
				// 系統預設角色尚未填寫資料 需同意隱私權政策
				binding.checkLayout.setVisibility(View.VISIBLE);
			}

			binding.nickNameEditor.setText(nickName);
			binding.sexTextVw.setText(sex);
			binding.birthTextVw.setText(birthYear);
			binding.cityTextVw.setText(cityName);
			binding.regionTextVw.setText(regionName);
			binding.tallEditor.setText(tall);
			binding.weightEditor.setText(weight);
			binding.jobTextVw.setText(job);
		}

		binding.priTxt.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
		// Posts an event that asks the host stack to open the bundled privacy page. The WebContent
		// travels as JSON in the event content.
		binding.priTxt.setOnClickListener(v -> {
			Gson gson = new Gson();
			WebContent wc = new WebContent(getString(R.string.about_privacy_policy), "file:///android_asset/privacy.htm", "EditRoleFragment", false);
			if ("homeStack".equals(mFromStack)) {
				HomeStackFragment.HomeStackMsgEvent evt = new HomeStackFragment.HomeStackMsgEvent();
				evt.content = gson.toJson(wc);
				evt.msgType = HomeStackFragment.HomeStackMsgEvent.HOME_STACK_MSG_TYPE_ADD_FRAGMENT_PRIVACY;
				EventBus.getDefault().post(evt);
			} else {
				TopicStackFragment.TopicStackMsgEvent evt = new TopicStackFragment.TopicStackMsgEvent();
				evt.content = gson.toJson(wc);
				evt.msgType = TopicStackFragment.TopicStackMsgEvent.TOPICSTACK_MSG_TYPE_ADD_FRAGMENT_PRIVACY;
				EventBus.getDefault().post(evt);
			}
		});

		// The system default role hides the manual city and region pickers. It shows a location
		// setting button and a GPS switch whose checked state is always the opposite of
		// useSelectLoc.
		if (isSysDefaultRole) {

			binding.locationSettingBt.setVisibility(View.VISIBLE);
			binding.cityItem.setVisibility(View.GONE);
			binding.regionItem.setVisibility(View.GONE);

			useSelectLoc = lastProfile.useSelectLoc;

			// CityTownUtil.sysDefRoleLoc is a static handoff from the location setting screen. A
			// non-null value means the user just picked a place, which forces selected-location
			// mode. It is cleared once applied, so it is used only once.
			if (CityTownUtil.sysDefRoleLoc != null) {
				// 剛設定完位置, 使用設定結果
				useSelectLoc = true;
				binding.gpsLocSwitchBt.setChecked(false);
			} else {
				binding.gpsLocSwitchBt.setChecked(!useSelectLoc);
			}

			// The name source is tried in this order: a fresh handoff, the names stored in the
			// profile, a fixed default city and district when there is no location, and finally a
			// reverse lookup of the current coordinates.
			if (useSelectLoc) {
				if (CityTownUtil.sysDefRoleLoc != null) {
					// 剛設定完位置, 使用設定結果
					cityName = CityTownUtil.sysDefRoleLoc.cityName;
					regionName = CityTownUtil.sysDefRoleLoc.townName;
					CityTownUtil.sysDefRoleLoc = null;
				} else if (!TextUtils.isEmpty(lastProfile.region)) {
					// 使用 取得的名稱
					cityName = lastProfile.city;
					regionName = lastProfile.region;
				} else if (mNowLocation == null) {
					cityName = "臺北市";
					regionName = "中正區";
				} else {
					// 用 最近位置 的經緯度去 取得名稱
					CityTownInfo townInfo = CityTownUtil.getCityTownCode(getContext(), mNowLocation.getLatitude(), mNowLocation.getLongitude());
					cityName = townInfo.cityName;
					regionName = townInfo.townName;
				}
				binding.sysDefLocation.setText(String.format("%s %s", cityName, regionName));
			} else {
				binding.sysDefLocation.setText("");
				// 預設 最近位置
				if (mNowLocation == null || mNowLocation.getLatitude() == 0 || mNowLocation.getLongitude() == 0) {
					cityName = "臺北市";
					regionName = "中正區";
				} else {
					CityTownInfo townInfo = CityTownUtil.getCityTownCode(getContext(), mNowLocation.getLatitude(), mNowLocation.getLongitude());
					cityName = townInfo.cityName;
					regionName = townInfo.townName;
				}
			}

			binding.myLocationVw.setOnClickListener(v -> openLocationSetting());

			// 攔截 ACTION_MOVE 事件, 拖動時不切換開關
			binding.gpsLocSwitchBt.setOnTouchListener((view, motionEvent) -> {
				int action = motionEvent.getActionMasked();
				return action == MotionEvent.ACTION_MOVE;
			});
			binding.gpsLocSwitchBt.setOnClickListener(v -> {
				// The flag flips first. With no usable position (null, or both coordinates 0) it
				// is forced back to true, the switch is unchecked and a toast is shown, so GPS
				// mode can never be entered without a position.
				useSelectLoc = !useSelectLoc;
				if (mNowLocation == null || (mNowLocation.getLatitude() == 0 && mNowLocation.getLongitude() == 0)) {
					useSelectLoc = true;
					binding.gpsLocSwitchBt.setChecked(false);
					Toast.makeText(getContext(), "無法取得位置", Toast.LENGTH_LONG).show();
					return;
				}

				binding.gpsLocSwitchBt.setChecked(!useSelectLoc);
				if (useSelectLoc) {
					// lastProfile is non-null here, because this listener is only registered when
					// isSysDefaultRole was copied from it. A stored region wins over a fresh
					// lookup.
					if (TextUtils.isEmpty(lastProfile.region)) {
						// 用 最近位置 的經緯度去 取得名稱
						if (mNowLocation == null || mNowLocation.getLatitude() == 0 || mNowLocation.getLongitude() == 0) {
							cityName = "臺北市";
							regionName = "中正區";
						} else {
							CityTownInfo townInfo = CityTownUtil.getCityTownCode(getContext(), mNowLocation.getLatitude(), mNowLocation.getLongitude());
							cityName = townInfo.cityName;
							regionName = townInfo.townName;
						}
					} else {
						// 使用 取得的名稱
						cityName = lastProfile.city;
						regionName = lastProfile.region;
					}

					if (isSysDefaultRole) {
						binding.sysDefLocation.setText(cityName + " " + regionName);
					}
				} else {
					if (mNowLocation == null || mNowLocation.getLatitude() == 0 || mNowLocation.getLongitude() == 0) {
						cityName = "臺北市";
						regionName = "中正區";
					} else {
						CityTownInfo townInfo = CityTownUtil.getCityTownCode(getContext(), mNowLocation.getLatitude(), mNowLocation.getLongitude());
						cityName = townInfo.cityName;
						regionName = townInfo.townName;
					}
					if (isSysDefaultRole) {
						binding.sysDefLocation.setText("");
					}
				}
				// The hidden city and region views are updated too, keeping them in step with the
				// fields that save reads.
				binding.cityTextVw.setText(cityName);
				binding.regionTextVw.setText(regionName);
			});
		} else {
			binding.divider1.setVisibility(View.GONE);
		}

		// Cancel discards all edits; nothing is written before a successful save.
		binding.cancelBtn.setOnClickListener(v -> {
			com.draranix.base.util.LogUtil.i("backLog", "in onBackPressed >> " + this.getClass().getName());
			if (getActivity() != null) {
				((MainActivity) getActivity()).onBackPressed();
			}
		});

		// 顯示角色照片
		String imgStr = "";
		if (EDIT_ROLE_MODE_MODIFY.equals(mMode)) {
			// A profile without a photo gets the add icon, turned into Base64 so both cases go
			// through the same decodeBase64 path.
			if (TextUtils.isEmpty(lastProfile.imgBase64)) {
				if (getActivity() != null) {
					Drawable drawable = ResourcesCompat.getDrawable(getActivity().getResources(), R.drawable.icon_user_blue_add, null);
					imgStr = Base64Tool.encodeToBase64NoWrap(drawable);
				}
			} else {
				imgStr = lastProfile.imgBase64;
			}
			Drawable drawable = Base64Tool.decodeBase64(getContext(), imgStr);
			Glide.with(getActivity())
					.load(drawable)
					.into(binding.userImage);
		}

		binding.saveBtn.setOnClickListener(v -> {
			// The save flow first colours every missing required title red. It then checks the
			// same conditions again to decide whether to stop with a toast. Only after that come
			// the consent, the birth-year range, duplicate-name checks and the server call.
			try {
				// 判斷的資訊會顯示紅色 提示要填
				if (nickName.equals("")) {
					binding.nameTitle.setTextColor(Color.RED);
				} else
					binding.nameTitle.setTextColor(ContextCompat.getColor(getContext(), R.color.blue_text_color));
				// && binds tighter than ||, so city is required for ordinary roles, and for the
				// system default role only in GPS mode. Example: a system default role with
				// useSelectLoc true and an empty cityName does not turn red.
				if (!isSysDefaultRole && cityName.equals("") || isSysDefaultRole && !useSelectLoc && cityName.equals("")) {
					binding.cityTitle.setTextColor(Color.RED);
				} else
					binding.cityTitle.setTextColor(ContextCompat.getColor(getContext(), R.color.blue_text_color));
				if (!isSysDefaultRole && regionName.equals("") || isSysDefaultRole && !useSelectLoc && regionName.equals("")) {
					binding.regionTitle.setTextColor(Color.RED);
				} else
					binding.regionTitle.setTextColor(ContextCompat.getColor(getContext(), R.color.blue_text_color));
				// Birth year is read from the view, not from the field, because modify mode
				// prefills only the view text. The next statements then copy it into birthYear.
				if (TextUtils.isEmpty(binding.birthTextVw.getText().toString())) {
					binding.birthTitle.setTextColor(Color.RED);
				} else binding.birthTitle.setTextColor(ContextCompat.getColor(getContext(), R.color.blue_text_color));
				// At least one disease chip must be selected. A role with no disease entries at
				// all can never be saved, because checkNoSelectedDisease returns true for an empty
				// list.
				if (checkNoSelectedDisease()) {
					binding.diseaseTitle.setTextColor(Color.RED);
				} else binding.diseaseTitle.setTextColor(ContextCompat.getColor(getContext(), R.color.blue_text_color));

				birthYear = binding.birthTextVw.getText().toString();

				if (nickName.equals("") || (!isSysDefaultRole && cityName.equals("")) || (!isSysDefaultRole && regionName.equals("")) || birthYear.equals("")
						|| (isSysDefaultRole && !useSelectLoc && cityName.equals("")) || (isSysDefaultRole && !useSelectLoc && regionName.equals("")) || checkNoSelectedDisease()) {
					Toast.makeText(getActivity(), R.string.info_not_complete, Toast.LENGTH_LONG).show();
				} else {
					com.draranix.base.util.LogUtil.e("iisi",
							" nickName : " + nickName + " sex : " + sex +
									" birthYear : " + birthYear + " cityName : " + cityName + " regionName : " + regionName +
									" tall : " + tall + " weight: " + weight + " job: " + job);

					// Consent is needed only when the consent row is visible: always for new
					// roles, and for an unfilled system default role.
					if (binding.checkLayout.getVisibility() == View.VISIBLE && !binding.priCheck.isChecked()) {
						Toast.makeText(getActivity(), R.string.privacy_agree_text, Toast.LENGTH_LONG).show();
						return;
					}

					try {
						// Non-digit text makes Integer.valueOf throw, which the catch turns into a
						// toast. The range is inclusive: 1910 is rejected, 1911 is accepted, and
						// next year is rejected.
						int birthYearInt = Integer.valueOf(birthYear);
						if (birthYearInt < 1911 || birthYearInt > Calendar.getInstance().get(Calendar.YEAR)) {
							Toast.makeText(getActivity(), "出生年份應於1911~" + Calendar.getInstance().get(Calendar.YEAR) + "範圍內", Toast.LENGTH_LONG).show();
							return;
						}
					} catch (Exception e) {
						Toast.makeText(getActivity(), "出生年份應為數字", Toast.LENGTH_LONG).show();
						return;
					}

					if (checkDuplicateNickName(nickName)) {
						Toast.makeText(getContext(), R.string.name_duplicate, Toast.LENGTH_LONG).show();
						return;
					}

					// Coordinates for the request are looked up in the Room town table by the
					// exact city and region names.
					CityTownInfo townInfo = mDB.NewTownDao().getTownLatLng(cityName, regionName);

					List<String> activeDisease = new ArrayList<>();
					// Only the selected diseases are sent, each name mapped by DiseaseMappingUtil
					// to the form the request uses.
					for (RoleProfileObj.Disease d : disease) {
						if (d.isSelected) {
							activeDisease.add(DiseaseMappingUtil.Chinese2eng(d.name));
						}
					}

					String healthStatusStr;
					// The default status "一般" is sent as an empty string. Other statuses are cut
					// at the first "(": "有慢性疾病(高血壓、…)" becomes "有慢性疾病".
					if (healthStatus.get(0).equals("一般")) {
						healthStatusStr = "";
					} else if (healthStatus.get(0).contains("(")) {
						healthStatusStr = healthStatus.get(0).split("\\(")[0];
					} else {
						healthStatusStr = healthStatus.get(0);
					}
					List<String> activeHealthList = new ArrayList<>();
					activeHealthList.add(healthStatusStr);

					String workTypeFromServer = workType;
					// The work type is cut the same way, so "戶外工作者(含農、漁民)" is sent as "戶外工作者".
					if (workTypeFromServer.contains("(")) {
						workTypeFromServer = workTypeFromServer.split("\\(")[0];
					}

					if (EDIT_ROLE_MODE_ADD.equals(mMode)) {

						String authCode = MessagingService.getAuthCode(getActivity());
						// Ensures healthStatus holds at least one entry.
						checkSelectedHealthStatus();
						AddRole.Input addRoleInput = new AddRole.Input(townInfo.lat, townInfo.lng, cityName, regionName, sex, birthYear, tall, weight, workTypeFromServer, activeHealthList, authCode, activeDisease);
						// Kept in a final local so the callback can store the same cut value that
						// was sent.
						final String sentWorkType = workTypeFromServer;
						// The callback runs when the request finishes. Only status 200 changes
						// local state. Any other status or a null result is only logged, and the
						// screen stays open so the user can retry.
						viewModel.addRole(addRoleInput, data -> {
							Gson gson = new Gson();
							RoleProfileObj newProfile;
							try {
								if (data != null) {
									if (data.status == 200) {
										com.draranix.base.util.LogUtil.e("iisi", "subscribe success !!");
										String drawableBase64 = bitmap == null ? "" : Base64Tool.encodeToBase64NoWrap(bitmap);
										// When no profile exists yet, the new one is built with
										// the second-to-last flag true. Every later profile gets
										// false.
										if (profilesRecord.size() == 0) {
											newProfile = new RoleProfileObj(data.userId, nickName, sex, birthYear, cityName, regionName, tall, weight, job, sentWorkType, drawableBase64, activeHealthList, disease, true, false);
										} else
											newProfile = new RoleProfileObj(data.userId, nickName, sex, birthYear, cityName, regionName, tall, weight, job, sentWorkType, drawableBase64, activeHealthList, disease, false, false);

										// ProfileUtil.selectDisease becomes the first selected
										// disease of the new role.
										for (RoleProfileObj.Disease d : disease) {
											if (d.isSelected) {
												ProfileUtil.selectDisease = d.name;
												break;
											}
										}

										// The whole list is saved again, so storage always holds
										// the complete JSON array.
										profilesRecord.add(newProfile);
										spUtil.setHealthWeatherProfileKey(gson.toJson(profilesRecord));

										HomeHealthFragment.HomeHealthMsgEvent notifyEvent = new HomeHealthFragment.HomeHealthMsgEvent();
										notifyEvent.msgType = HomeHealthFragment.HomeHealthMsgEvent.HOME_HEALTH_REFRESH_USER;
										EventBus.getDefault().post(notifyEvent);

										com.draranix.base.util.LogUtil.i("backLog", "in onBackPressed >> " + this.getClass().getName());
										if (getActivity() != null) {
											((MainActivity) getActivity()).onBackPressed();
										}
									} else {
										com.draranix.base.util.LogUtil.e("iisi", "AddRole Error : " + data.msg);
									}
								}
							} catch (Exception e) {
								com.draranix.base.util.LogUtil.e("iisi", "AddRole Error : " + e.toString());
							}

						}, dialogUtil);

					} else {
						// 在這邊將資訊更新
						spUtil.getLocationSetting();
						String authCode = MessagingService.getAuthCode(getActivity());
						// The userId of the edited entry identifies the role to the server. The
						// other values come from the form.
						ModifyRole.Input modifyRoleInput;
						if (isSysDefaultRole) {
							if (useSelectLoc)
								modifyRoleInput = new ModifyRole.Input(townInfo.lat, townInfo.lng, cityName, regionName, sex, birthYear, tall, weight, workTypeFromServer, activeHealthList, profilesRecord.get(modifyIndex).userId, activeDisease, authCode);
							else
								modifyRoleInput = new ModifyRole.Input(townInfo.lat, townInfo.lng, cityName, regionName, sex, birthYear, tall, weight, workTypeFromServer, activeHealthList, profilesRecord.get(modifyIndex).userId, activeDisease, authCode);
						} else {
							modifyRoleInput = new ModifyRole.Input(townInfo.lat, townInfo.lng, cityName, regionName, sex, birthYear, tall, weight, workTypeFromServer, activeHealthList, profilesRecord.get(modifyIndex).userId, activeDisease, authCode);
						}
						viewModel.modifyRole(modifyRoleInput, data -> {
							try {
								if (data != null) {
									if (data.status == 200) {
										com.draranix.base.util.LogUtil.e("iisi", "modify subscribe success !!");
										// Photo choice: a newly picked bitmap, otherwise the
										// previous Base64 image, otherwise an empty string.
										String drawableBase64 = bitmap == null ?
												(TextUtils.isEmpty(lastProfile.imgBase64) ? "" : lastProfile.imgBase64)
												: Base64Tool.encodeToBase64NoWrap(bitmap);
										profilesRecord.get(modifyIndex).name = nickName;
										profilesRecord.get(modifyIndex).sex = sex;
										profilesRecord.get(modifyIndex).year = birthYear;
										profilesRecord.get(modifyIndex).city = cityName;
										profilesRecord.get(modifyIndex).region = regionName;
										profilesRecord.get(modifyIndex).tall = tall;
										profilesRecord.get(modifyIndex).weight = weight;
										profilesRecord.get(modifyIndex).job = job;
										profilesRecord.get(modifyIndex).workType = workType;
										profilesRecord.get(modifyIndex).imgBase64 = drawableBase64;
										// These lists are stored by reference, so the saved entry
										// shares them with this fragment.
										profilesRecord.get(modifyIndex).healthStatus = healthStatus;
										profilesRecord.get(modifyIndex).disease = disease;
										if (isSysDefaultRole) {
											// Only the system default role keeps a location-mode
											// flag.
											profilesRecord.get(modifyIndex).useSelectLoc = useSelectLoc;
										}

										// The current ProfileUtil.selectDisease is kept while it
										// is still selected in this role. Otherwise it moves to
										// the first selected disease. Example: selectDisease "A"
										// with A now off and B on becomes "B".
										boolean hasSelectDisease = false;
										for (RoleProfileObj.Disease d : disease) {
											if (d.isSelected && d.name.equals(ProfileUtil.selectDisease)) {
												hasSelectDisease = true;
												break;
											}
										}

										if (!hasSelectDisease) {
											for (RoleProfileObj.Disease d : disease) {
												if (d.isSelected) {
													ProfileUtil.selectDisease = d.name;
													break;
												}
											}
										}
										spUtil.setHealthWeatherProfileKey(gs.toJson(profilesRecord));

										HomeHealthFragment.HomeHealthMsgEvent notifyEvent = new HomeHealthFragment.HomeHealthMsgEvent();
										notifyEvent.msgType = HomeHealthFragment.HomeHealthMsgEvent.HOME_HEALTH_REFRESH_USER;
										EventBus.getDefault().post(notifyEvent);

										com.draranix.base.util.LogUtil.i("backLog", "in onBackPressed >> " + this.getClass().getName());
										if (getActivity() != null) {
											((MainActivity) getActivity()).onBackPressed();
										}
									} else {
										com.draranix.base.util.LogUtil.e("iisi", "modifyRole error : " + data.msg);
									}
								}
							} catch (Exception e) {
								com.draranix.base.util.LogUtil.e("iisi", "modifyRole error : " + e.toString());
							}
						}, dialogUtil);
					}
				}
			} catch (Exception e) {
				// Any exception during checking or request building is only logged; no message is
				// shown.
				com.draranix.base.util.LogUtil.e("iisi", "modify role error : " + e.toString());
			}
		});

		binding.userImage.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Launch the photo picker and let the user choose only images.
				pickMedia.launch(new PickVisualMediaRequest.Builder()
						.setMediaType(ActivityResultContracts.PickVisualMedia.ImageOnly.INSTANCE)
						.build());
			}
		});

		binding.nickNameEditor.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

			}

			@Override
			public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

			}

			@Override
			public void afterTextChanged(Editable editable) {
				// Keeps nickName in step with every edit, since the save check reads the field,
				// not the view.
				nickName = binding.nickNameEditor.getText().toString();
			}
		});

		// Picking from the list sets both the field and the shown text.
		sexSpinner = new SpinnerFragment(sexList, (p, sexText) -> {
			sex = sexText;
			binding.sexTextVw.setText(sexText);
		});
		sexList.add(getString(R.string.boy));
		sexList.add(getString(R.string.girl));
		binding.sexBt.setOnClickListener(v -> sexSpinner.show(getChildFragmentManager(), "dialog"));


		CityNameList = cityUtil.getCityNameList();
		citySpinner = new SpinnerFragment(CityNameList, (p, cityNameTxt) -> {
			// 縣市改變時 清除已選的行政區
			if (!cityName.equals("") && !cityName.equals(cityNameTxt)) {
				regionName = "";
				binding.regionTextVw.setText("");
			}
			cityName = cityNameTxt;
			binding.cityTextVw.setText(cityName);
		});

		// Only the year from the picker is used; month and day are dropped.
		DatePickerDialog.OnDateSetListener dateListener = (view, year, month, day) -> {
			birthYear = String.valueOf(year);
			binding.birthTextVw.setText(birthYear);
		};

		binding.birthBt.setOnClickListener(v -> {
			YearPickerDialog newFragment = new YearPickerDialog();
			newFragment.setListener(dateListener);
			newFragment.show(getChildFragmentManager(), "DatePicker");
		});

		binding.cityItem.setOnClickListener(v -> {
			if (useSelectLoc) return;
			citySpinner.show(getChildFragmentManager(), "dialog");
		});

		binding.regionItem.setOnClickListener(v -> {
			// The region list is rebuilt on every tap from the currently chosen city. With no city
			// chosen, a toast is shown instead.
			if (useSelectLoc) return;
			if (!cityName.equals("")) {
				regionSpinner = new SpinnerFragment(cityUtil.getRegionNameList(cityName), (p, regionNameTxt) -> {
					regionName = regionNameTxt;
					binding.regionTextVw.setText(regionName);
				});
				regionSpinner.show(getChildFragmentManager(), "dialog");
			} else
				Toast.makeText(getActivity(), R.string.alert_lack_city, Toast.LENGTH_LONG).show();
		});

		// These set up workType and healthStatus, which the save listener reads.
		initWorkContent();
		initHealthStatus();

		binding.tallEditor.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

			}

			@Override
			public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

			}

			@Override
			public void afterTextChanged(Editable editable) {
				tall = binding.tallEditor.getText().toString();
			}
		});

		binding.weightEditor.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

			}

			@Override
			public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

			}

			@Override
			public void afterTextChanged(Editable editable) {
				weight = binding.weightEditor.getText().toString();
			}
		});

		jobList.add("廚師");
		jobList.add("工程師");
		jobList.add("醫生");
		jobSpinner = new SpinnerFragment(jobList, (p, jobTxt) -> {
			job = jobTxt;
			binding.jobTextVw.setText(job);
		});
		binding.jobBt.setOnClickListener(v -> jobSpinner.show(getChildFragmentManager(), "dialog"));


		// The stored health-code list is the catalog of selectable diseases.
		final String healthCodeStr = spUtil.getHealthCode();
		List<HomeMainInfoVO.HealthCodeBean> healthCode = gs.fromJson(healthCodeStr, new TypeToken<List<HomeMainInfoVO.HealthCodeBean>>() {
		}.getType());

		if (EDIT_ROLE_MODE_ADD.equals(mMode)) {

			// A new role starts with every catalog disease selected, and each chip is marked
			// selected to match.
			for (HomeMainInfoVO.HealthCodeBean bean : healthCode) {
				RoleProfileObj.Disease d = new RoleProfileObj.Disease(bean.healthName, true);
				disease.add(d);
			}

			for (int i = 0; i < healthCode.size(); ++i) {
				LinearLayout v = (LinearLayout) getLayoutInflater().inflate(R.layout.view_wrap_layout_item, binding.diseaseList, false);
				TextView name_text = v.findViewById(R.id.name);
				v.setSelected(true);
				name_text.setPadding(MiscUtil.dp2pixel(getActivity(), 5), MiscUtil.dp2pixel(getActivity(), 5), MiscUtil.dp2pixel(getActivity(), 5), MiscUtil.dp2pixel(getActivity(), 5));
				name_text.setText(healthCode.get(i).healthName);
				name_text.setTextSize(16);
				binding.diseaseList.addView(v);
			}

		} else if (EDIT_ROLE_MODE_MODIFY.equals(mMode)) {
			// Only the profile's diseases whose names are still in the catalog get a chip, in the
			// profile's order, with the saved selection state. Each matching catalog entry adds
			// one chip.
			disease = lastProfile.disease;
			for (RoleProfileObj.Disease userDisease : disease) {
				for (HomeMainInfoVO.HealthCodeBean code : healthCode) {
					if (userDisease.name.equals(code.healthName)) {
						LinearLayout v = (LinearLayout) getLayoutInflater().inflate(R.layout.view_wrap_layout_item, binding.diseaseList, false);
						v.setSelected(userDisease.isSelected);
						TextView name_text = v.findViewById(R.id.name);
						name_text.setSelected(userDisease.isSelected);
						name_text.setPadding(MiscUtil.dp2pixel(getActivity(), 5), MiscUtil.dp2pixel(getActivity(), 5), MiscUtil.dp2pixel(getActivity(), 5), MiscUtil.dp2pixel(getActivity(), 5));
						name_text.setText(userDisease.name);
						name_text.setTextSize(16);
						binding.diseaseList.addView(v);
					}
				}
			}
		}

		// The callback receives the names currently selected in the chip list. Every flag is reset
		// and then set again from those names. Example: data ["A"] over diseases A and B gives A
		// on and B off. Names not in the list are ignored.
		binding.diseaseList.setClickListener(data -> {

			for (int i = 0; i < data.size(); ++i) {
				com.draranix.base.util.LogUtil.e("iisi", "onItemClick : " + data.get(i));
			}

			for (RoleProfileObj.Disease d : disease) {
				d.isSelected = false;
				for (String clicked : data) {
					if (d.name.equals(clicked)) {
						d.isSelected = true;
					}
				}
			}

			for (RoleProfileObj.Disease d : disease) {
				com.draranix.base.util.LogUtil.e("iisi", "name : " + d.name + "isSelected : " + d.isSelected);
			}
		});
	}

	@Override
	public void onResume() {
		super.onResume();
		// Brings the switch back in line with useSelectLoc when the screen returns to the
		// foreground, for example after the location setting screen.
		binding.gpsLocSwitchBt.setChecked(!useSelectLoc);
	}


	/**
	 * 判斷角色暱稱有沒有和其他的前面角色一樣，
	 * 有重複回傳 true
	 *
	 * @param nick 要檢查的暱稱
	 */
	private boolean checkDuplicateNickName(String nick) {
		if (profilesRecord == null) return false;

		if (profilesRecord.size() == 0) {
			return false;
		}

		for (int i = 0; i < profilesRecord.size(); ++i) {
			RoleProfileObj role = profilesRecord.get(i);
			if (EDIT_ROLE_MODE_ADD.equals(mMode)) {
				if (nick.equals(role.name)) {
					return true;
				}
			} else if (EDIT_ROLE_MODE_MODIFY.equals(mMode)) {
				if (modifyIndex != i && nick.equals(role.name))
					return true;
			}
		}
		return false;
	}

	private boolean checkNoSelectedDisease() {
		// A null or empty list counts as nothing selected.
		if (disease == null) return true;
		if (disease.size() == 0) return true;

		boolean noSelectedDisease = true;
		for (RoleProfileObj.Disease d : disease) {
			if (d.isSelected) {
				noSelectedDisease = false;
				break;
			}
		}
		return noSelectedDisease;
	}

	private void setStatusBarMask() {
		// Sizes the placeholder view to the status bar height from StartApplication plus 3 pixels.
		final int statusBarHeight = StartApplication.statusBarHeight;
		ViewGroup.LayoutParams layoutParams = binding.dummyStatusBar.getLayoutParams();
		layoutParams.height = statusBarHeight + 3;
		binding.dummyStatusBar.setLayoutParams(layoutParams);
	}

	private void initWorkContent() {
		List<String> workTypeList = new ArrayList<>();

		// A new role, or an edit without a loaded profile, starts with "一般". Otherwise the stored
		// work type text is shown.
		workType = EDIT_ROLE_MODE_ADD.equals(mMode) || (lastProfile == null) ? "一般" : lastProfile.workType;
		binding.workTextVw.setText(workType);
		workTypeList.add("一般");
		workTypeList.add("戶外工作者(含農、漁民)");
		workTypeList.add("運動者");
		// The lambda parameter has the same name as the field, so this.workType is needed to
		// update the field.
		workSpinner = new SpinnerFragment(workTypeList, (p, workType) -> {
			this.workType = workType;
			binding.workTextVw.setText(this.workType);
		});
		binding.workItem.setOnClickListener(v -> workSpinner.show(getChildFragmentManager(), "dialog"));
	}

	private void initHealthStatus() {
		List<String> healthStatuses = new ArrayList<>();
		healthStatuses.add("一般");
		healthStatuses.add("有慢性疾病(高血壓、糖尿病、心血管疾病、腎臟病、慢性阻塞性肺病)");

		// The default entry is added unless a stored, non-empty status exists. This guarantees the
		// get(0) calls below and on save. In modify mode the field then becomes the stored list
		// itself.
		if (EDIT_ROLE_MODE_ADD.equals(mMode) || (lastProfile == null) ||
				(lastProfile.healthStatus == null) || (lastProfile.healthStatus.isEmpty()))
			checkSelectedHealthStatus();
		else healthStatus = lastProfile.healthStatus;

		binding.healthStatus.setText(healthStatus.get(0));
		healthStatusSpinner = new SpinnerFragment(healthStatuses, (p, healthStatus_str) -> {
			// Each pick replaces the list contents, so the list always holds exactly one entry.
			if (healthStatus.size() > 0)
				healthStatus.clear();
			healthStatus.add(healthStatus_str);
			binding.healthStatus.setText(healthStatus.get(0));
		});
		binding.healthStatusItem.setOnClickListener(v -> healthStatusSpinner.show(getChildFragmentManager(), "dialog"));
	}

	private void checkSelectedHealthStatus() {
		// Adds the default only when the list is empty, so repeated calls change nothing.
		if (healthStatus.size() == 0) {
			healthStatus.add("一般");
		}
	}

	/**
	 * Asks the host stack to open the location setting screen. The chosen place returns through
	 * CityTownUtil.sysDefRoleLoc, which initView reads when the view is next created.
	 */
	private void openLocationSetting() {
		if ("homeStack".equals(mFromStack)) {
			HomeStackFragment.HomeStackMsgEvent evt = new HomeStackFragment.HomeStackMsgEvent();
			evt.msgType = HomeStackFragment.HomeStackMsgEvent.HOME_STACK_MSG_TYPE_ADD_FRAGMENT_LOCATION_SETTING;
			EventBus.getDefault().post(evt);
		} else {
			TopicStackFragment.TopicStackMsgEvent evt = new TopicStackFragment.TopicStackMsgEvent();
			evt.msgType = TopicStackFragment.TopicStackMsgEvent.TOPICSTACK_MSG_TYPE_ADD_FRAGMENT_LOCATION_SETTING;
			EventBus.getDefault().post(evt);
		}
	}

	private void askPerm() {
		ArrayList<String> perms = new ArrayList<>();
		// Below API 33 reading the gallery needs READ_EXTERNAL_STORAGE. From 33 up the list is
		// empty, so only the pick intent remains.
		if (Build.VERSION.SDK_INT < 33) {
			perms.add(Manifest.permission.READ_EXTERNAL_STORAGE);
		}

		PermissionUtil.PermissionResultCallback mCallback = new PermissionUtil.PermissionResultCallback() {
			@Override
			public void allGranted(List<String> grantedPerms) {
				// all permissions are granted
				Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
				// Starts the system gallery pick. The result comes back to onActivityResult under
				// GALLERY_PICTURE.
				startActivityForResult(intent, GALLERY_PICTURE);
			}

			@Override
			public void permissionDenied(List<String> grantedPerms, List<String> deniedPerms) {
				// 有不允許的權限, 顯示說明
				if (permissionUtil != null) {
					// Shows the rationale for the permissions that were denied.
					permissionUtil.showRationale(null, deniedPerms, null);
				}
			}

			@Override
			public void neverAskAgain(String deniedPerm) {
				// 有不允許的權限, 並且使用者選擇不再詢問
				if (permissionUtil != null) {
					// Runs when the user chose never to be asked again for a permission.
					permissionUtil.askPermission(null, false);
				}
			}
		};

		// The callback refers to permissionUtil, which is assigned just before checkPermission
		// runs.
		permissionUtil = new PermissionUtil(getActivity(), mCallback);
		permissionUtil.checkPermission(perms);
	}
}
