/*
 * Carries one order-configuration level between the WsConfigPedidoNivel entity and a grid row. The
 * entity constructor copies the fields out, and toEntity copies them back onto a new or supplied
 * entity. The restriction type is held as a ComboTO in the row but as that combo's description
 * text in the entity. The linked field is held only by its key. Rows sort by their ordem value.
 */
package com.dorrotec.sim3g.modulo.pedidoconfig.api.cadastro.wsconfigpedidonivel.to;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.sim3g.entity.api.model.WsConfigPedidoCampo;
import com.dorrotec.sim3g.entity.api.model.WsConfigPedidoNivel;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.enums.ERestrictionType;
import com.dorrotec.util.api.slickgrid.component.ASlickGridKey;
import com.dorrotec.util.api.to.ComboTO;

public class PedidoConfigNivelTO extends ASlickGridKey implements Comparable<PedidoConfigNivelTO> {

	private long ordem;
	private byte idnAtivo;
	private String descricao;
	private String nomeEntidade;
	private ComboTO restrictionType;
	private Long idWsConfigPedidoCampo;
	
	/**
	 * Casts without a check, so any other IPrimaryKey type throws ClassCastException; the entity
	 * must also have a linked WsConfigPedidoCampo, because its key is read unconditionally.
	 */
	public PedidoConfigNivelTO(IPrimaryKey entity) {
			WsConfigPedidoNivel wsConfigPedidoNivel = (WsConfigPedidoNivel) entity;
			setId(wsConfigPedidoNivel.getPK());
			ordem = wsConfigPedidoNivel.getOrdem();
			idnAtivo = wsConfigPedidoNivel.getIdnAtivo();
			descricao = wsConfigPedidoNivel.getDescricao();
			nomeEntidade = wsConfigPedidoNivel.getNomeEntidade();
			restrictionType = ERestrictionType.get(wsConfigPedidoNivel.getRestrictionType());
			idWsConfigPedidoCampo = wsConfigPedidoNivel.getWsConfigPedidoCampo().getPK();
	}

	public PedidoConfigNivelTO() {
		super();
	}

	public String getNomeEntidade() {
		return nomeEntidade;
	}

	public void setNomeEntidade(String nomeEntidade) {
		this.nomeEntidade = nomeEntidade;
	}

	public ComboTO getRestrictionType() {
		return restrictionType;
	}

	public void setRestrictionType(ComboTO restrictionType) {
		this.restrictionType = restrictionType;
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

	public long getOrdem() {
		return ordem;
	}

	public void setOrdem(long ordem) {
		this.ordem = ordem;
	}

	public Long getIdWsConfigPedidoCampo() {
		return idWsConfigPedidoCampo;
	}

	public void setIdWsConfigPedidoCampo(Long idWsConfigPedidoCampo) {
		this.idWsConfigPedidoCampo = idWsConfigPedidoCampo;
	}

	@Override
	public IPrimaryKey toEntity() {
		return toEntity(new WsConfigPedidoNivel());
	}

	@Override
	public IPrimaryKey toEntity(IPrimaryKey entity) {
		WsConfigPedidoNivel wCPN = (WsConfigPedidoNivel) entity;
		wCPN.setPK(getId());
		wCPN.setIdnAtivo(getIdnAtivo());
		wCPN.setDescricao(getDescricao());
		wCPN.setNomeEntidade(getNomeEntidade());
		// Only the combo's description string reaches the entity; a null combo stores null.
		wCPN.setRestrictionType(getRestrictionType()!=null ? getRestrictionType().getDescricao() : null);
		// A null or 0 key skips this block and leaves whatever field link a supplied entity
		// already had. For example, idWsConfigPedidoCampo = 0 sets no link at all.
		if (idWsConfigPedidoCampo != null && idWsConfigPedidoCampo!=0) {
			WsConfigPedidoCampo wsConfigPedidoCampo = new WsConfigPedidoCampo();
			wsConfigPedidoCampo.setPK(idWsConfigPedidoCampo);
			wCPN.setWsConfigPedidoCampo(wsConfigPedidoCampo);
		}
		wCPN.setOrdem(getOrdem());
		return wCPN;
	}

	@Override
	public int compareTo(PedidoConfigNivelTO o) {
		// Ascending by ordem, so ordem 2 sorts before 5 and equal values compare as 0;
		// Long.compare avoids the overflow that subtracting longs could cause.
		return Long.compare(getOrdem(), o.getOrdem());
	}
	
}
