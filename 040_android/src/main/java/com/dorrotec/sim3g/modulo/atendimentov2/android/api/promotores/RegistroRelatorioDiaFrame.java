/*
 * Builds the paged content of the day report screen: a vertical root layout holding a ViewPager
 * whose FragmentPagerAdapter asks the inner factory for each page. The factory creates its single
 * day fragment eagerly in its constructor and returns it for position dia, so the pager has one
 * page. When a page is selected, the listener casts that page's fragment to
 * IRegistroRelatorioPagerAction and asks it to refresh the title.
 */
package com.dorrotec.sim3g.modulo.atendimentov2.android.api.promotores;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.dorrotec.android.view.widget.WsLinearLayout;

public class RegistroRelatorioDiaFrame {

	public static final int dia = 0;

	/**
	 * Used both as the adapter's page count and as the pager's off-screen page limit; getFragment
	 * returns null for any position other than dia.
	 */
	public static int NUMBER_PAGES = 1;
	

	private String TAG = this.getClass().getSimpleName();
	
	private ViewPager viewPager;
	private RegistroRelatorioDiaFactory fragmentFactory;
	private RegistroRelatorioDiaAdapter registroRelAdapter;
	private RegistroRelatorioDiaActivity activity;

	
	public RegistroRelatorioDiaFrame (RegistroRelatorioDiaActivity activity) {
		this.activity = activity;
		
		fragmentFactory = new RegistroRelatorioDiaFactory(this.activity);
		
		// RegistroRelatorioDiaActivity.loadComplete turns the up indicator back on right after
		// constructing the frame, so this setting does not last there.
		this.activity.getSupportActionBar().setDisplayHomeAsUpEnabled(false);
	}
	
	public RegistroRelatorioDiaFactory getFragmentFactory() {
		return fragmentFactory;
	}

	/**
	 * Each call builds new layouts, a new ViewPager and a new adapter, replacing the stored ones.
	 */
	public View getRootView() {
		WsLinearLayout lRaiz = new WsLinearLayout(activity);
		lRaiz.setOrientation(LinearLayout.VERTICAL);
		lRaiz.addView(getViewPager());
		return lRaiz;
	}
	

	public View getViewPager() {
		RelativeLayout l = new RelativeLayout(activity);
		RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
		l.setLayoutParams(layoutParams);
		
		inicializarViewPager();
		l.addView(viewPager);

		// The listener is attached after inicializarViewPager because it needs the viewPager and
		// adapter that method creates.
		configureActions();
		
		return l;
	}

	private void inicializarViewPager() {
		registroRelAdapter = new RegistroRelatorioDiaAdapter(activity.getSupportFragmentManager());
		
		viewPager = new ViewPager(activity);
		// FragmentPagerAdapter needs the container to have a view id, which it uses to tag the
		// fragments it adds.
		viewPager.setId(4096);
		viewPager.setOffscreenPageLimit(NUMBER_PAGES);
		viewPager.setAdapter(registroRelAdapter);
		viewPager.setLayoutParams(new RelativeLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT));
	}
	
	private void configureActions() {
		viewPager.setOnPageChangeListener(new OnPageChangeListener(){

			@Override
			public void onPageScrolled(int position, float positionOffset,
					int positionOffsetPixels) {
			}

			@Override
			public void onPageSelected(int pos) {
				// The cast throws ClassCastException unless the fragment implements
				// IRegistroRelatorioPagerAction; the null check covers positions the factory does
				// not map.
				IRegistroRelatorioPagerAction item = (IRegistroRelatorioPagerAction) registroRelAdapter.getItem(pos);
				if (item != null){
					item.atualizarTitulo();
				}
			}

			@Override
			public void onPageScrollStateChanged(int state) {
			}
			
		});
	}
	

	
	
	public class RegistroRelatorioDiaFactory{
		/**
		 * Package-visible, so the activity can reach it when pushing refreshed justifications.
		 */
		RegistroRelatorioDiaFragment diaFragment;
		
		public RegistroRelatorioDiaFactory (RegistroRelatorioDiaActivity activity) {
			this.diaFragment = new RegistroRelatorioDiaFragment(activity);
		}
		
		public Fragment getFragment(int position) {
			RegistroRelatorioDiaFragment dFragment = null;
			switch (position){
			case dia:
				dFragment = diaFragment;
				break;
			}
			
			return dFragment;
		}
	}
	
	
	public class RegistroRelatorioDiaAdapter extends FragmentPagerAdapter{

		public RegistroRelatorioDiaAdapter(FragmentManager fm) {
			super(fm);
		}

		@Override
		public Fragment getItem(int pos) {
			return fragmentFactory.getFragment(pos);
		}

		@Override
		public int getCount() {
			return NUMBER_PAGES;
		}
	}

	
	public interface IRegistroRelatorioPagerAction{
		public void atualizarTitulo();
	}
}
