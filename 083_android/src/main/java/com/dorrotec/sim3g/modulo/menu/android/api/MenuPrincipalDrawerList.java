package com.dorrotec.sim3g.modulo.menu.android.api;

import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.view.ViewParent;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.dorrotec.android.api.activity.ActionBarActivity;
import com.dorrotec.android.view.util.AndroidExceptionHandler;
import com.dorrotec.sim3g.android.api.service.IMenuPrincipalService;

import java.util.ArrayList;
import java.util.List;

/**
 * Lista dos itens do menu principal. Tocar num item ativo fecha o menu lateral que contém a lista,
 * se houver, e executa o serviço do item na activity.
 */
public class MenuPrincipalDrawerList extends ListView {

	private final ActionBarActivity activity;
	private final MenuPrincipalDrawerAdapter menuPrincipalDrawerAdapter;

	/**
	 * color is the rows' background and espacamento their inner padding, as in
	 * MenuPrincipalDrawerAdapter. The list takes the height left in its parent.
	 */
	public MenuPrincipalDrawerList(ActionBarActivity activity, int color, int espacamento) {
		super(activity);
		this.activity = activity;
		this.menuPrincipalDrawerAdapter = new MenuPrincipalDrawerAdapter(activity, new ArrayList<MenuPrincipalDrawerItem>(), color, espacamento);
		setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
		setAdapter(menuPrincipalDrawerAdapter);
		setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				executarItem(menuPrincipalDrawerAdapter.getItem(position));
			}
		});
	}

	private void executarItem(MenuPrincipalDrawerItem item) {
		if (item == null || !item.isAtivo() || item.getService() == null) {
			return;
		}
		ViewParent parent = getParent();
		while (parent != null && !(parent instanceof DrawerLayout)) {
			parent = parent.getParent();
		}
		if (parent != null) {
			((DrawerLayout) parent).closeDrawers();
		}
		try {
			item.getService().execute(activity);
		} catch (Exception e) {
			AndroidExceptionHandler.handle(e);
		}
	}

	/**
	 * Replaces the items, keeping their order.
	 */
	public void atualizarItens(List<MenuPrincipalDrawerItem> itens) {
		menuPrincipalDrawerAdapter.menuPrincipalDrawerItemList.clear();
		if (itens != null) {
			menuPrincipalDrawerAdapter.menuPrincipalDrawerItemList.addAll(itens);
		}
		menuPrincipalDrawerAdapter.notifyDataSetChanged();
	}

	/**
	 * Turns on or off the item whose service is of serviceClass; does nothing when no item has it.
	 */
	public void setAtivo(Class<? extends IMenuPrincipalService> serviceClass, boolean ativo) {
		int position = menuPrincipalDrawerAdapter.getPositionByServiceClass(serviceClass);
		if (position >= 0) {
			menuPrincipalDrawerAdapter.getItem(position).setAtivo(ativo);
			menuPrincipalDrawerAdapter.notifyDataSetChanged();
		}
	}

	public MenuPrincipalDrawerAdapter getMenuPrincipalDrawerAdapter() {
		return menuPrincipalDrawerAdapter;
	}
}
