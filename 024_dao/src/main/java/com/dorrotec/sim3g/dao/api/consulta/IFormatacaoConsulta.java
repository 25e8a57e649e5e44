package com.dorrotec.sim3g.dao.api.consulta;

import com.dorrotec.dao.api.IConsulta;

/**
 * The only extra filter is on whether the catalogue is null.
 */
public interface IFormatacaoConsulta extends IConsulta
{
        
    /**
     * Cria um filtro pelo idnCatalogoIsNull
     * 
     * @param bool
     */
    public void catalogoIsNull(boolean bool);

}
