/*
 * Shows the second detail screen for a looked-up module. onCreate reads the ResponseN.Data that
 * MainActivity put under the "flashinfo" extra, looks up sixteen TextViews, fills them from that
 * object and then starts loading a full-screen interstitial ad. setUI must run before setData
 * because setData writes into the views setUI finds, and the ad load starts from the end of
 * setData. Unlike MainActivity, this screen requests an ad each time it is created, with no stored
 * interval check and without saving a show time to the shared preferences MainActivity reads.
 */
package com.renvenor.flashtrack;

import android.os.Bundle;
import android.util.Log;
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

public class FlashReportActivity extends AppCompatActivity {


    /**
     * Must be present in the intent: setData reads from it without a null check.
     */
    ResponseN.Data data;
    TextView tvBillNo, tvContNo, tvPalletSR, tvCellType, tvMaterialCode, tvBatch, tvPlant, tvStorageLocation, tvBaseUnitOfMeasure, tvVOC, tvISC, tvPM, tvVM, tvIM, tvFF, tvModuleType;
    /**
     * Set in onAdLoaded and reset to null in onAdFailedToLoad; it holds nothing until a load
     * succeeds.
     */
    private InterstitialAd mInterstitialAd;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_flash_report);
        // The cast holds only because MainActivity stores a ResponseN.Data under this same key; a
        // different key or type here gives null or a ClassCastException.
        data = (ResponseN.Data) getIntent().getSerializableExtra("flashinfo");
        setUI();
        setData();
    }

    private void setUI() {
        tvBillNo = findViewById(R.id.tvBillNo);
        tvContNo = findViewById(R.id.tvContNo);
        tvPalletSR = findViewById(R.id.tvPalletSR);
        tvCellType = findViewById(R.id.tvCellType);
        tvModuleType = findViewById(R.id.tvModuleType);
        tvMaterialCode = findViewById(R.id.tvMaterialCode);
        tvBatch = findViewById(R.id.tvBatch);
        tvPlant = findViewById(R.id.tvPlant);
        tvStorageLocation = findViewById(R.id.tvStorageLocation);
        tvBaseUnitOfMeasure = findViewById(R.id.tvBaseUnitOfMeasure);
        tvVOC = findViewById(R.id.tvVOC);
        tvISC = findViewById(R.id.tvISC);
        tvPM = findViewById(R.id.tvPM);
        tvVM = findViewById(R.id.tvVM);
        tvIM = findViewById(R.id.tvIM);
        tvFF = findViewById(R.id.tvFF);
    }

    /**
     * Copies the lookup fields into their views one to one, then hands off to the ad load.
     */
    private void setData() {
        tvBillNo.setText(data.getBlno());
        tvContNo.setText(data.getPacno());
        tvPalletSR.setText(data.getPalno());
        tvCellType.setText(data.getCtype());
        tvModuleType.setText(data.getMtype());
        tvMaterialCode.setText(data.getMatnr());
        tvBatch.setText(data.getCharg());
        tvPlant.setText(data.getPlant());
        tvStorageLocation.setText(data.getLgort());
        tvBaseUnitOfMeasure.setText(data.getMeins());
        // The measurement getters already return String, so String.valueOf only turns a null into
        // the text "null", for example a missing voc shows as "null" instead of an empty view.
        tvVOC.setText(String.valueOf(data.getVoc()));
        tvISC.setText(String.valueOf(data.getIsc()));
        tvPM.setText(String.valueOf(data.getPm()));
        tvVM.setText(String.valueOf(data.getVm()));
        tvIM.setText(String.valueOf(data.getIm()));
        tvFF.setText(String.valueOf(data.getFf()));
        // Called last, so every field is already filled before an interstitial can cover the
        // screen.
        setAdd();
    }

    private void setAdd() {
        // The empty listener means the load below does not wait for initialization to finish.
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
                            // The ad is shown the moment it arrives, with no check of how long ago
                            // the last one appeared.
                            mInterstitialAd.show(FlashReportActivity.this);

                            // The dismiss handler only calls the base method, so closing the ad
                            // leaves this screen unchanged.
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
                        // Leaves the field empty after a failed load so no earlier ad object is
                        // kept.
                        mInterstitialAd = null;
                    }
                });
    }
}
