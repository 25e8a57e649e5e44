/*
 * Extends IDAO with one query returning a Set of Long values for a Long key.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.IDAO;

import java.util.Set;

public interface IAtividadeUsuarioDAO extends IDAO
{
	public Set<Long> getAtividadeUsuario(Long idUsuarioPrincipal);	
}
