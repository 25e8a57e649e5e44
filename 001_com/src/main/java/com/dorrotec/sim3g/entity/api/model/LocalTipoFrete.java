/*
 * Holds one audited record that ties a Local to a TipoFrete, with references to a city, a second
 * Local, a partner, a segment and a price table, plus an ERP code, a default flag and a version
 * number. Accessors store and return fields as given, without null or consistency checks.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IIdnPadrao;
import com.dorrotec.entity.api.IPrimaryKey;

import org.hibernate.envers.Audited;

/**
 * The persistent class for the localTipoFrete database table.
 * 
 */
@Audited
public class LocalTipoFrete implements IPrimaryKey, IIdnPadrao {
	private static final long serialVersionUID = 1L;

	private Cidade cidade;

	private String codigoERP;

	/**
	 * Primitive key, 0 on a new instance until setIdLocalTipoFrete or setPK assigns it.
	 */
	private long idLocalTipoFrete;

	/**
	 * Reads 0 until setIdnPadrao is called.
	 */
	private byte idnPadrao;

	private Local local;

	private Local localFilial;

	private Parceiro parceiro;

	private Segmento segmento;
	
	private TabelaPreco tabelaPreco;

	private TipoFrete tipoFrete;

	/**
	 * Primitive long, 0 until set; nothing here reads it besides its getter.
	 */
	private long wsVersao;

	public long getIdLocalTipoFrete() {
		return this.idLocalTipoFrete;
	}

	public void setIdLocalTipoFrete(long idLocalTipoFrete) {
		this.idLocalTipoFrete = idLocalTipoFrete;
	}

	public Local getLocal() {
		return this.local;
	}

	public void setLocal(Local local) {
		this.local = local;
	}

	public TipoFrete getTipoFrete() {
		return this.tipoFrete;
	}

	public void setTipoFrete(TipoFrete tipoFrete) {
		this.tipoFrete = tipoFrete;
	}

	public Local getLocalFilial() {
		return this.localFilial;
	}

	public void setLocalFilial(Local localFilial) {
		this.localFilial = localFilial;
	}

	public Segmento getSegmento() {
		return this.segmento;
	}

	public void setSegmento(Segmento segmento) {
		this.segmento = segmento;
	}

	public Parceiro getParceiro() {
		return this.parceiro;
	}

	public void setParceiro(Parceiro parceiro) {
		this.parceiro = parceiro;
	}

	public byte getIdnPadrao() {
		return this.idnPadrao;
	}

	public void setIdnPadrao(byte idnPadrao) {
		this.idnPadrao = idnPadrao;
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

	@Override
	public long getPK() {
		// Reads the field directly rather than through getIdLocalTipoFrete, so overriding that
		// getter would not change what getPK returns.
		return this.idLocalTipoFrete;
	}

	@Override
	public void setPK(long pkValue) {
		// Writes the same field as setIdLocalTipoFrete: setPK(7) followed by getIdLocalTipoFrete()
		// returns 7.
		this.idLocalTipoFrete = pkValue;
	}

	public Cidade getCidade() {
		return this.cidade;
	}

	public void setCidade(Cidade cidade) {
		this.cidade = cidade;
	}

	public TabelaPreco getTabelaPreco() {
		return this.tabelaPreco;
	}

	public void setTabelaPreco(TabelaPreco tabelaPreco) {
		this.tabelaPreco = tabelaPreco;
	}

}
