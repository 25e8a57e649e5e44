/*
 * Binds the PocketDAO base to the UsuarioDispositivo entity class and to a
 * UsuarioDispositivoValidacao validator, both supplied through the two overrides at the top of the
 * class.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.SearchReturn;
import com.dorrotec.sim3g.dao.api.IUsuarioDispositivoDAO;
import com.dorrotec.sim3g.entity.api.model.UsuarioDispositivo;
import com.dorrotec.sim3g.validation.api.entity.UsuarioDispositivoValidacao;
import com.dorrotec.validation.api.EntityValidator;

import java.util.Date;
import java.util.List;

public class UsuarioDispositivoDAO extends PocketDAO implements IUsuarioDispositivoDAO {

   /**
    * The constructor only chains to PocketDAO's no-argument constructor and passes on any
    * DAOException it throws.
    */
   public UsuarioDispositivoDAO() throws DAOException {
      super();
   }

   /**
    * The returned class is the entity type this DAO is bound to.
    */
   public Class getAcessedClass() {
      return UsuarioDispositivo.class;
   }

   public EntityValidator getValidador() {
      // Each call builds a new UsuarioDispositivoValidacao instead of reusing one instance.
      return new UsuarioDispositivoValidacao();
   }

   public List<UsuarioDispositivo> buscaUsuarioDispositivo(long idLicencaUsuario, long idDispositivo, byte idnPrincipal) {
      // TODO Metodo buscaUsuarioDispositivo Implementar
      return null;
   }

   public long buscaQtdLicencasAtivas(long idLicenca, byte idnLicencaTeste, byte idnPrincipal) {
      // TODO Metodo buscaQtdLicencasAtivas Implementar
      return 0;
   }

   public long countLicencasAtivasPeriodo(long idLicenca, byte idnLicencaTeste, byte idnPrincipal, Date dataIniVigencia, Date dataFimVigencia) {
      // TODO Metodo countLicencasAtivasPeriodo Implementar
      return 0;
   }

   public List<UsuarioDispositivo> buscaUsuarioDispositivo(long idLicencaUsuario) {
      // TODO Metodo buscaUsuarioDispositivo Implementar
      return null;
   }

   public List<UsuarioDispositivo> buscaUsuarioDispositivoPorLicenca(long idLicenca) {
      // TODO Metodo buscaUsuarioDispositivoPorLicenca Implementar
      return null;
   }

   public SearchReturn getUsuarioDispositivoList(Long idLicenca, String termo, String identificador, Byte[] permitirAcesso, Byte[] principal, Date inicioAtivo, Date fimAtivo, Date inicioInativo, Date fimInativo, int first, int rowsPg, Class clazz) {
      // TODO Metodo getUsuarioDispositivoList Implementar
      return null;
   }

   public List<UsuarioDispositivo> getListPorDispositivo(long idDispositivo) {
      // TODO Metodo getListPorDispositivo Implementar
      return null;
   }

   public SearchReturn getUsuarioDispositivoList(Long idLicenca, String termo, String identificador, Byte[] permitirAcesso, Byte[] principal, Byte[] teste, Date inicioAtivo, Date fimAtivo, Date inicioInativo, Date fimInativo, Byte[] bloqueio, int first, int rowsPg, Class clazz) {
      // TODO Metodo getUsuarioDispositivoList Implementar
      return null;
   }

}
