/*
 * Carries a survey result between JSON and the entity model in both directions. The parseTO
 * overloads build a new PesquisaResultado from this object's fields plus context from the caller:
 * user id, survey, e-mail and chamado id. Related rows are referenced through stub entities that
 * carry only an id. entityToTO runs the other way, filling this same instance from a loaded
 * entity. It turns each related row into an id/label ComboTO and each question result into a
 * PesquisaPergResultadoJsonTO. The interview end date and time are not held here; parseTO stamps
 * them from the current clock.
 */
package com.dorrotec.sim3g.modulo.pesquisa.api.pesquisav2.to.json;

import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.Pesquisa;
import com.dorrotec.sim3g.entity.api.model.PesquisaPergResultado;
import com.dorrotec.sim3g.entity.api.model.PesquisaResultado;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.chamado.Chamado;
import com.dorrotec.util.api.TimeUtils;
import com.dorrotec.util.api.cipher.CipherUtil;
import com.dorrotec.util.api.to.ComboTO;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class PesquisaResultadoJsonTO implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Client, place and user travel as ComboTO pairs; building an entity reads only their id.
	 */
	private ComboTO cliente;
	private ComboTO local;
	private ComboTO usuario;
	private String numero;
	/**
	 * Filled from the survey's anonymous-form flag in entityToTO; the parseTO overloads do not
	 * read it.
	 */
	private boolean anonimo;
	private long idPesquisa;
	private Date dataInicioEntrevista;
	private String horaInicioEntrevista;
	private long idPesquisaResultado;
	private String sglModelo;

	/**
	 * Filled by entityToTO with one entry per question result of the entity.
	 */
	private List<PesquisaPergResultadoJsonTO> perguntas;

	public ComboTO getCliente() {
		return cliente;
	}

	public void setCliente(ComboTO cliente) {
		this.cliente = cliente;
	}

	public ComboTO getLocal() {
		return local;
	}

	public void setLocal(ComboTO local) {
		this.local = local;
	}

	public ComboTO getUsuario() {
		return usuario;
	}

	public void setUsuario(ComboTO usuario) {
		this.usuario = usuario;
	}

	public String getSglModelo() {
		return sglModelo;
	}

	public void setSglModelo(String sglModelo) {
		this.sglModelo = sglModelo;
	}

	public boolean isAnonimo() {
		return anonimo;
	}

	public void setAnonimo(boolean anonimo) {
		this.anonimo = anonimo;
	}

	public long getIdPesquisa() {
		return idPesquisa;
	}

	public void setIdPesquisa(long idPesquisa) {
		this.idPesquisa = idPesquisa;
	}

	public Date getDataInicioEntrevista() {
		return dataInicioEntrevista;
	}

	public void setDataInicioEntrevista(Date dataInicioEntrevista) {
		this.dataInicioEntrevista = dataInicioEntrevista;
	}

	public String getHoraInicioEntrevista() {
		return horaInicioEntrevista;
	}

	public void setHoraInicioEntrevista(String horaInicioEntrevista) {
		this.horaInicioEntrevista = horaInicioEntrevista;
	}

	public long getIdPesquisaResultado() {
		return idPesquisaResultado;
	}

	public void setIdPesquisaResultado(long idPesquisaResultado) {
		this.idPesquisaResultado = idPesquisaResultado;
	}

	public List<PesquisaPergResultadoJsonTO> getPerguntas() {
		return perguntas;
	}

	public void setPerguntas(List<PesquisaPergResultadoJsonTO> perguntas) {
		this.perguntas = perguntas;
	}

	/**
	 * Builds an entity with no survey context: the survey is null, so the user link, e-mail and
	 * chamado steps are all skipped.
	 */
	public PesquisaResultado parseTO() throws Exception {
		return this.parseTO(null, null, null, null);
	}

	/**
	 * Fields are set in a fixed order, so later steps win. Criptografia keeps the encrypted user
	 * id only when no e-mail is given, because a non-null email is written after it. A non-null
	 * usuario ComboTO likewise replaces any user linked from idUsuario. Every step that uses the
	 * user, e-mail or chamado needs a non-null survey.
	 */
	public PesquisaResultado parseTO(Long idUsuario, Pesquisa p, String email, Long idChamado) throws Exception {
		PesquisaResultado pr = new PesquisaResultado();

		if (p != null) {
			pr.setPesquisa(p);
			if (idUsuario != null) {
				// An anonymous flag of 0 links the user by primary key. Any other value keeps the
				// identity only as the user id encrypted with the default key; for example, flag 1
				// with idUsuario 42 stores the AES encryption of "42".
				if (p.getIdnFormularioAnonimo() == 0) {
					Usuario u = new Usuario();
					u.setPK(idUsuario);
					pr.setUsuario(u);
				} else {
					pr.setCriptografia(CipherUtil.encryptAES(idUsuario.toString(), CipherUtil.CHAVE_PADRAO));
				}
			}
			// Both null and 0 mean no chamado, so no stub is attached.
			if (idChamado != null && idChamado != 0) {
				Chamado c = new Chamado();
				c.setPK(idChamado);
				pr.setChamado(c);
			}
			if (email != null) {
				pr.setCriptografia(email);
			}
		}

		pr.setDataInicioEntrevista(this.dataInicioEntrevista);
		pr.setHoraInicioEntrevista(this.horaInicioEntrevista);
		// The interview ends at the moment this method runs, not at a time sent by the client.
		pr.setDataFimEntrevista(new Date());
		pr.setHoraFimEntrevista(TimeUtils.newTime());

		// Each related row is attached as a new object holding only its id, enough to point at an
		// existing record.
		if (this.cliente != null) {
			Parceiro cliente = new Parceiro();
			cliente.setIdParceiro(this.cliente.getIdLong());
			pr.setParceiro(cliente);
		}

		if (this.local != null) {
			Local local = new Local();
			local.setIdLocal(this.local.getIdLong());
			pr.setLocal(local);
		}

		if (this.usuario != null) {
			Usuario user = new Usuario();
			user.setIdUsuario(this.usuario.getIdLong());
			pr.setUsuario(user);
		}

		pr.setNumero(numero);

		return pr;
	}

	/**
	 * Same steps as the four-argument form minus the chamado link; a change to one should be
	 * mirrored in the other so both build entities the same way.
	 */
	public PesquisaResultado parseTO(Long idUsuario, Pesquisa p, String email) throws Exception {
		PesquisaResultado pr = new PesquisaResultado();

		if (p != null) {
			pr.setPesquisa(p);
			if (idUsuario != null) {
				if (p.getIdnFormularioAnonimo() == 0) {
					Usuario u = new Usuario();
					u.setPK(idUsuario);
					pr.setUsuario(u);
				} else {
					pr.setCriptografia(CipherUtil.encryptAES(idUsuario.toString(), CipherUtil.CHAVE_PADRAO));
				}
			}
			if (email != null) {
				pr.setCriptografia(email);
			}
		}

		pr.setDataInicioEntrevista(this.dataInicioEntrevista);
		pr.setHoraInicioEntrevista(this.horaInicioEntrevista);
		pr.setDataFimEntrevista(new Date());
		pr.setHoraFimEntrevista(TimeUtils.newTime());

		if (this.cliente != null) {
			Parceiro cliente = new Parceiro();
			cliente.setIdParceiro(this.cliente.getIdLong());
			pr.setParceiro(cliente);
		}

		if (this.local != null) {
			Local local = new Local();
			local.setIdLocal(this.local.getIdLong());
			pr.setLocal(local);
		}

		if (this.usuario != null) {
			Usuario user = new Usuario();
			user.setIdUsuario(this.usuario.getIdLong());
			pr.setUsuario(user);
		}

		pr.setNumero(numero);

		return pr;
	}

	/**
	 * Overwrites this instance from the entity and returns this, so it can be chained after the
	 * constructor. The survey is read first for its id, so the entity must carry one. The question
	 * list is rebuilt on every call, and an empty result list gives an empty, non-null list.
	 */
	public PesquisaResultadoJsonTO entityToTO(PesquisaResultado entity) throws Exception {

		this.idPesquisa = entity.getPesquisa().getIdPesquisa();
		this.dataInicioEntrevista = entity.getDataInicioEntrevista();
		this.horaInicioEntrevista = entity.getHoraInicioEntrevista();
		this.idPesquisaResultado = entity.getIdPesquisaResultado();
		this.numero = entity.getNumero();
		this.perguntas = new ArrayList<PesquisaPergResultadoJsonTO>(0);
		List<PesquisaPergResultado> perguntas = entity.getPesqPergResultadoList();
		for (PesquisaPergResultado item : perguntas) {
			this.perguntas.add(new PesquisaPergResultadoJsonTO().entityToTO(item));
		}

		// Client, place and user are assigned only when present, so values already in this object
		// survive when the entity lacks them.
		if (entity.getLocal() != null) {
			this.local = new ComboTO(entity.getLocal().getIdLocal(), entity.getLocal().getDescricao());
		}

		if (entity.getParceiro() != null) {
			this.cliente = new ComboTO(entity.getParceiro().getIdParceiro(), entity.getParceiro().getNomeParceiro());
		}

		if (entity.getUsuario() != null) {
			this.usuario = new ComboTO(entity.getUsuario().getIdUsuario(), entity.getUsuario().getNome());
		}

		if (entity.getPesquisa() != null) {
			this.sglModelo = entity.getPesquisa().getSglModeloPesquisa();
			// Only a flag value of exactly 1 marks the result as anonymous.
			this.anonimo = entity.getPesquisa().getIdnFormularioAnonimo() == 1 ? true : false;
		}

		return this;
	}

	public String getNumero() {
		return numero;
	}

	public void setNumero(String numero) {
		this.numero = numero;
	}

}
