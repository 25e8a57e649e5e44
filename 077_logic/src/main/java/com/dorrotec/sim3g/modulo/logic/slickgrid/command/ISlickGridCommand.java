/*
 * Callbacks that a grid save or delete routine invokes once per item: one success hook each for
 * persist and delete, plus error hooks split by exception type or by a plain message for failed
 * deletes.
 */
package com.dorrotec.sim3g.modulo.logic.slickgrid.command;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.validation.api.exception.ValidationException;

public interface ISlickGridCommand<T> {

	public void onPersist(T item);
		
	public void onDAOException(T obj,DAOException e);
	
	public void onValidationException(T obj,ValidationException e);
	
	public void onException(T obj,Exception e);

	public void onDeleteError(Long id, String message);

	public void onDelete(Long id);
	
	
}
