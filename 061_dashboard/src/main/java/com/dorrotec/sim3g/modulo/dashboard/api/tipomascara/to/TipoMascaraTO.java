/*
 * A sortable row object for a slick-grid list: it holds a description plus four byte flags, and
 * orders itself by description alone. Each getter and setter only stores or returns its field, and
 * both toEntity overloads return null.
 */
package com.dorrotec.sim3g.modulo.dashboard.api.tipomascara.to;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.util.api.StringUtil;
import com.dorrotec.util.api.slickgrid.component.ASlickGridKey;

public class TipoMascaraTO extends ASlickGridKey implements Comparable<TipoMascaraTO>{
	
	private String descricao;
	private byte idnUnidadeMedida;
	private byte idnIndexador;
	private byte idnAtivo;
	private byte idnPadrao;
	
	
	public String getDescricao() {
		return descricao;
	}

	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}

	public byte getIdnUnidadeMedida() {
		return idnUnidadeMedida;
	}

	public void setIdnUnidadeMedida(byte idnUnidadeMedida) {
		this.idnUnidadeMedida = idnUnidadeMedida;
	}

	public byte getIdnIndexador() {
		return idnIndexador;
	}

	public void setIdnIndexador(byte idnIndexador) {
		this.idnIndexador = idnIndexador;
	}

	public byte getIdnAtivo() {
		return idnAtivo;
	}

	public void setIdnAtivo(byte idnAtivo) {
		this.idnAtivo = idnAtivo;
	}

	public byte getIdnPadrao() {
		return idnPadrao;
	}

	public void setIdnPadrao(byte idnPadrao) {
		this.idnPadrao = idnPadrao;
	}

	@Override
	public int compareTo(TipoMascaraTO tipo) {
		
		// -1 is the default, so a null argument always yields -1 and this object compares as less
		// than it. Otherwise the result comes wholly from StringUtil.comparar on the two
		// descriptions, and the byte flags never take part in the ordering.
		int result = -1;
		
		if(tipo != null)
			result = StringUtil.comparar(this.descricao, tipo.getDescricao());
		
		return result;
		
	}

	@Override
	public IPrimaryKey toEntity() {
		return null;
	}

	@Override
	public IPrimaryKey toEntity(IPrimaryKey pEntity) {
		return null;
	}
	
}
