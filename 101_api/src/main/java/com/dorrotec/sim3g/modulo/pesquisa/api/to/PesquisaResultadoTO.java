/*
 * Summary of one survey result's interview: its key and description, start and end dates with
 * separate hour strings, an editable flag, the answered-question count, the approval status,
 * numero, and optionally client, user and place. Only numero has a setter. The natural ordering
 * hands the date and time comparisons to DateUtil and TimeUtils, then falls back to a
 * case-insensitive description check.
 */
package com.dorrotec.sim3g.modulo.pesquisa.api.to;

import com.dorrotec.util.api.TimeUtils;
import com.dorrotec.util.api.date.DateUtil;

import java.util.Date;

public class PesquisaResultadoTO implements Comparable<PesquisaResultadoTO> {

	private String numero;
	private String pk;
	private String descricao;
	private String horaInicioEntrevista;
	private String horaFimEntrevista;
	private Date dataInicioEntrevista;
	private Date dataFimEntrevista;
	private boolean isEditavel;
	private int qtdPerguntasRespondidas;
	private String cliente;
	private String usuario;
	private String local;
	private String tipoSituacaoAprovacao;

	/**
	 * This shorter form fills cliente, local and usuario with empty strings rather than null.
	 */
	public PesquisaResultadoTO(String pk, String descricao, String horaInicioEntrevista, String horaFimEntrevista, Date dataInicioEntrevista, Date dataFimEntrevista,
			boolean isEditavel, int qtdPerguntasRespondidas, String tipoSituacaoAprovacao, String numero) {

		this(pk, descricao, horaInicioEntrevista, horaFimEntrevista, dataInicioEntrevista, dataFimEntrevista, isEditavel, qtdPerguntasRespondidas, "", "", "", tipoSituacaoAprovacao,
				numero);
	}

	/**
	 * The parameters come in the order cliente, local, usuario, while the fields are declared
	 * cliente, usuario, local; the assignments go by name, so callers must pass local before
	 * usuario.
	 */
	public PesquisaResultadoTO(String pk, String descricao, String horaInicioEntrevista, String horaFimEntrevista, Date dataInicioEntrevista, Date dataFimEntrevista,
			boolean isEditavel, int qtdPerguntasRespondidas, String cliente, String local, String usuario, String tipoSituacaoAprovacao, String numero) {

		this.pk = pk;
		this.descricao = descricao;

		this.horaInicioEntrevista = horaInicioEntrevista;
		this.horaFimEntrevista = horaFimEntrevista;

		this.dataInicioEntrevista = dataInicioEntrevista;
		this.dataFimEntrevista = dataFimEntrevista;

		this.isEditavel = isEditavel;
		this.qtdPerguntasRespondidas = qtdPerguntasRespondidas;

		this.cliente = cliente;
		this.usuario = usuario;
		this.local = local;

		this.tipoSituacaoAprovacao = tipoSituacaoAprovacao;

		this.setNumero(numero);
	}

	public String getPk() {
		return this.pk;
	}

	public String getDescricao() {
		return this.descricao;
	}

	public String getHoraInicioEntrevista() {
		return this.horaInicioEntrevista;
	}

	public String getHoraFimEntrevista() {
		return this.horaFimEntrevista;
	}

	public Date getDataInicioEntrevista() {
		return this.dataInicioEntrevista;
	}

	public Date getDataFimEntrevista() {
		return this.dataFimEntrevista;
	}

	public int getQtdPerguntasRespondidas() {
		return this.qtdPerguntasRespondidas;
	}

	public boolean isEditavel() {
		return this.isEditavel;
	}

	public String getCliente() {
		return this.cliente;
	}

	public String getLocal() {
		return this.local;
	}

	public String getUsuario() {
		return this.usuario;
	}

	public String getTipoSituacaoAprovacao() {
		return this.tipoSituacaoAprovacao;
	}

	@Override
	public int compareTo(PesquisaResultadoTO eo) {
		// Starts at 0, so whenever a null stops the cascade the pair counts as equal, or keeps the
		// tie already reached.
		int compare = 0;

		// eo is used at once, so the argument must be non-null. The dates go to the helper
		// other-first, the reverse of PesquisaTO, which flips the order the helper alone would
		// give.
		if(eo.getDataInicioEntrevista() != null && this.getDataInicioEntrevista() != null) {
			compare = DateUtil.compareTo(eo.getDataInicioEntrevista(), this.getDataInicioEntrevista());

			if(compare == 0) {
				if(eo.getHoraInicioEntrevista() != null && this.getHoraInicioEntrevista() != null) {
					// Reached only when the dates tie; the hour strings are passed in the same
					// reversed order.
					compare = TimeUtils.compareTo(eo.getHoraInicioEntrevista(), this.getHoraInicioEntrevista());

					if(compare == 0 && eo.getDescricao() != null && this.getDescricao() != null) {
						// Descriptions are compared only when both descriptions and both numeros
						// are non-null. For example, with equal date and hour, a null numero on
						// either side leaves 0 even when the descriptions differ.
						if(compare == 0 && eo.getNumero() != null && this.getNumero() != null) {
							// Here this comes first, so descriptions run ascending and ignore
							// case: "abc" and "ABC" tie.
							compare = this.getDescricao().compareToIgnoreCase(eo.getDescricao());
						}
					}
				}
			}
		}

		return compare;
	}

	public String getNumero() {
		return numero;
	}

	public void setNumero(String numero) {
		this.numero = numero;
	}
}
