package com.dorrotec.sim3g.modulo.parceiro.api.positivacao;

import com.dorrotec.sim3g.modulo.parceiro.api.positivacao.to.ParceiroPositivacaoDadosIniciaisPesquisaTO;
import com.dorrotec.sim3g.modulo.parceiro.api.positivacao.to.ParceiroPositivacaoDadosIniciaisTO;
import com.dorrotec.sim3g.modulo.parceiro.api.positivacao.to.ParceiroPositivacaoTO;
import com.dorrotec.util.api.helper.EventDelegatorFactory;

import java.math.BigDecimal;

public interface IParceiroPositivacaoFacade 
{

	/**
	 * Listeners registered here are the declared receivers of list and segment updates.
	 */
	EventDelegatorFactory.IEventDelegator<IParceiroPositivacaoFacadeListener> getEventDelegator();
	
	ParceiroPositivacaoTO getDadosIniciaisParceiroPositivacaoTO() throws Exception;

	ParceiroPositivacaoDadosIniciaisPesquisaTO  getDadosIniciaisPesquisaParceiroPositivacao() throws Exception; 
	
	/**
	 * Filial and segmento arrive as strings. Each numeric lower bound has its own boolean flag,
	 * and tipoFiltro and radioOrdenarPor are plain ints.
	 */
	ParceiroPositivacaoDadosIniciaisTO pesquisarParceiroPositivacaoTOLista(String selectIdFilialString, String nome, int tipoFiltro, 
			String segmentoString, boolean pessoaJuridica, BigDecimal precoPedidoDe, boolean precoPedidoComFiltro, BigDecimal precoFaturaDe, boolean precoFaturaComFiltro,
			BigDecimal quantidadeProdutosDe, boolean quantidadeProdutoComFiltro, boolean periodoPositivado, boolean periodoNaoPositivado, int radioOrdenarPor) throws Exception;
	

	/**
	 * Receives the previous filial as a string.
	 */
	void alterarFilial(String oldFilial) throws Exception;
}
