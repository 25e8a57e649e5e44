/*
 * Lazily loaded, change-tracked LinhaFilial that links a line to a branch location. lazyLoad runs
 * the one pending ILazyLoader before each overridden accessor. The line and the branch stay as
 * long ids until their getters ask the ILazyFieldLoader for the entity, and setters flag
 * modificado only when TypeComparator finds the value changed.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.Linha;
import com.dorrotec.sim3g.entity.api.model.LinhaFilial;
import com.dorrotec.sim3g.entity.api.model.Local;

public class LinhaFilialLazy extends LinhaFilial implements ILazy {

   private static final long serialVersionUID = 1L;
   private long idLinha;
   private long idLocalFilial;
   private ILazyLoader lazyLoader;
   private ILazyFieldLoader lfl;
   /**
    * Raised by setters on a real change and cleared only through setModificado.
    */
   private boolean modificado = false;

   public void setLazyLoader(ILazyLoader lazyLoader) {
      this.lazyLoader = lazyLoader;
   }

   public void setLazyFieldLoader(ILazyFieldLoader lfl) {
      this.lfl = lfl;
   }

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
   public void setIdLinhaFilial(long val) {
      lazyLoad();
      if (TypeComparator.iguais(super.getIdLinhaFilial(), val) == false) {
         super.setIdLinhaFilial(val);
         modificado = true;
      }
   }

   /**
    * Stores the id without loading or marking the record dirty.
    */
   public void setLinha(long id) {
      this.idLinha = id;
   }

   /**
    * Passes idLinha to the comparison so an unloaded line can still be checked; clearing to null
    * also zeroes idLinha.
    */
   @Override
   public void setLinha(Linha val) {
      lazyLoad();
      if (TypeComparator.iguais(super.getLinha(), val, idLinha) == false) {
         super.setLinha(val);
         if (val == null) {
            this.idLinha = 0;
         }
         modificado = true;
      }
   }

   public void setLocalFilial(long id) {
      this.idLocalFilial = id;
   }

   @Override
   public void setLocalFilial(Local val) {
      lazyLoad();
      if (TypeComparator.iguais(super.getLocalFilial(), val, idLocalFilial) == false) {
         super.setLocalFilial(val);
         if (val == null) {
            this.idLocalFilial = 0;
         }
         modificado = true;
      }
   }

   @Override
   public void setCodigoERP(String val) {
      lazyLoad();
      if (TypeComparator.iguais(super.getCodigoERP(), val) == false) {
         super.setCodigoERP(val);
         modificado = true;
      }
   }

   @Override
   public void setWsVersao(long val) {
      lazyLoad();
      if (TypeComparator.iguais(super.getWsVersao(), val) == false) {
         super.setWsVersao(val);
         modificado = true;
      }
   }

   /**
    * Returns the loaded line's key, falling back to idLinha; with neither set it returns 0.
    */
   public long getIdLinha() {
      lazyLoad();
      Linha entity = super.getLinha();
      return (entity == null ? idLinha : entity.getPK());
   }

   public long getIdLocalFilial() {
      lazyLoad();
      Local entity = super.getLocalFilial();
      return (entity == null ? idLocalFilial : entity.getPK());
   }

   /**
    * The resolved entity is cached with super.setLinha, which skips this class's dirty check, so a
    * read never sets modificado.
    */
   @Override
   public Linha getLinha() {
      lazyLoad();
      Linha field = super.getLinha();
      Linha ret = (Linha) lfl.loadLazyField(field, idLinha, Linha.class);
      super.setLinha(ret);
      return ret;
   }

   @Override
   public Local getLocalFilial() {
      lazyLoad();
      Local field = super.getLocalFilial();
      Local ret = (Local) lfl.loadLazyField(field, idLocalFilial, Local.class);
      super.setLocalFilial(ret);
      return ret;
   }

}
