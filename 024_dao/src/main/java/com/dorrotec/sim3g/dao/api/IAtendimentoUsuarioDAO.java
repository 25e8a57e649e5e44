/*
 * Extends IDAO with a typed list query by Long key that may throw DAOException, a void delete by
 * id, and getOutrosUsuarios, which returns a Set so repeated ids collapse into one entry.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.IDAO;
import com.dorrotec.sim3g.entity.api.model.AtendimentoUsuario;

import java.util.List;
import java.util.Set;

public interface IAtendimentoUsuarioDAO extends IDAO 
{
	/**
	 * Interface methods are implicitly public, so the missing modifier here changes nothing for
	 * implementers or callers.
	 */
	List<AtendimentoUsuario> buscaPorAtendimento(Long idAtendimento) throws DAOException;
	
	public void deleteAtendimentoUsuario(Long idAtendimentoUsuario);
	
	public Set<Long> getOutrosUsuarios(Long idUsuarioPrincipal);
	
}
