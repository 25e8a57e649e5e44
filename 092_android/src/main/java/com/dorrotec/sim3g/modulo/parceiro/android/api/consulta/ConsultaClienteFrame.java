/*
 * Builds the customer search UI in code and reacts to the facade's result events. The constructor
 * stacks a toolbar, an empty tutorial anchor and the search panel (branch multi-choice, criterion
 * spinner, text field, two search buttons and the result list), then installs them as the
 * activity's content. Each button hides the keyboard and starts a background task. The task first
 * sends the selected branch IDs and then runs the search through the activity: the first button
 * passes true for iniciaCom (search starts with the text) and the second passes false (search
 * contains it). Results arrive in atualizaResultadoPesquisaClientes, which rebuilds the list on
 * the UI thread. Tapping a row selects that customer and finishes the activity with its ID.
 */
package com.dorrotec.sim3g.modulo.parceiro.android.api.consulta;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.Spinner;

import com.dorrotec.R2;
import com.dorrotec.android.api.interfaces.tutorial.ITutorialFrame;
import com.dorrotec.android.api.interfaces.tutorial.TutorialTO;
import com.dorrotec.android.view.adapter.ComboTOSpinnerAdapter;
import com.dorrotec.android.view.listener.AdapterOnItemClickListener;
import com.dorrotec.android.view.listener.OnClickListener;
import com.dorrotec.android.view.util.WsAndroidViewUtil;
import com.dorrotec.android.view.util.WsParamsUtils;
import com.dorrotec.android.view.util.WsViewTask;
import com.dorrotec.android.view.widget.WsLabel;
import com.dorrotec.android.view.widget.WsLinearLayout;
import com.dorrotec.android.view.widget.WsMultiChoice;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.modulo.parceiro.android.api.adapters.ClienteTOListAdapter;
import com.dorrotec.sim3g.modulo.parceiro.api.parceirov2.ParceiroTO;
import com.dorrotec.sim3g.modulo.parceiro.api.to.ClienteTO;
import com.dorrotec.sim3g.modulo.parceiro.api.to.IClienteFacade;
import com.dorrotec.sim3g.modulo.parceiro.api.to.PesquisaAvancadaListasTO;
import com.dorrotec.sim3g.modulo.tutorial.android.api.wstutorial.WSTutorial;
import com.dorrotec.sim3g.modulo.tutorial.android.api.wstutorial.WSTutorialConfiguracao;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.service.IGetParam;
import com.dorrotec.util.api.to.ComboTO;
import com.dorrotec.util.tutorial.EWSTutorialControle;
import com.dorrotec.util.tutorial.EWSTutorialTela;

import java.util.ArrayList;
import java.util.List;

/**
 * Frame para ConsultaCliente.
 * 
 */
public class ConsultaClienteFrame implements IClienteFacade.IClienteControllerListener, ITutorialFrame {
	/**
	 * activity
	 */
	private ConsultaClienteActivity mActivity;

	/**
	 * Empty layout under the toolbar, used only as the anchor for the screen-level tutorial step
	 * in getTutorialTO.
	 */
	private WsLinearLayout layTourGuide;
	WsLinearLayout rootView;

	/**
	 * Componentes visuais
	 */
	private EditText txtStringBusca;
	/**
	 * These widgets are created while the constructor builds the panel, so they exist before the
	 * activity registers the frame or asks it for tutorial data.
	 */
	private Spinner cmbOpcaoBusca;
	private ListView lstClientes;
	private WsMultiChoice cmbUnidade;
	private ImageButton btnBuscaIniciaCom;
	private ImageButton btnBuscaContem;

	/**
	 * Construtor do frame de consulta de clientes.
	 * 
	 * @param mActivity
	 *            Activity
	 */
	public ConsultaClienteFrame(ConsultaClienteActivity mActivity) {
		this.mActivity = mActivity;

		rootView = new WsLinearLayout(mActivity);
		rootView.setOrientation(WsLinearLayout.VERTICAL);
		rootView.addView(
				WsAndroidViewUtil.getLayoutToolbar(mActivity, AppMessages.get("consulta.busca.clientes", 0, 0), null));

		layTourGuide = new WsLinearLayout(mActivity);
		rootView.addView(layTourGuide, WsParamsUtils.MATCH_WRAP);
		// criaTabParceiro must run before setContentView and before any callback, because it
		// creates the widgets that every other method reads.
		rootView.addView(criaTabParceiro());
		mActivity.setContentView(rootView);
	}

