/*
 * Keeps the ordered set of active profiles and answers which modules are enabled. Profiles are
 * added with increasing priorities, so the set keeps insertion order. Module presence is the union
 * of the modules of all active profiles, refined by each module's And and Or lists. Access
 * permission is delegated to an IPerfilAcessoValidationService. Base64 helpers convert profile
 * names to and from hashed form.
 */
package com.dorrotec.osgi.api.util.profile;

import com.dorrotec.osgi.api.services.IPerfilAcessoValidationService;
import com.dorrotec.osgi.api.util.ServiceManager;

import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import org.apache.commons.codec.binary.Base64;

public class ProfilesUtil {

	/**
	 * The TreeSet orders and deduplicates by priority alone, so two profiles whose priorities
	 * compare equal count as one element.
	 */
	private static Set<Profiles> actives = new TreeSet<Profiles>(new Comparator<Profiles>() {

		public int compare(Profiles o1, Profiles o2) {
			return o1.priority.compareTo(o2.priority);
		}
	});

	ProfilesUtil() {
	}

	/**
	 * Scans with equals instead of asking the set, because the set would look profiles up by their
	 * priority.
	 */
	public boolean contains(final Profiles profile) {
		boolean contains = false;
		for (final Profiles p : actives) {
			contains |= p.equals(profile);
		}
		return contains;
	}
	
	/**
	 * Reads the profiles through Profiles.actives rather than this class's static set. With no
	 * active profiles, every module counts as present.
	 */
	public boolean isModuloPresent(final Module modulo) {
		boolean isPresent = false;
		if (Profiles.actives.isEmpty()) {
			isPresent = true;
		} else if (!Profiles.actives.isEmpty()) {
			Set<Module> moduleActives = new HashSet<Module>();
			for (Profiles prof : Profiles.actives.getActives()) {
				moduleActives.addAll(prof.getModules());
			}
			
			isPresent = moduleActives.contains(modulo);
			
			// Example: if VENDA has CLIENTE in its And list and CLIENTE is absent, the result
			// turns false here, and the Or list below is then tried.
			if (isPresent && !modulo.getModuleAnd().isEmpty()) {
				List<Module> modules = modulo.getModuleAnd();
				for (Module mod : modules) {
					isPresent &= this.isModuloPresent(mod);
				}
			} 
			
			if (!isPresent && !modulo.getModuleOr().isEmpty()) {
				List<Module> modules = modulo.getModuleOr();
				for (Module mod : modules) {
					isPresent |= this.isModuloPresent(mod);
				}
			}
		}
		
		return isPresent;
	}
	
	public boolean possuiPermissaoAcesso(final Module modulo) throws Exception {
		IPerfilAcessoValidationService service = ServiceManager.get(IPerfilAcessoValidationService.class, false);
		// When no validation service is returned, access is granted.
		return service != null ? service.possuiPermissao(modulo.regra) : true;
	}

	public boolean isEmpty() {
		return actives.isEmpty();
	}

	/**
	 * Returns true only if some new profile was not active before. Dropping profiles alone, e.g.
	 * going from {A,B} to {A}, returns false.
	 */
	public boolean changeProfile(final Set<Profiles> newProfiles) {
		boolean changed = false;
		Set<Profiles> oldProfiles = new HashSet(actives);
		actives.clear();
		for (Profiles profile : newProfiles) {
			addProfile(profile);
			changed |= !oldProfiles.contains(profile);
		}
		return changed;
	}

	public void addProfile(final Profiles profile) {
		if (contains(profile)) {
			return;
		}
		// The priority equals the current size, so successive additions get 0, 1, 2 and keep
		// insertion order in the set.
		profile.setPriority(actives.size());
		actives.add(profile);
	}

	/**
	 * Null or blank names are skipped. With isHash, each name is Base64-decoded before
	 * Profiles.valueOf resolves it.
	 */
	public void addProfile(final boolean isHash, final String... profiles) {
		if (profiles == null) {
			throw new IllegalArgumentException("Profile não pode ser nulo");
		}
		for (String profile : profiles) {
			if (profile != null && profile.trim().length() != 0) {
				if (isHash) {
					profile = getNameFromHash(profile);
				}
				addProfile(Profiles.valueOf(profile));
			}
		}
	}

	public Set<Profiles> getActives() {
		return Collections.unmodifiableSet(actives);
	}

	/**
	 * Replaces the backing set outright, so ordering and deduplication then follow whatever set is
	 * passed.
	 */
	public static void setActives(final Set<Profiles> profiles) {
		ProfilesUtil.actives = profiles;
	}

	/**
	 * Joins names in set order with a trailing comma, e.g. "A,B,".
	 */
	public String name() {
		StringBuffer buffer = new StringBuffer();
		for (Profiles profile : actives) {
			buffer.append(profile.name()).append(",");
		}
		return buffer.toString();
	}

	/**
	 * Both conversions use the platform default charset for the String and byte conversions.
	 */
	public static String getNameFromHash(final String hash) {
		byte[] array = Base64.decodeBase64(hash.getBytes());
		return new String(array);
	}

	public static String getHashFromName(final String name) {
		byte[] array = Base64.encodeBase64(name.getBytes());
		return new String(array);
	}
}
