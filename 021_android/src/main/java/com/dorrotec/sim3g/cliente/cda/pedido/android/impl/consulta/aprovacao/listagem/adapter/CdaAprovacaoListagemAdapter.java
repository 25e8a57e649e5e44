/*
 * Shows online approval requests in an expandable list: each parent row wraps one request of type
 * PEDIDO or COTA, and its child rows are that request's individual approval entries. Binding fills
 * the labels from the transfer objects, and both kinds of row then go through
 * atualizarSituacaoAprovacao, which turns a status code into text, a colour or icon, and the
 * visibility of the action buttons. Button clicks open either an observation dialog or a
 * confirmation, then pass the status change and any reload to the activity, which does all the
 * server work. When the activity has new data it calls atualizarItem, which swaps that parent
 * entry in place and redraws its row. The four observation dialogs for child actions are adapter
 * fields, so every child row shares them.
 */
package com.dorrotec.sim3g.cliente.cda.pedido.android.impl.consulta.aprovacao.listagem.adapter;

import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Build;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.dorrotec.R2;
import com.dorrotec.android.view.adapter.expandable.adapter.ExpandableRecyclerAdapter;
import com.dorrotec.android.view.adapter.expandable.viewholder.ChildViewHolder;
import com.dorrotec.android.view.adapter.expandable.viewholder.ParentViewHolder;
import com.dorrotec.android.view.listener.DialogOnResultListener;
import com.dorrotec.android.view.util.WsViewTask;
import com.dorrotec.android.view.widget.EButtonResult;
import com.dorrotec.android.view.widget.WsDialog;
import com.dorrotec.android.view.widget.WsLabel;
import com.dorrotec.android.view.widget.WsLinearLayout;
import com.dorrotec.sim3g.cliente.cda.pedido.android.impl.consulta.aprovacao.dialog.CdaAprovacaoObservacaoDialog;
import com.dorrotec.sim3g.cliente.cda.pedido.android.impl.consulta.aprovacao.listagem.CdaAprovacaoListagemActivity;
import com.dorrotec.sim3g.cliente.cda.pedido.api.to.aprovacao.CdaAprovacaoOnlineTO;
import com.dorrotec.sim3g.modulo.pedido.api.aprovacaoonline.EAprovacaoTipo;
import com.dorrotec.sim3g.modulo.pedido.api.to.PedidoAprovacaoSlickGridKeyTO;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.ListUtil;
import com.dorrotec.util.api.ParentListItem;
import com.dorrotec.util.api.TimeUtils;
import com.dorrotec.util.api.date.DateUtil;
import com.dorrotec.util.api.to.ComboTO;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

/**
 * The parent list holds CdaAprovacaoOnlineHeader objects. getParentItemList returns that list, and
 * getParent, getPosition and atualizarItem all search or change it.
 */
public class CdaAprovacaoListagemAdapter extends ExpandableRecyclerAdapter<CdaAprovacaoListagemAdapter.CdaAprovacaoHeaderViewHolder, CdaAprovacaoListagemAdapter.CdaAprovacaoChildViewHolder> {

    /**
     * Serves as the context for views and dialogs. It answers the role and configuration questions
     * (isVendedor, utilizaAprovacaoOnline, isRequerObservacaoAprovacao) and carries out every
     * status change, reload and screen navigation.
     */
    private final CdaAprovacaoListagemActivity mActivity;

    /**
     * Rotation of the expand arrow in degrees: 0 when collapsed and 180 when expanded, which
     * points it the other way.
     */
    private static final float INITIAL_POSITION = 0.0f;
    private static final float ROTATED_POSITION = 180f;

    /**
     * Observation dialogs for the child-row actions. They live on the adapter, not on a row, so
     * each kind has at most one referenced dialog. A click on any row reuses it while it is
     * showing and replaces it otherwise.
     */
    private CdaAprovacaoObservacaoDialog dialogAprovar;
    private CdaAprovacaoObservacaoDialog dialogReprovar;
    private CdaAprovacaoObservacaoDialog dialogSubirAlcada;
    private CdaAprovacaoObservacaoDialog dialogContestar;

    static int count = 0;

    /**
     * headerList becomes the base adapter's parent list. Each header supplies its children through
     * getChildItemList.
     */
    public CdaAprovacaoListagemAdapter(CdaAprovacaoListagemActivity mActivity, List<CdaAprovacaoOnlineHeader> headerList) {

        super(headerList);
        this.mActivity = mActivity;
    }

    @Override
    public CdaAprovacaoHeaderViewHolder onCreateParentViewHolder(ViewGroup parentViewGroup) {

        // Rows are built in code from view classes. The holder then finds their parts by the
        // numeric ids it declares.
        return new CdaAprovacaoHeaderViewHolder(new CdaAprovacaoListegemHeaderView(mActivity));
    }

    @Override
    public CdaAprovacaoChildViewHolder onCreateChildViewHolder(ViewGroup childViewGroup) {

        return new CdaAprovacaoChildViewHolder(new CdaAprovacaoListagemChildView(mActivity));
    }

