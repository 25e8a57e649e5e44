/*
 * Shows a contact list in rows built in code, each with a photo or default icon, the name, one
 * phone number run through a mask, and an edit button. getView builds a row with getLayout only
 * when the list view hands in no recycled view, keeps the row's widgets in a ViewHolder stored as
 * the view's tag, and rebinds every widget on each call. The contacts live in this class's own
 * field rather than in ArrayAdapter storage, so the count, item and id methods read that field. A
 * tap on the row or on the button goes through editar, which shows a progress dialog and asks the
 * activity to open the editor on a new thread.
 */
package com.dorrotec.sim3g.modulo.atendimentov3.android.api.adapter;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorrotec.R2;
import com.dorrotec.android.view.configuracao.WsAndroidViewConfiguration;
import com.dorrotec.android.view.listener.OnClickListener;
import com.dorrotec.android.view.widget.WsDialog;
import com.dorrotec.android.view.widget.WsImageButton;
import com.dorrotec.android.view.widget.WsLabel;
import com.dorrotec.android.view.widget.WsLinearLayout;
import com.dorrotec.android.view.widget.mask.MaskUtils;
import com.dorrotec.sim3g.modulo.atendimentov3.android.api.activity.ContatosActivity;
import com.dorrotec.sim3g.modulo.atendimentov3.api.to.ContatoTO;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.to.ComboTO;

import java.util.List;

public class ContatosListViewAdapter extends ArrayAdapter<ContatoTO> {
    /**
     * Backing list read by getCount, getItem, getItemId and getView; it may be null, in which case
     * the count is zero and no row is requested.
     */
    private List<ContatoTO> contatos;
    /**
     * Pixel sizes for 16, 12, 10 and 5 dp, computed once from the screen density and truncated; at
     * density 1.5, 5 dp gives 7.5 and is stored as 7.
     */
    private int dpi_16, dpi_12, dpi_10, dpi_5;
    private ContatosActivity activity;

