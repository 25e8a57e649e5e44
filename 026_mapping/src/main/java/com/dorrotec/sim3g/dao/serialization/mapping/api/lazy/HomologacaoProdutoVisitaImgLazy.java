/*
 * Wraps a HomologacaoProdutoVisitaImg so that its plain attributes, including the two byte arrays,
 * are filled by a one-shot ILazyLoader on first access. The two references are resolved by id
 * through the ILazyFieldLoader each time their getters run. Setters compare the new value with the
 * loaded one and raise modificado only on a difference. The long overloads just record a foreign
 * key for later resolution.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.HomologacaoProdutoVisita;
import com.dorrotec.sim3g.entity.api.model.HomologacaoProdutoVisitaImg;
import com.dorrotec.sim3g.entity.api.model.Usuario;

import java.util.Date;

public class HomologacaoProdutoVisitaImgLazy extends HomologacaoProdutoVisitaImg implements ILazy {

	private static final long serialVersionUID = 1L;

	/**
	 * Both id fields are 0 until their long setters run, and their entity setters reset them to 0
	 * on null.
	 */
	private long idHomologacaoProdutoVisita;

	private long idUsuario;

	private ILazyLoader lazyLoader;

	private ILazyFieldLoader lfl;

	/**
	 * Only a setter that sees a real change sets this to true; setModificado is the only way to
	 * clear it.
	 */
	private boolean modificado = false;

	public void setLazyLoader(ILazyLoader lazyLoader) {
		this.lazyLoader = lazyLoader;
	}

	public void setLazyFieldLoader(ILazyFieldLoader lfl) {
		this.lfl = lfl;
	}

	/**
	 * The loader is dropped only after load returns normally, so the object is filled once and
	 * later calls do nothing.
	 */
	public void lazyLoad() {
		if (lazyLoader != null) {
			lazyLoader.load(this);
			lazyLoader = null;
		}
	}

	public void setModificado(boolean status) {
		modificado = status;
	}
	
	public boolean modificado() {
		return modificado;
	}

	// ATRIBUTOS


	@Override
	public void setIdHomologacaoProdutoVisitaImg(long val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getIdHomologacaoProdutoVisitaImg(), val)) {
			super.setIdHomologacaoProdutoVisitaImg(val);
			modificado = true;
		}
	}

	// ATRIBUTOS E COLECOES DE ENTIDADES


	public void setHomologacaoProdutoVisita(long idHomologacaoProdutoVisita) {
		// Stores just the key, with no fetch and no change to modificado.
		this.idHomologacaoProdutoVisita = idHomologacaoProdutoVisita;
	}

	@Override
	public void setHomologacaoProdutoVisita(HomologacaoProdutoVisita val) {
		// The stored id goes to TypeComparator together with both entities, and no lazyLoad
		// happens here.
		if (!TypeComparator.iguais(super.getHomologacaoProdutoVisita(), val, idHomologacaoProdutoVisita)) {
			super.setHomologacaoProdutoVisita(val);
			// Zeroing the id keeps getIdHomologacaoProdutoVisita from reporting a key that no
			// longer matches the cleared reference.
			if (val == null) idHomologacaoProdutoVisita = 0l; 
			modificado = true;
		}
	}


	@Override
	public void setImagem(byte[] val) {
		lazyLoad();
		// The image array is compared only after the load, so its dirty check runs against the
		// stored bytes, judged by TypeComparator's rules for arrays.
		if (!TypeComparator.iguais(super.getImagem(), val)) {
			super.setImagem(val);
			modificado = true;
		}
	}


	@Override
	public void setMiniatura(byte[] val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getMiniatura(), val)) {
			super.setMiniatura(val);
			modificado = true;
		}
	}


	@Override
	public void setLegenda(String val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getLegenda(), val)) {
			super.setLegenda(val);
			modificado = true;
		}
	}


	public void setUsuario(long idUsuario) {
		this.idUsuario = idUsuario;
	}

	@Override
	public void setUsuario(Usuario val) {
		if (!TypeComparator.iguais(super.getUsuario(), val, idUsuario)) {
			super.setUsuario(val);
			if (val == null) idUsuario = 0l; 
			modificado = true;
		}
	}


	@Override
	public void setDataCadastro(Date val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getDataCadastro(), val)) {
			super.setDataCadastro(val);
			modificado = true;
		}
	}


	@Override
	public void setHoraCadastro(String val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getHoraCadastro(), val)) {
			super.setHoraCadastro(val);
			modificado = true;
		}
	}


	@Override
	public void setSglOrigemVisita(String val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getSglOrigemVisita(), val)) {
			super.setSglOrigemVisita(val);
			modificado = true;
		}
	}


	@Override
	public void setCodigoERP(String val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getCodigoERP(), val)) {
			super.setCodigoERP(val);
			modificado = true;
		}
	}


	@Override
	public void setWsVersao(long val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getWsVersao(), val)) {
			super.setWsVersao(val);
			modificado = true;
		}
	}

	// MÉTODOS GETCHAVEESTRANGEIRA() DE ENTIDADES

	public long getIdHomologacaoProdutoVisita() {
		HomologacaoProdutoVisita entity = super.getHomologacaoProdutoVisita();
		// An entity that is present wins. With the id at 4 and no entity the result is 4, but
		// after an entity with PK 6 is set it is 6.
		return (entity == null ? idHomologacaoProdutoVisita : entity.getPK());
	}

	public long getIdUsuario() {
		Usuario entity = super.getUsuario();
		return (entity == null ? idUsuario : entity.getPK());
	}

	@Override
	public HomologacaoProdutoVisita getHomologacaoProdutoVisita() {
		HomologacaoProdutoVisita field = super.getHomologacaoProdutoVisita();
		// Requires setLazyFieldLoader to have been called; the result is cached through super, so
		// modificado stays unchanged.
		field = (HomologacaoProdutoVisita) lfl.loadLazyField(
			field ,
			idHomologacaoProdutoVisita, HomologacaoProdutoVisita.class);
		super.setHomologacaoProdutoVisita(field);
		return field;
	}

	@Override
	public Usuario getUsuario() {
		Usuario field = super.getUsuario();
		field = (Usuario) lfl.loadLazyField(
			field ,
			idUsuario, Usuario.class);
		super.setUsuario(field);
		return field;
	}

	@Override
	public byte[] getImagem() {
		// The first read of any scalar attribute fills the whole object before the value is
		// returned.
		lazyLoad();
		return super.getImagem();
	}

	@Override
	public byte[] getMiniatura() {
		lazyLoad();
		return super.getMiniatura();
	}

	@Override
	public String getLegenda() {
		lazyLoad();
		return super.getLegenda();
	}

	@Override
	public Date getDataCadastro() {
		lazyLoad();
		return super.getDataCadastro();
	}

	@Override
	public String getHoraCadastro() {
		lazyLoad();
		return super.getHoraCadastro();
	}

	/**
	 * Triggers the same one-time load as every other scalar getter in this class.
	 */
	@Override
	public String getSglOrigemVisita() {
		lazyLoad();
		return super.getSglOrigemVisita();
	}
}
