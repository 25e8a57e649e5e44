/*
 * Builds the option panel for one route stop on a map. The panel has a title, then a customer
 * block with the name, an optional fantasy name, an optional registration number, the address and
 * the approximate straight-line distance from the device's location, then a menu. The menu always
 * has two navigation entries. Each one opens an external navigation app by URI when some activity
 * can handle it, otherwise it opens that app's store page, and in both cases it starts a
 * ThreadRotaAtendimento. Depending on the active profiles, a third entry opens AtendimentoActivity
 * for a result. The context is cast to RotaCadastroActivity or WsMapActivity to launch these
 * intents. The finished tree is returned by getLayout.
 */
package com.dorrotec.sim3g.modulo.rota.android.api.rotacadastro;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.google.android.maps.GeoPoint;
import com.dorrotec.R2;
import com.dorrotec.android.api.activity.ActionBarActivity;
import com.dorrotec.android.api.activity.WsMapActivity;
import com.dorrotec.android.loader.ClassLoaderActivity;
import com.dorrotec.android.view.configuracao.WsAndroidViewConfiguration;
import com.dorrotec.android.view.widget.WsContextMenu;
import com.dorrotec.android.view.widget.WsLabel;
import com.dorrotec.android.view.widget.WsLinearLayout;
import com.dorrotec.osgi.api.util.profile.Profiles;
import com.dorrotec.sim3g.modulo.atendimentov3.android.api.activity.AtendimentoActivity;
import com.dorrotec.sim3g.modulo.parceiro.api.to.IClienteFacade;
import com.dorrotec.sim3g.modulo.rota.android.api.ContextMenuRotaMapaSimuladaFrame;
import com.dorrotec.sim3g.modulo.rota.android.api.Gps;
import com.dorrotec.sim3g.modulo.rota.android.api.ThreadRotaAtendimento;
import com.dorrotec.sim3g.modulo.rota.api.to.ConfiguracaoRotaTO;
import com.dorrotec.sim3g.modulo.rota.api.to.RotaLocalTO;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.StringUtil;

import java.text.DecimalFormat;
import java.util.List;

@SuppressWarnings("unused")
public class ContextMenuRotaCadastroMapaSimuladaFrame extends ClassLoaderActivity {

    /**
     * Used both to create views and as the host activity that launches intents, so it must be one
     * of the two activity types cast below.
     */
    private Context mContext;
    private RotaLocalTO to;
    /**
     * Handed unchanged to every ThreadRotaAtendimento that the navigation entries start.
     */
    private ConfiguracaoRotaTO crto;
    private GeoPoint myLocation;
    private long idUsuario;

    private LinearLayout raiz;

    private IClienteFacade clienteFacade;

    /**
     * Cancelled, if it is showing, before AtendimentoActivity is opened.
     */
    private AlertDialog dialog;

    /**
     * The constructor builds the whole view at once, so to must already be non-null; myLocation
     * may be null.
     */
    public ContextMenuRotaCadastroMapaSimuladaFrame(Context context, RotaLocalTO to, GeoPoint myLocation, long idUsuario) {
        this.mContext = context;
        this.to = to;
        this.myLocation = myLocation;
        this.idUsuario = idUsuario;
        initGUI();
    }

    public LinearLayout getLayout() {
        return raiz;
    }

    /**
     * A second call builds a new tree and replaces raiz; any earlier tree is not reused.
     */
    public void initGUI() {

        raiz = new LinearLayout(mContext);
        raiz.setPadding(8, 8, 8, 8);
        raiz.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        raiz.setBackgroundColor(Color.WHITE);
        raiz.setOrientation(LinearLayout.VERTICAL);

        WsLabel lblTituo = new WsLabel(mContext, "standard.rota.selecione.uma.opcao");
        lblTituo.setPadding(8, 8, 0, 16);
        lblTituo.setTextSize(TypedValue.COMPLEX_UNIT_PX, WsAndroidViewConfiguration.NovoPadrao.FONTE_GRANDE);
        raiz.addView(lblTituo, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));

