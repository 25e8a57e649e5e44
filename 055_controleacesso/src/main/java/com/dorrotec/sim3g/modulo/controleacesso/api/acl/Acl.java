package com.dorrotec.sim3g.modulo.controleacesso.api.acl;

import com.dorrotec.bo.api.Context;
import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.IPerfilAcessoDAO;
import com.dorrotec.sim3g.dao.api.IRegraDAO;
import com.dorrotec.sim3g.entity.api.model.PerfilAcesso;
import com.dorrotec.sim3g.entity.api.model.Regra;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.util.api.EntityListUtils;
import com.dorrotec.util.api.exception.AccessDeniedException;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Static access checks. A profile whose idnAdministrador is 1 passes every key unless ignoreAdmin
 * is set. Otherwise a key passes only when its Regra lists the user's profile.
 */
public class Acl {

	/**
	 * Retorna um Map com um monte de regras na forma String chave, Boolean valor
	 * @throws AccessDeniedException 
	 */
	public static Map permissoes(List chaves, Usuario usuario) throws AccessDeniedException {
		return temPermissaoMap(chaves,usuario, false);
	}
	
	
	/**
	 * Verificar permissão 
	 * @throws AccessDeniedException 
	 */
	public static boolean temPermissao(List chaves, Usuario usuario) throws AccessDeniedException {
		// This admin flag comes from the profile held by usuario, while the per-key check reloads
		// the profile by its primary key.
		int idnAdministrador = usuario.getPerfilAcesso().getIdnAdministrador();
		if (idnAdministrador != 1) {
			// An empty list grants access. The first key that is denied ends the check.
			Iterator i = chaves.iterator();
			while (i.hasNext()) {
				String chave = (String) i.next();
				// Each key costs separate profile and rule queries.
				if (!temPermissao(chave, usuario)) {
					return false;
				}
			}
			return true;
		} else {
			// se for administrador deu acesso
			return true;
		}
	}

	/**
	 * Verificar permissão
	 */
	public static boolean temPermissao(String[] chaves, Usuario usuario) throws AccessDeniedException {
		int idnAdministrador = usuario.getPerfilAcesso().getIdnAdministrador();
		if (idnAdministrador != 1) {
			for (String chave : chaves) {
				if (!temPermissao(chave, usuario)) {
					return false;
				}
			}
			return true;
		} else {
			// se for administrador deu acesso
			return true;
		}
	}

	/**
	 * verifica se a permissão escolhida está contida no sistema
	 * @throws AccessDeniedException 
	 */
	public static boolean temPermissao(String chave, Usuario usuario) throws AccessDeniedException {
		return temPermissao(chave, usuario, false);
	}

	
	/**
	 * verifica se a permissão escolhida está contida no sistema, passando uma flag
	 * para ignorar o fato de ser administrador 
	 * 
	 * @throws AccessDeniedException 
	 * 
	 */
	public static boolean temPermissao(String chave, Usuario usuario, boolean ignoreAdmin) throws AccessDeniedException {
		try{
			boolean temAcesso = true;
			IPerfilAcessoDAO daoPerfil = (IPerfilAcessoDAO) DAOFactory.getDao(PerfilAcesso.class);
			// Reloads the profile so the admin flag and the membership test use the stored record.
			PerfilAcesso perfilAcesso = daoPerfil.findByPk(usuario.getPerfilAcesso().getIdPerfilAcesso());
			if (!ignoreAdmin && perfilAcesso != null && perfilAcesso.getIdnAdministrador() == 1) {
			// se for administrador nao precisa fazer pesquisa, basta esta setado para ser 1
				temAcesso = true;
			} else {
				IRegraDAO r = (IRegraDAO) DAOFactory.getDao(Regra.class);
				Regra regra = r.busca(chave);
				// A key with no Regra is denied to non-admin checks.
				if (regra == null) {
					temAcesso = false;
				} else {
					List perfis = regra.getPerfilAcessoList();
					temAcesso = EntityListUtils.contains(perfilAcesso, perfis);
				}
			}
			return temAcesso;
		}
		catch(DAOException e){
			// A database failure reaches callers as AccessDeniedException, the same type
			// verificaPermissao throws on denial.
			throw new AccessDeniedException(e);
		}
	}
	
	/**
	 * Verifica a permissao para um usuario retornando um map<String, boolean>
	 */
	public static Map<String,Boolean> temPermissaoMap(List<String> chaveList, Usuario usuario, boolean ignoreAdmin) throws AccessDeniedException {
		return temPermissaoMap(chaveList,usuario,ignoreAdmin,false);
	}
	
