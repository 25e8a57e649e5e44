/*
 * Shows the approval history of one key object in a dialog, with a title bar holding refresh and
 * close icons, an observation text area and up to four action buttons. The class extends
 * AlertDialog, but show() displays an inner dialog built from a Builder whose content comes from
 * initGUIDialog(). The constructor must run initGUIDialog() before configureActions() and
 * configureVisibility(), because those two dereference the views it assigns. The four action
 * buttons share onClick(): it checks the observation, asks for confirmation, sends a situation
 * code through the activity, then reloads the history and reapplies the visibility rules from the
 * key object's situation code.
 */
package com.dorrotec.sim3g.modulo.pedido.android.api.consulta.aprovacaoonline.dialog;

import android.app.AlertDialog;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.dorrotec.R2;
import com.dorrotec.android.view.configuracao.WsAndroidViewConfiguration;
import com.dorrotec.android.view.listener.DialogOnResultListener;
import com.dorrotec.android.view.widget.EButtonResult;
import com.dorrotec.android.view.widget.WsDialog;
import com.dorrotec.android.view.widget.WsLabel;
import com.dorrotec.android.view.widget.WsLinearLayout;
import com.dorrotec.android.view.widget.WsRecyclerView;
import com.dorrotec.android.view.widget.WsTextArea;
import com.dorrotec.sim3g.modulo.pedido.android.api.consulta.aprovacaoonline.AprovacaoOnlineListagemActivity;
import com.dorrotec.sim3g.modulo.pedido.android.api.consulta.aprovacaoonline.adapter.historico.AprovacaoOnlineHistoricoAdapter;
import com.dorrotec.sim3g.modulo.pedido.api.to.ObservacaoAprovacaoTO;
import com.dorrotec.sim3g.modulo.pedido.api.to.PedidoAprovacaoSlickGridKeyTO;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.StringUtil;

import java.util.List;

public class AprovacaoOnlineHistoricoDialog extends android.app.AlertDialog implements View.OnClickListener {

    /**
     * Created in initGUIDialog() with the constructor's list, then reloaded by the refresh icon
     * and after each confirmed action.
     */
    AprovacaoOnlineHistoricoAdapter mAdapter;
    /**
     * Assigned to the action buttons with setId so the shared onClick() can tell which one was
     * pressed from view.getId().
     */
    private static final int ID_APROVAR = 1;
    private static final int ID_REPROVAR = 2;
    private static final int ID_SUBIRALCADA = 3;
    private static final int ID_CONTESTAR = 4;
    private final AprovacaoOnlineListagemActivity mActivity;
    private final String sglTipo;
    /**
     * Key object whose situation code and permission flags drive configureVisibility(), and which
     * is passed to every activity call.
     */
    private PedidoAprovacaoSlickGridKeyTO to;
    private List<ObservacaoAprovacaoTO> aprovacaoHistoricoList;

    private ImageView imgAtualizar;
    private ImageView imgFechar;
    private WsTextArea txtObservacao;
    private Button btnAprovar;
    private Button btnReprovar;
    private Button btnContestar;

    private Button btnSubirAlcada;
    private WsLinearLayout layoutObservacao;

    /**
     * The dialog actually displayed and dismissed; it owns the title bar and content built in the
     * constructor.
     */
    private AlertDialog dialog;
    /**
     * Last confirmation dialog opened by onClick(); kept so another click while it is still
     * showing does not open a second one.
     */
    android.support.v7.app.AlertDialog alertDialog;

