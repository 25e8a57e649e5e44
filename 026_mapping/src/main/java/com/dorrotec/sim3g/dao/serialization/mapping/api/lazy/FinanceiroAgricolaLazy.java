/*
 * Wraps the agricultural financial entity so that its scalar state is filled on first access by an
 * injected ILazyLoader, and its six entity references are resolved on demand from stored ids
 * through an ILazyFieldLoader. Each reference has a long id field, set by an overload that neither
 * loads nor marks a change, and a getter that hands the current entity plus that id to the field
 * loader and caches the result in the superclass. Setters compare old and new values with
 * TypeComparator and raise modificado only on a change. The getIdX methods report a key without
 * fetching the related entity.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.UnidadeMedida;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.agricola.Cultura;
import com.dorrotec.sim3g.entity.api.model.agricola.FinanceiroAgricola;

import java.math.BigDecimal;
import java.util.Date;

public class FinanceiroAgricolaLazy extends FinanceiroAgricola implements ILazy {

   private static final long serialVersionUID = 1L;
   /**
    * These hold pending foreign keys for the six references and are used when the superclass holds
    * no entity for that reference. Each stays 0 until its long overload sets it, and is reset to 0
    * when the matching entity setter stores null.
    */
   private long idParceiro;
   private long idLocal;
   private long idUsuario;
   private long idCultura;
   private long idUnidadeMedidaQuantidade;
   private long idUnidadeMedidaVlrUnitario;
   private ILazyLoader lazyLoader;
   private ILazyFieldLoader lfl;
   /**
    * Set only by setters that change a value; setModificado is the only way to clear it.
    */
   private boolean modificado = false;

   public void setLazyLoader(ILazyLoader lazyLoader) {
      this.lazyLoader = lazyLoader;
   }

   public void setLazyFieldLoader(ILazyFieldLoader lfl) {
      this.lfl = lfl;
   }

   /**
    * Runs the loader at most once per call to setLazyLoader: the reference is nulled after a
    * successful load, so later getters and setters go straight to the superclass.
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
   public void setIdFinanceiroAgricola(long val) {
      // Loading first makes the comparison run against the loaded value instead of the value
      // present before loading.
      lazyLoad();
      if (!TypeComparator.iguais(super.getIdFinanceiroAgricola(), val)) {
         super.setIdFinanceiroAgricola(val);
         modificado = true;
      }
   }

   @Override
   public void setSglTipoFinancAgricola(String val) {
      if (!TypeComparator.iguais(super.getSglTipoFinancAgricola(), val)) {
         super.setSglTipoFinancAgricola(val);
         modificado = true;
      }
   }

   @Override
   public void setQuantidadeEntregue(BigDecimal val) {
      lazyLoad();
      if (!TypeComparator.iguais(super.getQuantidadeEntregue(), val)) {
         super.setQuantidadeEntregue(val);
         modificado = true;
      }
   }

   @Override
   public void setValorUnitario(BigDecimal val) {
      lazyLoad();
      if (!TypeComparator.iguais(super.getValorUnitario(), val)) {
         super.setValorUnitario(val);
         modificado = true;
      }
   }

   @Override
   public void setValorTotal(BigDecimal val) {
      lazyLoad();
      if (!TypeComparator.iguais(super.getValorTotal(), val)) {
         super.setValorTotal(val);
         modificado = true;
      }
   }

   @Override
   public void setValorTaxaArmazenagem(BigDecimal val) {
      lazyLoad();
      if (!TypeComparator.iguais(super.getValorTaxaArmazenagem(), val)) {
         super.setValorTaxaArmazenagem(val);
         modificado = true;
      }
   }

   @Override
   public void setDataReferencia(Date val) {
      lazyLoad();
      if (!TypeComparator.iguais(super.getDataReferencia(), val)) {
         super.setDataReferencia(val);
         modificado = true;
      }
   }

   /**
    * Records only the key, with no loading, comparison or change flag; getParceiro fetches the
    * entity later. The other long overloads below follow the same pattern.
    */
   public void setParceiro(long idParceiro) {
      this.idParceiro = idParceiro;
   }

   @Override
   public void setParceiro(Parceiro val) {
      lazyLoad();
      // super.getParceiro is used so the comparison does not trigger field loading, and the stored
      // id is passed to the comparison along with both entities.
      if (!TypeComparator.iguais(super.getParceiro(), val, idParceiro)) {
         super.setParceiro(val);
         // Clearing the id stops getIdParceiro and getParceiro from falling back to the old key.
         // After setParceiro(5L) and then setParceiro((Parceiro) null), getIdParceiro returns 0
         // rather than 5. A non-null entity leaves the id untouched, since getIdParceiro then
         // reads the entity's key.
         if (val == null) {
            idParceiro = 0;
         }
         modificado = true;
      }
   }

   public void setLocal(long idLocal) {
      this.idLocal = idLocal;
   }

   @Override
   public void setLocal(Local val) {
      lazyLoad();
      if (!TypeComparator.iguais(super.getLocal(), val, idLocal)) {
         super.setLocal(val);
         if (val == null) {
            idLocal = 0;
         }
         modificado = true;
      }
   }

   public void setUsuario(long idUsuario) {
      this.idUsuario = idUsuario;
   }

   @Override
   public void setUsuario(Usuario val) {
      lazyLoad();
      if (!TypeComparator.iguais(super.getUsuario(), val, idUsuario)) {
         super.setUsuario(val);
         if (val == null) {
            idUsuario = 0;
         }
         modificado = true;
      }
   }

   public void setCultura(long idCultura) {
      this.idCultura = idCultura;
   }

   @Override
   public void setCultura(Cultura val) {
      lazyLoad();
      if (!TypeComparator.iguais(super.getCultura(), val, idCultura)) {
         super.setCultura(val);
         if (val == null) {
            idCultura = 0;
         }
         modificado = true;
      }
   }

   public void setUnidadeMedidaQuantidade(long idUnidadeMedidaQuantidade) {
      this.idUnidadeMedidaQuantidade = idUnidadeMedidaQuantidade;
   }

   @Override
   public void setUnidadeMedidaQuantidade(UnidadeMedida val) {
      lazyLoad();
      if (!TypeComparator.iguais(super.getUnidadeMedidaQuantidade(), val, idUnidadeMedidaQuantidade)) {
         super.setUnidadeMedidaQuantidade(val);
         if (val == null) {
            idUnidadeMedidaQuantidade = 0;
         }
         modificado = true;
      }
   }

   public void setUnidadeMedidaVlrUnitario(long idUnidadeMedidaVlrUnitario) {
      this.idUnidadeMedidaVlrUnitario = idUnidadeMedidaVlrUnitario;
   }

   @Override
   public void setUnidadeMedidaVlrUnitario(UnidadeMedida val) {
      lazyLoad();
      if (!TypeComparator.iguais(super.getUnidadeMedidaVlrUnitario(), val, idUnidadeMedidaVlrUnitario)) {
         super.setUnidadeMedidaVlrUnitario(val);
         if (val == null) {
            idUnidadeMedidaVlrUnitario = 0;
         }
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

   /**
    * Reads the superclass field directly, so asking for the key never fetches the related entity.
    * With no entity and idParceiro 7 it returns 7; with an entity it returns that entity's getPK.
    */
   public long getIdParceiro() {
      lazyLoad();
      Parceiro entity = super.getParceiro();
      return entity == null ? idParceiro : entity.getPK();
   }

   public long getIdLocal() {
      lazyLoad();
      Local entity = super.getLocal();
      return entity == null ? idLocal : entity.getPK();
   }

   public long getIdUsuario() {
      lazyLoad();
      Usuario entity = super.getUsuario();
      return entity == null ? idUsuario : entity.getPK();
   }

   public long getIdCultura() {
      lazyLoad();
      Cultura entity = super.getCultura();
      return entity == null ? idCultura : entity.getPK();
   }

   public long getIdUnidadeMedidaQuantidade() {
      lazyLoad();
      UnidadeMedida entity = super.getUnidadeMedidaQuantidade();
      return entity == null ? idUnidadeMedidaQuantidade : entity.getPK();
   }

   public long getIdUnidadeMedidaVlrUnitario() {
      lazyLoad();
      UnidadeMedida entity = super.getUnidadeMedidaVlrUnitario();
      return entity == null ? idUnidadeMedidaVlrUnitario : entity.getPK();
   }

   /**
    * lfl must have been set through setLazyFieldLoader, since it is dereferenced unconditionally.
    * The result is written back through super.setParceiro, bypassing the override, so resolving
    * the reference does not mark the object as modified. Later calls pass the cached entity back
    * to the loader.
    */
   @Override
   public Parceiro getParceiro() {
      lazyLoad();
      Parceiro field = super.getParceiro();
      field = (Parceiro) lfl.loadLazyField(field, idParceiro, Parceiro.class);
      super.setParceiro(field);
      return field;
   }

   @Override
   public Local getLocal() {
      lazyLoad();
      Local field = super.getLocal();
      field = (Local) lfl.loadLazyField(field, idLocal, Local.class);
      super.setLocal(field);
      return field;
   }

   @Override
   public Usuario getUsuario() {
      lazyLoad();
      Usuario field = super.getUsuario();
      field = (Usuario) lfl.loadLazyField(field, idUsuario, Usuario.class);
      super.setUsuario(field);
      return field;
   }

   @Override
   public Cultura getCultura() {
      lazyLoad();
      Cultura field = super.getCultura();
      field = (Cultura) lfl.loadLazyField(field, idCultura, Cultura.class);
      super.setCultura(field);
      return field;
   }

   /**
    * Both unit-of-measure references share the UnidadeMedida type but keep separate ids, so each
    * getter must pass its own id to the loader.
    */
   @Override
   public UnidadeMedida getUnidadeMedidaQuantidade() {
      lazyLoad();
      UnidadeMedida field = super.getUnidadeMedidaQuantidade();
      field = (UnidadeMedida) lfl.loadLazyField(field, idUnidadeMedidaQuantidade, UnidadeMedida.class);
      super.setUnidadeMedidaQuantidade(field);
      return field;
   }

   @Override
   public UnidadeMedida getUnidadeMedidaVlrUnitario() {
      lazyLoad();
      UnidadeMedida field = super.getUnidadeMedidaVlrUnitario();
      field = (UnidadeMedida) lfl.loadLazyField(field, idUnidadeMedidaVlrUnitario, UnidadeMedida.class);
      super.setUnidadeMedidaVlrUnitario(field);
      return field;
   }

   @Override
   public String getSglTipoFinancAgricola() {
      return super.getSglTipoFinancAgricola();
   }

   /**
    * Each of these scalar getters triggers the one-time load before reading the superclass value.
    */
   @Override
   public BigDecimal getQuantidadeEntregue() {
      lazyLoad();
      return super.getQuantidadeEntregue();
   }

   @Override
   public BigDecimal getValorUnitario() {
      lazyLoad();
      return super.getValorUnitario();
   }

   @Override
   public BigDecimal getValorTotal() {
      lazyLoad();
      return super.getValorTotal();
   }

   @Override
   public BigDecimal getValorTaxaArmazenagem() {
      lazyLoad();
      return super.getValorTaxaArmazenagem();
   }

   @Override
   public Date getDataReferencia() {
      lazyLoad();
      return super.getDataReferencia();
   }

}
