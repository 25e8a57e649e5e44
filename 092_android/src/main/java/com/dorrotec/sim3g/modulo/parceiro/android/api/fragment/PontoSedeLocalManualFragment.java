/*
 * Builds and runs a form for typing a GPS point by hand: an altitude field, then latitude and
 * longitude as degrees, minutes and seconds. getLayout must be called first, because it creates
 * the seven input widgets that every other method reads or writes. It then fills them through
 * atualizarPontoGps, either from an existing PontoGps or with zeros. realizaValidacoes checks the
 * inputs before getPonto turns them back into a PontoGps with decimal latitude and longitude.
 * habilitarCampos, desabilitarCampos and ocultarAltitude change the state of the built widgets and
 * are only usable after getLayout.
 */
package com.dorrotec.sim3g.modulo.parceiro.android.api.fragment;

import android.app.Activity;
import android.graphics.Typeface;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.dorrotec.android.util.LatLonConvert;
import com.dorrotec.android.view.configuracao.WsAndroidViewConfiguration;
import com.dorrotec.android.view.util.WsAndroidViewUtil;
import com.dorrotec.android.view.widget.WsEditTextNumericoTeclado;
import com.dorrotec.android.view.widget.WsLabel;
import com.dorrotec.android.view.widget.WsLinearLayout;
import com.dorrotec.sim3g.entity.api.model.agricola.PontoGps;
import com.dorrotec.util.api.AppMessages;

import java.math.BigDecimal;

public class PontoSedeLocalManualFragment {


    /**
     * Altitude
     */
    public WsEditTextNumericoTeclado altitude;

    /**
     * Latitude
     */
    public WsEditTextNumericoTeclado latitudeG;
    /**
     * Minute and second inputs that go with latitudeG. Like every input field here, they are
     * public and stay null until getLayout assigns them.
     */
    public WsEditTextNumericoTeclado latitudeM;
    public WsEditTextNumericoTeclado latitudeS;

    /**
     * Longitude
     */
    public WsEditTextNumericoTeclado longitudeG;
    /**
     * Minute and second inputs that go with longitudeG. They are created in getLayout and read as
     * text by getPonto.
     */
    public WsEditTextNumericoTeclado longitudeM;
    public WsEditTextNumericoTeclado longitudeS;
    /**
     * Activity passed to the constructor. It is used as the context for every view and as the
     * source of display metrics.
     */
    private Activity activity;
    /**
     * Pixel sizes for 16dp and 8dp. They are recomputed on each getLayout call and used only for
     * padding.
     */
    private int dpi_16, dpi_8;
    /**
     * Wrapper around the altitude label and input, kept as a field so ocultarAltitude can hide
     * both together.
     */
    private WsLinearLayout layoutAltitude;


    public PontoSedeLocalManualFragment(Activity activity) {

        this.activity = activity;

    }

