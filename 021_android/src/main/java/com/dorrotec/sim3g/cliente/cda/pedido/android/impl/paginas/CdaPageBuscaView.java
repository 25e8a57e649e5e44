/*
 * Builds the product-search page of the order screen: a search row, a strip of five tab toggles
 * that show counters, and a card list of products. Tab clicks and the search buttons build a
 * CdaDadosFiltroTO and ask the activity to fetch products. The activity pushes results back
 * through atualizarPedidoProdutoList and atualizarContadores. The text box then narrows that
 * loaded list locally through the adapter's filter. Pushed results and local edits all go into the
 * itens field, which the filter callback reads. Most UI updates are run on the UI thread.
 */
package com.dorrotec.sim3g.cliente.cda.pedido.android.impl.paginas;

import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.dorrotec.R2;
import com.dorrotec.android.api.interfaces.tutorial.TutorialTO;
import com.dorrotec.android.util.ImageLoader;
import com.dorrotec.android.util.VoiceUtil;
import com.dorrotec.android.view.adapter.WsRecyclerFilter;
import com.dorrotec.android.view.configuracao.WsAndroidViewConfiguration;
import com.dorrotec.android.view.util.WsAndroidViewUtil;
import com.dorrotec.android.view.widget.WsEditText;
import com.dorrotec.android.view.widget.WsLinearLayout;
import com.dorrotec.android.view.widget.WsRecyclerView;
import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.sim3g.cliente.cda.pedido.android.impl.CdaActivity;
import com.dorrotec.sim3g.cliente.cda.pedido.android.impl.adapter.CdaProdutoAdapter;
import com.dorrotec.sim3g.cliente.cda.pedido.android.impl.customviews.WsAbaBuscaView;
import com.dorrotec.sim3g.cliente.cda.pedido.android.impl.dialog.CdaFiltroProdutosDialog;
import com.dorrotec.sim3g.cliente.cda.pedido.api.ECdaSugestaoVenda;
import com.dorrotec.sim3g.cliente.cda.pedido.api.to.CdaContadoresTO;
import com.dorrotec.sim3g.cliente.cda.pedido.api.to.CdaDadosFiltroTO;
import com.dorrotec.sim3g.cliente.cda.pedido.api.to.CdaProdutoTO;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.enums.EPedidoConfigTelaExibicao;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.facade.to.ConfigPedidoSugestaoTO;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.pedido.logic.IPedidoConfigLogic;
import com.dorrotec.sim3g.modulo.tutorial.android.api.wstutorial.WSTutorial;
import com.dorrotec.sim3g.modulo.tutorial.android.api.wstutorial.WSTutorialConfiguracao;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.StringUtil;
import com.dorrotec.util.tutorial.EWSTutorialControle;
import com.dorrotec.util.tutorial.EWSTutorialTela;

import java.util.Comparator;
import java.util.List;

public class CdaPageBuscaView extends WsLinearLayout implements ICdaTutorialPaginas {

	private CdaActivity mActivity;
	private WsLinearLayout mContentView;

	private WsEditText txtStringBusca;
	private ImageButton btnClearText;
	private ImageButton btnBuscaSimples;
	private ImageButton btnBusca;
	private ImageButton btnVoice;

	private WsAbaBuscaView abaTodos;
	private WsAbaBuscaView abaSugestaoHistorico;
	private WsAbaBuscaView abaSugestaoVenda;
	private WsAbaBuscaView abaLancamento;
	private WsAbaBuscaView abaOferta;

	private CdaProdutoAdapter mAdapter;
	private WsRecyclerView mRecyclerView;
	/**
	 * Tab selection flags, all false at start. isTodos is exclusive, while the other four can be
	 * on together; filtrarProdutos turns isTodos back on when every flag is off.
	 */
	private boolean isTodos;
	private boolean isSugestaoHistorico;
	private boolean isSugestaoVenda;
	private boolean isLancamento;
	private boolean isOferta;

	/**
	 * Last product list pushed by the activity, set on the UI thread; stays null until
	 * atualizarPedidoProdutoList runs.
	 */
	private List<CdaProdutoTO> itens;
	/**
	 * Kept for the view's lifetime and given to the advanced-search dialog; each dialog search
	 * copies its criteria back into this object.
	 */
	CdaDadosFiltroTO dadosPesquisados = new CdaDadosFiltroTO();
	/**
	 * Created on first use of the advanced-search button and reused after that.
	 */
	CdaFiltroProdutosDialog cdaFiltroProdutosDialog;

