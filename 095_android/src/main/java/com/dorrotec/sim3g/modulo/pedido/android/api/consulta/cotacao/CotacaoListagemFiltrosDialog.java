package com.dorrotec.sim3g.modulo.pedido.android.api.consulta.cotacao;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.dorrotec.android.view.configuracao.WsAndroidViewConfiguration;
import com.dorrotec.android.view.widget.WsCombo;
import com.dorrotec.android.view.widget.WsEditText;
import com.dorrotec.android.view.widget.WsLabel;
import com.dorrotec.android.view.widget.WsLinearLayout;
import com.dorrotec.android.view.widget.WsPeriodoView;
import com.dorrotec.android.view.widget.WsScrollView;
import com.dorrotec.sim3g.modulo.pedido.api.cotacao.listagem.to.CotacaoListagemDadosIniciaisTO;
import com.dorrotec.sim3g.modulo.pedido.api.cotacao.listagem.to.CotacaoListagemFiltrosTO;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.date.DateUtil;
import com.dorrotec.util.api.to.ComboTO;

import java.util.List;

/**
 * Este Dialog realiza os filtros de pesquisa. Uma vez escolhidos os parametros, eles sao gravados no filtro
 * e a Activity e chamada para atualizar a tela.
 */
public class CotacaoListagemFiltrosDialog extends AlertDialog {

	/**
	 * The window on screen is this builder-created instance, not this object, so dismissing or
	 * styling it must go through this field.
	 */
	private AlertDialog dialog;

	private CotacaoListagemActivity mActivity;
	private CotacaoListagemDadosIniciaisTO dadosIniciaisTO;
	private CotacaoListagemFiltrosTO filtrosTO;
	
	//Combos
	private WsCombo cmbCliente;
	private WsCombo cmbGrupoProduto;
	private WsCombo cmbProfissional;
	private WsCombo cmbSegmento;
	private WsCombo cmbFilial;
	private WsCombo cmbSubgrupoProuto;
	private WsCombo cmbProduto;
	private WsCombo cmbLocal;
	
	//Texts
	private WsEditText txtNumeroCotacao;
	
	//DatePickers
	private WsPeriodoView dtpVigencia;

	/**
	 * Building this object shows the dialog at once. The widgets are created inside setView before
	 * anything reads them. The filter is loaded into them next, and only then are the listeners
	 * attached, so the pre-selection made while loading does not write into filtrosTO or trigger
	 * the lookups in the Activity.
	 */
	protected CotacaoListagemFiltrosDialog(CotacaoListagemActivity cotacaoOnLineActivity, CotacaoListagemDadosIniciaisTO dadosIniciaisTO, CotacaoListagemFiltrosTO filtrosTO) {
		super(cotacaoOnLineActivity);
		this.mActivity = cotacaoOnLineActivity;
		this.dadosIniciaisTO = dadosIniciaisTO;
		this.filtrosTO = filtrosTO;
		
		AlertDialog.Builder builder = new AlertDialog.Builder(mActivity)
				.setTitle(AppMessages.get("standard.pedido.aprovacaoonline.filtros.titulo"))
				.setView(initGUIDialog())
				.setNegativeButton(AppMessages.get("button.cancelar"), new DialogInterface.OnClickListener() {

					// Cancel only closes the window. Values the combo listeners already wrote into
					// filtrosTO (idGrupoProduto, idFilial, idSegmento, idCliente) stay there, and
					// nothing is rolled back.
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}
				})
				.setPositiveButton(AppMessages.get("button.pesquisar"), new DialogInterface.OnClickListener() {

					// AlertDialog closes itself after this handler, and pesquisar copies every
					// field into filtrosTO before asking the Activity to refresh.
					public void onClick(DialogInterface dialog, int which) {
						pesquisar();
					}
				});
		
