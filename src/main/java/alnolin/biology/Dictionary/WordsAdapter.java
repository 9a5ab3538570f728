/*
 * Shows a list of Words_List entries as RecyclerView rows, each with the word, a badge holding its
 * uppercased first letter, and a bookmark button. On every bind the adapter reads all rows from
 * DatabaseHelper.getData and hides the button when a row's second column equals the word. Tapping
 * the button stores the entry through addData, and tapping the row opens WordMeaning with the
 * entry's fields as extras. setFilter swaps in a copy of a new list and redraws every row.
 */
package alnolin.biology.Dictionary;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import alnolin.biology.R;

import java.util.ArrayList;
import java.util.List;

public class WordsAdapter extends RecyclerView.Adapter<WordsAdapter.ViewHolder>{

    /**
     * The constructor keeps the caller's list itself, but setFilter replaces it with a fresh
     * ArrayList, so after filtering, later changes to the caller's list no longer reach the
     * adapter.
     */
    public List<Words_List> list;
    /**
     * Used for the database helper, the toasts and starting WordMeaning, which is why the intent
     * below carries FLAG_ACTIVITY_NEW_TASK.
     */
    public Context context;


    public WordsAdapter(List<Words_List> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.words_list_items,parent,false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {

        // The position indexes whichever list is current, the original or the one from setFilter.
        final Words_List listitem=list.get(position);

        // The word name must be non-null and non-empty, since charAt(0) below throws otherwise.
        holder.wordsname.setText(listitem.getWordname());
        // Background of the index badge depends on the word's first letter
        String letter = String.valueOf(listitem.getWordname().charAt(0)).toUpperCase();
        // A first character outside A to Z gets no background, also on a reused row.
        switch (letter){
            // For example "apple" gives "A" and the a_index_bg drawable. Upper-casing first lets
            // "apple" and "Apple" share a badge.
            case "A":
                holder.indexletter.setBackgroundResource(R.drawable.a_index_bg);
                break;
            case "B":
                holder.indexletter.setBackgroundResource(R.drawable.b);
                break;
            case "C":
                holder.indexletter.setBackgroundResource(R.drawable.c);
                break;
            case "D":
                holder.indexletter.setBackgroundResource(R.drawable.d);
                break;
            case "E":
                holder.indexletter.setBackgroundResource(R.drawable.e);
                break;
            case "F":
                holder.indexletter.setBackgroundResource(R.drawable.f);
                break;
            case "G":
                holder.indexletter.setBackgroundResource(R.drawable.g);
                break;
            case "H":
                holder.indexletter.setBackgroundResource(R.drawable.h);
                break;
            case "I":
                holder.indexletter.setBackgroundResource(R.drawable.i);
                break;
            case "J":
                holder.indexletter.setBackgroundResource(R.drawable.j);
                break;
            case "K":
                holder.indexletter.setBackgroundResource(R.drawable.k);
                break;
            case "L":
                holder.indexletter.setBackgroundResource(R.drawable.l);
                break;
            case "M":
                holder.indexletter.setBackgroundResource(R.drawable.m);
                break;
            case "N":
                holder.indexletter.setBackgroundResource(R.drawable.n);
                break;
            case "O":
                holder.indexletter.setBackgroundResource(R.drawable.o);
                break;
            case "P":
                holder.indexletter.setBackgroundResource(R.drawable.p);
                break;
            case "Q":
                holder.indexletter.setBackgroundResource(R.drawable.q);
                break;
            case "R":
                holder.indexletter.setBackgroundResource(R.drawable.r);
                break;
            case "S":
                holder.indexletter.setBackgroundResource(R.drawable.s);
                break;
            case "T":
                holder.indexletter.setBackgroundResource(R.drawable.t);
                break;
            case "U":
                holder.indexletter.setBackgroundResource(R.drawable.u);
                break;
            case "V":
                holder.indexletter.setBackgroundResource(R.drawable.v);
                break;
            case "W":
                holder.indexletter.setBackgroundResource(R.drawable.w);
                break;
            case "X":
                holder.indexletter.setBackgroundResource(R.drawable.x);
                break;
            case "Y":
                holder.indexletter.setBackgroundResource(R.drawable.y);
                break;
            case "Z":
                holder.indexletter.setBackgroundResource(R.drawable.z);
                break;
            default:
                holder.indexletter.setBackgroundResource(0);
                break;

        }

        // The letter is shown even when the default branch left no background, such as for a word
        // starting with a digit.
        holder.indexletter.setText(letter);

        // Hide the bookmark button when the word is already bookmarked
        holder.imageView.setVisibility(View.VISIBLE);
        // The VISIBLE reset above is needed because a recycled holder may still be GONE from a
        // bookmarked word. Each bind opens a new helper and scans every stored row, and the match
        // is exact and case-sensitive.
        DatabaseHelper helper=new DatabaseHelper(context);
        Cursor data=helper.getData();
        while (data.moveToNext()){
            if(data.getString(1).equals(listitem.getWordname())){
                holder.imageView.setVisibility(View.GONE);
            }
        }
        // The cursor is closed only after the full scan.
        data.close();




        // The try covers only registering the listener, since onClick runs later, when the row is
        // tapped.
        try {

            holder.linearLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    Intent intent = new Intent(context, WordMeaning.class);
                    intent.putExtra("name"   ,listitem.getWordname());
                    intent.putExtra("meaning",listitem.getMeaning());
                    // The entry's url travels under the key "image".
                    intent.putExtra("image",listitem.getUrl());
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                }

            });
        }
        catch (Exception e){
            Toast.makeText(context, "Sorry there in some problem", Toast.LENGTH_SHORT).show();
        }

        holder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DatabaseHelper helper=new DatabaseHelper(context);
                // The boolean result decides the feedback: on true the button is hidden, on false
                // it stays visible so the user can tap again.
                boolean insert=helper.addData(listitem.getWordname() , listitem.getMeaning() , listitem.getUrl());

                if (insert){
                    Toast.makeText(context, "Added as Bookmarks", Toast.LENGTH_SHORT).show();
                    holder.imageView.setVisibility(View.GONE);
                }
                else {
                    Toast.makeText(context, "Not added", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Follows the current list, so it changes after setFilter.
        return list.size();
    }

    public void setFilter(List<Words_List> list){
        // Copying into a new list means later changes to the argument do not affect the rows.
        // notifyDataSetChanged rebinds every visible row, which repeats the bookmark query for
        // each.
        this.list = new ArrayList<>();

        this.list.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Non-static inner class that finds its four views once per inflated row, so binds can reuse
     * them.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        public TextView wordsname , indexletter;
        public RelativeLayout linearLayout;
        ImageView imageView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            wordsname=itemView.findViewById(R.id.wordname);
            // Despite its name, this field holds a RelativeLayout and serves as the whole-row
            // click target.
            linearLayout=itemView.findViewById(R.id.linearlayout);
            imageView=itemView.findViewById(R.id.bookmark);
            indexletter=itemView.findViewById(R.id.indexalphabet);
        }
    }
}
