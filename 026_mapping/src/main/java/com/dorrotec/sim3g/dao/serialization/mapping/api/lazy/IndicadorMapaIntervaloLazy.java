/*
 * Wraps an IndicadorMapaIntervalo so that its data is filled on first access and its edits are
 * tracked. Each getter shown, and each setter except the id-only overloads, first calls lazyLoad,
 * which runs the injected ILazyLoader once and then drops it. Setters write to the superclass only
 * when TypeComparator.iguais reports a difference, and then raise the modificado flag. The related
 * Indicador and MarcadorIcone can be held as a bare id until getIndicador or getMarcadorIcone asks
 * the ILazyFieldLoader to resolve them.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.Indicador;
import com.dorrotec.sim3g.entity.api.model.IndicadorMapaIntervalo;
import com.dorrotec.sim3g.entity.api.model.MarcadorIcone;

/**
	Classe que representa as informações das instâncias de
	{@link com.dorrotec.sim3g.entity.api.model.IndicadorMapaIntervalo}.

*/

public class IndicadorMapaIntervaloLazy extends IndicadorMapaIntervalo implements ILazy {

	private static final long serialVersionUID = 1L;
	/**
	 * Foreign key of the related Indicador, used while no entity is held; filled by
	 * setIndicador(long) and reset to 0 when a null Indicador is assigned.
	 */
	private long idIndicador;
	private long idMarcadorIcone;
	private ILazyLoader lazyLoader;
	private ILazyFieldLoader lfl;
	private boolean modificado = false;

	public void setLazyLoader(ILazyLoader lazyLoader){
		this.lazyLoader = lazyLoader;
	}

	public void setLazyFieldLoader(ILazyFieldLoader lfl){
		this.lfl = lfl;
	}

	/**
	 * The loader is cleared only after load returns, so later calls do nothing, while a load that
	 * throws stays pending and the next access tries it again.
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

	public void setIdIndicadorMapaIntervalo(long val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getIdIndicadorMapaIntervalo(),val)) {
			super.setIdIndicadorMapaIntervalo(val);
			this.modificado = true;
		}
	}

	public void setIcone(String val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getIcone(),val)) {
			super.setIcone(val);
			this.modificado = true;
		}
	}

	public void setIntervalo(long val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getIntervalo(),val)) {
			super.setIntervalo(val);
			this.modificado = true;
		}
	}

	public void setRgb(String val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getRgb(),val)) {
			super.setRgb(val);
			this.modificado = true;
		}
	}

	/**
	 * Records only the id, with no lazyLoad, no comparison and no change to modificado, so the
	 * foreign key can be filled in without counting as an edit.
	 */
	public void setIndicador(long idIndicador) {
		this.idIndicador = idIndicador;
	}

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

	public void setMarcadorIcone(long idMarcadorIcone) {
		this.idMarcadorIcone = idMarcadorIcone;
	}

	public void setMarcadorIcone(MarcadorIcone val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getMarcadorIcone(), val, this.idMarcadorIcone)) {
			super.setMarcadorIcone(val);
			if (val == null){
				this.idMarcadorIcone = 0;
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
		// A held entity takes precedence over the cached id. For example, after setIndicador(7L)
		// with no entity loaded this returns 7, and after setIndicador(null) it returns 0.
		return entity == null ? this.idIndicador : entity.getPK();
	}

	public long getIdMarcadorIcone() {
		lazyLoad();
		MarcadorIcone entity = super.getMarcadorIcone();
		return entity == null ? this.idMarcadorIcone : entity.getPK();
	}

	public Indicador getIndicador() {
		lazyLoad();
		Indicador field = super.getIndicador();
		// lfl is dereferenced here, so setLazyFieldLoader must be called before this getter. The
		// result is stored through super.setIndicador, which bypasses the override, so resolving
		// the relation never marks the object as modified.
		field= (Indicador)lfl.loadLazyField(field, this.idIndicador, Indicador.class);
		super.setIndicador(field);
		return field;
	}

	public MarcadorIcone getMarcadorIcone() {
		lazyLoad();
		MarcadorIcone field = super.getMarcadorIcone();
		field= (MarcadorIcone)lfl.loadLazyField(field, this.idMarcadorIcone, MarcadorIcone.class);
		super.setMarcadorIcone(field);
		return field;
	}

	public String getIcone(){
		lazyLoad();
		return super.getIcone();
	}

	public long getIntervalo(){
		lazyLoad();
		return super.getIntervalo();
	}

	public String getRgb(){
		lazyLoad();
		return super.getRgb();
	}

}
