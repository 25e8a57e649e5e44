package com.dorrotec.sim3g.dao.serialization.api.consulta;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.serialization.api.consulta.SerializationConsulta;
import com.dorrotec.persistence.api.EntityManager;
import com.dorrotec.sim3g.dao.api.consulta.IParceiroAprovacaoConsulta;
import com.dorrotec.sim3g.entity.api.model.Parceiro;

/**
 * <p>
 * Implementação serialization de consulta de aprovação de parceiro para {@link IParceiroAprovacaoConsulta} 
 * </p>
 */
public class ParceiroAprovacaoConsulta extends SerializationConsulta implements IParceiroAprovacaoConsulta {

    /**
     * <p>
     * Cria uma instância da classe
     * </p>
     * @param manager
     */
    public ParceiroAprovacaoConsulta(EntityManager manager) {
        // Passes the manager to the parent unchanged.
        super(manager);
    }

    /**
     * @see com.dorrotec.sim3g.dao.api.consulta.IParceiroAprovacaoConsulta#parceiro(com.dorrotec.sim3g.entity.api.model.Parceiro)
     */
    public void parceiro(Parceiro parceiro) throws DAOException {
        // Always throws the checked DAOException, so filtering by parceiro fails instead of
        // returning an unfiltered list.
        throw new DAOException("Não implementado");
        
    }

}
