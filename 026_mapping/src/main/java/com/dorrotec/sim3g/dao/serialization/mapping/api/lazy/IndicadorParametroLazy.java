/*
 * Adds lazy loading and dirty tracking to IndicadorParametro. Setters force lazyLoad, compare
 * through TypeComparator.iguais and only then write to the superclass and set modificado. Getters
 * for the scalar fields force the load before reading. The Indicador relation is held either as an
 * entity or as the id in idIndicador, and getIndicador resolves it through the ILazyFieldLoader
 * injected by setLazyFieldLoader.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.Indicador;
import com.dorrotec.sim3g.entity.api.model.IndicadorParametro;

import java.util.List;

/**
	Classe que representa as informações das instâncias de
	{@link com.dorrotec.sim3g.entity.api.model.IndicadorParametro}.

*/

public class IndicadorParametroLazy extends IndicadorParametro implements ILazy {

	private static final long serialVersionUID = 1L;
	/**
	 * Cached foreign key of the Indicador; getIdIndicador falls back to it only while no entity is
	 * held.
	 */
	private long idIndicador;
	private ILazyLoader lazyLoader;
	private ILazyFieldLoader lfl;
	private boolean modificado = false;

	public void setLazyLoader(ILazyLoader lazyLoader){
		this.lazyLoader = lazyLoader;
	}

	public void setLazyFieldLoader(ILazyFieldLoader lfl){
		this.lfl = lfl;
	}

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

	public void setIdIndicadorParametro(long val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getIdIndicadorParametro(),val)) {
			super.setIdIndicadorParametro(val);
			this.modificado = true;
		}
	}

	public void setParametro(String val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getParametro(),val)) {
			super.setParametro(val);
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

	public void setColuna(String val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getColuna(),val)) {
			super.setColuna(val);
			this.modificado = true;
		}
	}

	public void setColunaDescricao(String val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getColunaDescricao(),val)) {
			super.setColunaDescricao(val);
			this.modificado = true;
		}
	}

	/**
	 * A byte field goes through the same compare-then-write path, so repeating the current value
	 * leaves modificado unchanged.
	 */
	public void setIdnRecebeValor(byte val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getIdnRecebeValor(),val)) {
			super.setIdnRecebeValor(val);
			this.modificado = true;
		}
	}

	/**
	 * Writes the id without triggering the loader or marking the object modified.
	 */
	public void setIndicador(long idIndicador) {
		this.idIndicador = idIndicador;
	}

	public void setIndicador(Indicador val) {
		lazyLoad();
		// The cached id takes part in the comparison, so a relation known only by its id is still
		// considered when deciding whether a change occurred.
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
	 * Requires setLazyFieldLoader to have been called first, since lfl is used without a null
	 * check. Write-back goes through super.setIndicador so loading is not recorded as an edit.
	 */
	public Indicador getIndicador() {
		lazyLoad();
		Indicador field = super.getIndicador();
		field= (Indicador)lfl.loadLazyField(field, this.idIndicador, Indicador.class);
		super.setIndicador(field);
		return field;
	}

	public String getParametro(){
		lazyLoad();
		return super.getParametro();
	}

	public String getDescricao(){
		lazyLoad();
		return super.getDescricao();
	}

	public String getColuna(){
		lazyLoad();
		return super.getColuna();
	}

	public String getColunaDescricao(){
		lazyLoad();
		return super.getColunaDescricao();
	}

	public byte getIdnRecebeValor(){
		lazyLoad();
		return super.getIdnRecebeValor();
	}

	/**
	 * Unlike the other getters this one does not call lazyLoad, so it returns whatever the
	 * superclass list holds at that moment.
	 */
	public List getIndicadorSerieParamList() {
		return super.getIndicadorSerieParamList();
	}

}
