/*
 * Lets the user pick a catalog and turns the changes made there into an order flow. onCreate reads
 * the context ids from the intent on a background task, records where the catalog was opened from
 * and builds the facade through the factory. The screen is then attached on the UI thread. Opening
 * a catalog starts CatalogoActivity with request code 1312, and a result carrying GERAR_PEDIDO
 * leads to pedido. Depending on that origin, pedido starts the order block screen, returns the
 * wrappers to the caller, or does nothing. facade, factory, tela and key are shared by these
 * methods, and fecharTela clears them in a fixed order before finishing.
 */
package com.dorrotec.sim3g.modulo.catalogo.android.api.catalogoselecao;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.ActionBar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.dorrotec.android.view.configuracao.WsAndroidViewConfiguration;
import com.dorrotec.android.view.listener.DialogOnResultListener;
import com.dorrotec.android.view.util.AndroidExceptionHandler;
import com.dorrotec.android.view.util.WsViewTask;
import com.dorrotec.android.view.widget.EButtonResult;
import com.dorrotec.android.view.widget.WsDialog;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.IDAO;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.android.api.service.IMenuPrincipalCatalogoService;
import com.dorrotec.sim3g.entity.api.model.Pedido;
import com.dorrotec.sim3g.entity.api.model.PerfilAcesso;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.threadlocal.Sim3gThreadLocal;
import com.dorrotec.sim3g.modulo.catalogo.android.api.ACatalogoActionBarActivity;
import com.dorrotec.sim3g.modulo.catalogo.android.api.CatalogoConfiguracaoTO;
import com.dorrotec.sim3g.modulo.catalogo.android.api.catalogo.CatalogoActivity;
import com.dorrotec.sim3g.modulo.catalogo.android.api.dialog.CatalogoFormatacaoDialog;
import com.dorrotec.sim3g.modulo.catalogo.android.api.utils.CatalogoMenuItem;
import com.dorrotec.sim3g.modulo.catalogo.android.api.utils.CatalogoUtils;
import com.dorrotec.sim3g.modulo.catalogo.api.facade.ECatalogoFrom;
import com.dorrotec.sim3g.modulo.catalogo.api.facade.ICatalogoFacadeFactory;
import com.dorrotec.sim3g.modulo.catalogo.api.to.CatalogoItemTO;
import com.dorrotec.sim3g.modulo.catalogo.api.to.CatalogoSelecaoDadosIniciaisTO;
import com.dorrotec.sim3g.modulo.catalogo.api.to.CatalogoWrapper;
import com.dorrotec.sim3g.modulo.catalogo.logic.api.catalogo.repository.CatalogoCache;
import com.dorrotec.sim3g.modulo.menu.android.api.MenuPrincipalDrawerLayout;
import com.dorrotec.util.api.exception.WSRuntimeException;
import com.dorrotec.util.api.time.CronometroTempoUtils;
import com.dorrotec.util.api.to.PedidoProdutoWrapper;
import com.dorrotec.util.tutorial.EWSTutorialControle;
import com.dorrotec.util.tutorial.EWSTutorialFuncionalidade;
import com.dorrotec.validation.api.annotation.Rule;

import java.util.HashSet;
import java.util.Set;

@Rule("mobile.regra.acesso.catalogo")
public class CatalogoSelecaoActivity extends ACatalogoActionBarActivity {
	
	/**
	 * Created on the first click of the configuration menu item and then reused; a configuration
	 * change dismisses it.
	 */
	CatalogoFormatacaoDialog dialogFormatacao;
	private long idUsuario;
	private ActionBar actionBar;
	private MenuPrincipalDrawerLayout mDrawerLayout;
	
	private Long idFilial;
	private Long idSegmento;
	
	private Long idLocal;
	private Long idCliente;
	private Long idAtendimento;
	
	private Long idPedido;
	/**
	 * 0 means no catalog was preselected; any other value opens that catalog straight away once
	 * the screen is attached.
	 */
	private long idCatalogoSelecionado;
	
	/**
	 * Identifies this screen's facade in the factory cache. It is passed to CatalogoActivity, and
	 * fecharTela resets it to 0, after which abrirTelaCatalogo no longer starts anything.
	 */
	long key = System.currentTimeMillis();
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
	
