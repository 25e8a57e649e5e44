package com.dorrotec.util.api.persistence;

/**
 * Implemented by data models that can give their calculated state as plain text or as SQL
 * statements for storage.
 */
public interface IPersistenceToCharSequence {
	
	/**
	 * Um modelo de dados drecorado da interface deve fomecer uma representacao em
	 * <code>CharSequence</code> de seu estado calculado que possa ser utilizada para
	 * persistencia. <br><b>NAO</b> fornecer dados JSON por aqui... Esse metodo eh mais
	 * utilizado para persistir dados em banco de dados ou arquivos
	 */
	public CharSequence persistenceToString();
	
	/**
	 * Um modelo de dados drecorado da interface deve fomecer uma representacao em
	 * <code>CharSequence</code> de scripts SQL para representar aquele estado calculado
	 * em scripts SQL de UPDATE, INSERT, DELETE
	 */
	public CharSequence persistenceToSQL();
}
