/*
 * Builds the e-mail listing screen for a location registration: a white vertical root holding a
 * toolbar, an empty tutorial anchor, an "add" button row and a ListViewEmailLocal built from the
 * rows passed in. The constructor must build the views before wiring actions, because
 * configureActions relies on btAdd, which getBotoes assigns. While the views are built, the main
 * ones are registered in the activity's mapConfigEmails, and getTutorialTO later turns that map
 * into the screen's tutorial. Dynamic-field queries are answered from CadastroParceiroContext, and
 * of the facade listener callbacks only atualizaEmails changes what is shown.
 */
package com.dorrotec.sim3g.modulo.parceiro.android.api.cadastro.local.email;

import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;

import com.dorrotec.R2;
import com.dorrotec.android.api.interfaces.tutorial.ITutorialFrame;
import com.dorrotec.android.api.interfaces.tutorial.TutorialTO;
import com.dorrotec.android.view.listener.OnClickListener;
import com.dorrotec.android.view.util.WsAndroidViewUtil;
import com.dorrotec.android.view.util.WsParamsUtils;
import com.dorrotec.android.view.widget.WsButton;
import com.dorrotec.android.view.widget.WsLinearLayout;
import com.dorrotec.android.view.widget.dinamico.IComponenteDinamicoEntidadeCampo;
import com.dorrotec.android.view.widget.dinamico.IControleComponenteDinamico;
import com.dorrotec.entity.api.IDescricao;
import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.sim3g.modulo.parceiro.android.api.cadastro.CadastroParceiroContext;
import com.dorrotec.sim3g.modulo.parceiro.api.contato.listener.IContatoFacadeListener;
import com.dorrotec.sim3g.modulo.parceiro.api.contato.to.ContatoPessoaTO;
import com.dorrotec.sim3g.modulo.parceiro.api.local.listener.ILocalFacadeListener;
import com.dorrotec.sim3g.modulo.parceiro.api.local.to.DadosIniciaisCadastroLocalTO;
import com.dorrotec.sim3g.modulo.parceiro.api.parceirorota.to.ParceiroRotaTO;
import com.dorrotec.sim3g.modulo.tutorial.android.api.wstutorial.WSTutorial;
import com.dorrotec.sim3g.modulo.tutorial.android.api.wstutorial.WSTutorialConfiguracao;
import com.dorrotec.sim3g.modulo.usuario.api.usuario.to.EmailTO;
import com.dorrotec.sim3g.modulo.usuario.api.usuario.to.TelefoneTO;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.to.ComboTO;
import com.dorrotec.util.api.to.TableTO;
import com.dorrotec.util.tutorial.EWSTutorialControle;
import com.dorrotec.util.tutorial.EWSTutorialTela;

import java.util.List;

public class CadastroEmailFrame implements IControleComponenteDinamico, IContatoFacadeListener, ILocalFacadeListener, ITutorialFrame {
    /**
     * The activity serves as the Context for every view created here, owns mapConfigEmails, and
     * provides the navigation methods that the add button calls.
     */
    private CadastroEmailActivity context;
    private WsLinearLayout layParent;
    private LinearLayout rootView;
    private WsButton btAnterior;
    private Button btAdd;
    private WsLinearLayout layTourGuide;
    private ListViewEmailLocal lstEmail;

    /**
     * The order matters: initGUI creates btAdd inside getBotoes, and only then can
     * configureActions attach its click listener.
     */
    public CadastroEmailFrame(CadastroEmailActivity activity, List<TableTO> emails) {
        context = activity;
        initGUI(emails);
        configureActions();
    }

