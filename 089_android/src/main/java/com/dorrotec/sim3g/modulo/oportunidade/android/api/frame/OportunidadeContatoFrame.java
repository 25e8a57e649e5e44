/*
 * Builds and drives the contact selection screen for an opportunity. It lays out a toolbar, an
 * empty tutorial anchor strip, a titled header with a select-all check box and a search field, and
 * a recycler list of contacts, all inside a coordinator layout that getContentView returns. The
 * activity supplies the contacts and the ids already chosen through atualizarContatoList, the user
 * ticks items, and onSave passes the chosen ids back to the activity. Every selection change ends
 * in atualizarSelecionados, which keeps the select-all box and the count text in step with the
 * adapter. Search text filters the list by description.
 */
package com.dorrotec.sim3g.modulo.oportunidade.android.api.frame;

import android.os.Handler;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.view.Gravity;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.SearchView;

import com.dorrotec.android.api.interfaces.tutorial.ITutorialFrame;
import com.dorrotec.android.api.interfaces.tutorial.TutorialTO;
import com.dorrotec.android.view.adapter.WsRecyclerFilter;
import com.dorrotec.android.view.listener.OnCheckedChangeListener;
import com.dorrotec.android.view.util.WsAndroidViewUtil;
import com.dorrotec.android.view.util.WsParamsUtils;
import com.dorrotec.android.view.widget.WsCheckBox;
import com.dorrotec.android.view.widget.WsLinearLayout;
import com.dorrotec.android.view.widget.WsRecyclerView;
import com.dorrotec.android.view.widget.WsViewTitle;
import com.dorrotec.sim3g.modulo.oportunidade.android.api.activity.OportunidadeContatoActivity;
import com.dorrotec.sim3g.modulo.oportunidade.android.api.adapter.OportunidadeContatoAdapter;
import com.dorrotec.sim3g.modulo.parceiro.api.oportunidade.and.listener.IOportunidadeContatoListener;
import com.dorrotec.sim3g.modulo.tutorial.android.api.wstutorial.WSTutorial;
import com.dorrotec.sim3g.modulo.tutorial.android.api.wstutorial.WSTutorialConfiguracao;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.StringUtil;
import com.dorrotec.util.api.to.ComboTO;
import com.dorrotec.util.tutorial.EWSTutorialControle;
import com.dorrotec.util.tutorial.EWSTutorialTela;

import java.util.List;
import java.util.Set;

public class OportunidadeContatoFrame implements IOportunidadeContatoListener, ITutorialFrame {

    private OportunidadeContatoActivity mActivity;
    private WsLinearLayout mContentView;
    private WsRecyclerView mRecyclerView;
    private SearchView svCampoPesquisa;
    private OportunidadeContatoAdapter mAdapter;
    private WsCheckBox checkBoxParent;
    private WsViewTitle imagensViewTitle;
    /**
     * Empty strip under the toolbar, with no content added in this class, that the tutorial uses
     * as the anchor for the whole screen.
     */
    private WsLinearLayout layTourGuide;

    CoordinatorLayout mCoordinator;

    public OportunidadeContatoFrame(OportunidadeContatoActivity mActivity) {
        this.mActivity = mActivity;
        initGUI();
        configureActions();
    }

    public View getContentView() {
        return mContentView;
    }

    /**
     * The coordinator holds only the vertical layout with the toolbar, the tour strip and the
     * contact list. getLayout runs here, so the adapter and the check box exist before
     * configureActions.
     */
    private void initGUI() {
        mContentView = new WsLinearLayout(mActivity);
        mContentView.setLayoutParams(WsParamsUtils.MATCH_MATCH);

        WsLinearLayout layout = new WsLinearLayout(mActivity);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.addView((AppBarLayout) WsAndroidViewUtil.getLayoutToolbar(mActivity, "standard.oportunidade.contatos.title", null));

        layTourGuide = new WsLinearLayout(mActivity);
        layout.addView(layTourGuide, WsParamsUtils.MATCH_WRAP);

        layout.addViewMatchMatch(getLayout(), 1);
        mCoordinator = new CoordinatorLayout(mActivity);
        mCoordinator.setLayoutParams(WsParamsUtils.MATCH_MATCH);
        mCoordinator.setTag("mCoordinator");
        mCoordinator.addView(layout, WsParamsUtils.MATCH_MATCH);

        mContentView.addView(mCoordinator, WsParamsUtils.MATCH_MATCH);
    }

