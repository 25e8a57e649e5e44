/*
 * Builds the attachments tab of the client registration screen: a header with a select-all check
 * box, a count label and a remove button, above a list of attachments, all inside a coordinator
 * that can also hold a floating add button. The constructor builds the views and then syncs the
 * header, so the adapter, check box and label exist before they are read. Row check changes from
 * the adapter and the select-all box both feed back into atualizarTitulo, which re-syncs the box
 * and the label. Adding, removing and selection controls appear only when the activity reports the
 * add/edit attachment permission, and their actions are delegated to the activity.
 */
package com.dorrotec.sim3g.modulo.parceiro.android.api.cadastro.parceiro;

import android.graphics.Color;
import android.graphics.Typeface;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.FloatingActionButton;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;

import com.dorrotec.R2;
import com.dorrotec.android.view.adapter.WsRecyclerFilter;
import com.dorrotec.android.view.configuracao.WsAndroidViewConfiguration;
import com.dorrotec.android.view.listener.OnClickListener;
import com.dorrotec.android.view.util.WsParamsUtils;
import com.dorrotec.android.view.widget.WsCheckBox;
import com.dorrotec.android.view.widget.WsLabel;
import com.dorrotec.android.view.widget.WsLinearLayout;
import com.dorrotec.android.view.widget.WsRecyclerView;
import com.dorrotec.sim3g.modulo.parceiro.api.to.ParceiroAnexoTO;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.StringUtil;
import com.dorrotec.util.api.slickgrid.component.SlickGridItemError;
import com.dorrotec.util.api.to.ComboTO;

import java.util.List;
import java.util.Map;

public class AbaGeralAnexo<T extends ViewGroup> {

    private WsLinearLayout mContentView;
    private CoordinatorLayout mCoordinator;
    private WsRecyclerView mRecyclerView;
    private Button btnRemoverImagem;
    private AbaGeralAnexoAdapter mAdapter;
    private WsCheckBox checkBoxParent;
    private WsLabel lblTitle;
    FloatingActionButton floatingButton;

    private CadastroClienteActivity activity;

    /**
     * initGUI must run before atualizarTitulo, because the posted update reads mAdapter,
     * checkBoxParent and lblTitle, which getLayout creates.
     */
    public AbaGeralAnexo(CadastroClienteActivity activity) throws Exception {
        this.activity = activity;
        initGUI();
        atualizarTitulo();
    }

    /**
     * Builds the tree mContentView > mCoordinator > vertical layout > header and list; the
     * floating button is added to the coordinator after the layout, so it is drawn over the list.
     */
    private void initGUI() throws Exception {
        Log.i("AbaGeralAnexo", "Inicializando Componentes.");

        //root
        mContentView = new WsLinearLayout(activity);
        mContentView.setLayoutParams(WsParamsUtils.MATCH_MATCH);

        WsLinearLayout layout = new WsLinearLayout(activity);
        layout.setOrientation(WsLinearLayout.VERTICAL);
        layout.addViewMatchMatch(getLayout(), 1f);

        mCoordinator = new CoordinatorLayout(activity);
        mCoordinator.setLayoutParams(WsParamsUtils.MATCH_MATCH);
        mCoordinator.setTag("mCoordinator");
        mCoordinator.addView(layout, WsParamsUtils.MATCH_MATCH);


        DisplayMetrics dm = activity.getResources().getDisplayMetrics();
        // Converts 8 dp to pixels for the floating button margins; at a density of 2.0 this gives
        // 16 px, and the cast drops any fraction.
        final int dpi_8 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, dm);

        if (isUsuarioPossuiPermissaoAnexoEditarAdicionar()) {
            floatingButton = new FloatingActionButton(activity);
            floatingButton.setImageResource(R2.drawable.ic_add_white_24dp);
            floatingButton.setOnClickListener(new OnClickListener() {
                @Override
                public void onClickHandler(View view) throws Exception {
                    activity.adicionarAnexo();
                }
            });

            mCoordinator.addView(floatingButton);
            // The params are read after addView because CoordinatorLayout assigns its own default
            // LayoutParams there, which is what makes this cast valid.
            CoordinatorLayout.LayoutParams p = (CoordinatorLayout.LayoutParams) floatingButton.getLayoutParams();
            p.gravity = Gravity.BOTTOM | Gravity.END;
            p.rightMargin = dpi_8;
            p.bottomMargin = dpi_8;
        }

