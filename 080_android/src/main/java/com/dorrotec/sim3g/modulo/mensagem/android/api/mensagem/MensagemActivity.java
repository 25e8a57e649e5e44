/*
 * Screen for writing a new message, editing a stored one or replying to one, with recipients,
 * subject, an optional email flag and the message body. onCreate builds the views in code,
 * registers the validated fields, reads the intent extras and gets a facade for the message. It
 * then fills the fields from the facade's initial data and lets any saved instance state override
 * them. Sending copies the fields into the facade, saves, and finishes with the message id. Saved
 * state is written in onSaveInstanceState and read back in recarregaDados, so both must use the
 * same bundle keys.
 */
package com.dorrotec.sim3g.modulo.mensagem.android.api.mensagem;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.MenuItemCompat;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.ScrollView;

import com.dorrotec.R2;
import com.dorrotec.android.api.activity.ActionBarActivity;
import com.dorrotec.android.api.interfaces.tutorial.ITutorialFrame;
import com.dorrotec.android.api.interfaces.tutorial.TutorialTO;
import com.dorrotec.android.api.validation.AndroidHandlerValidation;
import com.dorrotec.android.view.configuracao.WsAndroidViewConfiguration;
import com.dorrotec.android.view.listener.OnClickListener;
import com.dorrotec.android.view.util.AndroidExceptionHandler;
import com.dorrotec.android.view.util.WsParamsUtils;
import com.dorrotec.android.view.widget.WsButton;
import com.dorrotec.android.view.widget.WsCheckBox;
import com.dorrotec.android.view.widget.WsDialog;
import com.dorrotec.android.view.widget.WsLabel;
import com.dorrotec.android.view.widget.WsLinearLayout;
import com.dorrotec.android.view.widget.WsMultiChoice;
import com.dorrotec.android.view.widget.WsTextArea;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.modulo.mensagem.api.facade.IMensagemFacade;
import com.dorrotec.sim3g.modulo.mensagem.api.facade.IMensagemFacadeFactory;
import com.dorrotec.sim3g.modulo.mensagem.api.to.DadosIniciaisMensagemTO;
import com.dorrotec.sim3g.modulo.tutorial.android.api.wstutorial.WSTutorial;
import com.dorrotec.sim3g.modulo.tutorial.android.api.wstutorial.WSTutorialConfiguracao;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.to.ComboTO;
import com.dorrotec.util.tutorial.EWSTutorialControle;
import com.dorrotec.util.tutorial.EWSTutorialTela;
import com.dorrotec.validation.api.annotation.Rule;

import java.util.ArrayList;
import java.util.List;

/**
 * Tela Mensagem.
 * 
 */
@Rule("mobile.regra.acesso.mensagem.novamensagem")
public class MensagemActivity extends ActionBarActivity implements ITutorialFrame {
	
	/**
	 * Intent extra keys read in onCreate. ID_MENSAGEM is also the key of the result extra set in
	 * send.
	 */
	public static final String ID_USUARIO = "idUsuario";
	public static final String ID_MENSAGEM = "idMensagem";
	/**
	 * Only the presence of this key matters, not its value. When it is present the activity is in
	 * reply mode, and ASSUNTO, MENSAGEM and ID_USUARIOREMETENTE are read.
	 */
	public static final String RESPOSTA = "RESPOSTA";
	public static final String ASSUNTO = "ASSUNTO";
	public static final String MENSAGEM = "MENSAGEM";
	public static final String ID_USUARIOREMETENTE = "ID_USUARIOREMETENTE";
	
	/**
	 * Put in front of the original subject when replying, e.g. "Hello" becomes "RES.: Hello".
	 */
	public static final String MSG_PREFIX_RESPOSTA = "RES.: ";
	
	/**
	 * Reply-mode state, set from the extras only when RESPOSTA is present; these defaults mean a
	 * normal new or edited message.
	 */
	private boolean resposta = false;
	private String assunto = "";
	private String mensagem = "";
	private long idUsuarioRemetente = 0L;
	
	private WsLinearLayout layTourGuide;
	private WsMultiChoice mlcDestinatarios;
	private EditText txtAssunto;
	private LinearLayout layoutCheckBoxes;
	private WsButton btnEnviar;
	
