package com.dorrotec.sim3g.dao.api.consulta;

import com.dorrotec.dao.api.IConsulta;

/**
 * The only extra filter is on whether the local is null.
 */
public interface ILimiteCreditoConsulta extends IConsulta
{
        
    /**
     * Cria um filtro pelo idnLocalIsNull
     * 
     * @param bool
     */
    public void localIsNull(boolean bool);

}
