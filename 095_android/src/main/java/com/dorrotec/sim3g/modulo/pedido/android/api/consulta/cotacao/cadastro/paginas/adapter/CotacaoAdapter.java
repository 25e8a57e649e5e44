/*
 * Shows each quotation item as a row in a recycler list and sends every edit made in that row back
 * to the owning CotacaoActivity. The ViewHolder constructor finds the row widgets by fixed integer
 * ids. onBind fills in the values and decides which controls are visible or enabled, using
 * screen-wide flags read from the activity together with the item's own flags. configureActions
 * attaches listeners that call activity methods with the item's product id and pass any exception
 * to handleError. getContentView builds the root layout that holds a CotacaoView.
 */
package com.dorrotec.sim3g.modulo.pedido.android.api.consulta.cotacao.cadastro.paginas.adapter;

import android.app.AlertDialog;
import android.graphics.Color;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import com.dorrotec.android.util.ImageLoader;
import com.dorrotec.android.view.adapter.WsRecyclerAdapter;
import com.dorrotec.android.view.adapter.WsViewHolder;
import com.dorrotec.android.view.listener.OnDataChangedListener;
import com.dorrotec.android.view.listener.TecladoOnValueChangedListener;
import com.dorrotec.android.view.util.WsAndroidViewUtil;
import com.dorrotec.android.view.util.WsParamsUtils;
import com.dorrotec.android.view.widget.WsEditTextNumericoTeclado;
import com.dorrotec.android.view.widget.WsKeyValueView;
import com.dorrotec.android.view.widget.WsLabel;
import com.dorrotec.android.view.widget.WsLinearLayout;
import com.dorrotec.android.view.widget.WsPeriodoView;
import com.dorrotec.android.view.widget.WsQuantidadeView;
import com.dorrotec.android.view.widget.WsTextArea;
import com.dorrotec.sim3g.entity.api.model.ProdutoImagemFile;
import com.dorrotec.sim3g.modulo.pedido.android.api.consulta.cotacao.cadastro.CotacaoActivity;
import com.dorrotec.sim3g.modulo.pedido.api.cotacao.cadastro.to.CotacaoItemTO;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.numberutils.DecimalUtils;

import java.math.BigDecimal;
import java.util.Date;

/**
 * Rows are keyed by a Long id taken from each CotacaoItemTO, as declared in the first generic
 * parameter.
 */
public class CotacaoAdapter extends WsRecyclerAdapter<Long, CotacaoAdapter.ViewHolder, CotacaoItemTO> {

	/**
	 * Rotation angles for the expand arrow: 180 degrees while the observation is shown, 0 while it
	 * is hidden.
	 */
	private static final float ROTATED_POSITION = 180f;
	private static final float INITIAL_POSITION = 0f;

	/**
	 * The one activity shared by all rows; it supplies the editable, edição, finalizado and
	 * vendedor flags and receives every change.
	 */
	private CotacaoActivity mActivity;

	public CotacaoAdapter(CotacaoActivity activity) {
		this.mActivity = activity;
	}

	@Override
	public Long getIdItem(CotacaoItemTO to) {
		return to.getId();
	}

