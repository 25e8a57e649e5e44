/*
 * Data access for RelatorioBISistema links over PocketDAO: besides the entity class and its
 * validator, it resolves a position key to the id of the linked RelatorioBI through a Search built
 * by the inherited manager.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.search.CriterionUtil;
import com.dorrotec.persistence.api.search.Search;
import com.dorrotec.sim3g.dao.api.IRelatorioBISistemaDAO;
import com.dorrotec.sim3g.entity.api.model.RelatorioBISistema;
import com.dorrotec.sim3g.validation.api.entity.RelatorioBISistemaValidacao;
import com.dorrotec.util.api.exception.WSRuntimeException;
import com.dorrotec.validation.api.EntityValidator;

import java.util.List;

public class RelatorioBISistemaDAO extends PocketDAO implements IRelatorioBISistemaDAO {

	public EntityValidator getValidador() {
		return new RelatorioBISistemaValidacao();
	}

	public Class getAcessedClass() {
		return RelatorioBISistema.class;
	}

	@Override
	public List<RelatorioBISistema> getListVinculado(Long idRelatorio) {
		return null;
	}

	@Override
	public List<String> getKeyList(Long idRelatorio, boolean vinculado) {
		return null;
	}

	/**
	 * Yields an id only when exactly one link has the given chavePosicao; no match, a null list or
	 * several matches give null, and a single match is followed through getRelatorioBI() to its
	 * id.
	 */
	@Override
	public Long getIdRelatorioByChavePosicao(String chavePosicao) {
		try {
			Search s = manager.createSearch();
			s.add(CriterionUtil.eq("chavePosicao", chavePosicao));

			List<RelatorioBISistema> temp = s.list();

			return temp != null && temp.size() == 1? temp.get( 0 ).getRelatorioBI().getIdRelatorioBI() : null;
		} catch (PersistenceException e) {
			// The method declares no checked exceptions, so the PersistenceException is wrapped in
			// the unchecked WSRuntimeException, with the entity class name in the message.
			throw new WSRuntimeException("Erro ao obter os objetos para a entidade " + this.getAcessedClass().getName(), e);
		}
	}
}
