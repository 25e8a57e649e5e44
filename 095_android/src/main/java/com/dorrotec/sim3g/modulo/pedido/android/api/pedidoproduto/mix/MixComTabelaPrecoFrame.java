/*
 * Builds the mix screen in code: a vertical layout holding a TabHost with Mix, Itens and Premiação
 * tabs. Each tab's content view is built first and returned by its TabContentFactory. The
 * constructor builds the views, wires the listeners, registers the spinner for validation, and
 * then loads the initial data in that order. As the facade's listener, it receives pushed changes
 * to price table, products, mix description, prizes and mixes, and refreshes the matching
 * adapters. User actions are not handled here; they are forwarded to the owning activity, which
 * calls the facade.
 */
package com.dorrotec.sim3g.modulo.pedido.android.api.pedidoproduto.mix;

import android.graphics.Color;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TabHost;
import android.widget.TabHost.TabContentFactory;
import android.widget.TabHost.TabSpec;
import android.widget.TabWidget;

import com.dorrotec.R2;
import com.dorrotec.android.api.validation.AndroidHandlerValidation;
import com.dorrotec.android.view.listener.AdapterOnItemClickListener;
import com.dorrotec.android.view.listener.AdapterOnItemLongClickListener;
import com.dorrotec.android.view.listener.AdapterOnItemSelectedListener;
import com.dorrotec.android.view.listener.OnClickListener;
import com.dorrotec.android.view.widget.WsButton;
import com.dorrotec.android.view.widget.WsLabel;
import com.dorrotec.android.view.widget.WsLinearLayout;
import com.dorrotec.android.view.widget.WsSpinner;
import com.dorrotec.sim3g.modulo.pedido.api.pedidoproduto.mix.facade.IPedidoMixFacadeListener;
import com.dorrotec.sim3g.modulo.produto.api.mix.to.DadosIniciaisMixTO;
import com.dorrotec.sim3g.modulo.produto.api.mix.to.MixPremiacaoTO;
import com.dorrotec.sim3g.modulo.produto.api.mix.to.MixProdutoTO;
import com.dorrotec.sim3g.modulo.produto.api.mix.to.MixTO;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.numberutils.DecimalUtils;

import java.util.List;

public class MixComTabelaPrecoFrame implements IPedidoMixFacadeListener {

	/**
	 * Owner of this frame; it receives every user action and supplies the validation handler.
	 */
	private MixComTabelaPrecoActivity activity;
	/**
	 * Initial data from the facade; read only when the views are first filled.
	 */
	private DadosIniciaisMixTO dados;

	private WsLinearLayout view;

	private TabHost tabHost;
	private TabWidget tabWidget;

	/**
	 * Prebuilt tab contents; the tab factories return these fields, so they must be set before the
	 * tabs are added.
	 */
	private View viewTabMix;
	private View viewTabItens;
	private View viewTabPremiacao;

	private WsSpinner spnTabelaPreco;
	private WsLabel lblItensMixDescricao;
	private WsLabel lblPremiacaoMixDescricao;


	private MixListAdapter adapterListMix;
	private ListView listMix;

	private MixProdutoListAdapter adapterListProdutoMix;
	private ListView listProdutoMix;

	private MixPremiacaoListAdapter adapterListPremiacaomix;
	private ListView listPremiacaoMix;

	private WsButton btnVoltar;
	private WsButton btnGravar;


	public MixComTabelaPrecoFrame(MixComTabelaPrecoActivity activity, DadosIniciaisMixTO dadosIniciaisMixTO)
	{
		this.activity = activity;
		this.dados = dadosIniciaisMixTO;

		// Views must exist before the listeners and the handler registration reference them, and
		// data is loaded last, once those are in place.
		initGUI();

		configureActions();

		configureHandler();

		preencheDadosIniciais();
	}

