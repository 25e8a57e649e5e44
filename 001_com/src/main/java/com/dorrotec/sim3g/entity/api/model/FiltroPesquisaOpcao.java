/*
 * Holds one selectable option of a FiltroPesquisa as an Envers-audited entity. It stores a
 * description, a string valor, an ordem position, two byte flags and the link back to its
 * FiltroPesquisa. The accessors only read and write fields. getPK and setPK route through the id
 * accessors, so the key interface and the id property share one field. getPadrao turns the
 * idnPadrao byte into a boolean.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IDescricao;
import com.dorrotec.entity.api.IIdnAtivo;
import com.dorrotec.entity.api.IIdnPadrao;
import com.dorrotec.entity.api.IOrdem;
import com.dorrotec.entity.api.IPrimaryKey;

import org.hibernate.envers.Audited;

@Audited
public class FiltroPesquisaOpcao implements IPrimaryKey, IDescricao, IIdnAtivo, IIdnPadrao, IOrdem {
	private static final long serialVersionUID = 1L;
	private long idFiltroPesquisaOpcao;
	private FiltroPesquisa filtroPesquisa;
	private String descricao;
	private String valor;
	private long ordem;
	private String codigoERP;
	private long wsVersao;

	/**
	 * A new option starts with idnAtivo 1 and idnPadrao 0, so getPadrao is false until
	 * setIdnPadrao((byte) 1) is called.
	 */
	private byte idnAtivo = 1;
	private byte idnPadrao = 0;
	
	public long getPK() {
		return this.getIdFiltroPesquisaOpcao();
	}

	public void setPK(long value) {
		this.setIdFiltroPesquisaOpcao(value);
	}

	public long getIdFiltroPesquisaOpcao() {
		return this.idFiltroPesquisaOpcao;
	}

	public void setIdFiltroPesquisaOpcao(long value) {
		this.idFiltroPesquisaOpcao = value;
	}	

	@Override
	public String getDescricao() {
		return this.descricao;
	}

	public void setDescricao(String value) {
		this.descricao = value;
	}
	
	public String getValor() {
		return this.valor;
	}

	public void setValor(String value) {
		this.valor = value;
	}

	public long getOrdem() {
		return this.ordem;
	}

	public void setOrdem(long value) {
		this.ordem = value;
	}
		
	public byte getIdnAtivo() {
		return this.idnAtivo;
	}

	public void setIdnAtivo(byte value) {
		this.idnAtivo = value;
	}
	
	public byte getIdnPadrao() {
		return this.idnPadrao;
	}
	
	public void setIdnPadrao(byte value) {
		this.idnPadrao = value;
	}

	public FiltroPesquisa getFiltroPesquisa() {
		return this.filtroPesquisa;
	}

	public void setFiltroPesquisa(FiltroPesquisa value) {
		this.filtroPesquisa = value;
	}

	public String getCodigoERP() {
		return this.codigoERP;
	}

	public void setCodigoERP(String value) {
		this.codigoERP = value;
	}
	
	public long getWsVersao() {
		return this.wsVersao;
	}

	public void setWsVersao(long value){
		this.wsVersao = value;
	}
	
	/**
	 * True only for the byte value 1; 0, 2 or -1 all give false, so any writer of idnPadrao must
	 * store exactly 1 for this to report true.
	 */
	public boolean getPadrao() {
		return this.idnPadrao == 1;
	}
}
