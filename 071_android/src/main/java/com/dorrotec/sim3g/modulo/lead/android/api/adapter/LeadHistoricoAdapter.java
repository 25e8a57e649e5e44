/*
 * Backs a RecyclerView list of a lead's history events, ordered newest first by the comparator
 * passed to WsRecyclerAdapter. Each row shows an icon chosen from the event type code, the date
 * and time, the stage when the activity's exibeEtapa allows it, the user's description and the
 * event text. getContentView builds the row in code and tags its views with LeadViewHolder's id
 * constants, which the holder finds again with findViewById. The stage label is created only when
 * exibeEtapa is true, so onBind touches lblEtapa only under the same check. Rows have no click
 * actions.
 */
package com.dorrotec.sim3g.modulo.lead.android.api.adapter;

import android.graphics.Color;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import com.dorrotec.R2;
import com.dorrotec.android.view.adapter.WsRecyclerAdapter;
import com.dorrotec.android.view.adapter.WsViewHolder;
import com.dorrotec.android.view.configuracao.WsAndroidViewConfiguration;
import com.dorrotec.android.view.util.WsParamsUtils;
import com.dorrotec.android.view.widget.WsLabel;
import com.dorrotec.android.view.widget.WsLinearLayout;
import com.dorrotec.android.view.widget.WsRoundTextView;
import com.dorrotec.sim3g.modulo.lead.android.api.activity.LeadHistoricoActivity;
import com.dorrotec.sim3g.modulo.lead.api.leadetapahistorico.LeadHistoricoTO;
import com.dorrotec.sim3g.modulo.parceiro.api.oportunidade.ESglTipoEvento;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.StringUtil;
import com.dorrotec.util.api.date.DateUtil;

import java.util.Comparator;

