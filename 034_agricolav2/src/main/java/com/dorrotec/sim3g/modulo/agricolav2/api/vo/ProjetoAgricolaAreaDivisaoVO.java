/*
 * Carries one ProjetoAgricolaArea together with four Boolean choices: estivas, locação, GPS
 * mapping and serviços. Each is set and read independently through its own accessor pair, and
 * nothing here validates or links them.
 */
package com.dorrotec.sim3g.modulo.agricolav2.api.vo;

import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgricolaArea;

public class ProjetoAgricolaAreaDivisaoVO
{
    private ProjetoAgricolaArea area;
    /**
     * The flags are wrapper Booleans with no initial value, so each stays null until its setter is
     * called. Unboxing one directly before then throws NullPointerException.
     */
    private Boolean idnManterEstivas;
    private Boolean idnManterLocacao;
    private Boolean idnManterMapeamentoGPS;
    private Boolean idnManterServicos;
    
    public ProjetoAgricolaArea getArea( )
    { 
        return area;
    }
    
    public void setArea( ProjetoAgricolaArea area )
    { 
        this.area = area;
    }
    
    public Boolean getIdnManterEstivas( )
    { 
        return idnManterEstivas;
    }
    
    public void setIdnManterEstivas( Boolean idnManterEstivas )
    { 
        this.idnManterEstivas = idnManterEstivas;
    }
    
    public Boolean getIdnManterLocacao( )
    { 
        return idnManterLocacao;
    }
    
    public void setIdnManterLocacao( Boolean idnManterLocacao )
    { 
        this.idnManterLocacao = idnManterLocacao;
    }
    
    public Boolean getIdnManterServicos( )
    { 
        return idnManterServicos;
    }
    
    public void setIdnManterServicos( Boolean idnManterServicos )
    { 
        this.idnManterServicos = idnManterServicos;
    }
    
    public Boolean getIdnManterMapeamentoGPS( )
    {
        return idnManterMapeamentoGPS;
    }
    
    public void setIdnManterMapeamentoGPS( Boolean idnManterMapeamentoGPS )
    {
        this.idnManterMapeamentoGPS = idnManterMapeamentoGPS;
    }
}
