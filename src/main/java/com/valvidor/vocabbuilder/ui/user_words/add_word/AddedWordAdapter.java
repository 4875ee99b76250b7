/*
 * Shows a list of AddWordObject entries and lets the user remove entries one at a time. The
 * adapter keeps the list it was given, without copying it, so each removal also shrinks the
 * caller's list. Each row's remove button calls back into the adapter. The adapter resolves the
 * row's current position at click time, deletes that entry and notifies the RecyclerView.
 */
package com.valvidor.vocabbuilder.ui.user_words.add_word;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.valvidor.vocabbuilder.R;

import java.util.List;

public class AddedWordAdapter extends RecyclerView.Adapter<AddedWordViewHolder> {

     private List<AddWordObject> words;

    private Context context;

    AddedWordAdapter(List<AddWordObject> words, Context context){
        this.words = words;
        this.context = context;
    }

    private void onRemoveClicked(int position, View view) {
        // the holder may no longer be attached to a list position
        if (position != RecyclerView.NO_POSITION) {
            removeItem(position);
        }
    }

     @Override
     public void onBindViewHolder(AddedWordViewHolder holder, final int position) {
         holder.bind(words.get(position), context);

         // The position is read with getAdapterPosition when the click happens, not taken from the
         // bound position. After notifyItemRemoved, rows below the removed one shift up without
         // being rebound, so the captured position would point at the wrong entry.
         holder.removeButton.setOnClickListener(view -> onRemoveClicked(holder.getAdapterPosition(), view));
     }

     @Override
    public AddedWordViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.inflate_eklenen_kelimeler,parent, false);
        return new AddedWordViewHolder(view);
    }

    /**
     * The entry is removed from the list before notifyItemRemoved, so getItemCount already reports
     * the new size when the RecyclerView reacts. An out-of-range position throws from List.remove.
     */
    public void removeItem(int position){
        words.remove(position);
        notifyItemRemoved(position);
    }

    @Override
    public int getItemCount() {
        return words.size();
    }

}
