/*
 * Reads the bundled random.txt asset into a list in file order and binds it to a plain ListView,
 * so the screen has one row per line, empty lines included.
 */
package com.sc.englishtomalayalamhindidictionary.ui;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.sc.englishtomalayalamhindidictionary.R;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

/** Lists every quote of assets/random.txt, one a line. */
public class DualQuoteActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quotes);
        List<String> quotes = new ArrayList<>();
        // The asset is decoded as UTF-8; try-with-resources closes the stream even when reading
        // fails, and the lines read before an IOException are still listed.
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(getAssets().open("random.txt"), "UTF-8"))) {
            for (String line; (line = reader.readLine()) != null; ) {
                quotes.add(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        ListView quoteList = findViewById(R.id.quote_list);
        quoteList.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, quotes));
    }
}