		// Read before the task is built, so the anonymous class captures these locals.
		Usuario usuario = Sim3gThreadLocal.getUsuario();
		PerfilAcesso perfilAcesso = usuario.getPerfilAcesso();
		idUsuario = usuario.getIdUsuario();
		
		new WsViewTask(CatalogoSelecaoActivity.this) {

			@Override
			protected Void doInBackground(Void... params) {

				final CronometroTempoUtils cronometro = new CronometroTempoUtils().iniciar();

				try {
					Bundle extras = getIntent().getExtras();
					// Missing extras come back as 0, so the Long fields hold 0 rather than null.
					idPedido = extras.getLong("IDPEDIDO", 0);
					idCatalogoSelecionado = extras.getLong("IDPEDIDOCATALOGO", 0);

					idAtendimento = extras.getLong("IDATENDIMENTO", 0L);
					idCliente = extras.getLong("IDCLIENTE", 0L);
					idLocal = extras.getLong("IDLOCAL", 0L);

					// Must come after idPedido is set, since isPedidoFinalizado reads it.
					permiteGerarPedido = !isPedidoFinalizado();

					// Records the origin that later menuPrincipal, pedido, atendimento and
					// selecaoCliente checks rely on.
					ECatalogoFrom.getInstance().from(idPedido, idAtendimento, idCliente, idLocal);

					new CatalogoConfiguracaoTO();

					// Dados dos paramentros
					long idGrupoParceiro = extras.getLong("IDGRUPOPARCEIRO", 0);
					long idClassificacaoparceiro = extras.getLong("IDCLASSIFICACAOPARCEIRO", 0);
					long idCondicaoPagamento = extras.getLong("IDCONDICAOPAGAMENTO");
					idFilial = extras.getLong("IDFILIAL", 0);
					long idTipoPedido = extras.getLong("IDTIPOPEDIDO", 0);
					long idTabelaPreco = extras.getLong("IDTABELAPRECO", 0);
					long idTipoCobranca = extras.getLong("IDTIPOCOBRANCA", 0);
					long idCidade = extras.getLong("IDCIDADE", 0);
					long idUnidadeFederativa = extras.getLong("IDUNIDADEFEDERATIVA", 0);
					long idTipologia = extras.getLong("IDTIPOLOGIA", 0);
					idSegmento = extras.getLong("IDSEGMENTO", 0);
					CatalogoWrapper catalogoWrapper = (CatalogoWrapper) extras.getSerializable("CATALOGO_WRAPPER");
					
					factory = ServiceManager.get(ICatalogoFacadeFactory.class, true);
					// When opened from the main menu, every context id is passed as null and only
					// the wrapper is given.
					if(!ECatalogoFrom.menuPrincipal() )
						facade = factory.createNew(key, usuario, perfilAcesso, idAtendimento, idCliente, idGrupoParceiro, idClassificacaoparceiro,
							idCondicaoPagamento, idLocal, idFilial, idTipoPedido, idTabelaPreco, idTipoCobranca, idCidade, idUnidadeFederativa, idTipologia, idSegmento, catalogoWrapper);
					else
						facade = factory.createNew(key, usuario, perfilAcesso, null, null, null, null, null, null, null, null, null,
								null, null, null, null, null, catalogoWrapper);

					CatalogoSelecaoDadosIniciaisTO dados = facade.getDadosIniciaisCatalogoSelecaoTO();
					tela = new CatalogoSelecaoFrame(CatalogoSelecaoActivity.this,dados);
					
					// Views are created and attached on the UI thread; the facade and frame data
					// were prepared in the background.
					activity.runOnUiThread(new Runnable() {
						
						@Override
						public void run() {
							
							View mContentView = tela.getContentView();
							mDrawerLayout = new MenuPrincipalDrawerLayout(CatalogoSelecaoActivity.this, actionBar, null, true);
							mDrawerLayout.setAtivo(IMenuPrincipalCatalogoService.class, false);
							setContentView(mContentView);
							tela.ajustarOrientacao(getResources().getConfiguration());

							if (idCatalogoSelecionado != 0) { // Se ele veio com o catalogo selecionado, vai direto pro catalogo...
								abrirTelaCatalogo(idCatalogoSelecionado, idPedido);
							} else {
								// With no catalog preselected, the shared catalog cache starts
								// empty.
								CatalogoCache.clear();
							}
							
							exibirTutorial(tela, EWSTutorialFuncionalidade.CDP_CATALOGO.toString(), true);
							
						}
					});
					
					cronometro.pararEImprimirMillisegundos();
					

				} catch (Throwable e) {
					// On failure tela can stay null, which onConfigurationChanged has to allow for.
					AndroidExceptionHandler.handle(e);
				}

				return null;
			}
		};

	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		try {
			
			// If tela is not built yet, the background task adjusts it to the current
			// configuration once it is attached.
			super.onConfigurationChanged(newConfig);
			if (tela == null)
				return;
			tela.ajustarOrientacao(newConfig);
			
			// Dismissing fires the onDismiss listener, which adjusts the frame again using the
			// global configuration.
			if (dialogFormatacao != null && dialogFormatacao.isShowing()) {
				dialogFormatacao.dismiss();
			}
			
				
		} catch (Throwable e) {
			AndroidExceptionHandler.handle(e);
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		
		CatalogoMenuItem.Builder builder = new CatalogoMenuItem.Builder(this);
			
		builder.menu(menu)
			.configuracao(EWSTutorialControle.CDP_CATALOGO_CatalogoSelecao_btnConfiguracao,true, new MenuItem.OnMenuItemClickListener() {

				@Override
				public boolean onMenuItemClick(MenuItem item) {
					
					if(dialogFormatacao == null){
						dialogFormatacao = new CatalogoFormatacaoDialog(CatalogoSelecaoActivity.this);
						dialogFormatacao.setOnDismissListener(new DialogInterface.OnDismissListener() {
							
							@Override
							public void onDismiss(DialogInterface dialog) {
								// Re-applies orientation after the formatting dialog closes so the
								// frame reflects any changed settings.
								tela.ajustarOrientacao(WsAndroidViewConfiguration.getConfiguration());
								
							}
						});
					}
					dialogFormatacao.show();
					// Returning false leaves the click unconsumed by this listener.
					return false;
				}

			}).fullscreen(EWSTutorialControle.CDP_CATALOGO_CatalogoSelecao_btnFullScreen, true,  new MenuItem.OnMenuItemClickListener() {

				@Override
				public boolean onMenuItemClick(MenuItem item) {
					// tela is the CatalogoSelecaoFrame built in onCreate.
					CatalogoSelecaoFrame frame = (CatalogoSelecaoFrame) tela;
					frame.capaFullscreen(true);
					return false;
				}
				

			}).ajuda(true, new MenuItem.OnMenuItemClickListener() {
				
				@Override
				public boolean onMenuItemClick(MenuItem item) {
					
					exibirTutorial(tela, EWSTutorialFuncionalidade.CDP_CATALOGO.toString(), false);
					
					return false;
				}
			});

		builder.build();

		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
	    boolean isOk;

	    switch (item.getItemId()) {
        // The action bar home button closes the screen the same way, including the cache cleanup.
        case android.R.id.home:
        	
        	fecharTela();
        	isOk = true;
        	
        	break;
        default:
        	isOk = super.onOptionsItemSelected(item);
        	break;
	    }
	    
	    return isOk;
	}
	
