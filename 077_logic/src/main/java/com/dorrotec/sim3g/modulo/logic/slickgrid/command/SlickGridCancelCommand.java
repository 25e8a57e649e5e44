/*
 * Passes the outcome of a grid cancel to a listener, so restored rows are refreshed and rows that
 * had no stored original are removed.
 */
package com.dorrotec.sim3g.modulo.logic.slickgrid.command;

import com.dorrotec.util.api.slickgrid.component.ISlickGridCancelReturns;
import com.dorrotec.util.api.slickgrid.listener.ISlickGridListener;

import java.util.List;

public class SlickGridCancelCommand<T>  implements ISlickGridCancelReturns{

	ISlickGridListener<T> listener;

	public SlickGridCancelCommand(ISlickGridListener<T> listener) {
		this.listener = listener;
	}

	@Override
	public void execute(List cancelados, List removidos) {
		// Refreshes the rows first, then hands over the rows to drop.
		listener.atualizaItems(cancelados);
		listener.atualizaItemsToRemove(removidos);
	}

}
