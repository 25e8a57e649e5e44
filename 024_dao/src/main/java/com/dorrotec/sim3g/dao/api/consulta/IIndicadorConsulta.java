package com.dorrotec.sim3g.dao.api.consulta;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.IConsulta;

/**
 * android() takes no arguments and selects the indicators the mobile environment needs.
 */
public interface IIndicadorConsulta extends IConsulta
{ 
    /**
     * Define os indicadores necessários para o ambiente mobile
     * */
    public void android() throws DAOException;

}
