/*
 * Builds the screen's content: a full-size layout with the screen background colour that holds the
 * justification list view, installed on the activity with setContentView when the frame is
 * constructed. inicializarListaDeJustificativas fetches the activity's current list and rebuilds
 * the view's map from it, replacing whatever was shown.
 */
package com.dorrotec.sim3g.modulo.atendimentov2.android.api.promotores;

import com.dorrotec.android.view.configuracao.WsAndroidViewConfiguration;
import com.dorrotec.android.view.util.WsAndroidViewUtil;
import com.dorrotec.android.view.widget.WsLinearLayout;

public class RegistroListaJustificativasFrame {

	private final RegistroListaJustificativaListView listView;
	private final RegistroListaJustificativasActivity activity;

	public RegistroListaJustificativasFrame(
			RegistroListaJustificativasActivity activity) {
		this.activity = activity;
		this.listView = new RegistroListaJustificativaListView(activity);
		initGUI(activity);
	}

	private void initGUI(final RegistroListaJustificativasActivity activity) {
		WsLinearLayout l = new WsLinearLayout(activity);
		l.setLayoutParams(WsAndroidViewUtil.LayoutParamsUtil.LAYOUTPARAMS_FILLWIDTH_FILLHEIGHT);
		l.setBackgroundColor(WsAndroidViewConfiguration.COR_FUNDO_TELA);
		l.addView(listView);
		activity.setContentView(l);
	}

	public void inicializarListaDeJustificativas() {
		listView.inicializarJustificativasList(activity.getListaJustificativas());
	}
}
