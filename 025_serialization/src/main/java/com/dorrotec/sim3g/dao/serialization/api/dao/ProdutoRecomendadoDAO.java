/*
 * Data access for ProdutoRecomendado on PocketDAO. persist resets the ERP-export flag of modified
 * lazy records before the base class stores them. busca(OcorrenciaIdentificada) walks the
 * occurrence's link entities and collects their recommended products without repeats.
 * busca(ProjetoAgricolaArea) runs a search filtered by area. criaConsulta hands out a
 * ProdutoRecomendadoConsulta built on this DAO's manager.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.IConsulta;
import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.search.CriterionUtil;
import com.dorrotec.persistence.api.search.Search;
import com.dorrotec.sim3g.dao.SearchReturn;
import com.dorrotec.sim3g.dao.api.IProdutoRecomendadoDAO;
import com.dorrotec.sim3g.dao.serialization.api.consulta.ProdutoRecomendadoConsulta;
import com.dorrotec.sim3g.entity.api.model.Atendimento;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.agricola.OcorrenciaIdentificada;
import com.dorrotec.sim3g.entity.api.model.agricola.ProdutoReOIdentificada;
import com.dorrotec.sim3g.entity.api.model.agricola.ProdutoRecomendado;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgricola;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgricolaArea;
import com.dorrotec.sim3g.validation.api.entity.ProdutoRecomendadoValidacao;
import com.dorrotec.validation.api.EntityValidator;
import com.dorrotec.validation.api.exception.ValidationException;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

@SuppressWarnings("rawtypes")
public class ProdutoRecomendadoDAO extends PocketDAO implements IProdutoRecomendadoDAO {

	@Override
	public IPrimaryKey persist(IPrimaryKey element) throws DAOException, ValidationException {
		// Only elements implementing ILazy can report modification. Any other element goes
		// straight to super.persist with its flag untouched.
		if(element instanceof ILazy) {
			// When modificado() is true, the element is cast to ProdutoRecomendado. The flag is
			// reset before super.persist, so the stored state carries the 0.
			if(((ILazy) element).modificado()) {
				((ProdutoRecomendado) element).setIdnExportadoERP((byte)0); // Zera quando houve alteração no registro.
			}
		}
		// Any DAOException or ValidationException from the base persist propagates unchanged.
		return super.persist(element);
	}

	/**
	 * Estado não implementado.
	 */
	@Override
	public List busca(Usuario usuario, Byte idnEnviaClient) throws DAOException {
		throw new DAOException("Não implementado!!");
	}

	/**
	 * Estado não implementado.
	 */
	@Override
	public List busca(Atendimento atendimento) throws DAOException {
		throw new DAOException("Não implementado!!");
	}

	/**
	 * Estado não implementado.
	 */
	@Override
	public List findByProjetoAgricola(ProjetoAgricola prj) throws DAOException {
		throw new DAOException("Não implementado!!"); // TODO Implementar
	}

	/**
	 * Estado não implementado.
	 */
	@Override
	public List findByProjetoAgricolaEOcorrenciaIdentificada(ProjetoAgricola prj,
			OcorrenciaIdentificada ocorrencia) throws DAOException {
		throw new DAOException("Não implementado!!"); // TODO Implementar
	}

	@Override
	public IConsulta criaConsulta() {
		// The query object gets this DAO's own manager, so it searches the same store as the other
		// methods here.
		return new ProdutoRecomendadoConsulta(this.manager);
	}

	@Override
	public Class getAcessedClass() {
		return ProdutoRecomendado.class;
	}

	@Override
	public EntityValidator getValidador() {
		return new ProdutoRecomendadoValidacao();
	}

	/**
	 * Returns the distinct recommended products linked to the occurrence, in first-seen order.
	 * Example: links whose products have keys 5, 7, 5 yield a two-entry list, 5 then 7.
	 */
	@Override
	public List busca(OcorrenciaIdentificada ocorrencia) throws DAOException {
		List<ProdutoRecomendado> ocorrencias;
		Set<Long> pks;
		ProdutoRecomendado recomendado;

		pks = new HashSet<Long>();
		ocorrencias = new ArrayList<ProdutoRecomendado>();

		// Reads the occurrence's association list directly; no search is issued.
		List<ProdutoReOIdentificada> prois = ocorrencia.getProdutoReOIdentificadaList();
		for(ProdutoReOIdentificada proi : prois) {
			recomendado = proi.getProdutoRecomendado();
			// Repeats are detected by the primary-key values collected in pks, not by object
			// identity.
			if(!pks.contains(recomendado.getPK())) {
				ocorrencias.add(recomendado);
				pks.add(recomendado.getPK());
			}
		}
		return ocorrencias;
	}

	@Override
	public List busca(ProjetoAgricolaArea area) throws DAOException {
		try {
			Search srch;

			// This method takes the entity manager from the factory via getAcessedClass, rather
			// than using the inherited manager field that busca elsewhere relies on.
			srch = this.factory.getEntityManager(this.getAcessedClass()).createSearch();
			// Matches the projetoAgricolaArea property against the area object itself.
			srch.add(CriterionUtil.eq("projetoAgricolaArea", area));
			List list = srch.list();
			// A null result from list() is swapped for an empty list, so a successful call never
			// returns null.
			return list != null ? list: new ArrayList(0);
		}
		catch(PersistenceException e) {
			// The thrown DAOException carries no message and no cause from the
			// PersistenceException.
			throw new DAOException();
		}
	}

	@Override
	public List getListResumo(Long idProjetoAgricola, Long[] idAreas,
			Class<?> classTO) {
		return null;
	}

	@Override
	public SearchReturn getListByAgricola(String termo, Long idProjetoAgricola,
			Date datade, Date dataate, Long[] produto, Long[] produtoCompendio, BigDecimal tamanhoArea,
			BigDecimal dosagem, Long[] unidadeMedida, BigDecimal capacidadePulverizador, BigDecimal vazao,
			BigDecimal doseBomba, Date dataAplicacaode, Date dataAplicacaoate, String modoAplicacao, Long[] usuario,
			Long[] projetoAgricolaArea, int first, int rowsPg, Class clazz) {
		return null;
	}

	@Override
	public Long getIdPontoGpsArea(long id) {
		return null;
	}
}