        // Layout para SCROLL
        WsLinearLayout layoutToScroll = new WsLinearLayout(mContext);
        layoutToScroll.setPadding(8, 0, 0, 0);
        layoutToScroll.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        layoutToScroll.setBackgroundColor(Color.WHITE);
        layoutToScroll.setOrientation(LinearLayout.VERTICAL);

        WsLinearLayout layoutCliente = new WsLinearLayout(mContext);
        layoutCliente.setPadding(0, 0, 0, 16);
        layoutCliente.setOrientation(LinearLayout.VERTICAL);

        WsLabel labelNomeCliente = new WsLabel(mContext);
        labelNomeCliente.setTypeface(null, Typeface.NORMAL);
        labelNomeCliente.setTextSize(TypedValue.COMPLEX_UNIT_PX, WsAndroidViewConfiguration.NovoPadrao.FONTE_MEDIA);
        labelNomeCliente.setText(to.getParceiro());
        layoutCliente.addViewMatchWrap(labelNomeCliente);

        // The fantasy name and registration lines are added only when their text is non-empty, so
        // the customer block has three to five lines.
        if (!StringUtil.isEmpty(to.getFantasia())) {
            WsLabel labelNomeFantasia = new WsLabel(mContext);
            labelNomeFantasia.setText(to.getFantasia() != null ? to.getFantasia() : AppMessages.get("rota.nome.fantasia.nao.cadastrado"));
            labelNomeFantasia.setTypeface(null, Typeface.NORMAL);
            labelNomeFantasia.setTextSize(TypedValue.COMPLEX_UNIT_PX, WsAndroidViewConfiguration.NovoPadrao.FONTE_PEQUENA);
            labelNomeFantasia.setTextColor(WsAndroidViewConfiguration.NovoPadrao.FONTE_COR_SECONDARY);
            layoutCliente.addViewMatchWrap(labelNomeFantasia);
        }

        if (!StringUtil.isEmpty(to.getMatricula())) {
            WsLabel labelMatricula = new WsLabel(mContext);
            // The result is the translated label, a space and the number.
            String labelMatriculaText = AppMessages.get("matricula").concat(" ").concat(to.getMatricula());
            labelMatricula.setText(labelMatriculaText);
            labelMatricula.setTypeface(null, Typeface.NORMAL);
            labelMatricula.setTextSize(TypedValue.COMPLEX_UNIT_PX, WsAndroidViewConfiguration.NovoPadrao.FONTE_PEQUENA);
            labelMatricula.setTextColor(WsAndroidViewConfiguration.NovoPadrao.FONTE_COR_SECONDARY);
            layoutCliente.addViewMatchWrap(labelMatricula);
        }

        WsLabel labelLocal = new WsLabel(mContext);
        labelLocal.setText(to.getEndereco());
        labelLocal.setTypeface(null, Typeface.NORMAL);
        labelLocal.setTextSize(TypedValue.COMPLEX_UNIT_PX, WsAndroidViewConfiguration.NovoPadrao.FONTE_PEQUENA);
        labelLocal.setTextColor(WsAndroidViewConfiguration.NovoPadrao.FONTE_COR_SECONDARY);
        layoutCliente.addViewMatchWrap(labelLocal);

        WsLabel distancia = new WsLabel(mContext);
        distancia.setTypeface(null, Typeface.NORMAL);
        distancia.setTextSize(TypedValue.COMPLEX_UNIT_PX, WsAndroidViewConfiguration.NovoPadrao.FONTE_PEQUENA);
        distancia.setTextColor(WsAndroidViewConfiguration.NovoPadrao.FONTE_COR_SECONDARY);

