/*
 * Builds the screen for answering a questionnaire: a header with context text and start time, a
 * ViewPager with one scrollable page per question, and a bottom bar whose two buttons open dialogs
 * for the current question's images and observacao text. The constructor builds the whole view
 * tree at once. getPergunta adds pages in the order of pesquisaTO.getPerguntas(), so a pager index
 * is also an index into that list. getDados walks the questions again, finds each question's
 * widgets by tag, builds a PesquisaResultadoJsonTO and highlights blank required questions. Text
 * confirmed in the observacao dialog stays in the observacoes map until getDados copies it into
 * the result.
 */
package com.dorrotec.sim3g.modulo.pesquisa.android.impl.pesquisaperguntav2;

import com.dorrotec.sim3g.modulo.catalogo.android.api.catalogoedicao.produto.ExpandedGridView;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.view.PagerTabStrip;
import android.support.v4.view.ViewPager;
import android.text.SpannableStringBuilder;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.dorrotec.R2;
import com.dorrotec.android.api.interfaces.tutorial.ITutorialFrame;
import com.dorrotec.android.api.interfaces.tutorial.TutorialTO;
import com.dorrotec.android.view.configuracao.WsAndroidViewConfiguration;
import com.dorrotec.android.view.listener.DialogOnResultListener;
import com.dorrotec.android.view.util.AndroidExceptionHandler;
import com.dorrotec.android.view.util.WsAndroidViewUtil;
import com.dorrotec.android.view.util.WsParamsUtils;
import com.dorrotec.android.view.widget.EButtonResult;
import com.dorrotec.android.view.widget.WsButton;
import com.dorrotec.android.view.widget.WsCheckBox;
import com.dorrotec.android.view.widget.WsDatePicker;
import com.dorrotec.android.view.widget.WsDialogNovo;
import com.dorrotec.android.view.widget.WsEditTextNumericoTeclado;
import com.dorrotec.android.view.widget.WsImageButton;
import com.dorrotec.android.view.widget.WsLabel;
import com.dorrotec.android.view.widget.WsLinearLayout;
import com.dorrotec.android.view.widget.WsMultiChoice;
import com.dorrotec.android.view.widget.WsPagerAdapter;
import com.dorrotec.android.view.widget.WsRadioButton;
import com.dorrotec.android.view.widget.WsRadioGroup;
import com.dorrotec.android.view.widget.WsSpinner;
import com.dorrotec.android.view.widget.WsTextArea;
import com.dorrotec.android.view.widget.WsTimePicker;
import com.dorrotec.android.view.widget.WsViewTitle;
import com.dorrotec.android.view.widget.tablegrid.TableForObject;
import com.dorrotec.android.view.widget.tablegrid.TableGridForObject;
import com.dorrotec.sim3g.entity.api.enums.ESglModeloPesquisa;
import com.dorrotec.sim3g.modulo.pesquisa.api.facade.EPesquisaSgl;
import com.dorrotec.sim3g.modulo.pesquisa.api.pesquisav2.to.json.PesquisaImagemTO;
import com.dorrotec.sim3g.modulo.pesquisa.api.pesquisav2.to.json.PesquisaJsonTO;
import com.dorrotec.sim3g.modulo.pesquisa.api.pesquisav2.to.json.PesquisaPergResulOpcaoJsonTO;
import com.dorrotec.sim3g.modulo.pesquisa.api.pesquisav2.to.json.PesquisaPergResultadoJsonTO;
import com.dorrotec.sim3g.modulo.pesquisa.api.pesquisav2.to.json.PesquisaPerguntaJsonTO;
import com.dorrotec.sim3g.modulo.pesquisa.api.pesquisav2.to.json.PesquisaResultadoJsonTO;
import com.dorrotec.sim3g.modulo.pesquisa.api.to.PesquisaPerguntaImgTO;
import com.dorrotec.sim3g.modulo.tutorial.android.api.wstutorial.WSTutorial;
import com.dorrotec.sim3g.modulo.tutorial.android.api.wstutorial.WSTutorialConfiguracao;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.TimeUtils;
import com.dorrotec.util.api.date.DateUtil;
import com.dorrotec.util.api.numberutils.DecimalUtils;
import com.dorrotec.util.tutorial.EWSTutorialControle;
import com.dorrotec.util.tutorial.EWSTutorialTela;
import com.dorrotec.validation.api.exception.FieldValidationException;
import com.dorrotec.validation.api.exception.ValidationException;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * Implements ITutorialFrame so the tutorial can point at the header labels, the pager and the two
 * buttons; the host activity supplies images, editability and the id written into the result.
 */
public class PesquisaPerguntaFrame implements ITutorialFrame {

	/**
	 * Not a count: it is only assigned as the view id of lblContador.
	 */
	private final static int CONTADOR_PERGUNTAS = 50;

	// / CONTROLES TELA
	private WsLinearLayout rootView;
	private WsLabel lblInfo;
	private WsLabel lblDtInicio;
	private WsLabel lblContador;
	private WsLinearLayout lBotoes;
	/**
	 * Empty layout at the top of rootView, used only as the anchor of the screen-level entry in
	 * getTutorialTO.
	 */
	private WsLinearLayout layTourGuide;
	
	private ViewPager pager;

	private WsButton btnImagem;
	private WsButton btnObservacao;

	private PesquisaPerguntaActivity activity;

	/**
	 * pesquisaTO holds the questions; respostasTO is an earlier result used to pre-fill answers,
	 * header and start time, and may be null; pesquisaResultadoTO is set only by
	 * preparaDadosParaSalvar and is what onSaveInstanceState stores.
	 */
	private PesquisaJsonTO pesquisaTO;
	private PesquisaResultadoJsonTO pesquisaResultadoTO;
	private PesquisaResultadoJsonTO respostasTO;

	private String idCliente;

	private String cliente;
	private String local;
	private String usuario;

	/**
	 * Captured in the constructor before initGUI because the header shows it when respostasTO is
	 * null; getDados always writes it as the start date and time.
	 */
	private Date dataHoraInicioPesquisa;

	/**
	 * Reset at the start of every getDados run and set by any blank required question; it decides
	 * whether the validating call throws.
	 */
	private boolean containsPergObrigSemPreencher;

	/**
	 * View id given to the content layout of both dialogs; the OK handler, getGridView and
	 * atualizaGridView find that layout through WsDialogNovo.dialog by this id, then search inside
	 * it by tag.
	 */
	private static final int IDDIALOG = 444;

	/**
	 * Background for the container of a blank required field; getDados sets filled ones back to
	 * white, so the colours always reflect the latest run.
	 */
	private int colorVld = 0xFFFFC1C1;
	/**
	 * gridImagens, listPesqPergImgTO and adp are reassigned for every page in getLayoutPergunta,
	 * so after construction they refer to the last question's grid, list and adapter.
	 */
	private ExpandedGridView gridImagens;
	private List<PesquisaPerguntaImgTO> listPesqPergImgTO;
	PesquisaPerguntaImageAdapter adp;
	/**
	 * Tag prefix of each observacao text area; the question id is appended, so question 12 gives
	 * observacao12.
	 */
	public final static String OBSERVACAO = "observacao";
	/**
	 * Question id to the text confirmed in the observacao dialog; later dialogs pre-fill from it
	 * and getDados copies it into each answer.
	 */
	HashMap<Long, String> observacoes = new HashMap<Long, String>();
	/**
	 * Image id to the id of the question whose definition lists it, filled while pages are built
	 * and read by getIdPergunta.
	 */
	private HashMap<Long, Long> hIdImagensIdPerguntas = new HashMap<Long, Long>();

	WsTextArea wsTextArea;

