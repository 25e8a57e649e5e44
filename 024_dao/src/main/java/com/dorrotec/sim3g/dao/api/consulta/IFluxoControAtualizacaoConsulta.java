package com.dorrotec.sim3g.dao.api.consulta;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.IConsulta;
import com.dorrotec.sim3g.entity.api.model.FluxoControle;
import com.dorrotec.sim3g.entity.api.model.Usuario;

import java.util.Date;

/**
 * Each call adds a restriction to the same query, by flow, by user or by date-time range. periodo
 * takes the start first, then the end.
 */
public interface IFluxoControAtualizacaoConsulta extends IConsulta
{
    /**
     * Obtendo o fluxo controle
     * 
     * @param fluxoControle
     * @throws DAOException 
     */
    public void fluxoControle(FluxoControle fluxoControle)  throws DAOException;
    
    /**
     * Obtendo o usuario
     * 
     * @param usuario
     * @throws DAOException 
     */
    public void usuario (Usuario usuario) throws DAOException;

    /**
     * Obtendo o intervalo de data e hora
     * @param dataInicial
     * @param dataFinal
     * @throws DAOException 
     */
    public void periodo(Date dataInicial, Date dataFinal) throws DAOException;    
}
