package com.dorrotec.bo.api;

/**
 * Interface principal para BO e Commands
 * 
 * 
 */
public interface ICommand {

	public void execute(Context contexto) throws Exception;
}