	// ---------------------------------------------------------------------------------------------------------------------------------------------

	@Override
	protected void onActivityResult(int requestCode, int resultCode, final Intent data) {

		switch (requestCode) {
			// Same request code that abrirTelaCatalogo uses; any other code is ignored.
			case 1312:
				// Only a result that asks to generate an order continues; other results from the
				// catalog screen change nothing here.
				if (data != null && data.getExtras() != null && data.getExtras().containsKey("GERAR_PEDIDO")) {
					new WsViewTask(CatalogoSelecaoActivity.this) {
						
						@Override
						protected Void doInBackground(Void... params) {
							
							// The default of 0 boxes to a non-null Long, so pedido adds
							// IDPEDIDOCATALOGO on this path; onBackPressed passes null and the
							// extra is left out.
							Long idCatalogoSelecionado = data.getExtras().getLong("IDPEDIDOCATALOGO", 0);
							pedido(idCatalogoSelecionado);
							
							return null;
						}
					};
				}
				break;

			default:
				break;
		}

	}

	/**
	 * Clears the invalid-item sets of both wrappers before handing them on, then branches on the
	 * recorded origin.
	 */
	private void pedido(Long idCatalogoSelecionado) {

		CatalogoWrapper cw = facade.getCatalogoWrapper();
		cw.setItensInvalidos(new HashSet<CatalogoItemTO>());

		PedidoProdutoWrapper pedidoProdutoWrapper = facade.getPedidoProdutoWrapper();
		pedidoProdutoWrapper.setItensInvalidos(new HashSet<>());

		if (ECatalogoFrom.atendimento() || ECatalogoFrom.selecaoCliente()) {

			try {
				// The target activity is looked up by its class name at run time; if it cannot be
				// found, the exception is rethrown as a WSRuntimeException.
				Class classe = Class.forName("com.dorrotec.sim3g.modulo.pedido.android.impl.pedido.bloqueio.PedidoBloqueioActivity");
				Class<?> pedidoBloqueio = classe;
				Intent intent = new Intent(this, pedidoBloqueio);
				intent.putExtra("CATALOGO_WRAPPER", cw);
				
				intent.putExtra("IDATENDIMENTO", idAtendimento);
				intent.putExtra("IDCLIENTE", idCliente);
				intent.putExtra("IDLOCAL", idLocal);
				intent.putExtra("IDFILIAL", idFilial);
				intent.putExtra("IDUSUARIO", idUsuario);
				intent.putExtra("IDSEGMENTO", idSegmento);
				
				intent.putExtra("PEDIDOPRODUTOWRAPPER", pedidoProdutoWrapper);
				if (idCatalogoSelecionado != null)
					intent.putExtra("IDPEDIDOCATALOGO", idCatalogoSelecionado);

				iniciarActivity(intent);

				// Runs after the next activity is started, so this screen's caches are cleared
				// while the order screen takes over.
				fecharTela();
			} catch (ClassNotFoundException e) {
				throw new WSRuntimeException(e);
			}

		} else if (ECatalogoFrom.pedido()) {
			adicionarProdutos(idCatalogoSelecionado, cw, pedidoProdutoWrapper);
		} else {
			System.out.println("Quando for acessado o catalogo pelo menu principal n\u00e3o habilita o menu para gerar pedidos");
		}

	}
	
