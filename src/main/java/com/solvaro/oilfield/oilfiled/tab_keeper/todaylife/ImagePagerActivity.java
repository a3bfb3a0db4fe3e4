/*
 * Shows a swipeable, zoomable gallery of image URLs passed in the launching Intent and lets the
 * user save an image to the device. onCreate reads the URL list, start position and title, then
 * hands the URLs to ImageAdapter, which loads each page into a PhotoView with Picasso. A long
 * press asks for confirmation, and downloadImg then runs saveFileRunnable on a new thread. That
 * runnable downloads and decodes the bitmap, saveFile writes it as a JPEG and requests a media
 * scan, and the static handler shows the result as a Toast. The save path, bitmap, message and
 * context are static fields shared by these steps.
 */
package com.solvaro.oilfield.oilfiled.tab_keeper.todaylife;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.squareup.picasso.Picasso;
import com.solvaro.oilfield.oilfiled.R;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.UUID;

import uk.co.senab.photoview.PhotoView;

public class ImagePagerActivity extends Activity {

	/**
	 * Set in onCreate and used by saveFile and the Toast handler, so a save depends on onCreate
	 * having run.
	 */
	static Context context;
	Intent intent;
	public int INDEX = 0;
	LinearLayout back_jt;
	TextView tv_common_title;

	private ArrayList<String> list_url = new ArrayList<String>();

	private static String mSaveMessage;

	private static String filePath;

	/**
	 * Holds the last decoded image between saves and is not cleared after writing.
	 */
	private static Bitmap mBitmap;
	
    /**
     * Ignores the Message contents and shows whatever mSaveMessage holds when it runs.
     */
    private static Handler messageHandler = new Handler() {
		
		@Override
		public void handleMessage(Message msg) {
			Toast.makeText(context, mSaveMessage, Toast.LENGTH_SHORT).show();
		}
	
    };
    
