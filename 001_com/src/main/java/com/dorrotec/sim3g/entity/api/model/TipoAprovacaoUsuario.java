/*
 * Ties a TipoAprovacao to a Usuario with limiteMinimo, limiteMaximo and valor, all BigDecimal,
 * plus a codigoERP string and a wsVersao counter. The class only stores these values; nothing here
 * compares valor against the limits. getPK and setPK read and write idTipoAprovacaoUsuario
 * directly.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IPrimaryKey;

import java.math.BigDecimal;

import org.hibernate.envers.Audited;

@SuppressWarnings("serial")
@Audited
public class TipoAprovacaoUsuario implements IPrimaryKey{
	
	private static final long serialVersionUID = 1L;
	private long idTipoAprovacaoUsuario;       
    /**
     * Both limits and valor start as null and are stored as passed, with no check relating
     * limiteMinimo to limiteMaximo, so readers must handle null for each.
     */
    private BigDecimal limiteMinimo;   
    private BigDecimal limiteMaximo;   
    private BigDecimal valor;
    private TipoAprovacao tipoAprovacao;
    private Usuario usuario;
    private String codigoERP;
    private long wsVersao;	
	
	/**
	 * Empty constructor; the key stays 0 until setIdTipoAprovacaoUsuario or setPK assigns it.
	 */
	public TipoAprovacaoUsuario() {
		
	}

	public long getIdTipoAprovacaoUsuario() {
		return idTipoAprovacaoUsuario;
	}

	public void setIdTipoAprovacaoUsuario(long idTipoAprovacaoUsuario) {
		this.idTipoAprovacaoUsuario = idTipoAprovacaoUsuario;
	}

	public BigDecimal getLimiteMinimo() {
		return limiteMinimo;
	}

	public void setLimiteMinimo(BigDecimal limiteMinimo) {
		this.limiteMinimo = limiteMinimo;
	}

	public BigDecimal getLimiteMaximo() {
		return limiteMaximo;
	}

	public void setLimiteMaximo(BigDecimal limiteMaximo) {
		this.limiteMaximo = limiteMaximo;
	}

	public BigDecimal getValor() {
		return valor;
	}

	public void setValor(BigDecimal valor) {
		this.valor = valor;
	}

	public TipoAprovacao getTipoAprovacao() {
		return tipoAprovacao;
	}

	public void setTipoAprovacao(TipoAprovacao tipoAprovacao) {
		this.tipoAprovacao = tipoAprovacao;
	}

	public Usuario getUsuario() {
		return usuario;
	}

	public void setUsuario(Usuario usuario) {
		this.usuario = usuario;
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

	@Override
	public long getPK() {
		return idTipoAprovacaoUsuario;
	}

	@Override
	public void setPK(long pkValue) {
		this.idTipoAprovacaoUsuario = pkValue;
		
	}


}
