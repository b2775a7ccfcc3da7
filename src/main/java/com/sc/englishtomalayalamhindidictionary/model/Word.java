/*
 * Defines a Serializable dictionary entry, so that a whole Word can be passed as an Intent extra
 * between screens.
 */
package com.sc.englishtomalayalamhindidictionary.model;

import java.io.Serializable;

/**
 * One dictionary entry. title and word both hold the English headword, hindi and secondMeaning both the Hindi
 * meaning; meaning is the Malayalam meaning.
 */
public class Word implements Serializable {
    public String title;
    public String word;
    public String meaning;
    public String secondMeaning;
    public String hindi;
    public boolean favourite;

    /**
     * At construction, title equals word and secondMeaning equals hindi. Because the fields are
     * public, these pairs can drift apart afterwards.
     */
    public Word(String word, String meaning, String hindi, boolean favourite) {
        this.title = word;
        this.word = word;
        this.meaning = meaning;
        this.secondMeaning = hindi;
        this.hindi = hindi;
        this.favourite = favourite;
    }
}