	private void initGUI()
	{
		this.view = new WsLinearLayout(this.activity);
		this.view.setLayoutParams( new LinearLayout.LayoutParams( LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT ) );
		this.view.setGravity(Gravity.TOP | Gravity.LEFT);
		this.view.setOrientation(LinearLayout.VERTICAL);
		this.view.setBackgroundColor(Color.WHITE);

		// Built before the TabHost so the content factories below have views to return.
		this.initTabMixGUI();
		this.initTabItensGUI();
		this.initTabPremiacaoGUI();

		this.tabHost = new TabHost(this.activity, null);
		// The built-in ids tabhost, tabs and tabcontent are needed because TabHost.setup() looks
		// up its TabWidget and FrameLayout by those ids.
		this.tabHost.setId(android.R.id.tabhost);
		// Weight 1 lets the TabHost fill the vertical space of the outer layout.
		this.view.addView(this.tabHost, new LinearLayout.LayoutParams( LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT, 1 ));

		this.tabWidget = new TabWidget(this.activity);
		this.tabWidget.setId(android.R.id.tabs);
		this.tabHost.addView(this.tabWidget, new LinearLayout.LayoutParams( LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT ));

		FrameLayout frameLayout = new FrameLayout(this.activity);
		frameLayout.setId(android.R.id.tabcontent);
		// TabHost is a FrameLayout, so the tab strip and the content overlap; this top padding
		// pushes the content below the tab strip.
		frameLayout.setPadding(0, this.activity.getResources().getDimensionPixelSize(R2.dimen.dp_64), 0, 0);
		this.tabHost.addView(frameLayout, new LinearLayout.LayoutParams( LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT ));

		// Called after the widget and content children are added and before any addTab, since tabs
		// need both to exist.
		this.tabHost.setup();

		// Tags "mix", "itens" and "premiacao" identify the three tabs; each indicator uses its own
		// icon.
		TabSpec mix = this.tabHost.newTabSpec("mix");
		mix.setIndicator("Mix", this.activity.getResources().getDrawable(R2.drawable.ic_tab_mix));
		mix.setContent(new TabContentFactory(){
			@Override
			public View createTabContent(String tag) {
				return viewTabMix;
			}
		});

		this.tabHost.addTab(mix);

		TabSpec itens = this.tabHost.newTabSpec("itens");
		itens.setIndicator("Itens", this.activity.getResources().getDrawable(R2.drawable.ic_tab_produto));
		itens.setContent(new TabContentFactory(){
			@Override
			public View createTabContent(String tag) {
				return viewTabItens;
			}
		});

		this.tabHost.addTab(itens);

		TabSpec premiacao = this.tabHost.newTabSpec("premiacao");
		premiacao.setIndicator("Premiação", this.activity.getResources().getDrawable(R2.drawable.ic_tab_premiacao));
		premiacao.setContent(new TabContentFactory(){
			@Override
			public View createTabContent(String tag) {
				return viewTabPremiacao;
			}
		});

		this.tabHost.addTab(premiacao);


	}