	@Override
	public void onBind(ViewHolder holder, int position, CotacaoItemTO to) {
		ImageLoader.loadImage(mActivity, ProdutoImagemFile.class, to.getIdImagemPadrao(), "IMAGEMPRODUTO", holder.imgProduto);

		holder.lblDescricao.setText(to.getProduto());
		holder.lblNumeroCotacao.setValueText(to.getNumeroCotacao());
		holder.lblPrecoTabela.setValueText(DecimalUtils.formatar(to.getPrecoTabela(), 1, true));
		holder.lblPesoTotal.setValueText(DecimalUtils.formatar(to.getPesoTotal(), 5));
		holder.lblValorTotal.setValueText(DecimalUtils.formatar(to.getValorTotal(), 1, true));
		holder.dtpVigencia.setDataInicioFim(to.getDataInicioVigencia(), to.getDataFimVigencia());
		holder.txtSaldoInicial.setValue(to.getSaldoInicial());
		holder.txtSaldoDisponivel.setValue(to.getSaldoDisponivel());
		holder.txtPreco.setValue(to.getPrecoVenda());
		holder.txtObservacao.setText(to.getObservacao());
		// The validity period needs the screen editable, the item added and the item editable, and
		// the screen not in edição mode. The price swaps the edição check for isPrecoEditavel.
		// Example: with all three flags true, isEdicao true and isPrecoEditavel true, the period
		// is disabled and the price stays enabled.
		WsAndroidViewUtil.enableDisableView(mActivity.isEditavel() && to.isAdicionado() && to.isEditavel() && !mActivity.isEdicao(), new View[]{holder.dtpVigencia});
		WsAndroidViewUtil.enableDisableView(to.isPrecoEditavel() && mActivity.isEditavel() && to.isAdicionado() && to.isEditavel(), new View[]{holder.txtPreco});

		// All three buttons are reset to INVISIBLE before the checks below, so a recycled row
		// cannot keep buttons shown for an earlier item. INVISIBLE keeps their space in the
		// layout.
		holder.imgRemover.setVisibility(View.INVISIBLE);
		holder.imgMenuMovimentos.setVisibility(View.INVISIBLE);
		holder.imgCarrinho.setVisibility(View.INVISIBLE);
		// Inside the shared condition, remove is hidden once the quotation is finalized, the
		// movements menu is hidden for a vendedor, and the cart is shown in every case.
		if (mActivity.isEditavel() && to.isAdicionado() && to.isEditavel()) {
			if (!mActivity.isFinalizado()) {
				holder.imgRemover.setVisibility(View.VISIBLE);
			}
			if (!mActivity.isVendedor()) {
				holder.imgMenuMovimentos.setVisibility(View.VISIBLE);
			}
			holder.imgCarrinho.setVisibility(View.VISIBLE);
		}

		// The container around the available balance is made visible only when the quotation is
		// finalized; this method never hides it again.
		if (mActivity.isFinalizado()) {
			((View) holder.txtSaldoDisponivel.getParent()).setVisibility(View.VISIBLE);
		}
		// Once the quotation is finalized, the initial balance can no longer be changed with its
		// add/remove buttons.
		holder.txtSaldoInicial.setHabilitarAddRemove(!mActivity.isFinalizado());
	}

	@Override
	public ViewHolder createViewHolder(View view) {
		return new ViewHolder(view);
	}

	public class ViewHolder extends WsViewHolder<CotacaoItemTO> {

		/**
		 * The row layout must carry these ids for the constructor's findViewById calls to succeed.
		 * A lookup that finds nothing leaves its field null.
		 */
		public static final int ID_IMAGEM = 10;
		public static final int ID_IMAGEM_CARRINHO = 20;
		public static final int ID_MENU_MOVIMENTOS = 30;
		public static final int ID_REMOVER = 40;
		public static final int ID_DESCRICAO = 50;
		public static final int ID_NUMERO_COTACAO = 60;
		public static final int ID_PRECO_TABELA = 70;
		public static final int ID_PESO_TOTAL = 80;
		public static final int ID_VALOR_TOTAL = 90;
		public static final int ID_VIGENCIA = 100;
		public static final int ID_SALDO_INICIAL = 110;
		public static final int ID_SALDO_DISPONIVEL = 120;
		public static final int ID_PRECO = 140;
		public static final int ID_OBSERVACAO = 150;
		public static final int ID_BTN_EXPAND = 160;
		public static final int ID_EXPANDABLE = 170;

		ImageView imgProduto;
		ImageView imgCarrinho;
		ImageButton imgMenuMovimentos;
		ImageButton imgRemover;
		WsLabel lblDescricao;
		WsKeyValueView lblNumeroCotacao;
		WsKeyValueView lblPrecoTabela;
		WsKeyValueView lblPesoTotal;
		WsKeyValueView lblValorTotal;
		WsPeriodoView dtpVigencia;
		WsQuantidadeView txtSaldoInicial;
		WsEditTextNumericoTeclado txtSaldoDisponivel;
		WsEditTextNumericoTeclado txtPreco;
		WsTextArea txtObservacao;
		ImageView btnExpand;

