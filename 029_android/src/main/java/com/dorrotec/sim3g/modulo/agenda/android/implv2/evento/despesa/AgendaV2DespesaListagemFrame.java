/*
 * Builds the expense list screen and keeps its selection header in step with the list. The screen
 * has a toolbar, an empty tutorial anchor, a title bar with a select-all checkbox and a remove
 * button, and a recycler view, all inside a CoordinatorLayout that also holds a floating add
 * button. As the facade's listener, it passes list changes to the adapter and recounts the
 * selection. User actions go back to the activity: the floating button opens an empty edit screen,
 * and the remove button sends the selected ids. It also supplies the views that the tutorial
 * highlights.
 */
package com.dorrotec.sim3g.modulo.agenda.android.implv2.evento.despesa;

import android.graphics.Color;
import android.os.Handler;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.FloatingActionButton;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import com.dorrotec.R2;
import com.dorrotec.android.api.interfaces.tutorial.ITutorialFrame;
import com.dorrotec.android.api.interfaces.tutorial.TutorialTO;
import com.dorrotec.android.view.listener.OnClickListener;
import com.dorrotec.android.view.util.WsAndroidViewUtil;
import com.dorrotec.android.view.util.WsParamsUtils;
import com.dorrotec.android.view.widget.WsCheckBox;
import com.dorrotec.android.view.widget.WsLinearLayout;
import com.dorrotec.android.view.widget.WsRecyclerView;
import com.dorrotec.android.view.widget.WsViewTitle;
import com.dorrotec.sim3g.modulo.agendav2.api.to.AgendaV2DespesaTO;
import com.dorrotec.sim3g.modulo.agendav2.api.v2.IAgendaV2DespesaListener;
import com.dorrotec.sim3g.modulo.tutorial.android.api.wstutorial.WSTutorial;
import com.dorrotec.sim3g.modulo.tutorial.android.api.wstutorial.WSTutorialConfiguracao;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.to.ComboTO;
import com.dorrotec.util.tutorial.EWSTutorialControle;
import com.dorrotec.util.tutorial.EWSTutorialTela;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class AgendaV2DespesaListagemFrame implements ITutorialFrame, IAgendaV2DespesaListener {

    private AgendaV2DespesaListagemActivity mActivity;

    /**
     * Header whose text shows how many expenses are selected, and which hosts the select-all
     * checkbox and the remove button.
     */
    private WsViewTitle despesasViewTitle;
    private WsRecyclerView mRecyclerView;

    private WsLinearLayout mContentView;
    private WsCheckBox checkBoxParent;
    /**
     * Empty full-width layout; the tutorial uses it as the screen-level target.
     */
    private WsLinearLayout layTourGuide;
    private AgendaV2DespesaAdapter mAdapter;
    private Button btnRemoverDespesas;

    /**
     * Package-private so the activity can use it as the Snackbar anchor after a removal.
     */
    CoordinatorLayout mCoordinator;
    private FloatingActionButton floatingButton;


    public AgendaV2DespesaListagemFrame(AgendaV2DespesaListagemActivity activity) {
        mActivity = activity;
        // initGUI must run first because configureActions and the listener methods use the views
        // it creates.
        initGUI();
        configureActions();
    }

    private void initGUI() {

        mContentView = new WsLinearLayout(mActivity);
        mContentView.setLayoutParams(WsParamsUtils.MATCH_MATCH);

        final WsLinearLayout layout = new WsLinearLayout(mActivity);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(WsAndroidViewUtil.getLayoutToolbar(mActivity, AppMessages.get("standard.agenda.agendav2.despesas.titulo"), null));
        layTourGuide = new WsLinearLayout(mActivity);
        layout.addView(layTourGuide, WsParamsUtils.MATCH_WRAP);
        layout.addViewMatchMatch(getLayout());

        mCoordinator = new CoordinatorLayout(mActivity);
        mCoordinator.setLayoutParams(WsParamsUtils.MATCH_MATCH);
        mCoordinator.setTag("mCoordinator");
        mCoordinator.addView(layout, WsParamsUtils.MATCH_MATCH);

        DisplayMetrics dm = mActivity.getResources().getDisplayMetrics();
        // Converts 8 dp to pixels for the current density; at a density of 2.0 this gives 16 px.
        int dpi_8 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, dm);
        floatingButton = new FloatingActionButton(mActivity);
        floatingButton.setId(R2.id.id_0);
        floatingButton.setImageResource(R2.drawable.ic_add_white_24dp);

        floatingButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClickHandler(View view) throws Exception {
                mActivity.abriTelaDespesa(null);
            }
        });
        mCoordinator.addView(floatingButton);
        // The button's layout params come from the coordinator during addView, which is why the
        // cast is to CoordinatorLayout.LayoutParams and why it must follow addView.
        CoordinatorLayout.LayoutParams p = (CoordinatorLayout.LayoutParams) floatingButton.getLayoutParams();
        p.gravity = Gravity.BOTTOM | Gravity.END;
        p.rightMargin = dpi_8;
        p.bottomMargin = dpi_8;

        mContentView.addView(mCoordinator, WsParamsUtils.MATCH_MATCH);
    }

    private View getLayout() {

        WsLinearLayout mLayout = new WsLinearLayout(mActivity);
        mLayout.setOrientation(WsLinearLayout.VERTICAL);


        despesasViewTitle = new WsViewTitle(mActivity, "#00796B", "");
        despesasViewTitle.setIdLabel(R2.id.id_3);
        // Starts at a count of 0 with the singular message key.
        despesasViewTitle.setText(AppMessages.get("standard.agenda.agendav2.despesas.selecionado", 0));

        mLayout.addViewMatchWrap(despesasViewTitle);

        checkBoxParent = despesasViewTitle.getCheckBox();
        checkBoxParent.setId(R2.id.id_2);
        checkBoxParent.setVisibility(View.VISIBLE);

        btnRemoverDespesas = new Button(mActivity);
        btnRemoverDespesas.setId(R2.id.id_1);
        btnRemoverDespesas.setBackgroundResource(R2.drawable.bs_list_selector);
        btnRemoverDespesas.setText(AppMessages.get("button.remover").toUpperCase());
        btnRemoverDespesas.setTextColor(Color.parseColor("#00796B"));

        despesasViewTitle.addButton(btnRemoverDespesas);

        // Any row checkbox change triggers a recount so the header text and the select-all state
        // stay current.
        mAdapter = new AgendaV2DespesaAdapter(mActivity, new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                atualizarSelecionados();
            }
        });

        mRecyclerView = new WsRecyclerView(mActivity);
        mRecyclerView.setAdapter(mAdapter);

        // Weight 1 lets the list take the height left under the header.
        mLayout.addViewMatchMatch(mRecyclerView, 1f);
        return mLayout;
    }

    public View getContentView() {
        return mContentView;
    }

    @Override
    public void atualizarDespesaList(List<AgendaV2DespesaTO> itens) {
        mAdapter.atualizarItens(itens);
        // A new list can change both the selection count and the item count, so the header state
        // is recomputed.
        atualizarSelecionados();
    }

    @Override
    public void atualizarAgendaDespesa(AgendaV2DespesaTO to) {
    }

    @Override
    public void adicionarAgendaDespesa(AgendaV2DespesaTO to) {
        mAdapter.adicionarItem(to);
    }

    @Override
    public void removerDespesa(long idAgendaDespesa) {
        mAdapter.removerItemByID(idAgendaDespesa);
        atualizarSelecionados();
    }

    @Override
    public void removerDespesas(Set<Long> idsSelecionados) {
        mAdapter.removerItensByID(idsSelecionados);
        atualizarSelecionados();
    }

    private void configureActions() {
        // The checkbox and button listeners are attached on a later pass of the current thread's
        // looper, not during construction; clicks before that pass have no handler.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                addCheckBoxParentAction();

                btnRemoverDespesas.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Set<Long> idsSelecionados = mAdapter.getIdsSelecionados();
                        // Empty or null selection sends nothing, so no confirmation dialog
                        // appears.
                        if (idsSelecionados != null && idsSelecionados.size() > 0) {
                            mActivity.removerDespesas(idsSelecionados);
                        }
                    }
                });
            }
        });
    }

    private void addCheckBoxParentAction() {
        checkBoxParent.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Checks or clears every row, then refreshes the count and the header.
                mAdapter.selecionarTodos(isChecked);
                atualizarSelecionados();
            }
        });
    }


    private void atualizarSelecionados() {
        // The update is posted to the UI thread whichever thread calls this, because it touches
        // views.
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                int size = mAdapter.getIdsSelecionados().size();
                int getItemCount = mAdapter.getItemCount();
                // The listener is removed while the box is set in code, so selecionarTodos does
                // not run. For example, with 3 items and 2 selected, the box is unchecked but both
                // rows stay selected.
                if (size != getItemCount) {
                    checkBoxParent.setOnCheckedChangeListener(null);
                    checkBoxParent.setChecked(false);
                    addCheckBoxParentAction();
                }
                // Checked only when every item is selected and the list is not empty. With 0
                // items, neither branch runs and the box keeps its current state.
                if (size != 0 && size == getItemCount) {
                    checkBoxParent.setOnCheckedChangeListener(null);
                    checkBoxParent.setChecked(true);
                    addCheckBoxParentAction();
                }

                // The plural key is used only for more than one; 0 and 1 use the singular key,
                // with the count passed as the argument.
                despesasViewTitle.setText(AppMessages.get(size > 1 ? "standard.agenda.agendav2.despesas.selecionados" : "standard.agenda.agendav2.despesas.selecionado", size));
            }
        });
    }

    @Override
    public TutorialTO getTutorialTO() {
        // One entry each for the screen anchor, the select-all checkbox, the remove button and the
        // list, added in that order.
        List<WSTutorialConfiguracao> configList = new ArrayList<WSTutorialConfiguracao>();

        configList.add(WSTutorialConfiguracao.builder.view(layTourGuide)
                .codigo(EWSTutorialTela.AGE_AGENDAV2_ListagemDespesa)
                .build());

        configList.add(WSTutorialConfiguracao.builder.view(checkBoxParent)
                .codigo(EWSTutorialControle.AGE_AGENDAV2_ListagemDespesa_chkSelecionarTodos)
                .build());

        configList.add(WSTutorialConfiguracao.builder.view(btnRemoverDespesas)
                .codigo(EWSTutorialControle.AGE_AGENDAV2_ListagemDespesa_btnRemover)
                .build());

        configList.add(WSTutorialConfiguracao.builder.view(mRecyclerView)
                .codigo(EWSTutorialControle.AGE_AGENDAV2_ListagemDespesa_lstDespesas)
                .build());

        return WSTutorial.build(EWSTutorialTela.AGE_AGENDAV2_ListagemDespesa, configList);

    }


    /**
     * Type and billing combo lists are not shown on this screen, so these callbacks do nothing.
     */
    @Override
    public void atualizarTipoDespesaList(List<ComboTO> buscarTipoDespesaList) {
    }

    @Override
    public void atualizarTipoCobrancaList(List<ComboTO> buscarTipoCobrancaList) {
    }

}
