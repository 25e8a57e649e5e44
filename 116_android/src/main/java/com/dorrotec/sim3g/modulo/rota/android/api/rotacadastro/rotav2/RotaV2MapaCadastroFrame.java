/*
 * Builds the overlay for the route-map screen: a white panel with a header and three text lines,
 * and two floating buttons anchored at the bottom-right. The constructor runs initGUI, which finds
 * the activity's top layout, converts 16 and 80 dp to pixels, adds the panel and then places the
 * buttons, so the pixel fields are set before infoCliente and addLayoutBotoes read them. The
 * distance, count and name fields are still at their defaults while the panel is built, so its
 * first text shows zero clients, "0" distances and no name. atualizarDistancias later rewrites the
 * first two labels, and the button clicks call back into the activity.
 */
package com.dorrotec.sim3g.modulo.rota.android.api.rotacadastro.rotav2;

import android.graphics.Color;
import android.graphics.Typeface;
import android.location.Location;
import android.support.design.widget.FloatingActionButton;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dorrotec.R2;
import com.dorrotec.android.view.configuracao.WsAndroidViewConfiguration;
import com.dorrotec.android.view.listener.OnClickListener;
import com.dorrotec.android.view.listener.OnTouchListener;
import com.dorrotec.android.view.util.WsParamsUtils;
import com.dorrotec.android.view.widget.WsLabel;
import com.dorrotec.android.view.widget.WsLinearLayout;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.numberutils.DecimalUtils;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.NumberFormat;

public class RotaV2MapaCadastroFrame {

    private WsLabel lblPrimeiraLinha;
    private WsLabel lblSegundaLinha;
    private WsLabel lblTerceiraLinha;
    private LinearLayout mv;
    /**
     * Pixel size of 16 dp, cut to an int; for example, a density of 2.625 gives 42.0, so 42 px.
     * dpi_80 works the same way and gives 210 px at that density.
     */
    private int dpi_16;
    private int dpi_80;
    private FloatingActionButton btnOndeEstou;
    private FloatingActionButton btnRota;
    private RotaV2MapaCadastroActivity activity;
    private String nomeCliente;
    private BigDecimal distanciaTotal;
    private BigDecimal distanciaProximoCliente;
    private long qtdClientes;

    public RotaV2MapaCadastroFrame(RotaV2MapaCadastroActivity activity) {
        this.activity = activity;
        initGUI();
    }

    public LinearLayout getLayout() {
        return mv;
    }


