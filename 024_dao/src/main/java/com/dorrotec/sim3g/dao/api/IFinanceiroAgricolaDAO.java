/*
 * Declares lookups beyond the generic IDAO operations, keyed by stock Local, Parceiro, a
 * hierarquia string, or lists of partners and locations; every method reports failure through
 * DAOException.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.IDAO;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.Usuario;

import java.util.List;

public interface IFinanceiroAgricolaDAO extends IDAO {

	public List busca(Local localEstoque) throws DAOException;

	/**
	 * Returns Object rather than a List, so callers must cast the result; buscaPorHierarquia takes
	 * the same arguments but returns a List.
	 */
	public Object busca(Usuario usuario, Byte status) throws DAOException;
	
	public List busca (Parceiro parceiro) throws DAOException;
	
	public List busca(Parceiro parceiro, String hierarquia) throws DAOException;
	
	public List busca(Parceiro parceiro, Local localEstoque, String hierarquia) throws DAOException;
	
	public List busca(List parc, List locais) throws DAOException;
	
	public List buscaPorHierarquia(Usuario usuario, Byte status) throws DAOException;
	
	

}
