/*
 * Screen for adding or editing one email of a partner registration, hosting a FormularioEmail and
 * saving its data through the facades in CadastroParceiroContext. onCreate picks new or edit mode
 * from whether an email is already selected in the context, and creates the validation handler
 * before the form because the form registers its field on it. Save runs from the toolbar image,
 * menu item 1 or the form, and always goes through salvar, which validates, stores and then
 * closes. Going back asks for confirmation only when the form reports unsaved changes.
 */
package com.dorrotec.sim3g.modulo.parceiro.android.api.cadastro.local.email.formulario;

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
import com.dorrotec.sim3g.modulo.usuario.api.usuario.to.EmailTO;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.tutorial.EWSTutorialControle;
import com.dorrotec.util.tutorial.EWSTutorialTela;
import com.dorrotec.validation.api.enums.EnumComponentValidation;

import java.util.HashMap;
import java.util.Map;

public class CadastroFormularioEmailActivity extends ActionBarActivity {
	/**
	 * True when the screen started with no selected email in CadastroParceiroContext, so the form
	 * starts empty instead of loading an existing record.
	 */
	boolean cadastro;
	private FormularioEmail frame;
	private AndroidHandlerValidation handler;
	/**
	 * Tutorial targets keyed by control code; filled by FormularioEmail while it builds its views
	 * and by onCreateOptionsMenu, then read as a whole by the form's getTutorialTO.
	 */
	public Map<String, WSTutorialConfiguracao> mapConfigEmail = new HashMap<>();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must exist before FormularioEmail is built, because the form's constructor fetches it
		// through getHandler and adds the email field to it.
		handler = new AndroidHandlerValidation();
		// Whether an email is already selected decides the mode; in new mode an empty EmailTO is
		// stored as the selection.
		cadastro = CadastroParceiroContext.getEmailSelecionado() == null;
		if (cadastro) {
			CadastroParceiroContext.setEmailSelecionado(new EmailTO());
		}
		frame = new FormularioEmail(this, cadastro);
		setContentView(frame.getView());
		exibirTutorial(frame,EWSTutorialTela.CLI_CADASTROLOCAL_CadastroEmail.toString(), true);
	}

	@Override
	public Object getHandler() {
		return handler;
	}

	/**
	 * Closes directly when nothing was changed; otherwise shows a confirmation and closes only on
	 * OK, so Cancel keeps the screen and its edits.
	 */
	public  void voltar(){
		if (frame.isModificado()) {
			WsDialog.showConfirmation(AppMessages.get("sistema.titulo"),AppMessages.get("parceiro.informacoes.editadas.perdidas"), new DialogOnResultListener() {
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
	/**
	 * When getTipoCadastro() returns 2 the local facade is used, otherwise the contact facade; in
	 * both, validaEmail runs only if the field's configured validation equals EMAIL. Any exception
	 * from validation or adding skips finish(), so the screen stays open and callers pass the
	 * error to AndroidExceptionHandler.
	 */
	protected void salvar(EmailTO email) throws Exception{
		email.setIdnExportadoERP((byte)0);
		if(CadastroParceiroContext.getTipoCadastro() == 2) {
			String validacao = CadastroParceiroContext.getDadosLocal().getDado("local", "email").getValidacao();
			if (EnumComponentValidation.EMAIL.isEquals(validacao)) {
				CadastroParceiroContext.getFacadeLocal().validaEmail(email);
			}
			CadastroParceiroContext.getFacadeLocal().adicionaEmail(email);
		}else{
			String validacao=CadastroParceiroContext.getDadosContato().getDado("contatopessoa", "email").getValidacao();
			if (EnumComponentValidation.EMAIL.isEquals(validacao)) {
				CadastroParceiroContext.getFacadeContato().validaEmail(email);
			}
			CadastroParceiroContext.getFacadeContato().adicionaEmail(email);
		}
		finish();
	}
	/**
	 * Menu item 1 (save) is shown as an image action view whose own click listener saves; item 2
	 * opens the tutorial on demand.
	 */
	public boolean onCreateOptionsMenu(Menu menu) {
		ImageView imgGravar= new ImageView(this);
		imgGravar.setImageResource(R2.drawable.ic_mono_gravar_dp24);
		imgGravar.setPadding(0,0, 25, 0);
		imgGravar.setOnClickListener(new OnClickListener(){
			public void onClickHandler(View view) throws Exception {
				try {
					EmailTO to = frame.getDados();
					to.setIdnExportadoERP((byte)0);
					salvar(to);
				} catch (Exception e) {
					AndroidExceptionHandler.handle(e);
				}
			}
		});
		MenuItem acGravar=menu.add(Menu.NONE, 1, 0, AppMessages.get("gravar")).setActionView(imgGravar);
		acGravar.setTitle(AppMessages.get("gravar"));
		acGravar.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);

		MenuItem btnAjuda=menu.add(Menu.NONE,2,Menu.NONE,AppMessages.get("configuracao.modulo.tutorial.ajuda"));
		btnAjuda.setIcon(R2.drawable.ic_mono_help_dp24);
		MenuItemCompat.setShowAsAction(btnAjuda, MenuItem.SHOW_AS_ACTION_IF_ROOM|MenuItem.SHOW_AS_ACTION_COLLAPSE_ACTION_VIEW);

		// The save button becomes a tutorial target only once the menu exists, since its view is
		// created here.
		mapConfigEmail.put(EWSTutorialControle.CLI_CADASTROLOCAL_CadastroEmail_btnGravar.toString(),WSTutorialConfiguracao.builder
				.view(acGravar.getActionView())
				.codigo(EWSTutorialControle.CLI_CADASTROLOCAL_CadastroEmail_btnGravar)
				.style(Overlay.Style.Circle)
				.build());

		return super.onCreateOptionsMenu(menu);
	}

	/**
	 * Case 1 repeats the save steps of the toolbar image; the method returns true for every item,
	 * including ones it does not handle.
	 */
	public boolean onOptionsItemSelected(MenuItem item) {
		super.onOptionsItemSelected(item);
		switch (item.getItemId()) {
			case android.R.id.home:
				voltar();
				break;
			case 1:
				try {
					EmailTO to = frame.getDados();
					to.setIdnExportadoERP((byte)0);
					salvar(to);
				} catch (Exception e) {
					AndroidExceptionHandler.handle(e);
				}
				break;
			case 2:
				exibirTutorial(frame, EWSTutorialTela.CLI_CADASTROLOCAL_CadastroEmail.toString(),false);
				break;
		}
		return true;
	}
}
