/*
 * Lists an attendance's justifications, and each row shows the type, an optional observation and
 * an icon when images are attached. A private ArrayAdapter keeps its own list reference and
 * overrides count, item, add, remove and position lookup to use it, matching items by getChave().
 * The public update methods change that list and call notifyDataSetChanged. A tap or long press
 * hands the item back to the hosting AtendimentoJustificativaActivity to edit or remove. Rows are
 * built in code and reused through a ViewHolder kept in the view tag.
 */
package com.dorrotec.sim3g.modulo.atendimento.android.api.justificar;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.dorrotec.R2;
import com.dorrotec.android.view.configuracao.WsAndroidViewConfiguration;
import com.dorrotec.android.view.util.AndroidExceptionHandler;
import com.dorrotec.android.view.util.WsAndroidViewUtil;
import com.dorrotec.android.view.widget.WsLabel;
import com.dorrotec.android.view.widget.WsLinearLayout;
import com.dorrotec.sim3g.modulo.atendimentov3.api.to.JustificativaAtendimentoTO;

import java.util.List;

public class AtendimentoJustificativaListView extends ListView implements AdapterView.OnItemClickListener,
        AdapterView.OnItemLongClickListener {

    private Context context;
    private JustificativaAtendimentoAdapter adapter;
    private AtendimentoJustificativaActivity activity = null;

    /**
     * The context must be an AtendimentoJustificativaActivity, since it is cast to one here and
     * click handling calls back into it; any other Context throws ClassCastException.
     */
    public AtendimentoJustificativaListView(Context context, List<JustificativaAtendimentoTO> justificativas) {
        super(context);
        this.context = context;
        this.activity = (AtendimentoJustificativaActivity) context;
        // The layout id passed on is not used for rows, because getView builds each row itself.
        adapter = new JustificativaAtendimentoAdapter(android.R.layout.simple_dropdown_item_1line, justificativas);
        setAdapter(adapter);
        setCacheColorHint(Color.TRANSPARENT);
        setLayoutParams(new AbsListView.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        setOnItemClickListener(this);
        setOnItemLongClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        JustificativaAtendimentoTO e = adapter.getItem(position);
        this.activity.editarJustificativa(e);
    }

    /**
     * Counts the adapter's own list, which is the number the frame shows in the tab title.
     */
    public int size() {
        return adapter.justificativas.size();
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position,
                                   long id) {
        JustificativaAtendimentoTO justificativa = adapter.getItem(position);
        // Removal goes through the activity, and any exception from it is handled here. Returning
        // true marks the long press as consumed, so no normal click follows.
        try {
            this.activity.removerJustificativa(justificativa);
        } catch (Exception e) {
            AndroidExceptionHandler.handle(e);
        }
        return true;
    }

    public void atualizarItens(List<JustificativaAtendimentoTO> justificativas) {
        // The given list is kept by reference, not copied, so later add, set and remove calls
        // change the caller's list too.
        adapter.justificativas = justificativas;
        adapter.notifyDataSetChanged();
    }

    public void adicionar(JustificativaAtendimentoTO to) {
        // Appends without a key check, so the same key can end up twice; atualizarItem checks the
        // key first.
        this.adapter.add(to);
        adapter.notifyDataSetChanged();
    }


    public void atualizarItem(JustificativaAtendimentoTO to) {
        // Upsert by key: with keys [A, B], an item with key B gives position 1 and replaces the
        // entry there, while key C gives -1 and is appended.
        int pos = adapter.getPosition(to);
        if (pos < 0) {
            adapter.add(to);
        } else {
            adapter.justificativas.set(pos, to);
        }
        adapter.notifyDataSetChanged();
    }

    public void removerItem(JustificativaAtendimentoTO to) {
        int pos = adapter.getPosition(to);
        // An absent key leaves the list unchanged, but the list is still notified.
        if (pos >= 0) {
            adapter.justificativas.remove(pos);
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Turns tap and long-press handling on or off by registering this view as the listener or
     * clearing it.
     */
    public void setActionEnable(boolean b) {
        if (b) {
            setOnItemClickListener(this);
            setOnItemLongClickListener(this);
        } else {
            setOnItemClickListener(null);
            setOnItemLongClickListener(null);
        }
    }

    private class JustificativaAtendimentoAdapter extends ArrayAdapter<JustificativaAtendimentoTO> {

        List<JustificativaAtendimentoTO> justificativas;

        public JustificativaAtendimentoAdapter(int textViewResourceId, List<JustificativaAtendimentoTO> justificativas) {
            // This class never fills ArrayAdapter's internal list; every overridden accessor below
            // reads justificativas instead.
            super(context, textViewResourceId);
            this.justificativas = justificativas;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            JustificativaAtendimentoTO justificativa = justificativas.get(position);
            ViewHolder holder;
            // A new row is built and its two value TextViews are cached in a ViewHolder. A
            // recycled row returns its holder from the tag, so the lookups happen once per row
            // view.
            if (convertView == null) {
                convertView = getLayout();

                holder = new ViewHolder();
                holder.lbTipoJustificativa = ((TextView) convertView.findViewById(ViewHolder.ID_TIPO_JUSTIFICATIVA));
                holder.lbObservacao = ((TextView) convertView.findViewById(ViewHolder.ID_OBSERVACAO));

                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            //Campos justificativa
            holder.lbTipoJustificativa.setText(justificativa.getTipo());
            holder.lbObservacao.setText(justificativa.getObservacao());

            //Coloca imagem para indicar que existe imagens para está un justificativa
            View imagem = convertView.findViewById(Math.abs("layoutImagem".hashCode()));
            if (imagem != null) {
                // The icon column shows only when the image list is non-null and non-empty;
                // otherwise it is set to GONE so it takes no space.
                if (justificativa.getImagens() != null && justificativa.getImagens().size() > 0) {
                    imagem.setVisibility(View.VISIBLE);
                } else {
                    imagem.setVisibility(View.GONE);
                }
            }

            //Esconde campo observação se não tiver uma observação selecionada
            View layoutInformacoes = convertView.findViewById(Math.abs("layoutInformacoes".hashCode()));
            if (layoutInformacoes != null) {
                View observacao = layoutInformacoes.findViewById(Math.abs("layoutObservacao".hashCode()));
                if (observacao != null) {
                    // Both the observation caption and its value are hidden when the observation
                    // is null or empty, and shown otherwise. Both branches are needed because a
                    // recycled row keeps the previous row's visibility.
                    if (justificativa.getObservacao() != null && justificativa.getObservacao().length() > 0)
                    {
                        observacao.setVisibility(View.VISIBLE);
                        holder.lbObservacao.setVisibility(View.VISIBLE);
                    }
                    else
                    {
                        observacao.setVisibility(View.GONE);
                        holder.lbObservacao.setVisibility(View.GONE);
                    }
                }
            }

            return convertView;
        }

        /**
         * Builds one row: a weighted column with the type caption and value and the observation
         * caption and value, next to a wrap-width column holding the image icon. The ids set here
         * are the ones getView searches for.
         */
        public View getLayout() {
            LinearLayout lRaiz = new LinearLayout(context);
            lRaiz.setOrientation(LinearLayout.HORIZONTAL);
            lRaiz.setGravity(Gravity.CENTER);

            WsLinearLayout lColunaInformacoes = new WsLinearLayout(activity);
            lColunaInformacoes.setOrientation(LinearLayout.VERTICAL);
            // getView searches this column by this id to reach the observation caption nested
            // inside it.
            lColunaInformacoes.setId(Math.abs("layoutInformacoes".hashCode()));
            lColunaInformacoes.setLayoutParams(WsAndroidViewUtil.LayoutParamsUtil.LINEAR_LAYOUTPARAMS_FILLWIDTH_WRAPHEIGHT_1F);

            WsLabel lbTipoJustificativa = new WsLabel(activity, "standard.atendimentov3.justificativa.tipo", true);
            lColunaInformacoes.addView(lbTipoJustificativa);
            TextView lbValorTipoJustificativa = new TextView(getContext());
            lbValorTipoJustificativa.setPadding(5, 0, 5, 0);
            lbValorTipoJustificativa.setTextSize(WsAndroidViewConfiguration.TAMANHO_FONTE_LABEL);
            lbValorTipoJustificativa.setTextColor(Color.BLACK);
            lbValorTipoJustificativa.setId(ViewHolder.ID_TIPO_JUSTIFICATIVA);

            lColunaInformacoes.addView(lbValorTipoJustificativa);

            WsLabel lbObs = new WsLabel(activity, "standard.atendimentov3.justificativa.observacao", true);
            lbObs.setId(Math.abs("layoutObservacao".hashCode()));

            TextView lbValorObs = new TextView(getContext());
            lbValorObs.setPadding(5, 0, 5, 0);
            lbValorObs.setTextSize(WsAndroidViewConfiguration.TAMANHO_FONTE_LABEL);
            lbValorObs.setTextColor(Color.BLACK);
            lbValorObs.setId(ViewHolder.ID_OBSERVACAO);

            lColunaInformacoes.addView(lbObs);
            lColunaInformacoes.addView(lbValorObs);


            WsLinearLayout lColunaImagem = new WsLinearLayout(activity);
            lColunaImagem.setOrientation(LinearLayout.VERTICAL);
            lColunaImagem.setId(Math.abs("layoutImagem".hashCode()));
            lColunaImagem.setLayoutParams(WsAndroidViewUtil.LayoutParamsUtil.LINEAR_LAYOUTPARAMS_WRAPWIDTH_WRAPHEIGHT_0F);

            ImageView img = new ImageView(activity);
            img.setImageDrawable(activity.getResources().getDrawable(R2.drawable.ic_image));
            lColunaImagem.addView(img);

            lRaiz.addView(lColunaInformacoes);
            lRaiz.addView(lColunaImagem);

            return (lRaiz);
        }

        @Override
        public int getCount() {
            return justificativas.size();
        }

        @Override
        public JustificativaAtendimentoTO getItem(int position) {
            return justificativas.get(position);
        }

        @Override
        public void add(JustificativaAtendimentoTO justificativa) {
            justificativas.add(justificativa);
        }

        @Override
        public void remove(JustificativaAtendimentoTO justificativa) {
            // Expects the item to be in the list; for a missing key getPosition returns -1, and
            // List.remove(-1) throws IndexOutOfBoundsException.
            int pos = getPosition(justificativa);
            justificativas.remove(pos);
        }

        @Override
        public int getPosition(JustificativaAtendimentoTO justificativa) {
            // A linear scan compares keys with equals and returns the index of the first match, or
            // -1. Each stored item needs a non-null key, because equals is called on it.
            int i = 0;
            for (JustificativaAtendimentoTO e : justificativas) {
                if (e.getChave().equals(justificativa.getChave())) {
                    return i;
                }
                i++;
            }
            i = -1;
            return i;
        }

        private class ViewHolder {
            /**
             * Fixed ids for the two value TextViews; they only need to be distinct within one row.
             */
            public static final int ID_TIPO_JUSTIFICATIVA = 1;
            public static final int ID_OBSERVACAO = 2;

            //justificativa
            TextView lbTipoJustificativa;
            TextView lbObservacao;
        }
    }

}
