/*
 * Builds the attachments screen for a lead: a toolbar, a title bar showing how many attachments
 * are selected, a search box, a checkable list and a floating add button. The activity pushes list
 * changes through the listener methods. Each of those updates the adapter and then recomputes the
 * title and the master checkbox. The master checkbox and the item checkboxes feed each other:
 * ticking the master selects or clears every item, and item changes set the master back to match.
 * Adding and removing attachments are handed to the activity.
 */
package com.dorrotec.sim3g.modulo.lead.android.api.frame;

import android.graphics.Color;
import android.os.Handler;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.FloatingActionButton;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.SearchView;

import com.dorrotec.R2;
import com.dorrotec.android.view.adapter.WsRecyclerFilter;
import com.dorrotec.android.view.listener.OnClickListener;
import com.dorrotec.android.view.util.WsAndroidViewUtil;
import com.dorrotec.android.view.util.WsParamsUtils;
import com.dorrotec.android.view.widget.WsCheckBox;
import com.dorrotec.android.view.widget.WsLinearLayout;
import com.dorrotec.android.view.widget.WsRecyclerView;
import com.dorrotec.android.view.widget.WsViewTitle;
import com.dorrotec.sim3g.modulo.lead.android.api.activity.LeadAnexoActivity;
import com.dorrotec.sim3g.modulo.lead.android.api.adapter.LeadAnexoAdapter;
import com.dorrotec.sim3g.modulo.lead.api.lead.LeadAnexoTO;
import com.dorrotec.sim3g.modulo.lead.api.lead.and.ILeadAnexoListener;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.StringUtil;

import java.util.List;
import java.util.Set;

public class LeadAnexoFrame implements ILeadAnexoListener {
    private WsViewTitle imagensViewTitle;
    private WsCheckBox checkBoxParent;
    /**
     * Holds the rows and the selected attachment ids, and is shared by the search box, both kinds
     * of checkbox and the listener methods.
     */
    LeadAnexoAdapter mAdapter;
    private LeadAnexoActivity mActivity;
    private WsLinearLayout mContentView;
    private WsLinearLayout layTourGuide;
    private WsRecyclerView mRecyclerView;
    private CoordinatorLayout mCoordinator;
    private SearchView svCampoPesquisa;
    FloatingActionButton floatingButton;

    public LeadAnexoFrame(LeadAnexoActivity activity) {
        mActivity = activity;
        initGUI();
        configureActions();
    }

    public View getContentView() {
        return mContentView;
    }

    public View getCoordinator() {
        return mCoordinator;
    }

    /**
     * Content and list sit inside a CoordinatorLayout so the floating button can float over the
     * list in the bottom-end corner. It is placed 8dp from both edges, converted to pixels for the
     * screen density.
     */
    private void initGUI() {
        mContentView = new WsLinearLayout(mActivity);
        mContentView.setLayoutParams(WsParamsUtils.MATCH_MATCH);
        WsLinearLayout layout = new WsLinearLayout(mActivity);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.addView((AppBarLayout) WsAndroidViewUtil.getLayoutToolbar(mActivity, AppMessages.get("lead.anexos"), null));
        layTourGuide = new WsLinearLayout(mActivity);
        layout.addView(layTourGuide, WsParamsUtils.MATCH_WRAP);
        layout.addViewMatchMatch(getLayout(), 1f);

        mCoordinator = new CoordinatorLayout(mActivity);
        mCoordinator.setLayoutParams(WsParamsUtils.MATCH_MATCH);
        mCoordinator.setTag("mCoordinator");
        mCoordinator.addView(layout, WsParamsUtils.MATCH_MATCH);

        DisplayMetrics dm = mActivity.getResources().getDisplayMetrics();
        int dpi_8 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8f, dm);

        floatingButton = new FloatingActionButton(mActivity);
        floatingButton.setImageResource(R2.drawable.ic_add_white_24dp);
        floatingButton.setOnClickListener(new OnClickListener() {
            public void onClickHandler(View view) throws Exception {
                mActivity.adicionarAnexo();
            }
        });

        mCoordinator.addView(floatingButton);
        // The params are read after addView, because before that the button has none. The
        // coordinator then supplies CoordinatorLayout.LayoutParams that can be cast and adjusted.
        CoordinatorLayout.LayoutParams p = (CoordinatorLayout.LayoutParams) floatingButton.getLayoutParams();
        p.gravity = Gravity.END | Gravity.BOTTOM;
        p.rightMargin = dpi_8;
        p.bottomMargin = dpi_8;

