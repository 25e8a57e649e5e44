/*
 * Reads TipoSituacaoFinanceiro records through the inherited manager. busca builds a Search with a
 * single equality criterion on the sigla and requires exactly one match. Zero matches, several
 * matches or a PersistenceException are turned into a DAOException carrying a message code and
 * arguments. The class also reports its entity class and creates a validator on each request.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.search.CriterionUtil;
import com.dorrotec.persistence.api.search.Search;
import com.dorrotec.sim3g.dao.api.ITipoSituacaoFinanceiroDAO;
import com.dorrotec.sim3g.entity.api.model.chamado.TipoSituacaoFinanceiro;
import com.dorrotec.sim3g.validation.api.entity.TipoSituacaoFinanceiroValidacao;
import com.dorrotec.validation.api.EntityValidator;

import java.util.List;

public class TipoSituacaoFinanceiroDAO extends PocketDAO implements ITipoSituacaoFinanceiroDAO{

    /**
     * Delegates to the PocketDAO no-argument constructor before the inherited manager is used by
     * busca.
     */
    public TipoSituacaoFinanceiroDAO() throws DAOException {
        super();
    }
    
    @Override
    public Class getAcessedClass() {
        return TipoSituacaoFinanceiro.class;
    }

    @Override
    public EntityValidator getValidador() {
        return new TipoSituacaoFinanceiroValidacao();
    }

    @Override
    public TipoSituacaoFinanceiro busca(String sglTipoSituacaoFinanceiro) throws DAOException {
        try {
            Search search = manager.createSearch();
            // This is the only criterion, so rows match on sglTipoSituacaoFinanceiro alone,
            // whatever their other flags hold.
            search.add(CriterionUtil.eq("sglTipoSituacaoFinanceiro", sglTipoSituacaoFinanceiro));

            List lista = search.list();

            // No row carries this sigla. The message arguments are the entity's simple name and a
            // text naming the searched value.
            if (lista.size() == 0) {
                throw new DAOException("exception.dao.registrofaltando", new Object[]{
                            TipoSituacaoFinanceiro.class.getSimpleName(),
                            "sglTipoSituacaoPedido = " + sglTipoSituacaoFinanceiro});
            }

            // Two or more rows share the sigla. The lookup is refused with the duplicate-record
            // code instead of choosing one of them.
            if (lista.size() > 1) {
                throw new DAOException("exception.dao.registro.duplicado", new Object[]{
                            TipoSituacaoFinanceiro.class.getSimpleName(),
                            "sglTipoSituacaoPedido = " + sglTipoSituacaoFinanceiro});
            }

            // Reached only when the list holds exactly one element, so index 0 is the unique
            // match.
            return (TipoSituacaoFinanceiro) lista.get(0);
        } catch (PersistenceException e) {
            // The original PersistenceException is kept as the cause, so callers handle a single
            // DAOException type for every storage failure.
            throw new DAOException("exception.dao", new Object[]{"Situação do pedido"}, e);
        }
    }
    
    
}
