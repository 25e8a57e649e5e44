/*
 * Links one Usuario to one Veiculo, with codigoERP and wsVersao, under Hibernate Envers auditing.
 * getPK and setPK work directly on idUsuarioVeiculo, the same field as the named accessors.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IPrimaryKey;

import org.hibernate.envers.Audited;

@Audited
public class UsuarioVeiculo implements IPrimaryKey {

	private static final long serialVersionUID = 1L;
	
	private long idUsuarioVeiculo;
	private Usuario usuario;
	private Veiculo veiculo;
	private String codigoERP;
	private long wsVersao;

	/**
	 * Leaves every field at its default: the id and wsVersao are 0, and both references and
	 * codigoERP are null.
	 */
	public UsuarioVeiculo() {
	}
	
	/**
	 * Fills the id and both references in one call. codigoERP stays null and wsVersao stays 0, so
	 * callers needing those must use the setters afterwards.
	 */
	public UsuarioVeiculo(long idUsuarioVeiculo, Usuario usuario, Veiculo veiculo) {
		this.idUsuarioVeiculo = idUsuarioVeiculo;
		this.usuario = usuario;
		this.veiculo = veiculo;
	}
	
	public long getIdUsuarioVeiculo() {
		return idUsuarioVeiculo;
	}
	public void setIdUsuarioVeiculo(long idUsuarioVeiculo) {
		this.idUsuarioVeiculo = idUsuarioVeiculo;
	}
	
	@Override
	public long getPK() {
		return idUsuarioVeiculo;
	}
	
	@Override
	public void setPK(long pkValue) {
		this.idUsuarioVeiculo = pkValue;
		
	}
	
	public Usuario getUsuario() {
		return usuario;
	}
	public void setUsuario(Usuario usuario) {
		this.usuario = usuario;
	}
	
	public Veiculo getVeiculo() {
		return veiculo;
	}
	public void setVeiculo(Veiculo veiculo) {
		this.veiculo = veiculo;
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

}// end UsuarioVeiculo
