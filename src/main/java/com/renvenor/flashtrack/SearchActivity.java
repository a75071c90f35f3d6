/*
 * Starts by fetching a remote-config JSON that may raise an update popup, then waits for the user
 * to open the insert screen or scan a barcode. A scan result comes back through onActivityResult
 * and goes to CallApi, whose asynchronous Retrofit lookup opens MainActivity with the reply's data
 * when there is any. The dialog field points to the most recently shown progress dialog, and each
 * async callback dismisses whatever it points to when that callback runs. adTime is static, reset
 * in onCreate and replaced from the config when it parses.
 */
package com.renvenor.flashtrack;

import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SearchActivity extends AppCompatActivity {
    APIInterface apiInterface;
    Button btnInsert, btnScan;
    ProgressDialog dialog;
    FirebaseRemoteConfig mFirebaseRemoteConfig;
    /**
     * Public and static, so it outlives this activity and stays 0 until the first onCreate;
     * whichever of onCreate or the config callback writes last wins.
     */
    public static long adTime = 0;
    /**
     * Compared to the config value by exact string equality, so any difference, higher or lower,
     * counts as a mismatch.
     */
    private static final String appVersion = "1.0.0.5";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        setUI();

        // Runs on every create, so a value loaded by an earlier fetch is reset here until the new
        // fetch completes.
        adTime = 700000;
        apiInterface = APIClient.getClient().create(APIInterface.class);

        mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance();

        // With a 5-second minimum interval, cached values are reused only if the last fetch is
        // under 5 seconds old, so almost every create goes to the network.
        FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder().setMinimumFetchIntervalInSeconds(5).build();
        mFirebaseRemoteConfig.setConfigSettingsAsync(configSettings);

        // The progress dialog it shows is not cancelable, so the screen stays covered until the
        // fetch completes or fails.
        fetchRemoteConfig();

        btnInsert.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(SearchActivity.this, InsertActivity.class);
                startActivity(i);
            }
        });
        btnScan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The scanner runs as a separate activity; its result comes back through
                // onActivityResult, not from this call.
                IntentIntegrator qrScan = new IntentIntegrator(SearchActivity.this);
                qrScan.setPrompt("Scan a Barcode");

                qrScan.setOrientationLocked(true);

                qrScan.initiateScan();


            }
        });
    }

    private void setUI() {
        btnInsert = findViewById(R.id.btnInsert);
        btnScan = findViewById(R.id.btnScan);
    }


    @Override
    protected void onActivityResult(int requestCode,int resultCode,Intent intent){
        super.onActivityResult(requestCode, resultCode, intent);
        // Returns null when the request code is not the scanner's, which sends other results to
        // the else branch.
        IntentResult scanResult = IntentIntegrator.parseActivityResult(requestCode, resultCode, intent);

        if (scanResult != null) {
            if(scanResult.getContents() == null)
            {
                Toast.makeText(getBaseContext(), "Cancelled", Toast.LENGTH_SHORT).show();
            }
            else
            {
                CallApi(scanResult.getContents());
            }

        } else {
            super.onActivityResult(requestCode, resultCode, intent);
        }


    }

    /**
     * Looks up a scanned serial and, when the reply holds data, opens MainActivity with it.
     */
    private void CallApi(String barcode) {
        // Reassigns the shared field, so later dismiss calls act on this lookup's dialog.
        dialog = ProgressDialog.show(this, "",
              "Loading. Please wait...", true);

        Request request = new Request();
        // An empty scan falls back to a fixed serial; any other value is upper-cased in the
        // default locale, e.g. "ab12" becomes "AB12".
        request.setSn(((barcode.equals("")) ? "63FXF423L021801711100064" : barcode.toUpperCase()));

        // The second argument reuses InsertActivity's trace-id generator, a new random value per
        // request.
        Call<ResponseN> call = apiInterface.lookupModule(request, InsertActivity.getTraceId());
        // enqueue returns at once; Retrofit on Android delivers both callbacks on the main thread,
        // which is why they can show toasts and start activities.
        call.enqueue(new Callback<ResponseN>() {
            @Override
            public void onResponse(Call<ResponseN> call, Response<ResponseN> response) {
                ResponseN reply = response.body();
                // A null body (a non-2xx or empty reply) or null data (no module found) shows
                // "No Data Found".
                if (reply != null && reply.data != null) {

                    if(dialog.isShowing()) {
                        dialog.dismiss();
                    }
                    Intent i = new Intent(SearchActivity.this,MainActivity.class);
                    // The data is marshalled into the Intent, so it and everything it references
                    // must serialize.
                    i.putExtra("data",reply.getData());
                    startActivity(i);

                } else {
                    Toast.makeText(SearchActivity.this, "No Data Found", Toast.LENGTH_LONG).show();
                    if(dialog.isShowing()) {
                        dialog.dismiss();
                    }
                }
            }

            // Network failure dismisses the dialog and tells the user.
            @Override
            public void onFailure(Call<ResponseN> call, Throwable t) {
                Toast.makeText(SearchActivity.this, "Connection Failed", Toast.LENGTH_LONG).show();
                if(dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        });

    }

    public void fetchRemoteConfig(){
        dialog = ProgressDialog.show(this, "",
                "Loading. Please wait...", true);

        mFirebaseRemoteConfig.fetchAndActivate()
                .addOnCompleteListener(new OnCompleteListener<Boolean>() {
                    @Override
                    public void onComplete(Task<Boolean> task) {
                        // Dismissed before branching so the dialog closes on both success and
                        // failure; a failed fetch (e.g. offline) shows no popup.
                        dialog.dismiss();
                        if (task.isSuccessful()) {

                            // A missing key or malformed JSON throws and is caught below; a
                            // failure at any of the three reads leaves adTime unchanged and skips
                            // the popup.
                            String appVers = mFirebaseRemoteConfig.getString("AppVersion");
                            try {
                                JSONObject jsonObject = new JSONObject(appVers);
                                String version = jsonObject.getString("AppVersion");
                                String backward = jsonObject.getString("BackWard");
                                adTime = jsonObject.getLong("adTime");
                                // The popup shows only when both hold: a different AppVersion with
                                // BackWard "0" shows it, while BackWard "1" or an AppVersion equal
                                // to appVersion shows nothing.
                                if(!version.equals(appVersion) &&  backward.equals("0"))
                                {
                                    popUpAdd();
                                }
                            } catch (Exception e) {
                                Log.e("TAG", "onComplete: "+e.getMessage() );
                            }

                        }
                    }
                });
    }

    // Back navigation is disabled on this screen
    @Override
    public void onBackPressed() {


    }

    public  void popUpAdd(){


        View popupView = findViewById(android.R.id.content).getRootView();
        LayoutInflater popupInflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        // Inflated with no parent, so the XML root's layout params are dropped and the size comes
        // from WRAP_CONTENT below.
        View add = popupInflater.inflate(R.layout.popup_add_data, null);

        Button add_now = add.findViewById(R.id.add);

        int width = LinearLayout.LayoutParams.WRAP_CONTENT;
        int height = LinearLayout.LayoutParams.WRAP_CONTENT;
        boolean focusable = true;
        final PopupWindow addPopUP = new PopupWindow(add, width, height, focusable);

        // Overrides the constructor's true, leaving the popup non-focusable so it does not take
        // key events.
        addPopUP.setFocusable(false);

        // Centred with zero offsets; no outside-touch dismissal is set, and the button below holds
        // the only dismiss call here.
        addPopUP.showAtLocation(popupView, Gravity.CENTER, 0, 0);

        // Open the store page, falling back to the web listing
        add_now.setOnClickListener(v -> {
            final String appPackageName = getPackageName();
            try {
                // The package name is this app's own, so both routes open this app's listing.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
            } catch (ActivityNotFoundException anfe) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
            }
            // Closes the popup and this screen after launching the store, whichever route succeeded.
            addPopUP.dismiss();
            finish();
        });
    }

}