	/**
	 * Holds the message being composed; created in onCreate and written to only by send.
	 */
	private IMensagemFacade facade;
	private long idUsuario;
	private long idMensagem;
	
	private AndroidHandlerValidation validation;
	private WsCheckBox chbEmail;
	private WsLabel lblOptEnvio;
	private WsTextArea txaMensagem;
	
	@Override
	public void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		validation = new AndroidHandlerValidation();
		
		setContentView(createView());		
		configureHandler();
		
		Bundle extras = getIntent().getExtras();
		
		// getLong returns 0 for a missing key, so an intent without ID_MENSAGEM is treated as a
		// new message below.
		idUsuario = Long.valueOf(extras.getLong(ID_USUARIO));
		idMensagem = Long.valueOf(extras.getLong(ID_MENSAGEM));
		
		if (extras.containsKey(RESPOSTA)) {
			resposta = true;
			
			assunto = extras.getString(ASSUNTO);
			mensagem = extras.getString(MENSAGEM);
			
			idUsuarioRemetente = extras.getLong(ID_USUARIOREMETENTE);
		}
		
		IMensagemFacadeFactory factory = ServiceManager.get(IMensagemFacadeFactory.class);
		try {
			// An id of 0 starts a new message with this user as sender; any other id loads the
			// stored message for this user.
			if (idMensagem == 0){
				facade = factory.createNew().usuarioRemetente(idUsuario).create();
			}
			else {
				facade = factory.createFrom(idMensagem, idUsuario);	
			}
			// Must run after createView and after the reply fields above are read, because it
			// writes into the views and checks the resposta flag.
			preencheDadosIniciais(facade.getDadosIniciaisMensagem());			
		} catch (Throwable e) {
			// Any failure, including from the factory, goes to the shared exception handler and
			// setup goes on with whatever the fields hold.
			AndroidExceptionHandler.handle(e);
		}
		
		// Runs after the initial fill so that, after the activity is recreated, the user's unsent
		// edits replace the data loaded from the facade.
		recarregaDados(savedInstanceState);
		
		setTitle(idMensagem == 0 ? AppMessages.get("standard.mensagem.nova.mensagem") : AppMessages.get("standard.mensagem.editar.mensagem"));
        
