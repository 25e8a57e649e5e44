/*
 * Shared supertype so a single adapter can create and hold both folder and report row holders.
 */
package com.dorrotec.sim3g.modulo.relatorio.android.api.relatorio.treerecycler.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public class BaseViewHolder extends RecyclerView.ViewHolder {
    public BaseViewHolder(View itemView) {
        super(itemView);
    }

}
