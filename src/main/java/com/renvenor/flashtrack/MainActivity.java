/*
 * Shows the first detail screen for a looked-up module. onCreate takes the ResponseN.Data from the
 * "data" extra, looks up nine TextViews, fills them, and makes the llFlashReport row open
 * FlashReportActivity with the same object. It also limits how often an interstitial appears
 * through a shared-preferences file: showAdd reads the last show time under "time" and loads an ad
 * only if none was stored or enough time has passed, and saveAdTime records the time right after
 * an ad is shown. setUI must run before setData because setData writes into the views setUI finds.
 */
package com.renvenor.flashtrack;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public class MainActivity extends AppCompatActivity {


    TextView tvModuleType, tvFactory, tvCustomer, tvCountry, tvManufacturingDate, tvManufacturingOrderNo, tvSalesOrderNumber, tvQualityGradeLevel, tvDateOfIssuance;
    /**
     * Must be non-null: setData reads it without a check, and the click handler passes the same
     * reference on.
     */
    ResponseN.Data data;
    LinearLayout llFlashReport;
    ImageView btnBack;
    APIInterface apiInterface;
    String barCode;
    boolean isLodding = false;
    ProgressDialog dialog;
    private InterstitialAd mInterstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Must match the key InsertActivity uses when it puts the lookup result into the intent.
        data = (ResponseN.Data) getIntent().getSerializableExtra("data");

        setUI();
        setData();
        showAdd();
    }

    private void setUI() {
        tvModuleType = findViewById(R.id.tvModuleType);
        tvFactory = findViewById(R.id.tvFactory);
        tvCustomer = findViewById(R.id.tvCustomer);
        tvCountry = findViewById(R.id.tvCountry);
        tvManufacturingDate = findViewById(R.id.tvManufacturingDate);
        tvManufacturingOrderNo = findViewById(R.id.tvManufacturingOrderNo);
        tvSalesOrderNumber = findViewById(R.id.tvSalesOrderNumber);
        tvQualityGradeLevel = findViewById(R.id.tvQualityGradeLevel);
        tvDateOfIssuance = findViewById(R.id.tvDateOfIssuance);
        llFlashReport = findViewById(R.id.llFlashReport);

        // The listener reads the field at click time and puts it into a new intent, where it is
        // serialized again for FlashReportActivity.
        llFlashReport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(MainActivity.this, FlashReportActivity.class);
                intent.putExtra("flashinfo", data);
                startActivity(intent);
            }
        });
    }

    private void setData() {
        tvModuleType.setText(data.getMtype());
        tvFactory.setText(data.getPlant());
        tvCustomer.setText(data.getZkehu());
        tvCountry.setText(data.getLand1());
        tvManufacturingDate.setText(data.getPdat1());
        tvManufacturingOrderNo.setText(data.getAufnr());
        tvSalesOrderNumber.setText(data.getVbeln());
        tvQualityGradeLevel.setText(data.getAtwrt());
        tvDateOfIssuance.setText(data.getDlvdate());
    }

    private void setAdd() {

        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        AdRequest adRequest = new AdRequest.Builder().build();

        // The load returns at once; the ad or the error arrives later through one of the two
        // callbacks.
        InterstitialAd.load(this, "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                        // The mInterstitialAd reference will be null until
                        // an ad is loaded.
                        mInterstitialAd = interstitialAd;
                        Log.i("TAG", "onAdLoaded");

                        if (mInterstitialAd != null) {
                            mInterstitialAd.show(MainActivity.this);
                            // The time is saved as soon as show is called, so the interval is
                            // counted from when the ad was put on screen, not from when it was
                            // closed.
                            saveAdTime();
                            mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                                @Override
                                public void onAdDismissedFullScreenContent() {
                                    // Called when fullscreen content is dismissed.
                                    super.onAdDismissedFullScreenContent();
                                }
                            });

                        } else {
                            Log.d("TAG", "The interstitial ad wasn't ready yet.");
                        }
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        // Handle the error
                        Log.d("TAG", loadAdError.toString());
                        mInterstitialAd = null;
                    }
                });
    }

    // Remembers when an ad was last shown
    private void saveAdTime() {
        // The file name and key must match those in showAdd, or the interval check never sees a
        // saved time.
        SharedPreferences sharedPreferences = getSharedPreferences("com.example.flashtrack", MODE_PRIVATE);

        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putLong("time", System.currentTimeMillis());
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // a MainActivity created right after already reads the new time.
        editor.apply();
    }

    // Loads an ad only if none was shown yet or the interval has passed
    private void showAdd() {
        SharedPreferences sharedPreferences = getSharedPreferences("com.example.flashtrack", MODE_PRIVATE);
        // A missing key yields 0, which stands for "no ad shown yet".
        long time = sharedPreferences.getLong("time", 0);
        long sinceLastAd = System.currentTimeMillis() - time;
        // sinceLastAd is in milliseconds, so adTime is compared as milliseconds. Example: if
        // adTime were 60000 and the last ad was 45000 ms ago, no ad loads; at 61000 ms one does.
        // If the device clock moved back, sinceLastAd is negative and no ad loads until time
        // passes again.
        if (sinceLastAd > SearchActivity.adTime || time == 0) {
            setAdd();
        }

    }
}
