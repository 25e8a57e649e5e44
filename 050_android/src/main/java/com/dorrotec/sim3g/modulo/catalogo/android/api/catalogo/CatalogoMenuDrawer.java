/*
 * Lays out a drawer screen: a full-size frame for the main content plus a white vertical menu
 * panel that slides in from the start edge. The menu width is a fraction of the screen width
 * picked by device type and orientation, and it is recomputed on every configuration change.
 * Drawer callbacks swap the toolbar navigation icon, refresh the activity's options menu and then
 * forward to one optional delegate listener.
 */
package com.dorrotec.sim3g.modulo.catalogo.android.api.catalogo;

import android.content.res.Configuration;
import android.graphics.Color;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.dorrotec.R2;
import com.dorrotec.android.view.configuracao.WsAndroidViewConfiguration;
import com.dorrotec.android.view.util.WsParamsUtils;

public class CatalogoMenuDrawer extends DrawerLayout {
	
	private LinearLayout mMenuRootView;
	private FrameLayout mFrameLayout;
	private DrawerLayout.DrawerListener mDelegateDrawerlistener;
	private final CatalogoActionBarDrawerToggle mActionBarDrawerToggle = new CatalogoActionBarDrawerToggle();
	/**
	 * Holds the width from the most recent getMenuLayoutParams call; getMenuWidth returns it and
	 * does not recompute.
	 */
	private int menuWidth;
	private Toolbar toolbar;
	private final CatalogoActivity mActivity;
	
	public CatalogoMenuDrawer(final CatalogoActivity activity, final Toolbar toolbar) {
		super(activity);
		mActivity = activity;
		this.toolbar = toolbar;
		init();
	}
	
	/**
	 * The content frame is added before the menu panel, since DrawerLayout treats the first child
	 * as main content and a child with a start gravity as the drawer.
	 */
	private void init() {
		mFrameLayout = new FrameLayout(mActivity);
		addView(mFrameLayout, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		mMenuRootView = new LinearLayout(mActivity);
		mMenuRootView.setLayoutParams(getMenuLayoutParams());
		mMenuRootView.setOrientation(LinearLayout.VERTICAL);
		mMenuRootView.setBackgroundColor(Color.WHITE);
		// In Android, setting even a null click listener makes the view clickable, so taps on the
		// menu panel are consumed and do not reach the content behind it.
		mMenuRootView.setOnClickListener(null);
		addView(mMenuRootView);
		setDrawerListener(mActionBarDrawerToggle);
	}
	
	
	/**
	 * Fractions: tablet landscape 0.6, tablet portrait 0.8, phone landscape 0.8, phone portrait
	 * 0.95. For example, a phone in portrait with a width of 1080 px gives (int)(0.95 × 1080) =
	 * 1026. Updates menuWidth as a side effect.
	 */
	public DrawerLayout.LayoutParams getMenuLayoutParams() {

		final float widthPixels = getResources().getDisplayMetrics().widthPixels;
		final int orientation = mActivity.getResources().getConfiguration().orientation;

		if (WsAndroidViewConfiguration.isTablet()) {
			if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
				menuWidth = (int) (0.6f * widthPixels);
			} else {
				menuWidth = (int) (widthPixels * 0.8f);
			}
		} else {
			if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
				menuWidth = (int) (widthPixels * 0.8f);
			} else {
				menuWidth = (int) (0.95f * widthPixels);
			}
		}

		final DrawerLayout.LayoutParams lp = new DrawerLayout.LayoutParams(menuWidth, LayoutParams.MATCH_PARENT);
		lp.gravity = GravityCompat.START;
		
		return lp;
	}
	
	@Override
	protected void onConfigurationChanged(final Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		// Rotation changes both width and orientation, so the menu panel gets freshly computed
		// layout params.
		mMenuRootView.setLayoutParams(getMenuLayoutParams());
	}
	
	public int getMenuWidth() {
		return menuWidth;
	}
	
	/**
	 * Null views are ignored; other views fill the whole content frame.
	 */
	public void adicionarTela(final View tela) {
		if (tela != null) {
			mFrameLayout.addView(tela, WsParamsUtils.MATCH_MATCH);
		}
	}
	
	public void adicionarMenu(final View tela) {
		if (tela != null) {
			mMenuRootView.addView(tela);
		}
	}
	
	public LinearLayout getRootViewMenuPrincipal() {
		return mMenuRootView;
	}
	
	/**
	 * Only one delegate is kept, and a later call replaces the earlier one. Null turns forwarding
	 * off.
	 */
	public void setCustomDrawerListener(final DrawerListener listener) {
		mDelegateDrawerlistener = listener;
	}
	
	/**
	 * Runs its own toolbar and options-menu updates before forwarding each event to the delegate.
	 */
	private class CatalogoActionBarDrawerToggle implements DrawerListener {
		
		@Override
		public void onDrawerOpened(final View drawerView) {
			
			toolbar.setNavigationIcon(R2.drawable.ic_menu_voltar);
			mActivity.invalidateOptionsMenu();
			
			if (mDelegateDrawerlistener != null) {
				mDelegateDrawerlistener.onDrawerOpened(drawerView);
			}
			
		}
		
		@Override
		public void onDrawerClosed(final View drawerView) {
			
			toolbar.setNavigationIcon(R2.drawable.ic_menu_logo);
			mActivity.invalidateOptionsMenu();
			
			if (mDelegateDrawerlistener != null) {
				mDelegateDrawerlistener.onDrawerClosed(drawerView);
			}
			
		}
		
		@Override
		public void onDrawerSlide(final View drawerView, final float slideOffset) {
			
			if (mDelegateDrawerlistener != null) {
				mDelegateDrawerlistener.onDrawerSlide(drawerView, slideOffset);
			}
			
		}
		
		@Override
		public void onDrawerStateChanged(int newState) {
			
			if (mDelegateDrawerlistener != null) {
				mDelegateDrawerlistener.onDrawerStateChanged(newState);
			}
			
		}
	}

	@Override
	public void openDrawer(View drawerView) {
		// Sets the icon right away instead of waiting for onDrawerOpened, so the toolbar changes
		// as soon as the drawer is opened in code.
		super.openDrawer(drawerView);
		toolbar.setNavigationIcon(R2.drawable.ic_menu_voltar);
	}
	
	@Override
	public void closeDrawer(View drawerView) {
		super.closeDrawer(drawerView);
		toolbar.setNavigationIcon(R2.drawable.ic_menu_logo);
	}

}
