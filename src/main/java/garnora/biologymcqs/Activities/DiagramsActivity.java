/*
 * Fetches the diagram list from the server through the shared Retrofit client and shows it in a
 * two-column grid. Each fetch shows a progress dialog that the callbacks dismiss on success or
 * failure. Pull-to-refresh starts another fetch. Every successful response installs a new layout
 * manager and a new AdapterDiagram, which receives the activity's fragment manager.
 */
package garnora.biologymcqs.Activities;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import garnora.biologymcqs.Adapters.AdapterDiagram;
import garnora.biologymcqs.ModelClasses.DiagramModelClass;
import garnora.biologymcqs.R;
import garnora.biologymcqs.server.ResponseDiagram;
import garnora.biologymcqs.server.RetrofitClient;

import java.io.IOException;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DiagramsActivity extends AppCompatActivity {
    RecyclerView rcyDiagram;
    ProgressDialog progressDialog;
    SwipeRefreshLayout refreshLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_diagrams);
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        rcyDiagram = findViewById(R.id.rcy_diagrams);
        refreshLayout = findViewById(R.id.refresh_layout);
        // The dialog cannot be closed by touch or the back key, so only the dismiss calls in the
        // callbacks take it away.
        progressDialog = new ProgressDialog(this);
        progressDialog.setTitle("Loading...");
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setCancelable(false);
        getDiagramList();
        // setRefreshing(false) runs as soon as enqueue returns, so the swipe spinner stops before
        // the response arrives and the progress dialog marks the load instead.
        refreshLayout.setOnRefreshListener(() -> {
            getDiagramList();
            refreshLayout.setRefreshing(false);
        });
    }

    private void getDiagramList() {
        progressDialog.show();
        // enqueue sends the request off the main thread, and Retrofit on Android delivers the
        // callbacks on the main thread, so they can touch views directly.
        Call<ResponseDiagram> call = RetrofitClient.getInstance().getApi().getDiagram();
        call.enqueue(new Callback<ResponseDiagram>() {
            @Override
            public void onResponse(Call<ResponseDiagram> call, Response<ResponseDiagram> response) {
                // An error status comes with no body: it fails as an unanswered call does.
                if (response.body() == null) {
                    onFailure(call, new IOException("HTTP " + response.code()));
                    return;
                }
                List<DiagramModelClass> diagramList = response.body().getDiagramList();
                // Two spans per row, scrolling vertically.
                RecyclerView.LayoutManager diagramLayoutManager = new GridLayoutManager(DiagramsActivity.this, 2);
                ((GridLayoutManager) diagramLayoutManager).setOrientation(RecyclerView.VERTICAL);
                rcyDiagram.setLayoutManager(diagramLayoutManager);
                FragmentManager fragmentManager = getSupportFragmentManager();
                // A new adapter is built for each successful fetch, so a refresh replaces the list
                // shown instead of adding to it.
                AdapterDiagram adapter = new AdapterDiagram(DiagramsActivity.this, diagramList, fragmentManager);
                rcyDiagram.setAdapter(adapter);
                progressDialog.dismiss();
            }

            @Override
            public void onFailure(Call<ResponseDiagram> call, Throwable t) {
                progressDialog.dismiss();
                Toast.makeText(DiagramsActivity.this, "Communication server error", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
