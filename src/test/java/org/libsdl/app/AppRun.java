package org.libsdl.app;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.StandInServer;

/**
 * The launcher run (README: mvn -B test -Dtest=AppRun): starts the stand-in server, launches the game's
 * SDLActivity and prints what the screen shows once it has started. It asserts nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class AppRun {

    @Test
    public void run() throws Exception {
        StandInServer.start();
        // Waits up to 15000 ms; null means no dialog appeared.
        Dialog screen = SDLActivityTest.launchAndWaitForLoginDialog(15000);
        System.out.println("==== Screen after start: " + (screen == null ? "nothing" : screen.getClass().getSimpleName()));
        if (screen != null) {
            print(screen.getWindow().getDecorView(), "  ");
        }
    }

    private static void print(View view, String indent) {
        // A hidden view is skipped together with all its children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // EditText comes before TextView because EditText is itself a TextView.
        if (view instanceof EditText) {
            System.out.println(indent + "[" + ((EditText) view).getHint() + ": " + ((EditText) view).getText() + "]");
        } else if (view instanceof TextView) {
            System.out.println(indent + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                // Children keep the parent's indent, so the printout is flat.
                print(((ViewGroup) view).getChildAt(i), indent);
            }
        }
    }
}
