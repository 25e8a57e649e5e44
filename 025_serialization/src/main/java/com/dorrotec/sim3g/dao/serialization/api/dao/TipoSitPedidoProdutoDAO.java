/*
 * Looks up TipoSitPedidoProduto records by sigla over the inherited manager. buscaPorSigla passes
 * the stored records to BuscaString.buscaPorCampo with an equality comparator that reads each
 * record's sigla through ReturnTipoSitPedidoProdutoSigla, then turns a missing result into a
 * DAOException. Persistence failures are wrapped as well, under a separate message key.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.entity.util.api.comparator.ComparaStringsEquals;
import com.dorrotec.entity.util.api.engine.BuscaString;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.sim3g.dao.api.ITipoSitPedidoProdutoDAO;
import com.dorrotec.sim3g.entity.api.field.ReturnTipoSitPedidoProdutoSigla;
import com.dorrotec.sim3g.entity.api.model.TipoSitPedidoProduto;
import com.dorrotec.sim3g.validation.api.entity.TipoSitPedidoProdutoValidacao;
import com.dorrotec.validation.api.EntityValidator;

public class TipoSitPedidoProdutoDAO extends PocketDAO implements ITipoSitPedidoProdutoDAO
{
    
    public TipoSitPedidoProdutoDAO() throws DAOException
    {
        super();
    }
    
    @Override
    public Class getAcessedClass()
    {
        return TipoSitPedidoProduto.class;
    }
    
    @Override
    public EntityValidator getValidador()
    {
        return new TipoSitPedidoProdutoValidacao();
    }
    
    @Override
    public TipoSitPedidoProduto buscaPorSigla(String sigla) throws DAOException
    {
        try
        {
            // The comparator pairs an equals test with the sigla reader; a null result is treated
            // below as no match.
            TipoSitPedidoProduto tipoSituacao = (TipoSitPedidoProduto)
            									BuscaString.buscaPorCampo(manager.getAll(),
            									sigla, new ComparaStringsEquals(new ReturnTipoSitPedidoProdutoSigla()));
            
            // A null result becomes a DAOException that carries the searched sigla, so this method
            // never returns null to its callers.
            if(tipoSituacao == null)
            {
                throw new DAOException("exception.dao.registrofaltando", new Object[]{"PedidoProduto", "Tipo de Situação de PedidoProduto com sigla = " + sigla });
            }
            return tipoSituacao;
        }
        catch (PersistenceException e)
        {
            // Covers failures from manager.getAll(), and the cause is kept on the new exception.
            throw new DAOException("exception.dao",new Object[]{"Situação do pedidoProduto"},  e);
        }
    }
    
}
