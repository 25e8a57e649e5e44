/*
 * Data access object for TipoAtividade, built on PocketDAO. It links the TipoAtividade entity
 * class to the TipoAtividadeValidacao validator used when records are checked.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.api.ITipoAtividadeDAO;
import com.dorrotec.sim3g.entity.api.model.TipoAtividade;
import com.dorrotec.sim3g.validation.api.entity.TipoAtividadeValidacao;
import com.dorrotec.validation.api.EntityValidator;

import java.util.List;

public class TipoAtividadeDAO extends PocketDAO implements ITipoAtividadeDAO {

	@Override
	public EntityValidator getValidador() {
		// A new validator is created on each call.
		return new TipoAtividadeValidacao();
	}

	@Override
	public Class getAcessedClass() {
		return TipoAtividade.class;
	}

	@Override
	public List getTipoAtividadeList(String termo, String descricao, Byte[] idnAtivo, int first, int rowsPg, Class clazz) {
		return null;
	}

	@Override
	public int getCountTipoAtividade(String termo, String descricao, Byte[] idnAtivo) {
		return 0;
	}

}