    private void initGUI(List<TableTO> emails) {
        rootView = new LinearLayout(context);
        rootView.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT));
        rootView.setBackgroundColor(Color.WHITE);
        rootView.setOrientation(LinearLayout.VERTICAL);

        // A weight of 1 with a WRAP_CONTENT height makes the body take all the vertical space the
        // root has left.
        rootView.addView(getCorpo(emails), new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT, 1));
    }

    /**
     * Children are added top to bottom as toolbar, tutorial anchor, button row (weight 0) and list
     * (weight 1), so the list stretches into whatever height remains below the button.
     */
    private LinearLayout getCorpo(List<TableTO> emails) {
        layParent = new WsLinearLayout(context);
        layParent.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT));
        layParent.setOrientation(LinearLayout.VERTICAL);
        layParent.setGravity(android.view.Gravity.CENTER);
        // These padding values are raw pixels, not dp, so the visible margin changes with screen
        // density.
        layParent.setPadding(16, 0, 16, 0);

        layParent.addView(WsAndroidViewUtil.getLayoutToolbar(context, AppMessages.get("cadastro.cliente.email"), null));

        lstEmail = new ListViewEmailLocal(context, emails);

        // This layout has no content of its own; it exists only as the view that the screen-level
        // tutorial entry points to.
        layTourGuide = new WsLinearLayout(context);
        layParent.addView(layTourGuide, WsParamsUtils.MATCH_WRAP);

        layParent.addView(getBotoes(), new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT, 0));
        layParent.addView(lstEmail, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 1));

        // Map keys are the enum constants' toString values, so registering the same code again
        // replaces the earlier entry rather than adding a second one.
        context.mapConfigEmails.put(EWSTutorialTela.CLI_CADASTROLOCAL_ListagemEmail.toString(), WSTutorialConfiguracao.builder.view(layTourGuide).codigo(EWSTutorialTela.CLI_CADASTROLOCAL_ListagemEmail).build());
        // The item-level tutorial entry is added only when the ListView already has a first child
        // view; otherwise the tutorial gets no step pointing at a list row.
        if (lstEmail.getChildAt(0) != null) {
            context.mapConfigEmails.put(EWSTutorialControle.CLI_CADASTROLOCAL_ListagemEmail_lstEmails.toString(), WSTutorialConfiguracao.builder.view(lstEmail.getChildAt(0)).codigo(EWSTutorialControle.CLI_CADASTROLOCAL_ListagemEmail_lstEmails).build());
        }

        return layParent;
    }

    private LinearLayout getBotoes() {
        LinearLayout layBotoesFinais = new LinearLayout(context);
        layBotoesFinais.setBackgroundColor(Color.WHITE);
        layBotoesFinais.setOrientation(LinearLayout.HORIZONTAL);
        layBotoesFinais.setGravity(Gravity.BOTTOM);

        LinearLayout layBtAcao = new LinearLayout(context);
        // The button is inflated with a null parent, so its layout params are set by hand below
        // instead of coming from a container.
        btAdd = (Button) context.getLayoutInflater().inflate(R2.layout.buttonmaterialsuccess, null);
        btAdd.setText(AppMessages.get("button.adicionar").toUpperCase());
        btAdd.setGravity(Gravity.CENTER);
        btAdd.setTypeface(null, Typeface.NORMAL);
        btAdd.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // Both the button and its wrapper fill the row, and the wrapper gets weight 1 so the add
        // button spans the full width.
        layBtAcao.addView(btAdd, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        layBotoesFinais.addView(layBtAcao, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, 1));

        // Registers the add button so the tutorial can highlight it under its own control code.
        context.mapConfigEmails.put(EWSTutorialControle.CLI_CADASTROLOCAL_ListagemEmail_btnAdicionar.toString(), WSTutorialConfiguracao.builder.view(btAdd).codigo(EWSTutorialControle.CLI_CADASTROLOCAL_ListagemEmail_btnAdicionar).build());

        return layBotoesFinais;
    }

    private void configureActions() {
        // btAdd is set only by getBotoes, so this guard matters only if the method runs before the
        // views exist.
        if (btAdd != null) {
            btAdd.setOnClickListener(new OnClickListener() {
                // The project's OnClickListener exposes onClickHandler, which may throw; the click
                // simply asks the activity to open the add-e-mail screen.
                public void onClickHandler(View view) throws Exception {
                    context.irTelaAdicionarEmail();
                }
            });
        }
    }

    /**
     * The host attaches this root view; every other view hangs under it.
     */
    public ViewGroup getView() {
        return rootView;
    }

    /**
     * Editability is looked up in the contact data set by the component's entity and field names;
     * the label, visibility, value and validation methods below read the same source.
     */
    public boolean isEnabled(IComponenteDinamicoEntidadeCampo componente) throws Exception {
        return CadastroParceiroContext.getDadosContato().getDado(componente.getNomeEntidade(), componente.getNomeCampo()).isEditavel();
    }

    public boolean isVisible(IComponenteDinamicoEntidadeCampo componente) throws Exception {
        return CadastroParceiroContext.getDadosContato().getDado(componente.getNomeEntidade(), componente.getNomeCampo()).isVisivel();
    }

    public String getLabel(IComponenteDinamicoEntidadeCampo componente) throws Exception {
        return CadastroParceiroContext.getDadosContato().getDado(componente.getNomeEntidade(), componente.getNomeCampo()).getLabelCampo();
    }

    public Object getValue(IComponenteDinamicoEntidadeCampo componente) throws Exception {
        return CadastroParceiroContext.getDadosContato().getVaue(componente.getNomeEntidade(), componente.getNomeCampo());
    }

    public String getValidation(IComponenteDinamicoEntidadeCampo componente) throws Exception {
        return CadastroParceiroContext.getDadosContato().getDado(componente.getNomeEntidade(), componente.getNomeCampo()).getValidacao();
    }

    /**
     * Edits are written through CadastroParceiroContext.getDadosCliente() under the component's
     * entity and field names.
     */
    public void alteraDado(IComponenteDinamicoEntidadeCampo componente, Object valor) throws Exception {
        CadastroParceiroContext.getDadosCliente().alteraDado(componente.getNomeEntidade(), componente.getNomeCampo(), valor);
    }

    /**
     * Callbacks from the contact and location facades that have no counterpart on this screen are
     * left with empty bodies.
     */
    public void atualizaReferencias(List<TableTO> referencias) throws Exception {

    }

    public void atualizaContatos(List<TableTO> contatos) throws Exception {
        
    }

    public void atualizaTelefone(TelefoneTO telefone) throws Exception {

    }

    public void atualizaTelefones(List<TableTO> telefones) throws Exception {
        
    }

    public void atualizaEmail(EmailTO email) throws Exception {
        
    }

    /**
     * Hands the new rows to the list, which swaps its backing list and redraws; lstEmail exists as
     * soon as the constructor has returned.
     */
    public void atualizaEmails(List<TableTO> emails) throws Exception {
        lstEmail.atualizaComponentes(emails);
    }

    public void atualizaTelefonePadrao(TelefoneTO telefone) throws Exception {
        
    }

    public void atualizaEmailPadrao(EmailTO email) throws Exception {
        
    }

    @Override
    public void atualizaTipoLocais(List<ComboTO> tipoLocais) throws Exception {
        
    }

    @Override
    public void atualizaTipologias(List<ComboTO> tipologias) throws Exception {
        
    }

    @Override
    public void atualizaCidades(List<ComboTO> cidades) throws Exception {
        
    }

    @Override
    public void atualizaLocais(List<TableTO> locais) throws Exception {
        
    }

    @Override
    public void atualizaComissoes(List<TableTO> comissoes) throws Exception {
        
    }

    @Override
    public void atualizaFiliais(List<ComboTO> fliais, List<ComboTO> tipoDistanciaList) throws Exception {
        
    }

    @Override
    public void atualizaTabelaPrecoList(List<ComboTO> tabelaPrecoList) {
        
    }

    @Override
    public void atualizaTabelaPreco(ComboTO tabela) {
        
    }

    @Override
    public void atualizaPesquisaTabelaPreco(List<ComboTO> tabelaPrecoList) {
        
    }

    @Override
    public void atualizaPesquisaCondicaoPagamento(List<ComboTO> condicaoPagamentoList) {
        
    }

    @Override
    public void atualizaCondicaoPagamentoList(List<ComboTO> condicaoPagamentoList) {
        
    }

    @Override
    public void atualizaCondicaoPagamento(ComboTO condicaoPagamento) {
        
    }

    @Override
    public void atualizaTipoCobrancaList(List<ComboTO> tipoCobrancaList) {
        
    }

    @Override
    public void atualizaPesquisaTipoCobranca(List<ComboTO> tipoCobrancaList) {
        
    }

    @Override
    public void atualizaTipoCobranca(ComboTO tipoCobranca) {
        
    }

    @Override
    public void atualizaContato(TableTO contato) throws Exception {
        
    }

    @Override
    public void atualizaPesquisaFilial(List<ComboTO> filiais) {

    }

    @Override
    public void atualizaPesquisaProfissional(List<ComboTO> profissionais) {

    }

    @Override
    public void atualizaProfissionais(List<ComboTO> profissionais) throws Exception {
        
    }

    @Override
    public void atualizaReferencia(TableTO referencia) throws Exception {
        
    }

    @Override
    public void atualizaComissaoProfissionais(List<ComboTO> profissionais) throws Exception {

    }

    @Override
    public void atualizaComissaoFiliais(List<ComboTO> filiais) throws Exception {

    }

    @Override
    public Object getValue(String nomeEntidade, String nomeCampo) throws Exception {
        // This overload reads the value by entity and field name from the client data set, not
        // from the contact data set that the component-based getValue uses.
        return CadastroParceiroContext.getDadosCliente().getVaue(nomeEntidade, nomeCampo);
    }

    @Override
    public void atualizaDadosIniciais(DadosIniciaisCadastroLocalTO dadosIniciaisLocal) {

    }

    public void atualizaCidadeList(List<ComboTO> cidades){

    }

    public void atualizaUFs(List<ComboTO> ufsList){

    }

    public void atualizaPesquisaLocais(List<TableTO> locaisList) throws Exception{

    }

    @Override
    public void atualizaItemParceiroRota(ParceiroRotaTO dados){}

    @Override
    public void removerEmailPadrao(){}
    @Override
    public void removerTelefonePadrao(){}

    @Override
    public void atualizarContadorContato(int contadorContato) {

    }

    @Override
    public void atualizarListaContato(List<ContatoPessoaTO> listcontatoTO) {
    }

    @Override
    public TutorialTO getTutorialTO() {
        // The tutorial is built from every configuration currently held in the activity's map,
        // including those registered while this frame was being built.
        return WSTutorial.build(EWSTutorialTela.CLI_CADASTROLOCAL_ListagemEmail, context.mapConfigEmails.values());
    }

    @Override
    public void atualizaImagemContato(String nomeImagem) {

    }

    @Override
    public <T extends IPrimaryKey & IDescricao> void serializeComboTO(List<T> to) {

    }

    @Override
    public void atualizaInscricaoEstadualProdutorRural(String value, boolean isDominiotiporedefopcao) {
        //Não implementado
    }

    @Override
    public void atualizaTipoReferenciaList(List<ComboTO> tipoTelefoneList) {
        //Não implementado
    }

    @Override
    public void buscaTipoReferenciaList() throws Exception {
        //Não implementado
    }

    @Override
    public void atualizaSegmentos(List<ComboTO> segmentos) throws Exception {
        //Não implementado
    }

    @Override
    public void atualizaIdContato(long parseLong) {
        //Não implementado
    }

    @Override
    public void anonimizarDialogRelatorio(Long idPessoa) {
        //Não implementado
    }
}
