/*
 * Lazy-loading wrapper for AcordoNivelServico. Most accessors call lazyLoad first, which runs the
 * injected loader once. The related TipoChamado is kept either as an object or as a bare key, and
 * is resolved through the field loader when getTipoChamado is called. Setters raise the modificado
 * flag only when the value changes, and the two child lists are returned as the superclass holds
 * them after loading.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;

import java.math.BigDecimal;
import java.util.List;

/**
 * Classe adaptada para uso com lazy-loading.
 */
public class AcordoNivelServicoLazy extends com.dorrotec.sim3g.entity.api.model.chamado.AcordoNivelServico implements ILazy {

	private static final long serialVersionUID = 1L;
	private ILazyLoader lazyLoader;
	private ILazyFieldLoader lfl;
	/**
	 * Key of the TipoChamado, used while no object is set; zeroed when the object is set to null.
	 */
	private long idTipoChamado;
	private boolean modificado = false;

	public void setLazyLoader(ILazyLoader lazyLoader) {

		this.lazyLoader = lazyLoader;
	}

	public void setLazyFieldLoader(ILazyFieldLoader lfl) {

		this.lfl = lfl;
	}

	public void lazyLoad() {

		// Nulling after load means the load happens at most once per loader; a load that throws
		// leaves the loader set.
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
	public void setIdAcordoNivelServico(long val) {

		this.lazyLoad();
		if (!TypeComparator.iguais(super.getIdAcordoNivelServico(), val)) {
			super.setIdAcordoNivelServico(val);
			this.modificado = true;
		}
	}

	/**
	 * Stores only the key, without loading or marking the object modified.
	 */
	public void setTipoChamado(long idTipoChamado) {

		this.idTipoChamado = idTipoChamado;
	}

	@Override
	public void setTipoChamado(com.dorrotec.sim3g.entity.api.model.chamado.TipoChamado val) {

		this.lazyLoad();
		if (!TypeComparator.iguais(super.getTipoChamado(), val, this.idTipoChamado)) {
			super.setTipoChamado(val);
			// Clearing the object also clears the key, so getIdTipoChamado returns 0 rather than
			// the old id.
			if (val == null) {
				this.idTipoChamado = 0L;
			}
			this.modificado = true;
		}
	}

	@Override
	public void setDescricao(String val) {

		// This setter, setTempo and both fator setters compare with the superclass value without
		// calling lazyLoad first, so the comparison uses whatever the field holds at that moment.
		if (!TypeComparator.iguais(super.getDescricao(), val)) {
			super.setDescricao(val);
			this.modificado = true;
		}
	}

	@Override
	public void setPrioridade(long val) {

		this.lazyLoad();
		if (!TypeComparator.iguais(super.getPrioridade(), val)) {
			super.setPrioridade(val);
			this.modificado = true;
		}
	}

	@Override
	public void setTempo(String val) {

		if (!TypeComparator.iguais(super.getTempo(), val)) {
			super.setTempo(val);
			this.modificado = true;
		}
	}

	@Override
	public void setFatorQuantidadeChamado(BigDecimal val) {

		if (!TypeComparator.iguais(super.getFatorQuantidadeChamado(), val)) {
			super.setFatorQuantidadeChamado(val);
			this.modificado = true;
		}
	}

	@Override
	public void setFatorSomaTempo(BigDecimal val) {

		if (!TypeComparator.iguais(super.getFatorSomaTempo(), val)) {
			super.setFatorSomaTempo(val);
			this.modificado = true;
		}
	}

	@Override
	public void setObservacao(String val) {

		this.lazyLoad();
		if (!TypeComparator.iguais(super.getObservacao(), val)) {
			super.setObservacao(val);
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

	public long getIdTipoChamado() {

		this.lazyLoad();
		com.dorrotec.sim3g.entity.api.model.chamado.TipoChamado entity = super.getTipoChamado();
		// Example: setTipoChamado(3L) with no object gives 3 here; with an object present, its
		// getPK is returned.
		return entity == null ? this.idTipoChamado : entity.getPK();
	}

	@Override
	public com.dorrotec.sim3g.entity.api.model.chamado.TipoChamado getTipoChamado() {

		this.lazyLoad();
		com.dorrotec.sim3g.entity.api.model.chamado.TipoChamado field = super.getTipoChamado();
		// lfl must be set beforehand; the loader's result replaces the held object.
		com.dorrotec.sim3g.entity.api.model.chamado.TipoChamado field1 =
				(com.dorrotec.sim3g.entity.api.model.chamado.TipoChamado) this.lfl.loadLazyField(field, this.idTipoChamado, com.dorrotec.sim3g.entity.api.model.chamado.TipoChamado.class);
		// Written through super, so resolving the relation does not raise the change flag.
		super.setTipoChamado(field1);
		return field1;
	}

	@Override
	public String getDescricao() {

		// getDescricao, getTempo and both fator getters read the field without triggering the
		// load.
		return super.getDescricao();
	}

	@Override
	public long getPrioridade() {

		this.lazyLoad();
		return super.getPrioridade();
	}

	@Override
	public String getTempo() {

		return super.getTempo();
	}

	@Override
	public BigDecimal getFatorQuantidadeChamado() {

		return super.getFatorQuantidadeChamado();
	}

	@Override
	public BigDecimal getFatorSomaTempo() {

		return super.getFatorSomaTempo();
	}

	@Override
	public String getObservacao() {

		this.lazyLoad();
		return super.getObservacao();
	}

	@Override
	public List getParceiroAcordoNiServicoList() {

		// The lists come straight from the superclass after loading, with no field loader
		// involved.
		this.lazyLoad();
		return super.getParceiroAcordoNiServicoList();
	}

	@Override
	public List getAnsHorarioLaboralList() {

		this.lazyLoad();
		return super.getAnsHorarioLaboralList();
	}
}
