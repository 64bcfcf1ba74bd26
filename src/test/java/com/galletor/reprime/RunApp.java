package com.galletor.reprime;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app in its host (README: mvn -q test -Dtest=RunApp), with the servers' and the dash's replacements
 * answering (rk.Host), and prints the screen it reached and its texts.
 */
@RunWith(RobolectricTestRunner.class)
public class RunApp {

    @Test
    public void run() throws Exception {
        rk.Host.start();
        android.content.Intent next = AppStartTest.launch();
        System.out.println("Screen: " + next.getComponent().getClassName());
        Activity screen;
        try {
            screen = AppStartTest.open(next);
        } catch (RuntimeException e) {
            System.out.println("  could not open it: " + e);
            return;
        }
        print(screen.getWindow().getDecorView());
    }

    private static void print(View view) {
        if (!view.isShown()) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + view.getClass().getSimpleName() + ": " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i));
        }
    }
}
