package com.ixvevel.lg.API.Login;

import com.google.gson.annotations.SerializedName;

/**
 * Body of the forgot-password request: the server sends a new password to the member's mobile
 * number when it matches the user name.
 */
public class ForgotPassword {
    public final String username;
    /**
     * Sent as phone_no; username keeps its field name as the key.
     */
    @SerializedName("phone_no")
    public final String phoneNo;

    public ForgotPassword(String username, String phoneNo) {
        this.username = username;
        this.phoneNo = phoneNo;
    }
}
