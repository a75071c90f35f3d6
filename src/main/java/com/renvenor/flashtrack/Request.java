/*
 * Request body for lookupModule: carries the sn and a fixed countryCode of "PK".
 */
package com.renvenor.flashtrack;

public class Request {

    private String countryCode = "PK";

    public String getSn() {
        return sn;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    private String sn;
}
