/*
 * Vertical list that swaps between itself and an empty view as its adapter's contents change.
 * setAdapter moves one shared observer from the old adapter to the new one, and each change notice
 * calls checkIfEmpty. checkIfEmpty posts to the current activity's UI thread, showing the list
 * when it has items and the empty view when it has none.
 */
package com.dorrotec.android.view.widget;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;

import com.dorrotec.android.impl.ActivityAtualHolder;

public class WsRecyclerView extends RecyclerView {

	private View mEmptyView;
	private Context mContext;

	final AdapterDataObserver observer = new AdapterDataObserver() {

		public void onChanged() {
			super.onChanged();
			checkIfEmpty();
		}

		public void onItemRangeChanged(int positionStart, int itemCount) {
			super.onItemRangeChanged(positionStart, itemCount);
			checkIfEmpty();
		}

		@Override
		public void onItemRangeRemoved(int positionStart, int itemCount) {
			super.onItemRangeRemoved(positionStart, itemCount);
			checkIfEmpty();
		}

		@Override
		public void onItemRangeInserted(int positionStart, int itemCount) {
			super.onItemRangeInserted(positionStart, itemCount);
			checkIfEmpty();
		}

	};

	public WsRecyclerView(Context context) {
		// The passed context is not used. The current activity supplies the view and its
		// resources.
		super(ActivityAtualHolder.getActivityAtual());
		this.mContext = ActivityAtualHolder.getActivityAtual();
		init();
	}

	private void init() {

		Resources resources = mContext.getResources();
		DisplayMetrics dm = resources.getDisplayMetrics();
		// 5dp in pixels: at density 2.0 this is 10, because the cast truncates the float. The
		// bottom padding below converts 150dp the same way, giving 300 at that density.
		int dpi_5 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, dm);

		LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
		layoutManager.setOrientation(LinearLayoutManager.VERTICAL);

		setLayoutManager(layoutManager);
		// Items scroll through the padding instead of being clipped at it, so the 150dp bottom
		// adds scroll room after the last item.
		setClipToPadding(false);
		setItemAnimator(new DefaultItemAnimator());
		setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);

		// Padding de 5dip e 150dip no final
		setPadding(dpi_5, dpi_5, dpi_5, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 150, resources.getDisplayMetrics()));
	}

	public void setAdapter(Adapter adapter) {
		final Adapter oldAdapter = getAdapter();
		if (oldAdapter != null) {
			// Without this, changes in a replaced adapter would still toggle this list's
			// visibility.
			oldAdapter.unregisterAdapterDataObserver(observer);
		}
		super.setAdapter(adapter);
		if (adapter != null) {
			adapter.registerAdapterDataObserver(observer);
		}
	}

	public void setEmptyView(View emptyView) {
		mEmptyView = emptyView;
		checkIfEmpty();
	}

	public View getEmptyView() {
		return mEmptyView;
	}

	void checkIfEmpty() {
		// Nothing changes when there is no current activity, no empty view or no adapter.
		final Activity activityAtual = ActivityAtualHolder.getActivityAtual();
		if (activityAtual != null) {
			activityAtual.runOnUiThread(new Runnable() {

				@Override
				public void run() {
					if (mEmptyView != null && getAdapter() != null) {
						final boolean temItems = getAdapter().getItemCount() > 0;
						setVisibility(temItems ? View.VISIBLE : View.GONE);
						mEmptyView.setVisibility(temItems ? View.GONE : View.VISIBLE);
					}
				}
			});
		}
	}

}
