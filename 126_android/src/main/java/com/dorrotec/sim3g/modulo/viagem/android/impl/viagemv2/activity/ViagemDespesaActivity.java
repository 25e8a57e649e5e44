/*
 * Android screen for creating or editing one ViagemDespesa record. onCreate gets an IViagemFacade
 * from ServiceManager and takes idViagem and idViagemDespesa from the saved-state bundle or from
 * the intent extras. It loads the record through the facade and, if form values were saved, merges
 * them back in before ViagemDespesaFrame builds the view. onSaveInstanceState flattens the frame's
 * values into a ViagemDespesaActivityTO, and atualizarViagemDespesaTO restores them on the next
 * onCreate. Menu item 1 saves the record, item 10 replays the tutorial, and home/back either
 * finish or, after a restore, start ViagemPesquisaActivity. showTelaAnexos saves before opening
 * ViagemAnexoActivity, so that screen always gets a real expense id.
 */
package com.dorrotec.sim3g.modulo.viagem.android.impl.viagemv2.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.MenuItemCompat;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.dorrotec.R2;
import com.dorrotec.android.api.activity.ActionBarActivity;
import com.dorrotec.android.api.validation.AndroidHandlerValidation;
import com.dorrotec.android.view.adapter.ParcelableAdapter;
import com.dorrotec.android.view.listener.DialogOnResultListener;
import com.dorrotec.android.view.util.AndroidExceptionHandler;
import com.dorrotec.android.view.widget.EButtonResult;
import com.dorrotec.android.view.widget.WsDialogNovo;
import com.dorrotec.android.view.widget.tourguide.Overlay;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.modulo.tutorial.android.api.wstutorial.WSTutorialConfiguracao;
import com.dorrotec.sim3g.modulo.viagem.android.impl.viagemv2.frame.ViagemDespesaFrame;
import com.dorrotec.sim3g.modulo.viagem.api.viagemv2.facade.IViagemFacade;
import com.dorrotec.sim3g.modulo.viagem.api.viagemv2.facade.IViagemFacadeFactory;
import com.dorrotec.sim3g.modulo.viagem.api.viagemv2.to.ViagemDespesaActivityTO;
import com.dorrotec.sim3g.modulo.viagem.api.viagemv2.to.ViagemDespesaTO;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.to.ComboTO;
import com.dorrotec.util.tutorial.EWSTutorialControle;
import com.dorrotec.util.tutorial.EWSTutorialTela;

import java.util.ArrayList;
import java.util.List;

public class ViagemDespesaActivity extends ActionBarActivity {

    /**
     * These keys are shared by the intent extras, the saved-state bundle and the intents this
     * screen sends to ViagemAnexoActivity and ViagemPesquisaActivity.
     */
    public static final String IDVIAGEM = "IDVIAGEM";
    public static final String IDVIAGEMDESPESA = "IDVIAGEMDESPESA";
    public static final String VIAGEMDESPESATO = "VIAGEMDESPESATO";
    public static final String ISSAVEDINSTANCE = "ISSAVEDINSTANCE";
    public static final String ISSAVEDINSTANCELONG = "ISSAVEDINSTANCELONG";

    private ViagemDespesaFrame frame;
    private AndroidHandlerValidation handler;

    private IViagemFacade facade;
    private long idViagem = 0;
    /**
     * Zero marks a despesa that has not been saved yet (see isNewDespesa). showTelaAnexos replaces
     * it with the id returned by the save.
     */
    private long idViagemDespesa = 0;
    private ViagemDespesaTO to;
    private boolean isViagemEditavel = true;
    /**
     * Holds restored form values only between reading the bundle and merging them into to.
     * onCreate sets it back to null straight after.
     */
    private ViagemDespesaActivityTO dadosViagemTo;
    /**
     * Set only when onCreate merged restored values. It sends home and back through
     * ViagemPesquisaActivity instead of a plain finish.
     */
    private boolean isSavedInstance = false;
    /**
     * Filled from a posted Runnable in onCreateOptionsMenu. Each call of that method appends one
     * more entry for the save button.
     */
    public List<WSTutorialConfiguracao> configList = new ArrayList<WSTutorialConfiguracao>();
    

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (handler == null) {
            handler = new AndroidHandlerValidation(1);
        }

