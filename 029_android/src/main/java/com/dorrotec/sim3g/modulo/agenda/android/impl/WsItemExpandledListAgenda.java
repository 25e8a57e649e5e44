/*
 * Holds one entry of an expandable agenda list: a description, an integer key exposed as id, an
 * icon given as a resource int, as bytes or as a URL, a configuration string, and an optional list
 * of child entries of the same type, so entries can nest into a tree. Every field is set through a
 * plain setter with no checks.
 */
package com.dorrotec.sim3g.modulo.agenda.android.impl;

import java.util.List;

public class WsItemExpandledListAgenda
{
    private String configTipoAgenda;
    private String descricao;
    private Integer chave;
    private int icone;
    private List<WsItemExpandledListAgenda> subItens;
    
    private byte[] byteIcon;
    private String urlIcon;
    
    public byte[] getByteIcon()
    {
        return byteIcon;
    }
    public void setByteIcon(byte[] byteIcon)
    {
        this.byteIcon = byteIcon;
    }
    public String getUrlIcon()
    {
        return urlIcon;
    }
    public void setUrlIcon(String urlIcon)
    {
        this.urlIcon = urlIcon;
    }
    public String getConfigTipoAgenda()
    {
        return configTipoAgenda;
    }
    public void setConfigTipoAgenda(String eConfigTipoAgenda)
    {
        this.configTipoAgenda = eConfigTipoAgenda;
    }
    /**
     * getId and setId read and write the field chave; the class has no field named id.
     */
    public Integer getId()
    {
        return chave;
    }
    public String getDescricao()
    {
        return descricao;
    }
    public int getIcone()
    {
        return icone;
    }
    public List<WsItemExpandledListAgenda> getSubItens()
    {
        return subItens;
    }
    public void setId(Integer chave)
    {
        this.chave = chave;
    }
    public void setDescricao(String descricao)
    {
        this.descricao = descricao;
    }
    public void setIcone(int icone)
    {
        this.icone = icone;
    }
    public void setSubItens(List<WsItemExpandledListAgenda> subItens)
    {
        this.subItens = subItens;
    }
    
    /**
     * True only for a non-null, non-empty child list, so an empty list is treated the same as
     * null.
     */
    public boolean isSubItens()
    {
        return (getSubItens() != null && getSubItens().size() > 0);
    }
}
