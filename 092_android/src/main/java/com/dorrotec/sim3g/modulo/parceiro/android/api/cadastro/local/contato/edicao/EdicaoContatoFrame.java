/*
 * Builds the view for the contact-editing screen: a white vertical root holding a body with a
 * one-tab TabHost and a bar for a back button. Either of two constructors, one for each host
 * activity type, saves the host, then runs initGUI, configureActions and a first tab-label count
 * in that order. The tab's content, an AbaContatoLocal, is created by the TabHost through a
 * content factory. As an ILocalFacadeListener, only atualizaContatos acts: it pushes the new list
 * into that tab and relabels it with the count, while the other callbacks have empty bodies.
 */
package com.dorrotec.sim3g.modulo.parceiro.android.api.cadastro.local.contato.edicao;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TabHost;
import android.widget.TabHost.TabContentFactory;
import android.widget.TabHost.TabSpec;
import android.widget.TabWidget;
import android.widget.TextView;

import com.dorrotec.R2;
import com.dorrotec.android.view.listener.OnClickListener;
import com.dorrotec.android.view.util.AndroidExceptionHandler;
import com.dorrotec.android.view.widget.WsButton;
import com.dorrotec.android.view.widget.WsLinearLayout;
import com.dorrotec.sim3g.modulo.parceiro.android.api.cadastro.CadastroParceiroContext;
import com.dorrotec.sim3g.modulo.parceiro.android.api.cadastro.local.AbaContatoLocal;
import com.dorrotec.sim3g.modulo.parceiro.android.api.cadastro.local.CadastroLocalActivity;
import com.dorrotec.sim3g.modulo.parceiro.api.local.listener.ILocalFacadeListener;
import com.dorrotec.sim3g.modulo.parceiro.api.local.to.DadosIniciaisCadastroLocalTO;
import com.dorrotec.sim3g.modulo.parceiro.api.parceirorota.to.ParceiroRotaTO;
import com.dorrotec.sim3g.modulo.usuario.api.usuario.to.EmailTO;
import com.dorrotec.sim3g.modulo.usuario.api.usuario.to.TelefoneTO;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.to.ComboTO;
import com.dorrotec.util.api.to.TableTO;

import java.util.List;

