/*
 * Holds one invoice header as a mutable bean whose state changes only through its setters. No
 * method computes, validates or cross-checks anything, so each getter returns exactly what was
 * last set, or the field's default. Hibernate Envers audits it at class level, so every property
 * goes into revision snapshots except the three collections whose getters carry @NotAudited. getPK
 * and setPK work on idNotaFiscal, so the generic key contract and the named id accessors share one
 * field. Associated records are held as direct object references, and the three collections are
 * raw Lists whose element types the compiler does not check.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.sim3g.entity.api.model.agricola.WAgrNotaFiscal;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import org.hibernate.envers.Audited;
import org.hibernate.envers.NotAudited;

@Audited
public class NotaFiscal implements IPrimaryKey {
	/**
	 * Read only by Java serialization, which compares it when a stream is read back; changing it
	 * makes previously written streams fail to load.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Returns 0 for an instance whose key was never set, because a long field starts at zero
	 * rather than null.
	 */
	@Override
	public long getPK() {
		return this.idNotaFiscal;
	}

	@Override
	public void setPK(final long pkValue) {
		// Writes the same field as setIdNotaFiscal, so whichever of the two runs last decides the
		// key.
		this.idNotaFiscal = pkValue;
	}

	/**
	 * Each list setter keeps the reference it is given, so later adds or removes on that list
	 * object show up through this entity, and the reverse.
	 */
	private List notaFiscalProdutoList;
	private List CFOPList;
	private List nfVinculoNFList;
	private Usuario usuario;
	private Local local;
	private long idNotaFiscal;
	private String numeroNotaFiscal;
	private String observacao;
	private String serie;
	private String complemento;
	/**
	 * The time of update is kept as free text beside dataAtualizacao; neither setter touches the
	 * other field, and no format is enforced on the string.
	 */
	private String horaAtualizacao;
	private Date dataAtualizacao;
	/**
	 * java.util.Date is mutable and stored by reference, so changing a Date after passing it to a
	 * setter also changes this entity's value.
	 */
	private Date dataEmissao;
	private BigDecimal quantidadeFaturada;
	private BigDecimal valorFaturado;
	private BigDecimal valorFrete;
	private BigDecimal valorSeguro;
	private Local localFilialFaturamento;
	private Local localFilialRetirada;
	private Local localFilialVenda;
	/**
	 * Starts at 0 on every new instance; setIdnCancelada stores any byte value without a range
	 * check.
	 */
	private byte idnCancelada = 0;
	private String codigoERP;
	private TipoNotaFiscal tipoNotaFiscal;
	/**
	 * Starts at 0 and nothing in this class changes it, so it only moves when a caller sets it.
	 */
	private long wsVersao;
	private Parceiro parceiroTransportadora;
	private Parceiro parceiro;
	private CentroCusto centroCusto;
	private Segmento segmento;
	private CondicaoPagamento condicaoPagamento;
	private WAgrNotaFiscal WAgrNotaFiscal;
	/**
	 * The array is stored and returned without copying, so writing into the array from getArquivo
	 * changes this entity's content directly.
	 */
	private byte[] arquivo;

	public Segmento getSegmento() {
		return this.segmento;
	}

	public void setSegmento(final Segmento segmento) {
		this.segmento = segmento;
	}

	/* getters e setters */
	public Parceiro getParceiroTransportadora() {
		return this.parceiroTransportadora;
	}

	public void setParceiroTransportadora(final Parceiro parceiroTransportadora) {
		this.parceiroTransportadora = parceiroTransportadora;
	}

	public long getIdNotaFiscal() {
		return idNotaFiscal;
	}

	public void setIdNotaFiscal(long id) {
		this.idNotaFiscal = id;
	}

	public byte getIdnCancelada() {
		return idnCancelada;
	}

	public void setIdnCancelada(byte idnCancelada) {
		this.idnCancelada = idnCancelada;
	}

	public String getNumeroNotaFiscal() {
		return numeroNotaFiscal;
	}

	public void setNumeroNotaFiscal(String numeroNF) {
		this.numeroNotaFiscal = numeroNF;
	}

	public String getObservacao() {
		return this.observacao;
	}

	public void setObservacao(String observacao) {
		this.observacao = observacao;
	}

	public Local getLocalFilialFaturamento() {
		return this.localFilialFaturamento;
	}

	public void setLocalFilialFaturamento(Local filialFaturamento) {
		this.localFilialFaturamento = filialFaturamento;
	}

	public Local getLocalFilialRetirada() {
		return this.localFilialRetirada;
	}

	public void setLocalFilialRetirada(Local filialRetirada) {
		this.localFilialRetirada = filialRetirada;
	}

	public Local getLocalFilialVenda() {
		return this.localFilialVenda;
	}

	public void setLocalFilialVenda(Local filialVenda) {
		this.localFilialVenda = filialVenda;
	}

	public String getSerie() {
		return serie;
	}

	public void setSerie(String serie) {
		this.serie = serie;
	}

	public String getComplemento() {
		return complemento;
	}

	public void setComplemento(String complemento) {
		this.complemento = complemento;
	}

	public String getHoraAtualizacao() {
		return horaAtualizacao;
	}

	public void setHoraAtualizacao(String horaAtualizacao) {
		this.horaAtualizacao = horaAtualizacao;
	}

	public Date getDataAtualizacao() {
		return dataAtualizacao;
	}

	public void setDataAtualizacao(Date dataAtualizacao) {
		this.dataAtualizacao = dataAtualizacao;
	}

	public Date getDataEmissao() {
		return dataEmissao;
	}

	public void setDataEmissao(Date dataEmissao) {
		this.dataEmissao = dataEmissao;
	}

	public BigDecimal getQuantidadeFaturada() {
		return quantidadeFaturada;
	}

	public void setQuantidadeFaturada(BigDecimal quantidadeFaturada) {
		this.quantidadeFaturada = quantidadeFaturada;
	}

	public BigDecimal getValorFaturado() {
		return valorFaturado;
	}

	public void setValorFaturado(BigDecimal valorFaturado) {
		this.valorFaturado = valorFaturado;
	}

	public BigDecimal getValorFrete() {
		return valorFrete;
	}

	public void setValorFrete(BigDecimal valorFrete) {
		this.valorFrete = valorFrete;
	}

	public BigDecimal getValorSeguro() {
		return valorSeguro;
	}

	public void setValorSeguro(BigDecimal valorSeguro) {
		this.valorSeguro = valorSeguro;
	}

	public Local getLocal() {
		return local;
	}

	public void setLocal(Local local) {
		this.local = local;
	}

	public Usuario getUsuario() {
		return usuario;
	}

	public CentroCusto getCentroCusto() {
		return this.centroCusto;
	}

	public void setCentroCusto(final CentroCusto centroCusto) {
		this.centroCusto = centroCusto;
	}

	public void setUsuario(Usuario usuario) {
		this.usuario = usuario;
	}

	@NotAudited
	public List getNotaFiscalProdutoList() {
		return notaFiscalProdutoList;
	}

	public void setNotaFiscalProdutoList(List notaFiscalProdutoList) {
		this.notaFiscalProdutoList = notaFiscalProdutoList;
	}

	public String getCodigoERP() {
		return this.codigoERP;
	}

	public void setCodigoERP(final String codigoERP) {
		this.codigoERP = codigoERP;
	}

	@NotAudited
	public List getNfVinculoNFList() {
		return this.nfVinculoNFList;
	}

	public void setNfVinculoNFList(final List nfVinculoNFList) {
		this.nfVinculoNFList = nfVinculoNFList;
	}

	public TipoNotaFiscal getTipoNotaFiscal() {
		return this.tipoNotaFiscal;
	}

	public void setTipoNotaFiscal(TipoNotaFiscal tipoNotaFiscal) {
		this.tipoNotaFiscal = tipoNotaFiscal;
	}

	@NotAudited
	public List getCFOPList() {
		return this.CFOPList;
	}

	public void setCFOPList(final List cFOPList) {
		this.CFOPList = cFOPList;
	}

	public CondicaoPagamento getCondicaoPagamento() {
		return this.condicaoPagamento;
	}

	public void setCondicaoPagamento(final CondicaoPagamento condicaoPagamento) {
		this.condicaoPagamento = condicaoPagamento;
	}

	public long getWsVersao() {
		return this.wsVersao;
	}

	public void setWsVersao(final long wsVersao) {
		this.wsVersao = wsVersao;
	}

	public Parceiro getParceiro() {
		return this.parceiro;
	}

	public void setParceiro(final Parceiro parceiro) {
		this.parceiro = parceiro;
	}

	public WAgrNotaFiscal getWAgrNotaFiscal() {
		return WAgrNotaFiscal;
	}

	public void setWAgrNotaFiscal(WAgrNotaFiscal wAgrNotaFiscal) {
		// The bare name WAgrNotaFiscal here is the field, not the type, because Java resolves a
		// simple name in an expression to a variable before a type.
		WAgrNotaFiscal = wAgrNotaFiscal;
	}

	public byte[] getArquivo() {
		return this.arquivo;
	}

	public void setArquivo(final byte[] arquivo) {
		this.arquivo = arquivo;
	}
}
