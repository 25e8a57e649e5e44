/*
 * Builds and binds the rows of a group chat list, one ConversaTO per row. The adapter's
 * getContentView wraps a new ConversaChatGrupoView in a root layout, and ViewHolder finds that
 * view's children by the fixed integer IDs it declares, which the view assigns. onBind then fills
 * each row. It shows or hides the quoted earlier message and the message-type stripe and label,
 * shows the date only for messages not sent today, and places the bubble right (light green, no
 * sender name) for the logged-in user's own messages or left (white, coloured sender name) for
 * everyone else's.
 */
package com.dorrotec.sim3g.modulo.notificacao.android.impl.conversa.chat.grupo.adapter;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;

import com.dorrotec.android.view.adapter.WsRecyclerAdapter;
import com.dorrotec.android.view.adapter.WsViewHolder;
import com.dorrotec.android.view.util.WsParamsUtils;
import com.dorrotec.android.view.widget.WsLabel;
import com.dorrotec.android.view.widget.WsLinearLayout;
import com.dorrotec.android.view.widget.bubble.BubbleDrawable;
import com.dorrotec.android.view.widget.bubble.BubbleLinearLayout;
import com.dorrotec.sim3g.modulo.notificacao.android.impl.conversa.ConversaRequest;
import com.dorrotec.sim3g.modulo.notificacao.android.impl.conversa.chat.grupo.ConversaChatGrupoActivity;
import com.dorrotec.sim3g.modulo.notificacao.api.conversa.facade.ESglTipoMensagem;
import com.dorrotec.sim3g.modulo.notificacao.api.conversa.to.ConversaTO;

import java.util.Comparator;
import java.util.HashSet;
import java.util.Set;

/**
 * Rows are keyed by Long, bound through ViewHolder and built from ConversaTO items; mItens comes
 * from the WsRecyclerAdapter superclass.
 */
public class ConversaChatGrupoAdapter extends WsRecyclerAdapter<Long, ConversaChatGrupoAdapter.ViewHolder, ConversaTO> {

    private ConversaChatGrupoActivity mActivity;
    private ConversaRequest conversaLogic;

    public ConversaChatGrupoAdapter(ConversaChatGrupoActivity mActivity, ConversaRequest conversaLogic) {
        // Ordering is delegated entirely to ConversaTO.compareTo, so changing the list order means
        // changing that method, not this adapter.
        super(new Comparator<ConversaTO>() {
            @Override
            public int compare(ConversaTO o1, ConversaTO o2) {
                return o1.compareTo(o2);
            }
        });
        this.mActivity = mActivity;
        this.conversaLogic = conversaLogic;
    }

    @Override
    public Long getIdItem(ConversaTO conversaTO) {
        return conversaTO.getId();
    }

    /**
     * Walks every current item and collects its getIdConversaMensagem; the HashSet drops repeats,
     * and an empty list yields an empty set.
     */
    public Set<Long> getIds () {
        Set<Long> ids = new HashSet<>();
        for (ConversaTO conversaTO : mItens) {
            ids.add(conversaTO.getIdConversaMensagem());
        }

        return ids;
    }

