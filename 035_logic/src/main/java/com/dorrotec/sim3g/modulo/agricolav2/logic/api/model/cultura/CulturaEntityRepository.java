/*
 * Reads Cultura records through an ICulturaDAO and turns them into CulturaEntity objects via
 * CulturaEntityFactory, into ComboTO pairs, into counts or into lists of identities. The DAO is
 * taken from DAOFactory by the no-arg constructor or passed to the other one, and most methods
 * share it. Those methods wrap each DAOException in a RepositoryException. getList and
 * getListCount instead declare DAOException and obtain their own DAO from DAOFactory on every
 * call. Entities built here have their varieties loaded only later, by CulturaEntity.
 */
package com.dorrotec.sim3g.modulo.agricolav2.logic.api.model.cultura;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.IDAO;
import com.dorrotec.model.api.IRepository;
import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.exception.LogicException;
import com.dorrotec.model.api.exception.RepositoryException;
import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.sim3g.dao.api.ICulturaDAO;
import com.dorrotec.sim3g.entity.api.model.agricola.Cultura;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgricola;
import com.dorrotec.sim3g.modulo.agricolav2.api.to.CulturaTO;
import com.dorrotec.sim3g.modulo.agricolav2.logic.api.query.CulturaQueryBuilder;
import com.dorrotec.sim3g.modulo.agricolav2.logic.api.query.ProjetoAgricolaQueryBuilder;
import com.dorrotec.util.api.to.ComboTO;

import java.util.ArrayList;
import java.util.List;

/**
 * Repositório da entidade Cultura.
 */
public class CulturaEntityRepository implements IRepository<CulturaEntity> {

	/**
	 * Set once by a constructor and shared by most lookups below.
	 */
	private ICulturaDAO culturaDAO;

	public CulturaEntityRepository() throws RepositoryException {
		try {
			this.culturaDAO = (ICulturaDAO) DAOFactory
					.getDao(Cultura.class);
		} catch (DAOException e) {
			throw new RepositoryException(e);
		}
	}

	/**
	 * Accepts any ICulturaDAO, for example one not produced by DAOFactory.
	 */
	public CulturaEntityRepository(ICulturaDAO culturaDAO) {
		this.culturaDAO = culturaDAO;
	}

	@Override
	public void add(final CulturaEntity entity) throws RepositoryException,
			LogicException {
		throw new RepositoryException("Nao implementado");
	}

	@Override
	public CulturaEntity get(final Identity<CulturaEntity> idEntity)
			throws RepositoryException {

		// A null identity returns null without touching the DAO; otherwise the lookup goes through
		// getByPk.
		return (idEntity == null ? null : getByPk(idEntity.longValue()));
	}

	@Override
	public CulturaEntity getByPk(final long pk) throws RepositoryException {
		try {
			Cultura cultura = (Cultura) culturaDAO.findByPk(pk);

			// The factory returns null for a null record, so an unknown pk gives a null result
			// rather than an exception.
			CulturaEntity culturaEntity = new CulturaEntityFactory().create(cultura);

			return culturaEntity;
		} catch (DAOException e) {
			throw new RepositoryException(e);
		}
	}

	/**
	 * Returns null when the identity is null or no record has that pk. Otherwise the combo holds
	 * the record's pk as key and its description as label.
	 */
	public ComboTO getComboTO(final Identity<CulturaEntity> idCultura) throws RepositoryException {
		ComboTO retorno = null;
		if (idCultura != null) {
			try {
				Cultura cultura = (Cultura) culturaDAO
						.findByPk(idCultura.longValue());
				if (cultura != null) {
					retorno = new ComboTO(cultura.getPK(), cultura.getDescricao());
				}
			} catch (DAOException e) {
				throw new RepositoryException(e);
			}
		}
		return retorno;
	}

	@Override
	public void remove(final CulturaEntity entity) throws RepositoryException {
		throw new RepositoryException("Nao implementado");
	}