    @Override
    public void onBindParentViewHolder(CdaAprovacaoHeaderViewHolder parentViewHolder, int position, ParentListItem parentListItem) {

        // Parent entries enter the list as CdaAprovacaoOnlineHeader, from the constructor and from
        // atualizarItem, so the cast holds for them.
        final CdaAprovacaoOnlineHeader header = (CdaAprovacaoOnlineHeader) parentListItem;
        final CdaAprovacaoOnlineTO to = header.getTo();

        String sglTipo = to.getSglTipo();

        // The type is compared ignoring case. lblUsuarioAprovador is filled only for PEDIDO.
        parentViewHolder.lblUsuarioAprovador.setText("");
        if (EAprovacaoTipo.PEDIDO.getSgl().equalsIgnoreCase(sglTipo)) {

            parentViewHolder.lblNumero.setText(AppMessages.get("standard.pedido.aprovacaoonline.listagem.item.numeropedido", to.getNumero()));
            parentViewHolder.lblUsuarioAprovador.setText(to.getUsuarioAprovador());
        } else if (EAprovacaoTipo.COTA.getSgl().equalsIgnoreCase(sglTipo)) {

            parentViewHolder.lblNumero.setText(AppMessages.get("standard.pedido.aprovacaoonline.listagem.item.numerocota", to.getNumero()));
        }

        // A missing optional value hides the label's parent container, not only the label. A
        // present value makes the container VISIBLE again, because a recycled holder may have
        // hidden it for an earlier item.
        ComboTO filialTO =to.getFilialTO();

        if(filialTO != null){
            parentViewHolder.lblFilial.setText(filialTO.getDescricao());
            ((View) parentViewHolder.lblFilial.getParent()).setVisibility(View.VISIBLE);
        }else{
            ((View) parentViewHolder.lblFilial.getParent()).setVisibility(View.GONE);
        }

        ComboTO segmentoTO = to.getSegmentoTO();

        if (segmentoTO != null) {
            parentViewHolder.lblSegmento.setText(segmentoTO.getDescricao());
            ((View) parentViewHolder.lblSegmento.getParent()).setVisibility(View.VISIBLE);
        } else {
            ((View) parentViewHolder.lblSegmento.getParent()).setVisibility(View.GONE);
        }

        // Unlike the other optional fields, a missing professional keeps its container visible and
        // only clears the text.
        ComboTO profissionalTO = to.getProfissionalTO();

        if (profissionalTO != null) {
            parentViewHolder.lblProfissional.setText(profissionalTO.getDescricao());
        } else {
            parentViewHolder.lblProfissional.setText("");
        }

        ComboTO clienteTO = to.getClienteTO();

        if (clienteTO != null) {
            parentViewHolder.lblCliente.setText(clienteTO.getDescricao());
            ((View) parentViewHolder.lblCliente.getParent()).setVisibility(View.VISIBLE);
        } else {
            ((View) parentViewHolder.lblCliente.getParent()).setVisibility(View.GONE);
        }

        ComboTO localTO = to.getLocalTO();

        if (localTO != null) {
            parentViewHolder.lblLocal.setText(localTO.getDescricao());
            ((View) parentViewHolder.lblLocal.getParent()).setVisibility(View.VISIBLE);
        } else {
            ((View) parentViewHolder.lblLocal.getParent()).setVisibility(View.GONE);
        }

        // CdaAprovacaoOnlineHeader answers false here, so headers of that class skip this step.
        if (header.isInitiallyExpanded()) {
            parentViewHolder.onExpansionToggled(true);
        }

        String sglTipoSituacaoAprovacao = to.getSglTipoSituacaoAprovacao();

        boolean permiteAprovarReprovar = to.isPermiteAprovarReprovar();

        // Both buttons are hidden first because holders are recycled and
        // atualizarSituacaoAprovacao only ever sets them VISIBLE or INVISIBLE, never GONE. Without
        // this reset a row could keep the buttons shown for the previous item.
        parentViewHolder.imgAprovar.setVisibility(View.GONE);
        parentViewHolder.imgReprovar.setVisibility(View.GONE);

        // The header has no status icon, escalation button or contest button, so those arguments
        // are null and permiteSubirAlcada is false. layoutColor is passed so the header's
        // background colour follows the status.
        atualizarSituacaoAprovacao(sglTipoSituacaoAprovacao, permiteAprovarReprovar, false, parentViewHolder.lblTipoSituacaoAprovacao, null, parentViewHolder.imgAprovar, parentViewHolder.imgReprovar, null, null, parentViewHolder.layoutColor);

        // Listeners are set again on every bind so they capture this row's TO, not the one the
        // recycled holder showed before.
        parentViewHolder.configureActions(to);
    }