        try {
            IViagemFacadeFactory factory = ServiceManager.get(IViagemFacadeFactory.class);
            this.facade = factory.create();

            // Read from the intent even when restoring, so the edit flag survives recreation
            // without being saved. A missing key gives false, the Bundle default.
            isViagemEditavel = getIntent().getExtras().getBoolean("ISEDITAVEL");

            if (savedInstanceState != null) {
                // Ids are restored only when both keys are present. Otherwise they keep their
                // initial value of 0.
                if (savedInstanceState.containsKey(IDVIAGEM) && savedInstanceState.containsKey(IDVIAGEMDESPESA)) {
                    idViagem = savedInstanceState.getLong(IDVIAGEM);
                    idViagemDespesa = savedInstanceState.getLong(IDVIAGEMDESPESA);

                    ParcelableAdapter adapter = (ParcelableAdapter) savedInstanceState.getSerializable(VIAGEMDESPESATO);
                    dadosViagemTo = (ViagemDespesaActivityTO) adapter.getObject();
                }
            } else {
                idViagem = getIntent().getExtras().getLong(IDVIAGEM);
                idViagemDespesa = getIntent().getExtras().getLong(IDVIAGEMDESPESA);

            }
            // The viagem is loaded before the despesa TO is fetched by id. An id of 0 goes to the
            // facade unchanged.
            facade.carregarViagem(idViagem);
            this.to = facade.getViagemDespesaTO(idViagemDespesa);

            // Restored values overwrite the freshly loaded TO. Then the facade's
            // atualizarViagemDespesaTO result replaces to, because the merged combos carry only
            // ids.
            if (this.dadosViagemTo != null) {
                this.atualizarViagemDespesaTO(dadosViagemTo, to);
                this.to = facade.atualizarViagemDespesaTO(to);
                this.dadosViagemTo = null;
                this.isSavedInstance = true;

            }

            frame = new ViagemDespesaFrame(this, to, this.isViagemEditavel);
            setContentView(this.frame.getRootView());

            // Passes true on first display. The help button passes false for the same screen key.
            exibirTutorial(this.frame, EWSTutorialTela.VGM_VIAGEM_AddDespesa.toString(), true);

        } catch (Exception e) {
            AndroidExceptionHandler.handle(e);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Item id 1 is matched by case 1 in onOptionsItemSelected and by findViewById(1) below.
        MenuItem buttonGravar = menu.add(Menu.NONE, 1, 1, AppMessages.get("button.gravar"));
        buttonGravar.setIcon(R2.drawable.ic_mono_gravar_dp24);
        buttonGravar.setVisible(isViagemEditavel);
        MenuItemCompat.setShowAsAction(buttonGravar, MenuItem.SHOW_AS_ACTION_IF_ROOM);
        
        // Posting defers the lookup until after this method returns, so the action view can exist
        // first. If the view is not found, the tutorial entry is built with whatever findViewById
        // returned.
        new Handler().post(new Runnable() {
			@Override
			public void run() {
				
				View menuItemView = findViewById(1); // SAME ID AS MENU ID
				configList.add(WSTutorialConfiguracao.builder.view(menuItemView).codigo(EWSTutorialControle.VGM_VIAGEM_AddDespesa_btnGravar).style(Overlay.Style.Circle).build());
	        	
			}
		});

        MenuItem btnAjuda = menu.add(Menu.NONE, 10, 10, AppMessages.get("configuracao.modulo.tutorial.ajuda"));
        btnAjuda.setIcon(R2.drawable.ic_mono_help_dp24);
        MenuItemCompat.setShowAsAction(btnAjuda, MenuItem.SHOW_AS_ACTION_IF_ROOM);

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        super.onOptionsItemSelected(item);

        // Result 4 is set for every item selected here, including help and save, not just
        // navigation.
        setResult(4);
        switch (item.getItemId()) {

        case 10:
			exibirTutorial(this.frame, EWSTutorialTela.VGM_VIAGEM_AddDespesa.toString(), false);
			break;

            case android.R.id.home:
                // After a restore, home goes through onBackPressed so ViagemPesquisaActivity is
                // started. The break inside the if skips the plain finish below.
                if(this.isSavedInstance){
                    this.onBackPressed();
                    break;
                }
            	finish();
            	break;

            
            case 1:
                this.gravarViagemDespesa();
                break;
            default:
                break;
        }
        return true;
    }

