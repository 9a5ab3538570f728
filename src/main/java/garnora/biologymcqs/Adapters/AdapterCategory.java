/*
 * Shows categories with an image and a name, and opens SubCategoryActivity on tap. The tap first
 * rebuilds the shared Constents.subCategoryListForRcy from the full subcategory list. It then
 * stores the tapped name and image in fields and runs the same interstitial counter as the other
 * adapters. goToNext reads those fields, which is why it takes no position.
 */
package garnora.biologymcqs.Adapters;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import de.hdodenhof.circleimageview.CircleImageView;

import garnora.biologymcqs.Activities.SubCategoryActivity;
import garnora.biologymcqs.Constents;
import garnora.biologymcqs.ModelClasses.CategoryModelClass;
import garnora.biologymcqs.ModelClasses.SubCategoryModelClass;
import garnora.biologymcqs.R;

import java.util.ArrayList;
import java.util.List;

public class AdapterCategory extends RecyclerView.Adapter<AdapterCategory.viewHolder> {

    Context context;
    List<CategoryModelClass> categoryList;
    /**
     * The complete subcategory list from the constructor; each tap filters it instead of the
     * adapter keeping per-category lists.
     */
    List<SubCategoryModelClass> subCategoryList;
    /**
     * Name and image of the tapped row, kept in fields so they are still available when goToNext
     * runs, which may be only after the ad callback.
     */
    String categoryName;
    int categoryImg;


    public AdapterCategory(Context context, List<CategoryModelClass> categoryList, List<SubCategoryModelClass> subCategoryList) {
        this.context = context;
        this.categoryList = categoryList;
        this.subCategoryList = subCategoryList;
    }

    @Override
    public viewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.custom_layout_category,parent,false);
        return new viewHolder(view);
    }

    @Override
    public void onBindViewHolder(viewHolder holder, int position) {
        Glide.with(context)
                .load(categoryList.get(position).getCategoryImage())
                .into(holder.imageView);
        holder.tvCategoryName.setText(categoryList.get(position).getCategoryName());

        holder.itemView.setOnClickListener(view -> {

            categoryName = categoryList.get(position).getCategoryName();
            // Cleared first so the shared list holds only the tapped category's entries, not those
            // left over from an earlier tap.
            Constents.subCategoryListForRcy.clear();
            for (int i = 0; i < subCategoryList.size(); i++) {
                // A subcategory belongs to the tapped category when its category id equals the
                // category's name; the copies keep only that id and the subcategory name.
                if (categoryName.equals(subCategoryList.get(i).getCategoryId())) {
                    String categoryId = subCategoryList.get(i).getCategoryId();
                    String subCategoryName = subCategoryList.get(i).getSubCategoryName();
                    Constents.subCategoryListForRcy.add(new SubCategoryModelClass(categoryId,subCategoryName));
                }
            }

            categoryImg = categoryList.get(position).getCategoryImage();

            checkAd();

        });
    }

    /**
     * With an ad loaded and adsCount at 0, the ad is shown and goToNext waits for its close or
     * failure callback. Otherwise adsCount counts up, wraps to 0 on the tap after it reaches
     * adsClick, and goToNext runs at once. Without an ad, the counter stays where it is.
     */
    private void checkAd() {
        if (Constents.orignalInterstitialAd != null) {
            if (Constents.adsCount ==0){
                Constents.orignalInterstitialAd.show((Activity) context);
                Constents.orignalInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        super.onAdDismissedFullScreenContent();
                        // adsCount leaves 0 so the next taps count up; nulling the ad and setting
                        // adsLoadingPermission lets a new ad be loaded.
                        Constents.adsCount++;
                        Constents.orignalInterstitialAd=null;
                        Constents.adsLoadingPermission = true;
                        goToNext();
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
                        // Nulling on show means a second tap while the ad is up takes the no-ad
                        // path instead of showing it again.
                        Constents.orignalInterstitialAd=null;
                    }
                });

            }else  {
                if (Constents.adsCount==Constents.adsClick) {
                    Constents.adsCount=0;
                }else {
                    Constents.adsCount++ ;
                }
                goToNext();

            }
        }else {
            goToNext();

        }
    }

    /**
     * Only the name and the int image value travel in the Intent; the matching subcategories
     * travel through Constents.subCategoryListForRcy.
     */
    private void goToNext() {
        Intent intent=new Intent(context, SubCategoryActivity.class)
                .putExtra("name",categoryName)
                .putExtra("image",categoryImg);
        context.startActivity(intent);
    }


    @Override
    public int getItemCount() {
        return categoryList.size();
    }

    public class viewHolder extends RecyclerView.ViewHolder {

        CircleImageView imageView;
        TextView tvCategoryName;
        public viewHolder(View itemView) {
            super(itemView);
            imageView=itemView.findViewById(R.id.category_img);
            tvCategoryName=itemView.findViewById(R.id.tv_category_name);
        }
    }

    /**
     * Replaces the category list reference and redraws; the subcategory list used for matching is
     * not filtered.
     */
    public void filterList(ArrayList<CategoryModelClass> modelClassArrayList) {
        categoryList = modelClassArrayList;
        notifyDataSetChanged();
    }
}
