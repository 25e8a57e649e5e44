/*
 * Moves the products of one order delivery into another existing delivery or into a newly created
 * one, using a dialog the constructor builds and shows. The Products tab lists the source
 * delivery's items with a text filter. In editable mode, a Delivery tab shows either a combo of
 * destinations or a form for the new delivery. The Sim/Não radio drives configureView, which
 * clones the source delivery into a temporary one for the new case and discards it when switching
 * back. OK saves form fields, validates and calls moverItens; CANCELAR discards the temporary
 * delivery.
 */
package com.dorrotec.sim3g.cliente.cda.pedido.android.impl.dialog.entrega;

import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ScrollView;

import com.dorrotec.R2;
import com.dorrotec.android.view.adapter.WsRecyclerFilter;
import com.dorrotec.android.view.configuracao.WsAndroidViewConfiguration;
import com.dorrotec.android.view.util.WsAndroidViewUtil;
import com.dorrotec.android.view.util.WsParamsUtils;
import com.dorrotec.android.view.widget.WsEditText;
import com.dorrotec.android.view.widget.WsLabel;
import com.dorrotec.android.view.widget.WsLinearLayout;
import com.dorrotec.android.view.widget.WsPagerAdapter;
import com.dorrotec.android.view.widget.WsRadioGroupView;
import com.dorrotec.android.view.widget.WsRecyclerView;
import com.dorrotec.android.view.widget.WsSpinner;
import com.dorrotec.android.view.widget.WsViewPager;
import com.dorrotec.sim3g.cliente.cda.pedido.android.impl.CdaActivity;
import com.dorrotec.sim3g.cliente.cda.pedido.android.impl.entrega.CdaEntregaFormularioView;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.pedido.entrega.IPedidoConfigEntregaFacade;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.pedido.entrega.IPedidoConfigEntregaListener;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.pedido.to.PedidoConfigEntregaProdutoTO;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.pedido.to.PedidoConfigEntregaTO;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.StringUtil;
import com.dorrotec.util.api.to.ComboTO;

import java.util.ArrayList;
import java.util.List;

/**
 * Extends AlertDialog but shows a separate dialog from its own builder; this instance acts only as
 * the facade listener and holder of the views.
 */
public class CdaEntregaMoverItensDialog extends AlertDialog implements IPedidoConfigEntregaListener {
	
	private CdaActivity mActivity;
	/**
	 * Deliveries in the order; with fewer than two there is no other delivery to move into, so
	 * only the new-delivery option remains.
	 */
	private int quantidadeEntregas;
	private int dp8, dp48;
	private Button btnOk;
	/**
	 * Order of the source delivery, reselected on the facade whenever a temporary clone is
	 * discarded.
	 */
	private long ordemEntregaSelecionada;
	/**
	 * Destination passed to moverItens; null until a combo item is picked, and set back to null
	 * when the combo has no selection.
	 */
	private Long ordemDestino;
	
	private WsViewPager mViewPager;
	private TabLayout tabLayout;
	
	private WsPagerAdapter mPagerAdapter;
	
	private WsRadioGroupView rgNovaEntrega;
	private WsLinearLayout layoutNovaEntrega;
	private WsLabel lblEntregaDestino;
	private WsEditText txtStringBusca;
	private WsSpinner cmbEntregas;
	private ImageButton btnClearText;
	private WsRecyclerView mRecyclerView;
	
	private CdaEntregaFormularioView entregaView;
	private CdaEntregaProdutoAdapter mAdapter;
	/**
	 * True while a temporary clone of the source delivery exists, so the clone is created once and
	 * removed once however often configureView runs.
	 */
	private boolean entregaClonada;
	
	/**
	 * Source delivery's products; the search filter reads this list rather than the adapter's own
	 * copy.
	 */
	private List<PedidoConfigEntregaProdutoTO> itens;
	
	private IPedidoConfigEntregaFacade facadeEntrega;
	
