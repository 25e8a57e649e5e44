package com.dorrotec.sim3g.modulo.usuario.api.search.listener;

import com.dorrotec.util.api.to.ComboTO;
import com.dorrotec.util.api.to.TableTO;

import java.util.List;

/**
 * Same shape as IDefaultEnumSearchListener, plus atualizaValor.
 */
public interface IDefaultSearchListener {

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
	 * Efetua a serialização dos componentes 
	 * @param resultList
	 * @throws Exception
	 */
	void serializeDefault(List<ComboTO>resultList,String name)throws Exception;
	
	/**
	 * The only callback here that declares no checked exception; the value is typed Object.
	 */
	void atualizaValor(String key, Object value);

}
