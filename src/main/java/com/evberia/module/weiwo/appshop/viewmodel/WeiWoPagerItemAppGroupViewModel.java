/*
 * Drives a pager page that pairs an index list of group names (levelRecyclerview) with a list of
 * the groups themselves (appGroupRecyclerview). twos must be set before initLevelRecyclerview or
 * initAppGroupRecyclerview runs, since both read it. Tapping an index entry highlights it, records
 * it in selectLevelPosition and isLevelOneClick, and asks smoothMoveToPosition to bring that
 * position to the top of the group list. When the target lies below the visible range, that method
 * leaves mToPosition and mShouldScroll set for a later step to finish.
 */
package com.evberia.module.weiwo.appshop.viewmodel;

import android.app.Application;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evberia.module.weiwo.appshop.R;
import com.evberia.module.weiwo.appshop.adapter.WeiWoViewPagerItemAppGroupAdapter;
import com.evberia.module.weiwo.appshop.adapter.WeiWoViewPagerItemAppLevelAdapter;
import com.evberia.module.weiwo.appshop.databinding.WeiwoFragmentPagerItemAppGroupBinding;
import com.evberia.module.weiwo.appshop.model.WeiWoPagerItemAppGroupModel;
import com.evberia.module.weiwo.base.base.WeiWoBaseViewModel;
import com.evberia.module.weiwo.base.bean.RequestGetUserAppsBean;

import java.util.ArrayList;
import java.util.List;

public class WeiWoPagerItemAppGroupViewModel extends WeiWoBaseViewModel<WeiwoFragmentPagerItemAppGroupBinding, WeiWoPagerItemAppGroupModel> {

    public LinearLayoutManager appGroupLayoutManager;
    /**
     * Index of the last tapped level entry, kept in step with the adapter's highlight.
     */
    public  int selectLevelPosition = 0;
    public List<String> levels = new ArrayList<>();
    public WeiWoViewPagerItemAppLevelAdapter levelAdapter;
    public WeiWoViewPagerItemAppGroupAdapter groupAdapter;
    public List<RequestGetUserAppsBean.AppGroupByLevelOne.AppGroupByLevelTwo> twos;
    /**
     * Set only in the below-view branch of smoothMoveToPosition; nothing in this class reads or
     * clears them.
     */
    public boolean mShouldScroll;
    public int mToPosition;
    public boolean isReadyScrolling = false;
    public List<View> itemViews = new ArrayList<>();
    /**
     * Set on every index tap and never cleared in this class.
     */
    public boolean isLevelOneClick = false;
    public RequestGetUserAppsBean.AppGroupByLevelOne appGroupByLevelOne;
    public WeiWoPagerItemAppGroupViewModel(Application application) {
        super(application);
        model = new WeiWoPagerItemAppGroupModel();
    }

    public void initLevelRecyclerview(){
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        binding.levelRecyclerview.setLayoutManager(linearLayoutManager);
        levelAdapter = new WeiWoViewPagerItemAppLevelAdapter(binding.levelRecyclerview, R.layout.weiwo_item_view_pager_item_level);
        binding.levelRecyclerview.setAdapter(levelAdapter);
        // Cleared first so a repeated call does not append names twice; only groups with a
        // non-empty typeList get an entry.
        levels.clear();
        for(int i = 0 ;i < twos.size(); i++){
            if(twos.get(i).getTypeList()!=null&&twos.get(i).getTypeList().size()>0){
                levels.add(twos.get(i).getName());
            }
        }
        levelAdapter.setData(levels);
        levelAdapter.setOnRVItemClickListener((group, v, position) -> {
            // Clamps the tap position into the adapter's range, e.g. 7 with 5 items becomes 4;
            // with no items it becomes -1, which smoothMoveToPosition rejects.
            if(position<0){
                position = 0;
            } else if(position>levelAdapter.getItemCount()-1){
                position = levelAdapter.getItemCount()-1;
            }
            isLevelOneClick = true;
            levelAdapter.setSelectedPosition(position);
            selectLevelPosition = position;
            smoothMoveToPosition(binding.appGroupRecyclerview, position);
        });
    }