    private View getLayout() {
        WsLinearLayout mLayout = new WsLinearLayout(mActivity);
        mLayout.setOrientation(LinearLayout.VERTICAL);
        imagensViewTitle = new WsViewTitle(mActivity, "#00796B", "");
        imagensViewTitle.setText(AppMessages.get("standard.oportunidade.quantidade.contato.selecionado", 0));
        mLayout.addViewMatchWrap(imagensViewTitle, 0);
        checkBoxParent = imagensViewTitle.getCheckBox();
        // On a lost opportunity only the select-all box is disabled; the individual list items are
        // left as the adapter sets them.
        if (mActivity.isOportunidadePerdida()) {
			WsAndroidViewUtil.enableDisableView(false, checkBoxParent);			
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
                mAdapter.filtrar(strBusca);
                return false;
            }
        });
        imagensViewTitle.addSearchView(svCampoPesquisa);

        // Each single contact check change reported by the adapter refreshes the header count and
        // the select-all box.
        mAdapter = new OportunidadeContatoAdapter(mActivity, new OnCheckedChangeListener() {
            @Override
            public void onCheckedChangedHandler(CompoundButton buttonView, boolean isChecked) throws Exception {
                atualizarSelecionados();
            }

        });

        // Appends to the given filtered list, in the order of all items, each contact whose
        // lower-cased description contains the lower-cased query, and an empty query keeps every
        // item. For example, "ana" matches "Ana Souza" but not "Carlos".
        mAdapter.setFilterLogic(new WsRecyclerFilter.IFiltroLogic<ComboTO>() {
            public List<ComboTO> filtrar(String constraint, List<ComboTO> mFilteredItens, List<ComboTO> mAllItens) {

                String s = constraint.toLowerCase();
                for (ComboTO to : mAllItens) {
                    if (StringUtil.isEmpty(s)) {
                        mFilteredItens.add(to);
                    } else {
                        String descricao = to.getDescricao();
                        if (descricao.toLowerCase().contains(s)) {
                            mFilteredItens.add(to);
                        }
                    }
                }
                return mFilteredItens;
            }
        });
        mRecyclerView = new WsRecyclerView(mActivity);
        mRecyclerView.setAdapter(mAdapter);

        mLayout.addViewMatchMatch(mRecyclerView, 1);

        return mLayout;
    }

    /**
     * A Handler post attaches the select-all listener on a later pass of the current thread's
     * message loop, after construction has finished.
     */
    private void configureActions() {
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                addCheckBoxParentAction();
            }
        });
    }

    /**
     * Ticking or unticking the select-all box selects or clears every contact in the adapter, then
     * refreshes the header.
     */
    private void addCheckBoxParentAction() {
        checkBoxParent.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                mAdapter.selecionarTodos(isChecked);
                atualizarSelecionados();
            }
        });
    }

    /**
     * Passes whatever selection set the adapter returns straight to the activity, without checking
     * its size.
     */
    public void onSave() {
        Set<Long> idsContatosSelecionadas = mAdapter.getIdsContatosSelecionados();

        mActivity.confirmarContatos(idsContatosSelecionadas);
    }

    /**
     * The items are replaced first and the selection is applied to them next. The header is then
     * recomputed from both.
     */
    public void atualizarContatoList(List<ComboTO> contatoPessoaList, Set<Long> selecionados) {
        mAdapter.atualizarItens(contatoPessoaList);
        mAdapter.alterarSelecionados(selecionados);
        atualizarSelecionados();
    }

    /**
     * Runs on the UI thread. The select-all listener is detached while the box is set from code
     * and then reattached, so the change does not select or clear every contact. With 4 contacts
     * and 2 selected, the box is unticked and the plural text shows 2. With 4 of 4 selected, it is
     * ticked. A count of 0 or 1 uses the singular key.
     */
    private void atualizarSelecionados() {
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                int size = mAdapter.getIdsContatosSelecionados().size();
                int itemCount = mAdapter.getItemCount();

                if (size != itemCount) {
                    checkBoxParent.setOnCheckedChangeListener(null);
                    checkBoxParent.setChecked(false);
                    addCheckBoxParentAction();
                }

                if (size != 0 && size == itemCount) {
                    checkBoxParent.setOnCheckedChangeListener(null);
                    checkBoxParent.setChecked(true);
                    addCheckBoxParentAction();
                }

                imagensViewTitle.setText(AppMessages.get(size > 1 ? "standard.oportunidade.quantidade.contato.selecionados" : "standard.oportunidade.quantidade.contato.selecionado", size));
            }
        });
    }

    /**
     * Método para tutorial
     */
    @Override
    public TutorialTO getTutorialTO() {
        // Tela Principal.
        mActivity.getConfigList().add(WSTutorialConfiguracao.builder.view(layTourGuide)
                .codigo(EWSTutorialTela.CLI_OPORTUNIDADE_Contato).build());

        // Botão Pesquisar
        mActivity.getConfigList().add(WSTutorialConfiguracao.builder.view(svCampoPesquisa)
                .codigo(EWSTutorialControle.CLI_OPORTUNIDADE_Contato_btnPesquisar).build());

        // Lista dos Contatos
        mActivity.getConfigList().add(WSTutorialConfiguracao.builder.view(mRecyclerView)
                .codigo(EWSTutorialControle.CLI_OPORTUNIDADE_Contato_lstContatos)
                .gravity(Gravity.CENTER_VERTICAL).build());

        // Each call appends three entries (screen strip, search field, list) to the activity's
        // shared configuration list, then builds the tutorial from the whole list.
        return WSTutorial.build(EWSTutorialTela.CLI_OPORTUNIDADE_Contato, mActivity.getConfigList());
    }

}
