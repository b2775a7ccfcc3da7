/*
 * Shows dictionary words in a list with their meaning and Hindi text, and narrows the list by
 * title as the user types. The adapter keeps two references: cachedItems, the full list passed to
 * the constructor, and items, the list the view currently shows. The filter always searches
 * cachedItems and puts its result into items, then tells the view to redraw, so each new search
 * starts again from the full list.
 */
package com.sc.englishtomalayalamhindidictionary.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.sc.englishtomalayalamhindidictionary.R;
import com.sc.englishtomalayalamhindidictionary.model.Word;

import java.util.ArrayList;
import java.util.List;

public class WordListAdapter extends BaseAdapter implements Filterable {
    Context c;
    private List<Word> cachedItems = null;
    public List<Word> items;
    WordFilter filter;
    private static LayoutInflater inflater = null;

    public WordListAdapter(List<Word> items, Context c)
    {
        this.items = items;
        this.cachedItems = items;
        this.c = c;
        inflater = (LayoutInflater) c
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position){
        return items.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    @SuppressLint({"SetTextI18n", "UseCompatLoadingForColors"})
    @Override
    public View getView(int position, View view, ViewGroup parent) {
        view = inflater.inflate(R.layout.item_word_list, null);
        CardView maincard = view.findViewById(R.id.maincard);
        TextView title = view.findViewById(R.id.title_txt);
        TextView meaning = view.findViewById(R.id.meaning);
        TextView hindi = view.findViewById(R.id.hindi_txt);
        // Reads from items, so position indexes the filtered list, not the full one.
        Word tempValue = items.get(position);
        title.setText(tempValue.title);
        meaning.setText(tempValue.meaning);
        hindi.setText(tempValue.hindi);


        // Even rows are white and odd rows are the light shade, counted in the order they are
        // shown. After filtering, rows 0, 1 and 2 become white, shade and white, whatever their
        // place in the full list.
        if(position%2 == 0){
            maincard.setCardBackgroundColor(c.getResources().getColor(R.color.white));
        }else{
            maincard.setCardBackgroundColor(c.getResources().getColor(R.color.colorLightShade));
        }

        return view;
    }

    @Override
    public Filter getFilter() {
        // Created on the first call and reused, so every call returns the same filter.
        if (filter == null) {
            filter = new WordFilter();
        }
        return filter;
    }


    private class WordFilter extends Filter
    {
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults filterResults = new FilterResults();
            // A null or empty query restores the whole cached list instead of testing each word.
            if (constraint != null && constraint.length() > 0)
            {
                ArrayList<Word> filteredList=new ArrayList<>();
                for (int i = 0; i < cachedItems.size(); i++)
                {
                    // Matches any part of the title, ignoring case: the query "ap" becomes "AP"
                    // and matches "Apple" and "Grape". A word whose meaning alone contains the
                    // query is never matched.
                    if ((cachedItems.get(i).title.toUpperCase())
                            .contains(constraint.toString().toUpperCase()))
                    {
                        filteredList.add(cachedItems.get(i));
                    }
                }
                filterResults.count = filteredList.size();
                filterResults.values = filteredList;
            } else {
                filterResults.count = cachedItems.size();
                filterResults.values = cachedItems;
            }
            return filterResults;
        }

        @SuppressWarnings("unchecked")
        @Override
        protected void publishResults(CharSequence constraint,
                                      FilterResults results)
        {
            // Only the reference changes; cachedItems is left as it was for the next search.
            items = (ArrayList<Word>) results.values;
            notifyDataSetChanged();
        }

    }
}
