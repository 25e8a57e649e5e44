/*
 * Forwards a save result to a grid listener in three steps: per-item errors keyed by id, then
 * removed rows, then saved rows.
 */
package com.dorrotec.sim3g.modulo.logic.slickgrid.command;

import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.slickgrid.component.ISlickGridSaveCommand;
import com.dorrotec.util.api.slickgrid.component.SlickGridItemError;
import com.dorrotec.util.api.slickgrid.listener.ISlickGridListener;

import java.util.List;
import java.util.Map;

public class SlickGridSaveCommand<T>  implements ISlickGridSaveCommand{

	ISlickGridListener<T> listener;

	public SlickGridSaveCommand(ISlickGridListener<T> listener) {
		this.listener = listener;
	}

	@Override
	public void execute(Map<Long, SlickGridItemError> itensComErro, List itensRemovidos, List itensSalvos) throws WSException {
		listener.atualizaItemsError(itensComErro);
		listener.atualizaItemsRemovidos(itensRemovidos);
		listener.atualizaItems(itensSalvos);
	}

}
