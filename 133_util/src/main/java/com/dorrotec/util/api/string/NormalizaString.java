package com.dorrotec.util.api.string;

public class NormalizaString implements INormalizaString{

	/**
	 * (Observar atentamente os requisitos que esta classe possui. Clique sobre a interface "INormalizaString" para visualizar os requisitos e OBSERVE-OS!)
	 * <p>Normaliza uma string em um conjunto minimo de caracteres. 
	 * <br>São considerados como válidos: letras maiúsculas e minusculas, números, espaço, ponto e traços em geral. 
	 * <br><br>Obs.: Espaços duplicados serão transformados em apenas um espaço
	 * 
	 * @param str
	 */
	public String normalizar(String str){

		// The cast makes the varargs an array holding one null element, not a null array; contains
		// and the final loop skip null entries, so no extra pairs apply.
		str = normalizar(str, (StringPair)null);

		return str;
	}

	/**
	 * (Observar atentamente os requisitos que esta classe possui. Clique sobre a interface "INormalizaString" para visualizar os requisitos e OBSERVE-OS!)
	 * <p>Normaliza uma string em um conjunto minimo de caracteres. 
	 * <br>São considerados como válidos: letras maiúsculas e minusculas, números, espaço, ponto, traços em geral... e símbolos especiais passados como 2º parâmetro do método. 
	 * <br><br>Obs.: Espaços duplicados serão transformados em apenas um espaço
	 * 
	 * @param str
	 */
	public String normalizar(String str,StringPair ... replacesEspeciaisAdicionais){

		// Null input skips every step and comes back as null. Every character other than space,
		// '-', '.', '/', ':', ASCII digits and letters ends as '_' unless a pair's old value is
		// exactly that character.
		if(str!= null){
			
			// array bidimensional para tratar caracteres especiais ainda existentes no latine
			// A primeira coluna possui o simbolo a ser trocado
			// e a segunda coluna possui o simbolo trocado
			String mapacaracteresespeciais[][] = {
				{"Á","A"}, {"á","a"}, {"É","E"}, {"é","e"}, {"Í","I"}, {"í","i"}, {"Ó","O"}, {"ó","o"}, {"Ú","U"}, {"ú","u"}, 
				{"À","A"}, {"à","a"}, {"È","E"}, {"è","e"}, {"Ì","I"}, {"ì","i"}, {"Ò","O"}, {"ò","o"}, {"Ù","U"}, {"ù","u"}, 
				{"Â","A"}, {"â","a"}, {"Ê","E"}, {"ê","e"}, {"Î","I"}, {"î","i"}, {"Ô","O"}, {"ô","o"}, {"Û","U"}, {"û","u"}, 
				{"Ä","A"}, {"ä","a"}, {"Ë","E"}, {"ë","e"}, {"Ï","I"}, {"ï","i"}, {"Ö","O"}, {"ö","o"}, {"Ü","U"}, {"ü","u"}, 
				{"Ã","A"}, {"ã","a"}, {"Õ","O"}, {"õ","o"},
				{"Ç","C"}, {"ç","c"}
			};
			
			// A letter is left unmapped when some pair uses it as its old value, so that pair's
			// replacement, applied at the end, decides what it becomes.
			for (int i = 0; i < mapacaracteresespeciais.length; i++) {
				
				// valor atual que precisa ser trocado/removido
				String caractereAtual = mapacaracteresespeciais[i][0];
				
				// se o caractere NÃO é um possivel replaces especial que será tratado pelo se o if será executado
				if(!contains(replacesEspeciaisAdicionais,caractereAtual)){
					
					// valor de substituicao/replace
					String replace = mapacaracteresespeciais[i][1];
					
					str = str.replaceAll(caractereAtual, replace); // tratar todos os caracteres especiais da lingua portuguesa, sejam os com tils, acentos ricos ou pobres'
				}
			}
	
			// array que possui os símbolos especiais e chars que serão removidos
			String caracteresEspeciais[] = {",", "\\(", "\\)", "ª", "\\|", "\\\\","°","\\[","\\]", "\\{", "\\}"};
	
			String espaco = "";
			// Entries are regex patterns, hence the escapes, and are deleted rather than turned
			// into '_'. Deletion precedes trimming and collapsing, so "a , b" ends as "a b".
			for (int i = 0; i < caracteresEspeciais.length; i++) {
	
				// valor atual que precisa ser trocado/removido
				String caractereAtual = caracteresEspeciais[i];
				
				// se o caractere NÃO é um possivel replaces especial que será tratado pelo se o if será executado
				if(!contains(replacesEspeciaisAdicionais,caractereAtual)){
					
					str = str.replaceAll(caractereAtual, espaco); // retirar todos os caracteres especiais da string
				}
			}
			// substitui espaços iniciais
			str = str.replaceAll("^\\s+", espaco); // remove espaços do inicio da String
			// substitui espaços finais
			str = str.replaceAll("\\s+$", espaco); // remove espaços do final da String
	
			// controla para evitar multiplos espaços
			str = str.replaceAll("\\s+", " "); // substitui espaços seguidos por apenas um
	
			// char de substituicao para chars não-validos
			char charcao = '_';
	
			// valida caracter a caracter da string para verificar se há algum char invalido e substitui-los por '_' (underline)
			for (int i = 0; i < str.length(); i++) {
	
				// primeiro char
				char charx = str.charAt(i);
	
				// se chars válidos ('espaco ; hifen ; ponto ; dois-pontos; barra ; digitos ARABICOS; ROMANOS MAIUSCULOS; E ROMANOS MINUSCULOS')
				if(charx != ' ' && charx != '-' && charx != '.' && charx != '/' && charx != ':' && 
						!(charx >= '0' && charx <= '9') && !(charx >= 'A' && charx <= 'Z') && !(charx >= 'a' && charx <= 'z') &&
						!contains(replacesEspeciaisAdicionais,charx+"")){
	
					// troca o char invalido pelo char de substituicao (underline)
					str = str.replace(charx, charcao);
				}
			}
			
			// se NÃO for nulo, substitua o valor 'old' de cada StringPair pelo seu valor 'replacement'
			if(replacesEspeciaisAdicionais != null){
				for (int i = 0; i < replacesEspeciaisAdicionais.length; i++) {
					StringPair objstring = replacesEspeciaisAdicionais[i];
					
					if(objstring != null){
						
						String replaceAll = objstring.getOld();
						// A null replacement becomes the empty string, so such a pair deletes its
						// old value.
						String replace = objstring.getReplacement();
						
						// se o 'replace' é nulo, substitua por vazio
						if(replace == null) replace = espaco;
						
						// Se o 'replaceAll' NÃO é nulo, 'não vazio', e 'diferente do replace' 
						if(replaceAll != null && replaceAll.length() > 0 && !replaceAll.equals(replace)){
							// Repeats because a replacement can form a new occurrence: old "aa"
							// with replacement "a" turns "aaaa" into "aa" and then "a". Null,
							// empty or unchanged old values are skipped before this.
							do{
								str = str.replace(replaceAll, replace); // troca o valor antigo pelo valor de substituicao
							}
							// substitui enquanto houver ocorrências
							while(!replace.contains(replaceAll) && str.indexOf(replaceAll) != -1);
						}
					}
				}
			}
		}

		return str;
	}

