/*
 * Fills a RecyclerView with status texts, one row per CategoryBean in the given list, each row
 * inflated from the statusitem layout. Binding picks an asset font by catId and shows the row's
 * status text in it. A row tap is passed to the ClickListener as the row's adapter position, so
 * the caller looks the item up in its own list. The list is held by reference, and getItemCount
 * reads its current size.
 */
package in.dorlaro.whatsappstatus.adapter;

import android.app.Activity;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import in.dorlaro.whatsappstatus.R;
import in.dorlaro.whatsappstatus.bean.CategoryBean;

import java.util.ArrayList;

public class StatusListAdapter extends RecyclerView.Adapter<StatusListAdapter.StatusViewHolder> {

    Activity activity;
    ArrayList<CategoryBean> categoryBeanArrayList;
    ClickListener clickListener;
    /**
     * Chooses the font for every row: "1" and "2" give gujarati.ttf, "5" gives urdu.ttf, and any
     * other value gives hindi.ttf. A null value makes the switch throw NullPointerException.
     */
    String catId;
    /**
     * Holds only the font from the latest bind; each bind loads it from the assets again.
     */
    Typeface  typeface;


    public StatusListAdapter(Activity activity, ArrayList<CategoryBean> categoryBeanArrayList,String catId, ClickListener clickListener) {
        this.activity = activity;
        this.categoryBeanArrayList = categoryBeanArrayList;
        this.clickListener = clickListener;
        this.catId=catId;

    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    @Override
    public StatusViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.statusitem, viewGroup, false);
        return new StatusViewHolder(v);
    }

    @Override
    public void onBindViewHolder(StatusViewHolder statusViewHolder, int i) {

        // The switch below sets the font and text once more, so a row ends up with the font its
        // branch picks.
        typeface = Typeface.createFromAsset(activity.getAssets(), "fonts/gujarati.ttf");
        statusViewHolder.textView.setTypeface(typeface);
        statusViewHolder.textView.setText(categoryBeanArrayList.get(i).getStatus());


        switch (catId) {

            case "1":
                typeface = Typeface.createFromAsset(activity.getAssets(), "fonts/gujarati.ttf");
                statusViewHolder.textView.setTypeface(typeface);
                statusViewHolder.textView.setText(categoryBeanArrayList.get(i).getStatus());
                break;

            case "2":
                typeface = Typeface.createFromAsset(activity.getAssets(), "fonts/gujarati.ttf");
                statusViewHolder.textView.setTypeface(typeface);
                statusViewHolder.textView.setText(categoryBeanArrayList.get(i).getStatus());
                break;

            case "5":
                typeface = Typeface.createFromAsset(activity.getAssets(), "fonts/urdu.ttf");
                statusViewHolder.textView.setTypeface(typeface);
                statusViewHolder.textView.setText(categoryBeanArrayList.get(i).getStatus());
                break;

            // Example: catId "3" matches no case and lands here, so the row uses hindi.ttf.
            default:
                typeface = Typeface.createFromAsset(activity.getAssets(), "fonts/hindi.ttf");
                statusViewHolder.textView.setTypeface(typeface);
                statusViewHolder.textView.setText(categoryBeanArrayList.get(i).getStatus());
                break;
        }

        System.out.println(" textview --> "+statusViewHolder.textView.getText().toString());


    }

    @Override
    public int getItemCount() {

        return categoryBeanArrayList.size();
    }

    public interface ClickListener {
        void onclick(int position);
    }

    public class StatusViewHolder extends RecyclerView.ViewHolder {

        TextView textView;


        public StatusViewHolder(View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.textView);
            itemView.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    // With no listener the tap is ignored. getAdapterPosition can return
                    // RecyclerView.NO_POSITION (-1) when the row has no current position, so a
                    // listener that indexes a list with it has to handle -1.
                    if (clickListener != null) {
                        clickListener.onclick(getAdapterPosition());
                    }
                }
            });
        }

    }

}
