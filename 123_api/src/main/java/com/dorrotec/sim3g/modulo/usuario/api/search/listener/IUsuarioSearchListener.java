package com.dorrotec.sim3g.modulo.usuario.api.search.listener;

import com.dorrotec.util.api.to.ComboTO;
import com.dorrotec.util.api.to.TableTO;

import java.util.List;

/**
 * Receives usuario search output: grid rows with their columns and row limit, usuarios as a combo
 * list, and shortcut rows.
 */
public interface IUsuarioSearchListener {
	/**
	 * Efetua a serialização dos resultados do grid
	 * @param resultList
	 * @throws Exception
	 */
	void serializeSearchGrid(List<TableTO> resultList, List collumns, int limit) throws Exception;
	/**
	 * Efetua a serialização dos usuários
	 * @param resultList
	 * @throws Exception
	 */
	void serializeUsuarios(List<ComboTO> resultList)throws Exception;
	/**
	 * Efetua a serialização dos resultados do atalho de pesquisa
	 * @param resultList
	 * @throws Exception
	 */
	void serializeSearchShortcut (List<TableTO> resultList) throws Exception;
	
}