	/**
	 * Método usado para criar a tela de parceiros.
	 * 
	 * @return View do parceiro.
	 */
	protected View criaTabParceiro() {
		WsLinearLayout layoutRaiz = new WsLinearLayout(mActivity);
		layoutRaiz.setLayoutParams(WsParamsUtils.MATCH_MATCH);
		layoutRaiz.setBackgroundColor(Color.WHITE);
		layoutRaiz.setOrientation(WsLinearLayout.VERTICAL);
		layoutRaiz.setPadding(1, 1, 1, 1);

		WsLinearLayout layoutComboUnidade = new WsLinearLayout(mActivity);
		layoutComboUnidade.setOrientation(WsLinearLayout.VERTICAL);

		cmbUnidade = new WsMultiChoice(mActivity);
		WsLabel lblUnidade = new WsLabel(mActivity);
		lblUnidade.setTextForInput("filial");
		layoutComboUnidade.addViewMatchWrap(lblUnidade);
		layoutComboUnidade.addViewMatchWrap(cmbUnidade);

		layoutRaiz.addViewMatchWrap(layoutComboUnidade);
		carregaBarraDePesquisaDeParceiro(layoutRaiz);
		lstClientes = new ListView(mActivity);
		lstClientes.setFastScrollEnabled(true);
		lstClientes.setCacheColorHint(Color.TRANSPARENT);
		// Starts with an empty adapter. Each search result replaces it with a new adapter built
		// from that result.
		lstClientes.setAdapter(new ClienteTOListAdapter(mActivity, android.R.layout.simple_list_item_1, new ArrayList<ClienteTO>()));
		layoutRaiz.addViewMatchWrap(lstClientes, 0.0f);
		return layoutRaiz;
	}

