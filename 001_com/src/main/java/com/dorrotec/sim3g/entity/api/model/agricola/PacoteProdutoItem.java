/*
 * Audited entity for one item of a PacoteProduto. It pairs a Produto with a recommended quantity
 * and a unit price, and it carries an active flag through IIdnAtivo, an ERP code and a wsVersao
 * number. getPK and setPK forward to idPacoteProdutoItem. No line total or other derived value is
 * computed; quantity and price are stored as given.
 */
package com.dorrotec.sim3g.entity.api.model.agricola;

import com.dorrotec.entity.api.IIdnAtivo;
import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.sim3g.entity.api.model.PacoteProduto;
import com.dorrotec.sim3g.entity.api.model.Produto;

import java.math.BigDecimal;

import org.hibernate.envers.Audited;

@Audited
public class PacoteProdutoItem implements IPrimaryKey, IIdnAtivo {

	private static final long serialVersionUID = 1L;


	// Fields    

     private long idPacoteProdutoItem;

     private PacoteProduto pacoteProduto;
     private Produto produto;
     /**
      * Stored as a BigDecimal, so the value keeps its exact decimal scale. Null is accepted, and
      * nothing checks for negative values.
      */
     private BigDecimal quantidadeRecomendada;
     private BigDecimal precoUnitario;
     /**
      * Starts at 0, the byte default, on new instances, unlike ParametroProdutivCusto, which
      * initialises its idnAtivo to 1.
      */
     private byte idnAtivo;
     private String codigoERP;
     private long wsVersao;
   
    // Property accessors
    
    public long getIdPacoteProdutoItem() {
        return this.idPacoteProdutoItem;
    }
    
    public void setIdPacoteProdutoItem(long idPacoteProdutoItem) {
        this.idPacoteProdutoItem = idPacoteProdutoItem;
    }

    public byte getIdnAtivo() {
		return idnAtivo;
	}

	public void setIdnAtivo(byte idnAtivo) {
		this.idnAtivo = idnAtivo;
	}

    public PacoteProduto getPacoteProduto() {
        return this.pacoteProduto;
    }
    
    public void setPacoteProduto(PacoteProduto pacoteProduto) {
        this.pacoteProduto = pacoteProduto;
    }
    
    public Produto getProduto() {
        return this.produto;
    }
    
    public void setProduto(Produto produto) {
        this.produto = produto;
    }
    
    public BigDecimal getQuantidadeRecomendada() {
        return this.quantidadeRecomendada;
    }
    
    public void setQuantidadeRecomendada(BigDecimal quantidadeRecomendada) {
        this.quantidadeRecomendada = quantidadeRecomendada;
    }
    
    public BigDecimal getPrecoUnitario() {
        return this.precoUnitario;
    }
    
    public void setPrecoUnitario(BigDecimal precoUnitario) {
        this.precoUnitario = precoUnitario;
    }
    
    public String getCodigoERP() {
        return this.codigoERP;
    }
    
    public void setCodigoERP(String codigoERP) {
        this.codigoERP = codigoERP;
    }
    
	@Override
    public long getPK() {
		// Delegates to the id getter, so the interface key always equals idPacoteProdutoItem.
		return getIdPacoteProdutoItem();
	}

	@Override
    public void setPK(long pkValue) {
		setIdPacoteProdutoItem(pkValue);
	}
    
    public long getWsVersao() {
        return this.wsVersao;
    }
    
    public void setWsVersao(long wsVersao) {
        this.wsVersao = wsVersao;
    }

}
