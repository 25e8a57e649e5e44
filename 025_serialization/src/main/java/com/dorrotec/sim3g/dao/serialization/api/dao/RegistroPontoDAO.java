/*
 * Data access for RegistroPonto records on top of PocketDAO: it names the entity class, supplies a
 * fresh RegistroPontoValidacao, and adds a lookup of one user's records for a given day and
 * absence indicator. The lookup goes through a Search built by the inherited manager, and
 * persistence failures leave it as a DAOException.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.search.CriterionUtil;
import com.dorrotec.persistence.api.search.Search;
import com.dorrotec.sim3g.dao.SearchReturn;
import com.dorrotec.sim3g.dao.api.IRegistroPontoDAO;
import com.dorrotec.sim3g.entity.api.model.RegistroPonto;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.validation.api.entity.RegistroPontoValidacao;
import com.dorrotec.util.api.date.DateUtil;
import com.dorrotec.validation.api.EntityValidator;

import java.util.Date;
import java.util.List;

public class RegistroPontoDAO extends PocketDAO implements IRegistroPontoDAO {

	public EntityValidator getValidador() {
		return new RegistroPontoValidacao();
	}

	public Class getAcessedClass() {
		return RegistroPonto.class;
	}

	/**
	 * Three criteria are added to one Search: equal user, dataRegistro between the bounds
	 * DateUtil.setaHorario builds from the same date with (0, 0) and (23, 59), and equal
	 * idnAusencia; a date at 14:30 gives bounds of that day at 00:00 and 23:59.
	 */
	@Override
	@SuppressWarnings("unchecked")
	public List buscaPor(Usuario usuario, Date dataRegistro, byte idnAusencia) throws DAOException {
		try {
			Search search = manager.createSearch();
			search.add(CriterionUtil.eq("usuario", usuario));
			// Restringe ao dia inteiro da data informada
			search.add(CriterionUtil.bt("dataRegistro", DateUtil.setaHorario(dataRegistro, 0, 0),
					DateUtil.setaHorario(dataRegistro, 23, 59)));
			search.add(CriterionUtil.eq("idnAusencia", idnAusencia));
			return search.list();
		} catch (PersistenceException e) {
			// Keeps the PersistenceException as cause, with message key exception.dao and the
			// entity name as its argument.
			throw new DAOException("exception.dao", new Object[]{"RegistroPonto"}, e);
		}
	}

	public SearchReturn getListByUser(long idUsuario, byte idnAusencia, Date dataRegistro, Class classTO)
			throws DAOException {

		return null;
	}

	@Override
	public SearchReturn getListByUser(String sql, long idUsuario, byte idnAusencia, Date dataRegistroInicio,
			Date dataRegistroFim, Long[] idnMarcacaoArray, Class classTO) throws DAOException {
		return null;
	}
}
