/*
 * Lists earthquake reports with their number and origin time. The first row gets the icon_eq_new
 * image and every later row icon_eq_his, so the order of the list given to the constructor decides
 * which report looks newest. A tap calls no listener. Instead it posts a
 * HomeStackFragment.HomeStackMsgEvent on the default EventBus carrying the report URL.
 */
package gov.cynenex.trfinapp.activity.service.home.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import gov.cynenex.trfinapp.R;
import gov.cynenex.trfinapp.activity.service.home.fragment.HomeStackFragment;
import gov.cynenex.trfinapp.activity.service.home.vo.EarthQuakeInfoVO;
import gov.cynenex.trfinapp.databinding.ItemEarthquakeInfoBinding;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class EarthQuakeInfoAdapter extends RecyclerView.Adapter<EarthQuakeInfoAdapter.ViewHolder> {

    private List<EarthQuakeInfoVO.EqInfo> items;

    public EarthQuakeInfoAdapter(List<EarthQuakeInfoVO.EqInfo> items) {
        this.items = items;

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemEarthquakeInfoBinding binding = ItemEarthquakeInfoBinding.inflate(LayoutInflater.from(parent.getContext()),parent,false);
        return new ViewHolder(binding);
    }


    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {

        // The icon is set in both branches so a recycled holder moving to or from position 0
        // always shows the matching icon.
        if(position==0){
            holder.binding.statusIV.setImageResource(R.drawable.icon_eq_new);
        }else{
            holder.binding.statusIV.setImageResource(R.drawable.icon_eq_his);
        }
        holder.binding.num.setText(items.get(position).number);
        holder.binding.time.setText(items.get(position).originTime);

        // The position captured here is the bind position, so the URL sent is the one at that
        // index in items when tapped.
        holder.itemView.setOnClickListener(v -> {
            // Any exception while building or posting the event is caught and dropped, and the tap
            // then has no effect.
            try{
                HomeStackFragment.HomeStackMsgEvent messageEvent = new HomeStackFragment.HomeStackMsgEvent();
                messageEvent.title = "地震警報";
                // The title, message type and reportUrl travel together in one event, to be read
                // by whichever subscriber handles HomeStackMsgEvent.
                messageEvent.msgType = HomeStackFragment.HomeStackMsgEvent.HOME_STACK_OPEN_BLUE_WEB;
                messageEvent.content = items.get(position).reportUrl;
                EventBus.getDefault().post(messageEvent);
            }catch (Exception ignore){}
        });
    }


    @Override
    public int getItemCount() {
        return items.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder{

        ItemEarthquakeInfoBinding binding;
        public ViewHolder(ItemEarthquakeInfoBinding itemView) {
            super(itemView.getRoot());
            binding = itemView;
        }
    }

}
