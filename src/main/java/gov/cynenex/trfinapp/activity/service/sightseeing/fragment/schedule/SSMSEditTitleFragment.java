/*
 * Lets the user edit the name, remark, cover image and start date of one travel schedule, which
 * arrives as JSON in the "jsonStr" argument. onCreate parses that JSON into travelSaveVO, and
 * initView copies its fields into the form and wires the listeners. A new cover comes from the
 * system photo picker and then the crop activity; onActivityResult decodes the crop into bitmap
 * and previews it. On confirm, the form is checked and written back into travelSaveVO, and
 * reqTravelModify sends it through the view model. On status 200 the updated object is posted as
 * an UPDATE_TRAVEL_SAVE EventBus event and the screen goes back.
 */
package gov.cynenex.trfinapp.activity.service.sightseeing.fragment.schedule;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.PickVisualMediaRequest;
import gov.cynenex.trfinapp.utils.picker.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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
import com.draranix.base.util.LogUtil;
import com.draranix.base.util.MiscUtil;
import com.draranix.base.util.PermissionUtil;

import gov.cynenex.trfinapp.R;
import gov.cynenex.trfinapp.StartApplication;
import gov.cynenex.trfinapp.activity.service.sightseeing.viewModel.SSTravelMainViewModel;
import gov.cynenex.trfinapp.activity.service.sightseeing.vo.TravelModifyVO;
import gov.cynenex.trfinapp.activity.service.sightseeing.vo.TravelSaveVO;
import gov.cynenex.trfinapp.databinding.FragmentSsScheduleEditTitleBinding;
import gov.cynenex.trfinapp.utils.StyleDrawableUtil;

import java.io.FileNotFoundException;
import java.io.InputStream;
import java.text.ParseException;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;

public class SSMSEditTitleFragment extends Fragment {

    /**
     * Assigned in onCreateView, so every view access below runs only after the view exists.
     */
    private FragmentSsScheduleEditTitleBinding binding;
    /**
     * Stays null when the fragment has no arguments; initView then returns before any listener is
     * attached, so confirm can never reach reqTravelModify.
     */
    private TravelSaveVO travelSaveVO;
    private SSTravelMainViewModel viewModel;

    /**
     * Set only after a crop succeeds; on confirm it takes precedence over modifyImgBase64.
     */
    private Bitmap bitmap;
    /**
     * Holds the image string the schedule already had, so the old cover is sent again when no new
     * crop was made.
     */
    private String modifyImgBase64;