        // The help menu item shows the same tutorial, but passes false as the last argument.
        exibirTutorial(this, EWSTutorialTela.MSG_MENSAGEM_Mensagem.toString(), true);
	}
	
	/**
	 * Cria Layout da tela.
	 */
	private View createView() {
		final DisplayMetrics dm = getResources().getDisplayMetrics();
		
		LinearLayout rootLayout = new LinearLayout(this);
		rootLayout.setOrientation(LinearLayout.VERTICAL);
		rootLayout.setBackgroundColor(WsAndroidViewConfiguration.COR_FUNDO_TELA);		
		rootLayout.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		// Converts 16 dp to pixels for the screen density, e.g. 32 px at density 2.0; the bottom
		// padding stays 0.
		int dp16 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, dm);
		rootLayout.setPadding(dp16, dp16, dp16, 0);
		
		layTourGuide = new WsLinearLayout(this);
		rootLayout.addView(layTourGuide, WsParamsUtils.MATCH_WRAP);
		
		ScrollView scroll = new ScrollView(this);
		// Weight 1 lets the scroll area take all the height left between the tour guide strip and
		// the send button.
		rootLayout.addView(scroll, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 1.0f));
		
		LinearLayout layout = new LinearLayout(this);
		layout.setOrientation(LinearLayout.VERTICAL);
		layout.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		scroll.addView(layout);
	
		WsLabel lblDestinatario = new WsLabel(this, "standard.mensagem.destinatario", true); 
		layout.addView(lblDestinatario, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		
		mlcDestinatarios = new WsMultiChoice(this);
		mlcDestinatarios.setId(R2.id.id_1);
		mlcDestinatarios.setDescricaoItem("profissional", "profissionais");
		layout.addView(mlcDestinatarios, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		
		WsLabel lblAssunto = new WsLabel(this, "standard.mensagem.assunto", true);
		layout.addView(lblAssunto, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		
		txtAssunto = new EditText(this);
		txtAssunto.setId(R2.id.id_0);
		layout.addView(txtAssunto, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		
		lblOptEnvio = new WsLabel(this, "standard.mensagem.enviar.tambem.por", true);
		layout.addView(lblOptEnvio, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		
		layoutCheckBoxes = new LinearLayout(this);
		layout.addView(layoutCheckBoxes, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		
		// The checkbox is not attached here; preencheDadosIniciais adds it to layoutCheckBoxes
		// only when email sending is offered.
		chbEmail = new WsCheckBox(this);
		chbEmail.setTextColor(WsAndroidViewConfiguration.COR_LABEL);
		chbEmail.setText("standard.mensagem.enviar.tambem.por.email");
		
		WsLabel lblMensagem = new WsLabel(this, "standard.mensagem.mensagem", true); 
		layout.addView(lblMensagem, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		
		txaMensagem = new WsTextArea(this);
		// The message body accepts at most 4000 characters.
		txaMensagem.setMaxLength(4000);
		txaMensagem.setLimitTexting(true);
		txaMensagem.setId(R2.id.id_4);
		layout.addView(txaMensagem, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		
		btnEnviar = new WsButton(this);
		btnEnviar.setText("standard.mensagem.enviar");
		btnEnviar.setCompoundDrawablesWithIntrinsicBounds(R2.drawable.ic_menu_mensagem_enviar, 0, 0, 0);
		btnEnviar.setId(R2.id.id_3);
		btnEnviar.setOnClickListener(new OnClickListener() {
			public void onClickHandler(View v) throws Exception {
				send();
			}
		});
		// The button is added to the root layout, not inside the scroll, with weight 0, so it
		// stays at the bottom while the content scrolls.
		rootLayout.addView(btnEnviar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 0f));
		
		
		return rootLayout;
	}
	
	/**
	 * Preenche dados iniciais.
	 * 
	 * @param dadosIniciais Dados Iniciais.
	 */
	private void preencheDadosIniciais(DadosIniciaisMensagemTO dadosIniciais) {
		// Both branches below call setParams again, so this first set of recipients is always
		// replaced.
		mlcDestinatarios.setParams(dadosIniciais.getUsuariosPermitidos(), dadosIniciais.getUsuariosDestinatarios());
		txtAssunto.setText(dadosIniciais.getMensagem().getAssunto());		
		
		if(resposta){			
			txtAssunto.setText(MSG_PREFIX_RESPOSTA + assunto);
			
			// A reply goes to the original sender only, so the stored recipients are replaced by a
			// single entry.
			List<ComboTO> selected = new ArrayList<ComboTO>(1);
			
			// tenta encontrar remetente entre destinatários
			for (ComboTO comboTO : dadosIniciais.getUsuariosDestinatarios()) {
				// Reuses the matching recipient entry with its own name, e.g. sender id 42 found
				// among the recipients.
				if(comboTO.getIdLong() == idUsuarioRemetente){
					selected.add(comboTO);
					break;
				}
			}
			
			// If the sender is not among the recipients, an entry is built from the sender id and
			// the sender name on the stored message.
			if(selected.size() == 0){				
				selected.add(new ComboTO(idUsuarioRemetente, dadosIniciais.getMensagem().getNomeUsuarioRemetente()));
			}
			
			mlcDestinatarios.setParams(dadosIniciais.getUsuariosPermitidos(), selected);			
			
			String msg =  dadosIniciais.getMensagem().getMensagem();
			
			// Leaves two blank lines for the reply, then any stored text, a "----" separator and
			// the original message from the extras.
			if(msg != null && !msg.isEmpty()){
				txaMensagem.setText("\n\n" + msg + "\n ---- \n\n" + mensagem);	
			}
			else{
				txaMensagem.setText("\n\n ---- \n\n" + mensagem);				
			}						
		}else{
			mlcDestinatarios.setParams(dadosIniciais.getUsuariosPermitidos(), dadosIniciais.getUsuariosDestinatarios());			
			txaMensagem.setText(dadosIniciais.getMensagem().getMensagem());			
		}
		
		// The checked state comes from the stored message, but whether the option is shown comes
		// from the initial data flag.
		chbEmail.setChecked(dadosIniciais.getMensagem().isEnviarEmail());
		
		if(dadosIniciais.isEnviarEmail()){
			lblOptEnvio.setVisibility(View.VISIBLE);
		} else{
            // INVISIBLE keeps the label's space in the layout; when the flag is false the checkbox
            // is also never added.
            lblOptEnvio.setVisibility(View.INVISIBLE);
		}
		
		if(dadosIniciais.isEnviarEmail()){
		    layoutCheckBoxes.addView(chbEmail, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
		}	        	
	}
	
	/**
	 * Recarrega dados caso a tela receba um onSaveIntanceState().
	 */
	private void recarregaDados(Bundle savedInstanceState) {
	    if (savedInstanceState != null) {
		    // These keys must match those written in onSaveInstanceState.
		    long[] destinatarios = savedInstanceState.getLongArray("destinatarios");
		    String assunto = savedInstanceState.getString("assunto");
		    boolean optEmail = savedInstanceState.getBoolean("optEmail");
		    @SuppressWarnings("unused")
            boolean optSMS = savedInstanceState.getBoolean("optSMS");
		    String mensagem = savedInstanceState.getString("mensagem");
		    
		    // Recipients come back as ids only, without names; see setDestinatariosSelecionados.
		    setDestinatariosSelecionados(destinatarios);
		    txtAssunto.setText(assunto);
		    chbEmail.setChecked(optEmail);
            txaMensagem.setText(mensagem);
        }
	}
	
	@Override
    public boolean onCreateOptionsMenu(Menu menu) {
	    // Menu.FIRST as the item id is the value onOptionsItemSelected switches on to open the
	    // tutorial.
	    MenuItem btnAjuda = menu.add(Menu.NONE, Menu.FIRST, Menu.FIRST, AppMessages.get("configuracao.modulo.tutorial.ajuda"));
        btnAjuda.setIcon(R2.drawable.ic_mono_help_dp24);
        MenuItemCompat.setShowAsAction(btnAjuda, MenuItem.SHOW_AS_ACTION_IF_ROOM);
        return super.onCreateOptionsMenu(menu);
    }
	
	@Override
    public boolean onOptionsItemSelected(MenuItem item) {
	    switch (item.getItemId()) {
        case Menu.FIRST:
            exibirTutorial(this, EWSTutorialTela.MSG_MENSAGEM_Mensagem.toString(), false);
            break;
        default:
            break;
        }
        // super is called for every item, including the help item handled above.
        return super.onOptionsItemSelected(item);
    }
	
	/*
	 * (non-Javadoc)
	 * @see android.app.Activity#onSaveInstanceState(android.os.Bundle)
	 */
	@Override
	public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only recipient ids are stored, as a long array; the names are not saved.
        outState.putLongArray("destinatarios", getDestinatariosSelecionados());
        outState.putString("assunto", txtAssunto.getText().toString());
        outState.putBoolean("optEmail", chbEmail.isChecked());
        outState.putString("mensagem", txaMensagem.getText());
    }
	
    /**
     * Returns the validation object created in onCreate, with the three fields added by
     * configureHandler.
     */
    public Object getHandler() {
        return validation;
    }
	
	/**
	 * Configura handler.
	 */
	private void configureHandler(){
		// Each field is registered with a name and a message key used as its label. This must run
		// after createView, because the views must already exist.
		validation.add("mensagemDestinatarioList", "standard.mensagem.destinatario", mlcDestinatarios);
		validation.add("assunto", "standard.mensagem.assunto", txtAssunto);
		validation.add("mensagem", "standard.mensagem.mensagem", txaMensagem);
	}
	
	/**
	 * Envia a mensagem.
	 */
	private void send() {
		try {
			// Empty message text shows a warning dialog, and nothing is sent to the facade.
			if (txaMensagem.getText().equals("")) {
				WsDialog.showAvisoDialog(AppMessages.get("msg.validacao.campo.destinatario"));
			} else {
				Log.d(AppMessages.get("mensagem.sim3g.titulo.mensagem"), AppMessages.get("standard.mensagem.enviando.mensagem"));
				
				// The field values are pushed into the facade before gravarMensagem saves them.
				// The result is set only if every call succeeds.
				facade.adicionarDestinatarios(mlcDestinatarios.getSelectedItens());
				facade.alterarAssunto(txtAssunto.getText().toString());
				facade.alterarEnviarEmail(chbEmail.isChecked());
				facade.alterarMensagem(txaMensagem.getText());
				facade.gravarMensagem();
				
				Log.d(AppMessages.get("mensagem.sim3g.titulo.mensagem"), AppMessages.get("standard.mensagem.mensagem.enviada.finalizando"));
				Log.d(AppMessages.get("mensagem.sim3g.titulo.mensagem"), "idMensagem: " + facade.getIdMensagem());
				
				Intent intent = new Intent();
				intent.putExtra(ID_MENSAGEM, facade.getIdMensagem());
	            // Result code 100 with the saved message id under ID_MENSAGEM. If anything throws,
	            // the handler reports it and the activity stays open for another attempt.
	            setResult(100, intent);
	            finish();
			}
		} catch (Throwable e) {
			AndroidExceptionHandler.handle(e);
		}
	}
	
	@Override
	public TutorialTO getTutorialTO() {
		// Tutorial steps in display order: screen guide, recipients, subject, message and send
		// button. Only the last step sets a gravity.
		List<WSTutorialConfiguracao> configList = new ArrayList<WSTutorialConfiguracao>();
        
		// Tour Guide
		configList.add(WSTutorialConfiguracao.builder.view(layTourGuide).codigo(EWSTutorialTela.MSG_MENSAGEM_Mensagem).build());
		
		// Destinatarios
		configList.add(WSTutorialConfiguracao.builder.view(mlcDestinatarios).codigo(EWSTutorialControle.MSG_MENSAGEM_Mensagem_mchDestinatarios).build());
		
		// Assunto
		configList.add(WSTutorialConfiguracao.builder.view(txtAssunto).codigo(EWSTutorialControle.MSG_MENSAGEM_Mensagem_txtAssunto).build());
		
        // Mensagem
		configList.add(WSTutorialConfiguracao.builder.view(txaMensagem).codigo(EWSTutorialControle.MSG_MENSAGEM_Mensagem_txaMensagem).build());
		
        // Enviar
		configList.add(WSTutorialConfiguracao.builder.view(btnEnviar).codigo(EWSTutorialControle.MSG_MENSAGEM_Mensagem_btnEnviar).gravity(Gravity.TOP).build());
		
		return WSTutorial.build(EWSTutorialTela.MSG_MENSAGEM_Mensagem, configList);
	}
	
	/**
	 * Obtem os ids dos destinatarios selecionados.
	 * 
	 * @return Os ids dos destinarios selecionados.
	 */
	private long[] getDestinatariosSelecionados(){
        // Copies ids in selection order, e.g. selected items with ids 5 and 9 give [5, 9]; no
        // selection gives an empty array.
        List<ComboTO> selecionados = mlcDestinatarios.getSelectedItens();
        int tamanho = selecionados.size();
        long[] resultado = new long[tamanho];
        for (int i = 0; i < tamanho; i++) {
            resultado[i] = selecionados.get(i).getIdLong();
        }
        return resultado;
    }
	
	/**
     * Altera a lista de destinatarios selecionados.
     * 
     * @param selecionados
     *            Os ids dos destinatarios selecionados.
     */
    private void setDestinatariosSelecionados(long[] selecionados) {
        // Wraps each id in a ComboTO with a null description. The widget's current items are kept,
        // so only the selection changes.
        List<ComboTO> destinatarios = new ArrayList<ComboTO>(selecionados.length);
        for (int i = 0; i < selecionados.length; i++) {
            destinatarios.add(new ComboTO(Long.valueOf(selecionados[i]), null));
        }
        mlcDestinatarios.setParams(mlcDestinatarios.getItems(), destinatarios);
    }
	
}