    public AprovacaoOnlineHistoricoDialog(AprovacaoOnlineListagemActivity pActivity, String sglTipo, PedidoAprovacaoSlickGridKeyTO to, List<ObservacaoAprovacaoTO> aprovacaoHistoricoList) {
        super(pActivity);
        mActivity = pActivity;
        this.sglTipo = sglTipo;
        this.to = to;
        this.aprovacaoHistoricoList = aprovacaoHistoricoList;

        WsLinearLayout layoutTitle = new WsLinearLayout(pActivity);
        layoutTitle.setGravity(Gravity.CENTER_VERTICAL);

        WsLabel lblTitulo = new WsLabel(pActivity, "standard.pedido.aprovacaoonline.historico.titulo");

        lblTitulo.setTextSize(TypedValue.COMPLEX_UNIT_PX, WsAndroidViewConfiguration.NovoPadrao.FONTE_GRANDE);
        lblTitulo.setGravity(Gravity.CENTER_VERTICAL);
        lblTitulo.setPadding(16, 8, 0, 16);

        layoutTitle.addViewMatchMatch(lblTitulo, 1f);

        imgAtualizar = new ImageView(pActivity);
        imgAtualizar.setPadding(10, 0, 10, 0);

        imgAtualizar.setImageResource(R2.drawable.ic_refresh_grey_36dp);
        imgAtualizar.setBackgroundResource(R2.drawable.bs_list_selector);

        // The refresh icon is hidden when the situation code is "AP" in any letter case, while
        // configureVisibility() compares codes case-sensitively.
        if ("AP".equalsIgnoreCase(to.getSglTipoSituacaoAprovacao()))
            imgAtualizar.setVisibility(View.GONE);

        layoutTitle.addViewWrapMatch(imgAtualizar, 0f);

        imgFechar = new ImageView(pActivity);
        imgFechar.setPadding(10, 0, 10, 0);

        imgFechar.setImageResource(R2.drawable.ic_close_grey_36dp);

        imgFechar.setBackgroundResource(R2.drawable.bs_list_selector);

        layoutTitle.addViewWrapMatch(imgFechar, 0f);

        // initGUIDialog() runs here, so the buttons, text area and observation layout exist before
        // configureActions() and configureVisibility() touch them.
        Builder builder = new Builder(pActivity).setCustomTitle(layoutTitle).setView(initGUIDialog());

        dialog = builder.create();

        configureActions();
        configureVisibility();
    }