    @Override
    public void onBindChildViewHolder(CdaAprovacaoChildViewHolder childViewHolder, int position, Object childListItem) {

        // Child items are the PedidoAprovacaoSlickGridKeyTO entries from the parent's
        // getChildItemList.
        final PedidoAprovacaoSlickGridKeyTO to = (PedidoAprovacaoSlickGridKeyTO) childListItem;

        childViewHolder.lblTipoAprovacao.setText(to.getDescricaoTipoAprovacao());

        // Date and time are joined through a message key only when both are present. A date with
        // no time is shown on its own. A blank formatted date hides the label even if a time
        // exists. Either way the visible text starts with " em ".
        String dataSituacao = DateUtil.dateToStringYY(to.getDataCadastro());
        String horaCadastro = to.getHoraCadastro();

        if (!StringUtils.isBlank(dataSituacao)) {

            if (!StringUtils.isBlank(horaCadastro)) {

                dataSituacao = AppMessages.get("standard.pedido.aprovacaoonline.listagem.item.data.hora", dataSituacao, horaCadastro);
            }

            childViewHolder.lblDataSituacao.setText(" em " + dataSituacao);
            childViewHolder.lblDataSituacao.setVisibility(View.VISIBLE);
        } else {

            childViewHolder.lblDataSituacao.setVisibility(View.GONE);
        }

        String profissional = to.getUsuarioNome();

        childViewHolder.lblProfissional.setText(profissional);

        String sglTipoSituacaoAprovacao = to.getSglTipoSituacaoAprovacao();

        boolean permiteAprovarReprovar = to.isPermiteAprovarReprovar();
        boolean permiteSubirAlcada = to.isPermiteSubirAlcadaAprovacao();

        // Reset before the status step for the same recycling reason as in the parent bind. The
        // escalation and contest buttons are null-checked because atualizarSituacaoAprovacao also
        // treats them as optional.
        childViewHolder.imgAprovar.setVisibility(View.GONE);
        childViewHolder.imgReprovar.setVisibility(View.GONE);

        if (childViewHolder.imgContestar != null) {
            childViewHolder.imgContestar.setVisibility(View.GONE);
        }

        if (childViewHolder.imgSubirAlcada != null) {
            childViewHolder.imgSubirAlcada.setVisibility(View.GONE);
        }

        // The child has no colour layout, so layoutColor is null. It passes its own
        // permiteSubirAlcada and its status icon instead.
        atualizarSituacaoAprovacao(sglTipoSituacaoAprovacao, permiteAprovarReprovar, permiteSubirAlcada, childViewHolder.lblTipoSituacaoAprovacao, childViewHolder.imgSituacaoAprovacao, childViewHolder.imgAprovar, childViewHolder.imgReprovar, childViewHolder.imgSubirAlcada, childViewHolder.imgContestar, null);

        // configureActions looks up this child's parent header, so the child must already belong
        // to one of the adapter's headers.
        childViewHolder.configureActions(to);
    }

