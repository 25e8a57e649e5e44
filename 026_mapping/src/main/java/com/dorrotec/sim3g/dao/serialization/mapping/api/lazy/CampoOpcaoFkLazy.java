/*
 * Wraps a CampoOpcaoFk so that its data is loaded on first access and changes are flagged. The
 * chave estrangeira reference has the same CampoOpcaoFk type as the object itself. It can be held
 * as a bare id and is resolved through the ILazyFieldLoader on read. lazyLoad runs the loader once
 * and then drops it, and setters mark modificado only when TypeComparator.iguais reports a new
 * value.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.CampoOpcaoFk;

public class CampoOpcaoFkLazy extends CampoOpcaoFk implements ILazy {

	private static final long serialVersionUID = 1L;

	private ILazyLoader lazyLoader;
	private ILazyFieldLoader lfl;
	private boolean modificado = false;
	/**
	 * Id of the referenced CampoOpcaoFk while only the id is known; getIdChaveEstrangeira and the
	 * resolving getter read it.
	 */
	private long idChaveEstrangeira;

	public void setLazyLoader( ILazyLoader lazyLoader ) {
		this.lazyLoader = lazyLoader;
	}
	
	public void setLazyFieldLoader( ILazyFieldLoader lfl ) {
		this.lfl = lfl;
	}
	
	public void lazyLoad() {
		if( lazyLoader != null ) {
			lazyLoader.load(this);
			lazyLoader = null;
		}
	}
	
	public void setModificado( boolean status ) {
		modificado = status;
	}
	
	public boolean modificado() {
		return modificado;
	}
	
	public void setIdCampoOpcaoFk(long val) {
		lazyLoad();
		if( !TypeComparator.iguais(super.getIdCampoOpcaoFk(), val) ) {
			super.setIdCampoOpcaoFk(val);
			modificado = true;
		}
	}
	
	public void setChaveEstrangeira(long idChaveEstrangeira) {
		this.idChaveEstrangeira = idChaveEstrangeira;
	}
	
	/**
	 * Loads first, then compares against both the object and the id; passing null zeroes the id so
	 * no stale key survives.
	 */
	public void setChaveEstrangeira(CampoOpcaoFk val) {
		lazyLoad();
		if( !TypeComparator.iguais(super.getChaveEstrangeira(), val, idChaveEstrangeira) ) {
			super.setChaveEstrangeira(val);
			if( val == null )
				idChaveEstrangeira = 0;
			modificado = true;
		}
	}
	
	public void setCampoValor(String val) {
		lazyLoad();
		if( !TypeComparator.iguais(super.getCampoValor(), val) ) {
			super.setCampoValor(val);
			modificado = true;
		}
	}
	
	public void setCampoDescricao(String val) {
		lazyLoad();
		if( !TypeComparator.iguais(super.getCampoDescricao(), val) ) {
			super.setCampoDescricao(val);
			modificado = true;
		}
	}
	
	/**
	 * This setter and getIdnSomenteAtivos skip lazyLoad and work on the superclass value directly.
	 */
	public void setIdnSomenteAtivos(byte val) {
		if( !TypeComparator.iguais(super.getIdnSomenteAtivos(), val) ) {
			super.setIdnSomenteAtivos(val);
			modificado = true;
		}
	}
	
	public void setCodigoERP(String val) {
		lazyLoad();
		if( !TypeComparator.iguais(super.getCodigoERP(), val) ) {
			super.setCodigoERP(val);
			modificado = true;
		}
	}
	
	public void setWsVersao(long val) {
		lazyLoad();
		if( !TypeComparator.iguais(super.getWsVersao(), val) ) {
			super.setWsVersao(val);
			modificado = true;
		}
	}
	
	/**
	 * The PK of the referenced object wins over the stored id; with no object and id 9, the result
	 * is 9.
	 */
	public long getIdChaveEstrangeira() {
		lazyLoad();
		CampoOpcaoFk entity = super.getChaveEstrangeira();
		return entity == null ? idChaveEstrangeira : entity.getPK();
	}
	
	public CampoOpcaoFk getChaveEstrangeira() {
		lazyLoad();
		CampoOpcaoFk field = super.getChaveEstrangeira();
		// Requires lfl to be set; the resolved object is stored through the superclass setter so
		// the dirty flag stays as it was.
		field = (CampoOpcaoFk) lfl.loadLazyField(field, idChaveEstrangeira, CampoOpcaoFk.class);
		super.setChaveEstrangeira(field);
		return field;
	}
	
	public String getCampoValor() {
		lazyLoad();
		return super.getCampoValor();
	}
	
	public String getCampoDescricao() {
		lazyLoad();
		return super.getCampoDescricao();
	}
	
	public byte getIdnSomenteAtivos() {
		return super.getIdnSomenteAtivos();
	}
}
