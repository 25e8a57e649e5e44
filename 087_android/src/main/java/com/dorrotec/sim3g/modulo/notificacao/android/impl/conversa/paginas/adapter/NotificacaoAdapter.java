/*
 * Binds conversation listing entries to the rows that NotificacaoView builds, and routes taps on
 * those rows back to ConversaListagemActivity. getContentView builds each row, and ViewHolder
 * finds the row's children by the fixed ids that NotificacaoView assigns. onBind fills those
 * children from the entry and its last message, and configureActions attaches the click listeners.
 * Entries are keyed by their id and ordered by a comparator that reverses their natural order. The
 * activity passed to the constructor is shared by the row layout, the inner holder and every
 * listener.
 */
package com.dorrotec.sim3g.modulo.notificacao.android.impl.conversa.paginas.adapter;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dorrotec.R2;
import com.dorrotec.android.view.adapter.WsRecyclerAdapter;
import com.dorrotec.android.view.adapter.WsViewHolder;
import com.dorrotec.android.view.configuracao.WsAndroidViewConfiguration;
import com.dorrotec.android.view.util.WsParamsUtils;
import com.dorrotec.android.view.widget.WsLabel;
import com.dorrotec.android.view.widget.WsLinearLayout;
import com.dorrotec.sim3g.modulo.notificacao.android.impl.conversa.ConversaListagemActivity;
import com.dorrotec.sim3g.modulo.notificacao.api.conversa.to.ConversaListagemTO;
import com.dorrotec.sim3g.modulo.notificacao.api.conversa.to.ConversaTO;

import java.util.Comparator;

public class NotificacaoAdapter extends WsRecyclerAdapter<Long, NotificacaoAdapter.ViewHolder, ConversaListagemTO> {

    /**
     * Set once by the constructor. It is used to build each row view and is the target of every
     * click listener the holders install, which is why ViewHolder is an inner (non-static) class.
     */
    private ConversaListagemActivity mActivity;

    public NotificacaoAdapter(ConversaListagemActivity activity) {
        // Compares the second argument to the first, so whatever the base adapter orders with this
        // comparator comes out in the reverse of ConversaListagemTO's own compareTo order.
        super((Comparator<ConversaListagemTO>) (objeto1, objeto2) -> {
            return objeto2.compareTo(objeto1);
        });
        this.mActivity = activity;
    }

    @Override
    public Long getIdItem(ConversaListagemTO to) {
        return to.getId();
    }

    @Override
    public void onBind(ViewHolder holder, int position, ConversaListagemTO to) {
        holder.lblTitulo.setText(to.getTitulo());
        ConversaTO mensagem = to.getUltimaMensagem();
        // Without a last message, the three labels are blanked and the status icon falls back to
        // the pending look. This keeps a recycled row from showing text or state left over from an
        // earlier entry.
        if (mensagem != null) {
            holder.lblUltimaMensagem.setText(mensagem.getMensagemDecrypt());

            // The date is shown only for messages not sent today. INVISIBLE, rather than GONE,
            // keeps the label's space, so the time column has the same layout in both cases.
            if (!mensagem.isEnviadaHoje()) {
                holder.lblData.setVisibility(View.VISIBLE);
                holder.lblData.setText(mensagem.getDataCadastro());
            } else {
                holder.lblData.setVisibility(View.INVISIBLE);
            }
            holder.lblHora.setText(mensagem.getHoraCadastro());

            // Read messages get one icon and tint, and unread ones get another. SRC_IN paints the
            // tint color inside the icon's own shape. Each branch sets both the image and the
            // filter, so a recycled view never keeps the other state's tint.
            if (mensagem.isVizualizado()) {
                holder.imgVizualizado.setImageResource(R2.drawable.ic_pedido_todos);
                holder.imgVizualizado.setColorFilter(Color.parseColor("#64B5F6"), PorterDuff.Mode.SRC_IN);
            } else {
                holder.imgVizualizado.setImageResource(R2.drawable.ic_amarelo_pendente_dp24);
                holder.imgVizualizado.setColorFilter(Color.parseColor("#FFEB3B"), PorterDuff.Mode.SRC_IN);
            }
        } else {
            holder.lblUltimaMensagem.setText("");
            holder.lblData.setText("");
            holder.lblHora.setText("");
            holder.imgVizualizado.setImageResource(R2.drawable.ic_amarelo_pendente_dp24);
            holder.imgVizualizado.setColorFilter(Color.parseColor("#FFEB3B"), PorterDuff.Mode.SRC_IN);
        }
    }

    @Override
    public ViewHolder createViewHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    public class ViewHolder extends WsViewHolder<ConversaListagemTO> {

        /**
         * These must equal the ids that NotificacaoView passes to setId, because the constructor
         * looks each child up by them. If one side changes without the other, findViewById returns
         * null and that field stays null.
         */
        public final static int ID_IMAGEM_VIZUALIZADO = 10;
        public final static int ID_NOME = 20;
        public final static int ID_ULTIMA_MENSAGEM = 30;
        public final static int ID_DATA = 40;
        public final static int ID_HORA = 50;
        public final static int ID_IMAGEM_ENCAMINHAR = 60;

        ImageView imgVizualizado;
        WsLabel lblTitulo;
        WsLabel lblUltimaMensagem;
        WsLabel lblData;
        WsLabel lblHora;

        ImageView imgEncaminhar;

        public ViewHolder(View itemView) {
            super(itemView);
            imgVizualizado = itemView.findViewById(ID_IMAGEM_VIZUALIZADO);
            lblTitulo = itemView.findViewById(ID_NOME);
            lblUltimaMensagem = itemView.findViewById(ID_ULTIMA_MENSAGEM);
            lblData = itemView.findViewById(ID_DATA);
            lblHora = itemView.findViewById(ID_HORA);
            imgEncaminhar = itemView.findViewById(ID_IMAGEM_ENCAMINHAR);
        }

        @Override
        public void configureActions(int position, ConversaListagemTO to) {
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mActivity.abrirTelaConversaGrupo(to);
                }
            });
            lblHora.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mActivity.selecionarUsuarioConversa(to);
                }
            });
            imgEncaminhar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mActivity.selecionarUsuarioConversa(to);
                }
            });
        }
    }

    /**
     * Turns the given root into a full-width, vertical, vertically centred container with the
     * screen background, appends one NotificacaoView row, and returns the same object it received.
     */
    public WsLinearLayout getContentView(WsLinearLayout mRootView) {
        mRootView.setOrientation(LinearLayout.VERTICAL);
        mRootView.setLayoutParams(WsParamsUtils.MATCH_WRAP);
        mRootView.setPadding(4, 0, 4, 0);
        mRootView.setGravity(Gravity.CENTER_VERTICAL);
        mRootView.setBackgroundColor(WsAndroidViewConfiguration.COR_FUNDO_TELA);
        mRootView.addView(new NotificacaoView(mActivity));
        return mRootView;
    }
}
