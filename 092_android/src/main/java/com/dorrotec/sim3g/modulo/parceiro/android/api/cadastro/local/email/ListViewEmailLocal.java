/*
 * Shows a location's or contact's e-mails as cards in a ListView and passes user actions to the
 * owning CadastroEmailActivity: tapping a row opens editing, and tapping the row's remove icon
 * opens deletion. The inner adapter keeps its own list of TableTO rows and overrides count, item
 * lookup, add and remove so they all use that list instead of ArrayAdapter's internal storage.
 * Each time a row is drawn, getView selects that row's id in the local or contact facade, chosen
 * by CadastroParceiroContext.getTipoCadastro(), then reads the full EmailTO back to fill the
 * labels. atualizaComponentes swaps in a new list and triggers a redraw.
 */
package com.dorrotec.sim3g.modulo.parceiro.android.api.cadastro.local.email;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.support.v7.widget.CardView;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.dorrotec.R2;
import com.dorrotec.android.view.configuracao.WsAndroidViewConfiguration;
import com.dorrotec.android.view.util.AndroidExceptionHandler;
import com.dorrotec.android.view.widget.WsLabel;
import com.dorrotec.sim3g.modulo.parceiro.android.api.cadastro.CadastroParceiroContext;
import com.dorrotec.sim3g.modulo.usuario.api.usuario.to.EmailTO;
import com.dorrotec.util.api.to.TableTO;

import java.util.List;

public class ListViewEmailLocal extends ListView implements AdapterView.OnItemClickListener {

    private EmailAdapter adapter;
    private CadastroEmailActivity activity;

    /**
     * The Context passed in must be a CadastroEmailActivity; the cast below throws
     * ClassCastException for any other Context.
     */
    public ListViewEmailLocal(Context contextt, List<TableTO> emails) {
        super(contextt);
        this.activity = (CadastroEmailActivity) contextt;
        // Because getView is overridden and never calls super, this layout id is never used to
        // draw rows.
        this.adapter = new EmailAdapter(android.R.layout.simple_dropdown_item_1line, emails);

        this.setAdapter(adapter);
        this.setCacheColorHint(Color.TRANSPARENT);
        this.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        this.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Rows are read from the adapter's own list by position, and null entries are ignored.
        TableTO e = this.adapter.getItem(position);

        if(e != null) {
            try {
                // Any exception from navigation goes to AndroidExceptionHandler, so it never
                // leaves the click callback.
                this.activity.irTelaEdicaoEmail(e);
            } catch (Exception e1) {
                AndroidExceptionHandler.handle(e1);
            }
        }
    }

    public void atualizaComponentes(List<TableTO> emails){

        // Only the reference is replaced, so later add or remove calls change the caller's list;
        // notifyDataSetChanged makes the ListView ask again for getCount and getView.
        this.adapter.emails = emails;
        this.adapter.notifyDataSetChanged();
        Log.d("ListViewEmailLocal", "Notificado mudança");

    }

    private class EmailAdapter extends ArrayAdapter<TableTO> {

        private List<TableTO> emails;

        public EmailAdapter(int textViewResourceId, List<TableTO> emails) {
            // No items are given to the superclass, so ArrayAdapter's internal list stays empty;
            // that is why getCount and getItem are overridden.
            super(activity, textViewResourceId);
            this.emails = emails;
        }

