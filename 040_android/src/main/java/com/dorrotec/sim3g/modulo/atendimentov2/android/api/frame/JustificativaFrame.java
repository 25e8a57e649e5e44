/*
 * Builds and refreshes a white vertical panel that lists the justifications supplied by the
 * activity's controller. The panel has a title showing how many items there are and a ListView
 * backed by JustificativaListViewAdapter. initGUI reads the list and creates the views on its
 * first call, and later calls only rewrite the title. As a controller listener, the class acts
 * only on atualizaJustificativas, which swaps jusList. atualizar or atualizaListView then pushes
 * that list into the adapter. The selection methods call the adapter directly, so initGUI must
 * first have completed with a controller present.
 */
package com.dorrotec.sim3g.modulo.atendimentov2.android.api.frame;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.dorrotec.android.view.util.WsAndroidViewUtil;
import com.dorrotec.android.view.widget.WsLinearLayout;
import com.dorrotec.android.view.widget.WsViewTitle;
import com.dorrotec.sim3g.modulo.atendimentov2.android.api.AtendimentoActivity;
import com.dorrotec.sim3g.modulo.atendimentov2.android.api.adapter.JustificativaListViewAdapter;
import com.dorrotec.sim3g.modulo.atendimentov2.android.api.fragment.JustificativaFragment;
import com.dorrotec.sim3g.modulo.atendimentov3.api.facade.IAtendimentoEdicaoFacade;
import com.dorrotec.sim3g.modulo.atendimentov3.api.to.AtendimentoCertificacaoTO;
import com.dorrotec.sim3g.modulo.atendimentov3.api.to.AtendimentoTO;
import com.dorrotec.sim3g.modulo.atendimentov3.api.to.DuracaoAtendimentoTO;
import com.dorrotec.sim3g.modulo.atendimentov3.api.to.JustificativaAtendimentoTO;
import com.dorrotec.sim3g.modulo.parceiro.api.to.SemaforoTO;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.to.ComboTO;

import java.util.List;

public class JustificativaFrame implements IAtendimentoEdicaoFacade.IAtendimentoControllerListener {

	private AtendimentoActivity activity;
	private JustificativaFragment fragment;

	private WsLinearLayout rootView;
	private JustificativaListViewAdapter adapter;
	private ListView listView;
	private List<JustificativaAtendimentoTO> jusList;

	private WsViewTitle titleBar;

	public JustificativaFrame(AtendimentoActivity activity,
			JustificativaFragment fragment) {
		this.activity = activity;
		this.fragment = fragment;
	}

	public void initGUI() {
		// Without an activity or controller there is no list to show, so nothing is built and
		// getRootView keeps returning null.
		if (activity == null || activity.getController() == null) {
			return;
		}

		// The list is re-read on every call. On later calls only the title count uses it, and the
		// adapter keeps its current list until atualizaListView runs.
		jusList = activity.getController().getJustificativas();
		// A null rootView marks the first call, so the views are created once and reused
		// afterwards.
		if (rootView == null) {
			rootView = new WsLinearLayout(activity);
			rootView.setLayoutParams(WsAndroidViewUtil.LayoutParamsUtil.LAYOUTPARAMS_FILLWIDTH_FILLHEIGHT);
			rootView.setBackgroundColor(Color.WHITE);
			rootView.setOrientation(WsLinearLayout.VERTICAL);
			rootView.setGravity(Gravity.CENTER);

			titleBar = new WsViewTitle(activity, null, AppMessages.getString(
					"atendimento.justificativa.group", new Object[]{jusList.size()}));
			rootView.addView(titleBar);
			// getLayoutListView also creates the adapter from jusList, so it must run after
			// jusList is assigned above.
			rootView.addView(getLayoutListView());

		} else {
			titleBar.setText(AppMessages.getString(
					"atendimento.justificativa.group", new Object[]{jusList.size()}));
		}
	}

	private View getLayoutListView() {
		listView = new ListView(activity);
		listView.setCacheColorHint(Color.TRANSPARENT);
		listView.setLayoutParams(WsAndroidViewUtil.LayoutParamsUtil.LINEAR_LAYOUTPARAMS_FILLWIDTH_FILLHEIGHT_1F);
		ColorDrawable divider = new ColorDrawable(Color.parseColor("#eaeaea"));
		listView.setDivider(divider);
		// The divider is one pixel high, drawn with the colour parsed just above.
		listView.setDividerHeight(1);

		adapter = new JustificativaListViewAdapter(activity, jusList, fragment);
		listView.setAdapter(adapter);
		return listView;
	}

	public ViewGroup getRootView() {
		return rootView;
	}

	public void atualizar() {
		if (rootView != null) {
			// The bottom padding is read from the activity on each refresh, so it follows any
			// change in getMargeButtonPage.
			this.rootView.setPadding(0, 0, 0, activity.getMargeButtonPage());
			atualizaListView();
		}
	}

	public void atualizaListView() {
		// This pushes whatever list atualizaJustificativas last stored, which may differ from the
		// one the adapter was built with.
		this.adapter.setList(jusList);
		this.listView.invalidate();
		this.listView.invalidateViews();

		// The count comes from the adapter, so it matches the rows actually shown.
		this.titleBar.setText(AppMessages.getString(
				"atendimento.justificativa.group", new Object[]{adapter.getCount()}));
	}

	public List<JustificativaAtendimentoTO> getJustificativasSelecionadas() {
		return adapter.getSelectedItems();
	}

	public void unselectAllItemsListView() {
		adapter.unselectAllItems();
	}

	@Override
	public void atualizaJustificativas(List<JustificativaAtendimentoTO> to) {
		// This only stores the new list, and nothing is redrawn until atualizar or
		// atualizaListView is called.
		this.jusList = to;
	}

	/**
	 * This and the remaining listener callbacks have empty bodies, so those controller events
	 * leave the panel unchanged.
	 */
	@Override
	public void atualizaJustificativa(JustificativaAtendimentoTO to) {

	}

	public void atendimentoGravado(long atendimentoID) {

	}

	@Override
	public void atualizaAtendimentoCertificacaoTO(
			AtendimentoCertificacaoTO after) {

	}

	@Override
	public void atualizaBloqueios(SemaforoTO semaforoTO) {

	}

	@Override
	public void atualizaContatos(List<ComboTO> contatos) {
	}

	@Override
	public void atualizaDuracaoAtendimento(long iddoatendimento, String local,
			DuracaoAtendimentoTO duracao) {

	}

	@Override
	public void updatePermissaoTarefas(boolean permissaoTarefas) {

	}

	@Override
	public void atualizaLocalSelecionado(String local) {

	}

	@Override
	public void habilitaSelecionarLocal(boolean habilita) {

	}

	@Override
	public void updateAtendimentoTO(AtendimentoTO atendimento) {

	}

	@Override
	public void removerCertificacaoGPS() {

	}

	@Override
	public void atualizaQtdAtendimentosNFinalizados(Long qtd) {

	}

}
