/*
 * Declares one lookup that takes a ProdutoReceituario and a Cultura together, returning a raw List
 * and declaring DAOException.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.IDAO;
import com.dorrotec.sim3g.entity.api.model.agricola.Cultura;
import com.dorrotec.sim3g.entity.api.model.agricola.ProdutoReceituario;

import java.util.List;

public interface IProdutoRecCultOcorDAO extends IDAO {

	public List busca( ProdutoReceituario produtoReceituario, Cultura cultura ) throws DAOException ;

}
