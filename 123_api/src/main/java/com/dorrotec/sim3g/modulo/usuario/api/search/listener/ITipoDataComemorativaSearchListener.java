/*
 * Declares how search output is handed on: grid rows with their columns and limit, shortcut rows,
 * and one tipo data comemorativa record.
 */
package com.dorrotec.sim3g.modulo.usuario.api.search.listener;

import com.dorrotec.sim3g.modulo.usuario.api.tipodatacomemorativa.to.TipoDataComemorativaTO;
import com.dorrotec.util.api.to.TableTO;

import java.util.List;

public interface ITipoDataComemorativaSearchListener {
	
	void serializeSearchGrid(List<TableTO> resultList, List collumns, int limit) throws Exception;

	void serializeSearchShortcut(List<TableTO> resultList) throws Exception;

	/**
	 * Unlike the grid and shortcut calls, this one takes a single TO rather than a list.
	 */
	void serializeTipoDataComomorativa(TipoDataComemorativaTO resultList) throws Exception;

}
