/*
 * Shows a full-screen dialog with one tab whose form holds altitude, plus latitude and longitude
 * as degrees, minutes and seconds, and turns that form into a PontoGPSTOParcelable. The
 * one-argument constructor builds and shows the dialog. criaTabs hosts the form through a tab
 * content factory that calls initGUI, which creates the input fields. The two-argument constructor
 * then fills those fields from the point being edited. Saving strips the sign from the degrees
 * text, picks hemisphere letters, converts the values through PontoGpsUtils.getPontoGps, hands the
 * result to the activity as a new or edited point, and then closes the dialog.
 */
package com.dorrotec.sim3g.modulo.gps.android.api;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.DialogInterface.OnKeyListener;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TabHost;
import android.widget.TabHost.TabContentFactory;
import android.widget.TabHost.TabSpec;
import android.widget.TabWidget;
import android.widget.TextView;

import com.dorrotec.R2;
import com.dorrotec.android.view.configuracao.WsAndroidViewConfiguration;
import com.dorrotec.android.view.listener.DialogOnResultListener;
import com.dorrotec.android.view.listener.OnClickListener;
import com.dorrotec.android.view.util.WsAndroidViewUtil.LayoutParamsUtil;
import com.dorrotec.android.view.widget.EButtonResult;
import com.dorrotec.android.view.widget.WsButton;
import com.dorrotec.android.view.widget.WsDialog;
import com.dorrotec.android.view.widget.WsEditTextNumericoTeclado;
import com.dorrotec.android.view.widget.WsLabel;
import com.dorrotec.sim3g.entity.api.model.agricola.PontoGps;
import com.dorrotec.sim3g.modulo.gps.android.api.croqui.AGPSActivity;
import com.dorrotec.sim3g.modulo.gps.api.PontoGpsUtils;
import com.dorrotec.util.api.AppMessages;

import java.math.BigDecimal;

/**
 * Full-screen dialog for typing or editing a GPS point as altitude plus latitude and longitude in
 * degrees, minutes and seconds. The hemisphere comes from the sign of the degrees fields, and
 * zero degrees, which carries no sign, keeps the hemisphere of the point being edited.
 */
public class AdicionarPontoGPSDialog {

    /**
     * Owning screen: it is the context for the form's views and receives the saved point through
     * addPontoGPS or salvaPontoEdicao.
     */
    private AGPSActivity activity;

    private Dialog dialog;

    /**
     * Minimum height, in pixels as setMinimumHeight takes it, of the container that wraps the tab
     * host.
     */
    static int heightDasViews = 50;

    /**
     * All seven input fields stay null until initGUI creates them, and the fill and save code
     * reads them directly.
     */
    private WsEditTextNumericoTeclado txtAltitude;

    /**
     * Degrees fields hold a signed value, and the minus sign is stripped from their text before
     * conversion because the hemisphere letter carries the direction.
     */
    private WsEditTextNumericoTeclado txtLatitudeGra;

    private WsEditTextNumericoTeclado txtLatitudeMin;

    private WsEditTextNumericoTeclado txtLatitudeSeg;

    private WsEditTextNumericoTeclado txtLongitudeGra;

    private WsEditTextNumericoTeclado txtLongitudeMin;

    private WsEditTextNumericoTeclado txtLongitudeSeg;

    /**
     * Created in initGUI, and its listener performs the save.
     */
    private WsButton btnAdicionar;

    private TabSpec tabChild1;

    private TabHost tabHostChild;

    /**
     * Kept so criaTabs can reach the only tab's indicator and restyle its title.
     */
    private TabWidget tabWidgetDaTela;

    /**
     * Null when adding and non-null when editing. It chooses between add and edit on save, and it
     * supplies the hemisphere when a degrees field is zero.
     */
    PontoGPSTOParcelable ponto;

    /**
     * Edit mode: the dialog is built and shown first so the fields exist, then the point is stored
     * and its values are copied into the fields.
     */
    public AdicionarPontoGPSDialog(AGPSActivity activity, PontoGPSTOParcelable ponto) {
        this(activity);
        this.ponto = ponto;
        preencheDadosPontoEdit();
    }

