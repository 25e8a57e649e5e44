package com.dorrotec.nativeutil.api;

import java.io.IOException;
import java.io.InputStream;

public class RegEditUtil {

	/**
	 * This type is used for every REG ADD and is also the marker searched for in REG QUERY output,
	 * so changing it affects both.
	 */
	public static String typeDefault = "REG_SZ";

	/**
	 * Exemplo: regQuery("HKLM\SOFTWARE\Microsoft\Windows NT\CurrentVersion /v ProductName");
	 */
	public static String regQuery(String caminho) throws IOException {
		String command = "CMD /C REG QUERY " + caminho;
		String saida = exec(command);
		
		return saida;
	}
	
	/**
	 * Exemplo: regQuery("HKLM\SOFTWARE\Microsoft\Windows NT\CurrentVersion "," ProductName")
	 * Retorna uma String vazia se encontrar algum erro.
	 */
	public static String regQuery(String caminho, String key) throws IOException {
		String saida = regQuery(caminho + " /v " + key);
		
		String value = ""; // vazio
		
		// The value is the trimmed text after the first REG_SZ. If the marker is missing, or sits
		// at index 0, an empty string is returned.
		int index = saida.indexOf(typeDefault);
		if (index > 0){
			// adiciona ao index o tamanho da string de REG_SZ para... 
			// não pegá-la no resultado
			index += typeDefault.length();
			
			// value irá armazenar o que está do index até tamanho da string
			// trim remove espaços
			value = saida.subSequence(index,saida.length()).toString().trim();
		}
		
		return value;
	}
	
	/**	 
	 * Exemplo: regQueryExists("HKLM\SOFTWARE\Microsoft\Windows NT\CurrentVersion");
	 */
	public static boolean regQueryExists(String caminho) throws IOException {
		
		String qry= regQuery(caminho);
		
		// Only stdout is read, so any non-empty output without "Err" counts as found.
		if (qry != null && qry.length() > 0 && !qry.contains("Err"))
			return true;
		
		return false;
	}
	
	/**	 
	 * Exemplo: regQueryExists("HKLM\SOFTWARE\Microsoft\Windows NT\CurrentVersion","Productname");
	 */
	public static boolean regQueryExists(String caminho, String key) throws IOException {
		
		String qry=regQuery(caminho,key);
		
		// An empty result from regQuery(caminho, key) means false, so values of a type other than
		// REG_SZ count as absent.
		if (qry != null && qry.length() > 0 && qry.length() > 0 && !qry.contains("Err"))
			return true;
		
		return false;
	}
	
	/**
	 * Exemplo: regUpdate("HKLM\SOFTWARE\Microsoft\Windows NT\CurrentVersion "," ProductName","xpe")
	 */
	public static boolean regUpdate(String caminho, String key, String newValue) throws IOException{
		
		// value antigo
		String valueAntigo = regQuery(caminho,key);
		
		// adiciona com update o novo valor
		boolean addSuccess = regAddForce(caminho, key, newValue);
		
		// se não atualizou, volta o anterior
		if (!addSuccess){
			
			// tento atualizar de novo o valor antigo
			boolean restoreSuccess = regAdd(caminho, key, valueAntigo);
			
			// se o valor não atualizou nem o anterior
			if (!restoreSuccess)			
				System.err.println("A tentativa de atualização falhou e provocou a perda da chave original: " +
						"'" + key + "' de valor: " + "'" + valueAntigo + "'");
			
		}
		
		// Only the result of the forced add is returned. A failed restore is just printed to
		// stderr.
		return addSuccess;
	}
	
	
	/**
	 * Exemplo: regDeleteForce("HKLM\SOFTWARE\Microsoft\Windows NT\CurrentVersion "," ProductName")
	 */
	public static boolean regDeleteForce(String caminho, String key) throws IOException {
		
		// /f stops REG from asking for confirmation, so the command does not wait for input.
		String command = "CMD /C REG DELETE "+ caminho + " /v " + key + " /f";
		String saida = exec(command);
		
		if (saida != null && saida.length() > 0 && !saida.contains("Err"))
			return true;
		
		return false;
	}
	
	
	/**
	 * The /f travels inside the key string, so it also reaches the existence query that regAdd
	 * runs first.
	 */
	public static boolean regAddForce(String caminho, String key, String value) throws IOException{
		
		// adiciona com /f pra forçar
		return regAdd(caminho, key + " /f", value);
	}
	
	/**
	 * Exemplo: regAdd("HKLM\SOFTWARE\Microsoft\Windows NT\CurrentVersion"," ProductName","xpe")
	 * Obs: Não adciona key se já existe. CMD>regedit(force)
	 * @return true se for adicionado
	 */
	public static boolean regAdd(String caminho, String key, String value) throws IOException{
		boolean success = false;
		
		// The value is wrapped in quotes unless it already starts with one, so a value with spaces
		// stays one /d argument. Null and empty values pass through unchanged.
		if (value != null && value.length() > 0 && value.charAt(0) != '"'){
			value = '"' + value + '"';
		}
		
		String command = "CMD /C REG ADD " + caminho + " /t " + typeDefault + " /v " + key + " /d " + value;
		
		// Nothing is written when the value already reads non-empty, and then false is returned.
		if (!regQueryExists(caminho,key)){
			String saida = exec(command);
			
			if (saida != null && saida.length() > 0 && !saida.contains("Err"))
				success=true;
		}
		
		return success;
	}

	private static String exec(String command) throws IOException {
		Runtime r = Runtime.getRuntime();
		Process p;		
		
		// The exit code is never checked; callers judge success from the output text alone.
		p = r.exec( command + "\n");

		InputStream in = p.getInputStream();
		
		int c;		
		String saida = "";
		// Reads until the process closes stdout, turning each byte directly into one char.
		while ((c = in.read()) != -1) {		
			saida += (char) c;
		}
		in.close();
		return saida;
	}
}
