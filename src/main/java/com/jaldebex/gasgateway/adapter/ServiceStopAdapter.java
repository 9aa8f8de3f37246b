/*
 * Lists ServiceStop entries in a RecyclerView, one ItemStopListBinding row per entry, showing its
 * mingCheng, diZhi and xingZhengQuMingCheng fields. The constructor stores the caller's list
 * reference, so row counts and contents follow whatever that list holds when the adapter is
 * notified. A click on a row is forwarded with that row's entry to the listener set through
 * setOnItemClickListener, if any.
 */
package com.jaldebex.gasgateway.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jaldebex.gasgateway.databinding.ItemStopListBinding;
import com.jaldebex.gasgateway.entity.ServiceStop;

import java.util.List;

public class ServiceStopAdapter extends RecyclerView.Adapter<ServiceStopAdapter.ViewHolder> {

    private final Context context;
    private final List<ServiceStop> list;
    private OnItemClickListener onItemClickListener;

    public ServiceStopAdapter(Context context, List<ServiceStop> list) {
        this.context = context;
        this.list = list;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(ItemStopListBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // stop is captured as final, so each row's click handler reports the entry bound to it at
        // that moment; a recycled holder gets a fresh listener on its next bind.
        final ServiceStop stop = list.get(position);
        holder.binding.tvName.setText(stop.mingCheng);
        holder.binding.tvAddr.setText(stop.diZhi);
        holder.binding.tvType.setText(stop.xingZhengQuMingCheng);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener field is read at click time, so a listener set after rows were
                // bound still receives their clicks, and with none set a click does nothing.
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(stop);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ItemStopListBinding binding;

        ViewHolder(ItemStopListBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public interface OnItemClickListener {
        void onItemClick(ServiceStop stop);
    }
}
