package com.dorrotec.sim3g.modulo.parceiro.api.service;

import com.dorrotec.osgi.api.services.IService;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.Usuario;

import java.util.List;
import java.util.Map;

/**
 * Service contract that processes partners and returns RespostaParceiroWebService results. It
 * handles one partner, or many returned in a String-keyed map, either by id or from a given list
 * with user, ERP code and an incCadastro flag. Each method takes an ILoggerExportarParceiro for
 * its messages.
 */
public interface IExportaParceiroService extends IService {

	public Map<String, RespostaParceiroWebService> processarParceiros(
			long id, ILoggerExportarParceiro iLoggerExportarParceiro) throws Exception;

	/**
	 * Two overloads: this one takes loaded Parceiro and Usuario entities, and the next takes their
	 * ids instead.
	 */
	public RespostaParceiroWebService processarParceiro(Parceiro parceiro, Usuario aUsuario,
			boolean registro, ILoggerExportarParceiro iLoggerExportarParceiro) throws Exception;

	public RespostaParceiroWebService processarParceiro(long idParceiro, long idUsuario, boolean aBoolean,
			ILoggerExportarParceiro iLoggerExportarParceiro) throws Exception;

	public Map<String, RespostaParceiroWebService> processarParceiroList(List<Parceiro> parceiros, String usuario, String codigoERP, boolean incCadastro,
			ILoggerExportarParceiro logger) throws Exception;
	
}
