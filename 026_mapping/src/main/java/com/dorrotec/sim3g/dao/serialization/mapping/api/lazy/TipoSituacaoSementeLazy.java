/*
 * Turns a TipoSituacaoSemente into a lazily filled object that records edits. The caller first
 * attaches an ILazyLoader. The first overridden getter or setter then calls lazyLoad, which hands
 * this object to the loader and forgets it. Setters change a field and mark the object modificado
 * only when TypeComparator.iguais says the value differs. The persistence side can then read
 * modificado() and reset it with setModificado.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.agricola.TipoSituacaoSemente;

public class TipoSituacaoSementeLazy extends TipoSituacaoSemente  implements ILazy {
	private static final long serialVersionUID = 1L;
	/**
	 * A non-null value means the load is still pending. lazyLoad sets it to null after a
	 * successful load.
	 */
	private ILazyLoader lazyLoader;
     private ILazyFieldLoader lfl;
     private boolean modificado = false;

     public void setLazyLoader(ILazyLoader lazyLoader) {
          this.lazyLoader = lazyLoader;
     }
     
     public void setLazyFieldLoader(ILazyFieldLoader lfl) {
          this.lfl = lfl;
      }

     /**
      * If setLazyLoader is never called, or is given null, this does nothing and the accessors
      * work on whatever the superclass already holds.
      */
     public void lazyLoad() {
          if ( lazyLoader != null ) {
               lazyLoader.load(this);
               // importante nullificar lazyloader e totalmente carregado
               lazyLoader = null;
          }
     }

     public void setModificado(boolean status) {
          modificado = status;     
     }

     public boolean modificado() {
          return modificado;
     }


    /**
     * The load runs before the comparison, so a change is judged against the loaded value and a
     * later load cannot follow this write.
     */
    public void setIdTipoSituacaoSemente(long val) {
              lazyLoad();
        if ( !TypeComparator.iguais(super.getIdTipoSituacaoSemente(), val) ) {
        super.setIdTipoSituacaoSemente(val);
        modificado = true;
      } 
     }


    public void setIdnAtivo(byte val) {
              lazyLoad();
        if ( !TypeComparator.iguais(super.getIdnAtivo(), val) ) {
        super.setIdnAtivo(val);
        modificado = true;
      } 
     }


    public void setDescricao(String val) {
              lazyLoad();
        if ( !TypeComparator.iguais(super.getDescricao(), val) ) {
        super.setDescricao(val);
        modificado = true;
      } 
     }


    /**
     * As in every setter here, an unchanged value leaves both the field and the flag untouched.
     * Repeating a set therefore cannot mark a clean object dirty.
     */
    public void setSglTipoSituacaoSemente(String val) {
              lazyLoad();
        if ( !TypeComparator.iguais(super.getSglTipoSituacaoSemente(), val) ) {
        super.setSglTipoSituacaoSemente(val);
        modificado = true;
      } 
     }


    public void setCodigoERP(String val) {
              lazyLoad();
        if ( !TypeComparator.iguais(super.getCodigoERP(), val) ) {
        super.setCodigoERP(val);
        modificado = true;
      } 
     }


    public void setWsVersao(long val) {
              lazyLoad();
        if ( !TypeComparator.iguais(super.getWsVersao(), val) ) {
        super.setWsVersao(val);
        modificado = true;
      } 
     }


     public byte getIdnAtivo() {
              lazyLoad();
          return super.getIdnAtivo();
     }
     public String getDescricao() {
              lazyLoad();
          return super.getDescricao();
     }
     public String getSglTipoSituacaoSemente() {
              lazyLoad();
          return super.getSglTipoSituacaoSemente();
     }
     public String getCodigoERP() {
              lazyLoad();
          return super.getCodigoERP();
     }
     /**
      * Even the version read triggers the load, so the loader runs before the caller sees any of
      * these values.
      */
     public long getWsVersao() {
              lazyLoad();
          return super.getWsVersao();
     }
}
