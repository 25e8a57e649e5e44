/*
 * Builds the survey screen and keeps it current. The screen shows the survey's details on top, a
 * titled list of completed responses below them, and a floating edit button that calls the
 * activity's responder method. The constructor first converts dp sizes to pixels, then builds the
 * views, then fills them. That order matters because filling writes into labels that only exist
 * once initGUI has run. Result updates arrive through the listener methods, which switch to the UI
 * thread, close the progress dialog, change the list and recount the title. getTutorialTO hands
 * the main views to the guided tour.
 */
package com.dorrotec.sim3g.modulo.pesquisa.android.impl.pesquisa;

import android.graphics.Color;
import android.graphics.Typeface;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.dorrotec.R2;
import com.dorrotec.android.api.interfaces.tutorial.ITutorialFrame;
import com.dorrotec.android.api.interfaces.tutorial.TutorialTO;
import com.dorrotec.android.view.configuracao.WsAndroidViewConfiguration;
import com.dorrotec.android.view.listener.OnClickListener;
import com.dorrotec.android.view.util.WsAndroidViewUtil;
import com.dorrotec.android.view.util.WsParamsUtils;
import com.dorrotec.android.view.widget.WsDialog;
import com.dorrotec.android.view.widget.WsLabel;
import com.dorrotec.android.view.widget.WsLinearLayout;
import com.dorrotec.android.view.widget.WsViewTitle;
import com.dorrotec.android.view.widget.floatingactionbutton.FloatingActionButton;
import com.dorrotec.sim3g.modulo.pesquisa.api.listener.IPesquisaListener;
import com.dorrotec.sim3g.modulo.pesquisa.api.to.DadosIniciaisPesquisaTO;
import com.dorrotec.sim3g.modulo.pesquisa.api.to.PesquisaResultadoTO;
import com.dorrotec.sim3g.modulo.pesquisa.api.to.PesquisaTO;
import com.dorrotec.sim3g.modulo.tutorial.android.api.wstutorial.WSTutorial;
import com.dorrotec.sim3g.modulo.tutorial.android.api.wstutorial.WSTutorialConfiguracao;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.date.DateUtil;
import com.dorrotec.util.tutorial.EWSTutorialControle;
import com.dorrotec.util.tutorial.EWSTutorialTela;

import java.util.ArrayList;
import java.util.List;

public class PesquisaFrame implements IPesquisaListener, ITutorialFrame {
	private PesquisaActivity activity;
	private DisplayMetrics dm;
	private WsLinearLayout layTabPesquisa;
    private WsLinearLayout layTabListagem;

	/**
	 * Pixel sizes for 1, 10 and 48 dp at this display's density. For example, at density 2.0
	 * dpi_48 is 96.
	 */
	private int dpi_1;
	private int dpi_10;
	private int dpi_48;
	private PesquisaListView lstPesquisasRealizadas;
	private WsViewTitle viewTitlePesquisas;
	private WsLinearLayout rootView;

	/**
	 * Empty full-width strip at the top of the screen whose only use is as the anchor for the
	 * tutorial's screen-level step.
	 */
	private WsLinearLayout layTourGuide;
	
	//DADOS DA PESQUISA
	private WsLabel lblNomePesquisa , lblExpiraEm , lblQtdPerguntas, lblDescricao;
	
