/*
 * Lets the user enter a travel schedule's name, remark, start date and cover image, then submits
 * them as a new travel through the view model. onCreate builds the shared TravelSaveVO from the
 * arguments. initView fills the form and wires listeners that write back into that object, and the
 * confirm button validates the form and calls reqTravelCreate. A chosen photo goes from the photo
 * picker to the cropper and then to onActivityResult, which keeps the bitmap that confirm later
 * encodes. On a successful response the saved object is posted as JSON over EventBus to the home
 * or the topic stack, chosen by the "from" argument.
 */
package gov.cynenex.trfinapp.activity.service.sightseeing.fragment.schedule;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.PickVisualMediaRequest;
import gov.cynenex.trfinapp.utils.picker.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.FitCenter;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.canhub.cropper.CropImage;
import com.google.android.material.datepicker.MaterialDatePicker;
import com.google.gson.Gson;
import com.draranix.base.util.Base64Tool;
import com.draranix.base.util.DateUtil;
import com.draranix.base.util.DialogUtil;
import com.draranix.base.util.ImageTool;
import com.draranix.base.util.MiscUtil;
import com.draranix.base.util.PermissionUtil;
import com.draranix.base.util.ProfileStorageUtil;
import com.draranix.fcm.MessagingService;

import gov.cynenex.trfinapp.R;
import gov.cynenex.trfinapp.StartApplication;
import gov.cynenex.trfinapp.activity.service.home.fragment.HomeStackFragment;
import gov.cynenex.trfinapp.activity.service.sightseeing.viewModel.SSTravelMainViewModel;
import gov.cynenex.trfinapp.activity.service.sightseeing.vo.TravelCreateVO;
import gov.cynenex.trfinapp.activity.service.sightseeing.vo.TravelPlaceLiveData;
import gov.cynenex.trfinapp.activity.service.sightseeing.vo.TravelSaveVO;
import gov.cynenex.trfinapp.activity.service.topic.fragment.TopicStackFragment;
import gov.cynenex.trfinapp.databinding.FragmentSsScheduleCreateBinding;
import gov.cynenex.trfinapp.utils.StyleDrawableUtil;
import gov.cynenex.trfinapplication.util.LogUtil;

import java.io.FileNotFoundException;
import java.text.ParseException;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;

/** A simple {@link Fragment} subclass. */
public class SSMSCreateFragment extends Fragment {
  /**
   * Read from the "mode" argument. They decide whether the object starts empty or is parsed from
   * JSON, whether initView prefills the form, and which travelMode label is sent after saving.
   */
  public static final int MODE_CREATE = 0;
  public static final int MODE_MODIFY = 1;
  public static final int MODE_COPY = 2;
  public static final int MODE_CREATE_FROM_HOME = 3;
  private int mode = MODE_CREATE;
  /**
   * Single object shared by every listener here; the date, name, remark and image handlers write
   * into it, and reqTravelCreate copies its fields into the request.
   */
  private TravelSaveVO travelSaveVO;

  private PermissionUtil permissionUtil;

  private SSTravelMainViewModel viewModel;

  /**
   * "homeStack" sends the success event to the home stack; any other value, including the empty
   * default, sends it to the topic stack.
   */
  private String mFromStack;

