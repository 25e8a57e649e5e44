/*
 * Looks up the ParceiroTipoParceiro that joins one TipoParceiro to one Parceiro, and names the
 * ParceiroTipoParceiro class and its validator for the PocketDAO base. The class-level rawtypes
 * suppression covers the raw Class and List return types.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.search.CriterionUtil;
import com.dorrotec.persistence.api.search.Search;
import com.dorrotec.sim3g.dao.api.IParceiroTipoParceiroDAO;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.ParceiroTipoParceiro;
import com.dorrotec.sim3g.entity.api.model.TipoParceiro;
import com.dorrotec.sim3g.validation.api.entity.ParceiroTipoParceiroValidacao;
import com.dorrotec.validation.api.EntityValidator;

import java.util.List;

/**
 * Data Access Object da Superclasse ParceiroTipoParceiro - Camada DAO
 */
@SuppressWarnings("rawtypes")
public class ParceiroTipoParceiroDAO extends PocketDAO implements IParceiroTipoParceiroDAO {

    @Override
    public EntityValidator getValidador() {
        return new ParceiroTipoParceiroValidacao();
    }

    @Override
    public Class getAcessedClass() {
        // This raw Class tells the base which entity type the DAO serves.
        return ParceiroTipoParceiro.class;
    }

    @Override
    public ParceiroTipoParceiro busca(TipoParceiro tipoParceiro, Parceiro parceiro) throws DAOException {
        try {
            // The whole lookup, including creating the Search, sits in one try. Any
            // PersistenceException it raises is rethrown as a DAOException that keeps the original
            // as its cause.
            Search search = manager.createSearch();
            search.add(CriterionUtil.eq("tipoParceiro", tipoParceiro));
            search.add(CriterionUtil.eq("parceiro", parceiro));
            return (ParceiroTipoParceiro) search.unique();
        } catch (PersistenceException e) {
            throw new DAOException(e);
        }
    }

    @Override
    public List buscaPorSglTipoParceiro(String sglTipoParceiro) throws DAOException {
        throw new DAOException("Não implemtado!");
    }

}
