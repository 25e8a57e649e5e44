/*
 * Builds the route screen's view and supplies the tutorial steps for it. The root is a vertical
 * layout holding an app bar with a tab strip, an empty placeholder layout that tutorial steps
 * point at, and a view pager. The pager's pages come from the inner factory: a productivity page
 * first, only when the service config flag is 1, then the route-period page. The tabs are bound to
 * the pager, so each tab title is the title passed when its page was added. The constructor must
 * create the factory before it builds the GUI, because building the pager asks the factory for
 * fragments.
 */
package com.dorrotec.sim3g.modulo.rota.android.api;

import android.graphics.Color;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.dorrotec.R2;
import com.dorrotec.android.api.interfaces.tutorial.ITutorialFrame;
import com.dorrotec.android.api.interfaces.tutorial.TutorialTO;
import com.dorrotec.android.view.configuracao.WsAndroidViewConfiguration;
import com.dorrotec.android.view.util.AndroidExceptionHandler;
import com.dorrotec.android.view.util.WsAndroidViewUtil;
import com.dorrotec.android.view.util.WsParamsUtils;
import com.dorrotec.android.view.widget.WsGenericPagerAdapter;
import com.dorrotec.android.view.widget.WsLinearLayout;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.entity.api.model.AtendimentoConfig;
import com.dorrotec.sim3g.modulo.atendimentov3.logic.api.atendimento.AtendimentoLogic;
import com.dorrotec.sim3g.modulo.rota.android.api.rotaperiodo.RotaPeriodoFragment;
import com.dorrotec.sim3g.modulo.rota.android.api.service.IRetornaCustomRotaPeriodoFragmentService;
import com.dorrotec.sim3g.modulo.tutorial.android.api.wstutorial.WSTutorial;
import com.dorrotec.sim3g.modulo.tutorial.android.api.wstutorial.WSTutorialConfiguracao;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.tutorial.EWSTutorialControle;
import com.dorrotec.util.tutorial.EWSTutorialFuncionalidade;
import com.dorrotec.util.tutorial.EWSTutorialTela;

import java.util.ArrayList;
import java.util.List;

public class RotaFrame implements ITutorialFrame{

	private RotaActivity activity;
	private ViewPager viewPager;
	private TabLayout tabLayout;
	private WsGenericPagerAdapter rotaPagerAdapter;
	private WsLinearLayout layTourGuide;
	private WsLinearLayout rootView;
	/**
	 * The two static ints are lookup keys for the factory's getFragment, not pager positions. When
	 * the productivity page is hidden, the route page sits at position 0 although its key is 1.
	 */
	private static int produtividade = 0;
	private static int rota = 1;
	private AppBarLayout layToolbar;
	public AtendimentoConfig configAtendimento;
	public RotaFragmentFactory fragmentFactory;

	public RotaFrame(RotaActivity activity, String[] diasTrabalhadosList) {
		this.activity = activity;
		// Created before initGUI because getViewPager reads fragmentFactory while the view is
		// being built.
		this.fragmentFactory = new RotaFragmentFactory(activity, diasTrabalhadosList);
		initGUI();
	}