    @Override
    public void show() {
        // Showing only when not already visible makes repeated show() calls harmless.
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    private WsLinearLayout initGUIDialog() {

        WsLinearLayout mContentView = new WsLinearLayout(mActivity).backgroundColor(WsAndroidViewConfiguration.COR_FUNDO_TELA).vertical().padding(0, 16, 0, 0);

        mAdapter = new AprovacaoOnlineHistoricoAdapter(mActivity);
        // The adapter is filled with the list handed to the constructor; later refreshes replace
        // it through atualizarItens.
        mAdapter.adicionarItens(aprovacaoHistoricoList);

        WsRecyclerView mRecyclerView = new WsRecyclerView(mActivity);

        mRecyclerView.setAdapter(mAdapter);

        mRecyclerView.setBackgroundColor(Color.parseColor("#FFDDDDDD"));

        // Weight 1 lets the history list take the height left after the observation block and
        // button row, which both wrap their content.
        mContentView.addViewMatchMatch(mRecyclerView, 1f);

        layoutObservacao = new WsLinearLayout(mActivity).vertical();

        WsLabel lblObservacao = new WsLabel(mActivity, "standard.pedido.aprovacaoonline.historico.observacao", Typeface.BOLD);

        lblObservacao.setPadding(8, 8, 8, 0);

        txtObservacao = new WsTextArea(mActivity);

        // Input is capped at 4000 characters; the same limit is used by the batch observation
        // dialog.
        txtObservacao.setMaxLength(4000);
        txtObservacao.setLimitTexting(true);

        layoutObservacao.addViewMatchWrap(lblObservacao);
        layoutObservacao.addViewMatchWrap(txtObservacao);

        mContentView.addViewMatchWrap(layoutObservacao, 0f);

        WsLinearLayout linha = new WsLinearLayout(mActivity);

        // Each button is inflated without a parent and then styled in code; the styling here
        // replaces the look the inflated layout gives it.
        btnSubirAlcada = (Button) mActivity.getLayoutInflater().inflate(R2.layout.buttonmaterialinfo, null);

        btnSubirAlcada.setId(ID_SUBIRALCADA);
        btnSubirAlcada.setText(AppMessages.get("standard.pedido.aprovacaoonline.historico.btn.subiralcada"));
        btnSubirAlcada.setPadding(0, 16, 0, 16);
        btnSubirAlcada.setGravity(Gravity.CENTER);
        btnSubirAlcada.setTypeface(null, Typeface.NORMAL);
        btnSubirAlcada.setPadding(0, 0, 16, 0);
        btnSubirAlcada.setTextColor(Color.WHITE);
        btnSubirAlcada.setBackground(mActivity.getResources().getDrawable(R2.drawable.button_novo_primary));

        // All four buttons have weight 1 in one horizontal row, so the buttons left visible share
        // its width equally; buttons set to GONE take no space.
        linha.addViewMatchWrap(btnSubirAlcada, 1f);

        btnReprovar = (Button) mActivity.getLayoutInflater().inflate(R2.layout.buttonmaterialdanger, null);

        btnReprovar.setId(ID_REPROVAR);
        btnReprovar.setText(AppMessages.get("standard.pedido.aprovacaoonline.historico.btn.reprovar"));
        btnReprovar.setPadding(0, 16, 0, 16);
        btnReprovar.setGravity(Gravity.CENTER);
        btnReprovar.setTypeface(null, Typeface.NORMAL);
        btnReprovar.setPadding(0, 0, 16, 0);
        btnReprovar.setTextColor(Color.WHITE);
        btnReprovar.setBackground(mActivity.getResources().getDrawable(R2.drawable.button_novo_danger));
        linha.addViewMatchWrap(btnReprovar, 1f);

        btnAprovar = (Button) mActivity.getLayoutInflater().inflate(R2.layout.buttonmaterialsuccess, null);

        btnAprovar.setId(ID_APROVAR);
        btnAprovar.setText(AppMessages.get("standard.pedido.aprovacaoonline.historico.btn.aprovar"));
        btnAprovar.setPadding(0, 16, 0, 16);
        btnAprovar.setGravity(Gravity.CENTER);
        btnAprovar.setTypeface(null, Typeface.NORMAL);
        btnAprovar.setPadding(0, 0, 16, 0);
        btnAprovar.setTextColor(Color.WHITE);
        btnAprovar.setBackground(mActivity.getResources().getDrawable(R2.drawable.button_novo_success));
        linha.addViewMatchWrap(btnAprovar, 1f);

        btnContestar = (Button) mActivity.getLayoutInflater().inflate(R2.layout.buttonmaterialwarning, null);

        btnContestar.setId(ID_CONTESTAR);
        btnContestar.setText(AppMessages.get("standard.pedido.aprovacaoonline.historico.btn.contestar"));
        btnContestar.setPadding(0, 16, 0, 16);
        btnContestar.setGravity(Gravity.CENTER);
        btnContestar.setTypeface(null, Typeface.NORMAL);
        btnContestar.setPadding(0, 0, 16, 0);
        btnContestar.setTextColor(Color.WHITE);
        btnContestar.setBackground(mActivity.getResources().getDrawable(R2.drawable.button_novo_warning));
        linha.addViewMatchWrap(btnContestar, 1f);

        mContentView.addViewMatchWrap(linha, 0f);

        return mContentView;
    }

    private void configureActions() {

        imgFechar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closing dismisses the inner dialog only; no activity call is made.
                dialog.dismiss();
            }
        });

        imgAtualizar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The activity fetches a fresh list for the same key object and the adapter swaps
                // its items, without changing button visibility.
                mAdapter.atualizarItens(mActivity.buscarHistoricoAprovacaoList(to));
            }
        });

        // One listener serves all four buttons; onClick() branches on their ids.
        btnAprovar.setOnClickListener(this);
        btnReprovar.setOnClickListener(this);
        btnSubirAlcada.setOnClickListener(this);
        btnContestar.setOnClickListener(this);

    }

    /**
     * Hides the observation block and every button first, then shows only what the situation code
     * allows; the reset matters because this runs again after each action. Example: "PD" with
     * aprovar/reprovar permitted and subir alçada not permitted shows the observation, Aprovar and
     * Reprovar only. A null or unlisted code leaves everything hidden.
     */
    private void configureVisibility() {

        String sglTSA = to.getSglTipoSituacaoAprovacao();

        // regra de exibicao da observacao e botoes
        layoutObservacao.setVisibility(View.GONE);
        btnAprovar.setVisibility(View.GONE);
        btnReprovar.setVisibility(View.GONE);
        btnContestar.setVisibility(View.GONE);
        btnSubirAlcada.setVisibility(View.GONE);

        if (sglTSA != null) {
            // PD = Pendente
            if (sglTSA.equals("PD")) {
                if (to.isPermiteAprovarReprovar()) {
                    layoutObservacao.setVisibility(View.VISIBLE);
                    btnAprovar.setVisibility(View.VISIBLE);
                    btnReprovar.setVisibility(View.VISIBLE);
                    if (to.isPermiteSubirAlcadaAprovacao()) {
                        btnSubirAlcada.setVisibility(View.VISIBLE);
                    }
                }
            }
            // RP = Reprovado
            else if (sglTSA.equals("RP")) {
                layoutObservacao.setVisibility(View.VISIBLE);
                // A rejected item offers only Contestar, with no permission check on the key
                // object.
                btnContestar.setVisibility(View.VISIBLE);
            }
            // CT = Contestado
            else if (sglTSA.equals("CT")) {
                if (to.isPermiteAprovarReprovar()) {
                    layoutObservacao.setVisibility(View.VISIBLE);
                    btnAprovar.setVisibility(View.VISIBLE);
                    btnReprovar.setVisibility(View.VISIBLE);
                    // Subir Alçada appears only when aprovar/reprovar is also permitted, since it
                    // is nested inside that check.
                    if (to.isPermiteSubirAlcadaAprovacao()) {
                        btnSubirAlcada.setVisibility(View.VISIBLE);
                    }
                }
            }
        }
    }

    @Override
    public void onClick(final View view) {

        // The text is read before confirmation, so the value sent is the one present at the click
        // even if the field is edited while the confirmation is open.
        final String observacao = txtObservacao.getText();

        // When the activity requires an observation, an empty one shows an error and no
        // confirmation is opened.
        if (mActivity.isRequerObservacaoAprovacao() && StringUtil.isEmpty(observacao)) {
            WsDialog.showErroDialog("standard.pedido.aprovacaoonline.mensagem.observacao.requerida");
        } else {

            // The confirmation message key is picked from the clicked button's id; it stays "" if
            // the id matches none of the four.
            String msg = "";
            if (view.getId() == ID_APROVAR) {
                msg = "standard.pedido.aprovacaoonline.mensagem.aprovacao";
            }
            if (view.getId() == ID_REPROVAR) {
                msg = "standard.pedido.aprovacaoonline.mensagem.reprovacao";
            }
            if (view.getId() == ID_SUBIRALCADA) {
                msg = "standard.pedido.aprovacaoonline.mensagem.subiralcada";
            }
            if (view.getId() == ID_CONTESTAR) {
                msg = "standard.pedido.aprovacaoonline.mensagem.contestar";
            }

            // Opens a confirmation only when none exists yet or the previous one has closed.
            if (alertDialog == null || !alertDialog.isShowing()) {

                alertDialog = WsDialog.showConfirmation(msg, new DialogOnResultListener() {
                    @Override
                    public void onResultHandler(EButtonResult result) throws Exception {
                        // Only OK proceeds; any other result leaves the state untouched.
                        if (EButtonResult.OK == result) {

                            try {

                                // Each button maps to one situation code sent with the type, key
                                // object and observation: Aprovar "AP", Reprovar "RP", Subir
                                // Alçada "SA", Contestar "CT".
                                if (view.getId() == ID_APROVAR) {
                                    mActivity.alterarSituacaoAprovacaoPorChave(sglTipo, "AP", to, observacao);
                                }
                                if (view.getId() == ID_REPROVAR) {
                                    mActivity.alterarSituacaoAprovacaoPorChave(sglTipo, "RP", to, observacao);
                                }
                                if (view.getId() == ID_SUBIRALCADA) {
                                    mActivity.alterarSituacaoAprovacaoPorChave(sglTipo, "SA", to, observacao);
                                }
                                if (view.getId() == ID_CONTESTAR) {
                                    mActivity.alterarSituacaoAprovacaoPorChave(sglTipo, "CT", to, observacao);
                                }

                                // Cleared only after the activity call returns; if that call
                                // throws, this line is skipped and the typed observation is kept.
                                txtObservacao.setText("");

                                mAdapter.atualizarItens(mActivity.buscarHistoricoAprovacaoList(to));
                            } catch (final Exception e) {
                                // Failures from the status change or the history reload go to the
                                // activity's handleError instead of escaping the listener.
                                mActivity.handleError(e);
                            } finally {
                                // Runs whether or not the call succeeded, so the buttons reflect
                                // the key object's situation code as it stands after the attempt.
                                configureVisibility();
                            }

                        }
                    }
                });

            }
        }
    }
}
