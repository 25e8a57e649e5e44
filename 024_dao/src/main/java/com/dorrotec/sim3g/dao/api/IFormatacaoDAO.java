/*
 * Adds lookups by Catalogo and by key name; both return raw Lists and declare plain Exception
 * instead of DAOException.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.IDAO;
import com.dorrotec.sim3g.entity.api.model.Catalogo;

import java.util.List;

public interface IFormatacaoDAO extends IDAO {

	public List buscaPorCatalogo(Catalogo catalogo) throws Exception;

	public List buscaPorChave(String chaveNome) throws Exception;

}
