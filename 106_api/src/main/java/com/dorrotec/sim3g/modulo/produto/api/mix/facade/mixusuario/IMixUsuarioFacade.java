/*
 * Declares the operations on users linked to a mix: saving, removing, listing by mix and searching
 * by name or login. Every method but getEventDelegator returns void.
 */
package com.dorrotec.sim3g.modulo.produto.api.mix.facade.mixusuario;

import com.dorrotec.sim3g.modulo.produto.api.mix.to.MixUsuarioTO;
import com.dorrotec.util.api.helper.EventDelegatorFactory;

import java.util.List;

public interface IMixUsuarioFacade {

	void gravarMixUsuario(long idMix, List<MixUsuarioTO> mixList) throws Exception;

	void removerItemUsuario(long idMix, long idUsuario) throws Exception;

	void pesquisaUsuariosPorMix(Long idMix) throws Exception;

	void pesquisaUsuarios(String nomeUsuario, String loginUsuario) throws Exception;

	/**
	 * The delegator is typed to IMixUsuarioListener, whose callbacks take user and mix-user lists.
	 */
	EventDelegatorFactory.IEventDelegator<IMixUsuarioListener> getEventDelegator();
}
