/*
 * Exports orders and reports each outcome as a RespostaWebService: one order by entity or by id, a
 * batch list with two ERP table names and an inactive-client flag, or the user's orders for an
 * idIndustria. Each method writes progress to the ILoggerExportarPedido it receives.
 */
package com.dorrotec.sim3g.modulo.pedido.api.service;

import com.dorrotec.osgi.api.services.IService;
import com.dorrotec.sim3g.entity.api.model.Pedido;

import java.util.List;
import java.util.Map;

public interface IExportarPedidosService extends IService {
	
	RespostaWebService processarPedido(Pedido pedido, boolean processarExcluidos, ILoggerExportarPedido logger) throws Exception;
	
	RespostaWebService processarPedido(long idPedido, boolean processarExcluidos, ILoggerExportarPedido logger) throws Exception;
	
	/**
	 * @return {KEY: ID DO PEDIDO, VALUE: RESPOSTA}
	 */
	public Map<String, RespostaWebService> processarPedidoList(List<Pedido> pedidoList, String nomeTabelaERPMovIE, 
			String nomeTabelaERPMovII, boolean removerClienteInativo, ILoggerExportarPedido log) throws Exception;
	
	/**
	 * @return {KEY: ID DO PEDIDO, VALUE: RESPOSTA}
	 */
	public Map<String, RespostaWebService> processarPedidosDoUsuario(long idIndustria, ILoggerExportarPedido logger) throws Exception;

}
