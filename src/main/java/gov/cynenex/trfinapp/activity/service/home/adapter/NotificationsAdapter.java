/*
 * Binds notification messages into cards whose icon and background come from a category keyword in
 * the title. The title is split on "-": the text before the first dash picks the category and the
 * second part becomes the shown title, while the body is shown as is and the time gets a suffix
 * appended.
 */
package gov.cynenex.trfinapp.activity.service.home.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import gov.cynenex.trfinapp.R;
import gov.cynenex.trfinapp.activity.service.home.vo.NotificationMsgVO;
import gov.cynenex.trfinapp.databinding.ItemNotificationBinding;

import java.util.List;

public class NotificationsAdapter extends RecyclerView.Adapter<NotificationsAdapter.ViewHolder> {
    private Activity activity;
    private List<NotificationMsgVO.Notification> items;
    private OnItemClickListener mOnItemClickListener;

    public NotificationsAdapter(Activity activity, List<NotificationMsgVO.Notification> items, OnItemClickListener mOnItemClickListener) {
        this.activity = activity;
        this.items = items;
        this.mOnItemClickListener = mOnItemClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemNotificationBinding bind = ItemNotificationBinding.inflate(
                LayoutInflater.from(parent.getContext()), parent, false);
        return new ViewHolder(bind);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // Reads from the list last given to the constructor or setItems.
        NotificationMsgVO.Notification vo = items.get(position);
        try {
            // For a title "A-B", A picks the category and B is shown. A title with no dash gives
            // one element, so title[1] throws after the icon is set and the catch blanks the
            // title; a null title throws before any icon is set.
            final String[] title = vo.title.split("-");
            // Matching uses contains, so the keyword may appear anywhere in the first part; health
            // and leisure share one background, and any other text falls to the fishing icon and
            // background.
            if (title[0].contains("健康")) {
                //健康
                holder.binding.typeIcon.setImageResource(R.drawable.icon_noti_msg_health);
                holder.binding.main.setBackgroundResource(R.drawable.bg_corner_noti_health_r10);
            } else if (title[0].contains("休閒")) {
                //休閒
                holder.binding.typeIcon.setImageResource(R.drawable.icon_noti_msg_travel);
                holder.binding.main.setBackgroundResource(R.drawable.bg_corner_noti_health_r10);
            } else {
                //漁業
                holder.binding.typeIcon.setImageResource(R.drawable.icon_noti_msg_fishing);
                holder.binding.main.setBackgroundResource(R.drawable.bg_corner_noti_fishing_r10);
            }
            holder.binding.msgTitle.setText(title[1]);
        } catch (Exception e) {
            holder.binding.msgTitle.setText("");
        }
        holder.binding.msgBody.setText(vo.body);
        // The fixed suffix is appended to the time text unchanged, and a null time shows as
        // "null".
        holder.binding.msgTime.setText(vo.time + " 發布");
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Replaces the list reference rather than copying, then redraws every card.
     */
    public void setItems(List<NotificationMsgVO.Notification> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    public interface OnItemClickListener {
        void onItemClick(NotificationMsgVO.Notification vo);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ItemNotificationBinding binding;

        public ViewHolder(ItemNotificationBinding item) {
            super(item.getRoot());
            binding = item;
        }
    }
}
