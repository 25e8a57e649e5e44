/*
 * Declares an empty class with no fields or methods.
 */
package com.dorrotec.persistence.impl.transaction.file;

public class FileListUtils {
		
}
