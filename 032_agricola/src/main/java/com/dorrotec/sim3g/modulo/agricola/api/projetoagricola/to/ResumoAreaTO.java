/*
 * Same tree shape as ResumoAreaItemTO, but the destination is an int, and children are
 * ResumoAreaTO nodes held in a list that starts null. toString returns the description, or null
 * when none is set.
 */
package com.dorrotec.sim3g.modulo.agricola.api.projetoagricola.to;

import java.util.List;

public class ResumoAreaTO
{
    private String idArea;
    private String idItem;
    private String descricao;
    private String icone;
    /**
     * A primitive int, so an unset destination reads as 0 and cannot be told apart from an
     * explicit 0.
     */
    private int destino;
    /**
     * Package-private, so classes in this package can read and replace it without the setter. A
     * node with no children may hold null.
     */
    List<ResumoAreaTO> resumos;
    
    public String getIdArea() {
        return idArea;
    }

    public String getIdItem() {
        return idItem;
    }
    
    public String getDescricao()
    {
        return descricao;
    }

    public String getIcone()
    {
        return icone;
    }

    public int getDestino()
    {
        return destino;
    }

    public List<ResumoAreaTO> getResumos()
    {
        return resumos;
    }

    public void setIdArea(String idArea) {
        this.idArea = idArea;
    }
    
    public void setIdItem(String idItem) {
        this.idItem = idItem;
    }

    public void setDescricao(String descricao)
    {
        this.descricao = descricao;
    }
    
    public void setIcone(String icone)
    {
        this.icone = icone;
    }
    
    public void setDestino(int destino)
    {
        this.destino = destino;
    }

    public void setResumos(List<ResumoAreaTO> resumos)
    {
        this.resumos = resumos;
    }
    

    @Override
    public String toString()
    {
        return this.descricao;
    }
    
    
    
}
