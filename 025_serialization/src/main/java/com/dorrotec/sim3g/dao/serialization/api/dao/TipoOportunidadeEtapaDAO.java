/*
 * Serves TipoOportunidadeEtapa records through PocketDAO by supplying the entity class and a
 * validator. It relies on the implicit no-argument constructor, which calls the superclass
 * constructor.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.SearchReturn;
import com.dorrotec.sim3g.dao.api.ITipoOportunidadeEtapaDAO;
import com.dorrotec.sim3g.entity.api.model.TipoOportunidadeEtapa;
import com.dorrotec.sim3g.validation.api.entity.TipoOportunidadeEtapaValidacao;
import com.dorrotec.validation.api.EntityValidator;

import java.util.List;

public class TipoOportunidadeEtapaDAO extends PocketDAO implements ITipoOportunidadeEtapaDAO{

	/**
	 * A new TipoOportunidadeEtapaValidacao is created on each call rather than shared, so every
	 * validation gets its own instance.
	 */
	@Override
	public EntityValidator getValidador() {
		return new TipoOportunidadeEtapaValidacao();
	}

	/**
	 * Returns TipoOportunidadeEtapa.class as the entity type this DAO declares it handles.
	 */
	@Override
	public Class getAcessedClass() {
		return TipoOportunidadeEtapa.class;
	}

	@Override
	public SearchReturn getList(String sgl, String dsc, Byte[] idnAtivo,
			long idTipoOportunidade, int firstResult, int maxResults,
			Class classTO) {
		throw new RuntimeException("Não implementado!");
	}

	@Override
	public long getMaxOrderByTipoOportunidade(long idTipoOportunidade) {
		throw new RuntimeException("Não implementado!");
	}

	@Override
	public List getListEtapas(long idTipoOportunidade,
			Class classTO) {
		throw new RuntimeException("Não implementado!");
	}

	@Override
	public <T> List<T> getListByTipoOportunidade(long idTipoOportunidade,
			long ordem, Class<T> clazz) {
		throw new RuntimeException("Não implementado!");
	}

	@Override
	public long buscaIdUltimaEtapa(long idTipoOportunidade) {
		throw new RuntimeException("Não implementado!");
	}

	@Override
	public List getEtapasList(Long idTipoOportunidade) {
		return null;
	}

	@Override
	public long buscaIdPrimeiraEtapa(long idTipoOportunidade) {
		return 0;
	}

}
