/*
 * Lets the user choose which users get permission on one opportunity. onCreate takes the key and
 * the opportunity id from the extras and gets a facade for that key and the current user. It
 * registers the frame on the facade's permission event delegator. A WsViewTask body then selects
 * the opportunity, adds other professionals unless privacy is set, and invalidates the options
 * menu. The menu shows a save button only while the opportunity is not lost. The public methods
 * wrap facade calls; the write methods skip the write for a lost opportunity and show a saved
 * toast on success. finish only removes the listener and leaves the factory cache alone.
 */
package com.dorrotec.sim3g.modulo.oportunidade.android.api.activity;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.MenuItemCompat;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import com.dorrotec.R2;
import com.dorrotec.android.api.activity.ActionBarActivity;
import com.dorrotec.android.view.util.AndroidExceptionHandler;
import com.dorrotec.android.view.util.WsViewTask;
import com.dorrotec.android.view.widget.tourguide.Overlay;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.entity.api.threadlocal.Sim3gThreadLocal;
import com.dorrotec.sim3g.modulo.oportunidade.android.api.frame.OportunidadePermissaoFrame;
import com.dorrotec.sim3g.modulo.parceiro.api.oportunidade.and.IOportunidadeFacadeAnd;
import com.dorrotec.sim3g.modulo.parceiro.api.oportunidade.and.IOportunidadeFacadeFactoryAnd;
import com.dorrotec.sim3g.modulo.tutorial.android.api.wstutorial.WSTutorialConfiguracao;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.tutorial.EWSTutorialControle;
import com.dorrotec.util.tutorial.EWSTutorialTela;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class OportunidadePermissaoActivity extends ActionBarActivity {

    private IOportunidadeFacadeAnd facade;
    private OportunidadePermissaoFrame frame;
    /**
     * Taken from the extras with Bundle.getLong, so it is 0 when the caller passed no key.
     */
    private long key;
    private long idUsuario;
    /**
     * 0 when the extra is absent; it is passed as is to selecionarOportunidade.
     */
    private long idOportunidade;
    private List<WSTutorialConfiguracao> configList = new ArrayList<>();

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        try {
            final Bundle extras = this.getIntent().getExtras();
            if (extras != null) {
                this.key = extras.getLong("key");
                this.idOportunidade = extras.getLong("idOportunidade", 0L);
            }

            this.idUsuario = Sim3gThreadLocal.getUsuario().getIdUsuario();
            IOportunidadeFacadeFactoryAnd factoryAnd = ServiceManager.get(IOportunidadeFacadeFactoryAnd.class);
            // The key from the caller goes to the factory, so this facade is tied to the same key
            // the caller used.
            this.facade = factoryAnd.create(key, idUsuario);

            this.frame = new OportunidadePermissaoFrame(this);
            this.facade.getEventDelegatorPermissao().addListener(frame);
            setContentView(this.frame.getContentView());

            new WsViewTask(this) {
                @Override
                protected Void doInBackground(Void... params) {
                    try {
                        facade.selecionarOportunidade(idOportunidade);

                        // With privacy set, other professionals are not added automatically.
                        if(!OportunidadePermissaoActivity.this.isPrivacidade()){
                            facade.adicionarOutrosProfissionais();
                        }

                        // Rebuilds the menu after the opportunity is selected, so the
                        // isOportunidadePerdida check runs against the loaded state.
                        OportunidadePermissaoActivity.this.invalidateOptionsMenu();
                    } catch (final Throwable e) {
                        // Errors in the background body go to handleError here instead of leaving
                        // the task.
                        OportunidadePermissaoActivity.this.handleError(e);
                    }
                    return null;
                }
            };

            this.exibirTutorial(frame, EWSTutorialTela.CLI_OPORTUNIDADE_Permissao.toString(), true);
        } catch (final Throwable e) {
            handleError(e);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // A null facade (setup failed) or a lost opportunity leaves only the help button.
        if (this.facade != null && !this.facade.isOportunidadePerdida()) {
            final MenuItem btnGravar = menu.add(Menu.NONE, 10, 10, AppMessages.get("button.gravar"));
            btnGravar.setIcon(R2.drawable.ic_mono_gravar_dp24);
            MenuItemCompat.setShowAsAction(btnGravar, MenuItem.SHOW_AS_ACTION_ALWAYS);
            // Posting defers the lookup until after the menu is built. The view is found by the
            // item's id 10. Each menu rebuild that passes the check adds one more entry to
            // configList.
            new Handler().post(new Runnable() {
                @Override
                public void run() {
                    final View menuItemView = findViewById(10);
                    configList.add(WSTutorialConfiguracao.builder.view(menuItemView)
                            .style(Overlay.Style.Circle)
                            .codigo(EWSTutorialControle.CLI_OPORTUNIDADE_Permissao_btnGravar)
                            .gravity(Gravity.BOTTOM | Gravity.LEFT)
                            .build());
                }
            });
        }
        final MenuItem btnAjuda = menu.add(Menu.NONE, 100, 100, AppMessages.get("configuracao.modulo.tutorial.ajuda"));
        btnAjuda.setIcon(R2.drawable.ic_mono_help_dp24);
        MenuItemCompat.setShowAsAction(btnAjuda, MenuItem.SHOW_AS_ACTION_IF_ROOM);

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        super.onOptionsItemSelected(item);
        switch (item.getItemId()) {
            case android.R.id.home:
                fecharTela();
                break;
            case 10:
                // Save hands control to the frame's onSave and then closes the screen.
                this.frame.onSave();
                fecharTela();
                break;
            case 100:
                this.exibirTutorial(frame, EWSTutorialTela.CLI_OPORTUNIDADE_Permissao.toString(), false);
                break;
            default:
                break;
        }
        return false;
    }

    @Override
    public void onBackPressed(){
        fecharTela();
        super.onBackPressed();
    }

    @Override
    public void finish() {
        // Only the listener is removed; no cache is cleared here, unlike the listing screen.
        if (this.facade != null) {
            try {
                this.facade.getEventDelegatorPermissao().removeListener(this.frame);
            } catch (final Throwable e) {
                AndroidExceptionHandler.handle(e);
            }
        }
        super.finish();
    }

    private void fecharTela() {
        finish();
    }

    public boolean isOportunidadePerdida(){
        return facade.isOportunidadePerdida();
    }

    public boolean isPrivacidade(){
	    return facade.isPrivacidade();
    }

    /**
     * The write is skipped for a lost opportunity; failures are passed to AndroidExceptionHandler
     * and are not rethrown, so no toast is shown.
     */
    public void confirmarUsuarioPermissao(final Set<Long> idsUsuariosSelecionadas){
        try {
            if(!isOportunidadePerdida()){
                facade.confirmarUsuarioPermissao(idsUsuariosSelecionadas);
                Toast.makeText(getApplicationContext(), AppMessages.get("msg.alerta.gravado"), Toast.LENGTH_SHORT).show();
            }
        } catch (final Throwable e) {
            AndroidExceptionHandler.handle(e);

        }
    }

    public void adicionarOutrosProfissionais(){
        // Unlike the other wrappers, this has no lost check, no toast and no error handling.
        facade.adicionarOutrosProfissionais();
    }

    public void adicionarTodosProfissionaisComAcesso(){
        try{
            // Same guard and toast as confirmarUsuarioPermissao.
            if (!isOportunidadePerdida()) {
                facade.adicionarTodosProfissionaisComAcesso();
                Toast.makeText(getApplicationContext(), AppMessages.get("msg.alerta.gravado"), Toast.LENGTH_SHORT).show();
            }
        } catch (final Throwable e) {
            AndroidExceptionHandler.handle(e);
        }
    }

	/**
	 * Returns the list filled by the posted menu callback; it is empty until that callback runs.
	 */
	public List<WSTutorialConfiguracao> getConfigList() { return configList; }
}