    /**
     * The degrees fields carry the sign of the coordinate, and saving reads that sign back as the
     * hemisphere; zero degrees has no sign, so saving takes the hemisphere from the point. Minutes
     * and seconds are shown as the utility returns them. With a null point the fields keep their
     * defaults.
     */
    private void preencheDadosPontoEdit() {
        if (ponto != null) {

            int latitudeG = PontoGpsUtils.getGraus(BigDecimal.valueOf(ponto.getLatitude()));// Graus
            if (ponto.getLatitude() < 0) {
                latitudeG *= -1;
            }
            int latitudeM = PontoGpsUtils.getMinutos(BigDecimal.valueOf(ponto.getLatitude()));// Minutos
            BigDecimal latitudeS = PontoGpsUtils.getSegundos(BigDecimal.valueOf(ponto.getLatitude()));// Segundos
            int longitudeG = PontoGpsUtils.getGraus(BigDecimal.valueOf(ponto.getLongitude()));// Graus
            if (ponto.getLongitude() < 0) {
                longitudeG *= -1;
            }
            int longitudeM = PontoGpsUtils.getMinutos(BigDecimal.valueOf(ponto.getLongitude()));// Minutos
            BigDecimal longitudeS = PontoGpsUtils.getSegundos(BigDecimal.valueOf(ponto.getLongitude()));// Segundos
            double altitude = ponto.getAltitude();

            // BigDecimal.valueOf goes through the double's string form, so an altitude of 812.5
            // shows as 812.5 rather than as a long binary expansion, while the integer parts use
            // the exact new BigDecimal(int).
            txtAltitude.setValue(BigDecimal.valueOf(altitude));
            txtLatitudeGra.setValue(new BigDecimal(latitudeG));
            txtLatitudeMin.setValue(new BigDecimal(latitudeM));
            txtLatitudeSeg.setValue(latitudeS);
            txtLongitudeGra.setValue(new BigDecimal(longitudeG));
            txtLongitudeMin.setValue(new BigDecimal(longitudeM));
            txtLongitudeSeg.setValue(longitudeS);
        }

    }

    /**
     * Add mode: with ponto left null, saving hands a new point to addPontoGPS.
     */
    public AdicionarPontoGPSDialog(AGPSActivity activity) {
        this.activity = activity;
        dialog = new Dialog(activity, android.R.style.Theme);
        dialog.setTitle(AppMessages.get("sistema.titulo") + " - " + AppMessages.get("gps.titulo.adicionar"));
        // setContentView runs criaTabs, which is where initGUI creates the input fields, before
        // the dialog is shown.
        dialog.setContentView(criaTabs());
        dialog.show();

        // The back key is intercepted, so instead of closing at once the dialog asks whether to
        // leave without saving, and only OK dismisses it.
        dialog.setOnKeyListener(new OnKeyListener() {
            public boolean onKey(DialogInterface dlg, int keyCode, KeyEvent event) {
                // dialogAberto stops further back events from opening a second confirmation while
                // one is showing, and returning true consumes the event so the dialog stays open.
                if ((event.getKeyCode() == KeyEvent.KEYCODE_BACK) && !dialogAberto) {
                    dialogAberto = true;
                    WsDialog.showConfirmation(AppMessages.get("sistema.titulo"), "msg.alerta.voltarsemgravar", new DialogOnResultListener() {

                        @Override
                        public void onResultHandler(EButtonResult result) throws Exception {
                            if (result == EButtonResult.OK) {
                                dlg.dismiss();
                            }
                            // Reset on both OK and cancel so that a later back press can ask
                            // again.
                            dialogAberto = false;
                        }
                    });
                    return true;
                }
                // Returning false leaves the event to the dialog's default handling, which
                // includes back events that arrive while dialogAberto is true.
                return false;
            }
        });
    }

    /**
     * True while the leave-without-saving confirmation is on screen.
     */
    boolean dialogAberto = false;

