package com.ixvevel.lg.API.Login;

/**
 * Body of the user-name login; Gson sends the fields under these names.
 */
public class LoginUserName {
    /**
     * No SerializedName is set, so renaming a field changes the JSON key sent.
     */
    public final String username;
    public final String password;

    public LoginUserName(String username, String password) {
        this.username = username;
        this.password = password;
    }
}
