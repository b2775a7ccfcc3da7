/*
 * Shows the sponsor apps as a full-screen list with a close button. The list comes from the JSON
 * stored under the sponsor key in AdPrefs, which Gson parses into AdsResponse, and
 * AdsUtils.bindSponsorApp fills each row. The activity finishes at once when the stored value is
 * empty or cannot be read.
 */
package com.sc.englishtomalayalamhindidictionary.customutil;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.sc.englishtomalayalamhindidictionary.R;
import com.sc.englishtomalayalamhindidictionary.customutil.adsclass.AdsResponse;
import com.sc.englishtomalayalamhindidictionary.customutil.adsclass.AdsUtils;

import java.util.List;

public class FullScreenAdActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must come before setContentView, because the window throws once its
        // content has been set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.custom_activity_full_screen_ads);
        // A missing key reads as "0", not as empty, so it passes the emptiness test below and goes
        // on to the parse.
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
            // Any exception while parsing or reading the list, such as a null data object or a
            // null sponsor list, is caught and closes the activity.
            try {
                AdsResponse adsResponse = new Gson().fromJson(initialSponsorValue, AdsResponse.class);
                List<AdsResponse.SponsorApp> apps = adsResponse.getData().sponsorApps;
                if (apps.isEmpty()) {
                    finish();
                }
                recyclerView.setLayoutManager(new LinearLayoutManager(this));
                recyclerView.setAdapter(new SponsorAdapter(apps));
            } catch (Exception e) {
                e.printStackTrace();
                finish();
            }
            DebugLog.logDebug("FULLSCREEN", " DIALOG SHOWED");
        }
    }

    /**
     * Static, so it holds no reference to the activity. The holder is an empty anonymous subclass
     * because binding uses only itemView.
     */
    private static class SponsorAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private final List<AdsResponse.SponsorApp> apps;

        SponsorAdapter(List<AdsResponse.SponsorApp> apps) {
            this.apps = apps;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // attachToRoot is false because RecyclerView adds the row itself; the parent still
            // supplies the layout params.
            return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.custom_single_ads, parent, false)) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            AdsUtils.bindSponsorApp(holder.itemView.getContext(), holder.itemView, apps.get(position));
        }

        @Override
        public int getItemCount() {
            return apps.size();
        }
    }
}