	private void initTabMixGUI()
	{
		WsLinearLayout tabMix = new WsLinearLayout(this.activity);
		tabMix.setLayoutParams( new LinearLayout.LayoutParams( LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT ) );
		tabMix.setOrientation(LinearLayout.VERTICAL);
		tabMix.setGravity(Gravity.TOP | Gravity.LEFT);
		this.viewTabMix = tabMix;

		WsLabel lblTabelaPreco = new WsLabel(this.activity);
		lblTabelaPreco.setTextForInput("standard.pedido.mix.produto.tabelapreco");
		tabMix.addView(lblTabelaPreco, new LinearLayout.LayoutParams( LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT, 0 ));

		this.spnTabelaPreco = new WsSpinner(this.activity);
		tabMix.addView(this.spnTabelaPreco, new LinearLayout.LayoutParams( LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT, 0 ));

		WsLabel lblMix = new WsLabel(this.activity);
		lblMix.setTextForInput("standard.pedido.mix");
		tabMix.addView(lblMix, new LinearLayout.LayoutParams( LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT, 0 ));

		this.adapterListMix = new MixListAdapter(this.activity);
		this.listMix = new ListView(this.activity);
		this.listMix.setAdapter(this.adapterListMix);
		this.listMix.setCacheColorHint(Color.TRANSPARENT);
		// Weight 1 on the list with weight 0 on the labels, spinner and button row makes the list
		// take the space between them.
		tabMix.addView(this.listMix, new LinearLayout.LayoutParams( LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT, 1 ));

		WsLinearLayout layoutButtons = new WsLinearLayout(this.activity);
		tabMix.addView(layoutButtons, new LinearLayout.LayoutParams( LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT, 0 ));

		this.btnVoltar = new WsButton(this.activity);
		this.btnVoltar.setText(AppMessages.get("button.voltar"));
		this.btnVoltar.setCompoundDrawablesWithIntrinsicBounds(R2.drawable.ic_btn_voltar, 0, 0, 0);
		// Both buttons use weight 1, so they split the button row equally.
		layoutButtons.addView(this.btnVoltar, new LinearLayout.LayoutParams( LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT, 1 ));

		this.btnGravar = new WsButton(this.activity);
		this.btnGravar.setText("Finalizar");
		// Stays disabled until a tap on the mix list leaves the adapter with a selected mix.
		this.btnGravar.setEnabled(false);
		this.btnGravar.setCompoundDrawablesWithIntrinsicBounds(R2.drawable.ic_btn_finalizar, 0, 0, 0);
		layoutButtons.addView(this.btnGravar, new LinearLayout.LayoutParams( LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT, 1 ));
	}

	private void initTabItensGUI()
	{
		WsLinearLayout tabItens = new WsLinearLayout(this.activity);
		tabItens.setLayoutParams( new LinearLayout.LayoutParams( LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT ) );
		tabItens.setOrientation(LinearLayout.VERTICAL);
		tabItens.setGravity(Gravity.TOP | Gravity.LEFT);
		this.viewTabItens = tabItens;

		this.lblItensMixDescricao = new WsLabel(this.activity);
		tabItens.addView(this.lblItensMixDescricao, new LinearLayout.LayoutParams( LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT ));

		this.adapterListProdutoMix = new MixProdutoListAdapter(this.activity);
		this.listProdutoMix = new ListView(this.activity);
		this.listProdutoMix.setAdapter(this.adapterListProdutoMix);
		this.listProdutoMix.setCacheColorHint(Color.TRANSPARENT);
		// The items list fills the rest of its tab below the description label.
		tabItens.addView(this.listProdutoMix, new LinearLayout.LayoutParams( LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT ));
	}



	private void initTabPremiacaoGUI()
	{
		WsLinearLayout tabPremiacao = new WsLinearLayout(this.activity);
		tabPremiacao.setLayoutParams( new LinearLayout.LayoutParams( LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT ) );
		tabPremiacao.setOrientation(LinearLayout.VERTICAL);
		tabPremiacao.setGravity(Gravity.TOP | Gravity.LEFT);
		this.viewTabPremiacao = tabPremiacao;

		this.lblPremiacaoMixDescricao = new WsLabel(this.activity);
		tabPremiacao.addView(this.lblPremiacaoMixDescricao, new LinearLayout.LayoutParams( LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT ));

		this.adapterListPremiacaomix = new MixPremiacaoListAdapter(this.activity);
		this.listPremiacaoMix = new ListView(this.activity);
		this.listPremiacaoMix.setCacheColorHint(Color.TRANSPARENT);
		this.listPremiacaoMix.setAdapter(this.adapterListPremiacaomix);
		tabPremiacao.addView(this.listPremiacaoMix, new LinearLayout.LayoutParams( LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT ));
	}