    public void initAppGroupRecyclerview(){
        appGroupLayoutManager = new LinearLayoutManager(context);

        binding.appGroupRecyclerview.setLayoutManager(appGroupLayoutManager);
        groupAdapter = new WeiWoViewPagerItemAppGroupAdapter(binding.appGroupRecyclerview, R.layout.weiwo_item_view_pager_item_group);
        binding.appGroupRecyclerview.setAdapter(groupAdapter);
        groupAdapter.setData(twos);

        // Shows the first group's name in the header before any scrolling, when there is one.
        if(twos !=null&&twos.size()>0&&!TextUtils.isEmpty(twos.get(0).getName())){
            binding.tvTopGroupName.setText(twos.get(0).getName());
        }
    }

    /**
     * 实现指定项置顶
     */
    public void smoothMoveToPosition(RecyclerView mRecyclerView, final int position) {
        // Returns for a negative position, a missing list or adapter, or a position past the item
        // count.
        if (position < 0 || mRecyclerView == null || mRecyclerView.getAdapter() == null || position > mRecyclerView.getAdapter().getItemCount()) {
            return;
        }
        // Layout positions of the first and last attached children mark the range now on screen.
        int firstItem = mRecyclerView.getChildLayoutPosition(mRecyclerView.getChildAt(0));
        int lastItem = mRecyclerView.getChildLayoutPosition(mRecyclerView.getChildAt(mRecyclerView.getChildCount() - 1));
        // Above that range, smoothScrollToPosition scrolls up until the item enters view at the
        // top edge, which is already the wanted result.
        if (position < firstItem) {
            mRecyclerView.smoothScrollToPosition(position);
        } else if (position <= lastItem) {
            // Inside the range the target is attached, so its child index is its offset from
            // firstItem, and scrolling by its top edge brings it to the top. Example: firstItem 3
            // and position 5 give child 2; with top 240 the list scrolls 240 pixels.
            int movePosition = position - firstItem;
            if (movePosition >= 0 && movePosition < mRecyclerView.getChildCount()) {
                int top = mRecyclerView.getChildAt(movePosition).getTop();
                mRecyclerView.smoothScrollBy(0, top);
            }
        } else {
            // Below the range, the scroll stops once the item enters from the bottom, so the
            // target is stored and mShouldScroll set for a second step that lifts it to the top.
            mToPosition = position;
            mRecyclerView.smoothScrollToPosition(position);
            mShouldScroll = true;
        }
    }

    public void setReadyScrolling(boolean readyScrolling){
        // Also turns nested scrolling of the group list on or off; the null check lets this run
        // before binding is set.
        isReadyScrolling = readyScrolling;
        if(binding!=null&&binding.appGroupRecyclerview!=null){
            binding.appGroupRecyclerview.setNestedScrollingEnabled(isReadyScrolling);
        }
    }

    /**
     * Callback contract carrying a position; nothing in this class implements or calls it.
     */
    public interface ScrollActionInterface{
        void scroll(int position);
    }

    /**
     * Returns a new list of the groups in which at least one level-three type has apps, in input
     * order; groups with a null typeList are dropped and the input is not changed. The gathered
     * apps only serve to test for non-empty. Example: a group whose types hold 0 and 2 apps is
     * kept, and one whose types all hold 0 is dropped.
     */
    public List<RequestGetUserAppsBean.AppGroupByLevelOne.AppGroupByLevelTwo> getNoEmptyLevelTowFromList(List<RequestGetUserAppsBean.AppGroupByLevelOne.AppGroupByLevelTwo> appGroupByLevelTwos){
        List<RequestGetUserAppsBean.AppGroupByLevelOne.AppGroupByLevelTwo> towList = new ArrayList<>();
        for(int i = 0; i < appGroupByLevelTwos.size(); i ++){
            RequestGetUserAppsBean.AppGroupByLevelOne.AppGroupByLevelTwo two = appGroupByLevelTwos.get(i);
            List<RequestGetUserAppsBean.AppGroupByLevelOne.AppGroupByLevelTwo.AppGroupByLevelThree> typeList = two.getTypeList();
            if(typeList!=null){
                List<com.evberia.module.weiwo.base.bean.dataBaseEntity.AppBean> appListByLevelThrees = new ArrayList<>();
                for(int j = 0; j < typeList.size(); j ++){
                    RequestGetUserAppsBean.AppGroupByLevelOne.AppGroupByLevelTwo.AppGroupByLevelThree three = typeList.get(j);
                    if(three.getAppList()!=null&&three.getAppList().size()>0){
                        appListByLevelThrees.addAll(three.getAppList());
                    }
                }
                if(appListByLevelThrees.size()>0){
                    towList.add(two);
                }
            }
        }
        return towList;
    }
}
