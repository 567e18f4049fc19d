package gov.cynenex.trfinapp.utils;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;

import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

/**
 * RequestOptions type of the app's Glide API (GlideRequests stores its default options as this
 * type). It adds no options of its own; apply and clone keep the GlideOptions type.
 */
public final class GlideOptions extends RequestOptions implements Cloneable {

    @Override
    @NonNull
    @CheckResult
    public GlideOptions apply(@NonNull BaseRequestOptions<?> options) {
        return (GlideOptions) super.apply(options);
    }

    @Override
    @CheckResult
    public GlideOptions clone() {
        return (GlideOptions) super.clone();
    }
}
