/*
 * A tree node for an area summary. Each item has area and item ids, a description, an icon, a
 * destination string and a list of child items of the same type. toString returns the description,
 * so any display that relies on toString shows that text; it returns null when no description is
 * set.
 */
package com.dorrotec.sim3g.modulo.agricola.api.projetoagricola.to;

import java.util.List;

public class ResumoAreaItemTO
{
    private String idArea;
    private String idItem;
    private String descricao;
    private String icone;
    private String destino;
    /**
     * Package-private and null until set, so a leaf may hold null instead of an empty list. Code
     * walking the tree must check for null before iterating.
     */
    List<ResumoAreaItemTO> resumos;
    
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

    public String getDestino()
    {
        return destino;
    }

    public List<ResumoAreaItemTO> getResumos()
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
    
    public void setDestino(String destino)
    {
        this.destino = destino;
    }

    public void setResumos(List<ResumoAreaItemTO> resumos)
    {
        this.resumos = resumos;
    }
    

    @Override
    public String toString()
    {
        return this.descricao;
    }
    
    
    
}
