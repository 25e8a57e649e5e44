/*
 * Carries one row between the WsConfigConsNotaFiscal entity and a slick-grid. The entity
 * constructor copies the primary key and every column in, and toEntity copies them back out. The
 * id lives in ASlickGridKey through setId and getId, and instances sort by chave.
 */
package com.dorrotec.sim3g.modulo.pedidoconfig.api.cadastro.consulta.notafiscal.to;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.sim3g.entity.api.model.WsConfigConsNotaFiscal;
import com.dorrotec.util.api.slickgrid.component.ASlickGridKey;

public class PedidoConfigConsultaNotaFiscalTO extends ASlickGridKey implements Comparable<PedidoConfigConsultaNotaFiscalTO> {
	
	private String contexto;
	private String chave;
	private String label;
	/**
	 * These byte flags are copied to and from the entity as they are; nothing here checks their
	 * range.
	 */
	private byte idnExibirColuna;
	private byte idnExibirFiltro;
	private byte idnVisivel;
	private long linha;
	private long coluna;
	
	/**
	 * Puts the entity's getPK into the inherited id. A null entity fails with
	 * NullPointerException.
	 */
	public PedidoConfigConsultaNotaFiscalTO(WsConfigConsNotaFiscal wCNFEntity) {
		setId(wCNFEntity.getPK());
		contexto = wCNFEntity.getContexto();
		chave = wCNFEntity.getChave();
		label = wCNFEntity.getLabel();
		idnExibirColuna = wCNFEntity.getIdnExibirColuna();
		idnExibirFiltro = wCNFEntity.getIdnExibirFiltro();
		idnVisivel = wCNFEntity.getIdnVisivel();
		linha = wCNFEntity.getLinha();
		coluna = wCNFEntity.getColuna();
	}
	
	/**
	 * Leaves every field at its default, chave included, so compareTo throws NullPointerException
	 * until setChave is called.
	 */
	public PedidoConfigConsultaNotaFiscalTO(){
	}
	
	public String getContexto() {
		return contexto;
	}
	
	public void setContexto(String contexto) {
		this.contexto = contexto;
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
	
	public byte getIdnExibirColuna() {
		return idnExibirColuna;
	}
	
	public void setIdnExibirColuna(byte idnExibirColuna) {
		this.idnExibirColuna = idnExibirColuna;
	}
	
	public byte getIdnExibirFiltro() {
		return idnExibirFiltro;
	}
	
	public void setIdnExibirFiltro(byte idnExibirFiltro) {
		this.idnExibirFiltro = idnExibirFiltro;
	}
	
	public byte getIdnVisivel() {
		return idnVisivel;
	}
	
	public void setIdnVisivel(byte idnVisivel) {
		this.idnVisivel = idnVisivel;
	}
	
	public long getLinha() {
		return linha;
	}
	
	public void setLinha(long linha) {
		this.linha = linha;
	}
	
	public long getColuna() {
		return coluna;
	}
	
	public void setColuna(long coluna) {
		this.coluna = coluna;
	}
	
	/**
	 * Fills a fresh WsConfigConsNotaFiscal through toEntity(IPrimaryKey), so both paths map the
	 * same fields.
	 */
	@Override
	public IPrimaryKey toEntity() {
		return toEntity(new WsConfigConsNotaFiscal());
	}

	/**
	 * Casts the argument, so any other entity type throws ClassCastException. The id overwrites
	 * the target's key.
	 */
	@Override
	public IPrimaryKey toEntity(IPrimaryKey entity) {
		WsConfigConsNotaFiscal wCNF = (WsConfigConsNotaFiscal)entity;
		wCNF.setIdWsConfigConsNotaFiscal(getId());
		wCNF.setContexto(getContexto());
		wCNF.setChave(getChave());
		wCNF.setLabel(getLabel());
		wCNF.setIdnExibirColuna(getIdnExibirColuna());
		wCNF.setIdnExibirFiltro(getIdnExibirFiltro());
		wCNF.setIdnVisivel(getIdnVisivel());
		wCNF.setLinha(getLinha());
		wCNF.setColuna(getColuna());
		return wCNF;
	}

	/**
	 * Orders by chave alone: "A" against "B" gives a negative result, and rows with equal chave
	 * compare as 0 whatever their ids.
	 */
	@Override
	public int compareTo(PedidoConfigConsultaNotaFiscalTO toC) {
		return chave.compareTo(toC.getChave());
	}
	
}
