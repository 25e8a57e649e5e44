/*
 * Wraps the cheque financial entity so that its scalar fields are filled on first access by an
 * injected ILazyLoader, and its partner, location and user references are resolved on demand from
 * stored ids through an ILazyFieldLoader. setLazyFieldLoader must be called before any reference
 * getter, because those getters dereference the field loader directly. Setters compare old and new
 * values with TypeComparator and set modificado only when something changes. The long overloads
 * only record a key for later resolution.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.FinanceiroCheque;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.Usuario;

import java.math.BigDecimal;
import java.util.Date;

public class FinanceiroChequeLazy extends FinanceiroCheque implements ILazy {

   private static final long serialVersionUID = 1L;
   /**
    * Keys for references not yet materialised. getIdX returns them when the superclass field is
    * null, and the entity setters reset them to 0 when given null.
    */
   private long idParceiro;
   private long idLocal;
   private long idUsuario;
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
    * Nulling the loader after load means the load runs once; if load throws, the loader remains
    * and the next access retries it.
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
   public void setIdFinanceiroCheque(long val) {
      lazyLoad();
      if (!TypeComparator.iguais(super.getIdFinanceiroCheque(), val)) {
         super.setIdFinanceiroCheque(val);
         modificado = true;
      }
   }

   /**
    * Stores just the key, with no load, comparison or change flag; getParceiro resolves it later.
    */
   public void setParceiro(long idParceiro) {
      this.idParceiro = idParceiro;
   }

   @Override
   public void setParceiro(Parceiro val) {
      lazyLoad();
      // The comparison reads super.getParceiro so that it does not trigger field loading, and the
      // stored id is passed to it along with both entities.
      if (!TypeComparator.iguais(super.getParceiro(), val, idParceiro)) {
         super.setParceiro(val);
         // A null entity zeroes the key, so a later getIdParceiro returns 0 instead of a stale id.
         // A non-null entity leaves the key as it is, because getIdParceiro then uses the entity's
         // getPK.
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

   /**
    * Loading before comparing means the comparison sees the loaded value rather than the value
    * held before loading.
    */
   @Override
   public void setNomeBanco(String val) {
      lazyLoad();
      if (!TypeComparator.iguais(super.getNomeBanco(), val)) {
         super.setNomeBanco(val);
         modificado = true;
      }
   }

   @Override
   public void setNumeroCheque(String val) {
      lazyLoad();
      if (!TypeComparator.iguais(super.getNumeroCheque(), val)) {
         super.setNumeroCheque(val);
         modificado = true;
      }
   }

   @Override
   public void setNumeroAgencia(String val) {
      lazyLoad();
      if (!TypeComparator.iguais(super.getNumeroAgencia(), val)) {
         super.setNumeroAgencia(val);
         modificado = true;
      }
   }

   @Override
   public void setNumeroConta(String val) {
      lazyLoad();
      if (!TypeComparator.iguais(super.getNumeroConta(), val)) {
         super.setNumeroConta(val);
         modificado = true;
      }
   }

   @Override
   public void setDataVencimento(Date val) {
      if (!TypeComparator.iguais(super.getDataVencimento(), val)) {
         super.setDataVencimento(val);
         modificado = true;
      }
   }

   @Override
   public void setValor(BigDecimal val) {
      lazyLoad();
      if (!TypeComparator.iguais(super.getValor(), val)) {
         super.setValor(val);
         modificado = true;
      }
   }

   @Override
   public void setRazaoSocialNomeCheque(String val) {
      lazyLoad();
      if (!TypeComparator.iguais(super.getRazaoSocialNomeCheque(), val)) {
         super.setRazaoSocialNomeCheque(val);
         modificado = true;
      }
   }

   @Override
   public void setCpfCnpjCheque(String val) {
      lazyLoad();
      if (!TypeComparator.iguais(super.getCpfCnpjCheque(), val)) {
         super.setCpfCnpjCheque(val);
         modificado = true;
      }
   }

   @Override
   public void setObservacao(String val) {
      lazyLoad();
      if (!TypeComparator.iguais(super.getObservacao(), val)) {
         super.setObservacao(val);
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
    * Uses the superclass field, not getParceiro, so reading the key never fetches the entity. With
    * no entity and idParceiro 12 it gives 12; with an entity it gives that entity's getPK.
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

   /**
    * Writes the resolved entity back through super.setParceiro, skipping the override, so
    * resolving a reference neither re-runs the comparison nor sets modificado.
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

   /**
    * Each of these getters triggers the one-time load before returning the superclass value.
    */
   @Override
   public String getNomeBanco() {
      lazyLoad();
      return super.getNomeBanco();
   }

   @Override
   public String getNumeroCheque() {
      lazyLoad();
      return super.getNumeroCheque();
   }

   @Override
   public String getNumeroAgencia() {
      lazyLoad();
      return super.getNumeroAgencia();
   }

   @Override
   public String getNumeroConta() {
      lazyLoad();
      return super.getNumeroConta();
   }

   @Override
   public Date getDataVencimento() {
      return super.getDataVencimento();
   }

   @Override
   public BigDecimal getValor() {
      lazyLoad();
      return super.getValor();
   }

   @Override
   public String getRazaoSocialNomeCheque() {
      lazyLoad();
      return super.getRazaoSocialNomeCheque();
   }

   @Override
   public String getCpfCnpjCheque() {
      lazyLoad();
      return super.getCpfCnpjCheque();
   }

   @Override
   public String getObservacao() {
      lazyLoad();
      return super.getObservacao();
   }

}
