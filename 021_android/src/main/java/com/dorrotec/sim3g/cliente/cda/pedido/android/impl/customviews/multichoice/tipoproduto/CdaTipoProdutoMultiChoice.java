package com.dorrotec.sim3g.cliente.cda.pedido.android.impl.customviews.multichoice.tipoproduto;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.database.DataSetObserver;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorrotec.R2;
import com.dorrotec.android.view.configuracao.WsAndroidViewConfiguration;
import com.dorrotec.android.view.widget.WsCheckBox;
import com.dorrotec.android.view.widget.WsEditText;
import com.dorrotec.android.view.widget.WsLabel;
import com.dorrotec.android.view.widget.WsLinearLayout;
import com.dorrotec.sim3g.cliente.cda.pedido.api.to.CdaTipoProdutoTO;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.to.ComboTO;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Componente de seleção de Tipo de Produtos.
 * <p>
 * Ao clicar no componente exibe um Dialog com os Tipos de Produto de nível superior e, quando o tipo possui filhos, haverá um botão
 * para acesso a estes.
 * Ao marcar ou desmarcar um Tipo de Produto, todos os seus Tipos de Produto filhos serão marcados ou desmarcados.
 * Fornece função para pesquisa rápida de grupos.
 */
public class CdaTipoProdutoMultiChoice extends Button {

    /*  PRIVATE STATIC     */
    private static final String GRUPO_PRODUTO = "tipo de produto";
    private static final String SELECIONAR_TODOS = AppMessages.get("selecionar.todos");
    private static final String ZERO_ITEMS_SELECIONADOS = AppMessages.get("ws.nenhum.selecionado");
    private static final String ONE_ITEMS_SELECIONADOS = AppMessages.get("ws.um.selecionado");
    private static final String OTHER_ITEMS_SELECIONADOS = AppMessages.get("ws.varios.selecionados");

    private AlertDialog dialog;
    private ImageView btnVoltar;
    private WsCheckBox ckbSelectDeselectAll;
    private WsEditText txtPesquisaRapida;
    private CdaTipoProdutoMultiChoiceAdapter adapter;
    /**
     * Recebe o nome singular do(s) item(ns). Ex. Categoria(s).
     */
    private String itemDescription = "item"; //$NON-NLS-1$
    /**
     * Recebe o nome plural do(s) item(ns). Ex. Categoria(s).
     */
    private String itemDescriptionPlural = "itens"; //$NON-NLS-1$

    /**
     * Construtor para lista de Tipos de Produtos.
     *
     * @param context contexto da aplicação
     */
    public CdaTipoProdutoMultiChoice(Context context) {
        // The spinner style attribute makes this button look like a spinner. A click opens the
        // dialog instead of a dropdown.
        super(context, null, android.R.attr.spinnerStyle); //chama construtor com o estilo de spinner
        setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        setTextColor(Color.BLACK);
        setFocusable(true);
        setText(AppMessages.get(ZERO_ITEMS_SELECIONADOS, GRUPO_PRODUTO));
        configureActions();
    }


    /**
     * private interno configura a ação do botão que abre o menu multichoise
     */
    private void configureActions() {
        // action botão principal
        setOnClickListener(new com.dorrotec.android.view.listener.OnClickListener() {
            @Override
            public void onClickHandler(View view) throws Exception {
                // Uncommitted changes are discarded on every open, so a cancelled session never
                // survives. This must run before limparNiveis, which sets the select-all checkbox
                // from the current selection.
                adapter.reverterSelecao();
                // Every open starts at the top level. The back button is hidden to match the empty
                // navigation stack.
                adapter.limparNiveis();
                btnVoltar.setVisibility(View.GONE);
                dialog.show();
                // The buttons only exist after show(), so the positive listener is attached here.
                // Replacing the builder's listener also stops the automatic dismiss, so dismiss is
                // called explicitly below.
                dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(new com.dorrotec.android.view.listener.OnClickListener() {
                    @Override
                    public void onClickHandler(View view) throws Exception {
                        // The selection is committed before updateText, which counts from the live
                        // selection. Cancel never reaches this, so the next open reverts to the
                        // last confirmed state.
                        adapter.gravarSelecao();
                        updateText();
                        dialog.dismiss();
                    }
                });
            }
        });

    }

