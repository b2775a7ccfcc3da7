package com.sc.englishtomalayalamhindidictionary.customutil;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.sc.englishtomalayalamhindidictionary.R;
import com.sc.englishtomalayalamhindidictionary.customutil.adsclass.AdsResponse;

public class FullScreenAdActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.custom_activity_full_screen_ads);
        String initialSponsorValue = AdPrefs.getString(AdPrefs.keySponsorValue);

        DebugLog.logDebug("FULLSCREEN", " Ads INITIAL");

        RecyclerView recyclerView = findViewById(R.id.sponserRecycler);
        ImageView close_img = findViewById(R.id.close_img);
        close_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        if (TextUtils.isEmpty(initialSponsorValue)) {
            DebugLog.logDebug("FULLSCREEN", "EMPTY_STRN");
            finish();
        } else {
            try {
                AdsResponse apiRequestResponce = new Gson().fromJson(initialSponsorValue, AdsResponse.class);
                apiRequestResponce.getData();
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append(":");
                // AdsData carries no ad entries; reaching this point always throws.
                throw null;
            } catch (Exception unused) {
                unused.printStackTrace();
                finish();
            }
            DebugLog.logDebug("FULLSCREEN", " DIALOG SHOWED");
        }
    }

}