	/**
	 * Reuses the intent that started this screen as the result data, adding both wrappers, then
	 * returns RESULT_OK to the caller and closes.
	 */
	private void adicionarProdutos(Long idCatalogoSelecionado, CatalogoWrapper cw, PedidoProdutoWrapper pedidoProdutoWrapper) {
		Intent intent = getIntent();
		intent.putExtra("CATALOGO_WRAPPER", cw);
		intent.putExtra("PEDIDOPRODUTOWRAPPER", pedidoProdutoWrapper);
		if (idCatalogoSelecionado != null)
			intent.putExtra("IDPEDIDOCATALOGO", idCatalogoSelecionado);
		setResult(Activity.RESULT_OK, intent);
		fecharTela();
	}
	
	// ---------------------------------------------------------------------------------------------------------------------------------------------
	
	public void abrirTelaCatalogo(long idCatalogo, long idPedido) {
		// Guards against starting the catalog after fecharTela has released this key.
		if (key != 0) {
			Intent intent = new Intent(this, CatalogoActivity.class);
			intent.putExtra("KEY", key);
			intent.putExtra("IDCATALOGO", idCatalogo);
			intent.putExtra("IDPEDIDO", idPedido);
			// permiteGerarPedido was fixed in onCreate from isPedidoFinalizado.
			intent.putExtra("PERMITEGERARPEDIDO", isPermiteGerarPedido());
			startActivityForResult(intent, 1312);
		}
	}
	
