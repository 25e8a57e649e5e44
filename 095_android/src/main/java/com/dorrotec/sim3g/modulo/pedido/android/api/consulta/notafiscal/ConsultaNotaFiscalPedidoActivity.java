/*
 * Shows the invoice query screen and runs its searches. onCreate builds
 * ConsultaNotaFiscalPedidoFrame as the content and registers it as the facade's listener before
 * any search runs. It then loads a default search over the last configured number of days, keeps
 * the returned filter options in dadosPesquisa and sets isAllowOpen to true. The search menu item
 * opens a filter dialog on the UI thread. On OK, the dialog's period is validated and
 * realizaPesquisa counts the matches first, and it fetches the invoices only when the count is
 * within the configured maximum. isAllowOpen is shared by all these steps, so that only one filter
 * dialog opens at a time.
 */
package com.dorrotec.sim3g.modulo.pedido.android.api.consulta.notafiscal;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.app.AlertDialog;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.dorrotec.R2;
import com.dorrotec.android.api.activity.ActionBarActivity;
import com.dorrotec.android.api.validation.AndroidHandlerValidation;
import com.dorrotec.android.view.listener.DialogOnResultListener;
import com.dorrotec.android.view.util.AndroidExceptionHandler;
import com.dorrotec.android.view.util.WsViewTask;
import com.dorrotec.android.view.widget.EButtonResult;
import com.dorrotec.android.view.widget.WsDialog;
import com.dorrotec.android.view.widget.WsDialogNovo;
import com.dorrotec.android.view.widget.tourguide.Overlay;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.modulo.pedido.api.DadosIniciaisNotaFiscalPedidoTO;
import com.dorrotec.sim3g.modulo.pedido.api.notafiscal.facade.INotaFiscalPedidoFacade;
import com.dorrotec.sim3g.modulo.pedido.api.notafiscal.facade.INotaFiscalPedidoFacadeFactory;
import com.dorrotec.sim3g.modulo.tutorial.android.api.wstutorial.WSTutorialConfiguracao;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.date.DateUtil;
import com.dorrotec.util.api.service.IGetParam;
import com.dorrotec.util.api.to.ComboTO;
import com.dorrotec.util.tutorial.EWSTutorialControle;
import com.dorrotec.util.tutorial.EWSTutorialFuncionalidade;
import com.dorrotec.validation.api.EmptyEntityValidator;
import com.dorrotec.validation.api.annotation.Rule;
import com.dorrotec.validation.api.type.RangeDateValidator;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;

@Rule("mobile.regra.acesso.consulta.vendapornota")
public class ConsultaNotaFiscalPedidoActivity extends ActionBarActivity {

	private DadosIniciaisNotaFiscalPedidoTO dadosPesquisa;
	private DadosIniciaisNotaFiscalPedidoTO dadosPesquisaSelecionados;
	private INotaFiscalPedidoFacade facade;
	/**
	 * Passed to every facade call. It is 0 by default and is set to 0 again when extras are
	 * present.
	 */
	private long usuario;
	/**
	 * Starts false and becomes true only after the initial load succeeds. It goes false while a
	 * filter dialog is open and true again when the dialog closes or a search finishes.
	 */
	private boolean isAllowOpen;
	private Long cliente = 0L;
	private Long local;

	/**
	 * Tutorial entries are collected here. The menu's posted runnable and the frame's
	 * getTutorialTO both append to this list, and nothing here clears it.
	 */
	List<WSTutorialConfiguracao> configList = new ArrayList<WSTutorialConfiguracao>();
	AndroidHandlerValidation handler = new AndroidHandlerValidation();

	private ConsultaNotaFiscalPedidoFrame tela;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// A missing key gives 0 from getLong, so cliente is 0 (meaning no fixed client) whether
		// or not extras exist.
		Bundle extras = getIntent().getExtras();
		if (extras != null) {
			cliente = extras.getLong("CLIENTE");
			local = extras.getLong("LOCAL");
			usuario = 0L;
		}

