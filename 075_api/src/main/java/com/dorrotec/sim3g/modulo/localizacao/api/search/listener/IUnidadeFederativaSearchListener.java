/*
 * Callback contract that receives federative-unit search results and serializes them in one of
 * three shapes: a shortcut list, a paged grid with its columns and total record count, or combo
 * entries.
 */
package com.dorrotec.sim3g.modulo.localizacao.api.search.listener;

import com.dorrotec.util.api.to.ComboTO;
import com.dorrotec.util.api.to.TableTO;

import java.util.List;

public interface IUnidadeFederativaSearchListener {
	public void serializeSearchShortcut(List<TableTO> entityList) throws Exception;
	
	public void serializeSearchGrid(
		List<TableTO> entityList, List columns, int totalRecordCount) throws Exception;
	
	public void serializeUnidadeFederativa(List<ComboTO> entityList) throws Exception;
}
