/*
 * Checks under Robolectric that ResourceIds gives the same id as the app's R class, and that this
 * id resolves to the expected text.
 */
package app.resource;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.examples.livewallpaper.stripe.R;

@RunWith(RobolectricTestRunner.class)
public class ResourceIdsTest {

    @Test
    public void idGivesTheAppsString() {
        Context context = RuntimeEnvironment.getApplication();
        // The %1$s placeholder stays in the text because getString is called without format
        // arguments.
        assertEquals(R.string.common_google_play_services_unknown_issue, ResourceIds.common_google_play_services_unknown_issue);
        assertEquals("%1$s is having trouble with Google Play services. Please try again.",
                context.getString(ResourceIds.common_google_play_services_unknown_issue));
    }
}
