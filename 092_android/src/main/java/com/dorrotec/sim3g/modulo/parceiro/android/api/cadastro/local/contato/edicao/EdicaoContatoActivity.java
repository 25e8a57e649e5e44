/*
 * Activity for editing the contacts of one location of a partner. On creation it copies the
 * client, location and user ids from the intent extras into the shared CadastroParceiroContext,
 * shows an error dialog that finishes the screen when the client or user is missing, and builds an
 * EdicaoContatoFrame that it registers as a listener on the local facade. Adding or editing a
 * contact stores the selection in the context and starts the contact form with request code 3.
 * Every result that comes back is saved inside a begin/commit transaction. Back and "voltar" reset
 * the context before finishing, and most of the other interface methods do nothing or return null.
 */
package com.dorrotec.sim3g.modulo.parceiro.android.api.cadastro.local.contato.edicao;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.view.View;

import com.dorrotec.android.api.validation.AndroidHandlerValidation;
import com.dorrotec.android.loader.ClassLoaderActivity;
import com.dorrotec.android.view.listener.DialogOnClickListener;
import com.dorrotec.android.view.listener.DialogOnResultListener;
import com.dorrotec.android.view.util.AndroidExceptionHandler;
import com.dorrotec.android.view.widget.EButtonResult;
import com.dorrotec.android.view.widget.WsDialog;
import com.dorrotec.android.view.widget.WsGenericPagerAdapter;
import com.dorrotec.bo.api.transaction.BeginTransactionBO;
import com.dorrotec.bo.api.transaction.CommitTransactionBO;
import com.dorrotec.sim3g.modulo.parceiro.android.api.cadastro.CadastroParceiroContext;
import com.dorrotec.sim3g.modulo.parceiro.android.api.cadastro.local.ICadastroLocalActivity;
import com.dorrotec.sim3g.modulo.parceiro.android.api.dynamic.DynamicComponent;
import com.dorrotec.sim3g.modulo.parceiro.api.parceirorota.to.ParceiroRotaTO;
import com.dorrotec.sim3g.modulo.parceiro.api.to.ConfigEntidadeTO;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.to.ComboTO;
import com.dorrotec.util.api.to.TableTO;
import com.dorrotec.validation.api.annotation.Rule;

import java.util.HashMap;

