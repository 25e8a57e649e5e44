/*
 * Holds an id and text for an indicator text, converting it to a transfer object or onto an
 * IndicadorTexto entity. On the entity path, images referenced by http or https src attributes are
 * downloaded and inlined as Base64 before the text is stored as bytes.
 */
package com.dorrotec.sim3g.modulo.dashboard.logic.api.indicadortexto.model;

import com.dorrotec.sim3g.entity.api.model.IndicadorTexto;
import com.dorrotec.sim3g.modulo.dashboard.api.indicador.facade.cadastro.to.IndicadorTextoTO;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.URL;

import org.apache.commons.codec.binary.Base64;
import org.apache.commons.lang3.StringUtils;

public class IndicadorTextoVO {

	private long pk;
	private String texto;

	public IndicadorTextoVO(long pk, String texto) {
		this.pk = pk;
		this.texto = texto;
	}

	public long getPk() {
		return pk;
	}

	public String getTexto() {
		return texto;
	}

	/**
	 * Returns a new instance with the same pk instead of changing this one.
	 */
	public IndicadorTextoVO alterarTexto(String texto) {
		return new IndicadorTextoVO(pk, texto);
	}
	
	public IndicadorTextoTO toIndicadorTextoTO() {
		IndicadorTextoTO to = new IndicadorTextoTO();
		to.setIdIndicadorTexto(pk);
		to.setTexto(texto);
		return to;
	}

	public void toIndicadorTexto(IndicadorTexto it) {

		it.setPK(pk);

		try {
			String[] partes = texto.split(" ");

			for (int i = 0; i < partes.length; i++) {
				if (partes[i].trim().contains("src=\"http") || partes[i].trim().contains("src=\"https")) {

					int idxReplace = StringUtils.indexOf(partes[i], "src");
					String srcAux = StringUtils.substring(partes[i], idxReplace);
					String srcReplace = srcAux.split("\"")[0] + "\"" + srcAux.split("\"")[1] + "\"";
					
					// Adding 5 skips the five characters of src=" so idx points at the URL's first
					// character.
					int idx = StringUtils.indexOf(partes[i], "src=\"") + 5;

					String src = StringUtils.substring(partes[i], idx).split("\"")[0];

					// Baixa a imagem referenciada e a embute no texto em Base64
					URL url = new URL(src);
					InputStream in = new BufferedInputStream(url.openStream());
					ByteArrayOutputStream out = new ByteArrayOutputStream();
					byte[] buf = new byte[1024];
					int n = 0;
					while (-1 != (n = in.read(buf))) {
						out.write(buf, 0, n);
					}

					out.close();
					in.close();
					byte[] response = out.toByteArray();

					// Each occurrence of the original attribute becomes a single-quoted data URI
					// declaring image/jpg.
					texto = texto.replace(srcReplace, "src='data:image/jpg;base64,"
							+ Base64.encodeBase64String(response) + "'");
				}
			}
		} catch (Exception e) {
			// Any exception ends the loop; replacements already made stay in texto and are still
			// stored below.
			e.printStackTrace();
		}

		// getBytes uses the platform default charset.
		it.setTexto(texto.getBytes());
	}

}
