package gov.cynenex.trfinapp.activity.service.home.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import gov.cynenex.trfinapp.R;

/**
 * The home web page with a blue title bar, used for the earthquake reports. Takes the same "title"
 * and "url" arguments as HomeWebFragment.
 */
public class HomeBlueWebFragment extends HomeWebFragment {

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        int blue = ContextCompat.getColor(view.getContext(), R.color.lohas_main_blue);
        binding.dummyStatusBar.setBackgroundColor(blue);
        binding.titleVw.getRoot().setBackgroundColor(blue);
        binding.titleVw.title.setTextColor(ContextCompat.getColor(view.getContext(), android.R.color.white));
    }
}
