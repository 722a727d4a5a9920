/*
 * Tests that the settings screen pushes preference changes to a service and engine that are
 * already running, and that two entries open the name and heart screens. Each change is made
 * through the preference itself, so the service must notice it while running. The background image
 * loads asynchronously and is awaited, while the effect index and the two flags are checked at
 * once.
 */
package zallavel.livewallpaper.myname2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.BitmapFactory;
import android.preference.CheckBoxPreference;
import android.preference.ListPreference;
import android.preference.Preference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ZallaVelSettingsTest {

    @Test
    public void changesReachTheRunningEngine() throws Exception {
        ZallaVelService service = Robolectric.setupService(ZallaVelService.class);
        WallpaperEngine engine = (WallpaperEngine) service.onCreateEngine();
        // The engine exists before the settings screen opens, so the changes must reach it while
        // it runs.
        ZallaVelSettings settings = Robolectric.setupActivity(ZallaVelSettings.class);

        ((ListPreference) settings.findPreference("aeffect")).setValue("3");
        // The "aeffect" value "3" must map straight to effectIndex 3.
        assertEquals(3, engine.effectIndex);

        ((ListPreference) settings.findPreference("bgimage")).setValue("4");
        // The "bgimage" value "4" must give k5, which loads asynchronously, so the test waits on
        // its first pixel.
        int k5 = BitmapFactory.decodeResource(service.getResources(), R.raw.k5).getPixel(0, 0);
        BitmapSurface.await(() -> service.portraitBackground.getPixel(0, 0) == k5);

        ((CheckBoxPreference) settings.findPreference("cust_balloon")).setChecked(false);
        // cust_balloon maps to showOverlay and holiday_enable to showName, and both must already
        // be false right after the change.
        assertFalse(service.showOverlay);
        ((CheckBoxPreference) settings.findPreference("holiday_enable")).setChecked(false);
        assertFalse(service.showName);
    }

    private String open(ZallaVelSettings settings, String key) {
        Preference preference = settings.findPreference(key);
        // Calls the click listener directly, then reads which activity class it started.
        preference.getOnPreferenceClickListener().onPreferenceClick(preference);
        return shadowOf(settings).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void entriesOpenTheNameAndHeartScreens() {
        ZallaVelSettings settings = Robolectric.setupActivity(ZallaVelSettings.class);
        assertEquals(MyName.class.getName(), open(settings, "myname"));
        assertEquals(MakeHeartBitmap.class.getName(), open(settings, "heart"));
    }
}
