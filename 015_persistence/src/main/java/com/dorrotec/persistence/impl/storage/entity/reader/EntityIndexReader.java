package com.dorrotec.persistence.impl.storage.entity.reader;

/**
 * <pre>
 * Reader para ler o index do arquivo DAT
 * </pre>
 */
public class EntityIndexReader {

	/**
	 * Typed long so arithmetic with it is done in long.
	 */
	public static final long length = 12L;
}
