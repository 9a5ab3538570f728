/*
 * Lists notes in a RecyclerView with each title and a chapter number, and on a tap runs the same
 * shared interstitial counter from Constents as DictionaryFavAdapter before opening NotesWebview.
 * checkAds either shows the stored ad and leaves navigation to the ad callback, or updates the
 * counter and navigates at once. getToNext then builds the intent from the tapped row.
 */
package garnora.biologymcqs.Adapters;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import garnora.biologymcqs.Activities.NotesWebview;
import garnora.biologymcqs.Constents;
import garnora.biologymcqs.ModelClasses.NotesModel;
import garnora.biologymcqs.R;
import garnora.biologymcqs.ads.InterstitialAdsLoader;

import java.util.List;

public class NotesAdapter extends RecyclerView.Adapter<NotesAdapter.viewHolder> {
    /**
     * Must be an Activity, because checkAds casts it to show the ad.
     */
    Context context;
    /**
     * Held by reference and never replaced here, so changes made by its owner need a notify call.
     */
    List<NotesModel> notesList;

    public NotesAdapter(Context context, List<NotesModel> notesList) {
        this.context = context;
        this.notesList = notesList;

    }

    @NonNull
    @Override
    public viewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.custom_notes,parent,false);
        return new viewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull final viewHolder holder, final int position) {
        holder.tvTitle.setText(notesList.get(position).getTitle());
        // The number is the display position plus one, not a field of the note: the first row
        // always reads 1, and the numbers follow any reordering of the list.
        holder.tvChapterNo.setText(String.valueOf(position + 1));

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                checkAds(position);
            }
        });


    }

    // Shows the interstitial when the click counter is at zero, otherwise advances the counter and opens the note directly
    private void checkAds(int position) {
        if (Constents.orignalInterstitialAd != null) {
            if (Constents.adsCount == 0) {

                Constents.orignalInterstitialAd.show((Activity) context);
                Constents.orignalInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        super.onAdDismissedFullScreenContent();
                        // After an ad the counter becomes 1, which starts the next cycle of direct
                        // opens.
                        Constents.adsCount++;
                        Constents.orignalInterstitialAd = null;
                        // Unlike DictionaryFavAdapter, this callback requests a new interstitial
                        // right away, using the ad unit id from string resources.
                        InterstitialAdsLoader.loadInterstitialAd(context,context.getResources().getString(R.string.intersititial_ad_id));
                        // On the ad path this is the only place that navigates, whether the ad
                        // closed or failed to show.
                        getToNext(position);

                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        super.onAdFailedToShowFullScreenContent(adError);
                        // Nothing was shown: carry on as when the ad is closed.
                        onAdDismissedFullScreenContent();
                    }

                    @Override
                    public void onAdImpression() {
                        super.onAdImpression();
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        super.onAdShowedFullScreenContent();
                        // Clearing the shared ad once it is on screen sends further taps straight
                        // to getToNext until a new ad is stored.
                        Constents.orignalInterstitialAd = null;

                    }
                });
            } else {
                // With adsClick = 2, after an ad the counter is 1; clicks go 1→2, then 2→0, both
                // opening directly, and the third click shows an ad.
                if (Constents.adsCount == Constents.adsClick) {

                    Constents.adsCount = 0;
                } else {

                    Constents.adsCount++;
                }
                getToNext(position);
            }
        } else {
            getToNext(position);
        }
    }

    private void getToNext(int position) {
        String title = notesList.get(position).getTitle();
        String link = notesList.get(position).getTitle();
        // NotesWebview must read the values under the "title" and "link" keys.
        Intent intent = new Intent(context, NotesWebview.class)
                .putExtra("title",title).putExtra("link",link);
        context.startActivity(intent);
    }


    @Override
    public int getItemCount() {
        return notesList.size();
    }

    public class viewHolder extends RecyclerView.ViewHolder
    {
        /**
         * Looked up once per holder and reused on each bind.
         */
        TextView tvTitle, tvChapterNo;
        public viewHolder(@NonNull View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tv_title);
            tvChapterNo = itemView.findViewById(R.id.tv_chapter_no);

        }
    }

}
