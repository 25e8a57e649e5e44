/*
 * Binds chat messages (ConversaTO) to recycled rows built by ConversaChatUsuarioView, and styles
 * each row by who sent it. The constructor takes the activity's ConversaRequest. onBind compares
 * that request's logged-in user id with each message's author. A match puts the bubble on the
 * right in green; any other author puts it on the left in white, with a colored sender name.
 * getContentView wraps a new ConversaChatUsuarioView in the supplied root, and the nested
 * ViewHolder finds its widgets by the integer ids that view assigns, so both classes must share
 * the same ID_* constants.
 */
package com.dorrotec.sim3g.modulo.notificacao.android.impl.conversa.chat.usuario.adapter;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import com.dorrotec.android.api.activity.ActionBarActivity;
import com.dorrotec.android.view.adapter.WsRecyclerAdapter;
import com.dorrotec.android.view.adapter.WsViewHolder;
import com.dorrotec.android.view.util.WsParamsUtils;
import com.dorrotec.android.view.widget.WsLabel;
import com.dorrotec.android.view.widget.WsLinearLayout;
import com.dorrotec.android.view.widget.bubble.BubbleDrawable;
import com.dorrotec.android.view.widget.bubble.BubbleLinearLayout;
import com.dorrotec.sim3g.modulo.notificacao.android.impl.conversa.ConversaRequest;
import com.dorrotec.sim3g.modulo.notificacao.android.impl.conversa.chat.usuario.ConversaChatUsuarioActivity;
import com.dorrotec.sim3g.modulo.notificacao.api.conversa.to.ConversaTO;

import java.util.Comparator;
import java.util.HashSet;
import java.util.Set;

/**
 * Items are keyed by ConversaTO.getId and ordered by the comparator passed to the superclass.
 */
public class ConversaChatUsuarioAdapter extends WsRecyclerAdapter<Long, ConversaChatUsuarioAdapter.ViewHolder, ConversaTO> {
    private ActionBarActivity mActivity;
    private ConversaRequest conversaLogic;

    public ConversaChatUsuarioAdapter(ConversaChatUsuarioActivity activity) {
        // Ordering delegates entirely to ConversaTO's natural order, so that order decides where
        // each message sits in the list.
        super(new Comparator<ConversaTO>() {
            @Override
            public int compare(ConversaTO lhs, ConversaTO rhs) {
                return lhs.compareTo(rhs);
            }
        });
        mActivity = activity;
        // Kept once so that onBind can read the logged-in user id for every row without going back
        // to the activity.
        conversaLogic = activity.getConversaLogic();
    }

    @Override
    public Long getIdItem(ConversaTO item) {
        return item.getId();
    }

    /**
     * Collects getIdConversaMensagem of the items currently in mItens, which is a different getter
     * from the getId used as the item key. Duplicates collapse into one entry, and an empty list
     * gives an empty set.
     */
    public Set<Long> getIds() {
        Set<Long> ids = new HashSet<>();
        for (ConversaTO conversaTO : mItens) {
            ids.add(conversaTO.getIdConversaMensagem());
        }
        return ids;
    }

