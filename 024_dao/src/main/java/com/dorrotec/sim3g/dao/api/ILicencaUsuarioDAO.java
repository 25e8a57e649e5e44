/*
 * Declares the persistence contract for LicencaUsuario records on top of the generic IDAO
 * operations. It covers single-record lookups by id, optionally narrowed by a Local or Parceiro,
 * and list lookups by Local or Parceiro with an optional situacao string. It also has searches by
 * user id combined with a Licenca or licence id and a byte tipoRegistro, count and sum queries,
 * and a paged getList. The lookups declare DAOException, the count and sum methods declare no
 * checked exception, and getList declares plain Exception.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.IDAO;
import com.dorrotec.sim3g.dao.SearchReturn;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.licenca.Licenca;
import com.dorrotec.sim3g.entity.api.model.licenca.LicencaUsuario;

import java.util.Date;
import java.util.List;
import java.util.Set;

public interface ILicencaUsuarioDAO extends IDAO {

    public LicencaUsuario busca(Long idLicencaUsuario) throws DAOException;

    public LicencaUsuario busca(Long idLicencaUsuario, Local local) throws DAOException;

    public LicencaUsuario busca(Long idLicencaUsuario, Parceiro parceiro) throws DAOException;

    /**
     * The Local and Parceiro list lookups return a raw List, so callers cast each element
     * themselves, unlike the typed List<LicencaUsuario> returned by the user-based searches.
     */
    public List busca(Local local) throws DAOException;

    public List busca(Local local, String situacao) throws DAOException;

    public List busca(Parceiro parceiro) throws DAOException;

    public List busca(Parceiro parceiro, String situacao) throws DAOException;

    List<LicencaUsuario> buscaPorUsuarioELicenca(long idUsuario, Licenca licenca) throws DAOException;

    List<LicencaUsuario> buscaPorUsuarioELicenca(long idUsuario, Long idLicenca, byte tipoRegistro) throws DAOException;

    List<LicencaUsuario> buscaPorUsuarioELicenca(long idUsuario, Licenca licenca, byte tipoRegistro) throws DAOException;

    public List<LicencaUsuario> buscaLicencaUsuario(long idUsuario, String nomeLicenca, String hierarquia, String verificador) throws DAOException;

    /**
     * Returns a boxed Long while the Licenca-based overload below returns a primitive int; the
     * Long and Byte parameters here are reference types, so null can be passed for them.
     */
    public Long countLicencasUsuario(long idUsuario, long idEmpresa, Long idLicenca, Byte situacao, String mes, Byte tipoRegistro);

    public int countLicencasUsuario(Licenca licenca, byte tipoRegistro);

    public int countLicencasUsuarioPeriodo(Licenca licenca, byte tipoRegistro, Date dtLiberadoInicial, Date dtLiberadoFinal);

    SearchReturn getList(String nome, Long idLicenca, String hierarquia, String verificador, Long[] idsLicenca, Byte[] situacoes, Set<Long> idsUsuario, int inicio, int quantidade,
            Class retorno) throws Exception;

    public Long sumLicencasUsuarioExtras(long idUsuario, long idEmpresa, Byte tipoRegistro, String mes);

    public Long countLicencasUsuarioTemp(Licenca licenca, Usuario usuario);

    public Long countLicencaUsuarioTempPorVerificador(Licenca licenca, Usuario usuario, String mes);

    public Long countLicencasUsuarioTempPeriodo(long idHierarquia, Date periodoIni, Date periodoFinal);

    public List<LicencaUsuario> buscaAcessoWebPorLicenca(Licenca licenca) throws DAOException;

    public Long countLicencasUsuarioWeb(Licenca licenca);

}
