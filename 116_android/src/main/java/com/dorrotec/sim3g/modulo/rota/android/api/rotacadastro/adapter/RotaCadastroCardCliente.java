/*
 * Builds in code the view tree for one client card in the route registration list. The card is a
 * white horizontal row with three parts: a square client image, a vertical column of five text
 * labels, and a clickable check icon at the end. Every child that the adapter needs gets an id
 * constant from RotaCadastroClientesListViewAdapter.ViewHolder, so the holder can find it again
 * with findViewById. The constructor does all of the building, and getLayout only returns the
 * finished root.
 */
package com.dorrotec.sim3g.modulo.rota.android.api.rotacadastro.adapter;

import android.graphics.Color;
import android.graphics.Typeface;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dorrotec.R2;
import com.dorrotec.android.view.configuracao.WsAndroidViewConfiguration;
import com.dorrotec.android.view.util.WsParamsUtils;
import com.dorrotec.android.view.widget.WsLabel;
import com.dorrotec.android.view.widget.WsLinearLayout;
import com.dorrotec.sim3g.modulo.rota.android.api.rotacadastro.RotaCadastroActivity;

public class RotaCadastroCardCliente {

    /**
     * Padding sizes in pixels, converted from 16 dp and 20 dp for the activity's screen density
     * and truncated by the int cast. For example, at density 2.0 they are 32 px and 40 px.
     */
    private int dpi_16;
    private int dpi_20;

    /**
     * Root row of the card. It is built once in the constructor and returned by getLayout.
     */
    private WsLinearLayout layout;

    public RotaCadastroCardCliente(RotaCadastroActivity activity) {


        DisplayMetrics dm = activity.getResources().getDisplayMetrics();
        dpi_16 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, dm);
        dpi_20 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, dm);

        layout = new WsLinearLayout(activity);

        layout.setGravity(Gravity.CENTER_VERTICAL);
        layout.setBackgroundColor(Color.WHITE);
        layout.setOrientation(LinearLayout.HORIZONTAL);

        layout.setLayoutParams(WsParamsUtils.MATCH_WRAP);
        // Only vertical padding goes on the root: 16 dp above and 20 dp below. The image block and
        // the check icon add their own horizontal padding.
        layout.setPadding(0, dpi_16, 0, dpi_20);
        // The root carries ID_ROOT as its own id. findViewById matches the view it is called on,
        // so ViewHolder resolves root to this same row.
        layout.setId(RotaCadastroClientesListViewAdapter.ViewHolder.ID_ROOT);

        // Vertical column for the text labels. It is added to the row after the image block, so it
        // sits between the image and the check icon.
        WsLinearLayout linha = new WsLinearLayout(activity);
        linha.setOrientation(LinearLayout.VERTICAL);
        linha.setPadding(dpi_16, 0, 0, 0);

        // getDimension returns a size already scaled to pixels; the cast drops the fraction.
        int imagemDimension = (int) activity.getResources().getDimension(R2.dimen.dp_80);

        WsLinearLayout layoutImagemCliente = new WsLinearLayout(activity);
        layoutImagemCliente.setOrientation(LinearLayout.HORIZONTAL);
        layoutImagemCliente.setGravity(Gravity.CENTER);

        ImageView imgCliente = new ImageView(activity);
        imgCliente.setId(RotaCadastroClientesListViewAdapter.ViewHolder.ID_IMGCLIENTE);
        // Passing the same value as width and height makes the client image square. The adapter
        // fills it later through BitmapViewTask.
        layoutImagemCliente.addView(imgCliente, imagemDimension, imagemDimension);
        layoutImagemCliente.setPadding(dpi_16, 0, dpi_16, 0);

        layout.addView(layoutImagemCliente);

        // The labels are stacked in this order: name, trade name, address, credit limit, distance.
        // Each one gets the id that ViewHolder reads back.
        WsLabel lblNome = new WsLabel(activity);
        lblNome.setTextSize(WsAndroidViewConfiguration.TAMANHO_TEXTO_MEDIO);
        lblNome.setTypeface(null, Typeface.NORMAL);
        lblNome.setPadding(0, 0, 0, 0);
        lblNome.setId(RotaCadastroClientesListViewAdapter.ViewHolder.ID_LBLNOME);
        linha.addViewWrapWrap(lblNome, 1.0f);

        WsLabel lblNomeFantasia = new WsLabel(activity, 1);
        lblNomeFantasia.setTextSize(WsAndroidViewConfiguration.TAMANHO_TEXTO_MEDIO);
        lblNomeFantasia.setTypeface(null, Typeface.NORMAL);
        lblNomeFantasia.setPadding(0, 0, 0, 0);
        lblNomeFantasia.setId(RotaCadastroClientesListViewAdapter.ViewHolder.ID_LBLNOMEFANTASIA);
        linha.addViewWrapWrap(lblNomeFantasia, 1.0f);

        WsLabel lblEndereco = new WsLabel(activity, 1);
        lblEndereco.setTextSize(WsAndroidViewConfiguration.TAMANHO_TEXTO_MEDIO);
        lblEndereco.setTypeface(null, Typeface.NORMAL);
        lblEndereco.setPadding(0, 0, 0, 0);
        lblEndereco.setId(RotaCadastroClientesListViewAdapter.ViewHolder.ID_LBLENDERECO);
        linha.addViewWrapWrap(lblEndereco, 1.0f);

        WsLabel lblLimiteCredito = new WsLabel(activity, 1);
        lblLimiteCredito.setTextSize(WsAndroidViewConfiguration.TAMANHO_TEXTO_MEDIO);
        lblLimiteCredito.setTypeface(null, Typeface.NORMAL);
        lblLimiteCredito.setPadding(0, 0, 0, 0);
        lblLimiteCredito.setId(RotaCadastroClientesListViewAdapter.ViewHolder.ID_LBLLIMITECREDITO);
        linha.addViewWrapWrap(lblLimiteCredito, 1.0f);

        WsLabel lblQuilometragem = new WsLabel(activity, 1);
        lblQuilometragem.setTextSize(WsAndroidViewConfiguration.TAMANHO_TEXTO_MEDIO);
        lblQuilometragem.setTypeface(null, Typeface.NORMAL);
        lblQuilometragem.setPadding(0, 0, 0, 0);
        // Only the distance label gets a fixed text color; the other labels keep the WsLabel
        // default.
        lblQuilometragem.setTextColor(Color.parseColor("#00796B"));
        lblQuilometragem.setId(RotaCadastroClientesListViewAdapter.ViewHolder.ID_LBLQUILOMETRAGEM);
        linha.addViewWrapWrap(lblQuilometragem, 1.0f);

        layout.addViewWrapWrap(linha, 1.0f);

        // Check icon at the end of the row. It spans the full row height so the whole right edge
        // of the card can take taps.
        ImageView imgChk = new ImageView(activity);
        imgChk.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT));
        // Starts with no image. onBindViewHolder sets the red or green drawable based on the
        // item's checked flag.
        imgChk.setImageResource(0);
        // The click listener is attached in onBindViewHolder, not here. A row with no item gets a
        // null listener there.
        imgChk.setClickable(true);
        imgChk.setId(RotaCadastroClientesListViewAdapter.ViewHolder.ID_IMGCHK);
        imgChk.setPadding(dpi_16, dpi_16, dpi_16, dpi_16);
        layout.addViewWrapWrap(imgChk, 0);

    }

    /**
     * Returns the same root on every call. The adapter builds one card per view holder.
     */
    public WsLinearLayout getLayout() {
        return layout;
    }
}
