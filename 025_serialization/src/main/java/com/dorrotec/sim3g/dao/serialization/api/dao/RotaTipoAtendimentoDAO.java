/*
 * Data access for RotaTipoAtendimento entities on the PocketDAO base, supplying the class and a
 * new validator per call. The one working query filters by the rota property using a Search from
 * the inherited manager, and it turns persistence failures into a DAOException that carries a
 * message key and the entity name. The three paged and id-list queries throw an unchecked
 * RuntimeException.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.search.CriterionUtil;
import com.dorrotec.persistence.api.search.Search;
import com.dorrotec.sim3g.dao.SearchReturn;
import com.dorrotec.sim3g.dao.api.IRotaTipoAtendimentoDAO;
import com.dorrotec.sim3g.entity.api.model.RotaTipoAtendimento;
import com.dorrotec.sim3g.validation.api.entity.RotaTipoAtendimentoValidacao;
import com.dorrotec.validation.api.EntityValidator;

import java.util.List;

/**
 * Classe responsavel pela implementacao de cada metodo relacionado a banco de
 * dados de RotaTipoAtendimento.
 *
 */
public class RotaTipoAtendimentoDAO extends PocketDAO implements IRotaTipoAtendimentoDAO {

	/**
	 * @see com.dorrotec.dao.serialization.api.PocketDAO#getValidador()
	 */
	@Override
	public EntityValidator getValidador() {
		// Creates a new validator on each call.
		return new RotaTipoAtendimentoValidacao();
	}

	/**
	 * Padrao Template
	 *
	 * @see com.dorrotec.dao.serialization.api.PocketDAO#getAcessedClass()
	 */
	@Override
	public Class getAcessedClass() {
		return RotaTipoAtendimento.class;
	}

	/**
	 * Metodo que retorna a lista de TipoAtendimentos vinculados a uma rota
	 **/
	@SuppressWarnings("unchecked")
	public List<RotaTipoAtendimento> buscaTipoAtendimentoPorRota(Long idRota) throws DAOException {
		try {
			// The equality criterion compares the rota property with the raw Long id passed in,
			// not with a Rota object.
			Search search = this.manager.createSearch();
			search.add(CriterionUtil.eq("rota", idRota));
			return search.list();
		} catch (PersistenceException e) {
			// The message key and the single-element argument array identify the failing entity
			// type, and the original exception is passed along as well.
			throw new DAOException("exception.dao", new Object[]{"RotaTipoAtendimento"}, e);
		}
	}

	/**
	 * @see IRotaTipoAtendimentoDAO#getRotaAtendimentoTOVinculadoList(java.util.List,
	 *      java.lang.String, java.lang.Long, int, int, java.lang.Class)
	 */
	public SearchReturn getRotaAtendimentoTOVinculadoList(final List<Long> notInList,
			final String termo, final Long idRota, final int first,
			final int rowsPg, Class clazz) {
		// Throws RuntimeException regardless of the exclusion list, paging values or class.
		throw new RuntimeException("NÃO implementado ainda");
	}

	/**
	 * @see IRotaTipoAtendimentoDAO#getTipoAtendimentoNaoVinculadoARota(java.util.List,
	 *      java.lang.String, java.lang.Long, int, int, java.lang.Class)
	 */
	public SearchReturn getTipoAtendimentoNaoVinculadoARota(final List<Long> lModificados,
			final String termo, final Long idRota, final int first,
			final int rowsPg, final Class toClazz) {
		throw new RuntimeException("NÃO implementado ainda");
	}

	/**
	 * @see IRotaTipoAtendimentoDAO#getTipoAtendimentoVinculadoIdsList(java.lang.Long,
	 *      java.util.List)
	 */
	public List getTipoAtendimentoVinculadoIdsList(final Long idRota, final List<Long> notInList) {
		// Throws RuntimeException for any idRota and notInList, even null or empty ones.
		throw new RuntimeException("NÃO implementado ainda");
	}
}