    @Override
    public void onBackPressed() {
        this.setResult(4);
        // super.onBackPressed runs first. The restore branch then still starts
        // ViagemPesquisaActivity with CLEAR_TOP, passing the viagem id and the restore flag.
        super.onBackPressed();

        if (this.isSavedInstance) {
        	

              final Intent intent = new Intent(this.getApplicationContext(), ViagemPesquisaActivity.class);
              intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
              intent.putExtra(IDVIAGEM, idViagem);
              intent.putExtra(ISSAVEDINSTANCE, this.isSavedInstance);

              startActivity(intent);

        }else{
        	finish();
        }

    }

    @Override
    public Object getHandler() {
        return handler;
    }

    private void gravarViagemDespesa() {
        ((AndroidHandlerValidation) this.getHandler()).resetErros();

        try {
            // The returned id is not stored here. On success the dialog's OK leaves the screen
            // through onBackPressed; on an exception the handler reports it and the screen stays
            // open.
            this.facade.gravarViagemDespesa(this.frame.getViagemDespesaTO());

            new WsDialogNovo.Builder(this).message("standard.viagem.gravar.despesa.sucesso").textPositiveButton("OK").handle(new DialogOnResultListener() {
				@Override
            	public void onResultHandler(EButtonResult result) throws Exception {
                	ViagemDespesaActivity.this.onBackPressed();
                } 
           }).show();

        } catch (Exception e) {
            AndroidExceptionHandler.handle(e);
        }
    }

    public void showTelaAnexos() {
        try {
            ((AndroidHandlerValidation) this.getHandler()).resetErros();
            // Computed before the save because the save assigns idViagemDespesa. For example, id 0
            // gives true, the save returns 57, and the dialog then opens attachments for 57.
            boolean isNewDespesa = isNewDespesa();
            this.to = frame.getViagemDespesaTO();
            // The current id goes into the save, so 0 for a new record. The id returned by the
            // save is written back into both the field and the TO.
            this.to.setId(this.idViagemDespesa);
            this.idViagemDespesa = this.facade.gravarViagemDespesa(this.to);
            this.to.setId(this.idViagemDespesa);
            // Only a first save shows the success dialog; attachments open when it is dismissed.
            // An existing record opens attachments directly after saving.
            if (isNewDespesa) {
                new WsDialogNovo.Builder(this).message("standard.viagem.gravar.despesa.sucesso").textPositiveButton(AppMessages.get("ok")).handle(new DialogOnResultListener() {
					
					@Override
					public void onResultHandler(EButtonResult result) throws Exception {
						ViagemDespesaActivity.this.openAnexos();
					}
					
				}).show();
            } else {
                this.openAnexos();
            }

        } catch (Exception e) {
        	AndroidExceptionHandler.handle(e);
        }

    }

    private void openAnexos() {
        Intent i = new Intent(this, ViagemAnexoActivity.class);
        i.putExtra(IDVIAGEM, idViagem);
        i.putExtra(IDVIAGEMDESPESA, idViagemDespesa);
        // The edit flag is forwarded so the attachment screen follows the same read-only rule.
        // ISVIAGEMANEXO false distinguishes this despesa context.
        i.putExtra("ISEDITAVEL", isViagemEditavel);
        i.putExtra("ISVIAGEMANEXO", false);
        startActivityForResult(i, 12);
    }

