/*
 * Robolectric test of two behaviours: a checkbox and a password field passed together to a9.r_2,
 * and a CarouselLayoutManager's response to its RecyclerView being laid out again.
 */
package app.listener;

import static org.junit.Assert.*;

import android.app.Activity;
import android.text.method.PasswordTransformationMethod;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.carousel.CarouselLayoutManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class ToggleTest {

    @Test
    public void toggleAndCarousel() {
        Activity a = Robolectric.buildActivity(Activity.class).setup().get();
        EditText field = new EditText(a);
        field.setText("secret");
        field.setTransformationMethod(PasswordTransformationMethod.getInstance());
        // The caret sits at 3 so the test can check that the first click leaves the selection end
        // where it was.
        field.setSelection(3);
        CheckBox toggle = new CheckBox(a);
        new a9.r_2(field, toggle);
        toggle.performClick();
        // After the first click the text is plain, the box is checked and the caret is still at 3;
        // after the second the text is masked again and the box unchecked.
        assertTrue(field.getTransformationMethod() == null && toggle.isChecked() && field.getSelectionEnd() == 3);
        toggle.performClick();
        assertTrue(field.getTransformationMethod() instanceof PasswordTransformationMethod && !toggle.isChecked());

        int[] asked = {0};
        RecyclerView list = new RecyclerView(a) {
            @Override
            public void requestLayout() {
                asked[0]++;
                super.requestLayout();
            }
        };
        new CarouselLayoutManager(list);
        a.setContentView(list);
        ShadowLooper.idleMainLooper();
        // The count is zeroed after the first layout so only the calls that follow are counted.
        asked[0] = 0;
        // The first call moves the list 10 px right at an unchanged width and must request no
        // layout; the second keeps left at 10 but widens the list by 10 px, and must request one.
        list.layout(10, 0, list.getRight() + 10, list.getBottom());
        ShadowLooper.idleMainLooper();
        assertEquals(0, asked[0]);
        list.layout(10, 0, list.getRight() + 10, list.getBottom());
        ShadowLooper.idleMainLooper();
        assertTrue(asked[0] > 0);
    }
}
