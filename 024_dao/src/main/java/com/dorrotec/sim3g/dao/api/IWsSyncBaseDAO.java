package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.IDAO;
import com.dorrotec.sim3g.entity.api.model.WsDvId;
import com.dorrotec.sim3g.entity.api.model.WsSyncBase;

import java.util.List;

public interface IWsSyncBaseDAO extends IDAO {

	/**
	 * sequencia is a primitive long, so null cannot be passed.
	 */
	WsSyncBase busca(WsDvId dvId, long sequencia) throws DAOException;
	
	/**
	 * Returns a raw List and, unlike busca, declares no DAOException.
	 */
	List buscaLT(WsDvId dvId, long sequencia);

	/**
	 * Método que retornará o número da última sequencia sync
	 * 
	 * @param dvDestino
	 * @return número da última sequencia sync
	 * @throws DAOException
	 */
	Long buscaUltimaSequenciaSync(WsDvId dvDestino) throws DAOException;
}
