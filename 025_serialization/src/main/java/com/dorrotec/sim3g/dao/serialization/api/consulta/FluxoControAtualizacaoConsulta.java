/*
 * Implements the flow-control update query interface on top of SerializationConsulta, which
 * receives the EntityManager at construction. The three filters, by flow, by date period and by
 * user, each throw a DAOException with a fixed message as soon as they are called. None of them
 * runs a search or reads its arguments.
 */
package com.dorrotec.sim3g.dao.serialization.api.consulta;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.serialization.api.consulta.SerializationConsulta;
import com.dorrotec.persistence.api.EntityManager;
import com.dorrotec.sim3g.dao.api.consulta.IFluxoControAtualizacaoConsulta;
import com.dorrotec.sim3g.entity.api.model.FluxoControle;
import com.dorrotec.sim3g.entity.api.model.Usuario;

import java.util.Date;

public class FluxoControAtualizacaoConsulta extends SerializationConsulta implements IFluxoControAtualizacaoConsulta {
    
    public FluxoControAtualizacaoConsulta(final EntityManager em) throws DAOException {
        super(em);
    }
    
    @Override
    public void fluxoControle(FluxoControle fluxoControle) throws DAOException {
        throw new DAOException("nao implementado..");
    }
    
    @Override
    public void periodo(Date dataInicial, Date dataFinal) throws DAOException {
        throw new DAOException("nao implementado..");
    }
    
    @Override
    public void usuario(Usuario usuario) throws DAOException {
        throw new DAOException("nao implementado..");
    }
    
}
