/*
 * Language grid row, copied from an Idioma entity by the constructor and written back by toEntity
 * into a given or new Idioma. idnPadrao marks the system default language, which UsuarioSessao
 * looks up with the value 1.
 */
package com.dorrotec.sim3g.modulo.usuario.api.to;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.sim3g.entity.api.model.Idioma;
import com.dorrotec.util.api.slickgrid.component.ASlickGridKey;

/**
 * Linha do grid de idiomas.
 */
public class IdiomaTO extends ASlickGridKey {

	private String descricao;
	private String codigo;
	private String sglPais;
	private byte idnPadrao;
	private byte[] icone;

	public IdiomaTO() {
		super();
	}

	public IdiomaTO(IPrimaryKey ipk) {
		super();
		// The key object must be an Idioma; anything else throws ClassCastException.
		Idioma idioma = (Idioma) ipk;
		setId(idioma.getPK());
		descricao = idioma.getDescricao();
		codigo = idioma.getCodigo();
		sglPais = idioma.getSglPais();
		idnPadrao = idioma.getIdnPadrao();
		icone = idioma.getIcone();
		setIdnPersistido(true);
	}

	public byte getIdnPadrao() {
		return idnPadrao;
	}

	public byte[] getIcone() {
		return icone;
	}

	public void setIcone(byte[] icone) {
		this.icone = icone;
	}

	@Override
	public Idioma toEntity(IPrimaryKey entity) {
		Idioma idioma = (Idioma) entity;
		idioma.setPK(getId());
		idioma.setDescricao(descricao);
		idioma.setCodigo(codigo);
		idioma.setSglPais(sglPais);
		idioma.setIdnPadrao(idnPadrao);
		idioma.setIcone(icone);
		return idioma;
	}

	@Override
	public Idioma toEntity() {
		return toEntity(new Idioma());
	}
}
