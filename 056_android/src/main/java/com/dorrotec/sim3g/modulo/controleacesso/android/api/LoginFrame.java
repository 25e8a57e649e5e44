/*
 * Builds the login screen for LoginActivity entirely in code and turns a button press into a
 * validated login request. The constructor takes the LoginTO from the activity's controller,
 * installs the view tree from inicializa as content, applies the stored language code and then
 * calls telaInicial to reload labels and hints from AppMessages. Pressing the enter button runs
 * clickDoBotao, which either shows a banner through addLayoutError or hands the typed credentials
 * to activityLogin.validaLogin. Language entries call setLanguage, which switches the activity
 * language and relabels the same views, so inicializa must have run before any relabeling.
 */
package com.dorrotec.sim3g.modulo.controleacesso.android.api;

import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.text.InputType;
import android.text.method.PasswordTransformationMethod;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.dorrotec.R2;
import com.dorrotec.android.view.configuracao.WsAndroidViewConfiguration;
import com.dorrotec.android.view.listener.OnClickListener;
import com.dorrotec.android.view.util.WsAndroidViewUtil;
import com.dorrotec.android.view.widget.WsDialog;
import com.dorrotec.android.view.widget.WsDialogNovo;
import com.dorrotec.android.view.widget.WsEditText;
import com.dorrotec.android.view.widget.WsLabel;
import com.dorrotec.android.view.widget.WsLinearLayout;
import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.persistence.api.exception.InvalidDatSignatureException;
import com.dorrotec.sim3g.dao.api.IIdiomaDAO;
import com.dorrotec.sim3g.entity.api.model.Idioma;
import com.dorrotec.sim3g.modulo.controleacesso.api.controller.LoginTO;
import com.dorrotec.sim3g.modulo.menu.api.configuracaomenu.to.ConfiguracaoMenuTO;
import com.dorrotec.sim3g.version.api.service.IVersionManagerService;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.to.ComboTO;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.exception.ExceptionUtils;

public class LoginFrame {
	
	/**
	 * Default shared preferences of the activity; in this class it is read only once, in the
	 * constructor, for the stored language code.
	 */
	private SharedPreferences prefs;
	
	/**
	 * Outer vertical container returned by inicializa; its white background is replaced by the
	 * configured login image when one decodes.
	 */
	protected WsLinearLayout root;
	
	private ImageView imgViewLicenca;
	private WsLabel labelLicenca;
	private WsEditText textLicencaTemp;
	EditText txtUsuario;
	EditText txtSenha;

	/**
	 * Decoded login background; stays null when no image is configured or reading the
	 * configuration threw.
	 */
	public Bitmap bitmapBackground = null;
	/**
	 * Holder for the error banner, added as the first child of root so messages appear above the
	 * form; addLayoutError empties it before adding a new message.
	 */
	private LinearLayout lytErrorText;
	private LinearLayout layoutBandeira;
	private ArrayList<TextView> listaIdiomasTextViews;

	private Button btnValidar;
	private Button btnLimparLicencaTemp;
	
	/**
	 * Login type codes forwarded through clickDoBotao to validaLogin; the enter button passes
	 * ENTRAR.
	 */
	public static int ENTRAR = 1;
	public static int TESTE = 2;
	public static int TEMPORARIA = 3;
	private String licencaTempString = ""; 

	Button btnLogin;
	Button btnLoginTeste;
	Button btnLoginLicTemp;
	LoginTO loginTO;
	LoginActivity activityLogin;
	
	/**
	 * Time of the last accepted enter click, in SystemClock.elapsedRealtime milliseconds, used to
	 * drop repeated clicks.
	 */
	private long mLastClickTime;

	
	
	/**
	 * The view must be built before telaInicial runs, because telaInicial dereferences btnLogin,
	 * txtUsuario and txtSenha, which inicializa creates.
	 */
	public LoginFrame(LoginActivity activity) {
		prefs = PreferenceManager.getDefaultSharedPreferences(activity);
		this.loginTO = activity.getController().getLoginTO();
		this.activityLogin = activity;
		activityLogin.setContentView(inicializa());

		// Falls back to "pt" when no language code was saved yet.
		String codigoIdioma = prefs.getString("codigo_idioma", "pt");
		activity.setLanguage(codigoIdioma);
		
		telaInicial();
	}

