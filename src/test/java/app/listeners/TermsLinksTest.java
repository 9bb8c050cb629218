package app.listeners;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.robolectric.Robolectric;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TermsLinksTest {

    @Test
    public void eulaAndPrivacyLinksOpenTheirPages() {
        Activity app = Robolectric.buildActivity(Activity.class).setup().get();
        new EulaClickListener(app).onClick(null);
        Intent eula = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, eula.getAction());
        assertEquals("https://www.vendor.example/EULA/", eula.getDataString());

        new PrivacyClickListener(app).onClick(null);
        Intent privacy = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, privacy.getAction());
        assertEquals("http://vendor.example/privacy_policy.html", privacy.getDataString());
    }
}
