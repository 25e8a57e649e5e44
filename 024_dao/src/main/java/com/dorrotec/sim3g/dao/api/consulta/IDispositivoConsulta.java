package com.dorrotec.sim3g.dao.api.consulta;

import com.dorrotec.dao.api.IConsulta;

import java.util.Set;

/**
 * The set holds ids of user-device links, not device ids, and the query returns the devices those
 * links point to.
 */
public interface IDispositivoConsulta extends IConsulta
{
        
    /**
     * Recupera o(s) dispositivo(s) do conjunto de usuário-dispositivo
     * @param arrUsuarioDispositivo conjunto de usuário-dispositivo onde estão contidos o(s) dispositivo(s)
     */
    @SuppressWarnings("unchecked")
    public void dispositivoPorUsuarioDispositivo(Set<Long> arrUsuarioDispositivo);
}
