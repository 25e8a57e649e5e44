/*
 * Builds and runs the Android form for creating or editing a sales opportunity, as the view side
 * of OportunidadeActivity. The constructor lays out a toolbar, a scrollable field area and a
 * footer of icon buttons. It then applies the edit/new and lost-opportunity visibility rules and
 * registers three required fields with the activity's validation handler. Data comes in through
 * atualizarDadosIniciais and the atualizar* setters, each of which moves onto the UI thread to
 * fill combo lists, select items by id or set values. Only after the initial data is loaded does
 * configureActions attach listeners, which send each user change back to the activity through its
 * alterar* and abrirTela* methods.
 */
package com.dorrotec.sim3g.modulo.oportunidade.android.api.frame;

import android.graphics.Color;
import android.os.Build;
import android.os.Handler;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import com.dorrotec.R;
import com.dorrotec.R2;
import com.dorrotec.android.api.interfaces.tutorial.ITutorialFrame;
import com.dorrotec.android.api.interfaces.tutorial.TutorialTO;
import com.dorrotec.android.api.validation.AndroidHandlerValidation;
import com.dorrotec.android.view.listener.OnDataChangedListener;
import com.dorrotec.android.view.listener.TecladoOnValueChangedListener;
import com.dorrotec.android.view.util.WsAndroidViewUtil;
import com.dorrotec.android.view.util.WsParamsUtils;
import com.dorrotec.android.view.widget.WsDatePicker;
import com.dorrotec.android.view.widget.WsEditText;
import com.dorrotec.android.view.widget.WsEditTextNumericoTeclado;
import com.dorrotec.android.view.widget.WsImageButton;
import com.dorrotec.android.view.widget.WsLabel;
import com.dorrotec.android.view.widget.WsLinearLayout;
import com.dorrotec.android.view.widget.WsRadioButton;
import com.dorrotec.android.view.widget.WsRadioGroup;
import com.dorrotec.android.view.widget.WsScrollView;
import com.dorrotec.android.view.widget.WsSpinner;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.modulo.oportunidade.android.api.activity.OportunidadeActivity;
import com.dorrotec.sim3g.modulo.parceiro.api.oportunidade.and.listener.IOportunidadeListener;
import com.dorrotec.sim3g.modulo.parceiro.api.oportunidade.and.to.DadosIniciaisOportunidadeTO;
import com.dorrotec.sim3g.modulo.tutorial.android.api.wstutorial.WSTutorial;
import com.dorrotec.sim3g.modulo.tutorial.android.api.wstutorial.WSTutorialConfiguracao;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.numberutils.DecimalUtils;
import com.dorrotec.util.api.service.IGetParam;
import com.dorrotec.util.api.to.ComboTO;
import com.dorrotec.util.tutorial.EWSTutorialControle;
import com.dorrotec.util.tutorial.EWSTutorialTela;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * Implements the contract the activity uses to push data into the screen and the tutorial contract
 * used to highlight its controls. It keeps widget references only, and reads state such as edit
 * mode or lost status from mActivity each time it needs it.
 */
public class OportunidadeFrame implements IOportunidadeListener, ITutorialFrame {
	
	
	
	/**
	 * Owning activity, used as the Context for every widget, as the source of mode flags and as
	 * the target of every change event; it is assigned before initGUI runs, because every widget
	 * constructor needs it.
	 */
	private OportunidadeActivity mActivity;

	// dados iniciais
	private WsDatePicker dpDataCadastro;
	/**
	 * Display-only combo for the registering professional; it is disabled when created and is
	 * filled only by atualizarDadosIniciais.
	 */
	private WsSpinner cmbProfissionalCadastro;
	/**
	 * isCliente gets view id 1 and isLead gets id 0 in getLayout; the radio group listener
	 * branches on those ids, so changing either id changes which combos get enabled.
	 */
	private WsRadioButton isCliente;
	private WsRadioButton isLead;
	/**
	 * Cliente and local are enabled together when the client radio is checked; lead is enabled
	 * alone when the lead radio is checked.
	 */
	private WsSpinner cmbCliente;
	private WsSpinner cmbLocal;
	private WsSpinner cmbLead;
	private WsEditText txtDescricao;
	private WsSpinner cmbProfissionalResponsavel;
	private WsSpinner cmbTipoOportunidade;
	private WsSpinner cmbEtapa;
	/**
	 * Numeric inputs with the on-screen keypad and calculator; their changes reach the activity as
	 * BigDecimal through TecladoOnValueChangedListener.
	 */
	private WsEditTextNumericoTeclado txtValorEstimado;
	private WsEditTextNumericoTeclado txtValorGanho;
	private WsDatePicker dpDataInicio;
	private WsDatePicker dpDataFim;

	// rodape
	private WsImageButton btnContato;
	private WsImageButton btnAnexo;
	private WsImageButton btnComentario;
	private WsImageButton btnContatoRealizado;
	private WsImageButton btnPermissao;
	
	/**
	 * The registration-date, registering-professional and stage rows are shown only in edit mode;
	 * their visibility is set only by toogleVisibility, which the constructor calls right after
	 * building them.
	 */
	private WsLinearLayout linhaDataCadastro;
	private WsLinearLayout linhaProfissionalCadastro;
	private WsLinearLayout linhaEtapa;
	/**
	 * layoutLinhaOpPerdida is the red banner container and stays GONE until
	 * desabilitarOportunidadePerdida finds the opportunity lost; linhaOpPerdida is the inner row
	 * that holds its icon and label.
	 */
	private WsLinearLayout linhaOpPerdida;
	private WsLinearLayout layoutLinhaOpPerdida;

