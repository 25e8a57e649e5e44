/*
 * Wraps a LicencaUsuario record so that its fields are filled by an ILazyLoader on first use, and
 * its Local, Usuario and Licenca references are resolved from stored keys through an
 * ILazyFieldLoader. lazyLoad runs the loader once and discards it. The date, numeric, reference,
 * list and ERP-code accessors call lazyLoad first, while the other String accessors and all byte
 * accessors read and write the superclass fields without it. Setters set modificado only when
 * TypeComparator.iguais reports a change, and setModificado resets it. Each reference lives either
 * as a loaded object in the superclass or as a key in idLocal, idUsuario or idLicenca until its
 * getter resolves it.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.licenca.Licenca;
import com.dorrotec.sim3g.entity.api.model.licenca.LicencaUsuario;

import java.util.Date;
import java.util.List;

public class LicencaUsuarioLazy extends LicencaUsuario implements ILazy {
   private static final long serialVersionUID = 1L;

   /**
    * Key of the linked Local while only the id is known; it is zeroed when a null Local is
    * assigned.
    */
   private long idLocal;

   /**
    * Key of the linked Usuario while only the id is known; it is zeroed when a null Usuario is
    * assigned.
    */
   private long idUsuario;

   /**
    * Key of the linked Licenca while only the id is known; it is zeroed when a null Licenca is
    * assigned.
    */
   private long idLicenca;

   /**
    * Pending loader for the record's own fields; it is null once the load has run or if none was
    * set.
    */
   private ILazyLoader lazyLoader;
   /**
    * Resolves the three references in their getters; it must be set before any of them is called,
    * since it is used without a null check.
    */
   private ILazyFieldLoader lfl;
   /**
    * Dirty flag raised only by setters that change a value, never by getters or by the key-only
    * setters.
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
         // The loader is dropped only after load returns; if load throws, it stays set and the
         // next access tries again.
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

   public void setIdLicencaUsuario(long val) {
      lazyLoad();
      // Skips the write when the value is unchanged, so re-assigning the same id does not mark the
      // record modified.
      if (!TypeComparator.iguais(super.getIdLicencaUsuario(), val)) {
         super.setIdLicencaUsuario(val);
         modificado = true;
      }
   }

   public void setIdnAtivo(byte val) {
      // Writes the flag without lazyLoad, so it does not trigger the pending load.
      if (!TypeComparator.iguais(super.getIdnAtivo(), val)) {
         super.setIdnAtivo(val);
         modificado = true;
      }
   }

   public void setDescricao(String val) {
      if (!TypeComparator.iguais(super.getDescricao(), val)) {
         super.setDescricao(val);
         modificado = true;
      }
   }

   public void setLogin(String val) {
      if (!TypeComparator.iguais(super.getLogin(), val)) {
         super.setLogin(val);
         modificado = true;
      }
   }

   public void setTelefone(String val) {
      if (!TypeComparator.iguais(super.getTelefone(), val)) {
         super.setTelefone(val);
         modificado = true;
      }
   }

   public void setTelefoneMovel(String val) {
      if (!TypeComparator.iguais(super.getTelefoneMovel(), val)) {
         super.setTelefoneMovel(val);
         modificado = true;
      }
   }

   public void setEmail(String val) {
      if (!TypeComparator.iguais(super.getEmail(), val)) {
         super.setEmail(val);
         modificado = true;
      }
   }

   public void setDepartamento(String val) {
      if (!TypeComparator.iguais(super.getDepartamento(), val)) {
         super.setDepartamento(val);
         modificado = true;
      }
   }

   public void setDataCadastro(Date val) {
      lazyLoad();
      if (!TypeComparator.iguais(super.getDataCadastro(), val)) {
         super.setDataCadastro(val);
         modificado = true;
      }
   }

   /**
    * Stores only the key. No load runs and modificado stays as it is, so the Local is fetched by
    * getLocal when it is first needed.
    */
   public void setLocal(long val) {
      this.idLocal = val;
   }

   public void setLocal(Local val) {
      lazyLoad();
      // idLocal is passed along so that a Local known only by its key can be compared with the
      // incoming object.
      if (!TypeComparator.iguais(super.getLocal(), val, idLocal)) {
         super.setLocal(val);
         // Zeroing the key along with the object keeps getIdLocal and getLocal from falling back
         // to a previous key.
         if (val == null)
            idLocal = 0;
         modificado = true;
      }
   }

   public void setUsuario(long val) {
      this.idUsuario = val;
   }

   public void setUsuario(Usuario val) {
      lazyLoad();
      // Same pattern as setLocal, applied to the Usuario reference and idUsuario.
      if (!TypeComparator.iguais(super.getUsuario(), val, idUsuario)) {
         super.setUsuario(val);
         if (val == null)
            idUsuario = 0;
         modificado = true;
      }
   }

   public void setLicenca(long val) {
      this.idLicenca = val;
   }

   public void setLicenca(Licenca val) {
      lazyLoad();
      if (!TypeComparator.iguais(super.getLicenca(), val, idLicenca)) {
         super.setLicenca(val);
         if (val == null)
            idLicenca = 0;
         modificado = true;
      }
   }

   public void setDispositivosExtras(long val) {
      lazyLoad();
      if (!TypeComparator.iguais(super.getDispositivosExtras(), val)) {
         super.setDispositivosExtras(val);
         modificado = true;
      }
   }

   public void setIdnPermitirAcesso(byte val) {
      if (!TypeComparator.iguais(super.getIdnPermitirAcesso(), val)) {
         super.setIdnPermitirAcesso(val);
         modificado = true;
      }
   }

   public void setIdnLicencaTeste(byte val) {
      if (!TypeComparator.iguais(super.getIdnLicencaTeste(), val)) {
         super.setIdnLicencaTeste(val);
         modificado = true;
      }
   }

   public void setIdnBloquearTroca(byte val) {
      if (!TypeComparator.iguais(super.getIdnBloquearTroca(), val)) {
         super.setIdnBloquearTroca(val);
         modificado = true;
      }
   }

   public void setIdnAcessoWebLivre(byte val) {
      if (!TypeComparator.iguais(super.getIdnAcessoWebLivre(), val)) {
         super.setIdnAcessoWebLivre(val);
         modificado = true;
      }
   }

   public void setDataRemocao(Date val) {
      lazyLoad();
      if (!TypeComparator.iguais(super.getDataRemocao(), val)) {
         super.setDataRemocao(val);
         modificado = true;
      }
   }

   public void setLicencaTemporaria(String val) {
      if (!TypeComparator.iguais(super.getLicencaTemporaria(), val)) {
         super.setLicencaTemporaria(val);
         modificado = true;
      }
   }

   public void setVerificador(String val) {
      if (!TypeComparator.iguais(super.getVerificador(), val)) {
         super.setVerificador(val);
         modificado = true;
      }
   }

   public void setIdnGeracaoAutomatica(byte val) {
      if (!TypeComparator.iguais(super.getIdnGeracaoAutomatica(), val)) {
         super.setIdnGeracaoAutomatica(val);
         modificado = true;
      }
   }

   /**
    * Unlike the other String setters, this one runs the pending load before comparing.
    */
   public void setCodigoERP(String val) {
      lazyLoad();
      if (!TypeComparator.iguais(super.getCodigoERP(), val)) {
         super.setCodigoERP(val);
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

   public long getIdLocal() {
      lazyLoad();
      Local entity = super.getLocal();
      // Returns the loaded Local's key when present, otherwise the stored key; after setLocal(15L)
      // alone it returns 15.
      return entity == null ? idLocal : entity.getPK();
   }

   public long getIdUsuario() {
      lazyLoad();
      Usuario entity = super.getUsuario();
      return entity == null ? idUsuario : entity.getPK();
   }

   public long getIdLicenca() {
      lazyLoad();
      Licenca entity = super.getLicenca();
      return entity == null ? idLicenca : entity.getPK();
   }

   public Local getLocal() {
      lazyLoad();
      Local field = super.getLocal();
      // Hands the current object and the stored key to the field loader and caches its answer in
      // the superclass.
      Local field1 = (Local) lfl.loadLazyField(field, idLocal, Local.class);
      // Calls super directly so that caching the resolved Local is not treated as a user change
      // and does not set modificado.
      super.setLocal(field1);
      return field1;
   }

   public Usuario getUsuario() {
      lazyLoad();
      Usuario field = super.getUsuario();
      Usuario field1 = (Usuario) lfl.loadLazyField(field, idUsuario, Usuario.class);
      super.setUsuario(field1);
      return field1;
   }

   public Licenca getLicenca() {
      lazyLoad();
      Licenca field = super.getLicenca();
      Licenca field1 = (Licenca) lfl.loadLazyField(field, idLicenca, Licenca.class);
      super.setLicenca(field1);
      return field1;
   }

   /**
    * The byte and String getters down to getIdnGeracaoAutomatica read the superclass without
    * lazyLoad, except the date and numeric ones.
    */
   public byte getIdnAtivo() {
      return super.getIdnAtivo();
   }

   public String getDescricao() {
      return super.getDescricao();
   }

   public String getLogin() {
      return super.getLogin();
   }

   public String getTelefone() {
      return super.getTelefone();
   }

   public String getTelefoneMovel() {
      return super.getTelefoneMovel();
   }

   public String getEmail() {
      return super.getEmail();
   }

   public String getDepartamento() {
      return super.getDepartamento();
   }

   public Date getDataCadastro() {
      lazyLoad();
      return super.getDataCadastro();
   }

   public long getDispositivosExtras() {
      lazyLoad();
      return super.getDispositivosExtras();
   }

   public byte getIdnPermitirAcesso() {
      return super.getIdnPermitirAcesso();
   }

   public byte getIdnLicencaTeste() {
      return super.getIdnLicencaTeste();
   }

   public byte getIdnBloquearTroca() {
      return super.getIdnBloquearTroca();
   }

   public byte getIdnAcessoWebLivre() {
      return super.getIdnAcessoWebLivre();
   }

   public Date getDataRemocao() {
      lazyLoad();
      return super.getDataRemocao();
   }

   public String getLicencaTemporaria() {
      return super.getLicencaTemporaria();
   }

   public String getVerificador() {
      return super.getVerificador();
   }

   public byte getIdnGeracaoAutomatica() {
      return super.getIdnGeracaoAutomatica();
   }

   /**
    * Runs the pending load before handing out the superclass list, which is returned as a raw
    * List.
    */
   public List getLicencaUsuarUtilizacaoList() {
      lazyLoad();

      return super.getLicencaUsuarUtilizacaoList();
   }
}
