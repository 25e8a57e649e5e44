/*
 * Builds the product search page of a quotation: a row with a text field and buttons for clear,
 * simple search, advanced search and, when available, voice, above a recycler list of items.
 * Typing filters the already loaded items locally through the adapter's filter logic. The
 * simple-search button instead sends the typed text to the activity as a new query. The activity
 * hands results back through atualizarProdutoList or atualizaItems, which store them in itens.
 * atualizaItem and removerCotacao keep that same list in step with single-item changes, finding
 * positions by id through getPosition.
 */
package com.dorrotec.sim3g.modulo.pedido.android.api.consulta.cotacao.cadastro.paginas;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageButton;

import com.dorrotec.R2;
import com.dorrotec.android.util.ImageLoader;
import com.dorrotec.android.util.VoiceUtil;
import com.dorrotec.android.view.adapter.WsRecyclerFilter;
import com.dorrotec.android.view.configuracao.WsAndroidViewConfiguration;
import com.dorrotec.android.view.util.WsParamsUtils;
import com.dorrotec.android.view.widget.WsEditText;
import com.dorrotec.android.view.widget.WsLinearLayout;
import com.dorrotec.android.view.widget.WsRecyclerView;
import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.sim3g.modulo.pedido.android.api.consulta.cotacao.cadastro.CotacaoActivity;
import com.dorrotec.sim3g.modulo.pedido.android.api.consulta.cotacao.cadastro.paginas.adapter.CotacaoAdapter;
import com.dorrotec.sim3g.modulo.pedido.api.cotacao.cadastro.to.CotacaoFiltrosTO;
import com.dorrotec.sim3g.modulo.pedido.api.cotacao.cadastro.to.CotacaoItemTO;
import com.dorrotec.util.api.StringUtil;
import com.dorrotec.util.api.to.ComboTO;

import java.util.List;

/**
 * *
 * Controle de produtos da cotacao
 * 
 */
public class CotacaoPageBuscaView extends WsLinearLayout
{
	/**
	 * Owning activity; it receives the simple-search query, the call to open the advanced filter
	 * dialog and the voice recognition request.
	 */
	private CotacaoActivity mActivity;
	
	//UI
	private WsEditText txtStringBusca;
	private ImageButton btnClearText;
	private ImageButton btnBuscaAvancada;
	private ImageButton btnBuscaSimples;
	private WsRecyclerView mRecyclerView;
	private ImageButton btnVoice;
	
	//INFO
	private CotacaoAdapter mAdapter;
	private CotacaoFiltrosTO filtrosTO;
	
