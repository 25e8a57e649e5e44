/*
 * Shows the order's cart as a searchable product list: a search bar (text field, clear button and,
 * when VoiceUtil reports support, a voice button) sits above a RecyclerView fed by
 * CdaProdutoAdapter. The view keeps its own product list in itens, which setDadosIniciais or
 * atualizarPedidoProdutoList fill, and the single-item update and remove methods change it
 * together with the adapter. Each change to the search text runs the adapter's filter, whose logic
 * scans itens for products whose description or code contains the typed text. getTutorialTO lists
 * the screen's controls for the tutorial.
 */
package com.dorrotec.sim3g.cliente.cda.pedido.android.impl.paginas;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.dorrotec.R2;
import com.dorrotec.android.api.interfaces.tutorial.TutorialTO;
import com.dorrotec.android.util.ImageLoader;
import com.dorrotec.android.util.VoiceUtil;
import com.dorrotec.android.view.adapter.WsRecyclerFilter;
import com.dorrotec.android.view.configuracao.WsAndroidViewConfiguration;
import com.dorrotec.android.view.widget.WsEditText;
import com.dorrotec.android.view.widget.WsLinearLayout;
import com.dorrotec.android.view.widget.WsRecyclerView;
import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.sim3g.cliente.cda.pedido.android.impl.CdaActivity;
import com.dorrotec.sim3g.cliente.cda.pedido.android.impl.adapter.CdaProdutoAdapter;
import com.dorrotec.sim3g.cliente.cda.pedido.api.to.CdaDadosFiltroTO;
import com.dorrotec.sim3g.cliente.cda.pedido.api.to.CdaDadosIniciaisTO;
import com.dorrotec.sim3g.cliente.cda.pedido.api.to.CdaProdutoTO;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.enums.EPedidoConfigTelaExibicao;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.pedido.logic.IPedidoConfigLogic;
import com.dorrotec.sim3g.modulo.tutorial.android.api.wstutorial.WSTutorial;
import com.dorrotec.sim3g.modulo.tutorial.android.api.wstutorial.WSTutorialConfiguracao;
import com.dorrotec.util.api.StringUtil;
import com.dorrotec.util.tutorial.EWSTutorialControle;
import com.dorrotec.util.tutorial.EWSTutorialTela;

import java.util.Comparator;
import java.util.List;

public class CdaPageCarrinhoView extends WsLinearLayout implements ICdaTutorialPaginas {

	private CdaActivity mActivity;

	private WsEditText txtStringBusca;

	private ImageButton btnClearText;

	private ImageButton btnVoice;

	private CdaProdutoAdapter mAdapter;

	private WsRecyclerView mRecyclerView;

	/**
	 * Product list that the search filter scans; null until atualizarPedidoProdutoList has run on
	 * the UI thread, then upserted or pruned by chave in atualizarPedidoProduto and
	 * removerPedidoProduto.
	 */
	private List<CdaProdutoTO> itens;

	CdaDadosFiltroTO dadosPesquisados = new CdaDadosFiltroTO();

