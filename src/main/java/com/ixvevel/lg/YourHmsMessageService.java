package com.ixvevel.lg;

import app.prireria.b_2;
import app.prireria.c_2;
import c.e.m4;

public class YourHmsMessageService extends b_2 {

    @Override
    public void g(c_2 message) {
        m4.a(this, message);
    }

    @Override
    public void i(String token) {
        m4.b(token, null);
    }
}
