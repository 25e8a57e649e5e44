/*
 * Holds a valorMinimo and a quantidadeMinima, both BigDecimal, tied to GrupoProduto,
 * UnidadeFederativa, TipoFrete and CondicaoPagamento references and bounded by an inicioVigencia
 * and a fimVigencia date. It also carries descricao, sigla, codigoERP, wsVersao and an idnAtivo
 * byte read through IIdnAtivo. The class only stores values and checks nothing itself, so no code
 * here requires a reference to be set or inicioVigencia to come before fimVigencia. Hibernate
 * Envers keeps its revision history.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IIdnAtivo;
import com.dorrotec.entity.api.IPrimaryKey;

import java.math.BigDecimal;
import java.util.Date;

import org.hibernate.envers.Audited;

@Audited
public class ValorMinimoPedido implements IPrimaryKey, IIdnAtivo {

	private static final long serialVersionUID = 1L;
	
	private long idValorMinimoPedido;
	private GrupoProduto grupoProduto;
	/**
	 * BigDecimal keeps the exact decimal digits of the amount. The field is null until set, so a
	 * caller comparing against it must handle that case.
	 */
	private BigDecimal valorMinimo;
	private String codigoERP;
	/**
	 * Stays at the byte default 0 until setIdnAtivo is called; unlike Variavel, no initial value
	 * of 1 is given here.
	 */
	private byte idnAtivo;
	private String descricao;
	private String sigla;
	private UnidadeFederativa unidadeFederativa;
	private TipoFrete tipoFrete;
	private CondicaoPagamento condicaoPagamento;
	/**
	 * Both dates are stored and returned as the same Date objects passed in, not copies, so
	 * mutating a returned Date also changes this entity's period.
	 */
	private Date inicioVigencia;
	private Date fimVigencia;
	private BigDecimal quantidadeMinima;
	private long wsVersao;

	@Override
	public long getPK() {
		return getIdValorMinimoPedido();
	}
	
	@Override
	public void setPK(long pkValue) {
		setIdValorMinimoPedido(pkValue);
	}

	public long getIdValorMinimoPedido() {
		return idValorMinimoPedido;
	}

	public void setIdValorMinimoPedido(long idValorMinimoPedido) {
		this.idValorMinimoPedido = idValorMinimoPedido;
	}
	
	public GrupoProduto getGrupoProduto() {
		return grupoProduto;
	}
	
	public void setGrupoProduto(GrupoProduto grupoProduto) {
		this.grupoProduto = grupoProduto;
	}
	
	public BigDecimal getValorMinimo() {
		return valorMinimo;
	}
	
	public void setValorMinimo(BigDecimal valorMinimo) {
		this.valorMinimo = valorMinimo;
	}

	@Override
	public byte getIdnAtivo() {
		return idnAtivo;
	}

	public void setIdnAtivo(byte idnAtivo) {
		this.idnAtivo = idnAtivo;
	}

	public String getCodigoERP() {
		return codigoERP;
	}

	public void setCodigoERP(String codigoERP) {
		this.codigoERP = codigoERP;
	}

	public String getDescricao() {
		return descricao;
	}

	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}

	public String getSigla() {
		return sigla;
	}

	public void setSigla(String sigla) {
		this.sigla = sigla;
	}

	public Date getInicioVigencia() {
		return inicioVigencia;
	}

	public void setInicioVigencia(Date inicioVigencia) {
		this.inicioVigencia = inicioVigencia;
	}

	public Date getFimVigencia() {
		return fimVigencia;
	}

	public void setFimVigencia(Date fimVigencia) {
		this.fimVigencia = fimVigencia;
	}

	public BigDecimal getQuantidadeMinima() {
		return quantidadeMinima;
	}

	public void setQuantidadeMinima(BigDecimal quantidadeMinima) {
		this.quantidadeMinima = quantidadeMinima;
	}

	public long getWsVersao() {
		return wsVersao;
	}

	public void setWsVersao(long wsVersao) {
		this.wsVersao = wsVersao;
	}

	public UnidadeFederativa getUnidadeFederativa() {
		return unidadeFederativa;
	}

	public void setUnidadeFederativa(UnidadeFederativa unidadeFederativa) {
		this.unidadeFederativa = unidadeFederativa;
	}

	public TipoFrete getTipoFrete() {
		return tipoFrete;
	}

	public void setTipoFrete(TipoFrete tipoFrete) {
		this.tipoFrete = tipoFrete;
	}

	public CondicaoPagamento getCondicaoPagamento() {
		return condicaoPagamento;
	}

	public void setCondicaoPagamento(CondicaoPagamento condicaoPagamento) {
		this.condicaoPagamento = condicaoPagamento;
	}
	
	
}// end ValorMinimoPedido