		try {
			INotaFiscalPedidoFacadeFactory factory = ServiceManager.get(INotaFiscalPedidoFacadeFactory.class);
			facade = factory.novo();
			tela = new ConsultaNotaFiscalPedidoFrame(this);
			// Registered before the initial search so that the frame is already listening when the
			// first results arrive.
			facade.getEventDelegatorPedidoListener().addListener(tela);
			setContentView(tela.getRootView());

			new WsViewTask(this) {
				protected Void doInBackground(Void... params) {
					IGetParam param = ServiceManager.get(IGetParam.class);
					try {
						String qtdeDias = param.getString("sim3g.consulta.qtdediasconsultapadrao");

						// Example: with the parameter "30", the range runs from today minus 30
						// days to today; with no parameter, it runs from today to today. A
						// non-numeric value throws in parseInt, goes to handleError and leaves
						// isAllowOpen false.
						facade.buscarNotaFiscal(DateUtil.add(DateUtil.newDate(), qtdeDias != null ? -Integer.parseInt(qtdeDias) : 0), DateUtil.newDate(), Long.valueOf(0), 0, "", false, cliente, usuario);
						dadosPesquisa = facade.getDadosIniciaisNotaFiscalPedidoTO();
						// Reached only when the initial search did not throw, so a failed load
						// keeps the search dialog from opening through the normal path.
						setAllowOpen(true);
					} catch (Throwable e) {
						handleError(e);
					}
					return null;
				}
			};
			this.exibirTutorial(this.tela, EWSTutorialFuncionalidade.CON_HISTORICONOTAFISCAL.toString(), true);
		} catch (Exception e) {
			AndroidExceptionHandler.handle(e);
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Item id 0 matches case 0 in onOptionsItemSelected; the help item below uses id 10.
		MenuItem btnSearch = menu.add(0, 0, 0, AppMessages.get("bempatrimonial.pesquisa.menu"));

		btnSearch.setIcon(R2.drawable.ic_mono_search);

		MenuItemCompat.setShowAsAction(btnSearch, MenuItemCompat.SHOW_AS_ACTION_IF_ROOM);

		Handler handler = new Handler();
		// Posted so that it runs after onCreateOptionsMenu returns, when the item view can be
		// found by the id 0 given to menu.add. Each time the menu is created, another entry is
		// appended to configList.
		handler.post(new Runnable() {

			@Override
			public void run() {
				View menuItemView = findViewById(0);
				configList.add(WSTutorialConfiguracao.builder.view(menuItemView).style(Overlay.Style.Circle).codigo(EWSTutorialControle.CON_HISTORICONOTAFISCAL_ConsNotaFiscal_btnPesquisar).gravity(Gravity.BOTTOM | Gravity.LEFT).build());

			}
		});

		MenuItem btnAjuda = menu.add(0, 10, 10, AppMessages.get("configuracao.modulo.tutorial.ajuda"));

		btnAjuda.setIcon(R2.drawable.ic_mono_help_dp24);

		MenuItemCompat.setShowAsAction(btnAjuda, MenuItemCompat.SHOW_AS_ACTION_IF_ROOM);

		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		super.onOptionsItemSelected(item);

		switch (item.getItemId()) {
		case 0:

			new WsViewTask(this) {

				@Override
				protected Void doInBackground(Void... params) {
					criaSearchDialog();
					return null;
				}
			};
			break;
		case 10:
			this.exibirTutorial(tela, EWSTutorialFuncionalidade.CON_HISTORICONOTAFISCAL.toString(), false);
			break;
		case android.R.id.home:
			onBackPressed();
			break;
		default:
			break;
		}
		// Returns false for every item, including those handled above.
		return false;
	}

