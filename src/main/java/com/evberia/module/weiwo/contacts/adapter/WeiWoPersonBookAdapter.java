/*
 * Lists contacts with a two-character avatar and works in two modes chosen by isShowCheck. In
 * check mode, a tap on a row's checkbox adds or removes that person in the public personEntities
 * list and updates selectState. It also posts ADD_PERSON or REMOVE_PERSON to an optional
 * SingleLiveEvent. People in a meeting cannot be toggled. In the other mode, a row tap opens the
 * person info screen through ARouter. setSelectAll fills or clears the selection in one step.
 */
package com.evberia.module.weiwo.contacts.adapter;

import android.content.res.ColorStateList;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.alibaba.android.arouter.launcher.ARouter;
import com.evberia.lib.common.bus.event.SingleLiveEvent;
import com.evberia.module.weiwo.base.bean.PersonEntity;
import com.evberia.module.weiwo.contacts.R;

import java.util.ArrayList;

import skin.support.content.res.SkinCompatResources;

//通讯录页面
public class WeiWoPersonBookAdapter extends BGARecyclerViewAdapter<PersonEntity> {

    private static final String TAG = "WeiWoPersonBookAdapter";

    private boolean isShowCheck = false;

    public static final int ADD_PERSON = 103;

    public static final int REMOVE_PERSON = 104;

    public static final int SELECT_ALL = 100;

    public static final int CANCEL_ALL = 101;

    public static final int NONE = 102;


    private SingleLiveEvent selectPersonLiveEvent;
    /**
     * Starts at 0, which matches none of the constants. It then moves among SELECT_ALL, CANCEL_ALL
     * and NONE.
     */
    public int selectState = 0;

    public ArrayList<PersonEntity> personEntities = new ArrayList<>();


    public WeiWoPersonBookAdapter(RecyclerView recyclerView, int layoutResId) {
        super(recyclerView, layoutResId);

    }

    @Override
    protected void fillData(BGAViewHolderHelper holder, int position, PersonEntity personEntity) {
        holder.setText(R.id.tv_person_name, personEntity.getName());
        holder.setText(R.id.tv_person_phone_number, personEntity.getCellphone());
        holder.setText(R.id.tv_person_detail, personEntity.getDept());
        // The avatar is the last two characters of the name. ABC gives BC, and a one-character
        // name gives the whole name because the start index is held at 0.
        String avatar = personEntity.getName().substring(Math.max(0, personEntity.getName().length() - 2));
        ColorStateList colorStateList = SkinCompatResources.getInstance().getColorStateList(com.evberia.module.weiwo.contacts.R.color.weiwo_theme_color);
        holder.setText(com.evberia.module.weiwo.contacts.R.id.tv_person_avartar, avatar);
        holder.getView(com.evberia.module.weiwo.contacts.R.id.tv_person_avartar).setBackgroundTintList(colorStateList);
        if (isShowCheck) {
            holder.setVisibility(com.evberia.module.weiwo.contacts.R.id.rl_right_icon_layout, View.VISIBLE);
            holder.setVisibility(com.evberia.module.weiwo.contacts.R.id.checkbox, View.VISIBLE);
            // A selected person is drawn checked even when in a meeting. The disabled icon is used
            // only for people in a meeting who are not selected.
            if (personEntities.contains(personEntity)) {
                holder.setImageResource(com.evberia.module.weiwo.contacts.R.id.checkbox, com.evberia.module.weiwo.contacts.R.drawable.ic_svg_checkbox_checked);
            } else if (personEntity.isInMeeting()) {
                holder.setImageResource(com.evberia.module.weiwo.contacts.R.id.checkbox, com.evberia.module.weiwo.contacts.R.mipmap.ic_check_disable);
            }else{
                holder.setImageResource(com.evberia.module.weiwo.contacts.R.id.checkbox, com.evberia.module.weiwo.contacts.R.drawable.ic_svg_checkbox_normal);
            }
            holder.getView(com.evberia.module.weiwo.contacts.R.id.checkbox).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!personEntity.isInMeeting()) {
                        if (!personEntities.contains(personEntity)) {
                            personEntities.add(personEntity);
                            holder.setImageResource(com.evberia.module.weiwo.contacts.R.id.checkbox, com.evberia.module.weiwo.contacts.R.drawable.ic_svg_checkbox_checked);

                            // Adding after a cancel-all moves the state to NONE. If the add makes
                            // the selection as large as the data, the state becomes SELECT_ALL:
                            // with 5 rows and 4 selected, checking the fifth sets SELECT_ALL.
                            if (CANCEL_ALL == selectState)
                                selectState = NONE;
                            if (isSelectAll()) {
                                selectState = SELECT_ALL;
                            }
                            if (null != selectPersonLiveEvent) {
                                selectPersonLiveEvent.postValue(ADD_PERSON);
                            }
                        }
                        else{
                            if (personEntities.contains(personEntity))
                            personEntities.remove(personEntity);
                            holder.setImageResource(com.evberia.module.weiwo.contacts.R.id.checkbox, com.evberia.module.weiwo.contacts.R.drawable.ic_svg_checkbox_normal);
                            // Removing any one person ends a select-all state. CANCEL_ALL is not
                            // set, even when the last person is removed.
                            if (SELECT_ALL == selectState)
                                selectState = NONE;
                            if (null != selectPersonLiveEvent) {
                                selectPersonLiveEvent.postValue(REMOVE_PERSON);
                            }
                        }
                    }
                }
            });
        } else {
            holder.setVisibility(R.id.rl_right_icon_layout, View.GONE);
            holder.setVisibility(R.id.checkbox, View.GONE);
            holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ARouter.getInstance()
                            .build("/contacts/WeiWoPersonInfoActivity")
                            .withSerializable("WeiWoPersonInfoActivityParam_person", personEntity)
                            .navigation();
                }
            });
        }
    }

    /**
     * SELECT_ALL copies every row of the current data into personEntities, and CANCEL_ALL empties
     * it. Any other value, such as NONE, only stores the state. In every case all rows are
     * redrawn.
     */
    public void setSelectAll(int type) {
        selectState = type;
        if (SELECT_ALL == selectState) {
            personEntities.clear();
            personEntities.addAll(getData());
        } else if (CANCEL_ALL == selectState) {
            personEntities.clear();
        }
        notifyDataSetChanged();
    }

    /**
     * Only stores the flag. Rows switch mode the next time they are bound, for example after
     * notifyDataSetChanged or setSelectAll.
     */
    public void setShowCheck(boolean tag) {
        isShowCheck = tag;
    }

    /**
     * Compares counts only. This works because a tap never adds the same person twice.
     */
    public boolean isSelectAll() {
        return personEntities.size() == getData().size();
    }


    public void setSelectPersonLiveEvent(SingleLiveEvent selectPersonLiveEvent) {
        this.selectPersonLiveEvent = selectPersonLiveEvent;
    }


}
