package com.dorrotec.sim3g.modulo.atendimentov2.android.api.util;

import com.dorrotec.sim3g.modulo.atendimentov2.android.api.interfaces.IPaginaAtendimentoAction;

/**
 * Uma página do atendimento: o fragmento e o ícone (recurso drawable) que o representa no menu.
 */
public class FragmentSupport {

	private IPaginaAtendimentoAction fragment;

	private int imagem;

	public IPaginaAtendimentoAction getFragment() {
		return fragment;
	}

	public void setFragment(IPaginaAtendimentoAction fragment) {
		this.fragment = fragment;
	}

	public int getImagem() {
		return imagem;
	}

	public void setImagem(int imagem) {
		this.imagem = imagem;
	}
}
