/*
 * Combines IDAO with IBuscaCodigoDAO and adds a paged SearchReturn query, a list query that can
 * throw DAOException, and a ComboTO list that takes a gtf string.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.IDAO;
import com.dorrotec.sim3g.dao.SearchReturn;
import com.dorrotec.util.api.to.ComboTO;

import java.util.List;

public interface INivelTecnologicoDAO extends IDAO, IBuscaCodigoDAO {

	public SearchReturn getList(final String sgl, final String order, final Byte[] situacoes, final int currentPage, final int maxItens, final Class classe);

	public List findTodosAtivos() throws DAOException;

	public List<ComboTO> getListComboTO(final String gtf);
}
