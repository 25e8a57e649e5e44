/*
 * Wraps a MetricaAtendimento so that its state is loaded on first use and its changes are tracked.
 * Each overridden accessor calls lazyLoad first. Entity setters compare the new value with the
 * current one through TypeComparator and raise modificado only on a real change. The three
 * references are held as plain ids until a reference getter asks the ILazyFieldLoader for the
 * entity. Install lfl before calling those getters, since they use it without a null check.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.MetricaAtendTotal;
import com.dorrotec.sim3g.entity.api.model.MetricaAtendimento;
import com.dorrotec.sim3g.entity.api.model.PlanejamentoMetrica;
import com.dorrotec.sim3g.entity.api.model.TipoMascaraAtendimento;

import java.util.Date;
import java.util.List;

public class MetricaAtendimentoLazy extends MetricaAtendimento implements ILazy {

	private static final long serialVersionUID = 1L;
	/**
	 * Ids of the three references, used only while the entity is absent; once super holds an
	 * entity, the id getters return its PK instead.
	 */
	private long idPlanejamentoMetrica;
	private long idTipoMascaraAtendimento;
	private long idMetricaAtendTotal;
	/**
	 * Cleared after its one run, so loading happens at most once. If load throws, the field stays
	 * set and the next access retries.
	 */
	private ILazyLoader lazyLoader;
	private ILazyFieldLoader lfl;
	/**
	 * Raised by any setter whose value really changes; only setModificado lowers it.
	 */
	private boolean modificado = false;
	
	public void setLazyLoader(ILazyLoader lazyLoader) {
		this.lazyLoader = lazyLoader;
	}
	
	public void setLazyFieldLoader(ILazyFieldLoader lfl) {
		this.lfl = lfl;
	}
	
	public void lazyLoad() {
		if (lazyLoader != null) {
			lazyLoader.load(this);			
			lazyLoader = null;
		}
	}
	
	public void setModificado(boolean status) {
		this.modificado = status;
	}
	
	public boolean modificado() {
		return this.modificado;
	}
	
	/**
	 * Loading first makes the comparison use the stored value, so writing back the same id leaves
	 * modificado false.
	 */
	public void setIdMetricaAtendimento(long val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getIdMetricaAtendimento(), val)) {
			super.setIdMetricaAtendimento(val);
			modificado = true;
		}
	}
	
	/**
	 * Stores only the key: no load, no comparison, and modificado is untouched.
	 * getPlanejamentoMetrica later fetches the entity from this id.
	 */
	public void setPlanejamentoMetrica(long idPlanejamentoMetrica) {
		this.idPlanejamentoMetrica = idPlanejamentoMetrica;
	}
	
	public void setPlanejamentoMetrica(PlanejamentoMetrica val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getPlanejamentoMetrica(), val, this.idPlanejamentoMetrica)) {
			super.setPlanejamentoMetrica(val);
			// With id 42 stored, setPlanejamentoMetrica(null) makes getIdPlanejamentoMetrica
			// return 0, not 42. A non-null value leaves the id field as is, and it goes unused
			// while the entity is held.
			if (val == null) {
				this.idPlanejamentoMetrica = 0L;
			}
			modificado = true;
		}
	}
	
	public void setTipoMascaraAtendimento(long idTipoMascaraAtendimento) {
		this.idTipoMascaraAtendimento = idTipoMascaraAtendimento;
	}
	
	public void setTipoMascaraAtendimento(TipoMascaraAtendimento val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getTipoMascaraAtendimento(), val, this.idTipoMascaraAtendimento)) {
			super.setTipoMascaraAtendimento(val);
			if (val == null) {
				this.idTipoMascaraAtendimento = 0L;
			}
			modificado = true;
		}
	}
	
	public void setMetricaAtendTotal(long idMetricaAtendTotal) {
		this.idMetricaAtendTotal = idMetricaAtendTotal;
	}
	
	public void setMetricaAtendTotal(MetricaAtendTotal val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getMetricaAtendTotal(), val, this.idMetricaAtendTotal)) {
			super.setMetricaAtendTotal(val);
			if (val == null) {
				this.idMetricaAtendTotal = 0L;
			}
			modificado = true;
		}
	}
	
	public void setDataInicio(Date val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getDataInicio(), val)) {
			super.setDataInicio(val);
			modificado = true;
		}
	}
	
	public void setDataFim(Date val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getDataFim(), val)) {
			super.setDataFim(val);
			modificado = true;
		}
	}
	
	public void setCodigoERP(String val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getCodigoERP(), val)) {
			super.setCodigoERP(val);
			modificado = true;
		}
	}
	
	public void setWsVersao(long val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getWsVersao(), val)) {
			super.setWsVersao(val);
			modificado = true;
		}
	}
	
	/**
	 * Gives the key without fetching the entity: the held entity's PK if there is one, else the
	 * stored id.
	 */
	public long getIdPlanejamentoMetrica() {
		lazyLoad();
		PlanejamentoMetrica entity = super.getPlanejamentoMetrica();
		return entity == null ? this.idPlanejamentoMetrica : entity.getPK();
	}
	
	public long getIdTipoMascaraAtendimento() {
		lazyLoad();
		TipoMascaraAtendimento entity = super.getTipoMascaraAtendimento();
		return entity == null ? this.idTipoMascaraAtendimento : entity.getPK();
	}
	
	public long getIdMetricaAtendTotal() {
		lazyLoad();
		MetricaAtendTotal entity = super.getMetricaAtendTotal();
		return entity == null ? this.idMetricaAtendTotal : entity.getPK();
	}
	
	public PlanejamentoMetrica getPlanejamentoMetrica() {
		lazyLoad();
		PlanejamentoMetrica field = super.getPlanejamentoMetrica();
		// lfl receives the current entity, the stored id and the target type. Its result is
		// written back through super, which skips the change check, so a fetch never marks the
		// object modified.
		field = (PlanejamentoMetrica) lfl.loadLazyField(field, this.idPlanejamentoMetrica, PlanejamentoMetrica.class);		
		super.setPlanejamentoMetrica(field);		
		return field;
	}
	
	public TipoMascaraAtendimento getTipoMascaraAtendimento() {
		lazyLoad();
		TipoMascaraAtendimento field = super.getTipoMascaraAtendimento();
		field = (TipoMascaraAtendimento) lfl.loadLazyField(field, this.idTipoMascaraAtendimento, TipoMascaraAtendimento.class);		
		super.setTipoMascaraAtendimento(field);		
		return field;
	}
	
	public MetricaAtendTotal getMetricaAtendTotal() {
		lazyLoad();
		MetricaAtendTotal field = super.getMetricaAtendTotal();
		field = (MetricaAtendTotal) lfl.loadLazyField(field, this.idMetricaAtendTotal, MetricaAtendTotal.class);		
		super.setMetricaAtendTotal(field);		
		return field;
	}
	
	public Date getDataInicio() {
		lazyLoad();
		return super.getDataInicio();
	}
	
	public Date getDataFim() {
		lazyLoad();
		return super.getDataFim();
	}
	
	/**
	 * Only triggers the load; the list is returned as super holds it.
	 */
	public List getMetricaAtendTipoList() {
		lazyLoad();				
		return super.getMetricaAtendTipoList();
	}
	
}
