/*
 * Provides the delete option of the order consultation screen. The option is offered when the
 * listing facade permits deleting the order, asks for confirmation with a removal message, and
 * sorts at ordering 100. The deletion itself runs in iniciarFacadePedido, which builds the order
 * facade and completes the exclusion unless the order is in transit. An order in transit gets a
 * warning that it is being synchronized instead.
 */
package com.dorrotec.sim3g.modulo.pedido.android.api.pedido.service;

import com.dorrotec.R2;
import com.dorrotec.android.view.widget.WsDialog;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.modulo.pedido.android.api.pedido.IPedidoOpcoesTelaConsulta;
import com.dorrotec.sim3g.modulo.pedido.api.PedidoResumoListagemTO;
import com.dorrotec.sim3g.modulo.pedido.api.facade.IPedidoFacade;
import com.dorrotec.sim3g.modulo.pedido.api.facade.IPedidoFacadeFactory;
import com.dorrotec.sim3g.modulo.pedido.api.pedido.consulta.facade.IConsultaPedidoListagemFacade;
import com.dorrotec.sim3g.modulo.pedido.api.service.IRemoverPedidoClienteInativoService;
import com.dorrotec.util.api.AppMessages;

public class ExcluirPedidoConsultaService implements IPedidoOpcoesTelaConsulta {

	@Override
	public String getLabel() {
		return "button.excluir";
	}

	public String getImagem() {
		return "";
	}

	public boolean isVisivel() {
		return true;
	}

	@Override
	public boolean isVisivel(final PedidoResumoListagemTO pedido) {
		return false;
	}

	@Override
	public String getEnderecoActivityPedido() {
		return null;
	}

	@Override
	public int getImage() {
		return R2.drawable.ic_excluir;
	}

	@Override
	public String getTipo() {
		return null;
	}

	@Override
	public String getMessagemViewTask() {
		return null;
	}

	@Override
	public IPedidoFacade iniciarFacadePedido(final long idPedido, final long idUsuario, int requestEdicaoPedido) throws Exception {
		IPedidoFacadeFactory factory = ServiceManager.get(IPedidoFacadeFactory.class);
		
		// Optional service; when it is null, the solicitarExclusao calls here and in the finally
		// block are skipped.
		IRemoverPedidoClienteInativoService remove = ServiceManager.get(IRemoverPedidoClienteInativoService.class, false);
		if(remove != null){
			remove.solicitarExclusao(false);
		}
		// The finally block calls solicitarExclusao(false) again even when creating the facade or
		// concluding the exclusion throws, and the exception still reaches the caller.
		try{
			IPedidoFacade facade = factory.create(idPedido);
			// A null facade matches neither branch, so nothing is deleted and no warning is shown.
			if(facade != null && !facade.emTransito()){
				facade.concluiExclusao();
			} else if(facade != null && facade.emTransito()) {
				WsDialog.showAvisoDialog(AppMessages.get("sync.interrompida.pedido.emsincronizacao"));
			}
		}finally{
			if(remove != null){
				remove.solicitarExclusao(false);
			}
		}

		// Returns null on every path, so callers get no facade back from this option.
		return null;
	}

	@Override
	public boolean isVisivel(final long idPedido, final IConsultaPedidoListagemFacade facade, final String sglOrigemPedido) throws Exception {
		// Requires a facade and a non-zero id; with idPedido 0 the result is false without asking
		// the facade.
		return facade != null && idPedido != 0L ? facade.permitidoExcluirPedido(idPedido, sglOrigemPedido) : false;
	}

	@Override
	public int getOrdem() {
		return 100;
	}

	@Override
	public boolean necessitaConfirmacao() {
		return true;
	}

	@Override
	public String exibirMensagem() {
		// Passes "e" and "pedido.nomeentidade.mensagem" as arguments to the
		// msg.remover.confirmacao message.
		return AppMessages.get("msg.remover.confirmacao", new Object[] { "e", "pedido.nomeentidade.mensagem" });
	}
}
