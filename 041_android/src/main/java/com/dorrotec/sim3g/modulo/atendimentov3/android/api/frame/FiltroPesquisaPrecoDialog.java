/*
 * Builds the product price search filter dialog: a scrolling form with description and code text
 * fields and six dropdowns for product group, price table, last invoiced order, last count,
 * supplier and professional. The constructor creates the form, adds the Cancel and Search buttons
 * and then fills the form, taking the option lists from the activity and the current choices from
 * the filter object passed in. Pressing Search reads the form back into that passed-in object and
 * into a new one handed to the listener, so the caller's object keeps the last search; Cancel
 * changes neither.
 */
package com.dorrotec.sim3g.modulo.atendimentov3.android.api.frame;

import android.content.DialogInterface;
import android.graphics.Typeface;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.LinearLayout;

import com.dorrotec.android.view.widget.WsEditText;
import com.dorrotec.android.view.widget.WsLabel;
import com.dorrotec.android.view.widget.WsLinearLayout;
import com.dorrotec.android.view.widget.WsScrollView;
import com.dorrotec.android.view.widget.WsSpinner;
import com.dorrotec.sim3g.modulo.atendimentov3.android.api.activity.ProdutoActivity;
import com.dorrotec.sim3g.modulo.atendimentov3.api.to.PesquisaProdutoFiltroTO;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.to.ComboTO;

/**
 * Extends the support AlertDialog builder, so the title, view and buttons are all set in the
 * constructor and the caller only has to create and show the dialog from it.
 */
public class FiltroPesquisaPrecoDialog extends AlertDialog.Builder {
    private OnPesquisarListener pesquisarListener;
    private ProdutoActivity mActivity;
    /**
     * Filter object owned by the caller. preencheDados reads it to preset the form, and
     * getDadosSelecionados overwrites it on each search.
     */
    private PesquisaProdutoFiltroTO dadosPesquisados;
    private WsEditText txtDescricao;
    private WsEditText txtCodigo;
    private WsSpinner cmbGrupoProduto;
    private WsSpinner cmbTabelaPrecos;
    private WsSpinner cmbUltimosPedidos;
    private WsSpinner cmbUltimasContagens;
    private WsSpinner cmbFornecedor;
    private WsSpinner cmbProfissional;

    public FiltroPesquisaPrecoDialog(ProdutoActivity mActivity,
                                     PesquisaProdutoFiltroTO dadosPesquisados,
                                     OnPesquisarListener btnPesquisarListener) {
        super(mActivity);

        this.mActivity = mActivity;
        this.dadosPesquisados = dadosPesquisados;
        this.pesquisarListener = btnPesquisarListener;

        setTitle(AppMessages.get("consulta.filtros"));
        // The view has to exist before preencheDados runs at the end of the constructor, since
        // that method fills the fields created here.
        setView(initGUI());

        setNegativeButton(AppMessages.get("button.cancelar"), new DialogInterface.OnClickListener() {

            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        setPositiveButton(AppMessages.get("button.pesquisar"), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // The listener receives the new object built by getDadosSelecionados; it is never
                // called on Cancel.
                pesquisarListener.onPesquisarListener(getDadosSelecionados());
                dialog.dismiss();
            }
        });

        preencheDados();
    }

