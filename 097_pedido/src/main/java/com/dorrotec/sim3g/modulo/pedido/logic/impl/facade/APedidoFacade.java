/*
 * Base order facade that ties an order aggregate, which subclasses supply through
 * getPedidoAggregate, to a partner blocking facade held in a protected field. Save and finalize
 * requests pass straight to the blocking facade. The two conclude steps share the processando
 * flag, so a call that arrives during either one is skipped. Editability and origin checks compare
 * the order's origin code with the current environment service. The blocking checks read the
 * filial, client and location identities from the order's identification before querying or
 * registering blocks.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.impl.facade;

import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.exception.LogicException;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.entity.api.enums.EnumSglOrigem;
import com.dorrotec.sim3g.modulo.parceiro.api.bloqueio.IBloqueioFacade;
import com.dorrotec.sim3g.modulo.parceiro.api.bloqueio.IIPedidoBloqueioFacade;
import com.dorrotec.sim3g.modulo.parceiro.api.to.BloqueioTO;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.bloqueio.BloqueioBusca;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.bloqueio.TipoPermissaoVO;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.cliente.ClienteEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.cliente.ClienteVO;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.filial.FilialEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.local.model.LocalAggregate;
import com.dorrotec.sim3g.modulo.pedido.api.facade.IPedidoFacade;
import com.dorrotec.sim3g.modulo.pedido.api.pedidoentrega.facade.IPedidoEntregaFacade;
import com.dorrotec.sim3g.modulo.pedido.api.to.PedidoAprovacaoTO;
import com.dorrotec.sim3g.modulo.pedido.logic.api.pedido.IPedidoAggregate;
import com.dorrotec.sim3g.modulo.pedido.logic.api.pedido.IPedidoRepository;
import com.dorrotec.sim3g.modulo.pedido.logic.api.pedido.PedidoIdentificacaoVO;
import com.dorrotec.sim3g.modulo.pedido.logic.api.pedido.pedidoaprovacao.PedidoAprovacaoVO;
import com.dorrotec.sim3g.modulo.pedido.logic.api.provider.IPedidoProvider;
import com.dorrotec.util.api.IAmbienteService;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.logging.Log;

import java.util.ArrayList;
import java.util.List;

public abstract class APedidoFacade implements IPedidoFacade {
	/**
	 * Never assigned in this class, so a subclass must set it; only
	 * carrregaDadosIniciaisDeBloqueio checks it for null before use.
	 */
	protected IBloqueioFacade facadeBloqueio;
	/**
	 * Shared by concluiGravacao and concluiFinalizacao: while either runs, a call to either
	 * returns without doing anything, and each finally block clears the flag even when the
	 * blocking facade throws.
	 */
	private boolean processando;

	/**
	 * Solicita ao facade de bloqueio permissão para gravar o pedido.
	 * @throws Exception
	 */
	public void solicitaGravacao() throws Exception{
			
		Log.getLogger(getClass()).info("Solicita Gravar pedido.");
		IBloqueioFacade facadeBloqueio = getFacadeBloqueio();
		facadeBloqueio.solicitaGravacao();
	}

	public void solicitaFinalizacao() throws Exception{
			Log.getLogger(getClass()).info("Solicita Finalizar pedido.");
			IBloqueioFacade facadeBloqueio = getFacadeBloqueio();
			facadeBloqueio.solicitaFinalizacao();
	}
	
	/**
	 * Conclui a gravação do pedido junto ao facade de bloqueio.
	 * @throws Exception
	 */

	public void concluiGravacao() throws Exception {
		// A call arriving while a conclude step is still running finds the flag set and returns
		// silently, so the step is not repeated.
		if (!processando) {
			try {
				processando = true;
				Log.getLogger(getClass()).info("Conclui Gravar pedido.");
				IBloqueioFacade facadeBloqueio = getFacadeBloqueio();
				facadeBloqueio.concluiGravacao();
			} finally {
				processando = false;
			}
		}
	}

	/**
	 * Uses the same flag as concluiGravacao, so a finalize cannot start inside a save conclusion
	 * and vice versa.
	 */
	public void concluiFinalizacao() throws Exception {
		if (!processando) {
			try {
				processando = true;
				Log.getLogger(getClass()).info("Conclui Finalizar pedido.");
				IBloqueioFacade facadeBloqueio = getFacadeBloqueio();
				facadeBloqueio.concluiFinalizacao();
			} finally {
				processando = false;
			}
		}
	}
	
	/**
	 * Conclui a exclusão do pedido removendo-o do repositório, se o pedido for editável.
	 * @throws Exception
	 */
	@SuppressWarnings("unchecked")
	public void concluiExclusao() throws Exception {
		Log.getLogger(getClass()).info("Conclui Excluir pedido.");
		// An order that is not editable here stays in the repository, and no error is raised.
		if (isEditavel()) {
			IPedidoProvider provider = ServiceManager.get(IPedidoProvider.class);
			IPedidoRepository<IPedidoAggregate> repository = (IPedidoRepository<IPedidoAggregate>) provider.getRepository();
			repository.remove(getPedidoAggregate());
		}
	}

	/**
	 * Returns false for a null origin. Otherwise it is true only when the situation is editable
	 * and the stored origin equals the given code exactly; for example, passing the order's own
	 * origin with an editable situation gives true.
	 */
	public boolean isEditavel(String sglOrigemPedido) {
		
		boolean editavel = false;
		if (sglOrigemPedido != null) {
			IAmbienteService ambiente = ServiceManager.get(IAmbienteService.class);
			//Se a situação do pedido estiver marcada como editável e a origem do pedido for a mesma informada, então o
			//pedido estará editável.
			if(getPedidoAggregate().getSituacao().isEditavel() && sglOrigemPedido.equals(getPedidoAggregate().getIdentificacao().getSglOrigem()) )
				editavel = true;
		}
		return editavel;
	}
	
	/**
	 * @return verdadeiro se o pedido estiver em situação editável e tiver sido originado no ambiente atual.
	 */
	public boolean isEditavel() {
			
		IAmbienteService servico = ServiceManager.get(IAmbienteService.class);
		// Needs a non-null environment code, an editable situation and an environment origin equal
		// to the order's origin; the && chain stops before reading the aggregate when the
		// environment code is null.
		return servico.getSglAmbiente() != null && getPedidoAggregate().getSituacao().isEditavel() &&
				servico.getSglAmbienteOrigem().equals(getPedidoAggregate().getIdentificacao().getSglOrigem());
	}

	public boolean emTransito(){
			
		return getPedidoAggregate().emTransito();
	}	
	
	/**
	 * Stores the blocking origin code on the aggregate and sets the blocking facade to always
	 * block when this environment did not create the order. It then checks the phase with the
	 * filial, client and location identities as strings, or null for any that are missing.
	 */
	public void verificaBloqueioAdapter(String fase) throws Exception {
		
		IBloqueioFacade facadeBloqueio = getFacadeBloqueio();
		IPedidoAggregate pedidoAggregate = getPedidoAggregate();
		
		geraSglOrigemAdapter(pedidoAggregate);
		
		// The concrete facade must also implement IIPedidoBloqueioFacade, or this cast throws
		// ClassCastException.
		boolean temPermissaoParaEditar = ((IIPedidoBloqueioFacade) this).ambienteDeEdicaoMesmoDeCriacao();
		 // Sem permissão para editar, o facade de bloqueio sempre bloqueia
		facadeBloqueio.setSempreBloquear(!temPermissaoParaEditar);

		PedidoIdentificacaoVO identificacao = pedidoAggregate.getIdentificacao();
		Identity<FilialEntity> filialVendaIdentity = identificacao.getFilialVenda();
		ClienteVO clienteVO = identificacao.getClienteVO();
		Identity<ClienteEntity> clienteIdentity = clienteVO.getCliente();
		Identity<LocalAggregate> localIdentity = clienteVO.getLocal();

		String filialVenda = null;
		String cliente = null;
		String local = null;
		if (filialVendaIdentity != null)
			filialVenda = filialVendaIdentity.toString();
		if (clienteIdentity != null)
			cliente = clienteIdentity.toString();
		if (localIdentity != null)
			local = localIdentity.toString();

		facadeBloqueio.verificaBloqueio(fase, filialVenda, cliente, local);
	}
	
	
	
	/**
	 * Builds the same three identity strings as verificaBloqueioAdapter, nulls included, and has
	 * the blocking facade combine them with the phase into one key.
	 */
	private String filialEClienteELocalToHashCode(String fase) throws Exception {
		
		IPedidoAggregate pedidoAggregate = getPedidoAggregate();
		PedidoIdentificacaoVO identificacao = pedidoAggregate.getIdentificacao();
		Identity<FilialEntity> filialVendaIdentity = identificacao.getFilialVenda();
		ClienteVO clienteVO = identificacao.getClienteVO();
		Identity<ClienteEntity> clienteIdentity = clienteVO.getCliente();
		Identity<LocalAggregate> localIdentity = clienteVO.getLocal();

		String filialVenda = null;
		String cliente = null;
		String local = null;
		if (filialVendaIdentity != null)
			filialVenda = filialVendaIdentity.toString();
		if (clienteIdentity != null)
			cliente = clienteIdentity.toString();
		if (localIdentity != null)
			local = localIdentity.toString();
		
		return getFacadeBloqueio().toHashCode(filialVenda, cliente, local, fase);		
	}
	
	/**
	 * Creates nothing: when no facade was set it logs a warning and returns null.
	 */
	public IBloqueioFacade getFacadeBloqueio() throws Exception{
		if (facadeBloqueio==null)
			Log.getLogger(getClass()).warn("Deve ser instanciado um facade bloqueio e passado ao constructor do facade do pedido.");
		return facadeBloqueio;
	}
	
	/**
	 * Returns null at this level; subclasses can override it.
	 */
	public IPedidoEntregaFacade getFacadeEntrega() throws Exception{
		return null;
	}
	

	abstract public IPedidoAggregate getPedidoAggregate(); 
	
	/**
	 * True only when the origin is one of the three known ones and the environment service reports
	 * that same platform; a null or unknown origin gives false.
	 */
	@Override
	public boolean ambienteDeEdicaoMesmoDeCriacao(){
			
		boolean ambienteGerador = false;
		
		IPedidoAggregate pedidoAggregate = getPedidoAggregate();
		String sglOrigemPedido = pedidoAggregate.getIdentificacao().getSglOrigem();
		
		if (sglOrigemPedido != null) {
			IAmbienteService ambiente = ServiceManager.get(IAmbienteService.class);
			if(sglOrigemPedido.equals(EnumSglOrigem.SIM3G_WINDOWS.toString())){ // verifica a origem windows
				ambienteGerador = ambiente.isWindows() ;
			}else if(sglOrigemPedido.equals(EnumSglOrigem.SIM3G_ANDROID.toString())){ // verifica a origem android
				ambienteGerador = ambiente.isAndroid() ;
			}else if(sglOrigemPedido.equals(EnumSglOrigem.SIM3G_WEB.toString())){ // verifica a origem web
				ambienteGerador = ambiente.isWeb() ;
			}
		}
		return ambienteGerador;
	}	

	
	/**
	 * Converts each approval value object to a transfer object; a null list from the aggregate
	 * yields an empty list, not null.
	 */
	public List<PedidoAprovacaoTO> getPedidoAprovacaoLista() throws Exception{
		List<PedidoAprovacaoVO> pedidoAprovacaoList = getPedidoAggregate().getPedidoAprovacaoList();
		List<PedidoAprovacaoTO> pedidoAprovacaoTOList = new ArrayList<PedidoAprovacaoTO>();
		if (pedidoAprovacaoList!=null){
			for (PedidoAprovacaoVO pedidoAprovacaoVO : pedidoAprovacaoList){
				pedidoAprovacaoTOList.add(pedidoAprovacaoVO.toPedidoAprovacaoTO());
			}
		}
		return pedidoAprovacaoTOList;
	}
	
	
	/**
	 * Preenche o sglOrigemBloqueio do pedidoAggregate de acordo com o sglOrigem do mesmo
	 * @param pedidoAggregate
	 */
	private void geraSglOrigemAdapter(IPedidoAggregate pedidoAggregate){
		
		String sglOrigemPedido = pedidoAggregate.getIdentificacao().getSglOrigem();
		String sglOrigemBloqueio = null;
		
		if (sglOrigemPedido != null) {
			if(sglOrigemPedido.equals(EnumSglOrigem.SIM3G_WINDOWS.toString())){ // verifica a origem windows
				sglOrigemBloqueio = "SIM3GWIN";
			}else if(sglOrigemPedido.equals(EnumSglOrigem.SIM3G_ANDROID.toString())){ // verifica a origem android
				sglOrigemBloqueio = "SIM3GAND";
			}else if(sglOrigemPedido.equals(EnumSglOrigem.SIM3G_WEB.toString())){ // verifica a origem web
				sglOrigemBloqueio = "SIM3GWEB";
			}
		} 
		
		// Any other origin, including null, sets the blocking origin to null.
		pedidoAggregate.setSglOrigemBloqueio(sglOrigemBloqueio);
	}
	
	/**
	 * Informa ao facade de bloqueio, quando existir, os dados iniciais (cliente, local e filial de venda)
	 * para o registro de um bloqueio.
	 */
	@SuppressWarnings("unchecked")
	public void carrregaDadosIniciaisDeBloqueio() throws Exception{
		
		// With no facade set, the initial blocking data is simply not sent.
		IBloqueioFacade facade = getFacadeBloqueio();
		
		if (facade != null) {
			IPedidoAggregate pedidoAggregate = getPedidoAggregate();
			PedidoIdentificacaoVO identificacao = pedidoAggregate.getIdentificacao();
			ClienteVO clienteVO = identificacao.getClienteVO();
			
			Identity<FilialEntity> filialVenda = identificacao.getFilialVenda();
			
			Identity<ClienteEntity> cliente = clienteVO.getCliente();
			Identity<LocalAggregate> local = clienteVO.getLocal();
			
			// Missing identities are sent as 0; for example, a client without a location gives
			// idLocal 0 while idCliente keeps its value.
			Long idCliente = 0L;
			Long idLocal = 0L;
			Long idFilial = 0L;
			
			
			if (cliente != null) idCliente = cliente.longValue();
			if (local != null) idLocal = local.longValue();
			if (filialVenda != null) idFilial = filialVenda.longValue();
				
			facade.carrregaDadosIniciaisDeBloqueio(this, idCliente, idLocal, idFilial);
		}
	}
	
	
	/**
	 * Método que verifica se existe algum bloqueio que impeça a finalização deste pedido. Este método não cria nenhum
	 * registro de bloqueio.
	 */
	@SuppressWarnings("unchecked")
	public void verificarBloqueioParaFinalizar() throws Throwable{
		
		// Returns without checking when the aggregate, its identification or its client data is
		// absent, so such an order is never reported as blocked.
		if (getPedidoAggregate() == null || getPedidoAggregate().getIdentificacao() == null || getPedidoAggregate().getIdentificacao().getClienteVO() == null) return;

		PedidoIdentificacaoVO identificacaoVO = getPedidoAggregate().getIdentificacao();
		
		Identity<ClienteEntity> cliente = identificacaoVO.getClienteVO().getCliente();
		Identity<LocalAggregate> local = identificacaoVO.getClienteVO().getLocal();
		Identity<FilialEntity> filialVenda = identificacaoVO.getFilialVenda();
		
		// Absent identities become 0, as in carrregaDadosIniciaisDeBloqueio.
		long idCliente = cliente != null ? cliente.longValue() : 0L;
		long idLocal = local != null ? local.longValue() : 0L;
		long idFilial = filialVenda != null ? filialVenda.longValue() : 0L;

		BloqueioBusca bloqueioBusca = new BloqueioBusca();
		
		List<BloqueioTO> bloqueios = bloqueioBusca.busca(idCliente, idLocal, idFilial, new TipoPermissaoVO(false));
		
		// A block passes only when it allows finalizing and needs no approval. Any other block
		// raises the same LogicException, which stops the loop at the first one.
		for(BloqueioTO b : bloqueios) {
			if(b.isPermiteFinalizarPedido()) { 
				if(b.isRequerAprovacao() || b.isRequerAprovacao()) {
					throw new LogicException("standard.pedido.bloqueio.pedidobloqueado.finalizar");
				}
			} else if(!b.isPermiteFinalizarPedido()) { 
				throw new LogicException("standard.pedido.bloqueio.pedidobloqueado.finalizar");
			}
		}
		
	}
	
	public void enviarPedido() throws WSException {
		IPedidoAggregate pedidoAggregate = getPedidoAggregate();
		// With no aggregate, the send is skipped without an error.
		if(pedidoAggregate != null) {
			pedidoAggregate.enviarPedido();
		}
	}
}
