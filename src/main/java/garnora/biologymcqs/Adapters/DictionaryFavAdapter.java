/*
 * Shows the saved dictionary words in a RecyclerView, each row with the word and a badge holding
 * its upper-cased first letter on a letter-specific background. A tap goes through checkAd, which
 * reads and updates the interstitial ad and click counter held as static fields in Constents, the
 * same state NotesAdapter uses. It then calls goToNext, which opens DictionaryDetailActivity for
 * the word. Every bind and the item count read the list reference given to the constructor or to
 * filterDictionaryList, so that list must not change without a notify call.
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

import garnora.biologymcqs.Activities.DictionaryDetailActivity;
import garnora.biologymcqs.Constents;
import garnora.biologymcqs.R;
import garnora.biologymcqs.RoomDatabase.DictionaryFav;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class DictionaryFavAdapter extends RecyclerView.Adapter<DictionaryFavAdapter.viewHolder> {
    /**
     * Must be an Activity: checkAd casts it to show the ad, and goToNext starts activities from
     * it.
     */
    Context context;
    /**
     * Held by reference, not copied, so edits made by the owner of the list appear only after a
     * notify call.
     */
    List<DictionaryFav> dictionaryFavList;

    public DictionaryFavAdapter(Context context, List<DictionaryFav> dictionaryFavList) {
        this.context = context;
        this.dictionaryFavList = dictionaryFavList;

    }

    @NonNull
    @Override
    public viewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches row views itself; a view already
        // attached to the parent could not be added again.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.custom_layout_dictionary,parent,false);
        return new viewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull viewHolder holder, final int position) {
        holder.tvWord.setText(dictionaryFavList.get(position).getDictionaryWord() );
        // Precondition: each saved word is non-empty, since charAt(0) throws on an empty string.
        // Locale.ROOT keeps the upper-casing independent of the device language, so 'i' becomes
        // 'I' rather than the dotted capital of a Turkish locale and still matches the switch
        // cases.
        String firstLetter = String.valueOf(dictionaryFavList.get(position).getDictionaryWord().charAt(0)).toUpperCase(Locale.ROOT);
        holder.firstWord.setText(firstLetter);
        setCharacterBackground(firstLetter,holder);

        // The position is captured when the row is bound, and the tap opens the word found at that
        // index.
        holder.itemView.setOnClickListener(view -> checkAd(position));

    }

    // Shows the interstitial when the click counter is at zero, otherwise advances the counter and opens the word directly
    private void checkAd(final int position) {
        // With no stored ad the counter is left untouched and the word opens at once.
        if (Constents.orignalInterstitialAd != null) {
            if (Constents.adsCount == 0) {

                Constents.orignalInterstitialAd.show((Activity) context);
                Constents.orignalInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        super.onAdDismissedFullScreenContent();
                        // The counter goes from 0 to 1 after an ad, so the next tap takes the else
                        // branch and opens directly.
                        Constents.adsCount++;
                        // Drops the ad that was just used and sets adsLoadingPermission; this
                        // adapter does not itself request a replacement.
                        Constents.orignalInterstitialAd = null;
                        Constents.adsLoadingPermission=true;
                        // On the ad path navigation waits for this callback, so the detail screen
                        // opens only once the ad has closed or failed to show.
                        goToNext(position);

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
                        // Clearing the shared ad as soon as it shows sends every further tap
                        // straight to goToNext until a new ad is stored in Constents.
                        Constents.orignalInterstitialAd = null;

                    }
                });
            } else {
                // Worked cycle with adsClick = 3: after an ad the counter is 1, and taps go 1→2,
                // 2→3 and 3→0, each opening the word directly; the next tap at 0 shows an ad, so
                // one tap in four shows one.
                if (Constents.adsCount == Constents.adsClick) {

                    Constents.adsCount = 0;
                } else {

                    Constents.adsCount++;
                }
                goToNext(position);
            }
        } else {
            goToNext(position);
        }
    }

    private void goToNext(int position) {
        String title = dictionaryFavList.get(position).getDictionaryWord();
        // The word is passed as the "fileName" extra, and the receiving activity must read it
        // under that key.
        Intent intent = new Intent(context, DictionaryDetailActivity.class).putExtra("fileName",title);
        context.startActivity(intent);
    }

    /**
     * Letters outside A–Z, such as digits or accented letters, match no case and leave the badge
     * background as it was; on a recycled row that is the background of the row it showed before.
     */
    private void setCharacterBackground(String firstLetter, viewHolder holder) {
        switch (firstLetter){
            case "A":
                holder.firstWord.setBackgroundResource(R.drawable.a_grade);
                break;
            case "B":
                holder.firstWord.setBackgroundResource(R.drawable.b_grade);
                break;
            case "C":
                holder.firstWord.setBackgroundResource(R.drawable.c_grade);
                break;
            case "D":
                holder.firstWord.setBackgroundResource(R.drawable.d_grade);
                break;
            case "E":
                // From E onward the drawables are named by the bare letter, while A to D use the
                // _grade names.
                holder.firstWord.setBackgroundResource(R.drawable.e);
                break;
            case "F":
                holder.firstWord.setBackgroundResource(R.drawable.f);
                break;
            case "G":
                holder.firstWord.setBackgroundResource(R.drawable.g);
                break;
            case "H":
                holder.firstWord.setBackgroundResource(R.drawable.h);
                break;
            case "I":
                holder.firstWord.setBackgroundResource(R.drawable.i);
                break;
            case "J":
                holder.firstWord.setBackgroundResource(R.drawable.j);
                break;
            case "K":
                holder.firstWord.setBackgroundResource(R.drawable.k);
                break;
            case "L":
                holder.firstWord.setBackgroundResource(R.drawable.l);
                break;
            case "M":
                holder.firstWord.setBackgroundResource(R.drawable.m);
                break;
            case "N":
                holder.firstWord.setBackgroundResource(R.drawable.n);
                break;
            case "O":
                holder.firstWord.setBackgroundResource(R.drawable.o);
                break;
            case "P":
                holder.firstWord.setBackgroundResource(R.drawable.p);
                break;
            case "Q":
                holder.firstWord.setBackgroundResource(R.drawable.q);
                break;
            case "R":
                holder.firstWord.setBackgroundResource(R.drawable.r);
                break;
            case "S":
                holder.firstWord.setBackgroundResource(R.drawable.s);
                break;
            case "T":
                holder.firstWord.setBackgroundResource(R.drawable.t);
                break;
            case "U":
                holder.firstWord.setBackgroundResource(R.drawable.u);
                break;
            case "V":
                holder.firstWord.setBackgroundResource(R.drawable.v);
                break;
            case "W":
                holder.firstWord.setBackgroundResource(R.drawable.w);
                break;
            case "X":
                holder.firstWord.setBackgroundResource(R.drawable.x);
                break;

            case "Y":
                holder.firstWord.setBackgroundResource(R.drawable.y);
                break;
            case "Z":
                holder.firstWord.setBackgroundResource(R.drawable.z);
                break;

        }

    }

    @Override
    public int getItemCount() {
        // Reads the current list reference, so after filterDictionaryList it returns the filtered
        // count.
        return dictionaryFavList.size();

    }



    /**
     * Non-static inner class, so each holder keeps a reference to its adapter.
     */
    public class viewHolder extends RecyclerView.ViewHolder {

        TextView firstWord, tvWord;
        public viewHolder(@NonNull View itemView) {
            super(itemView);
            // Both views are looked up once per holder and reused on every bind.
            firstWord = itemView.findViewById(R.id.tv_first_letter_dictionary_rcy);
            tvWord = itemView.findViewById(R.id.tv_word_dictionary_rcy);

        }
    }

    /**
     * Swaps in the filtered list by reference and redraws every row. The caller keeps ownership,
     * so later changes to filterItem appear only after another notify call.
     */
    public void filterDictionaryList(ArrayList<DictionaryFav> filterItem) {
        dictionaryFavList = filterItem;
        notifyDataSetChanged();
    }

}
