/*
 * Declares one Retrofit POST that sends a Request body with a Trace-Id header and returns a
 * ResponseN.
 */
package com.renvenor.flashtrack;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;

public interface APIInterface {

    @POST("/mid/api/sap/module/q")
    Call<ResponseN> lookupModule(@Body Request request,@Header("Trace-Id") String traceId);
}
