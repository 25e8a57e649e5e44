/*
 * Carries one WsConfigPedidoTipoFiltro row between the entity and a SlickGrid screen, and sorts
 * rows by ordem. The restriction type is stored on the entity as a string but held here as a
 * ComboTO. The link to a WsConfigPedidoVinculo is held only as its key.
 */
package com.dorrotec.sim3g.modulo.pedidoconfig.api.cadastro.wsconfigpedidotipofiltro.to;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.sim3g.entity.api.model.WsConfigPedidoTipoFiltro;
import com.dorrotec.sim3g.entity.api.model.WsConfigPedidoVinculo;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.enums.ERestrictionType;
import com.dorrotec.util.api.slickgrid.component.ASlickGridKey;
import com.dorrotec.util.api.to.ComboTO;

public class PedidoConfigTipoFiltroTO extends ASlickGridKey implements Comparable<PedidoConfigTipoFiltroTO>{

	private long ordem;
	private byte idnAtivo;
	private String descricao;
	private ComboTO restrictionType;
	private Long idWsConfigPedidoVinculo;

	/**
	 * Needs an entity whose WsConfigPedidoVinculo is set, because its key is read without a null
	 * check; the restriction string is turned into a combo through ERestrictionType.get.
	 */
	public PedidoConfigTipoFiltroTO(IPrimaryKey entity) {
		WsConfigPedidoTipoFiltro wsConfigPedidoTipoFiltro = (WsConfigPedidoTipoFiltro)entity;
		setId( wsConfigPedidoTipoFiltro.getPK() );
		this.ordem = wsConfigPedidoTipoFiltro.getOrdem();
		this.idnAtivo = wsConfigPedidoTipoFiltro.getIdnAtivo();
		this.descricao = wsConfigPedidoTipoFiltro.getDescricao();
		this.restrictionType = ERestrictionType.get( wsConfigPedidoTipoFiltro.getRestrictionType() );	
		this.idWsConfigPedidoVinculo = wsConfigPedidoTipoFiltro.getWsConfigPedidoVinculo().getPK();
	}
	/**
	 * Leaves every field at its default, including a null combo and a null link id, which toEntity
	 * treats as "no restriction" and "no link".
	 */
	public PedidoConfigTipoFiltroTO() {}
	public String getDescricao() {
		return descricao;
	}
	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}
	public ComboTO getRestrictionType() {
		return restrictionType;
	}
	public void setRestrictionType( ComboTO restrictionType ) {
		this.restrictionType = restrictionType;
	}
	public byte getIdnAtivo() {
		return idnAtivo;
	}
	public void setIdnAtivo( byte idnAtivo ) {
		this.idnAtivo = idnAtivo;
	}
	public long getOrdem() {
		return ordem;
	}
	public void setOrdem( long ordem ) {
		this.ordem = ordem;
	}
	public Long getIdWsConfigPedidoVinculo() {
		return idWsConfigPedidoVinculo;
	}
	public void setIdWsConfigPedidoVinculo(Long idWsConfigPedidoVinculo) {
		this.idWsConfigPedidoVinculo = idWsConfigPedidoVinculo;
	}
	@Override
	public IPrimaryKey toEntity() {
		// Fills a new entity through the overload below, so both conversions share one mapping.
		return toEntity( new WsConfigPedidoTipoFiltro() );
	}
	/**
	 * Converter o objeto TO para entidade
	 * 
	 * @return O objeto entidade à ser manipulado no banco de dados
	 */
	@Override
	public IPrimaryKey toEntity( IPrimaryKey entity ) {
		/*
		 * Define o objeto do entity para o preenchimento de seus dados
		 */
		WsConfigPedidoTipoFiltro wCPN = (WsConfigPedidoTipoFiltro)entity;
		wCPN.setPK( this.getId() );
		wCPN.setIdnAtivo( this.getIdnAtivo() );
		wCPN.setDescricao( this.getDescricao() );
		// Only the combo's descricao goes back to the entity, so the restriction string stored is
		// whatever text that combo carries; with no combo the entity gets null.
		wCPN.setRestrictionType( this.getRestrictionType() != null ? this.getRestrictionType().getDescricao() : null );
		wCPN.setOrdem( this.getOrdem() );
		
		// A null or 0L link id attaches nothing and leaves any link already on the given entity as
		// it was; for example, 15L attaches a new WsConfigPedidoVinculo that carries only key 15.
		if(this.idWsConfigPedidoVinculo!=null && this.idWsConfigPedidoVinculo!=0L){
			WsConfigPedidoVinculo wsConfigPedidoVinculo = new WsConfigPedidoVinculo();
			wsConfigPedidoVinculo.setPK(this.idWsConfigPedidoVinculo);
			wCPN.setWsConfigPedidoVinculo(wsConfigPedidoVinculo);
		}
		
		return wCPN;
	}
	@Override
	public int compareTo( PedidoConfigTipoFiltroTO ccTO ) {
		// Ascending by ordem, the same rule as the summary rows: ordem 2 sorts before ordem 10,
		// and ties compare as 0.
		return Long.compare( this.getOrdem(), ccTO.getOrdem() );
	}

}
