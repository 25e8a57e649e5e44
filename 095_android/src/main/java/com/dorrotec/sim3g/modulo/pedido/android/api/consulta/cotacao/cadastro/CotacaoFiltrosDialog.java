/*
 * Shows a product filter form for a quotation and hands the chosen filters back to the
 * CotacaoActivity. The constructor builds an inner AlertDialog around the form from initGUIDialog.
 * That form is prefilled from the given filter object, and its combo options come from the initial
 * product data. show displays that inner dialog and then wires the group combo to the activity.
 * The search button runs pesquisar, which writes the widget values back into the same filter
 * object and asks the activity to search with it.
 */
package com.dorrotec.sim3g.modulo.pedido.android.api.consulta.cotacao.cadastro;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.Switch;

import com.dorrotec.android.view.configuracao.WsAndroidViewConfiguration;
import com.dorrotec.android.view.widget.WsCombo;
import com.dorrotec.android.view.widget.WsEditText;
import com.dorrotec.android.view.widget.WsLabel;
import com.dorrotec.android.view.widget.WsLinearLayout;
import com.dorrotec.android.view.widget.WsScrollView;
import com.dorrotec.sim3g.modulo.pedido.api.cotacao.cadastro.to.CotacaoDadosIniciaisProdutoTO;
import com.dorrotec.sim3g.modulo.pedido.api.cotacao.cadastro.to.CotacaoFiltrosTO;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.to.ComboTO;

import java.util.List;

public class CotacaoFiltrosDialog extends AlertDialog
{
    private CotacaoActivity mActivity;
    private WsCombo cmbSubgrupoProduto;
    private WsCombo cmbGrupoProduto;
    private WsEditText txtCodigo;
    private WsEditText txtDescricao;
    private Switch swtSomenteComLimite;
    /**
     * The dialog that is actually displayed: show never calls the superclass show, so displaying
     * always goes through the overridden show and this instance itself stays hidden.
     */
    private AlertDialog dialog;

    private CotacaoDadosIniciaisProdutoTO dadosIniciaisTO;
    /**
     * Shared with the caller: it is read to prefill the form and overwritten in place by
     * pesquisar, so the caller's object ends up holding the last searched filters.
     */
    private CotacaoFiltrosTO filtrosTO;

    public CotacaoFiltrosDialog(CotacaoActivity context,
        CotacaoDadosIniciaisProdutoTO dadosIniciaisTO, CotacaoFiltrosTO filtrosTO)
    {
        super(context);
        this.mActivity = context;
        // Both objects must be stored before the builder below runs, because initGUIDialog reads
        // them while building the form.
        this.dadosIniciaisTO = dadosIniciaisTO;
        this.filtrosTO = filtrosTO;

        AlertDialog.Builder builder = new AlertDialog.Builder(context).setTitle(AppMessages.get("standard.pedido.aprovacaoonline.filtros.titulo")).setView(initGUIDialog())
            .setNegativeButton(AppMessages.get("button.cancelar"), new DialogInterface.OnClickListener()
            {
                @Override
                public void onClick(DialogInterface dialog, int which)
                {
                    dialog.dismiss();
                }
            }).setPositiveButton(AppMessages.get("button.pesquisar"), new DialogInterface.OnClickListener()
            {
                @Override
                public void onClick(DialogInterface dialog, int which)
                {
                    // A button on a builder-made AlertDialog closes the dialog after its handler
                    // runs, so pesquisar needs no dismiss of its own.
                    pesquisar();
                }
            });

        dialog = builder.create();
        // Permite que os campos de texto recebam foco e abram o teclado
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
    }

    @Override
    public void show()
    {
        // The dialog is shown only when not already visible, but the listener setup below runs on
        // every call.
        if (!dialog.isShowing())
            dialog.show();
        // The group listener is attached only here, after initGUIDialog has preselected the
        // combos, so that preselection happens while no listener is registered.
        configureActions();
    }

    private View initGUIDialog()
    {
        WsLinearLayout mContentView = new WsLinearLayout(mActivity);
        mContentView.setBackgroundColor(WsAndroidViewConfiguration.COR_FUNDO_TELA);
        mContentView.setPadding(16, 16, 16, 0);

        WsLinearLayout mLayout = new WsLinearLayout(mActivity);
        mLayout.setOrientation(LinearLayout.VERTICAL);
        mLayout.setBackgroundColor(WsAndroidViewConfiguration.COR_FUNDO_TELA);

        cmbGrupoProduto = new WsCombo(mActivity, "GrupoProduto");
        // Options are loaded before selectItem so that the stored group id has an item to match.
        cmbGrupoProduto.setDados(dadosIniciaisTO.getGrupoProdutoList());
        cmbGrupoProduto.selectItem(filtrosTO.getIdGrupoProduto());
        mLayout.addView(cmbGrupoProduto);

        cmbSubgrupoProduto = new WsCombo(mActivity, "Subgrupo produto");
        cmbSubgrupoProduto.setDados(dadosIniciaisTO.getSubGrupoProdutoList());
        cmbSubgrupoProduto.selectItem(filtrosTO.getIdSubGrupoProduto());
        mLayout.addView(cmbSubgrupoProduto);

        mLayout.addView(new WsLabel(mActivity, "Código", true, Typeface.BOLD));
        txtCodigo = new WsEditText(mActivity);
        txtCodigo.setText(filtrosTO.getCodigo());
        mLayout.addView(txtCodigo);

        mLayout.addView(new WsLabel(mActivity, "Descrição", true, Typeface.BOLD));
        txtDescricao = new WsEditText(mActivity);
        txtDescricao.setText(filtrosTO.getDescricao());
        mLayout.addView(txtDescricao);

        mLayout.addView(new WsLabel(mActivity, "Somente com limite", true, Typeface.BOLD));
        swtSomenteComLimite = new Switch(mActivity);
        swtSomenteComLimite.setChecked(filtrosTO.isSomenteComLimite());
        mLayout.addViewMatchWrap(swtSomenteComLimite);

        // The fields sit in a scroll view so the form can scroll when it is taller than the
        // dialog.
        WsScrollView scrollView = new WsScrollView(mActivity);
        scrollView.addView(mLayout);

        mContentView.addViewMatchWrap(scrollView);

        return mContentView;
    }

    private void configureActions()
    {
        cmbGrupoProduto.setOnItemSelectedListener(new WsCombo.OnComboSelectedListener()
        {
            @Override
            public void onItemSelected(View view, int position, String id)
            {
                // A group change reaches the activity only as the selected id string; the subgroup
                // combo changes only if something later calls setSubGrupoProdutoList.
                mActivity.alterarGrupoGrupo(id);
            }
        });
    }

    protected void pesquisar()
    {
        // Combo ids are read as Long values and the text fields as plain strings, so an empty
        // field is stored as an empty string before the search is requested.
        filtrosTO.setIdGrupoProduto(cmbGrupoProduto.getSelectedIdLong());
        filtrosTO.setIdSubGrupoProduto(cmbSubgrupoProduto.getSelectedIdLong());
        filtrosTO.setCodigo(txtCodigo.getText().toString());
        filtrosTO.setDescricao(txtDescricao.getText().toString());
        filtrosTO.setSomenteComLimite(swtSomenteComLimite.isChecked());

        mActivity.pesquisarProdutos(filtrosTO);
    }

    public void setSubGrupoProdutoList(List<ComboTO> list)
    {
        // Replaces the subgroup options without reselecting the stored subgroup id, unlike
        // initGUIDialog.
        cmbSubgrupoProduto.setDados(list);
    }

}
