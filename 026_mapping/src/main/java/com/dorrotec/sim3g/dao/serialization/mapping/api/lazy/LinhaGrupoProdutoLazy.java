/*
 * Lazily loaded, change-tracked LinhaGrupoProduto joining a line to a product group. An
 * ILazyLoader is applied once through lazyLoad ahead of each overridden accessor. The line and the
 * product group are held as long ids until their getters resolve them with the ILazyFieldLoader,
 * and setters raise modificado only when TypeComparator reports a different value.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.GrupoProduto;
import com.dorrotec.sim3g.entity.api.model.Linha;
import com.dorrotec.sim3g.entity.api.model.LinhaGrupoProduto;

public class LinhaGrupoProdutoLazy extends LinhaGrupoProduto implements ILazy {

   private static final long serialVersionUID = 1L;
   private long idLinha;
   private long idGrupoProduto;
   private ILazyLoader lazyLoader;
   private ILazyFieldLoader lfl;
   private boolean modificado = false;

   public void setLazyLoader(ILazyLoader lazyLoader) {
      this.lazyLoader = lazyLoader;
   }

   public void setLazyFieldLoader(ILazyFieldLoader lfl) {
      this.lfl = lfl;
   }

   /**
    * Nulls the loader after a successful load so later calls do nothing; a load that throws leaves
    * it set, so the load is retried.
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
   public void setIdLinhaGrupoProduto(long val) {
      lazyLoad();
      if (TypeComparator.iguais(super.getIdLinhaGrupoProduto(), val) == false) {
         super.setIdLinhaGrupoProduto(val);
         modificado = true;
      }
   }

   public void setLinha(long id) {
      this.idLinha = id;
   }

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

   /**
    * Id only: there is no lazyLoad, and modificado stays as it was.
    */
   public void setGrupoProduto(long id) {
      this.idGrupoProduto = id;
   }

   /**
    * idGrupoProduto lets the comparison work on an unloaded group; a detected change to null
    * resets it to 0.
    */
   @Override
   public void setGrupoProduto(GrupoProduto val) {
      lazyLoad();
      if (TypeComparator.iguais(super.getGrupoProduto(), val, idGrupoProduto) == false) {
         super.setGrupoProduto(val);
         if (val == null) {
            this.idGrupoProduto = 0;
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

   public long getIdLinha() {
      lazyLoad();
      Linha entity = super.getLinha();
      return (entity == null ? idLinha : entity.getPK());
   }

   /**
    * Example: idGrupoProduto 5 with no group loaded gives 5, while a loaded group with key 9 gives
    * 9 regardless of the stored id.
    */
   public long getIdGrupoProduto() {
      lazyLoad();
      GrupoProduto entity = super.getGrupoProduto();
      return (entity == null ? idGrupoProduto : entity.getPK());
   }

   @Override
   public Linha getLinha() {
      lazyLoad();
      Linha field = super.getLinha();
      Linha ret = (Linha) lfl.loadLazyField(field, idLinha, Linha.class);
      super.setLinha(ret);
      return ret;
   }

   /**
    * lfl must have been set, because it is called without a null check. The result goes back
    * through super.setGrupoProduto, so it is not counted as a modification.
    */
   @Override
   public GrupoProduto getGrupoProduto() {
      lazyLoad();
      GrupoProduto field = super.getGrupoProduto();
      GrupoProduto ret = (GrupoProduto) lfl.loadLazyField(field, idGrupoProduto, GrupoProduto.class);
      super.setGrupoProduto(ret);
      return ret;
   }

}
