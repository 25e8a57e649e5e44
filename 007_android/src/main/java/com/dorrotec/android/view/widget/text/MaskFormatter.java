package com.dorrotec.android.view.widget.text;

import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;

import com.dorrotec.android.view.widget.WsEditText;

import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;

/**
 * Esta classe define uma mascara para uma campo de texto através de uma string.
 * <br/> 1. c: letras minúsculas
 * 2. C: letras maiúsculas
 * 3. a: letras maiúsculas e minúsculas
 * 4. 9: números
 * 5. *: qualquer tipo de caracter
 * 
 * As outras funcoes são consideradas como caracteres especiais
*/
public class MaskFormatter implements TextWatcher {
	
	/**
	 * The literal characters of the mask as a single regex character class. For "999.999-99" this
	 * is "[.\-]".
	 */
	private WsEditText input;
	private String mask;
	private Map<String, String> definitions;
	/**
	 * Holds one entry per mask position. It holds a compiled pattern for marker characters and
	 * null for literals.
	 */
	private Pattern[] tests;
	/**
	 * This flag is set while this watcher is rewriting the text. It stops the setText call from
	 * reformatting recursively.
	 */
	private boolean isUpdating;
	private String maskMarkers;
	private boolean numericOnly;
	
	/**
	 * Metodo contrutor recebendo o componente que sofrera a formatacao e
	 * a string de formatacao, essa string de mascara deve conter tanto os
	 * literais como as marcacoes
	 * 1. c: letras minúsculas
	 * 2. C: letras maiúsculas
	 * 3. a: letras maiúsculas e minúsculas
	 * 4. 9: números
	 * 5. *: qualquer tipo de caracter
	 * @param input
	 * @param mask
	 */
	public MaskFormatter(WsEditText input,String mask){
		this.definitions = new HashMap<String, String>();
		if(input==null){
			throw new IllegalArgumentException("O widget n\u00c3\u00a3o pode ser nulo.");
		}
		if(mask==null || mask.length() == 0){
			throw new IllegalArgumentException("A mascara n\u00c3\u00a3o pode ser nula nem vazia.");
		}
		this.input = input;
		this.mask = mask;
		// Marker characters are stripped, repeated literals are collapsed and '-' and '\' are
		// escaped.
		this.maskMarkers = mountMarkersRegex(mask.replaceAll("[acC9*]*", ""));
		// This is true only when every marker in the mask is '9'. For example, "(99) 9999-9999"
		// qualifies and "999-aa" does not.
		this.numericOnly = Pattern.matches("9+", mask.replaceAll("[^acC9*]", ""));
		
		this.definitions.put("c", "[a-záéíóúàèìòùãõâêîôûäëïöüç]");
		this.definitions.put("C", "[A-ZÁÉÍÓÚÀÈÌÒÙÃÕÂÊÎÔÛÄËÏÖÜÇ]");
		this.definitions.put("a", "[a-záéíóúàèìòùãõâêîôûäëïöüçA-ZÁÉÍÓÚÀÈÌÒÙÃÕÂÊÎÔÛÄËÏÖÜÇ]");
		this.definitions.put("9", "[0-9]");
		this.definitions.put("*", "[a-záéíóúàèìòùãõâêîôûäëïöüçA-ZÁÉÍÓÚÀÈÌÒÙÃÕÂÊÎÔÛÄËÏÖÜÇ0-9]");
		// tests[i] is non-null exactly where the mask has a marker.
		this.tests = new Pattern[mask.length()];
		for(int i = 0; i<mask.length();i++){
			if(containsDefinition(maskAt(i))){
				this.tests[i] = Pattern.compile(this.definitions.get(maskAt(i)));
			}else{
				this.tests[i] = null;
			}
		}
		input.addTextChangedListener(this);
		if(this.numericOnly){
			this.input.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
		}
	}
	
	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,int after) {
	
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		// The nested callback fired by setText below lands in the else branch and clears the flag.
		// The next user edit is then formatted again.
		if(!this.isUpdating){
			this.isUpdating = true;		
			// Removes every literal so only user-typed characters remain. The mask literals are
			// then reinserted at their positions.
			String nval = s.toString().replaceAll(maskMarkers+"*","");
			int i = 0;
			String val = "";
			for(int j=0;j<this.mask.length();j++){
				if(Pattern.matches("[acC9*]",maskAt(j))){
					// Avanca ate o proximo caractere aceito pela marcacao, descartando os invalidos
					for(;i<nval.length();i++){
						if(this.tests[j].matcher(String.valueOf(nval.charAt(i))).matches()){
							val += nval.charAt(i);
							i++;
							break;
						}
					}
					// Stops once the input is used up, so literals after the last typed character
					// are not appended. With "999.999", "123" stays "123" and "1234" becomes
					// "123.4".
					if(i == nval.length()){
						break;
					}
				} else {
					val+= maskAt(j);
				}
			}
			
			// Drops a dangling literal. For example, mask "(99)" with empty input would otherwise
			// leave "(", which blocks erasing the field.
			if(val.length()>0 && Pattern.matches(maskMarkers, String.valueOf(val.charAt(val.length()-1)))){
				val = val.substring(0, val.length()-1);
			}
			
			this.input.setText(val);
			//Ajusta o cursor para ir sempre no final da linha
			this.input.setSelection(this.input.getText().length());
			
		}else{
			this.isUpdating = false;
		}
	}

	@Override
	public void afterTextChanged(Editable s) {
	
	}
	
	private String maskAt(int i){
		return String.valueOf(this.mask.charAt(i));
	}
	
	private boolean containsDefinition(String key){
		return this.definitions.containsKey(key); 
	}
	
	private String mountMarkersRegex(String markers){
		Set<Character> charSet = new LinkedHashSet<Character>();
		for(char c : markers.toCharArray()){
			charSet.add(Character.valueOf(c));
		}
		if(charSet.isEmpty()){
			return "[^\\s\\S]";
		}
		StringBuffer bf = new StringBuffer();
		bf.append("[");
		for(Character c : charSet){
			if(c.equals('-')||c.equals('\\')){
				bf.append('\\');
			}
			bf.append(c);
		}
		bf.append("]");
		return bf.toString();
	} 
}