	/**
	 * Coordinator that wraps the whole screen inside mContentView; it is package-visible and
	 * tagged "mCoordinator" in initGUI.
	 */
	CoordinatorLayout mCoordinator;
	private WsLinearLayout mContentView;

	/**
	 * Call order matters here: initGUI must create every widget before toogleVisibility and
	 * configureHandler use them. Listeners are not attached here; that waits until
	 * atualizarDadosIniciais has filled the form.
	 */
	public OportunidadeFrame(final OportunidadeActivity pActivity) throws WSException {
		
		mActivity = pActivity;
		
		initGUI();
		toogleVisibility();
		configureHandler();
	}
	
	// ##################################### Funcoes/Acoes das telas ##############################
	
	public View getContentView() {
		return mContentView;
	}
	
	/**
	 * Stacks the toolbar, an empty tutorial anchor strip, the scrollable form and the footer in a
	 * vertical layout. The form has weight 1, so it takes all remaining height, and the footer has
	 * weight 0, so it only wraps its content. All of this sits in a CoordinatorLayout inside
	 * mContentView, which getContentView returns.
	 */
	private void initGUI() throws WSException {
		
		mContentView = new WsLinearLayout(mActivity);
		mContentView.setLayoutParams(WsParamsUtils.MATCH_MATCH);
		
		WsLinearLayout layout = new WsLinearLayout(mActivity);
		layout.setOrientation(LinearLayout.VERTICAL);
		
		// The toolbar title key follows the edit flag; in edit mode toogleVisibility also sets the
		// activity title.
		String titulo = mActivity.isEdicao() ? "standard.oportunidade.edicao.titulo" : "standard.oportunidade.nova.oportunidade";
		layout.addView((AppBarLayout) WsAndroidViewUtil.getLayoutToolbar(mActivity, titulo, null));
		
		// Empty strip, used only as the anchor view for the screen-level step in getTutorialTO.
		layTourGuide = new WsLinearLayout(mActivity);
		layout.addView(layTourGuide, WsParamsUtils.MATCH_WRAP);
		
		layout.addViewMatchMatch(getLayout(), 1);
		layout.addViewMatchWrap(getRodape(), 0);
		
		mCoordinator = new CoordinatorLayout(mActivity);
        mCoordinator.setLayoutParams(WsParamsUtils.MATCH_MATCH);
        mCoordinator.setTag("mCoordinator");
        mCoordinator.addView(layout, WsParamsUtils.MATCH_MATCH);
        mContentView.addView(mCoordinator, WsParamsUtils.MATCH_MATCH);
	}
	
