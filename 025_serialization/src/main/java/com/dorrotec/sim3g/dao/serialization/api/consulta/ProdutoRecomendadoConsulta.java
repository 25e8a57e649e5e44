/*
 * Filters records of the managed entity by projetoAgricolaArea, atendimento or idnDeletado, one
 * criterion per call. Each call builds a search on the inherited manager, adds its criterion and
 * passes the result to the inherited setaLista. Any PersistenceException becomes a DAOException
 * that carries it as its cause.
 */
package com.dorrotec.sim3g.dao.serialization.api.consulta;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.serialization.api.consulta.SerializationConsulta;
import com.dorrotec.persistence.api.EntityManager;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.search.CriterionUtil;
import com.dorrotec.persistence.api.search.Search;
import com.dorrotec.sim3g.dao.api.consulta.IProdutoRecomendadoConsulta;
import com.dorrotec.sim3g.entity.api.model.Atendimento;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgricolaArea;

import java.util.List;

public class ProdutoRecomendadoConsulta  extends SerializationConsulta  implements IProdutoRecomendadoConsulta{

	public ProdutoRecomendadoConsulta(EntityManager em) {
		super(em);
	}

	@Override
	public void inProjetoAgricolaArea(List areas) throws DAOException {
		try {
			Search search = manager.createSearch();
			search.add(CriterionUtil.in("projetoAgricolaArea", areas));
			setaLista(search.list());
		} catch (PersistenceException e) {
			throw new DAOException(e);
		}
	}

	public void naoDeletados() throws DAOException {
		try {
			Search search = manager.createSearch();
			// Restricts on idnDeletado through CriterionUtil.nullOrZeroByte.
			search.add(CriterionUtil.nullOrZeroByte("idnDeletado"));
			setaLista(search.list());
		} catch (PersistenceException e) {
			throw new DAOException(e);
		}
	}

	@Override
	public void inProjetoAgricolaArea(ProjetoAgricolaArea area) throws DAOException {
		try {
			Search search = manager.createSearch();
			search.add(CriterionUtil.eq("projetoAgricolaArea", area));
			setaLista(search.list());
		} catch (PersistenceException e) {
			throw new DAOException(e);
		}
	}

	@Override
	public void inProjetoAgricolaArea(long pkArea) throws DAOException {
		try {
			Search search = manager.createSearch();
			search.add(CriterionUtil.eq("projetoAgricolaArea", pkArea));
			setaLista(search.list());
		} catch (PersistenceException e) {
			throw new DAOException(e);
		}
	}

	@Override
	public void atendimento(Atendimento atendimento) throws DAOException {
		try {
			// Passes the criterion straight to manager.search instead of building a Search object.
			setaLista(manager.search(CriterionUtil.eq("atendimento", atendimento)));
		} catch (PersistenceException e) {
			throw new DAOException(e);
		}
	}

	@Override
	public void ordenaPorData(boolean asc) throws DAOException {
		throw new DAOException("Não implementado");
	}

}
