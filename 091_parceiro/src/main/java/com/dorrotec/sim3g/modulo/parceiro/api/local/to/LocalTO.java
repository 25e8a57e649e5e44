/*
 * Turns a stored Local, plus its blocks and an optional GPS point, into a flat listing row. The
 * entity constructor copies the fields, then builds the one-line address from the copied parts,
 * and picks the colours from the blocks last. The two shorter constructors fill only what they are
 * given and leave the address parts, lists and colours null. Rows can be sorted by name through
 * compareTo.
 */
package com.dorrotec.sim3g.modulo.parceiro.api.local.to;

import com.dorrotec.sim3g.entity.api.model.Bloqueio;
import com.dorrotec.sim3g.entity.api.model.Cidade;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.LocalEmail;
import com.dorrotec.sim3g.entity.api.model.LocalTelefone;
import com.dorrotec.sim3g.entity.api.model.TipoBloqueio;
import com.dorrotec.sim3g.entity.api.model.agricola.PontoGps;
import com.dorrotec.util.api.to.ComboTO;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * A local of a client as the client listings show it: address parts, documents, phones and
 * e-mails, the GPS sede point and the colours given by its blocks. Natural order is by descricao,
 * ignoring case.
 */
public class LocalTO implements Comparable<LocalTO> {

	/**
	 * In the entity constructor this is the text form of idLocal, e.g. id 42 gives "42"; the other
	 * constructors take it as given.
	 */
	private String chave;
	private long idLocal;
	private String matricula;
	private String descricao;
	private String endereco;
	private String logradouro;
	private String numeroLogradouro;
	private String complemento;
	private String bairro;
	private String cep;
	private String cidade;
	private String unidadeFederativa;
	/**
	 * The state's sigla, while unidadeFederativa holds its description; both stay null when the
	 * city or its state is missing.
	 */
	private String uf;
	/**
	 * True only when the entity's idnAtivo is exactly 1; setCores reads it to decide whether any
	 * colour is set.
	 */
	private boolean isAtivo;
	private String documentoIdentificacao;
	private String localCnpj;
	private String textoPesquisa;
	/**
	 * The entity constructor always fills this, possibly empty; the other two constructors leave
	 * it null.
	 */
	private List<String> telefones;
	private List<String> emails;
	private PontoGps pontoGps;
	/**
	 * Null until setDistancia is called; the setter takes a primitive float and boxes it.
	 */
	private Float distancia;
	private String corFundo;
	private String corTexto;
	private List<ComboTO> icones;

	/**
	 * Minimal row holding only the key and id; every other field keeps its default, which is null,
	 * or false for isAtivo.
	 */
	public LocalTO(String chave, long idLocal) {
		this.chave = chave;
		this.idLocal = idLocal;
	}

	/**
	 * Takes endereco as passed instead of building it, and sets no cep, city, state, lists, GPS
	 * point or colours.
	 */
	public LocalTO(long idLocal, String chave, String matricula, String descricao, String endereco, String logradouro,
			String numeroLogradouro, String complemento, String bairro, boolean isAtivo, String documentoIdentificacao,
			String localCnpj, String textoPesquisa) {
		this.idLocal = idLocal;
		this.chave = chave;
		this.matricula = matricula;
		this.descricao = descricao;
		this.endereco = endereco;
		this.logradouro = logradouro;
		this.numeroLogradouro = numeroLogradouro;
		this.complemento = complemento;
		this.bairro = bairro;
		this.isAtivo = isAtivo;
		this.documentoIdentificacao = documentoIdentificacao;
		this.localCnpj = localCnpj;
		this.textoPesquisa = textoPesquisa;
	}

	/**
	 * Without the GPS sede point.
	 */
	public LocalTO(Local local, List<Bloqueio> listBloqueio) {
		this(local, listBloqueio, null);
	}

	/**
	 * Copies the local. The colours come from its highest-ordered block and are set only for an
	 * active local (see setCores).
	 */
	public LocalTO(Local local, List<Bloqueio> listBloqueio, PontoGps pontoGps) {
		this.idLocal = local.getIdLocal();
		this.chave = String.valueOf(local.getIdLocal());
		this.matricula = local.getNumeroMatricula();
		this.descricao = local.getDescricao();
		this.logradouro = local.getLogradouro();
		this.numeroLogradouro = local.getNumeroLogradouro();
		this.complemento = local.getComplemento();
		this.bairro = local.getBairro();
		this.cep = local.getCep();
		Cidade cid = local.getCidade();
		if (cid != null) {
			this.cidade = cid.getDescricao();
			if (cid.getUnidadeFederativa() != null) {
				this.unidadeFederativa = cid.getUnidadeFederativa().getDescricao();
				this.uf = cid.getUnidadeFederativa().getSigla();
			}
		}
		// Must run after the city block above, because montaEndereco reads cidade and uf; called
		// earlier, the address would leave them out.
		this.endereco = montaEndereco();
		// Set before setCores runs at the end, which reads it; any idnAtivo other than 1, such as
		// 0 or 2, counts as inactive.
		this.isAtivo = local.getIdnAtivo() == 1;
		this.documentoIdentificacao = local.getDocumentoIdentificacao();
		this.localCnpj = local.getCnpj();
		this.textoPesquisa = local.getTextoPesquisa();
		// Lists start empty, so a local without phone or e-mail rows yields empty lists rather
		// than null.
		this.telefones = new ArrayList<String>();
		if (local.getLocalTelefoneList() != null) {
			for (LocalTelefone lt : local.getLocalTelefoneList()) {
				this.telefones.add(lt.getTelefone());
			}
		}
		this.emails = new ArrayList<String>();
		if (local.getLocalEmailList() != null) {
			for (LocalEmail le : local.getLocalEmailList()) {
				this.emails.add(le.getEmail());
			}
		}
		this.pontoGps = pontoGps;
		setCores(listBloqueio);
	}

