/*
 * Runs the app from its manifest launcher activity through onboarding, sign-in, home and the
 * profile under Robolectric, with rk.Host started before each test. The shared SignInService
 * instance stands in as the server: tests read the codes it sent, the users and consents it holds,
 * and its signed-in rider. launch resolves and runs the single launcher activity and returns the
 * intent it starts. open builds the activity that an intent names. step and signInByEmail walk the
 * onboarding container's fragments, while signedUp and savedRide put a rider and rides on the
 * server in advance. Each test then checks which screens start next, what they show and what the
 * server holds.
 */
package com.galletor.reprime;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.galletor.reprime.application.REApplication;
import com.galletor.reprime.models.request.web.rides.RidePoint;
import com.galletor.reprime.models.request.web.rides.RideSaveRequest;
import com.galletor.reprime.models.response.common.ClusterDetailsHolder;
import com.galletor.reprime.ui.onboarding.useronboarding.activity.UserOnboardingActivity;
import com.galletor.reprime.ui.home.navigation.fragment.NavigationTab;
import com.galletor.reprime.ui.userdatavalidation.SignedInRider;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.JsonArray;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import analytics.AppUtils;
import app.riders.invite.RiderProfilePagerAdapter;
import interactor.RideDetailsRepository;
import interactor.RideSaveInteractor;
import listener.RideDetailsListener;
import listener.RideSaveListener;
import signin.SignInService;

