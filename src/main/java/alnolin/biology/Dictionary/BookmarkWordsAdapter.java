/*
 * Shows the bookmarked words stored by DatabaseHelper as RecyclerView rows. Each row has the word,
 * a letter badge and a delete icon. Tapping the row opens WordMeaning with the word's name,
 * meaning and image. Tapping the icon deletes the row from the database and restarts ShowBookmarks
 * so the list is read again.
 */
package alnolin.biology.Dictionary;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import alnolin.biology.R;

import java.util.List;

public class BookmarkWordsAdapter  extends RecyclerView.Adapter<BookmarkWordsAdapter.ViewHolder> {

    /**
     * Rows in display order, as ShowBookmarks read them from the database.
     */
    List<BookmarkWordsList> list;
    /**
     * ShowBookmarks passes the application context. This is why the activities started here carry
     * FLAG_ACTIVITY_NEW_TASK.
     */
    Context context;


    public BookmarkWordsAdapter(List<BookmarkWordsList> list, Context context) {

        super();

        this.list = list;
        this.context = context;

    }

    @Override
    public BookmarkWordsAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.bookmark_list_items, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final BookmarkWordsAdapter.ViewHolder holder, int position) {

        // Final so the click listeners created below can use the item of this position.
        final BookmarkWordsList listitem = list.get(position);

        holder.bookmarkwordname.setText(listitem.getName());

        // The name needs at least one character for charAt(0). For example, "mitosis" gives the
        // badge "M".
        String firstLetter = String.valueOf(listitem.getName().charAt(0)).toUpperCase();

        // Only A to Z pick a background here. A first character such as a digit gets none, also
        // on a reused row, but is still shown as the letter.
        switch (firstLetter){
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


        // The text is set for every first character, including ones that got no background above.
        holder.indexletter.setText(firstLetter);

        // The try covers only attaching the listener. startActivity runs later inside onClick,
        // outside it.
        try
        {
            holder.bookmarklinearlayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // WordMeaning reads these three keys. Passing the image under "image" matches
                    // the key it loads the picture from.
                    Intent intent=new Intent(context,WordMeaning.class);
                    intent.putExtra("name",listitem.getName());
                    intent.putExtra("meaning",listitem.getMeaning());
                    intent.putExtra("image",listitem.getUrl());
                    // Needed because starting an activity from a non-Activity context requires a
                    // new task.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                }
            });
        }
        catch (Exception e)
        {
            Toast.makeText(context, "Exception occur", Toast.LENGTH_SHORT).show();
        }

        holder.bookmarkimagevew.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A helper is opened for each tap and closed once the delete returns.
                DatabaseHelper databaseHelper=new DatabaseHelper(context);

                // The id is the row's ID column, read as a string by ShowBookmarks.
                boolean removed=databaseHelper.deleteData(listitem.getId());
                databaseHelper.close();

                if (removed){
                    Toast.makeText(context, "Bookmmark removed", Toast.LENGTH_SHORT).show();

                    // Reopen the bookmark list so it reflects the removal
                    context.startActivity(new Intent(context,ShowBookmarks.class)
                            .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK));
                }
                else
                {
                    // deleteData returns false when no row had this ID, for example one already
                    // removed elsewhere.
                    Toast.makeText(context, "Sorry please try again", Toast.LENGTH_SHORT).show();
                }


            }
        });

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Inner, not static, so each holder keeps a reference to its adapter instance.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView bookmarkwordname;


        RelativeLayout bookmarklinearlayout;
        TextView indexletter;

        ImageView bookmarkimagevew;
        public ViewHolder(View itemView) {

            super(itemView);

            bookmarkwordname = itemView.findViewById(R.id.bookmarkwordname) ;
            bookmarklinearlayout=itemView.findViewById(R.id.bookmarklinearlayout);
            bookmarkimagevew=itemView.findViewById(R.id.bookmarkimageview);
            indexletter=itemView.findViewById(R.id.bookmarkindexalphabet);
        }
    }
}
