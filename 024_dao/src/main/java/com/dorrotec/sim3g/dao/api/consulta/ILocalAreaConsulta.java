package com.dorrotec.sim3g.dao.api.consulta;

import com.dorrotec.dao.api.IConsulta;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.Usuario;

/**
 * The user filter always carries the ativo choice, while parceiro and local take only the entity.
 */
public interface ILocalAreaConsulta extends IConsulta
{
    /**
     * Filtra pelo parceiro
     * 
     * @param parceiro
     */
    public void parceiro(Parceiro parceiro);

    /**
     * Filtra pelo Local
     * 
     * @param local
     */
    public void local(Local local);

    /**
     * Filtra pelo usuário
     * 
     * @param usuario
     * @param ativo
     */
    public void usuario(Usuario usuario, boolean ativo);

}
