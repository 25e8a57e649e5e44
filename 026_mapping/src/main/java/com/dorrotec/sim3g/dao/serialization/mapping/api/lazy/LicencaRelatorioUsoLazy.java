/*
 * Wraps a LicencaRelatorioUso record so its field values are filled in by an ILazyLoader on first
 * access, and its Licenca reference is resolved from a stored key through an ILazyFieldLoader.
 * Nearly every getter and setter first calls lazyLoad, which runs the loader once and then drops
 * it, so later calls read and write the superclass fields directly. Setters raise the modificado
 * flag only when TypeComparator.iguais reports that the new value differs from the current one,
 * and setModificado lets the caller set or clear it. The Licenca link is held either as a loaded
 * object in the superclass or as a bare key in idLicenca until getLicenca resolves it.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.licenca.Licenca;
import com.dorrotec.sim3g.entity.api.model.licenca.LicencaRelatorioUso;

import java.util.Date;

public class LicencaRelatorioUsoLazy extends LicencaRelatorioUso implements ILazy {
   private static final long serialVersionUID = 1L;

   /**
    * Key of the linked Licenca while only the id is known; it is set by setLicenca(long) and
    * zeroed when a null Licenca is assigned.
    */
   private long idLicenca;

   /**
    * Pending loader for the record's own fields; a non-null value means the load has not run yet.
    */
   private ILazyLoader lazyLoader;
   /**
    * Resolves the Licenca reference in getLicenca; it must be set before that call because it is
    * dereferenced without a null check.
    */
   private ILazyFieldLoader lfl;
   /**
    * Dirty flag raised by setters when a value really changes; getters never touch it.
    */
   private boolean modificado = false;

   public void setLazyLoader(ILazyLoader lazyLoader) {
      this.lazyLoader = lazyLoader;
   }

   public void setLazyFieldLoader(ILazyFieldLoader lfl) {
      this.lfl = lfl;
   }

   public void lazyLoad() {
      // Clearing the loader after load makes the load run at most once for each loader handed in
      // through setLazyLoader; if load throws, the loader stays set and the next access tries
      // again.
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

   public void setIdLicencaRelatorioUso(long val) {
      lazyLoad();
      // Compares before writing so that assigning the current value again leaves modificado
      // unchanged.
      if (!TypeComparator.iguais(super.getIdLicencaRelatorioUso(), val)) {
         super.setIdLicencaRelatorioUso(val);
         modificado = true;
      }
   }

   /**
    * Records only the key, without loading or marking the record modified, so the Licenca object
    * can be fetched later in getLicenca.
    */
   public void setLicenca(long val) {
      this.idLicenca = val;
   }

   public void setLicenca(Licenca val) {
      lazyLoad();
      // The comparison is also given idLicenca so that a reference known only by its key can be
      // compared against the incoming object.
      if (!TypeComparator.iguais(super.getLicenca(), val, idLicenca)) {
         super.setLicenca(val);
         // Nulling the object also zeroes the stored key, so getIdLicenca then returns 0 rather
         // than an earlier key.
         if (val == null)
            idLicenca = 0;
         modificado = true;
      }
   }

   public void setDataExtracao(Date val) {
      lazyLoad();
      if (!TypeComparator.iguais(super.getDataExtracao(), val)) {
         super.setDataExtracao(val);
         modificado = true;
      }
   }

   public void setDataTransmissao(Date val) {
      lazyLoad();
      if (!TypeComparator.iguais(super.getDataTransmissao(), val)) {
         super.setDataTransmissao(val);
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

   public void setDataFim(Date val) {
      lazyLoad();
      if (!TypeComparator.iguais(super.getDataFim(), val)) {
         super.setDataFim(val);
         modificado = true;
      }
   }

   public void setIdnVerificado(byte val) {
      lazyLoad();
      if (!TypeComparator.iguais(super.getIdnVerificado(), val)) {
         super.setIdnVerificado(val);
         modificado = true;
      }
   }

   public void setLicencasPadrao(long val) {
      lazyLoad();
      if (!TypeComparator.iguais(super.getLicencasPadrao(), val)) {
         super.setLicencasPadrao(val);
         modificado = true;
      }
   }

   public void setLicencasExtras(long val) {
      lazyLoad();
      if (!TypeComparator.iguais(super.getLicencasExtras(), val)) {
         super.setLicencasExtras(val);
         modificado = true;
      }
   }

   public void setLicencasTeste(long val) {
      lazyLoad();
      if (!TypeComparator.iguais(super.getLicencasTeste(), val)) {
         super.setLicencasTeste(val);
         modificado = true;
      }
   }

   public void setLicencasTesteExtras(long val) {
      lazyLoad();
      if (!TypeComparator.iguais(super.getLicencasTesteExtras(), val)) {
         super.setLicencasTesteExtras(val);
         modificado = true;
      }
   }

   public void setLicencasWeb(long val) {
      lazyLoad();
      if (!TypeComparator.iguais(super.getLicencasWeb(), val)) {
         super.setLicencasWeb(val);
         modificado = true;
      }
   }

   public void setUsoPadrao(long val) {
      lazyLoad();
      if (!TypeComparator.iguais(super.getUsoPadrao(), val)) {
         super.setUsoPadrao(val);
         modificado = true;
      }
   }

   public void setUsoExtras(long val) {
      lazyLoad();
      if (!TypeComparator.iguais(super.getUsoExtras(), val)) {
         super.setUsoExtras(val);
         modificado = true;
      }
   }

   public void setUsoTeste(long val) {
      lazyLoad();
      if (!TypeComparator.iguais(super.getUsoTeste(), val)) {
         super.setUsoTeste(val);
         modificado = true;
      }
   }

   public void setUsoTesteExtras(long val) {
      lazyLoad();
      if (!TypeComparator.iguais(super.getUsoTesteExtras(), val)) {
         super.setUsoTesteExtras(val);
         modificado = true;
      }
   }

   public void setUsoWeb(long val) {
      lazyLoad();
      if (!TypeComparator.iguais(super.getUsoWeb(), val)) {
         super.setUsoWeb(val);
         modificado = true;
      }
   }

   public void setUsoLicencaTemporaria(long val) {
      lazyLoad();
      if (!TypeComparator.iguais(super.getUsoLicencaTemporaria(), val)) {
         super.setUsoLicencaTemporaria(val);
         modificado = true;
      }
   }

   /**
    * Unlike most setters here, this one does not call lazyLoad, so it compares and writes without
    * triggering the pending load.
    */
   public void setVerificador(String val) {
      if (!TypeComparator.iguais(super.getVerificador(), val)) {
         super.setVerificador(val);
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
   public long getIdLicenca() {
      lazyLoad();
      Licenca entity = super.getLicenca();
      // Prefers the loaded object's key. After setLicenca(42L) with no object this returns 42;
      // once a Licenca whose PK is 7 is set, it returns 7.
      return entity == null ? idLicenca : entity.getPK();
   }

   public Licenca getLicenca() {
      lazyLoad();
      Licenca field = super.getLicenca();
      // The field loader receives the current object and the stored key, and its result is cached
      // back into the superclass.
      Licenca field1 = (Licenca) lfl.loadLazyField(field, idLicenca, Licenca.class);
      // Writes through super so that caching the resolved object neither re-runs the comparison
      // nor sets modificado.
      super.setLicenca(field1);
      return field1;
   }

   public Date getDataExtracao() {
      lazyLoad();
      return super.getDataExtracao();
   }

   public Date getDataTransmissao() {
      lazyLoad();
      return super.getDataTransmissao();
   }

   public Date getDataInicio() {
      lazyLoad();
      return super.getDataInicio();
   }

   public Date getDataFim() {
      lazyLoad();
      return super.getDataFim();
   }

   public byte getIdnVerificado() {
      lazyLoad();
      return super.getIdnVerificado();
   }

   public long getLicencasPadrao() {
      lazyLoad();
      return super.getLicencasPadrao();
   }

   public long getLicencasExtras() {
      lazyLoad();
      return super.getLicencasExtras();
   }

   public long getLicencasTeste() {
      lazyLoad();
      return super.getLicencasTeste();
   }

   public long getLicencasTesteExtras() {
      lazyLoad();
      return super.getLicencasTesteExtras();
   }

   public long getLicencasWeb() {
      lazyLoad();
      return super.getLicencasWeb();
   }

   public long getUsoPadrao() {
      lazyLoad();
      return super.getUsoPadrao();
   }

   public long getUsoExtras() {
      lazyLoad();
      return super.getUsoExtras();
   }

   public long getUsoTeste() {
      lazyLoad();
      return super.getUsoTeste();
   }

   public long getUsoTesteExtras() {
      lazyLoad();
      return super.getUsoTesteExtras();
   }

   public long getUsoWeb() {
      lazyLoad();
      return super.getUsoWeb();
   }

   public long getUsoLicencaTemporaria() {
      lazyLoad();
      return super.getUsoLicencaTemporaria();
   }

   /**
    * Reads the field without lazyLoad, matching setVerificador.
    */
   public String getVerificador() {
      return super.getVerificador();
   }

}
