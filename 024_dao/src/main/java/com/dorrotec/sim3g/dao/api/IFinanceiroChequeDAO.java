/*
 * Extends IDAO with lookups by Usuario and status, by Parceiro with an optional Local, and by
 * lists of partners and locations; each returns a raw List and throws DAOException.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.IDAO;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.Usuario;

import java.util.List;

public interface IFinanceiroChequeDAO extends IDAO {


	
	public List buscaPorUsuarioESuaHierarquia(Usuario usuario, Byte status) throws DAOException;
	

	public List busca(List parc, List locais) throws DAOException;
	

	public List busca(Usuario usuario, Byte status) throws DAOException;
	
	/**
	 * buscaAVencer and buscaVencidos each have a partner-only form and a partner-plus-Local form,
	 * so a caller picks the narrower overload when a Local is known.
	 */
	public List buscaAVencer(Parceiro parceiro)throws DAOException; 
	
	public List buscaAVencer(Parceiro parceiro, Local local)throws DAOException; 
	
	public List buscaVencidos(Parceiro parceiro) throws DAOException;
	
	public List buscaVencidos(Parceiro parceiro, Local local) throws DAOException;
	
	public List busca(Parceiro parc) throws DAOException;	
	

}
