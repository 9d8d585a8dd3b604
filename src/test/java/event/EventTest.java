package event;

import static org.junit.Assert.assertSame;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import pc.c_2;

@RunWith(RobolectricTestRunner.class)
public class EventTest {

    Object got;

    @Subscribe
    public void onEvent(SettingEvent event) {
        got = event;
    }

    @Test
    public void postedEventsReachReceivers() {
        EventBus.getDefault().register(this);
        SettingEvent event = new SettingEvent(6);
        c_2.b().f(event);
        EventBus.getDefault().unregister(this);
        assertSame(event, got);
    }
}