	View inicializa() {
		
		byte[] imagemSoftware = null;
		
		
		root = new WsLinearLayout(activityLogin);
		root.setOrientation(LinearLayout.VERTICAL);
		root.setBackgroundColor(Color.WHITE);
		root.setGravity(Gravity.TOP);
		
		// Stays true unless a background image was set; it picks the field overlay colour, light
		// grey (235) on white or white (255) over an image, both at alpha 175.
		boolean fundobranco = true;
		
		// Any failure while reading the logo or background is swallowed, so the screen still
		// builds with whatever was obtained before the failure and with the defaults for the rest.
		try 
		{
			ConfiguracaoMenuTO configMenuTOLogotipo = activityLogin.getLogotipo();
			if (configMenuTOLogotipo != null)
			{
				imagemSoftware = configMenuTOLogotipo.getLogotipoLogin();
			}
			ConfiguracaoMenuTO configMenuTO = activityLogin.getImagemFundoLogin();
			
			// The background is used only when both the configuration and its image bytes exist.
			if (configMenuTO != null && configMenuTO.getImagemLogin() != null) 
			{
				bitmapBackground = BitmapFactory.decodeByteArray(
						configMenuTO.getImagemLogin(), 0,
						configMenuTO.getImagemLogin().length);
				root.setBackgroundDrawable(new BitmapDrawable(
					activityLogin.getResources(), bitmapBackground));
				fundobranco = false;
									
			}
			else
			{
				root.setBackgroundColor(Color.WHITE);
			}
		}catch (Exception e)
		{
			
		}
		
		lytErrorText = new WsLinearLayout(activityLogin);
		lytErrorText.setLayoutParams(new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT, 0));
		lytErrorText.setOrientation(LinearLayout.VERTICAL);
		lytErrorText.setGravity(Gravity.TOP);
		lytErrorText.setBackgroundColor(Color.TRANSPARENT);
		root.addView(lytErrorText);

