/*
 * Gives TipoUrgencia deferred loading and edit tracking. An ILazyLoader attached through
 * setLazyLoader is run once by lazyLoad, which every setter and every overridden getter here calls
 * first, including the getter for the related list. After the load, setters compare with
 * TypeComparator.iguais. They write and set modificado only when the value differs, and the flag
 * stays set until setModificado changes it.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.chamado.TipoUrgencia;

import java.util.List;

public class TipoUrgenciaLazy extends TipoUrgencia  implements ILazy {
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
      * The loader is set to null only after load returns, so the load happens at most once. An
      * exception from load leaves the loader in place and the next access retries.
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
     * The setter loads before comparing, so the value it checks against is the loaded one and a
     * later load cannot override this assignment.
     */
    public void setIdTipoUrgencia(long val) {
              lazyLoad();
        if ( !TypeComparator.iguais(super.getIdTipoUrgencia(), val) ) {
        super.setIdTipoUrgencia(val);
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


    public void setCor(String val) {
              lazyLoad();
        if ( !TypeComparator.iguais(super.getCor(), val) ) {
        super.setCor(val);
        modificado = true;
      } 
     }


    public void setSglTipoUrgencia(String val) {
              lazyLoad();
        if ( !TypeComparator.iguais(super.getSglTipoUrgencia(), val) ) {
        super.setSglTipoUrgencia(val);
        modificado = true;
      } 
     }


    /**
     * Example: with ordem stored as 3 and 5 passed in, iguais sees a difference, so ordem becomes
     * 5 and modificado becomes true. Calling it again with 5 changes nothing.
     */
    public void setOrdem(long val) {
              lazyLoad();
        if ( !TypeComparator.iguais(super.getOrdem(), val) ) {
        super.setOrdem(val);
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
        // The flag is raised only here, inside the difference check, so modificado() reports real
        // changes rather than mere setter calls.
        modificado = true;
      } 
     }


     public String getDescricao() {
              lazyLoad();
          return super.getDescricao();
     }
     public String getCor() {
              lazyLoad();
          return super.getCor();
     }
     public String getSglTipoUrgencia() {
              lazyLoad();
          return super.getSglTipoUrgencia();
     }
     public long getOrdem() {
              lazyLoad();
          return super.getOrdem();
     }
     public byte getIdnAtivo() {
              lazyLoad();
          return super.getIdnAtivo();
     }
     /**
      * Returns the raw List from the superclass after the load, so the caller sees whatever list
      * the loaded object holds.
      */
     public List getTipoChamadoUrgenciaList() {
              lazyLoad();
          return super.getTipoChamadoUrgenciaList();
     }
}
