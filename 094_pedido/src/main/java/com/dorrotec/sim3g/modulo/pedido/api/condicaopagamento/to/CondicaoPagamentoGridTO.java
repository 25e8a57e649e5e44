/*
 * Carries one payment condition as a flat object keyed by id and converts it both ways with the
 * CondicaoPagamento entity. The entity constructor copies each field out of an entity. toEntity()
 * builds a fresh entity and delegates to toEntity(IPrimaryKey), which writes every field back. The
 * two directions differ: on the way back, the five Long counters turn null into 0, while
 * BigDecimal and String fields pass through unchanged, null included.
 */
package com.dorrotec.sim3g.modulo.pedido.api.condicaopagamento.to;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.sim3g.entity.api.model.CondicaoPagamento;
import com.dorrotec.util.api.slickgrid.component.ASlickGridKey;

import java.math.BigDecimal;

public class CondicaoPagamentoGridTO extends ASlickGridKey {
	/**
	 * Starts at 1 only for objects built by the no-arg constructor; the entity constructor
	 * overwrites it with the entity's own value.
	 */
	private byte idnAtivo = 1;
	private long id;
	private String descricao;
	private String codigo;
	private BigDecimal percentualDesconto;
	private BigDecimal percentualAcrescimo;
	private BigDecimal percentualJuros;

	private BigDecimal valorMinimo;
	private BigDecimal prazoMedio;
	private BigDecimal prazoSugerido;
	private BigDecimal prazoMaximo;
	/**
	 * The five Long counters from here down may be null in this object; toEntity(IPrimaryKey)
	 * writes 0 in place of null.
	 */
	private Long numeroParcelas;
	private Long numeroParcelasMaximo;
	private Long numeroDiasPriParcela;
	private Long diaFixoParcela;
	private Long numeroDiasEntreParcelas;
	private BigDecimal valorMinimoParcela;

	/**
	 * Leaves id at 0 and every reference field null, while idnAtivo keeps its initializer value of
	 * 1.
	 */
	public CondicaoPagamentoGridTO() {
	}

	/**
	 * Copies each field straight from the entity's getters, with id taken from getPK(); a null
	 * entity throws NullPointerException at that first call.
	 */
	public CondicaoPagamentoGridTO(CondicaoPagamento entity) {
		this.id = entity.getPK();
		this.idnAtivo = entity.getIdnAtivo();
		this.descricao = entity.getDescricao();
		this.codigo = entity.getCodigo();
		this.percentualDesconto = entity.getPercentualDesconto();
		this.percentualAcrescimo = entity.getPercentualAcrescimo();
		this.percentualJuros = entity.getPercentualJuros();
		this.valorMinimo = entity.getValorMinimo();
		this.prazoMedio = entity.getPrazoMedio();
		this.prazoSugerido = entity.getPrazoSugerido();
		this.prazoMaximo = entity.getPrazoMaximo();
		this.numeroParcelas = entity.getNumeroParcelas();
		this.numeroParcelasMaximo = entity.getNumeroParcelasMaximo();
		this.numeroDiasPriParcela = entity.getNumeroDiasPriParcela();
		this.diaFixoParcela = entity.getDiaFixoParcela();
		this.numeroDiasEntreParcelas = entity.getNumeroDiasEntreParcelas();
		this.valorMinimoParcela = entity.getValorMinimoParcela();
	}

	@Override
	public long getId() {
		return id;
	}

	@Override
	public void setId(long id) {
		this.id = id;
	}

	public byte getIdnAtivo() {
		return idnAtivo;
	}

	public void setIdnAtivo(byte idnAtivo) {
		this.idnAtivo = idnAtivo;
	}

