/*
 * Declares TipoContato access: a lookup by sgl, the active records, and a paged, filtered list
 * with its count. It also extends IEntidadeVinculoAnonimizavelDAO.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.IDAO;
import com.dorrotec.dao.api.IEntidadeVinculoAnonimizavelDAO;
import com.dorrotec.sim3g.entity.api.model.TipoContato;

import java.util.List;

public interface ITipoContatoDAO extends IDAO, IEntidadeVinculoAnonimizavelDAO {
	
	public TipoContato busca(final String sgl) throws DAOException;
	
	public List buscaTiposAtivos() throws DAOException;

	/**
	 * getCountTipoContato and getList share the same three filters, and neither declares a checked
	 * exception.
	 */
	public int getCountTipoContato(String descricao, String sigla, Byte[] situacoesFiltro);

	public List getList(String descricao, String sigla, Byte[] situacoesFiltro, int first, int pas, Class class1);
	
}
