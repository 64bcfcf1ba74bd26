/*
 * Shows a bottom sheet where the user types a six-character code to pair a motorcycle. The entered
 * code is checked against the device's user key, and pairing starts only on a match. The view
 * setup wires every control to this class as its click listener, and starts a 60-second countdown
 * that gates the resend link. The connect button is dimmed and disabled until the code input
 * reports completion. It is dimmed again on resend or on a delete key. Closing the sheet,
 * requesting a resend and getting a pairing result are each reported to the host.
 */
package pairing;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.InputType;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.mukesh.OnOtpCompletionListener;
import com.mukesh.OtpView;
import com.galletor.reprime.R;
import com.galletor.reprime.ui.home.connected.motorcycle.model.MotorcycleModel;

import app.more.PairingHost;
import vehicle.ConnectedDevice;
import connection.PairingCallback;

import analytics.AppUtils;

public class PairMotorcycleDialog extends BottomSheetDialogFragment implements
        View.OnClickListener,
        OnOtpCompletionListener, PairingCallback {

    private OtpView otpView;
    private TextView incorrectCodeText;
    private TextView connectButton;
    private TextView resendText;
    private ImageView passwordToggleIcon;
    /**
     * False means the next tap on the eye icon switches the input to plain text.
     */
    private boolean passwordVisible = false;
    /**
     * Replaced by each new countdown; cancelled and cleared in onDismiss.
     */
    private CountDownTimer resendTimer;
    /**
     * Supplies the bike name shown, the model name sent with the resend event and the device id
     * passed to pairing.
     */
    private final ConnectedDevice motorcycleInfo;
    /**
     * Supplies the user key the entered code must equal and the IMEI passed to pairing.
     */
    private  MotorcycleModel.DeviceInfo deviceInfo;
    private final PairingHost host;

    public PairMotorcycleDialog(PairingHost host, ConnectedDevice motorcycleInfo, MotorcycleModel.DeviceInfo deviceInfo) {
        this.motorcycleInfo = motorcycleInfo;
        this.deviceInfo = deviceInfo;
        this.host = host;
    }

    private void bindViews(View view) {
        view.findViewById(R.id.txtDeviceName);

        TextView txtBikeNamer = view.findViewById(R.id.txtBikeName);
        txtBikeNamer.setText(motorcycleInfo.getBikeName());


        otpView = view.findViewById(R.id.otp_view);
        otpView.requestFocus();
        connectButton = view.findViewById(R.id.txtConnect);
        incorrectCodeText = view.findViewById(R.id.txtIncorrectCode);

        connectButton.setOnClickListener(this);
        resendText = view.findViewById(R.id.txv_resend);
        resendText.setOnClickListener(this);
        view.findViewById(R.id.imgCross).setOnClickListener(this);

        //A minute timer
        startResendTimer(60000, 1000);

        passwordToggleIcon = view.findViewById(R.id.image_password_eye);
        passwordToggleIcon.setOnClickListener(this);
        otpView.setOtpCompletionListener(this);

        // Must follow the lookups of connectButton and incorrectCodeText above, since
        // resetCodeInput uses both.
        resetCodeInput();
        otpView.setOnKeyListener((v, keyCode, event) -> onOtpKeyPressed(v, keyCode, event));

    }

    /**
     * Disables connect and sets its background alpha to 128 of 255, so it looks about half faded;
     * onOtpCompleted restores 255.
     */
    private void resetCodeInput() {

        connectButton.setEnabled(false);
        incorrectCodeText.setText("");
        connectButton.getBackground().setAlpha(128);
    }

    /**
     * onTick shows whole seconds left by integer division, so 45500 ms left reads "Resend (45
     * secs)". The finished label doubles as the resend state, because onClick accepts a resend
     * only when the text equals resend_code.
     */
    private void startResendTimer(int millisInFuture, int countDownInterval) {

        resendTimer = new CountDownTimer(millisInFuture, countDownInterval) {
            @Override
            public void onTick(long millisUntilFinished) {
                long timeInSecs = millisUntilFinished / 1000;
                resendText.setText("Resend" + " (" + (int) timeInSecs + " secs" + ")");
                resendText.setTextColor(getResources().getColor(R.color.white_50));
            }

            @Override
            public void onFinish() {
                resendText.setText(getString(R.string.resend_code));
                resendText.setTextColor(getResources().getColor(R.color.white));
            }
        }.start();
    }

    /**
     * The code is accepted only when exactly six characters were typed and they equal userKey. A
     * null userKey makes every code invalid.
     */
    private boolean isEnteredCodeValid() {
        boolean otpESSionDetails = false;
        if (otpView.getText().length() == 6) {
            String sessionOTPStr = otpView.getText().toString();

            String userKey = deviceInfo.userKey;
            if (userKey!= null && sessionOTPStr.equals(userKey)) {
                otpESSionDetails = true;
            }

        }
        return otpESSionDetails;
    }

    @Override
    public void onOtpCompleted(String otp) {
        // Only enables the button; the code itself is checked later, when connect is tapped.
        connectButton.setEnabled(true);
        connectButton.getBackground().setAlpha(255);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.txtConnect) {
            if (isEnteredCodeValid()) {
                pairMotorcycle();
            } else {
                incorrectCodeText.setText(getString(R.string.please_enter_correct_code));
            }
        } else if (view.getId() == R.id.imgCross) {
            // Tells the host pairing is no longer active before the sheet closes.
            host.setPairingActive(false);
            dismiss();
        } else if (view.getId() == R.id.image_password_eye) {
            if (!passwordVisible) {
                // Plain text class with no password variation shows the digits; the else branch
                // adds the password variation to mask them again.
                otpView.setInputType(InputType.TYPE_CLASS_TEXT);
                passwordToggleIcon.setImageDrawable(getContext().getDrawable(R.drawable.ic_show_text));
                otpView.invalidate();
                passwordVisible = true;
            } else {
                otpView.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
                passwordToggleIcon.setImageDrawable(getContext().getDrawable(R.drawable.ic_hide_text));
                otpView.invalidate();
                passwordVisible = false;
            }
        } else if (view.getId() == R.id.txv_resend) {
            // Taps during the countdown are ignored, because the label then reads "Resend (n
            // secs)" rather than the finished resend_code text.
            if (resendText.getText().equals(getString(R.string.resend_code))) {
                Bundle bundle = new Bundle();
                // Add event details to the bundle
                bundle.putString("eventCategory", "Connected Module");
                bundle.putString("eventAction", "Pairing Motorcycle");
                bundle.putString("eventLabel", "resend");
                bundle.putString("modelName", motorcycleInfo.getModelName());

                // Track the event
                AppUtils.trackEvent("Connected_Module", bundle);
                // The previous timer has already finished here, so it is simply replaced. Input is
                // then reset so a stale completed code can't enable connect.
                startResendTimer(60000, 1000);
                resetCodeInput();
                host.onResendRequested();

            }
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        BottomSheetDialog dialog = new BottomSheetDialog(getActivity(), R.style.BottomSheetDialogStyle);
        dialog.setContentView(R.layout.dialog_pairing_motorcycles);
        // Once shown, the sheet is forced to the expanded state so the whole code entry is visible
        // rather than a collapsed peek.
        dialog.setOnShowListener(dialog1 -> {
            BottomSheetDialog d = (BottomSheetDialog) dialog1;
            FrameLayout bottomSheet = d.findViewById(R.id.design_bottom_sheet);
            BottomSheetBehavior.from(bottomSheet).setState(BottomSheetBehavior.STATE_EXPANDED);
        });
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_pairing_motorcycles, container, false);
        bindViews(view);
        return view;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // Cancelling stops pending ticks from writing to the views of a dismissed sheet.
        if (resendTimer != null) {
            resendTimer.cancel();
            resendTimer = null;
        }
    }

    private void pairMotorcycle() {
        // This dialog is passed as the PairingCallback, so the outcome arrives in onPairingResult.
        PairingService.startPairing(motorcycleInfo.getDeviceId(), deviceInfo.deviceImei,false, this);
    }

    private boolean onOtpKeyPressed(View v, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_DEL)
            resetCodeInput();
        // Returning false leaves the key unconsumed, so the OTP view still performs the deletion
        // after the reset.
        return false;
    }

    @Override
    public void onPairingStarted(String deviceId) {

    }

    @Override
    public void onPairingResult(String deviceId, boolean success) {
         // The host is notified the same way whether success is true or false; deviceId is not
         // used.
         host.onPairingComplete();
    }

}
