/*
 * Extends IDAO with a no-argument raw-List query and a lookup returning one BaseConhecimento for a
 * String numeroBase, both declaring DAOException.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.IDAO;
import com.dorrotec.sim3g.entity.api.model.chamado.BaseConhecimento;

import java.util.List;

public interface IBaseConhecimentoDAO extends IDAO
{
	public List buscaNumerosBaseConhecimento() throws DAOException;
	
	public BaseConhecimento buscaPorNumeroBase(String numeroBase)throws DAOException;
}
