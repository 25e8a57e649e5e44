/*
 * Operations on order field settings and their validations: listing, reordering, saving,
 * cancelling, and adding or removing fields and validations. Every method returns void except the
 * two getters, which give event delegators typed to the field listener and the validation
 * listener. The field methods and the validation methods each have a delegator of their own.
 */
package com.dorrotec.sim3g.modulo.pedidoconfig.api.cadastro.wsconfigpedidocampo.facade;

import com.dorrotec.sim3g.modulo.pedidoconfig.api.cadastro.wsconfigpedidocampo.listener.IWsConfigPedidoCampoListener;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.cadastro.wsconfigpedidocampo.listener.IWsConfigPedidoCampoValidacaoListener;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.cadastro.wsconfigpedidocampo.to.PedidoCampoTO;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.cadastro.wsconfigpedidocampo.to.PedidoCampoValidacaoTO;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.helper.EventDelegatorFactory;

public interface IWsConfigPedidoCampoFacade{
	
	public void getList( String query ) throws Exception;

	/**
	 * Paged form of getList. Each Byte array holds the flag values to filter on, and offset and
	 * max give the page.
	 */
	public void getList( String query, String ordemQuery, Byte[] idnsAtivo,	Byte[] idnsObrigatorio,	 Byte[] idnsVisivel, Byte[] idnsEditavel,  Byte[] idnsCalculado, Byte[] idsnValidacao, Byte[] idsnBloqueado,	int offset, int max ) throws Exception;

	public EventDelegatorFactory.IEventDelegator<IWsConfigPedidoCampoListener> getEventDelegator();

	/**
	 * Takes field ids in their new order.
	 */
	public void alteraOrdem(Long[] ids) throws Exception;

	public void save(Long[] param) throws Exception;

	public void cancelar(Long[] ids) throws WSException;
	
	/**
	 * Takes a sort field and order, plus a start index and a count, for paging the validation
	 * list.
	 */
	public void componenteValidacaoList(String sortField, String sortOrder, int inicio, int quantidade) throws WSException;
	
	public void getDialogValidacaoList(Long idValidacao, String tipo) throws WSException;

	/**
	 * Dialog overload for one field. fimVigencia is an array of Long values, not a date.
	 */
	public void getDialogValidacaoList(Long idPedidoCampo, String sglTipoCampo, String validacao, Long[] fimVigencia, String grupoProduto, int aliquotaIpi, int aliquotaIcms) throws WSException;

	public void gravarValidacao(Long[] ids) throws Exception;

	public void cancelarValidacao(Long[] ids) throws WSException;
	
	public EventDelegatorFactory.IEventDelegator<IWsConfigPedidoCampoValidacaoListener> getEventDelegatorValidacao();

	public void addPedidoCampo(PedidoCampoTO pedidoCampoTO) throws WSException;

	/**
	 * Takes the validation plus a Long id as a separate argument.
	 */
	public void addValidacao(PedidoCampoValidacaoTO validacaoPedidoCampo, Long idPedido)  throws WSException;

	public void removeValidacao(Long idValidacao)  throws WSException;
}
