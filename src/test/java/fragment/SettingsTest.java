/*
 * Adds a size dialog fragment and a background dialog fragment to one Robolectric activity. For
 * each, it clicks the fragment's text to open its list dialog and picks a row. It then checks the
 * text shown, the SettingEvent caught on the default EventBus and the stored preferences. The test
 * is registered on the bus only around the size pick.
 */
package fragment;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import event.SettingEvent;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowAlertDialog;
import prefs.Prefs;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    SettingEvent event;

    @Subscribe
    public void on(SettingEvent event) {
        this.event = event;
    }

    static void choose(int row) {
        // Clicks a row of whichever alert dialog was shown last, so it must come right after the
        // click that opens the wanted dialog.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(row);
    }

    @Test
    public void chosenRowIsShownAndStored() {
        SizeDialogFragment size = new SizeDialogFragment();
        BackgroundDialogFragment background = new BackgroundDialogFragment();
        Robolectric.buildActivity(Activity.class).setup().get().getFragmentManager().beginTransaction().add(android.R.id.content, size).add(android.R.id.content, background).commitNow();
        EventBus.getDefault().register(this);
        size.binding.sizeText.performClick();
        choose(2);
        EventBus.getDefault().unregister(this);
        assertEquals(size.sizes[2], size.binding.sizeText.getText().toString());
        assertEquals(6, event.type);
        background.binding.backgroundText.performClick();
        choose(1);
        assertEquals(background.backgrounds[1], background.binding.backgroundText.getText().toString());
        // This gives 21 only when size is 2 and background is 1, if each lies in 0 to 9.
        assertEquals(21, Prefs.getInt("size", 0) * 10 + Prefs.getInt("background", 0));
    }
}
