/*
 * Wraps WAgrProdutoCultura so that its data is loaded on first access and real changes are
 * tracked. lazyLoad runs the pending ILazyLoader once, relations to Cultura and WAgrProduto may be
 * held as bare ids until their getter asks the ILazyFieldLoader for the object, and each setter
 * writes and sets modificado only when TypeComparator finds a difference.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;

public class WAgrProdutoCulturaLazy extends com.dorrotec.sim3g.entity.api.model.agricola.WAgrProdutoCultura implements ILazy
{
   private static final long serialVersionUID = 1L;
   private ILazyLoader lazyLoader;
   private ILazyFieldLoader lfl;
   /**
    * Fallback ids for the two relations; they are reported only while the matching object field is
    * null.
    */
   private long idCultura;
   private long idWAgrProduto;
   private boolean modificado = false;

   public void setLazyLoader(ILazyLoader lazyLoader) {
      this.lazyLoader = lazyLoader;
   }

   public void setLazyFieldLoader(ILazyFieldLoader lfl) {
      this.lfl = lfl;
   }

   /**
    * Clears the loader only after load returns, so the load happens once and an exception leaves
    * the loader set for another attempt.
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

   public void setIdWAgrProdutoCultura(long val) {
      lazyLoad();
      if (TypeComparator.iguais(super.getIdWAgrProdutoCultura(),val) == false) {
         super.setIdWAgrProdutoCultura(val);
         this.modificado = true;
      }
   }

   /**
    * Id-only setter: it neither triggers the load nor marks the object changed.
    */
   public void setCultura(long idCultura) {
      this.idCultura = idCultura;
   }

   public void setCultura(com.dorrotec.sim3g.entity.api.model.agricola.Cultura val) {
      lazyLoad();
      if (TypeComparator.iguais(super.getCultura(),val,idCultura) == false) {
         super.setCultura(val);
         if (val == null) idCultura = 0L;
         this.modificado = true;
      }
   }

   public void setWAgrProduto(long idWAgrProduto) {
      this.idWAgrProduto = idWAgrProduto;
   }

   public void setWAgrProduto(com.dorrotec.sim3g.entity.api.model.agricola.WAgrProduto val) {
      lazyLoad();
      // When the new WAgrProduto is null, idWAgrProduto is zeroed too, so getIdWAgrProduto returns
      // 0 afterwards instead of the old key.
      if (TypeComparator.iguais(super.getWAgrProduto(),val,idWAgrProduto) == false) {
         super.setWAgrProduto(val);
         if (val == null) idWAgrProduto = 0L;
         this.modificado = true;
      }
   }

   public void setCodigoERP(String val) {
      lazyLoad();
      if (TypeComparator.iguais(super.getCodigoERP(),val) == false) {
         super.setCodigoERP(val);
         this.modificado = true;
      }
   }

   public void setWsVersao(long val) {
      lazyLoad();
      if (TypeComparator.iguais(super.getWsVersao(),val) == false) {
         super.setWsVersao(val);
         this.modificado = true;
      }
   }

   public long getIdCultura() {
      lazyLoad();
      com.dorrotec.sim3g.entity.api.model.agricola.Cultura entity = super.getCultura();
      return entity == null ? idCultura : entity.getPK();
   }

   /**
    * For example, after setWAgrProduto(12L) with no object held, this returns 12; once an object
    * is present, its getPK wins.
    */
   public long getIdWAgrProduto() {
      lazyLoad();
      com.dorrotec.sim3g.entity.api.model.agricola.WAgrProduto entity = super.getWAgrProduto();
      return entity == null ? idWAgrProduto : entity.getPK();
   }

   public com.dorrotec.sim3g.entity.api.model.agricola.Cultura getCultura() {
      lazyLoad();
      com.dorrotec.sim3g.entity.api.model.agricola.Cultura field = super.getCultura();
      field = (com.dorrotec.sim3g.entity.api.model.agricola.Cultura) lfl.loadLazyField(field,idCultura, com.dorrotec.sim3g.entity.api.model.agricola.Cultura.class);
      super.setCultura(field);
      return field;
   }

   /**
    * lfl must be set before this runs. The result goes back through the inherited setter, so
    * loading the relation does not set modificado.
    */
   public com.dorrotec.sim3g.entity.api.model.agricola.WAgrProduto getWAgrProduto() {
      lazyLoad();
      com.dorrotec.sim3g.entity.api.model.agricola.WAgrProduto field = super.getWAgrProduto();
      field = (com.dorrotec.sim3g.entity.api.model.agricola.WAgrProduto) lfl.loadLazyField(field,idWAgrProduto, com.dorrotec.sim3g.entity.api.model.agricola.WAgrProduto.class);
      super.setWAgrProduto(field);
      return field;
   }
}
