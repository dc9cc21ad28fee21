package com.example.game;

import android.os.Bundle;

import com.zennebex.skads.Ads;

import org.cocos2dx.lib.Cocos2dxActivity;

/**
 * The game's activity, as a game that uses skads writes it: Ads is attached once the engine has
 * made its root layout, and the lifecycle and back press are handed on to it.
 */
public class GameActivity extends Cocos2dxActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Ads.shared().initWithActivity(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        Ads.shared().onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        Ads.shared().onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        Ads.shared().onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        Ads.shared().onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Ads.shared().onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Ads gets the back press first. True means it closed an ad, such as a Chartboost
        // impression in the tests, so the activity must not also handle the press.
        if (!Ads.shared().onBackPressed()) {
            super.onBackPressed();
        }
    }
}
