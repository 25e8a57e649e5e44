/*
 * Wraps a CampoOpcaoFixo so that its data is loaded on first access and real changes are flagged.
 * Every setter except setCampo(long) calls lazyLoad first, as does every getter other than the
 * inherited ones. The parent Campo can be held as a bare idCampo and is resolved through the
 * ILazyFieldLoader when getCampo runs. Setters mark modificado only when TypeComparator.iguais
 * reports a difference.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.Campo;
import com.dorrotec.sim3g.entity.api.model.CampoOpcaoFixo;

public class CampoOpcaoFixoLazy extends CampoOpcaoFixo implements ILazy {

	private static final long serialVersionUID = 1L;

	private ILazyLoader lazyLoader;
	private ILazyFieldLoader lfl;
	private boolean modificado = false;
	/**
	 * Id of the parent Campo, used until the object is present; setCampo(null) resets it to 0.
	 */
	private long idCampo;

	public void setLazyLoader( ILazyLoader lazyLoader ) {
		this.lazyLoader = lazyLoader;
	}
	
	public void setLazyFieldLoader( ILazyFieldLoader lfl ) {
		this.lfl = lfl;
	}
	
	/**
	 * Runs the loader at most once per setLazyLoader call, because the field is cleared
	 * afterwards.
	 */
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
	
	public void setIdCampoOpcaoFixo(long val) {
		lazyLoad();
		if( !TypeComparator.iguais(super.getIdCampoOpcaoFixo(), val) ) {
			super.setIdCampoOpcaoFixo(val);
			modificado = true;
		}
	}
	
	public void setCampo(long idCampo) {
		this.idCampo = idCampo;
	}
	
	/**
	 * The comparison includes idCampo, so a reference known only by its id also takes part;
	 * clearing the reference zeroes the id so getIdCampo returns 0.
	 */
	public void setCampo(Campo val) {
		lazyLoad();
		if( !TypeComparator.iguais(super.getCampo(), val, idCampo) ) {
			super.setCampo(val);
			if( val == null )
				idCampo = 0;
			modificado = true;
		}
	}
	
	public void setValor(String val) {
		lazyLoad();
		if( !TypeComparator.iguais(super.getValor(), val) ) {
			super.setValor(val);
			modificado = true;
		}
	}
	
	public void setDescricao(String val) {
		lazyLoad();
		if( !TypeComparator.iguais(super.getDescricao(), val) ) {
			super.setDescricao(val);
			modificado = true;
		}
	}
	
	public void setMensagem(String val) {
		lazyLoad();
		if( !TypeComparator.iguais(super.getMensagem(), val) ) {
			super.setMensagem(val);
			modificado = true;
		}
	}
	
	public void setIdnPadrao(byte val) {
		lazyLoad();
		if( !TypeComparator.iguais(super.getIdnPadrao(), val) ) {
			super.setIdnPadrao(val);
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
	 * Returns the PK of the loaded Campo when one is set, else the stored id; with idCampo 15 and
	 * no object, this gives 15.
	 */
	public long getIdCampo() {
		lazyLoad();
		Campo entity = super.getCampo();
		return entity == null ? idCampo : entity.getPK();
	}
	
	public Campo getCampo() {
		lazyLoad();
		Campo field = super.getCampo();
		// lfl must already be set; the result goes back through the superclass setter, so filling
		// it leaves modificado unchanged.
		field = (Campo) lfl.loadLazyField(field, idCampo, Campo.class);
		super.setCampo(field);
		return field;
	}
	
	public String getValor() {
		lazyLoad();
		return super.getValor();
	}
	
	public String getDescricao() {
		lazyLoad();
		return super.getDescricao();
	}
	
	public String getMensagem() {
		lazyLoad();
		return super.getMensagem();
	}
	
	/**
	 * Like the other getters, loads first so the value reflects the loaded state.
	 */
	public byte getIdnPadrao() {
		lazyLoad();
		return super.getIdnPadrao();
	}
}
