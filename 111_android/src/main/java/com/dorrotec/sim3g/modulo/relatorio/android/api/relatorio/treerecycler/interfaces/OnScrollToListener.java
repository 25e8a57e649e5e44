/*
 * Receives the adapter position to scroll to after an expand or collapse.
 */
package com.dorrotec.sim3g.modulo.relatorio.android.api.relatorio.treerecycler.interfaces;

public abstract class OnScrollToListener {
    public abstract void scrollTo(int position);
}
