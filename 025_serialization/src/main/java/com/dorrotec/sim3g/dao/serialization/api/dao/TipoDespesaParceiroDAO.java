/*
 * Data access object for TipoDespesaParceiro records on the PocketDAO base. getTipoDespesaParceiro
 * looks up one record by a pair of ids: it builds a Search from the inherited manager, adds
 * equality criteria on the parceiro and tipoDespesa properties using the raw Long ids, and returns
 * the single match. Persistence failures become a DAOException with the exception.dao key and the
 * label TipoDespesaParceiro.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.search.CriterionUtil;
import com.dorrotec.persistence.api.search.Search;
import com.dorrotec.sim3g.dao.api.ITipoDespesaParceiroDAO;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.TipoDespesa;
import com.dorrotec.sim3g.entity.api.model.TipoDespesaParceiro;
import com.dorrotec.sim3g.validation.api.entity.TipoDespesaParceiroValidacao;
import com.dorrotec.validation.api.EntityValidator;

public class TipoDespesaParceiroDAO extends PocketDAO implements ITipoDespesaParceiroDAO {

    /**
     * The constructor body is empty but declares the checked DAOException, which direct callers
     * must handle.
     */
    public TipoDespesaParceiroDAO() throws DAOException {
    }

    @Override
    public EntityValidator getValidador() {
        return new TipoDespesaParceiroValidacao();
    }

    @Override
    public Class getAcessedClass() {
        return TipoDespesaParceiro.class;
    }

    @Override
    public Object getTipoDespesaParceiro(Long idParceiro, Long idTipoDespesa) throws DAOException {

        Parceiro parceiro = new Parceiro();
        parceiro.setIdParceiro(idParceiro);

        TipoDespesa tipoDespesa = new TipoDespesa();
        tipoDespesa.setIdTipoDespesa(idTipoDespesa);

        IPrimaryKey result = null;

        try {
            Search search = manager.createSearch();
            // Both criteria are added to the same Search, so a record must match both ids to be
            // returned.
            search.add(CriterionUtil.eq("parceiro", idParceiro));
            search.add(CriterionUtil.eq("tipoDespesa", idTipoDespesa));

            // unique is asked for a single record matching the id pair; the result is held as
            // IPrimaryKey and returned as Object.
            result = search.unique();
        } catch (PersistenceException e) {
            throw new DAOException("exception.dao", new Object[] { "TipoDespesaParceiro" }, e);
        }

        return result;
    }

}
