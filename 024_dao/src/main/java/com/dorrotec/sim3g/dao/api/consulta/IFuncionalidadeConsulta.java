package com.dorrotec.sim3g.dao.api.consulta;

import com.dorrotec.dao.api.IConsulta;

import java.util.Set;

/**
 * moduloAmbiente takes module-environment ids, not functionality ids.
 */
public interface IFuncionalidadeConsulta extends IConsulta
{
        
    /**
     * Adiciona um where considerando a funcionalidade modulo ambiente através dos ids informados
     * @param arrModuloAmbientes
     */
    public void moduloAmbiente(Set<Long> arrModuloAmbientes);
}
