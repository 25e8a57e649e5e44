/*
 * An activity for editing a client's locations, whose state lives in the static
 * CadastroParceiroContext. onCreate resets that context, stores the client and user ids from the
 * intent, and loads and sorts the locations. It then builds an EdicaoLocalFrame from them. Adding
 * or editing a location launches CadastroLocalActivity with request code 2. Every activity result
 * reloads and re-sorts the list into the frame. finish() resets the shared context again.
 */
package com.dorrotec.sim3g.modulo.parceiro.android.api.cadastro.local.edicao;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import com.dorrotec.android.api.validation.AndroidHandlerValidation;
import com.dorrotec.android.loader.ClassLoaderActivity;
import com.dorrotec.android.view.listener.DialogOnClickListener;
import com.dorrotec.android.view.util.AndroidExceptionHandler;
import com.dorrotec.android.view.widget.WsDialog;
import com.dorrotec.sim3g.modulo.parceiro.android.api.cadastro.CadastroParceiroContext;
import com.dorrotec.sim3g.modulo.parceiro.android.api.cadastro.local.CadastroLocalActivity;
import com.dorrotec.sim3g.modulo.parceiro.api.to.ConfigEntidadeTO;
import com.dorrotec.sim3g.modulo.parceiro.api.to.IClienteFacade;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.StringUtil;
import com.dorrotec.util.api.to.TableTO;

import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

public class EdicaoLocalActivity extends ClassLoaderActivity {

    private EdicaoLocalFrame tela;

    private IClienteFacade facade;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.setTitle(AppMessages.get("sistema.titulo") + " - " + AppMessages.get("cadastro.cliente.local"));

        // Missing extras leave both ids at 0, and those zeros are stored in the context like any
        // real id.
        long idCliente = 0L;
        long idUsuario = 0L;
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            idCliente = extras.getLong("IDCLIENTE");
            idUsuario = extras.getLong("IDUSUARIO");
        }

        try {
            CadastroParceiroContext.reset();

            CadastroParceiroContext.setIdCliente(idCliente);
            // The user id is stored as text, so a numeric 5 becomes "5".
            CadastroParceiroContext.setIdUsuario(String.valueOf(idUsuario));

        } catch (Exception e) {
            AndroidExceptionHandler.handle(e);
        }

        // The error dialog only closes the activity when tapped. Execution carries on below and
        // still tries to build the screen.
        if (CadastroParceiroContext.getIdCliente() == null) {
            WsDialog.showErroDialog(AppMessages.get("cadastro.cliente.nao.selecionado"), new DialogOnClickListener() {

                @Override
                public void onClickHandler(DialogInterface dialog, int which) throws Exception {
                    finish();
                }
            });
        } else if (CadastroParceiroContext.getIdUsuario() == null) {
            WsDialog.showErroDialog(AppMessages.get("cadastro.usuario.nao.selecionado"), new DialogOnClickListener() {

                @Override
                public void onClickHandler(DialogInterface dialog, int which) throws Exception {
                    finish();
                }
            });
        }

        this.tela = null;

        try {
            List<TableTO> locais = CadastroParceiroContext.getLocais(false);
            this.ordenarLocais(locais);
            // The "idnativo" value of the "parceiro" data is cast to Boolean and becomes the
            // frame's clienteAtivo flag. That flag decides whether locations can be edited.
            this.tela = new EdicaoLocalFrame(this, locais, (Boolean) CadastroParceiroContext.getDadosCliente().getVaue("parceiro", "idnativo"));
        } catch (Exception e) {
            AndroidExceptionHandler.handle(e);
        }

        // When building the frame failed, no content view is set and the activity shows no layout.
        if (this.tela != null) {
            this.setContentView(this.tela.getRootView());
        }
    }

    AndroidHandlerValidation handler = new AndroidHandlerValidation();

    /**
     * Sorts the list in place by the text in column 0, using StringUtil.comparar. A non-String
     * value in that column would raise a ClassCastException from the cast.
     */
    private void ordenarLocais(List<TableTO> locais) {

        Collections.sort(locais, new Comparator<TableTO>() {

            @Override
            public int compare(TableTO o1, TableTO o2) {
                return StringUtil.comparar((String) o1.getColuna(0), (String) o2.getColuna(0));
            }
        });

    }

    public void abrirTelaLocalEditar(String chave) throws Exception {
        HashMap<String, String> parametros = new HashMap<String, String>();
        // The key is both passed as a launch parameter and selected in the shared context before
        // the activity starts.
        parametros.put(CadastroLocalActivity.PARAMETRO_ID_LOCAL, chave);

        CadastroParceiroContext.selecionarLocal(chave);

        iniciarActivityForResult(CadastroLocalActivity.class.getName(), parametros, 2);
    }

    public void removerTelaLocalEditar(String id) {
    }

    @Override
    public void finish() {
        CadastroParceiroContext.reset();

        super.finish();
    }

    @Override
    public void onBackPressed() {
        // This calls super.finish() directly, so the finish() override and its context reset do
        // not run when the user presses back.
        super.finish();
    }

    public ConfigEntidadeTO getEntidadeTO(String nomeEntidade) throws Exception {
        return CadastroParceiroContext.getFacadeLocal().getEntidadeTO(nomeEntidade);
    }

    public void abrirTelaLocalAdicionar() throws Exception {
        // Clearing the stored local data and local facade means no previously selected location
        // remains in the context when the add screen opens.
        CadastroParceiroContext.setDadosLocal(null);

        CadastroParceiroContext.setFacadeLocal(null);

        Intent i = new Intent(this, CadastroLocalActivity.class);

        iniciarActivityForResult(i, 2);
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            List<TableTO> locais = CadastroParceiroContext.getLocais(false);
            this.ordenarLocais(locais);
            tela.atualizarLocais(locais);

        } catch (Exception e) {
            AndroidExceptionHandler.handle(e);
            e.printStackTrace();
        }
    }

    /**
     * The client id comes from the client facade's TO, and the local facade decides from it
     * whether another location may be added.
     */
    public boolean permitirAdicionarLocal() throws Exception {
        long idCliente = CadastroParceiroContext.getFacadeCliente().getClienteTO().getId();
        return CadastroParceiroContext.getFacadeLocal().permitirAdicionarLocal(idCliente);
    }
}
