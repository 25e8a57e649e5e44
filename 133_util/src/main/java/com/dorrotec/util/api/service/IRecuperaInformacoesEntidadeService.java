/*
 * Service contract that lists InformacaoEntidadeTO maps for a date range, filial code and active
 * flag, and reports which ENomeEntidade constant the implementation serves.
 */
package com.dorrotec.util.api.service;

import com.dorrotec.osgi.api.services.IService;
import com.dorrotec.util.api.to.InformacaoEntidadeTO;

import java.util.Date;
import java.util.List;
import java.util.Map;

public interface IRecuperaInformacoesEntidadeService extends IService {
	
	public List<Map<String, InformacaoEntidadeTO>> getInformacoesEntidadeList(Date dataInicial, Date dataFinal, long codigoFilial, boolean ativo) throws Exception;
	
	public ENomeEntidade getNomeEntidade();
	
	public enum ENomeEntidade {
		PEDIDO,
		ATENDIMENTO,
		CHAMADO,
		PESQUISA,
		VIAGEM,
		ANIVERSARIO;
	}
}
