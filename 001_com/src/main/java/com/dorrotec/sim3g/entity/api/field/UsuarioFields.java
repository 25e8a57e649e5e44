/*
 * Groups Usuario accessors as static nested classes, so each can be created without an outer
 * instance; GetLogin casts to Usuario and returns getLogin through IRetornaString, while
 * GetPerfilAcesso implements IRetornaBoolean.
 */
package com.dorrotec.sim3g.entity.api.field;

import com.dorrotec.entity.api.IRetornaBoolean;
import com.dorrotec.entity.api.IRetornaString;
import com.dorrotec.sim3g.entity.api.model.Usuario;

public class UsuarioFields 
{
	public static class GetLogin implements IRetornaString {
		@Override
		public String getString(Object objeto) {
			return ((Usuario)objeto).getLogin();
		}
	}
	
	public static class GetPerfilAcesso implements IRetornaBoolean {
		@Override
		public boolean getBoolean(Object objeto) {
			return false;
		}
	}
}
