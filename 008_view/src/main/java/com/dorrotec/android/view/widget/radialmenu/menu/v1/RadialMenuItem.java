/*
 * Holds menu data fixed at construction, plus a child list that starts empty and is filled by
 * callers through the live list that getChildren returns.
 */
package com.dorrotec.android.view.widget.radialmenu.menu.v1;

import java.util.ArrayList;
import java.util.List;

/**
 * Item de menu radial: nome, rotulo, icone, itens filhos e a acao executada ao ser ativado.
 */
public class RadialMenuItem implements RadialMenuInterface {

	private final String name;
	private final String label;
	private final int icon;
	private final Runnable acao;
	private final List<RadialMenuItem> children = new ArrayList<RadialMenuItem>();

	public RadialMenuItem(String name, String label, int icon, Runnable acao) {
		this.name = name;
		this.label = label;
		this.icon = icon;
		this.acao = acao;
	}

	@Override
	public List<RadialMenuItem> getChildren() {
		return children;
	}

	@Override
	public String getLabel() {
		return label;
	}

	@Override
	public int getIcon() {
		return icon;
	}

	@Override
	public String getName() {
		return name;
	}

	@Override
	public void menuActiviated() {
		// A null Runnable is allowed, and then activation does nothing.
		if (acao != null) {
			acao.run();
		}
	}
}
