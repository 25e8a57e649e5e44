/*
 * Holds one romaneio: key, client, crop, location and harvest ids, a date, gross and net total
 * quantities and the unit of measure object. Compared with RomaneioEntregaTO, it replaces branch
 * and document with these four ids and otherwise has the same fields and accessors. Every field
 * starts null, and the class has no logic and does not implement Serializable.
 */
package com.dorrotec.sim3g.modulo.agricola.api.projetoagricola.to;

import com.dorrotec.sim3g.modulo.produto.api.unidademedida.to.UnidadeMedidaTO;

import java.math.BigDecimal;
import java.util.Date;

public class RomaneioTO
{
	private String 				chave;
	/**
	 * The four ids are plain strings with no check on format or presence, so an unset id stays
	 * null rather than empty.
	 */
	private String 				idCliente;
	private String 				idCultura;
	private String 				idLocal;
	private String 				idSafra;
	/**
	 * The getter returns the held Date itself, so changing it outside changes this romaneio.
	 */
	private Date 				data;	
	/**
	 * Both totals start null, not zero, so arithmetic on an unset total throws
	 * NullPointerException.
	 */
	private BigDecimal			quantidadeBrutaTotal;
	private BigDecimal			quantidadeLiquidaTotal;
	/**
	 * The unit object is kept by reference, so changing it after setUnidadeMedida changes what
	 * this romaneio reports.
	 */
	private UnidadeMedidaTO		unidadeMedida;
	    
    public Date getData() 
    {
		return data;
	}  	
    
    public String getChave()
    {
        return chave;
    }
    
    public String getIdLocal()
    {
        return idLocal;
    }
    
    public String getIdSafra()
    {
        return idSafra;
    }
    
    public String getIdCliente()
    {
        return idCliente;
    }
    
    public String getIdCultura()
    {
        return idCultura;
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
    
    public void setIdLocal(String idLocal)
    {
        this.idLocal = idLocal;
    }
    
    public void setIdSafra(String idSafra)
    {
        this.idSafra = idSafra;
    }
    
    public void setIdCliente(String idCliente)
    {
        this.idCliente = idCliente;
    }
    
    public void setIdCultura(String idCultura)
    {
        this.idCultura = idCultura;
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
