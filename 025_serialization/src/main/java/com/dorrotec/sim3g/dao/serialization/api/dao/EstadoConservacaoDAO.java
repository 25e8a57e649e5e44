/*
 * Binds EstadoConservacao and EstadoConservacaoValidacao to the inherited PocketDAO behaviour. It
 * adds buscaAtivos, which filters on the active flag through the FindBy helper.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.dao.serialization.api.delegator.FindBy;
import com.dorrotec.sim3g.dao.api.IEstadoConservacaoDAO;
import com.dorrotec.sim3g.entity.api.model.agricola.EstadoConservacao;
import com.dorrotec.sim3g.validation.api.entity.EstadoConservacaoValidacao;
import com.dorrotec.validation.api.EntityValidator;

import java.util.List;

public class EstadoConservacaoDAO extends PocketDAO implements IEstadoConservacaoDAO {

    /**
     * Construtor padrão.
     * 
     * @throws DAOException
     */
    public EstadoConservacaoDAO() throws DAOException {
    }

    @Override
    public Class getAcessedClass() {
        return EstadoConservacao.class;
    }

    @Override
    public EntityValidator getValidador() {
        return new EstadoConservacaoValidacao();
    }
    
    public List buscaAtivos(  ) throws DAOException {        
        // Asks FindBy for entries with the active flag value 1, passing this DAO as the source,
        // and any DAOException reaches the caller unchanged.
        return FindBy.findByAtivo( (byte) 1, this  );        
    }
}
