package com.galletor.reprime;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import com.galletor.reprime.application.REApplication;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;
import java.util.concurrent.TimeUnit;

/** Starts the app the way its users do: the manifest's launcher activity, then the screen it opens. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Before
    public void host() throws Exception {
        rk.Host.start();
    }

    /** The launcher activity, started from the manifest; returns the intent of the screen it opens next. */
    static Intent launch() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.getPackageName());
        List<ResolveInfo> found = context.getPackageManager().queryIntentActivities(main, 0);
        assertEquals(1, found.size());
        Class<? extends Activity> cls = Class.forName(found.get(0).activityInfo.name).asSubclass(Activity.class);
        Activity splash = Robolectric.buildActivity(cls, main).setup().get();
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertNotNull("the launcher opened no screen", next);
        return next;
    }

    static Activity open(Intent intent) throws Exception {
        return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent)
                .setup().get();
    }

    @Test
    public void freshInstallReachesOnboarding() throws Exception {
        assertEquals("com.galletor.reprime.ui.onboarding.useronboarding.activity.UserOnboardingActivity",
                launch().getComponent().getClassName());
    }

    @Test
    public void signedInUserReachesHome() throws Exception {
        REApplication.getInstance().setUserLoggedIn(true);
        assertEquals("REHomeActivity", open(launch()).getClass().getSimpleName());
    }
}
