/*
 * Plain data holder linking a Produto to medication data: principioAtivo, tarja and two BigDecimal
 * prices, plus its own id and a long wsVersao. Each getter and setter reads or writes one field;
 * getPK and setPK go through the idWMedProduto accessors, so the IPrimaryKey key and that id are
 * always the same value. The Audited marker is the runtime-retained annotation declared in
 * org.hibernate.envers, which defaults to full modification storage.
 */
package com.dorrotec.sim3g.entity.api.model.medicamento;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.sim3g.entity.api.model.Produto;

import java.math.BigDecimal;

import org.hibernate.envers.Audited;

@Audited
public class WMedProduto implements IPrimaryKey
{
	
	//<editor-fold defaultstate="collapsed" desc="Atributos">	
	private static final long serialVersionUID = 1L;

	private long idWMedProduto;
	
	private String principioAtivo;
	
	private String tarja;
	
	/**
	 * Both prices are stored exactly as passed; no scale, rounding or range is applied here, and
	 * null is accepted.
	 */
	private BigDecimal precoMaximoConsumidor;
	
	private BigDecimal precoFabricante;	
	
	private Produto produto;
	
	private long wsVersao;
	//</editor-fold>

	public void setPrincipioAtivo(String principioAtivo)
	{
		this.principioAtivo = principioAtivo;
	}

	public String getPrincipioAtivo()
	{
		return principioAtivo;
	}

	public void setTarja(String tarja)
	{
		this.tarja = tarja;
	}

	public String getTarja()
	{
		return tarja;
	}

	public void setPrecoMaximoConsumidor(BigDecimal precoMaximoConsumidor)
	{
		this.precoMaximoConsumidor = precoMaximoConsumidor;
	}

	public BigDecimal getPrecoMaximoConsumidor()
	{
		return precoMaximoConsumidor;
	}

	public void setPrecoFabricante(BigDecimal precoFabricante)
	{
		this.precoFabricante = precoFabricante;
	}

	public BigDecimal getPrecoFabricante()
	{
		return precoFabricante;
	}

	public long getPK()
	{
		return getIdWMedProduto();
	}

	public void setPK(long pkValue)
	{
		setIdWMedProduto(pkValue);
	}

	public void setIdWMedProduto(long idWMedProduto)
	{
		this.idWMedProduto = idWMedProduto;
	}

	public long getIdWMedProduto()
	{
		return idWMedProduto;
	}

	public long getWsVersao()
	{
		return wsVersao;
	}
	
	public void setWsVersao( long wsVersao )
	{
		this.wsVersao = wsVersao;
	}

	public Produto getProduto()
	{
		return produto;
	}

	public void setProduto(Produto produto)
	{
		this.produto = produto;
	}

	
}
