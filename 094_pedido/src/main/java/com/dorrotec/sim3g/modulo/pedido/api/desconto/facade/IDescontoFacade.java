/*
 * Declares a discount facade that loads, filters, saves and removes DescontoTO records, and
 * notifies IDescontoListener instances through its event delegator. Every data method declares the
 * general Exception, so callers must handle any failure type.
 */
package com.dorrotec.sim3g.modulo.pedido.api.desconto.facade;

import com.dorrotec.sim3g.modulo.pedido.api.desconto.to.DescontoTO;
import com.dorrotec.util.api.helper.EventDelegatorFactory;

import java.util.Date;
import java.util.List;

public interface IDescontoFacade {

	public EventDelegatorFactory.IEventDelegator<IDescontoListener> getEventDelegator();

	public void carregaDesconto() throws Exception;
	
	/**
	 * Takes a key, a vigency range and 22 Long[] filters in a fixed positional order; because they
	 * share one type, two swapped arguments still compile.
	 */
	public void pesquisar(String chave, Date inicioVigencia, Date fimVigencia, Long[] tipoDesconto, Long[] efeitoDesconto, Long[] segmento, Long[] unidade,
			Long[] estado, Long[] cidade, Long[] tipoLocal, Long[] local, Long[] marca, Long[] linha, Long[] estoque, Long[] grupoProduto, Long[] produto,
			Long[] tabelaPrecoProduto, Long[] condicaoPagamento, Long[] profissional, Long[] classificacaoParceiro, Long[] classificacaoProduto, Long[] grupoUsuario, Long[] perfilAcesso, Long[] frete, Long[] tipoPedido) throws Exception;
	
	/**
	 * Returns a DescontoTO, so a caller that needs the stored state should read the returned
	 * object rather than assume the argument changed.
	 */
	public DescontoTO gravar(DescontoTO descontoTO) throws Exception;
	
	public void gravarDescontos(List<DescontoTO> listaDescontosGerados) throws Exception;

	public void remover(String chaveDesconto) throws Exception;
	
	public void alterarDialogDesconto(String atributoChave, DescontoTO descontoTO);
	
}
