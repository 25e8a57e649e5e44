/*
 * Filters the adapter's full item list through pluggable IFiltroLogic and writes the result back
 * into the adapter's shown list. performFiltering, which Filter runs on a worker thread, trims the
 * constraint and passes the logic a fresh empty list and the full list. publishResults, on the UI
 * thread, then clears mItens, adds the result, re-sorts and notifies the adapter.
 */
package com.dorrotec.android.view.adapter;

import android.widget.Filter;

import java.util.ArrayList;
import java.util.List;

public class WsRecyclerFilter<TO> extends Filter {

	private final IFiltroLogic<TO> logic;
	private final WsRecyclerAdapter<?, ?, TO> wsRecyclerAdapter;
	private final List<TO> mAllItens;

	public WsRecyclerFilter(WsRecyclerAdapter<?, ?, TO> wsRecyclerAdapter, List<TO> mAllItens, IFiltroLogic<TO> logic) {
		this.wsRecyclerAdapter = wsRecyclerAdapter;
		this.mAllItens = mAllItens;
		// Without logic, the fallback returns the full list unchanged, so every constraint shows
		// all items.
		if (logic != null) {
			this.logic = logic;
		} else {
			this.logic = new IFiltroLogic<TO>() {
				@Override
				public List<TO> filtrar(String strConstraint, List<TO> mFilteredItens, List<TO> mAllItens) {
					return mAllItens;
				}
			};
		}
	}

	@Override
	protected FilterResults performFiltering(CharSequence constraint) {
		FilterResults results = new FilterResults();
		List<TO> mFilteredItens = new ArrayList<TO>();
		String strConstraint = constraint.toString().trim();
		mFilteredItens = logic.filtrar(strConstraint, mFilteredItens, mAllItens);
		results.values = mFilteredItens;
		// The count comes from whichever list the logic returned, not from the one passed in.
		results.count = mFilteredItens.size();
		return results;
	}

	@Override
	protected void publishResults(CharSequence constraint, FilterResults results) {
		try {
			this.wsRecyclerAdapter.mItens.clear();
			if (results.values != null) {
				// The result may be any List; a failure while adding
				// goes to the catch with mItens left empty.
				this.wsRecyclerAdapter.mItens.addAll((List<TO>) results.values);
				this.wsRecyclerAdapter.ordenarItens();
			}
			this.wsRecyclerAdapter.notifyDataSetChanged();
		} catch (Exception e) {
			System.out.println("Não foi possivel filtrar os itens do adapter, verifique se foi implementado o método em WsRecyclerAdapter.setFilterLogic");
			e.printStackTrace();
		}
	}

	/**
	 * strConstraint arrives trimmed, and mFilteredItens is a new empty list that the logic may
	 * fill and return, or it may return another list instead.
	 */
	public interface IFiltroLogic<TO> {
		List<TO> filtrar(String strConstraint, List<TO> mFilteredItens, List<TO> mAllItens);
	}
}
