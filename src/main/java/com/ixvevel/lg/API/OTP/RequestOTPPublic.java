package com.ixvevel.lg.API.OTP;

import com.google.gson.annotations.SerializedName;

/**
 * Asks for an OTP before login (registration), for a mobile number of the given country.
 */
public class RequestOTPPublic {
    @SerializedName("country_code")
    public final String countryCode;
    @SerializedName("phone_no")
    public final String phoneNo;
    /**
     * type keeps its field name as the key; the other two use snake_case keys.
     */
    public final String type;

    public RequestOTPPublic(String countryCode, String phoneNo, String type) {
        this.countryCode = countryCode;
        this.phoneNo = phoneNo;
        this.type = type;
    }
}
