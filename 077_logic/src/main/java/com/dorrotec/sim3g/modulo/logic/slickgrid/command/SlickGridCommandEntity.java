/*
 * Same callback wiring as the TO-based command, but for entity components. Success moves the
 * entity into the component's originals and drops its pending edit. Failures are keyed by the
 * entity's getPK() value.
 */
package com.dorrotec.sim3g.modulo.logic.slickgrid.command;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.model.api.AEntity;
import com.dorrotec.sim3g.modulo.logic.slickgrid.componente.SlickGridComponentEntity;
import com.dorrotec.util.api.slickgrid.component.SlickGridItemError;
import com.dorrotec.validation.api.exception.ValidationException;

/**
 * @param <T> entity
 */
public class SlickGridCommandEntity<T extends AEntity> implements ISlickGridCommand<T> {
	
	private SlickGridComponentEntity slickGrid;
	
	public SlickGridCommandEntity(SlickGridComponentEntity slickGrid){
		this.slickGrid = slickGrid;
	}

	@Override
	public void onPersist(T obj) {
		// No persisted flag is set here; postPersist alone replaces the cached original and clears
		// modified, removed and error entries for that key.
		slickGrid.postPersist(obj);
	}

	@Override
	public void onDAOException(T obj, DAOException e) {
		slickGrid.addItemErro(obj.getPK(),new SlickGridItemError(e.getMessage()));
	}

	@Override
	public void onValidationException(T obj, ValidationException e) {
		slickGrid.addItemErro(obj.getPK(), new SlickGridItemError(e.getMessage(), e.getErrors()));
	}

	@Override
	public void onException(T obj, Exception e) {
		slickGrid.addItemErro(obj.getPK(),new SlickGridItemError(e.getMessage()));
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
