/*
 * Shows a fullscreen splash layout and fades its title view to transparent over 1500 ms. When the
 * fade ends, it opens HomeActivity and finishes itself. Navigation runs from the animation's end
 * action, so the splash lasts exactly as long as the fade.
 */
package com.dradelix.mijisou.home;

import android.os.Bundle;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import com.dradelix.mijisou.R;

public class SplashActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_splash);
        findViewById(R.id.searchTitleLayout).animate()
                .alpha(0.0f).setDuration(1500)
                .withEndAction(this::navigateToHome)
                .start();
    }

    private void navigateToHome() {
        startActivity(HomeActivity.createIntent(this));
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN, WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
        finish();
        // Called after finish() so the alpha animations replace the default transition between the
        // closing splash and the home screen.
        overridePendingTransition(R.anim.anim_alpha_in, R.anim.anim_alpha_out);
    }
}