	public String getDescricao() {
		return descricao;
	}

	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}

	public String getCodigo() {
		return codigo;
	}

	public void setCodigo(String codigo) {
		this.codigo = codigo;
	}

	public BigDecimal getPercentualDesconto() {
		return percentualDesconto;
	}

	public void setPercentualDesconto(BigDecimal percentualDesconto) {
		this.percentualDesconto = percentualDesconto;
	}

	public BigDecimal getPercentualAcrescimo() {
		return percentualAcrescimo;
	}

	public void setPercentualAcrescimo(BigDecimal percentualAcrescimo) {
		this.percentualAcrescimo = percentualAcrescimo;
	}

	public BigDecimal getPercentualJuros() {
		return percentualJuros;
	}

	public void setPercentualJuros(BigDecimal percentualJuros) {
		this.percentualJuros = percentualJuros;
	}

	public BigDecimal getValorMinimo() {
		return valorMinimo;
	}

	public void setValorMinimo(BigDecimal valorMinimo) {
		this.valorMinimo = valorMinimo;
	}

	public BigDecimal getPrazoMedio() {
		return prazoMedio;
	}

	public void setPrazoMedio(BigDecimal prazoMedio) {
		this.prazoMedio = prazoMedio;
	}

	public BigDecimal getPrazoSugerido() {
		return prazoSugerido;
	}

	public void setPrazoSugerido(BigDecimal prazoSugerido) {
		this.prazoSugerido = prazoSugerido;
	}

	public BigDecimal getPrazoMaximo() {
		return prazoMaximo;
	}

	public void setPrazoMaximo(BigDecimal prazoMaximo) {
		this.prazoMaximo = prazoMaximo;
	}

	/**
	 * Starts from a new, empty CondicaoPagamento and fills it through the overload below, so the
	 * result holds only what this object carries.
	 */
	@Override
	public IPrimaryKey toEntity() {
		return toEntity(new CondicaoPagamento());
	}

	public Long getNumeroParcelas() {
		return numeroParcelas;
	}

	public void setNumeroParcelas(Long numeroParcelas) {
		this.numeroParcelas = numeroParcelas;
	}

	public Long getNumeroParcelasMaximo() {
		return numeroParcelasMaximo;
	}

	public void setNumeroParcelasMaximo(Long numeroParcelasMaximo) {
		this.numeroParcelasMaximo = numeroParcelasMaximo;
	}

	public Long getNumeroDiasPriParcela() {
		return numeroDiasPriParcela;
	}

	public void setNumeroDiasPriParcela(Long numeroDiasPriParcela) {
		this.numeroDiasPriParcela = numeroDiasPriParcela;
	}

	public Long getDiaFixoParcela() {
		return diaFixoParcela;
	}

	public void setDiaFixoParcela(Long diaFixoParcela) {
		this.diaFixoParcela = diaFixoParcela;
	}

	public Long getNumeroDiasEntreParcelas() {
		return numeroDiasEntreParcelas;
	}

	public void setNumeroDiasEntreParcelas(Long numeroDiasEntreParcelas) {
		this.numeroDiasEntreParcelas = numeroDiasEntreParcelas;
	}

	public BigDecimal getValorMinimoParcela() {
		return valorMinimoParcela;
	}

	public void setValorMinimoParcela(BigDecimal valorMinimoParcela) {
		this.valorMinimoParcela = valorMinimoParcela;
	}

	/**
	 * Casts the argument to CondicaoPagamento, so any other IPrimaryKey type throws
	 * ClassCastException. It then overwrites the key and every field and returns that same object.
	 */
	@Override
	public IPrimaryKey toEntity(IPrimaryKey entity) {
		// Replaces null counters. Each ternary below has type long, so a non-null Long is unboxed.
		// For example, numeroParcelas null gives setNumeroParcelas(0), and numeroParcelas 3 gives
		// 3.
		final long valorPadrao = 0L;
		CondicaoPagamento entidade = (CondicaoPagamento) entity;
		// The key is copied too, so an object whose id was never set writes 0 as the entity's key.
		entidade.setPK(this.id);
		entidade.setDescricao(this.descricao);
		entidade.setCodigo(this.codigo);
		entidade.setIdnAtivo(this.idnAtivo);
		// Unlike the counters below, BigDecimal fields are passed as they are, so a null here
		// reaches the entity as null.
		entidade.setPercentualAcrescimo(this.percentualAcrescimo);
		entidade.setPercentualDesconto(this.percentualDesconto);
		entidade.setPercentualJuros(this.percentualJuros);
		entidade.setPrazoMaximo(this.prazoMaximo);
		entidade.setPrazoMedio(this.prazoMedio);
		entidade.setPrazoSugerido(this.prazoSugerido);
		entidade.setValorMinimo(this.valorMinimo);
		entidade.setNumeroParcelas(
				this.numeroParcelas == null ? valorPadrao : this.numeroParcelas);
		entidade.setNumeroParcelasMaximo(this.numeroParcelasMaximo == null
				? valorPadrao
				: this.numeroParcelasMaximo);
		entidade.setNumeroDiasPriParcela(this.numeroDiasPriParcela == null
				? valorPadrao
				: this.numeroDiasPriParcela);
		entidade.setDiaFixoParcela(
				this.diaFixoParcela == null ? valorPadrao : this.diaFixoParcela);
		entidade.setNumeroDiasEntreParcelas(this.numeroDiasEntreParcelas == null
				? valorPadrao
				: this.numeroDiasEntreParcelas);
		// valorMinimoParcela is a BigDecimal, so it also gets no 0 default.
		entidade.setValorMinimoParcela(this.valorMinimoParcela);
		return entidade;
	}

}
