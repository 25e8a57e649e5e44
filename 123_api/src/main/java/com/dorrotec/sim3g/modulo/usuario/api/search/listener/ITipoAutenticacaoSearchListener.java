package com.dorrotec.sim3g.modulo.usuario.api.search.listener;

import com.dorrotec.util.api.to.ComboTO;
import com.dorrotec.util.api.to.TableTO;

import java.util.List;

/**
 * The grid callback here takes no limit argument, unlike the other listeners, and
 * serializeTipoAutenticacao receives one ComboTO instead of a list.
 */
public interface ITipoAutenticacaoSearchListener {

	/**
	 * Efetua a serialização dos resultados do grid de tipoAutenticacao
	 * @param resultList
	 * @throws Exception
	 */
	void serializeSearchGrid(List<TableTO> resultList,List collumns) throws Exception;
	/**
	 * Efetua a serialização do tipo de autenticação
	 * @param resultList
	 * @throws Exception
	 */
	void serializeTipoAutenticacao(ComboTO resultList) throws Exception;
	/**
	 * Efetua a serialização dos resultados do atalho de pesquisa
	 * @param resultList
	 * @throws Exception
	 */
	void serializeSearchShortcut (List<TableTO> resultList) throws Exception;
}
