package com.dorrotec.sim3g.dao.api.consulta;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.IConsulta;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.TipoLocal;

/**
 * Filtros para a consulta
 */
public interface ILocalTipoLocalConsulta extends IConsulta
{

    /**
     * Filtra o local Filial
     * 
     * @param filial
     * @throws DAOException
     */
    public void local(Local filial) throws DAOException;

    /**
     * Filtra o Tipo de Local
     * 
     * @param tipoLocal
     * @throws DAOException
     */
    public void tipoLocal(TipoLocal tipoLocal) throws DAOException;

}
