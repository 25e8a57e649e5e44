/*
 * Contract for the locals tied to a mix: searching locals by filter, by mix or by parceiro code
 * and name, storing or removing mix-local items, and reaching IMixLocalListener through the event
 * delegator.
 */
package com.dorrotec.sim3g.modulo.produto.api.mix.facade.mixlocal;

import com.dorrotec.sim3g.modulo.produto.api.mix.to.MixParceiroLocalTO;
import com.dorrotec.util.api.helper.EventDelegatorFactory;

import java.util.List;
import com.dorrotec.model.api.exception.RepositoryException;

public interface IMixLocalFacade {
	void pesquisaLocais(final String filtro) throws Exception;

	void pesquisaLocaisPorMix(final Long mixId) throws Exception;

	void pesquisaLocalParceiro(final String codigo, final String nome) throws Exception;

	void gravarMixLocal(final long mixId, final List<MixParceiroLocalTO> itens) throws Exception;

	/**
	 * Both ids are primitive longs, so a caller holding a null Long gets a NullPointerException
	 * while unboxing.
	 */
	public void removerItemLocal(final long localId, final long mixId) throws Exception;

	EventDelegatorFactory.IEventDelegator<IMixLocalListener> getEventDelegator();


	/**
	 * Declares only RepositoryException, so an implementation may throw no other checked exception
	 * here.
	 */
	void atualizaItemGravado(long idMix, List<MixParceiroLocalTO> toListRetorno) throws RepositoryException;
}
