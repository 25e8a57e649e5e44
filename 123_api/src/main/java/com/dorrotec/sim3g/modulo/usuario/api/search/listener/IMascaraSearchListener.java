package com.dorrotec.sim3g.modulo.usuario.api.search.listener;

import com.dorrotec.util.api.to.ComboTO;
import com.dorrotec.util.api.to.TableTO;

import java.util.List;

/**
 * Receives mascara search output: grid rows with their columns and row limit, shortcut rows, and
 * mascara entries as a combo list.
 */
public interface IMascaraSearchListener {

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
	 * Efetua a serialização das máscaras
	 * @param resultList
	 * @throws Exception
	 */
	void serializeMascaras(List<ComboTO> resultList) throws Exception;
	
}
