/*
 * Runs DatabaseManager under Robolectric against the application's bundled data and checks known
 * ids and texts from the category, subcategory, status and single-status queries. It then builds a
 * second manager to show the data opens again while the first keeps answering.
 */
package in.dorlaro.whatsappstatus.database;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import in.dorlaro.whatsappstatus.bean.CategoryBean;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class DatabaseManagerTest {

    @Test
    public void queriesReadTheShippedFileAgainAndAgain() throws Exception {
        DatabaseManager first = new DatabaseManager(RuntimeEnvironment.getApplication());
        assertEquals(5, first.getCategory().size());

        // Category ids are passed as text; the first subcategory of category 5 has id 9.
        ArrayList<CategoryBean> subcategories = first.getSubCategory("5");
        assertEquals(2, subcategories.size());
        assertEquals("9", subcategories.get(0).getSubcategoryId());
        assertEquals("Mohabbat", subcategories.get(0).getCategoryName());

        ArrayList<CategoryBean> statuses = first.getStatus("5", "10");
        assertEquals(2, statuses.size());
        assertEquals("19", statuses.get(0).getStatusId());
        assertEquals("زندگی ایک سفر ہے۔", statuses.get(0).getStatus());

        assertEquals("مسکراتے رہو۔", first.getSingleStatus("5", "10", "20"));
        // status 20 belongs to category 5, so no row matches under category 4
        assertEquals("", first.getSingleStatus("4", "10", "20"));

        // A second manager on the same context must see the same data, and the first must still
        // work after it is built.
        DatabaseManager second = new DatabaseManager(RuntimeEnvironment.getApplication());
        assertEquals("Urdu Shayari", second.getCategory().get(4).getCategoryName());
        assertEquals(2, first.getSubCategory("1").size());
    }
}
