package com.dorrotec.android.view.util.tabwidget;

import android.view.View;

/**
 * Uma aba para WsAndroidViewUtil.TabWidgetUtil.criaTabs: titulo, icone (id de drawable) e o
 * conteudo mostrado quando a aba esta selecionada.
 */
public class WsTabWidgetItem {

	private String descricao;
	private int icone;
	private View layoutDaTab;

	public String getDescricao() {
		return descricao;
	}

	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}

	public int getIcone() {
		return icone;
	}

	public void setIcone(int icone) {
		this.icone = icone;
	}

	public View getLayoutDaTab() {
		return layoutDaTab;
	}

	public void setLayoutDaTab(View layoutDaTab) {
		this.layoutDaTab = layoutDaTab;
	}
}
