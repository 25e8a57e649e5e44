/*
 * Data access object for TipoAgenda records, built on PocketDAO. It reports TipoAgenda as the
 * entity class it handles and supplies a TipoAgendaValidacao as its validator. The PocketDAO base
 * class provides the rest of its behaviour.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.SearchReturn;
import com.dorrotec.sim3g.dao.api.ITipoAgendaDAO;
import com.dorrotec.sim3g.entity.api.model.TipoAgenda;
import com.dorrotec.sim3g.validation.api.entity.TipoAgendaValidacao;
import com.dorrotec.validation.api.EntityValidator;

public class TipoAgendaDAO extends PocketDAO implements ITipoAgendaDAO {

	@Override
	public Class getAcessedClass() {
		return TipoAgenda.class;
	}

	@Override
	public EntityValidator getValidador() {
		// A new validator is built on every call, so no validator state carries over between
		// calls.
		return new TipoAgendaValidacao();
	}

	@Override
	public SearchReturn getList(String termo, String descricao, Byte[] idnAtivo, int first, int rowsPg, Class clazz) {
		throw new UnsupportedClassVersionError("Not implemented, yet!");
	}

	@Override
	public TipoAgenda getTipoAgendaPorSgl(String sgl) {
		return null;
	}


}
