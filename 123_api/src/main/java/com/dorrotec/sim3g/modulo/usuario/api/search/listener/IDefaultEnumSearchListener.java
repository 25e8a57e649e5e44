package com.dorrotec.sim3g.modulo.usuario.api.search.listener;

import com.dorrotec.util.api.to.ComboTO;
import com.dorrotec.util.api.to.TableTO;

import java.util.List;

/**
 * Same grid and shortcut callbacks as the other listeners; serializeDefault also receives a name
 * string along with the combo entries.
 */
public interface IDefaultEnumSearchListener {

	/**
	 * Efetua a serialização dos resultados do grid
	 * @param resultList
	 * @throws Exception
	 */
	void serializeSearchGrid(List<TableTO> resultList,List collumns, int limit) throws Exception ;

	/**
	 * Efetua a serialização dos resultados do atalho de pesquisa
	 * @param resultList
	 * @throws Exception
	 */
	void serializeSearchShortcut(List<TableTO> resultList) throws Exception;
	
	/**
	 * Efetua a serialização do enum 
	 * @param resultList
	 * @throws Exception
	 */
	void serializeDefault(List<ComboTO>resultList,String name)throws Exception;
}
