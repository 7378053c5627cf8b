package com.ixvevel.lg.API.OTP;

import com.google.gson.annotations.SerializedName;

/**
 * Sends the six-digit code back for the number and type it was requested for.
 */
public class VerifyOTP {
    @SerializedName("country_code")
    public final String countryCode;
    @SerializedName("phone_no")
    public final String phoneNo;
    /**
     * Kept as a string, so a code that starts with zeros keeps them.
     */
    public final String otp;
    public final String type;

    public VerifyOTP(String countryCode, String phoneNo, String otp, String type) {
        this.countryCode = countryCode;
        this.phoneNo = phoneNo;
        this.otp = otp;
        this.type = type;
    }
}
