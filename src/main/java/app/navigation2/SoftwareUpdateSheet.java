/*
 * Shows a bottom sheet that offers a software install, with a header and a description, and logs
 * an analytics event when the sheet is clicked. newInstance stores the texts both in static fields
 * and in the argument bundle, and onCreate copies the bundle back into the statics so that
 * onCreateView can read them. The install button calls the listener registered through
 * setInstallListener and then dismisses the sheet. onResume stretches the dialog window to match
 * its parent in both directions.
 */
package app.navigation2;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.galletor.reprime.R;
import com.galletor.reprime.application.REApplication;

import analytics.AppUtils;

public class SoftwareUpdateSheet extends BottomSheetDialogFragment implements View.OnClickListener {
    /**
     * These are static, so every instance shares the texts of the most recently created or
     * restored sheet, not only its own.
     */
    private   static String description="";
    private   static String headerTitle;
    private  static String eventLabel="";
    private SoftwareUpdateSheet.OnInstallListener installListener;

    /**
     * Each value is written twice: to the statics for immediate use, and to the arguments so that
     * it survives recreation of the fragment.
     */
    public  static SoftwareUpdateSheet newInstance(String label,String header,String desc){
        description=desc;
        headerTitle=header;
        eventLabel=label;
        SoftwareUpdateSheet sheet = new SoftwareUpdateSheet();
        Bundle args = new Bundle();
        args.putString("description", desc);
        args.putString("headerTitle", header);
        args.putString("eventLabel", label);
        sheet.setArguments(args);
        return sheet;
    }
    @Override
    public void onClick(View view) {
        // The event is logged on every click passed to this method, before the view id is checked.
        Bundle eventParams = new Bundle();
        eventParams.putString("screenname", "K Dash Device Setting Screen");
        eventParams.putString("eventCategory", "k_dash_navigation");
        eventParams.putString("eventAction", "device_connection_install");
        eventParams.putString("eventLabel", eventLabel);
        // If the connection type is neither value tested here, the event carries no
        // connection_type key.
        if (REApplication.getInstance().getConnectionType() == REApplication.ConnectionType.TRIPPER) {
            eventParams.putString("connection_type", "Tripper");
        }else if (REApplication.getInstance().getConnectionType() == REApplication.ConnectionType.INFOTAINMENT) {
            eventParams.putString("connection_type", "Infotainment");
        }
        eventParams.putString("deviceName", REApplication.getInstance().getDeviceName());
        if (REApplication.getInstance().isConnected()) {
            eventParams.putString("connection_status", "Active");
        } else if (!REApplication.getInstance().isConnected()) {
            eventParams.putString("connection_status", "Inactive");
        }
        eventParams.putString("header_title",headerTitle);
        AppUtils.logEvent("k_dash_navigation", eventParams);
        int id = view.getId();
        // The listener is called only when setInstallListener has set it, which may not hold after
        // the sheet is recreated. The sheet closes only after the listener returns.
        if (id == R.id.button_install) {
            if (installListener != null) {
                installListener.onUpdate();
            }
            dismiss();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            // A missing key yields null here, overwriting the default empty string, and that null
            // then reaches the text views.
            description = args.getString("description");
            headerTitle = args.getString("headerTitle");
            eventLabel = args.getString("eventLabel");
        }
        // The style is set in onCreate because it has to be in place before the dialog is built.
        setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);
    }


    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.kfota_layout_bottom_view, container,false);

        TextView tvDesc = view.findViewById(R.id.tvSoftwareUpdateDesc);
        tvDesc.setText(description);

        TextView tvTitle = view.findViewById(R.id.tvSoftwareUpdateTitle);
        tvTitle.setText(headerTitle);

        Button btnInstall = view.findViewById(R.id.button_install);
        btnInstall.setText(R.string.btn_text_install);
        btnInstall.setOnClickListener(this);

        return view;
    }

    // Stretches the dialog window over the whole screen.
    @Override
    public void onResume() {
        super.onResume();
        // Both branches end with the same MATCH_PARENT layout; they differ only in which API reads
        // the display metrics, Context.getDisplay on Android 13 and later, the WindowManager
        // default display below that.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            DisplayMetrics displayMetrics = new DisplayMetrics();
            requireContext().getDisplay().getMetrics(displayMetrics);
            getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        } else {
            DisplayMetrics displayMetrics = new DisplayMetrics();
            ((WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(displayMetrics);
            getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }
    /**
     * Callback for the install button; it is invoked before the sheet is dismissed.
     */
    public interface OnInstallListener {
        void onUpdate();
    }

    public void setInstallListener(SoftwareUpdateSheet.OnInstallListener listener) {
        this.installListener = listener;
    }
}
