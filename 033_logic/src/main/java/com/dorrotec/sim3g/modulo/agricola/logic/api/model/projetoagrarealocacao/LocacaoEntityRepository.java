/*
 * Persists and deletes LocacaoEntity objects through the ProjetoAgrAreaLocacao DAO, with
 * LocacaoEntityFactory as the factory handed to the base repository. Both remove methods delete
 * the locatários before the locação itself, taking them either from the entity or from a
 * ProjetoAgricolaFactoryCache.
 */
package com.dorrotec.sim3g.modulo.agricola.logic.api.model.projetoagrarealocacao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.IDAO;
import com.dorrotec.model.api.exception.RepositoryException;
import com.dorrotec.model.impl.EntityRepository;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgrAreaLocacao;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgrAreaLocatario;
import com.dorrotec.sim3g.modulo.agricola.logic.api.model.IRepositoryAgricola;
import com.dorrotec.sim3g.modulo.agricola.logic.api.model.projetoagrarealocatario.LocatarioEntity;
import com.dorrotec.sim3g.modulo.agricola.logic.api.model.projetoagrarealocatario.LocatarioEntityRepository;
import com.dorrotec.sim3g.modulo.agricola.logic.api.model.projetoagricolaarea.cache.ProjetoAgricolaFactoryCache;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.validation.api.exception.ValidationException;

import java.util.List;

public class LocacaoEntityRepository extends EntityRepository<LocacaoEntity>  implements IRepositoryAgricola<LocacaoEntity, ProjetoAgrAreaLocacao> {

	public LocacaoEntityRepository() throws RepositoryException {
		super(ProjetoAgrAreaLocacao.class, new LocacaoEntityFactory());
	}

	@Override
	public void add(LocacaoEntity entity) throws ValidationException, WSException {
		IDAO dao = getDao();
		// Loads the stored record by the entity's key. When none exists, a new record is filled
		// instead, so the same call both inserts and updates.
		ProjetoAgrAreaLocacao locacao = (ProjetoAgrAreaLocacao) dao.findByPk(entity.getId().longValue());
		if (locacao == null) {
			locacao = new ProjetoAgrAreaLocacao();
		}
		entity.toProjetoAgrAreaLocacao(locacao);
        // Every save resets the ERP export flag to 0, whatever it held before, updates included.
        locacao.setIdnExportadoERP((byte) 0);
		dao.persist(locacao);
		// Copies the key back so the entity carries the key the persisted record ended up with.
		entity.pk = locacao.getPK();
	}

	@Override
	public void remove(LocacaoEntity entity) throws RepositoryException {
		try {
			LocatarioEntityRepository repositorio = new LocatarioEntityRepository();
			// The locatários known to the entity are removed first, then the locatário rows still
			// listed on the stored record, and only then the locação, so children always go before
			// the parent.
			for (LocatarioEntity locatario : entity.getLocatarios()) {
				repositorio.remove(locatario);
			}
			IDAO dao = getDao();
			ProjetoAgrAreaLocacao locacao = (ProjetoAgrAreaLocacao) dao.findByPk(entity.getId().longValue());
			dao = DAOFactory.getDao(ProjetoAgrAreaLocatario.class);
			List<ProjetoAgrAreaLocatario> locatarios = locacao.getProjetoAgrAreaLocatarioList();
			for (ProjetoAgrAreaLocatario locatario : locatarios) {
				dao.remove(locatario);
			}
			getDao().remove(locacao);
		} catch (DAOException e) {
			throw new RepositoryException(e);
		}
	}

	@Override
	public void remove(ProjetoAgrAreaLocacao entity, ProjetoAgricolaFactoryCache cache) throws Exception {
		// Takes this record's locatário list from the cache instead of loading it. A null list
		// skips straight to removing the locação.
		List<ProjetoAgrAreaLocatario> locatarios = cache.getLocatarios(entity);
		if (locatarios!=null){
			LocatarioEntityRepository locatarioRepository = new LocatarioEntityRepository();

			for (ProjetoAgrAreaLocatario locatario : locatarios) {
				locatarioRepository.remove(locatario, cache);
			}
		}
		getDao().remove(entity);
	}
}
