/*
 * Launches either the camera or an image picker immediately on creation, and shows the returned
 * picture in scan_image. The screen closes itself if no app can handle the request, or if the user
 * returns nothing.
 */
package com.sc.englishtomalayalamhindidictionary.ui;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.provider.MediaStore;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.sc.englishtomalayalamhindidictionary.R;

/** Takes a picture with the camera (extra "data" = "camera") or picks one (= "gallery"), and shows it. */
public class DualMalHinScanActivity extends AppCompatActivity {
    private static final int PICTURE_REQUEST = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scan);
        // Any other extra value, or a missing one, opens the gallery picker.
        Intent picture = "camera".equals(getIntent().getStringExtra("data"))
                ? new Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                : new Intent(Intent.ACTION_GET_CONTENT).setType("image/*");
        try {
            startActivityForResult(picture, PICTURE_REQUEST);
        } catch (ActivityNotFoundException e) {
            // Closes the screen when no app on the device can handle the request.
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or empty result closes the screen, so it only stays open when there is a
        // picture to show.
        if (resultCode != RESULT_OK || data == null) {
            finish();
            return;
        }
        ImageView image = findViewById(R.id.scan_image);
        // A picked image arrives as a content Uri; a camera capture without an output file returns
        // a thumbnail Bitmap in the "data" extra.
        if (data.getData() != null) {
            image.setImageURI(data.getData());
        } else {
            image.setImageBitmap((Bitmap) data.getParcelableExtra("data"));
        }
    }
}
