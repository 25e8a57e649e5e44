/*
 * Builds and shows a dialog for composing a notification: a title, a message text and three
 * chained multi-select filters for access profiles, superior professionals and professionals.
 * Changing the profile selection reloads both people lists, and changing the superior selection
 * reloads the professional list. Each load runs its queries in doInBackground and applies the
 * results to the widgets afterwards. On confirm, the input is validated, the selected people are
 * merged into one recipient set and a conversation is created through ConversaRequest. The message
 * is then posted to that conversation as an important message.
 */
package com.dorrotec.sim3g.modulo.notificacao.android.impl.conversa.paginas.dialog;

import android.app.AlertDialog;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;

import com.dorrotec.R2;
import com.dorrotec.android.view.listener.MultiChoiceFilterOnValueChangedListener;
import com.dorrotec.android.view.util.WsAsyncTask;
import com.dorrotec.android.view.util.WsViewTask;
import com.dorrotec.android.view.widget.WsDialog;
import com.dorrotec.android.view.widget.WsEditText;
import com.dorrotec.android.view.widget.WsLabel;
import com.dorrotec.android.view.widget.WsLinearLayout;
import com.dorrotec.android.view.widget.WsMultiChoiceFilter;
import com.dorrotec.android.view.widget.WsTextArea;
import com.dorrotec.sim3g.modulo.notificacao.android.impl.conversa.ConversaListagemActivity;
import com.dorrotec.sim3g.modulo.notificacao.android.impl.conversa.ConversaRequest;
import com.dorrotec.sim3g.modulo.notificacao.api.conversa.facade.ESglOrigemConversa;
import com.dorrotec.sim3g.modulo.notificacao.api.conversa.facade.ESglTipoMensagem;
import com.dorrotec.sim3g.modulo.notificacao.api.conversa.to.ConversaListagemTO;
import com.dorrotec.sim3g.modulo.notificacao.api.conversa.to.ConversaTO;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.WsCallback;
import com.dorrotec.util.api.to.ComboTO;
import com.dorrotec.util.api.to.ResponseTO;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.apache.commons.lang3.StringUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NotificacaoDialog
{
    /**
     * Hosts the dialog, supplies the ConversaRequest and receives every error raised by the
     * dialog's callbacks.
     */
    private ConversaListagemActivity mActivity;

    /**
     * Its selection feeds the superior query and the professional query, so it drives both lists
     * below it.
     */
    private WsMultiChoiceFilter cmbPerfilAcesso;
    private WsMultiChoiceFilter cmbProfissional;
    /**
     * Its selection feeds the professional query and is one of the two sources of recipients.
     */
    private WsMultiChoiceFilter cmbProfissionalSuperior;
    private WsEditText txtTitulo;
    private WsTextArea txtMensagem;
    /**
     * Taken once from the activity in the constructor and shared by the creation call and all list
     * loaders.
     */
    private ConversaRequest conversaLogic;

    /**
     * Builds, shows and wires the dialog immediately. wsCallback receives the created conversation
     * only after a successful creation.
     */
    public NotificacaoDialog(final ConversaListagemActivity p_activity, final WsCallback<ConversaListagemTO> wsCallback)
    {
        mActivity = p_activity;
        this.conversaLogic = mActivity.getConversaLogic();
        try
        {
            // setView(initGUIDialog()) runs here, before show, so every widget field is assigned
            // before any button listener or loader reads it.
            final AlertDialog dialog = new AlertDialog.Builder(p_activity)
                    .setTitle(AppMessages.get("standard.notificacao.lbl.titulo.notificacao"))
                    .setView(initGUIDialog())
                    .setNegativeButton(AppMessages.get("button.cancelar"), null)
                    .setPositiveButton(AppMessages.get("button.confirmar"), null)
                    .create();
            dialog.show();

            // Button listeners are attached after show() because AlertDialog creates its buttons
            // only then. Replacing the builder's listener also stops the automatic dismissal, so
            // the dialog can stay open on a validation error.
            dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    dialog.dismiss();
                }
            });
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    try
                    {
                        // A HashSet removes duplicates. For example, superiors {5, 7} and
                        // professionals {7, 9} give the recipients {5, 7, 9}.
                        final Set<Long> destinatarios = new HashSet<Long>();
                        destinatarios.addAll(cmbProfissionalSuperior.getSelectedItensIDs());
                        destinatarios.addAll(cmbProfissional.getSelectedItensIDs());

                        final String titulo = txtTitulo.getText().toString();
                        final String mensagem = txtMensagem.getText().toString();

                        // Checks run in the order title, message, recipients, and only the first
                        // failure is shown. isBlank also rejects input that is only whitespace.
                        if (StringUtils.isBlank(titulo))
                        {
                            WsDialog.showErroDialog("standard.notificacao.msg.error.informar.titulo");
                        }
                        else if (StringUtils.isBlank(mensagem))
                        {
                            WsDialog.showErroDialog("standard.notificacao.msg.error.informar.mensagem");
                        }
                        else if (destinatarios.isEmpty())
                        {
                            WsDialog.showErroDialog("standard.notificacao.msg.error.selecionar.destinatarios");
                        }
                        else
                        {
                            adicionarConversa(wsCallback, dialog, destinatarios, titulo, mensagem);
                        }
                    }
                    catch (Exception e)
                    {
                        // Exceptions raised while reading selections or starting the request go to
                        // the activity, and the dialog stays open.
                        p_activity.handleError(e);
                    }
                }
            });
            // Fills the three filters once the widgets exist and the dialog is visible.
            preecheDadosIniciais();
        }
        catch (Exception th)
        {
            // Errors during construction are only printed. If the failure comes after show(), the
            // dialog can remain visible with partial wiring.
            th.printStackTrace();
        }
    }

    /**
     * Creates the conversation with the title only. The body is sent separately by
     * adicionarMensagem once the server returns the new conversation id.
     */
    private void adicionarConversa(final WsCallback<ConversaListagemTO> wsCallback, final AlertDialog dialog, Set<Long> destinatarios, final String titulo, final String mensagem)
    {
        conversaLogic.adicionarConversa(destinatarios, ESglOrigemConversa.NOTIFICACAO.getSgl(), null, null, titulo, new Callback<ResponseTO<ConversaListagemTO>>()
        {
            @Override
            public void onResponse(Call<ResponseTO<ConversaListagemTO>> call, Response<ResponseTO<ConversaListagemTO>> response)
            {
                // The dialog closes and wsCallback fires only for a successful response with
                // non-null data. Otherwise the dialog stays open, and an error status is handed to
                // the activity.
                if (response.isSuccessful())
                {
                    ConversaListagemTO data = response.body().getData();
                    if (data != null)
                    {
                        // The message is posted without waiting for the result, so the callback
                        // and the dismissal go ahead even if posting fails. In that case the
                        // conversation exists without its message, and the failure reaches the
                        // activity.
                        adicionarMensagem(mActivity, data.getIdConversa(), mensagem);
                        wsCallback.onSuccess(data);
                        dialog.dismiss();
                    }
                }
                else
                {
                    // The HTTP status and reason become the error text, for example "500 Internal
                    // Server Error".
                    mActivity.handleError(new Exception(response.code() + " " + response.message()));
                }
            }

            @Override
            public void onFailure(Call<ResponseTO<ConversaListagemTO>> call, Throwable t)
            {
                // Transport failures, such as no connection, are wrapped and passed to the
                // activity. The dialog stays open so the user can retry.
                mActivity.handleError(new Exception(t));
            }
        });
    }

    /**
     * The mActivity parameter hides the field of the same name. The constructor's caller passes
     * that same field.
     */
    private void adicionarMensagem(ConversaListagemActivity mActivity, long idConversa, String mensagem)
    {
        // Posts the body as an IMPORTANTE message. A successful response is ignored, and only
        // failures are reported.
        mActivity.getConversaLogic().adicionarMensagem(idConversa, null, mensagem, ESglTipoMensagem.IMPORTANTE.getSgl(), new Callback<ResponseTO<ConversaTO>>()
        {
            @Override
            public void onResponse(Call<ResponseTO<ConversaTO>> call, Response<ResponseTO<ConversaTO>> response)
            {

            }

            @Override
            public void onFailure(Call<ResponseTO<ConversaTO>> call, Throwable t)
            {
                mActivity.handleError(new Exception(t));
            }
        });
    }

    /**
     * Lays out the widgets vertically as label and field pairs: title, message, access profiles,
     * superior professionals, professionals. It assigns the widget fields that the rest of the
     * class reads.
     */
    private WsLinearLayout initGUIDialog()
    {
        WsLinearLayout layoutDialog = new WsLinearLayout(mActivity);
        layoutDialog.setOrientation(LinearLayout.VERTICAL);
        layoutDialog.setPadding(8, 16, 8, 8);
        layoutDialog.addView(new WsLabel(mActivity, "standard.notificacao.lbl.titulo", true, 1));
        txtTitulo = new WsEditText(mActivity);
        // Titles longer than 30 characters cannot be typed.
        txtTitulo.setMaxLength(30);
        txtTitulo.setHint(AppMessages.get("standard.notificacao.lbl.titulo.hint"));
        txtTitulo.setHintTextColor(Color.LTGRAY);
        layoutDialog.addViewMatchWrap(txtTitulo);
        layoutDialog.addView(new WsLabel(mActivity, "standard.notificacao.lbl.mensagem", true, 1));
        txtMensagem = new WsTextArea(mActivity, null, 500, true, true);
        txtMensagem.getEditText().setHint(AppMessages.get("standard.notificacao.lbl.mensagem.hint"));
        txtMensagem.getEditText().setHintTextColor(Color.LTGRAY);
        layoutDialog.addViewMatchWrap(txtMensagem);
        layoutDialog.addView(new WsLabel(mActivity, "standard.notificacao.lbl.perfilacesso", true, 1));
        cmbPerfilAcesso = new WsMultiChoiceFilter.Builder()
                .descricaoItem("standard.notificacao.lbl.perfilacesso", "standard.notificacao.lbl.perfisacesso")
                .onValueChangedListener(new MultiChoiceFilterOnValueChangedListener()
                {
                    @Override
                    public void onValueChangedHandler(View view, List<ComboTO> params, List<ComboTO> selectedItens) throws Exception
                    {
                        // A new profile selection invalidates both people lists below it.
                        atualizarProfissionalSuperior();
                    }
                })
                .build();
        cmbPerfilAcesso.setQuantidadeMinima(1);
        cmbPerfilAcesso.setUmItemSelecionado(false);
        cmbPerfilAcesso.setMinHeight(mActivity.getResources().getDimensionPixelSize(R2.dimen.dp_48));
        layoutDialog.addViewMatchWrap(cmbPerfilAcesso);
        layoutDialog.addView(new WsLabel(mActivity, "standard.notificacao.lbl.profissional.superior", true, 1));
        cmbProfissionalSuperior = new WsMultiChoiceFilter.Builder()
                .descricaoItem("standard.notificacao.lbl.profissional.superior", "standard.notificacao.lbl.profissionais.superiores")
                .onValueChangedListener(new MultiChoiceFilterOnValueChangedListener()
                {
                    @Override
                    public void onValueChangedHandler(View view, List<ComboTO> params, List<ComboTO> selectedItens) throws Exception
                    {
                        // A new superior selection affects only the professional list. The profile
                        // list and the superior list stay as they are.
                        atualizarProfissional();
                    }
                })
                .build();
        cmbProfissionalSuperior.setQuantidadeMinima(1);
        cmbProfissionalSuperior.setUmItemSelecionado(false);
        cmbProfissionalSuperior.setMinHeight(mActivity.getResources().getDimensionPixelSize(R2.dimen.dp_48));
        layoutDialog.addViewMatchWrap(cmbProfissionalSuperior);
        layoutDialog.addView(new WsLabel(mActivity, "standard.notificacao.lbl.profissional", true, 1));
        // Has no change listener because nothing depends on it. It ends the chain.
        cmbProfissional = new WsMultiChoiceFilter.Builder()
                .descricaoItem("standard.notificacao.lbl.profissional", "standard.notificacao.lbl.profissionais")
                .build();
        cmbProfissional.setQuantidadeMinima(1);
        cmbProfissional.setUmItemSelecionado(false);
        cmbProfissional.setMinHeight(mActivity.getResources().getDimensionPixelSize(R2.dimen.dp_48));
        layoutDialog.addViewMatchWrap(cmbProfissional);
        return layoutDialog;
    }

    /**
     * Runs the three queries in sequence. The superior query and the professional query use
     * whatever is selected in the filters at that moment.
     */
    public void preecheDadosIniciais()
    {
        new WsViewTask(mActivity)
        {
            @Override
            protected Void doInBackground(Void... params)
            {
                final List<ComboTO> perfilAcessoList = conversaLogic.buscarPerfilAcessoList();
                final List<ComboTO> usuarioSuperiorList = conversaLogic.buscarUsuarioSuperiorList(cmbPerfilAcesso.getSelectedItensIDs());
                final List<ComboTO> usuarioList = conversaLogic.buscarUsuarioList(cmbPerfilAcesso.getSelectedItensIDs(), cmbProfissionalSuperior.getSelectedItensIDs());
                // The filters are views, so their new params are applied on the UI thread and not
                // in the background method.
                mActivity.runOnUiThread(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        cmbPerfilAcesso.setParams(perfilAcessoList);
                        cmbProfissionalSuperior.setParams(usuarioSuperiorList);
                        cmbProfissional.setParams(usuarioList);
                    }
                });
                return null;
            }
        };
    }

    /**
     * Reloads the superior list and the professional list from the current profiles. The
     * professional query still uses the superior selection made before the new superior list is
     * applied.
     */
    private void atualizarProfissionalSuperior()
    {
        new WsViewTask(mActivity)
        {
            @Override
            protected Void doInBackground(Void... params)
            {
                final List<ComboTO> usuarioSuperiorList = conversaLogic.buscarUsuarioSuperiorList(cmbPerfilAcesso.getSelectedItensIDs());
                final List<ComboTO> usuarioList = conversaLogic.buscarUsuarioList(cmbPerfilAcesso.getSelectedItensIDs(), cmbProfissionalSuperior.getSelectedItensIDs());
                mActivity.runOnUiThread(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        cmbProfissionalSuperior.setParams(usuarioSuperiorList);
                        cmbProfissional.setParams(usuarioList);
                    }
                });
                return null;
            }
        };
    }

    /**
     * Uses WsAsyncTask. The query runs in doInBackground, processResult applies the result, and
     * iniciar starts the task.
     */
    private void atualizarProfissional()
    {
        new WsAsyncTask(new WsAsyncTask.WsTask<List<ComboTO>>()
        {
            @Override
            public List<ComboTO> doInBackground() throws Exception
            {
                // Both selections are read when the task runs, so the query reflects the latest
                // choices.
                final Set<Long> idPerfilAcessoList = cmbPerfilAcesso.getSelectedItensIDs();
                final Set<Long> idUsuarioSuperiorList = cmbProfissionalSuperior.getSelectedItensIDs();
                return conversaLogic.buscarUsuarioList(idPerfilAcessoList, idUsuarioSuperiorList);
            }

            @Override
            public void processResult(List<ComboTO> result) throws Exception
            {
                cmbProfissional.setParams(result);
            }
        }).iniciar();
    }
}
