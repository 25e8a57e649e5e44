/*
 * Carries one general-config parameter between the WsConfigPedidoGeral entity and the grid. It
 * also orders parameters by chave. The entity constructor fills the id, label, idnAtivo and chave,
 * while descricao and idParametroSuperior stay null until their setters are called.
 */
package com.dorrotec.sim3g.modulo.pedidoconfig.api.cadastro.wsconfigpedidogeral.to;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.sim3g.entity.api.model.WsConfigPedidoGeral;
import com.dorrotec.util.api.slickgrid.component.ASlickGridKey;

public class PedidoConfigGeralTO extends ASlickGridKey implements Comparable<PedidoConfigGeralTO> {
	private String descricao;
	/**
	 * Package-private, unlike the other fields, so code in the same package can read and write it
	 * directly.
	 */
	Long  idParametroSuperior;
	private String label;
	private byte idnAtivo;
	private String chave;

	/**
	 * Accepts only WsConfigPedidoGeral entities; any other type throws ClassCastException after
	 * the id is set.
	 */
	public PedidoConfigGeralTO(IPrimaryKey entity) {
		super();
		setId(entity.getPK());
		WsConfigPedidoGeral wsConfigPedidoGeral = (WsConfigPedidoGeral) entity;
		this.label = wsConfigPedidoGeral.getLabel();
		this.idnAtivo = wsConfigPedidoGeral.getIdnAtivo();
		this.chave = wsConfigPedidoGeral.getChave();
	}
	public PedidoConfigGeralTO() {
	}

	public String getChave() {
		return chave;
	}

	public void setChave(String chave) {
		this.chave = chave;
	}

	public String getLabel() {
		return label;
	}

	public void setLabel(String label) {
		this.label = label;
	}

	public String getDescricao() {
		return descricao;
	}

	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}

	public byte getIdnAtivo() {
		return idnAtivo;
	}

	public void setIdnAtivo(byte idnAtivo) {
		this.idnAtivo = idnAtivo;
	}

	public IPrimaryKey toEntity() {
		return toEntity(new WsConfigPedidoGeral());
	}

	/**
	 * Writes the id through setIdWsConfigPedidoGeral rather than setPK, then copies idnAtivo,
	 * label and chave onto the entity.
	 */
	public IPrimaryKey toEntity(IPrimaryKey entity) {
		WsConfigPedidoGeral wCPG = (WsConfigPedidoGeral)entity;
		wCPG.setIdWsConfigPedidoGeral(getId());
		wCPG.setIdnAtivo(getIdnAtivo());
		wCPG.setLabel(getLabel());
		wCPG.setChave(getChave());
		if(idParametroSuperior!=null){
			WsConfigPedidoGeral parametroSuperior = new WsConfigPedidoGeral();
			parametroSuperior.setIdWsConfigPedidoGeral(idParametroSuperior);
		}
		return wCPG;
	}

	@Override
	public int compareTo(PedidoConfigGeralTO o) {
		return chave.compareTo(o.getChave());
	}
	public Long getIdParametroSuperior() {
		return idParametroSuperior;
	}
	public void setIdParametroSuperior(Long idParametroSuperior) {
		this.idParametroSuperior = idParametroSuperior;
	}

}
