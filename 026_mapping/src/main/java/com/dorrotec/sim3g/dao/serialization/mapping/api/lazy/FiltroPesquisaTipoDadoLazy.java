/*
 * Wraps the search-filter data-type entity so that its state is filled on first access by an
 * injected loader, and tracks whether any setter actually changed a value. Every overridden setter
 * and getter first calls lazyLoad, which runs the loader once and then drops it. Setters then
 * compare the old and new values with TypeComparator and raise the modificado flag only when they
 * differ; setModificado can reset it.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.FiltroPesquisaTipoDado;

public class FiltroPesquisaTipoDadoLazy extends FiltroPesquisaTipoDado implements ILazy {

   private static final long serialVersionUID = 1L;
   private ILazyLoader lazyLoader;
   private ILazyFieldLoader lfl;
   /**
    * Starts false, and only a setter that changes a value sets it true, so assigning the same
    * value again leaves it as it was.
    */
   private boolean modificado = false;

   public void setLazyLoader(ILazyLoader lazyLoader) {
      this.lazyLoader = lazyLoader;
   }

   public void setLazyFieldLoader(ILazyFieldLoader lfl) {
      this.lfl = lfl;
   }

   /**
    * Clearing the reference after load turns every later call into a no-op; if load throws, the
    * reference stays set and the next access tries again.
    */
   public void lazyLoad() {
      if (lazyLoader != null) {
         lazyLoader.load(this);
         lazyLoader = null;
      }
   }

   public void setModificado(boolean status) {
      this.modificado = status;
   }

   public boolean modificado() {
      return modificado;
   }

   @Override
   public void setIdFiltroPesquisaTipoDado(long val) {
      lazyLoad();
      if (!TypeComparator.iguais(super.getIdFiltroPesquisaTipoDado(), val)) {
         super.setIdFiltroPesquisaTipoDado(val);
         modificado = true;
      }
   }

   @Override
   public void setDescricao(String val) {
      lazyLoad();
      if (!TypeComparator.iguais(super.getDescricao(), val)) {
         super.setDescricao(val);
         modificado = true;
      }
   }

   @Override
   public void setSglTipoDado(String val) {
      lazyLoad();
      if (!TypeComparator.iguais(super.getSglTipoDado(), val)) {
         super.setSglTipoDado(val);
         modificado = true;
      }
   }

   @Override
   public void setCodigoERP(String val) {
      lazyLoad();
      if (!TypeComparator.iguais(super.getCodigoERP(), val)) {
         super.setCodigoERP(val);
         modificado = true;
      }
   }

   @Override
   public void setWsVersao(long val) {
      lazyLoad();
      if (!TypeComparator.iguais(super.getWsVersao(), val)) {
         super.setWsVersao(val);
         modificado = true;
      }
   }

   @Override
   public String getDescricao() {
      lazyLoad();
      return super.getDescricao();
   }

   @Override
   public String getSglTipoDado() {
      lazyLoad();
      return super.getSglTipoDado();
   }

}
