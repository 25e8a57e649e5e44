/*
 * Base RecyclerView holder whose subclasses bind an item of type K through setItem;
 * setExpandOnClickListener puts a click listener on the whole row view.
 */
package com.dorrotec.android.view.widget.expandablerecyclerview;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public abstract class ViewHolderWithSetter<K> extends RecyclerView.ViewHolder {
    public ViewHolderWithSetter(View itemView) {
        super(itemView);
    }

    abstract public void setItem(K item);

    public void setExpandOnClickListener(View.OnClickListener onClickListener) {
        itemView.setOnClickListener(onClickListener);
    }
}