    /**
     * private interno cria o dialog do botão para abrir o menu multichoise
     *
     * @param tipoProdutoList lista proveniente dos parâmetros
     */
    private void createDialog(ArrayList<CdaTipoProdutoTO> tipoProdutoList) {
        // This only runs through setParams. Until then adapter and dialog are null, so the button
        // must not be clicked first.
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());

        // The title must be built before the adapter. It creates ckbSelectDeselectAll and
        // txtPesquisaRapida, which the adapter keeps and uses.
        builder.setCustomTitle(createCustomTitle(false));
        adapter = new CdaTipoProdutoMultiChoiceAdapter(getContext(), 1, tipoProdutoList, ckbSelectDeselectAll, txtPesquisaRapida);
        // This fires on every notifyDataSetChanged. It shows the back button only while the user
        // is inside a child level.
        adapter.registerDataSetObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                super.onChanged();
                if (adapter.getQtdeNiveis() > 0) {
                    btnVoltar.setVisibility(View.VISIBLE);
                } else {
                    btnVoltar.setVisibility(View.GONE);
                }
            }
        });
        // No item listener is set, because each row handles its own checkbox and expand clicks.
        builder.setAdapter(adapter, null);

        // add the buttons
        builder.setNegativeButton(AppMessages.get("cancelar"), null);
        // The null listener is replaced after show() in configureActions.
        builder.setPositiveButton(AppMessages.get("confirmar"), null);

        // create the alert dialog
        dialog = builder.create();
    }

    /**
     * cria a view de título do dialog.
     *
     * @param isAllSelected TRUE para todos selecionados (padrão FALSE)
     * @return View do título do dialog
     */
    private View createCustomTitle(boolean isAllSelected) {

        // These are density-independent sizes converted to pixels: 9, 10 and a 53 minimum row
        // height.
        int paddding9 = WsAndroidViewConfiguration.calculaPixels(9);
        int padding10 = WsAndroidViewConfiguration.calculaPixels(10);
        int miminumHeight = WsAndroidViewConfiguration.calculaPixels(53);

        //principal view retornada
        WsLinearLayout mContentView = new WsLinearLayout(getContext());
        mContentView.setOrientation(WsLinearLayout.VERTICAL);
        // These values are used as raw pixels, without conversion.
        mContentView.setPadding(16, 16, 16, 0);

        //linear layout que ficará selecionar todos
        initChkSelectAll(mContentView, miminumHeight, paddding9, padding10, isAllSelected);

        //pesquisar
        initTxtReached(mContentView);
        return mContentView;
    }

    /**
     * Retornar view em formato: BtnVoltar----------------------TextView--- checkBoxSelectDeselectAll
     *
     * @param miminumHeight   altura mínima da linha
     * @param paddingTbRight  pading para Top e Bottom
     * @param padddingLeftMin pading para Left e Right
     * @param isAllSelected   estado inicial do checkbox de selecionar todos
     */
    private void initChkSelectAll(WsLinearLayout mContentView, int miminumHeight, int paddingTbRight, int padddingLeftMin,
            boolean isAllSelected) {
        LinearLayout linearForCkb = new LinearLayout(getContext());
        linearForCkb.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        linearForCkb.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        linearForCkb.setPadding(padddingLeftMin, paddingTbRight, padddingLeftMin, paddingTbRight);
        linearForCkb.setMinimumHeight(miminumHeight);

        btnVoltar = new ImageView(getContext());
        btnVoltar.setImageResource(R2.drawable.ic_mono_voltar_dp24);
        btnVoltar.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        btnVoltar.setVisibility(View.GONE);
        // The back button and the label each take weight 1. The checkbox, with weight 0, keeps its
        // natural width at the end of the row.
        linearForCkb.addView(WsAndroidViewConfiguration.addRippleEffect(btnVoltar), new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT, 1));

        btnVoltar.setOnClickListener(new com.dorrotec.android.view.listener.OnClickListener() {

            @Override
            public void onClickHandler(View view) throws Exception {
                adapter.voltarNivel();
            }
        });

        TextView txtSelectDeselectAll = new TextView(getContext());
        txtSelectDeselectAll.setTextSize(TypedValue.COMPLEX_UNIT_SP, 21);
        txtSelectDeselectAll.setText(SELECIONAR_TODOS);
        txtSelectDeselectAll.setBackgroundResource(android.R.drawable.list_selector_background);
        linearForCkb.addView(txtSelectDeselectAll, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT, 1));

        ckbSelectDeselectAll = new WsCheckBox(getContext());
        ckbSelectDeselectAll.setOnClickListener(new com.dorrotec.android.view.listener.OnClickListener() {

            @Override
            public void onClickHandler(View view) throws Exception {
                boolean isChecked = ((WsCheckBox) view).isChecked();
                // This applies only to the level currently shown, plus that level's descendants.
                adapter.selectDeselect(isChecked);
            }
        });
        ckbSelectDeselectAll.setChecked(isAllSelected);

        linearForCkb.addView(ckbSelectDeselectAll, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, 0));

        mContentView.addView(linearForCkb);
    }

    /**
     * Método inicializa o EditText e o Label para pesquisa rápida
     */
    private void initTxtReached(WsLinearLayout mContentView) {

        mContentView.addView(new WsLabel(getContext(), "pesquisa.rapida", WsLabel.STYLE_NOVOPADRAO)); //$NON-NLS-1$

        txtPesquisaRapida = new WsEditText(getContext());
        mContentView.addView(txtPesquisaRapida, new LinearLayout.LayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT, 1)));

        txtPesquisaRapida.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The whole text is read on each change. An empty string clears the search instead
                // of filtering.
                String strBusca = txtPesquisaRapida.getEditableText().toString();
                adapter.pesquisarGrupos(strBusca);
            }
        });
    }


    /**
     * Recebe uma lista de {@link CdaTipoProdutoTO} para exibir os itens contidos na lista em um AlertDialog.
     *
     * @param tipoProdutoTOList List<CdaTipoProdutoTO>
     */
    public void setParams(List<CdaTipoProdutoTO> tipoProdutoTOList) {
        // The list is copied so that later changes to the caller's list do not alter the adapter.
        // Each call builds a new dialog and adapter, so earlier selections are lost.
        createDialog(new ArrayList<CdaTipoProdutoTO>(tipoProdutoTOList));
    }

    /**
     * Retorna uma lista de {@link ComboTO} com os Tipos de Produtos que foram selecionados.
     *
     * @return List<ComboTO> lista de {@link ComboTO}
     */
    public List<ComboTO> getSelectedItens() {
        List<ComboTO> retorno = new ArrayList<>();
        for (CdaTipoProdutoTO tipoProdutoTO : adapter.getTipoProdutoSelecionadosList()) {
            retorno.add(tipoProdutoTO.toComboTO());
        }
        return retorno;
    }

    /**
     * private interno atualiza o texto do botão com a quantidade de itens selecionados
     */
    private void updateText() {
        // Selected items are counted across all levels, children included. With 0 the message
        // receives GRUPO_PRODUTO, with 1 it receives "item", and with 3 it receives 3 and "itens".
        List<CdaTipoProdutoTO> selecionados = adapter.getTipoProdutoSelecionadosList();
        if (selecionados.size() == 0) {
            setText(MessageFormat.format(ZERO_ITEMS_SELECIONADOS, GRUPO_PRODUTO));
        } else if (selecionados.size() == 1) {
            setText(MessageFormat.format(ONE_ITEMS_SELECIONADOS, itemDescription));
        } else {
            setText(MessageFormat.format(OTHER_ITEMS_SELECIONADOS, selecionados.size(), itemDescriptionPlural));
        }
    }

}