        Gps gps = new Gps(mContext);
        // With no location the distance label is still added, but it stays blank.
        if (myLocation != null) {
            // GeoPoint stores microdegrees, so for example a latitudeE6 of -23550000 becomes
            // -23.55 degrees.
            double lat = (myLocation.getLatitudeE6()) / 1E6;
            double lon = (myLocation.getLongitudeE6()) / 1E6;
            // An exact 0,0 position is treated as having no fix and shows the location-disabled
            // message instead of a distance.
            if (lat == 0 && lon == 0) {
                distancia.setText(AppMessages.get("standard.rota.distancia.aproximada") +
                    " " + AppMessages.get("standard.rota.localizacao.desativada"));
            } else {
                String distanciaString;
                float dist = gps.distanciaLinhaReta(lat, lon,
                    to.getLatitude(), to.getLongitude());

                // Up to 1000 m the value is truncated to whole meters, so 845.7 shows 845. Above
                // that it is shown in kilometres with no decimals, so 3600 m becomes 3.6 and then
                // 4, formatted with the default locale.
                if (dist <= 1000) {
                    distanciaString = ((int) dist) + " " + AppMessages.get("standard.rota.metros");
                } else {
                    float distanciaKm = dist / 1000.0f;
                    DecimalFormat decimalFormat = new DecimalFormat();
                    decimalFormat.setMaximumFractionDigits(0);
                    distanciaString = decimalFormat.format(distanciaKm) + " " + AppMessages.get("simbolo.km");
                }
                distancia.setText(AppMessages.get("standard.rota.distancia.aproximada") + " " + distanciaString);
            }
        }
        layoutCliente.addViewMatchWrap(distancia);

        // Inserted at index 0 so the customer block sits above the menu that is added later.
        layoutToScroll.addViewMatchWrap(layoutCliente, 0);