	private void initGUI() {
		this.rootView = new WsLinearLayout(activity);
		this.rootView.setLayoutParams(WsParamsUtils.MATCH_MATCH);
		this.rootView.setBackgroundColor(WsAndroidViewConfiguration.COR_FUNDO_TELA);
		this.rootView.setOrientation(LinearLayout.VERTICAL);
		
		layToolbar = (AppBarLayout) WsAndroidViewUtil.getLayoutToolbar(activity, AppMessages.get("standard.rota.rota.titulo"), null);
		layToolbar.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
		
		this.tabLayout = new TabLayout(activity);		
		this.tabLayout.setId(R2.id.menu_abas);
		this.tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
		this.tabLayout.setTabMode(TabLayout.MODE_FIXED);
		// The grey background is applied to the tab strip only; the toolbar keeps its own styling.
		this.tabLayout.setBackgroundColor(Color.parseColor("#bdbdbd"));
		layToolbar.addView(tabLayout);
		this.rootView.addView(layToolbar);
		
		this.layTourGuide = new WsLinearLayout(activity);
		// Left empty; getTutorialTO anchors its feature and screen tutorial steps to this layout.
		this.rootView.addView(layTourGuide, WsParamsUtils.MATCH_WRAP);
		
		// An exception while building the pager, such as a failing config lookup, is handled here,
		// so the screen can still show the toolbar with no pager under it.
		try {
			this.rootView.addView(getViewPager(), new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1));			
		} catch (Exception e) {
			AndroidExceptionHandler.handle(e);
		}
	}

	public WsLinearLayout getRootView() {
		return this.rootView;
	}

	private View getViewPager() throws Exception {
		LinearLayout layout = new LinearLayout(activity);
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 0.5f);
		layout.setLayoutParams(layoutParams);
		// Stored in a field because getTutorialTO checks the same flag again to decide whether to
		// add the feature step.
		configAtendimento = AtendimentoLogic.buscaAtendimentoConfig();
		
		rotaPagerAdapter = new WsGenericPagerAdapter(activity.getSupportFragmentManager(), activity);
		// With the flag at 1 the adapter has two pages (productivity, then route). With any other
		// value it has only the route page.
		if(configAtendimento.getIdnExibeProdutividade() == 1){
			rotaPagerAdapter.addFragment(fragmentFactory.getFragment(produtividade), AppMessages.get("standard.produtividade.produtividade"), null);
		}
		rotaPagerAdapter.addFragment(fragmentFactory.getFragment(rota), AppMessages.get("standard.rota.rota.titulo"), null);
		
		viewPager = new ViewPager(activity);
		viewPager.setAdapter(rotaPagerAdapter);
		viewPager.setId(0x00001000);
		viewPager.setLayoutParams(new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));		
		viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			
			// Asks for the route tutorial when position 1 is selected. With two pages that is the
			// route page; with one page position 1 never occurs.
			@Override
			public void onPageSelected(int pos) {
				if(pos == 1){
					activity.exibirTutorial(RotaFrame.this, EWSTutorialTela.ROT_ROTA_Rota.toString(), true);					
				}
			}
			
			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
				//Nao utilizado
			}
			
			@Override
			public void onPageScrollStateChanged(int state) {
				//Nao utilizado
			}
		});
		
		// Must run after setAdapter, because the tabs are created from the adapter's pages and
		// titles.
		tabLayout.setupWithViewPager(viewPager); //coloca a ViewPager com os Tabs
		layout.addView(viewPager);
		return layout;
	}
	
	public int getIindiceAtual(){
		return this.viewPager.getCurrentItem();
	}
	
	public int dpi(int value) {
		return (int) WsAndroidViewConfiguration.calculaPixelsToDpi(this.activity, value);
	}
	
	/**
	 * The steps depend on the page shown. On the productivity page the list is the feature intro,
	 * the productivity screen step, and a step on the fragment's view. On the route page, the
	 * feature intro is added only when the flag is 0, since otherwise the productivity page
	 * already carried it. The period steps from the activity's map follow, then the route screen
	 * step and the step on the route fragment's view.
	 */
	@Override
	public TutorialTO getTutorialTO() {
		List<WSTutorialConfiguracao> configList = new ArrayList<WSTutorialConfiguracao>();		
		int currentItem = viewPager.getCurrentItem();
		if(rotaPagerAdapter.getItem(currentItem) instanceof ProdutividadeFragment){
			configList.add(WSTutorialConfiguracao.builder.view(layTourGuide).codigo(EWSTutorialFuncionalidade.ROT_ROTA).build());
			configList.add(WSTutorialConfiguracao.builder.view(layTourGuide).codigo(EWSTutorialTela.ROT_ROTA_Produtividade).build());							
			configList.add(WSTutorialConfiguracao.builder.view(rotaPagerAdapter.getItem(currentItem).getView()).codigo(EWSTutorialControle.ROT_ROTA_Produtividade_layProdutividade).gravity(Gravity.CENTER_VERTICAL).build());
		}else{
			if(configAtendimento.getIdnExibeProdutividade() == 0){
				configList.add(WSTutorialConfiguracao.builder.view(layTourGuide).codigo(EWSTutorialFuncionalidade.ROT_ROTA).build());
			}
			configList.addAll(activity.mapPeriodo.values());
			configList.add(WSTutorialConfiguracao.builder.view(layTourGuide).codigo(EWSTutorialTela.ROT_ROTA_Rota).build());
			configList.add(WSTutorialConfiguracao.builder.view(rotaPagerAdapter.getItem(currentItem).getView()).codigo(EWSTutorialControle.ROT_ROTA_Rota_layRota).gravity(Gravity.CENTER_VERTICAL).build());
		}
		return WSTutorial.build(EWSTutorialFuncionalidade.ROT_ROTA, configList);
	}
	
	/**
	 * Holds one instance of each page fragment and hands them out by key, so repeated getFragment
	 * calls return the same object.
	 */
	public class RotaFragmentFactory {
		
		private ProdutividadeFragment produtividadeFragment;
		private Fragment rotaPeriodoFragment;
		
		public RotaFragmentFactory(RotaActivity activity, String[] diasTrabalhadosList) {
			produtividadeFragment = new ProdutividadeFragment(activity);
			// An optional service can supply a replacement period fragment. If the service exists
			// but throws, rotaPeriodoFragment stays null, and getFragment(rota) then returns null.
			IRetornaCustomRotaPeriodoFragmentService iCustomRotaPeriodoFragment = ServiceManager.get(IRetornaCustomRotaPeriodoFragmentService.class, false);
			if(iCustomRotaPeriodoFragment != null){
				try {
					rotaPeriodoFragment = iCustomRotaPeriodoFragment.retornaCustomRotaPeriodoFragment(activity);
				} catch (Throwable e) {
					AndroidExceptionHandler.handle(e);
				}
			}else{
				this.rotaPeriodoFragment = new RotaPeriodoFragment(activity, diasTrabalhadosList);
			}
		}
		
		/**
		 * Returns this so calls can be chained. Only later getFragment calls see the new fragment.
		 * The pager adapter keeps the instances it was given when the pager was built.
		 */
		public RotaFragmentFactory refreshProdutividadeFragment(ProdutividadeFragment pf) {
			produtividadeFragment = pf;
			return this;
		}
		
		public RotaFragmentFactory refreshRotaPeriodoFragment(RotaPeriodoFragment rpf) {
			rotaPeriodoFragment = rpf;
			return this;
		}
		
		/**
		 * Key 0 gives the productivity fragment, key 1 the period fragment, and any other value
		 * gives null.
		 */
		public Fragment getFragment(int i) {
			return i == produtividade ? produtividadeFragment : i == rota ? rotaPeriodoFragment : null;
		}	
	}
}
