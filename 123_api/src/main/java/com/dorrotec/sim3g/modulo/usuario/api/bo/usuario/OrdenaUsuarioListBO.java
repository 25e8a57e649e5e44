/*
 * Sorts the list stored under a given key by user name.
 */
package com.dorrotec.sim3g.modulo.usuario.api.bo.usuario;

import com.dorrotec.bo.api.util.entidade.OrdenaListaBO;
import com.dorrotec.entity.util.api.comparator.ComparaStringsEquals;
import com.dorrotec.sim3g.entity.api.field.ReturnUsuarioNome;

public class OrdenaUsuarioListBO extends OrdenaListaBO {
	
	public OrdenaUsuarioListBO(String chave){
		// The comparator is ComparaStringsEquals applied to the value extracted by
		// ReturnUsuarioNome.
		super(chave, new ComparaStringsEquals(new ReturnUsuarioNome()));
	}
}
