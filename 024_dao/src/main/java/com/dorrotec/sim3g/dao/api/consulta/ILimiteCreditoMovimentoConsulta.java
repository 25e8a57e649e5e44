package com.dorrotec.sim3g.dao.api.consulta;

import com.dorrotec.dao.api.IConsulta;

/**
 * Both flags are byte indicators, not booleans, and each builds its own filter.
 */
public interface ILimiteCreditoMovimentoConsulta extends IConsulta
{

    /**
     * Cria um filtro pelo idnProcessado
     * 
     * @param idnProcessado
     */
    public void idnProcessado(byte idnProcessado);

    /**
     * Cria um filtro pelo idnExportadoErp
     * 
     * @param idnExportadoErp
     */
    public void idnExportadoErp(byte idnExportadoErp);
}
