package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.IDAO;
import com.dorrotec.sim3g.dao.SearchReturn;
import com.dorrotec.util.api.IParams;

/**
 * Paging and filters arrive through IParams instead of separate int arguments.
 */
public interface IWsConfigCampoVinculoDAO extends IDAO {

	/**
	 * Recupera os vínculos do campo
	 * 
	 * @param idCampo - id do campo a recuperar os vínculos
	 * @param params
	 * @param entityDao
	 */
	SearchReturn getList(Long idCampo, IParams params, Class entityDao);
}
