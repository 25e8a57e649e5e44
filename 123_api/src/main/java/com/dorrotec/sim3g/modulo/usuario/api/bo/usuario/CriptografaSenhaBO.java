/*
 * Turns a plain password into the form that gets stored. It can run as a chain command or through
 * its static helpers. execute reads the password from one context key and writes the result to
 * another, both "SENHA" by default, then sets "SENHACRIPTOGRAFADA" to true. criptografaSenha uses
 * a registered IAlgoritmoCriptografiaService when asked to; otherwise it uses a truncated SHA-1
 * hex digest.
 */
package com.dorrotec.sim3g.modulo.usuario.api.bo.usuario;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.modulo.usuario.api.service.IAlgoritmoCriptografiaService;

import java.security.MessageDigest;

public class CriptografaSenhaBO implements ICommand {
	private String chaveRetorno = null;
	private String chaveEntrada = null;

	public CriptografaSenhaBO() {
		this.chaveEntrada = "SENHA";
		this.chaveRetorno = "SENHA";
	}

	public CriptografaSenhaBO(String chave) {
		this.chaveEntrada = chave;
		this.chaveRetorno = chave;
	}

	public CriptografaSenhaBO(String chaveRetorno, String chaveEntrada) {
		this.chaveRetorno = chaveRetorno;
		this.chaveEntrada = chaveEntrada;
	}

	public void execute(Context contexto) throws Exception {
		// A missing entry counts as true, so the service is tried unless the caller explicitly
		// stores false here.
		Boolean utilizarServicoCriptografia = (Boolean) contexto.getUnsafe("UTILIZARSERVICOCRIPTOGRAFIA");
		if (utilizarServicoCriptografia == null) {
			utilizarServicoCriptografia = new Boolean(true);
		}
		String senha = (String) contexto.get(this.chaveEntrada);
		contexto.set(this.chaveRetorno, CriptografaSenhaBO.criptografaSenha(senha, utilizarServicoCriptografia.booleanValue()));
		contexto.set("SENHACRIPTOGRAFADA", new Boolean(true));
	}

	public static String criptografaSenha(String senha) {
		return criptografaSenha(senha, true);
	}

	public static String criptografaSenha(String senha, boolean utilizarServicoCriptografia) {
		try {
			if (utilizarServicoCriptografia) {
				IAlgoritmoCriptografiaService servico = (IAlgoritmoCriptografiaService) ServiceManager.get(IAlgoritmoCriptografiaService.class, false);
				// When no service is returned, control falls through to the local SHA-1 digest
				// instead of failing.
				if (servico != null) {
					senha = servico.criptografar(senha);
					return senha;
				}
			}
			MessageDigest md;
			md = MessageDigest.getInstance("SHA-1");
			md.reset();
			byte[] b = md.digest(senha.getBytes());
			StringBuffer buf = new StringBuffer();
			for (int i = 0; i < b.length; i++) {
				// Masking maps a signed byte to 0–255: -85 & 0xFF = 171, which is written as 'a'
				// (171/16 = 10) followed by 'b' (171%16 = 11).
				int j = b[i] & 0xFF;
				buf.append("0123456789abcdef".charAt(j / 16));
				buf.append("0123456789abcdef".charAt(j % 16));
			}
			// SHA-1 gives 20 bytes, which makes 40 hex digits; only the first 30 are kept.
			senha = buf.toString().substring(0, 30);
		} catch (Exception e) {
			e.printStackTrace();
			// A null password fails at getBytes and reaches this point; the method then returns
			// null rather than throwing. Failures with a non-null password are rethrown wrapped in
			// IllegalStateException.
			if (senha != null) {
				throw new IllegalStateException(e);
			}
		}
		return senha;
	}
}