        @Override
        public View getView(final int position, View v, ViewGroup parent) {
            ViewHolder vh;
            // A new row is built once, its children are found by the fixed ViewHolder ids and
            // cached in the tag, and recycled rows reuse that cache.
            if (v == null) {
                v = getLayout();
                vh = new ViewHolder();
                vh.lblEmail = (WsLabel) v.findViewById(ViewHolder.ID_EMAIL);
                vh.lblObservacao = (WsLabel) v.findViewById(ViewHolder.ID_OBSERVACAO);
                vh.lblPadrao = (WsLabel) v.findViewById(ViewHolder.ID_PADRAO);
                vh.txTipoEmail = (WsLabel) v.findViewById(ViewHolder.ID_TIPO_EMAIL);
                vh.imgRemover = (ImageView) v.findViewById(ViewHolder.ID_REMOVER);
                v.setTag(vh);
            } else {
                vh = (ViewHolder) v.getTag();
            }

            TableTO e = this.emails.get(position);
            // If the facade calls below fail, this default EmailTO stays in place and the row is
            // drawn from its defaults.
            EmailTO email = new EmailTO();

            try {
                // 2: cadastro de local
                if (CadastroParceiroContext.getTipoCadastro() == 2) {
                    // Drawing a row changes which e-mail the facade has selected, as a side effect
                    // of rendering.
                    CadastroParceiroContext.getFacadeLocal().alteraEmailSelecionado(e.getId());
                    email = CadastroParceiroContext.getFacadeLocal().getEmailLocalTO(e.getId());


                } else {
                    // getEmailTO takes no id, so it depends on alteraEmailSelecionado having just
                    // selected this row.
                    CadastroParceiroContext.getFacadeContato().alteraEmailSelecionado(e.getId());
                    email = CadastroParceiroContext.getFacadeContato().getEmailTO();

                }
            }catch(Throwable ith){
                // Throwable is caught, so one failed row is reported and still drawn rather than
                // stopping the list.
                AndroidExceptionHandler.handle(ith);


            }

            // Each branch sets its style explicitly, because a recycled view would otherwise keep
            // the previous row's bold or normal typeface.
            if (!email.isPadrao()) {
                vh.lblEmail.setTypeface(null, Typeface.NORMAL);
            } else {
                vh.lblEmail.setTypeface(null, Typeface.BOLD);
            }

            StringBuilder builder = new StringBuilder();
            // A null address is shown as empty text.
            builder.append(email.getEmail() == null ? "" : email.getEmail());
            vh.lblEmail.setText(builder.toString());

            vh.txTipoEmail.setGravity(Gravity.CENTER_VERTICAL);

            if (email.isPadrao()) {
                vh.txTipoEmail.setTypeface(null, Typeface.BOLD);
            } else {
                vh.txTipoEmail.setTypeface(null, Typeface.NORMAL);
            }

            // When there is no e-mail type, the label gets null text, which clears whatever the
            // recycled view showed before.
            vh.txTipoEmail.setText(email.getTipoEmail() != null ? email.getTipoEmail().getDescricao() : null);

            // The "Padrão" label is GONE for non-default e-mails, so it takes no space in the
            // card.
            if (email.isPadrao()) {
                vh.lblPadrao.setVisibility(View.VISIBLE);
            } else {
                vh.lblPadrao.setVisibility(View.GONE);
            }

            if (email.isPadrao()) {
                vh.lblObservacao.setTypeface(null, Typeface.BOLD);
            } else {
                vh.lblObservacao.setTypeface(null, Typeface.NORMAL);
            }

            vh.lblObservacao.setText(email.getObservacao());

            // The listener is attached again on every bind; otherwise a recycled view would keep
            // the listener for its old position.
            configureActions(vh, position);

            return v;
        }

