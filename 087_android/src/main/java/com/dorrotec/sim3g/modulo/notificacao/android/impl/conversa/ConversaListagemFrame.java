/*
 * Builds the two-tab view for ConversaListagemActivity: a tab strip above a WsViewPager that holds
 * a notifications page and a conversations page, wrapped in a CoordinatorLayout inside a
 * FrameLayout. The activity calls preencheDadosIniciais for the first load, buscarRegistros after
 * a poll or a return from a chat, and filtrar from its filter dialog. Selecting a page reloads
 * that page in a WsViewTask and tells the activity whether to show the filter menu item. The
 * constructor must run initGUI before configureActions, because the listener is attached to the
 * pager that initGUI creates.
 */
package com.dorrotec.sim3g.modulo.notificacao.android.impl.conversa;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;

import com.dorrotec.R2;
import com.dorrotec.android.view.util.WsAndroidViewUtil;
import com.dorrotec.android.view.util.WsParamsUtils;
import com.dorrotec.android.view.util.WsViewTask;
import com.dorrotec.android.view.widget.WsLinearLayout;
import com.dorrotec.android.view.widget.WsPagerAdapter;
import com.dorrotec.android.view.widget.WsTabLayout;
import com.dorrotec.android.view.widget.WsViewPager;
import com.dorrotec.sim3g.modulo.notificacao.android.impl.conversa.paginas.NotificacaoConversasPageView;
import com.dorrotec.sim3g.modulo.notificacao.android.impl.conversa.paginas.NotificacaoPageView;
import com.dorrotec.util.api.AppMessages;

import java.util.Set;

public class ConversaListagemFrame
{
	private FrameLayout mContentView;
	private WsViewPager mViewPager;
	private ConversaListagemActivity mActivity;

	private NotificacaoPageView notificacoesView;
	private NotificacaoConversasPageView conversasView;
	
	
	public ConversaListagemFrame(ConversaListagemActivity activity)
	{
		mActivity = activity;

		initGUI();
		configureActions();
	}

	private void configureActions()
	{
		mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener()
		{
			// Page 0 (notifications) shows the filter item and reloads notifications; page 1
			// (conversations) hides it and reloads conversations; any other index does nothing.
			public void onPageSelected(final int page) 
			{
				new WsViewTask(mActivity) {
					
					@Override
					protected Void doInBackground(Void... params) {
						if(page == 0){
							mActivity.toggleFilter(true);
							notificacoesView.buscarRegistros();
						}else if(page == 1){
							mActivity.toggleFilter(false);
							conversasView.buscarRegistros();
						}
						return null;
					}
				};
			}

			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) 
			{
			}

			public void onPageScrollStateChanged(int state) 
			{
			}

		});
	}

	void preencheDadosIniciais()
	{
		// Only the notifications page gets initial data here; the conversations page loads when
		// its tab is selected or when buscarRegistros runs.
		notificacoesView.preencheDadosIniciais();
	}

	void buscarRegistros()
	{
		// Reloads both pages, notifications first, whichever tab is visible.
		notificacoesView.buscarRegistros();
		conversasView.buscarRegistros();
	}

	public View getContentView()
	{
		return mContentView;
	}

	/**
	 * Each position serves as both the adapter slot and the tab index in initGUI, so positions
	 * must follow the page order.
	 */
	public enum Abas
	{
		NOTIFICACOES(0, R2.drawable.ic_warning_grey_36dp),
		CONVERSAS(1, R2.drawable.ic_email_grey_36dp),
		;

		private int position;
		private int icon;

		Abas(int aPosition, int aIcon)
		{
			this.position = aPosition;
			this.icon     = aIcon;
		}

		public int getPosition()
		{
			return position;
		}

		public Drawable getDrawable(ConversaListagemActivity activity)
		{
			return WsAndroidViewUtil.getDrawable(activity, icon);
		}
	}
	
	public CoordinatorLayout mCoordinator;

	private void initGUI()
	{
		mContentView = new FrameLayout(mActivity);
		mContentView.setLayoutParams(WsParamsUtils.MATCH_MATCH);
		WsLinearLayout layout = new WsLinearLayout(mActivity).vertical();

		WsPagerAdapter mAdapter = new WsPagerAdapter();
		// These calls also create and store the two page fields that the other methods use, so
		// initGUI must run before any of those methods.
		mAdapter.addView(Abas.NOTIFICACOES.getPosition(), 	getTabCabecalho());
		mAdapter.addView(Abas.CONVERSAS.getPosition(), 		getTabBuscaProdutos());
		
		WsViewPager.Builder builder = new WsViewPager.Builder(mActivity)
				.adapter(mAdapter)
				.color(Color.argb(255, 0, 121, 107))
				.mostrarCabecalho(false)
				.limit(2);
		
		mViewPager = builder.build();
		
		WsTabLayout tabLayout = new WsTabLayout(mActivity)
							.backgroundColor(Color.LTGRAY)
							.tabGravity(TabLayout.GRAVITY_FILL)
							.tabMode(TabLayout.MODE_FIXED)
							.withViewPager(mViewPager);
		// getTabAt can be called here because withViewPager has already created one tab per
		// adapter page.
		tabLayout.getTabAt(Abas.NOTIFICACOES.getPosition()).setText(AppMessages.get("standard.notificacao.lbl.title.notificacoes"));
		tabLayout.getTabAt(Abas.CONVERSAS.getPosition()).setText(AppMessages.get("standard.notificacao.lbl.title.conversas"));

		
		int dp32 = mActivity.getResources().getDimensionPixelSize(R2.dimen.dp_32);
		// The tab strip gets a fixed height of 32 dp, a separator follows it, and the pager takes
		// the remaining space with weight 1.
		layout.addView(tabLayout, FrameLayout.LayoutParams.MATCH_PARENT, dp32);
		layout.addView(WsAndroidViewUtil.getSeparatorV(mActivity, 1, Color.argb(255, 0, 121, 107)));
		layout.addViewMatchMatch(mViewPager, 1f);

		mCoordinator = new CoordinatorLayout(mActivity);
		mCoordinator.addView(layout, WsParamsUtils.MATCH_MATCH);
		
		mContentView.addView(mCoordinator, WsParamsUtils.MATCH_MATCH);
	}

	private View getTabCabecalho()
	{
		this.notificacoesView = new NotificacaoPageView(mActivity);
		return this.notificacoesView;
	}

	private View getTabBuscaProdutos()
	{
		this.conversasView = new NotificacaoConversasPageView(mActivity);
		return this.conversasView;
	}
	
	public void filtrar(Set<Long> selectedItensIDs) {
		// Filters only the notifications page; the conversations page gets no filter here.
		this.notificacoesView.filtrar(selectedItensIDs);
		
	}
}
