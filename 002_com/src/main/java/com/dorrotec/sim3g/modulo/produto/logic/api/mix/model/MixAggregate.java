/*
 * Holds one mix as read from persistence: its key, description, sigla, validity period and four
 * association lists (products, users, places and tipologias), all exposed only through getters.
 * MixAggregateFactory.createFrom builds it with the eight-argument constructor, which fills every
 * list. The three-argument constructor leaves sigla, the validity and three of the lists null.
 */
package com.dorrotec.sim3g.modulo.produto.logic.api.mix.model;

import com.dorrotec.model.api.IEntity;
import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.vo.VigenciaVO;

import java.util.Date;
import java.util.List;

public class MixAggregate implements IEntity<MixAggregate> {

	long pk;
	String descricao;
	String sigla;
	VigenciaVO vigenciaVO;
	List<MixProdutoVO> produtos = null;
	List<MixUsuarioVO> usuarios = null;
	List<MixLocalVO> locais = null;
	List<MixTipologiaVO> tipologias = null;

	public MixAggregate(long pk, String descricao, List<MixProdutoVO> produtos) {
		this.pk = pk;
		this.descricao = descricao;
		this.produtos = produtos;
	}

	public MixAggregate(long pk, String descricao, String sigla, VigenciaVO vigenciaVO, List<MixProdutoVO> produtos,
			List<MixUsuarioVO> usuarios, List<MixLocalVO> locais, List<MixTipologiaVO> tipologias) {
		this.pk = pk;
		this.descricao = descricao;
		this.sigla = sigla;
		this.vigenciaVO = vigenciaVO;
		this.produtos = produtos;
		this.usuarios = usuarios;
		this.locais = locais;
		this.tipologias = tipologias;
	}

	@Override
	public Identity<MixAggregate> getId() {
		// A new Identity wrapping the primitive pk is built on every call, so repeated calls
		// return different objects that carry the same key.
		return new Identity<MixAggregate>(pk);
	}

	public String getDescricao() {
		return descricao;
	}

	public String getSigla() {
		return sigla;
	}

	/**
	 * This and getFimVigencia read through vigenciaVO, so they need an instance built with the
	 * eight-argument constructor. With the three-argument one, vigenciaVO is null and the call
	 * throws NullPointerException.
	 */
	public Date getInicioVigencia() {
		return vigenciaVO.getInicio();
	}

	public Date getFimVigencia() {
		return vigenciaVO.getFim();
	}

	/**
	 * The list handed to the constructor is returned as is, so callers share it with the
	 * aggregate.
	 */
	public List<MixProdutoVO> getProdutos() {
		return produtos;
	}

	public List<MixUsuarioVO> getUsuarios() {
		return usuarios;
	}

	public List<MixLocalVO> getLocais() {
		return locais;
	}

	public List<MixTipologiaVO> getTipologias() {
		return tipologias;
	}

}