@Rule("mobile.regra.acesso.cliente.adicionarcontato")
public class EdicaoContatoActivity
    extends
        ClassLoaderActivity
        implements
            ICadastroLocalActivity {

    private EdicaoContatoFrame tela;
    /**
     * Created once per activity instance and handed out by getHandler.
     */
    AndroidHandlerValidation handler = new AndroidHandlerValidation();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // dados de sessao atual
        super.onCreate(savedInstanceState);
        // Bundle.getLong returns 0 for a missing key, so an absent extra and an intent with no
        // extras both leave 0, which then reaches the context as "0".
        long idCliente = 0;
        long idLocal = 0;
        long idUsuario = 0;

        // verifica se eh uma nova
        // requisicao e se deve preencher dados
        if (getIntent().getExtras() != null) {
            final Bundle bundle = getIntent().getExtras();
            idCliente = bundle.getLong("IDCLIENTE");
            idLocal = bundle.getLong("IDLOCAL");
            idUsuario = bundle.getLong("IDUSUARIO");
        }
        try {
            // The reset comes first so ids and selections left by an earlier screen are cleared
            // before the new ones are set; a failure here is only reported, and onCreate goes on.
            CadastroParceiroContext.reset();
            CadastroParceiroContext.setIdCliente(idCliente);
            CadastroParceiroContext.setIdUsuario(String.valueOf(idUsuario));
            CadastroParceiroContext.selecionarLocal(String.valueOf(idLocal));
        } catch (final Exception e) {
            AndroidExceptionHandler.handle(e);
        }
        setTitle(AppMessages.get("sistema.titulo") +
                " - " + AppMessages.get("cadastro.cliente.contato"));

        // The checks read the values back from the context instead of the local variables, so they
        // test what the context actually kept after selecionarLocal.
        if (CadastroParceiroContext.getIdCliente() == null) {
            WsDialog.showErroDialog(AppMessages.get("cadastro.cliente.nao.selecionado"),
                    new DialogOnClickListener() {
                        @Override
                        public void onClickHandler(final DialogInterface dialog, final int which)
                                throws Exception {
                            finish();
                        }
                    });
        } else if (CadastroParceiroContext.getIdUsuario() == null) {
            WsDialog.showErroDialog(AppMessages.get("cadastro.usuario.nao.selecionado"),
                    new DialogOnClickListener() {

                        @Override
                        public void onClickHandler(final DialogInterface dialog, final int which)
                                throws Exception {
                            finish();
                        }
                    });
        }
        tela = null;
        try {
            // The frame must be built after the context is set, because its constructor reads the
            // facade's contact list to label the tab; registering it as a listener is what lets
            // facade updates such as atualizaContatos reach the screen.
            tela = new EdicaoContatoFrame(this);
            CadastroParceiroContext.getFacadeLocal().getEventDelegatorListener().addListener(tela);

        } catch (final Exception e) {
            AndroidExceptionHandler.handle(e);
        }
        // The content view is set only when the frame was built; if its construction threw, the
        // error has already gone to AndroidExceptionHandler and no layout is set.
        if (tela != null) {
            setContentView(tela.getRootView());
        }
    }

    public Object getHandler() {
        return handler;
    }

    @Override
    public void abreTelaAdicionarComissao() {

    }

    @Override
    public void abreTelaContatoEditar(final TableTO contato) {
        // The launched form finds the contact through the key stored in the shared context, which
        // is why the parameter map is left empty; onActivityResult handles the return.
        CadastroParceiroContext.setContatoSelecionadoChave(contato.getId());
        final HashMap<String, Long> parametros = new HashMap<String, Long>();
        iniciarActivityForResult(
                "com.dorrotec.sim3g.modulo.parceiro.android.api.cadastro.local.contato.CadastroContatoActivity",
                parametros, 3);
    }

    @Override
    public void abreTelaContatoAdicionar() {
        // A null key and a null contact facade make the same form start on a new, blank contact
        // rather than reopen the last one.
        CadastroParceiroContext.setContatoSelecionadoChave(null);
        CadastroParceiroContext.setFacadeContato(null);
        final HashMap<String, Long> parametros = new HashMap<String, Long>();
        iniciarActivityForResult(
                "com.dorrotec.sim3g.modulo.parceiro.android.api.cadastro.local.contato.CadastroContatoActivity",
                parametros, 3);
    }

    @Override
    public void abreTelaEmail() {

    }

    @Override
    public void abreTelaTelefone() {

    }

    @Override
    public void abreTelaReferenciaAdicionar() {

    }

    @Override
    public void abreTelaReferenciaEditar(final TableTO referencia) {

    }

    @Override
    public void excluirContato(final TableTO contato) {
        // The id is read before the dialog opens because the listener runs later, after the user
        // answers.
        final String id = contato.getId();
        WsDialog.showConfirmation(this, AppMessages.get("login.aviso"),
                AppMessages.get("parceiro.deseja.excluir.contato"),
                new DialogOnResultListener() {

                    @Override
                    public void onResultHandler(final EButtonResult result)
                            throws Exception {
                        if (result == EButtonResult.OK) {
                            // Only an OK answer removes the contact; gravaLocal then saves the
                            // whole location data, and the selected key is cleared so it does not
                            // point at the removed contact.
                            CadastroParceiroContext.getFacadeLocal().removeContato(id);
                            CadastroParceiroContext.getFacadeLocal()
                                    .gravaLocal(CadastroParceiroContext.getDadosLocal());
                            CadastroParceiroContext.setContatoSelecionadoChave(null);
                        }
                    }
                });
    }

    @Override
    public void excluirReferencia(final TableTO Referencia) {

    }

    @Override
    public void voltaTelaCadastroCliente()
            throws Exception {
        // Resetting before finish leaves no client or location selected for the next screen that
        // uses the context.
        CadastroParceiroContext.reset();
        finish();
    }

    @Override
    public void editarComissao(final TableTO comissao) {

    }

    @Override
    public void excluirComissao(final TableTO comissao) {

    }

    @Override
    public ConfigEntidadeTO getEntidadeTO(final String nomeEntidade)
            throws Exception {
        return CadastroParceiroContext.getFacadeLocal().getEntidadeTO(nomeEntidade);
    }

    @Override
    public boolean isVisivelEntidade(final String nomeEntidade)
            throws Exception {
        // An entity is shown only if the facade marks it visible and at least one of add, edit or
        // delete is allowed; for example visible with all three permissions false gives false.
        boolean exibir = CadastroParceiroContext.getFacadeLocal().isEntidadeVisivel(nomeEntidade);
        if (exibir) {
            final ConfigEntidadeTO entidade = getEntidadeTO(nomeEntidade);
            exibir = entidade.isPermiteCadastrar() || entidade.isPermiteEditar()
                    || entidade.isPermiteExcluir();
        }
        return exibir;
    }

    @Override
    public boolean isVisivelEntidadeParceiroRota(final String nomeEntidade)
            throws Exception {
        // Same rule as isVisivelEntidade, but the first check asks the facade about the
        // partner-route visibility of the entity.
        boolean exibir = CadastroParceiroContext.getFacadeLocal().isEntidadeParceiroRotaVisivel(
                nomeEntidade);
        if (exibir) {
            final ConfigEntidadeTO entidade = getEntidadeTO(nomeEntidade);
            exibir = entidade.isPermiteCadastrar() || entidade.isPermiteEditar()
                    || entidade.isPermiteExcluir();
        }
        return exibir;
    }

    @Override
    public void onBackPressed() {
        try {
            // The hardware back button takes the same path as the on-screen back action, so the
            // context is also reset here.
            voltaTelaCadastroCliente();
        } catch (Exception e) {
            AndroidExceptionHandler.handle(e);
        }
    }

    @Override
    public boolean permiteEdicaoCampos()
            throws Exception {
        return CadastroParceiroContext.getFacadeLocal().permiteEdicaoCampos();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            // This runs for every result, whatever its request or result code; if gravaLocal
            // throws, the commit is skipped and the exception goes to AndroidExceptionHandler.
            new BeginTransactionBO().execute(null);
            CadastroParceiroContext.getFacadeLocal().gravaLocal(CadastroParceiroContext.getDadosLocal());
            new CommitTransactionBO().execute(null);
        } catch (Exception e) {
            AndroidExceptionHandler.handle(e);
        }
    }

    @Override
    public ParceiroRotaTO getDadosParceiroRota()
            throws Exception {
        return null;
    }

    @Override
    public void salvarParceiroRota(final ParceiroRotaTO dados) {
    }

    /**
     * This screen has no pager, tabs or dynamic components of its own, so these accessors return
     * null.
     */
    @Override
    public View getPager() {
        return null;

    }

    @Override
    public View getViewDynamicComponent(DynamicComponent dynamicComponent) {
        return null;

    }

    @Override
    public WsGenericPagerAdapter getAdapter() {
        return null;
    }

    @Override
    public TabLayout getTabLayout() {
        return null;
    }

    @Override
    public View getView(long chave) {
        return null;
    }

    public void finalizaCadastro()
            throws Exception {

    }

    @Override
    public void selecionaUF(final ComboTO item)
            throws Exception {

    }

    @Override
    public void adicionarEmailPadrao(final String descricaoEmail, final String email)
            throws Exception {

    }

    @Override
    public void validaEmail(final String chave, final String email)
            throws Exception {

    }

    @Override
    public void removeTelefone(final String chaveTelefone)
            throws Exception {

    }

    @Override
    public void adicionarTelefone(final String chaveTelefone, final String telefone)
            throws Exception {

    }

    @Override
    public void removeEmail(final String chaveEmail)
            throws Exception {

    }

    @Override
    public void validaTelefone(final String cddd, final String ctelefone,
            final String chaveTelefone)
            throws Exception {

    }

    @Override
    public void validaTelefone(final String cddd, final String ctelefone)
            throws Exception {

    }

    @Override
    public void adicionarTelefonePadrao(final String descricao, final String telefone)
            throws Exception {
    }

    @Override
    public void acaoCadastro()
            throws Exception {

    }
}
