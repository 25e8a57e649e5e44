/*
 * Builds the contacts screen as a RelativeLayout: a toolbar on top, an add-contact button below
 * it, and below that a container holding a ContatosListView plus an empty layout that anchors the
 * tutorial. The constructor computes dp sizes, then runs setDados, initGUI and configureActions,
 * in that order. The add button passes the click to activity.novoContato. atualizaViewContatos
 * rebuilds the list from activity.getDados, and getTutorialTO maps the live views to tutorial
 * codes.
 */
package com.dorrotec.sim3g.modulo.atendimentov3.android.api.frame;

import android.graphics.Color;
import android.graphics.Typeface;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.dorrotec.R2;
import com.dorrotec.android.api.interfaces.tutorial.ITutorialFrame;
import com.dorrotec.android.api.interfaces.tutorial.TutorialTO;
import com.dorrotec.android.view.util.WsAndroidViewUtil;
import com.dorrotec.android.view.widget.WsLinearLayout;
import com.dorrotec.sim3g.modulo.atendimentov3.android.api.activity.ContatosActivity;
import com.dorrotec.sim3g.modulo.atendimentov3.android.api.listview.ContatosListView;
import com.dorrotec.sim3g.modulo.atendimentov3.api.to.ContatoTO;
import com.dorrotec.sim3g.modulo.tutorial.android.api.wstutorial.WSTutorial;
import com.dorrotec.sim3g.modulo.tutorial.android.api.wstutorial.WSTutorialConfiguracao;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.tutorial.EWSTutorialControle;
import com.dorrotec.util.tutorial.EWSTutorialFuncionalidade;
import com.dorrotec.util.tutorial.EWSTutorialTela;

import java.util.ArrayList;
import java.util.List;

public class ContatosFrame implements ITutorialFrame {

	/**
	 * View ids used for the RelativeLayout BELOW rules: the toolbar is 1 and the add-button
	 * container is 2, so the list sits under both.
	 */
	private static final int ID_TOOLBAR = 1;
	private static final int ID_ADICIONAR = 2;
	private static final int ID_FAB_CONTATO = 3;
	
	private int dpi_16;
	private int dpi_10;
	private int dpi_5;
	
	private ContatosActivity activity;
	private RelativeLayout rootView;
	RelativeLayout layListView;
	Button btnAddContato;
	private WsLinearLayout layTourGuide;
	
	private ContatosListView listView;
	
