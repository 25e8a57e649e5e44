/*
 * Holds one ControleCotaMovimento record, a quantity entry tied to a ControleCota that may also
 * point to an order, order item, invoice item and a ControleCotaTransfere, audited as a whole by
 * Envers. Values are stored exactly as passed to the setters, with no arithmetic or validation, so
 * quantity signs, dates and the processed flag are interpreted by code that uses this class. getPK
 * and setPK delegate to the idControleCotaMovimento accessors.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IIdnAtivo;
import com.dorrotec.entity.api.IPrimaryKey;

import java.math.BigDecimal;
import java.util.Date;

import org.hibernate.envers.Audited;

@Audited
public class ControleCotaMovimento implements IPrimaryKey, IIdnAtivo {

	private static long serialVersionUID = 1L;

	private long idControleCotaMovimento;
	private byte idnAtivo;
	/**
	 * Processed flag kept as a byte beside idnAtivo; the two are separate, and setting one never
	 * touches the other.
	 */
	private byte idnProcessado;
	/**
	 * Stored unchanged; nothing here checks its sign or scale, and it is null until set.
	 */
	private BigDecimal quantidade;
	/**
	 * data, dataMovimento and dataInicioVigencia are three independent Date values; the class
	 * never orders or compares them, and each setter keeps the reference it is handed.
	 */
	private Date data;
	private Date dataMovimento;
	/**
	 * Registration time held as a String apart from the Date fields, so its format is whatever the
	 * caller stores.
	 */
	private String horaCadastro;
	private String observacao;
	private Pedido pedido;
	private PedidoProduto pedidoProduto;
	private NotaFiscalProduto notaFiscalProduto;
	/**
	 * Owning ControleCota; setting it does not add this movement to that record's movement list,
	 * which callers must update themselves if both sides are used.
	 */
	private ControleCota controleCota;
	private Date dataInicioVigencia;
	private String codigoERP;
	private long wsVersao;
	private String sglOrigem;

	/**
	 * Link to a ControleCotaTransfere, whose origin and destination fields name the two
	 * ControleCota records involved.
	 */
	private ControleCotaTransfere controleCotaTransfere;
	
	/**
	 * usuario and usuarioConsumidor are separate Usuario references and may differ for the same
	 * movement.
	 */
	private Usuario usuario;
	private Usuario usuarioConsumidor;
	
	public long getIdControleCotaMovimento() {
		return idControleCotaMovimento;
	}

	public void setIdControleCotaMovimento(long idControleCotaMovimento) {
		this.idControleCotaMovimento = idControleCotaMovimento;
	}

	public byte getIdnProcessado() {
		return idnProcessado;
	}

	public void setIdnProcessado(byte idnProcessado) {
		this.idnProcessado = idnProcessado;
	}

	public byte getIdnAtivo() {
		return idnAtivo;
	}

	public void setIdnAtivo(byte idnAtivo) {
		this.idnAtivo = idnAtivo;
	}

	public BigDecimal getQuantidade() {
		return quantidade;
	}

	public void setQuantidade(BigDecimal quantidade) {
		this.quantidade = quantidade;
	}

	public Date getData() {
		return data;
	}

	public void setData(Date data) {
		this.data = data;
	}

	public Date getDataMovimento() {
		return dataMovimento;
	}

	public void setDataMovimento(Date dataMovimento) {
		this.dataMovimento = dataMovimento;
	}

	public String getHoraCadastro() {
		return horaCadastro;
	}

	public void setHoraCadastro(String horaCadastro) {
		this.horaCadastro = horaCadastro;
	}

	public String getObservacao() {
		return observacao;
	}

	public void setObservacao(String observacao) {
		this.observacao = observacao;
	}

	public Pedido getPedido() {
		return pedido;
	}

	public void setPedido(Pedido pedido) {
		this.pedido = pedido;
	}

	public PedidoProduto getPedidoProduto() {
		return pedidoProduto;
	}

	public void setPedidoProduto(PedidoProduto pedidoProduto) {
		this.pedidoProduto = pedidoProduto;
	}

	public NotaFiscalProduto getNotaFiscalProduto() {
		return notaFiscalProduto;
	}

	public void setNotaFiscalProduto(NotaFiscalProduto notaFiscalProduto) {
		this.notaFiscalProduto = notaFiscalProduto;
	}

	public ControleCota getControleCota() {
		return controleCota;
	}

	public void setControleCota(ControleCota controleCota) {
		this.controleCota = controleCota;
	}

	public String getCodigoERP() {
		return codigoERP;
	}

	public void setCodigoERP(String codigoERP) {
		this.codigoERP = codigoERP;
	}

	public long getWsVersao() {
		return wsVersao;
	}

	public void setWsVersao(long wsVersao) {
		this.wsVersao = wsVersao;
	}

	/**
	 * A new instance reports 0 here until a key is assigned through setPK or
	 * setIdControleCotaMovimento.
	 */
	public long getPK() {
		return getIdControleCotaMovimento();
	}

	public void setPK(long pkValue) {
		setIdControleCotaMovimento(pkValue);
	}

	public ControleCotaTransfere getControleCotaTransfere() {
		return controleCotaTransfere;
	}

	public void setControleCotaTransfere(ControleCotaTransfere controleCotaTransfere) {
		this.controleCotaTransfere = controleCotaTransfere;
	}

	public String getSglOrigem() {
		return sglOrigem;
	}

	public void setSglOrigem(String sglOrigem) {
		this.sglOrigem = sglOrigem;
	}

	public Date getDataInicioVigencia() {
		return dataInicioVigencia;
	}

	public void setDataInicioVigencia(Date dataInicioVigencia) {
		this.dataInicioVigencia = dataInicioVigencia;
	}

	public Usuario getUsuario() {
		return usuario;
	}

	public void setUsuario(Usuario usuario) {
		this.usuario = usuario;
	}

	public Usuario getUsuarioConsumidor() {
		return usuarioConsumidor;
	}

	public void setUsuarioConsumidor(Usuario usuarioConsumidor) {
		this.usuarioConsumidor = usuarioConsumidor;
	}
	
}
