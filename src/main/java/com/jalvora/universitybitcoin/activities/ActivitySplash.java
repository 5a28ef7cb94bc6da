package com.jalvora.universitybitcoin.activities;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalvora.universitybitcoin.R;

public class ActivitySplash extends AppCompatActivity {

    //Duration of wait
    private static final int SPLASH_DURATION = 3500; // 3.5 seconds
    ImageView img;
    TextView txtwelcome;
    /**
     * Set by the back button and read by the delayed runnable, which skips launching MainActivity
     * once it is true.
     */
    private boolean mIsBackButtonPressed;

    /**
     * Called when the activity is first created.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        //Remove title bar
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        //Remove notification bar
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // Comes after the window feature request and flags, because window features must be
        // requested before content is added.
        setContentView(R.layout.activity_splash);

        img = findViewById(R.id.imageView);
        txtwelcome = findViewById(R.id.textView);

        animation();

        // Runs on the main thread after 3500 ms, whether or not the animations have finished.
        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {
                // This method will be executed once the time is in!
                if (!mIsBackButtonPressed) {
                    // Start the next activity
                    Intent intent = new Intent(ActivitySplash.this, MainActivity.class);
                    // Finishing the splash screen keeps it off the back stack, so pressing back
                    // from MainActivity does not return here.
                    finish();
                    startActivity(intent);

                    // Set the transition
                    overridePendingTransition(0, 0); // Disable transition animation
                }
            }
        }, SPLASH_DURATION);
    }


    // Handling back button
    @Override
    public void onBackPressed() {
        // Set before super finishes the activity, so the pending runnable does nothing.
        mIsBackButtonPressed = true;
        super.onBackPressed();
    }

    private void animation() {

        float value = 5.0f;

        /*
          1. ObjectAnimator.ofFloat() returns an ObjectAnimator
          2. The first parameter in the ofFloat() is the image view, the second is “scaleX”,
                "scaleX" will modify the width of the view,
                this will animate the view to true width after the scaling is done.
          3. The third parameter takes a float variable, the variable indicates values to animate between,
                 so we want our view to start from being 5 times of its width and end with its full original width.
         */

        ObjectAnimator scaleX = ObjectAnimator.ofFloat(img, "scaleX", value, 1f);
        scaleX.setInterpolator(new AccelerateDecelerateInterpolator());
        scaleX.setDuration(1200);

        ObjectAnimator scaleY = ObjectAnimator.ofFloat(img, "scaleY", value, 1f);
        scaleY.setInterpolator(new AccelerateDecelerateInterpolator());
        scaleY.setDuration(1200);

        ObjectAnimator alphaImage = ObjectAnimator.ofFloat(img, "alpha", 0f, 1f);
        alphaImage.setInterpolator(new AccelerateDecelerateInterpolator());
        alphaImage.setDuration(1200);

        ObjectAnimator alphaText = ObjectAnimator.ofFloat(txtwelcome, "alpha", 0f, 1f);
        // Waits 1700 ms, the point where the image animations end (500 ms set delay + 1200 ms
        // duration).
        alphaText.setStartDelay(1700);
        alphaText.setDuration(500);
        alphaText.start();

        //---------------- play together ----------------
        AnimatorSet scaleDown = new AnimatorSet();
        scaleDown
                // Setting scaleX and scaleY to play together
                .play(scaleX).with(scaleY)
                // Setting alphaImage to play together; alphaText runs on its own, started above
                .with(alphaImage);

        // The image scales and fades in from 500 ms to 1700 ms, well inside the 3500 ms splash.
        scaleDown.setStartDelay(500);
        scaleDown.start();


    }

}
