/*
 * Robolectric tests for the name screen. Names typed into its two fields are trimmed and stored
 * under "myNmae" and "myNmaes" in the prefs file that SplashActivity names, and a service already
 * running sees them as its firstName and lastName. Pressing back shows an alert: its negative
 * button closes without storing, and its positive button stores and then closes.
 */
package zallavel.livewallpaper.myname2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class MyNameTest {

    /**
     * Each call builds a new resumed activity and sets both fields directly, so every case starts
     * from known text.
     */
    private MyName type(String first, String last) {
        MyName activity = Robolectric.setupActivity(MyName.class);
        activity.firstNameEdit.setText(first);
        activity.secondNameEdit.setText(last);
        return activity;
    }

    private SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(SplashActivity.prefsFileName, Context.MODE_PRIVATE);
    }

    @Test
    public void savedNamesAreTrimmedAndReachTheEngine() {
        // The service and engine are made before the save, so the save must reach a service that
        // is already running. Before any save, firstName holds the default "First Name".
        ZallaVelService service = Robolectric.setupService(ZallaVelService.class);
        WallpaperEngine engine = (WallpaperEngine) service.onCreateEngine();
        assertEquals("First Name", service.firstName);

        // Padded input proves trimming: "  Ann " must be stored as "Ann" and " Smith  " as
        // "Smith".
        MyName activity = type("  Ann ", " Smith  ");
        activity.findViewById(R.id.save_name).performClick();

        assertEquals("Ann", prefs(activity).getString("myNmae", null));
        assertEquals("Smith", prefs(activity).getString("myNmaes", null));
        assertTrue(activity.isFinishing());
        assertEquals("Ann", service.firstName);
        assertEquals("Smith", service.lastName);
    }

    private MyName leave(String first, int button) {
        MyName activity = type(first, "Smith");
        activity.onBackPressed();
        // The back press must show an AlertDialog; the latest one is taken and the chosen button
        // is clicked.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(button).performClick();
        // Idling the main looper runs any work the click posted, before the checks read its
        // result.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void leavingAsksToSaveOrCancel() {
        MyName activity = leave("Bob", DialogInterface.BUTTON_NEGATIVE);
        assertTrue(activity.isFinishing());
        // Cancelling must leave the key absent, not stored as empty.
        assertFalse(prefs(activity).contains("myNmae"));

        activity = leave(" Bob ", DialogInterface.BUTTON_POSITIVE);
        assertTrue(activity.isFinishing());
        assertEquals("Bob", prefs(activity).getString("myNmae", null));
    }
}
