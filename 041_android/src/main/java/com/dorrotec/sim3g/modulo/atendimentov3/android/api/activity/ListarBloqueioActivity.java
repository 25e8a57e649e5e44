/*
 * Shows the blocking status of a location within a service call. onCreate reads the call and
 * location ids from optional extras, builds an IAtendimentoFacade for the session user, fetches
 * the SemaforoTO for the location and keeps it, then builds and shows the frame. getSemaforoTO
 * exposes the stored object to other code. A help menu item replays this screen's tutorial.
 */
package com.dorrotec.sim3g.modulo.atendimentov3.android.api.activity;

import android.os.Bundle;
import android.support.v4.view.MenuItemCompat;
import android.view.Menu;
import android.view.MenuItem;

import com.dorrotec.R2;
import com.dorrotec.android.api.activity.ActionBarActivity;
import com.dorrotec.android.view.util.AndroidExceptionHandler;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.modulo.atendimentov3.android.api.frame.ListarBloqueioFrame;
import com.dorrotec.sim3g.modulo.atendimentov3.api.facade.IAtendimentoFacade;
import com.dorrotec.sim3g.modulo.atendimentov3.api.facade.IAtendimentoFacadeFactory;
import com.dorrotec.sim3g.modulo.controleacesso.api.controller.ILoginController;
import com.dorrotec.sim3g.modulo.parceiro.api.to.SemaforoTO;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.service.IUsuarioSessao;
import com.dorrotec.util.tutorial.EWSTutorialTela;

public class ListarBloqueioActivity extends ActionBarActivity {

    /**
     * Extra key for the call id, read as a long; a missing key yields 0.
     */
    public static String PARAMETRO_ID_ATENDIMENTO = "idAtendimento";

    public static String PARAMETRO_ID_lOCAL = "idLocal";

    private IAtendimentoFacade facade;

    /**
     * Taken from the session's logged-in user and passed to the facade factory.
     */
    private long idUsuarioLogado;

    /**
     * Stays null if loading fails; getSemaforoTO then returns null.
     */
    private SemaforoTO semaforoTO;

    private ListarBloqueioFrame tela;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Both ids stay null when the intent has no extras bundle and are passed on as they are.
        Long idAtendimento = null;
        Long idLocal = null;

        Bundle extras = getIntent().getExtras();

        if (extras != null) {
            idAtendimento = extras.getLong(PARAMETRO_ID_ATENDIMENTO);
            idLocal = extras.getLong(PARAMETRO_ID_lOCAL);
        }

        try {
            ILoginController loginController = ServiceManager.get(ILoginController.class);

            IUsuarioSessao usuarioSessao = loginController.getUsuarioSessao();

            this.idUsuarioLogado = usuarioSessao.getUsuarioLogadoTO().getIdUsuario();

            IAtendimentoFacadeFactory factory = ServiceManager.get(IAtendimentoFacadeFactory.class);

            this.facade = factory.createFrom(idUsuarioLogado, idAtendimento);

            // Stored before the frame is built, so anything the frame reads through getSemaforoTO
            // during construction is already set.
            this.semaforoTO = this.facade.getSemaforo(idLocal);

            this.tela = new ListarBloqueioFrame(this);
            setContentView(this.tela.getRootView());

            // Inside the try, so the tutorial is skipped when any step above throws.
            exibirTutorial(tela, EWSTutorialTela.CLI_VISAO360_Bloqueio.toString(), true);
        } catch (Exception e) {
            AndroidExceptionHandler.handle(e);
        }
    }

    public SemaforoTO getSemaforoTO() {
        return this.semaforoTO;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        // Item de menu de ajuda
        MenuItem btnAjuda = menu.add(0, 100, 100,
                AppMessages.get("configuracao.modulo.tutorial.ajuda"));

        // Item id 100 matches the case in onOptionsItemSelected.
        btnAjuda.setIcon(R2.drawable.ic_mono_help_dp24);

        MenuItemCompat.setShowAsAction(btnAjuda,
        		MenuItem.SHOW_AS_ACTION_IF_ROOM);

        // Items added by the superclass come after the help item.
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        super.onOptionsItemSelected(item);
        switch (item.getItemId()) {
            case 100:
                exibirTutorial(tela, EWSTutorialTela.CLI_VISAO360_Bloqueio.toString(), false);
                break;

            // Up navigation just closes the screen.
            case android.R.id.home:
                finish();
                break;
            default:
                break;
        }
        // Returns false for every item, handled or not.
        return false;
    }
}
