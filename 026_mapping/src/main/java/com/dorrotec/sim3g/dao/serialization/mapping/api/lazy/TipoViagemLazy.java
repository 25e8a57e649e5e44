/*
 * Extends TipoViagem so that its data can be loaded on demand and changes can be detected.
 * setLazyLoader stores a loader, and lazyLoad runs it once and then discards it so that it cannot
 * run twice. Setters write a value and set modificado only when TypeComparator.iguais reports that
 * it differs from the stored one. Callers read the flag with modificado() and reset it with
 * setModificado.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.TipoViagem;

public class TipoViagemLazy extends TipoViagem  implements ILazy {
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
      * Because the loader is set to null after a successful load, later calls do nothing. If load
      * throws, the loader is kept and the next call retries.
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
     * The load runs before the comparison, so the check compares against the loaded value rather
     * than the state before loading.
     */
    public void setIdTipoViagem(long val) {
              lazyLoad();
        if ( !TypeComparator.iguais(super.getIdTipoViagem(), val) ) {
        super.setIdTipoViagem(val);
        modificado = true;
      } 
     }


    public void setDescricao(String val) {
        if ( !TypeComparator.iguais(super.getDescricao(), val) ) {
        super.setDescricao(val);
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


    /**
     * Example: with 2 stored and 3 passed in, the values differ, so 3 is written and modificado
     * becomes true. Passing 2 leaves everything as it was.
     */
    public void setWsVersao(long val) {
              lazyLoad();
        if ( !TypeComparator.iguais(super.getWsVersao(), val) ) {
        super.setWsVersao(val);
        modificado = true;
      } 
     }


     public String getDescricao() {
          return super.getDescricao();
     }
     /**
      * Calls lazyLoad before delegating, so the first read of this field fetches the data.
      */
     public byte getIdnAtivo() {
              lazyLoad();
          return super.getIdnAtivo();
     }
     public byte getIdnPadrao() {
              lazyLoad();
          return super.getIdnPadrao();
     }
}
