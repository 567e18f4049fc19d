/*
 * RelativeLayout page that inflates page_msg_main and adds it as its one full-size child.
 */
package gov.cynenex.trfinapp.activity.service.home.page;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import gov.cynenex.trfinapp.R;

public class MsgMainPage extends RelativeLayout {
    private final View mView;

    public MsgMainPage(Context context, ViewGroup rootView) {
        super(context);
        // rootView is passed with attachToRoot false, so layout params resolve against it without
        // the view being attached there.
        mView = LayoutInflater.from(context).inflate(R.layout.page_msg_main, rootView, false);
        addView(mView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

}
