package gov.cynenex.trfinapp.utils.picker;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;

import androidx.activity.result.PickVisualMediaRequest;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Project-side home of the photo-picker contract. androidx.activity 1.2.4 (the newest that links
 * against API 29) has no ActivityResultContracts.PickVisualMedia, so the screens that pick a photo
 * import this class instead; the names match androidx.activity 1.6, so going back to the library
 * is a change of the import line only.
 */
public final class ActivityResultContracts {

    private ActivityResultContracts() {
    }

    /**
     * Lets the user pick one photo (or video): the system photo picker where the device has one
     * (API 33+), else the document picker filtered by MIME type. The result is the picked Uri, or
     * null when the user backed out.
     */
    public static class PickVisualMedia extends ActivityResultContract<PickVisualMediaRequest, Uri> {

        public interface VisualMediaType {
            String mimeType();
        }

        public static final class ImageOnly implements VisualMediaType {
            public static final ImageOnly INSTANCE = new ImageOnly();

            private ImageOnly() {
            }

            @Override
            public String mimeType() {
                return "image/*";
            }
        }

        public static final class ImageAndVideo implements VisualMediaType {
            public static final ImageAndVideo INSTANCE = new ImageAndVideo();

            private ImageAndVideo() {
            }

            @Override
            public String mimeType() {
                return null;
            }
        }

        @NonNull
        @Override
        public Intent createIntent(@NonNull Context context, @NonNull PickVisualMediaRequest input) {
            String mimeType = input.getMediaType().mimeType();
            if (Build.VERSION.SDK_INT >= 33) {
                Intent intent = new Intent(MediaStore.ACTION_PICK_IMAGES);
                if (mimeType != null) {
                    intent.setType(mimeType);
                }
                return intent;
            }
            Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            if (mimeType != null) {
                intent.setType(mimeType);
            } else {
                intent.setType("*/*");
                intent.putExtra(Intent.EXTRA_MIME_TYPES, new String[]{"image/*", "video/*"});
            }
            return intent;
        }

        @Nullable
        @Override
        public final Uri parseResult(int resultCode, @Nullable Intent intent) {
            if (resultCode != Activity.RESULT_OK || intent == null) {
                return null;
            }
            if (intent.getData() != null) {
                return intent.getData();
            }
            if (intent.getClipData() != null && intent.getClipData().getItemCount() > 0) {
                return intent.getClipData().getItemAt(0).getUri();
            }
            return null;
        }
    }
}
