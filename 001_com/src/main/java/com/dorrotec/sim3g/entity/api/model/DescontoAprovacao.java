/*
 * Holds one approval entry for a discount: the linked Desconto, the approving user, approval type
 * and status, percent and value figures, and notification and approval moments. Each moment is
 * split into a Date and a separate time string. The class carries Envers auditing but no ORMLite
 * annotations, and every accessor reads or writes a single field directly. getPK and setPK
 * delegate to the idDescontoAprovacao accessors.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IPrimaryKey;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import org.hibernate.envers.Audited;

@Audited
public class DescontoAprovacao implements IPrimaryKey {

	private static final long serialVersionUID = 1L;
	/**
	 * Reference to the parent discount. Holding it does not register this object with Desconto,
	 * which has no field pointing back here.
	 */
	private Desconto desconto;
	private BigDecimal percentual;
	private TipoAprovacao tipoAprovacao;
	private TipoSituacaoAprovacao tipoSituacaoAprovacao;
	private Usuario usuarioAprovador;
	private String chave;
	private long idDescontoAprovacao;
	/**
	 * Each moment is split into a Date field and a String time field (horaNotificacao,
	 * horaAprovacao). They are set independently, so both halves must be kept in step by whoever
	 * sets them.
	 */
	private Date dataNotificacao;
	private Date dataAprovacao;
	private String horaNotificacao;
	private String horaAprovacao;
	/**
	 * A raw List with no element type, so the compiler checks nothing about its contents. The
	 * getter and setter hand over the same list object, so changes made through either reference
	 * are shared.
	 */
	private List observacaoAprovacaoList;
	private BigDecimal valor;
	private String codigoERP;
	private long wsVersao;
	
	public DescontoAprovacao() {

	}

	/**
	 * Delegates to the id accessor, so the IPrimaryKey key and idDescontoAprovacao are one field.
	 */
	public long getPK() {
		return this.getIdDescontoAprovacao();
	}

	public void setPK(long idDescontoAprovacao) {
		this.setIdDescontoAprovacao(idDescontoAprovacao);
	}
	
	public long getIdDescontoAprovacao() {
		return idDescontoAprovacao;
	}
	
	public void setIdDescontoAprovacao(long idDescontoAprovacao) {
		this.idDescontoAprovacao = idDescontoAprovacao;
	}

	public Date getDataNotificacao() {
		return this.dataNotificacao;
	}

	public void setDataNotificacao(Date dataNotificacao) {
		this.dataNotificacao = dataNotificacao;
	}

	public Date getDataAprovacao() {
		return this.dataAprovacao;
	}

	public void setDataAprovacao(Date dataAprovacao) {
		this.dataAprovacao = dataAprovacao;
	}

	public String getChave() {
		return this.chave;
	}
	
	public void setChave(String chave) {
		this.chave = chave;
	}

	public String getHoraAprovacao() {
		return this.horaAprovacao;
	}
	
	public void setHoraAprovacao(String horaAprovacao) {
		this.horaAprovacao = horaAprovacao;
	}

	public String getHoraNotificacao() {
		return this.horaNotificacao;
	}
	
	public void setHoraNotificacao(String horaNotificacao) {
		this.horaNotificacao = horaNotificacao;
	}

	public BigDecimal getPercentual() {
		return this.percentual;
	}
	
	public void setPercentual(BigDecimal percentual) {
		this.percentual = percentual;
	}

	public BigDecimal getValor() {
		return this.valor;
	}
	
	public void setValor(BigDecimal valor) {
		this.valor = valor;
	}
	
	public Desconto getDesconto() {
		return this.desconto;
	}
	
	public void setDesconto(Desconto desconto) {
		this.desconto = desconto;
	}

	public TipoSituacaoAprovacao getTipoSituacaoAprovacao() {
		return this.tipoSituacaoAprovacao;
	}
	
	public void setTipoSituacaoAprovacao(TipoSituacaoAprovacao tipoSituacaoAprovacao) {
		this.tipoSituacaoAprovacao = tipoSituacaoAprovacao;
	}

	public Usuario getUsuarioAprovador() {
		return this.usuarioAprovador;
	}

	public void setUsuarioAprovador(Usuario usuarioAprovador) {
		this.usuarioAprovador = usuarioAprovador;
	}
	
	public TipoAprovacao getTipoAprovacao() {
		return this.tipoAprovacao;
	}

	public void setTipoAprovacao(TipoAprovacao tipoAprovacao) {
		this.tipoAprovacao = tipoAprovacao;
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
	
	public List getObservacaoAprovacaoList() {
		return this.observacaoAprovacaoList;
	}
	
	public void setObservacaoAprovacaoList(List observacaoAprovacaoList) {
		this.observacaoAprovacaoList = observacaoAprovacaoList;
	}
}
