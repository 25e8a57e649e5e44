/*
 * Callback contract through which a grid pushes updated items, counts, removal lists, per-item
 * errors and combo options to a listener; several methods come in pairs where one also takes a
 * string id or field name.
 */
package com.dorrotec.util.api.slickgrid.listener;

import com.dorrotec.util.api.slickgrid.component.SlickGridItemError;
import com.dorrotec.util.api.to.ComboTO;

import java.util.List;
import java.util.Map;

public interface ISlickGridListener<T> {
	public void atualizaItems(List<T> items, String id);
	
	public void atualizaItems(List<T> items);
	
	public void atualizaItem(T item);
	
	public void atualizaCount(int count, String id);
	
	public void atualizaCount(int count);	
	
	public void atualizaItemsToRemove(List<T> removidos);
	
	public void atualizaItemsRemovidos(List<T> removidos);
	
	public void atualizaItemsError(Map<Long, SlickGridItemError> error);
	
	public void atualizaComboTO(List<ComboTO> combos,String fieldName);
	
	public void atualizaComboTO(List<ComboTO> combos);
}
