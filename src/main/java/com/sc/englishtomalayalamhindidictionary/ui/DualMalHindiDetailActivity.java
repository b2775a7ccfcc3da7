/*
 * Shows one Word received as an extra and lets the user toggle whether it is a favourite. Each
 * toggle is written to the database at once. The screen opens its own WordDatabase and assumes the
 * database file was already copied.
 */
package com.sc.englishtomalayalamhindidictionary.ui;

import android.os.Bundle;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.sc.englishtomalayalamhindidictionary.R;
import com.sc.englishtomalayalamhindidictionary.db.WordDatabase;
import com.sc.englishtomalayalamhindidictionary.model.Word;

/** Shows the Word of the extra "word"; "wod" heads it as the word of the day. The box marks it as a favourite. */
public class DualMalHindiDetailActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail);
        // The "word" extra is required; without it, the lines that follow fail.
        final Word word = (Word) getIntent().getSerializableExtra("word");
        ((TextView) findViewById(R.id.detail_heading)).setText(getIntent().getBooleanExtra("wod", false) ? "Word of the day" : "Dictionary");
        ((TextView) findViewById(R.id.detail_word)).setText(word.word);
        ((TextView) findViewById(R.id.detail_meaning)).setText(word.meaning);
        ((TextView) findViewById(R.id.detail_hindi)).setText(word.hindi);

        final WordDatabase wordDatabase = new WordDatabase(getApplicationContext());
        wordDatabase.openDatabase();
        CheckBox favourite = findViewById(R.id.detail_favourite);
        // The box is checked before the listener is attached, so setting the initial state does
        // not write to the database.
        favourite.setChecked(word.favourite);
        // Each toggle updates the row and this Word at once; the lists that started this screen
        // reload on resume to show the change.
        favourite.setOnCheckedChangeListener((button, checked) -> wordDatabase.setFavourite(word, checked));
    }
}
