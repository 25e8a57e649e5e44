/*
 * Extends PerfilAcesso with deferred loading and dirty tracking. Until lazyLoad has run, the
 * object holds only what was set directly; the first overridden accessor that calls lazyLoad hands
 * the object to the ILazyLoader, which is then dropped. The long setters store the
 * AtendimentoConfig and TipoAtendimentoPadrao links as ids, and their getters turn them into
 * entities through the ILazyFieldLoader. Value setters mark the profile modified only when
 * TypeComparator.iguais reports a difference, and getters such as getDescricao and getUsuarioList
 * call lazyLoad before reading the inherited state.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.AtendimentoConfig;
import com.dorrotec.sim3g.entity.api.model.PerfilAcesso;
import com.dorrotec.sim3g.entity.api.model.TipoAtendimento;

import java.util.List;

public class PerfilAcessoLazy extends PerfilAcesso implements ILazy {

	private static final long serialVersionUID = 1L;

	/**
	 * Key of the AtendimentoConfig link, used while no entity is cached; set to 0 when a null
	 * AtendimentoConfig is accepted.
	 */
	private long idAtendimentoConfig;
	private long idTipoAtendimentoPadrao;
	private ILazyFieldLoader lfl;
	private ILazyLoader lazyLoader;
	/**
	 * Raised only on an effective change through an overridden setter; the caller resets it via
	 * setModificado.
	 */
	private boolean modificado = false;

	public void setLazyLoader(ILazyLoader lazyLoader) {
		this.lazyLoader = lazyLoader;
	}

	public void setLazyFieldLoader(ILazyFieldLoader lfl) {
		this.lfl = lfl;
	}

	/**
	 * Idempotent after success: lazyLoader is nulled once load returns, so later accessors go
	 * straight to the inherited state.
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

	@Override
	public void setIdPerfilAcesso(long val) {
		this.lazyLoad();
		if(! TypeComparator.iguais(super.getIdPerfilAcesso(),val)) {
			super.setIdPerfilAcesso(val);
			this.modificado = true;
		}
	}

	/**
	 * Byte flags go through the same comparison as the other values; modificado is raised only
	 * when that comparison reports a difference.
	 */
	@Override
	public void setIdnAdministrador(byte val) {
		this.lazyLoad();
		if(! TypeComparator.iguais(super.getIdnAdministrador(),val)) {
			super.setIdnAdministrador(val);
			this.modificado = true;
		}
	}

	@Override
	public void setIdnAtivo(byte val) {
		this.lazyLoad();
		if(! TypeComparator.iguais(super.getIdnAtivo(),val)) {
			super.setIdnAtivo(val);
			this.modificado = true;
		}
	}

	@Override
	public void setSglPerfilAcesso(String val) {
		this.lazyLoad();
		if(! TypeComparator.iguais(super.getSglPerfilAcesso(),val)) {
			super.setSglPerfilAcesso(val);
			this.modificado = true;
		}
	}

	@Override
	public void setDescricao(String val) {
		this.lazyLoad();
		if(! TypeComparator.iguais(super.getDescricao(),val)) {
			super.setDescricao(val);
			this.modificado = true;
		}
	}

	@Override
	public void setIdnPontoObrigatorio(byte val) {
		this.lazyLoad();
		if(! TypeComparator.iguais(super.getIdnPontoObrigatorio(),val)) {
			super.setIdnPontoObrigatorio(val);
			this.modificado = true;
		}
	}

	@Override
	public void setIdnPromotor(byte val) {
		this.lazyLoad();
		if(! TypeComparator.iguais(super.getIdnPromotor(),val)) {
			super.setIdnPromotor(val);
			this.modificado = true;
		}
	}

	@Override
	public void setTipoPonto(long val) {
		this.lazyLoad();
		if(! TypeComparator.iguais(super.getTipoPonto(),val)) {
			super.setTipoPonto(val);
			this.modificado = true;
		}
	}

	/**
	 * Sets the key only. It neither triggers lazyLoad nor raises modificado, so filling in a link
	 * this way does not count as an edit.
	 */
	public void setAtendimentoConfig(long idAtendimentoConfig) {
		this.idAtendimentoConfig = idAtendimentoConfig;
	}

	@Override
	public void setAtendimentoConfig(AtendimentoConfig val) {
		this.lazyLoad();
		// The stored idAtendimentoConfig is handed to the comparison along with both entities, as
		// it is the only record of the link until the entity is resolved.
		if(!TypeComparator.iguais(super.getAtendimentoConfig(), val, this.idAtendimentoConfig)) {
			super.setAtendimentoConfig(val);
			if(val == null) {
				this.idAtendimentoConfig = 0;
			}
			this.modificado = true;
		}
	}

	public void setTipoAtendimentoPadrao(long idTipoAtendimentoPadrao) {
		this.idTipoAtendimentoPadrao = idTipoAtendimentoPadrao;
	}

	@Override
	public void setTipoAtendimentoPadrao(TipoAtendimento val) {
		this.lazyLoad();
		if(!TypeComparator.iguais(super.getTipoAtendimentoPadrao(), val, this.idTipoAtendimentoPadrao)) {
			super.setTipoAtendimentoPadrao(val);
			if(val == null) {
				this.idTipoAtendimentoPadrao = 0;
			}
			this.modificado = true;
		}
	}

	@Override
	public void setSglAcaoSelecaoCliente(String val) {
		this.lazyLoad();
		if(! TypeComparator.iguais(super.getSglAcaoSelecaoCliente(),val)) {
			super.setSglAcaoSelecaoCliente(val);
			this.modificado = true;
		}
	}

	@Override
	public void setCodigoERP(String val) {
		this.lazyLoad();
		if(! TypeComparator.iguais(super.getCodigoERP(),val)) {
			super.setCodigoERP(val);
			this.modificado = true;
		}
	}

	@Override
	public void setWsVersao(long val) {
		this.lazyLoad();
		if(! TypeComparator.iguais(super.getWsVersao(),val)) {
			super.setWsVersao(val);
			this.modificado = true;
		}
	}

	public long getIdAtendimentoConfig() {
		this.lazyLoad();
		AtendimentoConfig entity = super.getAtendimentoConfig();
		// Reads the link without resolving it: a cached entity supplies its PK, otherwise the
		// stored key is returned, so the field loader is not called here.
		return (entity == null)?idAtendimentoConfig:entity.getPK();
	}

	public long getIdTipoAtendimentoPadrao() {
		this.lazyLoad();
		TipoAtendimento entity = super.getTipoAtendimentoPadrao();
		return (entity == null)?idTipoAtendimentoPadrao:entity.getPK();
	}

	@Override
	public AtendimentoConfig getAtendimentoConfig() {
		this.lazyLoad();
		AtendimentoConfig field = super.getAtendimentoConfig();
		// Requires setLazyFieldLoader to have run first. The loader's result replaces the cached
		// entity through the inherited setter, so the next call hands it back in as the current
		// value.
		field = (AtendimentoConfig) lfl.loadLazyField(field, this.idAtendimentoConfig, AtendimentoConfig.class);
		super.setAtendimentoConfig(field);
		return field;
	}

	@Override
	public TipoAtendimento getTipoAtendimentoPadrao() {
		this.lazyLoad();
		TipoAtendimento field = super.getTipoAtendimentoPadrao();
		// Same resolution as getAtendimentoConfig, keyed by idTipoAtendimentoPadrao; after a null
		// setTipoAtendimentoPadrao has been accepted, the key passed here is 0.
		field = (TipoAtendimento) lfl.loadLazyField(field, this.idTipoAtendimentoPadrao, TipoAtendimento.class);
		super.setTipoAtendimentoPadrao(field);
		return field;
	}

	@Override
	public byte getIdnAdministrador() {
		this.lazyLoad();
		return super.getIdnAdministrador();
	}

	@Override
	public byte getIdnAtivo() {
		this.lazyLoad();
		return super.getIdnAtivo();
	}

	@Override
	public String getSglPerfilAcesso() {
		this.lazyLoad();
		return super.getSglPerfilAcesso();
	}

	@Override
	public String getDescricao() {
		this.lazyLoad();
		return super.getDescricao();
	}

	@Override
	public List getUsuarioList() {
		this.lazyLoad();
		// Collection getters run lazyLoad first, so the list comes from the parent's state after
		// loading rather than before.
		return super.getUsuarioList();
	}

	@Override
	public List getRegraList() {
		this.lazyLoad();
		return super.getRegraList();
	}

	@Override
	public List getCuboDimensaoList() {
		this.lazyLoad();
		return super.getCuboDimensaoList();
	}

	@Override
	public List getCuboMedidaList() {
		this.lazyLoad();
		return super.getCuboMedidaList();
	}

	@Override
	public List getIndicadorPerfilPermissaoList() {
		return super.getIndicadorPerfilPermissaoList();
	}

	@Override
	public List getDashboardViewPermissaoList() {
		return super.getDashboardViewPermissaoList();
	}

	@Override
	public List getRelatorioBIPerfilAcessoList() {
		this.lazyLoad();
		return super.getRelatorioBIPerfilAcessoList();
	}

	@Override
	public List getRelatorioBIPastaPerAceList() {
		this.lazyLoad();
		return super.getRelatorioBIPastaPerAceList();
	}

	@Override
	public byte getIdnPontoObrigatorio() {
		this.lazyLoad();
		return super.getIdnPontoObrigatorio();
	}

	@Override
	public byte getIdnPromotor() {
		this.lazyLoad();
		return super.getIdnPromotor();
	}

	@Override
	public long getTipoPonto() {
		this.lazyLoad();
		return super.getTipoPonto();
	}

	@Override
	public String getSglAcaoSelecaoCliente() {
		this.lazyLoad();
		return super.getSglAcaoSelecaoCliente();
	}

}