    /**
     * Monta o layout de entrada manual do ponto (altitude, latitude e longitude)
     */
    public WsLinearLayout getLayout(PontoGps pontoGps) {


        //tamanhos de densidade
        DisplayMetrics dm = activity.getResources().getDisplayMetrics();
        // applyDimension returns a float scaled by screen density, and the cast truncates it. At
        // density 2.0, 16dp becomes 32 pixels and 8dp becomes 16.
        dpi_16 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, dm);
        dpi_8 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, dm);

        //layout principal
        WsLinearLayout layGeralDialog = new WsLinearLayout(activity);
        layGeralDialog.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        layGeralDialog.setOrientation(LinearLayout.VERTICAL);
        layGeralDialog.setPadding(dpi_16, dpi_16, dpi_16, dpi_16);

        //altitude
        layoutAltitude = new WsLinearLayout(activity);
        layoutAltitude.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        layoutAltitude.setOrientation(LinearLayout.VERTICAL);
        layoutAltitude.setPadding(dpi_8, dpi_8, dpi_8, dpi_8);

        //label
        WsLabel lbl = new WsLabel(activity, "gps.altitude");
        lbl.setTextColor(WsAndroidViewConfiguration.NovoPadrao.FONTE_COR_SECONDARY);
        lbl.setTypeface(null, Typeface.NORMAL);
        lbl.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        layoutAltitude.addView(lbl);

        //input
        altitude = new WsEditTextNumericoTeclado(activity);
        altitude.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Altitude takes whole numbers only: zero decimal places, with a digit limit of 18 passed
        // to the widget.
        altitude.setNumeroCasasDecimais(0);
        altitude.setMaxDigitos(18);
        layoutAltitude.addView(altitude);

        layGeralDialog.addView(layoutAltitude);

        //apenas label
        lbl = new WsLabel(activity, "gps.latitude");
        lbl.setTextColor(WsAndroidViewConfiguration.NovoPadrao.FONTE_COR_PRIMARY);
        lbl.setTypeface(null, Typeface.NORMAL);
        lbl.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        layGeralDialog.addView(lbl);

        //layout geral latitude
        WsLinearLayout lay = new WsLinearLayout(activity);
        lay.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        lay.setOrientation(LinearLayout.HORIZONTAL);
        lay.setPadding(dpi_8, dpi_8, dpi_8, dpi_8);

        /**
         * LATITUDE G
         */

        WsLinearLayout layInt;

        layInt = new WsLinearLayout(activity);
        // Each of the three column wrappers gets the same 0.333f weight, so degrees, minutes and
        // seconds share the horizontal row evenly.
        layInt.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, 0.333f));
        layInt.setOrientation(LinearLayout.VERTICAL);

        lbl = new WsLabel(activity, "agricola.graus");
        lbl.setTextColor(WsAndroidViewConfiguration.NovoPadrao.FONTE_COR_SECONDARY);
        lbl.setTypeface(null, Typeface.NORMAL);
        lbl.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        layInt.addView(lbl);

        latitudeG = new WsEditTextNumericoTeclado(activity);
        latitudeG.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        latitudeG.setNumeroCasasDecimais(0);
        // Latitude degrees are given a two-digit limit, enough for the range of -90 to 90 checked
        // in realizaValidacoes.
        latitudeG.setMaxDigitos(2);
        layInt.addView(latitudeG);
        lay.addView(layInt);


        /**
         * LATITUDE M
         */
        layInt = new WsLinearLayout(activity);
        layInt.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, 0.333f));
        layInt.setOrientation(LinearLayout.VERTICAL);

        lbl = new WsLabel(activity, "agricola.minutos");
        lbl.setTextColor(WsAndroidViewConfiguration.NovoPadrao.FONTE_COR_SECONDARY);
        lbl.setTypeface(null, Typeface.NORMAL);
        lbl.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        layInt.addView(lbl);

        latitudeM = new WsEditTextNumericoTeclado(activity);
        latitudeM.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        latitudeM.setMaxDigitos(2);
        // Unlike the degree inputs, the minute and second inputs call setHabilitaMaisMenos(false).
        // Degrees therefore keep the widget's default for that option, which is where a sign would
        // be entered.
        latitudeM.setHabilitaMaisMenos(false);
        latitudeM.setNumeroCasasDecimais(0);
        layInt.addView(latitudeM);
        lay.addView(layInt);



        /**
         * LATITUDE S
         */
        layInt = new WsLinearLayout(activity);
        layInt.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, 0.333f));
        layInt.setOrientation(LinearLayout.VERTICAL);

        lbl = new WsLabel(activity, "agricola.segundos");
        lbl.setTextColor(WsAndroidViewConfiguration.NovoPadrao.FONTE_COR_SECONDARY);
        lbl.setTypeface(null, Typeface.NORMAL);
        lbl.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        layInt.addView(lbl);

        latitudeS = new WsEditTextNumericoTeclado(activity);
        latitudeS.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Seconds never call setNumeroCasasDecimais and get a digit limit of 7. getPonto parses
        // their text after turning a comma into a dot, so decimal seconds are expected here.
        latitudeS.setMaxDigitos(7);
        latitudeS.setHabilitaMaisMenos(false);
        layInt.addView(latitudeS);
        lay.addView(layInt);

        layGeralDialog.addView(lay);


        //apenas label
        lbl = new WsLabel(activity, "gps.longitude");
        lbl.setTextColor(WsAndroidViewConfiguration.NovoPadrao.FONTE_COR_PRIMARY);
        lbl.setTypeface(null, Typeface.NORMAL);
        lbl.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        layGeralDialog.addView(lbl);

        //layout geral longitude
        WsLinearLayout lay1 = new WsLinearLayout(activity);
        lay1.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        lay1.setOrientation(LinearLayout.HORIZONTAL);
        lay1.setPadding(dpi_8, dpi_8, dpi_8, dpi_8);

        /**
         * LONGITUDE G
         */


        layInt = new WsLinearLayout(activity);
        layInt.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, 0.333f));
        layInt.setOrientation(LinearLayout.VERTICAL);

        lbl = new WsLabel(activity, "agricola.graus");
        lbl.setTextColor(WsAndroidViewConfiguration.NovoPadrao.FONTE_COR_SECONDARY);
        lbl.setTypeface(null, Typeface.NORMAL);
        lbl.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        layInt.addView(lbl);

        longitudeG = new WsEditTextNumericoTeclado(activity);
        longitudeG.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Longitude degrees get a three-digit limit, one more than latitude, to hold values up to
        // 180.
        longitudeG.setMaxDigitos(3);
        longitudeG.setNumeroCasasDecimais(0);
        layInt.addView(longitudeG);
        lay1.addView(layInt);


        /**
         * LONGITUDE M
         */
        layInt = new WsLinearLayout(activity);
        layInt.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, 0.333f));
        layInt.setOrientation(LinearLayout.VERTICAL);

        lbl = new WsLabel(activity, "agricola.minutos");
        lbl.setTextColor(WsAndroidViewConfiguration.NovoPadrao.FONTE_COR_SECONDARY);
        lbl.setTypeface(null, Typeface.NORMAL);
        lbl.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        layInt.addView(lbl);

        longitudeM = new WsEditTextNumericoTeclado(activity);
        longitudeM.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        longitudeM.setHabilitaMaisMenos(false);
        longitudeM.setNumeroCasasDecimais(0);
        longitudeM.setMaxDigitos(2);
        layInt.addView(longitudeM);
        lay1.addView(layInt);

        /**
         * LONGITUDE S
         */
        layInt = new WsLinearLayout(activity);
        layInt.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, 0.333f));
        layInt.setOrientation(LinearLayout.VERTICAL);

        lbl = new WsLabel(activity, "agricola.segundos");
        lbl.setTextColor(WsAndroidViewConfiguration.NovoPadrao.FONTE_COR_SECONDARY);
        lbl.setTypeface(null, Typeface.NORMAL);
        lbl.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        layInt.addView(lbl);

        longitudeS = new WsEditTextNumericoTeclado(activity);
        longitudeS.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        longitudeS.setHabilitaMaisMenos(false);
        longitudeS.setMaxDigitos(7);
        layInt.addView(longitudeS);
        lay1.addView(layInt);


        layGeralDialog.addView(lay1);

        //carrega os campos caso estejam preenchidos( edição)
        atualizarPontoGps(pontoGps);


        //scrool principal
        ScrollView scr = new ScrollView(activity);
        // The column is wrapped in a ScrollView, and that in a root layout, so the whole form can
        // scroll when it is taller than the space given to it.
        scr.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        scr.addView(layGeralDialog);


        //layout main
        WsLinearLayout layRoot = new WsLinearLayout(activity);
        layRoot.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        layRoot.addView(scr);


        return layRoot;
    }


    /**
     * Atualiza ponto Gps
     */
    public void atualizarPontoGps(PontoGps pontoGps) {

        // A null point resets every input to zero. A non-null point must have non-null latitude
        // and longitude, because doubleValue is called on both.
        if (pontoGps != null) {

            // LatLonConvert splits each decimal coordinate into degree, minute and second parts,
            // and each part is shown in its own input.
            LatLonConvert lat = new LatLonConvert(pontoGps.getLatitude().doubleValue());
            LatLonConvert lon = new LatLonConvert(pontoGps.getLongitude().doubleValue());

            altitude.setValue(pontoGps.getAltitude());

            latitudeG.setValue(new BigDecimal(lat.getDegree()));
            latitudeM.setValue(new BigDecimal(lat.getMinute()));
            latitudeS.setValue(new BigDecimal(lat.getSecond()));

            longitudeG.setValue(new BigDecimal(lon.getDegree()));
            longitudeM.setValue(new BigDecimal(lon.getMinute()));
            longitudeS.setValue(new BigDecimal(lon.getSecond()));

        } else {

            altitude.setValue(BigDecimal.ZERO);
            latitudeG.setValue(BigDecimal.ZERO);
            latitudeM.setValue(BigDecimal.ZERO);
            latitudeS.setValue(BigDecimal.ZERO);
            longitudeG.setValue(BigDecimal.ZERO);
            longitudeM.setValue(BigDecimal.ZERO);
            longitudeS.setValue(BigDecimal.ZERO);

        }

    }


    /**
     * Habilita campos para edição
     */
    public void habilitarCampos() {
        changeEnabled(true);
    }


    /**
     * Desabilita campos para edição
     */
    public void desabilitarCampos() {
        changeEnabled(false);
    }

    /**
     * Mudar estado dos campos
     */
    private void changeEnabled(boolean enabled) {

        // All seven inputs go to WsAndroidViewUtil.enabled in one call, so enabling and disabling
        // always cover the same set of fields.
        WsAndroidViewUtil.enabled(enabled, new View[]{altitude, latitudeG, latitudeM, latitudeS, longitudeG, longitudeM, longitudeS});
    }


    public void ocultarAltitude() {

        // GONE removes the altitude label and input from the layout without keeping their space.
        // The altitude field itself is untouched, and realizaValidacoes still checks its text.
        layoutAltitude.setVisibility(View.GONE);

    }


    /**
     * Valida campos preenchidos
     */
    public boolean realizaValidacoes() {


        // Validation runs in two passes. First, every empty field is marked, so the user sees all
        // missing values at once. Then the method returns before any value is read as a number.
        boolean valido = true;

        // Each of the seven checks sets the same message key on its own field and clears the flag.
        // No check stops at the first failure.
        if (altitude.getText().toString().equals("")) {
            altitude.setError(AppMessages.get("agenda.preenchido.selecionado"));
            valido = false;
        }

        if (latitudeG.getText().toString().equals("")) {
            latitudeG.setError(AppMessages.get("agenda.preenchido.selecionado"));
            valido = false;
        }

        if (latitudeM.getText().toString().equals("")) {
            latitudeM.setError(AppMessages.get("agenda.preenchido.selecionado"));
            valido = false;
        }


        if (latitudeS.getText().toString().equals("")) {
            latitudeS.setError(AppMessages.get("agenda.preenchido.selecionado"));
            valido = false;
        }


        if (longitudeG.getText().toString().equals("")) {
            longitudeG.setError(AppMessages.get("agenda.preenchido.selecionado"));
            valido = false;
        }

        if (longitudeM.getText().toString().equals("")) {
            longitudeM.setError(AppMessages.get("agenda.preenchido.selecionado"));
            valido = false;
        }


        if (longitudeS.getText().toString().equals("")) {
            longitudeS.setError(AppMessages.get("agenda.preenchido.selecionado"));
            valido = false;
        }


        // Past this point every field has text. Without this early return, the getValue calls and
        // formatValue would run on empty input.
        if (!valido) {
            return false;
        }


        //valida ponto lat e long
        BigDecimal BDP_180 = BigDecimal.valueOf(180), BDP_90 = BigDecimal.valueOf(90), BDN_180 = BigDecimal.valueOf(-180), BDN_90 = BigDecimal.valueOf(-90), BDP_60 = BigDecimal.valueOf(60), latG, latM, latS, lonG, lonM, lonS;

        latG = latitudeG.getValue();
        latM = latitudeM.getValue();
        latS = latitudeS.getValue();

        lonG = longitudeG.getValue();
        lonM = longitudeM.getValue();
        lonS = longitudeS.getValue();

        // The degree inputs are rewritten with the text of their parsed BigDecimal values. Minutes
        // and seconds are read but not rewritten.
        latitudeG.setText(latG.toString());
        longitudeG.setText(lonG.toString());
        // The altitude text is normalised by formatValue. It is known to be non-empty here, so the
        // charAt(0) call in formatValue cannot fail on an empty string.
        altitude.setText(formatValue(altitude.getText().toString()));


        // The range check uses the values read before the rewrite above. Both tests set the same
        // message key, whichever side the value falls out of.
        if (latG.compareTo(BDP_90) > 0 || latG.compareTo(BDN_90) < 0) {
            latitudeG.setError(AppMessages.get("agricola.validacao.90"));
            valido = false;
        }

        if (lonG.compareTo(BDP_180) > 0 || lonG.compareTo(BDN_180) < 0) {
            longitudeG.setError(AppMessages.get("agricola.validacao.180"));
            valido = false;
        }


        // Any minute or second value of 60 or more is rejected,
        // so 59 passes and 60 fails. Negative values are not checked here.
        if (latM.compareTo(BDP_60) >= 0) {
            latitudeM.setError(AppMessages.get("agricola.validacao.60"));
            valido = false;
        }

        if (lonM.compareTo(BDP_60) >= 0) {
            longitudeM.setError(AppMessages.get("agricola.validacao.60"));
            valido = false;
        }


        if (latS.compareTo(BDP_60) >= 0) {
            latitudeS.setError(AppMessages.get("agricola.validacao.60"));
            valido = false;
        }

        if (lonS.compareTo(BDP_60) >= 0) {
            longitudeS.setError(AppMessages.get("agricola.validacao.60"));
            valido = false;
        }


        // The result is true only if every earlier check passed and no range error was found in
        // the second pass.
        return valido;
    }


    /**
     * When the text starts with a sign, all other minus and plus signs are removed and that first
     * sign is put back in front. For example, "-12-3" becomes "123" and then "-123". Text that
     * does not start with a sign is returned unchanged, so "5-" stays "5-".
     */
    private String formatValue(String value) {

        if (value.charAt(0) == '-') {
            value = value.replace("-", "").replace("+", "");
            value = "-" + value;
        } else if (value.charAt(0) == '+') {
            value = value.replace("-", "").replace("+", "");
            value = "+" + value;
        }

        return value;

    }


    /**
     * Builds a new PontoGps from the current text of the inputs rather than from the values parsed
     * during validation.
     */
    public PontoGps getPonto() {

        // Degrees and seconds have their decimal comma turned into a dot so Double.valueOf can
        // parse them. Minutes keep only the text before the first comma. An empty field throws
        // NumberFormatException, so this should follow a successful realizaValidacoes.
        LatLonConvert lat = new LatLonConvert(Double.valueOf(latitudeG.getText().toString().replace(",", ".")), Double.valueOf(latitudeM.getText().toString().split(",")[0]), Double.valueOf(latitudeS.getText().toString().replace(",", ".")));

        // Longitude follows the same parsing as latitude: degrees and seconds with comma to dot,
        // minutes cut at the first comma. With "12,7" as minutes, only "12" is parsed.
        LatLonConvert lon = new LatLonConvert(Double.valueOf(longitudeG.getText().toString().replace(",", ".")), Double.valueOf(longitudeM.getText().toString().split(",")[0]), Double.valueOf(longitudeS.getText().toString().replace(",", ".")));

        PontoGps ponto = new PontoGps();

        // Altitude is taken from the widget's own getValue. Latitude and longitude are recombined
        // by LatLonConvert into single decimal values before being stored as BigDecimal.
        ponto.setAltitude(altitude.getValue());
        ponto.setLatitude(new BigDecimal(lat.getDecimal()));
        ponto.setLongitude(new BigDecimal(lon.getDecimal()));

        return ponto;
    }
}
