/*
 * Checks three masking paths by setting text and reading back the formatted result:
 * WsEditTextNumerico with a # mask, a TextWatcher from WsMask.insert on a TextView whose mask
 * starts with a literal prefix, and BrPhoneNumberFormatter on an EditText. WsMask.unmask is also
 * checked to strip the mask characters back to the bare digits.
 */
package com.dorrotec.android.view.widget;

import static org.junit.Assert.assertEquals;

import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import com.dorrotec.android.util.BrPhoneNumberFormatter;
import com.dorrotec.android.view.widget.text.WsMask;

import java.lang.ref.WeakReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * As mascaras como as telas as usam: o campo numerico com mascara, o telefone do contato
 * (WsMask.insert num rotulo) e o telefone dos campos dinamicos (BrPhoneNumberFormatter).
 */
@RunWith(RobolectricTestRunner.class)
public class MascaraCamposTest {

	@Test
	public void campoNumericoFormataOQueEDigitado() {
		WsEditTextNumerico campo = new WsEditTextNumerico(RuntimeEnvironment.getApplication());
		// Each # takes one digit; dots and dashes are literals inserted between them.
		campo.setMascara("##.###-##");

		campo.setText("1234567");
		assertEquals("12.345-67", campo.getText().toString());

		// Incompleto: os literais so entram enquanto ha digitos para encaixar; o excesso e descartado.
		campo.setText("123");
		// "123": 12, then the dot because a third digit follows, then 3; the dash is never
		// reached.
		assertEquals("12.3", campo.getText().toString());
		// Nine digits into a seven-digit mask: the last two are dropped, giving the same result as
		// seven.
		campo.setText("123456789");
		assertEquals("12.345-67", campo.getText().toString());
	}

	@Test
	public void rotuloDeTelefoneComPrefixoLiteral() {
		TextView txTelefone = new TextView(RuntimeEnvironment.getApplication());
		// The watcher is attached to the same TextView it formats, so setText triggers the
		// formatting.
		TextWatcher tw = WsMask.insert("Telefone: (##)####-####", txTelefone);
		txTelefone.addTextChangedListener(tw);

		txTelefone.setText("4133334444");

		assertEquals("Telefone: (41)3333-4444", txTelefone.getText().toString());
		// Unmasking keeps only the digits: parentheses and dash are removed.
		assertEquals("4133334444", WsMask.unmask("(41)3333-4444"));
	}

	@Test
	public void telefoneBrasileiroComOitoOuNoveDigitos() {
		EditText editText = new EditText(RuntimeEnvironment.getApplication());
		editText.addTextChangedListener(new BrPhoneNumberFormatter(new WeakReference<EditText>(editText)));

		editText.setText("4133334444");
		// Ten digits: two for the area code, then 4 + 4.
		assertEquals("(41) 3333-4444", editText.getText().toString());

		editText.setText("41987654321");
		// Eleven digits: the number part splits 5 + 4.
		assertEquals("(41) 98765-4321", editText.getText().toString());

		editText.setText("419");
		// With three digits only the area code is closed and the rest shown as typed so far.
		assertEquals("(41) 9", editText.getText().toString());
	}
}
