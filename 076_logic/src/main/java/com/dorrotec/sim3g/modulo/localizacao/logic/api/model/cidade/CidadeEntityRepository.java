/*
 * Loads cities as CidadeEntity objects and as combo or list transfer objects, going through the
 * Cidade DAO that DAOFactory supplies. Single-entity lookups pass the DAO result through
 * CidadeEntityFactory and wrap DAOException in RepositoryException. getList and getListCount call
 * ICidadeDAO directly and let DAOException propagate. Adding and removing are not supported and
 * always throw.
 */
package com.dorrotec.sim3g.modulo.localizacao.logic.api.model.cidade;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.model.api.IRepository;
import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.exception.RepositoryException;
import com.dorrotec.sim3g.dao.api.ICidadeDAO;
import com.dorrotec.sim3g.entity.api.model.Cidade;
import com.dorrotec.sim3g.modulo.localizacao.api.to.CidadeTO;
import com.dorrotec.sim3g.modulo.localizacao.logic.api.model.cidade.querybuilder.CidadeQueryBuilder;
import com.dorrotec.util.api.to.ComboTO;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CidadeEntityRepository implements IRepository<CidadeEntity> {

	@Override
	public void add(CidadeEntity entity) throws RepositoryException {

		throw new RepositoryException("Não implementado.");
	}

	@Override
	public void remove(CidadeEntity entity) throws RepositoryException {

		throw new RepositoryException("Não implementado.");
	}

	@Override
	public CidadeEntity getByPk(long pk) throws RepositoryException {

		try {
			Cidade cidade = (Cidade) DAOFactory.getDao(Cidade.class).findByPk(pk);
			return new CidadeEntityFactory().createFrom(cidade);
		} catch (DAOException e) {
			throw new RepositoryException(e);
		}
	}

	@Override
	public CidadeEntity get(Identity<CidadeEntity> idEntity) throws RepositoryException {

		return idEntity == null ? null : getByPk(idEntity.longValue());
	}

	/**
	 * Runs the query built by the caller and turns the resulting cities into sorted combo entries
	 * through the private overload.
	 */
	public List<ComboTO> getComboTOList(CidadeQueryBuilder query) throws RepositoryException {

		try {
			List<Cidade> cidades = DAOFactory.getDao(Cidade.class).execute(query.getQueryObject());
			return getComboTOList(cidades);
		} catch (DAOException e) {
			throw new RepositoryException(e);
		}
	}

	/**
	 * Searches by description only, e.g. a term typed into a city combo box.
	 */
	public List<ComboTO> getListComboTO(String busca) throws RepositoryException {

		return getComboTOList(new CidadeQueryBuilder().descricao(busca));
	}

	/**
	 * Paged listing where first is the starting row and rowsPg the page size. Filtering and the
	 * result type given by clazz are left entirely to ICidadeDAO.
	 */
	public List<CidadeTO> getList(String termo, String descricao, String ddd, String naturalidade, Byte[] idnAtivo,
			Long[] unidadefederativa, int first, int rowsPg, Class clazz) throws DAOException {

		ICidadeDAO dao = (ICidadeDAO) DAOFactory.getDao(Cidade.class);
		return dao.getList(termo, descricao, ddd, naturalidade, idnAtivo, unidadefederativa, first, rowsPg, clazz);
	}

	/**
	 * Takes the same filters as getList without paging, so the two can be used together to page
	 * through one result set.
	 */
	public int getListCount(String termo, String descricao, String ddd, String naturalidade, Byte[] idnAtivo,
			Long[] unidadefederativa) throws DAOException {

		ICidadeDAO dao = (ICidadeDAO) DAOFactory.getDao(Cidade.class);
		return dao.getCount(termo, descricao, ddd, naturalidade, idnAtivo, unidadefederativa);
	}

	/**
	 * Each label is the description followed by the state abbreviation in parentheses, e.g.
	 * "Campinas" in "SP" gives "Campinas (SP)". Every city must have a unidadeFederativa, or
	 * getSigla() throws NullPointerException. An empty input list gives an empty result.
	 */
	private List<ComboTO> getComboTOList(List<Cidade> cidades) throws RepositoryException {

		List<ComboTO> retorno = new ArrayList<ComboTO>(0);

		for (Cidade cidade : cidades) {
			
			retorno.add(new ComboTO(cidade.getPK(), cidade.getDescricao() + " (" + cidade.getUnidadeFederativa().getSigla() + ")")); 
		}

		// Orders entries by ComboTO's natural ordering, not by the order the DAO returned them.
		Collections.sort(retorno);
		return retorno;
	}
}
