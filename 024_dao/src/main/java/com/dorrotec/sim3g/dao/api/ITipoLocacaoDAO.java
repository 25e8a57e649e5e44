/*
 * Extends IDAO with one ComboTO list filtered by a name String, declared to throw DAOException.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.IDAO;
import com.dorrotec.util.api.to.ComboTO;

import java.util.List;

public interface ITipoLocacaoDAO extends IDAO {

	public List<ComboTO> getComboTOList(String nomeTipoLocacao) throws DAOException;

}
