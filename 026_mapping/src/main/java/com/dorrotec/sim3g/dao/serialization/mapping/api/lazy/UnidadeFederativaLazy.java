/*
 * Extends UnidadeFederativa with load-on-access, change tracking and id-backed references to a
 * Pais and a capital Cidade. lazyLoad hands the object to the ILazyLoader once and then drops it,
 * and most accessors call it first. Value setters write to the parent only when
 * TypeComparator.iguais reports a difference, and then set modificado. setPais(long) and
 * setCapital(long) only record a key. getPais and getCapital later turn that key, or the held
 * entity, into an object through the ILazyFieldLoader, so setLazyFieldLoader must come before
 * them.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.Cidade;
import com.dorrotec.sim3g.entity.api.model.Pais;
import com.dorrotec.sim3g.entity.api.model.UnidadeFederativa;

public class UnidadeFederativaLazy extends UnidadeFederativa implements ILazy {



	private static final long serialVersionUID = 1L;
	/**
	 * Held until the first lazyLoad completes, then nulled.
	 */
	private ILazyLoader lazyLoader;
	/**
	 * Required by getPais and getCapital, which call it without checking for null.
	 */
	private ILazyFieldLoader lfl;
	/**
	 * Only changing setters set it true. setModificado is the only way to clear it.
	 */
	private boolean modificado = false;

	@Override
	public void setLazyLoader(ILazyLoader lazyLoader) {
		this.lazyLoader = lazyLoader;

	}

	@Override
	public void setLazyFieldLoader(ILazyFieldLoader lfl) {
		this.lfl = lfl;
	}

	/**
	 * If load throws, the loader is not cleared and the next access repeats the attempt.
	 */
	@Override
	public void lazyLoad() {
		if (lazyLoader != null) {
			lazyLoader.load(this);
			lazyLoader = null;
		}
	}

	@Override
	public void setModificado(boolean status) {
		this.modificado = status;
	}

	@Override
	public boolean modificado() {
		return this.modificado;
	}


	@Override
	public void setIdUnidadeFederativa(long val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getIdUnidadeFederativa(),val)){

			super.setIdUnidadeFederativa(val);
			modificado = true;
		}
	}



	@Override
	public void setIdnAtivo(byte val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getIdnAtivo(),val)){

			super.setIdnAtivo(val);
			modificado = true;
		}
	}



	@Override
	public void setSigla(String val) {
		if (!TypeComparator.iguais(super.getSigla(),val)){

			super.setSigla(val);
			modificado = true;
		}
	}



	@Override
	public void setCodigo(String val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getCodigo(),val)){

			super.setCodigo(val);
			modificado = true;
		}
	}



	@Override
	public void setDescricao(String val) {
		if (!TypeComparator.iguais(super.getDescricao(),val)){

			super.setDescricao(val);
			modificado = true;
		}
	}



	/**
	 * Key of the country reference for when no Pais entity is held. Setting the entity to null
	 * resets it to 0.
	 */
	private long idPais;



	/**
	 * Records the key without loading, comparing or touching modificado.
	 */
	public void setPais(long idPais) {
		this.idPais = idPais;
	}



	/**
	 * The stored key goes into the comparison too, so replacing a reference known only by id is
	 * detected. Clearing with null also zeroes idPais, so getIdPais then yields 0 rather than the
	 * old key.
	 */
	@Override
	public void setPais(Pais val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getPais(),val,idPais)){
			super.setPais(val);
			if (val == null) {
				idPais = 0L;
			}

			modificado = true;
		}
	}



	/**
	 * Key of the capital reference. It follows the same rules as idPais.
	 */
	private long idCapital;



	public void setCapital(long idCapital) {
		this.idCapital = idCapital;
	}



	/**
	 * Same rules as setPais, applied to idCapital.
	 */
	@Override
	public void setCapital(Cidade val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getCapital(),val,idCapital)){
			super.setCapital(val);
			if (val == null) {
				idCapital = 0L;
			}

			modificado = true;
		}
	}



	@Override
	public void setCodigoERP(String val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getCodigoERP(),val)){

			super.setCodigoERP(val);
			modificado = true;
		}
	}



	@Override
	public void setWsVersao(long val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getWsVersao(),val)){

			super.setWsVersao(val);
			modificado = true;
		}
	}



	/**
	 * Example: setPais(12L) with no entity held makes this return 12. After a Pais entity is set,
	 * its getPK() is returned instead. It reads the parent getter directly, so no field load
	 * happens here.
	 */
	public long getIdPais() {
		lazyLoad();

		 Pais entity = super.getPais();
		 return entity == null ? idPais : entity.getPK();



	}



	/**
	 * Same fallback as getIdPais: the held Cidade's PK, else idCapital.
	 */
	public long getIdCapital() {
		lazyLoad();

		 Cidade entity = super.getCapital();
		 return entity == null ? idCapital : entity.getPK();



	}



	/**
	 * loadLazyField receives the held entity and idPais. Its result is stored through the parent
	 * setter, which bypasses the comparison, so a read never sets modificado.
	 */
	@Override
	public Pais getPais() {
		lazyLoad();
		Pais field = super.getPais();
		field = (Pais)lfl.loadLazyField(field, idPais,Pais.class);
		super.setPais(field);
		return field;



	}



	/**
	 * Resolves the capital the same way, keyed by idCapital.
	 */
	@Override
	public Cidade getCapital() {
		lazyLoad();
		Cidade field = super.getCapital();
		field = (Cidade)lfl.loadLazyField(field, idCapital,Cidade.class);
		super.setCapital(field);
		return field;



	}



	@Override
	public byte getIdnAtivo() {
		lazyLoad();
		return super.getIdnAtivo();



	}



	@Override
	public String getSigla() {
		return super.getSigla();



	}



	@Override
	public String getCodigo() {
		lazyLoad();
		return super.getCodigo();



	}



	@Override
	public String getDescricao() {
		return super.getDescricao();



	}



	/**
	 * Loads the object, then returns the list the parent holds. The next three list getters follow
	 * the same steps.
	 */
	@Override
	public java.util.List getCidadeList() {
		lazyLoad();
		return super.getCidadeList();



	}



	@Override
	public java.util.List getOperacaoProdutoUFEmissorList() {
		lazyLoad();
		return super.getOperacaoProdutoUFEmissorList();



	}



	@Override
	public java.util.List getOperacaoUFList() {
		lazyLoad();
		return super.getOperacaoUFList();



	}



	@Override
	public java.util.List getOperacaoProdutoUFRecebedorList() {
		lazyLoad();
		return super.getOperacaoProdutoUFRecebedorList();



	}



	@Override
	public java.util.List getImpostoProdutoUFOrigemList() {
		return super.getImpostoProdutoUFOrigemList();



	}



	@Override
	public java.util.List getImpostoProdutoUFDestinoList() {
		return super.getImpostoProdutoUFDestinoList();



	}



	@Override
	public java.util.List getOperacaoLocalUFDestinoList() {
		return super.getOperacaoLocalUFDestinoList();



	}



	@Override
	public java.util.List getOperacaoLocalUFOrigemList() {
		return super.getOperacaoLocalUFOrigemList();



	}
}
