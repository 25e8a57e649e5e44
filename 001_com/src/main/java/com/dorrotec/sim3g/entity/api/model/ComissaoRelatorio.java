/*
 * Holds one commission report line as a mutable bean audited by Hibernate Envers. It records
 * document details (number, address, partner name, issue date, value), the commission figures
 * (base, percentage, amount), the dates for the commission and its expected payment, and a paid
 * flag. It also links to a TipoComissao, a Usuario and a Pedido. All values are stored as given
 * and none is derived from another, so callers must keep the figures consistent. getPK and setPK
 * delegate to the id accessors.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IDescricao;
import com.dorrotec.entity.api.IPrimaryKey;

import java.math.BigDecimal;
import java.util.Date;

import org.hibernate.envers.Audited;

@Audited
public class ComissaoRelatorio implements IPrimaryKey, IDescricao {

	private static final long serialVersionUID = 1L;
	private long idComissaoRelatorio;
	private String descricao;
	private String numeroDocumento;
	private String enderecoLocal;
	/**
	 * Plain name string kept on the record itself, separate from the Pedido reference below;
	 * changing one does not update the other.
	 */
	private String nomeParceiro;
	private Date dataEmissaoDocumento;
	private BigDecimal valorDocumento;
	/**
	 * valorBaseCalculo, percentualComissao and valorComissao are independent fields. For example,
	 * setting a base of 1000 and a percentage of 5 leaves valorComissao unchanged until
	 * setValorComissao is called.
	 */
	private BigDecimal valorBaseCalculo;
	private BigDecimal percentualComissao;
	private BigDecimal valorComissao;
	private Date dataComissao;
	/**
	 * Has no initializer, so it starts at 0 and changes only when setIdnPago is called.
	 */
	private byte idnPago;
	private TipoComissao tipoComissao;
	private Usuario usuario;
	private String codigoERP;
	/**
	 * Stores the caller's Date object, as the other date fields here do; nothing orders it against
	 * dataComissao or dataEmissaoDocumento.
	 */
	private Date dataPrevisaoPagamento;
	/**
	 * Null until set; nothing here checks that numeroDocumento or valorDocumento match this order.
	 */
	private Pedido pedido;
	private long wsVersao;

	public long getIdComissaoRelatorio() {
		return this.idComissaoRelatorio;
	}

	public void setIdComissaoRelatorio(long idComissaoRelatorio) {
		this.idComissaoRelatorio = idComissaoRelatorio;
	}

	public String getNumeroDocumento() {
		return this.numeroDocumento;
	}

	public void setNumeroDocumento(String numeroDocumento) {
		this.numeroDocumento = numeroDocumento;
	}

	public String getEnderecoLocal() {
		return this.enderecoLocal;
	}

	public void setEnderecoLocal(String enderecoLocal) {
		this.enderecoLocal = enderecoLocal;
	}

	public String getNomeParceiro() {
		return this.nomeParceiro;
	}

	public void setNomeParceiro(String nomeParceiro) {
		this.nomeParceiro = nomeParceiro;
	}

	public Date getDataEmissaoDocumento() {
		return this.dataEmissaoDocumento;
	}

	public void setDataEmissaoDocumento(Date dataEmissaoDocumento) {
		this.dataEmissaoDocumento = dataEmissaoDocumento;
	}

	public BigDecimal getValorDocumento() {
		return this.valorDocumento;
	}

	public void setValorDocumento(BigDecimal valorDocumento) {
		this.valorDocumento = valorDocumento;
	}

	public BigDecimal getValorBaseCalculo() {
		return this.valorBaseCalculo;
	}

	@Override
	public String getDescricao() {
		return this.descricao;
	}

	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}

	public void setValorBaseCalculo(BigDecimal valorBaseCalculo) {
		this.valorBaseCalculo = valorBaseCalculo;
	}

	public BigDecimal getPercentualComissao() {
		return this.percentualComissao;
	}

	public void setPercentualComissao(BigDecimal percentualComissao) {
		this.percentualComissao = percentualComissao;
	}

	public BigDecimal getValorComissao() {
		return this.valorComissao;
	}

	public void setValorComissao(BigDecimal valorComissao) {
		this.valorComissao = valorComissao;
	}

	public Date getDataComissao() {
		return this.dataComissao;
	}

	public void setDataComissao(Date dataComissao) {
		this.dataComissao = dataComissao;
	}

	public byte getIdnPago() {
		return this.idnPago;
	}

	public void setIdnPago(byte idnPago) {
		this.idnPago = idnPago;
	}

	public TipoComissao getTipoComissao() {
		return this.tipoComissao;
	}

	public void setTipoComissao(TipoComissao tipoComissao) {
		this.tipoComissao = tipoComissao;
	}

	public Usuario getUsuario() {
		return this.usuario;
	}

	public void setUsuario(Usuario usuario) {
		this.usuario = usuario;
	}

	public String getCodigoERP() {
		return this.codigoERP;
	}

	public void setCodigoERP(String codigoERP) {
		this.codigoERP = codigoERP;
	}

	public Date getDataPrevisaoPagamento() {
		return this.dataPrevisaoPagamento;
	}

	public void setDataPrevisaoPagamento(Date dataPrevisaoPagamento) {
		this.dataPrevisaoPagamento = dataPrevisaoPagamento;
	}

	public Pedido getPedido() {
		return this.pedido;
	}

	public void setPedido(Pedido pedido) {
		this.pedido = pedido;
	}

	public long getPK() {
		return getIdComissaoRelatorio();
	}

	public void setPK(long pkValue) {
		setIdComissaoRelatorio(pkValue);
	}

	public long getWsVersao() {
		return wsVersao;
	}

	public void setWsVersao(long wsVersao) {
		this.wsVersao = wsVersao;
	}
}