    public ContatosListViewAdapter(ContatosActivity activity, List<ContatoTO> contatos) {
        // The layout resource goes to ArrayAdapter but rows come from getView below, and no list
        // is passed, so the parent's own storage stays empty.
        super(activity, android.R.layout.simple_dropdown_item_1line);
        this.activity = activity;
        DisplayMetrics dm = activity.getResources().getDisplayMetrics();
        dpi_16 = (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, dm));
        dpi_12 = (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, dm));
        dpi_10 = (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, dm));
        dpi_5 = (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, dm));
        this.contatos = contatos;
    }

    /**
     * Builds one empty row; the ids set here are the ones getView later looks up, so an id changed
     * on one side must change on the other.
     */
    private LinearLayout getLayout() {
        LinearLayout layGeral = new LinearLayout(activity);
        layGeral.setOrientation(LinearLayout.HORIZONTAL);
        layGeral.setBackgroundResource(R2.drawable.bs_list_selector);
        layGeral.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT,
                activity.getResources().getDimensionPixelSize(R2.dimen.dp_80)));
        layGeral.setPadding(dpi_16, dpi_5, dpi_16, dpi_5);
        layGeral.setId(ViewHolder.ID_LAYGERAL);
        layGeral.setGravity(Gravity.CENTER_VERTICAL);


        ImageView image = new ImageView(activity);
        image.setId(ViewHolder.ID_IMAGEM);
        image.setScaleType(ScaleType.FIT_CENTER);
        image.setImageResource(R2.drawable.ic_mono_contato_60dp);
        // Weight 0 keeps the icon at its own width; the text column below takes weight 1 and so
        // gets whatever width the icon and the button leave.
        layGeral.addView(image, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, 0));

        LinearLayout layNomeTelefone = new LinearLayout(activity);
        layNomeTelefone.setOrientation(LinearLayout.VERTICAL);
        layNomeTelefone.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);

        WsLabel lblDescricao = new WsLabel(activity);
        lblDescricao.setId(ViewHolder.ID_NOME);
        lblDescricao.setPadding(dpi_10, 0, 0, 0);
        lblDescricao.setTypeface(null, Typeface.NORMAL);
        lblDescricao.setTextColor(WsAndroidViewConfiguration.NovoPadrao.FONTE_COR_SECONDARY);
        WsLabel lblTelefone = new WsLabel(activity);
        lblTelefone.setId(ViewHolder.ID_TELEFONE);
        lblTelefone.setPadding(dpi_10, 0, 0, 0);
        lblTelefone.setTypeface(null, Typeface.NORMAL);
        layNomeTelefone.addView(lblDescricao);
        layNomeTelefone.addView(lblTelefone);


        layGeral.addView(layNomeTelefone, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, 1));

        LinearLayout layBotao = new LinearLayout(activity);
        layBotao.setGravity(Gravity.CENTER_VERTICAL | Gravity.RIGHT);
        WsImageButton btnEditar = new WsImageButton(activity);
        btnEditar.setImageResource(R2.drawable.ic_mono_editar);
        btnEditar.setScaleType(ScaleType.FIT_CENTER);
        btnEditar.setId(ViewHolder.ID_BTN_EDITAR);
        btnEditar.setBackgroundResource(R2.drawable.bs_list_selector);
        layBotao.addView(btnEditar);

        // The button column also has weight 0, so it keeps its own width at the right end of the
        // row.
        layGeral.addView(layBotao, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, 0));

        // The returned view is this outer wrapper; findViewById in getView searches down through
        // it to reach the widgets inside layGeral.
        WsLinearLayout rootView = new WsLinearLayout(activity);
        rootView.addView(layGeral);

        return rootView;
    }

    @Override
    public int getCount() {
        // A null list counts as empty.
        return contatos == null ? 0 : contatos.size();
    }

    @Override
    public ContatoTO getItem(int position) {
        return contatos.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the contact's hashCode, so it follows however ContatoTO defines hashCode.
        return contatos.get(position).hashCode();
    }

    /**
     * Swaps only the list reference; the list view keeps showing the old rows until
     * notifyDataSetChanged is called on this adapter. atualizarList below does the same.
     */
    public void setlistItens(List<ContatoTO> listItens) {
        this.contatos = listItens;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final ContatoTO contato = contatos.get(position);
        ViewHolder holder;

        // With no recycled row, build one and cache its widgets; otherwise reuse the holder that
        // was stored on that row earlier.
        if (convertView == null) {
            convertView = getLayout();

            holder = new ViewHolder();
            holder.imagem = (ImageView) convertView.findViewById(ViewHolder.ID_IMAGEM);
            holder.lblNome = (TextView) convertView.findViewById(ViewHolder.ID_NOME);
            holder.lblTelefone = (TextView) convertView.findViewById(ViewHolder.ID_TELEFONE);
            holder.btnEditar = (ImageButton) convertView.findViewById(ViewHolder.ID_BTN_EDITAR);
            holder.layGeral = (LinearLayout) convertView.findViewById(ViewHolder.ID_LAYGERAL);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Photo bytes are decoded on every bind. The size is set in both branches because a
        // recycled row may still carry the other branch's layout params.
        if (contato.getImagem() != null) {
            Bitmap bitmap = BitmapFactory.decodeByteArray(contato.getImagem(), 0, contato.getImagem().length);

            holder.imagem.setImageBitmap(bitmap);
            // A photo is drawn in a fixed dp_60 square, while the default icon keeps its own size.
            holder.imagem.setLayoutParams(new LinearLayout.LayoutParams(
                    activity.getResources().getDimensionPixelSize(R2.dimen.dp_60),
                    activity.getResources().getDimensionPixelSize(R2.dimen.dp_60), 0));

        } else {
            holder.imagem.setImageResource(R2.drawable.ic_mono_contato_60dp);
            holder.imagem.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, 0));
        }
        holder.lblNome.setText(contato.getNome());

        // Picks the phone to show: each phone's description overwrites the previous one until a
        // phone marked padrao is reached. For [A, B padrao, C] B is shown; for [A, C] with none
        // marked, C, the last; for an empty list the text stays empty.
        String telefone = "";
        for (ComboTO tel : contato.getTelefones()) {
            telefone = tel.getDescricao();

            if (tel.isPadrao()) {
                break;
            }
        }

        // A 10-character number gets the mask with four characters before the dash, any other
        // non-empty length the one with five; an empty or null number gets no mask.
        String mask = "";
        if (telefone != null && !telefone.isEmpty()) {
            if (telefone.length() == 10) {
                mask = "(##)####-####";
            } else {
                mask = "(##)#####-####";
            }
        }

        // The text color is set in both branches because a recycled row may still carry the
        // disabled color from an earlier contact without a phone.
        if (telefone != null && !telefone.isEmpty()) {
            holder.lblTelefone.setText(MaskUtils.mask(mask, telefone));
            holder.lblTelefone.setTextColor(WsAndroidViewConfiguration.NovoPadrao.FONTE_COR_SECONDARY);
        } else {
            holder.lblTelefone.setText(AppMessages.get("cliente.listagem.telefone"));
            holder.lblTelefone.setTextColor(WsAndroidViewConfiguration.NovoPadrao.FONTE_COR_DISABLE);
        }


        // Both listeners are replaced on every bind so that each captures the contact at the
        // current position, not the one the recycled row showed before.
        holder.btnEditar.setOnClickListener(new OnClickListener() {

            @Override
            public void onClickHandler(View v) throws Exception {
                editar(contato);
            }
        });

        holder.layGeral.setOnClickListener(new OnClickListener() {

            @Override
            public void onClickHandler(View v) throws Exception {
                editar(contato);
            }
        });

        return convertView;
    }

    /**
     * Shows the progress dialog from the caller's thread, then runs abrirEdicaoContato on a new
     * thread; the finally block closes the dialog whether that call returns or throws.
     */
    private void editar(final ContatoTO contato) {
        WsDialog.showProgressDialog(activity, "label.aguarde.pontuado");
        new Thread() {
            @Override
            public void run() {
                try {
                    activity.abrirEdicaoContato(contato);
                } finally {
                    WsDialog.dismissProgressDialog();
                }
            }
        }.start();
    }

    public void atualizarList(List<ContatoTO> lista) {
        this.contatos = lista;
    }

    /**
     * Holds the widgets of one row. Ids 1010 to 1014 are set in getLayout and read back in
     * getView, and must be distinct within a row.
     */
    private class ViewHolder {
        static final int ID_IMAGEM = 1010;
        static final int ID_NOME = 1011;
        static final int ID_TELEFONE = 1012;
        static final int ID_BTN_EDITAR = 1013;
        static final int ID_LAYGERAL = 1014;
        ImageView imagem;
        TextView lblNome, lblTelefone;
        ImageButton btnEditar;
        LinearLayout layGeral;
    }
}
