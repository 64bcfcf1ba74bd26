package com.galletor.reprime.ui.userdatavalidation;

import android.util.Base64;

import com.galletor.reprime.application.REApplication;
import com.galletor.reprime.ui.home.navigation.connectionflow.ClusterInfo;
import com.galletor.reprime.ui.home.navigation.connectionflow.DeviceDataSaver;

import java.lang.reflect.Proxy;

import app.service.callbacks.SaveDeviceListener;
import settings.SettingsPresenter;
import signin.SignInService;

/** Signs a new rider up with the sign-in service and stores the answer as the app does after sign-in. */
public class SignedInRider {
    public static void signIn(String mobile) {
        SignInService service = SignInService.getInstance();
        service.requestCode(mobile);
        String otp = service.sentCode(mobile);
        service.verify(Base64.encodeToString((mobile + ":" + otp).getBytes(), Base64.NO_WRAP));
        service.signup("{\"fname\":\"Asha\",\"mobile\":\"" + mobile + "\",\"email\":\"" + mobile + "@example.com\",\"otp\":\"" + otp + "\"}");
        REApplication.getInstance().setLoginResponse(new SettingsPresenter().loginResponse());
    }

    /** Saves a dash of the rider's (its chassis number) as My device saves a dash that answered. */
    public static void savedDash(String userId, String chassis) throws Exception {
        boolean[] saved = {false};
        SaveDeviceListener listener = (SaveDeviceListener) Proxy.newProxyInstance(SaveDeviceListener.class.getClassLoader(),
                new Class<?>[]{SaveDeviceListener.class}, (p, m, a) -> saved[0] |= m.getName().equals("onClusterSaveSuccess"));
        new DeviceDataSaver().saveClusterData(REApplication.getInstance(), new ClusterInfo(chassis, "KD-" + chassis, "12345678",
                null, null, null, null, null, null, null, null, "Wifi", "Kdash", userId), listener);
        rk.Host.await(() -> saved[0]);
    }
}
