/*
 * Mutable holder for one user-branch link. It pairs a user, a branch and a segment, each held as a
 * ComboTO, with a string key and a user id. It does no checking of its own, so any field may be
 * null.
 */
package com.dorrotec.sim3g.modulo.parceiro.api.usuariosegmento.to;

import com.dorrotec.util.api.to.ComboTO;

public class UsuarioFilialTO
{

    private String chave;
    /**
     * Held as a String, while the facades and their factories take user ids as Long.
     */
    private String idUsuario;
    private ComboTO usuario;
    private ComboTO filial;
    private ComboTO segmento;

    public String getChave()
    {
        return chave;
    }

    public void setChave(String chave)
    {
        this.chave = chave;
    }

    public String getIdUsuario()
    {
        return idUsuario;
    }

    public void setIdUsuario(String idUsuario)
    {
        this.idUsuario = idUsuario;
    }

    public ComboTO getUsuario()
    {
        return usuario;
    }

    public void setUsuario(ComboTO usuario)
    {
        this.usuario = usuario;
    }

    public ComboTO getFilial()
    {
        return filial;
    }

    public void setFilial(ComboTO filial)
    {
        this.filial = filial;
    }

    public ComboTO getSegmento()
    {
        return segmento;
    }

    public void setSegmento(ComboTO segmento)
    {
        this.segmento = segmento;
    }
}