	private void configureActions()
	{
		this.spnTabelaPreco.setOnItemSelectedListener(new AdapterOnItemSelectedListener() {

			@Override
			public void onNothingSelectedHandler(AdapterView<?> parent) throws Exception {
			}

			@Override
			public void onItemSelectedHandler(AdapterView<?> parent, View view, int position, long id) throws Exception
			{
				((AndroidHandlerValidation)MixComTabelaPrecoFrame.this.activity.getHandler()).resetErro("idTabelaPreco");
				// Clears any earlier validation error on the price table field, then sends the
				// chosen item's id to the facade through the activity.
				MixComTabelaPrecoFrame.this.activity.alterarTabelaPreco(MixComTabelaPrecoFrame.this.spnTabelaPreco.getSelectedItem().getId());
			}
		});

		this.btnGravar.setOnClickListener(new OnClickListener() {

			@Override
			public void onClickHandler(View v) throws Exception {
				// Saves the mix items, refreshes the order, then closes the screen; if saving
				// throws, the refresh and finish do not run.
				MixComTabelaPrecoFrame.this.activity.gravarItensMixNoPedido();
				MixComTabelaPrecoFrame.this.activity.atualizarPedido();
				MixComTabelaPrecoFrame.this.activity.finish();
			}
		});

		this.btnVoltar.setOnClickListener(new OnClickListener() {

			@Override
			public void onClickHandler(View v) throws Exception {
				// Takes the same path as the hardware back key, so the frame is also unregistered
				// from the facade.
				MixComTabelaPrecoFrame.this.activity.onBackPressed();
			}
		});

		this.listMix.setOnItemClickListener(new AdapterOnItemClickListener() {

			@Override
			public void onItemClickHandler(AdapterView<?> adapter, View view, int position, long id) throws Exception {

				MixTO mixTO = MixComTabelaPrecoFrame.this.adapterListMix.getItem(position);

				// A null item skips the facade call, but the selection and the button state below
				// are still updated.
				if(mixTO != null)
				{
					MixComTabelaPrecoFrame.this.activity.selecionarMix(mixTO.getChave(), mixTO.isPedido());
				}

				MixComTabelaPrecoFrame.this.adapterListMix.setSelected(position);
				MixComTabelaPrecoFrame.this.adapterListMix.notifyDataSetChanged();

				// Finalizar is enabled exactly when the adapter reports a selected mix.
				if(MixComTabelaPrecoFrame.this.adapterListMix.getSelected() != null)
					MixComTabelaPrecoFrame.this.btnGravar.setEnabled(true);
				else
					MixComTabelaPrecoFrame.this.btnGravar.setEnabled(false);
			}
		});

		this.listMix.setOnItemLongClickListener(new AdapterOnItemLongClickListener() {

			@Override
			public boolean onItemLongClickHandler(AdapterView<?> adapter, View view, int position, long id) throws Exception {

				MixTO mixTO = MixComTabelaPrecoFrame.this.adapterListMix.getItem(position);

				// Only a mix already in the order can be removed; the activity asks for
				// confirmation first. The handler returns true for every row.
				if(mixTO.isPedido())
				{
					MixComTabelaPrecoFrame.this.activity.removerMixDoPedido();
				}

				return true;
			}
		});

		this.listProdutoMix.setOnItemClickListener(new AdapterOnItemClickListener() {

			@Override
			public void onItemClickHandler(AdapterView<?> adapter, View view, int position, long id) throws Exception {
				// Opens the product screen for the tapped item; the changed product comes back
				// through the activity's onActivityResult into atualizarMixProduto.
				MixComTabelaPrecoFrame.this.activity.abrirTelaProduto(MixComTabelaPrecoFrame.this.adapterListProdutoMix.getItem(position));
			}
		});
	}