	/**
	 * Método usado configurar a barra de pesquisa.
	 * 
	 * @param layoutRaiz
	 *            Layout raiz.
	 */
	private void carregaBarraDePesquisaDeParceiro(WsLinearLayout layoutRaiz) {
		WsLinearLayout layoutCombo = new WsLinearLayout(mActivity);
		layoutCombo.setOrientation(WsLinearLayout.HORIZONTAL);

		WsLinearLayout layoutBotoes = new WsLinearLayout(mActivity);
		layoutBotoes.setOrientation(WsLinearLayout.HORIZONTAL);

		ArrayList<ComboTO> opcoes = new ArrayList<ComboTO>();
		opcoes.add(new ComboTO(EConsultaCliente.NOME.getValue(), AppMessages.get("local.consulta.nome")));
		opcoes.add(new ComboTO(EConsultaCliente.NOMEFANTASIA.getValue(), AppMessages.get("chamado.busca.cliente.nome.fantasia")));
		opcoes.add(new ComboTO(EConsultaCliente.MATRICULA.getValue(), AppMessages.get("local.consulta.matricula")));
		opcoes.add(new ComboTO(EConsultaCliente.DOCIDENTIFICACAO.getValue(), AppMessages.get("documento.controledocumento.table.documento")));
		opcoes.add(new ComboTO(EConsultaCliente.CIDADE.getValue(), AppMessages.get("local.cidade")));
		opcoes.add(new ComboTO(EConsultaCliente.UF.getValue(), AppMessages.get("local.consulta.uf")));
		opcoes.add(new ComboTO(EConsultaCliente.BAIRRO.getValue(), AppMessages.get("parceiro.pesquisa.label.bairro.combo")));
		opcoes.add(new ComboTO(EConsultaCliente.LOGRADOURO.getValue(), AppMessages.get("parceiro.pesquisa.label.logradouro.combo")));
		opcoes.add(new ComboTO(EConsultaCliente.TODOS.getValue(), AppMessages.get("pedido.aba.todos")));

		cmbOpcaoBusca = new Spinner(mActivity);
		cmbOpcaoBusca.setAdapter(new ComboTOSpinnerAdapter(mActivity, android.R.layout.simple_spinner_dropdown_item, opcoes, null));
		layoutCombo.addViewMatchWrap(cmbOpcaoBusca);

		txtStringBusca = new EditText(mActivity);
		txtStringBusca.setTextColor(Color.BLACK);
		txtStringBusca.setEllipsize(TextUtils.TruncateAt.END);
		txtStringBusca.setSingleLine();
		txtStringBusca.setText("");
		layoutBotoes.addViewMatchWrap(txtStringBusca, 100f);

		btnBuscaIniciaCom = new ImageButton(mActivity);

		int dp48 = mActivity.getResources().getDimensionPixelSize(R2.dimen.dp_48);

		btnBuscaIniciaCom.setMinimumWidth(dp48);
		btnBuscaIniciaCom.setMinimumHeight(dp48);
		btnBuscaIniciaCom.setBackgroundResource(R2.drawable.abc_item_background_holo_light);
		btnBuscaIniciaCom.setImageResource(R2.drawable.ic_mono_search);
		btnBuscaIniciaCom.setOnClickListener(new OnClickListener() {
			@Override
			public void onClickHandler(View view) throws Exception {
				InputMethodManager imm = (InputMethodManager) mActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(txtStringBusca.getWindowToken(), 0);

				// The criterion is read on the UI thread, before the background task starts.
				final ComboTO criterioPesquisa = (ComboTO) cmbOpcaoBusca.getSelectedItem();

				new WsViewTask(mActivity, "label.buscando.parceiros") {
					@Override
					protected Void doInBackground(Void... params) {
						mActivity.selecionarFiliais(cmbUnidade.getSelectedItensIDs());
						// Branch IDs are pushed to the facade before the search, so the search
						// uses the current branch selection. true selects the starts-with mode.
						mActivity.pesquisaClientes(txtStringBusca.getText().toString(), (int) criterioPesquisa.getIdLong(), true);
						return null;
					}
				};
			}
		});
		layoutBotoes.addViewWrapMatch(btnBuscaIniciaCom, 1f);

		btnBuscaContem = new ImageButton(mActivity);

		btnBuscaContem.setMinimumWidth(dp48);
		btnBuscaContem.setMinimumHeight(dp48);
		btnBuscaContem.setBackgroundResource(R2.drawable.abc_item_background_holo_light);
		btnBuscaContem.setImageResource(R2.drawable.ic_mono_search_add);
		btnBuscaContem.setOnClickListener(new OnClickListener() {
			@Override
			public void onClickHandler(View view) throws Exception {

				InputMethodManager imm = (InputMethodManager) mActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(txtStringBusca.getWindowToken(), 0);

				new WsViewTask(mActivity, "label.buscando.parceiros") {
					@Override
					protected Void doInBackground(Void... params) {
						// In this handler the criterion is read inside the background task rather
						// than before it.
						final ComboTO criterioPesquisa = (ComboTO) cmbOpcaoBusca.getSelectedItem();
						mActivity.selecionarFiliais(cmbUnidade.getSelectedItensIDs());
						// Same flow as the other button except for false, which selects the
						// contains mode.
						mActivity.pesquisaClientes(txtStringBusca.getText().toString(), (int) criterioPesquisa.getIdLong(), false);
						return null;
					}
				};
			}
		});
		layoutBotoes.addViewWrapMatch(btnBuscaContem, 1f);

		layoutRaiz.addView(layoutCombo);
		layoutRaiz.addView(layoutBotoes);
	}

	public void setDadosIniciais(PesquisaAvancadaListasTO dadosIniciais) throws Exception {
		// With null data the branch selector is left without any options.
		if (dadosIniciais != null) {
			// When this parameter is true, the branches flagged as default come preselected. When
			// it is false or unset (the default is false), nothing is preselected. For example,
			// branches A (padrao) and B with the parameter on gives A preselected.
			Boolean parametro = ServiceManager.get(IGetParam.class).getBoolean("sim3g.configuracao.idncarregasugestaoautomatica", false);
			List<ComboTO> unidades = dadosIniciais.getFilialList();
			this.cmbUnidade.setParams(unidades, parametro ? getSelecionados(unidades) : null);
		}
	}

	/**
	 * Filtra as unidades e retorna as marcadas como padrão.
	 * 
	 * @param unidades
	 *            itens
	 * @return List ComboTO marcados como padrão
	 */
	private List<ComboTO> getSelecionados(List<ComboTO> unidades) {
		// Returns an empty list, never null, when the input is null or when no branch is flagged
		// as default.
		final List<ComboTO> itensTO = new ArrayList<ComboTO>();
		if (unidades != null) {
			for (ComboTO to : unidades) {
				if (to.isPadrao()) {
					itensTO.add(to);
				}
			}
		}
		return itensTO;
	}

