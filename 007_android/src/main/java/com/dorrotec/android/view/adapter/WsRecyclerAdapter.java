/*
 * Holds a keyed item list for a RecyclerView, where subclasses supply each item's ID through
 * getIdItem. It keeps two lists: mItens, the rows shown, and mAllItens, the full set that
 * WsRecyclerFilter filters from. Add, update and bulk-replace calls post their list changes to the
 * UI thread of the captured activity, then re-sort with the optional comparator and notify
 * RecyclerView. Lookups match rows by comparing IDs with compareTo, not by equals. Subclasses
 * supply the row layout, the holder and the binding, and binding then calls the holder's
 * configureActions.
 */
package com.dorrotec.android.view.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filterable;
import android.widget.LinearLayout;

import com.dorrotec.android.impl.ActivityAtualHolder;
import com.dorrotec.android.view.configuracao.WsAndroidViewConfiguration;
import com.dorrotec.android.view.util.WsParamsUtils;
import com.dorrotec.android.view.widget.WsLinearLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Set;

public abstract class WsRecyclerAdapter<ID extends Comparable<ID>, T extends WsViewHolder<TO>, TO>
		extends RecyclerView.Adapter<T> implements Filterable {

	private WsRecyclerFilter.IFiltroLogic<TO> filterLogic;
	/**
	 * Captured once, when the adapter is constructed; every runOnUiThread call below posts to this
	 * activity, not to whichever one is current later.
	 */
	public Activity ACTIVITY_ATUAL = ActivityAtualHolder.getActivityAtual();
	public List<TO> mItens = new ArrayList<TO>();
	private List<TO> mAllItens = new ArrayList<TO>();
	/**
	 * Sentinel returned by lookups when no row matches; removals and atualizar check for it before
	 * touching mItens.
	 */
	private final int POSITION_NONE = -1;
	private Comparator<? super TO> comparator;

	public WsRecyclerAdapter() {

	}

	public WsRecyclerAdapter(Comparator<? super TO> comparator) {
		this.comparator = comparator;
	}

	public WsRecyclerAdapter<ID, T, TO> setFilterLogic(WsRecyclerFilter.IFiltroLogic<TO> filterLogic) {
		this.filterLogic = filterLogic;
		return this;
	}

	/**
	 * Sorts mItens in place, and does nothing without a comparator or with fewer than two items,
	 * so adapters built with the no-argument constructor keep insertion order.
	 */
	public void ordenarItens() {
		if ((mItens != null) && (comparator != null) && (mItens.size() > 1)) {
			Collections.sort(mItens, comparator);
		}
	}

	public void atualizarItens(final List<TO> itens) {
		if (itens != null) {
			// Separate copies, so filtering can clear mItens without emptying mAllItens, and later
			// changes to the caller's list don't reach the adapter.
			// The copies are taken now; the fields are replaced, sorted and notified on the UI thread.
			final List<TO> novos = new ArrayList<TO>(itens);
			ACTIVITY_ATUAL.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					mItens = novos;
					mAllItens = new ArrayList<TO>(novos);
					ordenarItens();
					notifyDataSetChanged();
				}
			});
		}
	}

	public void adicionarItem(final TO to) {
		if (to != null) {
			ACTIVITY_ATUAL.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					// Replaces the item with the same ID in place, or appends it.
					atualizar(to);
					mAllItens.clear();
					mAllItens.addAll(mItens);
					ordenarItens();
					// sorting may move any row, so all are redrawn
					notifyDataSetChanged();
				}
			});
		}
	}

	public void atualizarItem(final TO to) {
		if (to != null) {
			ACTIVITY_ATUAL.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					int position = atualizar(to);
					mAllItens.clear();
					mAllItens.addAll(mItens);
					ordenarItens();
					// Without a comparator rows keep their places, so only the row returned by
					// atualizar is redrawn; for example, updating ID 8 in IDs [3,8] redraws row 1.
					if (comparator == null) {
						notifyItemChanged(position);
					} else {
						// sorting may move any row, so all are redrawn
						notifyDataSetChanged();
					}
				}
			});
		}
	}

	public void adicionarItens(final List<TO> itens) {
		if (itens != null) {
			ACTIVITY_ATUAL.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					// Each item is merged by ID as in adicionarItem, so IDs already present update
					// their rows and the rest are appended.
					for (TO to : itens) {
						atualizar(to);
					}
					mAllItens.clear();
					mAllItens.addAll(mItens);
					ordenarItens();
					notifyItemRangeChanged(0, getItemCount());
				}
			});
		}
	}

	/**
	 * Merges one item into mItens by ID and returns its index before any sorting. For example,
	 * with IDs [3,8], an item with ID 8 replaces row 1 and returns 1, and one with ID 4 is
	 * appended and returns 2. A null item returns POSITION_NONE.
	 */
	private int atualizar(TO to) {
		int i = POSITION_NONE;
		if (to != null) {
			int position = getPositionByItem(to);
			if ((position != POSITION_NONE) && (position < mItens.size())) {
				mItens.set(position, to);
			} else {
				mItens.add(to);
			}
			// Looked up again so an appended item reports its new index.
			i = getPositionByItem(to);
		}
		return i;
	}

	public void removerItem(final TO to) {
		if (to != null) {
			// The position is found on the calling thread, while the removal runs later on the UI
			// thread, which re-checks the bounds.
			int position = getPositionByItem(to);
			removerItemByPosition(position);
		}
	}

	public void removerItemByID(final ID idItem) {
		if (idItem != null) {
			int position = getPosition(idItem);
			removerItemByPosition(position);
		}
	}
	
	public void removerItensByID(final Set<ID> idItens) {
		if (idItens != null) {
			ACTIVITY_ATUAL.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					for (ID idItem : idItens) {
						// Looked up afresh after each removal, so indexes shifted by an earlier
						// removal are not reused.
						int position = getPosition(idItem);
						if ((position != POSITION_NONE) && (position <= mItens.size())) {
							mItens.remove(position);
						}
					}
					notifyDataSetChanged();
				}
			});
		}
	}

	public void removerItemByPosition(int position) {
		final int pos = position;
		ACTIVITY_ATUAL.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// A missing position (POSITION_NONE) or one past the current end is ignored and
				// nothing is notified.
				if ((pos != POSITION_NONE) && (pos < mItens.size())) {
					mItens.remove(pos);
					notifyItemRemoved(pos);
				}
			}
		});
	}

	/**
	 * Linear scan that returns the first row whose ID compares equal, skipping rows whose ID is
	 * null. For example, IDs [5,7,9] with id 7 give 1, and a null id or no match gives
	 * POSITION_NONE.
	 */
	public int getPosition(ID id) {
		int idx;
		if (id != null) {
			for (idx = 0; idx < mItens.size(); idx++) {
				ID idItem = getIdByPosition(idx);
				if ((idItem != null) && (idItem.compareTo(id) == 0)) {
					return idx;
				}
			}
			idx = POSITION_NONE;
		} else {
			idx = POSITION_NONE;
		}
		return idx;
	}

	/**
	 * Same scan as getPosition, keyed by the item's own ID, so a new object that carries an
	 * existing ID finds that row.
	 */
	public int getPositionByItem(TO to) {
		int idx;
		if (to != null) {
			for (idx = 0; idx < mItens.size(); idx++) {
				ID idItem = getIdByPosition(idx);
				ID id = getIdByItem(to);
				if ((idItem != null) && (idItem.compareTo(id) == 0)) {
					return idx;
				}
			}
			idx = POSITION_NONE;
		} else {
			idx = POSITION_NONE;
		}
		return idx;
	}

	@Override
	public int getItemCount() {
		return mItens == null ? 0 : mItens.size();
	}

	public ID getIdByPosition(int position) {
		TO to = getItemByPosition(position);
		ID id = getIdItem(to);
		return id;
	}

	public ID getIdByItem(TO to) {
		return to == null ? null : getIdItem(to);
	}

	public ID getIdFirstPosition() {
		int itemsCount = getItemCount();
		return itemsCount > 0 ? getIdByPosition(0) : null;
	}

	public ID getIdLastPosition() {
		int itemsCount = getItemCount();
		return itemsCount > 0 ? getIdByPosition(itemsCount - 1) : null;
	}

	/**
	 * No bounds check, so an out-of-range position throws from List.get; the first and last
	 * helpers check the count before calling it.
	 */
	public TO getItemByPosition(int position) {
		return mItens.get(position);
	}

	public TO getIdFirstItem() {
		int itemsCount = getItemCount();
		return itemsCount > 0 ? getItemByPosition(0) : null;
	}

	public TO getIdLastItem() {
		int itemsCount = getItemCount();
		return itemsCount > 0 ? getItemByPosition(itemsCount - 1) : null;
	}

	/**
	 * Key used by every lookup, merge and removal by ID.
	 */
	public abstract ID getIdItem(TO to);

	public abstract void onBind(T holder, int position, TO to);

	/**
	 * The subclass binding runs first, and then the holder wires its actions with the same
	 * position and item.
	 */
	@Override
	public void onBindViewHolder(final T holder, final int position) {
		TO to = getItemByPosition(position);
		onBind(holder, position, to);
		holder.configureActions(position, to);
	}

	@Override
	public T onCreateViewHolder(ViewGroup viewGroup, int position) {
		WsLinearLayout mRootView = new WsLinearLayout(ACTIVITY_ATUAL);
		mRootView.setOrientation(LinearLayout.VERTICAL);
		mRootView.setLayoutParams(WsParamsUtils.MATCH_WRAP);
		// Padding is given in pixels, not dp.
		mRootView.setPadding(10, 10, 10, 10);
		mRootView.setGravity(Gravity.CENTER_VERTICAL);

		// The subclass fills the root or returns another layout, and the returned layout passes
		// through addRippleEffect before reaching createViewHolder.
		WsLinearLayout itemView = getContentView(mRootView);

		return createViewHolder(WsAndroidViewConfiguration.addRippleEffect(itemView));
	}

	public abstract WsLinearLayout getContentView(WsLinearLayout mRootView);

	public abstract T createViewHolder(View itemView);

	/**
	 * Builds a new filter on each call, holding the mAllItens list current at that moment;
	 * atualizarItens replaces that list, so a filter kept from before filters stale items.
	 */
	@Override
	public WsRecyclerFilter<TO> getFilter() {
		WsRecyclerFilter<TO> filter = new WsRecyclerFilter<TO>(this, this.mAllItens, this.filterLogic);
		return filter;
	}

	/**
	 * Uses an empty constraint, and with no filter logic set this refills mItens with all of
	 * mAllItens.
	 */
	public void filtrar() {
		filtrar("");
	}

	/**
	 * Filter.filter runs performFiltering off the UI thread and then publishResults on it, so
	 * mItens changes some time after this returns.
	 */
	public void filtrar(CharSequence constraint) {
		WsRecyclerFilter<TO> filter = getFilter();
		filter.filter(constraint);
	}
}
