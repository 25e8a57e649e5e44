/*
 * Screen for editing a user's message signature, made of a checkbox and a text area of up to 4000
 * characters. In onCreate the view is built first, then a facade is created for the user id passed
 * in the intent. The facade's initial data fills the controls, and any saved instance state then
 * overwrites them. The save button pushes both control values into the facade, calls
 * gravarAssinatura and closes the screen. The activity also supplies the tutorial configuration
 * for its views.
 */
package com.dorrotec.sim3g.modulo.mensagem.android.api.assinatura;

import android.os.Bundle;
import android.support.v4.view.MenuItemCompat;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.ScrollView;

import com.dorrotec.R2;
import com.dorrotec.android.api.activity.ActionBarActivity;
import com.dorrotec.android.api.interfaces.tutorial.ITutorialFrame;
import com.dorrotec.android.api.interfaces.tutorial.TutorialTO;
import com.dorrotec.android.view.configuracao.WsAndroidViewConfiguration;
import com.dorrotec.android.view.listener.OnClickListener;
import com.dorrotec.android.view.util.AndroidExceptionHandler;
import com.dorrotec.android.view.util.WsParamsUtils;
import com.dorrotec.android.view.widget.WsButton;
import com.dorrotec.android.view.widget.WsLabel;
import com.dorrotec.android.view.widget.WsLinearLayout;
import com.dorrotec.android.view.widget.WsTextArea;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.modulo.mensagem.api.facade.IAssinaturaFacade;
import com.dorrotec.sim3g.modulo.mensagem.api.facade.IAssinaturaFacadeFactory;
import com.dorrotec.sim3g.modulo.mensagem.api.to.MensagemUsuarioAssinaturaTO;
import com.dorrotec.sim3g.modulo.tutorial.android.api.wstutorial.WSTutorial;
import com.dorrotec.sim3g.modulo.tutorial.android.api.wstutorial.WSTutorialConfiguracao;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.tutorial.EWSTutorialControle;
import com.dorrotec.util.tutorial.EWSTutorialTela;

import java.util.ArrayList;
import java.util.List;

public class AssinaturaActivity extends ActionBarActivity implements ITutorialFrame {	
	/**
	 * Intent extra key for the user id. onCreate reads it through getExtras(), so the starting
	 * intent must carry an extras bundle; a missing key yields 0.
	 */
	public static final String ID_USUARIO = "idUsuario";
	/**
	 * Set in onCreate; stays null if the factory lookup or creation throws there.
	 */
	private IAssinaturaFacade facade;
	
	private CheckBox chbMensagemResposta;
	private WsTextArea txtAssinatura;
	private WsButton btnGravar;
	private long idUsuario;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitle(AppMessages.get("standard.mensagem.assinatura"));
		// The view must exist before the data is loaded, because preencheDadosIniciais and
		// recarregaDados write into controls that createView instantiates.
		setContentView(createView());
		
		idUsuario = Long.valueOf(getIntent().getExtras().getLong(ID_USUARIO));
		
		// Any failure in lookup, creation or loading goes to AndroidExceptionHandler and onCreate
		// carries on, leaving the controls unfilled.
		try {
			IAssinaturaFacadeFactory factory = ServiceManager.get(IAssinaturaFacadeFactory.class);
			facade = factory.create(idUsuario);
			preencheDadosIniciais(facade.getDadosIniciaisAssinatura());
		} catch (Throwable t) {
			AndroidExceptionHandler.handle(t);
		}
		
