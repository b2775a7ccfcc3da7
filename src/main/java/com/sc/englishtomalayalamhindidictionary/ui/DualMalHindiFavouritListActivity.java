/*
 * Lists the words marked as favourite and opens the detail screen for a tapped word. The list is
 * rebuilt from the database each time the screen resumes, so changes made on the detail screen
 * show up when the user returns.
 */
package com.sc.englishtomalayalamhindidictionary.ui;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.sc.englishtomalayalamhindidictionary.R;
import com.sc.englishtomalayalamhindidictionary.adapter.WordListAdapter;
import com.sc.englishtomalayalamhindidictionary.db.WordDatabase;
import com.sc.englishtomalayalamhindidictionary.model.Word;

/** Lists the favourite words; a tap opens the detail screen. */
public class DualMalHindiFavouritListActivity extends AppCompatActivity {
    private WordDatabase wordDatabase;
    private ListView favList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_favourites);
        wordDatabase = new WordDatabase(getApplicationContext());
        wordDatabase.openDatabase();
        favList = findViewById(R.id.fav_list);
        // The empty view is shown in place of the list when there are no favourites.
        favList.setEmptyView(findViewById(R.id.fav_empty));
        favList.setOnItemClickListener((parent, view, position, id) -> {
            Word word = (Word) parent.getItemAtPosition(position);
            startActivity(new Intent(this, DualMalHindiDetailActivity.class)
                    .putExtra("word", word).putExtra("worddemo", word.word).putExtra("wod", false));
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A new adapter is built on every resume, so a word unmarked on the detail screen
        // disappears when the user comes back.
        favList.setAdapter(new WordListAdapter(wordDatabase.getFavourites(), this));
    }
}