	/**
	 * Wraps the open check in a FutureTask, runs it on the UI thread and blocks the calling thread
	 * in get() until it has finished. An exception thrown inside the callable arrives as an
	 * ExecutionException and goes to the handler.
	 */
	private void criaSearchDialog() {
		Callable<Void> callable = new Callable<Void>() {
			@Override
			public Void call() throws Exception {
				if (isAllowOpen()) {
					abrirSearchDialog();
				} else {
					// When the flag is false, a dialog still opens if an earlier one exists but is
					// no longer showing. If no dialog was ever created, for example because the
					// initial load failed, nothing opens.
					if (WsDialogNovo.dialog != null && !WsDialogNovo.dialog.isShowing()) {
						abrirSearchDialog();
					}
				}
				return null;
			}
		};
		FutureTask<Void> task = new FutureTask<Void>(callable);

		runOnUiThread(task);

		// local thread fica aguardando o retorno da thread de UI
		try {
			task.get();
		} catch (InterruptedException e) {
			AndroidExceptionHandler.handle(e);
		} catch (ExecutionException e) {
			AndroidExceptionHandler.handle(e);
		}

	}

	private void abrirSearchDialog() {

		// Controle para o usuário não conseguir clicar rapidamente diversas vezes no menu e abrir diversos dialogs.
		setAllowOpen(false);

		// dadosPesquisaSelecionados is null until the first search, so the first dialog receives
		// only the initial options.
		final ConsultaNotaFiscalSearchDialogFrame telaDialog = new ConsultaNotaFiscalSearchDialogFrame(this, dadosPesquisa, dadosPesquisaSelecionados);

		WsDialogNovo.Builder builder = new WsDialogNovo.Builder(this).title("consulta.filtros").view(telaDialog.getRootView()).textPositiveButton(AppMessages.get("pedido.consulta.button.pesquisar")).textNegativeButton(AppMessages.get("agenda.resumo.cancelar")).cancelable(true).handle(new DialogOnResultListener() {

			@Override
			public void onResultHandler(EButtonResult result) throws Exception {
				if (result == EButtonResult.OK) {
					try {
						WsDialog.showProgressDialog(AppMessages.get("pedido.msg.pesquisando.notafiscal"));
						DadosIniciaisNotaFiscalPedidoTO dados = telaDialog.getDadosSelecionados();

						// Validando período.
						EmptyEntityValidator val = new EmptyEntityValidator();
						// Rule: periodoDe must not be later than periodoAte. The message key is
						// the one for an end date before the start date.
						val.get("filtroDataInicio").add(new RangeDateValidator("", "agenda.resumo.datafimmenor").max(dados.getPeriodoAte())).value(dados.getPeriodoDe());

						val.isValid();

						// Passes the static dialog reference so that the background search can
						// dismiss it once results are loaded.
						realizaPesquisa(dados, WsDialogNovo.dialog);
					} catch (Exception e) {
						AndroidExceptionHandler.handle(e);
					} finally {
						// The flag is reset here as soon as the search is handed off, and
						// realizaPesquisa's own finally resets it again.
						setAllowOpen(true);
					}
				} else {
					setAllowOpen(true);
				}
			}
		});
		builder.show();
	}

