/*
 * Builds a ViewPager that can show a PagerTabStrip header and lets zoomable images, grids and
 * recycler lists keep horizontal drags they can still scroll. The nested Builder holds a default
 * for every constructor argument except the adapter, and build passes them all to the constructor,
 * which adds the optional header before setting the adapter.
 */
package com.dorrotec.android.view.widget;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.PagerTabStrip;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;

import com.dorrotec.R2;

public class WsViewPager extends ViewPager {

	public WsViewPager(Activity activity, PagerAdapter adapter, int limit, boolean mostrarCabecalho, int height,
			int width, int color, int headerPosition, int textColor) {

		super(activity);

		// Views without an id are skipped when Android saves instance state, so the pager gets the
		// fixed id 1 << 12 (4096).
		setId(1 << 12);
		// limit is the number of pages kept alive on each side of the current one; the Builder
		// default is 3.
		setOffscreenPageLimit(limit);

		if (mostrarCabecalho) {
			PagerTabStrip ptabstrip = new PagerTabStrip(activity);
			ptabstrip.setId(R2.id.menu_abas);
			// The strip is added as a child with ViewPager.LayoutParams, whose gravity places it
			// as a header, at the top by default, with the given height and width.
			ViewPager.LayoutParams layoutParamsForPager = new ViewPager.LayoutParams();

			layoutParamsForPager.height = height;
			layoutParamsForPager.width = width;
			layoutParamsForPager.gravity = headerPosition;
			ptabstrip.setTabIndicatorColor(color);
			ptabstrip.setTextColor(textColor);
			addView(ptabstrip, layoutParamsForPager);
		}

		setAdapter(adapter);
	}

	@SuppressLint("NewApi")
	@Override
	protected boolean canScroll(View view, boolean checkV, int dx, int x, int y) {
		// For these child types the pager asks the child itself whether it can scroll horizontally
		// by -dx; a true result makes ViewPager leave the drag to the child instead of turning the
		// page, e.g. a zoomed image panning sideways.
		if (view instanceof WsTouchImageView || view instanceof GridView || view instanceof RecyclerView) {

			// View.canScrollHorizontally is only available from API 14, so below it
			// WsTouchImageView uses its own check and the other types go through ViewCompat.
			if (Build.VERSION.SDK_INT < 14)
				return view instanceof WsTouchImageView ? ((WsTouchImageView) view).canScrollHorizontallyFroyo(-dx)
						: ViewCompat.canScrollHorizontally(view, -dx); // Workaround
																					// canScrollHorizontally
																					// pre
																					// API
																					// 14
			else
				return view.canScrollHorizontally(-dx);
		} else {
			// Other views keep ViewPager's default recursive check.
			return super.canScroll(view, checkV, dx, x, y);
		}
	}

	public static class Builder {

		private PagerAdapter adapter;
		private Activity activity;
		private boolean mostrarCabecalho = true;
		private int limit = 3;
		private int height = LayoutParams.WRAP_CONTENT;
		private int width = LayoutParams.MATCH_PARENT;
		private int color = Color.parseColor("#33B5E5");
		private int headerPosition = android.view.Gravity.TOP;
		private int textColor = Color.BLACK;

		public Builder(Activity activity) {
			this.activity = activity;
		}

		/**
		 * @default true
		 */
		public Builder mostrarCabecalho(boolean mostrarCabecalho) {
			this.mostrarCabecalho = mostrarCabecalho;
			return this;
		}

		public Builder adapter(PagerAdapter adapter) {
			this.adapter = adapter;
			return this;
		}

		/**
		 * @default 3
		 */
		public Builder limit(int limit) {
			this.limit = limit;
			return this;
		}

		/**
		 * @default LayoutParams.WRAP_CONTENT
		 */
		public Builder height(int height) {
			this.height = height;
			return this;
		}

		/**
		 * @default LayoutParams.MATCH_PARENT
		 */
		public Builder width(int width) {
			this.width = width;
			return this;
		}

		/**
		 * @default Color.parseColor("#33B5E5")
		 */
		public Builder color(int color) {
			this.color = color;
			return this;
		}

		/**
		 * @default android.view.Gravity.TOP
		 */
		public Builder headerPosition(int headerPosition) {
			this.headerPosition = headerPosition;
			return this;
		}

		public Builder textColor(int textColor) {
			this.textColor = textColor;
			return this;
		}

		/**
		 * Every field is passed as it stands, so when adapter was never called, setAdapter
		 * receives null.
		 */
		public WsViewPager build() {
			return new WsViewPager(activity, adapter, limit, mostrarCabecalho, height, width, color, headerPosition,
					textColor);
		}

	}
}
