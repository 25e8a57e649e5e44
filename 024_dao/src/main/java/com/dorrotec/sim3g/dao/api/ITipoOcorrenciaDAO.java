/*
 * Extends IDAO and IBuscaCodigoDAO. It adds findAtivos, a paged list and a count over nome, sigla
 * and ativo, and a ComboTO list built from an empresaIds String.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.IDAO;
import com.dorrotec.util.api.to.ComboTO;

import java.util.List;

public interface ITipoOcorrenciaDAO extends IDAO, IBuscaCodigoDAO {

	public List findAtivos() throws DAOException;

	public List getList(String nome, String sigla, Byte[] ativo, int primeiro, int quantidade, Class classz);

	public int getCount(String nome, String sigla, Byte[] ativo);

	public List<ComboTO> getListComboTO(String empresaIds);

}
