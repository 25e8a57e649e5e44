/*
 * Hosts the screen for editing one product line of an order: it reads the order and product ids
 * from the launching intent, builds a CdaProdutoFrame, and in a WsViewTask obtains an ICdaFacade
 * for the order, registers the frame as its product listener and selects the product. The frame's
 * callbacks then call the alterarItem methods here, each of which clears the validation handler,
 * forwards the value to the facade and routes any failure to handleError. Until the background
 * work sets the facade it is null, so the closing path and the isEditavel, getConfiguracao and
 * isUtilizaImpostoOnline queries check for null and fall back to defaults. Every exit path goes
 * through fecharTelaPedidoProduto, which detaches the frame and drops the temporary item before
 * finishing.
 */
package com.dorrotec.sim3g.cliente.cda.pedido.android.impl.pedidoproduto;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.WindowManager;
import android.widget.Toast;

import com.dorrotec.android.api.activity.ActionBarActivity;
import com.dorrotec.android.api.validation.AndroidHandlerValidation;
import com.dorrotec.android.view.listener.DialogOnResultListener;
import com.dorrotec.android.view.util.WsViewTask;
import com.dorrotec.android.view.widget.EButtonResult;
import com.dorrotec.android.view.widget.WsDialog;
import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.cliente.cda.pedido.android.impl.dialog.imposto.CdaImpostoDialog;
import com.dorrotec.sim3g.cliente.cda.pedido.api.facade.ICdaFacade;
import com.dorrotec.sim3g.cliente.cda.pedido.api.facade.ICdaFacadeFactory;
import com.dorrotec.sim3g.cliente.cda.pedido.logic.api.pedido.aggregate.pedidoproduto.CdaImpostoVO;
import com.dorrotec.sim3g.entity.api.enums.EOrigem;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.pedido.logic.IPedidoConfigLogic;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.logging.Log;
import com.dorrotec.util.api.numberutils.DecimalUtils;
import com.dorrotec.util.api.service.IGetParam;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import org.slf4j.Logger;

public class CdaProdutoActivity extends ActionBarActivity {

	private static final String TAG = CdaProdutoActivity.class.getSimpleName();

	private static Logger logger = Log.getLogger(CdaProdutoActivity.class);

	private ICdaFacade facade;

	private ICdaFacadeFactory factory;

	private Long idPedido;

	protected Long idProduto;

	private CdaProdutoFrame tela;

	private AndroidHandlerValidation handler;

	IGetParam getParam = ServiceManager.get(IGetParam.class);

	protected IPedidoConfigLogic configuracao;

	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

		handler = new AndroidHandlerValidation(Toast.LENGTH_LONG);

