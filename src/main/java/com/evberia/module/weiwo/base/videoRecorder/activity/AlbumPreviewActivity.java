/*
 * Shows one image from a file path: the launching intent carries the path as the "path" string
 * extra, Glide loads it into the layout's image view, and the back button closes the screen.
 */
package com.evberia.module.weiwo.base.videoRecorder.activity;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.evberia.module.weiwo.base.R;
import com.evberia.module.weiwo.base.databinding.ActivityAlbumPreviewBinding;

public class AlbumPreviewActivity extends AppCompatActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ActivityAlbumPreviewBinding binding=ActivityAlbumPreviewBinding.inflate(getLayoutInflater());
		setContentView(binding.getRoot());
		String path=getIntent().getStringExtra("path");
		// fitCenter scales the image to fit inside the view without cropping, and if the load
		// fails the ic_failed drawable is shown instead.
		Glide.with(this).load(path)
				.apply(new RequestOptions().priority(Priority.HIGH).error(R.drawable.ic_failed).fitCenter())
				.into(binding.ivImage);

		binding.ibBack.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// finish ends only this activity, so control returns to whatever started it.
				finish();
			}
		});
	}
}
