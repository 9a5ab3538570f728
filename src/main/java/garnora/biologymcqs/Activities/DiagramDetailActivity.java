/*
 * Shows one diagram image and its title, both taken from the intent extras, and lets the user
 * share them. The image URL and the progress bar go to GlideUtils.loadImageWithProgress. The share
 * button sends the title and the image URL as plain text through a system chooser.
 */
package garnora.biologymcqs.Activities;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import garnora.biologymcqs.GlideUtils;
import garnora.biologymcqs.R;

/**
 * Shows one diagram from the "diagramImage" and "diagramTitle" extras and shares it as text.
 */
public class DiagramDetailActivity extends AppCompatActivity {
    ImageView imgDiagram;
    ProgressBar progressBar;
    TextView tvTitle;
    ImageButton btnShare;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_diagram_detail);
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        // Either extra may be null if the caller omits it.
        String image = getIntent().getStringExtra("diagramImage");
        String title = getIntent().getStringExtra("diagramTitle");

        imgDiagram = findViewById(R.id.img_diagram_detail);
        progressBar = findViewById(R.id.progressbar_image);
        tvTitle = findViewById(R.id.tv_title_diagram_detail);
        btnShare = findViewById(R.id.share_diagram_btn);

        GlideUtils.loadImageWithProgress(this, imgDiagram, image, progressBar);
        tvTitle.setText(title);

        btnShare.setOnClickListener(view -> {
            Intent i = new Intent(Intent.ACTION_SEND);
            i.setType("text/plain");
            // The title and the URL go on separate lines, for example "Heart" then the link. A
            // missing title concatenates as the text null.
            i.putExtra(Intent.EXTRA_TEXT, title + "\n" + image);
            startActivity(Intent.createChooser(i, "Share using"));
        });
    }
}
