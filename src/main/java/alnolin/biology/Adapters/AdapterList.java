/*
 * Shows a list of rows, each holding a text label and an icon taken from a HomeDataProvider item,
 * through an ArrayAdapter. Items are added through add, which also records them in a separate
 * list. getCount and getItem read only that list, and getView fills a reused or newly inflated row
 * from it.
 */
package alnolin.biology.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import alnolin.biology.DataProvider.HomeDataProvider;
import alnolin.biology.R;

import java.util.ArrayList;
import java.util.List;

public class AdapterList extends ArrayAdapter {

    /**
     * Backs getCount and getItem, so only items added through the add below are shown.
     */
    List chapterList = new ArrayList();


    public AdapterList(@NonNull Context context, int resource) {
        super(context, resource);
    }

    /**
     * Stores the item in both the ArrayAdapter and chapterList.
     */
    public void add(Object object) {
        super.add(object);
        chapterList.add(object);

    }

    @Override
    public int getCount() {
        return this.chapterList.size();
    }

    @Override
    public Object getItem(int position) {
        return this.chapterList.get(position);
    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        View row=convertView;
        LayoutHandler layoutHandler;
        // A row is inflated only when no recycled one is given. Its child views are looked up once
        // and kept in the row's tag for later reuse.
        if (row==null){
            LayoutInflater layoutInflater=(LayoutInflater)this.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            row=layoutInflater.inflate(R.layout.doctorcatagory_lv_customise,parent,false);
            layoutHandler=new LayoutHandler();
            layoutHandler.chapterName=row.findViewById(R.id.doctor_name_in_english);
            layoutHandler.icon=row.findViewById(R.id.image_icon);
            row.setTag(layoutHandler);
        }
        else {
            layoutHandler=(LayoutHandler) row.getTag();
        }

        // Every item must be a HomeDataProvider, or this cast throws.
        HomeDataProvider dataProvider=(HomeDataProvider)this.getItem(position);
        layoutHandler.chapterName.setText(dataProvider.getBtnNameEng());
        layoutHandler.icon.setImageResource(dataProvider.getHomeIcon());
        return row;

    }
    /**
     * Holds the looked-up views of one row, so a recycled row skips findViewById.
     */
    public class LayoutHandler{
        TextView chapterName;
        ImageView icon;
    }
}