    /**
     * Turns a status code into label text, background colour, status icon and action-button
     * visibility. Matching is exact and case-sensitive: "PD" matches, but "pd" or an unknown code
     * falls through and leaves the views as the caller reset them. A null code changes nothing.
     * Null views are skipped, except imgAprovar and imgReprovar. Those are used without a check
     * for PD and CT, and for any non-null code when online approval is off. Example: "CT" with
     * permiteAprovarReprovar true, isVendedor false and permiteSubirAlcada true shows CONTESTADA,
     * tints the icon and makes approve, reject and any escalate button visible.
     */
    private void atualizarSituacaoAprovacao(String sglTSA, boolean permiteAprovarReprovar, boolean permiteSubirAlcada,
                                            WsLabel lblTipoAprovacao, ImageView imgSitAprov, ImageView imgAprovar, ImageView imgReprovar, ImageView imgSubirAlcada, ImageView imgContestar, WsLinearLayout layoutColor) {

        if (sglTSA != null) {

            // Pending entries offer actions only when permiteAprovarReprovar is true and
            // isVendedor is false. The escalation button also needs to be present and
            // permiteSubirAlcada to be true.
            if (sglTSA.equals("PD")) {

                // In this branch the background colour is set only when a label is also passed,
                // while the AP and CA branches set it whether or not there is a label.
                if (lblTipoAprovacao != null) {

                    lblTipoAprovacao.setText("PENDENTE");

                    if (layoutColor != null) {
                        layoutColor.setBackgroundColor(Color.parseColor("#FBC02D"));
                    }
                }

                if (imgSitAprov != null) {

                    imgSitAprov.setImageResource(R2.drawable.ic_amarelo_pendente_dp24);
                }

                if (permiteAprovarReprovar && !mActivity.isVendedor()) {

                    imgAprovar.setVisibility(View.VISIBLE);
                    imgReprovar.setVisibility(View.VISIBLE);

                    if (imgSubirAlcada != null && permiteSubirAlcada) {

                        imgSubirAlcada.setVisibility(View.VISIBLE);
                    }
                }

            } else if (sglTSA.equals("AP")) {

                // AP, RP and CA set text, colour and icon but never show action buttons. The
                // buttons therefore keep the hidden state the bind gave them.
                if (lblTipoAprovacao != null) {

                    lblTipoAprovacao.setText("APROVADA");
                }

                if (layoutColor != null) {
                    layoutColor.setBackgroundColor(Color.parseColor("#009688"));
                }

                if (imgSitAprov != null) {

                    imgSitAprov.setImageResource(R2.drawable.ic_verde_aprovada_dp24);
                }

            } else if (sglTSA.equals("RP")) {

                if (lblTipoAprovacao != null) {

                    lblTipoAprovacao.setText("REPROVADA");

                    if (layoutColor != null) {
                        layoutColor.setBackgroundColor(Color.parseColor("#F44336"));
                    }
                }

                if (imgSitAprov != null) {

                    imgSitAprov.setImageResource(R2.drawable.ic_vermelho_cancelada_dp24);
                }

            } else if (sglTSA.equals("CA")) {

                if (lblTipoAprovacao != null) {

                    lblTipoAprovacao.setText("CANCELADA");
                }

                if (imgSitAprov != null) {

                    imgSitAprov.setImageResource(R2.drawable.ic_vermelho_reprovada_dp24);
                }

                if (layoutColor != null) {
                    layoutColor.setBackgroundColor(Color.parseColor("#B71C1C"));
                }

            } else if (sglTSA.equals("CT")) {

                if (lblTipoAprovacao != null) {

                    lblTipoAprovacao.setText("CONTESTADA");

                    if (layoutColor != null) {
                        layoutColor.setBackgroundColor(Color.parseColor("#FFEB3B"));
                    }
                }

                // The contest icon is also tinted with the same yellow using SRC_IN, which keeps
                // the drawable's shape but replaces its colours with the tint.
                if (imgSitAprov != null) {

                    imgSitAprov.setImageResource(R2.drawable.ic_amarelo_contestada_dp24);

                    imgSitAprov.setColorFilter(Color.parseColor("#FFEB3B"), PorterDuff.Mode.SRC_IN);
                }

                // Contested entries can be approved or rejected under the same conditions as
                // pending ones, including the optional escalation button.
                if (permiteAprovarReprovar && !mActivity.isVendedor()) {

                    imgAprovar.setVisibility(View.VISIBLE);
                    imgReprovar.setVisibility(View.VISIBLE);

                    if (imgSubirAlcada != null && permiteSubirAlcada) {

                        imgSubirAlcada.setVisibility(View.VISIBLE);
                    }
                }
            }

            // When the activity does not use online approval, approve and reject become INVISIBLE.
            // This overrides any VISIBLE set above while keeping their space in the layout. The
            // escalation button is left unchanged.
            if (!mActivity.utilizaAprovacaoOnline()) {

                imgAprovar.setVisibility(View.INVISIBLE);
                imgReprovar.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Holds the header row's views, found once in the constructor by the numeric ids below. The
     * header view must give its parts these same ids. Otherwise findViewById returns null and the
     * first use during binding throws.
     */
    public class CdaAprovacaoHeaderViewHolder extends ParentViewHolder {

        /**
         * Ids only need to be unique within one header view, so some values also appear among the
         * child row's ids.
         */
        public static final int ID_COLOR = 10;

        public static final int ID_HEADER_NUMERO = 20;
        public static final int ID_HEADER_TIPOASITUACAOPROVACAO = 30;
        public static final int ID_HEADER_FILIAL = 40;
        public static final int ID_HEADER_SEGMENTO = 50;
        public static final int ID_HEADER_PROFISSIONAL = 60;
        public static final int ID_HEADER_CLIENTE = 70;
        public static final int ID_HEADER_LOCAL = 80;

        static final int ID_HEADER_APROVAR = 100;
        static final int ID_HEADER_REPROVAR = 200;

        public static final int ID_HEADER_USUARIOAPROVADOR = 110;

        public static final int ID_EXPANDABLE = 90;

        // Declaração dos componentes

        View itemView;

        /**
         * Receives the status background colour from atualizarSituacaoAprovacao.
         */
        WsLinearLayout layoutColor;

        WsLabel lblNumero;
        WsLabel lblTipoSituacaoAprovacao;
        WsLabel lblFilial;
        WsLabel lblSegmento;
        WsLabel lblProfissional;
        WsLabel lblCliente;
        WsLabel lblLocal;
        WsLabel lblUsuarioAprovador;

        /**
         * btnExpand is the control wired to toggle expansion, and its rotation shows the expanded
         * state.
         */
        ImageView btnExpand;
        ImageView imgAprovar;
        ImageView imgReprovar;

        public CdaAprovacaoHeaderViewHolder(View itemView) {

            super(itemView);

            this.itemView = itemView;

            layoutColor = (WsLinearLayout) itemView.findViewById(ID_COLOR);

            lblNumero = (WsLabel) itemView.findViewById(ID_HEADER_NUMERO);
            lblTipoSituacaoAprovacao = (WsLabel) itemView.findViewById(ID_HEADER_TIPOASITUACAOPROVACAO);
            lblFilial = (WsLabel) itemView.findViewById(ID_HEADER_FILIAL);
            lblSegmento = (WsLabel) itemView.findViewById(ID_HEADER_SEGMENTO);
            lblProfissional = (WsLabel) itemView.findViewById(ID_HEADER_PROFISSIONAL);
            lblCliente = (WsLabel) itemView.findViewById(ID_HEADER_CLIENTE);
            lblLocal = (WsLabel) itemView.findViewById(ID_HEADER_LOCAL);
            lblUsuarioAprovador = (WsLabel) itemView.findViewById(ID_HEADER_USUARIOAPROVADOR);

            btnExpand = (ImageView) itemView.findViewById(ID_EXPANDABLE);
            imgAprovar = (ImageView) itemView.findViewById(ID_HEADER_APROVAR);
            imgReprovar = (ImageView) itemView.findViewById(ID_HEADER_REPROVAR);

            // The holder itself is the arrow's click listener, so clicks on the arrow reach the
            // base ParentViewHolder's toggle handling.
            btnExpand.setOnClickListener(this);
        }

        /**
         * Answers false; the toggle is wired only to btnExpand in the constructor, so the number
         * label and buttons keep their own click actions.
         */
        public boolean shouldItemViewClickToggleExpansion() {

            return false;
        }

        @Override
        public void setExpanded(boolean expanded) {

            super.setExpanded(expanded);

            // setRotation exists only from API 11 (Honeycomb), so older devices leave the arrow
            // unrotated.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {

                if (expanded) {
                    btnExpand.setRotation(ROTATED_POSITION);
                } else {
                    btnExpand.setRotation(INITIAL_POSITION);
                }
            }
        }

        /**
         * Sets the header's click actions for this TO. The number opens the PEDIDO or COTA screen,
         * and approve and reject act on all of the request's pending entries at once.
         */
        public void configureActions(final CdaAprovacaoOnlineTO to) {

            lblNumero.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // The screen is chosen inside the task's background step, but it must be
                    // started on the UI thread, hence runOnUiThread. A type that is neither PEDIDO
                    // nor COTA does nothing.
                    new WsViewTask(mActivity) {
                        @Override
                        protected Void doInBackground(Void... voids) {

                            String sglTipo = to.getSglTipo();

                            if (EAprovacaoTipo.PEDIDO.getSgl().equalsIgnoreCase(sglTipo)) {

                                mActivity.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {

                                        mActivity.iniciarTelaPedido(to);
                                    }
                                });
                            } else if (EAprovacaoTipo.COTA.getSgl().equalsIgnoreCase(sglTipo)) {

                                mActivity.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {

                                        mActivity.iniciarTelaCotacao(to);
                                    }
                                });
                            }

                            return null;
                        }
                    };
                }
            });

            imgAprovar.setOnClickListener(new View.OnClickListener() {
                // Each listener keeps its own confirmation dialog, so repeated taps while it is
                // showing do not stack a second one.
                AlertDialog alertDialog;

                @Override
                public void onClick(View view) {

                    // When observations are required, a new dialog is created on every tap and
                    // gets all of the request's entries. Unlike the child actions, there is no
                    // reuse check and no dismiss listener here.
                    if (mActivity.isRequerObservacaoAprovacao()) {

                        new CdaAprovacaoObservacaoDialog(mActivity, "AP", to.getSglTipo(), to.getItens()).show();
                    } else {

                        if (alertDialog == null || !alertDialog.isShowing()) {

                            alertDialog = WsDialog.showConfirmation("standard.pedido.aprovacaoonline.mensagem.aprovacao.todos", new DialogOnResultListener() {

                                @Override
                                public void onResultHandler(EButtonResult result) throws Exception {

                                    // On OK, only entries still pending are changed, one activity
                                    // call per entry. Example: entries coded PD, AP and PD produce
                                    // two calls with "AP"; the approved entry is skipped.
                                    if (EButtonResult.OK == result) {

                                        List<PedidoAprovacaoSlickGridKeyTO> itens = to.getItens();

                                        for (PedidoAprovacaoSlickGridKeyTO aprovacaoTO : itens) {

                                            if (isAprovacaoPendente(aprovacaoTO)) {

                                                mActivity.alterarSituacaoAprovacaoPorChave(to.getSglTipo(), "AP", aprovacaoTO, null);
                                            }

                                        }

                                    }


                                }

                            });
                        }

                    }

                }
            });

            imgReprovar.setOnClickListener(new View.OnClickListener() {
                private AlertDialog alertDialog;

                @Override
                public void onClick(View view) {

                    // Same flow as the approve button, using the "RP" code and the rejection
                    // message.
                    if (mActivity.isRequerObservacaoAprovacao()) {

                        new CdaAprovacaoObservacaoDialog(mActivity, "RP", to.getSglTipo(), to.getItens()).show();
                    } else {

                        if (alertDialog == null || !alertDialog.isShowing()) {

                            alertDialog = WsDialog.showConfirmation("standard.pedido.aprovacaoonline.mensagem.reprovacao.todos", new DialogOnResultListener() {

                                @Override
                                public void onResultHandler(EButtonResult result) throws Exception {

                                    if (EButtonResult.OK == result) {

                                        List<PedidoAprovacaoSlickGridKeyTO> itens = to.getItens();

                                        for (PedidoAprovacaoSlickGridKeyTO aprovacaoTO : itens) {

                                            if (isAprovacaoPendente(aprovacaoTO)) {

                                                mActivity.alterarSituacaoAprovacaoPorChave(to.getSglTipo(), "RP", aprovacaoTO, null);
                                            }
                                        }
                                    }
                                }
                            });
                        }
                    }
                }
            });
        }

        /**
         * Case-insensitive, unlike atualizarSituacaoAprovacao. The entry's status code must not be
         * null.
         */
        private boolean isAprovacaoPendente(PedidoAprovacaoSlickGridKeyTO aprovacaoTO) {

            return aprovacaoTO.getSglTipoSituacaoAprovacao().equalsIgnoreCase("PD");
        }
    }

    /**
     * Holds a child row's views, all found once in the constructor by the numeric ids below, which
     * the child view class must use.
     */
    public class CdaAprovacaoChildViewHolder extends ChildViewHolder {

        static final int ID_APROVACAO = 70;

        static final int ID_TIPOAPROVACAO = 10;
        static final int ID_TIPOASITUACAOPROVACAO = 20;

        static final int ID_DATASITUACAO = 30;
        static final int ID_PROFISSIONAL = 40;

        static final int ID_SUBIRALCADA = 50;
        static final int ID_CONTESTAR = 60;
        static final int ID_APROVAR = 80;
        static final int ID_REPROVAR = 90;

        static final int ID_HISTORICO = 100;

        // Declaração dos componentes.

        private final ImageView imgSituacaoAprovacao;

        private final WsLabel lblTipoAprovacao;
        private final WsLabel lblTipoSituacaoAprovacao;

        private final WsLabel lblDataSituacao;
        private final WsLabel lblProfissional;

        private final ImageView imgSubirAlcada;
        private final ImageView imgContestar;
        private final ImageView imgAprovar;
        private final ImageView imgReprovar;

        public CdaAprovacaoChildViewHolder(View itemView) {

            super(itemView);

            imgSituacaoAprovacao = (ImageView) itemView.findViewById(ID_APROVACAO);

            lblTipoAprovacao = (WsLabel) itemView.findViewById(ID_TIPOAPROVACAO);
            lblTipoSituacaoAprovacao = (WsLabel) itemView.findViewById(ID_TIPOASITUACAOPROVACAO);

            lblDataSituacao = (WsLabel) itemView.findViewById(ID_DATASITUACAO);
            lblProfissional = (WsLabel) itemView.findViewById(ID_PROFISSIONAL);

            imgSubirAlcada = (ImageView) itemView.findViewById(ID_SUBIRALCADA);
            imgContestar = (ImageView) itemView.findViewById(ID_CONTESTAR);
            imgAprovar = (ImageView) itemView.findViewById(ID_APROVAR);
            imgReprovar = (ImageView) itemView.findViewById(ID_REPROVAR);
        }

        /**
         * The type code comes from the parent request, found by scanning the adapter with
         * getParent. If the child belongs to no header, getParent returns null and this call
         * throws. sglTipo is captured at bind time and shared by all four actions.
         */
        public void configureActions(final PedidoAprovacaoSlickGridKeyTO to) {

            CdaAprovacaoOnlineTO aprovacaoTO = getParent(to);

            final String sglTipo = aprovacaoTO.getSglTipo();

            imgSubirAlcada.setOnClickListener(new View.OnClickListener() {
                AlertDialog alertDialog;

                @Override
                public void onClick(View view) {

                    // Each child action works on a one-element list that holds only this entry.
                    List<PedidoAprovacaoSlickGridKeyTO> list = ListUtil.newList(to);

                    if (mActivity.isRequerObservacaoAprovacao()) {

                        // The dialog is kept in an adapter field and rebuilt on each click unless
                        // it is still showing, so it carries this row's single-item list and
                        // dismiss listener. Dismissing it reloads the approval for that item.
                        if (dialogSubirAlcada == null || !dialogSubirAlcada.isShowing()) {

                            dialogSubirAlcada = new CdaAprovacaoObservacaoDialog(CdaAprovacaoListagemAdapter.this.mActivity, "SA", sglTipo, list);
                            dialogSubirAlcada.setOnDismissListener(new DialogInterface.OnDismissListener() {
                                @Override
                                public void onDismiss(DialogInterface dialogInterface) {

                                    mActivity.buscarAprovacao(to);
                                }
                            });
                        }

                        dialogSubirAlcada.show();
                    } else {

                        // Without observations the change is confirmed first. On OK the activity
                        // applies the code and then reloads this entry with buscarAprovacao.
                        if (alertDialog == null || !alertDialog.isShowing()) {


                            alertDialog = WsDialog.showConfirmation("standard.pedido.aprovacaoonline.mensagem.subiralcada", new DialogOnResultListener() {

                                @Override
                                public void onResultHandler(EButtonResult eButtonResult) throws Exception {

                                    if (EButtonResult.OK == eButtonResult) {

                                        mActivity.alterarSituacaoAprovacaoPorChave(sglTipo, "SA", to, null);
                                        mActivity.buscarAprovacao(to);
                                    }
                                }
                            });
                        }
                    }
                }
            });
            imgContestar.setOnClickListener(new View.OnClickListener() {
                AlertDialog alertDialog;

                @Override
                public void onClick(View view) {

                    List<PedidoAprovacaoSlickGridKeyTO> list = ListUtil.newList(to);

                    if (mActivity.isRequerObservacaoAprovacao()) {

                        // Same show-or-reuse rule as the escalation dialog, with the "CT" code and
                        // its own adapter field. Dismissing it reloads this entry.
                        if (dialogContestar == null || !dialogContestar.isShowing()) {

                            dialogContestar = new CdaAprovacaoObservacaoDialog(CdaAprovacaoListagemAdapter.this.mActivity, "CT", sglTipo, list);
                            dialogContestar.setOnDismissListener(new DialogInterface.OnDismissListener() {
                                @Override
                                public void onDismiss(DialogInterface dialogInterface) {

                                    mActivity.buscarAprovacao(to);
                                }
                            });
                        }

                        dialogContestar.show();
                    } else {

                        // The confirmation path mirrors escalation: on OK it applies "CT" to this
                        // entry and then asks for a reload.
                        if (alertDialog == null || !alertDialog.isShowing()) {


                            alertDialog = WsDialog.showConfirmation("standard.pedido.aprovacaoonline.mensagem.contestar", new DialogOnResultListener() {

                                @Override
                                public void onResultHandler(EButtonResult eButtonResult) throws Exception {

                                    if (EButtonResult.OK == eButtonResult) {

                                        mActivity.alterarSituacaoAprovacaoPorChave(sglTipo, "CT", to, null);
                                        mActivity.buscarAprovacao(to);
                                    }
                                }
                            });
                        }
                    }
                }
            });
            imgAprovar.setOnClickListener(new View.OnClickListener() {
                AlertDialog alertDialog;

                @Override
                public void onClick(View view) {

                    List<PedidoAprovacaoSlickGridKeyTO> list = ListUtil.newList(to);

                    if (mActivity.isRequerObservacaoAprovacao()) {

                        // Approve and reject repeat the same two paths with "AP" and "RP". Each
                        // code has its own adapter-level dialog field, so an approval dialog for
                        // one row does not replace an open rejection dialog for another.
                        if (dialogAprovar == null || !dialogAprovar.isShowing()) {

                            dialogAprovar = new CdaAprovacaoObservacaoDialog(CdaAprovacaoListagemAdapter.this.mActivity, "AP", sglTipo, list);
                            dialogAprovar.setOnDismissListener(new DialogInterface.OnDismissListener() {
                                @Override
                                public void onDismiss(DialogInterface dialogInterface) {

                                    mActivity.buscarAprovacao(to);
                                }
                            });
                        }

                        dialogAprovar.show();
                    } else {

                        if (alertDialog == null || !alertDialog.isShowing()) {


                            alertDialog = WsDialog.showConfirmation("standard.pedido.aprovacaoonline.mensagem.aprovacao", new DialogOnResultListener() {

                                @Override
                                public void onResultHandler(EButtonResult eButtonResult) throws Exception {

                                    if (EButtonResult.OK == eButtonResult) {

                                        mActivity.alterarSituacaoAprovacaoPorChave(sglTipo, "AP", to, null);
                                        mActivity.buscarAprovacao(to);
                                    }
                                }
                            });
                        }
                    }
                }
            });

            imgReprovar.setOnClickListener(new View.OnClickListener() {
                AlertDialog alertDialog;

                @Override
                public void onClick(View view) {

                    List<PedidoAprovacaoSlickGridKeyTO> list = ListUtil.newList(to);

                    if (mActivity.isRequerObservacaoAprovacao()) {

                        if (dialogReprovar == null || !dialogReprovar.isShowing()) {

                            dialogReprovar = new CdaAprovacaoObservacaoDialog(CdaAprovacaoListagemAdapter.this.mActivity, "RP", sglTipo, list);
                            dialogReprovar.setOnDismissListener(new DialogInterface.OnDismissListener() {
                                @Override
                                public void onDismiss(DialogInterface dialogInterface) {

                                    mActivity.buscarAprovacao(to);
                                }
                            });
                        }

                        dialogReprovar.show();
                    } else {

                        // Unlike the header's reject, this one changes the entry whatever its
                        // current status. The button is only visible for PD and CT.
                        if (alertDialog == null || !alertDialog.isShowing()) {


                            alertDialog = WsDialog.showConfirmation("standard.pedido.aprovacaoonline.mensagem.reprovacao", new DialogOnResultListener() {

                                @Override
                                public void onResultHandler(EButtonResult eButtonResult) throws Exception {

                                    if (EButtonResult.OK == eButtonResult) {

                                        mActivity.alterarSituacaoAprovacaoPorChave(sglTipo, "RP", to, null);
                                        mActivity.buscarAprovacao(to);
                                    }
                                }
                            });
                        }
                    }
                }
            });
            // A tap on the child row outside its buttons opens the history for this entry, using
            // the parent's type code.
            itemView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {

                    mActivity.abrirTelaAprovacaoHistoricoList(sglTipo, to);
                }
            });
        }
    }

    /**
     * Searches every header's children in turn, matching by id. It returns the first header that
     * holds the entry, or null when the argument is null or nothing matches. Because
     * getChildItemList sorts each child list, this search also sorts them again.
     */
    public CdaAprovacaoOnlineTO getParent(PedidoAprovacaoSlickGridKeyTO to) {

        CdaAprovacaoOnlineTO result = null;

        if (to != null) {

            List<CdaAprovacaoOnlineHeader> parentItemList = getParentItemList();

            for (int i = 0; i < parentItemList.size(); i++) {

                CdaAprovacaoOnlineHeader item = parentItemList.get(i);

                List<PedidoAprovacaoSlickGridKeyTO> childItemList = item.getChildItemList();

                for (PedidoAprovacaoSlickGridKeyTO pedidoAprovacao : childItemList) {

                    if (pedidoAprovacao.getId() == to.getId()) {

                        return item.getTo();
                    }
                }
            }
        }

        return result;
    }

    /**
     * Returns the index of the header whose id equals the TO's id, or -1 when the TO is null or
     * nothing matches. The loop does not stop at a match, so with duplicate ids the last one wins.
     * Example: header ids [4, 7, 7] and id 7 give 2.
     */
    private int getPosition(CdaAprovacaoOnlineTO to) {

        int position = -1;

        if (to != null) {

            List<CdaAprovacaoOnlineHeader> parentItemList = getParentItemList();

            for (int i = 0; i < parentItemList.size(); i++) {

                CdaAprovacaoOnlineHeader item = parentItemList.get(i);

                if (item.getId() == to.getId()) {

                    position = i;
                }
            }
        }

        return position;
    }

    public void atualizarItem(final CdaAprovacaoOnlineTO to) {

        if (to != null) {

            // The lookup, replacement and notification are posted to the UI thread, so callers may
            // run on a background thread. The lookup runs inside the Runnable, so it sees the list
            // as it is when the update runs.
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {

                    int position = getPosition(to);

                    if (position != -1) {

                        List<CdaAprovacaoOnlineHeader> parentItemList = getParentItemList();

                        // A fresh header wraps the new TO in place of the old one, and only that
                        // parent position is notified.
                        parentItemList.set(position, new CdaAprovacaoOnlineHeader(to));

                        notifyParentItemChanged(position);
                    }
                }
            });
        }
    }

    /**
     * Wraps one approval request as a parent item. Its children and its ordering come from the
     * wrapped TO, which must not be null for getId and getChildItemList.
     */
    public static class CdaAprovacaoOnlineHeader implements ParentListItem, Comparable<CdaAprovacaoOnlineHeader> {

        private CdaAprovacaoOnlineTO to;

        public CdaAprovacaoOnlineHeader(CdaAprovacaoOnlineTO to) {

            this.to = to;
        }

        public long getId() {

            return to.getId();
        }

        public CdaAprovacaoOnlineTO getTo() {

            return to;
        }

        /**
         * Returns the TO's entry list sorted, or a new empty list when the TO has none. The empty
         * list is not stored back on the TO, so each call for such a TO creates another one.
         */
        public List<PedidoAprovacaoSlickGridKeyTO> getChildItemList() {

            List<PedidoAprovacaoSlickGridKeyTO> childList = to.getItens();

            if (childList == null) {

                childList = new ArrayList<PedidoAprovacaoSlickGridKeyTO>();
            }

            // Arguments go in as (o2, o1), so entries come out in the reverse of the helpers' date
            // order, then time order, then id order. Example: two entries with the same date and
            // time and ids 5 and 8 give Long.compare(8, 5) = 1, so id 8 comes first. If either
            // entry has no date, or the dates tie and either has no time, the answer is -1.
            Collections.sort(childList, new Comparator<PedidoAprovacaoSlickGridKeyTO>() {
                @Override
                public int compare(PedidoAprovacaoSlickGridKeyTO o1, PedidoAprovacaoSlickGridKeyTO o2) {

                    int compareTo;

                    if (o2.getDataCadastro() != null && o1.getDataCadastro() != null) {

                        compareTo = DateUtil.compareTo(o2.getDataCadastro(), o1.getDataCadastro());

                        if (compareTo == 0) {

                            if (o2.getHoraCadastro() != null && o1.getHoraCadastro() != null) {

                                compareTo = TimeUtils.compareToComSegundos(o2.getHoraCadastro(), o1.getHoraCadastro());
                            } else {

                                return -1;
                            }
                        }

                        if (compareTo == 0) {

                            compareTo = Long.compare(o2.getId(), o1.getId());
                        }

                        return compareTo;
                    } else {

                        return -1;
                    }
                }
            });

            return childList;
        }

        /**
         * Headers start collapsed.
         */
        public boolean isInitiallyExpanded() {

            return false;
        }

        /**
         * Orders headers by the date helper's order and, when dates are equal and both times are
         * present, by time. Equal dates with a missing time compare as 0. When either TO or either
         * date is missing the answer is -1.
         */
        @Override
        public int compareTo(CdaAprovacaoOnlineHeader o) {

            int compareTo = -1;

            if (to != null && o.getTo() != null) {

                Date dt1 = to.getData();
                Date dt2 = o.getTo().getData();

                if (dt1 != null && dt2 != null) {

                    compareTo = DateUtil.compareTo(dt1, dt2);

                    if (compareTo == 0) {

                        String hr1 = to.getHora();
                        String hr2 = o.getTo().getHora();

                        if (hr1 != null && hr2 != null) {

                            compareTo = TimeUtils.compareToComSegundos(hr1, hr2);
                        }
                    }
                }
            }

            return compareTo;
        }
    }
}
