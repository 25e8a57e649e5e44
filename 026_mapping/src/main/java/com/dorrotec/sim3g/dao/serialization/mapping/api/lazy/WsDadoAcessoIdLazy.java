/*
 * Wraps a WsDadoAcessoId so that its state is filled in on first use, its changes are tracked, and
 * its WsDadoAcessoSequence reference is resolved on demand. A one-shot ILazyLoader runs through
 * lazyLoad, which each overridden accessor calls first. The sequence reference is held either as a
 * bare key in idWsDadoAcessoSequence or as an entity in the superclass. getWsDadoAcessoSequence
 * hands both to the ILazyFieldLoader and caches the entity it returns, so setLazyFieldLoader must
 * be called before that getter.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.sim3g.entity.api.model.WsDadoAcessoId;
import com.dorrotec.sim3g.entity.api.model.WsDadoAcessoSequence;

public class WsDadoAcessoIdLazy extends WsDadoAcessoId implements ILazy
{
   private static final long serialVersionUID = 1L;

   /**
    * Key of the referenced sequence while no entity is held. It is reset to 0 when the entity is
    * set to null.
    */
   private long idWsDadoAcessoSequence;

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
    * lazyLoader is nulled only after load returns, so one loader runs at most once. If load
    * throws, the next access retries it.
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

   public void setIdWsDadoAcessoId(long val)
   {
      this.lazyLoad();
      if (!com.dorrotec.persistence.api.util.TypeComparator.iguais(super.getIdWsDadoAcessoId(), val))
      {
         super.setIdWsDadoAcessoId(val);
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
    * Stores only the key. It does not call lazyLoad, compare values or change modificado, so
    * calling it never marks the object as modified.
    */
   public void setWsDadoAcessoSequence(long idWsDadoAcessoSequence)
   {
      this.idWsDadoAcessoSequence = idWsDadoAcessoSequence;
   }

   /**
    * The stored key is passed to the comparison as well. On a reported change to null the key is
    * zeroed, so getIdWsDadoAcessoSequence then returns 0 instead of a stale key.
    */
   public void setWsDadoAcessoSequence(WsDadoAcessoSequence val)
   {
      this.lazyLoad();
      if (!com.dorrotec.persistence.api.util.TypeComparator.iguais(super.getWsDadoAcessoSequence(), val, idWsDadoAcessoSequence))
      {
         super.setWsDadoAcessoSequence(val);
         if (val == null)
            this.idWsDadoAcessoSequence = 0L;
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
    * A set entity wins over the stored key. For example, after setWsDadoAcessoSequence(7L) with no
    * entity this returns 7, and once an entity is set it returns that entity's getPK().
    */
   public long getIdWsDadoAcessoSequence()
   {
      this.lazyLoad();
      WsDadoAcessoSequence entity = super.getWsDadoAcessoSequence();
      return entity == null ? idWsDadoAcessoSequence : entity.getPK();
   }

   public WsDadoAcessoSequence getWsDadoAcessoSequence()
   {
      this.lazyLoad();

      WsDadoAcessoSequence field = super.getWsDadoAcessoSequence();
      // The result is cached through super.setWsDadoAcessoSequence, which skips this class's
      // comparison, so resolving the reference never sets modificado. A null lfl makes this throw
      // NullPointerException.
      field = (WsDadoAcessoSequence) lfl.loadLazyField(field, idWsDadoAcessoSequence, WsDadoAcessoSequence.class);
      super.setWsDadoAcessoSequence(field);

      return field;
   }

   public long getNextId()
   {
      this.lazyLoad();
      return super.getNextId();
   }

}
