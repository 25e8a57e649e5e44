/*
 * Grid row summarising one nota fiscal header. The entity constructor flattens a NotaFiscal into
 * display strings taken from its related user, partners, segment, locations, cost centre, type and
 * payment condition, plus the invoiced value and the issue date. Item and product counts start at
 * zero there and are filled afterwards by atualizarNotaFiscalProduto from the
 * CdaConsultaNotaFiscalProdutoTO rows of the same nota. toString switches to JSON output when the
 * sim3g.debug property is set.
 */
package com.dorrotec.sim3g.cliente.cda.consulta.notafiscal.api.to;

import com.google.gson.GsonBuilder;
import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.sim3g.entity.api.model.CentroCusto;
import com.dorrotec.sim3g.entity.api.model.CondicaoPagamento;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.NotaFiscal;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.Segmento;
import com.dorrotec.sim3g.entity.api.model.TipoNotaFiscal;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.util.api.numberutils.DecimalUtils;
import com.dorrotec.util.api.slickgrid.component.ASlickGridKey;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

public class CdaConsultaNotaFiscalTO extends ASlickGridKey
{
	private long idNotaFiscal;	
	private String numeroNotaFiscal;	
	/**
	 * The cancellation flag is copied as the raw byte from getIdnCancelada, and no mapping to a
	 * boolean is done here.
	 */
	private byte cancelada;
	
	/**
	 * This holds the sum of the products' quantidadeFaturada, while quantidadeProdutos below is
	 * the number of product rows; both change only through atualizarNotaFiscalProduto or the
	 * setters.
	 */
	private BigDecimal quantidadeItens;
	private int quantidadeProdutos;
	private String usuario;
	private String parceiroTransportadora;
	private String segmento;
	private String localFilialVenda;
	private String localFilialRetirada;
	private String localFilialFaturamento;
	private String centroCusto;
	private String cliente;
	private String local;
	private String tipoNotaFiscal;
	private String condicaoPagamento;
	private BigDecimal valorTotal;
	private Date dataEmissao;
	

	/**
	 * This constructor leaves quantidadeItens null, unlike the entity constructor, which starts it
	 * at zero.
	 */
	public CdaConsultaNotaFiscalTO()
	{
	}
	
	/**
	 * nota must be non-null, but each related entity is optional: a null one leaves its string
	 * field null and does not fail.
	 */
	public CdaConsultaNotaFiscalTO(NotaFiscal nota)
	{
		idNotaFiscal = nota.getIdNotaFiscal();
		numeroNotaFiscal = nota.getNumeroNotaFiscal();
		cancelada = nota.getIdnCancelada();
		
		// Starting from zero gives atualizarNotaFiscalProduto a base to add onto.
		quantidadeItens = BigDecimal.ZERO;
		quantidadeProdutos = 0;
		
		Usuario u = nota.getUsuario();
		
		if (u != null)
			this.usuario = u.getNome();
		
		Parceiro pTransportadora = nota.getParceiroTransportadora();
		
		if (pTransportadora != null)
			parceiroTransportadora = pTransportadora.getNomeParceiro();
		
		Segmento s = nota.getSegmento();
		
		if (s != null)
			this.segmento = s.getDescricao();
		
		Local lfv = nota.getLocalFilialVenda();
		
		if (lfv != null)
			this.localFilialVenda = lfv.getDescricao(); 
		
		Local lfRetirada = nota.getLocalFilialRetirada();
		
		if (lfRetirada != null)
			this.localFilialRetirada = lfRetirada.getDescricao();
		
		Local lffaturamento = nota.getLocalFilialFaturamento();
		
		if (lffaturamento != null)
			this.localFilialFaturamento = lffaturamento.getDescricao();
		
		CentroCusto cc = nota.getCentroCusto();
		
		if (cc != null)
			this.centroCusto = cc.getDescricao();
		
		// cliente takes the name of the nota's main partner, which is separate from the carrier
		// partner kept in parceiroTransportadora.
		Parceiro par = nota.getParceiro();
		
		if (par != null)
			this.cliente = par.getNomeParceiro();
		
		Local l = nota.getLocal();
		
		if (l != null)
			this.local = l.getDescricao();
		
		TipoNotaFiscal tipoNota = nota.getTipoNotaFiscal();
		
		if (tipoNota != null)
			this.tipoNotaFiscal = tipoNota.getDescricao();
		
		CondicaoPagamento cp = nota.getCondicaoPagamento();
		
		if (cp != null)
			this.condicaoPagamento = cp.getDescricao();
		
		// valorTotal is the nota's invoiced value as stored, and it is not recomputed from the
		// product lines.
		this.valorTotal = nota.getValorFaturado();
		this.dataEmissao = nota.getDataEmissao();
		
	}