		try {

			// Bundle.getLong returns 0 for a missing key; with no extras at all both ids stay
			// null, and idProduto.toString() in the background task then throws into handleError.
			Bundle extras = getIntent().getExtras();
			if (extras != null) {
				idPedido = extras.getLong("IDPEDIDO");
				idProduto = extras.getLong("ID_PRODUTO");
			}

			tela = new CdaProdutoFrame(this);
			setContentView(tela.getContentView());

			// Facade creation and product selection run off the UI thread, so facade is null for
			// any frame callback that fires before this finishes.
			new WsViewTask(this) {

				@Override
				protected Void doInBackground(Void... params) {

					try {
						factory = ServiceManager.get(ICdaFacadeFactory.class);
						facade = factory.create(idPedido);
						configuracao = facade.getConfiguracao();
						// The listener is added before selecting the product, so the frame
						// receives the event that selection raises.
						facade.getEventDelegatorPedidoProduto().addListener(tela);
						facade.selecionarProduto(idProduto.toString());
					} catch (Exception e) {
						handleError(e);
					}
					return null;
				}
			};

		} catch (Exception e) {
			handleError(e);
		}

	}

	public AndroidHandlerValidation getHandler() {
		return handler;
	}

	public boolean onOptionsItemSelected(MenuItem item) {
		super.onOptionsItemSelected(item);

		switch (item.getItemId()) {
		case android.R.id.home:
			this.fecharTelaPedidoProduto();
			break;
		}

		// Returning false even after handling home lets the call fall through to other handlers.
		return false;
	}

	@Override
	public void onBackPressed() {
		this.fecharTelaPedidoProduto();
	}

	/**
	 * A null packaging id means no packaging was chosen, which is treated as a request to remove
	 * the item from the order, subject to the confirmation in removerPedidoProduto.
	 */
	public void alterarItemEmbalagem(String idProdutoEmbalagem) {
		handler.resetErros();
		try {
			if (idProdutoEmbalagem != null) {
				facade.alterarItemEmbalagem(Long.valueOf(idProdutoEmbalagem));
			} else {
				removerPedidoProduto(idProduto.toString());
			}

		} catch (Exception e) {
			logger.error(TAG, e);
			handleError(e);
		}
	}

	public void alterarItemQuantidadeEmbalagem(BigDecimal quantidadeNova) {
		handler.resetErros();
		try {
			// Values the DecimalUtils check reports as below zero are rejected with a message key
			// before reaching the facade.
			if (DecimalUtils.menorQueZero(quantidadeNova)) {
				throw new WSException("cda.standar.msg.item.quantidade.minima");
			}
			facade.alterarItemQuantidadeEmbalagem(quantidadeNova);

		} catch (Exception e) {
			logger.error(TAG, e);
			handleError(e);
		}
	}

	public void alterarItemQuantidade(BigDecimal quantidadeNova) {
		handler.resetErros();
		try {
			if (DecimalUtils.menorQueZero(quantidadeNova)) {
				throw new WSException("cda.standar.msg.item.quantidade.minima");
			}
			facade.alterarItemQuantidade(quantidadeNova);

		} catch (Exception e) {
			logger.error(TAG, e);
			handleError(e);
		}
	}

	/**
	 * Shows the taxes for this product in a dialog, or a notice when the facade returns an empty
	 * list.
	 */
	protected void abrirDialogImposto() {
		List<CdaImpostoVO> impostos = facade.getImpostoProdutoOuPedido(idProduto.toString());
		if (ModelUtil.listNotEmpty(impostos)) {

			CdaImpostoDialog dialog = new CdaImpostoDialog(this, impostos);
			dialog.show();
		} else {
			// Não achou nenhum imposto para ser mostrado
			WsDialog.showAvisoDialog(this, AppMessages.get("cda.pedido.imposto.detalhe.sem.impostos"));
		}
	}

	/**
	 * Does nothing if the key is not already in the order. On OK the item is removed and the
	 * screen closes; on cancel the product is selected again, so the frame is refreshed with its
	 * current data.
	 */
	public void removerPedidoProduto(final String chave) {

		if (facade.isExisteNoPedido(chave)) {

			WsDialog.showConfirmation("sistema.titulo", "cda.pedido.msg.remover.item.confirmacao", new DialogOnResultListener() {
						@Override
						public void onResultHandler(EButtonResult result) {
							try {
								if (result == EButtonResult.OK) {
									facade.removerPedidoProduto(chave);
									fecharTelaPedidoProduto();
								} else {
									facade.selecionarProduto(chave);
								}
							} catch (Exception e) {
								logger.error(TAG, e);
								handleError(e);
							}
						}

					});
		}
	}

	public void alterarItemPrecoVenda(BigDecimal precoVendaNovo) {
		handler.resetErros();
		try {
			facade.alterarItemPrecoVenda(precoVendaNovo);
		} catch (Exception e) {
			logger.error(TAG, e);
			handleError(e);
		}
	}

	public void alterarItemPercentualDesconto(BigDecimal percentualDescontoNovo) {
		handler.resetErros();
		try {
			facade.alterarItemPercentualDesconto(percentualDescontoNovo);
		} catch (Exception e) {
			logger.error(TAG, e);
			handleError(e);
		}
	}

	public void alterarItemValorDesconto(BigDecimal valorDescontoNovo) {
		handler.resetErros();
		try {
			facade.alterarItemValorDesconto(valorDescontoNovo);
		} catch (Exception e) {
			logger.error(TAG, e);
			handleError(e);
		}
	}

	public void alterarItemDataPrevisaoFaturamento(Date dataPrevisaoFaturamento) {
		handler.resetErros();
		try {
			facade.alterarItemDataPrevisaoFaturamento(dataPrevisaoFaturamento);
		} catch (Exception e) {
			logger.error(TAG, e);
			handleError(e);
		}
	}

	/**
	 * When the order can be edited, leaving discards unsaved changes, so the user must confirm; a
	 * read-only order closes at once.
	 */
	public void cancelarItem() {
		handler.resetErros();
		if (isEditavel()) {
			WsDialog.showConfirmation("sistema.titulo", AppMessages.get("standard.pedido.msg.voltarsemgravarpedidoproduto.confirmacao"), new DialogOnResultListener() {

				@Override
				public void onResultHandler(EButtonResult result) {
					if (result == EButtonResult.OK) {
						fecharTelaPedidoProduto();
					}
				}

			});

		} else {
			fecharTelaPedidoProduto();
		}
	}

	public void confirmarItem() {
		handler.resetErros();
		try {
			// The screen closes only if confirmation succeeds; on an exception it stays open with
			// the error shown.
			facade.confirmarItem();
			fecharTelaPedidoProduto();

		} catch (Exception e) {
			logger.error(TAG, e);
			handleError(e);
		}
	}

	/**
	 * Removing the listener stops the facade from pushing events into a finished frame, and
	 * removerItemTemporario discards the working copy of the item. Both are skipped if the facade
	 * was never created.
	 */
	private void fecharTelaPedidoProduto() {
		if (facade != null) {
			facade.getEventDelegatorPedidoProduto().removeListener(tela);
			facade.removerItemTemporario();
		}
		finish();
	}

	@Override
	public boolean isEditavel() {
		// Before the facade exists the screen counts as editable.
		return (facade != null) ? facade.isEditavel(EOrigem.ANDROID.getSglOrigem()) : true;
	}

	/**
	 * Prefers the facade's configuration; without a facade it looks up the service once and caches
	 * it in configuracao.
	 */
	public IPedidoConfigLogic getConfiguracao() {
		if (facade != null) {
			return facade.getConfiguracao();

		} else {
			if (configuracao == null) {
				configuracao = ServiceManager.get(IPedidoConfigLogic.class);
			}
			return configuracao;
		}
	}

	public boolean isUtilizaImpostoOnline() {
		return (facade != null) ? facade.isUtilizaImpostoOnline() : false;
	}

	/**
	 * Starts at true so that, if reading the parameter throws, the error is shown and true is
	 * returned; if the parameter is absent, the default false is returned.
	 */
	public boolean isUtilizaVendaPorEmbalagem() {
		boolean utilizaVendaPorEmbalagem = true;

		try {
			utilizaVendaPorEmbalagem = getParam.getBoolean("sim3g.pedido.embalagem.utilizavendaporembalagem", false);

		} catch (Exception e) {
			logger.error(TAG, e);
			handleError(e);
		}
		return utilizaVendaPorEmbalagem;
	}
}
