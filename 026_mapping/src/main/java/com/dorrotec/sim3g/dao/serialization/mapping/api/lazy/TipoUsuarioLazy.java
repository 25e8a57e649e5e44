/*
 * Adds lazy loading and change tracking to TipoUsuario. The caller attaches an ILazyLoader. The
 * first setter or overridden getter triggers lazyLoad, which passes this object to the loader once
 * and then discards it. Setters store a value and mark modificado only when TypeComparator.iguais
 * reports a difference, and setModificado resets the mark. The two list getters also load first,
 * before they return the superclass lists.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.TipoUsuario;

import java.util.List;

public class TipoUsuarioLazy extends TipoUsuario  implements ILazy {
	private static final long serialVersionUID = 1L;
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
      * Without a loader, for example before setLazyLoader or after a completed load, this returns
      * at once. A throwing load leaves the loader set, so it will be tried again.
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
     * Loading before the comparison means the check sees the loaded value. Setting the same value
     * twice therefore leaves modificado unchanged the second time.
     */
    public void setIdTipoUsuario(long val) {
              lazyLoad();
        if ( !TypeComparator.iguais(super.getIdTipoUsuario(), val) ) {
        super.setIdTipoUsuario(val);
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


    public void setSglTipoUsuario(String val) {
              lazyLoad();
        if ( !TypeComparator.iguais(super.getSglTipoUsuario(), val) ) {
        super.setSglTipoUsuario(val);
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


     public String getDescricao() {
              lazyLoad();
          return super.getDescricao();
     }
     public String getSglTipoUsuario() {
              lazyLoad();
          return super.getSglTipoUsuario();
     }
     public byte getIdnAtivo() {
              lazyLoad();
          return super.getIdnAtivo();
     }
     /**
      * The load runs before the superclass list is returned, so an unloaded object never hands out
      * its pre-load list through this getter.
      */
     public List getUsuarioList() {
              lazyLoad();
          return super.getUsuarioList();
     }
     public List getBaseConheciAutorizadoList() {
              lazyLoad();
          return super.getBaseConheciAutorizadoList();
     }
}