    public void initGUI() {
        // Needs the activity's content view to be set already and to hold R2.id.topLayout; if it
        // does not, findViewById returns null and the addView below fails.
        mv = (LinearLayout) activity.findViewById(R2.id.topLayout);

        DisplayMetrics dm = activity.getResources().getDisplayMetrics();
        dpi_16 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16f, dm);
        dpi_80 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 80f, dm);
        // The panel is added to the top layout first. addLayoutBotoes adds nothing to it and only
        // sets up two buttons that already exist in the activity's layout.
        mv.addView(infoCliente());
        addLayoutBotoes(mv);
    }

    public WsLinearLayout infoCliente() {

        // raiz
        WsLinearLayout mContentView = new WsLinearLayout(activity);
        mContentView.setLayoutParams(WsParamsUtils.MATCH_WRAP);
        mContentView.setBackgroundColor(Color.WHITE);
        mContentView.setOrientation(LinearLayout.VERTICAL);
        mContentView.addView(getHeader());
        // containeer destino
        WsLinearLayout layoutDestino = new WsLinearLayout(activity);
        layoutDestino.setPadding(dpi_16, dpi_16, dpi_16, dpi_16);
        layoutDestino.setBackgroundColor(Color.WHITE);
        layoutDestino.setOrientation(LinearLayout.HORIZONTAL);
        // containeer imagem
        WsLinearLayout layoutImg = new WsLinearLayout(activity);
        layoutImg.setPadding(0, 0, dpi_16, 0);
        layoutImg.setBackgroundColor(Color.WHITE);
        layoutImg.setOrientation(LinearLayout.HORIZONTAL);
        layoutImg.setGravity(Gravity.CENTER);
        layoutImg.setLayoutParams(WsParamsUtils.MATCH_MATCH);

        ImageView btnDestino = new ImageView(activity);
        btnDestino.setImageDrawable(activity.getResources().getDrawable(R2.drawable.ic_verde_resumo_rota_dp48));
        btnDestino.setBackgroundColor(Color.WHITE);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        layoutDestino.setGravity(Gravity.CENTER);
        btnDestino.setLayoutParams(layoutParams);
        layoutImg.addView(btnDestino);
        // The icon gets weight 0 and the info column gets weight 1, so the text column takes all
        // the width the icon does not use.
        layoutDestino.addViewWrapWrap(layoutImg, 0);
        // container info cliente
        WsLinearLayout layoutInfoCliente = new WsLinearLayout(activity);
        layoutInfoCliente.setBackgroundColor(Color.WHITE);
        layoutInfoCliente.setOrientation(LinearLayout.VERTICAL);
        layoutInfoCliente.setPadding(dpi_16, 0, 0, 0);

        // primeira linha
        lblPrimeiraLinha = new WsLabel(activity);
        lblPrimeiraLinha.setTextSize(WsAndroidViewConfiguration.TAMANHO_TEXTO_MEDIO);
        lblPrimeiraLinha.setTypeface(null, Typeface.NORMAL);
        layoutInfoCliente.addViewWrapWrap(lblPrimeiraLinha);
        // The first time this runs, from the constructor, distanciaTotal is still null and
        // qtdClientes is 0, so the line shows 0 clients and a "0" distance.
        String text = AppMessages.get("standard.rota.clientes.rota", qtdClientes, distanciaTotal != null ? DecimalUtils.formatar(distanciaTotal, 2) : "0");
        lblPrimeiraLinha.setText(text);
        // segunda linha
        lblSegundaLinha = new WsLabel(activity);
        lblSegundaLinha.setTypeface(null, Typeface.NORMAL);
        lblSegundaLinha.setTextSize(WsAndroidViewConfiguration.TAMANHO_TEXTO_MEDIO);
        layoutInfoCliente.addViewWrapWrap(lblSegundaLinha);
        text = AppMessages.get("standard.rota.proximo.cliente.rota", distanciaProximoCliente != null ? DecimalUtils.formatar(distanciaProximoCliente, 2) : "0");
        lblSegundaLinha.setText(text);
        // terceira linha
        lblTerceiraLinha = new WsLabel(activity);
        lblTerceiraLinha.setTypeface(null, Typeface.NORMAL);
        lblTerceiraLinha.setTextSize(WsAndroidViewConfiguration.TAMANHO_TEXTO_MEDIO);
        lblTerceiraLinha.setTextColor(WsAndroidViewConfiguration.NovoPadrao.FONTE_COR_SECONDARY);
        layoutInfoCliente.addViewWrapWrap(lblTerceiraLinha);
        // This local shadows the field, so the label gets the field's value, or null text when no
        // name has been set.
        String nomeCliente = null;
        if (this.nomeCliente != null) {
            nomeCliente = this.nomeCliente;
        }
        lblTerceiraLinha.setText(nomeCliente);

        layoutDestino.addViewMatchWrap(layoutInfoCliente, 1);

        mContentView.addViewMatchWrap(layoutDestino);
        return mContentView;
    }

    private WsLinearLayout getHeader() {
        DisplayMetrics dm = activity.getResources().getDisplayMetrics();
        int dpi_12 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12f, dm);
        int dpi_16 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16f, dm);
        // raiz
        WsLinearLayout linearLayout = new WsLinearLayout(activity);
        linearLayout.setBackgroundColor(Color.LTGRAY);
        linearLayout.setGravity(Gravity.CENTER_VERTICAL);

        ImageView imgVoltar = new ImageView(activity);
        imgVoltar.setPadding(dpi_16, dpi_12, dpi_16, dpi_12);
        imgVoltar.setImageResource(R2.drawable.ic_mono_voltar_dp24);
        imgVoltar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back arrow closes the whole activity, not just this overlay.
                activity.finish();
            }
        });
        linearLayout.addViewWrapWrap(imgVoltar, 0);

        String titulo;
        // A ROTA_DIRETA route type gets the direct-route title, and any other value gets the
        // simulated-route title. The same test, written with compareTo, picks the icon of btnRota.
        if (activity.getTipoRota().equals(RotaV2MapaCadastroActivity.ROTA_DIRETA)) {
            titulo = AppMessages.get("sistema.titulo") + " - " + AppMessages.get("standard.rota.maparotadireta");
        } else {
            titulo = AppMessages.get("sistema.titulo") + " - " + AppMessages.get("standard.rota.maparotasimulada");
        }
        WsLabel lblRota = new WsLabel(activity, titulo);
        lblRota.setPadding(dpi_16, dpi_12, 0, dpi_12);
        lblRota.setTypeface(null, Typeface.NORMAL);
        lblRota.setTextSize(WsAndroidViewConfiguration.TAMANHO_TEXTO_GRANDE);
        linearLayout.addViewMatchWrap(lblRota, 1);

        return linearLayout;
    }

    private void addLayoutBotoes(LinearLayout ll) {

        // Both buttons are cast and their params are read as FrameLayout.LayoutParams, so they
        // must sit directly inside a FrameLayout in the activity's layout.
        btnOndeEstou = (FloatingActionButton) activity.findViewById(R2.id.rotaCadastroOndeEstouV2_fab);
        btnOndeEstou.setImageResource(R2.drawable.ic_verde_onde_estou_dp24);
        btnOndeEstou.setVisibility(View.VISIBLE);
        btnOndeEstou.setOnClickListener(new OnClickListener() {
            public void onClickHandler(View view) throws Exception {
                activity.ondeEstou();
            }
        });
        FrameLayout.LayoutParams lpOndeEstou = (FrameLayout.LayoutParams) btnOndeEstou.getLayoutParams();
        lpOndeEstou.gravity = Gravity.BOTTOM | Gravity.END;
        lpOndeEstou.rightMargin = dpi_16;
        // Both buttons share the right margin, but this one sits 80 dp up while btnRota sits 16 dp
        // up, so the two are stacked above each other.
        lpOndeEstou.bottomMargin = dpi_80;
        // ROTA
        btnRota = (FloatingActionButton) activity.findViewById(R2.id.rotaCadastroRotaV2_fab);
        btnRota.setOnClickListener(new OnClickListener() {
            public void onClickHandler(View view) throws Exception {
                activity.toggleMostrarRota();
                // Calls onStart directly after the toggle, so the activity runs its start logic
                // again and redraws with the new route mode.
                activity.onStart();
            }
        });
        if (activity.getTipoRota().compareTo(RotaV2MapaCadastroActivity.ROTA_DIRETA) == 0) {
            btnRota.setImageResource(R2.drawable.ic_rota_direta);
        } else {
            btnRota.setImageResource(R2.drawable.ic_rota_simulada);
        }
        FrameLayout.LayoutParams lpRota = (FrameLayout.LayoutParams) btnRota.getLayoutParams();
        lpRota.gravity = Gravity.BOTTOM | Gravity.END;
        lpRota.rightMargin = dpi_16;
        lpRota.bottomMargin = dpi_16;

    }

    /**
     * @return Location of your current location
     */
    public Location getMyLocation() {
        // Gives back whatever last location the activity holds, with no lookup of its own.
        return activity.getUltimaLocalizacao();
    }

    /**
     * Adds press feedback to the given row: orange while a finger is down, white again on release
     * or cancel.
     */
    public void animaLayout(final LinearLayout raiz) {

        raiz.setOnTouchListener(new OnTouchListener() {

            public boolean onTouchHandler(View view, MotionEvent event)
                    throws Exception {
                final int action = event.getAction();
                // ACTION_MASK strips the pointer-index bits, so a second finger's POINTER_DOWN or
                // POINTER_UP still matches these cases.
                switch (action & MotionEvent.ACTION_MASK) {
                    case MotionEvent.ACTION_DOWN:
                    case MotionEvent.ACTION_POINTER_DOWN:
                        raiz.setBackgroundColor(Color.rgb(238, 118, 33));
                        break;
                    case MotionEvent.ACTION_CANCEL:
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_POINTER_UP:
                        raiz.setBackgroundColor(Color.WHITE);
                        break;

                }
                // Returning false leaves the touch unconsumed, so click handling on the row still
                // gets the event.
                return false;
            }
        });
    }

    /**
     * Depends on addLayoutBotoes having set btnRota during construction. It makes the button
     * visible again and swaps its icon.
     */
    public void alterarImagemFloatRota(int image) {
        btnRota.setVisibility(View.VISIBLE);
        btnRota.setImageResource(image);

    }

    /**
     * Rewrites only the first two labels and qtdClientes. The BigDecimal fields and the name are
     * left unchanged. The total distance uses "#.##", at most two decimals, so 12.5 shows as
     * "12.5" and 3.456 as "3.46". The next-client distance is multiplied by 1000 and rounded to a
     * whole number, so 0.4567 becomes 456.7 and shows as "457". Both formats use the default
     * locale's separators.
     */
    public void atualizarDistancias(int quantidadeClientes, float distanciaTotal, float distanciaProximoCliente) {
        this.qtdClientes = quantidadeClientes;
        NumberFormat formatter = new DecimalFormat("#.##");
        String numberFormated = formatter.format(distanciaTotal);
        String text = AppMessages.get("standard.rota.clientes.rota", qtdClientes, numberFormated);
        lblPrimeiraLinha.setText(text);
        formatter = new DecimalFormat("#");
        numberFormated = formatter.format(distanciaProximoCliente*1000);
        text = AppMessages.get("standard.rota.proximo.cliente.rota", numberFormated);
        lblSegundaLinha.setText(text);
    }


}
