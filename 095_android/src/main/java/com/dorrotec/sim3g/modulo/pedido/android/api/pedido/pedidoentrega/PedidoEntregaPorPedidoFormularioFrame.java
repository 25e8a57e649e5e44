/*
 * Builds and runs the two-tab Android form for creating or editing one delivery entry of an order,
 * hosted by PedidoEntregaPorPedidoFormularioActivity. The constructor picks new or edit mode from
 * whether an entry was passed. It then builds the tabs from the field configuration in
 * DadosCadastroTO, fills the combos from the initial data, and copies the edited entry into the
 * widgets. Button and page listeners are wired last. Confirming turns the widget state into a
 * fresh PedidoEntregaTO that the activity saves. The frame also listens to the facade's delivery
 * events and supplies tutorial highlight lists for the visible tab.
 */
package com.dorrotec.sim3g.modulo.pedido.android.api.pedido.pedidoentrega;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.v4.view.ViewPager;
import android.text.InputType;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TabWidget;
import android.widget.TextView;

import com.dorrotec.R2;
import com.dorrotec.android.api.interfaces.tutorial.ITutorialFrame;
import com.dorrotec.android.api.interfaces.tutorial.TutorialTO;
import com.dorrotec.android.api.validation.AndroidHandlerValidation;
import com.dorrotec.android.view.listener.OnClickListener;
import com.dorrotec.android.view.util.WsAndroidViewUtil;
import com.dorrotec.android.view.widget.WsButton;
import com.dorrotec.android.view.widget.WsCheckBox;
import com.dorrotec.android.view.widget.WsDatePicker;
import com.dorrotec.android.view.widget.WsEditTextNumericoTeclado;
import com.dorrotec.android.view.widget.WsLabel;
import com.dorrotec.android.view.widget.WsLinearLayout;
import com.dorrotec.android.view.widget.WsPagerAdapter;
import com.dorrotec.android.view.widget.WsSpinner;
import com.dorrotec.android.view.widget.WsTextArea;
import com.dorrotec.android.view.widget.WsViewPager;
import com.dorrotec.sim3g.modulo.parceiro.api.to.DadosCadastroTO;
import com.dorrotec.sim3g.modulo.pedido.api.pedidoentrega.facade.EPedidoEntregaCampos;
import com.dorrotec.sim3g.modulo.pedido.api.pedidoentrega.facade.IPedidoEntregaPorPedidoFacadeListener;
import com.dorrotec.sim3g.modulo.pedido.api.pedidoentrega.to.DadosIniciaisPedidoEntregaPorPedidoTO;
import com.dorrotec.sim3g.modulo.pedido.api.pedidoentrega.to.PedidoEntregaTO;
import com.dorrotec.sim3g.modulo.tutorial.android.api.wstutorial.WSTutorial;
import com.dorrotec.sim3g.modulo.tutorial.android.api.wstutorial.WSTutorialConfiguracao;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.to.CamposTO;
import com.dorrotec.util.api.to.ComboTO;
import com.dorrotec.util.tutorial.EWSTutorialControle;
import com.dorrotec.util.tutorial.EWSTutorialTela;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as a facade event listener and as the tutorial source for the form; all widgets are fields
 * so the fill, read and enable methods below can reach them after initGUI has run.
 */
public class PedidoEntregaPorPedidoFormularioFrame implements IPedidoEntregaPorPedidoFacadeListener, ITutorialFrame {

	/**
	 * Per-field configuration (labels, widget setup) looked up by entity and field code; the label
	 * getters read it directly, so it must be non-null whenever the tabs are built.
	 */
	final DadosCadastroTO dadosCadastroTO;

