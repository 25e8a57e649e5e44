/*
 * Builds the first page of the atendimento screen: a header strip sized to a 16:9 banner, a row of
 * service buttons, and a form with local, tipo de atendimento, contact and justification pickers,
 * followed by the complementary-information and financial-title lists. onCreateView builds the
 * whole view tree through initGUI, registers the local and tipo rows with the activity's
 * validation handler, and fades the action bar and title in as the header scrolls away. After the
 * views exist, one of the carregaDadosIniciais methods fills the combos for a new or an edited
 * atendimento. The matching configureAction method then attaches listeners that push each
 * selection to the activity's controller and save when the atendimento is already started. The
 * controller calls back through the listener methods to refresh icons, selections and lists,
 * sharing the cached DTOs, the semaforo and the alpha values that atualizar reapplies.
 */
package com.dorrotec.sim3g.modulo.atendimentov2.android.api.frame;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.dorrotec.R2;
import com.dorrotec.android.api.tela.botoes.IBotaoService;
import com.dorrotec.android.api.validation.AndroidHandlerValidation;
import com.dorrotec.android.view.configuracao.WsAndroidViewConfiguration;
import com.dorrotec.android.view.listener.MultiChoiceOnValueChangedListener;
import com.dorrotec.android.view.listener.OnClickListener;
import com.dorrotec.android.view.util.AndroidExceptionHandler;
import com.dorrotec.android.view.util.BitmapCenterDrawable;
import com.dorrotec.android.view.util.WsAndroidViewUtil;
import com.dorrotec.android.view.widget.WsDialog;
import com.dorrotec.android.view.widget.WsImageButton;
import com.dorrotec.android.view.widget.WsLabel;
import com.dorrotec.android.view.widget.WsLinearLayout;
import com.dorrotec.android.view.widget.WsMultiChoice;
import com.dorrotec.android.view.widget.WsScrollView;
import com.dorrotec.android.view.widget.WsSpinner;
import com.dorrotec.android.view.widget.WsViewTitle;
import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.modulo.atendimento.android.api.service.IBotaoNovoAtendimentoEditarContatoService;
import com.dorrotec.sim3g.modulo.atendimento.android.api.service.IMenuAtendimentoService;
import com.dorrotec.sim3g.modulo.atendimentov2.android.api.AtendimentoActivity;
import com.dorrotec.sim3g.modulo.atendimentov2.android.api.AtendimentoFrame;
import com.dorrotec.sim3g.modulo.atendimentov2.android.api.interfaces.IPaginaAtendimentoAction;
import com.dorrotec.sim3g.modulo.atendimentov2.android.api.listview.InformacoesComplementaresExpandableListView;
import com.dorrotec.sim3g.modulo.atendimentov2.android.api.listview.TitulosListView;
import com.dorrotec.sim3g.modulo.atendimentov2.android.impl.service.NovoPedidoService;
import com.dorrotec.sim3g.modulo.atendimentov2.android.impl.service.ProdutoCatalogoService;
import com.dorrotec.sim3g.modulo.atendimentov3.api.facade.IAtendimentoEdicaoFacade;
import com.dorrotec.sim3g.modulo.atendimentov3.api.to.AtendimentoCertificacaoTO;
import com.dorrotec.sim3g.modulo.atendimentov3.api.to.AtendimentoTO;
import com.dorrotec.sim3g.modulo.atendimentov3.api.to.DadosIniciaisAtendimentoTO;
import com.dorrotec.sim3g.modulo.atendimentov3.api.to.DuracaoAtendimentoTO;
import com.dorrotec.sim3g.modulo.atendimentov3.api.to.JustificativaAtendimentoTO;
import com.dorrotec.sim3g.modulo.parceiro.android.api.cadastro.CadastroParceiroContext;
import com.dorrotec.sim3g.modulo.parceiro.android.api.cadastro.local.contato.CadastroContatoActivity;
import com.dorrotec.sim3g.modulo.parceiro.api.parceirov2.ParceiroTO;
import com.dorrotec.sim3g.modulo.parceiro.api.to.ClienteTO;
import com.dorrotec.sim3g.modulo.parceiro.api.to.DadosIniciaisClienteTO;
import com.dorrotec.sim3g.modulo.parceiro.api.to.IClienteFacade;
import com.dorrotec.sim3g.modulo.parceiro.api.to.SemaforoTO;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.service.IGetParam;
import com.dorrotec.util.api.to.ComboTO;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * Receives callbacks from both the client controller and the atendimento edit controller. Most
 * callbacks update widgets created in initGUI, so they must not arrive before onCreateView has
 * run.
 */