	public PesquisaFrame(PesquisaActivity activity, DadosIniciaisPesquisaTO dados) {
		this.activity = activity;
		this.dm = this.activity.getResources().getDisplayMetrics();
		// The int cast truncates, so 1 dp at density 1.5 gives 1.5, which becomes 1 pixel.
		this.dpi_1 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,  1, this.dm);
		this.dpi_10 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, this.dm);
		this.dpi_48 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48, this.dm);
		
		// Must run before preencherDadosIniciais, which sets text on the labels that initGUI
		// creates.
		initGUI();
		preencherDadosIniciais(dados);
	}

    public ViewGroup getRootView() {
        return rootView;
    }

    private void initGUI() {
        rootView = new WsLinearLayout(activity);
        rootView.setLayoutParams(WsParamsUtils.MATCH_MATCH);
        rootView.setBackgroundColor(WsAndroidViewConfiguration.COR_FUNDO_TELA);
        rootView.setOrientation(LinearLayout.VERTICAL);
        layTourGuide = new WsLinearLayout(activity);
        rootView.addView(layTourGuide, WsParamsUtils.MATCH_WRAP);
        // Weight 1 lets the details and list take all the height that is left, so the edit-button
        // row below keeps only its wrapped height.
        rootView.addViewMatchWrap(getLayPrincipal(), 1f);
        rootView.addViewWrapWrap(getLayoutEdit());
    }

    private RelativeLayout getLayoutEdit() {
        RelativeLayout layoutEdit = new RelativeLayout(activity);
        layoutEdit.setLayoutParams(WsAndroidViewUtil.LayoutParamsUtil.LAYOUTPARAMS_FILLWIDTH_WRAPHEIGHT);
        FloatingActionButton btnEdit = new FloatingActionButton(activity);
        btnEdit.setId(R2.id.id_4);
        btnEdit.setIcon(R2.drawable.ic_pencil);
        btnEdit.setOnClickListener(new OnClickListener() {
            @Override
            public void onClickHandler(View view) throws Exception {
                // Editing is handled entirely by the activity; this frame only forwards the tap.
                activity.responder();
            }
        });
        final RelativeLayout.LayoutParams paramsImg = new RelativeLayout.LayoutParams(this.dpi_48, this.dpi_48);
        paramsImg.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        RelativeLayout.LayoutParams paramsEdit = new RelativeLayout.LayoutParams(this.dpi_48, this.dpi_48);
        paramsEdit.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        paramsEdit.setMargins(0, 0, 16, 160);
        btnEdit.setLayoutParams(paramsImg);
        layoutEdit.setLayoutParams(paramsEdit);
        layoutEdit.addView(btnEdit);
        btnEdit.bringToFront();
        return layoutEdit;
    }

    /**
	 * Metodo que retorna o layout principal, com os dados da pesquisa e a
	 * lista de pesquisas realizadas
	 *
	 * @return {@link View}
	 */
	private View getLayPrincipal() {

		WsLinearLayout layCorpo = new WsLinearLayout(this.activity);
		layCorpo.setOrientation(LinearLayout.VERTICAL);

		WsLinearLayout layPrincipal = new WsLinearLayout(this.activity);
		layPrincipal.setOrientation(LinearLayout.VERTICAL);
		
		// One-dp grey rule between the survey details and the list title.
		final WsLinearLayout laySeparador = new WsLinearLayout(this.activity);
		laySeparador.setBackgroundColor(Color.parseColor("#D3D5D7"));
		laySeparador.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, this.dpi_1));

		layPrincipal.addView(this.getTabPesquisa());
		
		// Starts with a count of 0; atualizarPesquisasRealizadas rewrites this title with the real
		// count once the list is filled.
		this.viewTitlePesquisas = new WsViewTitle(this.activity, null, AppMessages.get("standard.pesquisa.realizada.titulo.lista", 0));
		this.viewTitlePesquisas.setTextColor(Color.parseColor("#35b6e5"));
		this.viewTitlePesquisas.setId(R2.id.id_5);

		layPrincipal.addView(laySeparador);
		layPrincipal.addView(this.viewTitlePesquisas);
		layPrincipal.addView(this.getTabListagem());

		layCorpo.addView(layPrincipal);

		return layCorpo;
	}

	/**
	 * Metodo que retorna o layout responsavel por exibir os dados da
	 * pesquisa
	 *
	 * @return {@link View}
	 */
	private View getTabPesquisa() {
		WsLinearLayout layDados = new WsLinearLayout(this.activity);
		WsLinearLayout layQuantidadePerguntas = new WsLinearLayout(this.activity);
		layDados.setOrientation(LinearLayout.VERTICAL);
		// The right padding is 5 raw pixels, while the other three sides use 10 dp.
		layDados.setPadding(this.dpi_10, this.dpi_10, 5, this.dpi_10);
		
		this.lblNomePesquisa = new WsLabel(this.activity, "", true);
		layDados.addViewMatchWrap(lblNomePesquisa);
		
		this.lblExpiraEm = new WsLabel(this.activity, "", true);
		this.lblExpiraEm.setTypeface(null, Typeface.NORMAL);
		this.lblExpiraEm.setTextColor(WsAndroidViewConfiguration.NovoPadrao.FONTE_COR_PRIMARY);
		this.lblExpiraEm.setTextSize(TypedValue.COMPLEX_UNIT_PX, WsAndroidViewConfiguration.NovoPadrao.FONTE_MEDIA);
		layDados.addViewMatchWrap(lblExpiraEm);
		
		// The text given here is temporary; preencherDadosIniciais replaces it with the formatted
		// question count.
		this.lblQtdPerguntas = new WsLabel(this.activity, "standard.pesquisa.realizada.label.quantidade.perguntas", true);
		this.lblQtdPerguntas.setTypeface(null, Typeface.NORMAL);
		this.lblQtdPerguntas.setTextColor(WsAndroidViewConfiguration.NovoPadrao.FONTE_COR_PRIMARY);
		this.lblQtdPerguntas.setTextSize(TypedValue.COMPLEX_UNIT_PX, WsAndroidViewConfiguration.NovoPadrao.FONTE_MEDIA);
		layQuantidadePerguntas.addViewMatchWrap(lblQtdPerguntas);
		layDados.addView(layQuantidadePerguntas);
		
		this.lblDescricao = new WsLabel(this.activity, "", true);
		this.lblDescricao.setTypeface(null, Typeface.NORMAL);
		this.lblDescricao.setTextColor(WsAndroidViewConfiguration.NovoPadrao.FONTE_COR_PRIMARY);
		this.lblDescricao.setTextSize(TypedValue.COMPLEX_UNIT_PX, WsAndroidViewConfiguration.NovoPadrao.FONTE_MEDIA);
		layDados.addViewMatchWrap(lblDescricao);
        
		this.layTabPesquisa = new WsLinearLayout(this.activity);
		this.layTabPesquisa.setOrientation(LinearLayout.VERTICAL);
		this.layTabPesquisa.addViewMatchWrap(layDados, 1f);

		return this.layTabPesquisa;
	}

	/**
	 * Metodo que retorna o layout responsavel por exibir a lista de
	 * pesquisas realizadas
	 *
	 * @return {@link View}
	 */
	private View getTabListagem() {

		this.layTabListagem = new WsLinearLayout(this.activity);
		this.layTabListagem.setOrientation(LinearLayout.VERTICAL);

		// The number of rows in this list drives the title count and decides whether the tutorial
		// includes the list.
		this.lstPesquisasRealizadas = new PesquisaListView(this.activity);
        this.lstPesquisasRealizadas.setPadding(this.dpi_10, 0, 0, 0);
		this.layTabListagem.addViewMatchWrap(this.lstPesquisasRealizadas);
		
		final WsLinearLayout laySeparador = new WsLinearLayout(this.activity);
		laySeparador.setBackgroundColor(Color.parseColor("#D3D5D7"));
		laySeparador.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, this.dpi_1));
		
		this.layTabListagem.addView(laySeparador);

		return this.layTabListagem;
	}
	
	/**
	 * Preenche todos dados iniciais da pesquisa.
	 * 
	 * @param dados {@link DadosIniciaisPesquisaTO} Classe que representa o objetos a ser carregado
	 * */
	public void preencherDadosIniciais(final DadosIniciaisPesquisaTO dados){
		// Expects dados, its survey and its result list to be non-null, since each is dereferenced
		// without a check.
		final PesquisaTO pesquisa = dados.getPesquisa();
		this.lblNomePesquisa.setText(pesquisa.getNomePesquisa());
		this.lblQtdPerguntas.setText(AppMessages.get("standard.pesquisa.resultado.label.aba.pergunta.lista", pesquisa.getQtdPerguntas()));
		// Builds the expiry text as the message prefix, a space, and the end date formatted by
		// DateUtil.
		this.lblExpiraEm.setText(AppMessages.get("label.expira.em") + " " + DateUtil.dateToString(pesquisa.getDataFimVigencia()));
		this.lblDescricao.setText(pesquisa.getObservacaoPesquisa());
		
		// The labels above are set at once, but the list and title change only when the posted
		// Runnable runs on the UI thread.
		this.atualizarPesquisaResultadoLista(dados.getPesquisaResultadoTOList());
	}
	
	/**
	 * Salva uma lista de pesquisa por completo. Esta ira atualizar a lista na {@link PesquisaListView}
	 *
	 * @param pesquisaLista {@link List} de {@link PesquisaResultadoTO} para substituir a lista atual.
	 */
	public void atualizarPesquisaResultadoLista(final List<PesquisaResultadoTO> pesquisaLista) {
		// Runs on the calling thread before anything is posted, so the stored result count equals
		// the new list's size straight away. For example, 3 results sets qtdResultados to 3. It
		// writes to the activity's data, not to the dados argument.
		this.activity.getDados().getPesquisa().setQtdResultados(pesquisaLista.size());
		// runOnUiThread runs the block at once when called on the UI thread and queues it
		// otherwise, so background loaders may call this method safely.
		this.activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				WsDialog.dismissProgressDialog();
				// Replaces the whole list content. The count must be read after this step, which
				// is why the recount follows it inside the same Runnable.
				PesquisaFrame.this.lstPesquisasRealizadas.atualizarPesquisaRealizada(pesquisaLista);
				atualizarPesquisasRealizadas();
			}
		});
	}
	
	/**
	 * Adiciona uma pesquisa a lista.
	 *
	 * @param pesquisaResultado {@link PesquisaResultadoTO} Pesquisa a ser adicionada.
	 */
	public void atualizarPesquisaResultado(final PesquisaResultadoTO pesquisaResultado) {
		// Changes one entry through the list's atualizarPesquisa. Unlike
		// atualizarPesquisaResultadoLista, it leaves the activity's stored qtdResultados as it
		// was.
		this.activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				WsDialog.dismissProgressDialog();
				PesquisaFrame.this.lstPesquisasRealizadas.atualizarPesquisa(pesquisaResultado);
				atualizarPesquisasRealizadas();
			}
		});
	}
	
	/**
	 * Atualiza o contador de pesquisas realizadas da tela
	 * 
	 * */
	private void atualizarPesquisasRealizadas(){
		// Reads the list's current row count and formats it into the title message. For example, 4
		// rows fills the title's count placeholder with 4.
		final long qtdPesquisas = this.lstPesquisasRealizadas.getCount();
		this.viewTitlePesquisas.setText(AppMessages.get("standard.pesquisa.realizada.titulo.lista", qtdPesquisas));
	}

	@Override
	public TutorialTO getTutorialTO() {
		
		// Adds tour steps in this order: the screen strip, then the name, expiry, question-count
		// and description labels, then the list.
		final List<WSTutorialConfiguracao> configList = new ArrayList<WSTutorialConfiguracao>();
		configList.add(WSTutorialConfiguracao.builder.view(this.layTourGuide).codigo(EWSTutorialTela.PSQ_PESQUISA_Pesquisa).build());
		configList.add(WSTutorialConfiguracao.builder.view(this.lblNomePesquisa).codigo(EWSTutorialControle.PSQ_PESQUISA_Pesquisa_lblNomePesquisa).build());
		configList.add(WSTutorialConfiguracao.builder.view(this.lblExpiraEm).codigo(EWSTutorialControle.PSQ_PESQUISA_Pesquisa_lblExpiraEm).build());
		configList.add(WSTutorialConfiguracao.builder.view(this.lblQtdPerguntas).codigo(EWSTutorialControle.PSQ_PESQUISA_Pesquisa_lblQuantidadePerguntas).build());
		configList.add(WSTutorialConfiguracao.builder.view(this.lblDescricao).codigo(EWSTutorialControle.PSQ_PESQUISA_Pesquisa_lblDescricao).build());
		// An empty list gets no tour step; a list with rows is added last and centred vertically.
		if (this.lstPesquisasRealizadas.getCount() > 0) {
		    configList.add(WSTutorialConfiguracao.builder.view(this.lstPesquisasRealizadas).codigo(EWSTutorialControle.PSQ_PESQUISA_Pesquisa_lstPesquisasRealizadas).gravity(Gravity.CENTER_VERTICAL).build());
        }
		return WSTutorial.build(EWSTutorialTela.PSQ_PESQUISA_Pesquisa, configList);
	}
}
