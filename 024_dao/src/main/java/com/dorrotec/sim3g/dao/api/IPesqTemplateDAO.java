/*
 * Extends IDAO with a typed lookup of PesqTemplate entries by descricao, returned as a List
 * because several may match.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.IDAO;
import com.dorrotec.sim3g.entity.api.model.PesqTemplate;

import java.util.List;

public interface IPesqTemplateDAO extends IDAO {

	public List<PesqTemplate> buscaPorDescricao(String descricao) throws DAOException;
	
}