    private View initGUI() {
        WsLinearLayout mContentView = new WsLinearLayout(mActivity);
        mContentView.setOrientation(LinearLayout.VERTICAL);
        // The padding of 16 is in raw pixels, so its physical size varies with screen density.
        mContentView.setPadding(16, 16, 16, 16);

        mContentView.addView(new WsLabel(mActivity, "search.descricao.label", Typeface.BOLD));
        txtDescricao = new WsEditText(mActivity);
        txtDescricao.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f));
        mContentView.addViewMatchWrap(txtDescricao);

        mContentView.addView(new WsLabel(mActivity, "codigo", true, Typeface.BOLD));
        txtCodigo = new WsEditText(mActivity);
        mContentView.addViewMatchWrap(txtCodigo);

        mContentView.addView(new WsLabel(mActivity, "grupoproduto.title", true, Typeface.BOLD));
        cmbGrupoProduto = new WsSpinner(mActivity);
        mContentView.addViewMatchWrap(cmbGrupoProduto);

        mContentView.addView(new WsLabel(mActivity, "tabelapreco.title", true, Typeface.BOLD));
        cmbTabelaPrecos = new WsSpinner(mActivity);
        mContentView.addViewMatchWrap(cmbTabelaPrecos);

        mContentView.addView(new WsLabel(mActivity, "atendimento.promotor.pesquisapreco.ultimopedidofaturado", true, Typeface.BOLD));
        cmbUltimosPedidos = new WsSpinner(mActivity);
        mContentView.addViewMatchWrap(cmbUltimosPedidos);

        mContentView.addView(new WsLabel(mActivity, "atendimento.promotor.pesquisapreco.ultimacontagem", true, Typeface.BOLD));
        cmbUltimasContagens = new WsSpinner(mActivity);
        mContentView.addViewMatchWrap(cmbUltimasContagens);

        //fornecedor
        cmbFornecedor = new WsSpinner(mActivity);
        mContentView.addView(new WsLabel(mActivity, "fornecedor.label.titulo", true, Typeface.BOLD));
        mContentView.addViewMatchWrap(cmbFornecedor);

        cmbProfissional = new WsSpinner(mActivity);
        mContentView.addView(new WsLabel(mActivity, "profissional", true, Typeface.BOLD));
        mContentView.addViewMatchWrap(cmbProfissional);

        // The form is wrapped in a scroll view because its eight labelled fields can be taller
        // than the screen.
        WsScrollView scroll = new WsScrollView(mActivity);
        scroll.addView(mContentView);
        return scroll;
    }

    private void preencheDados() {
        txtDescricao.setText(dadosPesquisados.getDescricao());
        txtCodigo.setText(dadosPesquisados.getCodigo());

        // Option lists come from the activity and not from dadosPesquisados, which only says which
        // item to preselect.
        PesquisaProdutoFiltroTO dadosIniciais = mActivity.getDadosFiltroProdutos();

        // Every spinner gets its list before any selectItem call below, because a selection can
        // only match an item that is already loaded.
        cmbGrupoProduto.setDados(dadosIniciais.getGrupoProdutoList());
        cmbTabelaPrecos.setDados(dadosIniciais.getTabelaPrecoList());
        cmbUltimosPedidos.setDados(dadosIniciais.getUltimePedidoFaturadoList());
        cmbUltimasContagens.setDados(dadosIniciais.getUltimaContagemList());
        //fornecedor
        cmbFornecedor.setDados(dadosIniciais.getFabricanteList());
        cmbProfissional.setDados(dadosIniciais.getProfissionalList());

        ComboTO GrupoProdutoSelected = dadosPesquisados.getGrupoProduto();

        // A null saved choice skips selectItem, so the spinner stays on its default entry; each
        // combo below follows the same rule.
        if (GrupoProdutoSelected != null) {
            cmbGrupoProduto.selectItem(GrupoProdutoSelected.getIdLong());
        }

        ComboTO tabelaPrecoSelected = dadosPesquisados.getTabelaPreco();

        if (tabelaPrecoSelected != null) {
            cmbTabelaPrecos.selectItem(tabelaPrecoSelected.getIdLong());
        }

        ComboTO ultimoPedidoSelected = dadosPesquisados.getUltimoPedidoFaturado();

        if (ultimoPedidoSelected != null) {
            cmbUltimosPedidos.selectItem(ultimoPedidoSelected.getIdLong());
        }

        ComboTO ultimaContagemSelected = dadosPesquisados.getUltimaContagem();

        if (ultimaContagemSelected != null) {
            cmbUltimasContagens.selectItem(ultimaContagemSelected.getIdLong());
        }

        //fornecedor
        ComboTO ultimaFornecedorSelected = dadosPesquisados.getFabricante();

        if (ultimaFornecedorSelected != null) {
            cmbFornecedor.selectItem(ultimaFornecedorSelected.getIdLong());
        }

        ComboTO ultimoProfissional = dadosPesquisados.getProfissional();

        if (ultimoProfissional != null) {
            cmbProfissional.selectItem(ultimoProfissional.getIdLong());
        }

    }

    /**
     * Overwrites every field of dadosPesquisados with the form's current values, then builds a
     * second filter with the same values and returns it, so the listener gets an instance distinct
     * from the caller's stored filter.
     */
    public PesquisaProdutoFiltroTO getDadosSelecionados() {
        String descricao = txtDescricao.getText().toString();
        String codigo = txtCodigo.getText().toString();

        dadosPesquisados.setDescricao(descricao);
        dadosPesquisados.setCodigo(codigo);
        dadosPesquisados.setGrupoProduto(cmbGrupoProduto.getSelectedItem());
        dadosPesquisados.setTabelaPreco(cmbTabelaPrecos.getSelectedItem());
        dadosPesquisados.setUltimoPedidoFaturado(cmbUltimosPedidos.getSelectedItem());
        dadosPesquisados.setUltimaContagem(cmbUltimasContagens.getSelectedItem());
        dadosPesquisados.setFabricante(cmbFornecedor.getSelectedItem());
        dadosPesquisados.setProfissional(cmbProfissional.getSelectedItem());


        PesquisaProdutoFiltroTO dadosSelecionados = new PesquisaProdutoFiltroTO();
        dadosSelecionados.setDescricao(descricao);
        dadosSelecionados.setCodigo(codigo);
        dadosSelecionados.setGrupoProduto(cmbGrupoProduto.getSelectedItem());
        dadosSelecionados.setTabelaPreco(cmbTabelaPrecos.getSelectedItem());
        dadosSelecionados.setUltimoPedidoFaturado(cmbUltimosPedidos.getSelectedItem());
        dadosSelecionados.setUltimaContagem(cmbUltimasContagens.getSelectedItem());
        dadosSelecionados.setFabricante(cmbFornecedor.getSelectedItem());
        dadosSelecionados.setProfissional(cmbProfissional.getSelectedItem());
        return dadosSelecionados;
    }

    /**
     * Callback for the Search button; dados is the new filter built by getDadosSelecionados.
     */
    public interface OnPesquisarListener {
        void onPesquisarListener(PesquisaProdutoFiltroTO dados);
    }

    /**
     * Gives the caller direct access to the description field.
     */
    public WsEditText getEtDescricao() {
        return txtDescricao;
    }

}
