package com.dorrotec.sim3g.modulo.atendimentov2.android.api.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Grade fixa da certificação: cada subclasse monta em initGUI as células (views), na ordem em que
 * aparecem na grade. O construtor já chama initGUI, de modo que as células existem assim que o
 * adapter é criado.
 */
public abstract class AtendimentoCertificacaoViewAdapterAbstract extends BaseAdapter {

	protected List<View> views = new ArrayList<View>();

	public AtendimentoCertificacaoViewAdapterAbstract() {
		initGUI();
	}

	public abstract void initGUI();

	@Override
	public int getCount() {
		return views.size();
	}

	@Override
	public Object getItem(int position) {
		return views.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		return views.get(position);
	}
}