	@Override
	public void onBackPressed() {
		// An open drawer is closed first; the next back press reaches the change check.
		if (mDrawerLayout != null && mDrawerLayout.isDrawerOpen(mDrawerLayout.getRootViewMenuPrincipal()))
			mDrawerLayout.closeDrawer(mDrawerLayout.getRootViewMenuPrincipal());
		else {
			CatalogoWrapper catalogoWrapper = facade.getCatalogoWrapper();
			Set<CatalogoItemTO> itensInvalidos = catalogoWrapper.getItensInvalidos();
			Set<Long> itensRemovidos = catalogoWrapper.getItensRemovidos();
			// Closes directly only when there are no inserted, invalid or removed items; a null
			// set counts as empty.
			if (!catalogoWrapper.containsItensInseridos() && (itensInvalidos == null || itensInvalidos.size() <= 0) && (itensRemovidos == null || itensRemovidos.size() <= 0))
				fecharTela();
			else { // Se tiver alguma alteração na tela o usuário deve ter a sugestão da redirecionar o usuário para o carrinho
				
				String msg = "";
				// From an order, inserted items with no removals ask about adding, both ask about
				// adding and removing, and removals alone ask only about removing. With invalid
				// items only, none of the three conditions matches.
				if (ECatalogoFrom.pedido()) {
					if (catalogoWrapper.containsItensInseridos() && (itensRemovidos == null || itensRemovidos.size() == 0)) {
						msg = "standard.catalogo.msg.adicionar.produtos.carrinho";
					} else if (catalogoWrapper.containsItensInseridos() && itensRemovidos != null && itensRemovidos.size() > 0) {
						msg = "standard.catalogo.msg.adicionar.remover.produtos.carrinho";
					} else if (!catalogoWrapper.containsItensInseridos() && itensRemovidos != null && itensRemovidos.size() > 0) { // Só removeu itens ai não precisa sugerir a inclusão...
						msg = "standard.catalogo.msg.remover.produtos.carrinho";
					}
				} else {
					// From any other origin, the question is whether to generate an order.
					msg = "standard.catalogo.msg.gerar.pedido";
				}

				WsDialog.showConfirmation("sistema.titulo", msg, new DialogOnResultListener() {

					@Override
					public void onResultHandler(EButtonResult result) throws Exception {
						// Confirming goes on to pedido, with an extra confirmation when items
						// without quantity remain; declining closes and discards the changes.
						if (result == EButtonResult.OK) {
							
							Set<CatalogoItemTO> itensInvalidos = facade.getCatalogoWrapper().getItensInvalidos();
							if (itensInvalidos != null && itensInvalidos.size() != 0) {
								
								WsDialog.showConfirmation("sistema.titulo", "standard.catalogo.msg.produtos.sem.quantidade", new DialogOnResultListener() {
									
									@Override
									public void onResultHandler(EButtonResult result) throws Exception {
										if(result == EButtonResult.OK){
											// A null catalog id makes pedido leave out
											// IDPEDIDOCATALOGO.
											pedido(null);
										}
									}
								});
							} else {
								pedido(null);
							}
						} else {
							fecharTela();
						}

					}
				});
			}
		}
	}

	/**
	 * Deletes the stored images, then clears the catalog cache, the facade and the factory cache
	 * for this key. key is reset to 0 before finishing, so abrirTelaCatalogo is blocked
	 * afterwards.
	 */
	@Override
	public void fecharTela() {
		// TRATANDO A LIMPEZA DO CACHE
		CatalogoUtils.apagarImagems(Environment.getExternalStorageDirectory());
		CatalogoCache.clear(); 
		facade.clear();
		factory.limparCache(key); 
		key = 0;
		
		finish();
	}
	
	public Long getIdPedido() {
		return idPedido;
	}
	
	/**
	 * True only when idPedido is non-zero, the order exists, its situation code is not "NF"
	 * (ignoring case) and the DAO reports it as transmitted. Any error is handled and yields
	 * false.
	 */
	public boolean isPedidoFinalizado() {
		boolean finalizado = false;
		
		try {
			if (idPedido != null && idPedido.longValue() != 0) {
				IDAO dao = DAOFactory.getDao(Pedido.class);		
				Pedido pedidoBanco = (Pedido) dao.findByPk(idPedido);
				
				if (pedidoBanco != null && (!"NF".equalsIgnoreCase(pedidoBanco.getTipoSituacaoPedido().getSglTipoSituacaoPedido()) && dao.isTransmitida(pedidoBanco)))
					finalizado = true;
			}
		} catch (Throwable e) {
			AndroidExceptionHandler.handle(e);
		}
		
		return finalizado;
	}
}
