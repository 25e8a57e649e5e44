/*
 * Gives PocketDAO the LicencaUsuario entity and a LicencaUsuarioValidacao validator, and overrides
 * the ILicencaUsuarioDAO user-license queries with constant answers. Lookups by id, location,
 * partner, login, user and license return null. The int counts return 0, the web Long count
 * returns 0L, and every other Long count or sum returns null. None of the methods that declare
 * DAOException or Exception throws it here.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.SearchReturn;
import com.dorrotec.sim3g.dao.api.ILicencaUsuarioDAO;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.licenca.Licenca;
import com.dorrotec.sim3g.entity.api.model.licenca.LicencaUsuario;
import com.dorrotec.sim3g.validation.api.entity.LicencaUsuarioValidacao;
import com.dorrotec.validation.api.EntityValidator;

import java.util.Date;
import java.util.List;
import java.util.Set;

public class LicencaUsuarioDAO extends PocketDAO implements ILicencaUsuarioDAO {

    /**
     * The empty body leaves all setup to the implicit PocketDAO constructor.
     */
    public LicencaUsuarioDAO() throws DAOException {
    }

    @Override
    public Class getAcessedClass() {
        return LicencaUsuario.class;
    }

    @Override
    public EntityValidator getValidador() {
        return new LicencaUsuarioValidacao();
    }

    @Override
    public LicencaUsuario busca(Long id) throws DAOException {
        return null;
    }

    @Override
    public List busca(Local local) throws DAOException {
        return null;
    }

    @Override
    public List busca(Parceiro parceiro) throws DAOException {
        return null;
    }

    @Override
    public List busca(Local local, String login) throws DAOException {
        return null;
    }

    @Override
    public List busca(Parceiro parceiro, String login) throws DAOException {
        return null;
    }

    @Override
    public LicencaUsuario busca(Long id, Local local) throws DAOException {
        return null;
    }

    @Override
    public LicencaUsuario busca(Long id, Parceiro parceiro) throws DAOException {
        return null;
    }

    @Override
    public List<LicencaUsuario> buscaPorUsuarioELicenca(long idUsuario, Licenca licenca, byte idnLicencaTeste) throws DAOException {
        return null;
    }

    @Override
    public int countLicencasUsuario(Licenca licenca, byte idnLicencaTeste) {
        return 0;
    }

    @Override
    public List<LicencaUsuario> buscaPorUsuarioELicenca(long idUsuario, Long idLicenca, byte idnLicencaTeste) throws DAOException {
        return null;
    }

    @Override
    public int countLicencasUsuarioPeriodo(Licenca licenca, byte idnLicencaTeste, Date dataIni, Date dataFim) {
        return 0;
    }

    @Override
    public List<LicencaUsuario> buscaLicencaUsuario(long idUsuario, String identificadorCliente, String sglWsProduto, String sglWsPlataforma) throws DAOException {
        return null;
    }

    @Override
    public Long countLicencasUsuarioWeb(Licenca licenca) {
        return 0L;
    }

    @Override
    public List<LicencaUsuario> buscaPorUsuarioELicenca(long idUsuario, Licenca licenca) throws DAOException {
        return null;
    }

    @Override
    public List<LicencaUsuario> buscaAcessoWebPorLicenca(Licenca licenca) throws DAOException {
        return null;
    }

    @Override
    public SearchReturn getList(String termo, Long idLicenca, String descricao, String login, Long[] perfilacesso, Byte[] idnAtivo, Set<Long> idsNotIn, int first, int rowsPg, Class clazz) throws Exception {
        return null;
    }

    @Override
    public Long countLicencasUsuario(long licencaUsuario, long licenca, Long idUsuario, Byte idnLicencaTeste, String sglPlataforma, Byte idnAcessoWebLivre) {
        return null;
    }

    @Override
    public Long sumLicencasUsuarioExtras(long idLicencaUsuario, long idLicenca, Byte licencaTeste, String sglPlataforma) {
        return null;
    }

    @Override
    public Long countLicencasUsuarioTemp(Licenca licenca, Usuario usuario) {
        return null;
    }
    
    @Override
    public Long countLicencasUsuarioTempPeriodo(long idLicenca, Date dataIniVigencia, Date dataFimVigencia){
        return null;
    }
    
    @Override
    public Long countLicencaUsuarioTempPorVerificador(Licenca licenca, Usuario usuario, String verificador){
        return null;
    }
}