	public CotacaoPageBuscaView(CotacaoActivity activity)
	{
		super(activity);
		this.mActivity = activity;

		// Created once and reused, so the advanced filter dialog gets the same object each time it
		// opens, with setSomenteComLimite(true) already set.
		filtrosTO = new CotacaoFiltrosTO();
		filtrosTO.setSomenteComLimite(true);

		int dp48 = activity.getResources().getDimensionPixelSize(R2.dimen.dp_48);
		
		setBackgroundColor(WsAndroidViewConfiguration.COR_FUNDO_TELA);
		setLayoutParams(WsParamsUtils.MATCH_MATCH);
		this.setOrientation(WsLinearLayout.VERTICAL);
		
		WsLinearLayout layBusca = new WsLinearLayout(activity);
		int dp8 = activity.getResources().getDimensionPixelSize(R2.dimen.dp_8);
		layBusca.setPadding(dp8, dp8, dp8, dp8);
		txtStringBusca = new WsEditText(activity);
		txtStringBusca.setMinHeight(dp48);
		// Single-line mode together with the search IME action keeps the field to one row and
		// shows a search key on the keyboard.
		txtStringBusca.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
    txtStringBusca.setSingleLine();
		// Weight 1 lets the text field take the width left over by the buttons, which use weight 0
		// and wrap their icons.
		layBusca.addViewMatchWrap(txtStringBusca, 1);
		
		btnClearText = new ImageButton(activity);
		btnClearText.setImageResource(R2.drawable.ic_pedido_remover);
    btnClearText.setBackgroundResource(R2.drawable.abc_item_background_holo_light);
		layBusca.addViewWrapMatch(btnClearText, 0);
    
    btnBuscaSimples = new ImageButton(activity);
    btnBuscaSimples.setImageResource(R2.drawable.ic_mono_search);
    btnBuscaSimples.setBackgroundResource(R2.drawable.abc_item_background_holo_light);
    layBusca.addViewWrapMatch(btnBuscaSimples, 0);
		
		btnBuscaAvancada = new ImageButton(activity);
		btnBuscaAvancada.setImageResource(R2.drawable.ic_mono_search_add);
    btnBuscaAvancada.setBackgroundResource(R2.drawable.abc_item_background_holo_light);
		layBusca.addViewWrapMatch(btnBuscaAvancada, 0);

		// The voice button exists only when VoiceUtil.isPresent reports recognition support, so
		// btnVoice can stay null and configureActions checks it.
		if (VoiceUtil.isPresent(mActivity))
		{
      btnVoice = new ImageButton(activity);
			btnVoice.setBackgroundResource(R2.drawable.abc_item_background_holo_light);
			btnVoice.setImageResource(R2.drawable.ic_mic);
			layBusca.addViewWrapMatch(btnVoice, 0);
		}
		
		addViewMatchWrap(layBusca, 0);

    mAdapter = new CotacaoAdapter(activity);
		//Filtra pela descricao do produto ou pelo codigo do grupo do produto
		mAdapter.setFilterLogic(new WsRecyclerFilter.IFiltroLogic<CotacaoItemTO>()
		{
			@Override
			public List<CotacaoItemTO> filtrar(String constraint, List<CotacaoItemTO> mFilteredItens, List<CotacaoItemTO> mAllItens)
			{
				// An empty constraint copies every element of itens into mFilteredItens. Otherwise
				// the lowercased text is searched as a substring of the lowercased product
				// description, or of the group code as stored. Example: typing "Caneta" searches
				// "caneta", which matches the description "CANETA AZUL". The source is the field
				// itens, which is filled by atualizarProdutoList or atualizaItems.
				if(StringUtil.isEmpty(constraint))
				{
					mFilteredItens.addAll(itens);
				}
				else
				{
					String strBusca = constraint.toLowerCase();
					for (CotacaoItemTO to : itens)
					{
						String descricaoProduto = to.getProduto().toLowerCase();
						String codigoProduto = to.getCodigoGrupoProduto();
						if (descricaoProduto.contains(strBusca) || codigoProduto.contains(strBusca))
						{
							mFilteredItens.add(to);
						}
					}
				}
				return mFilteredItens;
			}
		});
    mRecyclerView = new WsRecyclerView(activity);
		// Ties ImageLoader's product image handling, under the key "IMAGEMPRODUTO", to the list's
		// scroll events.
		mRecyclerView.addOnScrollListener(new ImageLoader.RecyclerOnScrollListener(ImageLoader.with(activity), "IMAGEMPRODUTO"));
		mRecyclerView.setAdapter(mAdapter);
		mRecyclerView.setBackgroundColor(Color.parseColor("#FFDDDDDD"));
		// Weight 1 gives the list all the height left below the search row.
		addViewMatchMatch(mRecyclerView, 1);
		
		// Listeners are wired only after every widget exists, because configureActions uses each
		// button field directly.
		configureActions();
	}

