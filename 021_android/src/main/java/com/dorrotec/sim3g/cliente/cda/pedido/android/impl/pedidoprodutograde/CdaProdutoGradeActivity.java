/*
 * Hosts the grid screen for a product sold in colour and size combinations: onCreate builds a
 * CdaProdutoGradeFrame, titles the action bar, and in a WsViewTask creates the order facade,
 * registers the frame as listener, copies three stock flags from the general order configuration
 * into fields and selects the product. The facade then pushes the product to the frame, which
 * fills the grid; confirmar sends the edited grid list back through the facade. Results are
 * reported to the caller with RESULT_OK or RESULT_CANCELED, and both exits close through
 * fecharTelaPedidoProduto, which unhooks the frame and removes the temporary item.
 */
package com.dorrotec.sim3g.cliente.cda.pedido.android.impl.pedidoprodutograde;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.view.WindowManager;

import com.dorrotec.android.api.activity.ActionBarActivity;
import com.dorrotec.android.api.validation.AndroidHandlerValidation;
import com.dorrotec.android.view.listener.DialogOnResultListener;
import com.dorrotec.android.view.util.AndroidExceptionHandler;
import com.dorrotec.android.view.util.WsViewTask;
import com.dorrotec.android.view.widget.EButtonResult;
import com.dorrotec.android.view.widget.WsDialog;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.cliente.cda.pedido.api.facade.ICdaFacade;
import com.dorrotec.sim3g.cliente.cda.pedido.api.facade.ICdaFacadeFactory;
import com.dorrotec.sim3g.cliente.cda.pedido.api.to.CdaProdutoGradeTO;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.facade.to.geral.ConfigPedidoGeralTO;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.pedido.logic.IPedidoConfigLogic;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.pedido.logic.geral.IPedidoConfigGeralLogic;
import com.dorrotec.util.api.AppMessages;

import java.util.List;

public class CdaProdutoGradeActivity extends ActionBarActivity {

	private ActionBar actionBar;

	private CdaProdutoGradeFrame tela;

	private ICdaFacade facade;

	private AndroidHandlerValidation handler;

	private Long idPedido;

	private Long idProduto;

	/**
	 * Stock flags read from the general configuration in the background task; they stay false
	 * until it has run.
	 */
	private boolean habilitarExibicaoProdutoSemEstoque = false;
	private boolean habilitarValidacaoEstoque = false;
	private boolean habilitarEstoque = false;

	@Override
	public final void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		handler = new AndroidHandlerValidation();

		try {
			Bundle extras = getIntent().getExtras();
			if (extras != null) {
				idPedido = extras.getLong("IDPEDIDO");
				idProduto = extras.getLong("ID_PRODUTO");
			}

			tela = new CdaProdutoGradeFrame(this);
			setContentView(tela.getView());

			String header = AppMessages.get("sistema.titulo");
			String subTitle = AppMessages.get("cda.pedido.label.grade");

			actionBar = getSupportActionBar();
			actionBar.setTitle(header + " - " + subTitle);

			new WsViewTask(this) {
				@Override
				protected Void doInBackground(Void... params) {
					try {
						ICdaFacadeFactory factory = ServiceManager.get(ICdaFacadeFactory.class);
						facade = factory.create(idPedido);
						facade.getEventDelegatorPedidoProduto().addListener(tela);

						// A read-only order loses its confirm button, so the grid can only be
						// cancelled.
						if (!isEditavel()) {
							tela.desabilitaConfirmar();
						}

						IPedidoConfigLogic config = facade.getConfiguracao();
						IPedidoConfigGeralLogic pedidoConfigGeralLogic = config.getConfigGeralLogic();
						ConfigPedidoGeralTO configGeralTO = pedidoConfigGeralLogic.getConfigTO();

						habilitarExibicaoProdutoSemEstoque = configGeralTO.getHabilitarExibicaoProdutoSemEstoque().isAtivo();
						habilitarValidacaoEstoque = configGeralTO.getHabilitarValidacaoEstoque().isAtivo();
						habilitarEstoque = configGeralTO.getEstoque().isAtivo();

						// Selecting comes last so the flags are already set when the frame is
						// refreshed by the resulting event.
						facade.selecionarProduto(idProduto.toString());

					} catch (Exception e) {
						handleError(e);
					}
					return null;
				}
			};

		} catch (Throwable ex) {
			AndroidExceptionHandler.handle(ex);
		} finally {
			// isEditavel is false while facade is null, so unless the facade is already set at
			// this point the soft keyboard is kept hidden.
			if (!isEditavel()) {
				getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
			}
		}
	}

	@Override
	public final Object getHandler() {
		return handler;
	}

	@Override
	public final void onBackPressed() {
		cancelarProduto();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Clears validation errors left from a previous visit each time the screen returns to the
		// foreground.
		handler.resetErros();
	}

	private void fecharTelaPedidoProduto() {
		if (facade != null) {
			facade.getEventDelegatorPedidoProduto().removeListener(tela);
			facade.removerItemTemporario();
		}
		finish();
	}

	public final void cancelarProduto() {
		// Only asks for confirmation when the adapter reports grid changes; otherwise it cancels
		// at once.
		boolean isModificou = tela.getGridViewdapter().isModificouGrade();
		if (isModificou) {

			WsDialog.showConfirmation("sistema.titulo", "msg.alerta.voltarsemconfirmar", new DialogOnResultListener() {
				@Override
				public void onResultHandler(EButtonResult button) throws Exception {

					if (button == EButtonResult.OK) {
						setResult(RESULT_CANCELED);
						fecharTelaPedidoProduto();
					}
				}
			});

		} else {
			setResult(RESULT_CANCELED);
			fecharTelaPedidoProduto();
		}

	}

	public final void confirmar(List<CdaProdutoGradeTO> gradeList) {
		try {
			// On success the temporary item is removed and RESULT_OK set before closing; any
			// failure sets RESULT_CANCELED and leaves the screen open with the error shown.
			facade.confirmarItemGrade(gradeList);
			facade.removerItemTemporario();
			setResult(RESULT_OK);
			fecharTelaPedidoProduto();

		} catch (Throwable e) {
			setResult(RESULT_CANCELED);
			AndroidExceptionHandler.handle(e);
		}
	}

	@Override
	public final boolean isEditavel() {
		// Unlike the single-product screen, a missing facade makes the grid read-only.
		return (facade == null) ? false : facade.isEditavel("SIM3GAND");
	}

	public void setActionBarSubtitle(String sub) {
		// Relies on actionBar having been set in onCreate.
		actionBar.setSubtitle(sub);
	}

	public boolean isHabilitarExibicaoProdutoSemEstoque() {
		return habilitarExibicaoProdutoSemEstoque;
	}

	public boolean isHabilitarValidacaoEstoque() {
		return habilitarValidacaoEstoque;
	}

	public boolean isHabilitarEstoque() {
		return habilitarEstoque;
	}
}
