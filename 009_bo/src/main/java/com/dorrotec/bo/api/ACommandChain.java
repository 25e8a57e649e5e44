/*
 * Runs a list of commands against the same Context, one after another in the order they were
 * added. The subclass fills the list in prepare, which the constructor calls.
 */
package com.dorrotec.bo.api;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Implementação padrão para listas de comandos
 * 
 * 
 */
public abstract class ACommandChain implements ICommand {

	private List lstCommands = new ArrayList(0);
	
	public ACommandChain()
	{
		// This runs before any subclass constructor body or field initialiser, so prepare must not
		// rely on subclass fields.
		prepare();
	}

	protected abstract void prepare();

	public void add(ICommand element) {
		lstCommands.add(element);
	}

	public void execute(Context contexto) throws Exception {

		for (Iterator it = lstCommands.iterator(); it.hasNext();) {
			ICommand command = (ICommand) it.next();
			// An exception from one command stops the chain, and later commands are not run.
			command.execute(contexto);
		}
	}
}
