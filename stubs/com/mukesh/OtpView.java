// Stand-in for the OtpView library (com.mukesh otpview): a code field that reports when android:maxLength digits are typed.
package com.mukesh;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

public class OtpView extends AppCompatEditText {
    private final int itemCount;
    private OnOtpCompletionListener listener;

    public OtpView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The digit count comes from android:maxLength, not from the library's itemCount
        // attribute, and no digit boxes are drawn.
        itemCount = attrs == null ? 4 : attrs.getAttributeIntValue("http://schemas.android.com/apk/res/android", "maxLength", 4);
    }

    public void setOtpCompletionListener(OnOtpCompletionListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int before, int after) {
        super.onTextChanged(text, start, before, after);
        if (listener != null && text.length() == itemCount) listener.onOtpCompleted(text.toString());
    }
}
