/*
 * Builds and reads back the advanced client search form: situation radios, text fields and
 * multi-choice combos for unit, state, city, partner group, classification and registration
 * status. dadosIniciais supplies each combo's options, and dadosSelecionados supplies the filter
 * the form opens with. getRootView creates the widgets and then fills them from both objects, and
 * getDadosSelecionados turns the widgets' state into a new filter object. The city combo depends
 * on the state combo: its options are loaded for the selected states, both when the form is filled
 * and whenever the state selection changes.
 */
package com.dorrotec.sim3g.modulo.parceiro.android.api.v2.search;

import android.graphics.Color;
import android.os.AsyncTask;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.dorrotec.android.view.configuracao.WsAndroidViewConfiguration;
import com.dorrotec.android.view.listener.MultiChoiceOnValueChangedListener;
import com.dorrotec.android.view.util.AndroidExceptionHandler;
import com.dorrotec.android.view.util.WsAndroidViewUtil;
import com.dorrotec.android.view.util.WsParamsUtils;
import com.dorrotec.android.view.widget.WsDialog;
import com.dorrotec.android.view.widget.WsEditText;
import com.dorrotec.android.view.widget.WsLabel;
import com.dorrotec.android.view.widget.WsLinearLayout;
import com.dorrotec.android.view.widget.WsMultiChoice;
import com.dorrotec.android.view.widget.WsRadioButton;
import com.dorrotec.android.view.widget.WsRadioGroup;
import com.dorrotec.android.view.widget.WsScrollView;
import com.dorrotec.sim3g.modulo.parceiro.android.api.v2.activity.ClienteListV2Activity;
import com.dorrotec.sim3g.modulo.parceiro.api.to.FiltrosListagemClientesTO;
import com.dorrotec.sim3g.modulo.parceiro.api.to.PesquisaAvancadaListasTO;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.to.ComboTO;

import java.util.ArrayList;
import java.util.List;

public class SelecionaClienteNovoSearchDialogFrame {

    private ClienteListV2Activity activity;

    /**
     * Options offered by the combos. Its city list is also the fallback when the state selection
     * becomes empty.
     */
    private PesquisaAvancadaListasTO dadosIniciais;
    private FiltrosListagemClientesTO dadosSelecionados;

    private LinearLayout layRootTelaPesquisa;
    private WsRadioGroup rgSituacao;
    private WsRadioButton rbTodos;
    private WsRadioButton rbAtivo;
    private WsRadioButton rbInativo;
    private WsMultiChoice cmbUnidade;
    private WsMultiChoice cmbGrupoParceiro;
    private WsMultiChoice cmbClassificacao;
    private WsMultiChoice cmbUnidadeFederativa;
    private WsMultiChoice cmbCidade;
    private WsMultiChoice cmbSituacaoCadastro;
    private WsEditText etNome;
    private WsEditText etNomeFantasia;
    private WsEditText etMatricula;
    private WsEditText etDocumento;
    private WsEditText etLocal;
    private WsEditText etLogradouro;
    private WsEditText etBairro;

    private WsLinearLayout rootView;

    /**
     * Both fields are written in the state listener's background step and read in onPostExecute.
     * AsyncTask runs doInBackground before onPostExecute, so they are set before they are read.
     */
    private boolean habilitaCampo = false;

    private List<ComboTO> listCombo = new ArrayList<ComboTO>();

    public SelecionaClienteNovoSearchDialogFrame(
            ClienteListV2Activity activity,
            PesquisaAvancadaListasTO dadosIniciais,
            FiltrosListagemClientesTO dadosSelecionados) {

        this.activity = activity;
        this.dadosIniciais = dadosIniciais;
        this.dadosSelecionados = dadosSelecionados;

        initGUI();
    }

    private void initGUI() {
        rootView = new WsLinearLayout(activity);
        rootView.setLayoutParams(WsParamsUtils.MATCH_MATCH);
        rootView.setBackgroundColor(WsAndroidViewConfiguration.COR_FUNDO_TELA);
        rootView.setOrientation(WsLinearLayout.VERTICAL);
    }

