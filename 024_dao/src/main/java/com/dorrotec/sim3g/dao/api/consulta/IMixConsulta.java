package com.dorrotec.sim3g.dao.api.consulta;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.IConsulta;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.Usuario;

import java.util.Date;

/**
 * vigencia handles null start or end dates internally, so callers pass only the reference date. A
 * mix is in force when its start is on or before that date and its end is on or after it.
 */
public interface IMixConsulta extends IConsulta
{

    /**
     * Filtra a query através do local
     * 
     * @param local
     * @throws DAOException
     */
    public void local(Local local) throws DAOException;

    /**
     * Filtra a vigência para consulta com data menor ou igual e data final maior ou igual à data informada. A regra de
     * tratamao de data nula está sendo feito dentro do método.
     * 
     * @param dataReferencia
     * @throws DAOException
     */
    public void vigencia(Date dataReferencia) throws DAOException;

    /**
     * Filtra a query através do usuário
     * 
     * @param usuario
     * @throws DAOException
     */
    public void usuario(Usuario usuario) throws DAOException;
}
