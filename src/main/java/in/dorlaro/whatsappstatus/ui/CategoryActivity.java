/*
 * Home screen that reads the categories from DatabaseManager, shows the first five in five fixed
 * TextViews, and opens SubcategoryActivity for the one tapped. Two image buttons share a text
 * built from the package name or open the app's store page. Ads are loaded in onResume. The banner
 * is paused in onPause and destroyed in onDestroy, and onBackPressed shows the interstitial once
 * it has loaded.
 */
package in.dorlaro.whatsappstatus.ui;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import in.dorlaro.whatsappstatus.R;
import in.dorlaro.whatsappstatus.bean.CategoryBean;
import in.dorlaro.whatsappstatus.database.DatabaseManager;

import java.io.IOException;
import java.util.ArrayList;

public class CategoryActivity extends AppCompatActivity implements View.OnClickListener {

    private Activity activity;
    private TextView category1, category2, category3, category4, category5;
     ArrayList<CategoryBean> categoryArrayList;
    private DatabaseManager databaseManager;
    private InterstitialAd interstitial;
    private AdView mAdView;
    ImageView imgShare, imgRate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_category);
        activity = this;



        try {
            // If this throws, the exception is only printed and databaseManager stays null, so the
            // getCategory call below fails with NullPointerException.
            databaseManager = new DatabaseManager(activity);
        } catch (IOException e) {
            e.printStackTrace();
        }

        category1 = findViewById(R.id.category1);
        category2 = findViewById(R.id.category2);
        category3 = findViewById(R.id.category3);
        category4 = findViewById(R.id.category4);
        category5 = findViewById(R.id.category5);

        // Indexes 0 to 4 are read next, so fewer than five rows make get throw
        // IndexOutOfBoundsException. Rows after the fifth are not shown.
        categoryArrayList = databaseManager.getCategory();

            // Slots follow query order; for example, the row at index 2 names category3.
            category1.setText(categoryArrayList.get(0).getCategoryName());
        category2.setText(categoryArrayList.get(1).getCategoryName());
        category3.setText(categoryArrayList.get(2).getCategoryName());
        category4.setText(categoryArrayList.get(3).getCategoryName());
        category5.setText(categoryArrayList.get(4).getCategoryName());

        imgShare = findViewById(R.id.imageshare);
        imgRate = findViewById(R.id.imagerate);

        imgShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                share();
            }
        });
        imgRate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                rate();
            }
        });

        category1.setOnClickListener(this);
        category2.setOnClickListener(this);
        category3.setOnClickListener(this);
        category4.setOnClickListener(this);
        category5.setOnClickListener(this);

    }


    @Override
    public void onClick(View v) {
        Intent intent = new Intent(getApplicationContext(), SubcategoryActivity.class);
        // The extras differ in type: subcatid is an int, while pos and title are Strings, so the
        // receiver has to read each with the matching getter.
        intent.putExtra("subcatid", 0);

        // Only the five category views register this listener.
        switch (v.getId()) {

            case R.id.category1:

                // pos is the slot number on screen, 1 to 5, not a value taken from the
                // CategoryBean.
                intent.putExtra("pos", String.valueOf(1));
                intent.putExtra("title", category1.getText().toString().trim());

                break;

            case R.id.category2:
                intent.putExtra("pos", String.valueOf(2));
                 intent.putExtra("title", category2.getText().toString().trim());
                break;

            case R.id.category3:
                intent.putExtra("pos", String.valueOf(3));
                intent.putExtra("title", category3.getText().toString().trim());
                break;

            case R.id.category4:
                intent.putExtra("pos", String.valueOf(4));
                intent.putExtra("title", category4.getText().toString().trim());
                break;

            case R.id.category5:
                intent.putExtra("pos", String.valueOf(5));
                intent.putExtra("title", category5.getText().toString().trim());
                break;

        }

        startActivity(intent);
    }

    public void share() {
        try {
            Intent sendIntent = new Intent(
                    Intent.ACTION_SEND);
            sendIntent.setType("text/plain");
            // The app name and package name are joined with no separator; an app name "A" and
            // package "p.q" give "Ap.q".
            sendIntent
                    .putExtra(
                            Intent.EXTRA_TEXT,
                            getResources().getString(
                                    R.string.app_name) + this
                                    .getPackageName());
            // Any failure, including no app able to receive the text, is swallowed, so the tap
            // then does nothing.
            startActivity(Intent.createChooser(sendIntent,
                    "share via"));
        } catch (Exception e) {
        }
    }

    public void rate() {
        // The market: link needs an app that handles it. Without one, startActivity throws
        // ActivityNotFoundException and the web page is opened instead.
        Uri uri = Uri.parse("market://details?id="
                + this.getPackageName());
        Intent myAppLinkToMarket = new Intent(Intent.ACTION_VIEW, uri);
        // NO_HISTORY keeps the store screen out of the back stack once it is left, and
        // NEW_DOCUMENT with MULTIPLE_TASK opens it as a separate task.
        myAppLinkToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY|
                Intent.FLAG_ACTIVITY_NEW_DOCUMENT|
                Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
        try {
            startActivity(myAppLinkToMarket);
        } catch (ActivityNotFoundException e) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id="
                    + this.getPackageName())));        }
    }



    @Override
    protected void onResume() {
        // A new interstitial is made and requested on every resume, replacing the previous one, so
        // each return to this screen asks for a fresh ad.
        interstitial = new InterstitialAd(this);
        interstitial.setAdUnitId(getResources().getString(R.string.adInterstitialId1));
        // addTestDevice makes the listed device receive test ads.
        AdRequest adRequest = new AdRequest.Builder().addTestDevice("4E4512D38487FFC4E9FC5D7123062FE0").build();
        interstitial.loadAd(adRequest);

        mAdView = findViewById(R.id.adView);

        AdRequest adRequestadmob = new AdRequest.Builder().addTestDevice("4E4512D38487FFC4E9FC5D7123062FE0").build();
        mAdView.loadAd(adRequestadmob);
        super.onResume();
    }

    @Override
    public void onPause() {
        if (mAdView != null) {
            mAdView.pause();
        }
        super.onPause();
    }

    @Override
    public void onDestroy() {
        if (mAdView != null) {
            mAdView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {

        // The interstitial is created in onResume, so it exists by now. When it has not loaded, no
        // ad shows, and super handles the back press either way.
        if (interstitial.isLoaded()) {
            interstitial.show();
        }
        super.onBackPressed();
    }

}
