/*
 * Callback contract that receives city search results and serializes them in one of three shapes:
 * shortcut list, paged grid, or combo entries.
 */
package com.dorrotec.sim3g.modulo.localizacao.api.search.listener;

import com.dorrotec.util.api.to.ComboTO;
import com.dorrotec.util.api.to.TableTO;

import java.util.List;

public interface ICidadeSearchListener {
	public void serializeSearchShortcut(List<TableTO> entityList) throws Exception;
	
	public void serializeSearchGrid(
		List<TableTO> entityList, List columns, int totalRecordCount) throws Exception;
	
	public void serializeCidade(List<ComboTO> cidadeList) throws Exception;
}
