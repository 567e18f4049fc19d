/*
 * Stand-in for androidx.activity.result.PickVisualMediaRequest (androidx.activity 1.6+, which cannot
 * be linked here: it needs androidx.core 1.8, whose resources use android:lStar, absent from the
 * API 29 framework). Holds the media type a photo-picker launch asks for. Only what the app calls.
 */
package androidx.activity.result;

import androidx.annotation.NonNull;

import gov.cynenex.trfinapp.utils.picker.ActivityResultContracts;

public final class PickVisualMediaRequest {

    private ActivityResultContracts.PickVisualMedia.VisualMediaType mediaType =
            ActivityResultContracts.PickVisualMedia.ImageAndVideo.INSTANCE;

    PickVisualMediaRequest() {
    }

    @NonNull
    public ActivityResultContracts.PickVisualMedia.VisualMediaType getMediaType() {
        return mediaType;
    }

    public static final class Builder {
        private ActivityResultContracts.PickVisualMedia.VisualMediaType mediaType =
                ActivityResultContracts.PickVisualMedia.ImageAndVideo.INSTANCE;

        @NonNull
        public Builder setMediaType(@NonNull ActivityResultContracts.PickVisualMedia.VisualMediaType mediaType) {
            this.mediaType = mediaType;
            return this;
        }

        @NonNull
        public PickVisualMediaRequest build() {
            PickVisualMediaRequest request = new PickVisualMediaRequest();
            request.mediaType = mediaType;
            return request;
        }
    }
}