	public CdaPageBuscaView(CdaActivity mActivity, IPedidoConfigLogic configuracao) {
		super(mActivity);
		this.setBackgroundColor(WsAndroidViewConfiguration.COR_FUNDO_TELA);
		this.mActivity = mActivity;
		final int DP_48 = mActivity.getResources().getDimensionPixelSize(R2.dimen.dp_48);
		this.setOrientation(VERTICAL);

		mContentView = new WsLinearLayout(mActivity);
		mContentView.setOrientation(VERTICAL);

		// Search row: the text box takes all spare width (weight 1) and the buttons keep their
		// natural width (weight 0).
		WsLinearLayout layBusca = new WsLinearLayout(mActivity);
		final int DP_8 = mActivity.getResources().getDimensionPixelSize(R2.dimen.dp_8);
		layBusca.setPadding(DP_8, DP_8, DP_8, DP_8);
		txtStringBusca = new WsEditText(mActivity);
		txtStringBusca.setMinHeight(DP_48);
		txtStringBusca.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
		txtStringBusca.setSingleLine();
		layBusca.addViewMatchWrap(txtStringBusca, 1);

			btnClearText = new ImageButton(mActivity);
			btnClearText.setImageResource(R2.drawable.ic_pedido_remover);
			btnClearText
					.setBackgroundResource(R2.drawable.abc_item_background_holo_light);
		layBusca.addViewWrapMatch(btnClearText, 0);

			btnBuscaSimples = new ImageButton(mActivity);
			btnBuscaSimples.setImageResource(R2.drawable.ic_mono_search);
			btnBuscaSimples
					.setBackgroundResource(R2.drawable.abc_item_background_holo_light);
		layBusca.addViewWrapMatch(btnBuscaSimples, 0);


			btnBusca = new ImageButton(mActivity);
			btnBusca.setImageResource(R2.drawable.ic_mono_search_add);
			btnBusca
					.setBackgroundResource(R2.drawable.abc_item_background_holo_light);
		layBusca.addViewWrapMatch(btnBusca, 0);

		// The voice button is only created when voice recognition is available, so btnVoice may
		// stay null; later code must check for that.
		if (VoiceUtil.isPresent(mActivity)) {

			btnVoice = new ImageButton(mActivity);
			btnVoice.setBackgroundResource(R2.drawable.abc_item_background_holo_light);
			btnVoice.setImageResource(R2.drawable.ic_mic);
			layBusca.addViewWrapMatch(btnVoice, 0);
		}

			mContentView.addView(layBusca);

		// Tab strip with a fixed 50dp height. Tabs turned off in the suggestion config are set to
		// GONE. The separators between tabs are still added, so hidden tabs can leave extra
		// separators side by side.
		WsLinearLayout headerSugestao = new WsLinearLayout(mActivity);
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
				mActivity.getResources().getDimensionPixelSize(R2.dimen.dp_50));
		headerSugestao.setLayoutParams(params);

			abaTodos = new WsAbaBuscaView(mActivity, AppMessages
					.get("cliente.painel.consulta.pedido.aba.todos", 0), R2.drawable.ic_pedido_todos);
			abaTodos.setId(R2.id.id_0);


		headerSugestao.addViewMatchMatch(abaTodos, 1);

		headerSugestao.addView(WsAndroidViewUtil.getSeparatorH(mActivity, null, null));

		ConfigPedidoSugestaoTO sugestaoTO = configuracao.getConfigSugestao();

			abaSugestaoHistorico = new WsAbaBuscaView(mActivity, AppMessages
					.get("cliente.painel.consulta.pedido.aba.historicovenda", 0), R2.drawable.ic_pedido_sugestao_historico_mono);
			abaSugestaoHistorico.setId(R2.id.id_1);
			if(!sugestaoTO.isExibirSugestaoHistorico()){
				abaSugestaoHistorico.setVisibility(View.GONE);
			}

		headerSugestao.addViewMatchMatch(abaSugestaoHistorico, 1);