        mContentView.addView(mCoordinator, WsParamsUtils.MATCH_MATCH);
    }

    /**
     * Creates the adapter that the remove button reads only when clicked, so the button can be
     * wired up before mAdapter is assigned.
     */
    private View getLayout() {
        WsLinearLayout mLayout = new WsLinearLayout(activity);
        mLayout.setOrientation(WsLinearLayout.VERTICAL);

        //Header
        WsLinearLayout header = new WsLinearLayout(activity);
        header.setOrientation(WsLinearLayout.HORIZONTAL);
        header.setPadding(16, 8, 8, 0);

        checkBoxParent = new WsCheckBox(activity);
        // GONE rather than INVISIBLE, so without the permission the hidden check box and remove
        // button take no room and the weighted title fills the header.
        if (isUsuarioPossuiPermissaoAnexoEditarAdicionar()) {
            checkBoxParent.setVisibility(View.VISIBLE);
        } else {
            checkBoxParent.setVisibility(View.GONE);
        }

        checkBoxParent.setPadding(16, 0, 0, 0);
        header.addViewWrapWrap(checkBoxParent, 0f);

        // Starts at a count of 0; atualizarTitulo replaces the text with the real selection count.
        lblTitle = new WsLabel(activity, AppMessages.get("standard.oportunidade.qtde.arquivo.anexado", 0));
        lblTitle.setTextColor(Color.parseColor("#00796B"));
        lblTitle.setTypeface(null, Typeface.NORMAL);
        lblTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, WsAndroidViewConfiguration.NovoPadrao.FONTE_GRANDE);
        lblTitle.setGravity(Gravity.CENTER_VERTICAL);
        header.addViewWrapWrap(lblTitle, 1f);

        btnRemoverImagem = new Button(activity);
        if (isUsuarioPossuiPermissaoAnexoEditarAdicionar()) {
            btnRemoverImagem.setVisibility(View.VISIBLE);
        } else {
            btnRemoverImagem.setVisibility(View.GONE);
        }
        btnRemoverImagem.setBackgroundResource(R2.drawable.bs_list_selector);
        btnRemoverImagem.setText(AppMessages.get("button.remover").toUpperCase());
        btnRemoverImagem.setTextColor(Color.parseColor("#00796B"));
        btnRemoverImagem.setTextSize(TypedValue.COMPLEX_UNIT_PX, WsAndroidViewConfiguration.NovoPadrao.FONTE_PEQUENA);
        btnRemoverImagem.setOnClickListener(new OnClickListener() {
            @Override
            public void onClickHandler(View view) throws Exception {
                activity.removerAnexosSelecionados(mAdapter.getIdsAnexosSelecionados());
            }
        });
        header.addViewWrapWrap(btnRemoverImagem, 0f);

        mLayout.addViewMatchWrap(header, 0f);

        //AM List
        mAdapter = new AbaGeralAnexoAdapter(activity, new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                atualizarTitulo();
            }
        });
        mAdapter.setFilterLogic(new WsRecyclerFilter.IFiltroLogic<ParceiroAnexoTO>() {
            @Override
            public List<ParceiroAnexoTO> filtrar(String constraint, List<ParceiroAnexoTO> mFilteredItens, List<ParceiroAnexoTO> mAllItens) {
                String s = constraint.toLowerCase();
                for (ParceiroAnexoTO e : mAllItens) {
                    if (StringUtil.isEmpty(s)) {
                        mFilteredItens.add(e);
                    } else {
                        String produto = e.getNomeArquivo().toLowerCase();
                        if (produto.toLowerCase().contains(s)) {
                            mFilteredItens.add(e);
                        }
                    }
                }
                return mFilteredItens;
            }
        });

        mRecyclerView = new WsRecyclerView(activity);
        mRecyclerView.setAdapter(mAdapter);
        mLayout.addViewMatchMatch(mRecyclerView, 1f);

        return mLayout;
    }

    /**
     * Runs on the UI thread. The listener is removed before each setChecked, so the programmatic
     * change does not call selecionarTodos and select or clear everything. Example: 3 items with 2
     * selected leaves the box unchecked, while 3 of 3 checks it. With 0 items and 0 selected,
     * neither branch runs, so the box keeps its current state and listener.
     */
    public void atualizarTitulo() {
        activity.runOnUiThread(new Runnable() {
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

                // The count shown is of selected attachments; only counts above 1 use the plural
                // key, so 0 and 1 both use the singular one.
                lblTitle.setText(AppMessages.get((size > 1) ? "standard.oportunidade.qtde.arquivo.anexados" : "standard.oportunidade.qtde.arquivo.anexado", size));
            }
        });
    }

    /**
     * Toggling the box selects or clears every row in the adapter, then re-syncs the header so the
     * label shows the new count.
     */
    private void addCheckBoxParentAction() {
        checkBoxParent.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                mAdapter.selecionarTodos(isChecked);
                atualizarTitulo();
            }
        });
    }

    public View getCoordinator() {
        return mCoordinator;
    }

    public WsLinearLayout getRootView() {
        return mContentView;
    }

    public void atualizaComboTO(List<ComboTO> combos) {
    }

    public void atualizaComboTO(List<ComboTO> combos, String filtro) {
    }

    public void atualizaItem(ParceiroAnexoTO item) {
    }

    /**
     * The selection is cleared before the new list is loaded, so ids from the previous list cannot
     * stay selected, and the header is refreshed to match.
     */
    public void atualizaItems(List<ParceiroAnexoTO> itens) {
        mAdapter.limparProdutosSelecionados();
        mAdapter.atualizarItens(itens);
        atualizarTitulo();
    }

    public void atualizaItems(List<ParceiroAnexoTO> itens, String filtro) {
    }

    public void atualizaCount(int count) {
    }

    public void atualizaItemsToRemove(List<ParceiroAnexoTO> itens) {
    }

    public void atualizaItemsRemovidos(List<ParceiroAnexoTO> itens) {
    }

    public void atualizaCount(int count, String filtro) {
    }

    public void atualizaItemsError(Map<Long, SlickGridItemError> erros) {
    }

    /**
     * Asks the activity on each call; the adapter, by contrast, reads this permission once in its
     * constructor.
     */
    private boolean isUsuarioPossuiPermissaoAnexoEditarAdicionar() {
        return activity.isUsuarioPossuiPermissaoAnexoEditarAdicionar();
    }
}