  private FragmentSsScheduleCreateBinding binding;
  public static final int GALLERY_PICTURE = 1001;
  /**
   * Set only by a successful crop in onActivityResult; on confirm it takes precedence over
   * modifyImgBase64.
   */
  private Bitmap bitmap;
  /**
   * Holds the copied travel's existing image so confirm can resend it when the user picks no new
   * photo.
   */
  private String modifyImgBase64;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // travelSaveVO is assigned only inside this branch, and initView reads it unconditionally.
    if (getArguments() != null) {
      mFromStack = getArguments().getString("from", "");
      Gson gson = new Gson();
      String jsonStr = getArguments().getString("jsonStr");
      mode = getArguments().getInt("mode", MODE_CREATE);
      if (mode == MODE_CREATE || mode == MODE_CREATE_FROM_HOME) {
        // 新增新的行程
        travelSaveVO = new TravelSaveVO();
      } else {
        // 編輯 或 複製形成，須清除ID
        travelSaveVO = gson.fromJson(jsonStr, TravelSaveVO.class);
        // The server's id replaces this value when the create call succeeds.
        travelSaveVO.travelId = "";
      }
    }
    // Scoped to this fragment, so the view model lives as long as the fragment does.
    viewModel = new ViewModelProvider(this).get(SSTravelMainViewModel.class);
  }

  @Override
  public View onCreateView(
      LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    binding = FragmentSsScheduleCreateBinding.inflate(inflater, container, false);
    return binding.getRoot();
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    setStatusBarMask();
    // Runs on every view creation, including when the fragment's view is rebuilt, so any place
    // data held by the singleton is reset each time the form appears.
    TravelPlaceLiveData.getInstance().clear(); // 所有地點資料重來
    initView();
  }

  private void initView() {
    // 複製時保留原行程的出發日期
    String copiedStartDt = travelSaveVO.startDt;
    // Every mode starts with today and the switch on; copy mode then overrides the date below.
    Date today = new Date();
    travelSaveVO.startDt = DateUtil.dateToString(today, "yyyy-MM-dd");
    binding.startDateText.setText(DateUtil.dateToString(today, "yyyy年MM月dd日 E"));
    binding.specifyDateSwitch.setChecked(true);
    binding.specifyDateText.setText(R.string.schedule_specify_date);
    binding.specifyDateText.setTextColor(
        ContextCompat.getColor(getContext(), R.color.green_text_color));
    binding.startDateLayout.setVisibility(View.VISIBLE);

    // Only MODE_COPY prefills the form; MODE_MODIFY parses the JSON the same way in onCreate but
    // shows the fields as for create.
    if (mode == MODE_COPY) {
      if (!TextUtils.isEmpty(copiedStartDt)) {
        travelSaveVO.startDt = copiedStartDt;
      }
      binding.scName.setText(travelSaveVO.name);
      try {
        Date date = DateUtil.stringToDate(travelSaveVO.startDt, "yyyy-MM-dd");
		// This is the fixed string the switch's off branch stores, so a copied schedule without a
		// chosen date reopens with the switch off and the date row hidden.
		if(("2099-01-01").equals(travelSaveVO.startDt)) {
			binding.specifyDateSwitch.setChecked(false);
			binding.specifyDateText.setText(R.string.schedule_no_specify_date);
			binding.specifyDateText.setTextColor(
					ContextCompat.getColor(getContext(), R.color.black_text_color_light));
			binding.startDateLayout.setVisibility(View.GONE);
		} else {
			binding.startDateText.setText(DateUtil.dateToString(date, "yyyy年MM月dd日 E"));
		}
      } catch (ParseException pe) {
        // If the stored date is not in yyyy-MM-dd form, the raw string is shown instead of a
        // formatted date.
        binding.startDateText.setText(travelSaveVO.startDt);
      }


      if (travelSaveVO.remark != null) {
        binding.scRemark.setText(travelSaveVO.remark);
      }

      // Theme-dependent placeholder, used for loading, errors and when no image exists.
      int defaultNoImage = StyleDrawableUtil.getDrawableId(getContext(), R.attr.style_attr_img_ss_empty);
      if(travelSaveVO.imgBase64 != null && getActivity() != null) {
        modifyImgBase64 = travelSaveVO.imgBase64;
        try {
          RequestOptions ro = new RequestOptions()
                  .error(defaultNoImage)
                  .placeholder(defaultNoImage)
                  .transform(new MultiTransformation(new FitCenter(), new RoundedCorners(MiscUtil.dp2pixel(getContext(), 10))));
          // Any failure in decoding or loading is swallowed, leaving the add icon visible, while
          // modifyImgBase64 still holds the original string.
          Glide.with(getActivity()).load(Base64Tool.decodeBase64(getContext(), travelSaveVO.imgBase64)).apply(ro).into(binding.scPhoto);
          binding.scPhotoAdd.setVisibility(View.GONE);
        } catch (Exception e) {
          // ignore
        }
      } else {
        binding.scPhoto.setImageResource(defaultNoImage);
      }
    }

    binding.startDateLayout.setOnClickListener(
        v -> {
          MaterialDatePicker.Builder<Long> builder = MaterialDatePicker.Builder.datePicker();
          builder.setTitleText(R.string.schedule_start_date);
          // The picker always opens on the current date, not on the date already stored in
          // travelSaveVO.
          builder.setSelection(System.currentTimeMillis()); // 預設為系統日期
          MaterialDatePicker<Long> datePicker = builder.build();
          datePicker.addOnPositiveButtonClickListener(
              selection -> {
                Date date = new Date(selection);
                // The stored value uses yyyy-MM-dd for the request, while the label uses the long
                // form with the weekday.
                travelSaveVO.startDt = DateUtil.dateToString(date, "yyyy-MM-dd");
                binding.startDateText.setText(DateUtil.dateToString(date, "yyyy年MM月dd日 E"));
              });
          datePicker.show(getChildFragmentManager(), "出發日期");
        });

    binding.scPhotoLayout.setOnClickListener(
        v -> {
          // The picked image is not used directly; the launcher callback passes it to the cropper.
          pickMedia.launch(
              new PickVisualMediaRequest.Builder()
                  .setMediaType(ActivityResultContracts.PickVisualMedia.ImageOnly.INSTANCE)
                  .build());
        });

    binding.confirmBt.setOnClickListener(
        new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            boolean isPass = true;
            if (binding.scName.getText().toString().trim().isEmpty()) {
              binding.scNameTitle.setTextColor(Color.RED);
              isPass = false;
            } else {
              binding.scNameTitle.setTextColor(
                  ContextCompat.getColor(getContext(), R.color.black_text_color));
            }

            // With the switch off the date text keeps its last value and startDt holds the fixed
            // string, so this check still passes.
            if (binding.startDateText.getText().toString().trim().isEmpty()
                || travelSaveVO.startDt.isEmpty()) {
              binding.dateTitle.setTextColor(Color.RED);
              isPass = false;
            } else {
              binding.dateTitle.setTextColor(
                  ContextCompat.getColor(getContext(), R.color.black_text_color));
            }

            if (!isPass) {
              Toast.makeText(getActivity(), R.string.info_not_complete, Toast.LENGTH_SHORT).show();
            } else {
              travelSaveVO.name = binding.scName.getText().toString();
              travelSaveVO.remark = binding.scRemark.getText().toString();
              // A newly cropped bitmap wins; otherwise the copied image is resent; with neither,
              // imgBase64 keeps whatever the object already had.
              if (bitmap != null) {
                travelSaveVO.imgBase64 = Base64Tool.encodeToBase64NoWrap(bitmap);
              } else if(modifyImgBase64 != null) {
                travelSaveVO.imgBase64 = modifyImgBase64;
              }
              reqTravelCreate();
            }
          }
        });
    // Attached after the initial setChecked calls above, so those calls never fire it and cannot
    // overwrite the copied date with today.
    binding.specifyDateSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
      if (isChecked) {
        Date today1 = new Date();
        travelSaveVO.startDt = DateUtil.dateToString(today1, "yyyy-MM-dd");
        binding.startDateText.setText(DateUtil.dateToString(today1, "yyyy年MM月dd日 E"));
        binding.specifyDateText.setText(R.string.schedule_specify_date);
        binding.specifyDateText.setTextColor(
            ContextCompat.getColor(getContext(), R.color.green_text_color));
        binding.startDateLayout.setVisibility(View.VISIBLE);
      } else {
        // Turning the switch on again restores today, not any previously picked or copied date.
        travelSaveVO.startDt = "2099-01-01";
        binding.specifyDateText.setText(R.string.schedule_no_specify_date);
        binding.specifyDateText.setTextColor(
            ContextCompat.getColor(getContext(), R.color.black_text_color_light));
        binding.startDateLayout.setVisibility(View.GONE);
      }
    });
  }

  private void reqTravelCreate() {
    // Needed because the auth code and the dialog helper both require the activity.
    if (getActivity() == null) {
      return;
    }

    DialogUtil dialogUtil = DialogUtil.getInstance(getActivity());

    TravelCreateVO.Input input = new TravelCreateVO.Input();
    input.authCode = MessagingService.getAuthCode(getActivity());
    input.imgBase64 = travelSaveVO.imgBase64;
    input.name = travelSaveVO.name;
    input.remark = travelSaveVO.remark;
    input.startDt = travelSaveVO.startDt;

    viewModel.postTravelCreate(
        input,
        output -> {
          // Only a non-null response with status 200 acts; any other result does nothing in this
          // callback.
          if (output != null && output.status.intValue() == 200) {
            travelSaveVO.travelId = output.travelId;
            String jsonStr = new Gson().toJson(travelSaveVO);
            // MODE_CREATE gives "create", MODE_CREATE_FROM_HOME gives "create_home", and both
            // MODE_COPY and MODE_MODIFY fall through to "copy".
            String travelMode = "create";
            if (mode == MODE_CREATE) {
              travelMode = "create";
            } else if (mode == MODE_CREATE_FROM_HOME) {
              travelMode = "create_home";
            } else {
              travelMode = "copy";
            }
            // Both events carry the same title and JSON; only the receiving stack and the message
            // type differ.
            if ("homeStack".equals(mFromStack)) {
              HomeStackFragment.HomeStackMsgEvent msgEvent =
                  new HomeStackFragment.HomeStackMsgEvent();
              msgEvent.title = travelMode;
              msgEvent.content = jsonStr;
              msgEvent.msgType = HomeStackFragment.HomeStackMsgEvent.HOME_STACK_ADD_FRAGMENT_SS_SCHEDULE_CREATE_DETAIL;
              EventBus.getDefault().post(msgEvent);
            } else {
              TopicStackFragment.TopicStackMsgEvent msgEvent =
                  new TopicStackFragment.TopicStackMsgEvent();
              msgEvent.title = travelMode;
              msgEvent.content = jsonStr;
              msgEvent.msgType = TopicStackFragment.TopicStackMsgEvent.TOPICSTACK_MSG_TYPE_ADD_FRAGMENT_SS_SCHEDULE_CREATE_DETAIL;
              EventBus.getDefault().post(msgEvent);
            }
          }
        },
        dialogUtil);
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent intent) {
    super.onActivityResult(requestCode, resultCode, intent);

    // Only the cropper's request code is handled; the cropper was started with this fragment, so
    // its result arrives here.
    switch (requestCode) {
      case CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE:
        CropImage.ActivityResult result = CropImage.getActivityResult(intent);
        Uri resultUri;
        // Checked before resultCode because the error branch also reads from result.
        if (result == null) {
          LogUtil.e("CropImage", "CropImage.ActivityResult null");
          return;
        }
        if (resultCode == Activity.RESULT_OK) {
          resultUri = result.getUriContent();
          try {
            // Opening the cropped image's content URI can throw FileNotFoundException; in that
            // case it is logged and the previous bitmap and preview remain.
            bitmap = ImageTool.handleBitmap(getActivity().getContentResolver().openInputStream(resultUri));

            int defaultNoImage = StyleDrawableUtil.getDrawableId(getContext(), R.attr.style_attr_img_ss_empty);
            RequestOptions ro = new RequestOptions()
                    .error(defaultNoImage)
                    .placeholder(defaultNoImage)
                    .transform(new MultiTransformation(new FitCenter(), new RoundedCorners(MiscUtil.dp2pixel(getContext(), 10))));
            Glide.with(getActivity()).load(bitmap).apply(ro).into(binding.scPhoto);
            binding.scPhotoAdd.setVisibility(View.GONE);
          } catch (FileNotFoundException e) {
            LogUtil.e(SSMSCreateFragment.class, "error: ", e);
          }
        } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
          Exception error = result.getError();
          LogUtil.e("CropImage", "crop error: " + error);
        }
        break;
      default:
        break;
    }
  }

  /**
   * Registered in a field initializer so registration happens while the fragment is being
   * constructed, before it is created, which registerForActivityResult requires.
   */
  ActivityResultLauncher<PickVisualMediaRequest> pickMedia =
      registerForActivityResult(
          new ActivityResultContracts.PickVisualMedia(),
          uri -> {
            if (uri != null) {
              // A null URI means the picker was dismissed, so nothing is launched.
              CropImage.activity(uri).start(requireContext(), this);
            }
          });

  private void setStatusBarMask() {
    int statusBarHeight = StartApplication.statusBarHeight;
    ViewGroup.LayoutParams params = binding.dummyStatusBar.getLayoutParams();
    // Layout params are in pixels, so a 63 px status bar gives the placeholder view a height of 66
    // px.
    params.height = statusBarHeight + 3;
    binding.dummyStatusBar.setLayoutParams(params);

    binding.titleVw.leftImg.setVisibility(View.GONE);
    binding.titleVw.leftText.setText(R.string.action_cancel);
    binding.titleVw.title.setText(getString(R.string.create_travel_schedule));
    binding.titleVw.rightText.setText(R.string.action_store);
    binding.titleVw.rightText.setVisibility(View.GONE);
    // 處理titleVw的返回
    binding.titleVw.leftVw.setOnClickListener(
        view -> {
          com.draranix.base.util.LogUtil.i("backLog", "in onBackPressed >> " + getClass().getName());
          // An empty FROM_HOME preference means a normal back press; otherwise the flag is cleared
          // first so the next back acts normally, and the home stack is told to show its home
          // page.
          if (TextUtils.isEmpty(ProfileStorageUtil.getInstance().getSharedPreferencesData("FROM_HOME"))) {
            if (getActivity() != null) {
              getActivity().onBackPressed();
            }
          } else {
            ProfileStorageUtil.getInstance().setSharedPreferencesData("FROM_HOME", "");
            HomeStackFragment.HomeStackMsgEvent msgEvent =
                new HomeStackFragment.HomeStackMsgEvent();
            msgEvent.msgType = HomeStackFragment.HomeStackMsgEvent.HOME_PAGE;
            EventBus.getDefault().post(msgEvent);
          }
        });
  }
}