	/**
	 * Verifica se um valor está contido como valor 'old' em algum StringPair do array
	 * 
	 * @param arrayBidimensional
	 * @param value
	 * @return
	 */
	private boolean contains(StringPair[] arrayBidimensional,String value){

		// A null array, null entries and null old values never match.
		if(arrayBidimensional != null){
			
			for (int i = 0; i < arrayBidimensional.length; i++) {

				StringPair linhaatual = arrayBidimensional[i];

				if(linhaatual != null){
					String v = linhaatual.getOld();

					if(v != null && value != null){

						if(v.equals(value)){

							return true;
						}
					}
				}
			}
		}
		
		return false;
	}

	/**
	 * 
	 * @param args
	 */
	public static void main(String[] args){

		// The trailing space is trimmed and '*' and 'º' become '_'.
		final String result_25_01_2011 = "_.__azAZ09:/-";

		// string de teste com simbolos validos e invalidos
		// não foi aplicado teste para simbolos especiais com substituicao personalizada
		String str = new String("_.*ºazAZ09:/- ");

		String str2 = new NormalizaString().normalizar(str);
		
		System.out.println(str2);

		// O resultado esperado é '_.__azAZ09:/-'
		if(!str2.equals(result_25_01_2011)){

			System.err.println("Erro no teste unitário!");
		}
		else{

			System.out.println("Teste unitário foi um sucesso.");
		}
	}
}
