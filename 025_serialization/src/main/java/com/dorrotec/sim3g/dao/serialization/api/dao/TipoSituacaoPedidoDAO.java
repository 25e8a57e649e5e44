/*
 * Reads TipoSituacaoPedido records through the inherited manager. buscaPorSigla searches for an
 * active row with the given sigla and requires exactly one match. An empty result, a duplicate
 * result or a PersistenceException becomes a DAOException keyed by a message code. getAcessedClass
 * names the entity type served by this DAO.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.search.CriterionUtil;
import com.dorrotec.persistence.api.search.Search;
import com.dorrotec.sim3g.dao.api.ITipoSituacaoPedidoDAO;
import com.dorrotec.sim3g.entity.api.model.TipoSituacaoPedido;
import com.dorrotec.validation.api.EntityValidator;

import java.util.List;

public class TipoSituacaoPedidoDAO extends PocketDAO implements ITipoSituacaoPedidoDAO{

    /**
     * Runs the PocketDAO no-argument constructor explicitly before any search uses the inherited
     * manager.
     */
    public TipoSituacaoPedidoDAO() throws DAOException {
        super();
    }
    
    @Override
    public Class getAcessedClass() {
        return TipoSituacaoPedido.class;
    }

    @Override
    public EntityValidator getValidador() {
        throw new RuntimeException("Não implementado");
    }

    @Override
    public TipoSituacaoPedido buscaPorSigla(String sigla) throws DAOException {
        try {
            Search search = manager.createSearch();
            search.add(CriterionUtil.eq("sglTipoSituacaoPedido", sigla));
            // Both criteria must hold. For example, if sigla X has one active row and one row with
            // idnAtivo 0, the search finds only the active row and returns it. If X has only
            // inactive rows, it is reported as missing.
            search.add(CriterionUtil.eq("idnAtivo", (byte)1));

            List lista = search.list();

            // No active row with this sigla. The message arguments are the entity's simple name
            // and the searched value.
            if (lista.size() == 0) {
                throw new DAOException("exception.dao.registrofaltando", new Object[]{
                            TipoSituacaoPedido.class.getSimpleName(),
                            "sglTipoSituacaoPedido = " + sigla});
            }

            // More than one active row shares the sigla. This is reported as a duplicate rather
            // than resolved by picking one.
            if (lista.size() > 1) {
                throw new DAOException("exception.dao.registro.duplicado", new Object[]{
                            TipoSituacaoPedido.class.getSimpleName(),
                            "sglTipoSituacaoPedido = " + sigla});
            }

            // At this point the list has exactly one element, and that element is the result.
            return (TipoSituacaoPedido) lista.get(0);
        } catch (PersistenceException e) {
            // Wraps the PersistenceException as its cause, so callers only deal with DAOException.
            throw new DAOException("exception.dao", new Object[]{"Situação do pedido"}, e);
        }
    }

    @Override
    public List getList(String termo, String descricao, Byte[] idnAtivo, Class clazz) {
        return null;
    }
    
}
