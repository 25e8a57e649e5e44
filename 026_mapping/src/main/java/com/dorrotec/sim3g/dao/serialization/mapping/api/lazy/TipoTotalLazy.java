/*
 * Makes a TipoTotal load its data on demand and remember whether it was edited. setLazyLoader
 * supplies a loader. lazyLoad calls that loader once and then drops it, and the setters and
 * overridden getters call lazyLoad before they touch the inherited fields. A setter changes a
 * field and flags modificado only when TypeComparator.iguais says the old and new values differ.
 * The flag is read through modificado() and reset through setModificado.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.TipoTotal;

public class TipoTotalLazy extends TipoTotal  implements ILazy {
	private static final long serialVersionUID = 1L;
	private ILazyLoader lazyLoader;
     private ILazyFieldLoader lfl;
     /**
      * Records whether any setter has written a differing value since the flag was last reset.
      */
     private boolean modificado = false;

     public void setLazyLoader(ILazyLoader lazyLoader) {
          this.lazyLoader = lazyLoader;
     }
     
     public void setLazyFieldLoader(ILazyFieldLoader lfl) {
          this.lfl = lfl;
      }

     /**
      * Runs the loader at most once per setLazyLoader call, because the loader is set to null
      * after load returns. A failed load leaves the loader in place, so the load is retried.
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

     /**
      * Reports the flag without loading, so checking it never triggers a fetch.
      */
     public boolean modificado() {
          return modificado;
     }


    public void setIdTipoTotal(long val) {
              lazyLoad();
        if ( !TypeComparator.iguais(super.getIdTipoTotal(), val) ) {
        super.setIdTipoTotal(val);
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
     * Example: with 1 stored and 1 passed in, if iguais treats them as equal, no write happens and
     * modificado keeps its prior value. Passing 0 writes 0 and sets the flag.
     */
    public void setIdnContar(byte val) {
              lazyLoad();
        if ( !TypeComparator.iguais(super.getIdnContar(), val) ) {
        super.setIdnContar(val);
        modificado = true;
      } 
     }


    /**
     * The load comes first, so the check compares against the loaded value rather than the
     * pre-load one.
     */
    public void setIdnSomar(byte val) {
              lazyLoad();
        if ( !TypeComparator.iguais(super.getIdnSomar(), val) ) {
        super.setIdnSomar(val);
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


    public void setIdnPadrao(byte val) {
              lazyLoad();
        if ( !TypeComparator.iguais(super.getIdnPadrao(), val) ) {
        super.setIdnPadrao(val);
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


     /**
      * Each overridden getter calls lazyLoad before delegating to the superclass.
      */
     public String getDescricao() {
              lazyLoad();
          return super.getDescricao();
     }
     public byte getIdnContar() {
              lazyLoad();
          return super.getIdnContar();
     }
     public byte getIdnSomar() {
              lazyLoad();
          return super.getIdnSomar();
     }
     public byte getIdnAtivo() {
              lazyLoad();
          return super.getIdnAtivo();
     }
     public byte getIdnPadrao() {
              lazyLoad();
          return super.getIdnPadrao();
     }
}