	public CdaEntregaMoverItensDialog(CdaActivity mActivity, PedidoConfigEntregaTO to, int quantidadeEntregas) {
		super(mActivity);
		this.mActivity = mActivity;
		this.quantidadeEntregas = quantidadeEntregas;
		
		// Pixel sizes for 8dp and 48dp, used for the search row padding and minimum control
		// heights.
		dp8 = mActivity.getResources().getDimensionPixelSize(R2.dimen.dp_8);
		dp48 = mActivity.getResources().getDimensionPixelSize(R2.dimen.dp_48);
		
		// Read outside the try, so a null delivery makes the constructor throw instead of reaching
		// handleError; the OK handler also captures this as the move's source.
		final long ordemOrigem = to.getOrdem();
		
		try {
			this.facadeEntrega = mActivity.getFacadeEntrega();
			this.facadeEntrega.getEventDelegator().addListener(this);
			
			AlertDialog.Builder builder = new AlertDialog.Builder(mActivity)
					.setTitle("Entrega")
					.setView(initGUI())
					.setNegativeButton("CANCELAR", null);
			
			if(mActivity.isEditavel()) {
				builder.setPositiveButton("OK", null);
			}
			
			final AlertDialog dialog = builder.create();
			// Back key and outside touches cannot close the dialog, so it closes only through its
			// buttons and CANCELAR can always remove the temporary delivery.
			dialog.setCanceledOnTouchOutside(false);
			dialog.setCancelable(false);
			dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
				public void onDismiss(DialogInterface d) {
					facadeEntrega.getEventDelegator().removeListener(CdaEntregaMoverItensDialog.this);
				}
			});
			dialog.show();
			
			dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					// Discards the clone that choosing a new delivery may have created before
					// closing.
					facadeEntrega.removerEntregaTemporaria();
					dialog.dismiss();
				}
			});
			
			if(mActivity.isEditavel()) {
				dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {
						try {
							// Observation and transporter name are copied from the form to the
							// facade before validation, so what the user typed is validated and
							// moved with the items.
							String observacaoEntrega = entregaView.getTxtObservacao().getText();
							facadeEntrega.alterarObservacaoEntrega(observacaoEntrega);
							
							String nomeTransportador = entregaView.getTxtNomeTransportador().getText();
							facadeEntrega.alterarNomeTransportador(nomeTransportador);
							
							facadeEntrega.validaEntregaSelecionada();
							
							// ordemDestino holds whatever the combo last set, null if no
							// destination was picked.
							facadeEntrega.moverItens(ordemOrigem, ordemDestino);
							dialog.dismiss();
						} catch (Exception e) {
							mActivity.handleError(e);
						}
					}
				});
			}
			
			dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
			
			// OK starts disabled; configureView or the combo listener enable it once a valid
			// destination exists.
			btnOk = dialog.getButton(BUTTON_POSITIVE);
			btnOk.setEnabled(false);
			ordemEntregaSelecionada = to.getOrdem();
			facadeEntrega.selecionarEntrega(ordemEntregaSelecionada);
			// Loads the source delivery's products into the Products tab list.
			itens = facadeEntrega.buscarEntregaProdutos(ordemEntregaSelecionada);
			atualizarItens(itens);
			
		} catch (Exception e) {
			mActivity.handleError(e);
		} finally {
			// Runs in finally, so the listeners are attached even if loading the delivery fails
			// after the views exist.
			configureActions();
		}
	}
	
	private View initGUI(){
		
		WsLinearLayout mContentView = new WsLinearLayout(mActivity);
		
		mPagerAdapter = new WsPagerAdapter();

		// Pages are added in Abas code order because getTabAt below uses each code as a tab
		// position; the Delivery page exists only in editable mode.
		mPagerAdapter.addView(Abas.PRODUTOS.getCodigoAba(), getTabProdutos());
		
		if(mActivity.isEditavel()) {
			mPagerAdapter.addView(Abas.ENTREGA.getCodigoAba(), getViewEntrega());
		}

		WsViewPager.Builder builder = new WsViewPager.Builder(mActivity)
				.adapter(mPagerAdapter)
				.color(Color.argb(255, 0, 121, 107))
				.mostrarCabecalho(false)
				.limit(4);
		
		mViewPager = builder.build();

		// Both tablets and phones use scrollable tabs; tablets also request fill gravity.
		tabLayout = new TabLayout(mActivity);
		if (WsAndroidViewConfiguration.isTablet()) {
			 tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
			 tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
		} else {
			 tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
		}
		
		tabLayout.setBackgroundColor(Color.WHITE);
		// setupWithViewPager creates one tab per adapter page, so titles can only be set after
		// this call.
		tabLayout.setupWithViewPager(mViewPager);
		
		tabLayout.getTabAt(Abas.PRODUTOS.getCodigoAba()).setText(AppMessages.get("produtos"));
		
		if(mActivity.isEditavel()) {
			tabLayout.getTabAt(Abas.ENTREGA.getCodigoAba()).setText(AppMessages.get("entrega"));
		}
		
		final WsLinearLayout layout = new WsLinearLayout(mActivity);
		layout.setOrientation(WsLinearLayout.VERTICAL);

		final int h2 = mActivity.getResources().getDimensionPixelSize(R2.dimen.dp_56);
		layout.addView(tabLayout, ViewGroup.LayoutParams.MATCH_PARENT, h2);
		layout.addView(WsAndroidViewUtil.getSeparatorV(mActivity, 1, Color.argb(255, 0, 121, 107)));
		// The pager takes the remaining height with weight 1 below the 56dp tab strip and the
		// separator.
		layout.addViewMatchMatch(mViewPager,1);
		
		mContentView.addView(layout, WsParamsUtils.MATCH_MATCH);
		
		return mContentView;
		
	}
	
	private View getTabProdutos() {
		WsLinearLayout mProdutosView = new WsLinearLayout(mActivity);
		mProdutosView.setOrientation(WsLinearLayout.VERTICAL);
		
		layoutNovaEntrega = new WsLinearLayout(mActivity);
		layoutNovaEntrega.setPadding(8, 8, 0, 16);
		
		WsLabel lblNovaEntrega = new WsLabel(mActivity, "Nova entrega", true);
		lblNovaEntrega.setTypeface(null, Typeface.NORMAL);
		lblNovaEntrega.setPadding(0, 0, 8, 0);
		lblNovaEntrega.setTextSize(TypedValue.COMPLEX_UNIT_PX, WsAndroidViewConfiguration.NovoPadrao.FONTE_MEDIA);
		lblNovaEntrega.setGravity(Gravity.CENTER_VERTICAL);
		layoutNovaEntrega.addViewWrapMatch(lblNovaEntrega,0);
		
		ComboTO sim = new ComboTO(1L, "Sim");
		ComboTO nao = new ComboTO(2L, "Não");
		
		List<ComboTO> list = new ArrayList<ComboTO>();
		list.add(sim);
		list.add(nao);

		// With two or more deliveries in editable mode the user chooses, defaulting to Não (move
		// into an existing delivery). Otherwise the row is hidden and fixed to Sim, because only a
		// new delivery is possible.
		if(quantidadeEntregas >= 2 && mActivity.isEditavel()) {
			rgNovaEntrega = new WsRadioGroupView(list, nao);
		} else {
			layoutNovaEntrega.setVisibility(View.GONE);
			rgNovaEntrega = new WsRadioGroupView(list, sim);
		}
		
		rgNovaEntrega.setOrientation(WsLinearLayout.HORIZONTAL);
		
		layoutNovaEntrega.addViewMatchWrap(rgNovaEntrega,1);
		mProdutosView.addViewMatchWrap(layoutNovaEntrega,0);
		
		WsLinearLayout layBusca = new WsLinearLayout(mActivity);
		layBusca.setPadding(dp8,dp8,dp8,dp8);
		txtStringBusca = new WsEditText(mActivity);
		txtStringBusca.setMinHeight(dp48);
		layBusca.addViewMatchWrap(txtStringBusca,1f);
		
		btnClearText = new ImageButton(mActivity);
		btnClearText.setImageResource(R2.drawable.ic_pedido_remover);
		btnClearText.setBackgroundResource(R2.drawable.abc_item_background_holo_light);
		
		layBusca.addViewWrapMatch(btnClearText,0);
		mProdutosView.addViewMatchWrap(layBusca,0);
		
		mAdapter = new CdaEntregaProdutoAdapter(mActivity);
		mAdapter.setFilterLogic(new WsRecyclerFilter.IFiltroLogic<PedidoConfigEntregaProdutoTO>() {
			public List<PedidoConfigEntregaProdutoTO> filtrar(String constraint,
					List<PedidoConfigEntregaProdutoTO> mFilteredItens,
					List<PedidoConfigEntregaProdutoTO> mAllItens) {
				// An empty search shows every item. Otherwise matching is a case-insensitive
				// substring test on description or code, e.g. "Par" becomes "par" and keeps a
				// product described "Parafuso" or coded "PAR-10".
				if(StringUtil.isEmpty(constraint)) {
					mFilteredItens.addAll(itens);
				} else {
					final String strBusca = constraint.toLowerCase();
					for (PedidoConfigEntregaProdutoTO to : itens) {
						final String descricaoProduto = to.getDescricao().toLowerCase();
						final String codigoProduto = to.getCodigo().toLowerCase();
						if(descricaoProduto.contains(strBusca) || codigoProduto.contains(strBusca)) {
							mFilteredItens.add(to);
						}
					}
				}
				return mFilteredItens;
			}
		});
		
		mRecyclerView = new WsRecyclerView(mActivity);
		mRecyclerView.setAdapter(mAdapter);
		mRecyclerView.setBackgroundColor(Color.parseColor("#FFDDDDDD"));
		
		mProdutosView.addViewMatchMatch(mRecyclerView,0);

		return mProdutosView;
	}
	
	/**
	 * Builds the Delivery tab: a destination combo for the existing-delivery case and the delivery
	 * form for the new-delivery case; configureView shows only one of them.
	 */
	private View getViewEntrega() {
		
		WsLinearLayout mEntregaView = new WsLinearLayout(mActivity);
		mEntregaView.setOrientation(WsLinearLayout.VERTICAL);
		
		lblEntregaDestino = new WsLabel(mActivity, "Entrega", true, WsLabel.STYLE_NOVOPADRAO);
		mEntregaView.addViewMatchWrap(lblEntregaDestino,0);
		
		cmbEntregas = new WsSpinner(mActivity);
		cmbEntregas.setMinimumHeight(dp48);
		mEntregaView.addViewMatchWrap(cmbEntregas,0);
		
		entregaView = new CdaEntregaFormularioView(mActivity);
		ScrollView scroll = new ScrollView(mActivity);
		scroll.addView(entregaView);
		mEntregaView.addViewMatchMatch(scroll,0);
		
		return mEntregaView;
		
	}
	
	private void atualizarItens(List<PedidoConfigEntregaProdutoTO> itens) {
		mAdapter.atualizarItens(itens);
	}
	
	/**
	 * Tab codes are pager positions, so they must follow the order in which initGUI adds the
	 * pages.
	 */
	public enum Abas {
		
		PRODUTOS(0, R2.drawable.ic_tab_busca_produto),
		ENTREGA(1, R2.drawable.ic_tab_pedido_cabecalho);
		
		private int codigoAba;
		private int icon;
		
		private Abas(int codigoAba, int icon){
			this.codigoAba = codigoAba;
			this.icon = icon;
		}
		
		public int getCodigoAba() {
			return codigoAba;
		}
		
		public Drawable getDrawable(CdaActivity mActivity){
			return WsAndroidViewUtil.getDrawable(mActivity, icon);
		}
		
	}
	
	public void configureActions() {
		
		// The pager, combo and radio listeners are attached only in editable mode, because
		// cmbEntregas and the Delivery tab are built only then; search and clear work in both
		// modes.
		if(mActivity.isEditavel()) {
			
			mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

				// Each page change re-runs configureView with the current radio choice, which also
				// refreshes the combo from the facade.
				public void onPageSelected(int page) {
					configureView(rgNovaEntrega.getSelectedItem());
				}
				
				public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}
				
				public void onPageScrollStateChanged(int state) {}
				
			});
			
			
			cmbEntregas.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
				
				@Override
				public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
					
					ordemDestino = null;
					ComboTO selectedItem = cmbEntregas.getSelectedItem();
					
					if(selectedItem != null) {
						ordemDestino = selectedItem.getIdLong();
					} else {
						ordemDestino = null;
					}
					
					// OK needs a picked delivery with a positive id, so an item with id 0 or below
					// keeps it disabled.
					btnOk.setEnabled(mActivity.isEditavel() && (cmbEntregas.getSelectedItem() != null && cmbEntregas.getSelectedItem().getIdLong() > 0));
				}
				
				@Override
				public void onNothingSelected(AdapterView<?> parent) {}
			});
			
			rgNovaEntrega.setWsOnCheckedChangeListener(new WsRadioGroupView.WsOnCheckedChangeListener() {
				public void onCheckedChanged(ComboTO comboTO) {
					configureView(comboTO);
				}
			});
			
		}
		
		txtStringBusca.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}
			
			@Override
			public void afterTextChanged(Editable s) {
				// Each edit refilters the list with the full current text, not just the changed
				// part.
				final String strBusca = txtStringBusca.getEditableText().toString();
				mAdapter.filtrar(strBusca);
			}
			
		});

		btnClearText.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Refiltering with an empty string brings back every item of the source delivery.
				txtStringBusca.setText("");
				mAdapter.filtrar("");
			}
		});

	}
	
	/**
	 * A null argument falls back to the radio's current choice; if nothing is chosen at all, the
	 * method changes nothing.
	 */
	protected void configureView(ComboTO comboTO) {
		try {
			ComboTO selectedItem = null;
			
			if(comboTO != null) {
				selectedItem =  comboTO;
			} else {
				selectedItem = rgNovaEntrega.getSelectedItem();
			}
			
			if(selectedItem == null) {
				return;
			}
			
			// Radio id 1 is Sim (new delivery); any other id means moving into an existing
			// delivery.
			boolean novaEntrega = selectedItem.getIdLong() == 1;
			
			// Example: with Não and combo item id 7, OK is enabled; with Não and no combo item it
			// stays disabled; with Sim it is always enabled in editable mode.
			btnOk.setEnabled(mActivity.isEditavel() && (novaEntrega || 
					(cmbEntregas.getSelectedItem() != null && cmbEntregas.getSelectedItem().getIdLong() > 0)));
			
			layoutNovaEntrega.setVisibility(quantidadeEntregas > 1 && mActivity.isEditavel() ? View.VISIBLE : View.GONE);
			
			if(novaEntrega) {
				lblEntregaDestino.setVisibility(View.GONE);
				cmbEntregas.setVisibility(View.GONE);
				cmbEntregas.selectItemByChave(null);
				entregaView.setVisibility(View.VISIBLE);
				
				// The flag keeps repeated calls, such as those from page changes, from cloning the
				// source delivery more than once.
				if(!entregaClonada) {
					facadeEntrega.clonarEntregaSelecionada();
					entregaClonada = true;
				}
				
			} else {
				
				// Leaving the new-delivery case discards the clone and reselects the source
				// delivery, so the facade works on it again.
				if(entregaClonada) {
					entregaClonada = false;
					facadeEntrega.removerEntregaTemporaria();
					facadeEntrega.selecionarEntrega(ordemEntregaSelecionada);
					facadeEntrega.buscarEntregaProdutos(ordemEntregaSelecionada);
				}
				
				// The current choice is saved before setDados replaces the combo items and is
				// reselected by id afterwards, so the refresh on each page change keeps the user's
				// destination.
				ComboTO entregaDestinoSelecionada = cmbEntregas.getSelectedItem();
				cmbEntregas.setDados(facadeEntrega.buscarEntregas());
				if(entregaDestinoSelecionada != null) {
					cmbEntregas.selectItemByChave(entregaDestinoSelecionada.getId());
				}
				
				lblEntregaDestino.setVisibility(View.VISIBLE);
				cmbEntregas.setVisibility(View.VISIBLE);
				entregaView.setVisibility(View.GONE);
			}
			
		} catch (Exception e) {
			mActivity.handleError(e);
		}
	}
	
	@Override
	public void atualizarEntrega(PedidoConfigEntregaTO to) {
		// The form exists only in editable mode, so form events are dropped while entregaView is
		// null.
		if(entregaView != null) {
			entregaView.atualizarEntrega(to);
		}
	}
	
	@Override
	public void atualizarEntregaList(List<PedidoConfigEntregaTO> itens) {
	}

	@Override
	public void atualizarPedidoProduto(PedidoConfigEntregaProdutoTO to) {
		// Unlike the form events, this needs no null check because the list adapter is built in
		// both modes.
		mAdapter.atualizarItem(to);
	}
	
	@Override
	public void removerPedidoEntrega(long idPedidoEntrega) {
	}

	@Override
	public void atualizarTipoFreteList(List<ComboTO> tipoFreteList) {
		if(entregaView != null) {
			entregaView.atualizarTipoFreteList(tipoFreteList);
		}
	}

	@Override
	public void atualizarParceiroEntregaList(List<ComboTO> parceiroEntregaList) {
		if(entregaView != null) {
			entregaView.atualizarParceiroEntregaList(parceiroEntregaList);
		}
	}

	@Override
	public void atualizarLocalEntregaList(List<ComboTO> localEntregaList) {
		if(entregaView != null) {
			entregaView.atualizarLocalEntregaList(localEntregaList);
		}
	}

	@Override
	public void atualizarParceiroTransportadorList(List<ComboTO> parceiroTransportadorList) {
		if(entregaView != null) {
			entregaView.atualizarParceiroTransportadorList(parceiroTransportadorList);
		}
	}

	@Override
	public void atualizarParceiroOperadorLogisticoList(List<ComboTO> parceiroOperadorLogisticoList) {
		if(entregaView != null) {
			entregaView.atualizarParceiroOperadorLogisticoList(parceiroOperadorLogisticoList);
		}
	}

	@Override
	public void atualizarParceiroRedespachoList(List<ComboTO> parceiroRedespachoList) {
		if(entregaView != null) {
			entregaView.atualizarParceiroRedespachoList(parceiroRedespachoList);
		}
	}
	
}
