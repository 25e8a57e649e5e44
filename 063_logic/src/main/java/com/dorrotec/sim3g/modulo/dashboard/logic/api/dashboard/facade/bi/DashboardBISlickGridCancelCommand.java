/*
 * Cancel step for the dashboard grid. It forwards the cancelled rows and the rows to remove to the
 * listener, and it forgets the remembered default dashboard when that row is among the removed
 * ones. The facade then reads the updated value back through getItemPadrao.
 */
package com.dorrotec.sim3g.modulo.dashboard.logic.api.dashboard.facade.bi;

import com.dorrotec.sim3g.modulo.dashboard.api.dashboard.to.DashboardTO;
import com.dorrotec.sim3g.modulo.logic.slickgrid.command.SlickGridCancelCommand;
import com.dorrotec.util.api.slickgrid.listener.ISlickGridListener;

import java.util.List;

public class DashboardBISlickGridCancelCommand extends SlickGridCancelCommand{

	ISlickGridListener listener;
	
	DashboardTO itemPadrao;

	public DashboardBISlickGridCancelCommand( ISlickGridListener listener) {
		super(listener);
		this.listener = listener;
	}
	
	public DashboardBISlickGridCancelCommand( ISlickGridListener listener, DashboardTO itemPadrao) {
		this(listener);
		this.itemPadrao = itemPadrao;
	}

	public void execute(List canceled, List toRemove){
		listener.atualizaItems(canceled);
		listener.atualizaItemsToRemove(toRemove);
		
		// o item padrão removido deixa de ser o padrão
		for (Object object : toRemove) {
			DashboardTO to = (DashboardTO) object;
			// A null default skips the check; rows are matched to the default by id, and the loop
			// ends at the first match.
			if(itemPadrao != null && to.getId() == itemPadrao.getId()){
				itemPadrao = null;
				break;
			}
		}
	}

	public DashboardTO getItemPadrao() {
		return itemPadrao;
	}
}
