/*
 * Declares LicencaRelatorioUso reads: buscaRelatoriosNaoEnviados for a list of licences, and
 * lookups by version and extraction date, by licence and period, and by a set of ids.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.IDAO;
import com.dorrotec.sim3g.entity.api.model.licenca.Licenca;
import com.dorrotec.sim3g.entity.api.model.licenca.LicencaRelatorioUso;

import java.util.Date;
import java.util.List;
import java.util.Set;

public interface ILicencaRelatorioUsoDAO extends IDAO {

	public List<LicencaRelatorioUso> buscaRelatoriosNaoEnviados(List<Licenca> licencas);
	public List buscaPorDataExtracaoDocumentoIdentificacao(long versao, Date dataExtracao);
	/**
	 * The export listing has a paged overload with a suffix and date range, and a bare one taking
	 * only the class.
	 */
	public List buscarRelatorioUsoExportList(String sufix, Date dtInicial, Date dtFinal, int inicio, int quantidade, Class clazz);
	public LicencaRelatorioUso buscaPorLicencaPeriodo(Licenca licenca, Date dtInicio, Date dtFim);
	public List<LicencaRelatorioUso> buscaRelatoriosPorId(Set<Long> idsRelatorio);
	List buscarRelatorioUsoExportList(final Class clazz);
	
}
