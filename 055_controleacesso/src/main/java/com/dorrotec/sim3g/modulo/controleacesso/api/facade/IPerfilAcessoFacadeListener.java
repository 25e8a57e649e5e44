/*
 * Callback contract for access-profile updates: one method receives a single changed
 * PerfilAcessoTO, the other a whole list.
 */
package com.dorrotec.sim3g.modulo.controleacesso.api.facade;

import com.dorrotec.sim3g.modulo.controleacesso.api.to.perfilacesso.PerfilAcessoTO;

import java.util.List;

/**
 * Interface para listeners da fachada.
 */

public interface IPerfilAcessoFacadeListener {

	public void atualizarPerfilAcesso(PerfilAcessoTO perfilAcesso);
	public void atualizarPerilAcessoLista(List<PerfilAcessoTO> perfisAcesso);
	
}
