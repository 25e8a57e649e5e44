/*
 * Chooses which segment-specific order screen to open for a customer visit. onCreate copies the
 * ids and suggested products from the launching intent into fields, shows a progress dialog and
 * calls inicializar. On the UI thread, inicializar looks up every registered
 * IPedidoSegmentoService and builds a facade either from an existing order id or from the user,
 * branch, customer, location, segment and visit ids. With no registered service it hands off to
 * the plain order screen through irParaPedido; with exactly one segment it runs that segment's
 * matching service; otherwise PedidoSegmentoFrame lists the segments. getParametrosTela turns the
 * same fields back into the extras map for whichever screen starts next.
 */
package com.dorrotec.sim3g.modulo.pedido.android.impl.pedido.segmento;

import android.content.DialogInterface;
import android.os.Bundle;

import com.dorrotec.android.launcher.start.Preferences;
import com.dorrotec.android.loader.ClassLoaderActivity;
import com.dorrotec.android.view.listener.DialogOnClickListener;
import com.dorrotec.android.view.util.AndroidExceptionHandler;
import com.dorrotec.android.view.widget.WsDialog;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.modulo.atendimentov3.api.service.IRetornaActivityPedidoClienteService;
import com.dorrotec.sim3g.modulo.parceiro.api.segmento.to.SegmentoTO;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.segmento.service.SegmentoService;
import com.dorrotec.sim3g.modulo.pedido.android.api.pedido.service.IPedidoSegmentoService;
import com.dorrotec.sim3g.modulo.pedido.api.pedido.novo.to.ItemProdutoTO;
import com.dorrotec.sim3g.modulo.pedido.api.pedidosegmento.facade.IPedidoSegmentoFacade;
import com.dorrotec.sim3g.modulo.pedido.api.pedidosegmento.facade.IPedidoSegmentoFacadeFactory;
import com.dorrotec.sim3g.modulo.pedido.api.pedidosegmento.to.DadosIniciaisPedidoSegmentoTO;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.logging.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PedidoSegmentoActivity extends ClassLoaderActivity {
	
	private PedidoSegmentoFrame tela;
	private Long idAtendimento;
	private Long idCliente;
	private Long idUnidade;
	private Long idLocal;
	private Long idUsuario;
	private Long idTipoAtendimento;
	private Long idPedido;
	/**
	 * Kept as text because SegmentoTO ids and irParaSegmento use strings; it is parsed back to a
	 * long when the facade is built.
	 */
	private String idSegmento;
	/**
	 * Suggested products from the intent; getParametrosTela passes on a new ArrayList copy and
	 * leaves the key out while this is null.
	 */
	private List<ItemProdutoTO> produtoSugeridoLista;
	private List<SegmentoTO> segmentos;
	/**
	 * Created once in inicializar; which factory overload is used depends on whether a non-zero
	 * order id arrived.
	 */
	private IPedidoSegmentoFacade facade;
	
	@Override
	public void onCreate(Bundle savedInstanceState){
		
		super.onCreate(savedInstanceState);
		
		setTitle(AppMessages.get("sistema.titulo") + " - " + AppMessages.get("standard.pedido.pedido.segmento.titulo.tela"));
		
		final Bundle extras = getIntent().getExtras();
		// Bundle.getLong returns 0 for a missing key, so an absent IDPEDIDO becomes 0 rather than
		// null and an absent IDSEGMENTO becomes the string "0"; with no extras at all every field
		// stays null.
		if (extras != null) {
			idAtendimento = extras.getLong("IDATENDIMENTO");
			idCliente = extras.getLong("IDCLIENTE");
			idUnidade = extras.getLong("IDFILIAL");
			idLocal = extras.getLong("IDLOCAL");
			idUsuario = extras.getLong("IDUSUARIO");
			idTipoAtendimento = extras.getLong("IDTIPOATENDIMENTO");
			idPedido = extras.getLong("IDPEDIDO");
			idSegmento = String.valueOf(extras.getLong("IDSEGMENTO"));
			this.produtoSugeridoLista = (List<ItemProdutoTO>) extras.get("PRODUTOSSUGERIDOS");	
		}		
		
		// The dialog is closed in the finally block of the runnable that inicializar posts.
		WsDialog.showProgressDialog(AppMessages.get("sim3g.commons.carregando"));
        new Thread(new Runnable() {
			@Override
			public void run() {
				PedidoSegmentoActivity.this.inicializar();
			}
		}).run();
        
	}
	
	private void inicializar() {
		
		runOnUiThread(new Runnable() {			
			@Override
			public void run() {
				try {
					// Each registered service stands for one segment and is matched to a
					// SegmentoTO by sigla, ignoring case.
					List<IPedidoSegmentoService> todosServicosSegmentos = ServiceManager.getList(IPedidoSegmentoService.class);
					if (todosServicosSegmentos != null && todosServicosSegmentos.size() > 0) {
						Log.getLogger(getClass()).info("Serviço de segmento registrado e encontrado.");
						IPedidoSegmentoFacadeFactory factory = ServiceManager.get(IPedidoSegmentoFacadeFactory.class);
						// A non-zero order id reopens that order; otherwise the facade is built
						// from the visit context, and a null segment id is passed as 0.
						if (idPedido!=null && idPedido!=0) {
							facade =  factory.create(idPedido);
						} else {
							facade = factory.create(idUsuario, idUnidade, idCliente, idLocal, idSegmento==null?0:Long.parseLong(idSegmento), idAtendimento);
						}						
						DadosIniciaisPedidoSegmentoTO dados = facade.getDadosIniciaisPedidoSegmentoTO();	
						segmentos = dados.getSegmentoLista();
						
						//caso tenha esteja cadastrado apenas uma segmento... Entra direta na acao de segmento 
						if (segmentos.size() == 1) {
							IPedidoSegmentoService servico = null;							
							// The field now holds the id of the only segment, replacing the value
							// read from the intent.
							idSegmento = segmentos.get(0).getIdSemento();
							for (IPedidoSegmentoService seg : todosServicosSegmentos) {
								// The first service whose sigla equals the segment's, ignoring
								// case, receives the segment's id and description; a segment with
								// a null sigla matches nothing.
								if (segmentos.get(0).getSigla() != null && segmentos.get(0).getSigla().compareToIgnoreCase(seg.getSigla()) == 0) {
									servico = seg;
									servico.setIdSegmento(segmentos.get(0).getIdSemento());
									servico.setLabel(segmentos.get(0).getDescricao());
									break;
								}
							}
							// With a match the service runs against this activity and the selector
							// closes; without one, a warning appears and the selector closes when
							// it is dismissed.
							if (servico != null) {
								servico.executar(PedidoSegmentoActivity.this);	
								finish();
							} else {
								WsDialog.showAvisoDialog(PedidoSegmentoActivity.this, "standard.pedido.msg.pedido.segmento.semsigla", new DialogOnClickListener() {			
									@Override
									public void onClickHandler(DialogInterface dialog, int which) throws Exception {
										finish();										
									}
								});
							}
						}
						
						tela = new PedidoSegmentoFrame(PedidoSegmentoActivity.this, todosServicosSegmentos, segmentos);
						setContentView(tela.getRootView());
					} else {
						// No segment services are registered, so the order screen opens directly
						// and this screen closes.
						Log.getLogger(getClass()).info("Não foi registrado nenhum serviço para a segmento neste cliente, redirecionando para o activity de pedido.");						
						irParaPedido();
						finish();
						WsDialog.dismissProgressDialog();
					}
				} catch (Exception e) {
					AndroidExceptionHandler.handle(e);
				} finally {					
					WsDialog.dismissProgressDialog();
				}
			}
		});
		
	}
	
	/**
	 * Posts the exception to the UI thread so AndroidExceptionHandler runs there, whichever thread
	 * calls this.
	 */
	private void handlerErro(final Exception e) {
		runOnUiThread(new Runnable() {			
			@Override
			public void run() {
				AndroidExceptionHandler.handle(e);
			}
		});		
	}
	
	/**
	 * Uses the keys onCreate reads and replaces null ids with 0L, except IDTIPOATENDIMENTO, which
	 * is passed as it is. IDSEGMENTO comes from the argument, not the field: "0" gives 0L, "12"
	 * gives 12L, null gives 0L, and non-numeric text throws NumberFormatException.
	 */
	public HashMap<String, Object> getParametrosTela(String idSegmento) {
		HashMap<String, Object> parametros = new HashMap<String, Object>();
		parametros.put("IDUSUARIO", idUsuario==null?0L:idUsuario.longValue());
		parametros.put("IDFILIAL", idUnidade==null?0L:idUnidade.longValue());
		parametros.put("IDCLIENTE", idCliente==null?0L:idCliente.longValue());
		parametros.put("IDLOCAL", idLocal==null?0L:idLocal.longValue());
		parametros.put("IDATENDIMENTO", idAtendimento==null?0L:idAtendimento.longValue());
		parametros.put("IDTIPOATENDIMENTO", idTipoAtendimento);
		parametros.put("IDPEDIDO", idPedido==null?0L:idPedido.longValue());
		parametros.put("IDSEGMENTO", idSegmento!= null?Long.parseLong(idSegmento):0L);
		if (produtoSugeridoLista !=null) {
			parametros.put("PRODUTOSSUGERIDOS", new ArrayList<ItemProdutoTO>(produtoSugeridoLista));
		}
		return parametros;
	}
	
	public void irParaPedido() {
		try {
			final IRetornaActivityPedidoClienteService telaPedido  = ServiceManager.get(IRetornaActivityPedidoClienteService.class);
			if (telaPedido != null) {
				int	CONST_REQUESTCODE_RESULTACTIVITY = 100; // requestCode  necessario para chamar o onActiviyResult
				// Passing "0" means the order screen receives IDSEGMENTO 0L.
				iniciarActivityForResult(telaPedido.getActivityPedidoCliente(), getParametrosTela("0"), CONST_REQUESTCODE_RESULTACTIVITY);
		   }else{
			   Log.getLogger(getClass()).error(IRetornaActivityPedidoClienteService.class + " está nulo. A tela de pedido não será carregada.");
		   }
		} catch (Exception e) {
			// A failure while looking up or starting the order screen is reported through
			// handlerErro instead of propagating.
			handlerErro(e);
		}		
	}
	
	/**
	 * Stores the chosen segment id in Preferences and in SegmentoService's thread-local, starts
	 * the segment's activity and closes this selector. A non-numeric id throws before anything is
	 * stored.
	 */
	public void irParaSegmento(String nomeActivitySegmento, String idSegmento) {
		Preferences.putLong("idSegmento", Long.parseLong(idSegmento));
		SegmentoService.setSegmentoThreadLocal(idSegmento);
		iniciarActivity(nomeActivitySegmento, getParametrosTela(idSegmento));
		finish();
	}
}