	@SuppressWarnings("unchecked")
	public List<CulturaEntity> buscaTodas(boolean ativas) throws RepositoryException {
		try {
			List<CulturaEntity> retorno = new ArrayList<>(0);
			List<Cultura> culturaList = null;
			
			// true reads only active crops through getListAtivos; false reads every crop through
			// getList. Both keep the DAO's order.
			if(ativas) {
				culturaList = culturaDAO.getListAtivos();
			}else {
				culturaList = culturaDAO.getList();
			}
			
			for (Cultura cultura : culturaList) {
				retorno.add(new CulturaEntityFactory().create(cultura));
			}

			return retorno;
		} catch (DAOException e) {
			throw new RepositoryException(e);
		}
	}

	public CulturaEntity pesquisaPadrao() throws RepositoryException {
		try {
			Cultura cultura = culturaDAO.buscaPadrao();
			CulturaEntity culturaEntity = new CulturaEntityFactory().create(cultura);
			return culturaEntity;
		} catch (DAOException e) {
			throw new RepositoryException(e);
		}
	}

	/**
	 * The result is never null: a null or empty DAO result leaves the empty list in place.
	 * Otherwise ModelUtil converts the records to combos.
	 */
	public List<ComboTO> getComboTOListPorQueryBuilder(CulturaQueryBuilder query) throws RepositoryException {
		try {
			List<ComboTO> retorno = new ArrayList<>(0);

			List<Cultura> culturas = culturaDAO.execute(query.getQueryObject());

			if (culturas != null && culturas.size() > 0) {
				retorno = ModelUtil.iDescricaoToComboTO(culturas);
			}

			return retorno;
		} catch (DAOException e) {
			throw new RepositoryException(e);
		}
	}
	
	public int getQtdCulturaPorQueryBuilder(CulturaQueryBuilder query) throws RepositoryException {
		try {
			// Counts with the same query object that getComboTOListPorQueryBuilder would run, so
			// the two can be paired.
			return culturaDAO.getCount(query.getQueryObject());
		} catch (DAOException e) {
			throw new RepositoryException(e);
		}
	}

	@SuppressWarnings("unchecked")
	public List<Identity<CulturaEntity>> getCulturasUtilizadasProjetoAgricola(ProjetoAgricolaQueryBuilder query) throws RepositoryException {
		try {
			IDAO dao = DAOFactory.getDao(ProjetoAgricola.class);
			List<ProjetoAgricola> projetos = (List<ProjetoAgricola>) dao.execute(query.getQueryObject());
			
			List<Identity<CulturaEntity>> culturas = new ArrayList<>(0);
			for (ProjetoAgricola projeto : projetos) {
				Identity<CulturaEntity> cultura = Identity.createFrom(projeto.getCultura());
				culturas.add(cultura);
			}
			
			return culturas;
		} catch (DAOException e) {
			throw new RepositoryException(e);
		}
	}

	@SuppressWarnings("unchecked")
	public List<CulturaTO> getList(String termo, String descricao,
			String[] sglClassificacaoCultura, Long[] unidadeMedida,
			Long[] unidadeMedidaArea, Long[] unidadeMedidaEspacamento,
			Long[] unidadeMedidaSemeadura, Byte[] idnAtivo, Byte[] idnPadrao,
			int first, int rowsPg, Class clazz) throws DAOException {

		// Uses a fresh DAO from DAOFactory rather than the culturaDAO field; all filters and the
		// paging window (first, rowsPg) pass straight through.
		ICulturaDAO dao = (ICulturaDAO) DAOFactory.getDao(Cultura.class);

		return dao.getList(termo, descricao, sglClassificacaoCultura,
				unidadeMedida, unidadeMedidaArea, unidadeMedidaEspacamento,
				unidadeMedidaSemeadura, idnAtivo, idnPadrao, first, rowsPg,
				clazz);

	}

	public int getListCount(String termo, String descricao,
			String[] sglClassificacaoCultura, Long[] unidadeMedida,
			Long[] unidadeMedidaArea, Long[] unidadeMedidaEspacamento,
			Long[] unidadeMedidaSemeadura, Byte[] idnAtivo, Byte[] idnPadrao)
			throws DAOException {

		// Takes the same filters as getList but no paging, so it gives the total that getList
		// pages through.
		ICulturaDAO dao = (ICulturaDAO) DAOFactory.getDao(Cultura.class);

		return dao.getCount(termo, descricao, sglClassificacaoCultura,
				unidadeMedida, unidadeMedidaArea, unidadeMedidaEspacamento,
				unidadeMedidaSemeadura, idnAtivo, idnPadrao);

	}
}
