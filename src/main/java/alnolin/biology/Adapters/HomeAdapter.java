/*
 * Binds a list of HomeDataProvider items to RecyclerView cards, each with a label, an icon and a
 * background colour chosen by position. The caller supplies the context and the list, and can
 * register a listener that is told the position of a tapped card. onCreateViewHolder inflates a
 * card and hands the current listener to its ViewHolder. onBindViewHolder then writes one item's
 * data and colours into that holder.
 */
package alnolin.biology.Adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import alnolin.biology.DataProvider.HomeDataProvider;
import alnolin.biology.R;

import java.util.ArrayList;

public class HomeAdapter extends RecyclerView.Adapter<HomeAdapter.ViewHolder> {
    private Context mcontext;
    /**
     * Kept by reference, not copied, so changes the caller makes show up only once the adapter is
     * notified.
     */
    private ArrayList<HomeDataProvider> mList;
    /**
     * May stay null. Taps are then ignored.
     */
    private OnItemClickListener mListener;

    /**
     * Only onItemClick is invoked by the code here, when a card is tapped.
     */
    public interface OnItemClickListener {
        void onItemClick(int position);
        void onButtonChange(int position); }


    /**
     * Holders take the listener when they are created. Set it before the list is first laid out,
     * or cards created earlier keep the old one, possibly null.
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }


    public HomeAdapter(Context context, ArrayList<HomeDataProvider> list) {
        mcontext = context;
        mList = list;
    }

    @Override
    public HomeAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        // Inflated with the stored context rather than the parent's.
        View view = LayoutInflater.from(mcontext).inflate(R.layout.homscustomiselistview, parent, false);
        return new HomeAdapter.ViewHolder(view,mListener);
    }

    @Override
    public void onBindViewHolder(HomeAdapter.ViewHolder holder, int position) {
        // Positions come from RecyclerView and stay within 0 to mList.size() - 1.
        HomeDataProvider dataProvider = mList.get(position);
        TextView nameEng = holder.nameEng;
        ImageView icons=holder.icons;
        CardView cardView=holder.cardView;
        nameEng.setText(dataProvider.getBtnNameEng());
        icons.setImageResource(dataProvider.getHomeIcon());

        // Card colours are fixed per position 0 to 6. Positions 2, 3 and 6 also switch the label
        // to white; the others keep it black, also when a reused row had a white one.
        nameEng.setTextColor(Color.BLACK);
        switch(position)
        {
            case 0: cardView.setCardBackgroundColor(Color.rgb(255,153,0));
                break;
            case 1: cardView.setCardBackgroundColor(Color.rgb(102,163,255));
                break;
            case 2: cardView.setCardBackgroundColor(Color.rgb(255,0,0));
                nameEng.setTextColor(Color.WHITE);
                break;
            case 3:
                cardView.setCardBackgroundColor(Color.rgb(191,128,64));
                nameEng.setTextColor(Color.WHITE);
                break;
            case 4:
                cardView.setCardBackgroundColor(Color.rgb(255,255,26));
                break;
            case 5:
                cardView.setCardBackgroundColor(Color.rgb(51,204,51));
                break;
            case 6:
                cardView.setCardBackgroundColor(Color.rgb(204,0,204));
                nameEng.setTextColor(Color.WHITE);
                break;
        }
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * Static, so it holds no reference to the adapter. The listener reaches it through the
     * constructor instead.
     */
    public  static class ViewHolder extends RecyclerView.ViewHolder{
       public TextView btnName,number;
       public TextView nameEng;
       public ImageView icons;
       public CardView cardView;


        /**
         * listener is final because the click callback below captures it.
         */
        public ViewHolder(@NonNull View itemView, final OnItemClickListener listener) {
            super(itemView);
            cardView=itemView.findViewById(R.id.cardview);
            nameEng=itemView.findViewById(R.id.homeBtnNameEng);
            icons=itemView.findViewById(R.id.homeicon);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        // Read at tap time, not at bind time, so the position stays correct after
                        // items move.
                        int position = getAdapterPosition();
                        // NO_POSITION occurs while the item is being removed or a layout is
                        // pending. Such taps are dropped.
                        if (position != RecyclerView.NO_POSITION) {
                            listener.onItemClick(position);
                        }
                    }
                }
            });
        }
    }
}
