/*
 * Data access object for TipoBaseConhecimento, built on PocketDAO. It reports TipoBaseConhecimento
 * as the entity class it serves and supplies TipoBaseConhecimentoValidacao for validation.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.api.ITipoBaseConhecimentoDAO;
import com.dorrotec.sim3g.entity.api.model.chamado.TipoBaseConhecimento;
import com.dorrotec.sim3g.validation.api.entity.TipoBaseConhecimentoValidacao;
import com.dorrotec.validation.api.EntityValidator;

import java.util.List;

public class TipoBaseConhecimentoDAO extends PocketDAO implements ITipoBaseConhecimentoDAO{

	@Override
	public Class getAcessedClass() {
		return TipoBaseConhecimento.class;
	}

	@Override
	public EntityValidator getValidador() {
		// Callers receive a separate validator each time.
		return new TipoBaseConhecimentoValidacao();
	}

	@Override
	public List ativos() {
		throw new UnsupportedOperationException("Não implementado");
	}

}
