/*
 * Binds PocketDAO to the LicencaHistorico entity with its validator and overrides the
 * ILicencaHistoricoDAO session and web-access queries. The count methods return a null Long and
 * the list methods return null. No constructor is declared, so construction only runs the
 * PocketDAO no-argument constructor.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.api.ILicencaHistoricoDAO;
import com.dorrotec.sim3g.entity.api.model.licenca.Licenca;
import com.dorrotec.sim3g.entity.api.model.licenca.LicencaHistorico;
import com.dorrotec.sim3g.validation.api.entity.LicencaHistoricoValidacao;
import com.dorrotec.validation.api.EntityValidator;

import java.util.Date;
import java.util.List;

public class LicencaHistoricoDAO extends PocketDAO implements ILicencaHistoricoDAO {

    @Override
    public EntityValidator getValidador() {
        return new LicencaHistoricoValidacao();
    }

    @Override
    public Class getAcessedClass() {
        return LicencaHistorico.class;
    }

    @Override
    public Long countLicencasAtivasWeb(Licenca licenca, String sglTipoAcesso) {
        return null;
    }

    @Override
    public List<LicencaHistorico> buscaPorSessionIdAtivo(String sessionId) {
        return null;
    }

    @Override
    public List<LicencaHistorico> buscaLicencasAtivasWeb(Licenca licenca) {
        return null;
    }

    @Override
    public Long countLicencaHistoricoPeriodo(long idLicenca, String sglTipoAcesso, Date dataIniVigencia, Date dataFimVigencia) {
        return null;
    }
    
    @Override
    public Long countLicencasWebPeriodo(long idLicenca, String sglTipoAcesso, Date dataIniVigencia, Date dataFimVigencia) {
        return null;
    }
    
    @Override
    public Long countLicencasWebDedicadasPeriodo(long idLicenca, String sglTipoAcesso, Date dataIniVigencia, Date dataFimVigencia) {
        return null;
    }
    
    @Override
    public List<LicencaHistorico> buscaLicencasAtivasWebMobile() {
        return null;
    }
}
