/*
 * Plain data holder linking a Produto to a list of grade entries, an ERP code and a long wsVersao.
 * Unlike the other classes here, getPK and setPK read and write idWVesProduto directly rather than
 * through its accessors, with the same effect.
 */
package com.dorrotec.sim3g.entity.api.model.vestuario;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.sim3g.entity.api.model.Produto;

import java.util.List;

import org.hibernate.envers.Audited;
import org.hibernate.envers.NotAudited;

@Audited
public class WVesProduto implements IPrimaryKey
{
	
	//<editor-fold defaultstate="collapsed" desc="Atributos">	
	private static final long serialVersionUID = 1L;

	private long idWVesProduto;

	private Produto produto;

	/**
	 * A raw List; the setter keeps the caller's list object, so later changes to it show through
	 * the getter.
	 */
	private List produtoGradeList;
	
	private long wsVersao;

	private String codigoERP;

	//</editor-fold>

	public Produto getProduto()
	{
		return produto;
	}

	public void setProduto(final Produto produto)
	{
		this.produto = produto;
	}
	
	/**
	 * NotAudited on this getter leaves the grade list out of auditing even though the class itself
	 * is Audited.
	 */
	@NotAudited
	public List getProdutoGradeList() {
		return produtoGradeList;
	}
	
	public void setProdutoGradeList(List produtoGradeList) {
		this.produtoGradeList = produtoGradeList;
	}

	public long getIdWVesProduto()
	{
		return idWVesProduto;
	}

	public void setIdWVesProduto(final long idWVesProduto)
	{
		this.idWVesProduto = idWVesProduto;
	}

	public long getPK()
	{
		return idWVesProduto;
	}

	public void setPK(final long pkValue)
	{
		this.idWVesProduto = pkValue;
	}
	
	public String getCodigoERP() {
		return codigoERP;
	}
	public void setCodigoERP(final String codigoERP) {
		this.codigoERP = codigoERP;
	}

	
	public long getWsVersao()
	{
		return wsVersao;
	}
	
	public void setWsVersao( long wsVersao )
	{
		this.wsVersao = wsVersao;
	}

}
