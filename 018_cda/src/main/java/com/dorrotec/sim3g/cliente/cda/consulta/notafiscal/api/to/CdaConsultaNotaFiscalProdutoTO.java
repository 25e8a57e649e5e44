/*
 * Grid row for one product line of a nota fiscal. The entity constructor copies ids, product code
 * and description, invoiced quantity, invoiced price and order number from a NotaFiscalProduto,
 * and getValorTotal derives the line total. CdaConsultaNotaFiscalTO.atualizarNotaFiscalProduto
 * takes a list of these rows, counts them and sums their quantidadeFaturada.
 */
package com.dorrotec.sim3g.cliente.cda.consulta.notafiscal.api.to;

import com.google.gson.GsonBuilder;
import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.sim3g.entity.api.model.NotaFiscal;
import com.dorrotec.sim3g.entity.api.model.NotaFiscalProduto;
import com.dorrotec.sim3g.entity.api.model.Pedido;
import com.dorrotec.sim3g.entity.api.model.Produto;
import com.dorrotec.util.api.numberutils.DecimalUtils;
import com.dorrotec.util.api.slickgrid.component.ASlickGridKey;

import java.math.BigDecimal;

public class CdaConsultaNotaFiscalProdutoTO extends ASlickGridKey
{
	/**
	 * Neither constructor fills this field, so it stays null unless it is set through its setter.
	 */
	private BigDecimal quantidadeItens;
	
	private long idNotaFiscal;
	private long idNotaFiscalProduto;
	private String descricao;
	private String codigo;
	private BigDecimal quantidadeFaturada;
	private BigDecimal valorUnitario;
	private String numeroPedido;

	public CdaConsultaNotaFiscalProdutoTO()
	{
	}
	
	/**
	 * nfp and its nota fiscal must be non-null, since both are dereferenced here; a missing
	 * product or order only leaves the matching fields null.
	 */
	public CdaConsultaNotaFiscalProdutoTO(NotaFiscalProduto nfp)
	{
		NotaFiscal notaFiscal = nfp.getNotaFiscal();
		
		idNotaFiscal = notaFiscal.getIdNotaFiscal();
		idNotaFiscalProduto = nfp.getIdNotaFiscalProduto();
		// The grid key is the product line id, so each row is keyed per line and not per nota.
		setId(idNotaFiscalProduto);
		
		Produto produto = nfp.getProduto();
		
		if (produto != null)
		{
			descricao = produto.getDescricao();
			codigo = produto.getCodigo();
		}

		quantidadeFaturada = nfp.getQuantidadeFaturada();
		valorUnitario = nfp.getPrecoFaturado();
		
		Pedido pedido = nfp.getPedido();
		
		if (pedido != null)
			numeroPedido = pedido.getNumeroPedido();
	}

	public long getIdNotaFiscal()
	{
		return idNotaFiscal;
	}

	public void setIdNotaFiscal(long idNotaFiscal)
	{
		this.idNotaFiscal = idNotaFiscal;
	}

	public long getIdNotaFiscalProduto()
	{
		return idNotaFiscalProduto;
	}

	public void setIdNotaFiscalProduto(long idNotaFiscalProduto)
	{
		this.idNotaFiscalProduto = idNotaFiscalProduto;
	}

	public BigDecimal getQuantidadeItens()
	{
		return quantidadeItens;
	}

	public void setQuantidadeItens(BigDecimal quantidadeItens)
	{
		this.quantidadeItens = quantidadeItens;
	}

	public String getDescricao()
	{
		return descricao;
	}

	public void setDescricao(String descricao)
	{
		this.descricao = descricao;
	}

	public String getCodigo()
	{
		return codigo;
	}

	public void setCodigo(String codigo)
	{
		this.codigo = codigo;
	}

	public BigDecimal getQuantidadeFaturada()
	{
		return quantidadeFaturada;
	}

	public void setQuantidadeFaturada(BigDecimal quantidadeFaturada)
	{
		this.quantidadeFaturada = quantidadeFaturada;
	}

	public BigDecimal getValorUnitario()
	{
		return valorUnitario;
	}

	public void setValorUnitario(BigDecimal valorUnitario)
	{
		this.valorUnitario = valorUnitario;
	}

	/**
	 * The total is computed on each call from quantidadeFaturada times valorUnitario and is never
	 * stored; for example, 3 units at 2.50 give 7.50.
	 */
	public BigDecimal getValorTotal()
	{
		return DecimalUtils.multiplicar(quantidadeFaturada, valorUnitario);
	}

	public String getNumeroPedido()
	{
		return numeroPedido;
	}

	public void setNumeroPedido(String numeroPedido)
	{
		this.numeroPedido = numeroPedido;
	}

	public IPrimaryKey toEntity()
	{
		return null;
	}

	public IPrimaryKey toEntity(IPrimaryKey entity)
	{
		return null;
	}
	
	/**
	 * Returns pretty-printed JSON that includes null fields only when the sim3g.debug system
	 * property is set to any value; otherwise it returns the inherited representation.
	 */
	@Override
	public String toString()
	{
		
		if (System.getProperty("sim3g.debug") == null)
			return super.toString();
		
		return new GsonBuilder().enableComplexMapKeySerialization()
								.setPrettyPrinting()
								.serializeNulls()
								.serializeSpecialFloatingPointValues()
								.create()
								.toJson(this);
	}
}
