/*
 * Loads an image from a URL into an ImageView with Glide, showing a progress bar while the request
 * runs and hiding it once the image arrives or the load fails.
 */
package garnora.biologymcqs;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.bumptech.glide.request.transition.Transition;

public class GlideUtils {

    public static void loadImageWithProgress(final Context context,
                                             final ImageView imageView,
                                             String imageUrl,
                                             final ProgressBar progressBar) {

        // Glide.with(context) ties the request to that context's lifecycle, so the callbacks below
        // stop arriving once it ends.
        Glide.with(context)
                .load(imageUrl)
                .into(new DrawableImageViewTarget(imageView) {
                    // Each override calls super first so the target still places the placeholder,
                    // error or loaded drawable into imageView before the bar is toggled.
                    @Override
                    public void onLoadStarted(@Nullable Drawable placeholder) {
                        super.onLoadStarted(placeholder);
                        progressBar.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        super.onLoadFailed(errorDrawable);
                        // Hiding the bar on failure as well keeps the spinner from staying on
                        // screen when the URL cannot be loaded.
                        progressBar.setVisibility(View.GONE);
                    }

                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                        super.onResourceReady(resource, transition);
                        progressBar.setVisibility(View.GONE);
                    }
                });

    }

}
