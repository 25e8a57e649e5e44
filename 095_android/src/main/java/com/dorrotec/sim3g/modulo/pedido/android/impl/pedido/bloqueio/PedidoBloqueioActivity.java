/*
 * Runs as the entry step before an order screen: it reads the unit, client, local and order ids
 * from the intent extras and decides whether the client's lock status must be checked first. For a
 * new order (no order id) it builds a lock facade in a background task and either shows a blocking
 * dialog that closes the activity or moves on. For an existing order it moves on at once. Moving
 * on means opening segment selection when any segment service is registered, else the
 * client-specific order activity named by a service, forwarding the same extras and then finishing
 * this activity.
 */
package com.dorrotec.sim3g.modulo.pedido.android.impl.pedido.bloqueio;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import com.dorrotec.android.api.activity.ActionBarActivity;
import com.dorrotec.android.loader.ActivityClassLoader;
import com.dorrotec.android.view.listener.DialogOnClickListener;
import com.dorrotec.android.view.util.AndroidExceptionHandler;
import com.dorrotec.android.view.util.WsViewTask;
import com.dorrotec.android.view.widget.WsDialog;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.modulo.atendimentov3.api.service.IRetornaActivityPedidoClienteService;
import com.dorrotec.sim3g.modulo.parceiro.api.to.BloqueioResumoTO;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.bloqueio.TipoPermissaoVO;
import com.dorrotec.sim3g.modulo.pedido.android.api.pedido.service.IPedidoSegmentoService;
import com.dorrotec.sim3g.modulo.pedido.android.impl.pedido.ParametrosPedido;
import com.dorrotec.sim3g.modulo.pedido.android.impl.pedido.segmento.PedidoSegmentoActivity;
import com.dorrotec.sim3g.modulo.pedido.api.pedidobloqueio.facade.IPedidoBloqueioFacade;
import com.dorrotec.sim3g.modulo.pedido.api.pedidobloqueio.facade.IPedidoBloqueioFacadeFactory;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.logging.Log;
import com.dorrotec.validation.api.annotation.Rule;

import java.util.List;

@Rule("mobile.regra.acesso.cliente.pedido")
public class PedidoBloqueioActivity extends ActionBarActivity {

	/**
	 * Created only in the background check; stays null when an existing order is opened.
	 */
	private IPedidoBloqueioFacade facade;

	private Bundle extras;

	private Long idUnidade;
	private Long idLocal;
	private Long idCliente;
	private Long idPedido;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		this.setTitle(AppMessages.get("sistema.titulo") + " - " + AppMessages.get("standard.pedido.pedido.bloqueio.titulo.tela"));
		
		this.extras = getIntent().getExtras();
		
		if(this.extras != null){
			// Bundle.getLong yields 0 for a missing key, so with extras present the ids are never
			// null; they stay null only when the intent has no extras.
			this.idCliente = this.extras.getLong(ParametrosPedido.ID_CLIENTE);
			this.idUnidade = this.extras.getLong(ParametrosPedido.ID_UNIDADE);
			this.idLocal = this.extras.getLong(ParametrosPedido.ID_LOCAL);
			this.idPedido = this.extras.getLong(ParametrosPedido.ID_PEDIDO);
		}
		
