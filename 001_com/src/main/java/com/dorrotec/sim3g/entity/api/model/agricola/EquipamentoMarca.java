/*
 * Holds one equipment brand as an Envers-audited bean with an id, an active flag, a description,
 * an ERP code, a version number and a raw list of related model records. getPK/setPK delegate to
 * the idEquipamentoMarca accessors, and the list of models is left out of the audit history.
 */
package com.dorrotec.sim3g.entity.api.model.agricola;

import com.dorrotec.entity.api.IDescricao;
import com.dorrotec.entity.api.IIdnAtivo;
import com.dorrotec.entity.api.IPrimaryKey;

import java.util.List;

import org.hibernate.envers.Audited;
import org.hibernate.envers.NotAudited;

@Audited
public class EquipamentoMarca implements IPrimaryKey, IDescricao, IIdnAtivo {

	private static final long serialVersionUID = 1L;

	private long idEquipamentoMarca;
	/**
	 * Has no initializer, unlike Cultura.idnAtivo, so a new brand starts at 0.
	 */
	private byte idnAtivo;
	private String descricao;
	private String codigoERP;
	private List equipamentoMarcaModeloList;
	
	private long wsVersao;

	public long getIdEquipamentoMarca() {
		return idEquipamentoMarca;
	}
	public void setIdEquipamentoMarca(long idEquipamentoMarca) {
		this.idEquipamentoMarca = idEquipamentoMarca;
	}
	@Override
	public byte getIdnAtivo() {
		return idnAtivo;
	}
	public void setIdnAtivo(byte idnAtivo) {
		this.idnAtivo = idnAtivo;
	}
	@Override
	public String getDescricao() {
		return descricao;
	}
	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}
	public String getCodigoERP() {
		return codigoERP;
	}
	public void setCodigoERP(String codigoERP) {
		this.codigoERP = codigoERP;
	}
	@Override
	public long getPK() {
		return this.getIdEquipamentoMarca();
	}
	@Override
	public void setPK(long pkValue) {
		this.setIdEquipamentoMarca(pkValue);
	}
	
	@NotAudited
	public List getEquipamentoMarcaModeloList() {
		return equipamentoMarcaModeloList;
	}
	public void setEquipamentoMarcaModeloList(List equipamentoMarcaModeloList) {
		this.equipamentoMarcaModeloList = equipamentoMarcaModeloList;
	}
	
	public long getWsVersao() {
		return wsVersao;
	}
	public void setWsVersao(long wsVersao) {
		this.wsVersao = wsVersao;
	}	

}
