/*
 * Wraps an IndicadorSerie so that its fields are filled on demand and edits are tracked. The first
 * getter or setter that calls lazyLoad runs the injected ILazyLoader against this object, once.
 * After that, each overridden setter writes through to the superclass only when
 * TypeComparator.iguais reports a difference, and then raises the modificado flag. The links to
 * Indicador, Mascara and UnidadeMedida can be held either as a bare id, set through the long
 * overloads, or as an object. The object getters hand the current object and the stored id to the
 * ILazyFieldLoader and keep whatever it returns.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.Indicador;
import com.dorrotec.sim3g.entity.api.model.IndicadorSerie;
import com.dorrotec.sim3g.entity.api.model.Mascara;
import com.dorrotec.sim3g.entity.api.model.UnidadeMedida;

import java.util.List;

public class IndicadorSerieLazy extends IndicadorSerie implements ILazy {

	private static final long serialVersionUID = 1L;

	/**
	 * Ids of the linked rows, used while the matching object is not held by the superclass; the
	 * long-argument setters fill them and setting a null object resets them to 0.
	 */
	private long idIndicador;
	private long idMascara;
	private long idUnidadeMedida;
	/**
	 * Cleared after its first use, so a non-null value means the one-time load has not run yet.
	 */
	private ILazyLoader lazyLoader;
	/**
	 * Dereferenced without a null check by the object getters at the end of the class, so it must
	 * be set before any of them is called.
	 */
	private ILazyFieldLoader lfl;
	/**
	 * Dirty flag raised by the overridden setters only when a value really changes; nothing here
	 * lowers it except setModificado.
	 */
	private boolean modificado = false;

	
	public void setLazyLoader(ILazyLoader lazyLoader) {
		this.lazyLoader = lazyLoader;
	}
	
	public void setLazyFieldLoader(ILazyFieldLoader lfl) {
		this.lfl = lfl;
	}
		
	/**
	 * Calls the loader at most once: nulling the reference after load means repeated getter and
	 * setter calls cost nothing, and a loader set again with setLazyLoader would run once more.
	 */
	public void lazyLoad() {
		if(lazyLoader != null) {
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
	public void setIdIndicadorSerie(long val) {
		lazyLoad();
		// Loading first means the comparison runs after the one load; equal values leave both the
		// field and modificado untouched, so re-assigning the same value does not dirty the
		// object.
		if(!TypeComparator.iguais(super.getIdIndicadorSerie(), val)) {
			super.setIdIndicadorSerie(val);
			modificado = true;
		}
	}

	@Override
	public String getDescricao() {
		lazyLoad();
		return super.getDescricao();
	}
	
	@Override
	public void setDescricao(String val) {
		lazyLoad();
		if(!TypeComparator.iguais(super.getDescricao(), val)) {
			super.setDescricao(val);
			modificado = true;
		}
	}

	@Override
	public String getColuna() {
		lazyLoad();
		return super.getColuna();
	}
	
	@Override
	public void setColuna(String val) {
		lazyLoad();
		if(!TypeComparator.iguais(super.getColuna(), val)) {
			super.setColuna(val);
			modificado = true;
		}
	}

	@Override
	public String getCor() {
		lazyLoad();
		return super.getCor();
	}
	
	@Override
	public void setCor(String val) {
		lazyLoad();
		if(!TypeComparator.iguais(super.getCor(), val)) {
			super.setCor(val);
			modificado = true;
		}
	}

	@Override
	public long getOrdem() {
		lazyLoad();
		return super.getOrdem();
	}
	
	@Override
	public void setOrdem(long val) {
		lazyLoad();
		if(!TypeComparator.iguais(super.getOrdem(), val)) {
			super.setOrdem(val);
			modificado = true;
		}
	}

	@Override
	public String getSglTipoSerie() {
		lazyLoad();
		return super.getSglTipoSerie();
	}
	
	@Override
	public void setSglTipoSerie(String val) {
		lazyLoad();
		if(!TypeComparator.iguais(super.getSglTipoSerie(), val)) {
			super.setSglTipoSerie(val);
			modificado = true;
		}
	}

	@Override
	public String getSglEixoDeValor() {
		lazyLoad();
		return super.getSglEixoDeValor();
	}
	
	@Override
	public void setSglEixoDeValor(String val) {
		lazyLoad();
		if(!TypeComparator.iguais(super.getSglEixoDeValor(), val)) {
			super.setSglEixoDeValor(val);
			modificado = true;
		}
	}

	/**
	 * Stores only the foreign id, with no load and no dirty flag, so it can prime the link before
	 * any object exists.
	 */
	public void setIndicador(long idIndicador) {
		this.idIndicador = idIndicador;
	}
	
	@Override
	public void setIndicador(Indicador val) {
		lazyLoad();
		// The stored id is passed with both objects, so the comparison can take a bare id into
		// account when the superclass holds no object yet.
		if(!TypeComparator.iguais(super.getIndicador(), val, this.idIndicador)) {
			super.setIndicador(val);
			// Dropping the link also drops the bare id, so getIdIndicador then returns 0 instead
			// of an old id.
			if(val == null)
				this.idIndicador = 0L;
			modificado = true;
		}
	}

	public void setMascara(long idMascara) {
		this.idMascara = idMascara;
	}
	
	@Override
	public void setMascara(Mascara val) {
		lazyLoad();
		if(!TypeComparator.iguais(super.getMascara(), val, this.idMascara)) {
			super.setMascara(val);
			if(val == null)
				this.idMascara = 0L;
			modificado = true;
		}
	}

	public void setUnidadeMedida(long idUnidadeMedida) {
		this.idUnidadeMedida = idUnidadeMedida;
	}
	
	@Override
	public void setUnidadeMedida(UnidadeMedida val) {
		lazyLoad();
		if(!TypeComparator.iguais(super.getUnidadeMedida(), val, this.idUnidadeMedida)) {
			super.setUnidadeMedida(val);
			if(val == null)
				this.idUnidadeMedida = 0L;
			modificado = true;
		}
	}

	/**
	 * Passes straight to the superclass without calling lazyLoad, so it returns whatever list the
	 * superclass holds at that moment.
	 */
	@Override
	public List getIndicadorSerieParamList() {
		return super.getIndicadorSerieParamList();
	}

	@Override
	public void setCodigoERP(String val) {
		lazyLoad();
		if(!TypeComparator.iguais(super.getCodigoERP(), val)) {
			super.setCodigoERP(val);
			modificado = true;
		}
	}

	@Override
	public void setWsVersao(long val) {
		lazyLoad();
		if(!TypeComparator.iguais(super.getWsVersao(), val)) {
			super.setWsVersao(val);
			modificado = true;
		}
	}


	/**
	 * Reads the superclass field directly, so no field load is started; e.g. after
	 * setIndicador(7L) with no object held this returns 7, and once an object is held it returns
	 * that object's getPK().
	 */
	public long getIdIndicador() {
		lazyLoad(); 
		Indicador entity = super.getIndicador();
		return entity == null ? this.idIndicador : entity.getPK() ;
	}

	public long getIdMascara() {
		lazyLoad(); 
		Mascara entity = super.getMascara();
		return entity == null ? this.idMascara : entity.getPK() ;
	}

	public long getIdUnidadeMedida() {
		lazyLoad(); 
		UnidadeMedida entity = super.getUnidadeMedida();
		return entity == null ? this.idUnidadeMedida : entity.getPK() ;
	}

	@Override
	public Indicador getIndicador() {
		lazyLoad(); 
		Indicador val = super.getIndicador();
		// The loader receives the current object, which may be null, plus the stored id and target
		// class, and its result replaces the held reference.
		val = (Indicador) this.lfl.loadLazyField(val, this.idIndicador, Indicador.class);
		// Writes through super rather than the override, so filling the reference on read never
		// raises modificado.
		super.setIndicador(val);
		return val;
	}

	@Override
	public Mascara getMascara() {
		lazyLoad(); 
		Mascara val = super.getMascara();
		val = (Mascara) this.lfl.loadLazyField(val, this.idMascara, Mascara.class);
		super.setMascara(val);
		return val;
	}

	@Override
	public UnidadeMedida getUnidadeMedida() {
		lazyLoad(); 
		UnidadeMedida val = super.getUnidadeMedida();
		val = (UnidadeMedida) this.lfl.loadLazyField(val, this.idUnidadeMedida, UnidadeMedida.class);
		super.setUnidadeMedida(val);
		return val;
	}
	
}
