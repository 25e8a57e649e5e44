/*
 * Builds the permission screen for an opportunity: a toolbar, a radio choice between picking
 * specific professionals or granting everyone with access, a title bar holding a select-all
 * checkbox, a counter and a search field, and a checkbox list of users. The activity pushes user
 * lists in through atualizarUsuarioPermissaoList. The adapter owns the selection, and
 * atualizarSelecionados keeps the select-all checkbox and the counter text in step with it. onSave
 * reads the radio choice and the selection back into the activity, and getTutorialTO registers the
 * guided-tour steps for the main controls.
 */
package com.dorrotec.sim3g.modulo.oportunidade.android.api.frame;

import android.os.Handler;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SearchView;

import com.dorrotec.android.api.interfaces.tutorial.ITutorialFrame;
import com.dorrotec.android.api.interfaces.tutorial.TutorialTO;
import com.dorrotec.android.view.adapter.WsRecyclerFilter;
import com.dorrotec.android.view.listener.OnCheckedChangeListener;
import com.dorrotec.android.view.util.WsAndroidViewUtil;
import com.dorrotec.android.view.util.WsParamsUtils;
import com.dorrotec.android.view.widget.WsCheckBox;
import com.dorrotec.android.view.widget.WsLinearLayout;
import com.dorrotec.android.view.widget.WsRadioGroup;
import com.dorrotec.android.view.widget.WsRecyclerView;
import com.dorrotec.android.view.widget.WsViewTitle;
import com.dorrotec.sim3g.modulo.oportunidade.android.api.activity.OportunidadePermissaoActivity;
import com.dorrotec.sim3g.modulo.oportunidade.android.api.adapter.OportunidadePermissaoAdapter;
import com.dorrotec.sim3g.modulo.parceiro.api.oportunidade.and.listener.IOportunidadePermissaoListener;
import com.dorrotec.sim3g.modulo.tutorial.android.api.wstutorial.WSTutorial;
import com.dorrotec.sim3g.modulo.tutorial.android.api.wstutorial.WSTutorialConfiguracao;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.to.ComboTO;
import com.dorrotec.util.tutorial.EWSTutorialControle;
import com.dorrotec.util.tutorial.EWSTutorialTela;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * Serves as the view side of the activity: it receives user lists as an
 * IOportunidadePermissaoListener and exposes its controls to the tutorial as an ITutorialFrame.
 */
public class OportunidadePermissaoFrame implements IOportunidadePermissaoListener, ITutorialFrame {

	private OportunidadePermissaoActivity mActivity;
	private WsLinearLayout mContentView;
	private WsRecyclerView mRecyclerView;
	private OportunidadePermissaoAdapter mAdapter;
	private WsCheckBox checkBoxParent;
	private WsViewTitle imagensViewTitle;
	private WsLinearLayout layTourGuide;
	private RadioButton rdbOutrosProfissionais;
	private RadioButton rdbTodosProfissionaisComAcesso;
	private SearchView svCampoPesquisa;

	CoordinatorLayout mCoordinator;

	/**
	 * initGUI must run before configureActions, because the listeners registered there use the
	 * radio buttons and adapter that getLayout creates.
	 */
	public OportunidadePermissaoFrame(OportunidadePermissaoActivity activity) {
		this.mActivity = activity;
		initGUI();
		configureActions();
	}

	public View getContentView() {
		return mContentView;
	}

	private void initGUI() {
		mContentView = new WsLinearLayout(mActivity);
		mContentView.setLayoutParams(WsParamsUtils.MATCH_MATCH);

		WsLinearLayout layout = new WsLinearLayout(mActivity);
		layout.setOrientation(WsLinearLayout.VERTICAL);

		layout.addView((AppBarLayout) WsAndroidViewUtil.getLayoutToolbar(mActivity, AppMessages.get("standard.oportunidade.permissao.title"), null));

		// Empty container kept only as the anchor for the screen-level tutorial step in
		// getTutorialTO.
		layTourGuide = new WsLinearLayout(mActivity);
		layout.addView(layTourGuide,WsParamsUtils.MATCH_WRAP);

		// Weight 1 lets the radio, title and list block fill the height left under the toolbar.
		layout.addViewMatchMatch(getLayout(),1f);

		mCoordinator = new CoordinatorLayout(mActivity);
		mCoordinator.setLayoutParams(WsParamsUtils.MATCH_MATCH);
		mCoordinator.setTag("mCoordinator");
		mCoordinator.addView(layout,WsParamsUtils.MATCH_MATCH);

		mContentView.addView(mCoordinator, WsParamsUtils.MATCH_MATCH);
	}

