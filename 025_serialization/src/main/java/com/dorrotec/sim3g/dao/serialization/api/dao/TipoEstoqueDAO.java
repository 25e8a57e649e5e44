/*
 * Data access object for TipoEstoque records on the PocketDAO base. buscaPorSigla loads every
 * record from the inherited manager and searches them in memory for one whose sigla equals the
 * given value. It either returns that record or throws a DAOException, so callers never receive
 * null.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.entity.util.api.comparator.ComparaStringsEquals;
import com.dorrotec.entity.util.api.engine.BuscaString;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.sim3g.dao.api.ITipoEstoqueDAO;
import com.dorrotec.sim3g.entity.api.field.ReturnTipoEstoqueSigla;
import com.dorrotec.sim3g.entity.api.model.TipoEstoque;
import com.dorrotec.sim3g.validation.api.entity.TipoEstoqueValidacao;
import com.dorrotec.validation.api.EntityValidator;

public class TipoEstoqueDAO extends PocketDAO implements ITipoEstoqueDAO {

    /**
     * The constructor body is empty but declares the checked DAOException, which direct callers
     * must handle.
     */
    public TipoEstoqueDAO() throws DAOException {

    }

    @Override
    public Class getAcessedClass() {
        return TipoEstoque.class;
    }

    @Override
    public EntityValidator getValidador() {
        return new TipoEstoqueValidacao();
    }

    @Override
    public TipoEstoque buscaPorSigla(String sigla) throws DAOException {

        try {

            // BuscaString applies ComparaStringsEquals to the sigla read by ReturnTipoEstoqueSigla
            // from each record in manager.getAll, and returns a matching record or null.
            TipoEstoque tipoEstoque = (TipoEstoque) BuscaString.buscaPorCampo(manager.getAll(), sigla, new ComparaStringsEquals(new ReturnTipoEstoqueSigla()));

            if (tipoEstoque == null) {
                // A missing sigla is reported as an error, not as a null result. The
                // exception.dao.registrofaltando key gets Estoque and a text naming the sigla, for
                // example "Tipo de Estoque com sigla = X" for sigla X.
                throw new DAOException("exception.dao.registrofaltando", new Object[] { "Estoque", "Tipo de Estoque com sigla = " + sigla });
            }

            return tipoEstoque;

        } catch (PersistenceException e) {
            // Storage failures are reported under exception.dao with the label Tipo de Estoque,
            // keeping the PersistenceException as the cause.
            throw new DAOException("exception.dao", "Tipo de Estoque", e);

        }

    }

}
