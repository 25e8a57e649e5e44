package com.dorrotec.sim3g.modulo.atendimentov3.android.api.utils;

import android.content.Context;

/**
 * O croqui das áreas mapeadas do atendimento v3: o mesmo do atendimento
 * (com.dorrotec.sim3g.modulo.atendimento.android.api.mapeamento.ProjetoAgricolaCroquiView).
 */
public class ProjetoAgricolaCroquiView extends com.dorrotec.sim3g.modulo.atendimento.android.api.mapeamento.ProjetoAgricolaCroquiView {

	public ProjetoAgricolaCroquiView(Context context, boolean exibirSomaArea, boolean exibirPontos) {
		super(context, exibirSomaArea, exibirPontos);
	}
}
