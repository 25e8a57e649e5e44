/*
 * Holds one romaneio delivery entry: key, branch, document, date, gross and net total quantities
 * and the unit of measure object. Every field starts null, including the quantities. Callers
 * adding totals must handle null rather than zero, unlike ProjetoAgricolaAreaTO, whose numbers
 * start at zero. It has no logic and does not implement Serializable.
 */
package com.dorrotec.sim3g.modulo.agricola.api.projetoagricola.to;

import com.dorrotec.sim3g.modulo.produto.api.unidademedida.to.UnidadeMedidaTO;

import java.math.BigDecimal;
import java.util.Date;

public class RomaneioEntregaTO 
{
	private String 				chave;
	private String 				filial;
	private String 				documento;
	/**
	 * A mutable java.util.Date that the getter returns as the held reference, so changing the
	 * returned value changes this entry.
	 */
	private Date 				data;	
	/**
	 * Gross and net totals are separate fields. Nothing here checks that net is at most gross, or
	 * ties either one to unidadeMedida.
	 */
	private BigDecimal			quantidadeBrutaTotal;
	private BigDecimal			quantidadeLiquidaTotal;
	private UnidadeMedidaTO		unidadeMedida;
	    
    public Date getData() 
    {
		return data;
	}  	
    
    public String getChave()
    {
        return chave;
    }
    
    public String getFilial()
    {
        return filial;
    }
    
    public String getDocumento()
    {
        return documento;
    }
        
    public BigDecimal getQuantidadeBrutaTotal()
    {
    	return quantidadeBrutaTotal;
    }
        
    public BigDecimal getQuantidadeLiquidaTotal()
    {
    	return quantidadeLiquidaTotal;
    }
    
    public UnidadeMedidaTO getUnidadeMedida() 
    {
    	return unidadeMedida;
    }
    
    public void setData(Date data) 
    {
		this.data = data;
	}

    public void setChave(String chave)
    {
        this.chave = chave;
    }
    
    public void setFilial(String filial)
    {
        this.filial = filial;
    }
    
    public void setDocumento(String documento)
    {
        this.documento = documento;
    }

    public void setQuantidadeBrutaTotal(BigDecimal quantidadeBrutaTotal)
    {
		this.quantidadeBrutaTotal = quantidadeBrutaTotal;
	}
    
    public void setQuantidadeLiquidaTotal(BigDecimal quantidadeLiquidaTotal)
    {
		this.quantidadeLiquidaTotal = quantidadeLiquidaTotal;
	}
    
    public void setUnidadeMedida(UnidadeMedidaTO unidadeMedida) 
    {
		this.unidadeMedida = unidadeMedida;
	}
}
