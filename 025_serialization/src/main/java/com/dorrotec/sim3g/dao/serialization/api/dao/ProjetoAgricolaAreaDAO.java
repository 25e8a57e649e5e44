/*
 * Data access for ProjetoAgricolaArea, built on PocketDAO's inherited manager and factory. Saving
 * a new or modified area, or deleting one, also sets the parent ProjetoAgricola's idnExportadoErp
 * flag to 0 and saves the parent through the DAO that DAOFactory returns for ProjetoAgricola. Some
 * lookups walk the in-memory lists held by Local and ProjetoAgricola. Others build Search
 * criteria; the area total chains two searches, first for project ids and then for the areas of
 * those projects. PersistenceException from the store is rethrown as DAOException.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.IConsulta;
import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.search.CriterionUtil;
import com.dorrotec.persistence.api.search.Search;
import com.dorrotec.sim3g.dao.SearchReturn;
import com.dorrotec.sim3g.dao.api.IProjetoAgricolaAreaDAO;
import com.dorrotec.sim3g.dao.serialization.api.consulta.ProjetoagricolaAreaConsulta;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.agricola.LocalAreaSubArea;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgricola;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgricolaArea;
import com.dorrotec.sim3g.entity.api.model.agricola.Safra;
import com.dorrotec.sim3g.validation.api.entity.ProjetoAgricolaAreaValidacao;
import com.dorrotec.validation.api.EntityValidator;
import com.dorrotec.validation.api.exception.ValidationException;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ProjetoAgricolaAreaDAO extends PocketDAO implements IProjetoAgricolaAreaDAO {

	public ProjetoAgricolaAreaDAO() throws DAOException {
		super();
	}

	/**
	 * Flags the area for export when it is new (PK 0) or a lazy proxy whose modificado() is true,
	 * then saves it through PocketDAO. Only in that case is the parent ProjetoAgricola also
	 * flagged and saved. Example: a fresh area with PK 0 gets idnExportadoERP 0 and causes a
	 * second save, this one of its parent.
	 */
	public IPrimaryKey persist(IPrimaryKey element) throws DAOException, ValidationException {
		ProjetoAgricolaArea projetoAgricolaArea = (ProjetoAgricolaArea) element;
		boolean exportarParaERP = false;
		if((projetoAgricolaArea instanceof ILazy && ((ILazy)projetoAgricolaArea).modificado()) ||
				(projetoAgricolaArea != null && projetoAgricolaArea.getPK() == 0)) {
			projetoAgricolaArea.setIdnExportadoERP((byte)0);
			exportarParaERP = true;
		}
		// The area is saved first, so if this throws, the parent is left untouched.
		IPrimaryKey key = super.persist(projetoAgricolaArea);
		if(exportarParaERP) {
			// The parent must be non-null here, or setIdnExportadoErp throws NullPointerException.
			ProjetoAgricola projetoAgricola = ((ProjetoAgricolaArea)element).getProjetoAgricola();
			projetoAgricola.setIdnExportadoErp((byte)0);
			DAOFactory.getDao(ProjetoAgricola.class).persist(projetoAgricola);
		}
		return key;
	}

	/**
	 * Reads the parent before deleting, deletes the area, then sets the parent's idnExportadoErp
	 * to 0 and saves it. A null element skips the parent step. A ValidationException raised in the
	 * try block is rethrown as a DAOException carrying the deletion message key and the entity
	 * name key.
	 */
	public void remove(IPrimaryKey element) throws DAOException {
		try {
			ProjetoAgricola projetoAgricola = null;
			ProjetoAgricolaArea projetoAgricolaArea = (ProjetoAgricolaArea) element;

			if (projetoAgricolaArea != null) {
				projetoAgricola = projetoAgricolaArea.getProjetoAgricola();
			}
			super.remove(projetoAgricolaArea);
			if (projetoAgricola != null) {
				projetoAgricola.setIdnExportadoErp((byte)0);
				DAOFactory.getDao(ProjetoAgricola.class).persist(projetoAgricola);
			}
		} catch (ValidationException e) {
			throw new DAOException("exception.dao.excluir", new Object[] { "projetoagricolaarea.nomeentidade" }, e);
		}
	}

	public Class getAcessedClass() {
		return ProjetoAgricolaArea.class;
	}

	public EntityValidator getValidador() {
		return new ProjetoAgricolaAreaValidacao();
	}

	/**
	 * Answers from the manager by the area's primary key; a null area throws NullPointerException
	 * before the manager is asked.
	 */
	public boolean foiTransmitido(ProjetoAgricolaArea projetoAgricolaArea) throws DAOException {
		try {
			return this.manager.isTransmited(projetoAgricolaArea.getPK());
		} catch (PersistenceException e) {
			throw new DAOException(e);
		}
	}

	public IConsulta criaConsulta() {
		return new ProjetoagricolaAreaConsulta(manager);
	}

	/**
	 * Runs no query: it returns the parent's own area list as that entity holds it.
	 */
	public List findByProjetoAgricola(ProjetoAgricola projetoAgricola) throws DAOException {
		return projetoAgricola.getProjetoAgricolaAreaList();
	}

	public List busca(Usuario usuario, Byte idnEnviaClient) throws DAOException {
		throw new RuntimeException("Not implemented. Yet!");
	}

	/**
	 * Filters in memory. It walks the local's projects, keeps those whose user and safra primary
	 * keys both match, and concatenates their area lists in iteration order. Example: of three
	 * projects, two match with 2 and 3 areas, giving a list of 5. A null usuario or safra throws
	 * NullPointerException.
	 */
	public List busca(Local local, Usuario usuario, Safra safra) {
		long idUsuario = usuario.getPK();
		long idSafra = safra.getPK();
		List paaList = new ArrayList();

		Iterator it = local.getProjetoAgricolaList().iterator();
		while (it.hasNext()) {
			ProjetoAgricola pa = (ProjetoAgricola) it.next();
			if (pa.getUsuario().getPK() == idUsuario && pa.getSafra().getPK() == idSafra) {
				paaList.addAll(pa.getProjetoAgricolaAreaList());
			}
		}
		return paaList;
	}

	/**
	 * Sums tamanhoArea over every area whose project sits at the given local and, when safra is
	 * non-null, in that safra; with a null safra, every safra of the local counts. The sum starts
	 * at zero, so no matching area returns 0. Example: areas of 10.5 and 4 give 14.5. Each size
	 * must be non-null, since BigDecimal.add rejects null.
	 */
	public BigDecimal buscaAreaTotal(Local local, Safra safra) throws DAOException {
		try {
			Search searchPA = factory.getEntityManager(ProjetoAgricola.class).createSearch();
			searchPA.add(CriterionUtil.eq("local", local));
			if (safra != null)
				searchPA.add(CriterionUtil.eq("safra", safra));

			Search search = manager.createSearch();
			// The project search only collects ids; the area search then matches its
			// projetoAgricola against that id set.
			search.add(CriterionUtil.in("projetoAgricola", searchPA.getIdSet()));

			List list = search.list();
			BigDecimal areaTotal = BigDecimal.valueOf(0);

			Iterator it = list.iterator();
			while (it.hasNext()) {
				ProjetoAgricolaArea paa = (ProjetoAgricolaArea) it.next();
				areaTotal = areaTotal.add(paa.getTamanhoArea());
			}

			return areaTotal;
		} catch (PersistenceException e) {
			throw new DAOException(e);
		}
	}

	/**
	 * Finds the area of a project that came from the given sub-area, matching projetoAgricola and
	 * localAreaSubAreaOrigem. Returns the first search result, or null when none matches.
	 */
	public ProjetoAgricolaArea busca(LocalAreaSubArea subArea, ProjetoAgricola projeto) throws DAOException {
		try {
			Search searchPA = factory.getEntityManager(ProjetoAgricolaArea.class).createSearch();
			{
				searchPA.add(CriterionUtil.eq("projetoAgricola", projeto));
				searchPA.add(CriterionUtil.eq("localAreaSubAreaOrigem", subArea));
			}

			List list = searchPA.list();
			return list.size() > 0? (ProjetoAgricolaArea) list.get(0) : null;
		} catch (PersistenceException e) {
			throw new DAOException(e);
		}
	}

	public SearchReturn getParceiroLocalList(Long[] cliente, Long[] local, Long[] unidadeFederativa, Long[] cidade, Long[] profissional, Long[] safra, Long[] cultura,
	        Long[] parceiroSuperior, String termo, Long[] localComProjeto, Long usuarioHierarquia, Long projetoEncerrado, String sglUsuarioOuFilial, Long idUsuarioLogado,
	        int first, int rowsPg, Class<?> classTO, int paramValidaUsuarioCulturaSafra) {
		return null;
	}

	public SearchReturn getListByProjetoAgricola(Long idProjetoAgricola, String termo, Long[] variedade, Long[] estagio, Long[] nivelTecnologico, int first, int rowsPg,
	        Class<?> classTO) {
		return null;
	}

	public List findByProjetoAgricolaComboTO(Long idProjetoAgricola) throws DAOException {
		return null;
	}

	public List findByProjetoAgricolaComboTO(Long idProjetoAgricola, String term) throws DAOException {
		return null;
	}

	public List getProjetoAgricolaEAreaList(Long[] cliente, Long[] local, Long[] profissional, Long[] safra, Long[] cultura, Long[] estagio, String termo, Long usuarioHierarquia,
	        String sglUsuarioOuFilial, Long projetoEncerrado, Class<?> classTO) {
		return null;
	}

	public Long getIdPontoGpsArea(long id) {
		return null;
	}

	public List getProjetoAgricolaEAreaList(Long[] cliente, Long[] local, Long[] profissional, Long[] safra, Long[] cultura, Long[] estagio, String termo, Long usuarioHierarquia,
	        String sglUsuarioOuFilial, Long projetoEncerrado, int paramValidaUsuarioCulturaSafra, Long idUsuarioLogado, Class<?> classTO) {
		return null;
	}

	public List buscaProjetoAgricolaInfo(Long idSafra, Long idProjetoAgricolaArea, Class clazz) {
		return null;
	}

	public SearchReturn findByProjetoAgricolaComboTO(Long idProjetoAgricola, String term, int first, int rowsPg) throws DAOException {
		return null;
	}
}