import java.util.ArrayList;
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
        // The launcher query is limited to the app's own package, and exactly one activity must
        // match it.
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.getPackageName());
        List<ResolveInfo> found = context.getPackageManager().queryIntentActivities(main, 0);
        assertEquals(1, found.size());
        // The class is loaded by the name the manifest gives, so the test follows whichever
        // activity the manifest declares as launcher.
        Class<? extends Activity> cls = Class.forName(found.get(0).activityInfo.name).asSubclass(Activity.class);
        Activity splash = Robolectric.buildActivity(cls, main).setup().get();
        // Idling the main looper across ten seconds of shadow time lets work the launcher posted
        // with a delay run before the next started activity is read.
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
        // getNextStartedActivity removes the intent from the shadow's queue, so the next call
        // returns the activity started after it.
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertNotNull("the launcher opened no screen", next);
        return next;
    }

    static Activity open(Intent intent) throws Exception {
        // The intent is handed to buildActivity, so the activity receives it as its own intent.
        // setup drives it through create, start and resume until it is visible.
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
        // With the user marked logged in before launch, the launcher leads to REHomeActivity, as
        // asserted.
        REApplication.getInstance().setUserLoggedIn(true);
        Activity home = open(launch());
        assertEquals("REHomeActivity", home.getClass().getSimpleName());
        android.view.Menu tabs = ((BottomNavigationView) home.findViewById(R.id.home_bottom_navigation)).getMenu();
        String[] names = {"Navigation", "Community", "Service", "More"};
        // The tab titles are compared in menu order, from index 0 to 3.
        for (int i = 0; i < names.length; i++) assertEquals(names[i], tabs.getItem(i).getTitle().toString());
    }

    private static final SignInService SERVER = SignInService.getInstance();

    /** The screen on top of the onboarding's container after the main looper ran. */
    private static View step(UserOnboardingActivity onboarding) {
        // Idling first lets pending fragment transactions commit, so findFragmentById returns the
        // screen now shown rather than the previous one.
        ShadowLooper.idleMainLooper();
        return onboarding.getSupportFragmentManager().findFragmentById(R.id.frame_main).requireView();
    }

    /** Signs in by e-mail on the onboarding's first screen with the code the server sent. */
    private static View signInByEmail(UserOnboardingActivity onboarding, String email) {
        View start = step(onboarding);
        // The login layout must be visible, which means this is the onboarding's first screen.
        assertEquals(View.VISIBLE, start.findViewById(R.id.layout_login_mobile_number).getVisibility());
        ((EditText) start.findViewById(R.id.edEmail)).setText(email);
        start.findViewById(R.id.btnContinue).performClick();
        View otp = step(onboarding);
        ((EditText) otp.findViewById(R.id.otp_view)).setText(SERVER.sentCode(email));
        otp.findViewById(R.id.btnContinueOtp).performClick();
        // Returns the screen that follows sign-in: the sign-up form for an unknown address,
        // otherwise whatever comes next.
        return step(onboarding);
    }

    /** A rider who signed up earlier (+91 and the number, the e-mail address). */
    static void signedUp(String name, String email, String mobile) {
        // Requests a code for calling code 91 and the number, then verifies it. verify takes
        // Base64 of "number:code", and NO_WRAP keeps a line break from being appended.
        SERVER.requestCode("91", mobile);
        String code = SERVER.sentCode(mobile);
        SERVER.verify(android.util.Base64.encodeToString((mobile + ":" + code).getBytes(), android.util.Base64.NO_WRAP));
        // The sign-up body carries the same calling code and the code just verified.
        SERVER.signup("{\"fname\":\"" + name + "\",\"email\":\"" + email + "\",\"callingCode\":\"91\",\"mobile\":\""
                + mobile + "\",\"otp\":\"" + code + "\"}");
    }

    private static String nextScreen(Activity activity) {
        // The short class name may be relative, such as ".ui.REHomeActivity", or fully qualified.
        // The regex removes everything up to the last dot, leaving "REHomeActivity". Each call
        // also takes that intent off the queue.
        return shadowOf(activity).getNextStartedActivity().getComponent().getShortClassName().replaceAll(".*\\.", "");
    }

    @Test
    public void newRiderSignsUpByEmailAndReachesHome() throws Exception {
        UserOnboardingActivity onboarding = (UserOnboardingActivity) open(launch());
        View form = signInByEmail(onboarding, "neha.new@example.com");
        // The form arrives with calling code 91 already filled in.
        assertEquals("91", ((EditText) form.findViewById(R.id.editText_code)).getText().toString());
        int[] fields = {R.id.edFirstName, R.id.edLastName, R.id.edDOB, R.id.editText_phone};
        String[] values = {"Neha", "Rao", "1990-01-01", "9000000011"};
        for (int i = 0; i < fields.length; i++) ((EditText) form.findViewById(fields[i])).setText(values[i]);
        form.findViewById(R.id.text_next).performClick();
        View consent = step(onboarding);
        ((CheckBox) consent.findViewById(R.id.community_check)).setChecked(true);
        consent.findViewById(R.id.submit_button).performClick();

        assertEquals("REHomeActivity", nextScreen(onboarding));
        // The server keys users by calling code, a space and the number, as in "91 9000000011".
        assertEquals("Neha", SERVER.user("91 9000000011").get("fname").getAsString());
        // The consent is stored as JSON text, so the checked field is matched as a substring.
        assertTrue(SERVER.consent("91 9000000011").contains("\"communityactivities\":true"));
    }

    @Test
    public void riderSigningInByEmailMeetsTheDataChecks() throws Exception {
        signedUp("Ravi", "ravi.checks@example.com", "9000000012");
        UserOnboardingActivity onboarding = (UserOnboardingActivity) open(launch());
        signInByEmail(onboarding, "ravi.checks@example.com");

        // The checks stand over home, the last one on top: the number's code, the address form, the details.
        Activity otp = open(shadowOf(onboarding).peekNextStartedActivity());
        assertEquals("OtpActivity", nextScreen(onboarding));
        assertEquals("TransparentPopActivity", nextScreen(onboarding));
        assertEquals("DetailsConfirmationActivity", nextScreen(onboarding));
        assertEquals("REHomeActivity", nextScreen(onboarding));
        ((EditText) otp.findViewById(R.id.otp_view)).setText(SERVER.sentCode("9000000012"));
        assertTrue(otp.isFinishing());
        assertTrue(SERVER.signedInUser().contains("Ravi"));
    }

    @Test
    public void riderSigningInByMobileChoosesAmongMotorcycles() throws Exception {
        signedUp("Sanjay", "sanjay.mobile@example.com", "9000000015");
        String userId = SERVER.user("91 9000000015").get("userId").getAsString();
        // Two dashes are saved for this rider, so the motorcycle list opened at the end holds two
        // items.
        for (String chassis : new String[] {"CH-A", "CH-B"}) SignedInRider.savedDash(userId, chassis);
        UserOnboardingActivity onboarding = (UserOnboardingActivity) open(launch());
        View start = step(onboarding);
        ((EditText) start.findViewById(R.id.edMobileNumber)).setText("9000000015");
        start.findViewById(R.id.btnContinue).performClick();
        View otp = step(onboarding);
        ((EditText) otp.findViewById(R.id.otp_view)).setText(SERVER.sentCode("9000000015"));
        otp.findViewById(R.id.btnContinueOtp).performClick();
        // This lets the sign-in that the OTP click started finish before the started screens are
        // read.
        step(onboarding);

        // No code for the number the rider just confirmed: the address form, then the details.
        assertEquals("TransparentPopActivity", nextScreen(onboarding));
        Activity details = open(shadowOf(onboarding).getNextStartedActivity());
        // The details screen shows the e-mail address and the number on two lines.
        assertEquals("sanjay.mobile@example.com\n9000000015",
                ((android.widget.TextView) details.findViewById(R.id.txv_message)).getText().toString());
        details.findViewById(R.id.txv_show_motorcycle).performClick();
        ShadowLooper.idleMainLooper();
        // The activity started by "show motorcycle" is opened, and its list must have one item for
        // each chassis saved above.
        assertEquals(2, ((androidx.recyclerview.widget.RecyclerView) open(shadowOf(details).getNextStartedActivity())
                .findViewById(R.id.recycler_view)).getAdapter().getItemCount());
    }

    /** The profile, opened by the profile picture in the home header. */
    private static ActivityController<? extends Activity> profileFromHome(Intent toHome) throws Exception {
        // The profile picture must be visible with a drawable loaded before it is clicked. The
        // controller, not the activity, is returned so a caller can pause and resume the profile
        // later.
        Activity home = open(toHome);
        ShadowLooper.idleMainLooper();
        ImageView picture = home.findViewById(R.id.header_profile);
        assertEquals(View.VISIBLE, picture.getVisibility());
        assertNotNull(picture.getDrawable());
        picture.performClick();
        Intent profile = shadowOf(home).getNextStartedActivity();
        return Robolectric.buildActivity(Class.forName(profile.getComponent().getClassName()).asSubclass(Activity.class), profile).setup();
    }

    /** A ride of the signed-in rider from one place to another, saved as the planning screens save it; its id. */
    private static String savedRide(String from, String to) throws Exception {
        // A one-element array lets the anonymous listener set the flag, since Java inner classes
        // can capture only effectively final locals.
        boolean[] saved = new boolean[1];
        // The two RidePoints are the ride's start and end, and the same coordinates are passed
        // again as separate lists.
        new RideSaveInteractor().saveRide(new RideSaveRequest(AppUtils.getCurrentUserId(), new ArrayList<>(List.of(new RidePoint(18.5, 73.8, from),
                new RidePoint(18.7, 73.4, to))), List.of(18.5, 73.8), List.of(18.7, 73.4), "2027-01-02", "06:00", 1), null, new RideSaveListener() {
            public void onSuccess() { saved[0] = true; }
            public void onFailure(String message) { }
        });
        rk.Host.await(() -> saved[0]);
        // The id is taken from the last entry of the server's community userRides list, on the
        // premise that the ride just saved was appended there.
        JsonArray rides = rk.Host.server.list("community", "userRides");
        return rides.get(rides.size() - 1).getAsJsonObject().get("_id").getAsString();
    }

    /** The route of the first ride on the profile's page shown, once the page lists it without its error text. */
    private static String shownRide(Activity profile) {
        // Idles 20 milliseconds of shadow time so posted UI updates run. Host.await calls this
        // repeatedly while polling.
        ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
        View page = ((RiderProfilePagerAdapter) ((ViewPager) profile.findViewById(R.id.profile_pager)).getAdapter()).getCurrentFragment().requireView();
        View row = ((RecyclerView) page.findViewById(R.id.upcomingrides)).getChildAt(0);
        // Returns null while the list has no row or the error text is showing, so an await on it
        // keeps polling. Otherwise it returns the first row's route text.
        return row == null || page.findViewById(R.id.text_error).isShown() ? null : ((TextView) row.findViewById(R.id.tv_ride_route)).getText().toString();
    }

    @Test
    @Config(qualifiers = "w360dp-h733dp-xxhdpi")
    public void profileListsTheRidersUpcomingAndPastRides() throws Exception {
        SignedInRider.signIn("9000000016");
        REApplication.getInstance().setUserLoggedIn(true);
        savedRide("Pune", "Lonavala");
        boolean[] ended = new boolean[1];
        // Only the second ride is ended. It is expected under past rides, while the first stays
        // under upcoming.
        new RideDetailsRepository().endRide(savedRide("Mysuru", "Ooty"), new RideDetailsListener() {
            public void onRefresh() { ended[0] = true; }
            public void onError(String message) { }
        });
        rk.Host.await(() -> ended[0]);
        Activity profile = profileFromHome(launch()).get();
        NavigationTab.INSTANCE.touch(profile.findViewById(R.id.tv_profile_upcoming_rides));
        // Upcoming is awaited until its first row reads "Pune > Lonavala". Past rides are then
        // read once, without waiting.
        rk.Host.await(() -> "Pune > Lonavala".equals(shownRide(profile)));
        NavigationTab.INSTANCE.touch(profile.findViewById(R.id.tv_profile_past_rides));
        assertEquals("Mysuru > Ooty", shownRide(profile));
    }

    @Test
    public void guestGoesHomeAndSignsInForTheProfile() throws Exception {
        signedUp("Meera", "meera.guest@example.com", "9000000013");
        UserOnboardingActivity onboarding = (UserOnboardingActivity) open(launch());
        step(onboarding).findViewById(R.id.text_continue_as_guest).performClick();
        Intent toHome = shadowOf(onboarding).getNextStartedActivity();
        assertEquals("REHomeActivity", toHome.getComponent().getShortClassName().replaceAll(".*\\.", ""));
        // Continuing as a guest leaves the user not logged in.
        assertFalse(AppUtils.isUserLoggedIn());

        Activity profile = profileFromHome(toHome).get();
        // For a guest, the profile starts sign-in for a result. The test builds onboarding from
        // that intent and sets the profile as the calling activity. After sign-in, it delivers the
        // result code back to the profile by hand, with no data.
        Intent signIn = shadowOf(profile).getNextStartedActivityForResult().intent;
        UserOnboardingActivity guestSignIn = Robolectric.buildActivity(UserOnboardingActivity.class, signIn).setup().get();
        shadowOf(guestSignIn).setCallingActivity(profile.getComponentName());
        signInByEmail(guestSignIn, "meera.guest@example.com");
        assertTrue(guestSignIn.isFinishing());
        shadowOf(profile).receiveResult(signIn, shadowOf(guestSignIn).getResultCode(), null);
        // After the result, the profile shows the signed-in rider's name.
        assertEquals("Meera", ((android.widget.TextView) profile.findViewById(R.id.tv_profile_name)).getText().toString());
    }

    @Test
    public void profileLeadsToItsScreensAndLogsOut() throws Exception {
        signedUp("Kiran", "kiran.profile@example.com", "9000000014");
        // The rider also confirms the e-mail address with a code, in the same Base64
        // "address:code" form that signedUp uses for the number.
        SERVER.requestCode("kiran.profile@example.com");
        SERVER.verify(android.util.Base64.encodeToString(("kiran.profile@example.com:" + SERVER.sentCode("kiran.profile@example.com")).getBytes(),
                android.util.Base64.NO_WRAP));
        REApplication.getInstance().setLoginResponse(new settings.SettingsPresenter().loginResponse());
        REApplication.getInstance().setUserLoggedIn(true);
        ActivityController<? extends Activity> shown = profileFromHome(launch());
        Activity profile = shown.get();
        int[] rows = {R.id.tv_profile_edit, R.id.tv_profile_app_settings, R.id.tv_profile_navigation_settings,
                R.id.tv_profile_consent, R.id.tv_profile_notes, R.id.tv_profile_kyc, R.id.tv_profile_wanderlust};
        String[] screens = {"EditProfileActivity", "AppSettingActivity", "NavigationSettingsActivity", "ConsentUpdateActivity",
                "MotorcycleNotesActivity", "UploadKYCActivity", "WebViewActivity"};
        // Each row must start the screen at the same index in screens. nextScreen takes each
        // intent off the queue, so the next pass reads a fresh one.
        for (int i = 0; i < rows.length; i++) {
            profile.findViewById(rows[i]).performClick();
            ShadowLooper.idleMainLooper();
            assertEquals(screens[i], nextScreen(profile));
        }
        profile.findViewById(R.id.tv_profile_edit).performClick();
        Activity edit = open(shadowOf(profile).getNextStartedActivity());
        int[] fields = {R.id.first_name, R.id.last_name, R.id.dob, R.id.city};
        String[] values = {"Kiran K", "Rao", "1/2/1990", "Pune"};
        for (int i = 0; i < fields.length; i++) ((EditText) edit.findViewById(fields[i])).setText(values[i]);
        edit.findViewById(R.id.button_saveprofile).performClick();
        // Pausing and resuming the profile makes it show the edited name, "Kiran K" and "Rao"
        // joined by a space.
        shown.pause().resume();
        assertEquals("Kiran K Rao", ((android.widget.TextView) profile.findViewById(R.id.tv_profile_name)).getText().toString());

        // Logging out leads to the splash screen and clears the cluster holder's first name, the
        // user settings and the server's signed-in rider.
        profile.findViewById(R.id.tv_profile_logout).performClick();
        assertEquals("MainSplashScreenActivity", nextScreen(profile));
        assertNull(ClusterDetailsHolder.getInstance().getFname());
        assertNull(REApplication.getInstance().getUserSettings());
        assertNull(SERVER.signedInUser());
    }

    @Test
    public void backOnCommunityTabGoesHome() throws Exception {
        REApplication.getInstance().setUserLoggedIn(true);
        Activity home = open(launch());
        BottomNavigationView tabs = home.findViewById(R.id.home_bottom_navigation);
        // The item with id 1 is selected. Pressing back must then select id 0 without finishing
        // home.
        tabs.setSelectedItemId(1);
        ShadowLooper.idleMainLooper();
        home.onBackPressed();
        ShadowLooper.idleMainLooper();
        assertEquals(0, tabs.getSelectedItemId());
        assertFalse(home.isFinishing());
        // No toast may show the error string followed by " 4".
        assertFalse(ShadowToast.showedToast(home.getString(R.string.error) + " 4"));
    }
}