	/**
	 * Builds the scrollable body: the lost banner on top, then the field column, ending in a
	 * two-column row. The left column holds the estimated value and planned start date, and the
	 * right column holds the won value and planned end date. Padding values are raw pixels, as
	 * setPadding takes them. A WSException from the parameter lookups propagates out through
	 * initGUI and the constructor.
	 */
	private View getLayout() throws WSException {
		
		WsLinearLayout rootLayout = new WsLinearLayout(mActivity);
		rootLayout.setOrientation(LinearLayout.VERTICAL);
		rootLayout.setPadding(16, 8, 16, 8);
		
		
		
		layoutLinhaOpPerdida = new WsLinearLayout(mActivity);
		layoutLinhaOpPerdida.setOrientation(LinearLayout.VERTICAL);
		// The banner is GONE by default; desabilitarOportunidadePerdida is the only place that
		// makes it visible.
		layoutLinhaOpPerdida.setBackgroundColor(Color.parseColor("#d32f2f"));
		layoutLinhaOpPerdida.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		layoutLinhaOpPerdida.setPadding(32, 10, 10, 10);
		layoutLinhaOpPerdida.setVisibility(View.GONE);
		
		linhaOpPerdida = new WsLinearLayout(mActivity);
		linhaOpPerdida.setGravity(Gravity.CENTER_VERTICAL);
		linhaOpPerdida.setOrientation(LinearLayout.VERTICAL);
		
		WsLinearLayout mLayoutImg = new WsLinearLayout(mActivity);
		mLayoutImg.setOrientation(LinearLayout.HORIZONTAL);
		mLayoutImg.setGravity(Gravity.CENTER_VERTICAL);
		
		ImageView imgFechaAviso = new ImageView(mActivity);
		imgFechaAviso.setImageResource(R2.drawable.ic_branco_oportunidade_perdida_dp24);
		mLayoutImg.addView(imgFechaAviso);
		
		WsLabel lblOpPerdida = new WsLabel(mActivity, AppMessages.get("standard.oportunidade.btn.oportunidade.perdida"), 1);
		lblOpPerdida.setTextColor(Color.WHITE);
		lblOpPerdida.setPadding(30, 0, 0, 0);
		lblOpPerdida.setTextSize(17);
		
		mLayoutImg.addView(lblOpPerdida);
		linhaOpPerdida.addView(mLayoutImg);
		layoutLinhaOpPerdida.addView(linhaOpPerdida);
		
		rootLayout.addViewMatchWrap(layoutLinhaOpPerdida);
		
		WsLinearLayout mLayout = new WsLinearLayout(mActivity);
		mLayout.setPadding(8, 4, 8, 32);
		mLayout.setOrientation(LinearLayout.VERTICAL);
		
		linhaDataCadastro = new WsLinearLayout(mActivity);
		linhaDataCadastro.setOrientation(LinearLayout.VERTICAL);
		
		WsLabel lblDataInicio = new WsLabel(mActivity, "standard.oportunidade.datacadastro", 1);
		linhaDataCadastro.addViewMatchWrap(lblDataInicio);
		
		dpDataCadastro = new WsDatePicker(mActivity);
		// The pattern shows an abbreviated weekday, a two-digit day, an abbreviated month and a
		// four-digit year, in the device's default locale; the two planned-date pickers use the
		// same pattern.
		dpDataCadastro.setFormat(new SimpleDateFormat("EE, dd MMM yyyy"));
		dpDataCadastro.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
		dpDataCadastro.setGravity(Gravity.LEFT);
		// Registration date and registering professional are display-only; they are disabled here
		// and nothing in this class re-enables them.
		WsAndroidViewUtil.desabilitaView(dpDataCadastro);
		
		linhaDataCadastro.addViewMatchWrap(dpDataCadastro);

		mLayout.addViewMatchWrap(linhaDataCadastro);
		
		linhaProfissionalCadastro = new WsLinearLayout(mActivity);
		linhaProfissionalCadastro.setOrientation(LinearLayout.VERTICAL);
		linhaProfissionalCadastro.addViewMatchWrap(new WsLabel(mActivity, "standard.oportunidade.profissional.cadastro", 1));
		
		cmbProfissionalCadastro = new WsSpinner(mActivity);
		WsAndroidViewUtil.desabilitaView(cmbProfissionalCadastro);
		linhaProfissionalCadastro.addViewMatchWrap(cmbProfissionalCadastro);
		
		mLayout.addViewMatchWrap(linhaProfissionalCadastro);
		
		mLayout.addViewMatchWrap(new WsLabel(mActivity, "oportunidade.para", 1));

		groupIsCliente = new WsRadioGroup(mActivity);
		groupIsCliente.setOrientation(LinearLayout.HORIZONTAL);
		groupIsCliente.setGravity(Gravity.LEFT);
		
		isCliente = new WsRadioButton(mActivity);
		isCliente.setText(AppMessages.get("standard.oportunidade.cliente"));
		isCliente.setTextColor(Color.BLACK);
		isCliente.setPadding(0, 0, 30, 0);
		// onCheckedChanged compares against this id. Any id other than 1, including the -1 a
		// cleared group reports, falls into the lead branch.
		isCliente.setId(1);
		
		isLead = new WsRadioButton(mActivity);
		isLead.setText(AppMessages.get("lead"));
		isLead.setTextColor(Color.BLACK);
		isLead.setId(0);
		
		groupIsCliente.addView(isCliente);
		groupIsCliente.addView(isLead);
		
		mLayout.addViewMatchWrap(groupIsCliente);
		
		
		mLayout.addViewMatchWrap(new WsLabel(mActivity, "standard.oportunidade.cliente", 1));
		
		cmbCliente = new WsSpinner(mActivity);
		mLayout.addViewMatchWrap(cmbCliente);
		
		mLayout.addViewMatchWrap(new WsLabel(mActivity, "standard.oportunidade.local", 1));
		
		cmbLocal = new WsSpinner(mActivity);
		mLayout.addViewMatchWrap(cmbLocal);
		
		mLayout.addViewMatchWrap(new WsLabel(mActivity, "lead", 1));
		
		cmbLead = new WsSpinner(mActivity);
		mLayout.addViewMatchWrap(cmbLead);
		
		mLayout.addView(new WsLabel(mActivity, "standard.oportunidade.descricao", 1));
		
		txtDescricao = new WsEditText(mActivity);
		// Caps the typed description at 4000 characters.
		txtDescricao.setMaxLength(4000);
		mLayout.addViewMatchWrap(txtDescricao);
		
		mLayout.addViewMatchWrap(new WsLabel(mActivity, "standard.oportunidade.profissional.responsavel", 1));
		
		cmbProfissionalResponsavel = new WsSpinner(mActivity);
		mLayout.addViewMatchWrap(cmbProfissionalResponsavel);
		
		mLayout.addViewMatchWrap(new WsLabel(mActivity, "standard.oportunidade.tipo.oportunidade", 1));
		
		cmbTipoOportunidade = new WsSpinner(mActivity);
		// The ws_tag_error tag is set on exactly the three views registered in configureHandler:
		// this combo and both planned dates. Keep the two lists in step when adding a required
		// field.
		cmbTipoOportunidade.setTag(R.id.ws_tag_error, "ERROR");
		
		WsLinearLayout layoutValidacao = new WsLinearLayout(mActivity);
		layoutValidacao.addViewMatchWrap(cmbTipoOportunidade);
		
		mLayout.addViewMatchWrap(layoutValidacao);
		
		linhaEtapa = new WsLinearLayout(mActivity);
		linhaEtapa.setOrientation(LinearLayout.VERTICAL);
		linhaEtapa.addViewMatchWrap(new WsLabel(mActivity, "standard.oportunidade.etapa", 1));
		
		cmbEtapa = new WsSpinner(mActivity);
		linhaEtapa.addViewMatchWrap(cmbEtapa);
		
		mLayout.addViewMatchWrap(linhaEtapa);
		
		WsLinearLayout linhaUM = new WsLinearLayout(mActivity);
		
		WsLinearLayout colunaUm = new WsLinearLayout(mActivity);
		colunaUm.setOrientation(LinearLayout.VERTICAL);
		
		WsLinearLayout linha = new WsLinearLayout(mActivity);
		linha.setOrientation(LinearLayout.VERTICAL);
		
		// The parameter only swaps the label between estimated quantity and estimated value; the
		// input widget below is built the same way in both cases.
		if (isHabilitaQtdEstimada()) {
			linha.addViewMatchWrap(new WsLabel(mActivity, "standard.oportunidade.quantidade.estimada", 1), 1);
		} else {
			linha.addViewMatchWrap(new WsLabel(mActivity, "standard.oportunidade.valor.estimado", 1), 1);
		}
		
		WsLinearLayout mLayoutValorEstimado = new WsLinearLayout(mActivity);
		
		txtValorEstimado = new WsEditTextNumericoTeclado(mActivity);
		txtValorEstimado.setHabilitaCalculadora(true);
		txtValorEstimado.setHabilitaMaisMenos(false);
		// The input type is set to plain text; the activity receives the value from the keypad
		// listener as a BigDecimal.
		txtValorEstimado.setInputType(InputType.TYPE_CLASS_TEXT);
		txtValorEstimado.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
		txtValorEstimado.setGravity(Gravity.LEFT);
		
		mLayoutValorEstimado.addViewMatchMatch(txtValorEstimado, 1);
		
		linha.addViewMatchWrap(mLayoutValorEstimado, 1);
		
		colunaUm.addViewMatchWrap(linha, 1);
		
		WsLinearLayout linha1 = new WsLinearLayout(mActivity);
		linha1.setOrientation(LinearLayout.VERTICAL);

		linha1.addView(new WsLabel(mActivity, "standard.oportunidade.previsao.inicio", 1));
		
		WsLinearLayout mLayoutDataInicio = new WsLinearLayout(mActivity);
		
		dpDataInicio = new WsDatePicker(mActivity);
		dpDataInicio.setFormat(new SimpleDateFormat("EE, dd MMM yyyy"));
		dpDataInicio.setTag(R.id.ws_tag_error, "ERROR");
		dpDataInicio.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
		dpDataInicio.setGravity(Gravity.LEFT);
		
		mLayoutDataInicio.addViewMatchWrap(dpDataInicio, 1);
		
		linha1.addViewMatchWrap(mLayoutDataInicio, 1);
		
		colunaUm.addViewMatchWrap(linha1, 1);
		
		linhaUM.addViewMatchWrap(colunaUm, 1);
		
		WsLinearLayout colunaDois = new WsLinearLayout(mActivity);
		colunaDois.setOrientation(LinearLayout.VERTICAL);
		
		WsLinearLayout linha2 = new WsLinearLayout(mActivity);
		linha2.setOrientation(LinearLayout.VERTICAL);
		
		// The label text comes from a configurable parameter, falling back to the standard
		// won-value message.
		linha2.addView(new WsLabel(mActivity, labelValorGanho(), 1));
		
		WsLinearLayout mLayoutHoraFim = new WsLinearLayout(mActivity);
		
		txtValorGanho = new WsEditTextNumericoTeclado(mActivity);
		txtValorGanho.setHabilitaCalculadora(true);
		txtValorGanho.setHabilitaMaisMenos(false);
		txtValorGanho.setInputType(InputType.TYPE_CLASS_TEXT);
		txtValorGanho.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
		txtValorGanho.setGravity(Gravity.LEFT);
		
		mLayoutHoraFim.addViewMatchMatch(txtValorGanho, 1);
		
		linha2.addViewMatchWrap(mLayoutHoraFim, 1);
		
		colunaDois.addViewMatchWrap(linha2, 1);
		
		linha = new WsLinearLayout(mActivity);
		linha.setOrientation(LinearLayout.VERTICAL);
		
		linha.addView(new WsLabel(mActivity, "standard.oportunidade.previsao.termino", 1));
		
		WsLinearLayout mLayoutDataFim = new WsLinearLayout(mActivity);
		
		dpDataFim = new WsDatePicker(mActivity);
		dpDataFim.setFormat(new SimpleDateFormat("EE, dd MMM yyyy"));
		dpDataFim.setTag(R.id.ws_tag_error, "ERROR");
		dpDataFim.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
		dpDataFim.setGravity(Gravity.LEFT);
		
		mLayoutDataFim.addViewMatchWrap(dpDataFim, 1);
		
		linha.addViewMatchWrap(mLayoutDataFim, 1);
		
		colunaDois.addViewMatchWrap(linha, 1);
		
		linhaUM.addViewMatchWrap(colunaDois, 1);
		
		mLayout.addView(linhaUM);
		
		rootLayout.addView(mLayout);
		
		// Only the body scrolls, so the footer that initGUI adds below it stays in place.
		WsScrollView scroll = new WsScrollView(mActivity);
		scroll.addView(rootLayout);
		
		return scroll;
	}
	
