/*
 * Wraps a LigacaoLog record so that its fields are filled by an ILazyLoader on first use, and its
 * Chamado, Usuario and Parceiro references are resolved from stored keys through an
 * ILazyFieldLoader. The field setters and getters call lazyLoad first, except the key-only setters
 * and the IdnEmLigacao pair; lazyLoad runs the loader once and then drops it. A setter sets
 * modificado only when TypeComparator.iguais reports a change. Each reference is kept as an object
 * in the superclass or as a key in idChamado, idUsuario or idParceiro until its getter resolves
 * it.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.LigacaoLog;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.chamado.Chamado;

import java.util.Date;

public class LigacaoLogLazy extends LigacaoLog implements ILazy {
   private static final long serialVersionUID = 1L;

   /**
    * Key of the linked Chamado while no object is loaded; it is zeroed when a null Chamado is
    * assigned.
    */
   private long idChamado;

   private long idUsuario;

   private long idParceiro;

   private ILazyLoader lazyLoader;
   private ILazyFieldLoader lfl;
   /**
    * Dirty flag raised by setters on a real change and reset through setModificado.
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

   // setters

   public void setIdLigacaoLog(long val) {
      lazyLoad();
      if (!TypeComparator.iguais(super.getIdLigacaoLog(), val)) {
         super.setIdLigacaoLog(val);
         modificado = true;
      }
   }

   public void setHoraInicio(String val) {
      lazyLoad();
      if (!TypeComparator.iguais(super.getHoraInicio(), val)) {
         super.setHoraInicio(val);
         modificado = true;
      }
   }

   public void setDataInicio(Date val) {
      lazyLoad();
      if (!TypeComparator.iguais(super.getDataInicio(), val)) {
         super.setDataInicio(val);
         modificado = true;
      }
   }

   public void setHoraFim(String val) {
      lazyLoad();
      if (!TypeComparator.iguais(super.getHoraFim(), val)) {
         super.setHoraFim(val);
         modificado = true;
      }
   }

   public void setDataFim(Date val) {
      lazyLoad();
      if (!TypeComparator.iguais(super.getDataFim(), val)) {
         super.setDataFim(val);
         modificado = true;
      }
   }

   /**
    * Records only the key, without loading or flagging the record, so that getChamado can resolve
    * it later.
    */
   public void setChamado(long val) {
      this.idChamado = val;
   }

   public void setChamado(Chamado val) {
      lazyLoad();
      // idChamado goes into the comparison so that a reference known only by its key can be
      // matched against the new object.
      if (!TypeComparator.iguais(super.getChamado(), val, idChamado)) {
         super.setChamado(val);
         // Clearing the key along with the object makes getIdChamado return 0 afterwards.
         if (val == null)
            idChamado = 0;
         modificado = true;
      }
   }

   public void setUsuario(long val) {
      this.idUsuario = val;
   }

   public void setUsuario(Usuario val) {
      lazyLoad();
      if (!TypeComparator.iguais(super.getUsuario(), val, idUsuario)) {
         super.setUsuario(val);
         if (val == null)
            idUsuario = 0;
         modificado = true;
      }
   }

   public void setParceiro(long val) {
      this.idParceiro = val;
   }

   public void setParceiro(Parceiro val) {
      lazyLoad();
      if (!TypeComparator.iguais(super.getParceiro(), val, idParceiro)) {
         super.setParceiro(val);
         if (val == null)
            idParceiro = 0;
         modificado = true;
      }
   }

   /**
    * Does not call lazyLoad, unlike the other value setters in this class.
    */
   public void setIdnEmLigacao(byte val) {
      if (!TypeComparator.iguais(super.getIdnEmLigacao(), val)) {
         super.setIdnEmLigacao(val);
         modificado = true;
      }
   }

   public void setWsVersao(long val) {
      lazyLoad();
      if (!TypeComparator.iguais(super.getWsVersao(), val)) {
         super.setWsVersao(val);
         modificado = true;
      }
   }

   // getters

   public long getIdChamado() {
      lazyLoad();
      Chamado entity = super.getChamado();
      // Uses the loaded Chamado's key if present, otherwise the stored one; setChamado(3L) alone
      // makes this return 3.
      return entity == null ? idChamado : entity.getPK();
   }

   public long getIdUsuario() {
      lazyLoad();
      Usuario entity = super.getUsuario();
      return entity == null ? idUsuario : entity.getPK();
   }

   public long getIdParceiro() {
      lazyLoad();
      Parceiro entity = super.getParceiro();
      return entity == null ? idParceiro : entity.getPK();
   }

   public Chamado getChamado() {
      lazyLoad();
      Chamado field = super.getChamado();
      // Requires setLazyFieldLoader to have been called first; the result replaces the superclass
      // value.
      Chamado field1 = (Chamado) lfl.loadLazyField(field, idChamado, Chamado.class);
      // Writes through super so that caching the resolved Chamado leaves modificado unchanged.
      super.setChamado(field1);
      return field1;
   }

   public Usuario getUsuario() {
      lazyLoad();
      Usuario field = super.getUsuario();
      Usuario field1 = (Usuario) lfl.loadLazyField(field, idUsuario, Usuario.class);
      super.setUsuario(field1);
      return field1;
   }

   public Parceiro getParceiro() {
      lazyLoad();
      Parceiro field = super.getParceiro();
      Parceiro field1 = (Parceiro) lfl.loadLazyField(field, idParceiro, Parceiro.class);
      super.setParceiro(field1);
      return field1;
   }

   public String getHoraInicio() {
      lazyLoad();
      return super.getHoraInicio();
   }

   public Date getDataInicio() {
      lazyLoad();
      return super.getDataInicio();
   }

   public String getHoraFim() {
      lazyLoad();
      return super.getHoraFim();
   }

   public Date getDataFim() {
      lazyLoad();
      return super.getDataFim();
   }

   /**
    * Reads the flag without lazyLoad, matching setIdnEmLigacao.
    */
   public byte getIdnEmLigacao() {
      return super.getIdnEmLigacao();
   }

}