    @Override
    public void onBind(final ViewHolder holder, int position, ConversaTO to) {
        ConversaTO conversaAnterior = to.getConversaAnterior();

        // A non-null getConversaAnterior means this message quotes an earlier one, so the quote
        // block is filled with that message's sender, type and decrypted text.
        if (conversaAnterior != null) {
            holder.mensagemCitadaView.setVisibility(View.VISIBLE);

            String criadoPor = conversaAnterior.getCriadoPor();

            holder.lblMsgCitadaRemetente.setText(criadoPor);
            holder.lblMsgCitadaRemetente.setVisibility(View.VISIBLE);
            // Color.parseColor throws IllegalArgumentException for a string it cannot parse, so
            // getCorUsername must hold a valid color string such as "#RRGGBB".
            holder.lblMsgCitadaRemetente.setTextColor(Color.parseColor(conversaAnterior.getCorUsername()));

            ESglTipoMensagem tipoMensagem = conversaAnterior.getTipoMensagem();
            // Plain MENSAGEM and a null type show no stripe or type label; any other type shows
            // its getDescricao and paints the stripe with its getCor.
            if (tipoMensagem != null
                    && !ESglTipoMensagem.MENSAGEM.equals(tipoMensagem)) {
                holder.mensagemCitadaColor.setBackgroundColor(Color.parseColor(tipoMensagem.getCor()));
                holder.mensagemCitadaColor.setVisibility(View.VISIBLE);
                holder.lblMsgCitadaTipoMensagem.setVisibility(View.VISIBLE);
                holder.lblMsgCitadaTipoMensagem.setText(tipoMensagem.getDescricao());
            } else {
                holder.mensagemCitadaColor.setVisibility(View.GONE);
                holder.lblMsgCitadaTipoMensagem.setVisibility(View.GONE);
            }
            holder.lblMsgCitada.setText(conversaAnterior.getMensagemDecrypt());
            holder.lblMsgCitada.setVisibility(View.VISIBLE);

        } else {
            // With no quoted message, the whole quote block and each of its parts are hidden, so
            // none of them takes up space.
            holder.mensagemCitadaView.setVisibility(View.GONE);
            holder.mensagemCitadaColor.setVisibility(View.GONE);
            holder.lblMsgCitadaRemetente.setVisibility(View.GONE);
            holder.lblMsgCitadaTipoMensagem.setVisibility(View.GONE);
            holder.lblMsgCitada.setVisibility(View.GONE);
        }

        ESglTipoMensagem tipoMensagem = to.getTipoMensagem();
        if (tipoMensagem != null
                && !ESglTipoMensagem.MENSAGEM.equals(tipoMensagem)) {
            holder.lblTipoMensagem.setVisibility(View.VISIBLE);
            holder.lblTipoMensagem.setText(tipoMensagem.getDescricao());
            holder.mensagemColor.setVisibility(View.VISIBLE);
            holder.mensagemColor.setBackgroundColor(Color.parseColor(tipoMensagem.getCor()));
        } else {
            holder.lblTipoMensagem.setVisibility(View.GONE);
            holder.mensagemColor.setVisibility(View.GONE);
        }

        holder.lblMensagem.setText(to.getMensagemDecrypt());

        // The date appears only when isEnviadaHoje is false, while the time is always shown.
        if (!to.isEnviadaHoje()) {
            holder.lblData.setVisibility(View.VISIBLE);
            holder.lblData.setText(to.getDataCadastro());
        } else {
            holder.lblData.setVisibility(View.GONE);
        }

        holder.lblHora.setText(to.getHoraCadastro());

        // Example: if the message creator's id equals the logged-in user's id, the row gets 100 px
        // of left padding and right gravity, so the bubble is pushed right with its arrow on the
        // right. Otherwise the 100 px moves to the right side, the bubble sits left with a white
        // fill, and the sender name is shown in that user's colour.
        if (Long.compare(to.getIdUsuarioGerador(), conversaLogic.getIdUsuarioLogado()) == 0) {
            holder.itemView.setPadding(100, 4, 0, 4);
            holder.mRootView.setGravity(Gravity.RIGHT);
            holder.mContentView.setPadding(0, 0, 25, 0);
            holder.bubbleView.bubbleColor(Color.parseColor("#bafdb4"));
            holder.bubbleView.arrowLocation(BubbleDrawable.ArrowLocation.RIGHT);
            holder.lblRemetente.setVisibility(View.GONE);

        } else {
            holder.itemView.setPadding(0, 4, 100, 4);
            holder.mRootView.setGravity(Gravity.LEFT);
            holder.mContentView.setPadding(25, 0, 0, 0);
            holder.bubbleView.bubbleColor(Color.WHITE);
            holder.bubbleView.arrowLocation(BubbleDrawable.ArrowLocation.LEFT);

            String criadoPor = to.getCriadoPor();
            holder.lblRemetente.setText(criadoPor);
            holder.lblRemetente.setVisibility(View.VISIBLE);
            holder.lblRemetente.setTextColor(Color.parseColor(to.getCorUsername()));

        }

        // Called last, after bubbleColor and arrowLocation, so the bubble drawable is set up with
        // the colour and arrow side chosen above.
        holder.bubbleView.setUpBubbleDrawable();
    }