    @Override
    public void onBind(ConversaChatUsuarioAdapter.ViewHolder holder, int position, ConversaTO item) {

        // A non-null previous conversation means this message quotes another one, and the quoted
        // text goes into the copied-message block.
        ConversaTO conversaAnterior = item.getConversaAnterior();
        if (conversaAnterior != null) {
            holder.mMensagemCopiada.setVisibility(View.VISIBLE);
            holder.lblMensagemAnterior.setText(conversaAnterior.getMensagemDecrypt());
        } else {
            holder.mMensagemCopiada.setVisibility(View.GONE);
            // Rows are recycled, so the hidden block's label is cleared to drop text left over
            // from a message bound earlier.
            holder.lblMensagemAnterior.setText("");
        }

        holder.lblMensagem.setText(item.getMensagemDecrypt());
        // The date is shown only for messages not sent today; messages from today show just the
        // time.
        if (!item.isEnviadaHoje()) {
            holder.lblData.setVisibility(View.VISIBLE);
            holder.lblData.setText(item.getDataCadastro());
        } else {
            holder.lblData.setVisibility(View.GONE);
        }
        holder.lblHora.setText(item.getHoraCadastro());
        // For own messages, a 100 px left inset pushes the bubble toward the right edge, the arrow
        // points right and the sender name is hidden. Each branch sets every attribute the other
        // branch changes, so a recycled row never keeps the previous message's side or color.
        if (Long.compare(item.getIdUsuarioGerador(), conversaLogic.getIdUsuarioLogado()) == 0) {
            holder.itemView.setPadding(100, 4, 0, 4);
            holder.mRootView.setGravity(Gravity.RIGHT);
            holder.mContentView.setPadding(0, 0, 30, 0);
            holder.bubleView.bubbleColor(Color.parseColor("#bafdb4"));

            holder.bubleView.arrowLocation(BubbleDrawable.ArrowLocation.RIGHT);
            holder.lblRemetente.setVisibility(View.GONE);
        } else {
            holder.itemView.setPadding(0, 4, 100, 4);
            holder.mRootView.setGravity(Gravity.LEFT);
            holder.mContentView.setPadding(30, 0, 0, 0);
            holder.bubleView.bubbleColor(Color.WHITE);
            holder.bubleView.arrowLocation(BubbleDrawable.ArrowLocation.LEFT);

            String nickName = item.getCriadoPor();
            holder.lblRemetente.setText(nickName);
            holder.lblRemetente.setVisibility(View.VISIBLE);
            // Color.parseColor throws IllegalArgumentException when getCorUsername is not a
            // parseable color string.
            holder.lblRemetente.setTextColor(Color.parseColor(item.getCorUsername()));
        }
    }

    @Override
    public ViewHolder createViewHolder(View view) {
        return new ViewHolder(view);
    }


    /**
     * Sets up the supplied root as a full-width vertical container and adds one
     * ConversaChatUsuarioView, whose ids the ViewHolder below looks up.
     */
    public WsLinearLayout getContentView(WsLinearLayout mRootView) {
        mRootView.setOrientation(LinearLayout.VERTICAL);
        mRootView.setLayoutParams(WsParamsUtils.MATCH_WRAP);
        mRootView.setPadding(4, 0, 4, 0);
        mRootView.setGravity(Gravity.CENTER_VERTICAL);
        mRootView.setBackgroundColor(Color.TRANSPARENT);

        mRootView.addViewMatchWrap(new ConversaChatUsuarioView(mActivity));
        return mRootView;
    }

    /**
     * Each constant is the id ConversaChatUsuarioView gives one widget. findViewById in the
     * constructor returns null for any id that view does not set, so these values must stay in
     * step with that class.
     */
    public class ViewHolder extends WsViewHolder<ConversaTO> {

        public static final int ID_BUBBLE = 10;
        public static final int ID_CONTENT_VIEW = 20;
        public static final int ID_CHAT = 30;
        public static final int ID_REMETENTE = 40;
        public static final int ID_MENSAGEM_COPIADA = 50;
        public static final int ID_MENSAGEM_ANTERIOR = 60;
        public static final int ID_MENSAGEM = 70;
        public static final int ID_DATA = 80;
        public static final int ID_HORA = 90;

        WsLinearLayout mContentView;
        WsLinearLayout mRootView;
        WsLabel lblRemetente;

        BubbleLinearLayout bubleView;

        /* Mensagem Copiada */
        WsLinearLayout mMensagemCopiada;
        WsLabel lblMensagemAnterior;

        /* Mensagem Atual */
        WsLabel lblMensagem;
        WsLabel lblData;
        WsLabel lblHora;

        public ViewHolder(View itemView) {
            super(itemView);
            bubleView = (BubbleLinearLayout) itemView.findViewById(ID_BUBBLE);
            mRootView = (WsLinearLayout) itemView.findViewById(ID_CHAT);
            mContentView = (WsLinearLayout) itemView.findViewById(ID_CONTENT_VIEW);
            lblRemetente = (WsLabel) itemView.findViewById(ID_REMETENTE);

            mMensagemCopiada = (WsLinearLayout) itemView.findViewById(ID_MENSAGEM_COPIADA);
            lblMensagemAnterior = (WsLabel) itemView.findViewById(ID_MENSAGEM_ANTERIOR);

            lblMensagem = (WsLabel) itemView.findViewById(ID_MENSAGEM);
            lblData = (WsLabel) itemView.findViewById(ID_DATA);
            lblHora = (WsLabel) itemView.findViewById(ID_HORA);
        }

        @Override
        public void configureActions(int position, ConversaTO item) {

        }

    }
}
