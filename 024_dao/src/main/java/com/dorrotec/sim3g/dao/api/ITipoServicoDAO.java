/*
 * Combines IDAO and IBuscaCodigoDAO and adds a no-argument list, a filtered count with a matching
 * paged list, and a typed ComboTO list.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.IDAO;
import com.dorrotec.util.api.to.ComboTO;

import java.util.List;

public interface ITipoServicoDAO extends IDAO, IBuscaCodigoDAO {

	/**
	 * Only this method in the interface declares DAOException; the other three declare no checked
	 * exception.
	 */
	public List findAtivos() throws DAOException;

	public int getCount(String nome, String codigo, Byte[] ativos);

	public List getList(String nome, String codigo, Byte[] ativos, int inicio, int quantidade, Class classe);

	public List<ComboTO> getListComboTO(String descricao);
}
