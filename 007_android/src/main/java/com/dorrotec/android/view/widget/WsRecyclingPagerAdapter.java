package com.dorrotec.android.view.widget;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.dorrotec.android.impl.ActivityAtualHolder;
import com.dorrotec.android.view.util.AndroidExceptionHandler;

/**
 * PagerAdapter that reuses destroyed page views through WsRecycleBin, keyed by view type, like a
 * list adapter's convertView.
 */
public abstract class WsRecyclingPagerAdapter extends PagerAdapter {

	/**
	 * View type whose views are not recycled.
	 */
	static final int IGNORE_ITEM_VIEW_TYPE = -1;

	public final WsRecycleBin wsRecycleBin;

	public WsRecyclingPagerAdapter() {
		this(new WsRecycleBin());
	}

	WsRecyclingPagerAdapter(WsRecycleBin recycleBin) {
		this.wsRecycleBin = recycleBin;
		// This calls the overridable getViewTypeCount from the constructor. Subclass overrides
		// therefore run before the subclass's own fields are initialised.
		recycleBin.setViewTypeCount(getViewTypeCount());
	}

	@Override
	public void notifyDataSetChanged() {
		try {
			wsRecycleBin.scrapActiveViews();
			super.notifyDataSetChanged();
		} catch (Throwable e) {
			AndroidExceptionHandler.handle(e);
		}
	}

	@Override
	public final Object instantiateItem(ViewGroup container, int position) {
		View view;
		try {
			int viewType = getItemViewType(position);
			View scrap = null;

			if (viewType != IGNORE_ITEM_VIEW_TYPE) {
				scrap = wsRecycleBin.getScrapView(position, viewType);
			}

			view = getView(position, scrap, container);
			// The page view itself is the key object, which isViewFromObject matches by identity.
			container.addView(view);
		} catch (Throwable e) {
			AndroidExceptionHandler.handle(e);
			// On failure an empty layout is returned and not added to the container, so the pager
			// keeps running.
			view = new LinearLayout(ActivityAtualHolder.getActivityAtual());
		}
		return view;
	}

	@Override
	public final void destroyItem(ViewGroup container, int position, Object object) {
		try {
			View view = (View) object;
			container.removeView(view);

			// The view type is taken from the position at destroy time, not at creation.
			int viewType = getItemViewType(position);

			if (viewType != IGNORE_ITEM_VIEW_TYPE) {
				// Views of IGNORE_ITEM_VIEW_TYPE are dropped instead of scrapped.
				wsRecycleBin.addScrapView(view, position, viewType);
			}
		} catch (Throwable e) {
			AndroidExceptionHandler.handle(e);
		}
	}

	@Override
	public final boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	/**
	 * Get a view and have it show the data associated with the specified
	 * position.
	 * 
	 * @param convertView
	 *            a recycled view to reuse, or null.
	 * @return A view showing the data.
	 */
	public abstract View getView(int position, View convertView, ViewGroup container);

	/**
	 * Return the number of view types required for the views returned by this
	 * pager adapter.
	 */
	public int getViewTypeCount() {
		return 1;
	}

	/**
	 * Return a view type for the view holding the data associated with the
	 * specified position. Recycled views will be matched with similarly
	 * returned integers.
	 */
	public int getItemViewType(int position) {
		return 0;
	}
}
