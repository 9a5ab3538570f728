/*
 * Activity that downloads the word list with one Volley GET. It parses the JSON into Words_List
 * items and shows them through a WordsAdapter. A blocking progress dialog stays up until the
 * request succeeds or fails. The search box filters the loaded list by a case-insensitive
 * substring of the word. The bookmarks menu item opens ShowBookmarks.
 */
package alnolin.biology.Dictionary;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.MenuItemCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import alnolin.biology.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Dictionary extends AppCompatActivity implements SearchView.OnQueryTextListener {

    Toolbar toolbar;
    RecyclerView recyclerView;
    /**
     * Stays null until a response has been parsed, which is why onQueryTextChange checks it.
     */
    RecyclerView.Adapter adapter;
    /**
     * The host comes from the JVM system property "biology.server", falling back to the default
     * given here.
     */
    String url=System.getProperty("biology.server", "http://www.dictionary-host.example") + "/DictionaryApp/dictionaryappwebservices/showWords.php";

    /**
     * The full downloaded list. Every search filters this list, never the shown subset, so
     * clearing the query brings all words back.
     */
    ArrayList<Words_List> list;

    ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_online_dictionary);

        toolbar=findViewById(R.id.toolbar);
        recyclerView=findViewById(R.id.recyclerview);
        progressDialog=new ProgressDialog(this);

        list=new ArrayList<>();

        setSupportActionBar(toolbar);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setHasFixedSize(true);
        getDataFromServer();

    }

    private void getDataFromServer() {

        progressDialog.setMessage("Please Wait.....");
        // Touching outside does not close the dialog, so it closes only through the two callbacks
        // below.
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();


        StringRequest stringRequest=new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // Dismissed before parsing, so the dialog closes even when parsing fails.
                progressDialog.dismiss();

                try {
                    // Expects an object like
                    // {"words":[{"name":"Cell","meaning":"...","image":"..."}]}. That example
                    // yields one Words_List item. A missing key makes getString throw and ends the
                    // loop.
                    JSONObject jsonObject=new JSONObject(response);
                    JSONArray jsonArray=jsonObject.getJSONArray("words");

                    for (int i=0;i<jsonArray.length();i++){

                        // The outer object is no longer needed, so the variable is reused for each
                        // array element.
                        jsonObject=jsonArray.getJSONObject(i);

                        Words_List word=new Words_List(jsonObject.getString("name"),jsonObject.getString("meaning"),jsonObject.getString("image"));

                        list.add(word);
                    }

                    // The application context is passed, so WordsAdapter gets no Activity context.
                    adapter=new WordsAdapter(list, getApplicationContext());

                    recyclerView.setAdapter(adapter);

                } catch (JSONException e) {
                    // After a parse failure no adapter is set. Words parsed before the failure
                    // stay in list but are not shown.
                    e.printStackTrace();
                }


            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

                progressDialog.dismiss();
                // Volley reports every failure here, including server error responses, so this
                // message covers all of them.
                Toast.makeText(Dictionary.this, "No internet Access", Toast.LENGTH_SHORT).show();

            }
        });

        // Each call creates its own request queue.
        Volley.newRequestQueue(this).add(stringRequest);

    }

    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {
        getMenuInflater().inflate(R.menu.menu_items,menu);

        MenuItem item=menu.findItem(R.id.search);

        MenuItem bookmarks=menu.findItem(R.id.bookmarks);

        // The search item's action view must be an androidx SearchView for this cast.
        SearchView searchView=(SearchView) MenuItemCompat.getActionView(item);

        searchView.setOnQueryTextListener(this);

        bookmarks.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                startActivity(new Intent(Dictionary.this,ShowBookmarks.class));
                return true;
            }
        });

        return true;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Returning false leaves submit to the SearchView's default handling. Filtering already
        // happens on each change.
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // Lower-casing both sides makes the match case-insensitive. For example, "MITO" matches
        // "mitochondria", and an empty query matches every word.
        String userInput=newText.toLowerCase();

        List<Words_List> newlist = new ArrayList<>();

        for(Words_List word: list){
            if(word.getWordname().toLowerCase().contains(userInput)){
                newlist.add(word);
            }
        }

        // The adapter exists only once the word list has loaded
        if (adapter != null) {
            ((WordsAdapter)adapter).setFilter(newlist);
        }

        // True marks the change as handled.
        return true;
    }
}
