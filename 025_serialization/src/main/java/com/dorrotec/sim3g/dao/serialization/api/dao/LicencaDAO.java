/*
 * Connects PocketDAO to the Licenca entity and its LicencaValidacao validator, and overrides every
 * ILicencaDAO license query with a null result. Lookups by partner, product, platform, client
 * identifier, user or validity period, the used-license count, the paged SearchReturn and the
 * report list all return null without reading their arguments. Several methods declare
 * DAOException but none throws it, so a caller's handler for that exception is never reached
 * through this class.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.SearchReturn;
import com.dorrotec.sim3g.dao.api.ILicencaDAO;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.licenca.Licenca;
import com.dorrotec.sim3g.validation.api.entity.LicencaValidacao;
import com.dorrotec.validation.api.EntityValidator;

import java.util.Date;
import java.util.List;

public class LicencaDAO extends PocketDAO implements ILicencaDAO {

    public LicencaDAO() throws DAOException {
    }

    @Override
    public EntityValidator getValidador() {
        return new LicencaValidacao();
    }

    @Override
    public Class getAcessedClass() {
        return Licenca.class;
    }

    @Override
    public Long buscaQuantidadeLicencasUtilizadas(Licenca licenca, Byte idnAtivo, Boolean isNotNullLicencaUsuario) throws DAOException {
        return null;
    }

    @Override
    public List busca(Parceiro parceiro) throws DAOException {
        return null;
    }

    @Override
    public List buscaPorAtivas(Parceiro parceiro, Byte idnAtivo) throws DAOException {
        return null;
    }

    @Override
    public List busca(Parceiro parceiro, String sgl) throws DAOException {
        return null;
    }

    @Override
    public List buscaPorAtivas(Parceiro parceiro, String sgl, String codigoProduto, Byte idnAtivo) throws DAOException {
        return null;
    }

    @Override
    public List busca(Licenca licenca, String login) throws DAOException {
        return null;
    }

    @Override
    public List busca(Parceiro parceiro, String codigoProduto, String serial, Long idUsuario, Byte idnAtivo) throws DAOException {
        return null;
    }

    @Override
    public List buscaPorAtivas(Parceiro parceiro, String codigoProduto, String serial, Long idUsuario, Byte idnAtivo, Byte licencaIdnAtivo) throws DAOException {
        return null;
    }

    @Override
    public List<Licenca> buscaLicencaVigente(String identificadorCliente, String sglWsProduto, String sglWsPlataforma) {
        return null;
    }

    @Override
    public List<Licenca> buscaLicenca(String identificadorCliente, String sglWsProduto, String sglWsPlataforma) {
        return null;
    }

    @Override
    public List<Licenca> buscaLicencaVigentePeriodo(String identificadorCliente, Date dataIniVigencia, Date dataFimVigencia) throws DAOException {
        return null;
    }

    @Override
    public Licenca buscaLicencaPorId(Long idLicenca) {
        return null;
    }

    @Override
    public List buscarVigencias(long idLong, String sglWsProduto, String sglWsPlataforma, Class clazz) {
        return null;
    }

    @Override
    public List getList(String termo, String documentoIdentificacao, String identificadorCliente, String[] sglWsProduto, String[] sglWsPlataforma, String[] sglSituacao, Date dataInicioVigencia, Date dataFimVigencia, Byte[] idnExcederLimite, Class clazz) {
        return null;
    }

    @Override
    public SearchReturn getConfiguracaoList(String termo, String[] sglWsProduto, String[] sglWsPlataforma, String[] sglSituacao, Date dataInicioVigencia, Date dataFimVigencia, int first, int rowsPg, Class clazz) {
        return null;
    }

    @Override
    public List<Licenca> buscaLicencasNaoEnviadas(String identificadorCliente) {
        return null;
    }

    @Override
    public Licenca getLicenca(Long idLicenca) {
        return null;
    }

    @Override
    public List buscaLicencaTO(String termo, int first, int maxResult, Class clazz) {
        return null;
    }

    @Override
    public List buscarRelatorioUsoList(Class clazz) {
        return null;
    }

    @Override
    public List buscaLicencasCliente(String identificadorCliente) throws DAOException {
        return null;
    }

    @Override
    public Licenca buscaLicencaVigenteFirst(String identificadorCliente, String sglWsProduto, String sglWsPlataforma) {
        return null;
    }

    public List getListHQL(String termo, String documentoIdentificacao, String identificadorCliente, String[] sglWsProduto, String[] sglWsPlataforma, String[] sglSituacao, Date dataInicioVigencia, Date dataFimVigencia, Byte[] idnExcederLimite, Byte clienteComLicenca,  int first, int rowsPg, Class clazz) {
        return null;
    }
}
