/*
 * Registers an app-wide Glide configuration that limits Glide's logging to error level.
 */
package gov.cynenex.trfinapp.utils;

import android.content.Context;
import android.util.Log;

import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.module.AppGlideModule;

@GlideModule
public class MyAppGlideModule extends AppGlideModule {
    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        // Glide log messages below error level are dropped.
        builder.setLogLevel(Log.ERROR);
    }
}
