/*
 * Starts SubcategoryActivity under Robolectric with the extras CategoryActivity sends and checks
 * both modes against the bundled data. A subcatid of 0 yields a ListView of subcategory names, and
 * a tap starts the activity again with the chosen id. Any other id yields a RecyclerView of
 * statuses whose rows use the category's font and share their text on tap.
 */
package in.dorlaro.whatsappstatus.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import in.dorlaro.whatsappstatus.R;

@RunWith(RobolectricTestRunner.class)
public class SubcategoryActivityTest {

    /**
     * setup runs create, start and resume, so the layout chosen in onCreate is in place before any
     * view lookup.
     */
    private static SubcategoryActivity start(String pos, String title, int subcatid) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SubcategoryActivity.class)
                .putExtra("pos", pos).putExtra("title", title).putExtra("subcatid", subcatid);
        return Robolectric.buildActivity(SubcategoryActivity.class, intent).setup().get();
    }

    private static TextView row(SubcategoryActivity activity, int position) {
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.recyclerView);
        // A RecyclerView creates no view holders until it is measured and laid out, so without
        // these calls findViewHolderForAdapterPosition would return null.
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        // The cast relies on each row's itemView being a TextView itself.
        return (TextView) list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void listsTheSubcategoriesOfTheCategory() {
        SubcategoryActivity activity = start("4", "Hindi Friendship", 0);
        assertEquals("Hindi Friendship", activity.getTitle().toString());
        ListView list = (ListView) activity.findViewById(R.id.listView);
        assertEquals(2, list.getCount());
        assertEquals("Best Friends", list.getItemAtPosition(0));
        assertEquals("Memories", list.getItemAtPosition(1));
    }

    @Test
    public void tapOnSubcategoryOpensItsStatuses() {
        SubcategoryActivity activity = start("4", "Hindi Friendship", 0);
        ListView list = (ListView) activity.findViewById(R.id.listView);
        // Position 1 is the second subcategory, "Memories", whose id in the data is 8.
        list.performItemClick(null, 1, 1);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(SubcategoryActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("4", intent.getStringExtra("pos"));
        assertEquals("Memories", intent.getStringExtra("title"));
        assertEquals(8, intent.getIntExtra("subcatid", 0));
    }

    @Test
    public void listsTheStatusesInTheCategoryFont() {
        SubcategoryActivity urdu = start("5", "Zindagi", 10);
        assertEquals(2, ((RecyclerView) urdu.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
        TextView first = row(urdu, 0);
        assertEquals("زندگی ایک سفر ہے۔", first.getText().toString());
        // The shadow reports the asset path the typeface was loaded from; category 5 rows use the
        // Urdu font, and category 3 rows below use the Hindi font.
        assertEquals("fonts/urdu.ttf", shadowOf(first.getTypeface()).getFontDescription().getFamilyName());

        TextView hindi = row(start("3", "Sad", 6), 1);
        assertEquals("दिल उदास है।", hindi.getText().toString());
        assertEquals("fonts/hindi.ttf", shadowOf(hindi.getTypeface()).getFontDescription().getFamilyName());
    }

    @Test
    public void tapOnStatusSharesItsText() {
        SubcategoryActivity activity = start("2", "Smile", 4);
        row(activity, 1).performClick();
        // This reuses the chooser check from CategoryActivityTest, here with the second status of
        // subcategory 4.
        CategoryActivityTest.assertSharedThroughChooser(activity, "ખુશ રહો, મસ્ત રહો.");
    }
}