		// Example: an intent without IDPEDIDO gives 0 (or null with no extras) and takes the lock
		// check; any non-zero id skips it.
		if(idPedido == null || idPedido == 0){
			
			// Caso ate este momento o usuario esteja realizando alguma acao referente a um pedido, que nao seja a edicao do pedido em si, deve-se
			// verificar o status de bloqueio do cliente. Para isso, sera chamado o facade que possui um metodo para tal verificacao.
			
			final IPedidoBloqueioFacadeFactory factory = ServiceManager.get(IPedidoBloqueioFacadeFactory.class);
					
			// Facade creation and the lock lookup run in doInBackground, off the UI thread; any
			// exception is routed to handleError rather than thrown.
			new WsViewTask(this) {
				@Override
				protected Void doInBackground(Void... params) {
					
					try {
						
						facade = factory.create(idUnidade, idCliente, idLocal);
						
						// Verificacao se possui algum bloqueio para o cliente.
						final BloqueioResumoTO bloqueio = facade.getBloqueioResumoTO();		

						// A total lock stops here with the dialog. The approval and
						// managerial-authorization flags only change what is logged: both they and
						// the no-lock case continue to the order or segment screen.
						if(bloqueio.naoPermiteRequererAprovacaoOuAutorizacao){
							Log.getLogger(this.getClass()).info("Bloqueio total encontrado.");
							exibirMensagemBloqueioTotal(bloqueio);
						} else if(bloqueio.requerAprovacao || bloqueio.requerAutorizacaoGerencial){
							if (bloqueio.requerAprovacao) {
								Log.getLogger(this.getClass()).info("Bloqueio que necessita aprovacao encontrado.");
							}
							if (bloqueio.requerAutorizacaoGerencial) {
								Log.getLogger(this.getClass()).info("Bloqueio que necessita autorizacao gerencial encontrado.");
							}
							
							// Redireciona para o Segmento, se houver. Caso contrario, redireciona para a tela de pedido.
							abrirTelaPedidoOuSegmento();
						} else {
							Log.getLogger(this.getClass()).info("Não foi encontrado nenhum bloqueio para este cliente.");
							
							// Redireciona para o Segmento, se houver. Caso contrario, redireciona para a tela de pedido.
							abrirTelaPedidoOuSegmento();
						} 
					
					} catch (Exception e) {
						PedidoBloqueioActivity.this.handleError(e);
					}
					
					return null;
				}
			};
		} else {
			
			// Somente deve ser validado status de bloqueio quando o usuário estiver em outro momento e não na edição de pedido
			
			Log.getLogger(getClass()).info("Não é necessário verificar bloqueio para edição de pedido.");
			
			abrirTelaPedidoOuSegmento();
		}
	}
	
	
	private void handleError(final Exception e) {
		// Posts the report to the UI thread because it is called from the background task.
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				AndroidExceptionHandler.handle(e);				
			}
		});		
	}


	/** Redireciona a página para a tela de segmento, se houver. Caso contrario, redireciona para a tela de pedido. */
	public void abrirTelaPedidoOuSegmento() {
		
		List<IPedidoSegmentoService> segmentos = ServiceManager.getList(IPedidoSegmentoService.class);
		
		// Any registered segment service, one or more, sends the user to segment selection;
		// request code 100 is used on both paths.
		if (segmentos != null && segmentos.size() > 0) {
			Log.getLogger(this.getClass()).info("Serviço de segmento encontrado. Abrindo tela de seleção de segmento.");
			Intent intent = new Intent(this, PedidoSegmentoActivity.class);
			intent.putExtras(extras);				
			startActivityForResult(intent, 100);
			// Finishing keeps this routing activity from staying open behind the next screen.
			finish();
				
		} else {
			Log.getLogger(this.getClass()).info("Nenhum serviço de segmento, redirecionando para a Activity de pedido.");
			
			IRetornaActivityPedidoClienteService service = ServiceManager.get(IRetornaActivityPedidoClienteService.class);
			
			String nomeActivity = null;
			
			if(service != null) {
				nomeActivity = service.getActivityPedidoCliente();
			}			
				
			// The activity class is loaded by name through the custom class loader. A missing
			// service, a null name or an unknown class throws a RuntimeException before finish is
			// reached, so this activity stays open.
			if(nomeActivity != null) {				
				Class<?> clz;
				try {
					clz = ActivityClassLoader.customClassLoader.loadClass(nomeActivity);
					
					Intent intent = new Intent(this, clz);
					intent.putExtras(extras);
					
					iniciarActivityForResult(intent, 100);
					
				} catch (ClassNotFoundException e) {
					throw new RuntimeException("Não foi possível determinar a Activity de Pedido do cliente.", e);
				}
			} else {
				throw new RuntimeException("Não foi possível determinar a Activity de Pedido do cliente.");
			}
			
			finish();
		}		
	}
	
	public void exibirMensagemBloqueioTotal(BloqueioResumoTO bloqueio) {
		// Fallback text, used only when the lock carries no message of its own; it is formatted
		// with the INICIAR phase in lower case.
		String msgRedundancia = AppMessages.get("standard.cliente.clientebloqueadototalmente", TipoPermissaoVO.INICIAR.toLowerCase());
		
		WsDialog.showAvisoDialog(PedidoBloqueioActivity.this, bloqueio.mensagemBloqueio != null ? bloqueio.mensagemBloqueio : msgRedundancia,
				new DialogOnClickListener() {
					@Override
					public void onClickHandler(DialogInterface dialog, int which) throws Exception {						
			            // Confirming closes this activity without opening any order screen.
			            finish();
					}
				}
		);
	}
}