	public CdaPageCarrinhoView(CdaActivity mActivity, final IPedidoConfigLogic configuracao) {
		super(mActivity);

		setBackgroundColor(WsAndroidViewConfiguration.COR_FUNDO_TELA);
		this.mActivity = mActivity;
		// Minimum height for the search field, in pixels from the 48dp dimension resource.
		final int dp48 = mActivity.getResources().getDimensionPixelSize(R2.dimen.dp_48);
		setOrientation(VERTICAL);

		WsLinearLayout layBusca = new WsLinearLayout(mActivity);
		int dp8 = mActivity.getResources().getDimensionPixelSize(R2.dimen.dp_8);
		layBusca.setPadding(dp8, dp8, dp8, dp8);

		// campo busca
		txtStringBusca = new WsEditText(mActivity);
		txtStringBusca.setMinHeight(dp48);
		txtStringBusca.setMaxLines(1);
		layBusca.addViewMatchWrap(txtStringBusca, 1f);

		btnClearText = new ImageButton(mActivity);
		btnClearText.setImageResource(R2.drawable.ic_pedido_remover);
		btnClearText.setBackgroundResource(R2.drawable.abc_item_background_holo_light);
		layBusca.addViewWrapMatch(btnClearText, 0f);

		// The voice button exists only when speech recognition is available; otherwise btnVoice
		// stays null, which configureActions checks before attaching a listener.
		if (VoiceUtil.isPresent(mActivity)) {
			// btn voice
			btnVoice = new ImageButton(mActivity);
			btnVoice.setBackgroundResource(R2.drawable.abc_item_background_holo_light);
			btnVoice.setImageResource(R2.drawable.ic_mic);
			layBusca.addViewWrapMatch(btnVoice, 0f);
		}

		addView(layBusca);

		// Items are ordered by ascending ordem through Long.compareTo, so ordem 3 sorts before
		// ordem 7.
		mAdapter = new CdaProdutoAdapter(mActivity, configuracao, EPedidoConfigTelaExibicao.ANDROID_CARRINHO, new Comparator<CdaProdutoTO>() {
			@Override
			public int compare(CdaProdutoTO t, CdaProdutoTO t2) {
				return Long.valueOf(t.getOrdem()).compareTo(t2.getOrdem());
			}
		});
		// The filter reads the view's itens, not the mAllItens the adapter passes in, and appends
		// matches to mFilteredItens, which it returns. An empty constraint (by StringUtil.isEmpty)
		// copies every item; otherwise searching "ab" keeps a product coded "XAB1" or described
		// "Cabo".
		mAdapter.setFilterLogic(new WsRecyclerFilter.IFiltroLogic<CdaProdutoTO>() {

			@Override
			public List<CdaProdutoTO> filtrar(String constraint, List<CdaProdutoTO> mFilteredItens, List<CdaProdutoTO> mAllItens) {
				if (StringUtil.isEmpty(constraint)) {
					mFilteredItens.addAll(itens);
				} else {
					// The search text, the description and the code are all lowercased, so a
					// description or code match ignores case.
					String strBusca = constraint.toLowerCase();
					for (CdaProdutoTO to : itens) {
						String descricaoProduto = to.getDescricaoProduto().toLowerCase();
						String codigoProduto = to.getCodigoProduto().toLowerCase();
						if (descricaoProduto.contains(strBusca) || codigoProduto.contains(strBusca)) {
							mFilteredItens.add(to);
						}
					}
				}

				return mFilteredItens;
			}
		});

		mRecyclerView = new WsRecyclerView(mActivity);

		mRecyclerView.addOnScrollListener(new ImageLoader.RecyclerOnScrollListener(ImageLoader.with(mActivity), "IMAGEMPRODUTO"));

		mRecyclerView.setAdapter(mAdapter);
		mRecyclerView.setBackgroundColor(Color.parseColor("#FFDDDDDD"));
		addView(mRecyclerView, new LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));

