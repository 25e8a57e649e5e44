/*
 * Looks up TipoSituacaoAprovacao records by sigla over the inherited manager. buscaPorSigla passes
 * the stored records to BuscaString.buscaPorCampo with an equality comparator whose anonymous
 * IRetornaString reads each record's sigla, and returns whatever that search yields. Persistence
 * failures are wrapped in DAOException, with the entity name as a message argument.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.entity.api.IRetornaString;
import com.dorrotec.entity.util.api.comparator.ComparaStringsEquals;
import com.dorrotec.entity.util.api.engine.BuscaString;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.sim3g.dao.api.ITipoSituacaoAprovacaoDAO;
import com.dorrotec.sim3g.entity.api.model.TipoSituacaoAprovacao;
import com.dorrotec.sim3g.validation.api.entity.TipoSituacaoAprovacaoValidacao;
import com.dorrotec.validation.api.EntityValidator;

public class TipoSituacaoAprovacaoDAO extends PocketDAO implements ITipoSituacaoAprovacaoDAO
{
    
    public TipoSituacaoAprovacaoDAO()
    {
        super();
    }
    
    @Override
    public Class getAcessedClass()
    {
        return TipoSituacaoAprovacao.class;
    }
    
    @Override
    public EntityValidator getValidador()
    {
        return new TipoSituacaoAprovacaoValidacao();
    }
    
    @Override
    public TipoSituacaoAprovacao buscaPorSigla(String sigla) throws DAOException
    {
        try
        {
            // A null result passes through this cast unchanged, since Java allows casting null to
            // any reference type.
            return (TipoSituacaoAprovacao)BuscaString.buscaPorCampo(manager.getAll(), sigla,
                    new ComparaStringsEquals(new IRetornaString()
                    {
                        // Objects reaching this reader must be TipoSituacaoAprovacao instances;
                        // any other type throws ClassCastException out of the search.
                        public String getString(Object objeto)
                        {
                            return ((TipoSituacaoAprovacao)objeto).getSglTipoSituacaoAprovacao();
                        }
                    })
                    );
            
        }
        catch (PersistenceException e)
        {
            // Keeps the PersistenceException as the cause of the wrapped exception.
            throw new DAOException("exception.dao", new Object[]{"Tipo de Situação de Aprovação" },e);
        }
    }
    
}
