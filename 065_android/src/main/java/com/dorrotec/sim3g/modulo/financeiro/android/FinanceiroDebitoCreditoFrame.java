/*
 * Builds the financial debit and credit screen for a FinanceiroDebitoCreditoActivity. The screen
 * is one tab holding a local spinner, an optional branch spinner, the position date and time, and
 * a list with a credit-limit row followed by four title-total rows. The constructor builds the
 * view tree, wires the spinner listeners and then restores saved spinner positions. The list rows
 * live in listaInfos: atualizarLimiteCredito resets it with row 0, and atualizarTotaisTitulos
 * appends rows 1 to 4 and installs the adapter. Tapping a row opens a summary or financial
 * activity with ids read from the activity, and a later spinner change asks the activity to reload
 * titles.
 */
package com.dorrotec.sim3g.modulo.financeiro.android;

import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TabHost;
import android.widget.TabHost.TabContentFactory;
import android.widget.TabHost.TabSpec;
import android.widget.TabWidget;
import android.widget.TextView;

import com.dorrotec.R2;
import com.dorrotec.android.view.adapter.MenuInformativoListViewAdapter;
import com.dorrotec.android.view.adapter.MenuInformativoListViewItem;
import com.dorrotec.android.view.configuracao.WsAndroidViewConfiguration;
import com.dorrotec.android.view.listener.AdapterOnItemSelectedListener;
import com.dorrotec.android.view.util.AndroidExceptionHandler;
import com.dorrotec.android.view.widget.WsLabel;
import com.dorrotec.android.view.widget.WsSpinner;
import com.dorrotec.sim3g.modulo.financeiro.android.resumo.CreditoDisponivelAtendimentoResumoActivity;
import com.dorrotec.sim3g.modulo.financeiro.api.listener.IFinanceiroFacadeListener;
import com.dorrotec.sim3g.modulo.financeiro.api.to.DadosIniciaisTitulosTO;
import com.dorrotec.sim3g.modulo.financeiro.api.to.FinanceiroMovimentoTO;
import com.dorrotec.sim3g.modulo.financeiro.api.to.FinanceiroTituloTO;
import com.dorrotec.sim3g.modulo.financeiro.api.to.TituloTO;
import com.dorrotec.sim3g.modulo.financeiro.api.to.TotaisTitulosTO;
import com.dorrotec.sim3g.modulo.limitecredito.api.facade.LimiteCreditoDisponivelTO;
import com.dorrotec.sim3g.modulo.limitecredito.api.listener.ILimiteCreditoDisponivelFacadeListener;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.numberutils.DecimalUtils;
import com.dorrotec.util.api.util.ViewUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class FinanceiroDebitoCreditoFrame implements IFinanceiroFacadeListener, ILimiteCreditoDisponivelFacadeListener {

	private TabWidget tabWidgetDaTela;
	
	static int ALTURA_VIEW = WsAndroidViewConfiguration.TAMANHO_FONTE_LABEL;

	/**
	 * Rows backing the list view, null until limparLista runs. Its index order must match the
	 * positions the click handler in criaLista expects: 0 credit limit, 1 overdue, 2 to be due, 3
	 * paid, 4 credit.
	 */
	private ArrayList<MenuInformativoListViewItem> listaInfos; 	
	private ListView listView;
	
	private FinanceiroDebitoCreditoActivity activity;
	
	/**
	 * Shared layout parameter objects reused by several views; they are built in the constructor
	 * before criaTabs reads them.
	 */
	public LinearLayout.LayoutParams layoutParamsViewComFillWrap;
	public LinearLayout.LayoutParams layoutParamsViewComWrapWrap;
	public ViewGroup.LayoutParams layoutParamsViewGroupComFillFill;
	
	/**
	 * Both are created inside criaLista; cmbFilial stays null when the activity hides the branch
	 * combo, which configureActions and getFilialSelecionada check for.
	 */
	protected WsSpinner cmbFilial;
	protected WsSpinner cmbLocal;
	
	@SuppressWarnings("deprecation")
	public FinanceiroDebitoCreditoFrame(FinanceiroDebitoCreditoActivity activity, final DadosIniciaisTitulosTO dadosIniciais) {
		this.activity = activity;
		layoutParamsViewComFillWrap = new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
		layoutParamsViewComWrapWrap = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		layoutParamsViewGroupComFillFill = new ViewGroup.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
		// criaTabs must run before configureActions: adding the single tab makes the TabHost
		// select it and call the content factory, so criaLista has already assigned cmbLocal when
		// its listener is attached.
		activity.setContentView( criaTabs(dadosIniciais) );
		
		configureActions();
		// A negative stored position means nothing to restore. The listeners skip their first
		// callback, so this initial selection doesn't trigger a reload.
		if(activity.cmbFilialPos >= 0) {
			cmbFilial.setSelection(activity.cmbFilialPos);
		}
		if(activity.cmbLocalPos >= 0) {
			cmbLocal.setSelection(activity.cmbLocalPos);
		}
	}

	@SuppressWarnings("deprecation") 
	private ViewGroup criaTabs(final DadosIniciaisTitulosTO dadosIniciais) {

		LinearLayout panel = new LinearLayout( activity );
		panel.setLayoutParams(layoutParamsViewGroupComFillFill);
		panel.setBackgroundColor(Color.WHITE);
		panel.setOrientation(LinearLayout.VERTICAL);
		
		LinearLayout lTabs = new LinearLayout( activity );
		lTabs.setLayoutParams(layoutParamsViewComFillWrap);
		lTabs.setBackgroundColor(Color.WHITE);

		TabHost tabHostChild = new TabHost(activity.getApplicationContext(), null);
		tabHostChild.setLayoutParams(layoutParamsViewComFillWrap);

		tabWidgetDaTela = new TabWidget(activity.getApplicationContext());
		// TabHost.setup below finds its tab strip and content frame by these framework ids, so
		// both ids must be set before setup is called.
		tabWidgetDaTela.setId(android.R.id.tabs);
		tabHostChild.addView(tabWidgetDaTela, layoutParamsViewComFillWrap);

		FrameLayout frameLayout = new FrameLayout(activity.getApplicationContext());
		// TabHost is a FrameLayout, so the strip and this content frame overlap; top padding equal
		// to the tab height pushes the tab content below the strip.
		frameLayout.setPadding(0, WsAndroidViewConfiguration.TAMANHO_TABS_NORMAL,	0, 0);
		frameLayout.setId(android.R.id.tabcontent);
		tabHostChild.addView(frameLayout, layoutParamsViewComFillWrap);
		tabHostChild.setup();

		TabSpec tabChild1 = tabHostChild.newTabSpec("Child_1");
		tabChild1.setIndicator( AppMessages.get("atendimento.button.financeiro"),
				activity.getResources().getDrawable( R2.drawable.credit ) );
		// The factory builds the tab body through criaLista, which is where the spinners and the
		// list view are created.
		tabChild1.setContent(new TabContentFactory() {

			public View createTabContent(String tag) {
				return criaLista( dadosIniciais );
			}
		});
		tabHostChild.addTab(tabChild1);
		lTabs.addView(tabHostChild);

		// Ajusta a altura dos cabeçalhos de cada Item
		for (int i=0; i<tabWidgetDaTela.getChildCount(); i++) {
			tabWidgetDaTela.getChildAt(i).getLayoutParams().height = WsAndroidViewConfiguration.TAMANHO_TABS_NORMAL;
		}

		// Only one tab is added, so child 0 is its indicator; its title TextView is restyled to
		// black bold.
		TextView t = (TextView)tabWidgetDaTela.getChildAt(0).findViewById(android.R.id.title);
		t.setTextColor(Color.BLACK);
		t.setTypeface(null, Typeface.BOLD);

		panel.addView(lTabs);

		return panel;
	}

	@SuppressWarnings("deprecation")
	public View criaLista (final DadosIniciaisTitulosTO dadosIniciais) {

		LinearLayout raiz = new LinearLayout( activity );
		raiz.setBackgroundColor(Color.WHITE);
		raiz.setLayoutParams( new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT) );
		raiz.setOrientation(LinearLayout.VERTICAL);
		
		WsLabel lblLocal = new WsLabel(activity, "local", true);
		raiz.addView(lblLocal);
		cmbLocal = new WsSpinner(activity);
		cmbLocal.setLayoutParams(layoutParamsViewComFillWrap);
		raiz.addView(cmbLocal);
		cmbLocal.setDados(dadosIniciais.getLocais());
		cmbLocal.selectItemByChave( dadosIniciais.getIdLocal() );
		
		// A failure while checking for or building the branch combo goes to
		// AndroidExceptionHandler, and the rest of the screen is still built.
		try {
			if (activity.exibirComboFilial()) {
				WsLabel lblFilial = new WsLabel(activity, "unidade", true);
				raiz.addView(lblFilial);
				cmbFilial = new WsSpinner(activity);
				cmbFilial.setLayoutParams(layoutParamsViewComFillWrap);
				raiz.addView(cmbFilial);
				cmbFilial.setDados(dadosIniciais.getFiliais());
				cmbFilial.selectItemByChave( dadosIniciais.getIdFilial() );
			}
		} catch (Exception e) {
			AndroidExceptionHandler.handle(e);
		}

		LinearLayout datas = new LinearLayout( activity );
		datas.setBackgroundColor(Color.WHITE);
		datas.setLayoutParams( new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT) );
		datas.setOrientation(LinearLayout.HORIZONTAL);

		WsLabel lblDataPosicao = new WsLabel(activity, "financeiro.label.dataPosicao", true);
		datas.addView(lblDataPosicao);

		WsLabel lblData = new WsLabel(activity);
		lblData.setText( dadosIniciais.getDataPosicao() );
		datas.addView(lblData);
		
		LinearLayout horas = new LinearLayout( activity );
		horas.setBackgroundColor(Color.WHITE);
		horas.setLayoutParams( new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT) );
		horas.setOrientation(LinearLayout.HORIZONTAL);

		WsLabel lblHora = new WsLabel(activity, "financeiro.label.horaPosicao", true);
		horas.addView(lblHora);

		WsLabel lblHoraPosicao = new WsLabel(activity);
		lblHoraPosicao.setText( dadosIniciais.getHoraPosicao() );
		horas.addView(lblHoraPosicao);

		raiz.addView(datas);
		raiz.addView(horas);
		
		listView = new ListView(activity);
		listView.setCacheColorHint(Color.TRANSPARENT);
		// Order matters: atualizarLimiteCredito creates listaInfos with the credit-limit row at
		// position 0, then atualizarTotaisTitulos appends rows 1 to 4 and sets the adapter.
		// Calling the totals first would meet a null listaInfos on the first build.
		atualizarLimiteCredito( activity.getLimite() );
		atualizarTotaisTitulos( dadosIniciais.getTotaisTitulosTO() );

		listView.setOnItemClickListener(new OnItemClickListener() {
			
			public void onItemClick(AdapterView<?> parent, View view,int position, long id) {
				
				// Every launch carries the same four ids taken from the activity; the row position
				// then picks the target.
				HashMap<String, Long> parametros = new HashMap<String, Long>();
				
				parametros.put("IDLOCAL", activity.getIdLocal());
				parametros.put("IDUSUARIO", activity.getIdUsuario());
				parametros.put("IDUNIDADE", activity.getIdUnidade());
				parametros.put("IDCLIENTE", activity.getIdCliente());

				// Position 0 is the credit-limit row and opens the credit summary. Positions 1 to
				// 4 open FinanceiroActivity with TITULO set to the matching category; for example,
				// a tap on position 2 sends AVENCER. Any other position opens FinanceiroActivity
				// with no TITULO entry.
				if( position==0 ) {
					
					activity.iniciarActivity(CreditoDisponivelAtendimentoResumoActivity.class.getName(), parametros);
					
				} else {
					
					switch (position) {
					case 1:
						parametros.put("TITULO", (long) FinanceiroActivity.VENCIDOS);
						break;
					case 2:
						parametros.put("TITULO", (long) FinanceiroActivity.AVENCER);
						break;
					case 3:
						parametros.put("TITULO", (long) FinanceiroActivity.PAGOS);
						break;
					case 4:
						parametros.put("TITULO", (long) FinanceiroActivity.CREDITO);
						break;
					default:
						break;
					}
					activity.iniciarActivity(FinanceiroActivity.class.getName(), parametros);
				}
			}
		});
		raiz.addView(listView);
		return raiz;
	}

	public void atualizaTitulos(List<TituloTO> titulos, int qtdCreditos, int qtdDebitos) throws Exception {}

	public void atualizaFinanceiroTitulo(FinanceiroTituloTO financeitoTituloTO) {}

	public void atualizaFinanceiroMovimentoTO( List<FinanceiroMovimentoTO> lista ) {}

	public void atualizaFinanceiroTituloList(List<FinanceiroTituloTO> titulos) {}

	/**
	 * Appends the overdue, to-be-due, paid and credit rows in that order, each with its count in
	 * the message text and its formatted total as the value. It then installs a new adapter over
	 * listaInfos. It never clears the list, so it expects a fresh list holding the credit-limit
	 * row; calling it again without that reset adds four more rows and breaks the position
	 * mapping.
	 */
	public void atualizarTotaisTitulos( TotaisTitulosTO totaisTitulos ) {

		StringBuffer textoVencidos = new StringBuffer();
		textoVencidos.append( AppMessages.get("standard.financeiro.titulos.vencidos", totaisTitulos.getQtdTotalVencido() ) );
		listaInfos.add( new MenuInformativoListViewItem(R2.drawable.credit, textoVencidos.toString(), DecimalUtils.formatar( totaisTitulos.getValorTotalVencido(), 1, true)) );

		StringBuffer textoAVencer = new StringBuffer();
		textoAVencer.append( AppMessages.get("standard.financeiro.titulos.a.vencer", totaisTitulos.getQtdTotalAVencer() ) );
		listaInfos.add( new MenuInformativoListViewItem(R2.drawable.credit, textoAVencer.toString(), DecimalUtils.formatar( totaisTitulos.getValorTotalAVencer(), 1, true)) );

		StringBuffer textoPagos = new StringBuffer();
		textoPagos.append( AppMessages.get("standard.financeiro.titulos.pagos", totaisTitulos.getQtdTotalPago() ) );
		listaInfos.add( new MenuInformativoListViewItem(R2.drawable.credit, textoPagos.toString(), DecimalUtils.formatar( totaisTitulos.getValorTotalPago(), 1, true)) );

		StringBuffer textoCredito = new StringBuffer();
		textoCredito.append( AppMessages.get("standard.financeiro.titulos.de.credito", totaisTitulos.getQtdTotalCredito() ) );
		listaInfos.add( new MenuInformativoListViewItem(R2.drawable.credit, textoCredito.toString(), DecimalUtils.formatar( totaisTitulos.getValorTotalCredito(), 1, true)) );

		listView.setAdapter(new MenuInformativoListViewAdapter(activity, 0, listaInfos));

		listView.invalidate();
	}

	/**
	 * Stores the limit on the activity and starts a new row list holding only the credit-limit
	 * row. A null limit shows as zero. When the activity reports that the limit is set per
	 * segment, a fixed message replaces the amount. No adapter is set here, so the row shows only
	 * after atualizarTotaisTitulos runs.
	 */
	public void atualizarLimiteCredito(LimiteCreditoDisponivelTO limiteCredito) {
		activity.setLimite(limiteCredito);
		limparLista();
		BigDecimal creditoDisponivel;
		if ( limiteCredito != null ) {
			creditoDisponivel = limiteCredito.getValorDisponivel();
		} else {
			creditoDisponivel = DecimalUtils.zero();
		}
		
		listaInfos.add(new  MenuInformativoListViewItem( R2.drawable.ws_icone_financeiro_moedas_empilhadas, AppMessages.get("standard.limitecredito.credito.disponivel"), activity.isLimiteDeCreditoPorSegmento() ? AppMessages.get("standard.limitecredito.valor.definido.por.divisao.comercial") : DecimalUtils.formatar(creditoDisponivel, 1, true)) );
	}
	
	/**
	 * This is the only place listaInfos is created; callers replace the list rather than emptying
	 * it.
	 */
	public void limparLista() {
		listaInfos = new ArrayList<MenuInformativoListViewItem>();
	}
	
	/**
	 * Each spinner change asks the activity to reload titles with the selected local id and the
	 * branch id, which is null when no branch combo exists. Each listener has its own primeiraVez
	 * flag and ignores its first callback, so the selection made while the screen is built doesn't
	 * trigger a reload.
	 */
	private void configureActions() {
		
		cmbLocal.setOnItemSelectedListener( new AdapterOnItemSelectedListener(){
			boolean primeiraVez = true;
			public void onNothingSelectedHandler(AdapterView<?> parent) throws Exception {}
			public void onItemSelectedHandler(AdapterView<?> parent, View view, int position, long id) throws Exception {
				if( ! primeiraVez ){
					activity.atualizarTitulos(ViewUtil.getIdComboTO(cmbLocal.getSelectedItem()), getFilialSelecionada());
				}else{
					primeiraVez = false;
				}
			}
		});
		
		// The branch listener is attached only when criaLista created the branch combo.
		if(cmbFilial != null) {
			cmbFilial.setOnItemSelectedListener( new AdapterOnItemSelectedListener(){
				boolean primeiraVez = true;
				public void onNothingSelectedHandler(AdapterView<?> parent) throws Exception {}
				public void onItemSelectedHandler(AdapterView<?> parent, View view, int position, long id) throws Exception {
					if( ! primeiraVez ){
						activity.atualizarTitulos(ViewUtil.getIdComboTO(cmbLocal.getSelectedItem()), getFilialSelecionada());
					}else{
						primeiraVez = false;
					}
				}
			});
		}
	}

	/**
	 * Recupera a ID da filial selecionada.
	 * @return ID da filial selecionada ou null, caso o combo de filial não seja exibido.
	 */
	private String getFilialSelecionada() {
		return cmbFilial == null ? null : ViewUtil.getIdComboTO(cmbFilial.getSelectedItem());
	}
}
