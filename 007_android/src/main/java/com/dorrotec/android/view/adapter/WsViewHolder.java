/*
 * Base holder for WsRecyclerAdapter rows; after each bind the adapter calls configureActions with
 * that row's position and item.
 */
package com.dorrotec.android.view.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public abstract class WsViewHolder<TO> extends RecyclerView.ViewHolder {

	public WsViewHolder(View itemView) {
		super(itemView);
	}

	public abstract void configureActions(int position, TO to);
}
