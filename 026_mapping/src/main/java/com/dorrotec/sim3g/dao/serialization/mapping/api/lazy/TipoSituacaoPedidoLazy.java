/*
 * Wraps the TipoSituacaoPedido entity so that its data is fetched on first use and changes to it
 * are tracked. A loader handed in through setLazyLoader is run once, by lazyLoad, before any
 * overridden getter or setter touches the inherited state. After that run the object behaves like
 * the plain entity. Each setter compares the new value with the stored one, and only on a
 * difference writes it and raises the modificado flag. Callers read that flag through modificado()
 * and reset it through setModificado.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.TipoSituacaoPedido;

public class TipoSituacaoPedidoLazy extends TipoSituacaoPedido  implements ILazy {
	private static final long serialVersionUID = 1L;
	/**
	 * This is the pending loader. While it is non-null, load has not yet run for it, and lazyLoad
	 * clears it only after load returns.
	 */
	private ILazyLoader lazyLoader;
     private ILazyFieldLoader lfl;
     /**
      * This is the dirty flag. It starts false, only a setter whose value differs sets it to true,
      * and only setModificado puts it back.
      */
     private boolean modificado = false;

     public void setLazyLoader(ILazyLoader lazyLoader) {
          this.lazyLoader = lazyLoader;
     }
     
     public void setLazyFieldLoader(ILazyFieldLoader lfl) {
          this.lfl = lfl;
      }

     /**
      * Runs the loader at most once per setLazyLoader call. If load throws, the field is never set
      * to null, so the next access tries the load again.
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
     * Loading first makes the comparison run against the loaded value rather than whatever the
     * object held before. The super getter reads the stored value directly, because lazyLoad has
     * already run.
     */
    public void setIdTipoSituacaoPedido(long val) {
              lazyLoad();
        if ( !TypeComparator.iguais(super.getIdTipoSituacaoPedido(), val) ) {
        super.setIdTipoSituacaoPedido(val);
        modificado = true;
      } 
     }


    public void setIdnAtivo(byte val) {
              lazyLoad();
        // For example, with 1 stored and 1 passed in, if iguais reports the two as equal, neither
        // the write nor the flag happens and modificado keeps its earlier value.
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


    public void setSglTipoSituacaoPedido(String val) {
              lazyLoad();
        if ( !TypeComparator.iguais(super.getSglTipoSituacaoPedido(), val) ) {
        super.setSglTipoSituacaoPedido(val);
        modificado = true;
      } 
     }


    public void setCorFundo(String val) {
              lazyLoad();
        if ( !TypeComparator.iguais(super.getCorFundo(), val) ) {
        super.setCorFundo(val);
        modificado = true;
      } 
     }


    public void setCorTexto(String val) {
              lazyLoad();
        if ( !TypeComparator.iguais(super.getCorTexto(), val) ) {
        super.setCorTexto(val);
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
     public String getSglTipoSituacaoPedido() {
              lazyLoad();
          return super.getSglTipoSituacaoPedido();
     }
     public String getCorFundo() {
              lazyLoad();
          return super.getCorFundo();
     }
     public String getCorTexto() {
              lazyLoad();
          return super.getCorTexto();
     }
}
