/*
 * Callback pair for folder taps; ParentViewHolder calls one of them, chosen by the item's current
 * expand state.
 */
package com.dorrotec.sim3g.modulo.relatorio.android.api.relatorio.treerecycler.interfaces;

import com.dorrotec.sim3g.modulo.relatorio.android.api.relatorio.treerecycler.model.ItemData;

public abstract class ItemDataClickListener {

    public abstract void onExpandChildren(ItemData itemData);

    public abstract void onHideChildren(ItemData itemData);

}
