/*
 * Plain RecyclerView holder that only keeps the item view it is given.
 */
package com.dorrotec.android.view.adapter.expandable.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public class ChildViewHolder extends RecyclerView.ViewHolder {

	public ChildViewHolder(View itemView) {
		super(itemView);
	}
}
