package rk;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.BatteryManager;
import android.os.Environment;

import com.bosch.softtec.components.midgard.navigation.mapbox.MapboxNavigationService;
import com.galletor.reprime.navigation.service.NavigationInfoService;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowStatFs;

import java.util.function.BooleanSupplier;

import dash.DashPeer;
import server.ApiServer;

/**
 * The phone's part of the app's host, done the same way by the start (RunApp) and by every test, without touching the
 * app's code: the servers' and the dash's replacements answer, Retrofit calls back on the main thread (as on a
 * phone, whose java.vm.name is Dalvik), the app's bound services are bound, the sticky battery broadcast is there, and the network has internet.
 */
public final class Host {
    public static ApiServer server;
    public static DashPeer dash;
    private static boolean crashesPrinted;

    private Host() {
    }

    public static void start() throws Exception {
        // On a phone the platform's handler, which the app's crash handler hands on to, ends the app's process. Here it
        // prints what the thread threw and ends that thread only: a thread an earlier test left running can't end the run.
        if (!crashesPrinted) {
            crashesPrinted = true;
            Thread.setDefaultUncaughtExceptionHandler((thread, e) -> {
                System.err.println("Uncaught in thread " + thread.getName() + ":");
                e.printStackTrace();
                throw new IllegalStateException("thread " + thread.getName() + " ended by its uncaught exception", e);
            });
        }
        // A screen that an earlier test built with its own display context leaves the next test none.
        System.clearProperty("robolectric.createActivityContexts");
        // Butter Knife lets a click through again on the main loop's next turn, which an earlier test's end may have dropped.
        java.lang.reflect.Field clicks = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        clicks.setAccessible(true);
        clicks.set(null, true);
        server = ApiServer.start();
        server.reset();
        dash = DashPeer.start();
        dash.clear();
        String vm = System.getProperty("java.vm.name");
        System.setProperty("java.vm.name", "Dalvik");
        try {
            java.lang.reflect.Method platform = Class.forName("retrofit2.Platform", true, Host.class.getClassLoader())
                    .getDeclaredMethod("get");
            platform.setAccessible(true);
            if (!platform.invoke(null).getClass().getSimpleName().equals("Android"))
                fail("Retrofit was used before rk.Host.start(): start the host first");
        } finally {
            System.setProperty("java.vm.name", vm);
        }
        Application app = RuntimeEnvironment.getApplication();
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, 80).putExtra(BatteryManager.EXTRA_SCALE, 100)
                .putExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_DISCHARGING)
                .putExtra(BatteryManager.EXTRA_PLUGGED, 0));
        ConnectivityManager connectivity = app.getSystemService(ConnectivityManager.class);
        NetworkCapabilities internet = ShadowNetworkCapabilities.newInstance();
        shadowOf(internet).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), internet);
        // A phone's data partition: 32 GB, half of it free.
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 8_000_000, 4_000_000, 4_000_000);
        bind(app, NavigationInfoService.class);
        bind(app, MapboxNavigationService.class);
    }

    private static void bind(Application app, Class<? extends Service> type) {
        Service service = Robolectric.buildService(type).create().get();
        Intent intent = new Intent(app, type);
        // Each service for its own intent: the default binder would answer every bind with the last one.
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent, intent.getComponent(), service.onBind(intent));
    }

    /** Runs the main looper until the condition holds (10 s at most). */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) fail("timed out");
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
    }
}
