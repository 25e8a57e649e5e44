/*
 * Describes a failed persist as an error message plus the affected file names, for the rollback
 * list. The constructors turn an Exception into display text through getErrorMessage. readExterno
 * and writeExterno carry the text and a Vector of Strings in that order.
 */
package com.dorrotec.sync.api.protocol.entities;

import com.dorrotec.util.api.AppMessages;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.List;
import java.util.Vector;

import org.apache.commons.lang3.exception.ExceptionUtils;

public class FilesRollbackInformation extends BaseSync {
	private String error;
	private Vector arquivos;
	
	public FilesRollbackInformation() {}
	
	public FilesRollbackInformation(Exception e, String arquivo) {
		this.error = getErrorMessage(e);
		this.arquivos = new Vector();
		this.arquivos.add(arquivo);
	}
	
	public FilesRollbackInformation(Exception e, List<String> arquivos) {
		this.error = getErrorMessage(e);
		this.arquivos = new Vector();
		// Adds every name from the list. A null list throws from addAll.
		this.arquivos.addAll(arquivos);
	}

	/**
	 * 
	 * @see com.dorrotec.sync.api.protocol.entities.BaseSync#readExterno()
	 */
	public void readExterno() throws IOException, ClassNotFoundException {
		error = readString();
		arquivos = readVector(String.class);
	}
	
	/**
	 * 
	 * @see com.dorrotec.sync.api.protocol.entities.BaseSync#writeExterno()
	 */
	public Object[] writeExterno() throws IOException {		
		return new Object[]{ error, arquivos };
	}
	
	public String getError() {
		return error;
	}

	public void setError(String error) {
		this.error = error;
	}

	public Vector getArquivos() {
		return arquivos;
	}

	public void setArquivos(Vector arquivos) {
		this.arquivos = arquivos;
	}
	
	/**
	 * Starts from the generic message for the key erro.persistir.sync and returns it whenever any
	 * step below fails. Reflection looks up fields named classFK and idFK on e's own class. If
	 * either is missing, the exception is swallowed and the generic message is kept. So the cause
	 * and message branches run only for classes that declare both fields.
	 */
	private String getErrorMessage(Exception e){
		String error = AppMessages.get("erro.persistir.sync");
		try{
			Class<?> classeConvertException = Class.forName(e.getClass().getName());
			Field fieldName= classeConvertException.getDeclaredField("classFK");
			fieldName.setAccessible(true);
			Field fieldId= classeConvertException.getDeclaredField("idFK");
			fieldId.setAccessible(true);
			
			// For a ConvertException, the FK class name and id are read from the root cause
			// object. The first 11 characters of its message become the message key. A root cause
			// of another type, or a message under 11 characters, throws and falls back to the
			// default.
			if(e.getClass().getSimpleName().equals("ConvertException")) {
				Throwable rootCause = ExceptionUtils.getRootCause(e);
				String name = ((Class<?>) fieldName.get(rootCause)).getSimpleName();
				long id = (Long) fieldId.get(rootCause);
				String message = rootCause.getMessage().substring(0,11);
				error = AppMessages.get(message, new Object[]{name, String.valueOf(id) + " "});
			}else if (e.getCause()!=null) {
				// Otherwise, prefers the root-cause message of the cause and then e's own message.
				// If both are null, the generic text set above remains.
				error = ExceptionUtils.getRootCauseMessage(e.getCause());
			} else if (e.getMessage()!=null){
				error = e.getMessage();				
			}
		}catch (Exception ex) {}
		
		return error;	
	}
	
}
