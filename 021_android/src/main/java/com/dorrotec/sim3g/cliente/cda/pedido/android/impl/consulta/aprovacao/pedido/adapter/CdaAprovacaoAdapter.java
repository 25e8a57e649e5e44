/*
 * Binds an order's approval records to list rows and wires each row's action icons. onBind fills
 * the labels from the record and hides every action icon. It then lets atualizarSituacaoAprovacao
 * choose the label text, strip color, icon and which actions to reveal from the situation code,
 * and configureActions attaches the click listeners. Each action either opens an observation
 * dialog held in an adapter field or asks for confirmation; both paths hand a situation code (SA,
 * CT, AP or RP) to the activity, which then reloads the list or the record. The ViewHolder finds
 * its widgets by the integer ids that CdaAprovacaoView assigns, so the two classes must keep those
 * ids in step.
 */
package com.dorrotec.sim3g.cliente.cda.pedido.android.impl.consulta.aprovacao.pedido.adapter;

import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.support.v7.app.AlertDialog;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dorrotec.R2;
import com.dorrotec.android.view.adapter.WsRecyclerAdapter;
import com.dorrotec.android.view.adapter.WsViewHolder;
import com.dorrotec.android.view.listener.DialogOnResultListener;
import com.dorrotec.android.view.util.WsParamsUtils;
import com.dorrotec.android.view.widget.EButtonResult;
import com.dorrotec.android.view.widget.WsDialog;
import com.dorrotec.android.view.widget.WsLabel;
import com.dorrotec.android.view.widget.WsLinearLayout;
import com.dorrotec.sim3g.cliente.cda.pedido.android.impl.consulta.aprovacao.dialog.CdaAprovacaoObservacaoDialog;
import com.dorrotec.sim3g.cliente.cda.pedido.android.impl.consulta.aprovacao.pedido.CdaAprovacaoActivity;
import com.dorrotec.sim3g.modulo.pedido.api.aprovacaoonline.EAprovacaoTipo;
import com.dorrotec.sim3g.modulo.pedido.api.to.PedidoAprovacaoSlickGridKeyTO;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.ListUtil;
import com.dorrotec.util.api.date.DateUtil;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class CdaAprovacaoAdapter
        extends WsRecyclerAdapter<Long, CdaAprovacaoAdapter.ViewHolder, PedidoAprovacaoSlickGridKeyTO> {

    /**
     * Owning activity. It supplies the context for views and dialogs, the flags read here
     * (isVendedor, utilizaAprovacaoOnline, isRequerObservacaoAprovacao) and the calls that change
     * a situation, reload the list or open the history.
     */
    private CdaAprovacaoActivity mActivity;
    /**
     * The observation dialogs belong to the adapter. Each one is built again for the tapped item
     * whenever its action is clicked while it is not showing.
     */
    private CdaAprovacaoObservacaoDialog dialogSubirAlcada;
    private CdaAprovacaoObservacaoDialog dialogContestar;
    private CdaAprovacaoObservacaoDialog dialogAprovar;
    private CdaAprovacaoObservacaoDialog dialogReprovar;

    public CdaAprovacaoAdapter(CdaAprovacaoActivity activity) {
        this.mActivity = activity;
    }

    /**
     * The record's id is the item key, matching the adapter's first type parameter, Long.
     */
    @Override
    public Long getIdItem(PedidoAprovacaoSlickGridKeyTO to) {
        return to.getId();
    }

    /**
     * Runs each time a row is shown for a record. Because rows are recycled, every widget whose
     * state depends on the record is set again here, not only when the holder is created.
     */
    @Override
    public void onBind(ViewHolder holder, int position, PedidoAprovacaoSlickGridKeyTO to) {

        String sglTipoSituacaoAprovacao = to.getSglTipoSituacaoAprovacao();

        boolean permiteAprovarReprovar = to.isPermiteAprovarReprovar();

        // atualizar tipo aprovacao
        holder.lblTipoAprovacao.setText(to.getDescricaoTipoAprovacao());
        // atualizar data da situacao
        String dataSituacao = DateUtil.dateToStringYY(to.getDataCadastro());
        String horaCadastro = to.getHoraCadastro();
        // A blank date hides the whole date label, even when an hour exists. With a date but a
        // blank hour only the date is shown; with both, the message key joins them. Either way the
        // label reads " em " followed by that text.
        if (!StringUtils.isBlank(dataSituacao)) {
            if (!StringUtils.isBlank(horaCadastro)) {
                dataSituacao = AppMessages.get("standard.pedido.aprovacaoonline.listagem.item.data.hora", dataSituacao, horaCadastro);
            }
            holder.lblDataSituacao.setText(" em " + dataSituacao);
            holder.lblDataSituacao.setVisibility(LinearLayout.VISIBLE);
        } else {
            holder.lblDataSituacao.setVisibility(LinearLayout.GONE);
        }

        // atualizar profissional
        String profissional = to.getUsuarioNome();
        holder.lblProfissional.setText(profissional);

        boolean permiteSubirAlcada = to.isPermiteSubirAlcadaAprovacao();
        // All four action icons are hidden first, so a recycled row never keeps buttons revealed
        // for an earlier record. atualizarSituacaoAprovacao then shows only those this record
        // allows. The contest and raise-level icons are null-checked in case findViewById did not
        // find them.
        holder.imgAprovar.setVisibility(LinearLayout.GONE);
        holder.imgReprovar.setVisibility(LinearLayout.GONE);
        if (holder.imgContestar != null) {
            holder.imgContestar.setVisibility(LinearLayout.GONE);
        }
        if (holder.imgSubirAlcada != null) {
            holder.imgSubirAlcada.setVisibility(LinearLayout.GONE);
        }

        // The situation label is passed in the parameter named lblTipoAprovacao, so it is the
        // situation label that receives texts such as PENDENTE. The type label keeps the
        // description set above.
        atualizarSituacaoAprovacao(sglTipoSituacaoAprovacao, permiteAprovarReprovar, permiteSubirAlcada, holder.lblTipoSituacaoAprovacao,
                holder.imgSituacaoAprovacao, holder.imgAprovar, holder.imgReprovar, holder.imgSubirAlcada, holder.imgContestar, holder.layoutColor);

        // Listeners are attached on every bind so they capture this record; binding again replaces
        // the previous ones.
        holder.configureActions(position, to);
    }

    @Override
    public ViewHolder createViewHolder(View view) {
        return new ViewHolder(view);
    }

    /**
     * Builds the row's view tree. The given root becomes a vertical, full-width, wrap-height
     * transparent layout holding one CdaAprovacaoView, whose child ids the ViewHolder then looks
     * up.
     */
    public WsLinearLayout getContentView(final WsLinearLayout mRootView) {

        mRootView.setOrientation(LinearLayout.VERTICAL);
        mRootView.setLayoutParams(WsParamsUtils.MATCH_WRAP);
        mRootView.setPadding(8, 4, 4, 4);
        mRootView.setGravity(Gravity.CENTER_VERTICAL);
        mRootView.setBackgroundColor(Color.TRANSPARENT);
        mRootView.addView(new CdaAprovacaoView(mActivity));
        return mRootView;
    }

    /**
     * Caches the row's widgets by looking up fixed integer ids inside the item view. Each id must
     * equal the one CdaAprovacaoView sets on the matching widget, or findViewById returns null for
     * it.
     */
    public class ViewHolder extends WsViewHolder<PedidoAprovacaoSlickGridKeyTO> {
        /**
         * View ids shared with CdaAprovacaoView. Each must be unique within a row so that each
         * lookup in the constructor hits the intended widget.
         */
        public static final int ID_COLOR = 10;
        final static int ID_APROVACAO = 90;
        final static int ID_TIPOAPROVACAO = 20;
        final static int ID_TIPOASITUACAOPROVACAO = 30;
        final static int ID_DATASITUACAO = 40;
        final static int ID_PROFISSIONAL = 60;
        final static int ID_SUBIRALCADA = 70;
        final static int ID_CONTESTAR = 80;
        final static int ID_APROVAR = 100;
        final static int ID_REPROVAR = 110;
        final static int ID_HISTORICO = 120;

        public WsLinearLayout layoutColor;
        private final ImageView imgSituacaoAprovacao;
        private final WsLabel lblTipoAprovacao;
        private final WsLabel lblTipoSituacaoAprovacao;
        private final WsLabel lblDataSituacao;
        private final WsLabel lblProfissional;
        private final ImageView imgSubirAlcada;
        private final ImageView imgContestar;
        private final ImageView imgAprovar;
        private final ImageView imgReprovar;

        public ViewHolder(View view) {
            super(view);

            // layoutColor is public and may come back null; every use in
            // atualizarSituacaoAprovacao checks it first.
            layoutColor = (WsLinearLayout) view.findViewById(ID_COLOR);
            imgSituacaoAprovacao = (ImageView) view.findViewById(ID_APROVACAO);
            lblTipoAprovacao = (WsLabel) view.findViewById(ID_TIPOAPROVACAO);
            lblTipoSituacaoAprovacao = (WsLabel) view.findViewById(ID_TIPOASITUACAOPROVACAO);
            lblDataSituacao = (WsLabel) view.findViewById(ID_DATASITUACAO);
            lblProfissional = (WsLabel) view.findViewById(ID_PROFISSIONAL);
            imgSubirAlcada = (ImageView) view.findViewById(ID_SUBIRALCADA);
            imgContestar = (ImageView) view.findViewById(ID_CONTESTAR);
            imgAprovar = (ImageView) view.findViewById(ID_APROVAR);
            imgReprovar = (ImageView) view.findViewById(ID_REPROVAR);
        }

        @Override
        public void configureActions(int position, final PedidoAprovacaoSlickGridKeyTO to) {
            // Every action and the history opened from this row use the PEDIDO approval type,
            // whatever the record holds.
            final String sglTipo = EAprovacaoTipo.PEDIDO.getSgl();
            imgSubirAlcada.setOnClickListener(new android.view.View.OnClickListener() {
                // Held per listener, so a second tap while the confirmation is still up does not
                // stack another one. A new bind creates a new listener, which starts with no
                // dialog.
                AlertDialog alertDialog;

                @Override
                public void onClick(View v) {
                    // The observation dialog receives a one-element list holding only this record.
                    final List<PedidoAprovacaoSlickGridKeyTO> list = ListUtil.newList(to);
                    if (mActivity.isRequerObservacaoAprovacao()) {
                        // The dialog field is shared by all rows. A tap while it is already
                        // showing only calls show on the existing dialog, which still holds the
                        // record it was built for, instead of building one for the tapped record.
                        if (dialogSubirAlcada == null || !dialogSubirAlcada.isShowing()) {
                            dialogSubirAlcada = new CdaAprovacaoObservacaoDialog(mActivity, "SA", sglTipo, list);
                            // Closing the dialog reloads the whole list through pesquisar,
                            // whatever the user chose in it.
                            dialogSubirAlcada.setOnDismissListener(new DialogInterface.OnDismissListener() {
                                @Override
                                public void onDismiss(DialogInterface dialogInterface) {
                                    mActivity.pesquisar();
                                }
                            });
                        }
                        dialogSubirAlcada.show();
                    } else if ((alertDialog == null) || (!alertDialog.isShowing())) {
                        // Without a required observation the change is confirmed first and sent
                        // with a null observation only on OK. Unlike approve and reject, this path
                        // does not call pesquisar afterwards.
                        alertDialog = WsDialog.showConfirmation("standard.pedido.aprovacaoonline.mensagem.subiralcada", new DialogOnResultListener() {
                            public void onResultHandler(EButtonResult eResult) throws Exception {
                                if (EButtonResult.OK == eResult) {
                                    mActivity.alterarSituacaoAprovacaoPorChave(sglTipo, "SA", to, null);
                                }
                            }
                        });
                    }
                }
            });
            imgContestar.setOnClickListener(new android.view.View.OnClickListener() {
                AlertDialog alertDialog;

                @Override
                public void onClick(View v) {
                    final List<PedidoAprovacaoSlickGridKeyTO> list = ListUtil.newList(to);
                    if (mActivity.isRequerObservacaoAprovacao()) {
                        if (dialogContestar == null || !dialogContestar.isShowing()) {
                            dialogContestar = new CdaAprovacaoObservacaoDialog(mActivity, "CT", sglTipo, list);
                            // Closing the contest dialog reloads only this record through
                            // buscarAprovacao, not the whole list.
                            dialogContestar.setOnDismissListener(new DialogInterface.OnDismissListener() {
                                @Override
                                public void onDismiss(DialogInterface dialogInterface) {
                                    mActivity.buscarAprovacao(to);
                                }
                            });
                        }
                        dialogContestar.show();
                    } else if ((alertDialog == null) || (!alertDialog.isShowing())) {
                        alertDialog = WsDialog.showConfirmation("standard.pedido.aprovacaoonline.mensagem.contestar", new DialogOnResultListener() {
                            public void onResultHandler(EButtonResult eResult) throws Exception {
                                if (EButtonResult.OK == eResult) {
                                    // On OK the record moves to code CT with no observation, and
                                    // no reload follows here.
                                    mActivity.alterarSituacaoAprovacaoPorChave(sglTipo, "CT", to, null);
                                }
                            }
                        });
                    }
                }
            });
            imgAprovar.setOnClickListener(new android.view.View.OnClickListener() {
                AlertDialog alertDialog;

                @Override
                public void onClick(View v) {
                    final List<PedidoAprovacaoSlickGridKeyTO> list = ListUtil.newList(to);
                    if (mActivity.isRequerObservacaoAprovacao()) {
                        if (dialogAprovar == null || !dialogAprovar.isShowing()) {
                            dialogAprovar = new CdaAprovacaoObservacaoDialog(mActivity, "AP", sglTipo, list);
                            dialogAprovar.setOnDismissListener(new DialogInterface.OnDismissListener() {
                                @Override
                                public void onDismiss(DialogInterface dialogInterface) {
                                    mActivity.pesquisar();
                                }
                            });
                        }
                        dialogAprovar.show();
                    } else if ((alertDialog == null) || (!alertDialog.isShowing())) {
                        alertDialog = WsDialog.showConfirmation("standard.pedido.aprovacaoonline.mensagem.aprovacao", new DialogOnResultListener() {
                            public void onResultHandler(EButtonResult eResult) throws Exception {
                                if (EButtonResult.OK == eResult) {
                                    // After the AP change the list is reloaded so the row shows
                                    // its new situation.
                                    mActivity.alterarSituacaoAprovacaoPorChave(sglTipo, "AP", to, null);
                                    mActivity.pesquisar();
                                }
                            }
                        });
                    }
                }
            });
            imgReprovar.setOnClickListener(new android.view.View.OnClickListener() {
                AlertDialog alertDialog;

                @Override
                public void onClick(View v) {
                    final List<PedidoAprovacaoSlickGridKeyTO> list = ListUtil.newList(to);
                    if (mActivity.isRequerObservacaoAprovacao()) {
                        if (dialogReprovar == null || !dialogReprovar.isShowing()) {
                            dialogReprovar = new CdaAprovacaoObservacaoDialog(mActivity, "RP", sglTipo, list);
                            dialogReprovar.setOnDismissListener(new DialogInterface.OnDismissListener() {
                                @Override
                                public void onDismiss(DialogInterface dialogInterface) {
                                    mActivity.pesquisar();
                                }
                            });
                        }
                        dialogReprovar.show();
                    } else if ((alertDialog == null) || (!alertDialog.isShowing())) {
                        alertDialog = WsDialog.showConfirmation("standard.pedido.aprovacaoonline.mensagem.reprovacao", new DialogOnResultListener() {
                            public void onResultHandler(EButtonResult eResult) throws Exception {
                                if (EButtonResult.OK == eResult) {
                                    // Works like approve, but sends code RP and shows the
                                    // rejection message.
                                    mActivity.alterarSituacaoAprovacaoPorChave(sglTipo, "RP", to, null);
                                    mActivity.pesquisar();
                                }
                            }
                        });
                    }
                }
            });

            // Tapping anywhere else on the row opens this record's approval history.
            this.itemView.setOnClickListener(new android.view.View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    mActivity.abrirTelaAprovacaoHistoricoList(sglTipo, to);
                }
            });
        }
    }

    // Ajusta rotulo, cor, icone e acoes visiveis conforme a sigla da situacao de aprovacao
    private void atualizarSituacaoAprovacao(String sglTSA, boolean permiteAprovarReprovar, boolean permiteSubirAlcada, WsLabel lblTipoAprovacao,
                                            ImageView imgSitAprov, ImageView imgAprovar, ImageView imgReprovar, ImageView imgSubirAlcada,
                                            ImageView imgContestar, WsLinearLayout layoutColor) {
        // A null situation code leaves the row as onBind prepared it: the label is untouched and
        // every action icon stays hidden. The online-approval check below is skipped as well.
        if (sglTSA != null) {

            // Raise-level is hidden again here; only the PD and CT branches may reveal it.
            if (imgSubirAlcada != null) {
                imgSubirAlcada.setVisibility(LinearLayout.GONE);
            }

            // Pending shows a yellow strip and the pending icon. The approve and reject icons
            // appear only when the record allows approving or rejecting and the user is not a
            // seller; raise-level also needs permiteSubirAlcada. In this branch the strip color is
            // set only when the label exists.
            if (sglTSA.equals("PD")) {
                if (lblTipoAprovacao != null) {
                    lblTipoAprovacao.setText("PENDENTE");
                    if (layoutColor != null) {
                        layoutColor.setBackgroundColor(Color.parseColor("#FBC02D"));
                    }
                }
                if (imgSitAprov != null) {
                    imgSitAprov.setImageResource(R2.drawable.ic_amarelo_pendente_dp24);
                }
                if (permiteAprovarReprovar) {
                    if (!mActivity.isVendedor()) {
                        imgAprovar.setVisibility(LinearLayout.VISIBLE);
                        imgReprovar.setVisibility(LinearLayout.VISIBLE);
                        if (imgSubirAlcada != null) {
                            if (permiteSubirAlcada) {
                                imgSubirAlcada.setVisibility(LinearLayout.VISIBLE);
                            }
                        }
                    }
                }
            } else if (sglTSA.equals("AP")) {
                // Approved, rejected and cancelled reveal no actions, so their icons stay as
                // onBind left them. A code matching none of the branches changes no label, color
                // or icon.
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
                // The contested icon is also tinted with SRC_IN, which recolors its opaque pixels
                // to the same yellow as the strip.
                if (imgSitAprov != null) {
                    imgSitAprov.setImageResource(R2.drawable.ic_amarelo_contestada_dp24);
                    imgSitAprov.setColorFilter(Color.parseColor("#FFEB3B"), PorterDuff.Mode.SRC_IN);
                }
                // Contested records follow the same action rules as pending ones.
                if (permiteAprovarReprovar) {
                    if (!mActivity.isVendedor()) {
                        imgAprovar.setVisibility(LinearLayout.VISIBLE);
                        imgReprovar.setVisibility(LinearLayout.VISIBLE);
                        if (imgSubirAlcada != null) {
                            if (permiteSubirAlcada) {
                                imgSubirAlcada.setVisibility(LinearLayout.VISIBLE);
                            }
                        }
                    }
                }
            }

            // Runs after the branches, so it overrides them. Without online approval, approve and
            // reject become INVISIBLE and keep their space in the row, even where a branch had
            // just shown them.
            if (!mActivity.utilizaAprovacaoOnline()) {
                imgAprovar.setVisibility(LinearLayout.INVISIBLE);
                imgReprovar.setVisibility(LinearLayout.INVISIBLE);
            }
        }
    }
}
