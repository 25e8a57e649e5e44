/*
 * Lazily loaded TipoAprovacao with change tracking and a self reference to a superior
 * TipoAprovacao. lazyLoad runs the armed ILazyLoader once. It is called first by the setters of
 * the id, descricao, sigla, both flags, codigo, valor, ordem, codigoERP and wsVersao, and by the
 * getters of descricao, sigla, both flags, codigo, valor and ordem. The observacao, quantity,
 * percentage, user-list and superior accessors go straight to the parent without it. Setters store
 * into the parent and set modificado only when TypeComparator.iguais reports a difference. The
 * superior may be held as an entity or as the key given to setTipoAprovacaoSuperior(long), and
 * getTipoAprovacaoSuperior resolves it through the ILazyFieldLoader.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.TipoAprovacao;

import java.math.BigDecimal;
import java.util.List;

public class TipoAprovacaoLazy extends TipoAprovacao implements ILazy {

	private static final long serialVersionUID = 1L;
	private ILazyLoader lazyLoader;
	private ILazyFieldLoader lfl;
	private boolean modificado = false;

	/**
	 * This key identifies the superior TipoAprovacao while no entity is held. It is cleared to 0
	 * when a null superior is set.
	 */
	private long idTipoAprovacaoSuperior;
	
	public TipoAprovacaoLazy() {
		super();
	}

	public void setLazyLoader(ILazyLoader lazyLoader) {
		this.lazyLoader = lazyLoader;
	}

	public void setLazyFieldLoader(ILazyFieldLoader lfl) {
		this.lfl = lfl;
	}

	/**
	 * The loader is nulled only after a normal return, so it runs once per assignment, and a
	 * failing load is retried on the next access.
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

	/**
	 * The flag stays true from the first real change until setModificado(false) is called.
	 */
	public boolean modificado() {
		return this.modificado;
	}

	@Override
	public void setIdTipoAprovacao(long val) {
		this.lazyLoad();
		// Loading first makes the comparison use the loaded value, and it stops a later load from
		// overwriting the value set here.
		if (!TypeComparator.iguais(super.getIdTipoAprovacao(), val)) {
			super.setIdTipoAprovacao(val);
			this.modificado = true;
		}
	}

	@Override
	public void setDescricao(String val) {
		this.lazyLoad();
		if (!TypeComparator.iguais(super.getDescricao(), val)) {
			super.setDescricao(val);
			this.modificado = true;
		}
	}

	@Override
	public void setSglTipoAprovacao(String val) {
		this.lazyLoad();
		if (!TypeComparator.iguais(super.getSglTipoAprovacao(), val)) {
			super.setSglTipoAprovacao(val);
			this.modificado = true;
		}
	}

	@Override
	public void setIdnAtivo(byte val) {
		this.lazyLoad();
		if (!TypeComparator.iguais(super.getIdnAtivo(), val)) {
			super.setIdnAtivo(val);
			this.modificado = true;
		}
	}

	@Override
	public void setIdnGeraNotificacao(byte val) {
		this.lazyLoad();
		if(!TypeComparator.iguais(super.getIdnGeraNotificacao(), val)) {
			super.setIdnGeraNotificacao(val);
			this.modificado = true;
		}
	}

	@Override
	public void setCodigo(String val) {
		this.lazyLoad();
		if (!TypeComparator.iguais(super.getCodigo(), val)) {
			super.setCodigo(val);
			this.modificado = true;
		}
	}

	/**
	 * Stores only the key, with no loading and no change to modificado. getIdTipoAprovacaoSuperior
	 * returns this key until an entity is held.
	 */
	public void setTipoAprovacaoSuperior(long idTipoAprovacaoSuperior) {
		this.idTipoAprovacaoSuperior = idTipoAprovacaoSuperior;
	}

	@Override
	public void setTipoAprovacaoSuperior(TipoAprovacao val) {
		// The held entity and the stored key are both passed to the comparison, since the parent
		// field can be null while a key is still set.
		if (!TypeComparator.iguais(super.getTipoAprovacaoSuperior(), val, this.idTipoAprovacaoSuperior)) {
			super.setTipoAprovacaoSuperior(val);
			// Clearing the key on null keeps getIdTipoAprovacaoSuperior from returning a key that
			// no longer applies.
			if(val == null) {
				this.idTipoAprovacaoSuperior = 0;
			}
			this.modificado = true;
		}
	}

	@Override
	public void setValor(BigDecimal val) {
		this.lazyLoad();
		// The flag is set only when the comparison reports a difference, so setting an equal valor
		// leaves modificado as it was.
		if(!TypeComparator.iguais(super.getValor(), val)) {
			super.setValor(val);
			this.modificado = true;
		}
	}
	
	@Override
	public void setObservacao(String val) {
		if(!TypeComparator.iguais(super.getObservacao(), val)) {
			super.setObservacao(val);
			this.modificado = true;
		}
	}

	@Override
	public void setQuantidadeMinima(BigDecimal val) {
		if(!TypeComparator.iguais(super.getQuantidadeMinima(), val)) {
			super.setQuantidadeMinima(val);
			this.modificado = true;
		}
	}

	@Override
	public void setQuantidadeMaxima(BigDecimal val) {
		if(!TypeComparator.iguais(super.getQuantidadeMaxima(), val)) {
			super.setQuantidadeMaxima(val);
			this.modificado = true;
		}
	}

	@Override
	public void setPercentualMinimo(BigDecimal val) {
		if(!TypeComparator.iguais(super.getPercentualMinimo(), val)) {
			super.setPercentualMinimo(val);
			this.modificado = true;
		}
	}

	@Override
	public void setPercentualMaximo(BigDecimal val) {
		if(!TypeComparator.iguais(super.getPercentualMaximo(), val)) {
			super.setPercentualMaximo(val);
			this.modificado = true;
		}
	}

	@Override
	public void setOrdem(long val) {
		this.lazyLoad();
		if(!TypeComparator.iguais(super.getOrdem(), val)) {
			super.setOrdem(val);
			this.modificado = true;
		}
	}
	
	@Override
	public void setCodigoERP(String val) {
		this.lazyLoad();
		if (!TypeComparator.iguais(super.getCodigoERP(), val)) {
			super.setCodigoERP(val);
			this.modificado = true;
		}
	}

	@Override
	public void setWsVersao(long val) {
		this.lazyLoad();
		if (!TypeComparator.iguais(super.getWsVersao(), val)) {
			super.setWsVersao(val);
			this.modificado = true;
		}
	}

	/**
	 * Returns the held entity's PK when there is one, otherwise the stored key. Example: after
	 * setTipoAprovacaoSuperior(7L) alone, it returns 7.
	 */
	public long getIdTipoAprovacaoSuperior() {
		final TipoAprovacao entity = super.getTipoAprovacaoSuperior();
		return (entity == null ? this.idTipoAprovacaoSuperior : entity.getPK());
	}

	@Override
	public TipoAprovacao getTipoAprovacaoSuperior() {
		// lfl must be set beforehand, since it is dereferenced unconditionally. The result is
		// cached through the parent setter, which leaves modificado unchanged.
		TipoAprovacao field = super.getTipoAprovacaoSuperior();
		field = (TipoAprovacao) this.lfl.loadLazyField(field, this.idTipoAprovacaoSuperior, TipoAprovacao.class);
		super.setTipoAprovacaoSuperior(field);
		return field;
	}

	@Override
	public String getDescricao() {
		this.lazyLoad();
		return super.getDescricao();
	}

	@Override
	public String getSglTipoAprovacao() {
		this.lazyLoad();
		return super.getSglTipoAprovacao();
	}

	@Override
	public byte getIdnAtivo() {
		this.lazyLoad();
		return super.getIdnAtivo();
	}
	
	@Override
	public byte getIdnGeraNotificacao() {
		this.lazyLoad();
		return super.getIdnGeraNotificacao();
	}
	
	@Override
	public String getCodigo() {
		this.lazyLoad();
		return super.getCodigo();
	}

	@Override
	public List getTipoAprovacaoUsuarioList() {
		return super.getTipoAprovacaoUsuarioList();
	}

	@Override
	public BigDecimal getValor() {
		this.lazyLoad();
		return super.getValor();
	}

	@Override
	public String getObservacao() {
		return super.getObservacao();
	}

	@Override
	public BigDecimal getQuantidadeMinima() {
		return super.getQuantidadeMinima();
	}
	
	@Override
	public BigDecimal getQuantidadeMaxima() {
		return super.getQuantidadeMaxima();
	}

	@Override
	public BigDecimal getPercentualMinimo() {
		return super.getPercentualMinimo();
	}

	@Override
	public BigDecimal getPercentualMaximo() {
		return super.getPercentualMaximo();
	}

	@Override
	public long getOrdem() {
		this.lazyLoad();
		return super.getOrdem();
	}

}
