/*
 * Stand-in for LinkageRecyclerView (com.kunminx.linkage): lists the group titles, marks the
 * selected one and reports taps.
 */
package com.kunminx.linkage.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.kunminx.linkage.adapter.viewholder.LinkagePrimaryViewHolder;
import com.kunminx.linkage.contract.ILinkagePrimaryAdapterConfig;

import java.util.List;

public class LinkagePrimaryAdapter extends RecyclerView.Adapter<LinkagePrimaryViewHolder> {

    public interface OnTitleClickListener {
        void onTitleClick(LinkagePrimaryViewHolder holder, View view, int position);
    }

    private final ILinkagePrimaryAdapterConfig mConfig;
    private final OnTitleClickListener mListener;
    private List<String> mTitles;
    private int mSelected;

    public LinkagePrimaryAdapter(List<String> titles, ILinkagePrimaryAdapterConfig config, OnTitleClickListener listener) {
        mTitles = titles;
        mConfig = config;
        mListener = listener;
    }

    public void setTitles(List<String> titles) {
        mTitles = titles;
        mSelected = 0;
        notifyDataSetChanged();
    }

    public List<String> getTitles() {
        return mTitles;
    }

    public int getSelectedPosition() {
        return mSelected;
    }

    public void setSelectedPosition(int position) {
        if (position == mSelected) return;
        int old = mSelected;
        mSelected = position;
        notifyItemChanged(old);
        notifyItemChanged(position);
    }

    @NonNull
    @Override
    public LinkagePrimaryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(mConfig.getLayoutId(), parent, false);
        return new LinkagePrimaryViewHolder(view, mConfig);
    }

    @Override
    public void onBindViewHolder(@NonNull LinkagePrimaryViewHolder holder, int position) {
        mConfig.onBindViewHolder(holder, position == mSelected, mTitles.get(position));
        holder.getLayout().setOnClickListener(v -> {
            int pos = holder.getBindingAdapterPosition();
            if (pos != RecyclerView.NO_POSITION) mListener.onTitleClick(holder, v, pos);
        });
    }

    @Override
    public int getItemCount() {
        return mTitles == null ? 0 : mTitles.size();
    }
}