	/**
	 * Setup order matters: widgets must exist before they are filled, filled before an edited
	 * entry selects items in them, and present before listeners and validation bindings are
	 * attached.
	 */
	public PedidoEntregaPorPedidoFormularioFrame(PedidoEntregaPorPedidoFormularioActivity activity, DadosIniciaisPedidoEntregaPorPedidoTO dados, PedidoEntregaTO entrega, DadosCadastroTO dadosCadastroTO) {
		this.activity = activity;
		this.dadosCadastroTO = dadosCadastroTO;

		// A null entry means a new record: an empty TO stands in so later calls get a non-null
		// argument, and no key is kept, so getDados produces an entry without a key.
		if (entrega == null) {
			cadastro = true;
			entrega = new PedidoEntregaTO();
			idSelecionado = null;
		} else {
			cadastro = false;
			// Keeping the key lets getDados stamp it back on the rebuilt entry, so saving targets
			// the same record.
			idSelecionado = entrega.getChave();
		}

		// When the facade reports the fields unusable for this screen, only an empty white root is
		// built: no tabs, buttons, listeners or validation bindings.
		isCamposValidos = activity.getFacade().isCamposValidosParaTela();
		if (isCamposValidos) {
			qtdeMaxCaracteresObservacaoEntrega = dados.getQtdeMaxCaracteresObservacaoEntrega();
			// Registered before the widgets exist; updateEntregaPedido writes into widgets, so it
			// relies on initGUI finishing before the facade fires an event.
			activity.getFacade().getEventDelegatorPedidoEntrega().addListener(this);
			initGUI(dadosCadastroTO);

			preencheDadosIniciais(dados);
			atualizaComponentes(entrega);

			configureActions();
			configureHandler();
		} else {
			initGUI(null);
		}
		// Restores the tab stored on the activity, e.g. currentTab 1 reopens the observation tab;
		// pager stays null in the invalid-fields branch, hence the null check.
		if (pager != null && activity.currentTab >= 0) {
			pager.setCurrentItem(activity.currentTab);
		}

	}

	/**
	 * Maps each validation key to its message key and the widget to flag, so handler errors land
	 * on the matching control; the observation text area is not bound.
	 */
	private void configureHandler() {
		final AndroidHandlerValidation handler = (AndroidHandlerValidation) activity.getHandler();
		handler.add("datacarregamento", "standard.pedido.entrega.datacarregamento", dtCarregamento);
		handler.add("entregafutura", "standard.pedido.entrega.futura", chkEntFutura);
		handler.add("dataentrega", "standard.pedido.entrega.data", dtEntrega);
		handler.add("local", "standard.pedido.entrega.local", cmbLocal);
		handler.add("tipotransporte", "standard.pedido.entrega.tipoentrega", cmbTipoTransporte);
		handler.add("transportador", "standard.pedido.entrega.transportador", spTransportador);
		handler.add("operadorlogistico", "standard.pedido.entrega.operador", spLogistico);
		handler.add("valorfrete", "standard.pedido.entrega.valorfrete", txValorFrete);

	}

