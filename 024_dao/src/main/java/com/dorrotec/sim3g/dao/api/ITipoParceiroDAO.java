/*
 * Extends IDAO and IEntidadeVinculoAnonimizavelDAO. It adds two findBySigla overloads, the second
 * with a boolean flag, and busca overloads by Parceiro or by a Long id array.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.IDAO;
import com.dorrotec.dao.api.IEntidadeVinculoAnonimizavelDAO;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.TipoParceiro;

import java.util.List;

public interface ITipoParceiroDAO extends IDAO, IEntidadeVinculoAnonimizavelDAO {

	public TipoParceiro findBySigla(String sigla) throws DAOException;

	public TipoParceiro findBySigla(String sigla, boolean virtual) throws DAOException;

	/**
	 * Both busca overloads take a reference type, so busca(null) is ambiguous and does not compile
	 * without a cast.
	 */
	public List busca(Parceiro parceiro) throws DAOException;

	public List busca(Long[] ids) throws DAOException;

}
