/*
 * Screen for adding or editing one phone within partner registration. onCreate picks the mode by
 * whether the shared CadastroParceiroContext already holds a selected phone, puts an empty
 * TelefoneTO there if not, and then builds the FormularioTelefone frame, which reads that same
 * context object and registers its fields in this activity's validation handler and tutorial map.
 * Saving, from either the toolbar image or the menu item, reads frame.getDados(), validates and
 * adds the phone through the local or contact facade, then closes the screen. Back and home both
 * go through voltar(), which asks for confirmation when the frame reports edits.
 */
package com.dorrotec.sim3g.modulo.parceiro.android.api.cadastro.local.telefone.formulario;

import android.os.Bundle;
import android.support.v4.view.MenuItemCompat;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;

import com.dorrotec.R2;
import com.dorrotec.android.api.activity.ActionBarActivity;
import com.dorrotec.android.api.validation.AndroidHandlerValidation;
import com.dorrotec.android.view.listener.DialogOnResultListener;
import com.dorrotec.android.view.listener.OnClickListener;
import com.dorrotec.android.view.util.AndroidExceptionHandler;
import com.dorrotec.android.view.widget.EButtonResult;
import com.dorrotec.android.view.widget.WsDialog;
import com.dorrotec.android.view.widget.tourguide.Overlay;
import com.dorrotec.sim3g.modulo.parceiro.android.api.cadastro.CadastroParceiroContext;
import com.dorrotec.sim3g.modulo.tutorial.android.api.wstutorial.WSTutorialConfiguracao;
import com.dorrotec.sim3g.modulo.usuario.api.usuario.to.TelefoneTO;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.tutorial.EWSTutorialControle;
import com.dorrotec.util.tutorial.EWSTutorialTela;

import java.util.HashMap;
import java.util.Map;

/**
 * Tela de cadastro de telefone pertencente ao cadastro de parceiro.
 */
public class CadastroFormularioTelefoneActivity extends ActionBarActivity {

	/**
	 * Cadastra um novo telefone ou atualiza um existente
	 */
	private boolean cadastro;

	/**
	 * Frame do telefone.
	 */
	private FormularioTelefone frame;

	/**
	 * Validacoes para a interface.
	 */
	private AndroidHandlerValidation handler;
	
	/**
	 * Configuracao tutorial
	 */
	public Map<String, WSTutorialConfiguracao> mapConfigTel = new HashMap<String, WSTutorialConfiguracao>();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		this.handler = new AndroidHandlerValidation();
		// Creation mode is chosen exactly when no phone was selected before this screen opened.
		this.cadastro = CadastroParceiroContext.getTelefoneSelecionado() == null;

		if (this.cadastro) {
			// Must happen before the frame is built, because the FormularioTelefone constructor
			// reads the selected phone from the context.
			CadastroParceiroContext.setTelefoneSelecionado(new TelefoneTO());
		}

		frame = new FormularioTelefone(this, cadastro);

		setContentView(frame.getView());
	}

	public Object getHandler() {
		return this.handler;
	}

	/**
	 * Realiza a acao de voltar a tela anterior.
	 */
	public void voltar() {
		// Confirmation is shown only when the frame flagged edits; only OK closes the screen, and
		// any other button leaves it open.
		if (this.frame.isModificado()) {
			WsDialog.showConfirmation(AppMessages.get("sistema.titulo"), AppMessages.get("parceiro.informacoes.editadas.perdidas"), new DialogOnResultListener() {
				public void onResultHandler(EButtonResult result) throws Exception {
					if (result == EButtonResult.OK) {
						finish();
					}
				}
			});
		} else {
			finish();
		}
	}

	@Override
	public void onBackPressed() {
		voltar();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
	

		// The save action uses a custom ImageView as its action view, so its taps go to this click
		// listener instead of onOptionsItemSelected; both paths call salvar with the same frame
		// data.
		ImageView imgGravar = new ImageView(this);
		imgGravar.setImageResource(R2.drawable.ic_mono_gravar_dp24);
		imgGravar.setPadding(0, 0, 25, 0);
		imgGravar.setOnClickListener(new OnClickListener() {

			public void onClickHandler(View v) throws Exception {

				try {
					salvar(frame.getDados());
				} catch (Exception e) {
					AndroidExceptionHandler.handle(e);
				}
			}
		});

		// The id Menu.FIRST is the one matched by the save case in onOptionsItemSelected.
		MenuItem acGravar = menu.add(Menu.NONE, Menu.FIRST, 0, "Gravar").setActionView(imgGravar);
		acGravar.setTitle(AppMessages.get("gravar"));
		acGravar.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);

		// Menu.FIRST + 1 is the help item, handled by the tutorial case below.
		MenuItem btnAjuda = menu.add(Menu.NONE, Menu.FIRST + 1, 0, AppMessages.get("configuracao.modulo.tutorial.ajuda"));
		btnAjuda.setIcon(R2.drawable.ic_mono_help_dp24);
		MenuItemCompat.setShowAsAction(btnAjuda, MenuItemCompat.SHOW_AS_ACTION_IF_ROOM | MenuItemCompat.SHOW_AS_ACTION_COLLAPSE_ACTION_VIEW);
		
		// *TUTORIAL************************************************************************		
		mapConfigTel.put(EWSTutorialControle.CLI_CADASTROLOCAL_CadastroTelefone_btnGravar.toString(), WSTutorialConfiguracao.builder
				.view(acGravar.getActionView())
				.codigo(EWSTutorialControle.CLI_CADASTROLOCAL_CadastroTelefone_btnGravar)
				.style(Overlay.Style.Circle)
				.build());
		//**********************************************************************************
		
		
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// The superclass result is ignored; this method always reports the item as handled.
		super.onOptionsItemSelected(item);
		switch (item.getItemId()) {
		case Menu.FIRST:
			try {
				salvar(frame.getDados());
			} catch (Exception e) {
				AndroidExceptionHandler.handle(e);
			}
			break;
		
			
			// *TUTORIAL****************************************************************************************************	
			case Menu.FIRST + 1:
				// The frame supplies the tutorial through getTutorialTO, which reads the
				// mapConfigTel entries filled by both the frame and onCreateOptionsMenu.
				exibirTutorial(frame, EWSTutorialTela.CLI_CADASTROLOCAL_CadastroTelefone.toString(), false);
				break;
			//**************************************************************************************************************
			
		case android.R.id.home:
			voltar();
			break;
		default:
			break;
		}
		return true;
	}

	/**
	 * Salva o telefone.
	 * 
	 * @param telefoneCadastro
	 * @throws Exception
	 */
	protected void salvar(TelefoneTO telefoneCadastro) throws Exception {
		// 2 = cadastro de local
		if (CadastroParceiroContext.getTipoCadastro() == 2) {
			// Validation runs before adding, so if it throws, neither the add nor finish happens
			// and the exception reaches AndroidExceptionHandler in the caller.
			CadastroParceiroContext.getFacadeLocal().validaTelefone(telefoneCadastro);
			CadastroParceiroContext.getFacadeLocal().adicionaTelefone(telefoneCadastro);
		} else {
			// Any registration type other than 2 goes through the contact facade.
			CadastroParceiroContext.getFacadeContato().validaTelefone(telefoneCadastro);
			CadastroParceiroContext.getFacadeContato().adicionaTelefone(telefoneCadastro);
		}

		// Reached only after a successful add, so a failed save keeps the form open with the typed
		// data.
		finish();
	}
}
