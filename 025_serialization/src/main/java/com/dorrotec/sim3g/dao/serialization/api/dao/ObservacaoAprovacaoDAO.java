/*
 * Serves the ObservacaoAprovacao entity through the inherited PocketDAO behaviour. It names
 * ObservacaoAprovacao as the accessed class and returns a new ObservacaoAprovacaoValidacao for
 * each validation request.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.api.IObservacaoAprovacaoDAO;
import com.dorrotec.sim3g.entity.api.model.ObservacaoAprovacao;
import com.dorrotec.sim3g.validation.api.entity.ObservacaoAprovacaoValidacao;
import com.dorrotec.validation.api.EntityValidator;

public class ObservacaoAprovacaoDAO extends PocketDAO implements IObservacaoAprovacaoDAO {

	@Override
	public EntityValidator getValidador() {
		return new ObservacaoAprovacaoValidacao();
	}

	@Override
	public Class getAcessedClass() {
		return ObservacaoAprovacao.class;
	}

}
