/*
 * Shows a recommended route's detail screen: onCreate inflates the layout and calls setupViews,
 * which wires a back title bar and a navigation icon and fills three rider thumbnails from one
 * drawable. The same image is decoded once and blurred twice, at radius 15 for the first two
 * thumbnails and radius 0 for the third. Both the system back press and the navigation icon close
 * the screen with a slide-out-right animation.
 */
package com.galletor.reprime.ui.home.rides;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.galletor.reprime.R;
import com.galletor.reprime.ui.custom.views.TitleBarView;

import analytics.AppUtils;

public class RecommendedRouteDetailActivity extends androidx.appcompat.app.AppCompatActivity implements View.OnClickListener {

    private TitleBarView titleBar;
    private ImageView riderImage1,riderImage2,riderImage3;

    public void setupViews() {
        titleBar = findViewById(R.id.tb_recommended_route_details);
        titleBar.setTitleBar(this, R.drawable.ic_titlebar_back, "");
        ImageView navigationImageView = (ImageView) findViewById(R.id.iv_navigation);
        navigationImageView.setOnClickListener(this);
        // The decoded bitmap is the shared source for both blur calls, so it is decoded only once.
        Bitmap originalBitmap =  BitmapFactory.decodeResource(getResources(), R.drawable.img_recommended_route);
        Bitmap blurBitmap = AppUtils.getBlurredBitmap(originalBitmap,15);
        Bitmap nurBitmap = AppUtils.getBlurredBitmap(originalBitmap,0);

        riderImage1 = findViewById(R.id.other_riders_image1);
        riderImage2 = findViewById(R.id.other_riders_image2);
        riderImage3 = findViewById(R.id.other_riders_image3);
        riderImage1.setImageBitmap(blurBitmap);
        riderImage2.setImageBitmap(blurBitmap);
        riderImage3.setImageBitmap(nurBitmap);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(0, R.anim.slide_out_right);
    }

    @Override
    public void onClick(View v) {
        // overridePendingTransition runs after finish() so the exit animation applies to this
        // closing activity.
        if (v.getId() == R.id.iv_navigation) {
            finish();
            overridePendingTransition(0, R.anim.slide_out_right);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recommended_route_detail);
        setupViews();
    }

}
