/*
 * Shows a loading or failure panel over content while a request runs, and hides it when loading
 * ends. The constructor merges XML attributes into the default images and texts, then initView
 * inflates the panel and leaves it hidden. Callers move the panel between states through
 * setLoadState or showState. In the network-failure and session-invalid states a tap re-sends the
 * request held in requestUrl, requestParams, requestType and handler, so those fields must be
 * filled in first.
 */
package cn.cytenix.util.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.cytenix.dubhe.R;
import cn.cytenix.util.MtHttpClient;

import java.util.Map;

/*
 * 从网络加载数据前加载layout是这个界面，加载完成去掉这个界面
 */
public class LoadingDataView extends RelativeLayout
{

	public int loadingResId=R.drawable.mt_httputilslib_bg_loadingdata;
	public int failResId=R.drawable.mt_httputilslib_ic_loadfail;
	public String loadingShowText="正在加载...";
	public String networkFailShowText="加载失败,点击重新加载";
	public String serverFailShowText="服务端异常";
	public ImageView imageView;
	public TextView textView;

	/**
	 * No method here fills the three request fields, so callers assign them directly, and call
	 * setHandler, before a failed request can be retried.
	 */
	public int requestType=-1;
	public String requestUrl=null;
	public Map<String, Object> requestParams=null;
	public Handler handler;


	public LoadingDataView(Context context) {
		this(context, null);
	}

	public LoadingDataView(Context context, AttributeSet attrs) {
		super(context, attrs);
		TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.LoadingDataView);
		
		// The current field value is the fallback, so an attribute left out of the XML keeps the
		// built-in image. Only the loading and network-failure texts are read from attributes;
		// serverFailShowText is not.
		int tmpLoading = ta.getResourceId(R.styleable.LoadingDataView_loadingResId, loadingResId);
		int tmpNoData = ta.getResourceId(R.styleable.LoadingDataView_failResId, failResId);
		String tmpLoadingShowText=ta.getString(R.styleable.LoadingDataView_loadingShowText);
		String tmpNetworkFailShowText=ta.getString(R.styleable.LoadingDataView_networkFailShowText);

		if(tmpLoading != -1)
			loadingResId = tmpLoading;
		
		if(tmpNoData != -1)
			failResId = tmpNoData;
		
		if(!TextUtils.isEmpty(tmpLoadingShowText))
			loadingShowText = tmpLoadingShowText;
		
		if(!TextUtils.isEmpty(tmpNetworkFailShowText))
			networkFailShowText = tmpNetworkFailShowText;
		
		ta.recycle();
		
		initView();
	}
	
	public final void initView() {
		
		this.setBackgroundResource(R.drawable.mt_bg_allviewbackground);
		View view = View.inflate(getContext(), R.layout.mt_httputilslib_layout_loading, this);
		
		textView = (TextView) view.findViewById(R.id.textView);
		
		imageView = (ImageView) view.findViewById(R.id.imageView);

		// The panel starts hidden, and only the LOADING state makes it visible.
		this.setVisibility(GONE);
	}
	
	 /**
	  * 设置Loading View背景
	  * @param backgroundResId
	  */
	 public void setBackground(int backgroundResId){
		 setBackgroundResource(backgroundResId);
	 }

	public void setHandler(Handler handler) {
		this.handler = handler;
	}

	public void setLoadState(LoadingState state){
		showState(state,null);
	}
	
	
	
	/**
	 * 根据是否出错，显示不同的widget
	 */
	public void showState(LoadingState state,String param){

		// Each state sets the image, text and click listener. A looping AnimationDrawable image is
		// started so the animation keeps running.
		if(LoadingState.LOADING == state){
			imageView.setImageResource(loadingResId);
			 if (imageView.getDrawable() instanceof AnimationDrawable) {  
		            AnimationDrawable drawable = (AnimationDrawable)imageView.getDrawable();  
		            drawable.setOneShot(false);//循环执行
		            drawable.start();
		        }  
			textView.setText(loadingShowText);
			this.setVisibility(VISIBLE);
			// Setting any listener, even an empty one, makes the view clickable, so taps on the
			// panel are consumed instead of reaching the views behind it.
			this.setOnClickListener(emptyClickListener);
		}else if(LoadingState.NETWORKFAIL == state || LoadingState.SESSION_INVALID==state){
			imageView.setImageResource(failResId);
			 if (imageView.getDrawable() instanceof AnimationDrawable) {  
		            AnimationDrawable drawable = (AnimationDrawable)imageView.getDrawable();  
		            drawable.setOneShot(false);//循环执行
		            drawable.start();
		        }  
			textView.setText(networkFailShowText);
			this.setOnClickListener(retryClickListener);
		}else if(LoadingState.SERVERFAIL == state){
			imageView.setImageResource(failResId);
			if (imageView.getDrawable() instanceof AnimationDrawable) {
				AnimationDrawable drawable = (AnimationDrawable)imageView.getDrawable();
				drawable.setOneShot(false);//循环执行
				drawable.start();
			}
			textView.setText(serverFailShowText);
			this.setOnClickListener(emptyClickListener);
		}else if(LoadingState.FINISH == state){
			// This only hides the panel; the image, text and listener stay as they were until the
			// next state is set.
			this.setVisibility(GONE);
		}
	}
	
	public OnClickListener retryClickListener = new OnClickListener() {
		
		@Override
		public void onClick(View v) {
			MtHttpClient.getInstance().startRequestWithRetry(getContext(), handler, requestUrl, requestParams, false, "", requestType, false);
		}
	};
	
	public OnClickListener emptyClickListener = new OnClickListener() {
		
		@Override
		public void onClick(View v) {

		}
	};
}
