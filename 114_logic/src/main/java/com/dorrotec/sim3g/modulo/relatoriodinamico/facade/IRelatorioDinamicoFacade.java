package com.dorrotec.sim3g.modulo.relatoriodinamico.facade;

import com.dorrotec.sim3g.modulo.relatoriodinamico.to.RelatorioDinamicoDadosIniciaisRelatorioDadoTO;
import com.dorrotec.sim3g.modulo.relatoriodinamico.to.RelatorioDinamicoDadosIniciaisTO;
import com.dorrotec.sim3g.modulo.relatoriodinamico.to.RelatorioTO;

/**
 * Relatórios dinâmicos do usuário: a lista, os dados de um relatório e o próprio relatório.
 */
public interface IRelatorioDinamicoFacade {

	public RelatorioDinamicoDadosIniciaisTO getDadosIniciaisRelatorioDinamicoTO() throws Exception;

	public RelatorioDinamicoDadosIniciaisRelatorioDadoTO getDadosIniciaisRelatorioDadoTO(String relatorio) throws Exception;

	public RelatorioTO getDadosIniciaisRelatorio(String idRelatorio) throws Exception;
}