    /**
     * Builds the nesting root vertical layout, then a container with a minimum height, then a
     * TabHost with a single tab whose content comes from initGUI.
     */
    private ViewGroup criaTabs() {
        // Cria layout raiz e define suas caracteristicas padrao

        LinearLayout lin = new LinearLayout(activity);
        lin.setLayoutParams(LayoutParamsUtil.LAYOUTPARAMS_FILLWIDTH_FILLHEIGHT);
        lin.setBackgroundColor(WsAndroidViewConfiguration.COR_FUNDO_TELA);
        lin.setOrientation(LinearLayout.VERTICAL);

        LinearLayout tabs = new LinearLayout(activity);
        tabs.setLayoutParams(LayoutParamsUtil.LAYOUTPARAMS_FILLWIDTH_FILLHEIGHT);
        tabs.setMinimumHeight(heightDasViews);

        // Because the TabHost is built in code, its children must carry the framework ids
        // android.R.id.tabs and android.R.id.tabcontent, since setup() looks them up by those ids
        // and must run before a tab is added.
        tabHostChild = new TabHost(activity.getApplicationContext(), null);
        tabHostChild.setLayoutParams(LayoutParamsUtil.LAYOUTPARAMS_FILLWIDTH_FILLHEIGHT);

        tabWidgetDaTela = new TabWidget(activity.getApplicationContext());
        tabWidgetDaTela.setId(android.R.id.tabs);

        tabHostChild.addView(tabWidgetDaTela, LayoutParamsUtil.LAYOUTPARAMS_FILLWIDTH_WRAPHEIGHT);

        FrameLayout frame = new FrameLayout(activity.getApplicationContext());
        frame.setId(android.R.id.tabcontent);
        // Both children of the TabHost start at the top, so padding the content frame by the tab
        // strip height keeps the form from being drawn under the tab widget.
        frame.setPadding(0, WsAndroidViewConfiguration.TAMANHO_TABS_NORMAL, 0, 0);
        tabHostChild.addView(frame, LayoutParamsUtil.LAYOUTPARAMS_FILLWIDTH_FILLHEIGHT);

        tabHostChild.setup();

        tabChild1 = tabHostChild.newTabSpec("Child_1");
        tabChild1.setIndicator(AppMessages.get("gps.titulo"), (activity.getResources().getDrawable(R2.drawable.sim_pocket_pontogps_area)));
        // The factory defers building the form to initGUI, which the TabHost calls when it needs
        // the tab's view.
        tabChild1.setContent(new TabContentFactory() {

            @Override
            public View createTabContent(String tag) {
                return initGUI();
            }

        });
        tabHostChild.addTab(tabChild1);

        tabs.addView(tabHostChild);
        lin.addView(tabs);

        // Child 0 exists only after addTab, and an indicator built from a label and icon holds its
        // text in a TextView with id android.R.id.title.
        TextView tv = (TextView) tabWidgetDaTela.getChildAt(0).findViewById(android.R.id.title);
        tv.setTextColor(Color.BLACK);
        tv.setTypeface(null, Typeface.BOLD);

        return lin;

    }

