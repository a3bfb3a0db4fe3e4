/*
 * Feeds a list view with one row per MovieList entry, showing its image, name, number text,
 * summary and type/date text. getView either inflates a new row and caches its child views in a
 * ViewHolder stored as the row's tag, or gets those views back from a recycled row's tag. It then
 * binds the entry at that position. setData swaps in a new list and asks the view to redraw, so
 * getCount and getView always read the list that was set last.
 */
package com.solvaro.oilfield.oilfiled.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageSize;
import com.solvaro.oilfield.oilfiled.Constants;
import com.solvaro.oilfield.oilfiled.R;
import com.solvaro.oilfield.oilfiled.beans.MovieList;
import com.solvaro.oilfield.oilfiled.utils.Tools;

import java.util.List;

public class MovieListAdapterAbout extends BaseAdapter {
	private LayoutInflater mInflater;
	private List<MovieList> movieLists;
	Context context;
	public final class ViewHolder {
		public ImageView img_list_item_movie;
		public TextView tv_movie_name;
		public TextView tv_movie_imax;
		public TextView tv_movie_collectAndScore;
		public TextView tv_movie_summary;
		public TextView tv_movie_typeAndDate;
	}

	/**
	 * The inflater is taken from the context once. The context itself is kept because getView uses
	 * it to build an image loader configuration.
	 */
	public MovieListAdapterAbout(Context context, List<MovieList> movieLists) {
		this.context = context;
		this.mInflater = LayoutInflater.from(context);
		this.movieLists = movieLists;
	}

	@Override
	public int getCount() {
		return movieLists.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	/**
	 * Replaces the list reference instead of copying into it. notifyDataSetChanged makes the list
	 * view call getCount and getView again for the visible rows.
	 */
	public void setData(List<MovieList> movieLists){
		this.movieLists = movieLists;
		notifyDataSetChanged();  
	}
	
	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		if (convertView == null) {

			holder = new ViewHolder();
			convertView = mInflater.inflate(R.layout.list_item_movie_about, null);
			
			// The tag holds the holder, so a recycled row can return its child views without
			// another findViewById lookup.
			convertView.setTag(holder);
			holder.img_list_item_movie = (ImageView) convertView.findViewById(R.id.img_list_item_movie);
			holder.tv_movie_name = (TextView) convertView.findViewById(R.id.tv_movie_name);
			holder.tv_movie_imax = (TextView) convertView.findViewById(R.id.tv_movie_imax);
			holder.tv_movie_collectAndScore = (TextView) convertView.findViewById(R.id.tv_movie_collectAndScore);
			holder.tv_movie_summary = (TextView) convertView.findViewById(R.id.tv_movie_summary);
			holder.tv_movie_typeAndDate = (TextView) convertView.findViewById(R.id.tv_movie_typeAndDate);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// The list view only passes positions below getCount, so this index is valid for whichever
		// list the constructor or setData set.
		MovieList movieList = movieLists.get(position);
		
			ImageSize imageSize = new ImageSize(100,100);
			ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(context)
					.memoryCacheExtraOptions(100, 100)
					.build();
			
			// Uses the shared ImageLoader singleton with the app-wide options from Constants. A
			// recycled row passes the same ImageView, so each bind asks the loader for this
			// entry's image.
			ImageLoader.getInstance().displayImage(movieList.getImg(), holder.img_list_item_movie, Constants.IM_IMAGE_OPTIONS);
		
		holder.tv_movie_name.setText(movieList.getMovie_name());
		holder.tv_movie_collectAndScore.setText(movieList.getNum());
		// The summary is the only field transformed before display; it passes through
		// Tools.getHtmlText.
		holder.tv_movie_summary.setText(Tools.getHtmlText(movieList.getMovie_summary()));
		holder.tv_movie_typeAndDate.setText(movieList.getMovie_typeAndDate());
		return convertView;

	}
}