		public ViewHolder(View itemView) {
			super(itemView);
			imgProduto = (ImageView) itemView.findViewById(ID_IMAGEM);
			imgCarrinho = (ImageView) itemView.findViewById(ID_IMAGEM_CARRINHO);
			imgMenuMovimentos = (ImageButton) itemView.findViewById(ID_MENU_MOVIMENTOS);
			imgRemover = (ImageButton) itemView.findViewById(ID_REMOVER);
			lblDescricao = (WsLabel) itemView.findViewById(ID_DESCRICAO);
			lblNumeroCotacao = (WsKeyValueView) itemView.findViewById(ID_NUMERO_COTACAO);
			lblPrecoTabela = (WsKeyValueView) itemView.findViewById(ID_PRECO_TABELA);
			lblPesoTotal = (WsKeyValueView) itemView.findViewById(ID_PESO_TOTAL);
			lblValorTotal = (WsKeyValueView) itemView.findViewById(ID_VALOR_TOTAL);
			dtpVigencia = (WsPeriodoView) itemView.findViewById(ID_VIGENCIA);
			txtSaldoInicial = (WsQuantidadeView) itemView.findViewById(ID_SALDO_INICIAL);
			txtSaldoDisponivel = (WsEditTextNumericoTeclado) itemView.findViewById(ID_SALDO_DISPONIVEL);
			txtPreco = (WsEditTextNumericoTeclado) itemView.findViewById(ID_PRECO);
			// The observation widget is found by its tag, not its id, so it must carry the boxed
			// Integer ID_OBSERVACAO as its tag.
			txtObservacao = (WsTextArea) itemView.findViewWithTag(ID_OBSERVACAO);
			btnExpand = (ImageView) itemView.findViewById(ID_EXPANDABLE);
		}