    private PermissionUtil permissionUtil;
    public static final int GALLERY_PICTURE = 1001;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            String jsonStr = getArguments().getString("jsonStr");
            travelSaveVO = new Gson().fromJson(jsonStr, TravelSaveVO.class);
        }

        // Scoped to this fragment through ViewModelProvider(this), so the instance lives as long
        // as this fragment and is not shared with sibling fragments.
        viewModel = new ViewModelProvider(this).get(SSTravelMainViewModel.class);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentSsScheduleEditTitleBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The header is set up before initView so the title and back button work even when
        // initView returns early.
        setStatusBarMask();
        initView();
    }


    private void initView() {
        if (travelSaveVO == null) return;

        binding.scName.setText(travelSaveVO.name);

        Date startDt;
        try {
            // Parses the stored "yyyy-MM-dd" value; on ParseException the raw string is shown as
            // is, and the switch and date row keep their layout defaults.
            startDt = DateUtil.stringToDate(travelSaveVO.startDt, "yyyy-MM-dd");
            // The label is filled in both cases, so confirm's check passes while the row is hidden.
            binding.startDateText.setText(DateUtil.dateToString(startDt, "yyyy年MM月dd日 E"));
            // 2099-01-01 marks a schedule without a start date
            if ("2099-01-01".equals(travelSaveVO.startDt)) {
                // The switch listener is only registered further down, so setting the state here
                // does not fire it and overwrite startDt.
                binding.specifyDateSwitch.setChecked(false);
                binding.specifyDateText.setText(R.string.schedule_no_specify_date);
                binding.specifyDateText.setTextColor(ContextCompat.getColor(getContext(), R.color.black_text_color_light));

                binding.startDateLayout.setVisibility(View.GONE);
            } else {
                binding.specifyDateSwitch.setChecked(true);
                binding.specifyDateText.setText(R.string.schedule_specify_date);
                binding.specifyDateText.setTextColor(ContextCompat.getColor(getContext(), R.color.green_text_color));
                binding.startDateLayout.setVisibility(View.VISIBLE);
            }
        } catch (ParseException pe) {
            binding.startDateText.setText(travelSaveVO.startDt);
        }

        if (travelSaveVO.remark != null) {
            binding.scRemark.setText(travelSaveVO.remark);
        }

        // Resolved from the current theme attribute and used as both placeholder and error image.
        int resImg = StyleDrawableUtil.getDrawableId(getContext(), R.attr.style_attr_img_ss_empty);
        if (travelSaveVO.imgBase64 != null) {
            // Copied before decoding, so the original string is still saved even if showing it
            // fails.
            modifyImgBase64 = travelSaveVO.imgBase64;
            try {
                RequestOptions requestOptions = new RequestOptions()
                        .error(resImg)
                        .placeholder(resImg)
                        .transform(new MultiTransformation<Bitmap>(new FitCenter(), new RoundedCorners(MiscUtil.dp2pixel(getContext(), 10))));
                Glide
                        .with(getActivity())
                        .load(Base64Tool.decodeBase64(getContext(), travelSaveVO.imgBase64))
                        .apply(requestOptions)
                        .into(binding.scPhoto);
                // Hides the add-photo hint once a cover is shown.
                binding.scPhotoAdd.setVisibility(View.GONE);
            } catch (Exception e) {
                // image could not be shown; keep the placeholder
            }
        }


        binding.startDateLayout.setOnClickListener(v -> {
            MaterialDatePicker.Builder<Long> builder = MaterialDatePicker.Builder.datePicker();
            builder.setTitleText(R.string.schedule_start_date);
            // The picker opens on today rather than on the current startDt.
            builder.setSelection(System.currentTimeMillis());
            MaterialDatePicker<Long> picker = builder.build();
            picker.addOnPositiveButtonClickListener(
                    selection -> {
                        Date date = new Date(selection);
                        // The chosen day is kept in both forms: "yyyy-MM-dd" in the data object
                        // for saving and the long localized form with weekday in the label.
                        travelSaveVO.startDt = DateUtil.dateToString(date, "yyyy-MM-dd");
                        binding.startDateText.setText(DateUtil.dateToString(date, "yyyy年MM月dd日 E"));
                    });
            picker.show(getChildFragmentManager(), "出發日期");
        });

        // Restricts the picker to images; the chosen item arrives in the pickMedia callback.
        binding.scPhotoLayout.setOnClickListener(view -> pickMedia.launch(new PickVisualMediaRequest.Builder().setMediaType((ActivityResultContracts.PickVisualMedia.ImageOnly.INSTANCE)).build()));

        binding.confirmBt.setOnClickListener(v -> {
            boolean checkOk = true;

            // Trimmed, so a name made only of spaces fails; both checks always run, so every
            // missing field has its title turned red at once.
            if (binding.scName.getText().toString().trim().isEmpty()) {
                binding.scNameTitle.setTextColor(Color.RED);
                checkOk = false;
            } else {
                binding.scNameTitle.setTextColor(ContextCompat.getColor(getContext(), R.color.black_text_color));
            }

            // The date fails if either the label or the stored value is empty.
            if (binding.startDateText.getText().toString().trim().isEmpty() ||
                    travelSaveVO.startDt.isEmpty()) {
                binding.dateTitle.setTextColor(Color.RED);
                checkOk = false;
            } else {
                binding.dateTitle.setTextColor(ContextCompat.getColor(getContext(), R.color.black_text_color));
            }

            if (!checkOk) {
                Toast.makeText(getActivity(), R.string.info_not_complete, Toast.LENGTH_SHORT).show();
                return;
            }

            // The name is stored untrimmed, exactly as typed.
            travelSaveVO.name = binding.scName.getText().toString();
            travelSaveVO.remark = binding.scRemark.getText().toString();

            // A fresh crop replaces the cover; otherwise the original string is kept.
            if (bitmap != null) {
                travelSaveVO.imgBase64 = Base64Tool.encodeToBase64NoWrap(bitmap);
            } else if (modifyImgBase64 != null) {
                travelSaveVO.imgBase64 = modifyImgBase64;
            }

            // Only reached after travelSaveVO is fully updated, because reqTravelModify reads
            // every field from it.
            reqTravelModify();

        });


        // Turning the switch on resets the date to today; turning it off stores the no-date marker
        // and hides the date row.
        binding.specifyDateSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {

            if (isChecked) {
                Date date = new Date();
                travelSaveVO.startDt = DateUtil.dateToString(date, "yyyy-MM-dd");
                binding.startDateText.setText(DateUtil.dateToString(date, "yyyy年MM月dd日 E"));
                binding.specifyDateText.setText(R.string.schedule_specify_date);
                binding.specifyDateText.setTextColor(ContextCompat.getColor(getContext(), R.color.green_text_color));
                binding.startDateLayout.setVisibility(View.VISIBLE);
            } else {
                travelSaveVO.startDt = "2099-01-01";
                binding.specifyDateText.setText(R.string.schedule_no_specify_date);
                binding.specifyDateText.setTextColor(ContextCompat.getColor(getContext(), R.color.black_text_color_light));
                binding.startDateLayout.setVisibility(View.GONE);
            }
        });


    }


    // 修改行程集
    private void reqTravelModify() {
        // A host activity is needed for the dialog and for the Toast and back navigation in the
        // callback.
        if (getActivity() == null) return;

        final DialogUtil dialogUtil = DialogUtil.getInstance(getActivity());
        // Built field by field from travelSaveVO, so only travelId, imgBase64, name, remark and
        // startDt are sent.
        TravelModifyVO.Input input = new TravelModifyVO.Input();
        input.travelId = travelSaveVO.travelId;
        input.imgBase64 = travelSaveVO.imgBase64;
        input.name = travelSaveVO.name;
        input.remark = travelSaveVO.remark;
        input.startDt = travelSaveVO.startDt;

        viewModel.postTravelModify(input, output -> {
            // Success needs a non-null output with status 200; anything else shows a network error
            // and leaves the form open for another try.
            if (output != null && output.status == 200) {
                SSMSCreateDetailFragment.SSCreateDetailMsgEvent msgEvent = new SSMSCreateDetailFragment.SSCreateDetailMsgEvent();
                msgEvent.msgType = SSMSCreateDetailFragment.SSCreateDetailMsgEvent.UPDATE_TRAVEL_SAVE;
                // The whole updated object, including any new image string, is sent as JSON to the
                // listener on the event bus.
                msgEvent.content = new Gson().toJson(travelSaveVO);
                EventBus.getDefault().post(msgEvent);

                LogUtil.i("backLog", "in onBackPressed >> " + getClass().getName());
                if (getActivity() != null) {
                    // Leaves the screen only after the event has been posted.
                    getActivity().onBackPressed();
                }
            } else {
                Toast.makeText(getActivity(), R.string.network_error, Toast.LENGTH_SHORT).show();
            }

        }, dialogUtil);
    }


    /**
     * Registered in a field initializer, so registration happens while the fragment is being
     * constructed, which registerForActivityResult requires before the fragment is created.
     */
    ActivityResultLauncher<PickVisualMediaRequest> pickMedia =
            registerForActivityResult(new ActivityResultContracts.PickVisualMedia(), uri -> {
                // Callback is invoked after the user selects a media item or closes the
                // photo picker.
                if (uri != null) {
                    // Started with this fragment as the target, so the crop result comes back to
                    // onActivityResult below; a null uri (picker closed) ends the flow with
                    // nothing changed.
                    CropImage.activity(uri).start(requireContext(), SSMSEditTitleFragment.this);
                }
            });


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the crop request code is handled; other results just go to the superclass.
        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            CropImage.ActivityResult result = CropImage.getActivityResult(data);
            if (result == null) {
                gov.cynenex.trfinapplication.util.LogUtil.e("CropImage", "CropImage.ActivityResult null");
                return;
            }
            if (resultCode == Activity.RESULT_OK) {
                Uri resultUri = result.getUriContent();
                result.getUriFilePath(requireContext(), false);

                InputStream inputStream;
                try {
                    inputStream = getActivity().getContentResolver().openInputStream(resultUri);
                    // If the stream cannot be opened, the error is logged and bitmap keeps its
                    // previous value.
                    bitmap = ImageTool.handleBitmap(inputStream);

                    int resImg = StyleDrawableUtil.getDrawableId(getContext(), R.attr.style_attr_img_ss_empty);
                    RequestOptions requestOptions = new RequestOptions()
                            .error(resImg)
                            .placeholder(resImg)
                            .transform(new MultiTransformation<Bitmap>(new FitCenter(), new RoundedCorners(MiscUtil.dp2pixel(getContext(), 10))));
                    Glide
                            .with(getActivity())
                            .load(bitmap)
                            .apply(requestOptions)
                            .into(binding.scPhoto);
                    binding.scPhotoAdd.setVisibility(View.GONE);

                } catch (FileNotFoundException e) {
                    gov.cynenex.trfinapplication.util.LogUtil.e(SSMSCreateFragment.class, "error: ", e);
                }


            } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                Exception error = result.getError();
                gov.cynenex.trfinapplication.util.LogUtil.e(SSMSCreateFragment.class, "error: ", error);
            }
        }
    }


    /**
     * Sizes the spacer view to the status bar height plus 3 pixels, shows the back button and sets
     * the fixed header title.
     */
    private void setStatusBarMask() {

        int statusBarHeight = StartApplication.statusBarHeight;
        ViewGroup.LayoutParams maskParams = binding.dummyStatusBar.getLayoutParams();
        maskParams.height = statusBarHeight + 3;
        binding.dummyStatusBar.setLayoutParams(maskParams);

        binding.titleVw.leftImg.setVisibility(View.VISIBLE);

        binding.titleVw.leftVw.setOnClickListener(v -> {
            LogUtil.i("backLog", "in onBackPressed >> " + getClass().getName());
            if (getActivity() != null) {
                getActivity().onBackPressed();
            }
        });

        binding.titleVw.title.setText("更換圖片、名稱、日期");
    }

}
