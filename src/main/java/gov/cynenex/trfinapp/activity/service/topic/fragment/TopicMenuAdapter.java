/*
 * Supplies a RecyclerView with topic cards built from two parallel resource arrays: names from
 * topic_menu and images from topic_menu_img. It reports the tapped card's name to an ItemClick
 * listener. The name array sets the item count, so the image array must be at least as long.
 */
package gov.cynenex.trfinapp.activity.service.topic.fragment;

import android.content.Context;
import android.content.res.TypedArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import gov.cynenex.trfinapp.R;

public class TopicMenuAdapter extends RecyclerView.Adapter<TopicMenuAdapter.ViewHolder> {
    private ItemClick mListener;
    private String[] menu_name;
    private int[] menu_img;

    public TopicMenuAdapter(Context context, ItemClick listener) {
        menu_name = context.getResources().getStringArray(R.array.topic_menu);
        TypedArray imgs = context.getResources().obtainTypedArray(R.array.topic_menu_img);
        int len = imgs.length();
        menu_img = new int[len];
        for (int i = 0; i < len; i++) {
            // An entry that is not a resource reference is stored as 0.
            menu_img[i] = imgs.getResourceId(i, 0);
        }
        // The TypedArray has to be recycled once the ids are copied out.
        imgs.recycle();
        this.mListener = listener;
    }

    public interface ItemClick {
        void onMenuClick(String menuName);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView title;
        ImageView background;
        View card;

        public ViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.title);
            background = itemView.findViewById(R.id.img);
            card = itemView.findViewById(R.id.cardVw);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_topic_menu, parent, false);
        return new ViewHolder(convertView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.title.setText(menu_name[position]);
        holder.background.setImageResource(menu_img[position]);
        holder.card.setOnClickListener(v -> {
            if(mListener != null) {
                // Reads the holder's position at click time rather than the position it was bound
                // at, so the name stays right if items shift after binding. With a null listener,
                // taps do nothing.
                String menuName = menu_name[holder.getAdapterPosition()];
                mListener.onMenuClick(menuName);
            }
        });
    }

    @Override
    public int getItemCount() {
        return menu_name.length;
    }
}