	/**
	 * Root is a vertical white layout; with a null configuration it stays empty, which is what the
	 * invalid-fields branch of the constructor relies on.
	 */
	private void initGUI(DadosCadastroTO dadosCadastroTO) {
		layoutRoot = new WsLinearLayout(activity);
		layoutRoot.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		layoutRoot.setBackgroundColor(Color.WHITE);
		layoutRoot.setOrientation(WsLinearLayout.VERTICAL);
		if (dadosCadastroTO != null) {
			adapter = new WsPagerAdapter();
			// The general tab must be built first, since it sets entidade, which
			// getLabelObservacao in the observation tab also uses; the add order also fixes the
			// page positions that Abas codes refer to.
			adapter.addView(Abas.GERAL.getCodigoAba(), getTabGeral(dadosCadastroTO));
			adapter.addView(Abas.OBS_ENTREGA.getCodigoAba(), getTabObsEntrega(dadosCadastroTO));
			final WsViewPager.Builder builder = new WsViewPager.Builder(activity);
			builder.adapter(adapter);
			pager = builder.build();
			pager.setLayoutParams(MATCH_MATCH);
			// Weight 1 lets the pager take all height left over, while the button bar below gets
			// weight 0 and keeps its natural height at the bottom.
			layoutRoot.addView(pager, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 1));

			layoutRoot.addView(getBotoes(), new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 0));
		}
	}

	/**
	 * Cancel and a wrapper holding Confirm both get weight 1, so the bar splits evenly into two
	 * halves.
	 */
	private View getBotoes() {
		final WsLinearLayout layBotoesFinais = new WsLinearLayout(activity);
		layBotoesFinais.setBackgroundColor(Color.WHITE);
		layBotoesFinais.setOrientation(LinearLayout.HORIZONTAL);
		layBotoesFinais.setGravity(Gravity.BOTTOM);

		btCancelar = new WsButton(activity);
		btCancelar.setTextColor(Color.WHITE);
		btCancelar.setText(AppMessages.get("button.cancelar"));
		btCancelar.setBackgroundResource(R2.color.button_danger_material);
		layBotoesFinais.addViewMatchWrap(btCancelar, 1);

		WsLinearLayout layBtAcao = new WsLinearLayout(activity);
		layBtAcao.setBackgroundColor(Color.WHITE);
		btConfirmar = new WsButton(activity);
		btConfirmar.setTextColor(Color.WHITE);
		btConfirmar.setTextButton("button.confirmar");
		btConfirmar.setBackgroundResource(R2.color.button_primary_material);
		layBtAcao.addViewMatchWrap(btConfirmar, 1);

		layBotoesFinais.addViewMatchWrap(layBtAcao, 1);
		return layBotoesFinais;
	}

	/**
	 * Tag set on the general tab's inner layout so it can be found by tag from outside this frame.
	 */
	public static final String TAG_LAYOUT_PRINCIPAL = "LAYOUT_PRINCIPAL";

	/**
	 * Every row is a label plus input built from the same CamposTO, so the field configuration
	 * drives both; each input gets the 48dp minimum height for a uniform row size.
	 */
	@SuppressWarnings("deprecation")
	private View getTabGeral(DadosCadastroTO dadosCadastroTO) {
		final int padding = activity.getResources().getDimensionPixelSize(R2.dimen.dp_16);
		final int tamanhoTxt = activity.getResources().getDimensionPixelSize(R2.dimen.dp_48);
		final WsLinearLayout layTabGeral = new WsLinearLayout(activity);
		layTabGeral.setOrientation(LinearLayout.VERTICAL);
		layTabGeral.setBackgroundColor(Color.WHITE);
		layTabGeral.setTag(TAG_LAYOUT_PRINCIPAL);
		layTabGeral.setPadding(padding, padding, padding, padding);

		// Stored in a field because every label getter below looks fields up by this entity code.
		entidade = EPedidoEntregaCampos.WSCONFIGENTIDADE.getValor();
		CamposTO dado = dadosCadastroTO.getDado(entidade, EPedidoEntregaCampos.CAMPO_DATACARREGAMENTO.getValor());
		WsLabel lbDtCarregamento = new WsLabel(activity, dado, 1);
		lbDtCarregamento.setTextForInput(getLabelDataCarregamento());
		layTabGeral.addView(lbDtCarregamento);
		dtCarregamento = new WsDatePicker(activity, dado);
		dtCarregamento.setMinimumHeight(tamanhoTxt);
		layTabGeral.addView(dtCarregamento);

		dado = dadosCadastroTO.getDado(entidade, EPedidoEntregaCampos.CAMPO_DATAENTREGA.getValor());
		WsLabel lbDtEntrega = new WsLabel(activity, dado, 1);
		lbDtEntrega.setTextForInput(getLabelDataEntrega());
		layTabGeral.addView(lbDtEntrega);
		dtEntrega = new WsDatePicker(activity, dado);
		dtEntrega.setMinimumHeight(tamanhoTxt);
		layTabGeral.addView(dtEntrega);

		dado = dadosCadastroTO.getDado(entidade, EPedidoEntregaCampos.CAMPO_LOCAL.getValor());
		WsLabel lbLocal = new WsLabel(activity, dado, 1);
		lbLocal.setTextForInput(getLabelLocalEntrega());
		layTabGeral.addView(lbLocal);
		cmbLocal = new WsSpinner(activity, dado);
		cmbLocal.setMinimumHeight(tamanhoTxt);
		layTabGeral.addView(cmbLocal);

		dado = dadosCadastroTO.getDado(entidade, EPedidoEntregaCampos.CAMPO_TIPOTRANSPORTE.getValor());
		WsLabel lbTipoTransporte = new WsLabel(activity, dado, 1);
		lbTipoTransporte.setTextForInput(getLabelTipoTransporte());
		layTabGeral.addView(lbTipoTransporte);
		cmbTipoTransporte = new WsSpinner(activity, dado);
		cmbTipoTransporte.setTag(TAG_COMBO_TIPOFRETE);
		cmbTipoTransporte.setMinimumHeight(tamanhoTxt);
		layTabGeral.addView(cmbTipoTransporte);

		dado = dadosCadastroTO.getDado(entidade, EPedidoEntregaCampos.CAMPO_TRANSPORTADOR.getValor());
		WsLabel lbTransportador = new WsLabel(activity, dado, 1);
		lbTransportador.setTextForInput(getLabelTransportador());
		layTabGeral.addView(lbTransportador);
		// The carrier spinner sits alone in its own tagged row layout, so that row can be found by
		// tag as a whole.
		spTransportador = new WsSpinner(activity, dado);
		spTransportador.setLayoutParams(WsAndroidViewUtil.LayoutParamsUtil.LINEAR_LAYOUTPARAMS_FILLWIDTH_WRAPHEIGHT_1F);
		spTransportador.setTag(TAG_COMBO_TRANSPORTADOR);
		spTransportador.setMinimumHeight(tamanhoTxt);
		final WsLinearLayout linhaTransportador = new WsLinearLayout(activity);
		linhaTransportador.setLayoutParams(WsAndroidViewUtil.LayoutParamsUtil.LINEAR_LAYOUTPARAMS_FILLWIDTH_WRAPHEIGHT_1F);
		linhaTransportador.setTag(TAG_LINHA_TRANSPORTADOR);
		linhaTransportador.addView(spTransportador);
		layTabGeral.addView(linhaTransportador);

		dado = dadosCadastroTO.getDado(entidade, EPedidoEntregaCampos.CAMPO_VALORFRETE.getValor());
		WsLabel lbValorFrete = new WsLabel(activity, dado, 1);
		lbValorFrete.setTextForInput(getLabelValorFrete());
		layTabGeral.addView(lbValorFrete);
		txValorFrete = new WsEditTextNumericoTeclado(activity, dado);
		// Plain text input type, with the plus/minus controls turned off, leaves the numeric
		// widget's own keyboard handling to parse the value.
		txValorFrete.setInputType(InputType.TYPE_CLASS_TEXT);
		txValorFrete.setHabilitaMaisMenos(false);
		txValorFrete.setMinimumHeight(tamanhoTxt);
		layTabGeral.addView(txValorFrete);

		dado = dadosCadastroTO.getDado(entidade, EPedidoEntregaCampos.CAMPO_OPERADORLOGISTICO.getValor());
		final WsLabel lbLogistico = new WsLabel(activity, dado, 1);
		lbLogistico.setTextForInput(getLabelOperadorLogistico());
		layTabGeral.addView(lbLogistico);
		spLogistico = new WsSpinner(activity, dado);
		spLogistico.setMinimumHeight(tamanhoTxt);
		layTabGeral.addView(spLogistico);

		// Checkbox and its label share a horizontal row; unlike the other fields, the label
		// follows the control and gets plain setText.
		WsLinearLayout layEntFutura = new WsLinearLayout(activity);
		layEntFutura.setOrientation(LinearLayout.HORIZONTAL);
		layTabGeral.addView(layEntFutura, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

		dado = dadosCadastroTO.getDado(entidade, EPedidoEntregaCampos.CAMPO_ENTREGAFUTURA.getValor());
		chkEntFutura = new WsCheckBox(activity, dado);
		chkEntFutura.setMinimumHeight(tamanhoTxt);
		layEntFutura.addView(chkEntFutura);
		WsLabel lblentrFutura = new WsLabel(activity, dado, 1);
		lblentrFutura.setText(getLabelEntregaFutura());
		layEntFutura.addView(lblentrFutura);

		// Wrapped in a ScrollView because the stacked rows can exceed the screen height; the
		// scroll view, not the inner layout, is the pager page.
		final ScrollView scroll = new ScrollView(activity);
		scroll.addView(layTabGeral);

		adapter.atualizarTituloPageAdapter(scroll, AppMessages.get("geral"), Abas.GERAL.getDrawable(activity));

		return scroll;
	}

	/**
	 * The text area is created once and reused. On a later call, such as from atualizaComponentes,
	 * a new container is still returned and titled, but the existing text area is not added to it.
	 */
	private View getTabObsEntrega(DadosCadastroTO dadosCadastroTO) {
		final WsLinearLayout layout = new WsLinearLayout(activity);
		layout.setLayoutParams(MATCH_MATCH);
		if (txObsEntrega == null) {
			txObsEntrega = new WsTextArea(activity);
			// Length limit comes from the activity, while the disable decision just below uses the
			// value copied from the initial data in the constructor.
			txObsEntrega.setMaxLength(activity.getQtdeMaxCaracteresObservacaoEntrega());
			txObsEntrega.setLimitTexting(true);
			txObsEntrega.setLayoutParams(MATCH_MATCH);
			layout.addView(txObsEntrega);
		}
		// A limit of zero or less means no observation is allowed, so the area is shown disabled.
		if (qtdeMaxCaracteresObservacaoEntrega <= 0) {
			WsAndroidViewUtil.desabilitaView(txObsEntrega);
		}
		adapter.atualizarTituloPageAdapter(layout, getLabelObservacao(), Abas.OBS_ENTREGA.getDrawable(activity));
		return layout;
	}

	/**
	 * Both date pickers start on the initial delivery date; for an edited entry
	 * atualizaComponentes overwrites them right after.
	 */
	private void preencheDadosIniciais(DadosIniciaisPedidoEntregaPorPedidoTO dados) {
		dtCarregamento.setDate(dados.getDataEntrega());
		dtEntrega.setDate(dados.getDataEntrega());
		cmbLocal.setDados(dados.getLocalEntregaList());
		cmbLocal.selectItemByChave(dados.getIdLocalEntrega());
		// Freight type descriptions arrive as message keys and are translated before display,
		// whereas the other lists are shown as received.
		cmbTipoTransporte.setDados(internacionalizacao(dados.getTipoFreteList()));
		cmbTipoTransporte.selectItemByChave(dados.getIdTipoFrete());
		spTransportador.setDados(dados.getTransportadoraList());
		spLogistico.setDados(dados.getOperadorLogisticoList());
	}

	/**
	 * Builds a new list and leaves the input untouched: an item with id "2" and a key as
	 * description becomes an item with id "2" and that key's translated text.
	 */
	private List<ComboTO> internacionalizacao(List<ComboTO> tipoTransporteList) {
		List<ComboTO> list = new ArrayList<ComboTO>();
		for (ComboTO to : tipoTransporteList) {
			list.add(new ComboTO(to.getId(), AppMessages.get(to.getDescricao())));
		}
		return list;
	}

	/**
	 * Only in edit mode; in new mode the defaults from preencheDadosIniciais stay. Items are
	 * selected by key, so the combos must already be filled.
	 */
	private void atualizaComponentes(PedidoEntregaTO entrega) {
		if (!cadastro) {
			dtCarregamento.setDate(entrega.getDataCarregamento());
			dtEntrega.setDate(entrega.getDataEntrega());
			cmbLocal.selectItemByChave(entrega.getIdLocalEntrega());
			cmbTipoTransporte.selectItemByChave(entrega.getIdTipoFrete());
			spTransportador.selectItemByChave(entrega.getIdTransportadora());
			spLogistico.selectItemByChave(entrega.getIdOperadorLogistico());
			txValorFrete.setValue(entrega.getValorFrete());
			// The entry stores the flag as a number; only 1 checks the box, any other value leaves
			// it unchecked.
			chkEntFutura.setChecked(entrega.getEntregaFutura() == 1 ? true : false);
			if (txObsEntrega == null) {
				getTabObsEntrega(getDadosCadastroTO());
			}
			txObsEntrega.setText(entrega.getObservacao());
		}
	}

	/**
	 * Needs pager and the buttons, so it is only called in the valid-fields branch after initGUI.
	 */
	private void configureActions() {
		pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
			}

			public void onPageScrollStateChanged(int state) {
			}

			// Opening the observation tab asks the activity to show that tab's tutorial.
			public void onPageSelected(int page) {
				final int localPage = page;
				if (localPage == Abas.OBS_ENTREGA.getCodigoAba()) {
					activity.exibirTutorial(PedidoEntregaPorPedidoFormularioFrame.this, EWSTutorialTela.VEN_PEDIDO_EntregaObservacao.toString(), true);
				}

			}
		});
		btConfirmar.setOnClickListener(new OnClickListener() {
			@Override
			public void onClickHandler(View v) throws Exception {
				// Collects the current widget values into a new entry and hands it to the activity
				// to save.
				activity.gravarEntrega(getDados());
			}
		});
		btCancelar.setOnClickListener(new OnClickListener() {
			@Override
			public void onClickHandler(View view) throws Exception {
				activity.onBackPressed();
			}
		});
	}

	/**
	 * Each code is the page position in the pager, so it must match the order views are added in
	 * initGUI: general at 0, observation at 1.
	 */
	public enum Abas {
		GERAL(0, R2.drawable.ic_tab_entrega),

		OBS_ENTREGA(1, R2.drawable.ic_tab_observacao);

		private int codigoAba;
		private int icon;

		private Abas(int codigoAba, int icon) {
			this.codigoAba = codigoAba;
			this.icon = icon;
		}

		public int getCodigoAba() {
			return codigoAba;
		}

		/**
		 * Resolves the tab icon resource through the activity each time it is asked.
		 */
		public Drawable getDrawable(PedidoEntregaPorPedidoFormularioActivity activity) {
			return WsAndroidViewUtil.getDrawable(activity, icon);
		}

	}

	public DadosCadastroTO getDadosCadastroTO() {
		return dadosCadastroTO;
	}

	/**
	 * Tags set on the freight type spinner, the carrier spinner and the carrier row so those views
	 * can be found by tag.
	 */
	public static final String TAG_COMBO_TRANSPORTADOR = "COMBO_TRANSPORTADOR";
	public static final String TAG_COMBO_TIPOFRETE = "COMBO_TIPOFRETE";
	public static final String TAG_LINHA_TRANSPORTADOR = "LINHA_TRANSPORTADOR";

	WsLinearLayout layoutRoot;
	private PedidoEntregaPorPedidoFormularioActivity activity;

	/**
	 * Set once from the facade in the constructor; decides whether the form is built at all.
	 */
	private boolean isCamposValidos;
	private WsPagerAdapter adapter;
	private String entidade;
	/**
	 * Copied from the initial data; zero or less disables the observation text area.
	 */
	long qtdeMaxCaracteresObservacaoEntrega;

	// Componentes
	WsViewPager pager;
	WsDatePicker dtCarregamento, dtEntrega;
	WsSpinner cmbLocal, cmbTipoTransporte, spTransportador, spLogistico;
	WsEditTextNumericoTeclado txValorFrete;
	WsTextArea txObsEntrega;

	WsButton btCancelar, btConfirmar;
	/**
	 * Key of the entry being edited, null for a new one; copied onto the entry that getDados
	 * returns.
	 */
	String idSelecionado;
	CheckBox chkEntFutura;
	/**
	 * True when the frame was opened without an entry; both fill paths skip writing entry values
	 * in this mode.
	 */
	boolean cadastro;

	/**
	 * One shared static params instance, reused by the pager, the observation container and the
	 * text area.
	 */
	private static final LinearLayout.LayoutParams MATCH_MATCH = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
	private static final int MATCH = LayoutParams.MATCH_PARENT;

	/**
	 * Builds a fresh entry from widget state rather than changing the one passed in. Each spinner
	 * is expected to have a selected item, since id and description are read from it directly.
	 */
	protected PedidoEntregaTO getDados() {
		PedidoEntregaTO e = new PedidoEntregaTO();
		e.setDataCarregamento(dtCarregamento.getDate());
		e.setDataEntrega(dtEntrega.getDate());
		ComboTO local = cmbLocal.getSelectedItem();
		e.setDescricaoLocalEntrega(local.getDescricao());
		e.setIdLocalEntrega(local.getId());
		ComboTO tipoTransp = cmbTipoTransporte.getSelectedItem();
		e.setDescricaoTipoFrete(tipoTransp.getDescricao());
		e.setIdTipoFrete(tipoTransp.getId());
		ComboTO transportador = spTransportador.getSelectedItem();
		e.setDescricaoTransportadora(transportador.getDescricao());
		e.setIdTransportadora(transportador.getId());
		e.setValorFrete(txValorFrete.getValue());
		ComboTO OpLog = spLogistico.getSelectedItem();
		e.setDescricaoOperadorLogistico(OpLog.getDescricao());
		e.setIdOperadorLogistico(OpLog.getId());
		// Checkbox state is stored as a byte flag: checked gives 1, unchecked 0.
		Byte entFutura = (byte) (chkEntFutura.isChecked() ? 1 : 0);
		e.setEntregaFutura(entFutura);
		if (txObsEntrega != null) {
			e.setObservacao(txObsEntrega.getText().toString());
		}
		if (idSelecionado != null) {
			e.setChave(idSelecionado);
		}
		return e;
	}

	/**
	 * Every control follows the activity's edit flag. The date pickers are toggled through
	 * clickability and the rest through enabled state.
	 */
	public void habilitarCamposForm() {

		dtEntrega.setClickable(activity.isEditavel());
		dtCarregamento.setClickable(activity.isEditavel());
		cmbLocal.setEnabled(activity.isEditavel());
		cmbTipoTransporte.setEnabled(activity.isEditavel());
		spTransportador.setEnabled(activity.isEditavel());
		spLogistico.setEnabled(activity.isEditavel());
		txValorFrete.setEnabled(activity.isEditavel());
		chkEntFutura.setEnabled(activity.isEditavel());

		// Makes sure the text area exists before its enabled state is set.
		if (txObsEntrega == null) {
			getTabObsEntrega(getDadosCadastroTO());
		}
		txObsEntrega.setEnabled(activity.isEditavel());

	}

	public WsLinearLayout getRootView() {
		return layoutRoot;
	}

	@Override
	public void updateLocalEntregaList(List<ComboTO> localEntregaList) {

	}

	@Override
	public void updateLocalEntrega(String localEntrega) {

	}

	/**
	 * Facade event: in edit mode it reloads every widget from the given entry, the same way
	 * atualizaComponentes does at startup; in new mode the event is ignored.
	 */
	@Override
	public void updateEntregaPedido(PedidoEntregaTO entrega) {
		System.out.println("updateDadosEntregaPedido(PedidoEntregaTO to)");

		if (!cadastro) {
			dtCarregamento.setDate(entrega.getDataCarregamento());
			dtEntrega.setDate(entrega.getDataEntrega());
			cmbLocal.selectItemByChave(entrega.getIdLocalEntrega());
			cmbTipoTransporte.selectItemByChave(entrega.getIdTipoFrete());
			spTransportador.selectItemByChave(entrega.getIdTransportadora());
			spLogistico.selectItemByChave(entrega.getIdOperadorLogistico());
			txValorFrete.setValue(entrega.getValorFrete());
			chkEntFutura.setChecked(entrega.getEntregaFutura() == 1 ? true : false);
			if (txObsEntrega == null) {
				getTabObsEntrega(getDadosCadastroTO());
			}
			txObsEntrega.setText(entrega.getObservacao());
		}

	}

	private void atualizarTituloTabObsEntrega(String novoTituloDaTab, TabWidget tabs) {
		TextView t = (TextView) tabs.getChildAt(1).findViewById(android.R.id.title);
		t.setText(AppMessages.get(novoTituloDaTab));
	}

	@Override
	public void adicionaEntregaPedido(PedidoEntregaTO to) {

	}

	@Override
	public void updateDadosEntregaPedido(PedidoEntregaTO to) {

	}

	@Override
	public void removeEntregaPedido() {

	}

	@Override
	public void updateTransportadoraEntregaList(List<ComboTO> transportadoraList) {

	}

	@Override
	public void updateTransportadoraEntrega(String transportadora) {

	}

	public PedidoEntregaPorPedidoFormularioActivity getActivity() {
		return activity;
	}

	public void setActivity(PedidoEntregaPorPedidoFormularioActivity activity) {
		this.activity = activity;
	}

	/**
	 * Each label getter starts from the message bundle text and uses the configured field label
	 * instead when it is non-null and non-empty; e.g. a configured label "Pickup date" replaces
	 * the default text.
	 */
	private String getLabelDataCarregamento() {
		String lbl = AppMessages.get("standard.pedido.entrega.datacarregamento");
		CamposTO campo = dadosCadastroTO.getDado(entidade, EPedidoEntregaCampos.CAMPO_DATACARREGAMENTO.getValor());
		if (campo.getLabelCampo() != null && !campo.getLabelCampo().isEmpty()) {
			lbl = campo.getLabelCampo();
		}
		return lbl;
	}

	private String getLabelDataEntrega() {
		String lbl = AppMessages.get("standard.pedido.entrega.data");
		CamposTO campo = dadosCadastroTO.getDado(entidade, EPedidoEntregaCampos.CAMPO_DATAENTREGA.getValor());
		if (campo.getLabelCampo() != null && !campo.getLabelCampo().isEmpty()) {
			lbl = campo.getLabelCampo();
		}
		return lbl;
	}

	private String getLabelLocalEntrega() {
		String lbl = AppMessages.get("standard.pedido.entrega.local");
		CamposTO campo = dadosCadastroTO.getDado(entidade, EPedidoEntregaCampos.CAMPO_LOCAL.getValor());
		if (campo.getLabelCampo() != null && !campo.getLabelCampo().isEmpty()) {
			lbl = campo.getLabelCampo();
		}
		return lbl;
	}

	private String getLabelTipoTransporte() {
		String lbl = AppMessages.get("standard.pedido.entrega.tipotransporte");
		CamposTO campo = dadosCadastroTO.getDado(entidade, EPedidoEntregaCampos.CAMPO_TIPOTRANSPORTE.getValor());
		if (campo.getLabelCampo() != null && !campo.getLabelCampo().isEmpty()) {
			lbl = campo.getLabelCampo();
		}
		return lbl;
	}

	private String getLabelTransportador() {
		String lbl = AppMessages.get("standard.pedido.entrega.transportador");
		CamposTO campo = dadosCadastroTO.getDado(entidade, EPedidoEntregaCampos.CAMPO_TRANSPORTADOR.getValor());
		if (campo.getLabelCampo() != null && !campo.getLabelCampo().isEmpty()) {
			lbl = campo.getLabelCampo();
		}
		return lbl;
	}

	private String getLabelValorFrete() {
		String lbl = AppMessages.get("standard.pedido.entrega.valorfrete");
		CamposTO campo = dadosCadastroTO.getDado(entidade, EPedidoEntregaCampos.CAMPO_VALORFRETE.getValor());
		if (campo.getLabelCampo() != null && !campo.getLabelCampo().isEmpty()) {
			lbl = campo.getLabelCampo();
		}
		return lbl;
	}

	private String getLabelOperadorLogistico() {
		String lbl = AppMessages.get("standard.pedido.entrega.operador");
		CamposTO campo = dadosCadastroTO.getDado(entidade, EPedidoEntregaCampos.CAMPO_OPERADORLOGISTICO.getValor());
		if (campo.getLabelCampo() != null && !campo.getLabelCampo().isEmpty()) {
			lbl = campo.getLabelCampo();
		}
		return lbl;
	}

	private String getLabelEntregaFutura() {
		String lbl = AppMessages.get("standard.pedido.entrega.futura");
		CamposTO campo = dadosCadastroTO.getDado(entidade, EPedidoEntregaCampos.CAMPO_ENTREGAFUTURA.getValor());
		if (campo.getLabelCampo() != null && !campo.getLabelCampo().isEmpty()) {
			lbl = campo.getLabelCampo();
		}
		return lbl;
	}

	/**
	 * Used as the observation tab's title, so the configured label also renames the tab.
	 */
	private String getLabelObservacao() {
		String lbl = AppMessages.get("pedido.entrega.form.aba.observacao");
		CamposTO campo = dadosCadastroTO.getDado(entidade, EPedidoEntregaCampos.CAMPO_OBSERVACAOENTREGA.getValor());
		if (campo.getLabelCampo() != null && !campo.getLabelCampo().isEmpty()) {
			lbl = campo.getLabelCampo();
		}
		return lbl;
	}

	/**
	 * Builds the tutorial for the visible page: the general tab highlights the page and every
	 * control, with both buttons given top gravity. The observation tab highlights only the page.
	 * Any other position leaves the screen code null.
	 */
	public TutorialTO getTutorialTO() {
		EWSTutorialTela tela = null;
		int pos = pager.getCurrentItem();
		List<WSTutorialConfiguracao> configList = new ArrayList<WSTutorialConfiguracao>();

		if (pos == Abas.GERAL.getCodigoAba()) {
			// The first pager child is highlighted as the whole page.
			configList.add(WSTutorialConfiguracao.builder.view(pager.getChildAt(0)).codigo(EWSTutorialTela.VEN_PEDIDO_EntregaGeral).build());
			configList.add(WSTutorialConfiguracao.builder.view(dtCarregamento).codigo(EWSTutorialControle.VEN_PEDIDO_EntregaGeral_dtpDataCarregamento).build());
			configList.add(WSTutorialConfiguracao.builder.view(dtEntrega).codigo(EWSTutorialControle.VEN_PEDIDO_EntregaGeral_dtpDataEntrega).build());
			configList.add(WSTutorialConfiguracao.builder.view(cmbLocal).codigo(EWSTutorialControle.VEN_PEDIDO_EntregaGeral_cboLocal).build());
			configList.add(WSTutorialConfiguracao.builder.view(cmbTipoTransporte).codigo(EWSTutorialControle.VEN_PEDIDO_EntregaGeral_cboTipoTransporte).build());
			configList.add(WSTutorialConfiguracao.builder.view(spTransportador).codigo(EWSTutorialControle.VEN_PEDIDO_EntregaGeral_cboTransportador).build());
			configList.add(WSTutorialConfiguracao.builder.view(txValorFrete).codigo(EWSTutorialControle.VEN_PEDIDO_EntregaGeral_txtValorFrete).build());
			configList.add(WSTutorialConfiguracao.builder.view(spLogistico).codigo(EWSTutorialControle.VEN_PEDIDO_EntregaGeral_cboOperadorLogistico).build());
			configList.add(WSTutorialConfiguracao.builder.view(chkEntFutura).codigo(EWSTutorialControle.VEN_PEDIDO_EntregaGeral_chkEntregaFutura).build());
			configList.add(WSTutorialConfiguracao.builder.view(btCancelar).codigo(EWSTutorialControle.VEN_PEDIDO_EntregaGeral_btnCancelar).gravity(Gravity.TOP).build());
			configList.add(WSTutorialConfiguracao.builder.view(btConfirmar).codigo(EWSTutorialControle.VEN_PEDIDO_EntregaGeral_btnConfirmar).gravity(Gravity.TOP).build());
			tela = EWSTutorialTela.VEN_PEDIDO_EntregaGeral;
		} else if (pos == Abas.OBS_ENTREGA.getCodigoAba()) {
			configList.add(WSTutorialConfiguracao.builder.view(pager.getChildAt(0)).codigo(EWSTutorialTela.VEN_PEDIDO_EntregaObservacao).build());
			tela = EWSTutorialTela.VEN_PEDIDO_EntregaObservacao;
		}

		return WSTutorial.build(tela, configList);
	}

}
