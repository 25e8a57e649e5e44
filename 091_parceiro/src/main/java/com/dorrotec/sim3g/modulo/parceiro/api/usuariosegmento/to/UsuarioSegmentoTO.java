package com.dorrotec.sim3g.modulo.parceiro.api.usuariosegmento.to;

import com.dorrotec.util.api.to.ComboTO;

/**
 * Transfer object pairing a user with a segment (and a branch), as the user-segment screen lists
 * them; sigla is the segment's. idUsuario is kept as a String next to the usuario combo.
 */
public class UsuarioSegmentoTO
{

    private String chave;
    private String idUsuario;
    private ComboTO usuario;
    private ComboTO filial;
    private ComboTO segmento;
    private String sigla;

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

    public String getSigla()
    {
        return sigla;
    }

    public void setSigla(String sigla)
    {
        this.sigla = sigla;
    }
}