	private View getLayout(){
		WsLinearLayout mLayout = new WsLinearLayout(mActivity);
		mLayout.setOrientation(WsLinearLayout.VERTICAL);
		/*
		 * RadioGroup data
		 */
		WsLinearLayout layoutRadio = new WsLinearLayout(mActivity);
		// setPadding takes raw pixels, so this spacing is not scaled by screen density.
		layoutRadio.setPadding(0, 18, 0, 18);
		layoutRadio.setOrientation(WsLinearLayout.VERTICAL);

		WsRadioGroup radioGroup = new WsRadioGroup(mActivity);
		ViewGroup.LayoutParams params = new RadioGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		rdbOutrosProfissionais = new RadioButton(mActivity);
		// Exactly one button starts checked: "all professionals with access" when the activity
		// reports privacidade, otherwise "other professionals".
		if(!mActivity.isPrivacidade()){
			rdbOutrosProfissionais.setChecked(true);
		}
		// For a lost opportunity both choices are disabled, so the starting choice cannot be
		// changed.
		if(mActivity.isOportunidadePerdida()){
			WsAndroidViewUtil.desabilitaView(rdbOutrosProfissionais);
		}
		// Fixed ids 1 and 2 tell the two buttons apart inside the RadioGroup.
		rdbOutrosProfissionais.setId(1);
		rdbOutrosProfissionais.setText(AppMessages.get("standard.oportunidade.outros.profissionais"));
		radioGroup.addView(rdbOutrosProfissionais, params);

		rdbTodosProfissionaisComAcesso = new RadioButton(mActivity);
		if(mActivity.isPrivacidade()){
			rdbTodosProfissionaisComAcesso.setChecked(true);
		}
		if(mActivity.isOportunidadePerdida()){
			WsAndroidViewUtil.desabilitaView(rdbTodosProfissionaisComAcesso);
		}
		rdbTodosProfissionaisComAcesso.setId(2);
		rdbTodosProfissionaisComAcesso.setText(AppMessages.get("standard.oportunidade.todos.profissionais.com.acesso"));
		radioGroup.addView(rdbTodosProfissionaisComAcesso, params);

		layoutRadio.addView(radioGroup);
		mLayout.addView(layoutRadio);
		/*
		 * Adiciona titulo, checkbox e searchView.
		 */
		imagensViewTitle = new WsViewTitle(mActivity, "#00796B", "");
		// The counter starts at zero and is rewritten by atualizarSelecionados once users and
		// selections arrive.
		imagensViewTitle.setText(AppMessages.get("standard.oportunidade.quantidade.usuario.selecionado", 0));
		mLayout.addViewMatchWrap(imagensViewTitle,0f);
		checkBoxParent = imagensViewTitle.getCheckBox();
		// A lost opportunity also disables select-all, so the list selection cannot be changed in
		// bulk either.
		if(mActivity.isOportunidadePerdida()){
			WsAndroidViewUtil.enableDisableView(false, new View[]{checkBoxParent});
		}
		checkBoxParent.setVisibility(View.VISIBLE);

		svCampoPesquisa = new SearchView(mActivity);
		svCampoPesquisa.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
			@Override
			public boolean onQueryTextSubmit(String query) {
				return false;
			}

			@Override
			public boolean onQueryTextChange(String strBusca) {
				// The list is filtered again on every keystroke. Returning false leaves submit and
				// change handling to the SearchView defaults.
				mAdapter.filtrar(strBusca);
				return false;
			}
		});
		imagensViewTitle.addSearchView(svCampoPesquisa);
		/*
		 * Do RV
		 */
		mAdapter = new OportunidadePermissaoAdapter(mActivity, new OnCheckedChangeListener() {
			@Override
			public void onCheckedChangedHandler(CompoundButton buttonView, boolean isChecked) throws Exception {
				atualizarSelecionados();
			}
		});
		mAdapter.setFilterLogic(new WsRecyclerFilter.IFiltroLogic<ComboTO>() {
			@Override
			public List<ComboTO> filtrar(String constraint, List<ComboTO> mFilteredItens, List<ComboTO> mAllItens) {
				// Matching is a case-insensitive substring test on the description, so "ANA"
				// matches "Banana", and an empty query matches every item. Matches are appended to
				// the mFilteredItens list passed in, not to a new list.
				String s = constraint.toLowerCase();
				for (ComboTO comboTO : mAllItens) {
					String descricao = comboTO.getDescricao();
					if (descricao.toLowerCase().contains(s.toLowerCase())) {
						mFilteredItens.add(comboTO);
					}
				}
				return mFilteredItens;
			}
		});
		mRecyclerView = new WsRecyclerView(mActivity);
		mRecyclerView.setAdapter(mAdapter);

		mLayout.addViewMatchMatch(mRecyclerView,1f);

		return mLayout;
	}

	private void configureActions() {
		// Posting defers attaching the radio listeners until a later pass of the main message
		// loop, after the constructor has returned.
		new Handler().post(new Runnable() {
			@Override
			public void run() {
				rdbOutrosProfissionais.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
					@Override
					public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
						if(isChecked){
							// Only the transition to checked matters; unchecking, which happens
							// when the other button is chosen, is ignored.
							mActivity.adicionarOutrosProfissionais();
						}
					}
				});
				rdbTodosProfissionaisComAcesso.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
					@Override
					public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
						if(isChecked){
							// Choosing "all with access" discards any individual selection,
							// empties the list and clears select-all.
							mAdapter.limparUsuariosSelecionados();
							mAdapter.atualizarItens(new ArrayList<ComboTO>());
							checkBoxParent.setChecked(false);
						}
					}
				});
			}
		});
	}

	/**
	 * This method is the only place the select-all listener is installed. The first install
	 * happens inside atualizarSelecionados, so select-all has no effect until a selection update
	 * has run.
	 */
	private void addCheckBoxParentAction() {
		// Monitora selecao de todos os = listener dos objetos
		checkBoxParent.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				mAdapter.selecionarTodos(isChecked);
				atualizarSelecionados();
			}
		});
	}

	/*
	 * Atualizar os CheckBoxes.setChecked(m) sempre dá "onCheckedChanged()", portanto =>
	 */
	private void atualizarSelecionados() {
		// Posted to the UI thread because the method is reached from adapter and checkbox
		// callbacks as well as from atualizarUsuarioPermissaoList.
		mActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// Example: 3 of 5 selected leaves select-all unchecked, and 5 of 5 checks it. With
				// 0 of 0, neither branch runs, so the checkbox and its listener stay as they were.
				int size = mAdapter.getIdsUsuarioSelecionados().size();
				int itemCount = mAdapter.getItemCount();
				// 1] remove o listener para nao concorrer com mAdapter.selecionarTodos(b)
				if (size != itemCount) {
					// The listener is removed while the state is set, so setChecked does not call
					// selecionarTodos and change the item selection it is only meant to reflect.
					checkBoxParent.setOnCheckedChangeListener(null);
					checkBoxParent.setChecked(false);
					addCheckBoxParentAction();
				}
				// 2] remove o listener para nao concorrer com mAdapter.selecionarTodos(b)
				if (size != 0 && size == itemCount) {
					checkBoxParent.setOnCheckedChangeListener(null);
					checkBoxParent.setChecked(true);
					addCheckBoxParentAction();
				}
				// The plural message is used only above one; both 0 and 1 use the singular key.
				imagensViewTitle.setText(AppMessages.get(size > 1 ? "standard.oportunidade.quantidade.usuario.selecionados" : "standard.oportunidade.quantidade.usuario.selecionado", size));
			}
		});
	}

	/**
	 * "Other professionals" confirms the selected user ids. Otherwise the activity grants access
	 * to all professionals, and the selection is ignored.
	 */
	public void onSave(){
		Set<Long> idsUsuarioSelecionadas = mAdapter.getIdsUsuarioSelecionados();
		if(rdbOutrosProfissionais.isChecked()){
			mActivity.confirmarUsuarioPermissao(idsUsuarioSelecionadas);
		}
		else{
			mActivity.adicionarTodosProfissionaisComAcesso();
		}
	}

	@Override
	public void atualizarUsuarioPermissaoList(List<ComboTO> usuarioList, Set<Long> selecionados) {
		// The items are replaced before the selection is applied, so the selection marks the new
		// list. Recounting afterwards updates select-all and the counter.
		mAdapter.atualizarItens(usuarioList);
		mAdapter.alterarSelecionados(selecionados);
		atualizarSelecionados();
	}

	@Override
	public TutorialTO getTutorialTO(){
		// Adds steps to the activity's shared config list in this order: the screen, both radio
		// buttons, the search field and the user list.
		mActivity.getConfigList().add(WSTutorialConfiguracao.builder
				.view(layTourGuide)
				.codigo(EWSTutorialTela.CLI_OPORTUNIDADE_Permissao).build());

		mActivity.getConfigList().add(WSTutorialConfiguracao.builder
				.view(rdbOutrosProfissionais)
				.codigo(EWSTutorialControle.CLI_OPORTUNIDADE_Permissao_rdbOutros).build());

		mActivity.getConfigList().add(WSTutorialConfiguracao.builder
				.view(rdbTodosProfissionaisComAcesso)
				.codigo(EWSTutorialControle.CLI_OPORTUNIDADE_Permissao_rdbTodos).build());

		mActivity.getConfigList().add(WSTutorialConfiguracao.builder
				.view(svCampoPesquisa)
				.codigo(EWSTutorialControle.CLI_OPORTUNIDADE_Permissao_btnPesquisar).build());

		mActivity.getConfigList().add(WSTutorialConfiguracao.builder
				.view(mRecyclerView)
				.codigo(EWSTutorialControle.CLI_OPORTUNIDADE_Permissao_lstPermissao)
				.gravity(Gravity.CENTER_VERTICAL).build());

		// The tutorial is built for this screen code from everything now held in the activity's
		// config list.
		return WSTutorial.build(EWSTutorialTela.CLI_OPORTUNIDADE_Permissao,mActivity.getConfigList());
	}
}
