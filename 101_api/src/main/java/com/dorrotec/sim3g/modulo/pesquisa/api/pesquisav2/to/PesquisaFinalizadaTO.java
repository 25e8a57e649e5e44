/*
 * Grid row for a finished-survey image record that carries a description, raw image bytes, an
 * image type combo and a default flag, and converts itself into a PesqImgFinalizacao entity.
 */
package com.dorrotec.sim3g.modulo.pesquisa.api.pesquisav2.to;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.sim3g.entity.api.model.PesqImgFinalizacao;
import com.dorrotec.util.api.slickgrid.component.ASlickGridKey;
import com.dorrotec.util.api.to.ComboTO;

public class PesquisaFinalizadaTO extends ASlickGridKey implements Comparable<PesquisaFinalizadaTO> {
	
	private String descricao;
	private byte[] imagem;
	private ComboTO tipoImagem;
	/**
	 * A byte flag; its getter is named isIdnPadrao but returns the byte.
	 */
	private byte idnPadrao;
	/**
	 * A String form of the image, separate from the imagem bytes; toEntity does not copy it.
	 */
	private String image;
	
	public String getDescricao() {
		return descricao;
	}
	
	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}
	
	public byte[] getImagem() {
		return imagem;
	}
	
	public void setImagem(byte[] imagem){
		this.imagem = imagem;
	}

	public ComboTO getTipoImagem() {
		return tipoImagem;
	}

	public void setTipoImagem(ComboTO tipoImagem) {
		this.tipoImagem = tipoImagem;
	}

	public byte isIdnPadrao() {
		return idnPadrao;
	}
	
	public void setIdnPadrao(byte idnPadrao) {
		this.idnPadrao = idnPadrao;
	}
		
	public String getImage() {
		return image;
	}

	public void setImage(String image) {
		this.image = image;
	}

	@Override
	public int compareTo(PesquisaFinalizadaTO o) {
		return 0;
	}

	@Override
	public IPrimaryKey toEntity() {
		return this.toEntity(new PesqImgFinalizacao());
	}

	public IPrimaryKey toEntity(IPrimaryKey entity) {
		
		// The cast requires a PesqImgFinalizacao. The grid id is written twice, once as the record
		// id and once as the primary key.
		PesqImgFinalizacao pif = ((PesqImgFinalizacao) entity);
		
		pif.setIdPesqImgFinalizacao(this.getId());
		pif.setDescricao(this.getDescricao());
		pif.setIdnPadrao(this.isIdnPadrao());
		
		// When no type is selected, the entity's image type keeps its previous value; for the new
		// entity created by toEntity(), that is its default.
		if(this.getTipoImagem() != null) {
			pif.setSglTipoImagem(this.getTipoImagem().getId());
		}
		
		pif.setImagem(this.getImagem());
		
		pif.setPK(this.getId());
	
		return pif;
	}

	
}
