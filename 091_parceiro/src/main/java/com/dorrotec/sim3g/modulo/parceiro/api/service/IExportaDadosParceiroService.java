/*
 * Service contract that processes partner data, one partner location or one contact, returning
 * RespostaDadosParceiroWebService results. The batch method returns them in a map keyed by String,
 * and every method takes a nota flag and a logger.
 */
package com.dorrotec.sim3g.modulo.parceiro.api.service;

import com.dorrotec.osgi.api.services.IService;

import java.util.Map;

public interface IExportaDadosParceiroService  extends IService {

	public Map<String, RespostaDadosParceiroWebService> processarDadosParceiros(
			long id, ILoggerExportarDadosParceiro iLoggerExportarParceiro,
			boolean nota) throws Exception;

	public RespostaDadosParceiroWebService processarDadosLocalParceiro(
			long idL, long idParceiro, boolean nota, ILoggerExportarDadosParceiro iLoggerExportarParceiro)
			throws Exception;

	/**
	 * The location id here is a nullable Long, while the other ids are primitive longs.
	 */
	public RespostaDadosParceiroWebService processarContatoParceiro(
			long idParceiro, long idContato, Long aIdLoacal, boolean nota, ILoggerExportarDadosParceiro iLoggerExportarParceiro) throws Exception;

}