    /**
     * Each call builds a new scroll view and new widgets, replacing the field references.
     * preencheDadosIniciais must come after getCorpo because it writes into the widgets that
     * getCorpo just created.
     */
    public ViewGroup getRootView() {
        WsScrollView layScroll = new WsScrollView(activity);
        layScroll.addView(getCorpo(), WsParamsUtils.MATCH_WRAP);
        preencheDadosIniciais();
        return layScroll;
    }

    private View getCorpo() {
        // Inner vertical container. Each field is added as a label followed by its input, in
        // on-screen order.
        layRootTelaPesquisa = new LinearLayout(activity);
        layRootTelaPesquisa.setLayoutParams(WsAndroidViewUtil.LayoutParamsUtil.LINEAR_LAYOUTPARAMS_FILLWIDTH_FILLHEIGHT_1F);
        layRootTelaPesquisa.setOrientation(LinearLayout.VERTICAL);
        layRootTelaPesquisa.setBackgroundColor(WsAndroidViewConfiguration.COR_FUNDO_TELA);
        layRootTelaPesquisa.setPadding(5, 5, 5, 5);

        //situacao
        WsLabel lbl = new WsLabel(activity, "pedido.consulta.form.situacao");
        rgSituacao = new WsRadioGroup(activity);
        rgSituacao.setOrientation(WsRadioGroup.HORIZONTAL);
        rgSituacao.setGravity(Gravity.LEFT);

        rbTodos = new WsRadioButton(activity);
        rbTodos.setText(AppMessages.get("label.todos"));
        rbTodos.setTextColor(Color.BLACK);
        // The ids encode the situation filter: 2 is all (null), 1 is active (true) and 0 is
        // inactive (false). preencheDadosIniciais checks buttons by these ids, so changing one
        // breaks that mapping.
        rbTodos.setId(2);

        rbAtivo = new WsRadioButton(activity);
        rbAtivo.setText(AppMessages.get("ativo"));
        rbAtivo.setTextColor(Color.BLACK);
        rbAtivo.setId(1);

        rbInativo = new WsRadioButton(activity);
        rbInativo.setText(AppMessages.get("inativo"));
        rbInativo.setTextColor(Color.BLACK);
        rbInativo.setId(0);

        rgSituacao.addView(rbTodos);
        rgSituacao.addView(rbAtivo);
        rgSituacao.addView(rbInativo);

        layRootTelaPesquisa.addView(lbl);
        layRootTelaPesquisa.addView(rgSituacao);

        //unidade
        WsLabel lbl1 = new WsLabel(activity, "pedido.form.unidade");
        cmbUnidade = new WsMultiChoice(activity);
        cmbUnidade.setDescricaoItem(AppMessages.get("consulta.notas.fiscais.unidade"), AppMessages.get("consulta.notas.fiscais.unidades"));

        layRootTelaPesquisa.addView(lbl1);
        layRootTelaPesquisa.addView(cmbUnidade);

        //nome
        WsLabel lbl2 = new WsLabel(activity, "agenda.resumo.nome", true);
        etNome = new WsEditText(activity);

        layRootTelaPesquisa.addView(lbl2);
        layRootTelaPesquisa.addView(etNome);

        //nome fantasia
        WsLabel lbl3 = new WsLabel(activity, "chamado.busca.cliente.nome.fantasia", true);
        etNomeFantasia = new WsEditText(activity);

        layRootTelaPesquisa.addView(lbl3);
        layRootTelaPesquisa.addView(etNomeFantasia);

        //matricula
        WsLabel lbl4 = new WsLabel(activity, "cliente.busca.tabela.col.matricula", true);
        etMatricula = new WsEditText(activity);

        layRootTelaPesquisa.addView(lbl4);
        layRootTelaPesquisa.addView(etMatricula);

        //nro documento
        WsLabel lbl5 = new WsLabel(activity, "documento.controledocumento.table.documento", true);
        etDocumento = new WsEditText(activity);

        layRootTelaPesquisa.addView(lbl5);
        layRootTelaPesquisa.addView(etDocumento);

        //local
        WsLabel lbl6 = new WsLabel(activity, "local.descricao", true);
        etLocal = new WsEditText(activity);

        layRootTelaPesquisa.addView(lbl6);
        layRootTelaPesquisa.addView(etLocal);

        //logradouro
        WsLabel lbl7 = new WsLabel(activity, "label.logradouro", true);
        etLogradouro = new WsEditText(activity);

        layRootTelaPesquisa.addView(lbl7);
        layRootTelaPesquisa.addView(etLogradouro);

        //bairro
        WsLabel lbl8 = new WsLabel(activity, "local.form.label.bairro", false);
        etBairro = new WsEditText(activity);

        layRootTelaPesquisa.addView(lbl8);
        layRootTelaPesquisa.addView(etBairro);

        //uf
        WsLabel lbl9 = new WsLabel(activity, "atendimento.cliente.secao.uf", true);
        cmbUnidadeFederativa = new WsMultiChoice(activity);
        cmbUnidadeFederativa.setDescricaoItem(AppMessages.get("label.unidadefederativa.multichoice"), AppMessages.get("label.unidadefederativas.multichoice"));
        // A change of selected states reloads the city combo. cmbCidade is assigned further down
        // in this method, so the listener relies on being invoked only after getCorpo has
        // finished.
        cmbUnidadeFederativa.setOnValueChangedListener(new MultiChoiceOnValueChangedListener() {
            @Override
            public void onValueChangedHandler(WsMultiChoice view, List<ComboTO> list,
                                              List<ComboTO> selected) throws Exception {

                // The city lookup runs through the controller off the UI thread. A progress dialog
                // is shown before it and dismissed after it.
                new AsyncTask<Void, Void, Void>() {
                    @Override
                    protected void onPreExecute() {
                        WsDialog.showProgressDialog(activity, "label.aguarde.pontuado");
                    }

                    @Override
                    protected Void doInBackground(Void... params) {
                        try {
                            // With one or more states selected, cities are fetched for their ids
                            // and the combo is enabled. For example, two selected states load only
                            // the cities of those two. With none selected, the combo falls back to
                            // the full initial city list and is disabled.
                            if (cmbUnidadeFederativa.getSelectedItens().size() > 0) {
                                listCombo = activity.getController().buscaCidadesPorUF(cmbUnidadeFederativa.getSelectedItensIDs());
                                habilitaCampo = true;
                            } else {
                                listCombo = dadosIniciais.getCidadeList();
                                habilitaCampo = false;
                            }
                        } catch (Exception e) {
                            listCombo = new ArrayList<ComboTO>();
                            habilitaCampo = false;
                            AndroidExceptionHandler.handle(e);
                        }
                        return null;
                    }

                    @Override
                    protected void onPostExecute(Void result) {
                        // Passing an empty selection clears any cities chosen earlier, since they
                        // may not belong to the newly selected states.
                        cmbCidade.setParams(listCombo, new ArrayList<ComboTO>());
                        cmbCidade.setEnabled(habilitaCampo);
                        WsDialog.dismissProgressDialog();
                    }
                }.execute();
            }
        });

        layRootTelaPesquisa.addView(lbl9);
        layRootTelaPesquisa.addView(cmbUnidadeFederativa);

        //cidade
        WsLabel lbl10 = new WsLabel(activity, "painel.navegacao.idcidade", true);
        cmbCidade = new WsMultiChoice(activity);
        cmbCidade.setDescricaoItem(AppMessages.get("label.cidade.multichoice"), AppMessages.get("label.cidades.multichoice"));

        layRootTelaPesquisa.addView(lbl10);
        layRootTelaPesquisa.addView(cmbCidade);


        //grupo de parceiro
        WsLabel lbl11 = new WsLabel(activity, "adicionar.grupoparceiro", false);
        cmbGrupoParceiro = new WsMultiChoice(activity);
        cmbGrupoParceiro.setDescricaoItem(AppMessages.get("label.grupo.multichoice"), AppMessages.get("label.grupos.multichoice"));

        layRootTelaPesquisa.addView(lbl11);
        layRootTelaPesquisa.addView(cmbGrupoParceiro);

        //classificacao
        WsLabel lbl12 = new WsLabel(activity, "agenda.resumo.classificacao", false);
        cmbClassificacao = new WsMultiChoice(activity);
        cmbClassificacao.setDescricaoItem(AppMessages.get("label.classificacao.multichoice"), AppMessages.get("label.classificacoes.multichoice"));

        layRootTelaPesquisa.addView(lbl12);
        layRootTelaPesquisa.addView(cmbClassificacao);

        //situacao cadastro
        WsLabel lbl13 = new WsLabel(activity, "adicionar.situacao.cadastro", false);
        cmbSituacaoCadastro = new WsMultiChoice(activity);
        cmbSituacaoCadastro.setDescricaoItem(AppMessages.get("label.situacao.multichoice"), AppMessages.get("label.situacoes.multichoice"));

        layRootTelaPesquisa.addView(lbl13);
        layRootTelaPesquisa.addView(cmbSituacaoCadastro);

        return layRootTelaPesquisa;
    }