        private void configureActions(ViewHolder vh, final int position) {
            vh.imgRemover.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is captured when the row is bound, and the row is looked up in
                    // the current list only at click time.
                    TableTO e = emails.get(position);
                    if (e != null) {
                        activity.irTelaExcluirEmail(e);
                    }
                }
            });
        }

        public View getLayout() {
            LinearLayout layoutRoot = new LinearLayout(activity);
            layoutRoot.setLayoutParams(new AbsListView.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            layoutRoot.setOrientation(LinearLayout.VERTICAL);

            DisplayMetrics dm = activity.getResources().getDisplayMetrics();
            // 16dp is converted to pixels for this screen; for example, a density of 2.0 gives 32
            // px.
            int dp_16 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, dm);

            LinearLayout layoutDados = new LinearLayout(activity);
            layoutDados.setOrientation(LinearLayout.HORIZONTAL);

            //dados
            LinearLayout layoutInformacoes = new LinearLayout(activity);
            layoutInformacoes.setOrientation(LinearLayout.VERTICAL);
            layoutInformacoes.setPadding(dp_16, dp_16, dp_16, dp_16);
            layoutInformacoes.setLayoutParams(new AbsListView.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

            WsLabel txTipoEmail = new WsLabel(activity);
            txTipoEmail.setTextColor(WsAndroidViewConfiguration.COR_LABEL);
            txTipoEmail.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            txTipoEmail.setId(ViewHolder.ID_TIPO_EMAIL);
            layoutInformacoes.addView(txTipoEmail);

            // The type label is shown only for registration type 2; this is decided once when the
            // row layout is built, not again when the row is recycled.
            if(CadastroParceiroContext.getTipoCadastro() == 2) {
                txTipoEmail.setVisibility(View.VISIBLE);
            } else{
                txTipoEmail.setVisibility(View.GONE);
            }

            WsLabel lblEmail = new WsLabel(activity);
            lblEmail.setGravity(Gravity.CENTER_VERTICAL);
            lblEmail.setId(ViewHolder.ID_EMAIL);
            lblEmail.setTextSize(WsAndroidViewConfiguration.calculaPixels(WsAndroidViewConfiguration.TAMANHO_TEXTO_LISTA_PRINCIPAL));
            lblEmail.setTextColor(Color.argb(222, 0, 0, 0));
            lblEmail.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);

            layoutInformacoes.addView(lblEmail);

            WsLabel lblPadrao = new WsLabel(activity, "Padrão");
            lblPadrao.setGravity(Gravity.CENTER_VERTICAL);
            lblPadrao.setId(ViewHolder.ID_PADRAO);
            lblPadrao.setTypeface(null, Typeface.NORMAL);
            lblPadrao.setTextColor(Color.argb(222, 0, 0, 0));
            lblPadrao.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            layoutInformacoes.addView(lblPadrao);

            WsLabel lblObservacao = new WsLabel(activity);
            lblObservacao.setGravity(Gravity.CENTER_VERTICAL);
            lblObservacao.setId(ViewHolder.ID_OBSERVACAO);
            lblObservacao.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            layoutInformacoes.addView(lblObservacao);

            // The info column has weight 1 and the remove column weight 0, so the text takes all
            // width the icon leaves free.
            layoutDados.addView(layoutInformacoes, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, 1.0F));

            //Remover botão
            LinearLayout layourRemover = new LinearLayout(activity);
            layourRemover.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
            layourRemover.setOrientation(LinearLayout.VERTICAL);
            layourRemover.setGravity(Gravity.CENTER_VERTICAL);
            layourRemover.setPadding(dp_16, 0, dp_16, 0);
            ImageView imgRemover = new ImageView(activity);
            imgRemover.setScaleType(ImageView.ScaleType.FIT_CENTER);
            imgRemover.setId(ViewHolder.ID_REMOVER);
            imgRemover.setImageDrawable(activity.getResources().getDrawable(R2.drawable.ic_mono_remover_dp24));
            imgRemover.setBackgroundResource(R2.drawable.bs_list_selector);
            imgRemover.setPadding(dp_16, dp_16, dp_16, dp_16);
            layourRemover.addView(imgRemover);

            layoutDados.addView(layourRemover, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, 0.0F));

            layoutRoot.addView(layoutDados);

            // The CardView is the row's root, and findViewById on it still reaches the labels
            // inside layoutRoot.
            CardView cardView = new CardView(activity);
            cardView.setUseCompatPadding(true);
            cardView.setCardElevation(5f);
            cardView.setRadius(5f);
            cardView.setContentPadding(5,5,5,5);
            cardView.addView(layoutRoot);

            return cardView;
        }

        @Override
        public int getCount() {
            // The count comes straight from the backing list, so a null list would throw here.
            return this.emails.size();
        }

        @Override
        public TableTO getItem(int position) {
            return this.emails.get(position);
        }

        @Override
        public void add(TableTO email) {
            // add and remove change the backing list without calling notifyDataSetChanged, so the
            // caller must trigger the redraw.
            this.emails.add(email);
        }

        @Override
        public void remove(TableTO email) {
            // The entry is found with indexOf (equals), and nothing happens when it is not in the
            // list.
            int pos = this.emails.indexOf(email);
            if (pos >= 0) {
                this.emails.remove(pos);
            }
        }

        private class ViewHolder {
            /**
             * These fixed ids only need to be unique within one row, because lookups are always
             * made from that row's own root.
             */
            public final static int ID_EMAIL = 1;
            public final static int ID_OBSERVACAO = 2;
            public final static int ID_PADRAO = 3;
            public final static int ID_TIPO_EMAIL = 4;
            public final static int ID_REMOVER = 5;

            WsLabel lblEmail;
            WsLabel lblObservacao;
            WsLabel lblPadrao;
            WsLabel txTipoEmail;
            ImageView imgRemover;
        }
    }
}
