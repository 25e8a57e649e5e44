package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.IDAO;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.WAgrParceiro;

import java.util.List;

/**
 * Each getList pair differs only by the situacao String, and the String overloads return typed
 * Lists.
 */
public abstract interface IWAgrParceiroDAO
        extends IDAO
{
    /**
     * Retorna lista de todos os parceiros locais do usuario informado.
     */
    public abstract List getListusuario(Usuario usuario);

    /**
     * Retorna lista de todos os parceiros locais do usuario informado.
     */
    public abstract List<Parceiro> getListusuario(Usuario usuario, String situacao);

    /**
     * Retorna lista de todos os WAgrParceiros cadastrados.
     */
    public abstract List getListWAgrParceiro();

    /**
     * Retorna lista de todos os WAgrParceiros cadastrados.
     */
    public abstract List<WAgrParceiro> getListWAgrParceiro(String situacao);

    /**
     * Returns a primitive int and, like the other methods here, declares no DAOException.
     */
    public int getCount(Usuario usuario);
}