		headerSugestao.addView(WsAndroidViewUtil.getSeparatorH(mActivity, null, null));


			abaSugestaoVenda = new WsAbaBuscaView(mActivity, AppMessages
					.get("cliente.painel.consulta.pedido.aba.sugestao", 0), R2.drawable.ic_pedido_sugestao_mono);
			abaSugestaoVenda.setId(R2.id.id_2);
			if(!sugestaoTO.isExibirSugestaoVenda()){
				abaSugestaoVenda.setVisibility(View.GONE);
			}

		headerSugestao.addViewMatchMatch(abaSugestaoVenda, 1);

		headerSugestao.addView(WsAndroidViewUtil.getSeparatorH(mActivity, null, null));

			abaLancamento = new WsAbaBuscaView(mActivity, AppMessages
					.get("cliente.painel.consulta.pedido.aba.lancamento", 0), R2.drawable.ic_pedido_lancamento_mono);
			abaLancamento.setId(R2.id.id_3);
			if(!sugestaoTO.isExibirSugestaoLancamento()){
				abaLancamento.setVisibility(View.GONE);
			}

		headerSugestao.addViewMatchMatch(abaLancamento, 1);

		headerSugestao.addView(WsAndroidViewUtil.getSeparatorH(mActivity, null, null));

			abaOferta = new WsAbaBuscaView(mActivity, AppMessages
					.get("cliente.painel.consulta.pedido.aba.oferta", 0), R2.drawable.ic_pedido_oferta_mono);
			abaOferta.setId(R2.id.id_4);

		if(!sugestaoTO.isExibirSugestaoOferta()){
			abaOferta.setVisibility(View.GONE);
		}

		headerSugestao.addViewMatchMatch(abaOferta, 1);


		mContentView.addView(headerSugestao);

		addView(mContentView);


		// The comparator given to the adapter orders products by description, ignoring case, so
		// "agua" and "Agua" compare equal.
		mAdapter = new CdaProdutoAdapter(mActivity, configuracao, EPedidoConfigTelaExibicao.ANDROID_CARD, new Comparator<CdaProdutoTO>() {
			@Override
			public int compare(CdaProdutoTO o1, CdaProdutoTO o2) {
				return o1.getDescricaoProduto().compareToIgnoreCase(o2.getDescricaoProduto());
			}
		});
		mAdapter.setFilterLogic(new WsRecyclerFilter.IFiltroLogic<CdaProdutoTO>() {
			@Override
			public List<CdaProdutoTO> filtrar(String strBusca,
											  List<CdaProdutoTO> mFilteredItens,
											  List<CdaProdutoTO> mAllItens) {
				// Reads the itens field rather than mAllItens. An empty search copies every item.
				// Otherwise the search, the description and the code are lowercased, so "Cola"
				// matches the description "COCA COLA 2L".
				if(StringUtil.isEmpty(strBusca)){
					mFilteredItens.addAll(itens);
				}else{
					strBusca = strBusca.toLowerCase();
					for (CdaProdutoTO item : itens) {
						String descricaoProduto = item.getDescricaoProduto().toLowerCase();

						String codigoProduto = item.getCodigoProduto().toLowerCase();

						if (descricaoProduto.contains(strBusca) ||
							codigoProduto.contains(strBusca)){

							mFilteredItens.add(item);
						}
					}
				}

				return mFilteredItens;
			}
		});

		mRecyclerView = new WsRecyclerView(mActivity);

		// The scroll listener is tied to the image loader with the "IMAGEMPRODUTO" key.
		mRecyclerView.addOnScrollListener(new ImageLoader.RecyclerOnScrollListener(ImageLoader.with(mActivity), "IMAGEMPRODUTO"));

		mRecyclerView.setAdapter(mAdapter);
		mRecyclerView.setBackgroundColor(Color.parseColor("#FFDDDDDD"));
		addViewMatchMatch(mRecyclerView);


