/*
 * Extends both IDAO and IEntidadeVinculoAnonimizavelDAO. It adds three busca overloads: by sigla
 * for one TipoLocal, and by a Local or a Long id array for untyped lists.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.IDAO;
import com.dorrotec.dao.api.IEntidadeVinculoAnonimizavelDAO;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.TipoLocal;

import java.util.List;

public interface ITipoLocalDAO extends IDAO, IEntidadeVinculoAnonimizavelDAO {

	/**
	 * All three overloads take a reference type, so a bare null argument does not compile without
	 * a cast.
	 */
	public TipoLocal busca(String sigla) throws DAOException;

	public List busca(Local local) throws DAOException;

	public List busca(Long[] ids) throws DAOException;

}
