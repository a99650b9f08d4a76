/*
 * Drives CategoryActivity under Robolectric and checks its five category labels, the intent a
 * category tap sends to SubcategoryActivity, the share and rate buttons, and back handling. No
 * activity is actually launched: each test reads the intents the activity started from its shadow.
 * assertSharedThroughChooser is also called from SubcategoryActivityTest, so both screens must
 * share text in the same way.
 */
package in.dorlaro.whatsappstatus.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import in.dorlaro.whatsappstatus.R;

@RunWith(RobolectricTestRunner.class)
public class CategoryActivityTest {

    /**
     * setupActivity creates, starts and resumes the activity, and JUnit builds a new test instance
     * per method, so each test gets a fresh activity.
     */
    private final CategoryActivity activity = Robolectric.setupActivity(CategoryActivity.class);

    @Test
    public void showsTheFiveCategoriesOfTheDataFile() {
        // The two arrays are parallel: index i pairs a label view with its expected text.
        int[] ids = {R.id.category1, R.id.category2, R.id.category3, R.id.category4, R.id.category5};
        String[] names = {"Gujarati Love", "Gujarati Life", "Hindi Love", "Hindi Friendship", "Urdu Shayari"};
        for (int i = 0; i < ids.length; i++) {
            assertEquals(names[i], ((TextView) activity.findViewById(ids[i])).getText().toString());
        }
    }

    @Test
    public void tapOnCategoryOpensItsSubcategories() {
        activity.findViewById(R.id.category4).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(SubcategoryActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("4", intent.getStringExtra("pos"));
        assertEquals("Hindi Friendship", intent.getStringExtra("title"));
        // A subcatid of 0 makes SubcategoryActivity list subcategories; the -1 default makes a
        // missing extra fail this check.
        assertEquals(0, intent.getIntExtra("subcatid", -1));
    }

    @Test
    public void shareSendsAppNameAndPackageThroughChooser() {
        activity.findViewById(R.id.imageshare).performClick();
        // The expected text is "Status" followed directly by the package name, with no separator.
        assertSharedThroughChooser(activity, "Statusin.dorlaro.whatsappstatus");
    }

    /** The activity's last started intent is a chooser that sends the text as plain text. */
    static void assertSharedThroughChooser(Activity activity, String text) {
        // getNextStartedActivity consumes the intent it returns, so each call sees the next
        // started activity.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the actual send intent in its EXTRA_INTENT extra.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals(text, send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void rateOpensTheMarketElseTheWebPage() {
        // With activity checking on, starting an intent that nothing resolves fails. This lets the
        // test decide which link can open by registering a resolver for it.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        Intent web = new Intent(Intent.ACTION_VIEW,
                Uri.parse("http://play.google.com/store/apps/details?id=in.dorlaro.whatsappstatus"));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(web, browser);
        // Only the web link resolves so far, so the click must fall back to it; once the market
        // link also resolves, the same click must pick the market link.
        activity.findViewById(R.id.imagerate).performClick();
        assertEquals(web.getData(), shadowOf(activity).getNextStartedActivity().getData());

        Intent market = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=in.dorlaro.whatsappstatus"));
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(market, browser);
        activity.findViewById(R.id.imagerate).performClick();
        assertEquals(market.getData(), shadowOf(activity).getNextStartedActivity().getData());
    }

    @Test
    public void backAfterResumeFinishes() {
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