	public void realizaPesquisa(final DadosIniciaisNotaFiscalPedidoTO dados, final AlertDialog dialog) {
		new WsViewTask(this) {
			@Override
			protected Void doInBackground(Void... params) {
				// Stored before the search so that the next dialog reopens with these choices even
				// if the search fails.
				dadosPesquisaSelecionados = dados;
				try {
					Set<Long> idsAnoAgricola = comboToToHashSet(dados.getAnoAgricolaList());

					Set<Long> idsCliente = new HashSet<Long>();
					// Com cliente definido na tela, ele substitui os clientes selecionados no filtro.

					if (cliente != null && cliente.longValue() != 0) {
						idsCliente.add(cliente);
					} else {
						for (ComboTO e : dados.getClienteList()) {
							idsCliente.add(e.getIdLong());
						}
					}

					Set<Long> idsUnidadeVenda = comboToToHashSet(dados.getUnidadeVendaList());
					Set<Long> idsUnidadeFaturamento = comboToToHashSet(dados.getUnidadeFaturamentoList());
					Set<Long> idsSegmento = comboToToHashSet(dados.getSegmentoList());
					Set<Long> idsTipo = comboToToHashSet(dados.getTipoNotaFiscalList());
					Set<Long> idsCentroCusto = comboToToHashSet(dados.getCentroCustoList());

					// filtroSelecionado 1 selects the period filter and 2 the agricultural-year
					// filter. Any other value leaves both false.
					boolean isFiltroPeriodo = dados.getFiltroSelecionado() == 1 ? true : false;
					boolean isFiltroAnoAgricola = dados.getFiltroSelecionado() == 2 ? true : false;

					final Integer totalNF = facade.countNotaFiscal(isFiltroPeriodo, isFiltroAnoAgricola, dados.getPeriodoDe(), dados.getPeriodoAte(), idsAnoAgricola, idsCliente, idsUnidadeVenda, idsUnidadeFaturamento, idsSegmento, idsTipo, idsCentroCusto, dados.getNumeroNotaFiscal(), dados.getNumeroPedido(), cliente, usuario);

					IGetParam getParam = ServiceManager.get(IGetParam.class);
					final String qtdMaximaPesquisa = getParam.getString("sim3g.android.pesquisas.maximoresultados");
					// Example: with a maximum of "500", a count of 320 runs the search and closes
					// the dialog. A count of 620 shows a warning with 500 and 620 and leaves the
					// dialog open. A missing or non-numeric maximum throws here and is caught
					// below.
					if (totalNF.compareTo(Integer.parseInt(qtdMaximaPesquisa)) <= 0) {
						facade.buscarNotaFiscal(isFiltroPeriodo, isFiltroAnoAgricola, dados.getPeriodoDe(), dados.getPeriodoAte(), idsAnoAgricola, idsCliente, idsUnidadeVenda, idsUnidadeFaturamento, idsSegmento, idsTipo, idsCentroCusto, dados.getNumeroNotaFiscal(), dados.getNumeroPedido(), cliente.longValue(), usuario);
						// Fecha o dialog
						dialog.dismiss();
					} else {
						// The warning dialog is shown from the UI thread because this code runs
						// inside the background task.
						runOnUiThread(new Runnable() {
							@Override
							public void run() {
								StringBuffer msg = new StringBuffer();
								msg.append(AppMessages.get("standard.pedido.exception.pesquisa.maxresults", new Object[] {qtdMaximaPesquisa, totalNF}));
								WsDialog.showAvisoDialog(msg.toString());
							}
						});
					}
				} catch (Exception e) {
					AndroidExceptionHandler.handle(e);
				} finally {
					// Runs on success, on an over-limit count and on failure alike, so the menu
					// can reopen the dialog and the progress dialog shown before the search always
					// closes.
					setAllowOpen(true);
					WsDialog.dismissProgressDialog();
				}
				return null;
			}
		};
	}

	/**
	 * Collects each combo's id. Duplicate ids collapse into one, an empty list gives an empty set
	 * and a null list throws in the for-each.
	 */
	private Set<Long> comboToToHashSet(List<ComboTO> list) {
		Set<Long> hashList = new HashSet<Long>(0);
		for (ComboTO e : list) {
			hashList.add(e.getIdLong());
		}
		return hashList;
	}

	@Override
	public Object getHandler() {
		return handler;
	}

	public Long getCliente() {
		return cliente;
	}

	public boolean isAllowOpen() {
		return isAllowOpen;
	}

	public void setAllowOpen(boolean isAllowOpen) {
		this.isAllowOpen = isAllowOpen;
	}
}
