package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.IDAO;

import java.util.List;

/**
 * Adds one lookup to IDAO, keyed by user id and entity class.
 */
public interface IWsConfigColunaGridDAO extends IDAO {

	
	/**
	 * Recupera as configurações de coluna do grid de acordo com o usuário e a entidade
	 * @param usuario
	 * @param entidade
	 */
	List buscarConfiguracaoPorUsuario(Long usuario, Class entidade);

}
