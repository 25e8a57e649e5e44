/*
 * Wraps a WsDvId so that its state is filled in on first use, its changes are tracked, and its
 * WsDvIdSequence reference is resolved on demand. lazyLoad runs a one-shot ILazyLoader, and each
 * overridden accessor calls it first. The sequence reference is held either as a key in
 * idWsDvIdSequence or as an entity in the superclass. getWsDvIdSequence resolves it through the
 * ILazyFieldLoader and caches the entity, so setLazyFieldLoader must precede that call.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.sim3g.entity.api.model.WsDvId;
import com.dorrotec.sim3g.entity.api.model.WsDvIdSequence;

public class WsDvIdLazy extends WsDvId implements ILazy
{
   private static final long serialVersionUID = 1L;

   /**
    * Key of the referenced sequence when no entity is held. It is zeroed when the entity is set to
    * null.
    */
   private long idWsDvIdSequence;

   private ILazyLoader lazyLoader;
   private ILazyFieldLoader lfl;

   private boolean modificado = false;

   public void setLazyLoader(ILazyLoader lazyLoader)
   {
      this.lazyLoader = lazyLoader;
   }

   public void setLazyFieldLoader(ILazyFieldLoader lfl)
   {
      this.lfl = lfl;
   }

   /**
    * The loader is nulled only after load returns: it runs once on success, and it is retried if
    * load throws.
    */
   public void lazyLoad()
   {
      if (lazyLoader != null)
      {
         lazyLoader.load(this);
         this.lazyLoader = null;
      }
   }

   public void setModificado(boolean status)
   {
      this.modificado = status;
   }

   public boolean modificado()
   {
      return modificado;
   }

   public void setIdWsDvId(long val)
   {
      this.lazyLoad();
      if (!com.dorrotec.persistence.api.util.TypeComparator.iguais(super.getIdWsDvId(), val))
      {
         super.setIdWsDvId(val);
         this.modificado = true;
      }
   }

   public void setNextId(long val)
   {
      this.lazyLoad();
      if (!com.dorrotec.persistence.api.util.TypeComparator.iguais(super.getNextId(), val))
      {
         super.setNextId(val);
         this.modificado = true;
      }
   }

   /**
    * Stores the key without lazyLoad or comparison, so modificado stays as it was.
    */
   public void setWsDvIdSequence(long idWsDvIdSequence)
   {
      this.idWsDvIdSequence = idWsDvIdSequence;
   }

   /**
    * The stored key takes part in the comparison. A reported change to null resets the key to 0.
    */
   public void setWsDvIdSequence(WsDvIdSequence val)
   {
      this.lazyLoad();
      if (!com.dorrotec.persistence.api.util.TypeComparator.iguais(super.getWsDvIdSequence(), val, idWsDvIdSequence))
      {
         super.setWsDvIdSequence(val);
         if (val == null)
            this.idWsDvIdSequence = 0L;
         this.modificado = true;
      }
   }

   public void setWsVersao(long val)
   {
      this.lazyLoad();
      if (!com.dorrotec.persistence.api.util.TypeComparator.iguais(super.getWsVersao(), val))
      {
         super.setWsVersao(val);
         this.modificado = true;
      }
   }

   /**
    * Example: after setWsDvIdSequence(5L) and no entity, this returns 5. Once an entity is set,
    * its getPK() is returned instead.
    */
   public long getIdWsDvIdSequence()
   {
      this.lazyLoad();
      WsDvIdSequence entity = super.getWsDvIdSequence();
      return entity == null ? idWsDvIdSequence : entity.getPK();
   }

   public WsDvIdSequence getWsDvIdSequence()
   {
      this.lazyLoad();

      WsDvIdSequence field = super.getWsDvIdSequence();
      // The entity is cached through super, which bypasses the comparison above, so resolving the
      // reference does not set modificado. A null lfl throws NullPointerException here.
      field = (WsDvIdSequence) lfl.loadLazyField(field, idWsDvIdSequence, WsDvIdSequence.class);
      super.setWsDvIdSequence(field);

      return field;
   }

   public long getNextId()
   {
      this.lazyLoad();
      return super.getNextId();
   }

}