	/**
	 * One-line address such as "Rua A, 10, Cidade/PR"; empty parts are skipped.
	 */
	private String montaEndereco() {
		StringBuilder sb = new StringBuilder("");
		// An empty or null logradouro or number is dropped together with its separator, e.g. an
		// empty number gives "Rua A, Cidade/PR".
		if (logradouro != null && !logradouro.equals("")) {
			sb.append(logradouro + ", ");
		}
		if (numeroLogradouro != null && !numeroLogradouro.equals("")) {
			sb.append(numeroLogradouro + ", ");
		}
		if (cidade != null) {
			sb.append(cidade);
		}
		if (uf != null) {
			sb.append("/" + uf);
		}
		return sb.toString();
	}

	/**
	 * Same rule as ParceiroTO: only an active local gets colours; the blocks are sorted by
	 * TipoBloqueio ordem, highest first, and the first one gives the colours. The background falls
	 * back to white, the text colour to null.
	 */
	private void setCores(List<Bloqueio> listBloqueio) {
		// An inactive local leaves both colours null, not white.
		if (isAtivo) {
			TipoBloqueio tipoBloqueio = null;
			if (listBloqueio != null && !listBloqueio.isEmpty()) {
				// Sorts the caller's list in place, so the list comes back reordered; ordens 1, 3,
				// 2 become 3, 2, 1, and the block of ordem 3 gives the colours.
				Collections.sort(listBloqueio, new Comparator<Bloqueio>() {
					@Override
					public int compare(Bloqueio o1, Bloqueio o2) {
						// The arguments are reversed (o2 before o1) to get descending order;
						// Long.compare avoids the overflow that subtracting the ordens could
						// cause.
						return Long.compare(o2.getTipoBloqueio().getOrdem(), o1.getTipoBloqueio().getOrdem());
					}
				});
				tipoBloqueio = listBloqueio.get(0).getTipoBloqueio();
			}
			// An empty colour string counts as missing, the same as null.
			if (tipoBloqueio != null && tipoBloqueio.getCorFundo() != null && !tipoBloqueio.getCorFundo().isEmpty()) {
				this.corFundo = tipoBloqueio.getCorFundo();
			} else {
				this.corFundo = "#FFFFFF";
			}
			if (tipoBloqueio != null && tipoBloqueio.getCorTexto() != null && !tipoBloqueio.getCorTexto().isEmpty()) {
				this.corTexto = tipoBloqueio.getCorTexto();
			}
		}
	}

	/**
	 * Compares by descricao, ignoring case; a null descricao sorts first.
	 */
	@Override
	public int compareTo(LocalTO o) {
		// Two null descriptions compare equal; otherwise compareToIgnoreCase puts, e.g., "alfa"
		// before "Beta".
		if (descricao == null) {
			return o.descricao == null ? 0 : -1;
		}
		if (o.descricao == null) {
			return 1;
		}
		return descricao.compareToIgnoreCase(o.descricao);
	}

	public String getChave() {
		return chave;
	}

	public long getIdLocal() {
		return idLocal;
	}

	public void setMatricula(String matricula) {
		this.matricula = matricula;
	}

	public String getDescricao() {
		return descricao;
	}

	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}

	public String getEndereco() {
		return endereco;
	}

	public String getLogradouro() {
		return logradouro;
	}

	public String getNumeroLogradouro() {
		return numeroLogradouro;
	}

	public String getComplemento() {
		return complemento;
	}

	public String getBairro() {
		return bairro;
	}

	public String getCep() {
		return cep;
	}

	public String getCidade() {
		return cidade;
	}

	public String getUnidadeFederativa() {
		return unidadeFederativa;
	}

	public String getUF() {
		return uf;
	}

	/**
	 * The getter is named getIsAtivo, so bean-style readers see the property as isAtivo.
	 */
	public boolean getIsAtivo() {
		return isAtivo;
	}

	public String getDocumentoIdentificacao() {
		return documentoIdentificacao;
	}

	public String getLocalCnpj() {
		return localCnpj;
	}

	public String getTextoPesquisa() {
		return textoPesquisa;
	}

	public List<String> getTelefones() {
		return telefones;
	}

	public List<String> getEmails() {
		return emails;
	}

	public PontoGps getPontoGps() {
		return pontoGps;
	}

	public Float getDistancia() {
		return distancia;
	}

	public void setDistancia(float distancia) {
		this.distancia = distancia;
	}

	public String getCorFundo() {
		return corFundo;
	}

	public String getCorTexto() {
		return corTexto;
	}

	public List<ComboTO> getIcones() {
		return icones;
	}
}
