/*
 * Shows diagrams with a title and an image loaded by GlideUtils, which is given the row's progress
 * bar, and opens DiagramDetailActivity on tap. A tap runs the same interstitial counter in
 * Constents as the other adapters. goToNext then sends the diagram's image string and title as
 * Intent extras. This adapter stores nothing in Constents.
 */
package garnora.biologymcqs.Adapters;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import garnora.biologymcqs.Activities.DiagramDetailActivity;
import garnora.biologymcqs.Constents;
import garnora.biologymcqs.GlideUtils;
import garnora.biologymcqs.ModelClasses.DiagramModelClass;
import garnora.biologymcqs.R;

import java.util.List;

public class AdapterDiagram extends RecyclerView.Adapter<AdapterDiagram.viewHolder> {


    List<DiagramModelClass>diagramList;
    FragmentManager fragmentManager;

    Context context;

    public AdapterDiagram(Context context, List<DiagramModelClass>diagramList, FragmentManager fragmentManager) {
        this.context = context;
        this.diagramList = diagramList;
        this.fragmentManager=fragmentManager;
    }



    @Override
    public viewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.custom_layout_diagram,parent,false);
        return new viewHolder(view);
    }

    @Override
    public void onBindViewHolder(viewHolder holder, int position) {
        GlideUtils.loadImageWithProgress(context,holder.image,diagramList.get(position).getDiagramImage() ,holder.progressBar);
        holder.tvTitle.setText(diagramList.get(position).getDiagramTitle());

        // The position captured at binding is the one used for both the ad check and goToNext.
        holder.itemView.setOnClickListener(view -> {

            checkAd(position);

        });


    }

    /**
     * With an ad loaded and adsCount at 0, the ad is shown and navigation waits for its close or
     * failure callback. Otherwise adsCount counts up to adsClick, resets to 0 on the next tap, and
     * navigation is immediate. With adsClick = 2 and an ad ready each time, tap 1 shows an ad, tap
     * 2 sets the count to 2, tap 3 resets it, and tap 4 shows the next ad, so taps 1, 4, 7 show
     * ads.
     */
    private void checkAd(int position) {
        if (Constents.orignalInterstitialAd != null) {
            if (Constents.adsCount ==0){
                Constents.orignalInterstitialAd.show((Activity) context);
                Constents.orignalInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        super.onAdDismissedFullScreenContent();
                        // Dismissal moves adsCount off 0 and clears the ad; setting
                        // adsLoadingPermission lets a fresh ad be loaded.
                        Constents.adsCount++;
                        Constents.orignalInterstitialAd=null;
                        Constents.adsLoadingPermission = true;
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
                        // Nulling on show means a quick second tap takes the no-ad path instead of
                        // showing the same ad again.
                        Constents.orignalInterstitialAd=null;
                    }
                });

            }else  {
                if (Constents.adsCount==Constents.adsClick) {
                    Constents.adsCount=0;
                }else {
                    Constents.adsCount++ ;
                }
                goToNext(position);

            }
        }else {
            goToNext(position);

        }
    }

    private void goToNext(int position) {
        // The image string and title read at tap time are the only data handed to
        // DiagramDetailActivity.
        String imgDiagram=diagramList.get(position).getDiagramImage();
        String title=diagramList.get(position).getDiagramTitle();

        context.startActivity(new Intent(context,DiagramDetailActivity.class)
                .putExtra("diagramImage",imgDiagram)
                .putExtra("diagramTitle",title)
        );
    }



    @Override
    public int getItemCount() {
        return diagramList.size();
    }

    public class viewHolder extends RecyclerView.ViewHolder {
        ImageView image;
        TextView tvTitle;
        ProgressBar progressBar;
        public viewHolder(View itemView) {
            super(itemView);
            image=itemView.findViewById(R.id.img_diagram_rcy);
            tvTitle=itemView.findViewById(R.id.tv_title_diagram_rcy);
            progressBar=itemView.findViewById(R.id.progressbar_diagram);
        }
    }
}
