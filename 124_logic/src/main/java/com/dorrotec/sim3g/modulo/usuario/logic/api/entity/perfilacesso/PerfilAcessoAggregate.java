/*
 * Holds one access profile's id, description, admin flag, rule keys and abbreviation, and answers
 * permission checks against those rule keys. Each construction also reads profile.properties from
 * the classpath and hands its '#'-separated profile entries to Profiles.actives.addProfile. A
 * missing file, a missing 'profile' key or a read error is logged rather than thrown.
 */
package com.dorrotec.sim3g.modulo.usuario.logic.api.entity.perfilacesso;

import com.dorrotec.osgi.api.util.profile.Profiles;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.logging.Log;

import java.io.IOException;
import java.io.InputStream;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;
import java.util.Set;
import java.util.TreeSet;

public class PerfilAcessoAggregate {

	long pk;
	String descricao;
	boolean isAdmin;
	Set<String> regras;
	String sglPerfilAcesso;

	/**
	 * setProfilesLicense runs before sglPerfilAcesso is assigned, so that method still sees the
	 * field as null.
	 */
	PerfilAcessoAggregate(long pk, String descricao, boolean isAdmin, Set<String> regraSet, String sglPerfilAcesso) {
		super();
		this.pk = pk;
		this.descricao = descricao;
		this.isAdmin = isAdmin;
		this.regras = regraSet;
		this.setProfilesLicense();
		this.sglPerfilAcesso = sglPerfilAcesso;
	}

	public boolean isAdmin() {
		return isAdmin;
	}

	public String getPerfilDescricao() {
		return descricao;
	}

	/**
	 * Returns true only when every key in chaves is in regras, stopping at the first miss. An
	 * admin profile skips the check and passes unless ignorarAdmin is true, and an empty list
	 * passes. Example: regras {A} with chaves [A, B] stops at B and returns false.
	 */
	public boolean temPermissao(List<String> chaves, boolean ignorarAdmin) {
		boolean temPermissao = true;
		if (ignorarAdmin || !this.isAdmin) {
			for(String chave : chaves) {
				if(!regras.contains(chave)) {
					temPermissao = false;
					break;
				}
			}
		}
		return temPermissao;
	}

	public boolean temPermissao(List<String> chaves) {
		return this.temPermissao(chaves, false);
	}

	protected void setProfilesLicense() {
		try {
			Set<Profiles> profiles = new TreeSet<>();
			// The set is created just above, so this branch runs on each construction and the file
			// is read again for every instance.
			if(profiles.isEmpty()) {
				InputStream input = this.getClass().getResourceAsStream("/profile.properties");
				if(input != null) {
					Properties properties = new Properties();
					properties.load(input);
					if(properties.containsKey("profile")) {
						// A value such as A#B yields two profile entries.
						String[] hashProfiles = properties.getProperty("profile").split("#");
						if(hashProfiles != null && hashProfiles.length != 0) {
							// Seta os perfis-licença nesta JVM
							Profiles.actives.addProfile(true, hashProfiles);
						}else {
							throw new WSException("Chave profile não definida no arquivo de configuração");
						}
					}else {
						throw new WSException("Nao foi encontrado a chave 'profile' dentro do arquivo 'profile.properties'");
					}
				}else {
					throw new WSException("Nao encontrado arquivo 'profile.properties'");
				}
			}
		} catch (WSException e) {
			Log.getLogger(this.getClass()).error(e.getMessage(), e);
		} catch (IOException e) {
			Log.getLogger(this.getClass()).error(e.getMessage(), e);
		}
	}

	public String getSglPerfilAcesso() {
		return sglPerfilAcesso;
	}

	public void setSglPerfilAcesso(String sglPerfilAcesso) {
		this.sglPerfilAcesso = sglPerfilAcesso;
	}

}
