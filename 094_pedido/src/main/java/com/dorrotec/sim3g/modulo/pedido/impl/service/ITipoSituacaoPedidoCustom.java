package com.dorrotec.sim3g.modulo.pedido.impl.service;

import com.dorrotec.model.api.exception.LogicException;
import com.dorrotec.osgi.api.services.IService;
import com.dorrotec.util.api.to.ComboTO;

import java.util.List;

/**
 * Failures surface as LogicException, a narrower contract than the Exception other services
 * declare.
 */
public interface ITipoSituacaoPedidoCustom extends IService {
	/*
	Retorna a lista de Tipos Situação Pedido em um ComboTO
	*/
	public List<ComboTO> getTipoSituacaoPedidoList() throws LogicException;
}
