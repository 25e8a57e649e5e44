package com.dorrotec.sim3g.modulo.usuario.api.search.listener;

import com.dorrotec.util.api.to.ComboTO;
import com.dorrotec.util.api.to.TableTO;

import java.util.List;

/**
 * Unlike most listeners here, serializeMes takes a single ComboTO rather than a list, although its
 * parameter is named resultList.
 */
public interface IMesSearchListener {

	/**
	 * Efetua a serialização dos resultados do grid
	 * @param resultList
	 * @throws Exception
	 */
	void serializeSearchGrid(List<TableTO> resultList, List collumns, int limit) throws Exception;
	/**
	 * Efetua a serialização dos resultados do atalho de pesquisa
	 * @param resultList
	 * @throws Exception
	 */
	void serializeSearchShortcut(List<TableTO> resultList) throws Exception;
	/**
	 * Efetua a serialização dos componentes dos meses
	 * @param resultList
	 * @throws Exception
	 */
	void serializeMes(ComboTO resultList) throws Exception;
	
}