	/**
	 * Verifica a permissao para um usuario retornando um map<String, boolean>
	 * para montar a acl, marcar true as permissoes que estiverem relacionadas ao perfildo usuario
	 * @param ignoreAdmin
	 * @param chaveList
	 * @param usuario
	 * @param retornaApenasRegrasExistentes: quando true retornara apenas as regras que possuirem relação com o perfil do usuario no banco
	 * @throws AccessDeniedException
	 */
	public static Map<String,Boolean> temPermissaoMap(List<String> chaveList, Usuario usuario, boolean ignoreAdmin, boolean retornaApenasRegrasExistentes) throws AccessDeniedException {
		try{
			PerfilAcesso usuarioPerfilAcesso = usuario.getPerfilAcesso();
			Map<String,Boolean> permissoes = new HashMap<String,Boolean>(0);
			// Unlike the single-key check, this admin flag is read from usuario without reloading
			// the profile.
			if (!ignoreAdmin && usuarioPerfilAcesso.getIdnAdministrador() == 1) {
				for (String chave : chaveList) {
					permissoes.put(chave, Boolean.TRUE);
				}
			} else {
				for (String chave : chaveList) {
					// Pre-filled with false so keys without a Regra still appear. Duplicate keys
					// collapse into one entry.
					permissoes.put(chave, Boolean.FALSE);
				}
				IRegraDAO r = (IRegraDAO) DAOFactory.getDao(Regra.class);
				List<Regra> regraList = r.buscaList(chaveList);
				Set<Long> idsRegra = new HashSet<Long>(0);
				for(Regra regra : regraList){
					idsRegra.add((Long)regra.getPK());
				}
				
				// Each row is {idPerfilAcesso, idRegra}. One query covers all rules instead of one
				// query per key.
				List<Object[]> idsPerfilAcesso = ((IPerfilAcessoDAO) DAOFactory.getDao(PerfilAcesso.class)).buscaPorRegras(idsRegra);
				// agrupa os ids de perfil de acesso por id de regra
				Map<Long,Set<Long>> mapRegra = new HashMap<Long, Set<Long>>(0);
				Set<Long> idsPerfil;
				for(Object[] objects : idsPerfilAcesso){
					if(mapRegra.containsKey((Long)objects[1])){
						mapRegra.get((Long)objects[1]).add((Long)objects[0]);
					}
					else{
						idsPerfil = new HashSet<Long>(0);
						idsPerfil.add((Long)objects[0]);
						mapRegra.put((Long)objects[1], idsPerfil);
					}
				}
				boolean exists = false;
				if(regraList!=null){
					for(Regra regra : regraList){
						exists = false;
						// A rule linked to no profile yields false.
						if(mapRegra.get(regra.getPK())!=null){
							exists = mapRegra.get((Long)regra.getPK()).contains((Long)usuarioPerfilAcesso.getPK());
						}
						permissoes.put(regra.getChave(),exists);
						if(retornaApenasRegrasExistentes && !exists){
							// Only found rules that are not linked to the profile are removed.
							// Keys with no Regra keep FALSE. For example, with keys a, b, c: a is
							// linked, b exists but is not linked, c has no rule. The result is
							// {a=true, b=false, c=false}, or {a=true, c=false} with the flag set.
							permissoes.remove(regra.getChave());
						}
					}
				}
			}
			
			return permissoes;
		}
		catch(DAOException e){
			throw new AccessDeniedException(e);
		}
	}

	public static void verificaPermissao(String chave, Usuario usuario) throws AccessDeniedException {
		if (!temPermissao(chave, usuario)) {
			throw new AccessDeniedException();
		}
	}

	public static void verificaPermissao(String[] chaves, Usuario usuario) throws AccessDeniedException {
		if (!temPermissao(chaves, usuario)) {
			throw new AccessDeniedException();
		}
	}

	public static void verificaPermissao(List chaves, Usuario usuario) throws AccessDeniedException {
		if (!temPermissao(chaves, usuario)) {
			throw new AccessDeniedException();
		}
	}

	/**
	 * @param chave - Chave da regra
	 * @param usuario - Dados do usuario
	 * @throws Exception
	 * Faz a validaçao se o usuario possui a permissao da regra correspondente
	 */
	public static void validaPemissao(String chave, Usuario usuario) throws Exception {
		if (!temPermissao(chave, usuario)) {
			throw new AccessDeniedException();
		}

	}
	
	/**
	 * @param contexto	- Context
	 * @param chave		- Chave da regra
	 * @param usuario	- Usuario
	 * @throws AccessDeniedException
	 * 
	 * Coloca no contexto a permissão associada da chave e usuario, sem lançar exceção 
	 * Utilizado para quando precisar utilizar permissão em página JSP.
	 */
	public static void setPermissao(Context contexto, String chave, Usuario usuario) throws AccessDeniedException {
		// Stores the Boolean under the rule key itself for JSP use. A denial is stored as false,
		// not thrown.
		contexto.set(chave,temPermissao(chave, usuario));
	}
	
	
}
