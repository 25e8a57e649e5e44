package com.dorrotec.android.view.widget;

import android.content.Context;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

/**
 * TabLayout com configuracao encadeada.
 */
public class WsTabLayout extends TabLayout {

	public WsTabLayout(Context context) {
		super(context);
	}

	public WsTabLayout backgroundColor(int cor) {
		setBackgroundColor(cor);
		return this;
	}

	public WsTabLayout tabGravity(int gravity) {
		setTabGravity(gravity);
		return this;
	}

	public WsTabLayout tabMode(int mode) {
		setTabMode(mode);
		return this;
	}

	/**
	 * Cria uma aba por pagina do ViewPager e mantem as duas selecoes juntas.
	 */
	public WsTabLayout withViewPager(ViewPager viewPager) {
		setupWithViewPager(viewPager);
		return this;
	}
}
