package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IPrimaryKey;

import java.math.BigDecimal;
import java.util.Date;

import org.hibernate.envers.Audited;

/**
 * Envers records revisions of persisted changes here, so field changes also affect the audit
 * schema and history.
 */
@Audited
public class OperacaoLocal implements IPrimaryKey {

	private static final long serialVersionUID = 1L;

	/**
	 * Primitive id, reading 0 until assigned; shared by getPK and setPK.
	 */
	private long idOperacaoLocal;

	private Operacao operacao;

	/**
	 * local and localFilial share the Local type, so swapping them at a call site compiles and
	 * silently stores the wrong place.
	 */
	private Local local;

	private Usuario usuario;

	private Parceiro parceiro;

	private BigDecimal valor;

	private BigDecimal percentualBaseCalculo;

	/**
	 * No ordering check against valorMaximo happens here; minimum above maximum or null values are
	 * stored as given.
	 */
	private BigDecimal valorMinimo;

	private BigDecimal valorMaximo;

	/**
	 * Dates are held by reference, not copied; changing a Date after passing it in, or one
	 * obtained from the getter, changes this record.
	 */
	private Date dataInicioVigencia;

	private Date dataFimVigencia;

	private String observacao;

	private Local localFilial;

	private Segmento segmento;

	/**
	 * Origin and destination share the UnidadeFederativa type, so a swapped pair compiles without
	 * error.
	 */
	private UnidadeFederativa unidadeFedOrigem;

	private UnidadeFederativa unidadeFedDestino;

	private Tipologia tipologia;

	/**
	 * codigo and codigoERP are independent strings; neither is derived from or kept in step with
	 * the other.
	 */
	private String codigo;

	private String codigoERP;

	private long wsVersao;

	/**
	 * Reads through getIdOperacaoLocal, so overriding that getter also changes the generic key.
	 */
	public long getPK() {
		return getIdOperacaoLocal();
	}

	public void setPK(long idOperacaoLocal) {
		this.setIdOperacaoLocal(idOperacaoLocal);
	}

	public long getIdOperacaoLocal() {
		return this.idOperacaoLocal;
	}

	public void setIdOperacaoLocal(long idOperacaoLocal) {
		this.idOperacaoLocal = idOperacaoLocal;
	}

	public Operacao getOperacao() {
		return this.operacao;
	}

	public void setOperacao(Operacao operacao) {
		this.operacao = operacao;
	}

	public Local getLocal() {
		return this.local;
	}

	public void setLocal(Local local) {
		this.local = local;
	}

	public Usuario getUsuario() {
		return this.usuario;
	}

	public void setUsuario(Usuario usuario) {
		this.usuario = usuario;
	}

	public Parceiro getParceiro() {
		return this.parceiro;
	}

	public void setParceiro(Parceiro parceiro) {
		this.parceiro = parceiro;
	}

	public BigDecimal getValor() {
		return this.valor;
	}

	public void setValor(BigDecimal valor) {
		this.valor = valor;
	}

	public BigDecimal getPercentualBaseCalculo() {
		return this.percentualBaseCalculo;
	}

	public void setPercentualBaseCalculo(BigDecimal percentualBaseCalculo) {
		this.percentualBaseCalculo = percentualBaseCalculo;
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

	public Local getLocalFilial() {
		return this.localFilial;
	}

	public void setLocalFilial(Local localFilial) {
		this.localFilial = localFilial;
	}

	public Segmento getSegmento() {
		return this.segmento;
	}

	public void setSegmento(Segmento segmento) {
		this.segmento = segmento;
	}

	public UnidadeFederativa getUnidadeFedOrigem() {
		return this.unidadeFedOrigem;
	}

	public void setUnidadeFedOrigem(UnidadeFederativa unidadeFedOrigem) {
		this.unidadeFedOrigem = unidadeFedOrigem;
	}

	public UnidadeFederativa getUnidadeFedDestino() {
		return this.unidadeFedDestino;
	}

	public void setUnidadeFedDestino(UnidadeFederativa unidadeFedDestino) {
		this.unidadeFedDestino = unidadeFedDestino;
	}

	public Tipologia getTipologia() {
		return this.tipologia;
	}

	public void setTipologia(Tipologia tipologia) {
		this.tipologia = tipologia;
	}

	public String getCodigo() {
		return this.codigo;
	}

	public void setCodigo(String codigo) {
		this.codigo = codigo;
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
