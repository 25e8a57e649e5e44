/*
 * Declares two carência searches by Cultura, one keyed on a Produto and one on a ProdutoCompendio.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.IDAO;
import com.dorrotec.sim3g.entity.api.model.Produto;
import com.dorrotec.sim3g.entity.api.model.agricola.Cultura;
import com.dorrotec.sim3g.entity.api.model.agricola.ProdutoCompendio;

import java.util.List;

public interface IProdutoCarenciaDAO extends IDAO {

	public List busca(Produto produto, Cultura cultura) throws DAOException;

	/**
	 * A call like busca(null, cultura) is ambiguous with the Produto overload and does not compile
	 * without a cast.
	 */
	public List busca(ProdutoCompendio produtoCompendio, Cultura cultura) throws DAOException;

}
