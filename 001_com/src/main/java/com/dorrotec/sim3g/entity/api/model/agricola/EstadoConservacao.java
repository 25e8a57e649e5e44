/*
 * Holds one conservation state as an Envers-audited bean: an id, an active flag, a description,
 * two code strings, an ERP code and a version number. getPK/setPK delegate to the
 * idEstadoConservacao accessors, and all the other methods only store or return their field.
 */
package com.dorrotec.sim3g.entity.api.model.agricola;

import com.dorrotec.entity.api.IDescricao;
import com.dorrotec.entity.api.IIdnAtivo;
import com.dorrotec.entity.api.IPrimaryKey;

import org.hibernate.envers.Audited;

@Audited
public class EstadoConservacao implements IPrimaryKey, IDescricao, IIdnAtivo{

	private static final long serialVersionUID = 1L;
	
	private long idEstadoConservacao;
	/**
	 * Has no initializer, so a new instance starts inactive at 0.
	 */
	private byte idnAtivo;
	private String descricao;
	private String codigo;
	/**
	 * Kept separate from codigo. Unlike Cultura and Estagio, this class declares no nested
	 * constants class for its code field, and the setter accepts any string.
	 */
	private String sglEstadoConservacao;
	private String codigoERP;
	
	private long wsVersao;
	
	
	public long getIdEstadoConservacao() {
		return idEstadoConservacao;
	}
	public void setIdEstadoConservacao(long idEstadoConservacao) {
		this.idEstadoConservacao = idEstadoConservacao;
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
	public String getSglEstadoConservacao() {
		return sglEstadoConservacao;
	}
	public void setSglEstadoConservacao(String sglEstadoConservacao) {
		this.sglEstadoConservacao = sglEstadoConservacao;
	}
	public String getCodigoERP() {
		return codigoERP;
	}
	public void setCodigoERP(String codigoERP) {
		this.codigoERP = codigoERP;
	}
	
	@Override
	public long getPK() {
		return this.getIdEstadoConservacao();
	}
	
	@Override
	public void setPK(long pkValue) {
		this.setIdEstadoConservacao(pkValue);
	}
	
	
	public long getWsVersao() {
		return wsVersao;
	}
	public void setWsVersao(long wsVersao) {
		this.wsVersao = wsVersao;
	}
	
}