		dialog = builder.create();
		dialog.show();
		// Permite que o teclado seja exibido para os campos de texto do dialog
		dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
				| WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
		preecheDadosIniciais();
		configureActions();
	}
	private View initGUIDialog() {
		WsLinearLayout mContentView = new WsLinearLayout(mActivity);
		mContentView.setBackgroundColor(WsAndroidViewConfiguration.COR_FUNDO_TELA);
		// Padding values are pixels, and the bottom is left at 0.
		mContentView.setPadding(16, 16, 16, 0);

		WsLinearLayout mLayout = new WsLinearLayout(mActivity);
		mLayout.setOrientation(LinearLayout.VERTICAL);
		mLayout.setBackgroundColor(WsAndroidViewConfiguration.COR_FUNDO_TELA);

		cmbProfissional = new WsCombo(mActivity, "Profissional");
			mLayout.addView(cmbProfissional);
		cmbSegmento = new WsCombo(mActivity, "Segmento");
			mLayout.addView(cmbSegmento);
		cmbFilial = new WsCombo(mActivity, "Filial");
			mLayout.addView(cmbFilial);
		cmbGrupoProduto = new WsCombo(mActivity, "Grupo de produto");
			mLayout.addView(cmbGrupoProduto);
		cmbSubgrupoProuto = new WsCombo(mActivity, "Subgrupo de produto");
			mLayout.addView(cmbSubgrupoProuto);
		cmbProduto = new WsCombo(mActivity, "Produto");
			mLayout.addView(cmbProduto);
		cmbCliente = new WsCombo(mActivity, "Cliente");
			mLayout.addView(cmbCliente);
		cmbLocal = new WsCombo(mActivity, "Local");
			mLayout.addView(cmbLocal);
			
		mLayout.addView(new WsLabel(mActivity, "N\u00famero cota\u00e7\u00e3o", true, 1));
			txtNumeroCotacao = new WsEditText(mActivity);
			mLayout.addView(txtNumeroCotacao);
		dtpVigencia = new WsPeriodoView("Vigencia", null, null);
			mLayout.addView(dtpVigencia);
			
		// The fields are wrapped in a scroll view so all eight combos, the number and the period
		// stay reachable on short screens.
		WsScrollView scrollView = new WsScrollView(mActivity);
		scrollView.addView(mLayout);
			
		mContentView.addViewMatchWrap(scrollView);
		return mContentView;
	}
	
	private void configureActions(){
		// Grupo Produto Selecionado >> Atualizar Grupo Produto e buscar Subgrupo 
		cmbGrupoProduto.setOnItemSelectedListener(new WsCombo.OnComboSelectedListener() {

			// Changing the group writes it to filtrosTO at once and asks the Activity to reload
			// subgroups and products. Products are filtered by the current branch, segment, group
			// and subgroup selections.
			public void onItemSelected(View view, int position, String id) {
				// Selecionando grupo produto para depois consulta subgrupo correspondente
				filtrosTO.setIdGrupoProduto(cmbGrupoProduto.getSelectedIdLong());
				// Buscando subgrupo de produto
				mActivity.buscarSubGrupoProdutoList(cmbGrupoProduto.getSelectedIdLong());
				// Buscando Produtos
				mActivity.buscarProdutoList(cmbFilial.getSelectedIdLong(), cmbSegmento.getSelectedIdLong(), cmbGrupoProduto.getSelectedIdLong(), cmbSubgrupoProuto.getSelectedIdLong());
			}
		});
		// Subroupo Produto Selecionado >> Atualizar Grupo Produto e buscar Subgrupo
		cmbSubgrupoProuto.setOnItemSelectedListener(new WsCombo.OnComboSelectedListener() {
			// This handler writes only idGrupoProduto; the selected subgroup reaches filtrosTO
			// only in pesquisar. It repeats the subgroup and product lookups of the group handler.
			public void onItemSelected(View view, int position, String id) {
				// Selecionando grupo produto para depois consulta subgrupo correspondente
				filtrosTO.setIdGrupoProduto(cmbGrupoProduto.getSelectedIdLong());
				// Buscando subgrupo de produto
				mActivity.buscarSubGrupoProdutoList(cmbGrupoProduto.getSelectedIdLong());
				// Buscando Produtos
				mActivity.buscarProdutoList(cmbFilial.getSelectedIdLong(), cmbSegmento.getSelectedIdLong(), cmbGrupoProduto.getSelectedIdLong(), cmbSubgrupoProuto.getSelectedIdLong());
			}
		});
		//Filial Selecionada >> Atualizar Filial e buscar produtos correspondente a filial
		cmbFilial.setOnItemSelectedListener(new WsCombo.OnComboSelectedListener() {
			public void onItemSelected(View view, int position, String id) {
				// Selecionando Filial para depois consulta produto correspondente
				filtrosTO.setIdFilial(cmbFilial.getSelectedIdLong());
				// Buscando Produtos
				mActivity.buscarProdutoList(cmbFilial.getSelectedIdLong(), cmbSegmento.getSelectedIdLong(), cmbGrupoProduto.getSelectedIdLong(), cmbSubgrupoProuto.getSelectedIdLong());
			}
		});
		//Segmento Selecionado >> Atualizar Segmento e buscar produtos correspondente ao segmento
		cmbSegmento.setOnItemSelectedListener(new WsCombo.OnComboSelectedListener() {
			public void onItemSelected(View view, int position, String id) {
				// Atualizando o objeto segmento
				filtrosTO.setIdSegmento(cmbSegmento.getSelectedIdLong());
				// Buscando Produtos
				mActivity.buscarProdutoList(cmbFilial.getSelectedIdLong(), cmbSegmento.getSelectedIdLong(), cmbGrupoProduto.getSelectedIdLong(), cmbSubgrupoProuto.getSelectedIdLong());
			}
		});
		//Cliente Selecionado >> Atualizar Cliente e buscar Local correspondente ao cliente, que posteriormente sera atualizado no combo
		cmbCliente.setOnItemSelectedListener(new WsCombo.OnComboSelectedListener() {
			// Only group, subgroup, branch, segment and client react on selection; professional,
			// product and local are read only when pesquisar runs.
			public void onItemSelected(View view, int position, String id) {
				//Atualizar Cliente selecionado no filtro
				filtrosTO.setIdCliente(cmbCliente.getSelectedIdLong());
				//Buscando Local para depois ser atualizado o combo de local
				mActivity.buscarLocalList(cmbCliente.getSelectedIdLong());
			}
		});
	}
	
	/**
	 * <b>Preenche os dados iniciais</b><br>
	 * 1. Preenche os combos com as listas dos dados iniciais;<br>
	 * 2. Quando existir dados pre-selecionados no filtro, eles são definidos;<br> 
	 */
	public void preecheDadosIniciais(){
		// Atualizando Combos com as listas dos dados iniciais
		atualizarList("profissional", dadosIniciaisTO.getUsuarioList());
		atualizarList("segmento", dadosIniciaisTO.getSegmentoList());
		atualizarList("filial", dadosIniciaisTO.getFilialList());
		atualizarList("grupoProduto", dadosIniciaisTO.getGrupoProdutoList());
		atualizarList("subGrupoProduto", dadosIniciaisTO.getSubGrupoProdutoList());
		atualizarList("produto", dadosIniciaisTO.getProdutoList());
		atualizarList("cliente", dadosIniciaisTO.getClienteList());
		atualizarList("local", dadosIniciaisTO.getLocalList());
		
		// Atualizando os selecionados dos combos com os dados do filtro
		atualizarId("profissional", filtrosTO.getIdProfissional());
		// Ids are applied only after every combo has its list, so each selectItem runs against the
		// filled items.
		atualizarId("segmento", filtrosTO.getIdSegmento());
		atualizarId("filial", filtrosTO.getIdFilial());
		atualizarId("grupoProduto", filtrosTO.getIdGrupoProduto());
		atualizarId("subGrupoProduto", filtrosTO.getIdSubGrupoProduto());
		atualizarId("produto", filtrosTO.getIdProduto());
		atualizarId("cliente", filtrosTO.getIdCliente());
		atualizarId("local", filtrosTO.getIdLocal());
		
		// Dates are kept in the filter as strings, converted with DateUtil here and back in
		// pesquisar, so both directions must use the same format.
		txtNumeroCotacao.setText(filtrosTO.getNumeroCotacao());
		dtpVigencia.setDataInicioFim(DateUtil.stringToDate(filtrosTO.getDataInicioVigencia()), 
									 DateUtil.stringToDate(filtrosTO.getDataFimVigencia()));
	}
	
	/**
	 * <b>Atualizar List</b><br>
	 * 1. Atualiza a lista do objeto escolhido;
	 * @param acao Objeto a ser atualizado;
	 * @param items Itens do combo;
	 */
	public void atualizarList(String acao, List<ComboTO> items){
		// Keys match ignoring case and must equal those used in preecheDadosIniciais; an unknown
		// key changes nothing.
		if("profissional".equalsIgnoreCase(acao)){
			cmbProfissional.setDados(items);
		} else if ("segmento".equalsIgnoreCase(acao)){
			cmbSegmento.setDados(items);
		} else if ("filial".equalsIgnoreCase(acao)){
			cmbFilial.setDados(items);
		} else if ("grupoProduto".equalsIgnoreCase(acao)) {
			cmbGrupoProduto.setDados(items);
		} else if ("subGrupoProduto".equalsIgnoreCase(acao)) {
			cmbSubgrupoProuto.setDados(items);
		} else if ("produto".equalsIgnoreCase(acao)) {
			cmbProduto.setDados(items);
		} else if ("cliente".equalsIgnoreCase(acao)){
			cmbCliente.setDados(items);
		} else if ("local".equalsIgnoreCase(acao)){
			cmbLocal.setDados(items);
		}
	}
	
	/**
	 * <b>Atualizar Id</b><br>
	 * 1. Atualiza o id do objeto escolhido;
	 * @param acao objeto a ser atualizado;
	 * @param id id a ser selecionado;
	 */
	public void atualizarId(String acao, Long id){
		// Same keys as atualizarList; an unknown key selects nothing.
		if ("profissional".equalsIgnoreCase(acao)) {
			cmbProfissional.selectItem(id);
		} else if ("segmento".equalsIgnoreCase(acao)){
			cmbSegmento.selectItem(id);
		} else if ("filial".equalsIgnoreCase(acao)){
			cmbFilial.selectItem(id);
		} else if ("grupoProduto".equalsIgnoreCase(acao)) {
			cmbGrupoProduto.selectItem(id);
		} else if ("subGrupoProduto".equalsIgnoreCase(acao)) {
			cmbSubgrupoProuto.selectItem(id);
		} else if ("produto".equalsIgnoreCase(acao)) {
			cmbProduto.selectItem(id);
		} else if ("cliente".equalsIgnoreCase(acao)) {
			cmbCliente.selectItem(id);
		} else if ("local".equalsIgnoreCase(acao)) {
			cmbLocal.selectItem(id);
		}
	}
	
	/**
	 * <b>Pesquisar</b><br>
	 * 1. Atualizar cada item do filtro e invocar o metodo atualizar da Activity
	 */
	protected void pesquisar() {
		// Every field is copied from the widgets, overwriting whatever the listeners wrote
		// earlier, so filtrosTO matches the screen when the search runs.
		filtrosTO.setIdProfissional(cmbProfissional.getSelectedIdLong());
		filtrosTO.setIdSegmento(cmbSegmento.getSelectedIdLong());
		filtrosTO.setIdFilial(cmbFilial.getSelectedIdLong());
		filtrosTO.setIdGrupoProduto(cmbGrupoProduto.getSelectedIdLong());
		filtrosTO.setIdSubGrupoProduto(cmbSubgrupoProuto.getSelectedIdLong());
		filtrosTO.setIdProduto(cmbProduto.getSelectedIdLong());
		filtrosTO.setIdCliente(cmbCliente.getSelectedIdLong());
		filtrosTO.setIdLocal(cmbLocal.getSelectedIdLong());
		
		// An empty field stores an empty string, not null.
		filtrosTO.setNumeroCotacao(txtNumeroCotacao.getText().toString());
		filtrosTO.setDataInicioVigencia(DateUtil.dateToString(dtpVigencia.getDataInicio()));
		filtrosTO.setDataFimVigencia(DateUtil.dateToString(dtpVigencia.getDataFim()));
		// The Activity is called last, after all fields are set, since it reads filtrosTO.
		mActivity.atualizar();
	}
}
