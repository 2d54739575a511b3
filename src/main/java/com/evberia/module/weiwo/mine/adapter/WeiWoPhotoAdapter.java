/*
 * Binds a list of path strings to grid tiles, with a fixed marker string shown as an add-image
 * tile and every other entry shown as a thumbnail. Images load through Glide, while video frames
 * are extracted on an IO thread by RxJavaUtils and posted back on the UI thread. Each thumbnail
 * view is tagged with the path it was bound for, so a late video frame for a recycled view is
 * dropped. When the list holds exactly six entries, the sixth tile is hidden, and the delete icon
 * is hidden on every shown tile.
 */
package com.evberia.module.weiwo.mine.adapter;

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
import com.xuexiang.rxutil2.rxjava.RxJavaUtils;
import com.xuexiang.rxutil2.rxjava.task.RxAsyncTask;

import org.xutils.image.ImageOptions;

public class WeiWoPhotoAdapter extends BGARecyclerViewAdapter<String> {

    /**
     * Taken from the RecyclerView; passed to VideoUtils when a video frame is extracted.
     */
    Context context;
    ImageOptions imageOptions;

    public WeiWoPhotoAdapter(RecyclerView recyclerView, @LayoutRes int defaultItemLayoutId) {
        super(recyclerView, defaultItemLayoutId);
        context = recyclerView.getContext();
        imageOptions = new ImageOptions.Builder().setLoadingDrawableId(R.mipmap.icon_load_error)
                .setFailureDrawableId(R.mipmap.icon_load_error)
                .setIgnoreGif(false)
                .build();
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, String model) {

        // Only the pair of index 5 with size 6 hides a tile: with six entries, the tile at index 5
        // is gone, while with five or seven entries every tile shows.
        if (getData() != null && 5 == position && 6 == getData().size()) {
            helper.setVisibility(R.id.rl_root_layout, View.GONE);
        } else {
            helper.setVisibility(R.id.rl_root_layout, View.VISIBLE);
            // Comparing from the constant means a null model is simply not the marker and falls to
            // the thumbnail branch.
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
            // This adapter never offers deletion, so the icon is hidden on both the marker tile
            // and thumbnail tiles.
            helper.setVisibility(R.id.iv_delete_icon, View.GONE);
        }
    }

    private void loadThumbnail(BGAViewHolderHelper helper, String model) {
        // The tag is written before any load starts, so the asynchronous video callback can
        // compare against the path the view is bound to now.
        helper.getImageView(R.id.iv_select_icon).setTag(R.id.iv_select_icon, model);
        // The choice between extracting a video frame and a Glide image load rests only on
        // MediaFile.isVideoFileType for the path.
        if (MediaFile.isVideoFileType(model)) {
            videoThumbnail(helper, model);
        } else {
            imageThumbnail(helper, model);
        }
    }

    private void imageThumbnail(BGAViewHolderHelper helper, String model) {
        // A recycled holder may still show the play overlay from a video item, so it is cleared
        // for images.
        helper.setVisibility(R.id.iv_ivdeo_start, View.GONE);
        Glide.with(mContext).load(model).error(R.mipmap.icon_load_error).into(helper.getImageView(R.id.iv_select_icon));
    }


    private void videoThumbnail(BGAViewHolderHelper helper, String model) {
        try {
            // Only failures thrown while scheduling are caught here; work on the IO thread runs
            // after this try has returned.
            helper.setVisibility(R.id.iv_ivdeo_start, View.VISIBLE);
            helper.getImageView(R.id.iv_select_icon).setBackgroundResource(R.mipmap.icon_load_error);
            rxGetBitmapAndShowOnView(helper, model);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    private void rxGetBitmapAndShowOnView(BGAViewHolderHelper helper, String model) {
        // The model is handed to the task as its input, so doInIOThread receives it as s and
        // doInUIThread receives the extracted bitmap.
        RxJavaUtils.executeAsyncTask(new RxAsyncTask<String, Bitmap>(model) {
            @Override
            public Bitmap doInIOThread(String s) {
                return VideoUtils.createVideoThumbnail(context, s, 3);
            }

            @Override
            public void doInUIThread(Bitmap bitmap) {
                // The bitmap is set as the image, which draws over the placeholder background,
                // unless the view has since been bound to another item.
                if (model.equals(helper.getImageView(R.id.iv_select_icon).getTag(R.id.iv_select_icon))) {
                    helper.getImageView(R.id.iv_select_icon).setImageBitmap(bitmap);
                }
            }
        });
    }
}
