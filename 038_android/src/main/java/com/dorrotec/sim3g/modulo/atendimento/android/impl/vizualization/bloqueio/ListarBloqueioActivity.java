/*
 * Opens the block list for an attendance. It reads the attendance and location ids from the intent
 * and loads a SemaforoTO through the edit facade. It then builds ListarBloqueioFrame, which reads
 * that SemaforoTO back through getSemaforoTO, so the load must finish before the frame is created.
 */
package com.dorrotec.sim3g.modulo.atendimento.android.impl.vizualization.bloqueio;

import android.os.Bundle;

import com.dorrotec.android.api.activity.ActionBarActivity;
import com.dorrotec.android.view.util.AndroidExceptionHandler;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.modulo.atendimentov3.api.facade.IAtendimentoEdicaoFacade;
import com.dorrotec.sim3g.modulo.atendimentov3.api.facade.atendimento.IAtendimentoFacadeFactory;
import com.dorrotec.sim3g.modulo.parceiro.api.to.SemaforoTO;
import com.dorrotec.util.api.AppMessages;

public class ListarBloqueioActivity extends ActionBarActivity {

    /**
     * Extra keys that callers must use when starting this screen.
     */
    public static String PARAMETRO_ID_ATENDIMENTO = "idAtendimento";
    public static String PARAMETRO_ID_lOCAL = "idLocal";

    private SemaforoTO semaforoTO;

    private ListarBloqueioFrame tela;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getSupportActionBar().setDisplayHomeAsUpEnabled(false);

        setTitle(AppMessages.get("sistema.titulo") + " - " + AppMessages.get("atendimento.cliente.secao.bloqueio"));

        Long idAtendimento = null;
        Long idLocal = null;

        Bundle extras = getIntent().getExtras();

        // Without extras both ids stay null, and the location is passed as the text "null"; with
        // extras, a missing key reads as 0 from getLong.
        if (extras != null) {
            idAtendimento = extras.getLong(PARAMETRO_ID_ATENDIMENTO);
            idLocal = extras.getLong(PARAMETRO_ID_lOCAL);
        }

        // If loading or layout fails, the error goes to AndroidExceptionHandler and no content
        // view is set.
        try {
            IAtendimentoFacadeFactory atendimentoFacadeFactory = ServiceManager.get(IAtendimentoFacadeFactory.class);

            IAtendimentoEdicaoFacade facade = atendimentoFacadeFactory.editar(idAtendimento);

            semaforoTO = facade.getSemaforo(String.valueOf(idLocal));

            tela = new ListarBloqueioFrame(this);
            setContentView(tela.getRootView());
        } catch (Exception e) {
            AndroidExceptionHandler.handle(e);
        }
    }

    public SemaforoTO getSemaforoTO() {
        return semaforoTO;
    }
}
