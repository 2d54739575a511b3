/*
 * Shows companies with a checkbox icon and lets a tap pick one of them. A tap clears the selected
 * flag on every entity, sets it on the tapped one, redraws the list and records that entity in
 * selectCompanyEntity. setData fills selectCompanyEntity with the first entry of each new list.
 */
package com.evberia.module.weiwo.contacts.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.evberia.module.weiwo.base.bean.CompanyEntity;
import com.evberia.module.weiwo.contacts.R;

import java.util.List;

import skin.support.content.res.SkinCompatResources;

//切换当前公司适配器

public class WeiWoDialogOngAdapter extends BGARecyclerViewAdapter<CompanyEntity> {
    Context context;
    public WeiWoDialogOngAdapter(RecyclerView recyclerView, int layoutResId) {
        super(recyclerView, layoutResId);
        context=recyclerView.getContext();

    }
    public CompanyEntity selectCompanyEntity;

    @Override
    protected void fillData(BGAViewHolderHelper holder, int position, CompanyEntity model) {
        holder.setText(R.id.tv_company_name, model.getCompany());

        if(model.isSelected()){
            // The checked icon is loaded through the skin library, so it follows the active skin.
            // The unchecked icon comes from the plain app resources.
            Drawable drawable = SkinCompatResources.getInstance().getDrawable(context, R.drawable.ic_icon_checkbox_on_login);
            holder.getImageView(R.id.iv_edit).setBackground(drawable);

        }else{
            holder.getImageView(R.id.iv_edit).setBackground(context.getResources().getDrawable(R.drawable.ic_icon_checkbox_gray));
        }
        holder.getView(R.id.ll_root_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing every flag first leaves only the tapped entity flagged. This matters
                // because fillData draws each flagged row as checked.
                setAllNoSelect();
                model.setSelected(true);
                notifyDataSetChanged();
                selectCompanyEntity=model;
            }
        });
    }
    public void setAllNoSelect(){
        for (int i = 0; i <getData().size() ; i++) {
            getData().get(i).setSelected(false);
        }
    }

    @Override
    public void setData(List<CompanyEntity> data) {
        super.setData(data);
        // The first entry becomes the current selection without its selected flag being read.
        selectCompanyEntity=data.get(0);
    }
}
