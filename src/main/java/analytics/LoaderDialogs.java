/*
 * Builds two full-screen dialogs: a non-cancelable no-internet message that shrinks when the
 * stored "pip" flag is set, and a progress loader that cycles five images with a matching row of
 * dots once per second. The loader animation lives in static handler and runnable fields, so only
 * one animation is tracked at a time. Creating a loader cancels the previous animation, and
 * callers must call cancelLoader when they dismiss it, since the runnable reposts itself
 * indefinitely.
 */
package analytics;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.galletor.reprime.R;
import com.galletor.reprime.preference.PreferenceException;

import preferences.AnalyticsLogger;

public class LoaderDialogs {
    private static Handler loaderHandler;
    private static Runnable loaderRunnable;
    /**
     * Milliseconds between animation steps, shared by every loader.
     */
    private static int loaderDelay = 1000;

    /**
     * Removes only the pending post of the runnable currently stored in the static field; it does
     * nothing before any loader has been created.
     */
    public static void cancelLoader() {
        if(loaderHandler != null)
            loaderHandler.removeCallbacks(loaderRunnable);
    }

    public static Dialog createNoInternetDialog(Context context) {
        final Dialog dialog = new Dialog(context, R.style.NoInternetDialogTheme);
        dialog.setContentView(R.layout.activity_done_successfully);
        dialog.setCancelable(false);
        ImageView imageViewCircle = dialog.findViewById(R.id.imageView6);
        ImageView imageViewBike = dialog.findViewById(R.id.image_bike);
        ImageView imageViewRoad = dialog.findViewById(R.id.image_road);
        TextView textViewMsg = dialog.findViewById(R.id.textview_message);
        textViewMsg.setText(context.getResources().getString(R.string.text_nointernet));
        try {
            // When the flag is true, the three images are hidden and the message shrinks from 24
            // to 8 sp. If the preference read throws, the layout's default visibility and size
            // remain.
            boolean isPipEnabled = AnalyticsLogger.getInstance().getBoolean(context,"pip");
            imageViewCircle.setVisibility(isPipEnabled ? View.GONE : View.VISIBLE);
            imageViewBike.setVisibility(isPipEnabled ? View.GONE : View.VISIBLE);
            imageViewRoad.setVisibility(isPipEnabled ? View.GONE : View.VISIBLE);
            textViewMsg.setTextSize(isPipEnabled ? 8 : 24);
        } catch (PreferenceException e) {
            e.printStackTrace();
        }

        return dialog;
    }

    public static ProgressDialog createLoaderDialog(Context context) {
        if (context != null) {
            final ProgressDialog pdialog = new ProgressDialog(context, R.style.LoaderDialogThemeStatusBar);
            // The context must be an Activity, or this cast throws. For a finishing activity, the
            // dialog is returned unshown and unconfigured.
            if (!((Activity) context).isFinishing()) {
                int[] frames = new int[]{R.drawable.new_loading_mojenesis_icon, R.drawable.new_loader_mingle_icon, R.drawable.new_loader_tips_icon, R.drawable.ic_loader_services, R.drawable.ic_loader_navigate};
                pdialog.show();
                pdialog.setContentView(R.layout.layout_loading);
                final ImageView imageView_loader = pdialog.findViewById(R.id.imageView_loader);
                final ImageView[] imageView_dots = new ImageView[frames.length];
                LinearLayout linearLayout_dots = pdialog.findViewById(R.id.linear_dots);
                // Adds one dot per frame, each with the same horizontal margins, so dot i matches
                // frames[i].
                for (int i = 0; i < frames.length; i++) {
                    imageView_dots[i] = new ImageView(context);
                    imageView_dots[i].setImageDrawable(ContextCompat.getDrawable(context, R.drawable.loading_circulardot_normal));
                    LinearLayout.LayoutParams llParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    llParams.setMargins((int) context.getResources().getDimension(R.dimen.linearlayout_dots_margin), 0, (int) context.getResources().getDimension(R.dimen.linearlayout_dots_margin), 0);
                    linearLayout_dots.addView(imageView_dots[i], llParams);
                }
                final int[] finalFrames = frames;
                // Stops any earlier loader's runnable before the static fields are replaced,
                // because after that it could no longer be removed.
                cancelLoader();
                loaderHandler = new Handler();
                loaderRunnable = new Runnable() {
                    int selectedDot = 0;
                    @Override
                    public void run() {
                        for (int i = 0; i < finalFrames.length; i++) {
                            imageView_dots[i].setImageResource(R.drawable.loading_circulardot_normal);
                        }
                        // selectedDot advances before drawing, so starting from 0 the first tick
                        // after one second shows frame 1, then 2, 3, 4 and 0, and repeats. Until
                        // that first tick, no dot is selected.
                        if (selectedDot == finalFrames.length - 1)
                            selectedDot = 0;
                        else
                            selectedDot = selectedDot + 1;

                        imageView_dots[selectedDot].setImageResource(R.drawable.circular_dot_selected);
                        imageView_loader.setImageResource(finalFrames[selectedDot]);
                        // Reposts itself on every run, so the cycle stops only through
                        // cancelLoader.
                        loaderHandler.postDelayed(this, loaderDelay);
                    }
                };
                loaderHandler.postDelayed(loaderRunnable, loaderDelay);
                pdialog.setIndeterminate(true);
                pdialog.setCancelable(false);
                pdialog.setCanceledOnTouchOutside(false);
            }
            return pdialog;
        }
        return null;
    }
}