		layoutBandeira = new LinearLayout(activityLogin);
		layoutBandeira.setOrientation(LinearLayout.HORIZONTAL);
		layoutBandeira.setGravity(Gravity.RIGHT);
		layoutBandeira.setLayoutParams(new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT));

		// Each language gets a small row holding a 25dp flag; with icon bytes the flag is decoded
		// from them, with a null icon an uppercase code label is shown instead, and a non-null
		// empty icon array yields neither image nor text.
		List<Idioma> listIdioma = recuperarIdiomas();
		if (listIdioma != null) {
			for (final Idioma idioma : listIdioma) {
				LinearLayout l = new LinearLayout(activityLogin);
				l.setLayoutParams(new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.WRAP_CONTENT,
						LinearLayout.LayoutParams.WRAP_CONTENT));
				ImageView imageViewBandeira = new ImageView(activityLogin);
				TextView textViewSigla = new TextView(activityLogin);
				LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
						calculaDp((float)25), calculaDp((float)25));
				// These margins are raw pixels, unlike the dp-based size above.
				params.setMargins(15, 5, 0, 5);
				imageViewBandeira.setLayoutParams(params);
				if (idioma.getIcone() != null) {
					if (idioma.getIcone().length > 0) {
						imageViewBandeira.setImageBitmap(BitmapFactory
								.decodeByteArray(idioma.getIcone(), 0,
										idioma.getIcone().length));
					}
				} else {
					textViewSigla.setLayoutParams(params);
					textViewSigla.setText(idioma.getCodigo().toUpperCase());
					textViewSigla.setGravity(Gravity.CENTER);
					l.addView(textViewSigla);
				}
				l.setGravity(Gravity.CENTER);
				l.addView(imageViewBandeira);
				// Both views get a listener that captures the final idioma, so whichever one has
				// content switches to that language's code.
				imageViewBandeira
						.setOnClickListener(new android.view.View.OnClickListener() {
							@Override
							public void onClick(View v) {
								setLanguage(idioma.getCodigo());
							}
						});
				textViewSigla
						.setOnClickListener(new android.view.View.OnClickListener() {
							@Override
							public void onClick(View v) {
								setLanguage(idioma.getCodigo());
							}
						});

				layoutBandeira.addView(l);
			}
		}

		LinearLayout lytImage = new LinearLayout(activityLogin);
		lytImage.setOrientation(LinearLayout.HORIZONTAL);
		lytImage.setBackgroundColor(Color.TRANSPARENT);
		lytImage.setGravity(Gravity.BOTTOM);

		ImageView imgSim3g = new ImageView(activityLogin);
		imgSim3g.setLayoutParams(new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT));
		
		// Prefers the configured login logo; without one the bundled drawable is shown.
		if (imagemSoftware != null)
		{
	        Bitmap bm = BitmapFactory.decodeByteArray(imagemSoftware, 0, imagemSoftware.length);
	        imgSim3g.setImageBitmap(bm);
		}
		else
		{
			imgSim3g.setImageDrawable(activityLogin.getResources().getDrawable(
					R2.drawable.sim3gm_128));
		}
		
		imgSim3g.setPadding(0, 0, 0, WsAndroidViewConfiguration.calculaPixels(10));
		lytImage.addView(imgSim3g);
		
		// A long press shows the full version string from the version manager service as a toast;
		// returning false leaves the long click unconsumed.
		imgSim3g.setOnLongClickListener(new View.OnLongClickListener() {
			@Override
			public boolean onLongClick(View v) {
				IVersionManagerService versionManager = ServiceManager.get(IVersionManagerService.class);
				Toast.makeText(activityLogin, versionManager.getFullVersion(), Toast.LENGTH_LONG).show();
				return false;				
			}
		});
		

		WsLinearLayout layUsuario = new WsLinearLayout(activityLogin);
		layUsuario.setLayoutParams(new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT));
		layUsuario.setPadding(calculaDp((float)13), calculaDp((float)4), calculaDp((float)13), calculaDp((float)4));
		layUsuario.setOrientation(LinearLayout.VERTICAL);
		layUsuario.setGravity(Gravity.CENTER);

		txtUsuario = new WsEditText(activityLogin);
		txtUsuario.setLayoutParams(new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT));
		txtUsuario.setGravity(Gravity.LEFT);
		txtUsuario.setSingleLine();
		// Only the left padding is changed to 13dp; the other paddings keep the field's own
		// values.
		txtUsuario.setPadding(calculaDp((float)13), txtUsuario.getPaddingTop(), txtUsuario.getPaddingRight(), txtUsuario.getPaddingBottom());
		txtUsuario.setText(loginTO.getLogin());
		txtUsuario.setHint(AppMessages.get("usuario"));
		txtUsuario.setId(R2.id.login_txtuser);
		if (fundobranco)
			txtUsuario.setBackgroundColor(Color.argb(175, 235, 235, 235));
		else
			txtUsuario.setBackgroundColor(Color.argb(175, 255, 255, 255));
		txtUsuario.setTextColor(Color.BLACK);
		
		txtUsuario.setImeOptions(EditorInfo.IME_FLAG_NO_EXTRACT_UI);
		// Prefilled with the login already held in LoginTO; toggleView receives true only when
		// that login is null or empty.
		WsAndroidViewUtil.toggleView(txtUsuario, loginTO.getLogin() == null || loginTO.getLogin().isEmpty());
		layUsuario.addView(txtUsuario);

		// Layout referente ao EditText de Senha.
		WsLinearLayout laySenha = new WsLinearLayout(activityLogin);
		laySenha.setLayoutParams(new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT));
		laySenha.setPadding(calculaDp((float)13), calculaDp((float)4), calculaDp((float)13), calculaDp((float)4));
		laySenha.setOrientation(LinearLayout.VERTICAL);
		laySenha.setGravity(Gravity.CENTER);

		txtSenha = new WsEditText(activityLogin);
		txtSenha.setLayoutParams(new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT));
		// API 17 and later align the text to its start; older versions fall back to left gravity.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
			txtSenha.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_START);
		} else {
			txtSenha.setGravity(Gravity.LEFT);
		}
		txtSenha.setPadding(calculaDp((float)13), txtSenha.getPaddingTop(), txtSenha.getPaddingRight(), txtSenha.getPaddingBottom());
		txtSenha.setSingleLine();
		txtSenha.setHint(AppMessages.get("senha"));
		txtSenha.setId(R2.id.login_txtpwd);
		if (fundobranco)
			txtSenha.setBackgroundColor(Color.argb(175, 235, 235, 235));
		else
			txtSenha.setBackgroundColor(Color.argb(175, 255, 255, 255));
		txtSenha.setTextColor(Color.BLACK);
		// The password input type combined with the transformation method masks the typed
		// characters.
		txtSenha.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
		txtSenha.setImeOptions(EditorInfo.IME_FLAG_NO_EXTRACT_UI);
		txtSenha.setTransformationMethod(PasswordTransformationMethod
				.getInstance());
		laySenha.addView(txtSenha);

		WsLinearLayout layBotao = new WsLinearLayout(activityLogin);
		layBotao.setLayoutParams(new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT));
		layBotao.setPadding(calculaDp((float)10), 0, calculaDp((float)10), 0);
		layBotao.setOrientation(LinearLayout.VERTICAL);
		layBotao.setGravity(Gravity.CENTER);

		// Inflated with a null parent, so the button receives layout params only when it is added
		// to layBotao.
		btnLogin = (Button) activityLogin.getLayoutInflater().inflate(R2.layout.buttonmaterialsuccess,null);
		btnLogin.setGravity(Gravity.CENTER);
		btnLogin.setTypeface(null, Typeface.NORMAL);
		btnLogin.setText(AppMessages.get("login.btn.entrar").toUpperCase());
		btnLogin.setId(R2.id.login_btnentrar);

		mLastClickTime = 0;
		btnLogin.setOnClickListener(new OnClickListener() {
			@Override
			public void onClickHandler(View view) throws Exception {
				// Clicks less than 1000 ms after the last accepted one are ignored; e.g. accepted
				// at 5000, ignored at 5600 (600 < 1000), accepted at 6100, since the timestamp
				// moves only on accepted clicks.
				if (SystemClock.elapsedRealtime() - mLastClickTime < 1000){
					return;
				}
				mLastClickTime = SystemClock.elapsedRealtime();
				clickDoBotao(ENTRAR);
			}
		});
		layBotao.addView(btnLogin);
		layBotao.addView(WsAndroidViewUtil.getSeparatorV(activityLogin, calculaDp((float)50), 0));

		LinearLayout lytEditTexts = new LinearLayout(activityLogin);
		lytEditTexts.setOrientation(LinearLayout.VERTICAL);
		lytEditTexts.setGravity(Gravity.CENTER);
		lytEditTexts.addView(layUsuario);
		lytEditTexts.addView(WsAndroidViewUtil.getSeparatorV(activityLogin, calculaDp((float)2), 0));
		lytEditTexts.addView(laySenha);
		lytEditTexts.addView(WsAndroidViewUtil.getSeparatorV(activityLogin, calculaDp((float)2), 0));
		lytEditTexts.addView(layBotao);

		WsLinearLayout lytCamposLogin = new WsLinearLayout(activityLogin);
		lytCamposLogin.setOrientation(LinearLayout.VERTICAL);
		lytCamposLogin.setPadding(0, calculaDp((float)40), 0, 0);
		// The logo block takes weight 1 and the fields weight 0, so leftover height goes to the
		// logo.
		lytCamposLogin.addViewMatchWrap(lytImage, 1f);
		lytCamposLogin.addViewMatchWrap(lytEditTexts, 0f);

		ScrollView lytScroll = new ScrollView(activityLogin);
		lytScroll.addView(lytCamposLogin);

		// The scroll area fills root with weight 1, leaving the zero-weight strip below it at the
		// bottom.
		root.addViewMatchMatch(lytScroll, 1);
		
		WsLinearLayout padding = new WsLinearLayout(activityLogin);
		padding.setBackgroundColor(Color.TRANSPARENT);
		padding.setGravity(Gravity.BOTTOM);
		root.addViewMatchWrap(padding, 0);


		return root;
	}

	/**
	 * Converts dp to pixels with the display density and truncates; at density 2.0, 25dp gives 50,
	 * and at 1.5, 13dp gives 19 (19.5 cut down).
	 */
	public int calculaDp(float dp)
	{
		float fPixels = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, activityLogin.getResources().getDisplayMetrics());
	    int pixels = (int) fPixels;
	    return pixels;
	}

	/**
	 * Text is compared as typed, without trimming, so a single space counts as filled; both empty
	 * gives the "not informed" message, one empty gives the generic user-or-password message, and
	 * only when both are filled is validaLogin called with tipoLogin.
	 */
	void clickDoBotao(int tipoLogin) {
		String codigoUsuario = null;
		String senhaUsuario = null;

		if (txtUsuario.getText().toString() != null)
			codigoUsuario = txtUsuario.getText().toString();
		else
			codigoUsuario = "";

		if (txtSenha.getText().toString() != null)
			senhaUsuario = txtSenha.getText().toString();
		else
			senhaUsuario = "";


		if (codigoUsuario != null && codigoUsuario.equals("") && senhaUsuario != null && senhaUsuario.equals("")) {
			addLayoutError(AppMessages.get("exception.login.usuarioousenha.naoinformado"));
		} else if (codigoUsuario != null && codigoUsuario.equals("")) {
			addLayoutError(AppMessages.get("exception.login.usuarioousenha"));
		} else if (senhaUsuario != null && senhaUsuario.equals("")) {
			addLayoutError(AppMessages.get("exception.login.usuarioousenha"));
		} else {
			activityLogin.validaLogin(codigoUsuario, senhaUsuario, tipoLogin);
		}

	}

	/**
	 * Clearing and adding are both posted through runOnUiThread, so the old banner is removed
	 * before the new one appears and at most one message shows at a time.
	 */
	protected void addLayoutError(String err) {
		if (lytErrorText != null) {
			removeErrors();
		}
		// Absolute offsets: the banner starts 100 pixels above its place and slides down into it
		// over 400 ms.
		TranslateAnimation ta = new TranslateAnimation(0, 0, 0, 0, 0, -100, 0,
				0);
		ta.setDuration(400);

		final TextView error = new TextView(activityLogin);
		error.setText(err);
		error.setLayoutParams(new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT));
		error.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 24);
		error.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM);
		error.setBackgroundColor(Color.argb(100, 255, 111, 111));
		error.setTextColor(Color.WHITE);
		error.setPadding(10, 10, 10, 10);
		error.setAnimation(ta);
		error.setId(R2.id.msg_alerta);
		activityLogin.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				lytErrorText.addView(error);
			}
		});
		
	}

	public void removeErrors() {
		activityLogin.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				lytErrorText.removeAllViews();
			}
		});
	}

	/**
	 * A bad data signature, thrown directly or as the root cause, is shown to the user in a
	 * dialog; any other failure is rethrown wrapped in a RuntimeException.
	 */
	private void setLanguage(String codigo) {
		try {

			activityLogin.setIdioma(codigo);
			telaInicial();

		} catch (Exception e) {
			if (e instanceof InvalidDatSignatureException
					|| ExceptionUtils.getRootCause(e) instanceof InvalidDatSignatureException) {
				WsDialogNovo.Builder builder = new WsDialogNovo.Builder(
						activityLogin);
				builder.message("exception.login.versaodatsinvalida")
						.textPositiveButton("button.ok").show();
			} else {
				throw new RuntimeException(e);
			}
		}
	}

	/**
	 * The test and temporary-licence buttons are null-checked because inicializa never creates
	 * them; the enter button and fields always exist once the constructor has run.
	 */
	public void telaInicial() {

		btnLogin.setText(AppMessages.get("login.btn.entrar").toUpperCase());
		
		if (btnLoginTeste != null)
			btnLoginTeste.setText(AppMessages.get("login.btn.acesso.teste").toUpperCase());
		if (btnLoginLicTemp != null)
			btnLoginLicTemp.setText(AppMessages.get("login.btn.licenca.temporaria").toUpperCase());
		txtUsuario.setHint(AppMessages.get("usuario"));
		txtSenha.setHint(AppMessages.get("senha"));
	}

	/**
	 * Maps each stored language to a ComboTO of code and description; unlike recuperarIdiomas, DAO
	 * failures propagate to the caller.
	 */
	public List<ComboTO> buscarIdioma() throws Exception {
		// Traz os idiomas do bd
		List<Idioma> idiomaList = new ArrayList<Idioma>(0);
		IIdiomaDAO dao = DAOFactory.getDao(Idioma.class);
		idiomaList = dao.buscarIdiomas();
		List<ComboTO> cbTO = new ArrayList<ComboTO>(0);
		for (Idioma idioma : idiomaList) {
			ComboTO cb = new ComboTO(idioma.getCodigo(), idioma.getDescricao());
			cbTO.add(cb);
		}
		return cbTO;
	}

	/**
	 * A DAOException is printed and replaced by an empty list, so inicializa then builds no
	 * language entries.
	 */
	public List<Idioma> recuperarIdiomas() {
		List<Idioma> list = null;
		try {
			IIdiomaDAO dao = DAOFactory.getDao(Idioma.class);
			list = dao.buscarIdiomas();
		} catch (DAOException e) {
			e.printStackTrace();
			list = new ArrayList<Idioma>(0);
		}
		return list;
	}
	
	/**
	 * Counter of temporary-licence errors; the warning below resets it to zero after showing the
	 * limit message.
	 */
	private int countLicTempErrors = 0;
	protected void showAvisoLimiteTentativas()
	{
		WsDialog.showAvisoDialog(activityLogin, AppMessages.get("ASTLOG_0018"));
		countLicTempErrors = 0;		
	}
	
	
}