		// Runs after the facade load, so values saved before recreation (for example on rotation)
		// replace the stored signature.
		recarregaDados(savedInstanceState);
		exibirTutorial(this, EWSTutorialTela.MSG_MENSAGEM_Assinatura.toString(), true);
	} 
	
	/**
	 * Vertical root layout: tour-guide strip on top, then a scroll view with weight 1 that takes
	 * the remaining height, then the save button outside the scroll, so the button stays visible
	 * however long the text is.
	 */
	private View createView() {
		LinearLayout rootLayout = new LinearLayout(this);
		rootLayout.setOrientation(LinearLayout.VERTICAL);
		rootLayout.setBackgroundColor(WsAndroidViewConfiguration.COR_FUNDO_TELA);
		rootLayout.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
	
		// layTourGuide is declared further down and used by getTutorialTO as the anchor of the
		// screen-level tutorial entry.
		layTourGuide = new WsLinearLayout(this); 
		rootLayout.addView(layTourGuide, WsParamsUtils.MATCH_WRAP);
		
		ScrollView scroll = new ScrollView(this);
		rootLayout.addView(scroll, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 1));
		
		LinearLayout layout = new LinearLayout(this);
		layout.setOrientation(LinearLayout.VERTICAL);
		layout.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		scroll.addView(layout);
		
		chbMensagemResposta = new CheckBox(this);
		chbMensagemResposta.setText(AppMessages.get("mensagem.assinatura.checkbox"));
		chbMensagemResposta.setTextColor(WsAndroidViewConfiguration.COR_LABEL);
		chbMensagemResposta.setId(R2.id.id_0);
		layout.addView(chbMensagemResposta, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		
		WsLabel lblAssinatura = new WsLabel(this, AppMessages.get("mensagem.menu.assinatura"), true);
		layout.addView(lblAssinatura, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		
		txtAssinatura = new WsTextArea(this);
		txtAssinatura.setId(R2.id.id_1);
		txtAssinatura.setMaxLength(4000);
		txtAssinatura.setLimitTexting(true);
		layout.addView(txtAssinatura, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
	
		btnGravar = new WsButton(this);
		btnGravar.setId(R2.id.id_2);
		btnGravar.setText("standard.mensagem.gravar");
		btnGravar.setCompoundDrawablesWithIntrinsicBounds(R2.drawable.ic_mono_gravar, 0, 0, 0);
		btnGravar.setOnClickListener(new OnClickListener() {
			@Override
			public void onClickHandler(View v) throws Exception {
				
				// Both values are set on the facade before gravarAssinatura, so the save uses the
				// current state of the controls; finish only runs if none of these calls throws.
				facade.alterarIncluirNasMensagens(chbMensagemResposta.isChecked());
				facade.alterarDescricao(txtAssinatura.getText());
				
				facade.gravarAssinatura();
				finish();
			}
		});
		// Weight 0 keeps the button at its natural height while the scroll view absorbs the
		// leftover space.
		rootLayout.addView(btnGravar, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 0));
		
		return rootLayout;
	}
	
	private void preencheDadosIniciais(MensagemUsuarioAssinaturaTO dadosIniciais)  {
		chbMensagemResposta.setChecked(dadosIniciais.isIncluirMensagemResposta());
		txtAssinatura.setText(dadosIniciais.getDescricao());
	}
	
	/**
	 * Reads the same keys that onSaveInstanceState writes. On first creation the bundle is null
	 * and the facade's values stay.
	 */
	private void recarregaDados(Bundle savedInstanceState) {
		if (savedInstanceState != null) {
			boolean optMensagemResposta = savedInstanceState.getBoolean("optMensagemResposta");
			String assinatura = savedInstanceState.getString("assinatura");
			chbMensagemResposta.setChecked(optMensagemResposta);
			txtAssinatura.setText(assinatura);
		}
	}
	
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		// Item id 1 is the one matched in onOptionsItemSelected.
		MenuItem menuItem = menu.add(Menu.NONE, 1, 1, AppMessages.get("configuracao.modulo.tutorial.ajuda"));
    	menuItem.setIcon(R2.drawable.ic_mono_help_dp24);
    	MenuItemCompat.setShowAsAction(menuItem, MenuItem.SHOW_AS_ACTION_IF_ROOM);

    	return super.onCreateOptionsMenu(menu);
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Only id 1 is handled here; every item, including id 1, is still passed to super.
		switch (item.getItemId()) {
			case 1:
				exibirTutorial(this, EWSTutorialTela.MSG_MENSAGEM_Assinatura.toString(), false);
	    		break;
		}
		return super.onOptionsItemSelected(item);
	}
	
	@Override
	public void onSaveInstanceState(Bundle bundle) {
		super.onSaveInstanceState(bundle);
		bundle.putBoolean("optMensagemResposta", chbMensagemResposta.isChecked());
		bundle.putString("assinatura", txtAssinatura.getText());	
	}

	private WsLinearLayout layTourGuide;

	@Override
	public TutorialTO getTutorialTO() {
		List<WSTutorialConfiguracao> configList = new ArrayList<WSTutorialConfiguracao>();
		
		configList.add(WSTutorialConfiguracao.builder
															.view(layTourGuide)
															.codigo(EWSTutorialTela.MSG_MENSAGEM_Assinatura)
															.build());
		
		configList.add(WSTutorialConfiguracao.builder
															.view(chbMensagemResposta)
															.codigo(EWSTutorialControle.MSG_MENSAGEM_Assinatura_chkMensagemResposta)
															.build());
		
		configList.add(WSTutorialConfiguracao.builder
															.view(txtAssinatura)
															.codigo(EWSTutorialControle.MSG_MENSAGEM_Assinatura_txtAssunto)
															.build());
		
		configList.add(WSTutorialConfiguracao.builder
															.view(btnGravar)
															.codigo(EWSTutorialControle.MSG_MENSAGEM_Assinatura_btnEnviar)
															.gravity(Gravity.TOP).build());
		
		return WSTutorial.build(EWSTutorialTela.MSG_MENSAGEM_Assinatura, configList);
	}	
}
