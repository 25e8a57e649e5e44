/*
 * Wraps the WAgrPedidoProduto entity so that its data is filled in on first access and real edits
 * are tracked. Every overridden getter and setter first calls lazyLoad, which hands the object
 * once to the pending ILazyLoader. References to Safra, Cultura, OcorrenciaDegenerativa and
 * PedidoProduto can be held as bare long ids and turned into objects by the ILazyFieldLoader when
 * their getter runs. Setters write through to the superclass only when TypeComparator reports a
 * difference, and only then raise the modificado flag. The lazyLoader may be left null, but lfl is
 * dereferenced by the relation getters and must be set before they are called.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;

import java.math.BigDecimal;

public class WAgrPedidoProdutoLazy extends com.dorrotec.sim3g.entity.api.model.agricola.WAgrPedidoProduto implements ILazy
{
   private static final long serialVersionUID = 1L;
   /**
    * Pending whole-object loader; null means there is nothing left to load.
    */
   private ILazyLoader lazyLoader;
   private ILazyFieldLoader lfl;
   /**
    * Foreign-key ids kept beside the relation objects. Each getId method reports its id only while
    * the matching object is null, and the id is reset to 0 when that object is set to null.
    */
   private long idSafra;
   private long idCultura;
   private long idOcorrenciaDegenerativa;
   private long idPedidoProduto;
   /**
    * Dirty flag: set true by any setter that actually changes a value, and cleared only through
    * setModificado.
    */
   private boolean modificado = false;

   public void setLazyLoader(ILazyLoader lazyLoader) {
      this.lazyLoader = lazyLoader;
   }

   public void setLazyFieldLoader(ILazyFieldLoader lfl) {
      this.lfl = lfl;
   }

   /**
    * Runs the loader at most once: the field is cleared only after load returns, so if load
    * throws, the next access tries again. Every accessor below calls this first, so values are
    * read and compared after loading, and a finished load cannot run again over newer values.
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

   public void setIdWAgrPedidoProduto(long val) {
      lazyLoad();
      // Writes and marks the object changed only when iguais returns false, so assigning the
      // current value leaves modificado untouched.
      if (TypeComparator.iguais(super.getIdWAgrPedidoProduto(),val) == false) {
         super.setIdWAgrPedidoProduto(val);
         this.modificado = true;
      }
   }

   /**
    * Records only the id, with no load, no comparison and no dirty flag. For example, setSafra(7L)
    * with no Safra object held makes getIdSafra return 7 while modificado stays as it was.
    */
   public void setSafra(long idSafra) {
      this.idSafra = idSafra;
   }

   public void setSafra(com.dorrotec.sim3g.entity.api.model.agricola.Safra val) {
      lazyLoad();
      // The comparison also receives idSafra, so a change can be judged against a reference held
      // only as an id. Setting null clears idSafra to 0, so getIdSafra then returns 0 rather than
      // a stale key.
      if (TypeComparator.iguais(super.getSafra(),val,idSafra) == false) {
         super.setSafra(val);
         if (val == null) idSafra = 0L;
         this.modificado = true;
      }
   }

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

   public void setOcorrenciaDegenerativa(long idOcorrenciaDegenerativa) {
      this.idOcorrenciaDegenerativa = idOcorrenciaDegenerativa;
   }

   public void setOcorrenciaDegenerativa(com.dorrotec.sim3g.entity.api.model.agricola.OcorrenciaDegenerativa val) {
      lazyLoad();
      if (TypeComparator.iguais(super.getOcorrenciaDegenerativa(),val,idOcorrenciaDegenerativa) == false) {
         super.setOcorrenciaDegenerativa(val);
         if (val == null) idOcorrenciaDegenerativa = 0L;
         this.modificado = true;
      }
   }

   public void setLote(String val) {
      lazyLoad();
      if (TypeComparator.iguais(super.getLote(),val) == false) {
         super.setLote(val);
         this.modificado = true;
      }
   }

   public void setPercentualAplicacao(BigDecimal val) {
      lazyLoad();
      if (TypeComparator.iguais(super.getPercentualAplicacao(),val) == false) {
         super.setPercentualAplicacao(val);
         this.modificado = true;
      }
   }

   public void setNumeroAplicacao(BigDecimal val) {
      lazyLoad();
      if (TypeComparator.iguais(super.getNumeroAplicacao(),val) == false) {
         super.setNumeroAplicacao(val);
         this.modificado = true;
      }
   }

   public void setDosagem(BigDecimal val) {
      lazyLoad();
      if (TypeComparator.iguais(super.getDosagem(),val) == false) {
         super.setDosagem(val);
         this.modificado = true;
      }
   }

   public void setAreaAplicacao(BigDecimal val) {
      lazyLoad();
      if (TypeComparator.iguais(super.getAreaAplicacao(),val) == false) {
         super.setAreaAplicacao(val);
         this.modificado = true;
      }
   }

   public void setPedidoProduto(long idPedidoProduto) {
      this.idPedidoProduto = idPedidoProduto;
   }

   public void setPedidoProduto(com.dorrotec.sim3g.entity.api.model.PedidoProduto val) {
      lazyLoad();
      if (TypeComparator.iguais(super.getPedidoProduto(),val,idPedidoProduto) == false) {
         super.setPedidoProduto(val);
         if (val == null) idPedidoProduto = 0L;
         this.modificado = true;
      }
   }

   /**
    * wsVersao is compared and tracked like any data field, so changing it also sets modificado.
    */
   public void setWsVersao(long val) {
      lazyLoad();
      if (TypeComparator.iguais(super.getWsVersao(),val) == false) {
         super.setWsVersao(val);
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

   /**
    * Prefers the primary key of the held object; only when no Safra object is present does it fall
    * back to the stored id.
    */
   public long getIdSafra() {
      lazyLoad();
      com.dorrotec.sim3g.entity.api.model.agricola.Safra entity = super.getSafra();
      return entity == null ? idSafra : entity.getPK();
   }

   public long getIdCultura() {
      lazyLoad();
      com.dorrotec.sim3g.entity.api.model.agricola.Cultura entity = super.getCultura();
      return entity == null ? idCultura : entity.getPK();
   }

   public long getIdOcorrenciaDegenerativa() {
      lazyLoad();
      com.dorrotec.sim3g.entity.api.model.agricola.OcorrenciaDegenerativa entity = super.getOcorrenciaDegenerativa();
      return entity == null ? idOcorrenciaDegenerativa : entity.getPK();
   }

   public long getIdPedidoProduto() {
      lazyLoad();
      com.dorrotec.sim3g.entity.api.model.PedidoProduto entity = super.getPedidoProduto();
      return entity == null ? idPedidoProduto : entity.getPK();
   }

   /**
    * Passes the held object, the stored id and the target class to the field loader and keeps
    * whatever comes back. The write-back goes to the inherited setter, not the override above, so
    * it skips the comparison and does not set modificado: fetching a relation never marks the
    * object changed.
    */
   public com.dorrotec.sim3g.entity.api.model.agricola.Safra getSafra() {
      lazyLoad();
      com.dorrotec.sim3g.entity.api.model.agricola.Safra field = super.getSafra();
      field = (com.dorrotec.sim3g.entity.api.model.agricola.Safra) lfl.loadLazyField(field,idSafra, com.dorrotec.sim3g.entity.api.model.agricola.Safra.class);
      super.setSafra(field);
      return field;
   }

   public com.dorrotec.sim3g.entity.api.model.agricola.Cultura getCultura() {
      lazyLoad();
      com.dorrotec.sim3g.entity.api.model.agricola.Cultura field = super.getCultura();
      field = (com.dorrotec.sim3g.entity.api.model.agricola.Cultura) lfl.loadLazyField(field,idCultura, com.dorrotec.sim3g.entity.api.model.agricola.Cultura.class);
      super.setCultura(field);
      return field;
   }

   public com.dorrotec.sim3g.entity.api.model.agricola.OcorrenciaDegenerativa getOcorrenciaDegenerativa() {
      lazyLoad();
      com.dorrotec.sim3g.entity.api.model.agricola.OcorrenciaDegenerativa field = super.getOcorrenciaDegenerativa();
      field = (com.dorrotec.sim3g.entity.api.model.agricola.OcorrenciaDegenerativa) lfl.loadLazyField(field,idOcorrenciaDegenerativa, com.dorrotec.sim3g.entity.api.model.agricola.OcorrenciaDegenerativa.class);
      super.setOcorrenciaDegenerativa(field);
      return field;
   }

   public com.dorrotec.sim3g.entity.api.model.PedidoProduto getPedidoProduto() {
      lazyLoad();
      com.dorrotec.sim3g.entity.api.model.PedidoProduto field = super.getPedidoProduto();
      field = (com.dorrotec.sim3g.entity.api.model.PedidoProduto) lfl.loadLazyField(field,idPedidoProduto, com.dorrotec.sim3g.entity.api.model.PedidoProduto.class);
      super.setPedidoProduto(field);
      return field;
   }

   /**
    * Plain field getters only trigger the whole-object load before delegating; they have no id
    * fallback and do not use the field loader.
    */
   public String getLote() {
      lazyLoad();
      return super.getLote();
   }

   public BigDecimal getPercentualAplicacao() {
      lazyLoad();
      return super.getPercentualAplicacao();
   }

   public BigDecimal getNumeroAplicacao() {
      lazyLoad();
      return super.getNumeroAplicacao();
   }

   public BigDecimal getDosagem() {
      lazyLoad();
      return super.getDosagem();
   }

   public BigDecimal getAreaAplicacao() {
      lazyLoad();
      return super.getAreaAplicacao();
   }
}
