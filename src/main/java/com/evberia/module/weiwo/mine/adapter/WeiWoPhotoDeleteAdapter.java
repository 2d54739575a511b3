/*
 * Binds the same path list as the photo grid, with a fixed marker string as an add-image tile and
 * other entries as image or video thumbnails. In this adapter each shown tile reports its index to
 * an optional ItemClickListener, and its delete icon removes that entry and refreshes the whole
 * list. Video frames are extracted on a new plain thread per bind and posted back through
 * Activity.runOnUiThread, guarded by a tag holding the bound path. With exactly six entries the
 * sixth tile is hidden.
 */
package com.evberia.module.weiwo.mine.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;

import androidx.annotation.LayoutRes;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.bumptech.glide.Glide;
import com.evberia.lib.common.file.fileUtils.MediaFile;
import com.evberia.lib.common.media.VideoUtils;
import com.evberia.module.weiwo.mine.R;

public class WeiWoPhotoDeleteAdapter extends BGARecyclerViewAdapter<String> {

    Context context;
    /**
     * Optional; while null, taps on a tile do nothing.
     */
    ItemClickListener itemClickListener;

    public WeiWoPhotoDeleteAdapter(RecyclerView recyclerView, @LayoutRes int defaultItemLayoutId) {
        super(recyclerView, defaultItemLayoutId);
        // Must be an Activity, because the video path casts it to post results to the UI thread.
        context = recyclerView.getContext();
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, String model) {

        // Exactly six entries hides the tile at index 5; other sizes show every tile.
        if (getData() != null && 5 == position && 6 == getData().size()) {
            helper.setVisibility(R.id.rl_root_layout, View.GONE);
        } else {
            helper.setVisibility(R.id.rl_root_layout, View.VISIBLE);

            if ("open_image_selector".equals(model)) {
                helper.setVisibility(R.id.rl_select_icon_layout, View.GONE);
                helper.setVisibility(R.id.phone_upload_title, View.GONE);
                helper.setVisibility(R.id.iv_phone_image, View.VISIBLE);
                helper.getImageView(R.id.iv_phone_image).setBackgroundResource(R.mipmap.icon_add_image);
            } else {
                helper.setVisibility(R.id.rl_select_icon_layout, View.VISIBLE);
                helper.setVisibility(R.id.phone_upload_title, View.GONE);
                helper.setVisibility(R.id.iv_phone_image, View.GONE);
                loadThumbnail(helper, model);
            }
            // Listeners are set again on every bind, so the captured position matches the holder's
            // current item.
            helper.getView(R.id.rl_root_layout).setOnClickListener(view -> {
                if (itemClickListener != null) {
                    itemClickListener.itemClick(position);
                }
            });

            helper.getView(R.id.iv_delete_icon).setOnClickListener(view -> {
                // Removes from the adapter's backing list and rebinds every tile, so indices
                // captured by the remaining listeners are refreshed. For example, deleting index 1
                // from four entries leaves three, and the old index 2 rebinds as 1.
                getData().remove(position);
                notifyDataSetChanged();
            });
        }
    }

    private void loadThumbnail(BGAViewHolderHelper helper, String model) {
        // Records the path this view now shows, for the stale-result check in videoThumbnail.
        helper.getImageView(R.id.iv_select_icon).setTag(R.id.iv_select_icon, model);
        if (MediaFile.isVideoFileType(model)) {
            videoThumbnail(helper, model);
        } else {
            imageThumbnail(helper, model);
        }
    }

    /**
     * Unlike the other adapter, no play overlay is shown or hidden here.
     */
    private void imageThumbnail(BGAViewHolderHelper helper, String model) {
        Glide.with(mContext).load(model).error(R.mipmap.icon_load_error).into(helper.getImageView(R.id.iv_select_icon));
    }


    private void videoThumbnail(BGAViewHolderHelper helper, String model) {
        try {
            helper.getImageView(R.id.iv_select_icon).setBackgroundResource(R.mipmap.icon_load_error);
            // One thread is started per video bind; its cast and UI post run off this call, so the
            // surrounding try does not see their failures.
            new Thread(() -> {
                Bitmap bitmap = VideoUtils.createVideoThumbnail(context, model, 3);
                ((Activity) context).runOnUiThread(() -> {
                    // Skips the bitmap when the view has since been rebound to a different path.
                    if (model.equals(helper.getImageView(R.id.iv_select_icon).getTag(R.id.iv_select_icon))) {
                        helper.getImageView(R.id.iv_select_icon).setImageBitmap(bitmap);
                    }
                });
            }).start();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * Receives the index of the tapped tile as it was at the last bind.
     */
    public interface ItemClickListener {

        void itemClick(int position);
    }
}
