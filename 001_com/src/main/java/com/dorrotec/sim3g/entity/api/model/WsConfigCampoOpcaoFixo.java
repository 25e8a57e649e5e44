/*
 * Describes one fixed option for a WsConfigCampo, audited by Envers. It pairs a stored valor with
 * a descricao exposed through IDescricao, plus an ERP code and a version. Several instances can
 * point at the same WsConfigCampo, which gives that field its set of options.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IDescricao;
import com.dorrotec.entity.api.IPrimaryKey;

import org.hibernate.envers.Audited;

@Audited
public class WsConfigCampoOpcaoFixo implements IPrimaryKey, IDescricao {

	private static final long serialVersionUID = 1L;

	private long idWsConfigCampoOpcaoFixo;

	private WsConfigCampo wsConfigCampo;

	/**
	 * valor and descricao are independent Strings, so changing one never updates the other.
	 */
	private String valor;

	private String descricao;

	private String codigoERP;

	private long wsVersao;

	/**
	 * Reads the same field as getIdWsConfigCampoOpcaoFixo, which is 0 until a key is assigned.
	 */
	public long getPK() {
		return getIdWsConfigCampoOpcaoFixo();
	}

	public void setPK(long idWsConfigCampoOpcaoFixo) {
		this.setIdWsConfigCampoOpcaoFixo(idWsConfigCampoOpcaoFixo);
	}

	public long getIdWsConfigCampoOpcaoFixo() {
		return this.idWsConfigCampoOpcaoFixo;
	}

	public void setIdWsConfigCampoOpcaoFixo(long idWsConfigCampoOpcaoFixo) {
		this.idWsConfigCampoOpcaoFixo = idWsConfigCampoOpcaoFixo;
	}

	public WsConfigCampo getWsConfigCampo() {
		return this.wsConfigCampo;
	}

	public void setWsConfigCampo(WsConfigCampo wsConfigCampo) {
		this.wsConfigCampo = wsConfigCampo;
	}

	public String getValor() {
		return this.valor;
	}

	public void setValor(String valor) {
		this.valor = valor;
	}

	@Override
	public String getDescricao() {
		return this.descricao;
	}

	public void setDescricao(String descricao) {
		this.descricao = descricao;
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