    private void preencheDadosIniciais() {

        // Situation is a three-way Boolean: null checks the 'all' button (id 2), true the 'active'
        // button (id 1) and false the 'inactive' button (id 0). The null test must come first,
        // because unboxing null in the else-if would throw.
        if (dadosSelecionados.getSituacao() == null) {
            rgSituacao.check(2);
        } else if (dadosSelecionados.getSituacao()) {
            rgSituacao.check(1);
        } else {
            rgSituacao.check(0);
        }

        // Each combo receives its full option list plus the subset already chosen in the filter.
        cmbUnidade.setParams(dadosIniciais.getFilialList(), dadosSelecionados.getFilialList());

        cmbUnidadeFederativa.setParams(dadosIniciais.getUnidadeFederativaList(), dadosSelecionados.getUnidadeFederativaList());

        // Here cities load synchronously on the calling thread and keep the saved city selection;
        // a failed lookup is passed to the handler, and the city combo is left without options set
        // here. With no state selected, no options are set and the combo is disabled, matching
        // what the state listener does.
        if (cmbUnidadeFederativa.getSelectedItens().size() > 0) {
            try {
                cmbCidade.setParams(activity.getController().buscaCidadesPorUF(cmbUnidadeFederativa.getSelectedItensIDs()), dadosSelecionados.getCidadeList());
            } catch (Exception e) {
                AndroidExceptionHandler.handle(e);
            }
        } else {
            cmbCidade.setEnabled(false);
        }
        cmbGrupoParceiro.setParams(dadosIniciais.getGrupoParceiroList(), dadosSelecionados.getGrupoParceiroList());
        cmbClassificacao.setParams(dadosIniciais.getClassificacaoList(), dadosSelecionados.getClassificacaoList());
        cmbSituacaoCadastro.setParams(dadosIniciais.getSituacaoCadastroList(), dadosSelecionados.getSituacaoCadastroList());

        etNome.setText(dadosSelecionados.getNome());
        etNomeFantasia.setText(dadosSelecionados.getNomeFantasia());
        etMatricula.setText(dadosSelecionados.getMatricula());
        etDocumento.setText(dadosSelecionados.getDocumento());
        etLocal.setText(dadosSelecionados.getLocal());
        etLogradouro.setText(dadosSelecionados.getLogradouro());
        etBairro.setText(dadosSelecionados.getBairro());
    }