        mContentView.addView(mCoordinator, WsParamsUtils.MATCH_MATCH);
    }

    private View getLayout() {
        WsLinearLayout mLayout = new WsLinearLayout(mActivity);
        mLayout.setOrientation(LinearLayout.VERTICAL);
        mLayout.setBackgroundColor(Color.WHITE);
        imagensViewTitle = new WsViewTitle(mActivity, "#00796B", "");
        // Starts at a count of zero, and atualizarTitulo replaces it as items arrive or get
        // selected.
        imagensViewTitle.setText(AppMessages.get("standard.oportunidade.qtde.arquivo.anexado", 0));
        mLayout.addViewMatchWrap(imagensViewTitle, 0f);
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
                // Each keystroke refilters the adapter through the filter logic set below.
                // Returning false keeps the SearchView's default handling.
                mAdapter.filtrar(strBusca);
                return false;
            }
        });
        imagensViewTitle.addSearchView(svCampoPesquisa);

        mAdapter = new LeadAnexoAdapter(mActivity, new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                atualizarTitulo();
            }
        });
        mAdapter.setFilterLogic(new WsRecyclerFilter.IFiltroLogic<LeadAnexoTO>() {

            // Matching is case-insensitive on the file name only, and an empty query keeps every
            // attachment. Example: query "PDF" becomes "pdf" and matches "Contrato.pdf". Matches
            // are appended to the list passed in, which is then returned.
            public List<LeadAnexoTO> filtrar(String constraint, List<LeadAnexoTO> mFilteredItens,
                    List<LeadAnexoTO> mAllItens) {
                String s = constraint.toLowerCase();
                for (LeadAnexoTO to : mAllItens) {
                    if (StringUtil.isEmpty(s)) {
                        mFilteredItens.add(to);
                    } else {
                        String nomeArquivo = to.getNomeArquivo().toLowerCase();
                        if (nomeArquivo.toLowerCase().contains(s)) {
                            mFilteredItens.add(to);
                        }
                    }
                }
                return mFilteredItens;
            }
        });
        mRecyclerView = new WsRecyclerView(mActivity);
        mRecyclerView.setAdapter(mAdapter);
        mLayout.addViewMatchMatch(mRecyclerView, 1f);
        return mLayout;
    }

    /**
     * The master checkbox listener is attached in a later message on the current thread's looper,
     * not during construction. Until that message runs, toggling the master box does not change
     * the item selection.
     */
    private void configureActions() {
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
                mAdapter.selecionarTodos(isChecked);
                atualizarTitulo();
            }
        });
    }

    /**
     * Runs on the UI thread so any callback can call it. A mismatch between the selected-id count
     * and the item count unchecks the master box, and a non-zero full match checks it. The
     * listener is detached around setChecked so the change does not call selecionarTodos and alter
     * the selection, then reattached. Example: 3 of 3 selected checks the box, while 0 of 0 leaves
     * it unchecked.
     */
    private void atualizarTitulo() {
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                int size = mAdapter.getIdsAnexosSelecionados().size();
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
                // Uses the plural key only when more than one item is selected, so 0 and 1 both
                // use the singular text.
                imagensViewTitle.setText(AppMessages.get(
                        size > 1 ? "standard.oportunidade.qtde.arquivo.anexados" : "standard.oportunidade.qtde.arquivo.anexado",
                        size));
            }
        });
    }

    /**
     * Asks the activity to remove only when something is selected; the title is refreshed either
     * way.
     */
    public void onRemove() {
        Set<Long> idsAnexosSelecionados = mAdapter.getIdsAnexosSelecionados();
        if (idsAnexosSelecionados != null && idsAnexosSelecionados.size() > 0) {
            mActivity.removerAnexos(idsAnexosSelecionados);
        }
        atualizarTitulo();
    }

    @Override
    public void atualizaLeadAnexoList(List<LeadAnexoTO> list) {
        // Hands the whole list to the adapter, then refreshes the count and the master checkbox to
        // match it.
        mAdapter.atualizarItens(list);
        atualizarTitulo();
    }

    @Override
    public void atualizarOportunidadeAnexo(LeadAnexoTO to) {
        mAdapter.adicionarItem(to);
        atualizarTitulo();
    }

    @Override
    public void removerAnexos(Set<Long> idsAnexosSelecionados) {
        // A null or empty set leaves the rows untouched but still refreshes the title.
        if (idsAnexosSelecionados != null && idsAnexosSelecionados.size() > 0) {
            mAdapter.removerItensByID(idsAnexosSelecionados);
        }
        atualizarTitulo();
    }

}