	/**
	 * Stores the context values and builds the view tree immediately, so getRootView and
	 * getTutorialTO can be used right after construction.
	 */
	public PesquisaPerguntaFrame(PesquisaPerguntaActivity activity, PesquisaJsonTO pesquisaTO,
			PesquisaResultadoJsonTO respostaTO, String idCliente, String cliente, String local, String usuario) {
		this.activity = activity;
		this.pesquisaTO = pesquisaTO;
		this.respostasTO = respostaTO;

		this.idCliente = idCliente;
		this.cliente = cliente;
		this.local = local;
		this.usuario = usuario;

		// Must be set before initGUI, because the header reads it when respostaTO is null.
		dataHoraInicioPesquisa = new Date();

		initGUI();
	}

	private void initGUI() {
		rootView = new WsLinearLayout(activity);
		rootView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
		
		layTourGuide = new WsLinearLayout(activity);
		rootView.addView(layTourGuide, WsParamsUtils.MATCH_WRAP);
		
		
		// Detects the soft keyboard: the visible frame's bottom rises when it opens, and a gap
		// above 15% of the root height hides the button bar. With a 1920 px root and visible
		// bottom at 1000, the gap 920 exceeds 288 and the bar hides; with the bottom at 1900 the
		// gap 20 shows it again.
		rootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
			public void onGlobalLayout() {
				Rect r = new Rect();
				rootView.getWindowVisibleDisplayFrame(r);

				int screenHeight = rootView.getRootView().getHeight();

				int keypadHeight = screenHeight - r.bottom;

				if (keypadHeight > screenHeight * 0.15) {
					escondeLayoutBotoes();
				} else {
					mostraLayoutBotoes();
				}
			}
		});
		rootView.setBackgroundColor(WsAndroidViewConfiguration.COR_FUNDO_TELA);
		rootView.setOrientation(WsLinearLayout.VERTICAL);
		// Weight 1 lets the main layout fill the height left under layTourGuide.
		rootView.addView(getLayPrincipal(), WsParamsUtils.matchMatch(1));
	}

	private View getLayPrincipal() {
		DisplayMetrics dm = activity.getResources().getDisplayMetrics();
		// Converts 8 dp to pixels for the side padding; at density 2.0 this gives 16 px.
		int dpi_8 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, dm);

		WsLinearLayout layDados = new WsLinearLayout(activity);
		layDados.setOrientation(WsLinearLayout.VERTICAL);
		layDados.setPadding(dpi_8, 0, dpi_8, 0);
		layDados.addView(getLayCabecalho());
		layDados.addView(getPergunta());
		layDados.addView(WsAndroidViewUtil.getSeparatorV(activity, null, null));
		// Weight 0 keeps the button bar at its wrapped height while the pager takes the remaining
		// space.
		layDados.addViewMatchWrap(getBotoes(), 0);

		return layDados;
	}

	private WsLinearLayout getLayCabecalho() {
		WsLinearLayout layLabelsTop = new WsLinearLayout(activity);
		layLabelsTop.setOrientation(WsLinearLayout.VERTICAL);

		lblInfo = new WsLabel(activity);
		lblInfo.setTypeface(null, Typeface.NORMAL);
		lblInfo.setPadding(0, 5, 10, 5);

		// Header text order: the pesquisav2.pesquisaanonima message for anonymous forms, replaced
		// by getSglModelo when respostasTO has a model code, and if still empty the first non-null
		// of local, cliente and usuario. A model code matching no branch of getSglModelo yields an
		// empty string, which also falls through to those values.
		String info = "";

		if (pesquisaTO != null && pesquisaTO.isFormularioAnonimo()) {
			info = AppMessages.get("pesquisav2.pesquisaanonima");
		}

		if (respostasTO != null && respostasTO.getSglModelo() != null && !respostasTO.getSglModelo().isEmpty()) {
			info = getSglModelo();
		}

		if (info.isEmpty()) {
			if (local != null) {
				info = local;
			} else if (cliente != null) {
				info = cliente;
			} else if (usuario != null) {
				info = usuario;
			}
		}

		lblInfo.setText(info);

		WsLinearLayout layCabecalho = new WsLinearLayout(activity);
		layCabecalho.setOrientation(LinearLayout.HORIZONTAL);

		lblDtInicio = new WsLabel(activity);
		lblDtInicio.setPadding(0, 0, 10, 0);

		// The start date comes from respostasTO when present, otherwise from the constructor time;
		// small screens switch to dateToStringYY with tighter padding.
		String dtInit = DateUtil.dateToString(respostasTO == null ? dataHoraInicioPesquisa : respostasTO
				.getDataInicioEntrevista());

		if ((activity.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_SMALL) {

			layCabecalho.setPadding(3, 3, 3, 3);
			lblDtInicio.setPadding(0, 0, 2, 0);

			dtInit = DateUtil.dateToStringYY(respostasTO == null ? dataHoraInicioPesquisa : respostasTO
					.getDataInicioEntrevista());
		}

		String s = respostasTO == null ? TimeUtils.timeToString(dataHoraInicioPesquisa) : respostasTO
				.getHoraInicioEntrevista();

		lblDtInicio = new WsLabel(activity);
		// The label is the label.inicio text followed by a formatted message that receives the
		// date and time as arguments.
		lblDtInicio.setText(AppMessages.get("label.inicio")
				+ AppMessages.get("standard.pesquisa.pergunta.label.inicio.data.hora", dtInit, s));

		lblContador = new WsLabel(activity);
		lblContador.setId(CONTADOR_PERGUNTAS);
		lblContador.setGravity(Gravity.RIGHT);
		lblContador.setTypeface(null, Typeface.NORMAL);

		// Date and counter share the header row through weight 1 each.
		layCabecalho.addViewMatchWrap(lblDtInicio, 1);
		layCabecalho.addViewMatchWrap(lblContador, 1);

		layLabelsTop.addViewMatchWrap(lblInfo, 1);
		layLabelsTop.addViewMatchWrap(layCabecalho, 1);

		return layLabelsTop;
	}

	/**
	 * Picks a description by model code: LOCAL uses the saved local, PARCEIRO the saved cliente,
	 * USUARIO the saved usuario, each only when that object is non-null; otherwise, or for any
	 * other code, the result is an empty string. respostasTO and its model code must be non-null
	 * before calling.
	 */
	private String getSglModelo() {

		return respostasTO.getSglModelo().equals(ESglModeloPesquisa.LOCAL.toString()) && respostasTO.getLocal() != null ? respostasTO
				.getLocal().getDescricao() : respostasTO.getSglModelo().equals(ESglModeloPesquisa.PARCEIRO.toString())
				&& respostasTO.getCliente() != null ? respostasTO.getCliente().getDescricao() : respostasTO
				.getSglModelo().equals(ESglModeloPesquisa.USUARIO.toString()) && respostasTO.getUsuario() != null ? respostasTO
				.getUsuario().getDescricao() : "";
	}

	private View getPergunta() {
		
		//Cria um viewPager para adicionar uma lista de perguntas
		final WsPagerAdapter adapterPerguntas = new WsPagerAdapter();

		// One builder serves all pages. Page i wraps question i in a ScrollView and gets the saved
		// answer with the same question id, or null when there is none.
		PesquisaResultadoCriarPerguntaLayout criarPergunta = new PesquisaResultadoCriarPerguntaLayout(activity);
		criarPergunta.setIdCliente(idCliente);
		List<PesquisaPerguntaJsonTO> perguntas = pesquisaTO.getPerguntas();
		for (int i = 0; i < perguntas.size(); i++) {
			PesquisaPerguntaJsonTO perguntaTO = perguntas.get(i);
			PesquisaPergResultadoJsonTO respostaTO = getRespostaByPergunta(perguntaTO.getId());
			ScrollView scroll = new ScrollView(activity);
			scroll.addView(getLayoutPergunta(i, criarPergunta, perguntaTO, respostaTO));
			//Adiciona ao ViewPager 
			adapterPerguntas.addView(i, scroll);
			adapterPerguntas.atualizarTituloPageAdapter(scroll, "Pergunta " + ( i + 1 ), null);
		}
		
		pager = new ViewPager(activity);
		// ViewPager needs a view id to save and restore its current page.
		pager.setId(4096);
		// Keeping as many off-screen pages as there are questions leaves every page attached, so
		// getDados can find widgets of questions not on screen by searching rootView.
		pager.setOffscreenPageLimit(perguntas.size());
		
		// The tab strip is added to the pager at the top and shows the page titles set on the
		// adapter.
		PagerTabStrip strip = new PagerTabStrip(activity);
		ViewPager.LayoutParams layoutParams = new ViewPager.LayoutParams();
		layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
		layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
		layoutParams.gravity = Gravity.TOP;
		
		strip.setTabIndicatorColor(Color.BLACK);
		strip.setTextColor(Color.parseColor("#33B5E5"));
		
		pager.addView(strip,layoutParams);
		pager.setAdapter(adapterPerguntas);
		
		pager.setLayoutParams(WsParamsUtils.matchWrap(1));

		return pager;
	}

	/**
	 * A page is the dynamic question view followed by a grid of the images listed in the question
	 * definition.
	 */
	private WsLinearLayout getLayoutPergunta(int position, PesquisaResultadoCriarPerguntaLayout criarPergunta,
			PesquisaPerguntaJsonTO perguntaTO, PesquisaPergResultadoJsonTO respostaTO) {
		boolean isTelaPergunta = true;
		WsLinearLayout linhaPergunta = new WsLinearLayout(activity);
		String numPerg = AppMessages.get("pesquisacrm.pergunta") + " " + ( position + 1); 
		String titulo =  numPerg;
				
		linhaPergunta.setTag(new SpannableStringBuilder(titulo));
		linhaPergunta.setOrientation(WsLinearLayout.VERTICAL);
		
		linhaPergunta.setLayoutParams(WsParamsUtils.MATCH_MATCH);	
		
		gridImagens = new ExpandedGridView(activity);
	
		// These images come from the question definition (getImagensAnd), not from the activity's
		// answer images shown in the image dialog.
		listPesqPergImgTO = perguntaTO.getImagensAnd();
		
		
		// Every image id is mapped to this question before the adapter is built, so getIdPergunta
		// resolves images of any page, not just the last.
		for (int i = 0; i < listPesqPergImgTO.size(); i++) {
			hIdImagensIdPerguntas.put(listPesqPergImgTO.get(i).getId(), perguntaTO.getId());	
		}
		adp = new PesquisaPerguntaImageAdapter(activity, listPesqPergImgTO);
		adp.notifyDataSetChanged();
		cofigureGridImagens();
		gridImagens.setAdapter(adp);
		linhaPergunta.addView(getViewPergunta(criarPergunta, isTelaPergunta, perguntaTO, respostaTO));
		linhaPergunta.addView(gridImagens, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, 1));
				
		return linhaPergunta;	
	}

	/**
	 * Builds dialog content with an observacao area, an image grid, or both, by the two flags. The
	 * text starts from the saved answer, then an entry in observacoes overrides it, so text
	 * confirmed in this session wins over the stored text.
	 */
	private WsLinearLayout getViewObservacao(final PesquisaPerguntaJsonTO perguntaTO, PesquisaPergResultadoJsonTO respostaTO, boolean observacao, boolean imagens) {
		WsLinearLayout layGeral = new WsLinearLayout(activity);
		layGeral.setLayoutParams(WsParamsUtils.MATCH_WRAP);
		layGeral.setOrientation(WsLinearLayout.VERTICAL);
		layGeral.setTag(new SpannableStringBuilder(AppMessages.get("observacao.titulo")));

		if(observacao) {
			WsLinearLayout layObservacao = new WsLinearLayout(activity);
			layObservacao.setOrientation(WsLinearLayout.VERTICAL);
			layObservacao.setGravity(Gravity.BOTTOM);
			wsTextArea = new WsTextArea(activity, respostaTO!=null?respostaTO.getObservacao():"", 4000, true, true);
			wsTextArea.setId(perguntaTO.getId().intValue());
			wsTextArea.setTag(OBSERVACAO + String.valueOf(perguntaTO.getId()));
			wsTextArea.setMinLines(5);
			wsTextArea.setLayoutParams(WsParamsUtils.MATCH_MATCH);
			if(observacoes.containsKey(perguntaTO.getId())) {
				wsTextArea.setText(observacoes.get(perguntaTO.getId()));
			}
			// Read-only when the activity is not editable.
			if(!activity.isEditavel()) {
				wsTextArea.enableDisableEditText(false, null, 0, null, null, Color.LTGRAY);
			}
			layObservacao.addView(wsTextArea);
			layGeral.addView(layObservacao);
		}
		
		if(imagens) {
			// The grid and its count title use the activity's image list for this question, so
			// they show images added or removed in this session.
			List<PesquisaImagemTO> imagensList = activity.getImagens(perguntaTO.getId());
			WsLinearLayout layImagens = new WsLinearLayout(activity);
			GridView gridView = new GridView(activity, null, 0);
			// The tag GV_PERG plus the question id lets getGridView find this grid in the open
			// dialog.
			gridView.setTag("GV_PERG" + String.valueOf(perguntaTO.getId()));
			gridView.setGravity(Gravity.CENTER);
			gridView.setPadding(3, 3, 3, 3);
			gridView.setStretchMode(GridView.STRETCH_COLUMN_WIDTH);
			gridView.setVerticalSpacing(10);
			gridView.setHorizontalSpacing(10);
			gridView.setColumnWidth(160);
			gridView.setVerticalScrollBarEnabled(true);
			ImagePesquisaGridViewAdapter adapter = new ImagePesquisaGridViewAdapter(activity, imagensList, perguntaTO.getId(), !activity.isEditavel());
			gridView.setAdapter(adapter);
			ajustaGridView(gridView);
			layImagens.addView(gridView);
			
			layGeral.addView(getLayoutTitleImagens(perguntaTO, respostaTO, imagensList.size()));
			layGeral.addView(layImagens);
		}
		
		return layGeral;
	}

	/**
	 * Title bar showing the image count; its tag VT_ plus the question id lets atualizaGridView
	 * update the count. Add and remove buttons are created only when the activity is editable and
	 * pass the question id to the activity's menus.
	 */
	private WsViewTitle getLayoutTitleImagens(final PesquisaPerguntaJsonTO perguntaTO, PesquisaPergResultadoJsonTO respostaTO, int qtdImagens) {

		WsViewTitle imagensViewTitle = new WsViewTitle(activity, null, "");
		if ((activity.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_SMALL) {
			imagensViewTitle = new WsViewTitle(activity, null, "", 7);
		}
		imagensViewTitle.setTag("VT_" + String.valueOf(perguntaTO.getId()));
		imagensViewTitle.setText(AppMessages.get("standard.atendimentov3.imagens.label", qtdImagens));
		if (activity.isEditavel()) {
			WsImageButton btnRemoverImagem = new WsImageButton(activity);
			btnRemoverImagem.setBackgroundResource(R2.drawable.abc_item_background_holo_light);
			btnRemoverImagem.setImageResource(R2.drawable.ic_mono_remover_dp24);
			WsImageButton btnAdicionarImagem = new WsImageButton(activity);
			btnAdicionarImagem.setBackgroundResource(R2.drawable.abc_item_background_holo_light);
			btnAdicionarImagem.setImageResource(R2.drawable.ic_mono_adicionar);
			imagensViewTitle.addButton(btnRemoverImagem);
			imagensViewTitle.addButton(btnAdicionarImagem);
			btnRemoverImagem.setOnClickListener(new View.OnClickListener() {
	
				@Override
				public void onClick(View v) {
					activity.abrirMenuDelImagem(perguntaTO.getId());				
				}
			});
			btnAdicionarImagem.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					activity.abrirMenuAddImagem(perguntaTO.getId());
				}
			});
		}
		
		return imagensViewTitle;
	}

	/**
	 * An error thrown by the dynamic builder goes to AndroidExceptionHandler and the page keeps an
	 * empty container, so the remaining pages are still built.
	 */
	private WsLinearLayout getViewPergunta(PesquisaResultadoCriarPerguntaLayout criarPergunta, boolean isTelaPergunta, final PesquisaPerguntaJsonTO perguntaTO,
			PesquisaPergResultadoJsonTO respostaTO) {
		WsLinearLayout layGeral = new WsLinearLayout(activity);
		layGeral.setLayoutParams(WsParamsUtils.MATCH_WRAP);
		layGeral.setOrientation(WsLinearLayout.VERTICAL);
		layGeral.setTag(new SpannableStringBuilder(AppMessages.get("pesquisacrm.pergunta")));

		WsLinearLayout layPergunta = new WsLinearLayout(activity);
		layPergunta.setOrientation(WsLinearLayout.VERTICAL);

		try {

			View wsLinearLayout = criarPergunta.initGUIPerguntaDinamica(pesquisaTO, perguntaTO, respostaTO);

			layPergunta.addView(wsLinearLayout);

		} catch (Throwable e) {
			AndroidExceptionHandler.handle(e);
		}

		layGeral.addView(layPergunta);

		return layGeral;
	}

	/**
	 * Two buttons share the width at weight 0.5 each; both act on the question of the page shown
	 * at click time.
	 */
	private WsLinearLayout getBotoes() {
		lBotoes = new WsLinearLayout(activity, null, android.R.attr.buttonBarStyle);
		lBotoes.setOrientation(LinearLayout.HORIZONTAL);
		lBotoes.setGravity(Gravity.BOTTOM);
		lBotoes.setPadding(2, 0, 2, 0);

		btnImagem = new WsButton(activity);
		btnImagem.setId(R2.id.id_28);
		btnImagem.setText(AppMessages.get("imagem.preview.titulo"));
		btnImagem.setLayoutParams(WsParamsUtils.matchWrap(0.5f));
		btnImagem.setCompoundDrawablesWithIntrinsicBounds(R2.drawable.ic_mono_img, 0, 0, 0);
		btnImagem.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				criarDialogImage();
			}
		});

		btnObservacao = new WsButton(activity);
		btnObservacao.setId(R2.id.id_29);
		btnObservacao.setText(AppMessages.get("label.observacao.sempontos"));
		btnObservacao.setLayoutParams(WsParamsUtils.matchWrap(0.5f));
		btnObservacao.setCompoundDrawablesWithIntrinsicBounds(R2.drawable.ic_mono_editar, 0, 0, 0);
		btnObservacao.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// pager.getCurrentItem() indexes pesquisaTO.getPerguntas() directly, which holds
				// because page i was built from question i.
				final PesquisaPerguntaJsonTO perguntaTO = pesquisaTO.getPerguntas().get(pager.getCurrentItem());
				PesquisaPergResultadoJsonTO respostaTO = getRespostaByPergunta(perguntaTO.getId());
				final WsLinearLayout layout = getViewObservacao(perguntaTO, respostaTO, true, false);
				// IDDIALOG on the content lets the OK handler find this layout and then the text
				// area by its OBSERVACAO tag.
				layout.setId(IDDIALOG);
				layout.setPadding(20, 20, 20, 20);
				  WsDialogNovo.Builder dialogObsImagem = new WsDialogNovo.Builder (activity)
				 .cancelable(true)
				 .textPositiveButton("button.confirmar")
				 .textNegativeButton("button.cancelar")
				 .title(AppMessages.get("label.observacao.sempontos"))
				 .view(layout)
				 .handle(new DialogOnResultListener() {
					
					@Override
					public void onResultHandler(EButtonResult result) throws Exception {
						// OK stores the text in observacoes only; it reaches a result when
						// getDados runs. Any other result drops the text and shows the button bar
						// again.
						if(result == EButtonResult.OK){
							final WsTextArea ta = (WsTextArea) WsDialogNovo.dialog.findViewById(IDDIALOG).findViewWithTag(OBSERVACAO + String.valueOf(perguntaTO.getId()));
							observacoes.put(perguntaTO.getId(), ta.getText());
						} else {
							mostraLayoutBotoes();						
						}
					}
				});
				  // The button bar is hidden while the dialog is open.
				  escondeLayoutBotoes();	
				  dialogObsImagem.show();
				  
			}
		});
		
		// Small screens use FONTE_MEDIA, given in pixels, for both button labels.
		if((activity.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_SMALL) {
			btnImagem.setTextSize(TypedValue.COMPLEX_UNIT_PX, WsAndroidViewConfiguration.NovoPadrao.FONTE_MEDIA);
			btnObservacao.setTextSize(TypedValue.COMPLEX_UNIT_PX, WsAndroidViewConfiguration.NovoPadrao.FONTE_MEDIA);
		}
		

		lBotoes.addView(btnImagem);
		lBotoes.addView(btnObservacao);

		return lBotoes;
	}

	/**
	 * Opens a dialog with only the image grid of the current page's question; it has a confirm
	 * button only, and its result shows the button bar again.
	 */
	private void criarDialogImage() {
		PesquisaPerguntaJsonTO perguntaTO = pesquisaTO.getPerguntas().get(pager.getCurrentItem());
		PesquisaPergResultadoJsonTO respostaTO = getRespostaByPergunta(perguntaTO.getId());
		final WsLinearLayout layout = getViewObservacao(perguntaTO, respostaTO, false, true);
		layout.setId(IDDIALOG);

		 WsDialogNovo.Builder dialogObsImagem = new WsDialogNovo.Builder (activity)
		 .cancelable(true)
		 .textPositiveButton("button.confirmar")
		 .negativeEnabled(false)
		 .title(AppMessages.get("imagem.preview.titulo"))
		 .view(layout)
		 .handle(new DialogOnResultListener() {
			
			@Override
			public void onResultHandler(EButtonResult result) throws Exception {				
				mostraLayoutBotoes();
			}
		});
		escondeLayoutBotoes();	
		 dialogObsImagem.show();		
	}

	public View getRootView() {
		return rootView;
	}

	/**
	 * Collects answers without throwing, so state can be kept with blank fields; blank required
	 * fields are still highlighted. Must run before onSaveInstanceState, which stores whatever the
	 * last run left, null before the first or after a failure.
	 */
	public void preparaDadosParaSalvar() {
		try {
			pesquisaResultadoTO = getDados(false);
		} catch (final Exception e) {
			AndroidExceptionHandler.handle(e);
		}
	}

	public void onSaveInstanceState(final Bundle outState) {
		outState.putSerializable(EPesquisaSgl.RESPOSTAS.toString(), pesquisaResultadoTO);
	}

	/**
	 * Validating variant: throws ValidationException when any required question is blank.
	 */
	public PesquisaResultadoJsonTO getDados() throws ValidationException {
		return getDados(true);
	}

	/**
	 * For each question, in list order, builds an answer with id, type code, the activity's images
	 * and any text from observacoes, plus option entries read by type code. Widgets are found with
	 * findViewWithTag(question id) from rootView, so each question layout must carry its id as tag
	 * and have the widget classes cast below.
	 */
	private PesquisaResultadoJsonTO getDados(boolean executeValidacao) throws ValidationException {
		containsPergObrigSemPreencher = false;
		PesquisaResultadoJsonTO retorno = new PesquisaResultadoJsonTO();
		// Start date and time always come from the constructor time, even when respostasTO was
		// given.
		retorno.setDataInicioEntrevista(dataHoraInicioPesquisa);
		retorno.setHoraInicioEntrevista(TimeUtils.timeToString(dataHoraInicioPesquisa));
		retorno.setIdPesquisa(activity.getIdPesquisa());

		final List<PesquisaPergResultadoJsonTO> resultadoList = new ArrayList<PesquisaPergResultadoJsonTO>(0);
		for (PesquisaPerguntaJsonTO perg : pesquisaTO.getPerguntas()) {
			PesquisaPergResultadoJsonTO resp = new PesquisaPergResultadoJsonTO();
			resp.setIdPergunta(perg.getId());
			resp.setTipo(perg.getTipo().getSgl());
			// Images attach for every question type, read from the activity at this moment.
			resp.setImagens(activity.getImagens(perg.getId()));
			if(observacoes.containsKey(perg.getId())) {
				String ss = observacoes.get(perg.getId());
				resp.setObservacao(ss);
			}
			
			final List<PesquisaPergResulOpcaoJsonTO> respostasList = new ArrayList<PesquisaPergResulOpcaoJsonTO>(0);
			
			// Each item is one field whose widget depends on the data code from getOpcao(): ALF a
			// WsTextArea, DAT a WsDatePicker, NUM a WsEditTextNumericoTeclado, DEH a layout of
			// date then time picker. Item k's widget is tagged item[0] and its entry gets line
			// position k.
			if("CTF".equals(perg.getTipo().getSgl())) {
				WsLinearLayout lay = (WsLinearLayout) rootView.findViewWithTag(perg.getId());
				int auxPosition = 0;
				String sglTipoDado = perg.getTipo().getOpcao();
				// With a PEROUTRO field, a filled one excuses blank ALF and NUM fields. Required
				// trace: PEROUTRO filled keeps outrosIsRepondido true, so no item is flagged;
				// PEROUTRO blank and one item empty flags that item, clears
				// camposNormaisIsRepondido, and after the loop the PEROUTRO field is flagged too.
				boolean outrosIsRepondido = false;
				if(perg.isExibirOutro()) {
					outrosIsRepondido = true;
				}
				boolean camposNormaisIsRepondido = true;
				
				// The PEROUTRO entry is added first, marked with idnRespostaOutro and without a
				// line position; a null text becomes an empty description.
				if( perg.isExibirOutro() && sglTipoDado.equals("ALF")) {
					final WsTextArea etOutro = (WsTextArea) lay.findViewWithTag("PEROUTRO" + perg.getId());
					PesquisaPergResulOpcaoJsonTO ppro = new PesquisaPergResulOpcaoJsonTO();
					ppro.setRespostaDescricao(etOutro.getText()!=null?etOutro.getText().toString():"");
					ppro.setIdnRespostaOutro(true);
					respostasList.add(ppro);
					if(perg.isObrigatoria() && etOutro.getText()==null || etOutro.getText().toString().trim().length()==0){
						outrosIsRepondido = false;
					}
				}else if(perg.isExibirOutro() && sglTipoDado.equals("NUM")){
					final WsEditTextNumericoTeclado etOutro = (WsEditTextNumericoTeclado) lay.findViewWithTag("PEROUTRO" + perg.getId());
					PesquisaPergResulOpcaoJsonTO ppro = new PesquisaPergResulOpcaoJsonTO();
					ppro.setRespostaDescricao(etOutro.getText()!=null?etOutro.getText().toString():"");
					ppro.setIdnRespostaOutro(true);
					respostasList.add(ppro);
					if(perg.isObrigatoria() && etOutro.getText()==null || etOutro.getText().toString().trim().length()==0){
						outrosIsRepondido = false;
					}
				}
				
				for (String[] item : perg.getTipo().getItens()) {
					PesquisaPergResulOpcaoJsonTO ppro = new PesquisaPergResulOpcaoJsonTO();
					if (sglTipoDado.equals("ALF")) {
						WsTextArea t = (WsTextArea) lay.findViewWithTag(item[0]);
						ppro.setRespostaDescricao(t.getText()!=null?t.getText().toString():"");
						WsLinearLayout parent = (WsLinearLayout) t.getParent();
						if(perg.isObrigatoria() && (t.getText() == null || t.getText().toString().trim().length()==0) && !outrosIsRepondido){
							parent.setBackgroundColor(colorVld);
							containsPergObrigSemPreencher = true;
							camposNormaisIsRepondido = false;
						} else {
							parent.setBackgroundColor(Color.WHITE);
						}
					} else if (sglTipoDado.equals("DAT")) {
						WsDatePicker t = (WsDatePicker) lay.findViewWithTag(item[0]);
						ppro.setRespostaData(t.getDate());
						WsLinearLayout parent = (WsLinearLayout) t.getParent();
						if(perg.isObrigatoria() && t.getDate()==null){
							parent.setBackgroundColor(colorVld);
							containsPergObrigSemPreencher = true;
						} else {
							parent.setBackgroundColor(Color.WHITE);
						}
						
					} else if (sglTipoDado.equals("NUM")) {
						WsEditTextNumericoTeclado t = (WsEditTextNumericoTeclado) lay.findViewWithTag(item[0]);
						ppro.setRespostaDescricao(t.getValue()!=null?t.getValue().toString():null);
						WsLinearLayout parent = (WsLinearLayout) t.getParent();
						if(perg.isObrigatoria() && t.getValue()==null && !outrosIsRepondido){
							parent.setBackgroundColor(colorVld);
							containsPergObrigSemPreencher = true;
							camposNormaisIsRepondido = false;
						} else {
							parent.setBackgroundColor(Color.WHITE);
						}
					} else if (sglTipoDado.equals("DEH")) {
						WsLinearLayout t = (WsLinearLayout) lay.findViewWithTag(item[0]);
						// The DEH container holds the date picker at index 0 and the time picker
						// at index 1; only the date decides blankness.
						WsDatePicker dt = (WsDatePicker) t.getChildAt(0);
						WsTimePicker hr = (WsTimePicker) t.getChildAt(1);
						ppro.setRespostaData(dt.getDate());
						ppro.setRespostaHora(hr.getHorario());
						WsLinearLayout parent = (WsLinearLayout) t.getParent();
						if(perg.isObrigatoria() && dt.getDate()==null){
							parent.setBackgroundColor(colorVld);
							containsPergObrigSemPreencher = true;
						} else {
							parent.setBackgroundColor(Color.WHITE);
						}
					}
					ppro.setRespPosicaoLinha(auxPosition);
					auxPosition++;
					respostasList.add(ppro);
				}
				
				//Validação caixas de texto outro
				if( perg.isExibirOutro() && sglTipoDado.equals("ALF")) {
					final WsTextArea etOutro = (WsTextArea) lay.findViewWithTag("PEROUTRO" + perg.getId());
					WsLinearLayout parentOutros = (WsLinearLayout) etOutro.getParent();
					// The PEROUTRO field is highlighted only when an ALF or NUM item was flagged;
					// DAT and DEH items never change camposNormaisIsRepondido.
					if(perg.isObrigatoria() && !camposNormaisIsRepondido){
						parentOutros.setBackgroundColor(colorVld);
						containsPergObrigSemPreencher = true;
					} else {
						parentOutros.setBackgroundColor(Color.WHITE);
					}
				}else if(perg.isExibirOutro() && sglTipoDado.equals("NUM")){
					final WsEditTextNumericoTeclado etOutro = (WsEditTextNumericoTeclado) lay.findViewWithTag("PEROUTRO" + perg.getId());
					WsLinearLayout parentOutros = (WsLinearLayout) etOutro.getParent();
					if(perg.isObrigatoria() && !camposNormaisIsRepondido){
						parentOutros.setBackgroundColor(colorVld);
						containsPergObrigSemPreencher = true;
					} else {
						parentOutros.setBackgroundColor(Color.WHITE);
					}
				}
			} else if("MDM".equals(perg.getTipo().getSgl())) {
				// Grid of spinners where table cell (i+1, j+1) holds row i and column j, columns
				// counted by getMenus(). Every existing cell yields an entry, with a null option
				// id when nothing valid is selected, and any such cell makes a required question
				// blank; the highlight goes to the parent of the table's parent.
				TableForObject tableForObj = (TableForObject) rootView.findViewWithTag(perg.getId());
				TableGridForObject tableGrid = tableForObj.getTableGridForObject();
				View parent = (View) tableGrid.getTable().getParent();
				boolean campoSemPreencher = false;
				for (int i = 0; i < perg.getTipo().getLinhas().size(); i++) {
					for (int j = 0; j < perg.getTipo().getMenus().size(); j++) {
						final LinearLayout view = (LinearLayout) tableGrid.getcell(i + 1, j + 1);
						if (view != null) {
							WsSpinner spn = (WsSpinner) view.findViewWithTag(perg.getTipo().getSgl());
							PesquisaPergResulOpcaoJsonTO ppro = new PesquisaPergResulOpcaoJsonTO();
							ppro.setIdPesquisaPerguntaOpcao(spn.getSelectedItem()==null || spn.getSelectedItem().getId()==null?null:spn.getSelectedItem().getIdLong());
							ppro.setRespPosicaoLinha(i);
							ppro.setRespPosicaoColuna(j);
							respostasList.add(ppro);
							
							if(spn.getSelectedItem()==null || spn.getSelectedItem().getId()==null){
								campoSemPreencher = true;
							}
						}
					}
					
				}
				if(perg.isObrigatoria() && campoSemPreencher){
					containsPergObrigSemPreencher = true;
					((View) parent.getParent()).setBackgroundColor(colorVld);
				} else {
					((View) parent.getParent()).setBackgroundColor(Color.WHITE);
				}
			} else if ("MDO".equals(perg.getTipo().getSgl())) {
				// Reads the first child of each cell as a check box or radio button; only checked
				// cells yield entries with row and column. A required question is blank when any
				// row has no checked cell: with 3 rows checked only in rows 0 and 2, row 1 flags
				// it.
				TableForObject tableForObj = (TableForObject) rootView.findViewWithTag(perg.getId());
				TableGridForObject tableGrid = tableForObj.getTableGridForObject();
				View parent = (View) tableGrid.getTable().getParent();
				boolean campoSemPreencher = false;
				for (int i = 0; i < perg.getTipo().getLinhas().size(); i++) {
					boolean existeItemChecked= false;
					for (int j = 0; j < perg.getTipo().getColunas().size(); j++) {
						final LinearLayout view = (LinearLayout) tableGrid.getcell(i + 1, j + 1);
						if (view != null) {
							View v =view.getChildAt(0);
							if (v instanceof WsCheckBox && ((WsCheckBox) v).isChecked() ||
									v instanceof WsRadioButton && ((WsRadioButton) v).isChecked() ) {
								PesquisaPergResulOpcaoJsonTO ppro = new PesquisaPergResulOpcaoJsonTO();
								ppro.setRespPosicaoLinha(i);
								ppro.setRespPosicaoColuna(j);
								respostasList.add(ppro);
								existeItemChecked = true;
								
							}
						}
					}
					if(!existeItemChecked){
						campoSemPreencher = true;
					}
				}
				
				if(perg.isObrigatoria() && campoSemPreencher){
					containsPergObrigSemPreencher = true;
					((View) parent.getParent()).setBackgroundColor(colorVld);
				} else {
					((View) parent.getParent()).setBackgroundColor(Color.WHITE);
				}
			} else if ("MTE".equals(perg.getTipo().getSgl())) {
				// The first child is either a WsRadioGroup or a layout of check boxes. For the
				// group, the checked button id is stored as option id; getCheckedRadioButtonId
				// returns -1 when none is checked, which marks the field blank unless the
				// PEROUTRORADIO button is checked.
				WsLinearLayout lay = (WsLinearLayout) rootView.findViewWithTag(perg.getId());
				boolean campoSemPreencher;
				View filho = lay.getChildAt(0);
				if (filho instanceof WsRadioGroup) {
					PesquisaPergResulOpcaoJsonTO ppro = new PesquisaPergResulOpcaoJsonTO();
					Long idRadioCheck = (long) ((WsRadioGroup) filho).getCheckedRadioButtonId();
					ppro.setIdPesquisaPerguntaOpcao(idRadioCheck);
					respostasList.add(ppro);
					if(ppro.getIdPesquisaPerguntaOpcao() == -1){
						campoSemPreencher = true;
					} else {
						campoSemPreencher = false;
					}
					if(perg.isExibirOutro()) {
						WsRadioButton etOutro = (WsRadioButton) filho.findViewWithTag("PEROUTRORADIO" + perg.getId());
						if(etOutro.isChecked()) {
							WsTextArea t = (WsTextArea) filho.findViewWithTag("PEROUTRO" + perg.getId());
							ppro.setRespostaDescricao(t.getText()!=null?t.getText().toString():"");
							ppro.setIdnRespostaOutro(true);
							campoSemPreencher = false;
						}
					}
				} else {
					boolean existeItemChecked = false;
					for (String[] item : perg.getTipo().getItens()) {
						// Check boxes carry the option id parsed from item[0] as view id, so the
						// checked box id is also the stored option id.
						WsCheckBox ch = (WsCheckBox) ((WsLinearLayout) filho).findViewById(Integer.valueOf(item[0]));
						if (ch.isChecked()) {
							PesquisaPergResulOpcaoJsonTO ppro = new PesquisaPergResulOpcaoJsonTO();
							ppro.setIdPesquisaPerguntaOpcao((long)ch.getId());
							respostasList.add(ppro);
							existeItemChecked = true;
						}
					}
					if(perg.isExibirOutro()) {
						WsCheckBox etOutro = (WsCheckBox) filho.findViewWithTag("PEROUTRORADIO" + perg.getId());
						if(etOutro.isChecked()){
							WsTextArea t = (WsTextArea) filho.findViewWithTag("PEROUTRO" + perg.getId());
							PesquisaPergResulOpcaoJsonTO ppro = new PesquisaPergResulOpcaoJsonTO();
							ppro.setRespostaDescricao(t.getText()!=null?t.getText().toString():"");
							ppro.setIdnRespostaOutro(true);
							respostasList.add(ppro);
						}
					}
					if(!existeItemChecked){
						campoSemPreencher = true;
					} else {
						campoSemPreencher = false;
					}
				}
				
				// Only this type also requires executeValidacao, so a preparaDadosParaSalvar run
				// sets its container back to white.
				if(perg.isObrigatoria() && campoSemPreencher && executeValidacao){
					containsPergObrigSemPreencher = true;
					((View) lay.getParent()).setBackgroundColor(colorVld);
				} else {
					((View) lay.getParent()).setBackgroundColor(Color.WHITE);
				}
			} else if ("PDP".equals(perg.getTipo().getSgl())) {
				// Grid of numeric fields tagged with the type code; each cell's text is stored
				// with row and column, and any blank cell makes a required question blank.
				TableForObject tableForObj = (TableForObject) rootView.findViewWithTag(perg.getId());
				TableGridForObject tableGrid = tableForObj.getTableGridForObject();
				View parent = (View) tableGrid.getTable().getParent();
				boolean campoSemPreencher = false;
				for (int i = 0; i < perg.getTipo().getLinhas().size(); i++) {
					for (int j = 0; j < perg.getTipo().getColunas().size(); j++) {
						final LinearLayout view = (LinearLayout) tableGrid.getcell(i + 1, j + 1);
						if (view != null) {
							WsEditTextNumericoTeclado spn = (WsEditTextNumericoTeclado) view.findViewWithTag(perg.getTipo().getSgl());
							PesquisaPergResulOpcaoJsonTO ppro = new PesquisaPergResulOpcaoJsonTO();
							ppro.setRespostaDescricao(spn.getText()!=null?spn.getText().toString():null);
							ppro.setRespPosicaoLinha(i);
							ppro.setRespPosicaoColuna(j);
							respostasList.add(ppro);
							if(spn.getText()==null || spn.getText().toString().trim().length()==0){
								campoSemPreencher = true;
							}
						}
					}
					
				}
				if(perg.isObrigatoria() && campoSemPreencher){
					containsPergObrigSemPreencher = true;
					((View) parent.getParent()).setBackgroundColor(colorVld);
				} else {
					((View) parent.getParent()).setBackgroundColor(Color.WHITE);
				}
				
			} else if ("CTS".equals(perg.getTipo().getSgl())) {
				// Text area at child 0, radio group at child 1. The three tagged radios are read
				// unless getExibirTipoResposta() is FALSE, a null value counting as shown; the
				// stored code is the first checked of PST, NGT and IDF, or null.
				WsLinearLayout lay = (WsLinearLayout) rootView.findViewWithTag(perg.getId());
				WsTextArea et = (WsTextArea) lay.getChildAt(0);
				WsRadioGroup rg = (WsRadioGroup) lay.getChildAt(1);
				PesquisaPergResulOpcaoJsonTO ppro = new PesquisaPergResulOpcaoJsonTO();
				ppro.setRespostaDescricao(et.getText()!=null?et.getText().toString():null);
				boolean exibeTipoResposta = !Boolean.FALSE.equals(perg.getTipo().getExibirTipoResposta());
				if(exibeTipoResposta){
					WsRadioButton pos = (WsRadioButton) rg.findViewWithTag("PST");
					WsRadioButton neg = (WsRadioButton) rg.findViewWithTag("NGT");
					WsRadioButton ind = (WsRadioButton) rg.findViewWithTag("IDF");
					ppro.setSglRespostaDescricao(pos.isChecked()?"PST":neg.isChecked()?"NGT":ind.isChecked()?"IDF":null);
				}
				
				
				respostasList.add(ppro);
				// A required question needs non-blank text and, when the radios are shown, one of
				// them checked.
				if(perg.isObrigatoria() && (et.getText()==null  || et.getText().trim().length()==0 || (exibeTipoResposta && ppro.getSglRespostaDescricao()==null))){
					containsPergObrigSemPreencher = true;
					((View) lay.getParent()).setBackgroundColor(colorVld);
				} else {
					((View) lay.getParent()).setBackgroundColor(Color.WHITE);
				}
				
			} else if ("CCD".equals(perg.getTipo().getSgl())) {
				// The multi-choice variant yields one entry per selected id in
				// idRegistroTabelaOrigem; the spinner variant yields exactly one entry, with no id
				// when nothing valid is selected.
				WsLinearLayout lay = (WsLinearLayout) rootView.findViewWithTag(perg.getId());
				boolean campoSemPreencher;
				if(perg.getTipo().isVariasRespostas()){
					WsMultiChoice c = (WsMultiChoice) lay.getChildAt(0);
					for (Long id : c.getSelectedItensIDs()) {
						PesquisaPergResulOpcaoJsonTO ppro = new PesquisaPergResulOpcaoJsonTO();
						ppro.setIdRegistroTabelaOrigem(id);
						respostasList.add(ppro);
					}
					if(c.getSelectedItensIDs() == null || c.getSelectedItensIDs().size() == 0){
						campoSemPreencher = true;
					} else {
						campoSemPreencher =	false;
					}
				} else {
					WsSpinner c = (WsSpinner) lay.getChildAt(0);
					PesquisaPergResulOpcaoJsonTO ppro = new PesquisaPergResulOpcaoJsonTO();
					if(c.getSelectedItem() != null && c.getSelectedItem().getId()!=null){
						ppro.setIdRegistroTabelaOrigem(c.getSelectedItem().getIdLong());
					}
					respostasList.add(ppro);
					if(c.getSelectedItem() == null || c.getSelectedItem().getId() == null){
						campoSemPreencher = true;
					} else {
						campoSemPreencher =	false;
					}
				}
				if(perg.isObrigatoria() && campoSemPreencher){
					containsPergObrigSemPreencher = true;
					((View) lay.getParent()).setBackgroundColor(colorVld);
				} else {
					((View) lay.getParent()).setBackgroundColor(Color.WHITE);
				}
			} else if ("CNV".equals(perg.getTipo().getSgl())) {
				// Numeric value of the first child; null counts as blank.
				WsLinearLayout lay = (WsLinearLayout) rootView.findViewWithTag(perg.getId());
				WsEditTextNumericoTeclado et = (WsEditTextNumericoTeclado) lay.getChildAt(0);
				PesquisaPergResulOpcaoJsonTO ppro = new PesquisaPergResulOpcaoJsonTO();
				ppro.setRespostaDescricao(et.getValue()!=null?et.getValue().toString():null);
				respostasList.add(ppro);
				if(perg.isObrigatoria() && et.getValue()==null ){
					containsPergObrigSemPreencher = true;
					((View) lay.getParent()).setBackgroundColor(colorVld);					
				} else {
					((View) lay.getParent()).setBackgroundColor(Color.WHITE);
				}
			}
			resp.setRespostas(respostasList);
			resultadoList.add(resp);
		}
		retorno.setPerguntas(resultadoList);
		// Thrown only after every question has been read and highlighted, so one call marks all
		// blank required fields.
		if(executeValidacao && containsPergObrigSemPreencher){
			throw new ValidationException(AppMessages.get("validation.exception"), 
					new FieldValidationException("validation.exception", null));
		}
		return retorno;
	}

	/**
	 * Depth-first search returning every leaf view whose tag equals the given one, in child order;
	 * view groups are searched but never matched themselves, even when tagged.
	 */
	public List<View> findViewWithTagRecursively(final ViewGroup root, final Object tag) {
		List<View> allViews = new ArrayList<View>();

		final int childCount = root.getChildCount();
		for (int i = 0; i < childCount; i++) {
			final View childView = root.getChildAt(i);

			if (childView instanceof ViewGroup)
				allViews.addAll(findViewWithTagRecursively((ViewGroup) childView, tag));
			else {
				final Object tagView = childView.getTag();
				if (tagView != null && tagView.equals(tag))
					allViews.add(childView);
			}
		}
		return allViews;
	}

	/**
	 * Linear search of respostasTO for the answer to a question id; null when respostasTO is null
	 * or nothing matches.
	 */
	public PesquisaPergResultadoJsonTO getRespostaByPergunta(final long idPergunta) {
		if (respostasTO != null) {
			for (final PesquisaPergResultadoJsonTO to : respostasTO.getPerguntas())
				if (idPergunta == to.getIdPergunta())
					return to;
		}
		return null;
	}

	/**
	 * Columns are the display width over 176 px, or 76 on small screens; rows are the image count
	 * over the columns rounded up, at least 1. Height is 230 px per row, or 90 on small screens,
	 * applied only when under half the display height. Example: width 1080 gives 6 columns; 12
	 * images give 2 rows and 460 px, below 960 on a 1920 display, so 460 is used; 30 images give
	 * 1150, so MATCH_PARENT stays.
	 */
	public void ajustaGridView(final GridView gridView) {
		boolean small = ((activity.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_SMALL);
		final Display display = ((WindowManager) activity.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
		int qtdColunas = display.getWidth() / 176;
		if (small) {
			qtdColunas = display.getWidth() / 76;
		}
		gridView.setNumColumns(qtdColunas);
		int qtdLinhas = (int) Math.ceil(DecimalUtils.dividir(new BigDecimal(gridView.getAdapter().getCount()), new BigDecimal(qtdColunas)).doubleValue());
		if (qtdLinhas == 0) {
			qtdLinhas = 1;
		}
		int altura = qtdLinhas * 230;
		if (small) {
			altura = qtdLinhas * 90;
		}
		final LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
		if (altura < (display.getHeight() / 2)) {
			param.height = altura;
		}
		gridView.setLayoutParams(param);
	}

	/**
	 * With no dialog in WsDialogNovo.dialog it opens the image dialog for the current page, which
	 * reloads images from the activity, so imgs and idPergunta go unused in that case. Otherwise
	 * it replaces the adapter of that question's grid and refreshes height and count title.
	 */
	public void atualizaImagens(final List<PesquisaImagemTO> imgs, final Long idPergunta) {
		if (WsDialogNovo.dialog == null) {
			criarDialogImage();
		} else {
			// View changes are posted to the UI thread, where Android requires them.
			activity.runOnUiThread(new Runnable() {

				@Override
				public void run() {
					final GridView gv = getGridView(idPergunta);
					ImagePesquisaGridViewAdapter adapter = new ImagePesquisaGridViewAdapter(activity, imgs, idPergunta, false);
					gv.setAdapter(adapter);
					atualizaGridView(gv, idPergunta);
				}
			});
		}

	}

	/**
	 * The dialog in WsDialogNovo.dialog must contain this question's title, looked up by IDDIALOG
	 * and then the tag VT_ plus the question id.
	 */
	public void atualizaGridView(final GridView gridView, final Long idPergunta) {
		gridView.invalidate();
		gridView.invalidateViews();
		ajustaGridView(gridView);
		WsViewTitle title = (WsViewTitle) WsDialogNovo.dialog.findViewById(IDDIALOG).findViewWithTag("VT_"+idPergunta);
		title.setText(AppMessages.get("standard.atendimentov3.imagens.label", gridView.getAdapter().getCount()));
	}

	/**
	 * Same requirement as atualizaGridView: the open dialog must hold the grid tagged GV_PERG plus
	 * this question id.
	 */
	public GridView getGridView(final Long idPergunta) {
		final GridView gv = (GridView) WsDialogNovo.dialog.findViewById(IDDIALOG).findViewWithTag("GV_PERG" + idPergunta);
		return gv;
	}
	/**
	 * Called from the keyboard listener on every layout pass and before each dialog opens.
	 */
	private void escondeLayoutBotoes() {
		if (lBotoes.getVisibility() != View.GONE) {
			lBotoes.setVisibility(View.GONE);
		}
	}

	/**
	 * Public, unlike escondeLayoutBotoes; here it is called from the keyboard listener and from
	 * dialog results.
	 */
	public void mostraLayoutBotoes() {
		lBotoes.setVisibility(View.VISIBLE);
	}
	
	/**
	 * Tablets get 4 columns with a 150 px minimum height; small phones 2 columns and other phones
	 * 3, both with a 50 px minimum. Each landscape and portrait branch sets the same values.
	 */
	private void cofigureGridImagens() {

		final int orientation = activity.getResources().getConfiguration().orientation;

		gridImagens.setExpanded(true);
		gridImagens.setGravity(Gravity.CENTER);
		gridImagens.setColumnWidth(150);
		gridImagens.setPadding(2, 2, 2, 0);
		gridImagens.setStretchMode(GridView.STRETCH_COLUMN_WIDTH);
		gridImagens.setMinimumHeight(150);
		gridImagens.setVerticalSpacing(3);
		gridImagens.setHorizontalSpacing(3);

		if (WsAndroidViewConfiguration.isTablet()) {
			if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
				gridImagens.setNumColumns(4);
				
			} else {
				gridImagens.setNumColumns(4);
				
			}
		} else {
			if(isCelularPequeno()){
				
				if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
					gridImagens.setNumColumns(2);
					gridImagens.setMinimumHeight(50);				
				} else {
					gridImagens.setNumColumns(2);
					gridImagens.setMinimumHeight(50);
					
				}
			}else{
				if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
					gridImagens.setNumColumns(3);
					gridImagens.setMinimumHeight(50);				
				} else {
					gridImagens.setNumColumns(3);
					gridImagens.setMinimumHeight(50);
				}
			}

		}
	}

	/**
	 * The <= test counts an undefined screen size, whose constant is 0, as small too, unlike the
	 * == SMALL tests elsewhere in this class.
	 */
	@SuppressWarnings("deprecation")
	private boolean isCelularPequeno() {
		final Configuration configuration = activity.getResources().getConfiguration();
		return (configuration.screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) <= Configuration.SCREENLAYOUT_SIZE_SMALL;

	}
	

	/**
	 * Returns the list of the last page built, since listPesqPergImgTO is reassigned for each
	 * page.
	 */
	public List<PesquisaPerguntaImgTO> getImagensPergunta() {
		
		return listPesqPergImgTO; 
	}
	
	/**
	 * The mapped id is unboxed, so an image id not registered while building pages throws
	 * NullPointerException.
	 */
	public long getIdPergunta(long idPerguntaImagem) {
		return hIdImagensIdPerguntas.get(idPerguntaImagem);
	}

	/**
	 * Pairs each tutorial code with a view built by initGUI; lblDtInicio here is the label
	 * actually placed in the header row.
	 */
	@Override
	public TutorialTO getTutorialTO() {
		List<WSTutorialConfiguracao> configList = new ArrayList<WSTutorialConfiguracao>();
		configList.add(WSTutorialConfiguracao.builder.view(layTourGuide).codigo(EWSTutorialTela.PSQ_PESQUISA_PesquisaPergunta).build());
		configList.add(WSTutorialConfiguracao.builder.view(lblDtInicio).codigo(EWSTutorialControle.PSQ_PESQUISA_PesquisaPergunta_lblDtInicio).build());
		configList.add(WSTutorialConfiguracao.builder.view(lblContador).codigo(EWSTutorialControle.PSQ_PESQUISA_PesquisaPergunta_lblContador).build());
		configList.add(WSTutorialConfiguracao.builder.view(pager).codigo(EWSTutorialControle.PSQ_PESQUISA_PesquisaPergunta_layPerguntas).gravity(Gravity.CENTER_VERTICAL).build());
		configList.add(WSTutorialConfiguracao.builder.view(btnImagem).codigo(EWSTutorialControle.PSQ_PESQUISA_PesquisaPergunta_btnImagem).gravity(Gravity.TOP).build());
		configList.add(WSTutorialConfiguracao.builder.view(btnObservacao).codigo(EWSTutorialControle.PSQ_PESQUISA_PesquisaPergunta_btnObservacao).gravity(Gravity.TOP).build());

		return WSTutorial.build(EWSTutorialTela.PSQ_PESQUISA_PesquisaPergunta, configList);
	}

}
