/*
 * Connects save and delete results to a SlickGridComponent whose TO values carry their own id. A
 * success clears that item's pending state in the component. Every failure is recorded as a
 * SlickGridItemError under the item id, in the component's error map that the save result later
 * reads.
 */
package com.dorrotec.sim3g.modulo.logic.slickgrid.command;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.sim3g.modulo.logic.slickgrid.componente.SlickGridComponent;
import com.dorrotec.util.api.slickgrid.component.ASlickGridKey;
import com.dorrotec.util.api.slickgrid.component.SlickGridItemError;
import com.dorrotec.validation.api.exception.ValidationException;

public class SlickGridCommand<T extends ASlickGridKey>  implements ISlickGridCommand<T>{
	
	SlickGridComponent slickGrid;
	
	public SlickGridCommand(SlickGridComponent slickGrid) {
		this.slickGrid = slickGrid;
	}

	@Override
	public void onPersist(T to) {
		// The flag is set before postPersist, which caches this same object as the new original,
		// so later reads of the original see it as persisted.
		to.setIdnPersistido(true);
		slickGrid.postPersist(to);
		
	}
	
	@Override
	public void onDAOException(T to, DAOException e) {
		slickGrid.addItemErro(to.getId(),new SlickGridItemError(e.getMessage()));
	}
	
	@Override
	public void onValidationException(T to, ValidationException e) {
		// Validation errors also carry the per-field error list, unlike the other error hooks,
		// which keep only the message.
		slickGrid.addItemErro(to.getId(), new SlickGridItemError(e.getMessage(), e.getErrors()));
	}

	@Override
	public void onException(T to, Exception e) {
		slickGrid.addItemErro(to.getId(), new SlickGridItemError(e.getMessage()));
	}

	@Override
	public void onDeleteError(Long id, String message) {
		slickGrid.addItemErro(id, new SlickGridItemError(message));
	}

	@Override
	public void onDelete(Long id) {
		slickGrid.postRemove(id);
	}

}
