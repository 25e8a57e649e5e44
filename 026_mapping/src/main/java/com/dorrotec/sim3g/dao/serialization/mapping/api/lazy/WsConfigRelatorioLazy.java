/*
 * Wraps a WsConfigRelatorio so that its state is filled in on first use and its changes are
 * tracked. An ILazyLoader set through setLazyLoader runs once, from lazyLoad, which each
 * overridden getter and setter calls before it touches the inherited value. A setter writes
 * through to the superclass only when TypeComparator.iguais does not report the old and new values
 * as matching, and in that case it raises the modificado flag. Callers can read that flag through
 * modificado() and reset it through setModificado. getIdWsConfigRelatorio, getCodigoErp and
 * getWsVersao are not overridden here, so this class adds no lazyLoad call to them.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.sim3g.entity.api.model.WsConfigRelatorio;

public class WsConfigRelatorioLazy extends WsConfigRelatorio implements ILazy
{
   private static final long serialVersionUID = 1L;

   private ILazyLoader lazyLoader;
   private ILazyFieldLoader lfl;

   /**
    * Starts false. A setter sets it to true only when it actually stores a new value, and only
    * setModificado clears it.
    */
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
    * The loader is dropped only after load returns, so one loader runs at most once. If load
    * throws, lazyLoader stays set and the next access tries the load again.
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

   /**
    * lazyLoad runs before the current value is read, so the comparison sees loaded state rather
    * than a default. Setting an equal value again leaves modificado as it was.
    */
   public void setIdWsConfigRelatorio(long val)
   {
      this.lazyLoad();
      if (!com.dorrotec.persistence.api.util.TypeComparator.iguais(super.getIdWsConfigRelatorio(), val))
      {
         super.setIdWsConfigRelatorio(val);
         this.modificado = true;
      }
   }

   public void setContexto(String val)
   {
      this.lazyLoad();
      if (!com.dorrotec.persistence.api.util.TypeComparator.iguais(super.getContexto(), val))
      {
         super.setContexto(val);
         this.modificado = true;
      }
   }

   public void setChave(String val)
   {
      this.lazyLoad();
      if (!com.dorrotec.persistence.api.util.TypeComparator.iguais(super.getChave(), val))
      {
         super.setChave(val);
         this.modificado = true;
      }
   }

   public void setValor(String val)
   {
      this.lazyLoad();
      if (!com.dorrotec.persistence.api.util.TypeComparator.iguais(super.getValor(), val))
      {
         super.setValor(val);
         this.modificado = true;
      }
   }

   public void setExemplo(String val)
   {
      this.lazyLoad();
      if (!com.dorrotec.persistence.api.util.TypeComparator.iguais(super.getExemplo(), val))
      {
         super.setExemplo(val);
         this.modificado = true;
      }
   }

   public void setAjuda(String val)
   {
      this.lazyLoad();
      if (!com.dorrotec.persistence.api.util.TypeComparator.iguais(super.getAjuda(), val))
      {
         super.setAjuda(val);
         this.modificado = true;
      }
   }

   public void setCodigoErp(String val)
   {
      this.lazyLoad();
      if (!com.dorrotec.persistence.api.util.TypeComparator.iguais(super.getCodigoErp(), val))
      {
         super.setCodigoErp(val);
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
    * Reads go through lazyLoad first, so a getter called before any setter still triggers the
    * pending load.
    */
   public String getContexto()
   {
      this.lazyLoad();
      return super.getContexto();
   }

   public String getChave()
   {
      this.lazyLoad();
      return super.getChave();
   }

   public String getValor()
   {
      this.lazyLoad();
      return super.getValor();
   }

   public String getExemplo()
   {
      this.lazyLoad();
      return super.getExemplo();
   }

   public String getAjuda()
   {
      this.lazyLoad();
      return super.getAjuda();
   }

}
