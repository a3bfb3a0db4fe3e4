/*
 * Binds MovieList beans to list_item_movie rows, with a poster loaded by Universal Image Loader
 * plus name, type, count and summary text. Rows are reused through a ViewHolder in the view tag,
 * and setData swaps the list and calls notifyDataSetChanged so the list view binds its rows again.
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
import com.solvaro.oilfield.oilfiled.Constants;
import com.solvaro.oilfield.oilfiled.R;
import com.solvaro.oilfield.oilfiled.beans.MovieList;
import com.solvaro.oilfield.oilfiled.utils.Tools;

import java.util.List;

	public class MovieListAdapter extends BaseAdapter {
	private LayoutInflater mInflater;
	private List<MovieList> movieLists;

	public MovieListAdapter(Context context, List<MovieList> movieLists) {
		this.mInflater = LayoutInflater.from(context);
		this.movieLists = movieLists;
	}

	@Override
	public int getCount() {
		return movieLists.size();
	}

	/**
	 * Replaces the list by reference, and a null list makes the next getCount throw
	 * NullPointerException.
	 */
	public void setData(List<MovieList> movieLists) {
		this.movieLists = movieLists;
		notifyDataSetChanged();
	}


	@Override
	public Object getItem(int i) {
		// Returns null for every row and getItemId returns 0, so callers index movieLists
		// themselves.
		return null;
	}

	@Override
	public long getItemId(int i) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup viewGroup) {
		ViewHolder holder;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = mInflater.inflate(R.layout.list_item_movie,
					null);
			// The tag holds the same holder filled below, so tagging first is fine.
			convertView.setTag(holder);
			holder.img_list_item_movie = (ImageView) convertView
					.findViewById(R.id.img_list_item_movie);
			holder.tv_movie_name = (TextView) convertView
					.findViewById(R.id.tv_movie_name);
			holder.move_tepy = (TextView) convertView
					.findViewById(R.id.move_tepy);
			holder.tv_movie_imax = (TextView) convertView
					.findViewById(R.id.tv_movie_imax);
			holder.tv_movie_collectAndScore = (TextView) convertView
					.findViewById(R.id.tv_movie_collectAndScore);
			holder.tv_movie_summary = (TextView) convertView
					.findViewById(R.id.tv_movie_summary);
			holder.tv_movie_typeAndDate = (TextView) convertView
					.findViewById(R.id.tv_movie_typeAndDate);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		MovieList movieList = movieLists.get(position);
                // The poster is requested again on every bind so a reused row loads its current
                // movie's image.
                ImageLoader.getInstance().displayImage(movieList.getImg(), holder.img_list_item_movie, Constants.IM_IMAGE_OPTIONS);
		holder.tv_movie_name.setText(movieList.getMovie_name());
		// Views get bean fields by this mapping: tv_movie_typeAndDate shows
		// getMovie_collectAndScore, tv_movie_collectAndScore shows getNum, and move_tepy shows
		// getMovie_typeAndDate.
		holder.tv_movie_typeAndDate.setText(movieList.getMovie_collectAndScore());
		// The summary passes through Tools.getHtmlText before display.
		holder.tv_movie_summary.setText(Tools.getHtmlText(movieList.getMovie_summary()));
		holder.tv_movie_collectAndScore.setText(movieList.getNum());
		holder.move_tepy.setText(movieList.getMovie_typeAndDate());
		return convertView;
	}

	/**
	 * tv_movie_imax is looked up but receives no text during binding.
	 */
	public final class ViewHolder {
		public ImageView img_list_item_movie;
		public TextView tv_movie_name;
		public TextView move_tepy;
		public TextView tv_movie_imax;
		public TextView tv_movie_collectAndScore;
		public TextView tv_movie_summary;
		public TextView tv_movie_typeAndDate;
	}
}
