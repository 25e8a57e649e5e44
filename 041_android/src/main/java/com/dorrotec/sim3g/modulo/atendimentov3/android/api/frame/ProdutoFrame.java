/*
 * Builds a product picker: a toolbar, a tour strip, a green title bar and a white recycler list of
 * ComboTO items. The title bar carries a selection count, a select-all checkbox, a search field
 * and a button that opens the activity's search dialog. Each keystroke filters the list by a
 * case-insensitive substring of the description. Every item check, select-all toggle or list
 * refresh ends in atualizarSelecionados, which syncs the checkbox and the count text on the UI
 * thread. atualizarProdutoList merges the current selection into new search results, sorts them
 * and reapplies the selected ids.
 */
package com.dorrotec.sim3g.modulo.atendimentov3.android.api.frame;

import android.graphics.Color;
import android.os.Handler;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.SearchView;

import com.dorrotec.R2;
import com.dorrotec.android.api.interfaces.tutorial.ITutorialFrame;
import com.dorrotec.android.api.interfaces.tutorial.TutorialTO;
import com.dorrotec.android.view.adapter.WsRecyclerFilter;
import com.dorrotec.android.view.listener.OnCheckedChangeListener;
import com.dorrotec.android.view.util.WsAndroidViewUtil;
import com.dorrotec.android.view.util.WsParamsUtils;
import com.dorrotec.android.view.widget.WsCheckBox;
import com.dorrotec.android.view.widget.WsImageButton;
import com.dorrotec.android.view.widget.WsLinearLayout;
import com.dorrotec.android.view.widget.WsRecyclerView;
import com.dorrotec.android.view.widget.WsViewTitle;
import com.dorrotec.sim3g.modulo.atendimentov3.android.api.activity.ProdutoActivity;
import com.dorrotec.sim3g.modulo.atendimentov3.android.api.adapter.ProdutoAdapter;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.StringUtil;
import com.dorrotec.util.api.to.ComboTO;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Set;

public class ProdutoFrame implements ITutorialFrame {

    private ProdutoActivity mActivity;

    private WsLinearLayout mContentView;
    private WsViewTitle imagensViewTitle;
    private WsCheckBox checkBoxParent;
    private SearchView svCampoPesquisa;
    private WsImageButton btnGPS;
    private ProdutoAdapter mAdapter;
    private WsLinearLayout layTourGuide;
    private WsRecyclerView mRecyclerView;
    CoordinatorLayout mCoordinator;

    /**
     * initGUI creates the checkbox and the adapter that configureActions relies on, so it must run
     * first.
     */
    public ProdutoFrame(ProdutoActivity produtoActivity) {
        mActivity = produtoActivity;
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

        layout.setOrientation(LinearLayout.VERTICAL);
        // The title is passed as the key string "search.produto".
        AppBarLayout  toolbar = (AppBarLayout)WsAndroidViewUtil.getLayoutToolbar(mActivity, "search.produto", null);
        layout.addView(toolbar);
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
        // The count starts at zero before any item is loaded.
        imagensViewTitle.setText(AppMessages.get("standard.oportunidade.quantidade.contato.selecionado", 0));
        mLayout.addViewMatchWrap(imagensViewTitle, 0);
        // The select-all checkbox belongs to the title view. Its listener is attached later by
        // configureActions.
        checkBoxParent = imagensViewTitle.getCheckBox();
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


        btnGPS = new WsImageButton(mActivity);
        btnGPS.setImageResource(R2.drawable.ic_mono_search_add);
        btnGPS.setBackgroundResource(R2.drawable.bs_list_selector);
        // Opens the activity's search dialog, whose results are expected to arrive through
        // atualizarProdutoList.
        btnGPS.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mActivity.showDialogPesquisa();
            }
        });
        btnGPS.setLayoutParams(WsParamsUtils.WRAP_MATCH);
        imagensViewTitle.addButton(btnGPS);


        // Any single item check refreshes the count and the select-all state.
        mAdapter = new ProdutoAdapter(mActivity,new OnCheckedChangeListener() {
            public void onCheckedChangedHandler(CompoundButton buttonView, boolean isChecked) throws Exception {
                atualizarSelecionados();
            }
        });

        mAdapter.setFilterLogic(new WsRecyclerFilter.IFiltroLogic<ComboTO>(){

            // Appends matches to the mFilteredItens list it receives and returns it. For the query
            // "Caf", the item "café torrado" matches because both sides are lowercased. An empty
            // query keeps every item.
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
        mRecyclerView.setBackgroundColor(Color.WHITE);
        mRecyclerView.setAdapter(mAdapter);
        mLayout.addViewMatchMatch(mRecyclerView, 1);
        return mLayout;
    }

    private void configureActions() {
        // Posting attaches the listener only after the current main-thread message has finished,
        // so no checkbox changes made during construction reach selecionarTodos.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                addCheckBoxParentAction();
            }
        });
    }

    private void addCheckBoxParentAction() {
        checkBoxParent.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Checking the box selects every item and unchecking clears all of them, and then
                // the count is refreshed.
                mAdapter.selecionarTodos(isChecked);
                atualizarSelecionados();
            }
        });

    }

    public Set<Long> getSelecionados() {
        return mAdapter.getIdsContatosSelecionados();
    }

    /**
     * Mutates the list it is given. With A selected and the results B and C, A is appended because
     * the list does not contain it, and sorting gives A, B, C. If the results are null, the merge
     * and the sort are skipped and null goes to the adapter.
     */
    public void atualizarProdutoList(List<ComboTO> produtosPesquisados, Set<Long> selecionados) {
        List<ComboTO> listSelecionados = mAdapter.getListSelecionados();
        if(listSelecionados!=null && produtosPesquisados!=null) {
            for (ComboTO comboTO : listSelecionados) {
                if (!produtosPesquisados.contains(comboTO)) {
                    produtosPesquisados.add(comboTO);
                }
            }
        }

        if(produtosPesquisados!=null) {
            Collections.sort(produtosPesquisados, new Comparator<ComboTO>() {
                @Override
                public int compare(ComboTO o1, ComboTO o2) {
                    // Orders by description ignoring case, so "arroz" sorts before "Batata".
                    return o1.getDescricao().compareToIgnoreCase(o2.getDescricao());
                }
            });
        }

        mAdapter.atualizarItens(produtosPesquisados);
        if(selecionados!=null) {
            // Reapplies the selected ids after the items are replaced.
            mAdapter.alterarSelecionados(selecionados);
        }
        atualizarSelecionados();
    }

    public ProdutoAdapter getmAdapter() {
        return mAdapter;
    }

    private void atualizarSelecionados() {
        // The listener is removed during each setChecked call so that programmatic changes do not
        // select or clear all items, and it is reattached afterwards. With 3 of 5 selected the box
        // is unchecked, and with 5 of 5 it is checked. With 0 of 0 neither branch runs.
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
                // The plural message is used only for more than one item. Zero and one both use
                // the singular.
                imagensViewTitle.setText(AppMessages.get(size > 1 ? "standard.oportunidade.quantidade.contato.selecionados" : "standard.oportunidade.quantidade.contato.selecionado", size));
            }
        });
    }

    @Override
    public TutorialTO getTutorialTO() {
        return null;
    }
}
