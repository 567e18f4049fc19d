package gov.cynenex.trfinapp;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.bluetooth.BluetoothManager;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;

import androidx.lifecycle.ViewModelProvider;

import org.altbeacon.beacon.service.BeaconService;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The host's part of starting the app, as a device does it: Robolectric has created the manifest's
 * application; this starts the content providers the manifest declares (highest initOrder first,
 * which a device does at process start; Robolectric only creates them on first use), then starts
 * the launcher activity the manifest names with the launcher intent (the main app's; the module's
 * MainMenuActivity when asked for by name).
 */
public final class DeviceStart {
    private DeviceStart() {
    }

    /** The launcher entry the system property start.launcher names (an activity's class name), else the main app's. */
    public static ActivityController<? extends Activity> launch() throws Exception {
        return launch(System.getProperty("start.launcher"));
    }

    /** entryName: the class name of one of the manifest's launcher activities; null for the package's launch intent. */
    public static ActivityController<? extends Activity> launch(String entryName) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        forgetEarlierApplication();
        // the phone's Bluetooth LE radio, on (MainActivity scans for the tour's beacons)
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true);
        shadowOf(((BluetoothManager) app.getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter()).setEnabled(true);
        // the beacon library's ranging service, which the device runs when the app binds it
        BeaconService beacons = Robolectric.buildService(BeaconService.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, BeaconService.class), beacons.onBind(new Intent(app, BeaconService.class)));
        startProviders(app);
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        if (entryName != null) {
            Intent entry = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
            launch = null;
            for (ResolveInfo info : app.getPackageManager().queryIntentActivities(entry, 0)) {
                if (info.activityInfo.name.equals(entryName)) {
                    launch = new Intent(entry).setClassName(info.activityInfo.packageName, entryName)
                            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
            }
            if (launch == null) {
                throw new IllegalArgumentException("no launcher entry " + entryName + " in the manifest");
            }
        }
        @SuppressWarnings("unchecked")
        Class<? extends Activity> launcher = (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
        return Robolectric.buildActivity(launcher, launch).setup();
    }

    /**
     * A device has one application per process; Robolectric makes a new one for every test in the
     * same process. AndroidViewModelFactory keeps the first one it was given in a static, so view
     * models would keep working on an earlier test's application (and its database).
     */
    public static void forgetEarlierApplication() throws Exception {
        Field factory = ViewModelProvider.AndroidViewModelFactory.class.getDeclaredField("sInstance");
        factory.setAccessible(true);
        factory.set(null, null);
    }

    static void startProviders(Application app) throws Exception {
        PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS);
        if (info.providers == null) {
            return;
        }
        List<ProviderInfo> providers = new ArrayList<>(Arrays.asList(info.providers));
        providers.sort((a, b) -> Integer.compare(b.initOrder, a.initOrder));
        for (ProviderInfo provider : providers) {
            @SuppressWarnings("unchecked")
            Class<? extends ContentProvider> cls = (Class<? extends ContentProvider>) Class.forName(provider.name);
            Robolectric.buildContentProvider(cls).create(provider);
        }
    }
}
