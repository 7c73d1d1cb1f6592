/*
 * Click listener that advances the home-screen guide one step per click by calling showGuild on
 * the HomeDataClass it holds.
 */
package com.pelvevik.yizhixue.util;

import android.view.View;

class ShowGuildClickListener implements View.OnClickListener {
    final HomeDataClass homeDataClass;

    ShowGuildClickListener(HomeDataClass homeDataClass) {
        this.homeDataClass = homeDataClass;
    }

    @Override
    public void onClick(View v) {
        homeDataClass.showGuild();
    }
}
