/*
 * Serves TipoOportunidade records through PocketDAO by supplying the entity class and a validator.
 * No constructor is declared, so the implicit no-argument constructor calls the superclass
 * constructor.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.SearchReturn;
import com.dorrotec.sim3g.dao.api.ITipoOportunidadeDAO;
import com.dorrotec.sim3g.entity.api.model.TipoOportunidade;
import com.dorrotec.sim3g.validation.api.entity.TipoOportunidadeValidacao;
import com.dorrotec.util.api.to.ComboTO;
import com.dorrotec.validation.api.EntityValidator;

import java.util.List;
import java.util.Set;

public class TipoOportunidadeDAO extends PocketDAO implements ITipoOportunidadeDAO {

	/**
	 * A new TipoOportunidadeValidacao is built on every call, so each caller gets its own
	 * validator instance.
	 */
	@Override
	public EntityValidator getValidador() {
		return new TipoOportunidadeValidacao();
	}

	/**
	 * Returns TipoOportunidade.class, the entity type this DAO declares it handles.
	 */
	@Override
	public Class getAcessedClass() {
		return TipoOportunidade.class;
	}

	@Override
	public SearchReturn getList(String sgl, String dsc,
			Byte[] idnAtivo, Byte[] idnPadrao, int firstResult,
			int maxResults, Class classTO) {
		throw new RuntimeException("Não implementado");
	}

	@Override
	public List<ComboTO> getComboTOList(boolean ativos) {
		throw new RuntimeException("Não implementado");
	}

	@Override
	public TipoOportunidade getPipelinePadrao() throws Exception {
		return null;
	}

	@Override
	public SearchReturn getOportunidadeByID(Set<Long> idTipoOportunidadeEtapa,
			Class classTO) {
		throw new RuntimeException("Não implementado");
	}

}
