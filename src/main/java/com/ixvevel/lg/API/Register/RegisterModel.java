package com.ixvevel.lg.API.Register;

import com.google.gson.annotations.SerializedName;

/**
 * Body of the registration: the account, its country and mobile number, and the TAC sent to that
 * number.
 */
public class RegisterModel {
    /**
     * username, password and otp go under their field names; country_code and phone_no are
     * renamed.
     */
    public final String username;
    public final String password;
    @SerializedName("country_code")
    public final String countryCode;
    @SerializedName("phone_no")
    public final String phoneNo;
    public final String otp;

    public RegisterModel(String username, String password, String countryCode, String phoneNo, String otp) {
        this.username = username;
        this.password = password;
        this.countryCode = countryCode;
        this.phoneNo = phoneNo;
        this.otp = otp;
    }
}