    /**
     * Creates the input fields and the save button and lays them out: altitude with a metres
     * label, then latitude and longitude rows that each hold degrees, minutes and seconds fields
     * with unit labels, and the button at the bottom. Each call replaces the field references.
     */
    public LinearLayout initGUI() {
        LinearLayout mainLayout = new LinearLayout(activity);
        mainLayout.setLayoutParams(LayoutParamsUtil.LAYOUTPARAMS_FILLWIDTH_FILLHEIGHT);
        mainLayout.setOrientation(LinearLayout.VERTICAL);

        WsLabel lblAltitude = new WsLabel(activity, "gps.form.altitude");
        LinearLayout linLayoutAltitude = new LinearLayout(activity);
        linLayoutAltitude.setLayoutParams(LayoutParamsUtil.LAYOUTPARAMS_FILLWIDTH_WRAPHEIGHT);
        linLayoutAltitude.setOrientation(LinearLayout.HORIZONTAL);
        txtAltitude = new WsEditTextNumericoTeclado(activity, 0);
        // Weight 1 on the fields and 0 on the unit labels lets the fields share the row's leftover
        // width while the labels keep their natural size.
        txtAltitude.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        WsLabel lblAltitudeM = new WsLabel(activity, "gps.form.metros");
        lblAltitudeM.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 0));

        WsLabel lblLatitude = new WsLabel(activity, "gps.form.latitude");
        LinearLayout linLayoutLatitude = new LinearLayout(activity);
        linLayoutLatitude.setLayoutParams(LayoutParamsUtil.LAYOUTPARAMS_FILLWIDTH_WRAPHEIGHT);
        linLayoutLatitude.setOrientation(LinearLayout.HORIZONTAL);
        txtLatitudeGra = new WsEditTextNumericoTeclado(activity, 0);
        txtLatitudeGra.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        txtLatitudeMin = new WsEditTextNumericoTeclado(activity, 0);
        txtLatitudeMin.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        txtLatitudeSeg = new WsEditTextNumericoTeclado(activity, 2);
        txtLatitudeSeg.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1));

        WsLabel lblLatitude1 = new WsLabel(activity, "gps.form.graus");
        WsLabel lblLatitude2 = new WsLabel(activity, "gps.form.minutos");
        WsLabel lblLatitude3 = new WsLabel(activity, "gps.form.segundos");

        // Layout e componentes de Longitude

        WsLabel lblLongitude = new WsLabel(activity, "gps.form.longitude");
        LinearLayout linLayoutLongitude = new LinearLayout(activity);
        linLayoutLongitude.setLayoutParams(LayoutParamsUtil.LAYOUTPARAMS_FILLWIDTH_WRAPHEIGHT);
        linLayoutLongitude.setOrientation(LinearLayout.HORIZONTAL);
        txtLongitudeGra = new WsEditTextNumericoTeclado(activity, 0);
        txtLongitudeGra.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        txtLongitudeMin = new WsEditTextNumericoTeclado(activity, 0);
        txtLongitudeMin.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        txtLongitudeSeg = new WsEditTextNumericoTeclado(activity, 2);
        txtLongitudeSeg.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1));

        WsLabel lblLongitude1 = new WsLabel(activity, "gps.form.graus");
        WsLabel lblLongitude2 = new WsLabel(activity, "gps.form.minutos");
        WsLabel lblLongitude3 = new WsLabel(activity, "gps.form.segundos");

        LinearLayout linLayoutAdd = new LinearLayout(activity);
        // Filling the remaining height with bottom gravity keeps the save button at the foot of
        // the form.
        linLayoutAdd.setLayoutParams(LayoutParamsUtil.LAYOUTPARAMS_FILLWIDTH_FILLHEIGHT);
        linLayoutAdd.setOrientation(LinearLayout.VERTICAL);
        linLayoutAdd.setGravity(Gravity.BOTTOM);
        btnAdicionar = new WsButton(activity);
        btnAdicionar.setText(AppMessages.get("button.gravar"));
        btnAdicionar.setCompoundDrawablesWithIntrinsicBounds(R2.drawable.disk, 0, 0, 0);
        btnAdicionar.setLayoutParams(LayoutParamsUtil.LAYOUTPARAMS_FILLWIDTH_WRAPHEIGHT);

        // Define acoes dos componentes
        btnAdicionar.setOnClickListener(new OnClickListener() {

            @Override
            public void onClickHandler(View view) throws Exception {
                // Values are read as BigDecimal text, and these strings are what getPontoGps
                // receives.
                String segLatitude = txtLatitudeSeg.getValue().toString();
                String minLatitude = txtLatitudeMin.getValue().toString();
                String graLatitude = txtLatitudeGra.getValue().toString();
                String northOrSoutOrth;
                String wOrE;
                String segLongitude = txtLongitudeSeg.getValue().toString();
                String minLongitude = txtLongitudeMin.getValue().toString();
                String graLongitude = txtLongitudeGra.getValue().toString();

                // For example, a field of -23 becomes "23", and the sign is turned into the
                // hemisphere letter below.
                if (graLatitude.charAt(0) == '-') {
                    graLatitude = graLatitude.substring(1);
                }
                // A negative value gives "S". Zero has no sign, so zero gives "S" only when an
                // edited point lies south of the equator, and for a new point zero always gives
                // "N".
                if (txtLatitudeGra.getValue().doubleValue() < 0 || (txtLatitudeGra.getValue().signum() == 0 && AdicionarPontoGPSDialog.this.ponto != null && AdicionarPontoGPSDialog.this.ponto.getLatitude() < 0)) {
                    northOrSoutOrth = "S";
                }
                else {
                    northOrSoutOrth = "N";
                }

                if (graLongitude.charAt(0) == '-') {
                    graLongitude = graLongitude.substring(1);
                }
                if (txtLongitudeGra.getValue().doubleValue() < 0 || (txtLongitudeGra.getValue().signum() == 0 && AdicionarPontoGPSDialog.this.ponto != null && AdicionarPontoGPSDialog.this.ponto.getLongitude() < 0)) {
                    // A negative longitude becomes "O", as does zero degrees on an edited point
                    // west of Greenwich, and any other value becomes "L".
                    wOrE = "O";
                }
                else {
                    wOrE = "L";
                }

                // Each array is ordered as degrees, minutes, seconds, then hemisphere letter.
                String[] GMSLatitude = new String[] { graLatitude, minLatitude, segLatitude, northOrSoutOrth };
                String[] GMSLongitude = new String[] { graLongitude, minLongitude, segLongitude, wOrE };

                // The resulting PontoGps latitude and longitude are read back as doubles below.
                PontoGps pntG = PontoGpsUtils.getPontoGps(GMSLatitude, GMSLongitude, null);

                // The new object holds only altitude, latitude and longitude, and the altitude
                // bypasses the DMS conversion and comes straight from its field.
                PontoGPSTOParcelable ponto = new PontoGPSTOParcelable();

                ponto.setAltitude(txtAltitude.getValue().doubleValue());
                ponto.setLatitude(pntG.getLatitude().doubleValue());
                ponto.setLongitude(pntG.getLongitude().doubleValue());

                // A null point means add mode, so the result goes to addPontoGPS.
                if (AdicionarPontoGPSDialog.this.ponto == null) {
                    
                    AdicionarPontoGPSDialog.this.activity.addPontoGPS(ponto);
                    AdicionarPontoGPSDialog.this.dialog.dismiss();
                }
                //chega aqui se for edicao
                else {
                    // this.ponto is replaced before salvaPontoEdicao, so a later
                    // getPontoParcelable call takes zero-degree hemispheres from the saved values.
                    AdicionarPontoGPSDialog.this.ponto = ponto;
                    activity.salvaPontoEdicao(AdicionarPontoGPSDialog.this.ponto);
                    AdicionarPontoGPSDialog.this.dialog.dismiss();
                }
            }
        });

        // Adiciona componentes aos layouts

        mainLayout.addView(lblAltitude);
        linLayoutAltitude.addView(txtAltitude);
        linLayoutAltitude.addView(lblAltitudeM);
        mainLayout.addView(linLayoutAltitude);

        mainLayout.addView(lblLatitude);
        linLayoutLatitude.addView(txtLatitudeGra);
        linLayoutLatitude.addView(lblLatitude1);
        linLayoutLatitude.addView(txtLatitudeMin);
        linLayoutLatitude.addView(lblLatitude2);
        linLayoutLatitude.addView(txtLatitudeSeg);
        linLayoutLatitude.addView(lblLatitude3);

        mainLayout.addView(linLayoutLatitude);

        mainLayout.addView(lblLongitude);
        linLayoutLongitude.addView(txtLongitudeGra);
        linLayoutLongitude.addView(lblLongitude1);
        linLayoutLongitude.addView(txtLongitudeMin);
        linLayoutLongitude.addView(lblLongitude2);
        linLayoutLongitude.addView(txtLongitudeSeg);
        linLayoutLongitude.addView(lblLongitude3);

        mainLayout.addView(linLayoutLongitude);
        linLayoutAdd.addView(btnAdicionar);
        mainLayout.addView(linLayoutAdd);

        return mainLayout;
    }

    public Dialog getDialog() {
        return dialog;
    }

    /**
     * Runs the same field-to-point conversion as the save button and returns the result without
     * notifying the activity, closing the dialog or changing this.ponto. The fields must already
     * exist from initGUI.
     */
    public PontoGPSTOParcelable getPontoParcelable() {
        String segLatitude = txtLatitudeSeg.getValue().toString();
        String minLatitude = txtLatitudeMin.getValue().toString();
        String graLatitude = txtLatitudeGra.getValue().toString();
        String northOrSoutOrth;
        String wOrE;
        String segLongitude = txtLongitudeSeg.getValue().toString();
        String minLongitude = txtLongitudeMin.getValue().toString();
        String graLongitude = txtLongitudeGra.getValue().toString();

        if (graLatitude.charAt(0) == '-') {
            graLatitude = graLatitude.substring(1);
        }
        // Same rule as on save: -23 gives "S", and 0 gives "S" only when the stored point has a
        // negative latitude.
        if (txtLatitudeGra.getValue().doubleValue() < 0 || (txtLatitudeGra.getValue().signum() == 0 && this.ponto != null && this.ponto.getLatitude() < 0)) {
            northOrSoutOrth = "S";
        }
        else {
            northOrSoutOrth = "N";
        }

        if (graLongitude.charAt(0) == '-') {
            graLongitude = graLongitude.substring(1);
        }
        // Longitude mirrors the latitude rule, with "O" and "L" in place of "S" and "N".
        if (txtLongitudeGra.getValue().doubleValue() < 0 || (txtLongitudeGra.getValue().signum() == 0 && this.ponto != null && this.ponto.getLongitude() < 0)) {
            wOrE = "O";
        }
        else {
            wOrE = "L";
        }

        String[] GMSLatitude = new String[] { graLatitude, minLatitude, segLatitude, northOrSoutOrth };
        String[] GMSLongitude = new String[] { graLongitude, minLongitude, segLongitude, wOrE };

        // The third argument is passed as null, exactly as on save, so both paths build the same
        // point from the same fields.
        PontoGps pntG = PontoGpsUtils.getPontoGps(GMSLatitude, GMSLongitude, null);

        PontoGPSTOParcelable ponto = new PontoGPSTOParcelable();

        ponto.setAltitude(txtAltitude.getValue().doubleValue());
        ponto.setLatitude(pntG.getLatitude().doubleValue());
        ponto.setLongitude(pntG.getLongitude().doubleValue());

        return ponto;
    }

}
