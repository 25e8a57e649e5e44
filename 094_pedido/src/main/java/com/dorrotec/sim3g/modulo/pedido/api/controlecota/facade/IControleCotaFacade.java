/*
 * Declares the operations behind a quota editing screen: listing quotas for all, for one product
 * or for one user, searching users, products, branches, segments and product groups, reading and
 * adding movements, transferring a quota, and saving. Only getCota and getControleCotaTO return
 * data. The other methods return void, and the listener obtained through getEventDelegator
 * declares a callback for each kind of list these methods name.
 */
package com.dorrotec.sim3g.modulo.pedido.api.controlecota.facade;

import com.dorrotec.sim3g.modulo.pedido.api.controlecota.to.ControleCotaTO;
import com.dorrotec.sim3g.modulo.pedido.api.cota.to.CotaTO;
import com.dorrotec.util.api.helper.EventDelegatorFactory;

import java.math.BigDecimal;

public interface IControleCotaFacade {

	public EventDelegatorFactory.IEventDelegator<IControleCotaFacadeListener> getEventDelegator();

	public void todasAsCotas() throws Exception;

	public void cotasPorProduto(Long produto) throws Exception;

	public void cotasPorUsuario(Long usuario) throws Exception;

	public CotaTO getCota() throws Exception;

	public void gravar(ControleCotaTO controleCota, String origemIdentificador) throws Exception;

	public void pesquisarUsuarios(String nome, boolean somenteProfissionaisVendas) throws Exception;

	public void pesquisarProdutos(String codigoBarras, Long grupoProduto, boolean somenteAtivos) throws Exception;

	public void buscaFiliais() throws Exception;

	public void pesquisarMovimentos(Long cota) throws Exception;

	public void adicionaMovimento(Long cota, BigDecimal qtde, String tipoMovimento, String observacao) throws Exception;

	public void buscaSegmentos() throws Exception;

	public void buscaGruposDeProduto() throws Exception;

	public void pesquisarUsuariosParaTransferencia(Long unidade) throws Exception;

	/**
	 * The quota id is a Long but the user ids are a String array, so callers holding Long ids must
	 * convert them to strings before calling.
	 */
	public void gravaTransferencia(Long idCota, String[] idUsuarios, String string, String transferenciaObservacao) throws Exception;

	public ControleCotaTO getControleCotaTO(Long id) throws Exception;
}