	public ContatosFrame(ContatosActivity activity) {
		this.activity = activity;
		DisplayMetrics dm  = activity.getResources().getDisplayMetrics();
		dpi_16 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, dm); 
		dpi_10 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, dm); 
		dpi_5 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, dm);
		// setDados runs before initGUI because initGUI adds listView to its container, and
		// setDados is what creates it.
		setDados();
		initGUI();
		configureActions();
	}

	/*******************************************************
	 *					GUI Widgets
	 ****************************************************/
	
	public void initGUI() {
		//View Principal
		rootView = new RelativeLayout(activity);
		// The children are stacked with BELOW rules: toolbar, then the add-button container, then
		// the list container.
		rootView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		rootView.setBackgroundColor(Color.WHITE);
		
		rootView.addView(getToolbar());
		
		//Tutorial
		layTourGuide = new WsLinearLayout(activity);
		// An empty layout that only serves as the tutorial anchor for the screen code in
		// getTutorialTO.
		layTourGuide.setLayoutParams(WsAndroidViewUtil.LayoutParamsUtil.LAYOUTPARAMS_FILLWIDTH_WRAPHEIGHT);
		
		//RelativeLayout para o botao adicionar contato
		RelativeLayout layBotao = new RelativeLayout(activity);
		layBotao.setId(ID_ADICIONAR);
		RelativeLayout.LayoutParams btnParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		btnParams.addRule(RelativeLayout.BELOW, ID_TOOLBAR);
		layBotao.setLayoutParams(btnParams);
		layBotao.setPadding(dpi_16, 0, dpi_16, 0);
		layBotao.setGravity(Gravity.CENTER);
		
		// Inflated with a null parent, so its size comes from the params passed to addView below.
		btnAddContato = (Button) activity.getLayoutInflater().inflate(R2.layout.buttonmaterialsuccess, null);
		btnAddContato.setGravity(Gravity.CENTER);
		btnAddContato.setTypeface(null, Typeface.NORMAL);
		btnAddContato.setText(AppMessages.get("adicionar.contato").toUpperCase());;
		
		layBotao.addView(btnAddContato, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
		
		rootView.addView(layBotao);
		
		//RelativeLayout para a lista de contatos
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		params.addRule(RelativeLayout.BELOW, ID_ADICIONAR);
		
		layListView = new RelativeLayout(activity);
		layListView.setLayoutParams(params);
		
		layListView.setPadding(dpi_5, 0, dpi_5, 0);
		layListView.setGravity(Gravity.CENTER);
		// listView must already exist here; it is null unless setDados ran first.
		layListView.addView(listView);
		layListView.setClipToPadding(false);
		layListView.setScrollBarStyle(RelativeLayout.SCROLLBARS_OUTSIDE_OVERLAY);
		
		//adiciona o tutorial guide
		layListView.addView(layTourGuide);
		
		rootView.addView(layListView);
		
	}
	
	private View getToolbar(){
		RelativeLayout.LayoutParams p = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		
		View layoutToolbar = WsAndroidViewUtil.getLayoutToolbar(activity, "pesquisav2.contatos",null);
		// The id must match ID_TOOLBAR so the button container's BELOW rule can find the toolbar.
		layoutToolbar.setId(ID_TOOLBAR);
		layoutToolbar.setLayoutParams(p);
		
		return layoutToolbar;
		
	}
	
	
	
	/*******************************************************
	 *					Acoes
	 ****************************************************/
	
	public void configureActions() {
		btnAddContato.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// The activity creates the contact; this frame only passes the click on.
				activity.novoContato();
			}
		});
	}



	
	/*******************************************************
	 *					DADOS
	 ****************************************************/

	public void setDados () {
		// Each call builds a fresh ContatosListView from the activity's current data and replaces
		// the field, so any earlier list view is dropped, not updated.
		List<ContatoTO> contatos = activity.getDados();

		listView = new ContatosListView(activity);
		listView.atualizaLista(contatos);
	}
	
	
	/*******************************************************
	 *					Auxiliares
	 ****************************************************/

	public void atualizaViewContatos() {
		// Clears the container and re-adds the newly built list and the tutorial guide.
		layListView.removeAllViews();
		// Order matters: removeAllViews also detaches layTourGuide, so it is re-added after the
		// new list, which keeps the stacking initGUI set up.
		setDados();
		layListView.addView(listView);
		layListView.addView(layTourGuide);
	}
	
	
	/*******************************************************
	 *					Getters
	 ****************************************************/
	

	public View getRootView()
	{
		// Built once in the constructor; atualizaViewContatos changes only its list container.
		return this.rootView;
	}
	
	
	/**
	 * Builds the tutorial steps in order: the screen anchor, then the first list row and that
	 * row's edit control when rows exist, then the add button. It relies on the first row being a
	 * LinearLayout whose first child is a LinearLayout with the edit control at index 2. With an
	 * empty list, only the anchor and the add button are included.
	 */
	@Override
	public TutorialTO getTutorialTO() {
		
		//cria lista de configuracoes do tutorial
		List<WSTutorialConfiguracao> configList = new ArrayList<WSTutorialConfiguracao>();
		
		//inclui configuracao para o LinearLayout da tela
		configList.add(WSTutorialConfiguracao.builder
				.view(layTourGuide)
				.codigo(EWSTutorialTela.CLI_VISAO360_Contato)
				.build());
		
		//caso a lista não esteja vazia, inclui a linha e o botao editar
		if(listView.getChildCount() > 0) {
			
			//layout do primeiro item
			LinearLayout layItem = (LinearLayout) listView.getChildAt(0);
			
			//configuração para o layout do item
			configList.add(WSTutorialConfiguracao.builder
					.view(layItem)
					.codigo(EWSTutorialControle.CLI_VISAO360_Contato_layContato)
					.build());

			//caso o layout do item tenha conteudo
			if(layItem.getChildCount() > 0) {

				//layout remover
				LinearLayout layRem = (LinearLayout) layItem.getChildAt(0);
				
				//configuração para o botão editar do item
				configList.add(WSTutorialConfiguracao.builder
						.view(layRem.getChildAt(2))
						.codigo(EWSTutorialControle.CLI_VISAO360_Contato_btnEditar)
						.build());
			}
		}
		

		//configuração para o botão adicionar contato
		configList.add(WSTutorialConfiguracao.builder
				.view(btnAddContato)
				.codigo(EWSTutorialControle.CLI_VISAO360_Contato_btnAddContato)
				.build());
		
		
		//retorna TOTutorial com a lista de configurações
		return WSTutorial.build(EWSTutorialFuncionalidade.CLI_VISAO360, configList);
	}
}
