/*
 * Inflates a layout through its generated view binding with a plain Application, so
 * StartApplication does not run. It checks that the binding's fields hold the inflated views with
 * the layout's ids, and that string resources resolve.
 */
package gov.cynenex.trfinapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.LayoutInflater;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import gov.cynenex.trfinapp.databinding.ActivityBannerWebBinding;

/** The resource APK that aapt builds loads in Robolectric and its layouts bind. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ResourceBindingTest {
    @Test
    public void bannerWebLayoutInflatesThroughItsBinding() {
        LayoutInflater inflater = LayoutInflater.from(RuntimeEnvironment.getApplication());
        ActivityBannerWebBinding binding = ActivityBannerWebBinding.inflate(inflater);
        assertNotNull(binding.webView);
        // The field carries the id R.id.closeBtn, so the binding took it from that view in the
        // layout.
        assertEquals(R.id.closeBtn, binding.closeBtn.getId());
        // Read through the root view's context, which shows the resource table is loaded.
        assertEquals("天氣", binding.getRoot().getContext().getString(R.string.app_name));
    }
}