		@Override
		public void configureActions(final int pos, final CotacaoItemTO to) {
			imgMenuMovimentos.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					try {
						mActivity.abrirMenuMovimentos(to.getIdProduto());
					} catch (WSException e) {
						mActivity.handleError(e);
					}
				}
			});

			imgRemover.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					try {
						// The product is selected in the activity before it is removed, and both
						// calls share one error handler.
						mActivity.selecionarItem(to.getIdProduto());
						mActivity.removerProduto(to.getIdProduto());
					} catch (WSException e) {
						mActivity.handleError(e);
					}
				}
			});

			imgProduto.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					mActivity.abrirTelaProdutoImagem(to.getIdProduto());
				}
			});

			// A date picked in the period view goes straight to the activity. The clear buttons
			// below send null for the matching end of the period.
			dtpVigencia.setOnDataInicioChangedListener(new OnDataChangedListener() {
				@Override
				public void onDataChangedHandle(Date data) throws Exception {
					try {
						mActivity.alterarItemDataInicioVigencia(to.getIdProduto(), data);
					} catch (Exception e) {
						mActivity.handleError(e);
					}
				}
			});

			dtpVigencia.setOnDataFimChangedListener(new OnDataChangedListener() {
				@Override
				public void onDataChangedHandle(Date data) throws Exception {
					try {
						mActivity.alterarItemDataFimVigencia(to.getIdProduto(), data);
					} catch (Exception e) {
						mActivity.handleError(e);
					}
				}
			});

			dtpVigencia.setOnClickLimparInicioListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					try {
						mActivity.alterarItemDataInicioVigencia(to.getIdProduto(), null);
					} catch (Exception e) {
						mActivity.handleError(e);
					}
				}
			});

			dtpVigencia.setOnClickLimparFimListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					try {
						mActivity.alterarItemDataFimVigencia(to.getIdProduto(), null);
					} catch (Exception e) {
						mActivity.handleError(e);
					}
				}
			});

			txtSaldoInicial.setOnQuantidadeChangedListener(new WsQuantidadeView.OnQuantidadeListener() {
				@Override
				public void onValueChanged(BigDecimal value, String txt) {
					try {
						// A quantity of zero or less removes the item instead of updating it.
						// Example: 0 calls removerProduto, and 2.5 calls alterarItemQuantidade
						// with 2.5.
						if (DecimalUtils.menorOuIgualZero(value)) {
							mActivity.removerProduto(to.getIdProduto());
						} else {
							mActivity.alterarItemQuantidade(to.getIdProduto(), value);
						}
					} catch (Exception e) {
						mActivity.handleError(e);
					}
				}
			});

			txtPreco.setOnValueChangedListener(new TecladoOnValueChangedListener() {
				@Override
				public void onValueChangedListener(BigDecimal id, String edittext) throws Exception {
					try {
						mActivity.alterarItemPreco(to.getIdProduto(), id);
					} catch (Exception e) {
						mActivity.handleError(e);
					}
				}
			});

			btnExpand.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {

					// The selected state of the button tracks whether the row is expanded.
					// Selected shows the observation; unselected sets it to GONE, which frees its
					// space.
					btnExpand.setSelected(!btnExpand.isSelected());
					if (btnExpand.isSelected()) {
						txtObservacao.setVisibility(View.VISIBLE);
					} else {
						txtObservacao.setVisibility(View.GONE);
					}
					// setRotation exists only from API level 11 (Honeycomb), so on older devices
					// only the visibility changes.
					if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
						if (btnExpand.isSelected()) {
							btnExpand.setRotation(ROTATED_POSITION);
						} else {
							btnExpand.setRotation(INITIAL_POSITION);
						}
					}
				}
			});

			// The inline field is never focusable, so the observation can only be changed through
			// the dialog below. When the screen is not editable, its clickable state is left
			// unchanged.
			txtObservacao.getEditText().setFocusable(false);
			if (mActivity.isEditavel()) {
				if (to.isAdicionado() && to.isEditavel()) {
					txtObservacao.getEditText().setClickable(true);
					txtObservacao.getEditText().setOnClickListener(new View.OnClickListener() {

						@Override
						public void onClick(View v) {
							// The dialog edits a new WsTextArea filled with the item's current
							// observation. This local variable hides the row's field of the same
							// name.
							final WsTextArea txtObservacao = new WsTextArea(mActivity, to.getObservacao(), 4000, true, true, null, 5);

							final AlertDialog dialog = new AlertDialog.Builder(mActivity).setTitle(AppMessages.get("Observa\u00e7\u00e3o")).setView(txtObservacao).setNeutralButton(AppMessages.get("button.limpar"), null).setNegativeButton(AppMessages.get("button.cancelar"), null).setPositiveButton(AppMessages.get("button.confirmar"), null).setCancelable(false).create();

							// The dialog's buttons exist only after show(). Replacing their
							// listeners here stops the dialog from closing on every press, so
							// Limpar clears the text and the dialog stays open.
							dialog.show();
							dialog.getButton(AlertDialog.BUTTON_NEUTRAL).setOnClickListener(new View.OnClickListener() {
								@Override
								public void onClick(View view) {
									txtObservacao.setText("");
								}
							});

							dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setOnClickListener(new View.OnClickListener() {
								@Override
								public void onClick(View v) {
									dialog.dismiss();
									mActivity.ocultarTeclado();
								}
							});

							dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
								@Override
								public void onClick(View v) {
									// If saving fails, the error is reported. The finally block
									// still dismisses the dialog, so it closes whether or not the
									// save succeeds.
									try {
										mActivity.alterarItemObservacao(to.getIdProduto(), txtObservacao.getText());
									} catch (Exception e) {
										mActivity.handleError(e);
										return;
									} finally {
										dialog.dismiss();
									}
								}
							});
						}
					});
				} else {
					txtObservacao.getEditText().setClickable(false);
				}
			}
		}
	}

	/**
	 * Configures the given root as a vertical, full-width, wrap-height container with 4-pixel
	 * padding and a transparent background, and adds one CotacaoView to it.
	 */
	public WsLinearLayout getContentView(WsLinearLayout mRootView) {
		mRootView.setOrientation(WsLinearLayout.VERTICAL);
		mRootView.setLayoutParams(WsParamsUtils.MATCH_WRAP);
		mRootView.setPadding(4, 4, 4, 4);
		mRootView.setGravity(Gravity.CENTER_VERTICAL);
		mRootView.setBackgroundColor(Color.TRANSPARENT);
		mRootView.addView(new CotacaoView(mActivity));
		return mRootView;
	}
}
