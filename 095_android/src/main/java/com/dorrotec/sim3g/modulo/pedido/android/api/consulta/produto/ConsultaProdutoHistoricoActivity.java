/*
 * Runs the product-history query screen for one client or for the clients listed in the filter
 * data, and shows the results through a frame. onCreate reads the CLIENTE and USUARIO extras, gets
 * a facade from ServiceManager, registers the frame on the facade's event delegator, sets the
 * frame's view and runs a first search with the facade's initial data. The search menu item opens
 * a filter dialog whose OK button checks the date range and calls pesquisar again. pesquisar
 * stores the chosen filters in dadosIniciasSelecionado, which the frame reads back and changes
 * when its grouping combo is used.
 */
package com.dorrotec.sim3g.modulo.pedido.android.api.consulta.produto;

import android.os.Bundle;
import android.support.v4.view.MenuItemCompat;
import android.view.Menu;
import android.view.MenuItem;
import android.view.ViewGroup;

import com.dorrotec.R2;
import com.dorrotec.android.api.activity.ActionBarActivity;
import com.dorrotec.android.api.validation.AndroidHandlerValidation;
import com.dorrotec.android.view.listener.DialogOnResultListener;
import com.dorrotec.android.view.util.AndroidExceptionHandler;
import com.dorrotec.android.view.util.WsViewTask;
import com.dorrotec.android.view.widget.EButtonResult;
import com.dorrotec.android.view.widget.WsDialogNovo;
import com.dorrotec.osgi.api.services.IPerfilAcessoValidationService;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.modulo.pedido.api.produto.EAgrupamentosProdutos;
import com.dorrotec.sim3g.modulo.pedido.api.produto.facade.IConsultaProdutoHistoricoFacade;
import com.dorrotec.sim3g.modulo.pedido.api.produto.facade.IConsultaProdutoHistoricoFacadeFactory;
import com.dorrotec.sim3g.modulo.pedido.api.produto.to.DadosIniciaisConsultaProdutoTO;
import com.dorrotec.sim3g.modulo.tutorial.android.api.wstutorial.WSTutorialConfiguracao;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.date.DateUtil;
import com.dorrotec.util.api.logging.Log;
import com.dorrotec.util.api.service.IGetParam;
import com.dorrotec.util.api.to.ComboTO;
import com.dorrotec.util.tutorial.EWSTutorialFuncionalidade;
import com.dorrotec.validation.api.EmptyEntityValidator;
import com.dorrotec.validation.api.annotation.Rule;
import com.dorrotec.validation.api.type.RangeDateValidator;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;

import org.slf4j.Logger;

/**
 * The same rule key is checked at runtime by possuiPermissaoAcessoProdutos.
 */
@Rule(value = "mobile.regra.acesso.consulta.produtos")
public class ConsultaProdutoHistoricoActivity extends ActionBarActivity {
	
	private static final String TAG = ConsultaProdutoHistoricoActivity.class.getSimpleName();
	private static Logger logger = Log.getLogger(ConsultaProdutoHistoricoActivity.class);
	private IConsultaProdutoHistoricoFacade facade;
	private IConsultaProdutoHistoricoFacadeFactory factory;
	private ViewGroup rootView;
	private ConsultaProdutoHistoricoFrame frame;
	/**
	 * A cliente that is null or 0 makes pesquisar search every client in the filter data instead
	 * of this one.
	 */
	private Long cliente, usuario;
	/**
	 * Filters of the last search: the dialog gets them to preselect its fields, and the frame
	 * changes their grouping id in place. Null until pesquisar first runs.
	 */
	private DadosIniciaisConsultaProdutoTO dadosIniciasSelecionado;
	
	/**
	 * Chave do id do usuario.
	 */
	public static String IDUSUARIO = "IDUSUARIO";
	
	/**
	 * Sistema utiliza handler propio. 
	 */
	AndroidHandlerValidation handler = new AndroidHandlerValidation();
	
	/**
	 * Dados iniciais da consulta
	 */
	private DadosIniciaisConsultaProdutoTO dadosInicias;
	
	/**
	 * Variavel que define a posição do scroll atual da listView
	 */
	private int scrollPosition = 0;
	
