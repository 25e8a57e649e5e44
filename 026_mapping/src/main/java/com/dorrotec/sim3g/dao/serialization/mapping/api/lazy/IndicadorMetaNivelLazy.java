/*
 * Gives IndicadorMetaNivel lazy loading and change tracking. Any read or value change first forces
 * lazyLoad, so the injected loader fills the object before it is compared or returned. The one
 * relation, Indicador, can start as a bare id set through setIndicador(long) and is resolved on
 * demand by the ILazyFieldLoader in getIndicador.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.Indicador;
import com.dorrotec.sim3g.entity.api.model.IndicadorMetaNivel;

/**
	Classe que representa as informações das instâncias de
	{@link com.dorrotec.sim3g.entity.api.model.IndicadorMetaNivel}.

*/

public class IndicadorMetaNivelLazy extends IndicadorMetaNivel implements ILazy {

	private static final long serialVersionUID = 1L;
	private long idIndicador;
	private ILazyLoader lazyLoader;
	private ILazyFieldLoader lfl;
	/**
	 * Dirty flag, false at construction; setters raise it only on a real change, and setModificado
	 * is the only way to lower it again.
	 */
	private boolean modificado = false;

	public void setLazyLoader(ILazyLoader lazyLoader){
		this.lazyLoader = lazyLoader;
	}

	public void setLazyFieldLoader(ILazyFieldLoader lfl){
		this.lfl = lfl;
	}

	/**
	 * Reads the loader into the object at most once per successful load, because the reference is
	 * nulled right after load returns.
	 */
	public void lazyLoad(){
		if(lazyLoader != null){
			lazyLoader.load(this);
			lazyLoader = null;
		}
	}

	public void setModificado(boolean status){
		this.modificado = status;
	}

	public boolean modificado(){
		return modificado;
	}

	public void setIdIndicadorMetaNivel(long val) {
		lazyLoad();
		// Forcing the load before comparing matters: without it the comparison would run against
		// an unfilled field and could skip the write or flag a change that is not one.
		if (!TypeComparator.iguais(super.getIdIndicadorMetaNivel(),val)) {
			super.setIdIndicadorMetaNivel(val);
			this.modificado = true;
		}
	}

	public void setDescricao(String val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getDescricao(),val)) {
			super.setDescricao(val);
			this.modificado = true;
		}
	}

	public void setCor(String val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getCor(),val)) {
			super.setCor(val);
			this.modificado = true;
		}
	}

	public void setPercentual(java.math.BigDecimal val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getPercentual(),val)) {
			super.setPercentual(val);
			this.modificado = true;
		}
	}

	public void setOrdem(long val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getOrdem(),val)) {
			super.setOrdem(val);
			this.modificado = true;
		}
	}

	public void setIndicador(long idIndicador) {
		this.idIndicador = idIndicador;
	}

	/**
	 * A null argument also zeroes idIndicador, so getIdIndicador reports 0 afterwards instead of a
	 * stale id.
	 */
	public void setIndicador(Indicador val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getIndicador(), val, this.idIndicador)) {
			super.setIndicador(val);
			if (val == null){
				this.idIndicador = 0;
			}
			this.modificado = true;
		}
	}

	public void setCodigoERP(String val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getCodigoERP(),val)) {
			super.setCodigoERP(val);
			this.modificado = true;
		}
	}

	public void setWsVersao(long val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getWsVersao(),val)) {
			super.setWsVersao(val);
			this.modificado = true;
		}
	}

	public long getIdIndicador() {
		lazyLoad();
		Indicador entity = super.getIndicador();
		return entity == null ? this.idIndicador : entity.getPK();
	}

	/**
	 * When lfl returns the resolved entity it is cached in the superclass, and later calls pass
	 * that held entity back to loadLazyField.
	 */
	public Indicador getIndicador() {
		lazyLoad();
		Indicador field = super.getIndicador();
		field= (Indicador)lfl.loadLazyField(field, this.idIndicador, Indicador.class);
		super.setIndicador(field);
		return field;
	}

	public String getDescricao(){
		lazyLoad();
		return super.getDescricao();
	}

	public String getCor(){
		lazyLoad();
		return super.getCor();
	}

	public java.math.BigDecimal getPercentual(){
		lazyLoad();
		return super.getPercentual();
	}

	public long getOrdem(){
		lazyLoad();
		return super.getOrdem();
	}

}
