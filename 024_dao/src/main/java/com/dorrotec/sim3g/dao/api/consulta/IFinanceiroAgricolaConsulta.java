package com.dorrotec.sim3g.dao.api.consulta;

import com.dorrotec.dao.api.IConsulta;

/**
 * Adds only the local-is-null filter on top of IConsulta.
 */
public interface IFinanceiroAgricolaConsulta extends IConsulta
{
    
    /**
     * Cria um filtro pelo idnLocalIsNull
     * 
     * @param bool
     */
    public void localIsNull(boolean bool);

}
