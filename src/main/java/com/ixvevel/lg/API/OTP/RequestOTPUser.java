package com.ixvevel.lg.API.OTP;

import com.google.gson.annotations.SerializedName;

/**
 * Asks for an OTP for the logged-in member; type names what the code verifies (for example
 * "withdraw").
 */
public class RequestOTPUser {
    @SerializedName("country_code")
    public final String countryCode;
    @SerializedName("phone_no")
    public final String phoneNo;
    /**
     * The same type goes into VerifyOTP for the code this request sends.
     */
    public final String type;

    public RequestOTPUser(String countryCode, String phoneNo, String type) {
        this.countryCode = countryCode;
        this.phoneNo = phoneNo;
        this.type = type;
    }
}
