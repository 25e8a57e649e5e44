/*
 * Wraps an OperacaoUF entity so that its scalar data and three related entities (Operacao,
 * Segmento and UnidadeFederativa) are filled in on demand. Each overridden getter and setter first
 * calls lazyLoad, which hands the object to the ILazyLoader once and then drops the loader. A
 * related entity can start as a bare key, set through its long overload; the entity getter passes
 * that key to the ILazyFieldLoader and caches the result in the superclass. Setters raise the
 * modificado flag only when TypeComparator.iguais reports a different value, so callers can tell
 * whether the data changed since the flag was last reset.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.Operacao;
import com.dorrotec.sim3g.entity.api.model.OperacaoUF;
import com.dorrotec.sim3g.entity.api.model.Segmento;
import com.dorrotec.sim3g.entity.api.model.UnidadeFederativa;

import java.math.BigDecimal;
import java.util.Date;

public class OperacaoUFLazy extends OperacaoUF implements ILazy {

	private static final long serialVersionUID = 1L;
	
	/**
	 * Keys of the three related entities, kept until the entity itself is fetched; each becomes 0
	 * when its entity setter receives null.
	 */
	private long idOperacao;
	private long idSegmento;
	private long idUnidadeFederativa;
	/**
	 * Set by whoever builds this object and cleared by lazyLoad after a successful load, so the
	 * bulk load happens at most once per instance.
	 */
	private ILazyLoader lazyLoader;
	/**
	 * The three entity getters dereference this without a null check, so it has to be set before
	 * any of them is called.
	 */
	private ILazyFieldLoader lfl;
	/**
	 * Dirty flag: false on construction, raised by any setter that stores a different value, and
	 * lowered only through setModificado.
	 */
	private boolean modificado = false;

	public void setLazyLoader(ILazyLoader lazyLoader) {
		this.lazyLoader = lazyLoader;
	}
	
	public void setLazyFieldLoader(ILazyFieldLoader lfl) {
		this.lfl = lfl;
	}

	/**
	 * Nulling the loader after load returns makes every later call a no-op. If load throws, the
	 * assignment is skipped and the next accessor call retries the load.
	 */
	public void lazyLoad() {
		if (this.lazyLoader != null) {
			this.lazyLoader.load(this);
			this.lazyLoader = null;
		}
	}

	public void setModificado(boolean status) {
		this.modificado = status;
	}
	
	public boolean modificado() {
		return this.modificado;
	}

	/**
	 * Loading first makes the comparison and the write act on the loaded state. An equal value
	 * leaves modificado untouched, so writing back the id the object already holds does not mark
	 * it dirty. Every setter below repeats this pattern.
	 */
	@Override
	public void setIdOperacaoUF(long val) {
		lazyLoad();
		if ( ! TypeComparator.iguais(super.getIdOperacaoUF(),val) ) {
			super.setIdOperacaoUF(val);
			this.modificado=true;
		}
	}

	@Override
	public void setDataInicioVigencia(Date val) {
		lazyLoad();
		if ( ! TypeComparator.iguais(super.getDataInicioVigencia(),val) ) {
			super.setDataInicioVigencia(val);
			this.modificado=true;
		}
	}

	@Override
	public void setDataFimVigencia(Date val) {
		lazyLoad();
		if ( ! TypeComparator.iguais(super.getDataFimVigencia(),val) ) {
			super.setDataFimVigencia(val);
			this.modificado=true;
		}
	}

	@Override
	public void setPercentualBaseCalculo(BigDecimal val) {
		lazyLoad();
		if ( ! TypeComparator.iguais(super.getPercentualBaseCalculo(),val) ) {
			super.setPercentualBaseCalculo(val);
			this.modificado=true;
		}
	}

	@Override
	public void setValorMinimo(BigDecimal val) {
		lazyLoad();
		if ( ! TypeComparator.iguais(super.getValorMinimo(),val) ) {
			super.setValorMinimo(val);
			this.modificado=true;
		}
	}

	@Override
	public void setValorMaximo(BigDecimal val) {
		lazyLoad();
		if ( ! TypeComparator.iguais(super.getValorMaximo(),val) ) {
			super.setValorMaximo(val);
			this.modificado=true;
		}
	}

	@Override
	public void setValor(BigDecimal val) {
		lazyLoad();
		if ( ! TypeComparator.iguais(super.getValor(),val) ) {
			super.setValor(val);
			this.modificado=true;
		}
	}

	@Override
	public void setCodigo(String val) {
		lazyLoad();
		if ( ! TypeComparator.iguais(super.getCodigo(),val) ) {
			super.setCodigo(val);
			this.modificado=true;
		}
	}

	@Override
	public void setDescricao(String val) {
		lazyLoad();
		if ( ! TypeComparator.iguais(super.getDescricao(),val) ) {
			super.setDescricao(val);
			this.modificado=true;
		}
	}

	@Override
	public void setQuantidadeMinima(BigDecimal val) {
		lazyLoad();
		if ( ! TypeComparator.iguais(super.getQuantidadeMinima(),val) ) {
			super.setQuantidadeMinima(val);
			this.modificado=true;
		}
	}

	@Override
	public void setQuantidadeMaxima(BigDecimal val) {
		lazyLoad();
		if ( ! TypeComparator.iguais(super.getQuantidadeMaxima(),val) ) {
			super.setQuantidadeMaxima(val);
			this.modificado=true;
		}
	}

	/**
	 * Stores only the raw key: it neither triggers the load nor marks the object modified, and it
	 * lets getUnidadeFederativa fetch the entity later.
	 */
	public void setUnidadeFederativa(long idUnidadeFederativa) {
		this.idUnidadeFederativa = idUnidadeFederativa;
	}

	/**
	 * The primed key is passed to the comparison as well, since the superclass field may still be
	 * null while only the key is known. Passing null also resets the key to 0, so neither
	 * getIdUnidadeFederativa nor the lazy getter keeps using the old reference.
	 */
	@Override
	public void setUnidadeFederativa(UnidadeFederativa val) {
		lazyLoad();
		if ( ! TypeComparator.iguais(super.getUnidadeFederativa(),val, this.idUnidadeFederativa) ) {
			super.setUnidadeFederativa(val);
			if (val == null) this.idUnidadeFederativa=0;
			this.modificado=true;
		}
	}

	public void setSegmento(long idSegmento) {
		this.idSegmento = idSegmento;
	}

	@Override
	public void setSegmento(Segmento val) {
		lazyLoad();
		if ( ! TypeComparator.iguais(super.getSegmento(),val, this.idSegmento) ) {
			super.setSegmento(val);
			if (val == null) this.idSegmento=0;
			this.modificado=true;
		}
	}

	public void setOperacao(long idOperacao) {
		this.idOperacao = idOperacao;
	}

	@Override
	public void setOperacao(Operacao val) {
		lazyLoad();
		if ( ! TypeComparator.iguais(super.getOperacao(),val, this.idOperacao) ) {
			super.setOperacao(val);
			if (val == null) this.idOperacao=0;
			this.modificado=true;
		}
	}

	@Override
	public void setCodigoERP(String val) {
		lazyLoad();
		if ( ! TypeComparator.iguais(super.getCodigoERP(),val) ) {
			super.setCodigoERP(val);
			this.modificado=true;
		}
	}

	@Override
	public void setWsVersao(long val) {
		lazyLoad();
		if ( ! TypeComparator.iguais(super.getWsVersao(),val) ) {
			super.setWsVersao(val);
			this.modificado=true;
		}
	}

	/**
	 * Prefers the key of an attached entity over the stored one. With idUnidadeFederativa 7 and no
	 * entity it returns 7; once an entity whose PK is 9 is attached it returns 9.
	 */
	public long getIdUnidadeFederativa() {
		lazyLoad();
		UnidadeFederativa entity = super.getUnidadeFederativa();
		return entity == null ? this.idUnidadeFederativa : entity.getPK();
	}
	
	public long getIdSegmento() {
		lazyLoad();
		Segmento entity = super.getSegmento();
		return entity == null ? this.idSegmento : entity.getPK();
	}
	
	public long getIdOperacao() {
		lazyLoad();
		Operacao entity = super.getOperacao();
		return entity == null ? this.idOperacao : entity.getPK();
	}
	
	/**
	 * Passes the current field, the stored key and the target class to the field loader, then
	 * writes the result through super.setUnidadeFederativa. Going around the override keeps a
	 * fetch from raising modificado or clearing the key.
	 */
	@Override
	public UnidadeFederativa getUnidadeFederativa() {
		lazyLoad();
		UnidadeFederativa field = super.getUnidadeFederativa();
		UnidadeFederativa fieldLoadded = (UnidadeFederativa) this.lfl.loadLazyField(field, this.idUnidadeFederativa, UnidadeFederativa.class);
		super.setUnidadeFederativa(fieldLoadded);
		return fieldLoadded;
	}

	/**
	 * Same fetch as getUnidadeFederativa, keyed by idSegmento.
	 */
	@Override
	public Segmento getSegmento() {
		lazyLoad();
		Segmento field = super.getSegmento();
		Segmento fieldLoadded = (Segmento) this.lfl.loadLazyField(field, this.idSegmento, Segmento.class);
		super.setSegmento(fieldLoadded);
		return fieldLoadded;
	}

	/**
	 * Same fetch, keyed by idOperacao.
	 */
	@Override
	public Operacao getOperacao() {
		lazyLoad();
		Operacao field = super.getOperacao();
		Operacao fieldLoadded = (Operacao) this.lfl.loadLazyField(field, this.idOperacao, Operacao.class);
		super.setOperacao(fieldLoadded);
		return fieldLoadded;
	}

	/**
	 * The scalar getters only make sure the one-time load has run before they read the superclass
	 * value.
	 */
	@Override
	public Date getDataInicioVigencia() {
		lazyLoad();
		return super.getDataInicioVigencia();
	}

	@Override
	public Date getDataFimVigencia() {
		lazyLoad();
		return super.getDataFimVigencia();
	}

	@Override
	public BigDecimal getPercentualBaseCalculo() {
		lazyLoad();
		return super.getPercentualBaseCalculo();
	}

	@Override
	public BigDecimal getValorMinimo() {
		lazyLoad();
		return super.getValorMinimo();
	}

	@Override
	public BigDecimal getValorMaximo() {
		lazyLoad();
		return super.getValorMaximo();
	}

	@Override
	public BigDecimal getValor() {
		lazyLoad();
		return super.getValor();
	}

	@Override
	public String getCodigo() {
		lazyLoad();
		return super.getCodigo();
	}

	@Override
	public String getDescricao() {
		lazyLoad();
		return super.getDescricao();
	}

	@Override
	public BigDecimal getQuantidadeMinima() {
		lazyLoad();
		return super.getQuantidadeMinima();
	}

	@Override
	public BigDecimal getQuantidadeMaxima() {
		lazyLoad();
		return super.getQuantidadeMaxima();
	}
}
