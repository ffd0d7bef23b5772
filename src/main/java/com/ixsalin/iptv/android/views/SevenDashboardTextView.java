/*
 * Compound view that inflates its own layout and fills it from XML attributes in the constructor,
 * so it works from layout files and not from code alone.
 */
package com.ixsalin.iptv.android.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.mthree.two.seven.R;

import app.binding.SevenDashboardTextBinding;

/**
 * A dashboard menu item: the image and label of layout_seven_dashboard_text_view, taken from the
 * XML attributes dashboardIcon and dashboardLabel.
 */
public class SevenDashboardTextView extends LinearLayout {

    public SevenDashboardTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // attachToRoot is true, so the inflated children are added straight to this LinearLayout.
        SevenDashboardTextBinding binding = SevenDashboardTextBinding.inflate(LayoutInflater.from(context), this, true);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.SevenDashboardTextView);
        // An attribute left out gives a null drawable, which leaves the image empty.
        binding.dashboardImage.setImageDrawable(typedArray.getDrawable(R.styleable.SevenDashboardTextView_dashboardIcon));
        binding.mastermindText.setText(typedArray.getText(R.styleable.SevenDashboardTextView_dashboardLabel));
        // Returns the TypedArray to the framework's pool; it must not be used after this.
        typedArray.recycle();
    }
}