    Runnable saveFileRunnable = new Runnable() {		
		@Override
		public void run() {
			try {
				// With an empty path nothing is downloaded and the previously decoded mBitmap is
				// saved. If there is none, or decodeStream returned null, saveFile throws and the
				// generic catch reports failure.
				if(!TextUtils.isEmpty(filePath)){	
					InputStream inputStream = new URL(filePath).openStream();
					mBitmap = BitmapFactory.decodeStream(inputStream);
					inputStream.close();
				}
				saveFile(mBitmap);
				mSaveMessage = "图片保存成功！";
			} catch (IOException e) {
				mSaveMessage = "图片保存失败！";
				e.printStackTrace();
			}catch (Exception e) {
				mSaveMessage = "图片保存失败！";
				e.printStackTrace();
			}
			// The Toast goes through the handler instead of being shown here because this code
			// runs on the background thread from downloadImg.
			messageHandler.sendMessage(messageHandler.obtainMessage());
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fr_image_pager);
		context = this;
		back_jt = (LinearLayout) findViewById(R.id.back_jt);
		back_jt.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});

		tv_common_title = (TextView) findViewById(R.id.tv_common_title);
		intent = getIntent();
		// getExtras must be non-null and contain list_url, or these lines throw. The position
		// extra picks the first page shown.
		INDEX = intent.getExtras().getInt("position");
		list_url = intent.getExtras().getStringArrayList("list_url");
		tv_common_title.setText(intent.getExtras().getString("title_tv"));
		int size = list_url.size();
		String[] urls = (String[]) list_url.toArray(new String[size]);

		ViewPager pager = (ViewPager) findViewById(R.id.pager);
		pager.setAdapter(new ImageAdapter(this, urls));
		// Called after setAdapter, so the pager has pages to select from.
		pager.setCurrentItem(INDEX);

	}
	
	public void downloadImg(final String filePath) {
		// Stored statically. Each save thread stores its own URL again under a lock, so saves run
		// one at a time.
		ImagePagerActivity.filePath = filePath;
		new Thread(new Runnable() {
			@Override
			public void run() {
				synchronized (ImagePagerActivity.class) {
					ImagePagerActivity.filePath = filePath;
					saveFileRunnable.run();
				}
			}
		}).start();	
	}
	
	/**
	 * Writes bm as an 80-quality JPEG, then broadcasts a media scan so gallery apps list the new
	 * file.
	 */
	public static void saveFile(Bitmap bm) throws IOException {
		File dirs = new File(Environment.getExternalStorageDirectory().getPath() + "/DCIM/Camera");
		if (!dirs.exists()) {
			dirs.mkdirs();
		}

		// 获取文件名
		String imgName = UUID.randomUUID().toString() + ".jpg";
		// The UUID name keeps each save from overwriting an earlier one. DCIM/Camera is created
		// above if it is absent.
		File myCaptureFile = new File(Environment.getExternalStorageDirectory()
				.getPath() + "/DCIM/Camera/" + imgName);
		BufferedOutputStream bos = new BufferedOutputStream(
				new FileOutputStream(myCaptureFile));
		// saved stays false if compress or flush throws, so the finally block deletes the
		// incomplete file before the exception propagates.
		boolean saved = false;
		try {
			bm.compress(Bitmap.CompressFormat.JPEG, 80, bos);
			bos.flush();
			saved = true;
		} finally {
			bos.close();
			if (!saved) {
				myCaptureFile.delete();
			}
		}

		Intent mediaScanIntent = new Intent(
				"android.intent.action.MEDIA_SCANNER_SCAN_FILE");
		Uri contentUri = Uri.fromFile(myCaptureFile);
		mediaScanIntent.setData(contentUri);
		context.sendBroadcast(mediaScanIntent);
	}

	/**
	 * Pages over the URL array, and each page's inflated layout also serves as the key object
	 * returned to ViewPager.
	 */
	private class ImageAdapter extends PagerAdapter {

		public String[] IMAGE_URLS = {
				"https://lh6.googleusercontent.com/-55osAWw3x0Q/URquUtcFr5I/AAAAAAAAAbs/rWlj1RUKrYI/s1024/A%252520Photographer.jpg" };

		private LayoutInflater inflater;
		private DisplayImageOptions options;

		ImageAdapter(Context context, String[] urls) {
			inflater = LayoutInflater.from(context);
			// Replaces the initial array, so getCount reports the number of URLs passed in.
			IMAGE_URLS = urls;

			options = new DisplayImageOptions.Builder()
					.showImageForEmptyUri(R.drawable.ic_empty)
					.showImageOnFail(R.drawable.ic_error)
					.resetViewBeforeLoading(true).cacheOnDisk(true)
					.imageScaleType(ImageScaleType.NONE)
					.bitmapConfig(Bitmap.Config.ARGB_8888).considerExifParams(true)
					.displayer(new FadeInBitmapDisplayer(300)).build();
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			container.removeView((View) object);
		}

		@Override
		public int getCount() {
			return IMAGE_URLS.length;
		}

		@Override
		public Object instantiateItem(ViewGroup view, final int position) {
			// Inflated without attaching so it can be added at index 0 below, then returned as the
			// page key that isViewFromObject compares.
			View imageLayout = inflater.inflate(R.layout.item_pager_image, view, false);
			PhotoView imageView = (PhotoView) imageLayout.findViewById(R.id.image);
			final ProgressBar spinner = (ProgressBar) imageLayout.findViewById(R.id.loading);
  
			  Log.e("url", (String) IMAGE_URLS[position]);
			Picasso.with(context).load(IMAGE_URLS[position])
					.into(imageView);

			view.addView(imageLayout, 0);
			
			imageView.setOnLongClickListener(new View.OnLongClickListener() {
				@Override
				public boolean onLongClick(View v) {
					new AlertDialog.Builder(ImagePagerActivity.this)
							.setTitle("保存图片")
							.setMessage("您确定要保存图片到本地吗")
							.setPositiveButton("确定", new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog, int which) {
									// position is captured when the page is created, so the dialog
									// saves the image of the page that was long-pressed.
									downloadImg(IMAGE_URLS[position]);
								}
							})
							.setNegativeButton("取消", new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog, int which) {
									dialog.dismiss();
								}
							}).show();
					// Returning false leaves the long press unconsumed, so other handlers on the
					// view can still receive it.
					return false;
				}
			});
			return imageLayout;
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			return view.equals(object);
		}

		@Override
		public void restoreState(Parcelable state, ClassLoader loader) {
		}

		@Override
		public Parcelable saveState() {
			// No pager state is kept, so restoreState has nothing to read.
			return null;
		}

	}
 
}
