/*
 * Shows dictionary words in a list, each with its first letter as a badge whose background
 * drawable is picked per letter. A row tap goes through checkAd, which counts clicks in the
 * Constents ad fields shared with the other adapters and may show the interstitial first. goToNext
 * then opens DictionaryDetailActivity with the word as the "fileName" extra. filterDictionaryList
 * swaps in a new list and rebinds.
 */
package garnora.biologymcqs.Adapters;

import android.annotation.SuppressLint;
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

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class DictionaryAdapter extends RecyclerView.Adapter<DictionaryAdapter.viewHolder> {

    Context context;
    List<DictionaryModelClass> dictionaryList;

    public DictionaryAdapter(Context context, List<DictionaryModelClass> dictionaryList) {
        this.context = context;
        this.dictionaryList = dictionaryList;
    }

    @NonNull
    @Override
    public viewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.custom_layout_dictionary, parent, false);
        return new viewHolder(view);
    }

    @SuppressLint("DefaultLocale")
    @Override
    public void onBindViewHolder(@NonNull viewHolder holder, int position) {

        holder.tvWord.setText(dictionaryList.get(position).getWord());

        // charAt(0) needs a non-empty word, or it throws StringIndexOutOfBoundsException.
        // Upper-casing with Locale.ROOT keeps letters such as i mapping to plain "I" under locales
        // like Turkish, so the switch cases below match.
        String firstLetter =  String.valueOf(dictionaryList.get(position).getWord().charAt(0)).toUpperCase(Locale.ROOT);
        holder.firstWord.setText(
                firstLetter
        );
        setCharacterBackground(firstLetter, holder);

        // position is captured at bind time and used later to read the word.
        holder.itemView.setOnClickListener(view -> {
            checkAd(position);
        });
    }

    /**
     * Worked example with adsClick 2 and an ad loaded: count 0 shows the ad and its dismissal sets
     * 1; the next click goes to 2 without an ad; at 2 the count resets to 0, so the click after
     * that shows the ad if one is loaded. With no ad loaded the count is left as is and the detail
     * screen opens at once.
     */
    private void checkAd(int position){
        if (Constents.orignalInterstitialAd != null){
            if (Constents.adsCount == 0){
                Constents.orignalInterstitialAd.show((Activity) context);
                // In this branch the detail screen opens only from these callbacks, after the ad
                // closes or fails to show.
                Constents.orignalInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback(){
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        super.onAdDismissedFullScreenContent();
                        Constents.adsCount ++;
                        Constents.orignalInterstitialAd = null;
                        Constents.adsLoadingPermission = true;
                        goToNext(position);
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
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
                        // Dropping the shared ad once it is on screen makes later clicks skip
                        // straight to goToNext until another ad is set.
                        Constents.orignalInterstitialAd = null;
                    }
                });

            }else if (Constents.adsCount == Constents.adsClick){

                // At adsClick this click skips the ad and a new cycle starts.
                Constents.adsCount = 0;
                goToNext(position);

            }else{

                Constents.adsCount ++;
                goToNext(position);
            }

        }else{
            goToNext(position);
        }
    }

    private void goToNext(int position){
        // The word itself is the only value sent; the detail screen receives it under the key
        // "fileName".
        String fileName = dictionaryList.get(position).getWord();
        context.startActivity(new Intent(context, DictionaryDetailActivity.class)
                .putExtra("fileName", fileName));
    }

    /**
     * Only the 26 letters A to Z have a case; A to D use the *_grade drawables and the rest use
     * drawables named after the letter. Any other first character, such as a digit, leaves the
     * badge's current background as it is.
     */
    private void setCharacterBackground(String firstLetter, viewHolder holder) {
        switch (firstLetter) {
            case "E":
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
        }
    }

    @Override
    public int getItemCount() {
        return dictionaryList.size();
    }

    @SuppressLint("NotifyDataSetChanged")
    public void filterDictionaryList(ArrayList<DictionaryModelClass> filterList){
        // Replaces the list reference without copying; positions captured by earlier binds refer
        // to the old list until notifyDataSetChanged rebinds the rows.
        dictionaryList = filterList;
        notifyDataSetChanged();
    }

    public class viewHolder extends RecyclerView.ViewHolder{
        TextView tvWord, firstWord;
        public viewHolder(@NonNull View itemView) {
            super(itemView);
            firstWord = itemView.findViewById(R.id.tv_first_letter_dictionary_rcy);
            tvWord = itemView.findViewById(R.id.tv_word_dictionary_rcy);
        }
    }

}