		// Listeners are not attached here directly; configureActions posts that work to the main
		// thread.
		configureActions();
	}


	/**
	 * Wires every control by posting one Runnable to the main looper. The listeners therefore
	 * exist only after that message runs, not when the constructor returns. Calling this again
	 * would attach a second TextWatcher, so each keystroke would filter twice.
	 */
	public void configureActions() {

		Handler h = new Handler(Looper.getMainLooper());
		h.post(new Runnable() {
			@Override public void run() {
				txtStringBusca.addTextChangedListener(new TextWatcher() {
					@Override
					public void beforeTextChanged(CharSequence s, int start, int count, int after) {
					}

					@Override
					public void onTextChanged(CharSequence s, int start, int before, int count) {
					}

					// Each edit, including the setText calls below, filters the loaded list again
					// by the whole current text.
					@Override
					public void afterTextChanged(Editable s) {
						final String strBusca = txtStringBusca.getEditableText().toString();
						filtrarProdutosBusca(strBusca);
					}
				});


				// setText("") already fires the TextWatcher with an empty string, so the list is
				// filtered twice with "".
				btnClearText.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						txtStringBusca.setText("");
						filtrarProdutosBusca("");
					}
				});

				btnBuscaSimples.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						filtrarProdutos();
					}
				});


				// Clearing the text first removes any local filter before the dialog's server-side
				// search runs. The tab flags and the adapter's current tab are left as they are.
				btnBusca.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {

						txtStringBusca.setText("");

						if (cdaFiltroProdutosDialog == null){
							cdaFiltroProdutosDialog = new CdaFiltroProdutosDialog(mActivity, dadosPesquisados, new CdaFiltroProdutosDialog.OnPesquisarListener()
							{
								@Override
								public void onPesquisarListener(CdaDadosFiltroTO dados) {

									dadosPesquisados.setCodigo(dados.getCodigo());
									dadosPesquisados.setDescricao(dados.getDescricao());
									dadosPesquisados.setGrupoProdutoList(dados.getGrupoProdutoList());
									dadosPesquisados.setComEstoque(dados.isComEstoque());
									dadosPesquisados.setSemEstoque(dados.isSemEstoque());
									dados.addAba(ECdaSugestaoVenda.ABA_TODOS);
									try {
										mActivity.buscarProdutos(dados);
									}
									catch (Exception e) {
										mActivity.handleError(e);
									}
								}
							});
						}
						// Stops the same dialog from being shown twice on a quick double tap.
						if(!cdaFiltroProdutosDialog.isShowing()){
							cdaFiltroProdutosDialog.show();
						}
					}
				});


				if (btnVoice != null) {
					btnVoice.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							// Starts speech recognition with request code 200 and the
							// "voice.produto" key.
							VoiceUtil.startRecognition(mActivity, "voice.produto", 200);
						}
					});
				}

				// "All" clears every other flag. Each other tab toggles its own flag and clears
				// "all". For example, tapping history and then history again leaves every flag
				// off, so filtrarProdutos falls back to "all".
				abaTodos.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						isTodos = true;
						isSugestaoHistorico = false;
						isSugestaoVenda = false;
						isLancamento = false;
						isOferta = false;
						filtrarProdutos();
					}
				});

				abaSugestaoHistorico.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						isTodos = false;
						isSugestaoHistorico = !isSugestaoHistorico;
						filtrarProdutos();
					}
				});

				abaSugestaoVenda.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						isTodos = false;
						isSugestaoVenda = !isSugestaoVenda;
						filtrarProdutos();
					}
				});
				abaLancamento.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						isTodos = false;
						isLancamento = !isLancamento;
						filtrarProdutos();
					}
				});
				abaOferta.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						isTodos = false;
						isOferta = !isOferta;
						filtrarProdutos();
					}
				});
			}
		});
	}


	/**
	 * Turns the flags into one request, fetches through the activity, then applies the current
	 * search text again to what was loaded.
	 */
	private void filtrarProdutos() {

		// With no tab selected, fall back to the "all" tab
		if(isTodos==false && isSugestaoVenda==false && isSugestaoHistorico==false && isLancamento==false && isOferta==false){
			isTodos = true;
		}


		final CdaDadosFiltroTO dados = new CdaDadosFiltroTO();

		// Every selected tab goes into dados, but setCurrentTab is called once per selected flag
		// in this order. The last one wins: with history and offer both on, the adapter's current
		// tab is ABA_OFERTA.
		if(isTodos){
			dados.addAba(ECdaSugestaoVenda.ABA_TODOS);
			mAdapter.setCurrentTab(ECdaSugestaoVenda.ABA_TODOS);
		}
		if(isSugestaoHistorico){
			dados.addAba(ECdaSugestaoVenda.ABA_SUGESTAO_HISTORICO);
			mAdapter.setCurrentTab(ECdaSugestaoVenda.ABA_SUGESTAO_HISTORICO);
		}
		if(isSugestaoVenda){
			dados.addAba(ECdaSugestaoVenda.ABA_SUGESTAO_VENDA);
			mAdapter.setCurrentTab(ECdaSugestaoVenda.ABA_SUGESTAO_VENDA);
		}
		if(isLancamento){
			dados.addAba(ECdaSugestaoVenda.ABA_LANCAMENTO);
			mAdapter.setCurrentTab(ECdaSugestaoVenda.ABA_LANCAMENTO);
		}
		if(isOferta){
			dados.addAba(ECdaSugestaoVenda.ABA_OFERTA);
			mAdapter.setCurrentTab(ECdaSugestaoVenda.ABA_OFERTA);
		}
		// If buscarProdutos throws, the text filter is skipped. The icons below are still updated
		// to match the flags.
		try {
			mActivity.buscarProdutos(dados);
			String strBusca = txtStringBusca.getEditableText().toString();
			filtrarProdutosBusca(strBusca);

		}
		catch (Exception e) {
			mActivity.handleError(e);
		}

		atualizarIcones();
	}

	/**
	 * A selected tab shows its colored drawable and an unselected one shows the "_mono" drawable.
	 */
	private void atualizarIcones() {
		abaTodos.setCompoundDrawablesWithIntrinsicBounds(isTodos ? R2.drawable.ic_pedido_todos : R2.drawable.ic_pedido_todos_mono);
		abaSugestaoHistorico.setCompoundDrawablesWithIntrinsicBounds(isSugestaoHistorico ? R2.drawable.ic_pedido_sugestao_historico : R2.drawable.ic_pedido_sugestao_historico_mono);
		abaSugestaoVenda.setCompoundDrawablesWithIntrinsicBounds(isSugestaoVenda ? R2.drawable.ic_pedido_sugestao : R2.drawable.ic_pedido_sugestao_mono);
		abaLancamento.setCompoundDrawablesWithIntrinsicBounds(isLancamento ? R2.drawable.ic_pedido_lancamento : R2.drawable.ic_pedido_lancamento_mono);
		abaOferta.setCompoundDrawablesWithIntrinsicBounds(isOferta? R2.drawable.ic_pedido_oferta : R2.drawable.ic_pedido_oferta_mono);
	}



	/**
	 * Counters may arrive from any thread, so they are set on the UI thread. Hidden tabs still get
	 * their counter.
	 */
	public void atualizarContadores(final CdaContadoresTO contadores) {

		final CdaActivity mActivity = this.mActivity;

		mActivity.runOnUiThread(new Runnable() {

			@Override
			public void run() {


				abaTodos.setCounter(contadores.getTextQuantidadeProdutos());
				abaSugestaoHistorico.setCounter(contadores.getTextQuantidadeSugestaoHistorico());
				abaSugestaoVenda.setCounter(contadores.getTextQuantidadeSugestaoVenda());
				abaLancamento.setCounter(contadores.getTextQuantidadeLancamento());
				abaOferta.setCounter(contadores.getTextQuantidadeOferta());


			}
		});
	}

	/**
	 * Both the itens field and the adapter are replaced on the UI thread. This keeps them in step
	 * with the filter callback, which reads itens.
	 */
	public void atualizarPedidoProdutoList(final List<CdaProdutoTO> produtos) {

		final CdaActivity mActivity = this.mActivity;

		mActivity.runOnUiThread(new Runnable() {

			@Override
			public void run() {
				itens = produtos;
				mAdapter.atualizarItens(itens);
			}
		});
	}

	/**
	 * Unlike the methods above, this runs on the caller's thread. The adapter is updated first.
	 * itens is then matched by chave: a new key is appended and an existing one is replaced in
	 * place. When itens is null only the adapter changes.
	 */
	public void atualizarPedidoProduto(final CdaProdutoTO to) {
		mAdapter.atualizarItem(to);
		int position = getPosition(to.getChave());
		if(itens!=null){
			if(position==-1){
				itens.add(to);
			}else {
				itens.set(position,to);
			}
		}
	}

	/**
	 * The adapter gets the item through atualizarItem, and the matching entry is removed from
	 * itens when found.
	 */
	public void removerPedidoProduto(CdaProdutoTO to) {
		mAdapter.atualizarItem(to);
		int position = getPosition(to.getChave());
		if(position!=-1 && position<=itens.size()){
			itens.remove(position);
		}
	}

	/**
	 * Linear scan comparing chave with equals and returning the first match. Returns -1 when the
	 * list has no entries or no key matches.
	 */
	private int getPosition(String chave){
		if(!ModelUtil.listIsEmpty(itens)){
			for(int i = 0; i<itens.size();i++){
				CdaProdutoTO to = itens.get(i);
				if(to.getChave().equals(chave)){
					return i;
				}
			}
		}
		return -1;
	}

	/**
	 * Filtering runs on the UI thread. It is skipped while itens is empty, so the adapter keeps
	 * whatever it already shows.
	 */
	public void filtrarProdutosBusca(final String strBusca) {

		final CdaActivity mActivity = this.mActivity;

			mActivity.runOnUiThread(new Runnable() {

			@Override
			public void run() {
				if(ModelUtil.listNotEmpty(itens)) {
					mAdapter.filtrar(strBusca);
				}
			}
		});
	}

	/**
	 * Setting the text triggers the TextWatcher's filter. filtrarProdutos then fetches again for
	 * the current tabs and filters once more with the same text.
	 */
	public void setTextoBusca(String strBusca) {
		txtStringBusca.setText(strBusca);
		filtrarProdutos();
	}
	
	/**
	 * Returns whatever count the adapter reports.
	 */
	public int getQuantidadeProdutos() {
		return mAdapter.getItemCount();
	}

	/**
	 * Appends to the caller's list one entry for the whole page, then one entry per control, in
	 * on-screen order. The product list gets an entry only when the adapter has items.
	 */
	@Override
	public TutorialTO getTutorialTO(List<WSTutorialConfiguracao> configList) {
		configList.add(WSTutorialConfiguracao.builder.view(mContentView).codigo(EWSTutorialTela.VEN_PEDIDO_Produto).build());
		configList.add(WSTutorialConfiguracao.builder.view(txtStringBusca).codigo(EWSTutorialControle.VEN_PEDIDO_Produto_txtBusca).build());
		configList.add(WSTutorialConfiguracao.builder.view(btnBuscaSimples).codigo(EWSTutorialControle.VEN_PEDIDO_Produto_btnPesquisaSimples).build());
		configList.add(WSTutorialConfiguracao.builder.view(btnBusca).codigo(EWSTutorialControle.VEN_PEDIDO_Produto_btnPesquisaAvancada).build());
		configList.add(WSTutorialConfiguracao.builder.view(btnVoice).codigo(EWSTutorialControle.VEN_PEDIDO_Produto_btnBuscaVoz).build());
		configList.add(WSTutorialConfiguracao.builder.view(abaTodos).codigo(EWSTutorialControle.VEN_PEDIDO_Produto_btnTodos).build());
		configList.add(WSTutorialConfiguracao.builder.view(abaSugestaoHistorico).codigo(EWSTutorialControle.VEN_PEDIDO_Produto_btnHistorico).build());
		configList.add(WSTutorialConfiguracao.builder.view(abaSugestaoVenda).codigo(EWSTutorialControle.VEN_PEDIDO_Produto_btnSugestao).build());
		configList.add(WSTutorialConfiguracao.builder.view(abaLancamento).codigo(EWSTutorialControle.VEN_PEDIDO_Produto_btnLancamento).build());
		configList.add(WSTutorialConfiguracao.builder.view(abaOferta).codigo(EWSTutorialControle.VEN_PEDIDO_Produto_btnOferta).build());
		if(mAdapter.getItemCount() > 0){
			configList.add(WSTutorialConfiguracao.builder.view(mRecyclerView).codigo(EWSTutorialControle.VEN_PEDIDO_Produto_lstProdutos).build());
		}

		return WSTutorial.build(EWSTutorialTela.VEN_PEDIDO_Produto, configList);
	}
}