    @Override
    public ViewHolder createViewHolder(View view) {
        return new ViewHolder(view);
    }

    /**
     * The ID constants are the only link between this holder and ConversaChatGrupoView, which sets
     * the same values with setId or id(). Each must stay unique within a row, or findViewById may
     * return the wrong child.
     */
    public class ViewHolder extends WsViewHolder<ConversaTO> {

        public static final int ID_BUBBLE = 10;
        public static final int ID_MSG_COLOR = 20;
        public static final int ID_CONTENT_VIEW = 30;
        public static final int ID_CHAT = 40;
        public static final int ID_REMETENTE = 50;
        public static final int ID_TIPO_MENSAGEM = 60;
        public static final int ID_MSG_CITADA_COLOR = 70;
        public static final int ID_MSG_CITADA_REMETENTE = 80;
        public static final int ID_MSG_CITADA_TIPO_MENSAGEM = 90;
        public static final int ID_MENSAGEM_CITADA = 100;
        public static final int ID_MSG_CITADA = 110;
        public static final int ID_MENSAGEM = 120;
        public static final int ID_DATA = 130;
        public static final int ID_HORA = 140;

        WsLinearLayout mRootView;
        WsLinearLayout mContentView;
        BubbleLinearLayout bubbleView;
        WsLinearLayout mensagemColor;
        WsLabel lblRemetente;
        WsLabel lblTipoMensagem;
        WsLinearLayout mensagemCitadaColor;
        WsLabel lblMsgCitadaRemetente;
        WsLabel lblMsgCitadaTipoMensagem;
        WsLinearLayout mensagemCitadaView;
        WsLabel lblMsgCitada;
        WsLabel lblMensagem;
        WsLabel lblData;
        WsLabel lblHora;

        /**
         * Looks up each child once per holder so onBind can reach it directly; a renamed or
         * missing ID in the view would leave the field null.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            bubbleView = (BubbleLinearLayout) itemView.findViewById(ID_BUBBLE);
            mensagemColor = (WsLinearLayout) itemView.findViewById(ID_MSG_COLOR);
            mRootView = (WsLinearLayout) itemView.findViewById(ID_CHAT);
            mContentView = (WsLinearLayout) itemView.findViewById(ID_CONTENT_VIEW);
            lblRemetente = (WsLabel) itemView.findViewById(ID_REMETENTE);
            lblTipoMensagem = (WsLabel) itemView.findViewById(ID_TIPO_MENSAGEM);
            mensagemCitadaColor = (WsLinearLayout) itemView.findViewById(ID_MSG_CITADA_COLOR);
            lblMsgCitadaRemetente = (WsLabel) itemView.findViewById(ID_MSG_CITADA_REMETENTE);
            lblMsgCitadaTipoMensagem = (WsLabel) itemView.findViewById(ID_MSG_CITADA_TIPO_MENSAGEM);
            mensagemCitadaView = (WsLinearLayout) itemView.findViewById(ID_MENSAGEM_CITADA);
            lblMsgCitada = (WsLabel) itemView.findViewById(ID_MSG_CITADA);
            lblMensagem = (WsLabel) itemView.findViewById(ID_MENSAGEM);
            lblData = (WsLabel) itemView.findViewById(ID_DATA);
            lblHora = (WsLabel) itemView.findViewById(ID_HORA);

        }

        @Override
        public void configureActions(int i, ConversaTO conversaTO) {

        }
    }

    /**
     * Makes the passed layout a vertical, full-width, transparent container with 4 px side
     * padding, and adds a fresh ConversaChatGrupoView as its only child built here.
     */
    public WsLinearLayout getContentView(WsLinearLayout mRootView) {
        mRootView.setOrientation(WsLinearLayout.VERTICAL);
        mRootView.setLayoutParams(WsParamsUtils.MATCH_WRAP);
        mRootView.setPadding(4, 0, 4, 0);
        mRootView.setGravity(Gravity.CENTER_VERTICAL);
        mRootView.setBackgroundColor(Color.TRANSPARENT);
        WsLinearLayout chat = new ConversaChatGrupoView(mActivity);
        mRootView.addViewMatchWrap(chat, 0.0f);
        return mRootView;
    }

}
