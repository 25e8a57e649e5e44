/*
 * Carries one WsConfigPedidoResumo row between the database entity and a SlickGrid screen. The
 * entity constructor copies label, the three byte flags, chave and ordem, and toEntity writes the
 * same fields back. Rows sort by ordem. Two fields, exibirBotoesNiveisFiltrosDiretos and
 * idWsPedidoCampo, exist only on this object: they are filled through their setters and are never
 * read from or written to the entity.
 */
package com.dorrotec.sim3g.modulo.pedidoconfig.api.cadastro.wsconfigpedidoresumo.to;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.sim3g.entity.api.model.WsConfigPedidoResumo;
import com.dorrotec.util.api.slickgrid.component.ASlickGridKey;

public class PedidoConfigResumoTO extends ASlickGridKey implements Comparable<PedidoConfigResumoTO>{

	private boolean exibirBotoesNiveisFiltrosDiretos;
	
	private Long idWsPedidoCampo;
	
	private String label;
	private byte idnVisivel;
	private byte idnExibeRelatorio;
	private byte idnObrigatorio;
	private String chave;
	private long ordem;
	
	/**
	 * The primary key is read through the interface first, then the argument is cast, so any
	 * IPrimaryKey that is not a WsConfigPedidoResumo fails at the cast.
	 */
	public PedidoConfigResumoTO( IPrimaryKey entity ){
		setId( entity.getPK() );
		WsConfigPedidoResumo wsConfigPedidoResumo = (WsConfigPedidoResumo)entity;
		this.label = wsConfigPedidoResumo.getLabel();
		this.idnVisivel = wsConfigPedidoResumo.getIdnVisivel();
		this.idnExibeRelatorio = wsConfigPedidoResumo.getIdnExibeRelatorio();
		this.idnObrigatorio = wsConfigPedidoResumo.getIdnObrigatorio();
		this.chave = wsConfigPedidoResumo.getChave();
		this.ordem = wsConfigPedidoResumo.getOrdem();
	}
	
	/**
	 * Leaves every field at its default (null strings, zero flags and ordem) for callers that fill
	 * the row through setters.
	 */
	public PedidoConfigResumoTO() {}

	public String getChave() {
		return chave;
	}
	public void setChave( String chave ) {
		this.chave = chave;
	}
	public String getLabel() {
		return label;
	}
	public void setLabel( String label ) {
		this.label = label;
	}
	public byte getIdnVisivel() {
		return idnVisivel;
	}
	public void setIdnVisivel( byte idnVisivel ) {
		this.idnVisivel = idnVisivel;
	}
	public byte getIdnObrigatorio() {
		return idnObrigatorio;
	}
	public void setIdnObrigatorio( byte idnObrigatorio ) {
		this.idnObrigatorio = idnObrigatorio;
	}
	public byte getIdnExibeRelatorio() {
		return idnExibeRelatorio;
	}
	public void setIdnExibeRelatorio( byte idnExibeRelatorio ) {
		this.idnExibeRelatorio = idnExibeRelatorio;
	}
	public long getOrdem() {
		return ordem;
	}

	public void setOrdem( long ordem ) {
		this.ordem = ordem;
	}

	public boolean isExibirBotoesNiveisFiltrosDiretos() {
		return exibirBotoesNiveisFiltrosDiretos;
	}

	public void setExibirBotoesNiveisFiltrosDiretos(boolean exibirBotoesNiveisFiltrosDiretos) {
		this.exibirBotoesNiveisFiltrosDiretos = exibirBotoesNiveisFiltrosDiretos;
	}

	public Long getIdWsPedidoCampo() {
		return idWsPedidoCampo;
	}

	public void setIdWsPedidoCampo(Long idWsPedidoCampo) {
		this.idWsPedidoCampo = idWsPedidoCampo;
	}

	@Override
	public IPrimaryKey toEntity() {
		// Builds a fresh entity and fills it through the overload below, so both paths map exactly
		// the same fields.
		return toEntity( new WsConfigPedidoResumo() );
	}

	@Override
	public IPrimaryKey toEntity( IPrimaryKey entity ) {
		// Overwrites the key and every mapped field on the given entity in place and returns that
		// same instance; the two fields that exist only on this object are not transferred.
		WsConfigPedidoResumo wCPR = (WsConfigPedidoResumo)entity;
		wCPR.setIdWsConfigPedidoResumo( getId() );
		wCPR.setIdnVisivel( getIdnVisivel() );
		wCPR.setIdnObrigatorio( getIdnObrigatorio() );
		wCPR.setIdnExibeRelatorio( getIdnExibeRelatorio() );
		wCPR.setLabel( getLabel() );
		wCPR.setChave( getChave() );
		wCPR.setOrdem( getOrdem() );
		return wCPR;
	}

	@Override
	public int compareTo( PedidoConfigResumoTO pedidoConfigResumoTO ) {
		// Ascending by ordem, for example 3 against 7 gives a negative result; Long.compare avoids
		// the overflow a subtraction could hit, and equal ordem values compare as 0 whatever the
		// ids are.
		return Long.compare( this.getOrdem(), pedidoConfigResumoTO.getOrdem() );
	}

}