public class IniciarAtendimentoFrame implements IClienteFacade.IClienteControllerListener,
		IAtendimentoEdicaoFacade.IAtendimentoControllerListener {


	/**
	 * View id given to the complementary-information list so that atualizaJustificativas and
	 * atualizarInformacoesComplementares can find it again with findViewById inside layoutCombos;
	 * no field keeps a reference to that list.
	 */
	private static final int _ID_LISTVIEW = 291;
	private String TAG = this.getClass().getSimpleName();
	private AtendimentoActivity actvity;
	public Bitmap bitmap;

	public WsLinearLayout rootView;
	private LinearLayout layoutCombos;
	private LinearLayout layoutTipoAtendimento;
	private LinearLayout layoutContato;
	private LinearLayout layoutJustificativa;


	private WsSpinner comboLocal;
	private WsSpinner comboTipoAtendimento;
	private WsMultiChoice comboContato;
	private WsImageButton btnGPS;
	private WsImageButton btSemaforo;
	private WsImageButton btContato;
	private LinearLayout layLocalBloqueio;
	private WsMultiChoice comboJustificativa;
	private WsImageButton btImagemJustificativa;
	public FrameLayout layRoot;

	/**
	 * Packed ARGB colour last applied to the action bar. -1 means no scroll event and no atualizar
	 * call has happened yet. A colour built with a grey of 189 can never equal -1, so the value
	 * works as a sentinel.
	 */
	private int alpha = -1;
	/**
	 * Alpha from 0 to 255 derived from the scroll offset, reused for the title and subtitle text
	 * colour. -1 until the first scroll or atualizar.
	 */
	private int transparencia = -1;
	/**
	 * Last blocking state received in atualizaBloqueios; the semaforo button passes it to the
	 * blocking list screen, so it stays null until that callback arrives.
	 */
	private SemaforoTO semaforoTO;
	private WsScrollView layScroll;
	private DadosIniciaisClienteTO dadosIniciaisClienteTO;
	/**
	 * Cached when the combos are loaded; the local combo listener later reads its tipo de
	 * atendimento list and preferred tipo from here.
	 */
	private DadosIniciaisAtendimentoTO dadosIniciaisAtendimentoTO;
	private ClienteTO clienteTO;
	private IBotaoNovoAtendimentoEditarContatoService contatoService;
	private WsViewTitle tituloTitulosFinanceiros;
	private TitulosListView titulosFinanceiros;

	/**
	 * Only stores the activity. No view is built here; onCreateView must be called before any
	 * method that touches the combos or buttons.
	 */
	public IniciarAtendimentoFrame(AtendimentoActivity activity) {
		Log.d(TAG, "Inicializando a view da tela IniciarAtendimentoFrame ...");
		setActivity(activity);
	}

	/**
	 * Maps a scroll offset to an inverse alpha. fator = 255/height, the offset is scaled by it and
	 * clamped to 0..255, and the result is 255 minus that. Example: height 400, desloc 100 gives
	 * fator 0.6375, raux 63.75, cast 63, result 192. With height 0 the factor is infinite: a
	 * positive offset clamps to 255 and returns 0, and an offset of 0 gives NaN, which casts to 0
	 * and returns 255.
	 */
	public static int getAlphaColor(int desloc, int height){

		float raux;
		float fator = (float) 255 / (float) height;
		raux = (float) desloc * fator;
		if (raux > 255) {
			raux = 255;
		} else if (raux < 0) {
			raux = 0;
		}
		return 255 - ((int) raux);
	}

	public View onCreateView(){
		// initGUI must run first because the listener below and configureHandler both use views
		// and fields that it creates.
		layScroll = initGUI();
			layScroll.setOnScrollChangedListener(new WsScrollView.OnScrollChangedListener() {
				@Override
				public void onScrollChanged(ScrollView scrollView, int l, int t, int oldl, int oldt) {

					// The offset is clamped to the header height minus the action bar height, so
					// the bar reaches full opacity exactly when the header is scrolled out from
					// under it.
					if(t > getTamanho16x9()-getActivity().getSupportActionBar().getHeight()){
						t = getTamanho16x9()-getActivity().getSupportActionBar().getHeight();
					}
					if(t<0){
						t=0;
					}
					// Linear fade over that range. Example: header 607 px and bar 112 px give a
					// range of 495; t = 247 gives 255/495*247 = 127.2, cast to 127, so the bar is
					// about half opaque. At t = 495 the value is 255, fully opaque.
					transparencia = (int) (255/(float)(getTamanho16x9()-getActivity().getSupportActionBar().getHeight())*t);
					alpha = Color.argb(transparencia, 189, 189, 189);
					getActivity().getSupportActionBar().setBackgroundDrawable(new ColorDrawable(alpha));
					int transparencia2 = Color.argb(transparencia, 0, 0, 0);
					// Title and subtitle are tinted black with the same alpha, so they appear
					// together with the bar. This needs dadosIniciaisClienteTO to be set before
					// the first scroll event.
					getActivity().setTitle(createColorText(dadosIniciaisClienteTO.getCliente().getNomeCliente(), transparencia2));
					getActivity().getSupportActionBar().setSubtitle(createColorText(dadosIniciaisClienteTO.getCliente().getNomeFantasia(), transparencia2));
				}
			});
		// Runs after initGUI because it hands layLocalBloqueio and layoutTipoAtendimento to the
		// validation handler, and both are created there.
		configureHandler();
		 return layScroll;


	}



	/**
	 * Height of the header strip derived from the screen width and a 16:9 aspect ratio. Portrait
	 * example: width 1080 gives 1080 / 1.7777778 = 607 px. In landscape the 16:9 height minus the
	 * action bar height is halved. Example: width 1920 and bar 112 give (1080 - 112) / 2 = 484 px.
	 */
	protected int getTamanho16x9() {
		Point point=new Point();
		actvity.getWindow().getWindowManager().getDefaultDisplay().getSize(point);

		if(actvity.getResources().getConfiguration().orientation== Configuration.ORIENTATION_LANDSCAPE){
			return (int) ((((float) point.x / (float) 1.7777778) - getActivity().getSupportActionBar().getHeight())/2);
		}else{
			return (int) (((float) point.x / (float) 1.7777778));
		}
	}


	/**
	 * Wraps the text in a span covering its full length with the given ARGB colour. A null text
	 * becomes an empty SpannableString with no span, so callers may pass a null client name.
	 */
	public static CharSequence createColorText(CharSequence text, int color) {
		ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(color);
		SpannableString spannableString = null;
		if(text == null)
			spannableString = new SpannableString("");
		else {
			spannableString =
					new SpannableString(text);

			spannableString.setSpan(foregroundColorSpan, 0, text.length(),
					Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		}
		return spannableString;
	}

	public void setDadosIniciaisDoClient(DadosIniciaisClienteTO dadosIniciaisClienteTO) {
		this.dadosIniciaisClienteTO = dadosIniciaisClienteTO;
	}



	/**
	 * Builds the header FrameLayout with the height from getTamanho16x9. The partner image is used
	 * when it decodes. Otherwise the logo is drawn and the client name and fantasy name are shown
	 * as white labels centred in an inner vertical layout.
	 */
	@SuppressWarnings("deprecation")
	public View getLayoutRoot(){
		layRoot = new FrameLayout(getActivity());
		layRoot.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, getTamanho16x9()));
		WsLinearLayout lyPaddingActionBar = new WsLinearLayout(getActivity());

		lyPaddingActionBar.setLayoutParams(new ViewGroup.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
		lyPaddingActionBar.setGravity(Gravity.CENTER);
		lyPaddingActionBar.setOrientation(LinearLayout.VERTICAL);
		layRoot.addView(lyPaddingActionBar);
		byte[] img = AtendimentoFrame.getParceiroImagem(getActivity());
		if(img != null){
			// decodeByteArray returns null for bytes it cannot decode, which is why the next check
			// tests the bitmap as well as the byte array.
			bitmap = BitmapFactory.decodeByteArray(img, 0, img.length);
		}
		if(img != null && bitmap != null) {
			layRoot.setBackgroundDrawable(new BitmapCenterDrawable(getActivity().getResources(), bitmap, true));
		}else {
			bitmap = BitmapFactory.decodeResource(getActivity().getResources(), R2.drawable.logo_background);
			layRoot.setBackgroundDrawable(new BitmapCenterDrawable(getActivity().getResources(), bitmap));


			try {
				// When no client data was injected through the setters, it is fetched from the
				// client facade here. That also fills the field that the scroll listener and
				// atualizar read later.
				if(dadosIniciaisClienteTO == null){
					setDadosIniciaisClienteTO(getActivity().getClienteFacade().getDadosIniciaisClienteTO());
				}
				WsLabel lbCliente = new WsLabel(actvity, dadosIniciaisClienteTO.getCliente().getNomeCliente());
				lbCliente.setTextColor(Color.WHITE);
				lbCliente.setTypeface(null,Typeface.NORMAL);
				lbCliente.setTextSize(WsAndroidViewConfiguration.TAMANHO_TEXTO_GRANDE);

				lyPaddingActionBar.addView(lbCliente);

				WsLabel lbFantasia = new WsLabel(actvity, dadosIniciaisClienteTO.getCliente().getNomeFantasia());
				lbFantasia.setTextColor(Color.WHITE);
				lbFantasia.setTypeface(null,Typeface.NORMAL);
				lbFantasia.setTextSize(WsAndroidViewConfiguration.TAMANHO_TEXTO_MEDIO);
				lyPaddingActionBar.addView(lbFantasia);

			} catch (Exception e) {
				e.printStackTrace();
			}



		}


		return layRoot;

	}



	/**
	 * Inicializa a GUI e retorna o layout com os componentes da tela.
	 *
	 */
	public WsScrollView initGUI() {
		// The combos are built first because building them assigns layoutCombos, the combo fields
		// and the list fields that later methods rely on. The row is added to rootView only after
		// the header and the buttons.
		LinearLayout layout_combos = this.getLayoutCombos();
		this.rootView = new WsLinearLayout(this.getActivity());
		this.rootView.setLayoutParams(new ViewGroup.LayoutParams(WsLinearLayout.LayoutParams.MATCH_PARENT, WsLinearLayout.LayoutParams.MATCH_PARENT));
		this.rootView.setOrientation(LinearLayout.VERTICAL);
		this.rootView.addView(getLayoutRoot());
		this.rootView.addView(this.getBotoes(getActivity()));
				this.rootView.addView(layout_combos);
				// An empty filler layout added last, below the combos.
				this.rootView.addView(new LinearLayout(getActivity()), new ViewGroup.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));

		// Initial bottom padding of dp_60. atualizar later replaces it with the activity's bottom
		// margin.
		rootView.setPadding(0,0,0, (int) getActivity().getResources().getDimension(R2.dimen.dp_60));
		WsScrollView layScroll = new WsScrollView(getActivity());
		layScroll.setLayoutParams(new ViewGroup.LayoutParams(WsLinearLayout.LayoutParams.MATCH_PARENT, WsLinearLayout.LayoutParams.MATCH_PARENT));
		layScroll.setSaveEnabled(true);
		layScroll.setScrollContainer(true);
		layScroll.setSmoothScrollingEnabled(true);


		layScroll.addView(rootView);
		return layScroll;
	}

	/**
	 * One material button per registered service, laid out horizontally with a separator after
	 * each. The service whose class is exactly NovoAtendimentoAgricolaService in the
	 * agricola.android.api.service package is left out; the name comparison ignores case.
	 */
	private View getBotoes(final AtendimentoActivity activity) {
		final WsLinearLayout root = new WsLinearLayout(activity);
		root.setLayoutParams(new ViewGroup.LayoutParams(WsLinearLayout.LayoutParams.MATCH_PARENT, WsLinearLayout.LayoutParams.WRAP_CONTENT));
		root.setOrientation(LinearLayout.HORIZONTAL);
		root.setPadding(2,2,2,2);

		List<IBotaoService> servicosList = activity.getServicos();
		for (int i =0;i< servicosList.size();i++){
			final IBotaoService item = servicosList.get(i);
			// Only this exact canonical name is skipped. The agricolav2 class with the same simple
			// name still gets a button.
			if(!item.getClass().getCanonicalName().equalsIgnoreCase("com.dorrotec.sim3g.modulo.agricola.android.api.service.NovoAtendimentoAgricolaService")) {
				Button btnItem =  (Button)activity.getLayoutInflater().inflate(R2.layout.buttonmaterial, null);

				btnItem.setText(item.getLabel());
				// The weight is 1/size of the whole service list, including a skipped service.
				// Example: four services with one skipped gives three buttons of weight 0.25 each.
				// They still share the width equally because LinearLayout weights are relative.
				android.widget.LinearLayout.LayoutParams lpar = new LinearLayout.LayoutParams(WsLinearLayout.LayoutParams.WRAP_CONTENT, WsLinearLayout.LayoutParams.WRAP_CONTENT,1.0f/servicosList.size());
				btnItem.setLayoutParams(lpar);

				// Menu services provide a white icon variant, which is drawn to the left of the
				// label; other services use their normal image.
				if (item instanceof IMenuAtendimentoService) {
					btnItem.setCompoundDrawablesWithIntrinsicBounds(((IMenuAtendimentoService) item).getImageWhite(), 0, 0, 0);
				} else {
					btnItem.setCompoundDrawablesWithIntrinsicBounds(item.getImage(), 0, 0, 0);
				}
				btnItem.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						// The start check throws until the atendimento has been started or saved.
						// Only catalogue, pedido and the agricultural services react to that
						// failure. Any other service shows the error and does not run.
						try {
							// toda vez que o usuário vier pra tela inicial e resolver acessar os demais botões
							// vamos checar se o atendimento está Iniciado\Gravado
							activity.getAtendimentoEdicaoFacade().validarAtendimentoInicializado();
							// The inner try keeps a failure of the service itself from reaching
							// the outer catch, so it is never reported as an atendimento that has
							// not started.
							try {
								item.executar(activity);
							} catch (Exception e) {
								AndroidExceptionHandler.handle(e);
							}
						} catch (Exception e) {

							// The catalogue and pedido services show a warning dialog built from
							// the exception message and their own message key, and do not run.
							if (item instanceof ProdutoCatalogoService) {
								WsDialog.showAvisoDialog(AppMessages.get(e.getMessage(),
										AppMessages.get("standard.atendimentov3.necessario.iniciar.atendimento.catalogo")));
							} else if (item instanceof NovoPedidoService) {
								WsDialog.showAvisoDialog(AppMessages.get(e.getMessage(),
										AppMessages.get("standard.atendimentov3.necessario.iniciar.atendimento.pedido")));
							}else if(item.getClass().getCanonicalName().equalsIgnoreCase("com.dorrotec.sim3g.modulo.agricola.android.api.service.NovoAtendimentoAgricolaService") ||
									item.getClass().getCanonicalName().equalsIgnoreCase("com.dorrotec.sim3g.modulo.agricolav2.android.api.utils.NovoAtendimentoAgricolaService")){
								try {
									// For the agricultural service the
									// OBRIGATORIO_ATENDIMENTO_PARA_ASSISTENCIA parameter, false
									// when absent, decides the outcome. When it is true a warning
									// is shown; when it is false the service runs even though no
									// atendimento has been started.
									boolean atendimentoObrigatorio = ServiceManager.get(IGetParam.class).getBoolean("OBRIGATORIO_ATENDIMENTO_PARA_ASSISTENCIA", false);
									if(atendimentoObrigatorio){

										WsDialog.showAvisoDialog(AppMessages.get(e.getMessage(),
												AppMessages.get("label.validacao.atendimento.agricola")));
									}else{
										item.executar(activity);
									}
								} catch (WSException e1) {
									AndroidExceptionHandler.handle(e);
								}
							} else {
								AndroidExceptionHandler.handle(e);
							}

						}
					}
				});
				root.addView(btnItem);
				// Vertical separator placed after every button, including the last one.
				root.addView(WsAndroidViewUtil.getSeparatorH(activity, Integer.valueOf(2), Integer.valueOf(-1)));


			}
		}
		return root;
	}



	/**
	 * Configura o handler do atendimento para as combos
     */
	public void configureHandler(){
		// Binds the validation keys "local" and "tipoAtendimento" to their row views with their
		// message keys. The combo listeners clear errors by these same keys through resetErro, so
		// the keys must stay in step.
		AndroidHandlerValidation v = actvity.getHandler();
		v.add("local", "standard.atendimentov3.local", new View[] { layLocalBloqueio});
		v.add("tipoAtendimento", "standard.atendimentov3.tipo.atendimento", new View[] { layoutTipoAtendimento});

	}

	private LinearLayout getLayoutCombos() {
		ViewGroup.LayoutParams params;
		// The dp_60 dimension in pixels serves both as the fixed width of every image button
		// beside a combo and as the bottom padding of the combo column.
		int sizeLarguraBotao = getActivity().getResources().getDimensionPixelSize(R2.dimen.dp_60);
		// The field is assigned before the carregar methods run, because each of them adds its
		// label straight to layoutCombos. That makes every label appear just above the row its
		// caller adds next.
		layoutCombos =  new LinearLayout(getActivity());
		params = new ViewGroup.LayoutParams(WsLinearLayout.LayoutParams.MATCH_PARENT, WsLinearLayout.LayoutParams.WRAP_CONTENT);
		layoutCombos.setLayoutParams(params);

		layoutCombos.setOrientation(LinearLayout.VERTICAL);
		layoutCombos.setGravity(Gravity.CENTER_VERTICAL);

		layoutCombos.setPadding(4,0,0,sizeLarguraBotao);

		// carregarComboLocal adds its own row to layoutCombos. The tipo, contato and justificativa
		// rows are added here, after their labels.
		carregarComboLocal(sizeLarguraBotao);

		//COMBO TIPO ATENDIMENTO
		layoutTipoAtendimento = new WsLinearLayout(getActivity());
		params = new ViewGroup.LayoutParams(WsLinearLayout.LayoutParams.MATCH_PARENT, WsLinearLayout.LayoutParams.WRAP_CONTENT);
		layoutTipoAtendimento.setLayoutParams(params);
		layoutTipoAtendimento.setGravity(Gravity.CENTER_VERTICAL);
		carregarComboTipoAtendimento(sizeLarguraBotao);
		layoutCombos.addView(layoutTipoAtendimento);

		//COMBO CONTATO
		layoutContato = new WsLinearLayout(getActivity());
		params = new ViewGroup.LayoutParams(WsLinearLayout.LayoutParams.MATCH_PARENT, WsLinearLayout.LayoutParams.WRAP_CONTENT);
		layoutContato.setLayoutParams(params);
		layoutContato.setGravity(Gravity.CENTER_VERTICAL);
		carregarComboContato(sizeLarguraBotao);
		layoutCombos.addView(layoutContato);

		//COMBO JUSTIFICATIVA
		layoutJustificativa = new WsLinearLayout(getActivity());
		params = new ViewGroup.LayoutParams(WsLinearLayout.LayoutParams.MATCH_PARENT, WsLinearLayout.LayoutParams.WRAP_CONTENT);
		layoutJustificativa.setLayoutParams(params);
		layoutJustificativa.setGravity(Gravity.CENTER_VERTICAL);
		// If loading the justificativas fails, the label and the row are still added, with the
		// combo left empty.
		try{
			// The controller lookups at the end of carregarComboJustificativa can throw. By then
			// the label, the combo and the button are already in place, so the failure is only
			// logged.
			carregarComboJustificativa(sizeLarguraBotao);
		}catch(Exception e){
			Log.e(TAG, "Erro ao carregar os tipos de justificativa");
		}

		layoutCombos.addView(layoutJustificativa);

        /* carrega a lista de informacoes complementares */
		carregarInformacoesComplementares(layoutCombos);

		// The financial titles are created here but filled only later, through
		// atualizarTitulosFinanceiros in atualizarLocalAction.
		carregarTitulosFinanceiros(layoutCombos);

		return layoutCombos;
	}

	/**
	 * Cria a combo de justificativas e o botão que abre as imagens de justificativa.
	 *
	 * @throws Exception
	 */
	private void carregarComboJustificativa(int sizeLarguraBotao) throws Exception {


		// Label, multichoice and info button are created first. The options are loaded last, so an
		// exception there leaves a complete but empty row.
		LinearLayout.LayoutParams params;
		WsLabel lbl = new WsLabel(getActivity());
        lbl.setTextForInput("atendimento.justificativa.label.justificativa");

		layoutCombos.addView(lbl);


		comboJustificativa = new WsMultiChoice(getActivity());
		params = new LinearLayout.LayoutParams(WsLinearLayout.LayoutParams.MATCH_PARENT, WsLinearLayout.LayoutParams.WRAP_CONTENT,1);

        comboJustificativa.setLayoutParams(params);
		comboJustificativa.setDescricaoItem(AppMessages.get("label.justificativa.multichoice"), AppMessages.get("label.justificativas.multichoice"));
		comboJustificativa.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
		btImagemJustificativa = new WsImageButton(getActivity());
		btImagemJustificativa.setBackgroundColor(Color.TRANSPARENT);
		btImagemJustificativa.setImageResource(R2.drawable.ic_action_about);

		// Weight 0 with the fixed dp_60 width keeps the button at its size, while the weight 1
		// combo takes the rest of the row.
		params = new WsLinearLayout.LayoutParams(sizeLarguraBotao, WsLinearLayout.LayoutParams.WRAP_CONTENT,0);
		btImagemJustificativa.setLayoutParams(params);


		btImagemJustificativa.setBackgroundResource(R2.drawable.abc_item_background_holo_light);

		layoutJustificativa.addView(comboJustificativa);
		layoutJustificativa.addView(btImagemJustificativa);

		// The first list holds every justification type with the leading placeholder removed. The
		// second marks as selected the justifications that the controller already holds, converted
		// to id/type pairs.
		comboJustificativa.setParams(removerSelecione(getActivity().getController().getTiposJustificativa()),
            justificativaAtendimentoTOtoComboTO(getActivity().getController().getJustificativas()));

	}


    /**
     * Recebe como parâmetro uma lista de {@link JustificativaAtendimentoTO}
     * e retorna uma lista de {@link ComboTO} referente desta lista de entrada
     */
    private List<ComboTO> justificativaAtendimentoTOtoComboTO(List<JustificativaAtendimentoTO> justificativas) {
        // Each justification becomes a ComboTO of its type id and type text, in input order. A
        // null list makes the for-each throw a NullPointerException, which propagates to the catch
        // in getLayoutCombos.
        List<ComboTO> list = new ArrayList<ComboTO>();
        for (JustificativaAtendimentoTO justificativaAtendimentoTO : justificativas) {
            list.add(new ComboTO(justificativaAtendimentoTO.getIdTipo(), justificativaAtendimentoTO.getTipo()));
        }

        return list;
    }

	/**
	 * Localiza no primeiro item da lista de tipos de justificativa o "Selecione"
	 * e remove se caso exista este item. Com esta remoção impede que o usuário
	 * selecione este item da combo.
	 */
	private List<ComboTO> removerSelecione(List<ComboTO> tiposJustificativa) {
		// Null and empty lists are returned unchanged.
		if (tiposJustificativa == null || tiposJustificativa.isEmpty()) {
			return tiposJustificativa;
		}
		// Only the first element is checked. It is removed when its id is null or blank after
		// trimming, so an id made only of spaces also counts as the placeholder. Example: ids ["
		// ", "3", "5"] become ["3", "5"]. The list passed in is changed in place and then
		// returned.
		ComboTO selecione = tiposJustificativa.get(0);
		if (selecione.getId() == null || selecione.getId().trim().length() == 0) {
			tiposJustificativa.remove(0);
		}
		return tiposJustificativa;
	}

	private void carregarComboContato(int sizeLarguraBotao) {
		LinearLayout.LayoutParams params;
		WsLabel lblContato = new WsLabel(getActivity());
        lblContato.setTextForInput("standard.atendimentov3.contato");

		layoutCombos.addView(lblContato);


		comboContato = new WsMultiChoice(getActivity());
		params = new LinearLayout.LayoutParams(WsLinearLayout.LayoutParams.MATCH_PARENT, WsLinearLayout.LayoutParams.WRAP_CONTENT,1);

        comboContato.setLayoutParams(params);
		comboContato.setDescricaoItem(AppMessages.get("label.contato.multichoice"), AppMessages.get("label.contatos.multichoice"));
		comboContato.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);

		btContato = new WsImageButton(getActivity());
		btContato.setBackgroundColor(Color.TRANSPARENT);
		btContato.setImageResource(R2.drawable.ic_btn_contato_adicionar);

		params = new WsLinearLayout.LayoutParams(sizeLarguraBotao, WsLinearLayout.LayoutParams.WRAP_CONTENT,0);
		btContato.setLayoutParams(params);


		btContato.setBackgroundResource(R2.drawable.abc_item_background_holo_light);
		// The first registered contact-editing service is kept. When none is registered,
		// contatoService stays null.
		List<IBotaoNovoAtendimentoEditarContatoService> botaoContatoEditarServices = ServiceManager.getList(IBotaoNovoAtendimentoEditarContatoService.class);
		if(botaoContatoEditarServices != null && botaoContatoEditarServices.size() > 0){
			contatoService = botaoContatoEditarServices.get(0);
			Log.d(TAG, "Serviço Cliente::Serviço de edicao de contato registrado.");
		}else{
			Log.d(TAG, "Serviço Cliente::Serviço de edicao de contato não registrado.");
		}


		layoutContato.addView(comboContato);
		layoutContato.addView(btContato);

	}

	private void carregarComboTipoAtendimento(int sizeLarguraBotao) {
		LinearLayout.LayoutParams params;
		WsLabel lblTipoAtendimento = new WsLabel(getActivity());
        lblTipoAtendimento.setTextForInput("standard.atendimentov3.tipo.atendimento");
		layoutCombos.addView(lblTipoAtendimento);


		comboTipoAtendimento = new WsSpinner(getActivity());
		params = new LinearLayout.LayoutParams(WsLinearLayout.LayoutParams.MATCH_PARENT, WsLinearLayout.LayoutParams.WRAP_CONTENT, 1);
        comboTipoAtendimento.setLayoutParams(params);

		btnGPS = new WsImageButton(getActivity());

		// Starts with the negative GPS icon. atendimentoCertificadoSucessoAction switches it to
		// the certified icon, and removerCertificacaoGPS switches it back.
		btnGPS.setImageResource(R2.drawable.ic_atendimento_certificacao_gps_negativo);
		btnGPS.setBackgroundColor(Color.TRANSPARENT);
		params = new WsLinearLayout.LayoutParams(sizeLarguraBotao, WsLinearLayout.LayoutParams.WRAP_CONTENT,0);
		btnGPS.setLayoutParams(params);
		btnGPS.setBackgroundResource(R2.drawable.abc_item_background_holo_light);

		layoutTipoAtendimento.addView(comboTipoAtendimento);
		layoutTipoAtendimento.addView(btnGPS);
	}

	/**
	 * Carrega a combo de locais, porém esta está colocada dentro de um layout (layLocalBloqueio),
	 * junto com o botão do semáforo de bloqueios, e esse layout adicionado ao layoutCombos.
	 *
	 * @param sizeLarguraBotao
     */
	private void carregarComboLocal(int sizeLarguraBotao) {
		LinearLayout.LayoutParams params;
		//COMBO LOCAL
		layLocalBloqueio = new WsLinearLayout(getActivity());
		layLocalBloqueio.setGravity(Gravity.CENTER_VERTICAL);
		WsLabel lblLocal = new WsLabel(getActivity());

        lblLocal.setTextForInput("standard.atendimentov3.local");
		layoutCombos.addView(lblLocal);



		comboLocal = new WsSpinner(getActivity());
		params = new LinearLayout.LayoutParams(WsLinearLayout.LayoutParams.MATCH_PARENT, WsLinearLayout.LayoutParams.WRAP_CONTENT, 1);
		comboLocal.setLayoutParams(params);


		// No image is set here. The icon appears only once atualizaBloqueios receives a semaforo
		// state.
		btSemaforo = new WsImageButton(getActivity());
		params = new WsLinearLayout.LayoutParams(sizeLarguraBotao, WsLinearLayout.LayoutParams.WRAP_CONTENT, 0);
		btSemaforo.setLayoutParams(params);
		btSemaforo.setBackgroundColor(Color.TRANSPARENT);
		btSemaforo.setBackgroundResource(R2.drawable.abc_item_background_holo_light);

		layLocalBloqueio.addView(comboLocal);
		layLocalBloqueio.addView(btSemaforo);


		layoutCombos.addView(layLocalBloqueio);
	}

	private void carregarInformacoesComplementares(LinearLayout layoutCombos) {

		layoutCombos.addView(WsAndroidViewUtil.getSeparatorV(getActivity(), null, null));
		layoutCombos.addView(new WsViewTitle(getActivity(), null,
				"standard.atendimentov3.informacoes.complementares"));

		InformacoesComplementaresExpandableListView listaInformacoesComplementares =
				new InformacoesComplementaresExpandableListView(getActivity());
		// The fixed id is what lets the list be found again later, since no field stores it.
		listaInformacoesComplementares.setId(_ID_LISTVIEW);
		layoutCombos.addView(listaInformacoesComplementares);


	}

	private void carregarTitulosFinanceiros(LinearLayout layoutCombos) {
		layoutCombos.addView(WsAndroidViewUtil.getSeparatorV(getActivity(), null, null));
		tituloTitulosFinanceiros = new WsViewTitle(getActivity(), null,
				"standard.atendimentov3.titulos.financeiro");
		layoutCombos.addView(tituloTitulosFinanceiros);

		// Kept in a field so that atualizarTitulosFinanceiros can reload it whenever the local
		// changes.
		titulosFinanceiros = new TitulosListView(getActivity(), getActivity().getController());
		titulosFinanceiros.setBackgroundColor(Color.WHITE);
		layoutCombos.addView(titulosFinanceiros);
	}

	/**
	 * Carrega dados iniciais do Atendimento para uma nova instância de Atendimento,
	 * ou seja, um atendimento que não está sendo editado
     */
	public void carregaDadosIniciaisDoAtendimentoParaNovoAtendimento(final DadosIniciaisAtendimentoTO dados){
		// Stored before the combos are filled, because selecting a local triggers the local
		// listener, which reads the tipo list from this object.
		this.dadosIniciaisAtendimentoTO = dados;

		comboLocal.setDados(dados.getLocalList());
		// On a route the local comes from the activity and the combo is disabled, so the user
		// cannot change it. Off a route the activity's local is taken from the initial data and
		// preselected, or the combo falls back to its default item when there is none.
		if(actvity.isRota()) {
			comboLocal.selectItemByChave(String.valueOf(
					getActivity().getIdLocal()
			));
			WsAndroidViewUtil.desabilitaView(comboLocal);
		}else{
			getActivity().setLocal(dados.getLocal());
			if(dados.getLocal() != null) {
				WsAndroidViewUtil.SpinnerUtil.setaItemComboTOPadraoPorPK(new ComboTO(dados.getLocal(), null), comboLocal);
			}else{
				WsAndroidViewUtil.SpinnerUtil.setaItemPadraoNaCombo(comboLocal);
			}
		}

		// The tipo combo starts with a single placeholder entry. The local listener loads the real
		// tipo list once a local with an id is chosen.
		comboTipoAtendimento.setDados(getListaTipoAtendimentoVazia());
		comboContato.setParams(dados.getContatoList());
		// A non-zero id means the atendimento has already been saved, so local and tipo are locked
		// even on this new-atendimento path.
		if(getActivity().getController().getIdAtendimento() != 0){
			bloquearCombos();
		}
	}

	private List<ComboTO> getListaTipoAtendimentoVazia() {
		List<ComboTO> l = new ArrayList<ComboTO>();
		l.add(ModelUtil.configureComboTo());
		return l;
	}

	/**
	 * Carrega dados iniciais do Atendimento para uma instância de atendimento que
	 * que está sendo editada
     */
	public void carregaDadosIniciaisDoAtendimentoParaEdicaoAtendimento(final DadosIniciaisAtendimentoTO dadosAtendimento) {

		// The edit path always locks local and tipo. Unlike the new path, it selects the saved
		// tipo and contacts straight away and then refreshes the GPS icon and the complementary
		// information.
		this.dadosIniciaisAtendimentoTO = dadosAtendimento;
		comboLocal.setDados(dadosAtendimento.getLocalList());
		getActivity().setLocal(dadosAtendimento.getLocal());
		comboLocal.selectItemByChave(dadosAtendimento.getLocal());

		comboTipoAtendimento.setDados(dadosIniciaisAtendimentoTO.getTipoAtendimentoList());
		comboTipoAtendimento.selectItemByChave(dadosIniciaisAtendimentoTO.getTipoAtendimento());
		// Only the ids of the selected contacts are known here, so they are turned into id-only
		// ComboTOs marking which entries of the contact list are selected.
		comboContato.setParams(dadosAtendimento.getContatoList(), getComboTOList(dadosAtendimento.getContatosSelecionados()));

		bloquearCombos();
		atualizaAtendimentoCertificacaoTO(getActivity().getAtendimentoEdicaoFacade().getAtendimentoCertificacaoTO());
        atualizarInformacoesComplementares();

	}

	/**
	 * Each id becomes a ComboTO whose description is the same id as text. Example: 42L gives
	 * ComboTO(42, "42"). The order follows the set's iteration order, and a null set throws.
	 */
	private List<ComboTO> getComboTOList(Set<Long> contatosSelecionados) {
		Iterator<Long> iterator = contatosSelecionados.iterator();
		List<ComboTO> list = new ArrayList<ComboTO>();
		while(iterator.hasNext()){
			Long next = iterator.next();
			list.add(new ComboTO(next.longValue(), String.valueOf(next)));
		}
		return list;
	}

	public boolean getParametroFinalizar() throws Exception {
		Boolean exibeConfirmacao = ServiceManager.get(IGetParam.class)
				.getBoolean("sim3g.atendimento.idnexibemensagemconfirmacaoparafinalizar");
		// A missing parameter counts as true.
		return exibeConfirmacao == null ? true : exibeConfirmacao;
	}

	public void atualizar(){
		if(rootView != null){
			// Replaces the initial dp_60 bottom padding with the activity's current bottom margin.
			rootView.setPadding(0,0,0,actvity.getMargeButtonPage());
		}
		// After a scroll the last bar colour and text alpha are reapplied. On the first call the
		// else branch sets alpha to 0, a fully transparent colour, so every later call takes this
		// branch. Both branches need dadosIniciaisClienteTO to be set.
		if(alpha != -1) {
			getActivity().getSupportActionBar().setBackgroundDrawable(new ColorDrawable(alpha));
			int transparencia2 = Color.argb(transparencia, 0, 0, 0);
			getActivity().setTitle(createColorText(dadosIniciaisClienteTO.getCliente().getNomeCliente(), transparencia2));
			getActivity().getSupportActionBar().setSubtitle(createColorText(dadosIniciaisClienteTO.getCliente().getNomeFantasia(), transparencia2));
		}else {
			alpha = 0;
			getActivity().getSupportActionBar().setBackgroundDrawable(new ColorDrawable(Color.argb(alpha, 189, 189, 189)));
			transparencia =0;
			int transparencia2 = Color.argb(transparencia, 0, 0, 0);
			getActivity().setTitle(createColorText(dadosIniciaisClienteTO.getCliente().getNomeCliente(), transparencia2));
			getActivity().getSupportActionBar().setSubtitle(createColorText(dadosIniciaisClienteTO.getCliente().getNomeFantasia(), transparencia2));
		}
	}

    /**
	 * Configura o clique para um novo atendimento
	 */
	public void configureActionParaNovoAtendimento(){
		// Unlike the edit path, the new-atendimento path also wires the tipo and local combos and
		// the add-contact button, because those controls are only unlocked for a new atendimento.
		configureActionComboTipoAtendimento();
		configureActionComboLocal();
		configureActionBotaoContato();
		comboContato.setOnValueChangedListener(new MultiChoiceOnValueChangedListener() {
			@Override
			public void onValueChangedHandler(WsMultiChoice widget, List<ComboTO> adicionados,
					List<ComboTO> removidos) throws Exception {

				// The whole current selection is sent, not only the added or removed items, and
				// the atendimento is saved only if it has already been started.
				getActivity().getController().alterarContatosSelecionados(comboContato.getSelectedItensIDs());
				getActivity().gravarSeIniciado();
			}


		});

        comboJustificativa.setOnValueChangedListener(new MultiChoiceOnValueChangedListener() {
            @Override
            public void onValueChangedHandler(WsMultiChoice widget, List<ComboTO> adicionados,
                                              List<ComboTO> removidos) throws Exception {

                // The selected ids are copied into a Long array for the controller. An array of
                // the right size lets toArray fill it and return that same array.
                Long[] l = new Long[comboJustificativa.getSelectedItensIDs().size()];
                l = comboJustificativa.getSelectedItensIDs().toArray(l);

                getActivity().getController().addJustificativas(l);

                getActivity().gravarSeIniciado();
            }
        });


		btnGPS.setOnClickListener(new OnClickListener() {
			@Override
			public void onClickHandler(View view) throws Exception {

				getTela().getActivity().abrirDialogAtendimentoCertificacao();

			}

		});
		btSemaforo.setOnClickListener(new OnClickListener() {
			@Override
			public void onClickHandler(View view) throws Exception {
				// The blocking list opens only when the activity allows the atendimento. It
				// receives the last semaforoTO, which stays null until atualizaBloqueios has run.
				if(getActivity().isAtendimentoPermitido()){
					getActivity().abrirTelaListagemBloqueios(semaforoTO);
				}
			}
		});



        btImagemJustificativa.setOnClickListener(new OnClickListener() {
            @Override
            public void onClickHandler(View view) throws Exception {
                getActivity().abrirTelaListagemImagensJustificativa();
            }
        });
	}

    private void configureActionBotaoContato() {
        btContato.setOnClickListener(new OnClickListener() {
            @Override
            public void onClickHandler(View view) throws Exception {
                try {
                    // The shared registration context is reset before being filled, so values from
                    // an earlier registration do not carry over.
                    CadastroParceiroContext.reset();
                    CadastroParceiroContext.setIdUsuario(String.valueOf(getActivity().getIdUsuario()));
                    CadastroParceiroContext.setIdCliente(getActivity().getIdCliente());
                    // A local id of 0 means no local is selected, and then none is preselected in
                    // the contact registration.
                    if (getActivity().getIdLocal() != 0) {
                        CadastroParceiroContext.selecionarLocal(String.valueOf(getActivity().getIdLocal()));
                    }
                    Intent i = new Intent(getActivity(), CadastroContatoActivity.class);
                    // Activity.RESULT_CANCELED is 0, so the request code is 2.
                    getActivity().iniciarActivityForResult(i, Activity.RESULT_CANCELED + 2);
                } catch (Exception e) {
                    AndroidExceptionHandler.handle(e);
                }
            }

        });
    }

    private void configureActionComboLocal() {
        comboLocal.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                ComboTO comboTO = comboLocal.getSelectedItem();
                Log.d(TAG, "comboLocal.setOnItemSelectedListener() " + comboTO.toString()+ " <flag>: "+getActivity().isRetornandoTela);
                // The first selection event after returning to the screen only clears the flag.
                // This keeps a spinner restore from reloading contacts and tipos.
                if(getActivity().isRetornandoTela) {
                    getActivity().isRetornandoTela = false;
                }else{
                    String idLocal = comboTO.getId();
                    getActivity().setLocal(idLocal);
                    // Order matters: the activity's local is set first, then contacts are reloaded
                    // for it, and then the other pages are told that the local changed.
                    getActivity().alteraContatos(idLocal);
                    atualizarTelaAposAlterarLocal();

                    // A null id, as on the placeholder entry, leaves the tipo combo as it was.
                    if (idLocal != null) {
                        comboTipoAtendimento.setDados(dadosIniciaisAtendimentoTO.getTipoAtendimentoList());

                            if (dadosIniciaisAtendimentoTO.getTipoAtendimento() != null) {
                                comboTipoAtendimento.selectItemByChave(dadosIniciaisAtendimentoTO.getTipoAtendimento());
                            } else {
                                comboTipoAtendimento.setSelection(0);
                            }

                            // Runs after the preferred-tipo selection above and wins over it: the
                            // controller's current tipo is selected, or the default item when
                            // there is none.
                            atualizarTipoAtendimento();

                    }
                }
                // Validation errors for local and tipo are cleared on every selection, including
                // the one that only consumed the return flag.
                AndroidHandlerValidation v = actvity.getHandler();
                v.resetErro("local");
                v.resetErro("tipoAtendimento");
            }

			private boolean isMesmoTipo(ComboTO to) {
				return to.getId() != null &&
						to.getIdLong() == getActivity().getAtendimentoEdicaoFacade().getLocal();
			}

			private void atualizarTipoAtendimento() {
				String idTipoAtendimento = null;
				// Any failure while reading the current atendimento is ignored, and the tipo is
				// then treated as null.
				try {
					idTipoAtendimento = getActivity().getController().getAtendimentoTO().getIdTipoAtendimento();
				}catch (Exception e){ }
				if(idTipoAtendimento == null){
					WsAndroidViewUtil.SpinnerUtil.setaItemPadraoNaCombo(comboTipoAtendimento);
				}else{
					comboTipoAtendimento.selectItemByChave(idTipoAtendimento);
				}
			}

			@Override
            public void onNothingSelected(AdapterView<?> parent) {
            }

        });
    }

    private void configureActionComboTipoAtendimento() {
		comboTipoAtendimento.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				ComboTO to = comboTipoAtendimento.getSelectedItem();
				Log.d(TAG, "comboTipoAtendimento.setOnItemSelectedListener() " + to.toString() + " <flag>: " + getActivity().isRetornandoTela);

				try {
					// A tipo with an id is set on the activity, and the placeholder entry removes
					// the tipo. In both cases the GPS certification is dropped and the atendimento
					// is saved if started. This listener does not check the return flag, which is
					// only logged.
					if (to.getId() != null) {
						getActivity().setTipoAtendiento(to.getId());
					} else {
						getActivity().removerTipoAtendimento();
					}

					getTela().getActivity().getController().removerSomenteCertificacaoGPS();
					getActivity().gravarSeIniciado();
				} catch (Exception e) {
					AndroidExceptionHandler.handle(e);
				}

				// Runs even when the update above failed, so the tipo error marker is always
				// cleared.
				actvity.getHandler().resetErro("tipoAtendimento");
			}

            private boolean isMesmoTipo(ComboTO to) throws Exception {
                return to.getId() != null &&
                        getActivity().getAtendimentoEdicaoFacade().getAtendimentoTO().getIdTipoAtendimento() != null &&
                        to.getId().compareTo(getActivity().getAtendimentoEdicaoFacade().getAtendimentoTO().getIdTipoAtendimento()) == 0;
            }

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
			}

		});
	}

	/**
	 * Configura as ações para a edição de um atendimento
     */
	public void configureActionParaEdicaoAtendimento(){

		// Local and tipo are locked while editing, so only justification, GPS, semaforo and
		// contact selection are wired here. The add-contact button gets no listener on this path.
		comboJustificativa.setOnValueChangedListener(new MultiChoiceOnValueChangedListener() {
			@Override
			public void onValueChangedHandler(WsMultiChoice widget, List<ComboTO> adicionados,
					List<ComboTO> removidos) throws Exception {
			    Long[] l = new Long[comboJustificativa.getSelectedItensIDs().size()];
	            l = comboJustificativa.getSelectedItensIDs().toArray(l);
			    getActivity().getController().addJustificativas(l);
				getActivity().gravarSeIniciado();
			}
		} );

		btnGPS.setOnClickListener(new OnClickListener() {
			@Override
			public void onClickHandler(View view) throws Exception {
				getTela().getActivity().abrirDialogAtendimentoCertificacao();

			}

		});
		btSemaforo.setOnClickListener(new OnClickListener() {
			@Override
			public void onClickHandler(View view) throws Exception {
				if(getActivity().isAtendimentoPermitido()){
					getActivity().abrirTelaListagemBloqueios(semaforoTO);
				}
			}
		});

		comboContato.setOnValueChangedListener(new MultiChoiceOnValueChangedListener() {
			@Override
			public void onValueChangedHandler(WsMultiChoice widget, List<ComboTO> adicionados,
					List<ComboTO> removidos) throws Exception {
                getActivity().getController().alterarContatosSelecionados(comboContato.getSelectedItensIDs());
                getActivity().gravarSeIniciado();
			}
		});

        btImagemJustificativa.setOnClickListener(new OnClickListener() {
            @Override
            public void onClickHandler(View view) throws Exception {
                getActivity().abrirTelaListagemImagensJustificativa();
            }
        });

		}

	/**
	 * Returns this frame. It is used inside anonymous listeners, where this would refer to the
	 * listener.
	 */
	public IniciarAtendimentoFrame getTela() {
		return this;
	}

	public AtendimentoActivity getActivity() {
		return actvity;
	}

	public void setActivity(AtendimentoActivity actvity) {
		this.actvity = actvity;
	}

	/**
	 * When not returning to the screen, this fills the local combo from the list produced by
	 * ModelUtil.configureComboToList. On a route it selects IDLOCAL from the route data and
	 * disables the combo. Otherwise it restores the saved position, or the default item when there
	 * is none. It then replaces any item-selected listener on the combo with one that does
	 * nothing.
	 */
	private void criaComboLocal(Activity activity, List<ComboTO> locais) {
		List<ComboTO> list = ModelUtil.configureComboToList(locais, true, false);

		if(!getActivity().isRetornandoTela){
			comboLocal.setDados(list);

			if (getActivity().isRota()) {
				String idLocal = String.valueOf((Long)getActivity().getDadosRota().get("IDLOCAL"));
				comboLocal.selectItemByChave(idLocal);
				comboLocal.setEnabled(false);
			} else {
				if (getActivity().getComboPosition() != null) {
					comboLocal.setSelection(getActivity().getComboPosition());
				}
				else WsAndroidViewUtil.SpinnerUtil.setaItemPadraoNaCombo(comboLocal);
			}

			comboLocal.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

				@Override
				public void onItemSelected(AdapterView<?> adapter, View view, int position, long id) {
				}

				@Override
				public void onNothingSelected(AdapterView<?> parent) {
				}
			});

			if (!getActivity().isRota() && getActivity().getComboPosition() == null) {
				WsAndroidViewUtil.SpinnerUtil.setaItemPadraoNaCombo(comboLocal);
			}
		}
	}

	public void atualizaResultadoPesquisaClientes(List<ClienteTO> clientes,
			long quantidadePesquisa, long quantidadeTotal) {
	}

	public void atualizaClienteSelecionado(ClienteTO cliente) {
		this.clienteTO = cliente;
	}

    @Override
    public void updateAtendimentoTO(AtendimentoTO to) {
		// Selects the saved tipo, or falls back to position 0 when the atendimento has none.
		if(to.getIdTipoAtendimento() != null){
			comboTipoAtendimento.selectItemByChave(to.getIdTipoAtendimento());
		}else{
			comboTipoAtendimento.setSelection(0);
		}
    }

    @Override
    public void updatePermissaoTarefas(boolean permiteTarefas) {
    }

    @Override
    public void atualizaJustificativa(JustificativaAtendimentoTO justificativa) {

	}

    @Override
    public void atualizaContatos(List<ComboTO> contatoList) {
        // The current selection is read before the options are replaced and passed back in, so the
        // chosen contacts survive a list refresh.
        List<ComboTO> selectedItens = comboContato.getSelectedItens();
        comboContato.setParams(contatoList, selectedItens);
    }

    /**
     * Avisa as demais páginas do atendimento que o local foi alterado
     */
    protected void atualizarTelaAposAlterarLocal() {
        // Every page element registered in the activity's factory is told that the local changed,
        // in list order.
        List<IPaginaAtendimentoAction> elementosAtendimento = getActivity().getTela().getFactory()
                .getElementosAtendimento();
        for (IPaginaAtendimentoAction iPaginaAtendimentoAction : elementosAtendimento) {
            iPaginaAtendimentoAction.atualizarLocal();
        }
    }

    @Override
    public void atualizaBloqueios(final SemaforoTO semaforo) {
        this.semaforoTO = semaforo;
        // Maps the semaforo code to an icon. Null or "VE" gives the certified icon, "VM" blocked
        // and "AM" alert, and any other code leaves the current icon. The semaforo argument must
        // not be null.
        String sglSemaforo = semaforoTO.getFiguraSemaforo();

        if(sglSemaforo == null || sglSemaforo.equals("VE") ){
            btSemaforo.setImageResource(R2.drawable.ic_atendimento_certificado);
        }else if(sglSemaforo.equals("VM") ){
            btSemaforo.setImageResource(R2.drawable.ic_atendimento_bloqueado);
        }else if(sglSemaforo.equals("AM") ) {
            btSemaforo.setImageResource(R2.drawable.ic_atendimento_alerta);
        }

    }

    @Override
    public void atualizaLocalSelecionado(String id) {
		comboLocal.selectItemByChave(id);

		// A local selection that comes from a return to the screen keeps the GPS certification.
		// Any other selection removes it.
		if(!getActivity().isRetornandoTela) {
			removerSomenteCertificacaoGPS();
		}
	}


    @Override
    public void habilitaSelecionarLocal(boolean habilitar) {
    }

    @Override
    public void atualizaDuracaoAtendimento(long inicio, String duracao, DuracaoAtendimentoTO duracaoTO) {
	}

    @Override
    public void atualizaAtendimentoCertificacaoTO(AtendimentoCertificacaoTO to) {
		// The icon depends only on whether the facade reports a valid certification distance; the
		// result is the same whichever value isObrigaAtendimentoPresencial has. The TO argument
		// itself is not read, and nothing happens while the controller is null.
		if (getActivity().getController() != null) {
            if (getActivity().getController().isObrigaAtendimentoPresencial()) {
                if (getActivity().getAtendimentoEdicaoFacade().isDistanciaValidaAtendimentoCertificado()) {
					atendimentoCertificadoSucessoAction();
                } else {
					atendimentoCertificadoFalhaAction();
                }
            } else {
                if (getActivity().getAtendimentoEdicaoFacade().isDistanciaValidaAtendimentoCertificado()) {
					atendimentoCertificadoSucessoAction();
                } else {
					atendimentoCertificadoFalhaAction();
                }
            }
        }
    }

    @Override
    public void atualizaJustificativas(List<JustificativaAtendimentoTO> justificativas) {
        if(justificativas != null) {
            justificativas.size();
        }

		try {
			// Client data is refreshed first. A failure is handled and does not stop the list
			// refresh below.
			setDadosIniciaisClienteTO(getActivity().getClienteFacade().getDadosIniciaisClienteTO());
		}catch (Exception e){
			AndroidExceptionHandler.handle(e);
		}

        final InformacoesComplementaresExpandableListView listaInformacoesComplementares =
            (InformacoesComplementaresExpandableListView) layoutCombos.findViewById(_ID_LISTVIEW);
        // The list is looked up on the calling thread, but its adapter is reset on the UI thread.
        // Setting the same adapter again rebuilds the visible rows.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                listaInformacoesComplementares.setAdapter(listaInformacoesComplementares.getExpandableListAdapter());
            }
        });
	}

    private void invalidarView() {
        getActivity().runOnUiThread(new Runnable() {
			@Override
			public void run() {
				layoutCombos.invalidate();
			}
		});
    }

    @Override
    public void atendimentoGravado(long idAtendimento) {
        // The saved id is passed on to the activity. Code that checks getIdAtendimento, such as
        // the lock in carregaDadosIniciaisDoAtendimentoParaNovoAtendimento, reads the saved state
        // through the activity and its controller.
        actvity.setIdAtendimento(idAtendimento);
    }

    /**
     * Any facade failure is passed to the common exception handler instead of being thrown to the
     * caller.
     */
    private void removerTipoAtendimentoECertificacaoGPS() {
        try {
            getActivity().getAtendimentoEdicaoFacade().removerTipoAtendimentoECertificacaoGPS();
        } catch (Exception e) {
            AndroidExceptionHandler.handle(e);
        }
    }

    private void removerSomenteCertificacaoGPS() {
        try {
            getActivity().getAtendimentoEdicaoFacade().removerSomenteCertificacaoGPS();
        } catch (Exception e) {
            AndroidExceptionHandler.handle(e);
        }
    }

	public void atualizaGruposParceiro(List<ComboTO> grupos) {
	}

	public WsSpinner getComboTipoAtendimento() {
		return comboTipoAtendimento;
	}

	public void setComboTipoAtendimento(WsSpinner comboTipoAtendimento) {
		this.comboTipoAtendimento = comboTipoAtendimento;
	}

	public WsSpinner getComboLocal() {
		return comboLocal;
	}

	public void setComboLocal(WsSpinner comboLocal) {
		this.comboLocal = comboLocal;
	}

	public WsMultiChoice getCmbContato() {
		return this.comboContato;
	}

	public void setCmbContato(WsMultiChoice cmbContato) {
		this.comboContato = cmbContato;
	}

	public void atualizarLocais(List<ComboTO> locais) {
		comboLocal.setDados(locais);
	}

	public void resetTipoAtendimento() {
		comboTipoAtendimento.setSelection(0);
	}

	/**
	 * Only local and tipo are disabled; the contact and justification pickers stay editable.
	 */
	public void bloquearCombos() {
		WsAndroidViewUtil.desabilitaView(comboLocal);
		WsAndroidViewUtil.desabilitaView(comboTipoAtendimento);
	}

	public DadosIniciaisClienteTO getDadosIniciaisClienteTO() {
        return dadosIniciaisClienteTO;
    }

    public void setDadosIniciaisClienteTO(DadosIniciaisClienteTO dadosIniciaisClienteTO) {
        this.dadosIniciaisClienteTO = dadosIniciaisClienteTO;
    }

	public DadosIniciaisAtendimentoTO getDadosIniciaisAtendimentoTO() {
		return dadosIniciaisAtendimentoTO;
	}

	public void setDadosIniciaisAtendimentoTO(DadosIniciaisAtendimentoTO dadosIniciaisAtendimentoTO) {
		this.dadosIniciaisAtendimentoTO = dadosIniciaisAtendimentoTO;
	}

	public void atendimentoCertificadoSucessoAction() {
		btnGPS.setImageResource(R2.drawable.ic_atendimento_certificacao_gps);
	}

	public void atendimentoCertificadoFalhaAction() {
		// Only resets the GPS icon to the negative state; no certification data is changed here.
		removerCertificacaoGPS();
	}

	public void atualizarLocalAction() {
		// After a local change contacts, complementary information and financial titles are
		// reloaded, and then the GPS icon goes back to uncertified.
		atualizarContatoAction();
        atualizarInformacoesComplementares();
		atualizarTitulosFinanceiros();
		atendimentoCertificadoFalhaAction();
	}

	public void atualizarContatoAction() {
		try {
			// The client data cached here is the same data read by the header labels and the title
			// fade.
			setDadosIniciaisClienteTO(getActivity().getClienteFacade().getDadosIniciaisClienteTO());
			getActivity().getAtendimentoEdicaoFacade().atualizaContatos(); // atualiza layout que contem contato
		} catch (Exception e) {
			AndroidExceptionHandler.handle(e);
		}
	}

    /**
     * Atualiza a observação do local e recarrega a lista de informações complementares
     */
    private void atualizarInformacoesComplementares() {
        InformacoesComplementaresExpandableListView listaInformacoesComplementares =
            (InformacoesComplementaresExpandableListView) layoutCombos.findViewById(_ID_LISTVIEW);
        // The local's observation is refreshed first, then the adapter is set again so the list
        // redraws with the new data.
        listaInformacoesComplementares.atualizarObservacaoLocal();
        listaInformacoesComplementares.setAdapter(
            listaInformacoesComplementares.getExpandableListAdapter());
    }

	/**
	 * Atualiza a lista de títulos para o local selecionado.
	 */
	private void atualizarTitulosFinanceiros() {
		// The titles are reloaded for the controller's current local and the activity's user.
		Long localSelecionado = actvity.getController().getLocal();
		titulosFinanceiros.atualizarTitulos(localSelecionado, actvity.getIdUsuario());
	}

	public void bloquearBotaoGPS() {

	}

	public void removerCertificacaoGPS() {
		// Restores the negative GPS icon set when the combo was created.
		btnGPS.setImageResource(R2.drawable.ic_atendimento_certificacao_gps_negativo);
	}


	@Override
	public void atualizarResultadoPesquisa(List<ParceiroTO> clientes) {

	}

	@Override
	public void atualizaQtdAtendimentosNFinalizados(Long qtd) {
	}

}
