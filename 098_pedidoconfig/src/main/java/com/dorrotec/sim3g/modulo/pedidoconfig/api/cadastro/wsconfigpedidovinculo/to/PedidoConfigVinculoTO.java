/*
 * Grid row for a WsConfigPedidoVinculo. The entity constructor copies the entity's fields and
 * turns the link name and restriction type into ComboTO values through enum lookups. toEntity
 * reverses this by writing each combo's description back as a string. compareTo sorts rows by
 * ordem. The no-arg constructor leaves every field at its default, so a grid can fill the row
 * through setters before calling toEntity.
 */
package com.dorrotec.sim3g.modulo.pedidoconfig.api.cadastro.wsconfigpedidovinculo.to;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.sim3g.entity.api.model.WsConfigPedidoNivel;
import com.dorrotec.sim3g.entity.api.model.WsConfigPedidoVinculo;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.enums.EPedidoConfigPedidoEntidade;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.enums.ERestrictionType;
import com.dorrotec.util.api.slickgrid.component.ASlickGridKey;
import com.dorrotec.util.api.to.ComboTO;

public class PedidoConfigVinculoTO extends ASlickGridKey implements Comparable<PedidoConfigVinculoTO> {
	
	private long ordem;
	private byte idnAtivo;
	private String descricao;
	private ComboTO nomeEntidadeVinculo;
	private ComboTO restrictionType;
	private Long idWsConfigPedidoNivel;
	private byte idnNotIn;
	private String nomeEntidade;

	/**
	 * Expects a WsConfigPedidoVinculo with a nivel attached, because both the nivel's entity name
	 * and its PK are read; any other IPrimaryKey fails the cast.
	 */
	public PedidoConfigVinculoTO(IPrimaryKey p_entity) {
		WsConfigPedidoVinculo wsConfigPedidoVinculo = ((WsConfigPedidoVinculo) p_entity);
		setId(wsConfigPedidoVinculo.getPK());
		this.ordem = wsConfigPedidoVinculo.getOrdem();
		this.idnAtivo = wsConfigPedidoVinculo.getIdnAtivo();
		this.descricao = wsConfigPedidoVinculo.getDescricao();		
		// The combo is resolved from the nivel's entity name together with the stored link name,
		// not from the link name alone.
		this.nomeEntidadeVinculo = EPedidoConfigPedidoEntidade.getVinculoPorEntidade(
				wsConfigPedidoVinculo.getWsConfigPedidoNivel().getNomeEntidade(), 
				wsConfigPedidoVinculo.getNomeEntidadeVinculo());
		this.restrictionType = ERestrictionType.get(wsConfigPedidoVinculo.getRestrictionType());
		this.idWsConfigPedidoNivel = wsConfigPedidoVinculo.getWsConfigPedidoNivel().getPK();
		this.idnNotIn = wsConfigPedidoVinculo.getIdnNotIn();
		this.nomeEntidade = wsConfigPedidoVinculo.getNomeEntidade();
	}
	
	public PedidoConfigVinculoTO() {
	}
	
	public ComboTO getNomeEntidadeVinculo() {
		return this.nomeEntidadeVinculo;
	}
	
	public void setNomeEntidadeVinculo(ComboTO nomeEntidadeVinculo) {
		this.nomeEntidadeVinculo = nomeEntidadeVinculo;
	}
	
	public String getNomeEntidade() {
		return this.nomeEntidade;
	}
	
	public void setNomeEntidade(String nomeEntidade) {
		this.nomeEntidade = nomeEntidade;
	}
	
	public ComboTO getRestrictionType() {
		return this.restrictionType;
	}
	
	public void setRestrictionType(ComboTO restrictionType) {
		this.restrictionType = restrictionType;
	}
	
	public byte getIdnAtivo() {
		return this.idnAtivo;
	}
	
	public void setIdnAtivo(byte idnAtivo) {
		this.idnAtivo = idnAtivo;
	}
	
	public byte getIdnNotIn() {
		return this.idnNotIn;
	}
	
	public void setIdnNotIn(byte idnNotIn) {
		this.idnNotIn = idnNotIn;
	}
	
	public String getDescricao() {
		return this.descricao;
	}
	
	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}
	
	public long getOrdem() {
		return this.ordem;
	}
	
	public void setOrdem(long ordem) {
		this.ordem = ordem;
	}
	
	public void setIdWsConfigPedidoNivel(Long idWsConfigPedidoNivel) {
		this.idWsConfigPedidoNivel = idWsConfigPedidoNivel;
	}
	
	public long getIdWsConfigPedidoNivel() {
		return this.idWsConfigPedidoNivel;
	}
	
	@Override
	public IPrimaryKey toEntity() {
		return toEntity(new WsConfigPedidoVinculo());
	}
	
	@Override
	public IPrimaryKey toEntity(IPrimaryKey p_entity) {
		// A given entity is overwritten field by field, while toEntity() supplies a fresh one.
		WsConfigPedidoVinculo wCPV = (WsConfigPedidoVinculo) p_entity;
		wCPV.setPK(this.getId());
		wCPV.setIdnAtivo(this.getIdnAtivo());
		wCPV.setDescricao(this.getDescricao());
		// A null combo becomes a null string, so a row with no link or restriction chosen clears
		// those columns on the entity.
		wCPV.setNomeEntidadeVinculo(this.getNomeEntidadeVinculo() != null ? this.getNomeEntidadeVinculo().getDescricao() : null);
		wCPV.setNomeEntidade(this.getNomeEntidade());
		wCPV.setRestrictionType(this.getRestrictionType() != null ? this.getRestrictionType().getDescricao() : null);
		// A null or 0 nivel id leaves the entity's current nivel as it was. Otherwise a new
		// WsConfigPedidoNivel carrying only the PK is attached; for example, id 5 gives a nivel
		// with PK 5 and no other fields set.
		if ((this.idWsConfigPedidoNivel != null) && (this.idWsConfigPedidoNivel != 0L)) {
			WsConfigPedidoNivel wsConfigPedidoNivel = new WsConfigPedidoNivel();
			wsConfigPedidoNivel.setPK(this.idWsConfigPedidoNivel);
			wCPV.setWsConfigPedidoNivel(wsConfigPedidoNivel);
		}
		wCPV.setOrdem(this.getOrdem());
		wCPV.setIdnNotIn(this.getIdnNotIn());
		return wCPV;
	}
	
	@Override
	public int compareTo(PedidoConfigVinculoTO o) {
		// Sorts ascending by ordem, so ordem 2 comes before 10, and equal ordem values compare as
		// 0.
		return Long.compare(getOrdem(), o.getOrdem());
	}
	
}