public class LeadHistoricoAdapter
        extends
        WsRecyclerAdapter<Long, LeadHistoricoAdapter.LeadViewHolder, LeadHistoricoTO> {

    private LeadHistoricoActivity mActivity;

    public LeadHistoricoAdapter(LeadHistoricoActivity mActivity) {
        // Sorts by date in descending order, because h2 is compared against h1. For example, with
        // two events on one date, h1 at 14:05 and h2 at 09:30, Integer.compare(9, 14) gives -1, so
        // 14:05 comes first.
        super(new Comparator<LeadHistoricoTO>() {
            @Override
            public int compare(LeadHistoricoTO h1, LeadHistoricoTO h2) {

                int i = DateUtil.compareTo(h2.getData(), h1.getData());
                // On the same date, an event without a time goes after one with a time. If h1 is
                // null and h2 is set the result is 1, if h1 is set and h2 is null it is -1, and if
                // both are null it is 0. Past this check both times are set.
                if (i == 0 && (h1.getTime() == null || h2.getTime() == null))
                    return h1.getTime() == null ? (h2.getTime() == null ? 0 : 1) : -1;
                if (i == 0)
                    i = Integer.compare(h2.getTime().getHora(), h1.getTime().getHora());
                if (i == 0)
                    i = Integer.compare(h2.getTime().getMinuto(), h1.getTime().getMinuto());
                // Seconds break the tie only when both are set. If either is missing, events with
                // equal hour and minute compare as equal.
                if (i == 0 && h2.getTime().getSegundo() != null && h1.getTime().getSegundo() != null)
                    i = Integer.compare(h2.getTime().getSegundo(), h1.getTime().getSegundo());
                return i;
            }
        });
        this.mActivity = mActivity;
    }

    @Override
    public Long getIdItem(LeadHistoricoTO item) {
        // The history id identifies each item for the base adapter.
        return item.getId();
    }

    @Override
    public LeadViewHolder createViewHolder(View itemView) {
        return new LeadViewHolder(itemView);
    }

    @Override
    public void onBind(LeadViewHolder holder, int position,
                       LeadHistoricoTO to) {
        // Each known type code sets its own icon. A null or unmatched code sets no icon in this
        // call.
        String sglTipoEvento = to.getSglTipoEvento();
        // ICONE
        if (sglTipoEvento != null) {
            if (sglTipoEvento.equals(ESglTipoEvento.CONTACT.getSgl()))
                holder.wsRoundTextView
                        .setImage(R2.drawable.ic_branco_contato_realizado_dp24);

            if (sglTipoEvento.equals(ESglTipoEvento.INFO.getSgl()))
                holder.wsRoundTextView
                        .setImage(R2.drawable.ic_branco_informacao_dp24);

            if (sglTipoEvento.equals(ESglTipoEvento.ATTACHMENT.getSgl()))
                holder.wsRoundTextView
                        .setImage(R2.drawable.ic_branco_anexo_dp24);

            if (sglTipoEvento.equals(ESglTipoEvento.COMMENT.getSgl()))
                holder.wsRoundTextView
                        .setImage(R2.drawable.ic_branco_comentario_dp24);
        }

        // DATA
        if (to.getData() != null) {
            // Date and time are only written when present, and both use the primary text color.
            holder.lblData.setText(DateUtil.dateToString(to.getData()));
            holder.lblData
                    .setTextColor(WsAndroidViewConfiguration.NovoPadrao.FONTE_COR_PRIMARY);
        }

        // HORA
        if (to.getTime() != null) {
            // Hour and minute are joined as plain numbers, so 9 hours and 5 minutes show as 9:5.
            holder.lblHora.setText(to.getTime().getHora() + ":"
                    + to.getTime().getMinuto());
            holder.lblHora
                    .setTextColor(WsAndroidViewConfiguration.NovoPadrao.FONTE_COR_PRIMARY);

        }

        // ETAPA
        if (mActivity.exibeEtapa() && to.getEtapa() != null) {
            // lblEtapa exists only when exibeEtapa is true, because getContentView creates it
            // under that check; otherwise findViewById left it null. A missing stage clears the
            // text.
            holder.lblEtapa.setText(to.getEtapa().getDescricao());
            holder.lblEtapa
                    .setTextColor(WsAndroidViewConfiguration.NovoPadrao.FONTE_COR_PRIMARY);
            holder.lblEtapa.setVisibility(View.VISIBLE);

        } else if (mActivity.exibeEtapa()) {
            holder.lblEtapa.setText("");
        }

        // CLIENTE
        String cliente = to.getUsuario().getDescricao();
        // getUsuario is used without a null check, so every history item must carry a user. The
        // description is shown trimmed, and an empty one leaves the label as it is.
        if (!StringUtil.isEmpty(cliente)) {
            holder.lblUsuario.setText(cliente.trim());
            holder.lblUsuario
                    .setTextColor(WsAndroidViewConfiguration.NovoPadrao.FONTE_COR_SECONDARY);
        }

        // DESCRICAO
        String descricao = to.getDescricao();
        if (!StringUtil.isEmpty(descricao)) {
            // An empty description is replaced by the descricao message in the disabled color, so
            // the row shows a placeholder instead of a blank line.
            holder.lblDescricao.setText(descricao);
            holder.lblDescricao
                    .setTextColor(WsAndroidViewConfiguration.NovoPadrao.FONTE_COR_SECONDARY);
        } else {
            holder.lblDescricao.setText(AppMessages.get("descricao"));
            holder.lblDescricao
                    .setTextColor(WsAndroidViewConfiguration.NovoPadrao.FONTE_COR_DISABLE);
        }

    }

    public class LeadViewHolder extends WsViewHolder<LeadHistoricoTO> {

        /**
         * These ids must match the ones set in getContentView. ID_NOME marks the round icon view
         * and ID_CLIENTE the user label.
         */
        static final int ID_NOME = 10;
        static final int ID_DATA = 20;
        static final int ID_HORA = 30;
        static final int ID_ETAPA = 40;
        static final int ID_CLIENTE = 50;
        static final int ID_DESCRICAO = 60;
        final WsRoundTextView wsRoundTextView;
        final WsLabel lblData;
        final WsLabel lblHora;
        final WsLabel lblEtapa;
        final WsLabel lblUsuario;
        final WsLabel lblDescricao;

        public LeadViewHolder(View itemView) {
            super(itemView);
            wsRoundTextView = (WsRoundTextView) itemView.findViewById(ID_NOME);
            lblData = (WsLabel) itemView.findViewById(ID_DATA);
            lblHora = (WsLabel) itemView.findViewById(ID_HORA);
            lblEtapa = (WsLabel) itemView.findViewById(ID_ETAPA);
            lblUsuario = (WsLabel) itemView.findViewById(ID_CLIENTE);
            lblDescricao = (WsLabel) itemView.findViewById(ID_DESCRICAO);
        }

        /**
         * Empty, so history rows get no click or other actions.
         */
        @Override
        public void configureActions(final int position,
                                     final LeadHistoricoTO to) {

        }

    }

    public WsLinearLayout getContentView(WsLinearLayout mRootView) {
        // Builds one row. The first column holds the round event icon. The information column has
        // date, " às " and time on its first line, followed by " - " and the stage when exibeEtapa
        // allows it, then the user, then the description.
        mRootView.setOrientation(WsLinearLayout.VERTICAL);
        mRootView.setLayoutParams(WsParamsUtils.MATCH_WRAP);
        mRootView.setPadding(8, 4, 4, 4);
        mRootView.setGravity(Gravity.CENTER_VERTICAL);

        WsLinearLayout mContentView = new WsLinearLayout(mActivity);
        mContentView.setBackgroundColor(Color.TRANSPARENT);
        mContentView.setLayoutParams(WsParamsUtils.MATCH_WRAP);
        mContentView.setGravity(Gravity.CENTER_VERTICAL);
        mContentView.setPadding(0, 8, 8, 8);

        // COLUNA DO ICONE
        WsLinearLayout mColunaSituacao = new WsLinearLayout(mActivity);
        mColunaSituacao.setOrientation(WsLinearLayout.VERTICAL);
        // LINHA 1
        WsLinearLayout mLinhaUm = new WsLinearLayout(mActivity);
        mLinhaUm.setGravity(Gravity.CENTER_VERTICAL);
        WsLinearLayout mLinhaIcone = new WsLinearLayout(mActivity);
        mLinhaIcone.setGravity(Gravity.CENTER_VERTICAL);
        mLinhaIcone.setPadding(8, 8, 8, 8);
        mLinhaIcone.setOrientation(WsLinearLayout.VERTICAL);
        // ICONE
        WsRoundTextView wsRoundTextView = new WsRoundTextView(mActivity);
        wsRoundTextView.setBackgroundColor(Color.TRANSPARENT);
        wsRoundTextView.setHexBgColor("#00796B");
        wsRoundTextView.setId(LeadHistoricoAdapter.LeadViewHolder.ID_NOME);
        // getDimension turns dp_40 into pixels, used for both width and height of the round icon.
        int dimension = (int) mActivity.getResources().getDimension(
                R2.dimen.dp_40);
        mLinhaIcone.addView(wsRoundTextView, dimension, dimension);
        mLinhaUm.addView(mLinhaIcone);
        mColunaSituacao.addViewWrapMatch(mLinhaUm, 1);
        mContentView.addViewWrapMatch(mColunaSituacao, 0);

        // Coluna de informação
        WsLinearLayout mColunaInformacao = new WsLinearLayout(mActivity);
        mColunaInformacao.setOrientation(LinearLayout.VERTICAL);
        mColunaInformacao.setGravity(Gravity.CENTER_VERTICAL);
        mColunaInformacao.setPadding(8, 0, 0, 0);
        // DATA
        WsLinearLayout mLinhaUm1 = new WsLinearLayout(mActivity);
        WsLabel lblData = new WsLabel(mActivity);
        lblData.setTypeface(null, Typeface.NORMAL);
        lblData.setId(LeadHistoricoAdapter.LeadViewHolder.ID_DATA);
        mLinhaUm1.addViewWrapWrap(lblData, 0);
        // COM ÀS
        WsLabel lblAs = new WsLabel(mActivity);
        lblAs.setTypeface(null, Typeface.NORMAL);
        lblAs.setText(" às ");
        mLinhaUm1.addViewWrapWrap(lblAs, 0);
        // HORA
        WsLabel lblHora = new WsLabel(mActivity);
        lblHora.setTypeface(null, Typeface.NORMAL);
        lblHora.setId(LeadHistoricoAdapter.LeadViewHolder.ID_HORA);
        mLinhaUm1.addViewWrapWrap(lblHora, 0);
        // ETAPA
        if (mActivity.exibeEtapa()) {
            WsLabel lbl = new WsLabel(mActivity);
            lbl.setTypeface(null, Typeface.NORMAL);
            lbl.setText(" - ");
            mLinhaUm1.addViewWrapWrap(lbl, 0);

            WsLabel lblEtapa = new WsLabel(mActivity);
            lblEtapa.setTypeface(null, Typeface.NORMAL);
            lblEtapa.setId(LeadHistoricoAdapter.LeadViewHolder.ID_ETAPA);
            mLinhaUm1.addViewMatchWrap(lblEtapa, 1);
        }
        mColunaInformacao.addViewMatchWrap(mLinhaUm1);
        // CLIENTE
        WsLabel lblCliente = new WsLabel(mActivity);
        lblCliente.setId(LeadHistoricoAdapter.LeadViewHolder.ID_CLIENTE);
        lblCliente.setTypeface(null, Typeface.NORMAL);
        // Sizes use COMPLEX_UNIT_PX, so the FONTE_ values are applied as pixel sizes.
        lblCliente.setTextSize(TypedValue.COMPLEX_UNIT_PX, WsAndroidViewConfiguration.NovoPadrao.FONTE_MEDIA);
        mColunaInformacao.addViewWrapWrap(lblCliente);
        // DESCRICAO
        WsLabel lblDescricao = new WsLabel(mActivity);
        lblDescricao.setId(LeadHistoricoAdapter.LeadViewHolder.ID_DESCRICAO);
        lblDescricao.setTypeface(null, Typeface.NORMAL);
        lblDescricao.setTextSize(TypedValue.COMPLEX_UNIT_PX, WsAndroidViewConfiguration.NovoPadrao.FONTE_PEQUENA);
        // The default color for the description; onBind overrides it with the secondary or
        // disabled color.
        lblDescricao.setTextColor(WsAndroidViewConfiguration.NovoPadrao.FONTE_COR_SECONDARY);
        mColunaInformacao.addViewWrapWrap(lblDescricao);
        mContentView.addViewMatchMatch(mColunaInformacao, 1);
        mRootView.addView(mContentView);

        return mRootView;
    }
}
