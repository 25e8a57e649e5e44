/*
 * Provides an order-consultation option that opens the approval activity for a chosen order. The
 * option shows itself only when no online approval menu service is registered. Its label and its
 * visibility both depend on which optional services ServiceManager can find at call time, so
 * registering or removing those services changes how the option behaves without touching this
 * class. Most descriptive getters return fixed values: an empty image name and type, ordering 0,
 * no confirmation and no message.
 */
package com.dorrotec.sim3g.modulo.pedido.android.api.pedido.service;

import com.dorrotec.R2;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.android.api.tela.botoes.IMenuAprovacaoOnlineAndroid;
import com.dorrotec.sim3g.modulo.pedido.android.api.consulta.pedido.aprovacao.ConsultaNovoPedidoAprovacaoActivity;
import com.dorrotec.sim3g.modulo.pedido.android.api.pedido.IEnvioPedidoTelaConsultaService;
import com.dorrotec.sim3g.modulo.pedido.android.api.pedido.IPedidoOpcoesTelaConsulta;
import com.dorrotec.sim3g.modulo.pedido.api.PedidoResumoListagemTO;
import com.dorrotec.sim3g.modulo.pedido.api.facade.IPedidoFacade;
import com.dorrotec.sim3g.modulo.pedido.api.facade.IPedidoFacadeFactory;
import com.dorrotec.sim3g.modulo.pedido.api.pedido.consulta.facade.IConsultaPedidoListagemFacade;

public class AprovarPedidoConsultaService implements IPedidoOpcoesTelaConsulta {

	@Override
	public String getLabel() {
		// Looked up with false as the second argument, so the result may be null. The label is
		// "Envio" when a send service exists and "aprovacao" otherwise.
		IEnvioPedidoTelaConsultaService envioService = ServiceManager.get(IEnvioPedidoTelaConsultaService.class, false);
		String titulo = envioService != null ? "Envio" : "aprovacao";
		return titulo;
	}

	public String getImagem() {
		return "";
	}

	public boolean isVisivel() {
		return false;
	}

	@Override
	public String getEnderecoActivityPedido() {
		return ConsultaNovoPedidoAprovacaoActivity.class.getName();
	}

	@Override
	public int getImage() {
		return R2.drawable.ic_alerta;
	}

	@Override
	public String getTipo() {
		return "";
	}

	@Override
	public String getMessagemViewTask() {
		return "";
	}

	@Override
	public IPedidoFacade iniciarFacadePedido(final long idPedido, final long idUsuario, final int requestEdicaoPedido) throws Exception {
		// Builds the facade from the order id only; idUsuario and requestEdicaoPedido are not
		// passed on.
		IPedidoFacadeFactory factory = ServiceManager.get(IPedidoFacadeFactory.class);
		IPedidoFacade facade = factory.create(idPedido);
		return facade;
	}

	@Override
	public boolean isVisivel(final long idPedido, final IConsultaPedidoListagemFacade facade, final String sglOrigemPedido) throws Exception {
		IMenuAprovacaoOnlineAndroid service = ServiceManager.get(IMenuAprovacaoOnlineAndroid.class, false);
		// Visible only when no IMenuAprovacaoOnlineAndroid service is registered and a listing
		// facade was given; the facade then decides for each order. A null facade gives false
		// instead of a call on it.
		return (service == null && facade != null) ? facade.permitidoExibirAprovacaoPedido(idPedido) : false;
	}

	@Override
	public int getOrdem() {
		return 0;
	}

	@Override
	public boolean isVisivel(final PedidoResumoListagemTO pedido) {
		return false;
	}

	@Override
	public boolean necessitaConfirmacao() {
		return false;
	}

	@Override
	public String exibirMensagem() {
		return null;
	}
}
