/*
 * Lets the user type a code and look up a module. Tapping the search icon builds a Request, sends
 * it through APIInterface, and a reply that carries data opens MainActivity with that data under
 * the "data" extra. A progress dialog covers the wait and is dismissed in both response branches
 * and on failure; an empty reply or a network failure shows a toast instead. A banner ad loads
 * when the layout is set up, and each request carries a fresh random Trace-Id header from
 * getTraceId.
 */
package com.renvenor.flashtrack;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.UUID;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class InsertActivity extends AppCompatActivity {

    EditText etSearch;
    AppCompatImageView ivSearch;
    ProgressDialog dialog;
    ImageView btnBack;


    /**
     * Built once in onCreate from APIClient's Retrofit instance and reused for every search.
     */
    APIInterface apiInterface ;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_insert);
        setUI();
        // Created before onCreate returns, so it exists before any click on the search icon can
        // run.
        apiInterface = APIClient.getClient().create(APIInterface.class);

        ivSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                String text = etSearch.getText().toString();
                CallApi(text);
            }
        });
    }

    private void setUI() {
        etSearch = findViewById(R.id.etSearch);
        ivSearch = findViewById(R.id.ivSearch);
        setBannerAd();
    }
    private void setBannerAd() {

        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        AdView adView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

    private void CallApi(String text) {
        dialog = ProgressDialog.show(this, "", "Loading. Please wait...", true);
        // Only sn is set here; the other field keeps its default. Non-empty input is upper-cased,
        // so "abc12" is sent as "ABC12".
        Request request = new Request();
        // An empty search falls back to a default serial number
        if (text.equals("")) {
            request.setSn("63FXF423L021801711100064");

        } else
            request.setSn(text.toUpperCase());

        Call<ResponseN> call = apiInterface.lookupModule(request,getTraceId());
        // enqueue runs the request off the main thread and delivers the callbacks back on it,
        // which lets them touch the dialog and start activities.
        call.enqueue(new Callback<ResponseN>() {
            @Override
            public void onResponse(Call<ResponseN> call, Response<ResponseN> response) {
                // Retrofit gives a null body for a non-2xx status, so an HTTP error lands in the
                // "No Data Found" branch just like a reply without data.
                ResponseN reply = response.body();

                if (reply != null && reply.data != null) {
                    if (dialog.isShowing()) {
                        dialog.dismiss();
                    }
                    Intent intent = new Intent(InsertActivity.this, MainActivity.class);
                    // Data is Serializable, so it travels inside the intent; MainActivity reads it
                    // back under the same "data" key.
                    intent.putExtra("data", reply.getData());
                    startActivity(intent);

                } else {
                    Toast.makeText(InsertActivity.this, "No Data Found", Toast.LENGTH_LONG).show();
                    if (dialog.isShowing()) {
                        dialog.dismiss();
                    }
                }

            }

            @Override
            public void onFailure(Call<ResponseN> call, Throwable t) {
                // A network failure closes the dialog and tells the user.
                Toast.makeText(InsertActivity.this, "Connection Failed", Toast.LENGTH_LONG).show();
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        });
    }
    /**
     * A new random UUID per call, so every request gets its own Trace-Id value.
     */
    public static String getTraceId() {
        return UUID.randomUUID().toString();
    }
}
