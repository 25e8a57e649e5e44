/*
 * Holds one audited pricing record that ties an Operacao and a Produto to a TipoLocal, an issuing
 * and a receiving UnidadeFederativa, a Cidade and a branch Local. It keeps an amount with minimum
 * and maximum, a percentage base, a validity window, a code and a note. Setters store their
 * arguments unchanged and getters return the same references, with no validation or derivation
 * between fields. getPK and setPK delegate to the named id accessors, so generic key code and
 * specific code share one field.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IPrimaryKey;

import java.math.BigDecimal;
import java.util.Date;

import org.hibernate.envers.Audited;

/**
 * Hibernate Envers records revisions of persisted changes to this entity, so field changes also
 * alter what its audit history holds.
 */
@Audited
public class OperacaoProdutoUF implements IPrimaryKey {

	private static final long serialVersionUID = 1L;

	/**
	 * Primitive id; reads 0 until set and is never null.
	 */
	private long idOperacaoProdutoUF;

	private Operacao operacao;

	private Produto produto;

	private TipoLocal tipoLocal;

	/**
	 * unidadeFederatiEmissor and unidadeFederaRecebedor share a type, so passing them in swapped
	 * order compiles and silently reverses the pair.
	 */
	private UnidadeFederativa unidadeFederatiEmissor;

	private UnidadeFederativa unidadeFederaRecebedor;

	/**
	 * Stored alongside both UF links; nothing here checks that the Cidade belongs to either of
	 * them.
	 */
	private Cidade cidade;

	private BigDecimal valor;

	/**
	 * valorMinimo and valorMaximo are accepted in any order and may be null; no range check is
	 * made here.
	 */
	private BigDecimal valorMinimo;

	private BigDecimal valorMaximo;

	private BigDecimal percentualBaseCalculo;

	/**
	 * Dates are kept by reference, not copied; changing a passed or returned Date changes this
	 * record.
	 */
	private Date dataInicioVigencia;

	private Date dataFimVigencia;

	private String observacao;

	/**
	 * codigo and codigoERP are separate strings; neither is filled from the other.
	 */
	private String codigo;

	private Local localFilial;

	private String codigoERP;

	private long wsVersao;

	/**
	 * Delegates to getIdOperacaoProdutoUF, so an override there also changes the generic key.
	 */
	public long getPK() {
		return getIdOperacaoProdutoUF();
	}

	public void setPK(long idOperacaoProdutoUF) {
		this.setIdOperacaoProdutoUF(idOperacaoProdutoUF);
	}

	public long getIdOperacaoProdutoUF() {
		return this.idOperacaoProdutoUF;
	}

	public void setIdOperacaoProdutoUF(long idOperacaoProdutoUF) {
		this.idOperacaoProdutoUF = idOperacaoProdutoUF;
	}

	public Operacao getOperacao() {
		return this.operacao;
	}

	public void setOperacao(Operacao operacao) {
		this.operacao = operacao;
	}

	public Produto getProduto() {
		return this.produto;
	}

	public void setProduto(Produto produto) {
		this.produto = produto;
	}

	public TipoLocal getTipoLocal() {
		return this.tipoLocal;
	}

	public void setTipoLocal(TipoLocal tipoLocal) {
		this.tipoLocal = tipoLocal;
	}

	public UnidadeFederativa getUnidadeFederatiEmissor() {
		return this.unidadeFederatiEmissor;
	}

	public void setUnidadeFederatiEmissor(UnidadeFederativa unidadeFederatiEmissor) {
		this.unidadeFederatiEmissor = unidadeFederatiEmissor;
	}

	public UnidadeFederativa getUnidadeFederaRecebedor() {
		return this.unidadeFederaRecebedor;
	}

	public void setUnidadeFederaRecebedor(UnidadeFederativa unidadeFederaRecebedor) {
		this.unidadeFederaRecebedor = unidadeFederaRecebedor;
	}

	public Cidade getCidade() {
		return this.cidade;
	}

	public void setCidade(Cidade cidade) {
		this.cidade = cidade;
	}

	public BigDecimal getValor() {
		return this.valor;
	}

	public void setValor(BigDecimal valor) {
		this.valor = valor;
	}

	public BigDecimal getValorMinimo() {
		return this.valorMinimo;
	}

	public void setValorMinimo(BigDecimal valorMinimo) {
		this.valorMinimo = valorMinimo;
	}

	public BigDecimal getValorMaximo() {
		return this.valorMaximo;
	}

	public void setValorMaximo(BigDecimal valorMaximo) {
		this.valorMaximo = valorMaximo;
	}

	public BigDecimal getPercentualBaseCalculo() {
		return this.percentualBaseCalculo;
	}

	public void setPercentualBaseCalculo(BigDecimal percentualBaseCalculo) {
		this.percentualBaseCalculo = percentualBaseCalculo;
	}

	public Date getDataInicioVigencia() {
		return this.dataInicioVigencia;
	}

	public void setDataInicioVigencia(Date dataInicioVigencia) {
		this.dataInicioVigencia = dataInicioVigencia;
	}

	public Date getDataFimVigencia() {
		return this.dataFimVigencia;
	}

	public void setDataFimVigencia(Date dataFimVigencia) {
		this.dataFimVigencia = dataFimVigencia;
	}

	public String getObservacao() {
		return this.observacao;
	}

	public void setObservacao(String observacao) {
		this.observacao = observacao;
	}

	public String getCodigo() {
		return this.codigo;
	}

	public void setCodigo(String codigo) {
		this.codigo = codigo;
	}

	public Local getLocalFilial() {
		return this.localFilial;
	}

	public void setLocalFilial(Local localFilial) {
		this.localFilial = localFilial;
	}

	public String getCodigoERP() {
		return this.codigoERP;
	}

	public void setCodigoERP(String codigoERP) {
		this.codigoERP = codigoERP;
	}

	public long getWsVersao() {
		return this.wsVersao;
	}

	public void setWsVersao(long wsVersao) {
		this.wsVersao = wsVersao;
	}
}
