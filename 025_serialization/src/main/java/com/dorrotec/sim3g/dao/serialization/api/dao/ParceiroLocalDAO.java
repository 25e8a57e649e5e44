/*
 * Looks up the one ParceiroLocal that links a given Parceiro and Local, using a Search from the
 * inherited manager. It also ties this DAO to the ParceiroLocal class and a fresh
 * ParceiroLocalValidacao through the getAcessedClass and getValidador overrides. A
 * PersistenceException from the lookup reaches callers as a DAOException.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.search.CriterionUtil;
import com.dorrotec.persistence.api.search.Search;
import com.dorrotec.sim3g.dao.api.IParceiroLocalDAO;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.ParceiroLocal;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.agricola.Cultura;
import com.dorrotec.sim3g.entity.api.model.agricola.Safra;
import com.dorrotec.sim3g.validation.api.entity.ParceiroLocalValidacao;
import com.dorrotec.validation.api.EntityValidator;

import java.util.List;

/**
 * Data Access Object da Superclasse ParceiroLocal - Camada DAO
 */
public class ParceiroLocalDAO extends PocketDAO implements IParceiroLocalDAO {

    @Override
    @SuppressWarnings("unchecked")
    public Class getAcessedClass() {
        return ParceiroLocal.class;
    }

    @Override
    public EntityValidator getValidador() {
        // Each call returns a newly built ParceiroLocalValidacao.
        return new ParceiroLocalValidacao();
    }

	@SuppressWarnings("rawtypes")
	public List getLocalAreaResumo(String filtro, String tipoFiltro,Usuario usuario, boolean usarHierarquia) throws DAOException {
		throw new DAOException("Não implementado");
	}

	@SuppressWarnings("rawtypes")
	public List getProjetoAgricolaResumo(String filtro, String tipoFiltro, Usuario usuario, boolean usarHierarquia, Cultura cultura, Safra safra, boolean somenteComProjeto, int limit) throws DAOException {
		throw new DAOException("Não implementado");
	}

	/**
	 * Both criteria go on the same Search, so a row matches only when its parceiro equals the
	 * given Parceiro and its local equals the given Local. unique() supplies the single match, and
	 * a null from it passes through the cast as null.
	 */
	public ParceiroLocal busca(Parceiro parceiro, Local local) throws DAOException {
		// The Search is created before the try block, so only a PersistenceException raised while
		// adding criteria or running unique() is converted below.
		Search sch = manager.createSearch();
        try {
            sch.add(CriterionUtil.eq("parceiro", parceiro));
            sch.add(CriterionUtil.eq("local", local));
            return (ParceiroLocal) sch.unique();
        } catch (PersistenceException e) {
            // The original PersistenceException is kept as the cause, which lets busca declare
            // only DAOException.
            throw new DAOException(e);
        }

	}
}
