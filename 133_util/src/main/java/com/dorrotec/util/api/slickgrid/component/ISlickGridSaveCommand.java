/*
 * Save callback receiving a map of errors keyed by Long id, plus raw item and removed lists; it
 * may throw WSException.
 */
package com.dorrotec.util.api.slickgrid.component;

import com.dorrotec.util.api.exception.WSException;

import java.util.List;
import java.util.Map;

public interface ISlickGridSaveCommand {
	public void execute(Map<Long, SlickGridItemError> erros, List items, List removidos) throws WSException;
}
