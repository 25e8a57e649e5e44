package com.dorrotec.sim3g.dao.api.consulta;

import com.dorrotec.dao.api.IConsulta;

/**
 * Consulta de Cheque
 */
public interface IFinanceiroChequeConsulta extends IConsulta
{
    
    /**
     * Cria um filtro pelo idnLocalIsNull
     * 
     * @param bool
     */
    public void localIsNull(boolean bool);
}
