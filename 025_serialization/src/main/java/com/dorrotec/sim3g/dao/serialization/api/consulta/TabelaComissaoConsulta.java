/*
 * Finds commission tables whose validity window contains a given date by adding two bounds to one
 * search on the inherited manager. The result goes to setaLista, and a search failure becomes a
 * DAOException.
 */
package com.dorrotec.sim3g.dao.serialization.api.consulta;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.serialization.api.consulta.SerializationConsulta;
import com.dorrotec.persistence.api.EntityManager;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.search.CriterionUtil;
import com.dorrotec.persistence.api.search.Search;
import com.dorrotec.sim3g.dao.api.consulta.ITabelaComissaoConsulta;

import java.util.Date;

public class TabelaComissaoConsulta extends SerializationConsulta implements ITabelaComissaoConsulta {

	public TabelaComissaoConsulta(EntityManager em) {
		super(em);
	}

	@Override
	public void dataVigencia(Date data) throws DAOException {
		try {
			Search s = manager.createSearch();
			// Both bounds include the date itself. A table valid from day 10 to day 20 matches for
			// day 10 and for day 20, but not for day 21.
			s.add(CriterionUtil.le("dataInicioVigencia", data));
			s.add(CriterionUtil.ge("dataFimVigencia", data));
			setaLista(s.list());
		} catch (PersistenceException e) {
			throw new DAOException("Erro ao buscar tabelaPreco por vigência.", e);
		}
	}

}
