/*
 * Declares LicencaHistorico reads: active web entries overall or per Licenca, entries by session
 * id, and period counts for one licence id.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.IDAO;
import com.dorrotec.sim3g.entity.api.model.licenca.Licenca;
import com.dorrotec.sim3g.entity.api.model.licenca.LicencaHistorico;

import java.util.Date;
import java.util.List;

public interface ILicencaHistoricoDAO extends IDAO {


	public List<LicencaHistorico> buscaLicencasAtivasWebMobile();

	public List<LicencaHistorico> buscaLicencasAtivasWeb(Licenca licenca);

	public Long countLicencasAtivasWeb(Licenca licenca, String tipoUsuario);

	public List<LicencaHistorico> buscaPorSessionIdAtivo(String sessionId);
	
	/**
	 * The period counts take two Date bounds and a String naming a DAO factory or table, and
	 * return a boxed Long.
	 */
	public Long countLicencasWebPeriodo(long idLicenca, String daoFactory, Date dataIni, Date dataFim);

	public Long countLicencasWebDedicadasPeriodo(long idLicenca, String daoFactory, Date dataIni, Date dataFim);
	
	public Long countLicencaHistoricoPeriodo(long idLicenca, String nomeTabelaLicenca, Date dtInicial, Date dtFinal);
	
}
