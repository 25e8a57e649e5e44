package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.Meta;

import java.util.Date;

/**
 * A classe MetaLazy.
 */
public class MetaLazy extends Meta implements ILazy {

   /** Atributo serialVersionUID. */
   private static final long serialVersionUID = 1L;

   /** Atributo modificado. */
   private boolean modificado = false;

   /** Atributo lazyLoader. */
   private ILazyLoader lazyLoader;

   /** Atributo lfl. */
   private ILazyFieldLoader lfl;

   /**
    * Método setLazyLoader.
    * 
    * @param lazyLoader the lazy loader
    */
   public void setLazyLoader(ILazyLoader lazyLoader) {
      this.lazyLoader = lazyLoader;
   }

   /**
    * Método setLazyFieldLoader.
    * 
    * @param lfl the lfl
    */
   public void setLazyFieldLoader(ILazyFieldLoader lfl) {
      this.lfl = lfl;
   }// setLazyFieldLoader

   /**
    * Método lazyLoad.
    */
   public void lazyLoad() {
      // Runs the loader at most once. The reference is cleared only after load returns, so a load
      // that throws is retried on the next access.
      if (lazyLoader != null) {
         lazyLoader.load(this);
         lazyLoader = null;
      }
   }

   /**
    * Método setModificado.
    * 
    * @param status the modificado
    */
   public void setModificado(boolean status) {
      // The setters below only ever raise the flag, so this is the only place in this class that
      // can clear it.
      modificado = status;
   }

   /**
    * Método modificado.
    * 
    * @return true, se houve modificação
    */
   public boolean modificado() {
      return modificado;
   }

   /**
    * Método setIdMeta.
    * 
    * @param val the id meta
    */
   @Override
   public void setIdMeta(long val) {
      // Loads before comparing so the new value is checked against the loaded one, and a later
      // load cannot replace it.
      lazyLoad();

      // Assigning the value already held does not mark the object modified.
      if (!TypeComparator.iguais(super.getIdMeta(), val)) {
         super.setIdMeta(val);
         modificado = true;
      }
   }

   /**
    * Método setDescricao.
    * 
    * @param val the descricao
    */
   @Override
   public void setDescricao(String val) {
      lazyLoad();

      if (!TypeComparator.iguais(super.getDescricao(), val)) {
         super.setDescricao(val);
         modificado = true;
      }
   }

   /**
    * Método setDataInicio.
    * 
    * @param val the data inicio
    */
   @Override
   public void setDataInicio(Date val) {
      lazyLoad();

      if (!TypeComparator.iguais(super.getDataInicio(), val)) {
         super.setDataInicio(val);
         modificado = true;
      }
   }

   /**
    * Método setDataFim.
    * 
    * @param val the data fim
    */
   @Override
   public void setDataFim(Date val) {
      lazyLoad();

      if (!TypeComparator.iguais(super.getDataFim(), val)) {
         super.setDataFim(val);
         modificado = true;
      }
   }

   /**
    * Método setCodigoERP.
    * 
    * @param val the codigo erp
    */
   @Override
   public void setCodigoERP(String val) {
      lazyLoad();

      if (!TypeComparator.iguais(super.getCodigoERP(), val)) {
         super.setCodigoERP(val);
         modificado = true;
      }
   }

   /**
    * Método setWsVersao.
    * 
    * @param val the ws versao
    */
   @Override
   public void setWsVersao(long val) {
      lazyLoad();

      if (!TypeComparator.iguais(super.getWsVersao(), val)) {
         super.setWsVersao(val);
         modificado = true;
      }
   }

   /**
    * Método getDescricao.
    * 
    * @return o valor de descricao
    */
   @Override
   public String getDescricao() {
      // Every read loads first, so callers never see the unloaded defaults.
      lazyLoad();

      return super.getDescricao();
   }

   /**
    * Método getDataInicio.
    * 
    * @return o valor de data inicio
    */
   @Override
   public Date getDataInicio() {
      lazyLoad();

      return super.getDataInicio();
   }

   /**
    * Método getDataFim.
    * 
    * @return o valor de data fim
    */
   @Override
   public Date getDataFim() {
      lazyLoad();

      return super.getDataFim();
   }
}
