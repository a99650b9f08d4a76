/*
 * Shows one level of a category tree read through DatabaseManager, and the "subcatid" extra picks
 * which level. With a subcatid of 0 it fills a ListView with the names of the subcategories of
 * category "pos". A tap on one starts this same activity again with that subcategory's id, and
 * that second instance shows the statuses in a RecyclerView. A tap on a status reads its text by
 * category, subcategory and status id and hands it to share, which opens a system chooser for a
 * plain-text send. Each branch keeps its beans in categoryArrayList, so click positions map back
 * to rows.
 */
package in.dorlaro.whatsappstatus.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import in.dorlaro.whatsappstatus.R;
import in.dorlaro.whatsappstatus.adapter.StatusListAdapter;
import in.dorlaro.whatsappstatus.bean.CategoryBean;
import in.dorlaro.whatsappstatus.database.DatabaseManager;

import java.io.IOException;
import java.util.ArrayList;

/**
 * With "subcatid" 0 lists the subcategories of category "pos"; otherwise lists the statuses of
 * that subcategory, and a tap on one shares its text.
 */
public class SubcategoryActivity extends AppCompatActivity {

    private Activity activity;
    private DatabaseManager databaseManager;
    /**
     * Holds the beans of whichever list is on screen; both click listeners index it by adapter
     * position, so its order must match what the adapter was given.
     */
    ArrayList<CategoryBean> categoryArrayList;
    private String pos, subcatid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        pos = getIntent().getStringExtra("pos");
        // A missing extra defaults to 0, which selects the subcategory list; the int becomes text
        // so it can be compared with "0" and passed to the string-keyed queries.
        subcatid = String.valueOf(getIntent().getIntExtra("subcatid", 0));
        setTitle(getIntent().getStringExtra("title"));

        try {
            databaseManager = new DatabaseManager(activity);
        } catch (IOException e) {
            e.printStackTrace();
        }

        // For example, category 4 with subcatid 0 lists its subcategories, while subcatid 8 lists
        // the statuses of subcategory 8.
        if (subcatid.equals("0")) {
            // The layout must be set before findViewById, or the lookup finds no list.
            setContentView(R.layout.activity_subcategory);
            categoryArrayList = databaseManager.getSubCategory(pos);
            // Names are copied in bean order, so list row n is categoryArrayList index n.
            ArrayList<String> names = new ArrayList<String>();
            for (CategoryBean bean : categoryArrayList) {
                names.add(bean.getCategoryName());
            }
            ListView listView = findViewById(R.id.listView);
            listView.setAdapter(new ArrayAdapter<String>(activity, android.R.layout.simple_list_item_1, names));
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    CategoryBean bean = categoryArrayList.get(position);
                    Intent intent = new Intent(getApplicationContext(), SubcategoryActivity.class);
                    // The category is forwarded unchanged, so the next instance queries the same
                    // category under the chosen subcategory.
                    intent.putExtra("pos", pos);
                    intent.putExtra("title", bean.getCategoryName());
                    // The id is kept as text in the bean but parsed to an int because onCreate
                    // reads it with getIntExtra; a non-numeric id would throw
                    // NumberFormatException here.
                    intent.putExtra("subcatid", Integer.parseInt(bean.getSubcategoryId()));
                    startActivity(intent);
                }
            });
        } else {
            setContentView(R.layout.activity_status);
            categoryArrayList = databaseManager.getStatus(pos, subcatid);
            RecyclerView recyclerView = findViewById(R.id.recyclerView);
            recyclerView.setLayoutManager(new LinearLayoutManager(activity));
            recyclerView.setAdapter(new StatusListAdapter(activity, categoryArrayList, pos,
                    new StatusListAdapter.ClickListener() {
                        @Override
                        public void onclick(int position) {
                            // The text is fetched again by its three ids rather than taken from
                            // the bean.
                            share(databaseManager.getSingleStatus(pos, subcatid,
                                    categoryArrayList.get(position).getStatusId()));
                        }
                    }));
        }
    }

    /**
     * Wraps an ACTION_SEND intent in a chooser titled "share via", so the user picks the receiving
     * app on every share.
     */
    public void share(String status) {
        Intent sendIntent = new Intent(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        sendIntent.putExtra(Intent.EXTRA_TEXT, status);
        startActivity(Intent.createChooser(sendIntent, "share via"));
    }
}