	/**
	 * Footer bar in opaque teal (RGB 0, 121, 107) holding five icon buttons of equal weight.
	 * toogleVisibility and desabilitarOportunidadePerdida decide later which buttons are visible,
	 * and configureActions attaches their click handlers.
	 */
	private View getRodape() {
		
		WsLinearLayout layout = new WsLinearLayout(mActivity);
		layout.setBackgroundColor(Color.argb(255, 0, 121, 107));
		btnContato = new WsImageButton(mActivity);
		// View.setBackground exists only from API 16 (Jelly Bean); older devices get a transparent
		// background colour instead. All five buttons repeat this check.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
			btnContato.setBackground(null);
		} else {
			btnContato.setBackgroundColor(Color.TRANSPARENT);
	    }
		btnContato.setImageResource(R2.drawable.ic_branco_contato_dp24);
		layout.addViewMatchWrap(btnContato, 1);
		
		btnAnexo = new WsImageButton(mActivity);
		btnAnexo.setImageResource(R2.drawable.ic_branco_anexo_dp24);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
			btnAnexo.setBackground(null);
		} else {
			btnAnexo.setBackgroundColor(Color.TRANSPARENT);
	    }
		layout.addViewMatchWrap(btnAnexo, 1);
		
		btnComentario = new WsImageButton(mActivity);
		btnComentario.setImageResource(R2.drawable.ic_branco_comentario_dp24);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
			btnComentario.setBackground(null);
		} else {
			btnComentario.setBackgroundColor(Color.TRANSPARENT);
	    }
		layout.addViewMatchWrap(btnComentario, 1);
		
		btnContatoRealizado = new WsImageButton(mActivity);
		btnContatoRealizado.setImageResource(R2.drawable.ic_branco_contato_realizado_dp24);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
			btnContatoRealizado.setBackground(null);
		} else {
			btnContatoRealizado.setBackgroundColor(Color.TRANSPARENT);
	    }
		layout.addViewMatchWrap(btnContatoRealizado, 1);
		
		btnPermissao = new WsImageButton(mActivity);
		btnPermissao.setImageResource(R2.drawable.ic_branco_permissao_dp24);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
			btnPermissao.setBackground(null);
		} else {
			btnPermissao.setBackgroundColor(Color.TRANSPARENT);
	    }
		layout.addViewMatchWrap(btnPermissao, 1);
		
		return layout;
	}
	
	/**
	 * Each entry pairs a data field name, the message key of its label and the widget. Only type,
	 * planned start and planned end are registered here.
	 */
	public void configureHandler() {
		AndroidHandlerValidation handler = mActivity.getHandler();
		
		handler.add("idTipoOportunidade", "standard.oportunidade.tipo.oportunidade", cmbTipoOportunidade);
		handler.add("dataInicioPrevista", "standard.oportunidade.previsao.inicio", dpDataInicio);
		handler.add("dataFimPrevista", "standard.oportunidade.previsao.termino", dpDataFim);
	}

	/**
	 * Attaches a listener to every input and footer button, each one forwarding to the activity.
	 * Registration is posted to the queue instead of done inline, so it runs after the current
	 * atualizarDadosIniciais pass has finished setting lists and values. The programmatic loading
	 * in that pass therefore happens before any listener exists. Calling this again replaces the
	 * listener on each widget except txtDescricao, where addTextChangedListener adds one more
	 * watcher per call.
	 */
	private void configureActions() {
		
		// new Handler() binds to the looper of the calling thread. This method is reached from the
		// UI-thread runnable in atualizarDadosIniciais, so the post lands on the main queue.
		new Handler().post(new Runnable() {
			
			@Override
			public void run() {
				
				groupIsCliente.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
					
					@Override
					public void onCheckedChanged(RadioGroup group, int checkedId) {
						// For a lost opportunity the fields stay as desabilitarOportunidadePerdida
						// left them; without this early return, a radio change would re-enable
						// combos.
						if(mActivity.isOportunidadePerdida()) {
							return;
						}
						// Example: checking the client radio (id 1) enables cliente and local and
						// disables lead; checking lead (id 0) does the reverse.
						if(checkedId == 1) {
							cmbCliente.setEnabled(true);
							cmbLocal.setEnabled(true);
							cmbLead.setEnabled(false);
						} else {
							cmbLead.setEnabled(true);
							cmbLocal.setEnabled(false);
							cmbCliente.setEnabled(false);
						}
					}
				});
		
				cmbCliente.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
					@Override
					public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
						// An empty selection still calls the activity, passing a null id. The
						// other five combo listeners below follow the same pattern.
						ComboTO to = cmbCliente.getSelectedItem();
						Long idParceiro = to != null ? to.getIdLong() : null;
						mActivity.alterarCliente(idParceiro);
					}

					@Override
					public void onNothingSelected(AdapterView<?> parent) {
					}
				});
				
				cmbLocal.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
					@Override
					public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
						ComboTO to = cmbLocal.getSelectedItem();
						Long idLocal = to != null ? to.getIdLong() : null;
						mActivity.alterarLocal(idLocal);
					}

					@Override
					public void onNothingSelected(AdapterView<?> parent) {
					}
				});
				
				cmbLead.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
					@Override
					public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
						ComboTO to = cmbLead.getSelectedItem();
						Long idLead = to != null ? to.getIdLong() : null;
						mActivity.alterarLead(idLead);
					}

					@Override
					public void onNothingSelected(AdapterView<?> parent) {
					}
				});
				
				cmbProfissionalResponsavel.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
					@Override
					public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
						ComboTO to = cmbProfissionalResponsavel.getSelectedItem();
						Long idUsuarioResponsavel = to != null ? to.getIdLong() : null;
						mActivity.alterarProfissional(idUsuarioResponsavel);
					}

					@Override
					public void onNothingSelected(AdapterView<?> parent) {
					}
				});
				
				cmbTipoOportunidade.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
					@Override
					public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
						ComboTO to = cmbTipoOportunidade.getSelectedItem();
						Long idTipo = to != null ? to.getIdLong() : null;
						mActivity.alterarTipoOportunidade(idTipo);
					}

					@Override
					public void onNothingSelected(AdapterView<?> parent) {
					}
				});
				
				cmbEtapa.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
					@Override
					public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
						ComboTO to = cmbEtapa.getSelectedItem();
						Long idEtapa = to != null ? to.getIdLong() : null;
						mActivity.alterarEtapa(idEtapa);
					}

					@Override
					public void onNothingSelected(AdapterView<?> parent) {
					}
				});
				
				txtValorEstimado.setOnValueChangedListener(new TecladoOnValueChangedListener() {
					@Override
					public void onValueChangedListener(BigDecimal value, String txtValue) throws Exception {
						mActivity.alterarValorEstimado(value);
					}
				});
				
				txtValorGanho.setOnValueChangedListener(new TecladoOnValueChangedListener() {
					@Override
					public void onValueChangedListener(BigDecimal value, String txtValue) throws Exception {
						mActivity.alterarValorGanho(value);
					}
				});
				
				txtDescricao.addTextChangedListener(new TextWatcher() {

					@Override
					public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

					@Override
					public void onTextChanged(CharSequence s, int start, int before, int count) {}

					@Override
					public void afterTextChanged(Editable s) {
						// Text is forwarded only when descricaoAlterada returns false; after
						// forwarding, the cursor moves to the end of the text.
						if(!mActivity.descricaoAlterada(s.toString())) {
							mActivity.alterarDescricao(s.toString());
							txtDescricao.setSelection(s.toString().length());
						}
					}
				});
				
				dpDataInicio.setOnDataChangedListener(new OnDataChangedListener() {
					@Override
					public void onDataChangedHandle(Date data) throws Exception {
						mActivity.alterarDataInicio(data);
					}
				});
				
				dpDataFim.setOnDataChangedListener(new OnDataChangedListener() {
					@Override
					public void onDataChangedHandle(Date data) throws Exception {
						mActivity.alterarDataFim(data);
					}
				});
				
				btnContato.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						mActivity.abrirTelaContato();
					}
				});
				
				btnAnexo.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						mActivity.abrirTelaAnexo();
					}
				});
				
				btnComentario.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						mActivity.abrirTelaComentario();
					}
				});
				
				btnContatoRealizado.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						mActivity.abrirTelaContatoRealizado();
					}
				});
				
				btnPermissao.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						mActivity.abrirTelaPermissao();
					}
				});
			}
		});
	}
	
	/**
	 * Loads the whole form from one transfer object on the UI thread. Lists are set before ids are
	 * selected, because selectItem looks an id up among the items already loaded; swapping these
	 * blocks would look ids up before the items exist. Because this runs on the UI thread,
	 * runOnUiThread in the nested atualizar* calls runs them at once rather than queueing them.
	 */
	public void atualizarDadosIniciais(final DadosIniciaisOportunidadeTO to) {
		
		mActivity.runOnUiThread(new Runnable() {
			
			@Override
			public void run() {
				cmbProfissionalCadastro.setDados(to.getProfissionalCadastroList(), true);
				atualizarClienteList(to.getParceiroList());
				atualizarLocalList(to.getLocalList());
				atualizarLeadList(to.getLeadList());
				atualizarProfissionalList(to.getUsuarioResponsavelList());
				atualizarTipoOportunidadeList(to.getTipoOportunidadeList());
				atualizarEtapaList(to.getEtapaList());
				
				atualizarCliente(to.getIdParceiro());
				atualizarLocal(to.getIdLocal());
				atualizarLead(to.getIdLead());
				atualizarProfissional(to.getIdUsuarioResponsavel());
				atualizarTipoOportunidade(to.getIdTipoOportunidade());
				atualizarEtapa(to.getIdEtapa());
				atualizarDescricao(to.getDescricao());
				
				dpDataCadastro.setDate(to.getDataCadastro());
				txtValorEstimado.setValue(to.getValorTotal());
				// Locks the estimated value only when the activity asks for it and the loaded
				// value is non-zero, so a zero amount stays editable.
				isBloquearValorEstimado(to.getValorTotal());
				
				Date dataInicioPrevista = to.getDataInicioPrevista();
				// Planned dates are overwritten only when present; a null leaves whatever the
				// picker already shows. Both dates follow this rule.
				if(dataInicioPrevista != null) {
					dpDataInicio.setDate(dataInicioPrevista);
				}
				
				txtValorGanho.setValue(to.getValorGanho());
				
				Date dataFimPrevista = to.getDataFimPrevista();
				if(dataFimPrevista != null) {
					dpDataFim.setDate(dataFimPrevista);
				}
				
				// Listeners are posted first and the radio state second, on the same queue. So the
				// radio listener already exists when setChecked fires, and the combos get enabled
				// to match.
				configureActions();
				atualizarRadioGroupCliente(to);
			}
		});
	}
	
	/**
	 * Always checks the client radio first, then switches to lead when the record has a lead id;
	 * in a RadioGroup the second check unchecks the first. Example: idLead 7 fires the listener
	 * with 1 and then 0, leaving only the lead combo enabled. A null idLead leaves the client
	 * branch active.
	 */
	public void atualizarRadioGroupCliente(final DadosIniciaisOportunidadeTO to) {
		new Handler().post(new Runnable() {
			@Override
			public void run() {
				isCliente.setChecked(true);
				
				if(to.getIdLead() != null) {
					isLead.setChecked(true);
				}
			}
		});
		
	}
	
	/**
	 * Edit mode shows the registration rows, the stage row and all five footer buttons, and locks
	 * the opportunity type. New mode hides those rows and buttons and leaves the type editable.
	 * The lost-opportunity rules are then applied after this block, so they override edit-mode
	 * visibility.
	 */
	public void toogleVisibility() {
		mActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if(mActivity.isEdicao()) {
					
					mActivity.setTitle(AppMessages.get("standard.oportunidade.edicao.titulo"));
					
					linhaDataCadastro.setVisibility(View.VISIBLE);
					linhaProfissionalCadastro.setVisibility(View.VISIBLE);
					linhaEtapa.setVisibility(View.VISIBLE);
					WsAndroidViewUtil.desabilitaView(cmbTipoOportunidade);
					
					btnContato.setVisibility(View.VISIBLE);
					btnAnexo.setVisibility(View.VISIBLE);
					btnComentario.setVisibility(View.VISIBLE);
					btnContatoRealizado.setVisibility(View.VISIBLE);
					btnPermissao.setVisibility(View.VISIBLE);
					
				} else {
					linhaDataCadastro.setVisibility(View.GONE);
					linhaProfissionalCadastro.setVisibility(View.GONE);
					linhaEtapa.setVisibility(View.GONE);
					
					btnContato.setVisibility(View.GONE);
					btnAnexo.setVisibility(View.GONE);
					btnComentario.setVisibility(View.GONE);
					btnContatoRealizado.setVisibility(View.GONE);
					btnPermissao.setVisibility(View.GONE);
				}
			}
		});
		
		desabilitarOportunidadePerdida();
	}
	
	/**
	 * Acts only when the activity reports the opportunity as lost. It disables the radio group and
	 * every editable input, hides the comment, completed-contact and permission buttons, and shows
	 * the red banner. Contact and attachment keep whatever visibility they had, and nothing is
	 * re-enabled when the opportunity is not lost.
	 */
	public void desabilitarOportunidadePerdida() {
		mActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if(mActivity.isOportunidadePerdida()) {
					WsAndroidViewUtil.enableDisableView(false,
							groupIsCliente,
							cmbCliente,
							cmbLocal, 
							cmbLead, 
							txtDescricao, 
							cmbProfissionalResponsavel,
							cmbTipoOportunidade,
							cmbEtapa,
							txtValorEstimado,
							txtValorGanho,
							dpDataInicio,
							dpDataFim);
					
					btnComentario.setVisibility(View.GONE);
					btnContatoRealizado.setVisibility(View.GONE);
					btnPermissao.setVisibility(View.GONE);
					
					layoutLinhaOpPerdida.setVisibility(View.VISIBLE);
				}
			}
		});
	}
	
	/**
	 * Each single-value setter below moves one widget update onto the UI thread, so the activity
	 * may call it from any thread. The id setters expect the matching list to be loaded already.
	 */
	public void atualizarCliente(final Long idParceiro) {
		mActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				cmbCliente.selectItem(idParceiro);
			}
		});
	}
	
	public void atualizarLocal(final Long idLocal) {
		mActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				cmbLocal.selectItem(idLocal);
			}
		});
	}
	
	public void atualizarLead(final Long idLead) {
		mActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				cmbLead.selectItem(idLead);
			}
		});
	}
	
	/**
	 * setText here goes through the description watcher once configureActions has attached it, so
	 * the text is also offered back to the activity.
	 */
	public void atualizarDescricao(final String descricao) {
		mActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				txtDescricao.setText(descricao);
			}
		});
	}
	
	public void atualizarProfissional(final Long idProfissional) {
		mActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				cmbProfissionalResponsavel.selectItem(idProfissional);
			}
		});
	}
	
	public void atualizarTipoOportunidade(final Long idTipoOportunidade) {
		mActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				cmbTipoOportunidade.selectItem(idTipoOportunidade);
			}
		});
	}
	
	public void atualizarEtapa(final Long idEtapa) {
		mActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				cmbEtapa.selectItem(idEtapa);
			}
		});
	}
	
	public void atualizarValorEstimado(final BigDecimal valorEstimado) {
		mActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				txtValorEstimado.setValue(valorEstimado);
			}
		});
	}
	
	public void atualizarValorGanho(final BigDecimal valorGanho) {
		mActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				txtValorGanho.setValue(valorGanho);
			}
		});
	}
	
	public void atualizarDataInicio(final Date dataInicio) {
		mActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				dpDataInicio.setDate(dataInicio);
			}
		});
	}
	
	public void atualizarDataFim(final Date dataFim) {
		mActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				dpDataFim.setDate(dataFim);
			}
		});
	}
	
	/**
	 * The list setters replace a combo's items; the selection is chosen afterwards through the
	 * matching id setter.
	 */
	public void atualizarClienteList(final List<ComboTO> list) {
		mActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				cmbCliente.setDados(list);
			}
		});
	}
	
	public void atualizarLeadList(final List<ComboTO> list) {
		mActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				cmbLead.setDados(list);
			}
		});
	}
	
	public void atualizarLocalList(final List<ComboTO> list) {
		mActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				cmbLocal.setDados(list);
			}
		});
	}
	
	public void atualizarProfissionalList(final List<ComboTO> list) {
		mActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				cmbProfissionalResponsavel.setDados(list);
			}
		});
	}
	
	public void atualizarTipoOportunidadeList(final List<ComboTO> list) {
		mActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				cmbTipoOportunidade.setDados(list);
			}
		});
	}
	
	public void atualizarEtapaList(final List<ComboTO> list) {
		mActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				cmbEtapa.setDados(list);
			}
		});
	}
	
	/**
	 * Sends the current description text to the activity directly, without the watcher's
	 * descricaoAlterada check, so the saved value matches what is on screen.
	 */
	public void onSave() {
		String descricao = txtDescricao.getText().toString();
		mActivity.alterarDescricao(descricao);
	}
	
	/**
	 * No view work is done on back press.
	 */
	public void onBackPressed() {
		
	}
	
	/**
	 * Declared here but created in getLayout and initGUI, which the constructor runs before any
	 * method that reads them.
	 */
	private WsRadioGroup groupIsCliente;
	private WsLinearLayout layTourGuide;
	
	/**
	 * Appends eighteen steps to the activity's shared config list: the screen anchored on
	 * layTourGuide, twelve form fields, then the five footer buttons. Unlike the fields, the
	 * footer buttons are given TOP gravity. The list is not cleared here, so each call adds
	 * eighteen more entries. The radio group and the lead combo have no step.
	 */
	@Override
	public TutorialTO getTutorialTO() {
		mActivity.getConfigList().add(WSTutorialConfiguracao.builder.view(layTourGuide).codigo(EWSTutorialTela.CLI_OPORTUNIDADE_Oportunidade).build());
		
		mActivity.getConfigList().add(WSTutorialConfiguracao.builder.view(dpDataCadastro).codigo(EWSTutorialControle.CLI_OPORTUNIDADE_Oportunidade_dtpCadastro).build());
		mActivity.getConfigList().add(WSTutorialConfiguracao.builder.view(cmbProfissionalCadastro).codigo(EWSTutorialControle.CLI_OPORTUNIDADE_Oportunidade_cboProfissionalCadastro).build());
		mActivity.getConfigList().add(WSTutorialConfiguracao.builder.view(cmbCliente).codigo(EWSTutorialControle.CLI_OPORTUNIDADE_Oportunidade_cboCliente).build());
		mActivity.getConfigList().add(WSTutorialConfiguracao.builder.view(cmbLocal).codigo(EWSTutorialControle.CLI_OPORTUNIDADE_Oportunidade_cboLocal).build());
		mActivity.getConfigList().add(WSTutorialConfiguracao.builder.view(txtDescricao).codigo(EWSTutorialControle.CLI_OPORTUNIDADE_Oportunidade_txtDescricao).build());
		mActivity.getConfigList().add(WSTutorialConfiguracao.builder.view(cmbProfissionalResponsavel).codigo(EWSTutorialControle.CLI_OPORTUNIDADE_Oportunidade_cboProfissionalResp).build());
		mActivity.getConfigList().add(WSTutorialConfiguracao.builder.view(cmbTipoOportunidade).codigo(EWSTutorialControle.CLI_OPORTUNIDADE_Oportunidade_cboTipoOportunidade).build());
		mActivity.getConfigList().add(WSTutorialConfiguracao.builder.view(cmbEtapa).codigo(EWSTutorialControle.CLI_OPORTUNIDADE_Oportunidade_cboEtapa).build());
		mActivity.getConfigList().add(WSTutorialConfiguracao.builder.view(txtValorEstimado).codigo(EWSTutorialControle.CLI_OPORTUNIDADE_Oportunidade_txtValorEstimado).build());
		mActivity.getConfigList().add(WSTutorialConfiguracao.builder.view(txtValorGanho).codigo(EWSTutorialControle.CLI_OPORTUNIDADE_Oportunidade_txtValorGanho).build());
		mActivity.getConfigList().add(WSTutorialConfiguracao.builder.view(dpDataInicio).codigo(EWSTutorialControle.CLI_OPORTUNIDADE_Oportunidade_dtpPrevisaoInicio).build());
		mActivity.getConfigList().add(WSTutorialConfiguracao.builder.view(dpDataFim).codigo(EWSTutorialControle.CLI_OPORTUNIDADE_Oportunidade_dtpPrevisaoTermino).build());
		
		mActivity.getConfigList().add(WSTutorialConfiguracao.builder.view(btnContato).codigo(EWSTutorialControle.CLI_OPORTUNIDADE_Oportunidade_btnContato).gravity(Gravity.TOP).build());
		mActivity.getConfigList().add(WSTutorialConfiguracao.builder.view(btnAnexo).codigo(EWSTutorialControle.CLI_OPORTUNIDADE_Oportunidade_btnAnexo).gravity(Gravity.TOP).build());
		mActivity.getConfigList().add(WSTutorialConfiguracao.builder.view(btnComentario).codigo(EWSTutorialControle.CLI_OPORTUNIDADE_Oportunidade_btnComentario).gravity(Gravity.TOP).build());
		mActivity.getConfigList().add(WSTutorialConfiguracao.builder.view(btnContatoRealizado).codigo(EWSTutorialControle.CLI_OPORTUNIDADE_Oportunidade_btnContatoRealizado).gravity(Gravity.TOP).build());
		mActivity.getConfigList().add(WSTutorialConfiguracao.builder.view(btnPermissao).codigo(EWSTutorialControle.CLI_OPORTUNIDADE_Oportunidade_btnPermissao).gravity(Gravity.TOP).build());
		
		return WSTutorial.build(EWSTutorialTela.CLI_OPORTUNIDADE_Oportunidade, mActivity.getConfigList());
	}
	
	/**
	 * Boxes the radio state; true only while the client radio is checked.
	 */
	public Boolean isCliente() {
		return isCliente.isChecked();
	}
	
	/**
	 * Reads a boolean app parameter from the service registry, defaulting to false when it is
	 * unset; getLayout reads it once, while building the label.
	 */
	public Boolean isHabilitaQtdEstimada() throws WSException {
		boolean paramFex = ServiceManager.get(IGetParam.class).getBoolean("sim3gm.oportunidade.habilita.qtd.estimada", false);
		return paramFex;
	}
	
	/**
	 * Returns the configured label for the won value, or the standard message when the parameter
	 * is unset; a WSException from the service lookup propagates.
	 */
	public String labelValorGanho() throws WSException {
		IGetParam getParam = ServiceManager.get(IGetParam.class);
		String paramLabelValorGanho = getParam.getString("sim3gm.oportunidade.label.valorganho", AppMessages.get("standard.cliente.valor.ganho"));
		
		return paramLabelValorGanho;
	}
	
	/**
	 * Only ever disables the field and never re-enables it, so once locked it stays locked for the
	 * life of this view.
	 */
	private void isBloquearValorEstimado(BigDecimal valorEstimado) {
		if(mActivity.isDesabilitarValorEstimado() && DecimalUtils.diferenteDeZero(valorEstimado)) {
			WsAndroidViewUtil.desabilitaView(txtValorEstimado);
		}
	}
}