	private void configureHandler()
	{
		AndroidHandlerValidation handler = (AndroidHandlerValidation)this.activity.getHandler();

		// The spinner is registered under "idTabelaPreco", the same key that is reset on
		// selection; the activity clears all errors on resume.
		handler.add("idTabelaPreco", "standard.pedido.tabelapreco", this.spnTabelaPreco);
	}

	private void preencheDadosIniciais()
	{
		// The spinner options are loaded before the initial price table key is selected among
		// them.
		this.spnTabelaPreco.setDados(this.dados.getTabelaPrecoList());
		this.atualizarTabelaPreco(this.dados.getIdTabelaPreco());
		this.adapterListMix.setList(this.dados.getMixList());
	}

	public View getView()
	{
		return this.view;
	}

	@Override
	public void atualizarTabelaPreco(String idTabelaPreco)
	{
		// Called by the facade as a listener and also during initial fill; selects the option
		// whose key matches.
		this.spnTabelaPreco.selectItemByChave(idTabelaPreco);
		this.spnTabelaPreco.invalidate();
	}

	@Override
	public void atualizarMixProduto(MixProdutoTO mixProdutoTO)
	{
		if(MixComTabelaPrecoActivity.DEBUG)
		{
			// Debug only: quantity is logged with 2 decimals and price with 1.
			Log.d(MixComTabelaPrecoActivity.TAG, "MixComTabelaPreco.Frame.updateMixProduto[quantidade : "+DecimalUtils.formatar(mixProdutoTO.getQuantidade(),2)+", preco : "+DecimalUtils.formatar(mixProdutoTO.getPreco(), 1)+"]");
			Log.d(MixComTabelaPrecoActivity.TAG, "MixComTabelaPreco.Frame.updateMixProduto[position : "+this.adapterListProdutoMix.getPosition(mixProdutoTO)+"]");
		}

		// Hands the changed product to the adapter's update, then redraws the list.
		this.adapterListProdutoMix.update(mixProdutoTO);
		this.adapterListProdutoMix.notifyDataSetChanged();
	}

	@Override
	public void atualizarProdutos(List<MixProdutoTO> produtos)
	{
		if(MixComTabelaPrecoActivity.DEBUG)
			Log.d(MixComTabelaPrecoActivity.TAG, "MixComTabelaPreco.Frame.updateItens[produtos.size() : "+produtos.size()+"]");

		// Replaces the whole items list with the facade's current products.
		this.adapterListProdutoMix.setList(produtos);
		this.adapterListProdutoMix.notifyDataSetChanged();
	}

	@Override
	public void atualizarDescricaoMix(String descricao)
	{
		if(MixComTabelaPrecoActivity.DEBUG)
			Log.d(MixComTabelaPrecoActivity.TAG, "MixComTabelaPreco.Frame.updateGroups["+descricao+"]");

		// Both the items tab and the prize tab show the same description, formatted into the same
		// message key.
		this.lblItensMixDescricao.setText("standard.pedido.mix.descricao", new Object[]{descricao});
		this.lblItensMixDescricao.invalidate();

		this.lblPremiacaoMixDescricao.setText("standard.pedido.mix.descricao", new Object[]{descricao});
		this.lblPremiacaoMixDescricao.invalidate();
	}

	@Override
	public void atualizarPremiacoes(List<MixPremiacaoTO> premiacoes)
	{
		if(MixComTabelaPrecoActivity.DEBUG)
			Log.d(MixComTabelaPrecoActivity.TAG, "MixComTabelaPreco.Frame.updatePremiacoes[premiacoes.size() : "+premiacoes.size()+"]");

		// Replaces the whole prize list.
		this.adapterListPremiacaomix.setList(premiacoes);
		this.adapterListPremiacaomix.notifyDataSetChanged();
	}

	@Override
	public void atualizarMix(MixTO to) {
		// Hands one changed mix to the adapter's update, then redraws the mix list.
		this.adapterListMix.update(to);
		this.adapterListMix.notifyDataSetChanged();
	}


}