		// Listeners are attached last because configureActions uses the search field and buttons
		// created above.
		configureActions();
	}

	/**
	 * Alimenta o adapter com a lista de produto no carrinho
	 * 
	 */
	public void setDadosIniciais(CdaDadosIniciaisTO dados) {
		atualizarPedidoProdutoList(dados.getItens());
	}

	/**
	 * Adiciona as acoes dos componentes de busca
	 */
	public void configureActions() {
		txtStringBusca.addTextChangedListener(new TextWatcher() {


			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {

			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				// Runs after every edit, including text set by setTextoBusca or by the clear
				// button, so the list is refiltered each time the field's content changes.
				String strBusca = txtStringBusca.getEditableText().toString();
				filtrarProdutosBusca(strBusca);
			}
		});

		btnClearText.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// setText("") already fires the text watcher, which filters with an empty string;
				// the direct filtrar("") then repeats that filter, and both restore the full list.
				txtStringBusca.setText("");
				mAdapter.filtrar("");
			}
		});

		if (btnVoice != null) {
			btnVoice.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {

					VoiceUtil.startRecognition(mActivity, "voice.produto", 300);
				}
			});
		}
	}

	/**
	 * Seta o texto na caixa de bsuca
	 * 
	 * @param result
	 */
	public void setTextoBusca(String result) {
		txtStringBusca.setText(result);
	}

	/**
	 * Atualiza a lista de produtos
	 * 
	 * @param produtos
	 */
	public void atualizarPedidoProdutoList(final List<CdaProdutoTO> produtos) {
		// Posted to the UI thread so callers on other threads can use it; itens and the adapter
		// are replaced in the same runnable, so the filter scans the list the adapter was given.
		mActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				itens = produtos;
				mAdapter.atualizarItens(produtos);
			}
		});
	}

	/**
	 * Atualiza apenas um produto
	 * 
	 * @param to
	 */
	public void atualizarPedidoProduto(CdaProdutoTO to) {
		// A null product is ignored. A product still in the order is updated in the adapter,
		// otherwise it is removed from the adapter, and in both cases itens is upserted by chave:
		// a key found at index 2 is replaced there, an unknown key is appended. This runs on the
		// calling thread.
		if (to != null) {
			if (to.isExisteNoPedido()) {
				mAdapter.atualizarItem(to);
			} else {
				mAdapter.removerItem(to);
			}

			int position = getPosition(to.getChave());
			if (position == -1) {
				itens.add(to);
			} else {
				itens.set(position, to);
			}

		}
	}

	/**
	 * Remove um produto da lista de produtos
	 * 
	 * @param to
	 */
	public void removerPedidoProduto(CdaProdutoTO to) {
		// Removes from the adapter first, then drops the first itens entry with the same chave;
		// itens is left as it is when the key is absent.
		mAdapter.removerItem(to);

		int position = getPosition(to.getChave());
		if (position != -1 && position <= itens.size()) {
			itens.remove(position);
		}
	}

	/**
	 * Linear search by chave returning the first matching index, or -1 when itens is empty or
	 * holds no product with that key.
	 */
	private int getPosition(String chave) {
		if (!ModelUtil.listIsEmpty(itens)) {
			for (int i = 0; i < itens.size(); i++) {
				CdaProdutoTO to = itens.get(i);
				if (to.getChave().equals(chave)) {
					return i;
				}
			}
			return -1;
		}

		return -1;
	}

	public void removerPedidoProdutoList(List<String> list) {

	}

	/**
	 * Filtra a produtos
	 * 
	 * @param strBusca
	 */
	public void filtrarProdutosBusca(String strBusca) {
		mAdapter.filtrar(strBusca);
	}

	/**
	 * Retorna a quantidade de produtos a pós o filtro
	 * 
	 * @return
	 */
	public int getQuantidadeProdutos() {
		// Counts the adapter's items, so after a search only the matching products are counted.
		return mAdapter.getItemCount();
	}

	@Override
	public TutorialTO getTutorialTO(List<WSTutorialConfiguracao> configList) {
		configList.add(WSTutorialConfiguracao.builder

				// acao executada
				.view(this)

				// tutorial a ser lido
				.codigo(EWSTutorialTela.VEN_PEDIDO_Carrinho)

				.build()

		);

		configList.add(WSTutorialConfiguracao.builder

				// acao executada
				.view(txtStringBusca)

				// tutorial a ser lido
				.codigo(EWSTutorialControle.VEN_PEDIDO_Carrinho_txtBusca)

				.build()

		);

		configList.add(WSTutorialConfiguracao.builder

				// acao executada
				.view(btnVoice)

				// tutorial a ser lido
				.codigo(EWSTutorialControle.VEN_PEDIDO_Carrinho_btnBuscaVoz)

				.build()

		);


		if (mAdapter.getItemCount() != 0) {

			configList.add(WSTutorialConfiguracao.builder

					// acao executada
					.view(mRecyclerView)

					// tutorial a ser lido
					.codigo(EWSTutorialControle.VEN_PEDIDO_Carrinho_lstPedidoProdutos)

					.build()

			);

		}

		return WSTutorial.build(EWSTutorialTela.VEN_PEDIDO_Carrinho, configList);
	}
}
