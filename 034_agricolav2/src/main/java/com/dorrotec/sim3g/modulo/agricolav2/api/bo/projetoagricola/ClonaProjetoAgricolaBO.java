package com.dorrotec.sim3g.modulo.agricolav2.api.bo.projetoagricola;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;

import java.util.ArrayList;

/**
 * Realiza a clonagem de um projeto agrícola
 *
 */
public class ClonaProjetoAgricolaBO implements ICommand
{
	@SuppressWarnings("unchecked")
	public void execute(Context c) throws Exception 
	{
		//Prepara contexto para delegar ao comando de clonagem múltipla
		ArrayList list = new ArrayList( 1 );
		// Wraps the single project in a one-element list so that the list command does all the
		// cloning.
		list.add( c.get( "PROJETOAGRICOLA" ) );
		// Overwrites PROJETOAGRICOLALIST in the context before delegating.
		new ClonaProjetoAgricolaListBO().execute( c.set( "PROJETOAGRICOLALIST", list ) );;
	}
}