	/**
	 * Sets quantidadeProdutos to the list size and adds each row's quantidadeFaturada onto the
	 * current quantidadeItens. For example, after the entity constructor, rows with 2 and 3.5 give
	 * quantidadeProdutos 2 and quantidadeItens 5.5. Because quantidadeItens is added to and not
	 * reset, calling this again with the same list gives 11 while quantidadeProdutos stays 2. When
	 * ModelUtil.listNotEmpty rejects the list, neither count changes.
	 */
	public void atualizarNotaFiscalProduto(List<CdaConsultaNotaFiscalProdutoTO> notaFiscalProdutoList) 
	{

		if (ModelUtil.listNotEmpty(notaFiscalProdutoList)) {

			quantidadeProdutos = notaFiscalProdutoList.size();

			for (CdaConsultaNotaFiscalProdutoTO nfp : notaFiscalProdutoList) {
				// quantidadeItens is reassigned on each pass, so it holds the running total after
				// every row.
				quantidadeItens = DecimalUtils.somar(
						DecimalUtils.parseObject(quantidadeItens),
						DecimalUtils.parseObject(nfp.getQuantidadeFaturada()));

			}
		}

	}

	public long getIdNotaFiscal()
	{
		return idNotaFiscal;
	}

	public void setIdNotaFiscal(long idNotaFiscal)
	{
		this.idNotaFiscal = idNotaFiscal;
	}

	public String getNumeroNotaFiscal()
	{
		return numeroNotaFiscal;
	}

	public void setNumeroNotaFiscal(String numeroNotaFiscal)
	{
		this.numeroNotaFiscal = numeroNotaFiscal;
	}

	public String getCliente()
	{
		return cliente;
	}

	public void setCliente(String cliente)
	{
		this.cliente = cliente;
	}

	public String getLocal()
	{
		return local;
	}

	public void setLocal(String local)
	{
		this.local = local;
	}

	public String getTipoNotaFiscal()
	{
		return tipoNotaFiscal;
	}

	public void setTipoNotaFiscal(String tipoNotaFiscal)
	{
		this.tipoNotaFiscal = tipoNotaFiscal;
	}

	public Date getDataEmissao()
	{
		return dataEmissao;
	}

	public void setDataEmissao(Date dataEmissao)
	{
		this.dataEmissao = dataEmissao;
	}

	public BigDecimal getValorTotal()
	{
		return valorTotal;
	}

	public void setValorTotal(BigDecimal valorTotal)
	{
		this.valorTotal = valorTotal;
	}

	public int getQuantidadeProdutos()
	{
		return quantidadeProdutos;
	}

	public void setQuantidadeProdutos(int quantidadeProdutos)
	{
		this.quantidadeProdutos = quantidadeProdutos;
	}

	public BigDecimal getQuantidadeItens()
	{
		return quantidadeItens;
	}

	public void setQuantidadeItens(BigDecimal quantidadeItens)
	{
		this.quantidadeItens = quantidadeItens;
	}

	public String getCentroCusto()
	{
		return centroCusto;
	}

	public void setCentroCusto(String centroCusto)
	{
		this.centroCusto = centroCusto;
	}

	public String getCondicaoPagamento()
	{
		return condicaoPagamento;
	}

	public void setCondicaoPagamento(String condicaoPagamento)
	{
		this.condicaoPagamento = condicaoPagamento;
	}

	public String getLocalFilialFaturamento()
	{
		return localFilialFaturamento;
	}

	public void setLocalFilialFaturamento(String localFilialFaturamento)
	{
		this.localFilialFaturamento = localFilialFaturamento;
	}

	public String getLocalFilialRetirada()
	{
		return localFilialRetirada;
	}

	public void setLocalFilialRetirada(String localFilialRetirada)
	{
		this.localFilialRetirada = localFilialRetirada;
	}

	public String getLocalFilialVenda() {
		return localFilialVenda;
	}

	public void setLocalFilialVenda(String localFilialVenda) {
		this.localFilialVenda = localFilialVenda;
	}

	/**
	 * Returns the raw byte, and callers decide which values mean cancelled.
	 */
	public byte getCancelada()
	{
		return cancelada;
	}

	public void setCancelada(byte cancelada)
	{
		this.cancelada = cancelada;
	}

	public String getParceiroTransportadora()
	{
		return parceiroTransportadora;
	}

	public void setParceiroTransportadora(String parceiroTransportadora)
	{
		this.parceiroTransportadora = parceiroTransportadora;
	}

	public String getSegmento()
	{
		return segmento;
	}

	public void setSegmento(String segmento)
	{
		this.segmento = segmento;
	}

	public String getUsuario()
	{
		return usuario;
	}

	public void setUsuario(String usuario)
	{
		this.usuario = usuario;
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
	 * Serialises every field to pretty JSON, nulls included, only when the sim3g.debug system
	 * property exists; otherwise it falls back to the inherited toString.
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
