/*
 * A GridView subclass that adds no behaviour; both constructors pass their arguments straight to
 * GridView.
 */
package com.ixvevel.lg.Customs;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * GridView used by the grid layouts.
 */
public class WGridView extends GridView {

    public WGridView(Context context) {
        super(context);
    }

    public WGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
