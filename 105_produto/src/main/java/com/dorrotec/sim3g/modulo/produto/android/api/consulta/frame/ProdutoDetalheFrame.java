/*
 * Builds the product detail screen: a vertical root holding an app bar with a scrollable tab
 * strip, an empty tour-guide strip, and a ViewPager whose pages are the general, complement and,
 * when a system parameter allows, stock fragments. The constructor runs initGUI and then
 * configureActions, so all views and fragments exist once construction returns, and the activity
 * can then take the finished layout from getRootView. The tab strip is bound to the pager, so the
 * tab labels come from the titles given to the adapter.
 */
package com.dorrotec.sim3g.modulo.produto.android.api.consulta.frame;

import android.graphics.Color;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.dorrotec.android.api.interfaces.tutorial.ITutorialFrame;
import com.dorrotec.android.api.interfaces.tutorial.TutorialTO;
import com.dorrotec.android.view.configuracao.WsAndroidViewConfiguration;
import com.dorrotec.android.view.util.IWsAndroidFrame;
import com.dorrotec.android.view.util.WsAndroidViewUtil;
import com.dorrotec.android.view.util.WsParamsUtils;
import com.dorrotec.android.view.widget.WsGenericPagerAdapter;
import com.dorrotec.android.view.widget.WsLinearLayout;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.modulo.produto.android.api.consulta.activity.ProdutoDetalheActivity;
import com.dorrotec.sim3g.modulo.produto.android.api.consulta.fragment.ProdutoDetalheComplementoFragment;
import com.dorrotec.sim3g.modulo.produto.android.api.consulta.fragment.ProdutoDetalheEstoqueFragment;
import com.dorrotec.sim3g.modulo.produto.android.api.consulta.fragment.ProdutoDetalheGeralFragment;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.service.IGetParam;

public class ProdutoDetalheFrame implements IWsAndroidFrame, ITutorialFrame{

	/**
	 * Owning activity; it supplies the context, the support fragment manager and the window used
	 * while the views are built.
	 */
	ProdutoDetalheActivity activity;

	private WsLinearLayout rootView;
	private WsLinearLayout layTourGuide;
	private ViewPager viewPager;
	private WsGenericPagerAdapter adapter;
	private TabLayout tabLayout;

	private AppBarLayout layToolbar;

	/**
	 * Each fragment is created once per frame and handed to the pager adapter, which decides when
	 * its views are built.
	 */
	ProdutoDetalheGeralFragment produtoDetalheGeralFragment;
	ProdutoDetalheEstoqueFragment produtoDetalheEstoqueFragment;
	ProdutoDetalheComplementoFragment produtoDetalheComplemento;

	public ProdutoDetalheFrame(ProdutoDetalheActivity activity) {
		this.activity = activity;

		initGUI();
		configureActions();
	}
	
	
	@Override
	public void initGUI() {
		this.rootView = new WsLinearLayout(activity);
		this.rootView.setLayoutParams(WsParamsUtils.MATCH_MATCH);
		rootView.setBackgroundColor(WsAndroidViewConfiguration.COR_FUNDO_TELA);
		this.rootView.setOrientation(LinearLayout.VERTICAL);
		
		// The tab strip is added inside this app bar below, so the title and the tabs form one
		// header above the pages.
		layToolbar = (AppBarLayout) WsAndroidViewUtil.getLayoutToolbar(this.activity, AppMessages.get("produto.detalhes.titulo"), null);
		LinearLayout.LayoutParams layoutParam = new LinearLayout.LayoutParams( LinearLayout.LayoutParams.MATCH_PARENT , LinearLayout.LayoutParams.WRAP_CONTENT);
		layToolbar.setLayoutParams(layoutParam);

		tabLayout = new TabLayout(activity);
		tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
		tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
		tabLayout.setBackgroundColor(Color.parseColor("#bdbdbd"));
		layToolbar.addView(tabLayout);

		rootView.addView(layToolbar);
		this.layTourGuide = new WsLinearLayout(activity);
		rootView.addView(this.layTourGuide, WsParamsUtils.MATCH_WRAP);

		produtoDetalheComplemento = new ProdutoDetalheComplementoFragment();

		this.produtoDetalheGeralFragment = new ProdutoDetalheGeralFragment();
		this.produtoDetalheEstoqueFragment = new ProdutoDetalheEstoqueFragment();


		LinearLayout layoutFragments = new LinearLayout(activity);
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 0.5f);
		layoutFragments.setLayoutParams(layoutParams);

		this.adapter = new WsGenericPagerAdapter(activity.getSupportFragmentManager(), activity);
		// ADICIONANDO AS ABAS
		this.adapter = new WsGenericPagerAdapter(activity.getSupportFragmentManager(), activity);
		this.adapter.addFragment(this.produtoDetalheGeralFragment, AppMessages.get("standard.produto.estoque.geral"), null);
		this.adapter.addFragment(this.produtoDetalheComplemento, AppMessages.get("standard.produto.catalogo.produto.complemento"), null);
		if (habilitarAbaEstoque()) {
			this.adapter.addFragment(this.produtoDetalheEstoqueFragment, AppMessages.get("standard.produto.estoque"), null);
		}

		this.viewPager = new ViewPager(this.activity);
		this.viewPager.setAdapter(adapter);
		// The pager gets an explicit id because a fragment pager adapter attaches its pages to the
		// container by view id.
		this.viewPager.setId(4096);
		RelativeLayout.LayoutParams relLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
		this.viewPager.setLayoutParams(relLayoutParams);

		// Creates one tab per adapter page, labelled with the page titles, and keeps tab selection
		// and swiping in step.
		tabLayout.setupWithViewPager(this.viewPager);

		layoutFragments.addView(viewPager);
		// Weight 1 makes the pager area take the height left over after the header and the
		// tour-guide strip.
		rootView.addView(layoutFragments, new LinearLayout.LayoutParams( LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
		// Pans the window instead of resizing it when the soft keyboard opens, so the tabbed
		// layout keeps its size.
		this.activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

	}

	public LinearLayout getRootView() {
		return this.rootView;
	}
	
	@Override
	public void configureHandler() {}

	@Override
	public void configureActions() {
	}

	@Override
	public void preencheDadosIniciais(Object dados) { }

	/**
	 * No tutorial is provided for this screen, so callers receive null.
	 */
	@Override
	public TutorialTO getTutorialTO() {
		return null;
	}

	/**
	 * Reads the stock-tab switch from the parameter service, defaulting to false. The result is
	 * also false when the service is not registered or the lookup throws WSException, so the stock
	 * tab is hidden unless the parameter is explicitly true.
	 */
	private boolean habilitarAbaEstoque() {
		boolean exibeEstoque = false;
		IGetParam service = ServiceManager.get(IGetParam.class);
		if (service != null) {
			try {
				exibeEstoque = service.getBoolean("sim3g.mobile.consulta.produto.exibeestoque", false);

			} catch (WSException e) {
				e.printStackTrace();
			}
		}
		return exibeEstoque;
	}
}