	private void configureActions()
	{
		txtStringBusca.addTextChangedListener(new TextWatcher()
		{
			public void onTextChanged(CharSequence s, int start, int before, int count)
			{
			}
			public void beforeTextChanged(CharSequence s, int start, int count, int after)
			{
			}
			// Each edit refilters using the whole current text, so deleting characters widens the
			// result again.
			public void afterTextChanged(Editable s)
			{
				String strBusca = txtStringBusca.getEditableText().toString();
				filtrarProdutosBusca(strBusca);
			}
		});
		btnClearText.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				// Clearing the field and filtering with an empty string shows every loaded item
				// again.
				txtStringBusca.setText("");
				filtrarProdutosBusca("");
			}
		});
		btnBuscaSimples.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
        // A fresh filter object is built on each click, so this search does not use what the
        // advanced dialog stored in filtrosTO. The same text is sent as both code and description.
        CotacaoFiltrosTO filtros = new CotacaoFiltrosTO();
        filtros.setCodigo(txtStringBusca.getText().toString());
        filtros.setDescricao(txtStringBusca.getText().toString());
				mActivity.pesquisarProdutos(filtros);
			}
		});
		btnBuscaAvancada.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
        // Emptying the field fires the text watcher, which resets the local filter before the
        // advanced filter dialog opens.
        txtStringBusca.setText("");
				mActivity.abrirDialogFiltros(filtrosTO);
			}
		});
		if(btnVoice != null)
		{
		btnVoice.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				// Starts recognition with the key "voice.produto" and request code 200.
				VoiceUtil.startRecognition(mActivity, "voice.produto", 200);
			}
		});
		}
	}
  
	//INFO
	List<CotacaoItemTO> itens;
  
  /**
   * Keeps this list reference as itens, the source for local filtering and getPosition, and passes
   * it to the adapter. atualizaItem and removerCotacao later edit this same reference.
   */
  public void atualizarProdutoList(List<CotacaoItemTO> list)
	{
		this.itens = list;
		mAdapter.atualizarItens(list);
	}
	
  /**
   * Updates the item in the adapter first, then removes it from itens by id. An id that is not
   * found returns -1 and leaves itens unchanged.
   */
  public void removerCotacao(CotacaoItemTO to)
	{
    mAdapter.atualizarItem(to);
    int position = getPosition(to.getId());
		if(position != -1 && position <= itens.size())
		{
			itens.remove(position);
    }
	}
	
	/**
	 * Replaces the element with the same id in itens, or appends it when no id matches. When itens
	 * was never set, only the adapter is updated.
	 */
	public void atualizaItem(CotacaoItemTO to)
	{
    mAdapter.atualizarItem(to);
		
		int position = getPosition(to.getId());
		if(itens != null)
		{
			if (position == -1)
			{
				itens.add(to);
			}
			else
			{
				itens.set(position, to);
			}
		}
	}
	
  public void atualizaItems(List<CotacaoItemTO> list)
	{
    this.itens = list;
    mAdapter.atualizarItens(list);
	}

  /**
   * Only the key "subGrupoProdutoList", compared without regard to case, is forwarded to the
   * activity. Any other key is ignored.
   */
  public void atualizarList(String key, List<ComboTO> list)
	{
		if("subGrupoProdutoList".equalsIgnoreCase(key))
		{
			mActivity.atulizarList(key, list);
		}
	}
  
  /**
   * Posting to the UI thread lets background callers request filtering; the adapter filter then
   * runs on the main thread.
   */
  public void filtrarProdutosBusca(final String strBusca)
	{
		mActivity.runOnUiThread(new Runnable()
		{
			@Override
			public void run()
			{
				mAdapter.filtrar(strBusca);
			}
		});
	}

  /**
   * Writes to the text field directly, so it must be called on the UI thread, unlike
   * filtrarProdutosBusca.
   */
  public void setTextoBusca(String strBusca)
	{
		txtStringBusca.setText(strBusca);
    mAdapter.filtrar(strBusca);
	}
  
  /**
   * Scans itens in order and returns the first index whose id equals chave. It returns -1 when
   * itens is null, empty or has no match. Example: ids [5, 9, 12] with chave 9 gives 1.
   */
  private int getPosition(Long chave)
	{
		if(ModelUtil.listIsEmpty(itens) == false)
		{
			for (int i = 0; i < itens.size(); i++)
			{
				CotacaoItemTO to = itens.get(i);
				if(to.getId() == chave.longValue())
				{
					return i;
				}
			}
		}
		return -1;
	}
}
