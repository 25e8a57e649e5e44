/*
 * Read-side repository for OperadorLogisticoEntity backed by the Parceiro DAO. Single lookups map
 * a loaded Parceiro through OperadorLogisticoEntityFactory. Three list methods select partners of
 * type "OLO" by different DAO routes: a busca call, a query object from
 * OperadorLogisticoQueryBuilder and an IParceiroConsulta. Every DAOException is rethrown wrapped
 * in a RepositoryException, and add and remove always throw.
 */
package com.dorrotec.sim3g.modulo.parceiro.logic.api.operadorlogistico;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.model.api.IRepository;
import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.exception.RepositoryException;
import com.dorrotec.sim3g.dao.api.consulta.IParceiroConsulta;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.util.api.to.ComboTO;

import java.util.ArrayList;
import java.util.List;

public class OperadorLogisticoEntityRepository implements IRepository<OperadorLogisticoEntity> {

	@Override
	public void add(OperadorLogisticoEntity entity) throws RepositoryException {
		throw new RepositoryException("Não implementado.");
	}

	@Override
	public void remove(OperadorLogisticoEntity entity) throws RepositoryException {
		throw new RepositoryException("Não implementado.");
	}

	@Override
	public OperadorLogisticoEntity getByPk(long pk) throws RepositoryException {
		try {
			// When findByPk returns null, the factory passes that null through, so the caller gets
			// null rather than an exception.
			Parceiro operador = (Parceiro) DAOFactory.getDao(Parceiro.class).findByPk(pk);
			return new OperadorLogisticoEntityFactory().createFrom(operador);
		} catch (DAOException e) {
			throw new RepositoryException(e);
		}
	}

	@Override
	public OperadorLogisticoEntity get(Identity<OperadorLogisticoEntity> idEntity) throws RepositoryException {
		// Unwraps the identity to its long key and reuses getByPk.
		return getByPk(idEntity.longValue());
	}

	public List<OperadorLogisticoEntity> disponiveisParaRealizarEntrega() throws RepositoryException {

		try {
			// The second argument true is passed to busca as given; each returned Parceiro becomes
			// one entity, in the same order.
			List<Parceiro> parceiros = DAOFactory.getDao(Parceiro.class).busca("OLO", true);
			List<OperadorLogisticoEntity> retorno = new ArrayList<OperadorLogisticoEntity>();
			
			for (Parceiro operador : parceiros) {
				retorno.add(new OperadorLogisticoEntityFactory().createFrom(operador));
			}

			return retorno;

		} catch (DAOException e) {
			throw new RepositoryException(e);
		}
	}

	public List<ComboTO> getDisponiveisParaRealizarEntrega() throws RepositoryException {

	    try {
			// The builder already restricts to type "OLO"; somenteAtivos adds its restriction to
			// the same AND group.
			OperadorLogisticoQueryBuilder query = OperadorLogisticoQueryBuilder.and().somenteAtivos();
			List<Parceiro> parceiros = DAOFactory.getDao(Parceiro.class).execute(query.getQueryObject());
			
			List<ComboTO> retorno = new ArrayList<>();
			for (Parceiro operador : parceiros) {
				// Passes the key as getPK returns it, while getAtivos converts it with
				// String.valueOf, so the two lists use different ComboTO constructors.
				retorno.add(new ComboTO(operador.getPK(), operador.getNomeParceiro()));
			}

			return retorno;

		} catch (DAOException e) {
			throw new RepositoryException(e);
		}
	}
	
	public List<ComboTO> getAtivos() throws RepositoryException {
	    try {
	    	List<ComboTO> retorno = new ArrayList<ComboTO>();
	    	
			IParceiroConsulta consulta = (IParceiroConsulta) DAOFactory.getDao(Parceiro.class).criaConsulta();
			// Both filters are set on the consulta before list() runs it.
			consulta.somenteAtivos();
			consulta.sglTipoParceiro("OLO");
			
			List<Parceiro> parceiros = (List<Parceiro>) consulta.list();
			for (Parceiro parceiro : parceiros) {
				retorno.add(new ComboTO(String.valueOf(parceiro.getPK()), parceiro.getNomeParceiro()));
			}
	    	
			return retorno;

		} catch (DAOException e) {
			throw new RepositoryException(e);
		}
	}
}
