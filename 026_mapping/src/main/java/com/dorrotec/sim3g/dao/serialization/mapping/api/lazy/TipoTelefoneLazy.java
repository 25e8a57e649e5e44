/*
 * Extends TipoTelefone with load-on-first-access and change tracking. setLazyLoader arms a loader
 * that lazyLoad runs once and then discards. lazyLoad runs ahead of each setter and each
 * overridden getter. Setters write through to the superclass only when TypeComparator.iguais
 * reports a difference, and in that case they set modificado. That flag stays true until
 * setModificado(false), so a caller can tell whether anything was actually changed since it last
 * reset the flag.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.TipoTelefone;

public class TipoTelefoneLazy extends TipoTelefone  implements ILazy {
	private static final long serialVersionUID = 1L;
	private ILazyLoader lazyLoader;
     private ILazyFieldLoader lfl;
     /**
      * Starts false. A setter sets it to true only when it writes a different value. Nothing in
      * this class clears it except setModificado.
      */
     private boolean modificado = false;

     public void setLazyLoader(ILazyLoader lazyLoader) {
          this.lazyLoader = lazyLoader;
     }
     
     public void setLazyFieldLoader(ILazyFieldLoader lfl) {
          this.lfl = lfl;
      }

     /**
      * Setting the loader to null after load makes every later call a cheap no-op. If load throws,
      * the field is not cleared and the next access retries the load.
      */
     public void lazyLoad() {
          if ( lazyLoader != null ) {
               lazyLoader.load(this);
               // importante nullificar lazyloader e totalmente carregado
               lazyLoader = null;
          }
     }

     /**
      * The owner calls this, for example to mark the object clean again after it has been stored.
      */
     public void setModificado(boolean status) {
          modificado = status;     
     }

     public boolean modificado() {
          return modificado;
     }


    /**
     * The comparison reads through super to reach the stored value directly, since lazyLoad has
     * just run and the overridden getter would add nothing.
     */
    public void setIdTipoTelefone(long val) {
              lazyLoad();
        if ( !TypeComparator.iguais(super.getIdTipoTelefone(), val) ) {
        super.setIdTipoTelefone(val);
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


    public void setCodigo(String val) {
              lazyLoad();
        if ( !TypeComparator.iguais(super.getCodigo(), val) ) {
        super.setCodigo(val);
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


    /**
     * For example, with 0 stored and 1 passed in, iguais is expected to report a difference, so
     * the field becomes 1 and modificado becomes true. Passing 0 instead leaves both as they were.
     */
    public void setIdnPadrao(byte val) {
              lazyLoad();
        if ( !TypeComparator.iguais(super.getIdnPadrao(), val) ) {
        super.setIdnPadrao(val);
        modificado = true;
      } 
     }


    public void setIdnDisponivelCadastro(byte val) {
              lazyLoad();
        if ( !TypeComparator.iguais(super.getIdnDisponivelCadastro(), val) ) {
        super.setIdnDisponivelCadastro(val);
        modificado = true;
      } 
     }


    public void setIdnExportadoERP(byte val) {
              lazyLoad();
        if ( !TypeComparator.iguais(super.getIdnExportadoERP(), val) ) {
        super.setIdnExportadoERP(val);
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
      * Getters overridden here call lazyLoad before reading, so the first read also brings in the
      * data.
      */
     public String getDescricao() {
              lazyLoad();
          return super.getDescricao();
     }
     public String getCodigo() {
              lazyLoad();
          return super.getCodigo();
     }
     public byte getIdnAtivo() {
              lazyLoad();
          return super.getIdnAtivo();
     }
     public byte getIdnPadrao() {
              lazyLoad();
          return super.getIdnPadrao();
     }
     public byte getIdnDisponivelCadastro() {
              lazyLoad();
          return super.getIdnDisponivelCadastro();
     }
}
