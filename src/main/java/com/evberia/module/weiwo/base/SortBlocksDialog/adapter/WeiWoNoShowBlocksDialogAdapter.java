/*
 * Binds HomePageBlocksBean rows for blocks that are not shown. It shows the block name and always
 * hides both the "not editable" label and the drag handle, so rows here cannot be dragged. is_show
 * chooses a minus or plus icon. A tap on that icon is passed to AddShowBlocksListener with the
 * position given at bind time.
 */
package com.evberia.module.weiwo.base.SortBlocksDialog.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.evberia.module.weiwo.base.R;
import com.evberia.module.weiwo.base.bean.HomePageBlocksBean;

public class WeiWoNoShowBlocksDialogAdapter extends BGARecyclerViewAdapter<HomePageBlocksBean> {


    AddShowBlocksListener addShowBlocksListener;

    public WeiWoNoShowBlocksDialogAdapter(RecyclerView recyclerView, int itemLayoutId) {
        super(recyclerView, itemLayoutId);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, HomePageBlocksBean model) {

        helper.setText(R.id.textNumber,model.getBlock_name());
        // Both views are hidden whatever is_edit holds, unlike the other two adapters.
        helper.setVisibility(R.id.tv_no_edit, View.GONE);
        helper.setVisibility(R.id.rl_iv_sort_ico_layout, View.GONE);

        //区分是显示还是不显示  加号或者一个负号
        if (1 == model.getIs_show()){
            // is_show == 1 gives the minus icon. Any other value, 0 included, gives the plus icon.
            helper.getImageView(R.id.iv_add_or_sub).setBackgroundResource(R.drawable.ic_svg_sub_yellow);
        }else {
            helper.getImageView(R.id.iv_add_or_sub).setBackgroundResource(R.drawable.ic_svg_add_yellow);
        }

        helper.getView(R.id.iv_add_or_sub).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing happens until setAddShowBlocksListener has been called.
                if(addShowBlocksListener != null){
                    addShowBlocksListener.addShowBlocksClick(v,position);
                }
            }
        });




    }



    public interface AddShowBlocksListener  {
        void addShowBlocksClick(View v,int position);
    }

    public void setAddShowBlocksListener(AddShowBlocksListener addShowBlocksListener) {
        this.addShowBlocksListener = addShowBlocksListener;
    }
}