    public IViagemFacade getFacade() {
        return facade;
    }

    private boolean isNewDespesa() {
        return this.idViagemDespesa == 0;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // The snapshot and both ids are written together. onCreate restores only when both id keys
        // exist, and then it also expects VIAGEMDESPESATO.
        super.onSaveInstanceState(outState);

        try {
            ViagemDespesaActivityTO viagemDespesaTO = this.getViagemDespesaActivityTO();
            outState.putSerializable(VIAGEMDESPESATO, new ParcelableAdapter(viagemDespesaTO));
            outState.putLong(IDVIAGEM, this.idViagem);
            outState.putLong(IDVIAGEMDESPESA, this.idViagemDespesa);
        } catch (Exception e) {
        	AndroidExceptionHandler.handle(e);
        }

    }

    /**
     * Reads the current values from the frame and also replaces to with them. Combo fields are
     * reduced to their ids, or null when unset.
     */
    private ViagemDespesaActivityTO getViagemDespesaActivityTO() {
        ViagemDespesaActivityTO viagemDespesaTO = new ViagemDespesaActivityTO();

        this.to = frame.getViagemDespesaTO();
        // If a getter throws, the handler reports it and the partly filled snapshot is still
        // returned.
        try {
            viagemDespesaTO.setData(to.getData());
            viagemDespesaTO.setIdTipoDespesa((to.getTipoDespesa() != null) ? to.getTipoDespesa().getId() : null);
            viagemDespesaTO.setIdCliente((to.getCliente() != null) ? to.getCliente().getId() : null);
            viagemDespesaTO.setNumeroDocumento(to.getNumeroDocumento());
            viagemDespesaTO.setFornecedor(to.getFornecedor());
            viagemDespesaTO.setKm(to.getKm());
            viagemDespesaTO.setIdTipoCobranca((to.getTipoCobranca() != null) ? to.getTipoCobranca().getId() : null);
            viagemDespesaTO.setIdnReembolsavel(to.getIdnReembolsavel());
            viagemDespesaTO.setQuantidade(to.getQuantidade());
            viagemDespesaTO.setValorUnitario(to.getValorUnitario());
            viagemDespesaTO.setObservacao(to.getObservacao());
        } catch (Exception e) {
        	AndroidExceptionHandler.handle(e);
        }

        return viagemDespesaTO;
    }

    /**
     * This is the inverse of getViagemDespesaActivityTO. Each combo is rebuilt from its id alone
     * with a null label, even when the saved id is null, so the facade is relied on to fill the
     * rest.
     */
    private void atualizarViagemDespesaTO(ViagemDespesaActivityTO dadosViagemTo, ViagemDespesaTO viagemDespesaTO) {

        viagemDespesaTO.setData(dadosViagemTo.getData());
        viagemDespesaTO.setTipoDespesa(new ComboTO(dadosViagemTo.getIdTipoDespesa(), null));
        viagemDespesaTO.setCliente(new ComboTO(dadosViagemTo.getIdCliente(), null));
        viagemDespesaTO.setNumeroDocumento(dadosViagemTo.getNumeroDocumento());
        viagemDespesaTO.setFornecedor(dadosViagemTo.getFornecedor());
        viagemDespesaTO.setKm(dadosViagemTo.getKm());
        viagemDespesaTO.setTipoCobranca(new ComboTO(dadosViagemTo.getIdTipoCobranca(), null));
        viagemDespesaTO.setIdnReembolsavel(dadosViagemTo.getIdnReembolsavel());
        viagemDespesaTO.setQuantidade(dadosViagemTo.getQuantidade());
        viagemDespesaTO.setValorUnitario(dadosViagemTo.getValorUnitario());
        viagemDespesaTO.setObservacao(dadosViagemTo.getObservacao());
    }
}