    /**
     * Builds a new filter from the widgets, so it must be called after getRootView has created
     * them. Text fields return their text as is, which is an empty string when blank rather than
     * null. The situation is null when 'all' is checked and otherwise true only if 'active' is
     * checked; for example, with 'inactive' checked it is false.
     */
    public FiltrosListagemClientesTO getDadosSelecionados() {
        FiltrosListagemClientesTO to = new FiltrosListagemClientesTO();

        to.setSituacao(rbTodos.isChecked() ? null : rbAtivo.isChecked());
        to.setFilialList(cmbUnidade.getSelectedItens());
        to.setNome(etNome.getText().toString());
        to.setNomeFantasia(etNomeFantasia.getText().toString());
        to.setMatricula(etMatricula.getText().toString());
        to.setDocumento(etDocumento.getText().toString());
        to.setLocal(etLocal.getText().toString());
        to.setLogradouro(etLogradouro.getText().toString());
        to.setBairro(etBairro.getText().toString());
        to.setCidadeList(cmbCidade.getSelectedItens());
        to.setUnidadeFederativaList(cmbUnidadeFederativa.getSelectedItens());
        to.setGrupoParceiroList(cmbGrupoParceiro.getSelectedItens());
        to.setClassificacaoList(cmbClassificacao.getSelectedItens());
        to.setSituacaoCadastroList(cmbSituacaoCadastro.getSelectedItens());

        return to;
    }

}
