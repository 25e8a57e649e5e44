/*
 * Contract for the tipologias of a mix: searching tipologias by code and description, loading
 * those of a mix, storing and removing links, with IMixTipologiaListener reachable through the
 * delegator.
 */
package com.dorrotec.sim3g.modulo.produto.api.mix.facade.mixtipologia;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.model.api.exception.RepositoryException;
import com.dorrotec.sim3g.modulo.produto.api.mix.to.MixTipologiaTO;
import com.dorrotec.util.api.helper.EventDelegatorFactory;
import com.dorrotec.validation.api.exception.ValidationException;

import java.util.List;

public interface IMixTipologiaFacade {
	void pesquisaTipologias(final String codigo, final String descricao) throws Exception;

	void pesquisaTipologiaPorMix(final Long mixId) throws Exception;

	EventDelegatorFactory.IEventDelegator<IMixTipologiaListener> getEventDelegator();

	void removerItem(final long mixId, final long tipologiaId) throws Exception;

	/**
	 * Declares only DAOException, RepositoryException and ValidationException, narrower than the
	 * Exception the other methods declare.
	 */
	void gravarMixTipologia(final long mixId, final List<MixTipologiaTO> tipologias)
			throws DAOException, RepositoryException, ValidationException;

}
