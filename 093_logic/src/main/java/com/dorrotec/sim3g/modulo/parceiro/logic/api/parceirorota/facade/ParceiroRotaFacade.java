/*
 * Holds a route-partner id and a user id built from the constructor's numbers, and exposes an
 * event delegator for IParceiroRotaListener.
 */
package com.dorrotec.sim3g.modulo.parceiro.logic.api.parceirorota.facade;

import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.modulo.parceiro.api.parceirorota.facade.IParceiroRotaFacade;
import com.dorrotec.sim3g.modulo.parceiro.api.parceirorota.facade.IParceiroRotaListener;
import com.dorrotec.sim3g.modulo.parceiro.api.parceirorota.to.ParceiroRotaTO;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.parceirorota.model.ParceiroRotaEntity;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuario.UsuarioEntity;
import com.dorrotec.util.api.helper.EventDelegatorFactory;

public class ParceiroRotaFacade implements IParceiroRotaFacade {
	
	private IParceiroRotaListener listener;

	private Identity<ParceiroRotaEntity> idParceiroRota;
	private Identity<UsuarioEntity> usuario;

	public ParceiroRotaFacade(long pk, long idUsuario) {
		// The delegator is created once per facade, so each call to getEventDelegator returns this
		// same instance.
		listener = EventDelegatorFactory.createEventDelegator(IParceiroRotaListener.class);

		this.idParceiroRota = Identity.createFrom(pk);
		this.usuario = Identity.createFrom(idUsuario);
	}

	@Override
	public EventDelegatorFactory.IEventDelegator<IParceiroRotaListener> getEventDelegator() {
		// The cast succeeds only if the object from createEventDelegator also implements
		// IEventDelegator; otherwise a ClassCastException is thrown here.
		return (EventDelegatorFactory.IEventDelegator<IParceiroRotaListener>) listener;
	}


	@Override
	public void remover(String id) throws Exception {
	}

	@Override
	public void gravar(ParceiroRotaTO to) throws Exception {

	}

}
