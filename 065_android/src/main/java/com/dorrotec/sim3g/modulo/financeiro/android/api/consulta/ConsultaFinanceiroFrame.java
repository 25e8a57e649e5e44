/*
 * Builds the view tree for the financial summary screen: a vertical root holding an empty layout
 * used as the tutorial anchor, an optional button that opens a fixed boleto address, and the list
 * of title groups. The activity installs getRootView as its content and later pushes data through
 * atualizarTitulos, which passes it straight to the list. getTutorialTO stores its entries in the
 * activity's shared configList and builds the tutorial from every value in that map.
 */
package com.dorrotec.sim3g.modulo.financeiro.android.api.consulta;

import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;

import com.dorrotec.R2;
import com.dorrotec.android.api.interfaces.tutorial.ITutorialFrame;
import com.dorrotec.android.api.interfaces.tutorial.TutorialTO;
import com.dorrotec.android.view.util.AndroidExceptionHandler;
import com.dorrotec.android.view.util.WsParamsUtils;
import com.dorrotec.android.view.widget.WsLinearLayout;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.modulo.financeiro.api.to.FinanceiroTituloListaTO;
import com.dorrotec.sim3g.modulo.limitecredito.api.to.LimiteCreditoConsultaTO;
import com.dorrotec.sim3g.modulo.tutorial.android.api.wstutorial.WSTutorial;
import com.dorrotec.sim3g.modulo.tutorial.android.api.wstutorial.WSTutorialConfiguracao;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.service.IGetParam;
import com.dorrotec.util.tutorial.EWSTutorialFuncionalidade;
import com.dorrotec.util.tutorial.EWSTutorialTela;

@SuppressWarnings("deprecation")
public class ConsultaFinanceiroFrame implements ITutorialFrame {

    /**
     * Fixed address that the boleto button opens through the system's view action.
     */
    private static final String URL_BOLETOS = "https://boletos.example/";
    private ConsultaFinanceiroActivity activity;

    /**
     * Stays null when the parameter is off or reading it fails, and the button is then not added.
     */
    private Button btnBoletos;
    private WsLinearLayout rootView;
    private TitulosListView listView;
    /**
     * An empty layout added first, at the top, used as the anchor view for both tutorial entries.
     */
    private WsLinearLayout layTourGuide;

    public ConsultaFinanceiroFrame(ConsultaFinanceiroActivity activity) {
        this.activity = activity;
        // Building the views in the constructor lets the activity call getRootView right after
        // creating the frame.
        initGUI();
    }

    /**
     * Inicializa as views da tela
     */
    private void initGUI() {
        // Layout principal (contém a lista de títulos)
        rootView = new WsLinearLayout(activity);
        rootView.setOrientation(android.widget.LinearLayout.VERTICAL);
        rootView.setLayoutParams(WsParamsUtils.MATCH_WRAP);

        layTourGuide = new WsLinearLayout(activity);
        rootView.addView(layTourGuide, WsParamsUtils.MATCH_WRAP);

        // A failure here goes to the handler and the screen continues without the button, because
        // the list is still added after the catch.
        try {
            IGetParam getParam = ServiceManager.get(IGetParam.class);
            boolean ativarBoletos = getParam.getBoolean("sim3gm.habilitar.facilitador.boletos");
            if (ativarBoletos) {
                // Inflated with no parent; its layout params come from the addView call below.
                btnBoletos = (Button) activity.getLayoutInflater().inflate(R2.layout.buttonmaterialsuccess, null);
                btnBoletos.setId(R2.id.id_0);
                btnBoletos.setGravity(Gravity.CENTER);
                btnBoletos.setTypeface(null, Typeface.NORMAL);
                btnBoletos.setText(AppMessages.get("atendimento.btn.boletos").toUpperCase());
                btnBoletos.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // ACTION_VIEW lets the system pick which app opens the address.
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(ConsultaFinanceiroFrame.URL_BOLETOS));
                        activity.startActivity(intent);
                    }
                });
                rootView.addView(btnBoletos, WsParamsUtils.MATCH_WRAP);
            }
        } catch (Exception e) {
            AndroidExceptionHandler.handle(e);
        }

        // Lista de itens financeiros
        listView = new TitulosListView(activity);
        // Added last, so it sits below the anchor and the optional button.
        rootView.addView(listView);
    }

    /**
     * Atualiza os títulos na lista
     */
    public void atualizarTitulos(LimiteCreditoConsultaTO limiteCreditoTO, FinanceiroTituloListaTO titulosVencidosTO, FinanceiroTituloListaTO titulosAVencerTO, FinanceiroTituloListaTO titulosPagosTO, FinanceiroTituloListaTO titulosCreditoTO) {
        // Null values for groups whose query failed pass through unchanged to the list.
        listView.atualizarTitulos(limiteCreditoTO, titulosVencidosTO, titulosAVencerTO, titulosPagosTO, titulosCreditoTO);
    }

    public WsLinearLayout getRootView() {
        return rootView;
    }

    @Override
    public TutorialTO getTutorialTO() {
        // Both entries use the same anchor, and a repeated call overwrites them under the same
        // keys.
        activity.configList.put(EWSTutorialFuncionalidade.CON_FINANCEIRO.toString(), WSTutorialConfiguracao.builder.view(layTourGuide).codigo(EWSTutorialFuncionalidade.CON_FINANCEIRO).build());
        activity.configList.put(EWSTutorialTela.CON_FINANCEIRO_TitulosFinanceiros.toString(), WSTutorialConfiguracao.builder.view(layTourGuide).codigo(EWSTutorialTela.CON_FINANCEIRO_TitulosFinanceiros).build());
        // Built from every value in configList, so entries other code puts in that map are
        // included too.
        return WSTutorial.build(EWSTutorialFuncionalidade.CON_FINANCEIRO, activity.configList.values());
    }
}