	@Override
	public void atualizaClienteSelecionado(ClienteTO cliente) {
	}

	@Override
	public void atualizaResultadoPesquisaClientes(final List<ClienteTO> clientes, final long quantidadePesquisa, final long quantidadeTotal) {

		// Android views may only be changed on the UI thread, and the search that triggers this
		// runs in a background task, so the update is posted there.
		mActivity.runOnUiThread(new Runnable() {

			@Override
			public void run() {

				// Uses the same message key the toolbar got at construction with 0 and 0, now
				// filled with this search's count and the overall total.
				mActivity.setTitle(AppMessages.get("consulta.busca.clientes", quantidadePesquisa, quantidadeTotal));
				lstClientes.setAdapter(new ClienteTOListAdapter(mActivity, android.R.layout.simple_list_item_1, clientes));
				lstClientes.setOnItemClickListener(new AdapterOnItemClickListener() {
					@Override
					public void onItemClickHandler(AdapterView<?> parent, View view, int position, long id) throws Exception {
						// position indexes the same clientes list the adapter was built from, so
						// the tapped row maps directly to its ClienteTO.
						ClienteTO clienteTO = clientes.get(position);
						mActivity.selecionarCliente(clienteTO);
						Intent data = new Intent();
						data.putExtra("IDCLIENTE", String.valueOf(clienteTO.getId()));

						// selecionarCliente has already recorded the choice on the facade. The
						// caller then receives result code 20 with the customer ID as a String
						// under the IDCLIENTE extra.
						mActivity.setResult(20, data);
						mActivity.finish();
					}
				});
			}
		});
	}

	@Override
	public void atualizaLocalSelecionado(String id) throws Exception {
	}

	@Override
	public void atualizaGruposParceiro(List<ComboTO> grupos) {
		// Only writes the groups to standard output. grupos is iterated directly, so it must not
		// be null.
		System.out.println(AppMessages.get("adicionado.grupo"));

		for (ComboTO comboTO : grupos) {
			System.out.println(AppMessages.get("descricao") + comboTO.getDescricao());
		}
	}

	@Override
	public void atualizarResultadoPesquisa(List<ParceiroTO> clientes) {

	}

	@Override
	public TutorialTO getTutorialTO() {
		List<WSTutorialConfiguracao> configList = new ArrayList<WSTutorialConfiguracao>();

		configList.add(WSTutorialConfiguracao.builder.view(layTourGuide).codigo(EWSTutorialTela.CLI_PESQUISA_PesquisaCliente).build());
		configList.add(WSTutorialConfiguracao.builder.view(cmbUnidade).codigo(EWSTutorialControle.CLI_PESQUISA_PesquisaCliente_cboUnidade).build());
		configList.add(WSTutorialConfiguracao.builder.view(cmbOpcaoBusca).codigo(EWSTutorialControle.CLI_PESQUISA_PesquisaCliente_cboOpcaoBusca).build());
		configList.add(WSTutorialConfiguracao.builder.view(txtStringBusca).codigo(EWSTutorialControle.CLI_PESQUISA_PesquisaCliente_txtStringBusca).build());
		configList.add(WSTutorialConfiguracao.builder.view(btnBuscaIniciaCom).codigo(EWSTutorialControle.CLI_PESQUISA_PesquisaCliente_btnBuscaIniciaCom).build());
		configList.add(WSTutorialConfiguracao.builder.view(btnBuscaContem).codigo(EWSTutorialControle.CLI_PESQUISA_PesquisaCliente_btnBuscaContem).build());

		// The list step is added only when there are rows to point at, so before the first search
		// the tutorial covers six views.
		if (lstClientes.getCount() > 0)
			configList.add(WSTutorialConfiguracao.builder.view(lstClientes).codigo(EWSTutorialControle.CLI_PESQUISA_PesquisaCliente_lstClientes).gravity(Gravity.CENTER_VERTICAL).build());

		return WSTutorial.build(EWSTutorialTela.CLI_PESQUISA_PesquisaCliente, configList);
	}
}
