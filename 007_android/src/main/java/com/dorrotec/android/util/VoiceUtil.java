package com.dorrotec.android.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.speech.RecognizerIntent;
import android.widget.Toast;

import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.ThreadResourceBundle;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

/**
 * Clase utilitaria para Entrada de Voz (Voice Input).
 *
 */
public class VoiceUtil {

	/**
	 * Constante para obter o resultado do reconhecimento via voz enviado através
	 * do método <code>onActivityResult</code> da Activity.<br>
	 * Exemplo:
	 * <pre>
	 * {@code
	 * @Override
	 *	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
	 *		// Recognition Speech.
	 *		if(requestCode == VoiceUtil.REQUEST_CODE && resultCode == RESULT_OK) {
	 *			ArrayList<String> matches = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
	 *			...
	 *		}
	 *		
	 *		// Outra chamada de resultado...
	 * 	}
	 * }
	 * </pre>
	 */
	public static final int REQUEST_CODE = 35845;
	
	/**
	 * Verifica se o aparelho em questão é compatível com o voice input.<br>
	 * Deve ser chamado antes de {@link #startRecognition(Activity)}:
	 * <pre>
	 * {@code
	 * if(VoiceUtil.isPresent(this)) {
	 * 		...
	 * } else {
	 * 		// Aparelho não suporta!
	 * }
	 * }
	 * </pre>
	 * 
	 * @param callerActivity
	 *		Activity que chama o recurso.
	 * 
	 * @return boolean
	 */
	public static boolean isPresent(Activity callerActivity) {
		PackageManager pm = callerActivity.getPackageManager();
		// Asks the package manager for every activity that can handle the speech recognition
		// action. An empty list means no recognizer is installed.
		List<ResolveInfo> activities = pm.queryIntentActivities(new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH), 0);
		
		// True only when at least one activity resolves.
		return activities.size() == 0 ? false : true;
	}
	
	/**
	 * Inicia o processo de reconhecimento da voz.<br>
	 *
	 * @param callerActivity
	 * 		Activity que chama.
	 */
	public static void startRecognition(Activity callerActivity) {
		// Passes a null message, so no prompt is set unless AppMessages.get(null) returns
		// non-blank text.
		startRecognition(callerActivity, null);
	}
	
	/**
	 * Inicia o processo de reconhecimento da voz.<br>
	 *
	 * @param callerActivity
	 * 		Activity que chama. 
	 * @param message
	 * 		Mensagem que aparecera na janela de reconhecimento.
	 */
	public static void startRecognition(Activity callerActivity, String message) {
		startRecognition(callerActivity, message, REQUEST_CODE);
	}
	
	/**
	 * Inicia o processo de reconhecimento da voz.<br>
	 *
	 * @param callerActivity
	 * 		Activity que chama. 
	 * @param message
	 * 		Mensagem que aparecera na janela de reconhecimento.
	 * @param requestCode
	 * 		Código de resposta.
	 */
	public static void startRecognition(Activity callerActivity, String message, int requestCode) {
		// The message is treated as a message key and translated. The translated text, not the
		// key, becomes the prompt.
		message = AppMessages.get(message);
		
		Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
		// The recognition language follows the locale of the current thread's resource bundle.
		intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, ThreadResourceBundle.get().getLocale());
		intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
		// A blank or null translation leaves the recognizer's own default prompt.
		if(StringUtils.isNotBlank(message)){
			intent.putExtra(RecognizerIntent.EXTRA_PROMPT, message);
		}
		
		try {
			// The result arrives in onActivityResult under this requestCode. Other results must be
			// told apart by their own codes.
			callerActivity.startActivityForResult(intent, requestCode);
		} catch (ActivityNotFoundException e) {
			// With no recognizer, a short toast is shown instead of throwing. No result callback
			// follows.
			Toast.makeText(callerActivity, AppMessages.get("voice.exception.naopossuivoz"), Toast.LENGTH_SHORT).show();
		}
	}
	
}
