/*
 * Grid row carrying a TipoTelefone's codigo, descricao and three byte flags, which it can turn
 * into the TipoTelefone entity. toEntity() makes a fresh entity and passes it to toEntity(entity),
 * which fills it, so both overloads share one mapping.
 */
package com.dorrotec.sim3g.modulo.parceiro.api.tipotelefone;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.sim3g.entity.api.model.TipoTelefone;
import com.dorrotec.util.api.slickgrid.component.ASlickGridKey;

public class TipoTelefoneTO extends ASlickGridKey {

	private String codigo;
	private String descricao;
	private byte idnAtivo;
	private byte idnDisponivelCadastro;
	private byte idnPadrao;

	public String getCodigo() {
		return codigo;
	}

	public void setCodigo(String codigo) {
		this.codigo = codigo;
	}

	public String getDescricao() {
		return descricao;
	}

	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}

	public byte getIdnDisponivelCadastro() {
		return idnDisponivelCadastro;
	}

	public void setIdnDisponivelCadastro(byte idnDisponivelCadastro) {
		this.idnDisponivelCadastro = idnDisponivelCadastro;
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
	public IPrimaryKey toEntity() {
		return toEntity(new TipoTelefone());
	}

	/**
	 * The argument must be a TipoTelefone, or the cast throws ClassCastException. Every mirrored
	 * field is overwritten, nulls included, so a partly filled TO clears values already on the
	 * entity.
	 */
	@Override
	public IPrimaryKey toEntity(IPrimaryKey entity) {
		
		TipoTelefone te = (TipoTelefone) entity;
		
		te.setCodigo(this.codigo);
		
		te.setDescricao(this.descricao);
		
		te.setIdnDisponivelCadastro(this.idnDisponivelCadastro);
		
		te.setIdnAtivo(this.idnAtivo);
		
		te.setIdnPadrao(this.idnPadrao);
		
		// The primary key comes from the id inherited from ASlickGridKey, tying the entity to the
		// grid row it came from.
		te.setPK(this.getId());
		
		return te;
	}
}
