/*
 * Provides a word database that ships as an asset. createDatabase must run before openDatabase on
 * first launch, because openDatabase opens the copied file read-write and needs it to exist. Once
 * open, the instance holds one connection, which every query and update uses. All reads go through
 * query, which turns the four selected columns into Word objects.
 */
package com.sc.englishtomalayalamhindidictionary.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import com.sc.englishtomalayalamhindidictionary.model.Word;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

/** The word database shipped in assets/words.db, copied to the app's database folder on first use. */
public class WordDatabase {
    private static final String DB_NAME = "words.db";
    /**
     * The column order must match the indices 0 to 3 read in query.
     */
    private static final String COLUMNS = "SELECT word, meaning, hindi, favourite FROM words ";
    private final Context context;
    private final File dbFile;
    private SQLiteDatabase database;

    public WordDatabase(Context context) {
        this.context = context;
        this.dbFile = context.getDatabasePath(DB_NAME);
    }

    public void createDatabase() throws IOException {
        // An existing copy is never replaced, so favourites saved in it persist even when the
        // asset changes.
        if (dbFile.exists()) {
            return;
        }
        dbFile.getParentFile().mkdirs();
        try (InputStream in = context.getAssets().open(DB_NAME); OutputStream out = new FileOutputStream(dbFile)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
        }
    }

    public boolean openDatabase() {
        database = SQLiteDatabase.openDatabase(dbFile.getPath(), null, SQLiteDatabase.OPEN_READWRITE);
        return database.isOpen();
    }

    /** The words that start with text, in alphabetical order. */
    public List<Word> searchWords(String text) {
        // Matching is by prefix, so an empty text returns every word; any % or _ in the text acts
        // as a wildcard.
        return query(COLUMNS + "WHERE word LIKE ? ORDER BY word COLLATE NOCASE", text + "%");
    }

    /** One word a day: the same word all day, the next one the next day. */
    public Word getWordOfDay() {
        long count = DatabaseUtils.queryNumEntries(database, "words");
        // For example, with 1000 words and day number 12345, the offset is 345, and the next day
        // it is 346. An empty table makes count zero and the modulo throw.
        long index = LocalDate.now().toEpochDay() % count;
        return query(COLUMNS + "ORDER BY word COLLATE NOCASE LIMIT 1 OFFSET ?", String.valueOf(index)).get(0);
    }

    public List<Word> getFavourites() {
        return query(COLUMNS + "WHERE favourite = 1 ORDER BY word COLLATE NOCASE");
    }

    public void setFavourite(Word word, boolean favourite) {
        ContentValues values = new ContentValues();
        values.put("favourite", favourite ? 1 : 0);
        // Updates every row whose word equals this text, then mirrors the change on the object so
        // the caller's copy agrees with the row.
        database.update("words", values, "word = ?", new String[]{word.word});
        word.favourite = favourite;
    }

    private List<Word> query(String sql, String... args) {
        List<Word> words = new ArrayList<>();
        try (Cursor cursor = database.rawQuery(sql, args)) {
            while (cursor.moveToNext()) {
                // Only a stored value of 1 counts as a favourite.
                words.add(new Word(cursor.getString(0), cursor.getString(1), cursor.getString(2), cursor.getInt(3) == 1));
            }
        }
        return words;
    }
}