	/**
	 * Configurações do tutorial
	 */
	List<WSTutorialConfiguracao> configList = new ArrayList<WSTutorialConfiguracao>();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bundle bundle = getIntent().getExtras();
		if(bundle != null){
			// Bundle.getLong returns 0 for a missing key, so an absent client becomes 0 rather
			// than null, which pesquisar treats as no fixed client.
			cliente = bundle.getLong("CLIENTE");
			usuario = bundle.getLong("USUARIO");
		}
		try {
			factory = ServiceManager.get(IConsultaProdutoHistoricoFacadeFactory.class);
			facade = factory.novo();			
			frame = new ConsultaProdutoHistoricoFrame(this);
			// The frame is registered before the first search is started below, so it is already
			// attached to the delegator when that search runs.
			facade.getEventDelegatorPedidoListener().addListener(frame);
			// The frame's getRootView appends a new body on each call, so it is called only once
			// here.
			rootView = frame.getRootView();
			setContentView(rootView);
			// The dadosInicias field is not filled here, so the first opening of the dialog
			// fetches the initial data again.
			pesquisar(facade.getDadosIniciaisProdutoHistorico());
		} catch (Throwable e) {
			AndroidExceptionHandler.handle(e);
		}
	}	
	
	
	/**
	 * Retorna a view raiz da tela
	 * @return rootView
	 */
	public ViewGroup getRootView() {
		return rootView;
	}
	
	/* (non-Javadoc)
	 * @see com.dorrotec.android.api.activity.ActionBarActivity#getHandler()
	 */
	@Override
	public Object getHandler() {
		return handler;
	}
	
	/**
	 * Define a posição do scroll
	 * @param scrollPosition
	 */
	public void setScrollPosition(int scrollPosition) {
		this.scrollPosition = scrollPosition;
	}
	
	/**
	 * Retorna a posição atual do scroll
	 * @return scrollPosition
	 */
	public int getScrollPosition(){
		return this.scrollPosition;
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {

		// Item id 0 is the one handled by case 0 in onOptionsItemSelected.
		MenuItem buttonEditar = menu.add(0, 0, 0, AppMessages.get("button.pesquisar"));
		buttonEditar.setIcon(R2.drawable.ic_mono_search);
		MenuItemCompat.setShowAsAction(buttonEditar, MenuItemCompat.SHOW_AS_ACTION_IF_ROOM);
		return super.onCreateOptionsMenu(menu);
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		super.onOptionsItemSelected(item);
		switch (item.getItemId()) {
			case 0:
				// The dialog is opened from doInBackground of a WsViewTask; abrirTelaPesquisa
				// itself moves the dialog building onto the UI thread.
				new WsViewTask(this, "pedido.msg.pesquisando") {
					@Override
					protected Void doInBackground(Void... params) {
						abrirTelaPesquisa();
						return null;
					}
				};
		        break;
			case 1:
				this.exibirTutorial(this.frame, EWSTutorialFuncionalidade.CON_HISTORICOPEDIDO.toString(), false);
			    break;
			case android.R.id.home:
		        super.finish();
		        break;
		}
		// Returns false for every item, including those handled above.
		return false;
	}

	/**
	 * Guards against opening the dialog twice: the first call sets it false, and a later call
	 * while it is false returns only if the shared dialog is showing. OK, in its finally block,
	 * and Cancel set it back to true.
	 */
	private boolean isAllowOpen = true;
	/**
	 * Abre o dialogo de pesquisa para que o usuario possa escolher
	 * quais os filtros necessarios.
	 */
	public void abrirTelaPesquisa() {
		if(isAllowOpen){
			this.isAllowOpen = false;
		} else  if(WsDialogNovo.dialog != null && WsDialogNovo.dialog.isShowing() ){
			return;
		}
		
		try {
			// Initial filter data is fetched once and cached; if the fetch fails the field stays
			// null and the dialog is built with null.
			dadosInicias = (dadosInicias == null) ? facade.getDadosIniciaisProdutoHistorico() : dadosInicias;
		} catch (Throwable e1) {
			AndroidExceptionHandler.handle(e1);
		}
		// The dialog must be built and shown on the UI thread; the callable is wrapped in a
		// FutureTask so the calling thread can wait for it.
		Callable<Void> callable = new Callable<Void>() {
			public Void call() throws Exception {
				final ConsultaProdutoHistoricoSearchDialogFrame telaDialog = 
						new ConsultaProdutoHistoricoSearchDialogFrame(ConsultaProdutoHistoricoActivity.this, dadosInicias, dadosIniciasSelecionado);
				WsDialogNovo.Builder builder = new WsDialogNovo.Builder(ConsultaProdutoHistoricoActivity.this);
				builder.title("consulta.filtros")
						.view(telaDialog.getRootView())
						.textPositiveButton(AppMessages.get("pedido.consulta.button.pesquisar"))
						.textNegativeButton(AppMessages.get("agenda.resumo.cancelar"))
						.cancelable(true)
						.handle(new DialogOnResultListener() {							
							public void onResultHandler(EButtonResult result) throws Exception {
								if(result == EButtonResult.OK){
									try {
										DadosIniciaisConsultaProdutoTO dados = telaDialog.getDadosSelecionados();
										EmptyEntityValidator val = new EmptyEntityValidator();
										// Limits the start date to at most the end date, with the
										// message key used when the start is later. Any exception
										// from validation or the search goes to the catch, so the
										// dialog stays open.
										val.get("filtroDataInicio").add(
												new RangeDateValidator("", "agenda.resumo.datafimmenor").max(dados.getPeriodoAte()))
												.value(dados.getPeriodoDe());
										val.isValid();
										pesquisar(dados);
										// Resets the saved scroll so the frame places the new
										// result list at the top.
										setScrollPosition(0);
										closeDialog();
									} catch (Exception e) {
										AndroidExceptionHandler.handle(e);
									}finally{
										isAllowOpen = true;
									}
								} else if (result == EButtonResult.CANCEL) {
									isAllowOpen = true;
									closeDialog();
								}
							}
						});
				builder.show();
				return null;
			}
	    };
		FutureTask<Void> task = new FutureTask<Void>(callable);
		// task.get waits until builder.show has returned; an exception thrown inside the callable
		// arrives here wrapped in an ExecutionException.
		runOnUiThread(task);
        try {
			task.get();
		} catch (InterruptedException e) {
			AndroidExceptionHandler.handle(e);
		} catch (ExecutionException e) {
			AndroidExceptionHandler.handle(e);
		}
	}

	private void closeDialog() {
		// Acts on the static WsDialogNovo.dialog, the shared reference, not on a dialog object
		// held by this class.
		if(WsDialogNovo.dialog != null && WsDialogNovo.dialog.isShowing()){
			WsDialogNovo.dialog.dismiss();
		}
	}


	/**
	 * Retorna os dados iniciais selecionados
	 * @return
	 */
	public DadosIniciaisConsultaProdutoTO getDadosIniciasSelecionado() {
		return dadosIniciasSelecionado;
	}
	
	/**
	 * Pesquisa o historico de produtos com os filtros informados
	 * @param dados
	 * @throws Exception
	 */
	public void pesquisar(final DadosIniciaisConsultaProdutoTO dados) throws Exception {
		// Stored before the background work starts, so doInBackground and the frame both read
		// these same filters.
		dadosIniciasSelecionado = dados;
		// The set holds either the fixed client from the extras or every client id in the filter
		// data, with duplicate ids kept once.
		HashSet<Long> clienteList = new HashSet<Long>();
		if(this.cliente != null && this.cliente.longValue() != 0){
			clienteList.add(this.cliente);
		} else{
			for(ComboTO cliente : dados.getClientePedidoList()){
				clienteList.add(cliente.getIdLong());
			}
		}
		new WsViewTask(this){
			@Override
			protected Void doInBackground(Void... params) {
				try {
					IGetParam param = ServiceManager.get(IGetParam.class);
					// With no end date selected, the search runs up to the current date.
					Date dataATE = DateUtil.newDate();
					if(dadosIniciasSelecionado.getPeriodoAte() != null){
						dataATE = dadosIniciasSelecionado.getPeriodoAte();
					}
					// The last argument is true only when the selected grouping id equals porMes,
					// so the search is grouped by month only in that case.
					facade.buscarProdutoHistoricoTO(dadosIniciasSelecionado.getPeriodoDe(), dataATE, clienteList, dadosIniciasSelecionado.getIdAgrupamento() == EAgrupamentosProdutos.porMes.getIdLong());
				} catch (Throwable e) {
					AndroidExceptionHandler.handle(e);
				}
				return null;
			}
		};
	}
	
	/**
	 * Retorna o cliente
	 * @return
	 */
	public Long getCliente() {
		return cliente;
	}
	
	@Override
	public void handleError(final Throwable e) {
		// May be called from background threads; logging and error display are posted to the UI
		// thread.
		this.runOnUiThread(new Runnable() {			
			public void run() {
				logger.error("Ocorreu erro",e);
				AndroidExceptionHandler.handle(e);
			}
		});
	}
	
	public boolean possuiPermissaoAcessoProdutos() {
		boolean possui = false;
		// Returns false when the permission service is not available or when the check throws.
		IPerfilAcessoValidationService service = ServiceManager.get(IPerfilAcessoValidationService.class, false);
		if (service != null) {
			try {
				possui = service.possuiPermissao("mobile.regra.acesso.consulta.produtos");
			} catch (Exception e) {
				//caso nao consiga fazer a validacao
				logger.error("Erro ao verificar perfil de acesso ", e);
				AndroidExceptionHandler.handle(e);
			}
		}
		return possui;
	}
}
