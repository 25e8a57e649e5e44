package com.dorrotec.sim3g.modulo.usuario.logic.impl.service;

import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.modulo.controleacesso.api.ILDAPLoginService;
import com.dorrotec.sim3g.modulo.controleacesso.api.exceptions.LDAPBaseAuthenticationFailedException;
import com.dorrotec.sim3g.modulo.controleacesso.api.exceptions.LDAPConnectionFailedException;
import com.dorrotec.sim3g.modulo.controleacesso.api.exceptions.LDAPUserAuthenticationFailedException;
import com.dorrotec.sim3g.modulo.controleacesso.api.exceptions.LDAPUserNotFoundException;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.logging.Log;
import com.dorrotec.util.api.service.IGetParam;

import java.util.Hashtable;
import java.util.regex.Matcher;

import javax.naming.AuthenticationException;
import javax.naming.Context;
import javax.naming.NamingEnumeration;
import javax.naming.NamingException;
import javax.naming.directory.DirContext;
import javax.naming.directory.InitialDirContext;
import javax.naming.directory.SearchControls;
import javax.naming.directory.SearchResult;

public class LDAPLoginService implements ILDAPLoginService {
	@Override
	public void autenticar(String usuario, String senha) throws LDAPBaseAuthenticationFailedException, LDAPConnectionFailedException, 
			LDAPUserNotFoundException, LDAPUserAuthenticationFailedException, WSException {
		
		IGetParam param = ServiceManager.get(IGetParam.class);
		String usuarioBaseLDAP  = param.getString("sim3g.sistema.ldap.username","");
		String senhaBaseLDAP  = param.getString("sim3g.sistema.ldap.password","");
		String searchBase  = param.getString("sim3g.sistema.ldap.search.base","");
		
		DirContext context; 
		try {
			context = autenticarLDAP(usuarioBaseLDAP, senhaBaseLDAP);
		} catch (AuthenticationException e) {
			// falha na autenticação da conta base para autenticar contas do LDAP
			throw new LDAPBaseAuthenticationFailedException(e);
		} catch (NamingException e) {
			// caso não consiga conectar no LDAP
			throw new LDAPConnectionFailedException(e);
		}
		
		SearchResult usuarioBuscadoLDAP;
		try {
			usuarioBuscadoLDAP = buscaUsuarioLDAP(context, searchBase, usuario);
			if(usuarioBuscadoLDAP == null){
				//não encontrou usuário
				throw new LDAPUserNotFoundException();
			}
		} catch (NamingException e) {
			//não encontrou usuário
			throw new LDAPUserNotFoundException(e);
		}
		//Estabelece um novo contexto, autenticado com a conta do usuário, ao invés de reutilizar o existente.
		
		if(senha == null || senha.length() == 0){
			//Senha vazia resultaria em um bind anônimo no LDAP
			throw new LDAPUserAuthenticationFailedException(new AuthenticationException("Senha não informada"));
		}
		try {
			String nameInNamespace = usuarioBuscadoLDAP.getNameInNamespace();
			autenticarLDAP(nameInNamespace, senha);
		}catch (AuthenticationException e) {
			//Não foi possivel autenticar a conta do usuário
			throw new LDAPUserAuthenticationFailedException(e);
		}catch (NamingException e) {
			//não conseguiu conectar no LDAP
			throw new LDAPConnectionFailedException(e);
		}
	}
	
	private DirContext autenticarLDAP(String userName, 
			String password) throws NamingException, WSException {
		
		String ldapUrl = ServiceManager.get(IGetParam.class).getString("sim3g.sistema.ldap.url","");
		
		Hashtable<String,Object> parametrosLDAP = new Hashtable<String,Object>(11);
		parametrosLDAP.put(Context.INITIAL_CONTEXT_FACTORY,"com.sun.jndi.ldap.LdapCtxFactory");
		parametrosLDAP.put(Context.PROVIDER_URL, ldapUrl);
		parametrosLDAP.put(Context.SECURITY_PRINCIPAL, userName); 
		parametrosLDAP.put(Context.SECURITY_CREDENTIALS, password);
		parametrosLDAP.put("java.naming.ldap.attributes.binary", "objectSID");
		
		DirContext context;
		context = new InitialDirContext(parametrosLDAP);
		return context;
		
	}
	
	private SearchResult buscaUsuarioLDAP(DirContext ctx, String ldapSearchBase, 
			String usuario) throws NamingException, WSException {

		String searchFilter = ServiceManager.get(IGetParam.class).getString("sim3g.sistema.ldap.search.attributes", "")
				.replaceFirst("#login", Matcher.quoteReplacement(escapaFiltroLDAP(usuario)));

		SearchControls searchControls = new SearchControls();
		searchControls.setSearchScope(SearchControls.SUBTREE_SCOPE);
        
		NamingEnumeration<SearchResult> results = ctx.search(ldapSearchBase, searchFilter, searchControls);

		SearchResult searchResult = null;
		if(results.hasMoreElements()) {
			//Se encontrar mais do que um usuário, vamos avisar no log que há algo de errado.
			searchResult = results.nextElement();
			
			if(results.hasMoreElements()) {
				// Vou deixar isso como uma mensagem de erro para exibir
				// que algo está errado no LDAP. Quando não acho ninguém com o mesmo login
				// não faço nada.
				Log.getLogger(this.getClass()).error("Multiplos usuários encontrados para a conta: "+usuario);
				//desconsidero esse resultado.
				searchResult = null;
			}
		} 
		//Não encontro nada. Tudo bem?! Apenas retorna nulo...
		return searchResult;
	}

	// Escapa os caracteres especiais de filtros LDAP (RFC 4515) no valor informado
	private static String escapaFiltroLDAP(String valor) {
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < valor.length(); i++) {
			char c = valor.charAt(i);
			switch (c) {
				case '\\':
					sb.append("\\5c");
					break;
				case '*':
					sb.append("\\2a");
					break;
				case '(':
					sb.append("\\28");
					break;
				case ')':
					sb.append("\\29");
					break;
				case '\u0000':
					sb.append("\\00");
					break;
				default:
					sb.append(c);
			}
		}
		return sb.toString();
	}

}
