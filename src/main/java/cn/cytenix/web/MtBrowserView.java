/*
 * Extends TencenBrowserView and reports HTTPS as enabled whenever the used_https resource is true;
 * otherwise the parent decides. encryptCommonUrlParam and autoFillUrlHost both return true. After
 * the parent's init, NavBarLayoutFixer is applied when the "recalculateHeight" extra is true, and
 * ContentLayoutFixer is applied to the content view otherwise. Finally ibRight1 gets the refresh
 * icon.
 */
package cn.cytenix.web;

import android.view.View;

import cn.cytenix.dubhe.R;

import app.files.ContentLayoutFixer;
import app.files.FileUtilsHelper;
import app.files.NavBarLayoutFixer;

public class MtBrowserView extends TencenBrowserView {


    @Override
    public boolean enabledHTTPS() {
        if (getResources().getBoolean(R.bool.used_https)) {
            return true;
        }
        return super.enabledHTTPS();
    }

    @Override
    public boolean encryptCommonUrlParam() {
        return true;
    }

    @Override
    public boolean autoFillUrlHost() {

        return true;
    }

    @Override
    public void init() {
        super.init();

        if(getIntent().hasExtra("recalculateHeight")&&FileUtilsHelper.getBooleanExtraCompat(getIntent(), "recalculateHeight", false))
        {
            NavBarLayoutFixer.activity=this;
            new NavBarLayoutFixer(this);
        }else{

            View contentView = this.findViewById(android.R.id.content);
            new ContentLayoutFixer(contentView);
        }

        ibRight1.setImageResource(R.drawable.mt_web_ic_action_refresh);
    }
    
}
