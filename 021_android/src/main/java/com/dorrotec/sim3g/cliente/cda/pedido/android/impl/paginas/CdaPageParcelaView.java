/*
 * Shows the order's installments as a list below a control row holding the installment-count field
 * and add, remove and redistribute buttons. Clicks and count changes call the parcel facade taken
 * from the activity's facade, or the activity itself for redistribution; exceptions from add or
 * remove go to the activity's handleError. When getParcelaPorCondicaoPagamento is active, the row
 * is hidden and no listeners are attached at construction;
 * habilitarEdicaoParcelasPorCondicaoPagamento later shows or hides the row and attaches or
 * detaches the listeners together. New installment lists arrive through
 * atualizarPedidoParcelaList, which also writes their count into the field.
 */
package com.dorrotec.sim3g.cliente.cda.pedido.android.impl.paginas;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageButton;

import com.dorrotec.R2;
import com.dorrotec.android.api.interfaces.tutorial.TutorialTO;
import com.dorrotec.android.util.ImageLoader;
import com.dorrotec.android.view.configuracao.WsAndroidViewConfiguration;
import com.dorrotec.android.view.listener.TecladoOnValueChangedListener;
import com.dorrotec.android.view.util.WsAndroidViewUtil;
import com.dorrotec.android.view.widget.WsEditTextNumericoTeclado;
import com.dorrotec.android.view.widget.WsLabel;
import com.dorrotec.android.view.widget.WsLinearLayout;
import com.dorrotec.android.view.widget.WsRecyclerView;
import com.dorrotec.sim3g.cliente.cda.pedido.android.impl.CdaActivity;
import com.dorrotec.sim3g.cliente.cda.pedido.android.impl.adapter.CdaParcelaAdapter;
import com.dorrotec.sim3g.cliente.cda.pedido.api.facade.ICdaFacade;
import com.dorrotec.sim3g.cliente.cda.pedido.api.to.CdaDadosIniciaisTO;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.pedido.parcela.IPedidoConfigParcelaFacade;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.pedido.to.parcela.PedidoConfigParcelaTO;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.pedido.logic.IPedidoConfigLogic;
import com.dorrotec.sim3g.modulo.tutorial.android.api.wstutorial.WSTutorial;
import com.dorrotec.sim3g.modulo.tutorial.android.api.wstutorial.WSTutorialConfiguracao;
import com.dorrotec.util.tutorial.EWSTutorialControle;
import com.dorrotec.util.tutorial.EWSTutorialTela;

import java.math.BigDecimal;
import java.util.Comparator;
import java.util.List;

public class CdaPageParcelaView extends WsLinearLayout implements ICdaTutorialPaginas {

	private CdaParcelaAdapter mAdapter;

	private CdaActivity mActivity;

	private WsRecyclerView mRecyclerView;

	/**
	 * Parcel facade obtained once in the constructor from the activity's facade; every control
	 * listener delegates to it except the redistribute button.
	 */
	private IPedidoConfigParcelaFacade facadePedidoParcela;

	private IPedidoConfigLogic configuracao;

	private WsLinearLayout mContentView;

	private WsLinearLayout layQuantidade;

	/**
	 * Row holding the count field and the three buttons; hidden whenever
	 * getParcelaPorCondicaoPagamento is active.
	 */
	private WsLinearLayout layCamposControle;

	private WsEditTextNumericoTeclado txtQuantidadeParcelas;

	private ImageButton btnAdicionarParcela;

	private ImageButton btnRemoverParcela;

	private ImageButton btnRedistribuirParcelas;

	public CdaPageParcelaView(CdaActivity mActivity, IPedidoConfigLogic configuracao) {
		super(mActivity);
		this.configuracao = configuracao;
		setBackgroundColor(WsAndroidViewConfiguration.COR_FUNDO_TELA);

		this.mActivity = mActivity;

		ICdaFacade facade = mActivity.getFacade();
		this.facadePedidoParcela = facade.getFacadePedidoParcela();

		initGUI();
		// Checked after initGUI because configureActions needs the buttons and field it creates;
		// with getParcelaPorCondicaoPagamento active the controls start hidden and without
		// listeners.
		if (!configuracao.getConfigGeralLogic().getParcelaPorCondicaoPagamento().isAtivo()) {
			configureActions();
		}
	}

	public void atualizarPedidoParcela(PedidoConfigParcelaTO to) {
		mAdapter.atualizarItem(to);
	}

