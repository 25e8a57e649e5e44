package com.dorrotec.sim3g.dao.api.consulta;

import com.dorrotec.dao.api.IConsulta;

/**
 * The only extra filter is on a null parceiro, with considerarAtributo passed along.
 */
public interface ILocalEntregaConsulta extends IConsulta
{

    /**
     * Cria um filtro pelo parceiro nulo
     * 
     * @param considerarAtributo
     */
    public void parceiroIsNull(boolean considerarAtributo);

}