        ContextMenuRotaMapaSimuladaFrame.WsMenu menu = new ContextMenuRotaMapaSimuladaFrame.WsMenu(mContext);
        menu.addItem(R2.drawable.ic_maps_dp24, "standard.rota.navegar.google", new WsContextMenu.OnItemClickListener() {
            @Override
            public void onItemClick() throws Exception {
                // The coordinates are concatenated with Java's default double formatting.
                String urlRota = "google.navigation:q=" + to.getLatitude() + "," +
                    to.getLongitude();

                Intent intent_gmap = new Intent(Intent.ACTION_VIEW, Uri.parse(urlRota));
                // NEW_TASK allows the launch from this context, NO_HISTORY keeps the external
                // screen out of the back stack, and NO_ANIMATION suppresses the transition.
                intent_gmap.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                    Intent.FLAG_ACTIVITY_NEW_TASK |
                    Intent.FLAG_ACTIVITY_NO_ANIMATION);

                // Checking first avoids the ActivityNotFoundException that startActivity throws
                // when no app matches.
                if (canHandleIntent(intent_gmap)) {
                    // Any context that is neither RotaCadastroActivity nor WsMapActivity fails the
                    // cast in the else branch.
                    if (mContext instanceof RotaCadastroActivity) {
                        RotaCadastroActivity activity = (RotaCadastroActivity) mContext;
                        activity.iniciarActivity(intent_gmap, activity);

                    } else {
                        WsMapActivity activity = (WsMapActivity) mContext;
                        activity.iniciarActivity(intent_gmap, activity);
                    }
                    // The thread is started right after the launch is requested, without waiting
                    // for the external app.
                    new ThreadRotaAtendimento(to, crto, mContext, idUsuario).start();
                } else {
                    // Fallback: opens the store page for the navigation app's package, and the
                    // thread is started in this branch too.
                    Intent intent1 = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" +
                        "com.google.android.apps.maps"));
                    if (mContext instanceof RotaCadastroActivity) {
                        RotaCadastroActivity activity = (RotaCadastroActivity) mContext;
                        activity.iniciarActivity(intent1, activity);

                    } else {
                        WsMapActivity activity = (WsMapActivity) mContext;
                        activity.iniciarActivity(intent1, activity);
                    }
                    new ThreadRotaAtendimento(to, crto, mContext, idUsuario).start();
                }
            }
        });
        menu.addItem(R2.drawable.ic_waze_dp24, "standard.rota.navegar.waze", new WsContextMenu.OnItemClickListener() {
            @Override
            public void onItemClick() throws Exception {
                // Same flow as the entry above, but with the waze scheme; navigate=yes sits in the
                // query string next to the coordinates.
                String urlRota = "waze://?ll=" + to.getLatitude() + "," +
                    to.getLongitude() + "&navigate=yes";

                Intent intent_gmap = new Intent(Intent.ACTION_VIEW, Uri.parse(urlRota));
                intent_gmap.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                    Intent.FLAG_ACTIVITY_NEW_TASK |
                    Intent.FLAG_ACTIVITY_NO_ANIMATION);
                if (canHandleIntent(intent_gmap)) {
                    if (mContext instanceof RotaCadastroActivity) {
                        RotaCadastroActivity activity = (RotaCadastroActivity) mContext;
                        activity.iniciarActivity(intent_gmap, activity);

                    } else {
                        WsMapActivity activity = (WsMapActivity) mContext;
                        activity.iniciarActivity(intent_gmap, activity);
                    }
                    new ThreadRotaAtendimento(to, crto, mContext, idUsuario).start();
                } else {
                    Intent intent1 = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.waze"));
                    if (mContext instanceof RotaCadastroActivity) {
                        RotaCadastroActivity activity = (RotaCadastroActivity) mContext;
                        activity.iniciarActivity(intent1, activity);

                    } else {
                        WsMapActivity activity = (WsMapActivity) mContext;
                        activity.iniciarActivity(intent1, activity);
                    }
                    new ThreadRotaAtendimento(to, crto, mContext, idUsuario).start();
                }
            }
        });
        // The entry is hidden only when PROMOTORES is active and VENDA is not. For example, with
        // both profiles active it is still shown.
        if (!Profiles.PROMOTORES.isActive() || Profiles.VENDA.isActive()) {
            menu.addItem(R2.drawable.ic_mono_visao_360_dp24, "standard.rota.visao.titulo", new WsContextMenu.OnItemClickListener() {
                @Override
                public void onItemClick() throws Exception {

                    Intent i = new Intent(mContext, AtendimentoActivity.class);

                    // The unit is always sent as 0; the client and local ids come from the route
                    // stop.
                    Long idUnidade = 0l;
                    Long idCliente = to.getIdParceiro();
                    Long idLocal = to.getIdLocal();

                    // The ids go in as boxed Long extras, except idUsuario, which is a primitive
                    // long.
                    i.putExtra("IDCLIENTE", idCliente);
                    i.putExtra("IDUSUARIO", idUsuario);
                    i.putExtra("IDLOCAL", idLocal);
                    i.putExtra("IDUNIDADE", idUnidade);

                    // The dialog is closed before the new activity starts so it is not left over
                    // the host screen.
                    if (dialog != null && dialog.isShowing()) {
                        dialog.cancel();
                    }

                    if (mContext instanceof RotaCadastroActivity) {
                        ActionBarActivity activity = (ActionBarActivity) mContext;
                        // The host activity receives the outcome in its result callback under
                        // request code 1518.
                        activity.startActivityForResult(i, 1518);
                    } else {
                        WsMapActivity activity = (WsMapActivity) mContext;
                        activity.startActivityForResult(i, 1518);
                    }
                }
            });
        }

        layoutToScroll.addView(menu);

        ScrollView scroll = new ScrollView(mContext);
        scroll.addView(layoutToScroll);

        raiz.addView(scroll);
    }

    /**
     * Returns true when at least one installed activity matches the intent with
     * MATCH_DEFAULT_ONLY, which counts only activities that accept CATEGORY_DEFAULT.
     */
    public boolean canHandleIntent(Intent intent) {
        PackageManager packageManager = mContext.getPackageManager();
        List<ResolveInfo> activities = packageManager.queryIntentActivities(intent,
            PackageManager.MATCH_DEFAULT_ONLY);
        return (activities.size() > 0);
    }
}