	public void atualizarPedidoParcelaList(final List<PedidoConfigParcelaTO> parcelas) {
		mActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// A null or empty list is ignored, leaving the adapter's items and the count field
				// as they were; a list of 3 installments replaces the adapter items and sets the
				// field to 3.
				if (parcelas != null && !parcelas.isEmpty()) {
					mAdapter.atualizarItens(parcelas);
					txtQuantidadeParcelas.setValue(new BigDecimal(parcelas.size()));
				}
			}
		});


	}

	private void configureActions() {

		btnAdicionarParcela.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				try {
					// Adds an installment and then confirms it; an exception from either call is
					// passed to the activity instead of escaping the click.
					facadePedidoParcela.adicionaParcela(true);
					facadePedidoParcela.confirmarParcela();
				} catch (Exception e) {
					mActivity.handleError(e);
				}
			}
		});

		btnRemoverParcela.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				try {
					facadePedidoParcela.removerUltimaParcela();
				} catch (Exception e) {
					mActivity.handleError(e);
				}
			}
		});

		txtQuantidadeParcelas.setOnValueChangedListener(new TecladoOnValueChangedListener() {
			@Override
			public void onValueChangedListener(BigDecimal value, String txtValue) throws Exception {
				facadePedidoParcela.alterarQuantidadeParcelas(value);
			}
		});

		btnRedistribuirParcelas.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Redistribution is done by the activity, not through the parcel facade.
				mActivity.redistribuirParcelas();
			}
		});
	}

	/**
	 * Clearing all four listeners leaves the controls inert, matching the state of a row hidden by
	 * getParcelaPorCondicaoPagamento.
	 */
	private void removeActions() {
		btnAdicionarParcela.setOnClickListener(null);
		btnRemoverParcela.setOnClickListener(null);
		txtQuantidadeParcelas.setOnValueChangedListener(null);
		btnRedistribuirParcelas.setOnClickListener(null);
	}

	/**
	 * Retorna a quantidade de itens
	 * 
	 * @return
	 */
	public int getQuantidadeParcelas() {
		return mAdapter.getItemCount();
	}

	/**
	 * Enabled state and visibility are set separately: editavel enables or disables all four
	 * controls, while a true parcelaPorCondicaoPagamento hides the whole row, so a row can be
	 * visible yet disabled.
	 */
	private void habilitarParcelaPorCondicaoPagamento(boolean editavel, boolean parcelaPorCondicaoPagamento) {
		WsAndroidViewUtil.enabled(editavel, txtQuantidadeParcelas, btnAdicionarParcela, btnRemoverParcela, btnRedistribuirParcelas);
		layCamposControle.setVisibility(parcelaPorCondicaoPagamento ? GONE : VISIBLE);
	}


	private void initGUI() {
		setBackgroundColor(WsAndroidViewConfiguration.COR_FUNDO_TELA);
		setOrientation(VERTICAL);

		int dp48 = mActivity.getResources().getDimensionPixelSize(R2.dimen.dp_48);
		int dp8 = mActivity.getResources().getDimensionPixelSize(R2.dimen.dp_8);

		mContentView = new WsLinearLayout(mActivity);
		mContentView.setOrientation(VERTICAL);
		mContentView.setPadding(dp8, dp8, dp8, dp8);

		layCamposControle = new WsLinearLayout(mActivity);

		WsLabel lblNroParcelas = new WsLabel(mActivity, "standard.pedidoconfig.parcelas.qtde.parcelas", true, WsLabel.STYLE_NOVOPADRAO);

		layQuantidade = new WsLinearLayout(mActivity);
		layQuantidade.addViewWrapWrap(lblNroParcelas);

		// The count field holds whole numbers only: zero decimals regardless of the configuration,
		// with the calculator and plus/minus helpers turned off.
		txtQuantidadeParcelas = new WsEditTextNumericoTeclado(mActivity, 0);

		txtQuantidadeParcelas.setHabilitaCalculadora(false);
		txtQuantidadeParcelas.setHabilitaMaisMenos(false);
		txtQuantidadeParcelas.setGravity(Gravity.CENTER_VERTICAL | Gravity.CENTER_HORIZONTAL);
		txtQuantidadeParcelas.setMinimumHeight(dp48);
		txtQuantidadeParcelas.setNumeroCasasDecimaisIgnorandoConfiguracao(0);
		layQuantidade.addViewMatchWrap(txtQuantidadeParcelas, 1f);

		layCamposControle.addViewMatchMatch(layQuantidade, 1f);

			/*
			 * Adicionar parcela
			 */
		btnAdicionarParcela = new ImageButton(mActivity);
		btnAdicionarParcela.setImageResource(R2.drawable.ic_mono_adicionar);
		btnAdicionarParcela.setBackgroundResource(R2.drawable.abc_item_background_holo_light);

		layCamposControle.addViewWrapMatch(btnAdicionarParcela, 0f);

			/*
			 * Remover parcela
			 */

		btnRemoverParcela = new ImageButton(mActivity);
		btnRemoverParcela.setImageResource(R2.drawable.ic_mono_subtrair);
		btnRemoverParcela.setBackgroundResource(R2.drawable.abc_item_background_holo_light);

		layCamposControle.addViewWrapMatch(btnRemoverParcela, 0f);

		btnRedistribuirParcelas = new ImageButton(mActivity);
		btnRedistribuirParcelas.setImageResource(R2.drawable.ic_mono_reflesh);
		btnRedistribuirParcelas.setBackgroundResource(R2.drawable.abc_item_background_holo_light);

		layCamposControle.addViewWrapMatch(btnRedistribuirParcelas, 0f);

		// Applies the activity's editable state and the getParcelaPorCondicaoPagamento flag before
		// the row is added to the layout.
		habilitarParcelaPorCondicaoPagamento(mActivity.isEditavel(), configuracao.getConfigGeralLogic().getParcelaPorCondicaoPagamento().isAtivo());

		mContentView.addViewMatchWrap(layCamposControle);
		addViewMatchWrap(mContentView);

		mAdapter = new CdaParcelaAdapter(mActivity, configuracao, new Comparator<PedidoConfigParcelaTO>() {
			@Override
			public int compare(PedidoConfigParcelaTO t, PedidoConfigParcelaTO t2) {

				// Lower ordem comes first, so ordem 1 sorts before ordem 2.
				return t.getOrdem() < t2.getOrdem() ? -1 : 1;

			}
		});

		mRecyclerView = new WsRecyclerView(mActivity);

		mRecyclerView.addOnScrollListener(new ImageLoader.RecyclerOnScrollListener(ImageLoader.with(mActivity), "IMAGEMPRODUTO"));

		mRecyclerView.setAdapter(mAdapter);
		mRecyclerView.setBackgroundColor(Color.parseColor("#FFDDDDDD"));
		addViewMatchMatch(mRecyclerView);
	}

	public void removerPedidoParcela(PedidoConfigParcelaTO to) {
		mAdapter.removerItem(to);
	}

	public void setDadosIniciais(CdaDadosIniciaisTO dados) {
		atualizarPedidoParcelaList(dados.getParcelas());
	}

	/**
	 * Runs on the UI thread and ties three things to one flag: true enables and shows the controls
	 * and attaches their listeners, false disables, hides and detaches them. Calling with true
	 * again replaces the click listeners rather than adding more. Unlike initGUI, it does not
	 * consult the activity's editable state.
	 */
	public void habilitarEdicaoParcelasPorCondicaoPagamento(final boolean habilitar) {
		mActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				WsAndroidViewUtil.enabled(habilitar, txtQuantidadeParcelas, btnAdicionarParcela, btnRemoverParcela, btnRedistribuirParcelas);
				layCamposControle.setVisibility(habilitar ? VISIBLE : GONE);
				if (habilitar) {
					configureActions();
				} else {
					removeActions();
				}
			}
		});
	}

	@Override
	public TutorialTO getTutorialTO(List<WSTutorialConfiguracao> configList) {
		configList.add(WSTutorialConfiguracao.builder

				// acao executada
				.view(mContentView)

				// tutorial a ser lido
				.codigo(EWSTutorialTela.VEN_PEDIDO_ParcelaListagem)

				.build()

		);



		configList.add(WSTutorialConfiguracao.builder

				// acao executada
				.view(layQuantidade)

				// tutorial a ser lido
				.codigo(EWSTutorialControle.VEN_PEDIDO_ParcelaListagem_txtNumeroParcelas)

				.build()

		);

		configList.add(WSTutorialConfiguracao.builder

				// acao executada
				.view(btnAdicionarParcela)

				// tutorial a ser lido
				.codigo(EWSTutorialControle.VEN_PEDIDO_ParcelaListagem_btnAdicionar)

				.build()

		);

		configList.add(WSTutorialConfiguracao.builder

				// acao executada
				.view(btnRemoverParcela)

				// tutorial a ser lido
				.codigo(EWSTutorialControle.VEN_PEDIDO_ParcelaListagem_btnRemover)

				.build()

		);

		configList.add(WSTutorialConfiguracao.builder

				// acao executada
				.view(btnRedistribuirParcelas)

				// tutorial a ser lido
				.codigo(EWSTutorialControle.VEN_PEDIDO_ParcelaListagem_btnRedistribuir)

				.build()

		);


		if (mAdapter.getItemCount() > 0) {
			configList.add(WSTutorialConfiguracao.builder

					// acao executada
					.view(mRecyclerView)

					// tutorial a ser lido
					.codigo(EWSTutorialControle.VEN_PEDIDO_ParcelaListagem_lstParcelas)

					.build()

			);
		}

		return WSTutorial.build(EWSTutorialTela.VEN_PEDIDO_ParcelaListagem, configList);
	}
}