public class EdicaoContatoFrame
    implements
        ILocalFacadeListener {
    private WsLinearLayout rootView;
    private EdicaoContatoActivity edicaoContatoActivity;
    /**
     * Only the CadastroLocalActivity constructor assigns this field; the tab content factory and
     * the back button listener read it.
     */
    private CadastroLocalActivity activity;
    /**
     * Filled when the TabHost asks the content factory for the tab view; atualizaContatos forwards
     * the list to it.
     */
    private AbaContatoLocal telaContato;
    /**
     * Set by both constructors, and used for every view and resource created here.
     */
    private Activity context;
    private WsButton btVoltar;
    private TabHost tabHost;

    /**
     * The order matters: initGUI creates btVoltar and tabHost, which configureActions and
     * recalculaQuantidadeContatos then use.
     */
    public EdicaoContatoFrame(final CadastroLocalActivity activity)
            throws Exception {
        this.activity = activity;
        this.context = activity;
        initGUI();
        configureActions();
        recalculaQuantidadeContatos(CadastroParceiroContext.getFacadeLocal().getContatos().size());
    }

    public EdicaoContatoFrame(final EdicaoContatoActivity activity)
            throws Exception {
        this.edicaoContatoActivity = activity;
        this.context = activity;
        initGUI();
        configureActions();
        recalculaQuantidadeContatos(CadastroParceiroContext.getFacadeLocal().getContatos().size());
    }

    private void initGUI()
            throws Exception {
        rootView = new WsLinearLayout(context);
        rootView.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT));
        rootView.setBackgroundColor(Color.WHITE);
        rootView.setOrientation(LinearLayout.VERTICAL);

        // The body has weight 1, so it takes all space left over; the button bar has weight 0, so
        // it keeps its own height at the bottom.
        rootView.addView(getCorpo(), new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT, 1));
        rootView.addView(getBotoes(), new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT, 0));
    }

    private View getBotoes() {
        final LinearLayout layBotoesFinais = new LinearLayout(context);
        layBotoesFinais.setBackgroundColor(Color.WHITE);
        layBotoesFinais.setOrientation(LinearLayout.HORIZONTAL);
        layBotoesFinais.setGravity(Gravity.BOTTOM);

        // The button is created here and gets its click listener in configureActions.
        btVoltar = new WsButton(context);
        btVoltar.setTextColor(Color.BLACK);
        btVoltar.setText(AppMessages.get("button.voltar"));
        btVoltar.setCompoundDrawablesWithIntrinsicBounds(R2.drawable.ic_btn_voltar, 0, 0, 0);

        return layBotoesFinais;
    }

    private View getCorpo()
            throws Exception {

        final LinearLayout layCorpo = new LinearLayout(context);
        layCorpo.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT));
        layCorpo.setOrientation(LinearLayout.VERTICAL);
        layCorpo.setBackgroundColor(Color.WHITE);
        // These are raw pixels, not density-scaled values.
        layCorpo.setPadding(16, 0, 16, 0);

        // A TabHost built in code must carry the framework ids android.R.id.tabhost, tabs and
        // tabcontent, because setup() looks up its widget and content frame by those ids.
        tabHost = new TabHost(context, null);
        tabHost.setId(android.R.id.tabhost);

        layCorpo.addView(tabHost, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT, 1));

        TabWidget tabWidget = new TabWidget(context);
        tabWidget.setId(android.R.id.tabs);
        tabHost.addView(tabWidget,
                new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,
                        LayoutParams.WRAP_CONTENT));

        FrameLayout tabContent = new FrameLayout(context);
        tabContent.setId(android.R.id.tabcontent);

        // TabHost is a FrameLayout, so its children overlap; the top padding of the dp_64
        // dimension pushes the tab content below the tab widget.
        tabContent.setPadding(0, context.getResources().getDimensionPixelSize(R2.dimen.dp_64), 0, 0);
        tabHost.addView(tabContent,
                new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,
                        LayoutParams.MATCH_PARENT));

        // setup() has to run after the tabs and tabcontent children are added and before addTab,
        // or the host cannot find them.
        tabHost.setup();

        TabSpec tabGeral = tabHost.newTabSpec("contato");
        // This first label is replaced right after construction, when the constructor calls
        // recalculaQuantidadeContatos with the facade's contact count.
        tabGeral.setIndicator("0 Contatos",
                context.getResources().getDrawable(R2.drawable.ic_tab_local_contato));
        tabGeral.setContent(new TabContentFactory() {

            @Override
            public View createTabContent(final String tag) {
                try {
                    // The TabHost calls this factory when the tab content is first needed; this is
                    // the only place telaContato is assigned.
                    telaContato = new AbaContatoLocal(activity);
                } catch (Exception e) {
                    AndroidExceptionHandler.handle(e);
                }
                return telaContato;
            }
        });
        tabHost.addTab(tabGeral);
        return layCorpo;
    }

    public View getRootView() {
        return rootView;
    }

    private void recalculaQuantidadeContatos(final int tamanhoLista) {
        // Reads the title TextView inside the first tab indicator; when the indicator has no such
        // view, the label is left as it is.
        final TextView t = (TextView) tabHost.getTabWidget().getChildAt(0)
                .findViewById(android.R.id.title);
        if (t != null) {
            // Builds "(n) " plus the message text and adds "s" for any count other than 1: a count
            // of 1 gives "(1) " and the text, while 0 or 3 gives the plural, for example "(3) "
            // followed by the text and "s".
            StringBuilder sb = new StringBuilder();
            sb.append("(");
            sb.append(tamanhoLista);
            sb.append(") " + AppMessages.get("standard.cliente.contato"));
            if (tamanhoLista != 1) {
                sb.append("s");
            }
            t.setText(sb.toString());
            // invalidate asks the view to redraw with the new text.
            t.invalidate();
        }
    }

    private void configureActions() {
        btVoltar.setOnClickListener(new OnClickListener() {
            @Override
            public void onClickHandler(final View view)
                    throws Exception {
                // Back delegates to the host activity, which resets the shared context and
                // finishes.
                activity.voltaTelaCadastroCliente();
            }
        });
    }

    /**
     * This callback and all the others below except atualizaContatos have empty bodies, so updates
     * to the other data pass by this screen without effect.
     */
    @Override
    public void atualizaDadosIniciais(final DadosIniciaisCadastroLocalTO dadosIniciaisLocal) {

    }

    @Override
    public void atualizaReferencia(final TableTO referencia)
            throws Exception {

    }

    @Override
    public void atualizaReferencias(final List<TableTO> referencias)
            throws Exception {

    }

    @Override
    public void atualizaTelefone(final TelefoneTO telefone)
            throws Exception {

    }

    @Override
    public void atualizaTelefones(final List<TableTO> telefones)
            throws Exception {
    }

    @Override
    public void atualizaEmail(final EmailTO email)
            throws Exception {

    }

    @Override
    public void atualizaEmails(final List<TableTO> emails)
            throws Exception {

    }

    @Override
    public void atualizaTelefonePadrao(final TelefoneTO telefone)
            throws Exception {

    }

    @Override
    public void removerTelefonePadrao() {
    }

    @Override
    public void atualizaEmailPadrao(final EmailTO email)
            throws Exception {

    }

    @Override
    public void removerEmailPadrao() {
    }

    @Override
    public void atualizaTipoLocais(final List<ComboTO> tipoLocais)
            throws Exception {

    }

    @Override
    public void atualizaTipologias(final List<ComboTO> tipologias)
            throws Exception {

    }

    @Override
    public void atualizaCidades(final List<ComboTO> cidades)
            throws Exception {

    }

    @Override
    public void atualizaUFs(final List<ComboTO> ufs) {

    }

    @Override
    public void atualizaCidadeList(final List<ComboTO> cidades) {

    }

    @Override
    public void atualizaLocais(final List<TableTO> locais)
            throws Exception {
    }

    @Override
    public void atualizaComissoes(final List<TableTO> comissoes)
            throws Exception {

    }

    @Override
    public void atualizaFiliais(final List<ComboTO> filiais, List<ComboTO> distancias)
            throws Exception {

    }

    @Override
    public void atualizaTabelaPrecoList(final List<ComboTO> tabelaPrecoList) {
    }

    @Override
    public void atualizaTabelaPreco(final ComboTO tabela) {
    }

    @Override
    public void atualizaPesquisaTabelaPreco(final List<ComboTO> tabelaPrecoList) {
    }

    @Override
    public void atualizaPesquisaCondicaoPagamento(final List<ComboTO> condicaoPagamentoList) {
    }

    @Override
    public void atualizaCondicaoPagamentoList(final List<ComboTO> condicaoPagamentoList) {
    }

    @Override
    public void atualizaCondicaoPagamento(final ComboTO condicaoPagamento) {
    }

    @Override
    public void atualizaTipoCobrancaList(final List<ComboTO> tipoCobrancaList) {
    }

    @Override
    public void atualizaPesquisaTipoCobranca(final List<ComboTO> tipoCobrancaList) {
    }

    @Override
    public void atualizaTipoCobranca(final ComboTO tipoCobranca) {
    }

    @Override
    public void atualizaContato(final TableTO contato)
            throws Exception {
    }

    @Override
    public void atualizaItemParceiroRota(final ParceiroRotaTO dados) {
    }

    @Override
    public void atualizaContatos(final List<TableTO> contatos)
            throws Exception {
        // The list goes into the tab first, then the label is recounted from the same list, so the
        // count always matches what was just shown.
        telaContato.atualizaContatos(contatos);
        recalculaQuantidadeContatos(contatos.size());
    }

    @Override
    public void atualizaPesquisaFilial(final List<ComboTO> filiais) {
    }

    @Override
    public void atualizaPesquisaLocais(final List<TableTO> locais)
            throws Exception {
    }

    @Override
    public void atualizaPesquisaProfissional(final List<ComboTO> profissionais) {
    }

    @Override
    public void atualizaProfissionais(final List<ComboTO> profissionais)
            throws Exception {
    }

    @Override
    public void atualizaComissaoProfissionais(final List<ComboTO> profissionais)
            throws Exception {
    }

    @Override
    public void atualizaComissaoFiliais(final List<ComboTO> filiais)
            throws Exception {
    }

    @Override
    public void atualizaInscricaoEstadualProdutorRural(final String inscricao,
            final boolean inscricaoEstadualProdutorRural) {
    }

    @Override
    public void atualizaTipoReferenciaList(final List<ComboTO> tipoReferencias) {
    }

    @Override
    public void atualizaSegmentos(final List<ComboTO> segmentos)
            throws Exception {
    }

    @Override
    public void buscaTipoReferenciaList()
            throws Exception {
    }
}
