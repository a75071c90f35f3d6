package com.renvenor.flashtrack;

import android.os.Handler;
import android.os.Looper;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit instance for the lookup server, anew when its setting changes. Its base URL
 * is the system property "flashtrack.api.url" (default http://localhost:8080/), and replies are
 * delivered on the main thread, as Retrofit does on a phone.
 */
public class APIClient {

    /**
     * Rebuilt by getClient whenever the base URL setting no longer matches, so callers should
     * fetch it through getClient each time rather than keep it.
     */
    private static Retrofit retrofit;

    public static Retrofit getClient() {
        String baseUrl = System.getProperty("flashtrack.api.url", "http://localhost:8080/");
        // The URL is compared as text, so a setting that Retrofit writes differently (an uppercase
        // host, say) rebuilds on every call. Retrofit rejects a base URL that does not end in "/".
        if (retrofit == null || !retrofit.baseUrl().toString().equals(baseUrl)) {
            Handler mainThread = new Handler(Looper.getMainLooper());
            retrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .addConverterFactory(GsonConverterFactory.create())
                    .callbackExecutor(mainThread::post)
                    .build();
        }
        return retrofit;
    }
}
