package com.dorrotec.sim3g.dao.api.consulta;

import com.dorrotec.dao.api.IConsulta;

/**
 * Interface de consulta de transportador. Um local é um transportador quando há um usuário associado a propriedade de
 * Filial.
 */
public interface ILocalTransportadorConsulta extends IConsulta
{

    /**
     * Filtra consulta ignorando a property usuário
     * */
    public void usuarioNull();

    /**
     * Filtra o local não nulo
     * */
    public void localNull();

}
