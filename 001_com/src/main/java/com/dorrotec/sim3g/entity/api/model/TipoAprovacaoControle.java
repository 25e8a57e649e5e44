/*
 * Holds one TipoAprovacaoControle record as an audited bean that links a PedidoAprovacao, a
 * Usuario and a TipoSituacaoAprovacao. It also carries a sequencia number, a codigoERP string and
 * a wsVersao counter. All methods are unchecked getters and setters, and getPK/setPK share one key
 * field with the named id accessors.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IPrimaryKey;

import org.hibernate.envers.Audited;

@SuppressWarnings("serial")
@Audited
public class TipoAprovacaoControle implements IPrimaryKey {

	  private static final long serialVersionUID = 1L;
	  private long idTipoAprovacaoControle;
	  private PedidoAprovacao pedidoAprovacao;
	  private Usuario usuario;
	  private TipoSituacaoAprovacao tipoSituacaoAprovacao;
	  private String codigoERP;
	  private long wsVersao;
	  /**
	   * Defaults to 0 and is assigned only by setSequencia, so any numbering comes from callers;
	   * references above start as null.
	   */
	  private long sequencia;

	  
	public TipoAprovacaoControle() {
	}

	public long getIdTipoAprovacaoControle() {
		return idTipoAprovacaoControle;
	}

	public void setIdTipoAprovacaoControle(long idTipoAprovacaoControle) {
		this.idTipoAprovacaoControle = idTipoAprovacaoControle;
	}

	@Override
	public long getPK() {
		return idTipoAprovacaoControle;
	}

	@Override
	public void setPK(long pkValue) {
		// Same field as setIdTipoAprovacaoControle; either setter changes the key that both
		// getters return.
		this.idTipoAprovacaoControle = pkValue;
		
	}

	public PedidoAprovacao getPedidoAprovacao() {
		return pedidoAprovacao;
	}

	public void setPedidoAprovacao(PedidoAprovacao pedidoAprovacao) {
		this.pedidoAprovacao = pedidoAprovacao;
	}

	public Usuario getUsuario() {
		return usuario;
	}

	public void setUsuario(Usuario usuario) {
		this.usuario = usuario;
	}

	public TipoSituacaoAprovacao getTipoSituacaoAprovacao() {
		return tipoSituacaoAprovacao;
	}

	public void setTipoSituacaoAprovacao(TipoSituacaoAprovacao tipoSituacaoAprovacao) {
		this.tipoSituacaoAprovacao = tipoSituacaoAprovacao;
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

	public long getSequencia() {
		return sequencia;
	}

	public void setSequencia(long sequencia) {
		this.sequencia = sequencia;
	}
	  
	  
}
