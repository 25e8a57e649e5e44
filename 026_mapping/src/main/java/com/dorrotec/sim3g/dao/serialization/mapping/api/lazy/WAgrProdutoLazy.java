/*
 * Wraps the WAgrProduto entity with on-demand loading and change tracking. Each accessor first
 * calls lazyLoad so the ILazyLoader fills the object once. The four relations, Produto,
 * ProdutoReceituario, Cultura and Marca, can be held as bare long ids through their long setters,
 * and their object getters pass the held object and id to the ILazyFieldLoader and cache the
 * result. Data setters, including the byte idnInterno, write and set modificado only when
 * TypeComparator reports a difference, so the flag reflects real edits since it was last cleared.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;

import java.math.BigDecimal;

public class WAgrProdutoLazy extends com.dorrotec.sim3g.entity.api.model.agricola.WAgrProduto implements ILazy
{
   private static final long serialVersionUID = 1L;
   private ILazyLoader lazyLoader;
   private ILazyFieldLoader lfl;
   /**
    * Fallback ids for the relations; each getId method returns its id only while the related
    * object is null.
    */
   private long idProduto;
   private long idProdutoReceituario;
   private long idCultura;
   private long idMarca;
   /**
    * Becomes true on the first effective change; only setModificado can reset it.
    */
   private boolean modificado = false;

   public void setLazyLoader(ILazyLoader lazyLoader) {
      this.lazyLoader = lazyLoader;
   }

   public void setLazyFieldLoader(ILazyFieldLoader lfl) {
      this.lfl = lfl;
   }

   /**
    * The loader is dropped after a successful load, so later calls do nothing; if load throws, it
    * stays set and the next accessor retries.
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

   /**
    * Compares against the value already loaded, so writing back the same id neither changes state
    * nor sets modificado.
    */
   public void setIdWAgrProduto(long val) {
      lazyLoad();
      if (TypeComparator.iguais(super.getIdWAgrProduto(),val) == false) {
         super.setIdWAgrProduto(val);
         this.modificado = true;
      }
   }

   /**
    * Stores the key alone, without loading or flagging a change, so a caller can set a relation by
    * id without building a Produto.
    */
   public void setProduto(long idProduto) {
      this.idProduto = idProduto;
   }

   public void setProduto(com.dorrotec.sim3g.entity.api.model.Produto val) {
      lazyLoad();
      // idProduto is passed to the comparison so an id-only reference can be weighed against the
      // new object. A null argument also zeroes idProduto, keeping getIdProduto from returning the
      // stale key.
      if (TypeComparator.iguais(super.getProduto(),val,idProduto) == false) {
         super.setProduto(val);
         if (val == null) idProduto = 0L;
         this.modificado = true;
      }
   }

   public void setProdutoReceituario(long idProdutoReceituario) {
      this.idProdutoReceituario = idProdutoReceituario;
   }

   public void setProdutoReceituario(com.dorrotec.sim3g.entity.api.model.agricola.ProdutoReceituario val) {
      lazyLoad();
      if (TypeComparator.iguais(super.getProdutoReceituario(),val,idProdutoReceituario) == false) {
         super.setProdutoReceituario(val);
         if (val == null) idProdutoReceituario = 0L;
         this.modificado = true;
      }
   }

   public void setPercentualRefugio(BigDecimal val) {
      lazyLoad();
      if (TypeComparator.iguais(super.getPercentualRefugio(),val) == false) {
         super.setPercentualRefugio(val);
         this.modificado = true;
      }
   }

   /**
    * The byte value goes through the same comparison as the other fields; equal values leave
    * modificado unchanged.
    */
   public void setIdnInterno(byte val) {
      lazyLoad();
      if (TypeComparator.iguais(super.getIdnInterno(),val) == false) {
         super.setIdnInterno(val);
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

   public void setMarca(long idMarca) {
      this.idMarca = idMarca;
   }

   public void setMarca(com.dorrotec.sim3g.entity.api.model.Marca val) {
      lazyLoad();
      if (TypeComparator.iguais(super.getMarca(),val,idMarca) == false) {
         super.setMarca(val);
         if (val == null) idMarca = 0L;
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

   /**
    * Returns the held object's key when there is one; otherwise the stored id, which is 0 after a
    * null was assigned through the object setter.
    */
   public long getIdProduto() {
      lazyLoad();
      com.dorrotec.sim3g.entity.api.model.Produto entity = super.getProduto();
      return entity == null ? idProduto : entity.getPK();
   }

   public long getIdProdutoReceituario() {
      lazyLoad();
      com.dorrotec.sim3g.entity.api.model.agricola.ProdutoReceituario entity = super.getProdutoReceituario();
      return entity == null ? idProdutoReceituario : entity.getPK();
   }

   public long getIdCultura() {
      lazyLoad();
      com.dorrotec.sim3g.entity.api.model.agricola.Cultura entity = super.getCultura();
      return entity == null ? idCultura : entity.getPK();
   }

   public long getIdMarca() {
      lazyLoad();
      com.dorrotec.sim3g.entity.api.model.Marca entity = super.getMarca();
      return entity == null ? idMarca : entity.getPK();
   }

   /**
    * The field loader gets the current object, idProduto and the class, and its result is written
    * back through the inherited setter, so this getter never sets modificado. lfl must be set
    * before the call.
    */
   public com.dorrotec.sim3g.entity.api.model.Produto getProduto() {
      lazyLoad();
      com.dorrotec.sim3g.entity.api.model.Produto field = super.getProduto();
      field = (com.dorrotec.sim3g.entity.api.model.Produto) lfl.loadLazyField(field,idProduto, com.dorrotec.sim3g.entity.api.model.Produto.class);
      super.setProduto(field);
      return field;
   }

   public com.dorrotec.sim3g.entity.api.model.agricola.ProdutoReceituario getProdutoReceituario() {
      lazyLoad();
      com.dorrotec.sim3g.entity.api.model.agricola.ProdutoReceituario field = super.getProdutoReceituario();
      field = (com.dorrotec.sim3g.entity.api.model.agricola.ProdutoReceituario) lfl.loadLazyField(field,idProdutoReceituario, com.dorrotec.sim3g.entity.api.model.agricola.ProdutoReceituario.class);
      super.setProdutoReceituario(field);
      return field;
   }

   public com.dorrotec.sim3g.entity.api.model.agricola.Cultura getCultura() {
      lazyLoad();
      com.dorrotec.sim3g.entity.api.model.agricola.Cultura field = super.getCultura();
      field = (com.dorrotec.sim3g.entity.api.model.agricola.Cultura) lfl.loadLazyField(field,idCultura, com.dorrotec.sim3g.entity.api.model.agricola.Cultura.class);
      super.setCultura(field);
      return field;
   }

   public com.dorrotec.sim3g.entity.api.model.Marca getMarca() {
      lazyLoad();
      com.dorrotec.sim3g.entity.api.model.Marca field = super.getMarca();
      field = (com.dorrotec.sim3g.entity.api.model.Marca) lfl.loadLazyField(field,idMarca, com.dorrotec.sim3g.entity.api.model.Marca.class);
      super.setMarca(field);
      return field;
   }

   public BigDecimal getPercentualRefugio() {
      lazyLoad();
      return super.getPercentualRefugio();
   }

   /**
    * Like the other plain getters, this only makes sure the whole-object load has run before
    * delegating.
    */
   public byte getIdnInterno() {
      lazyLoad();
      return super.getIdnInterno();
   }
}
