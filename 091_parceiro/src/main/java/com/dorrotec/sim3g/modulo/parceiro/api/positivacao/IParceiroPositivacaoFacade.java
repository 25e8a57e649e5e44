/*
 * Facade behind a positivation screen: it supplies the initial row and the branch and segment
 * combos, runs the filtered, ordered partner search, and changes the active branch. Every method
 * except getEventDelegator may throw Exception.
 */
package com.dorrotec.sim3g.modulo.parceiro.api.positivacao;

import com.dorrotec.sim3g.modulo.parceiro.api.positivacao.to.ParceiroPositivacaoDadosIniciaisPesquisaTO;
import com.dorrotec.sim3g.modulo.parceiro.api.positivacao.to.ParceiroPositivacaoDadosIniciaisTO;
import com.dorrotec.sim3g.modulo.parceiro.api.positivacao.to.ParceiroPositivacaoTO;
import com.dorrotec.util.api.helper.EventDelegatorFactory;

import java.math.BigDecimal;

public interface IParceiroPositivacaoFacade 
{

	/**
	 * Registers IParceiroPositivacaoFacadeListener observers, whose callbacks carry refreshed
	 * partner and segment lists.
	 */
	EventDelegatorFactory.IEventDelegator<IParceiroPositivacaoFacadeListener> getEventDelegator();
	
	ParceiroPositivacaoTO getDadosIniciaisParceiroPositivacaoTO() throws Exception;

	ParceiroPositivacaoDadosIniciaisPesquisaTO  getDadosIniciaisPesquisaParceiroPositivacao() throws Exception; 
	
	/**
	 * Filial and segmento arrive as strings. Each period bound has its own boolean flag, and
	 * criterioPesquisa and criterioOrdenacao are plain ints.
	 */
	ParceiroPositivacaoDadosIniciaisTO pesquisarParceiroPositivacaoTOLista(String idFilial, String idSegmento, int criterioPesquisa,
			String strBusca, boolean iniciaCom, boolean isPeriodoAtendimento, BigDecimal periodoAtendimento, boolean isPeriodoPedido, BigDecimal periodoPedido,
			boolean isPeriodoNFiscal, BigDecimal periodoNFiscal, boolean isCliente, boolean isClienteProspect, int criterioOrdenacao) throws Exception;
	

	/**
	 * Receives the previous branch id as a string; the new one is not passed in.
	 */
	void alterarFilial(String oldFilial) throws Exception;
}
