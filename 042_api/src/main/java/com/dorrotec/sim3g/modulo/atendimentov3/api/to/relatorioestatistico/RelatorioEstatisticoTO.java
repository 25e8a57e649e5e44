/*
 * Builds a statistics report from a list of service records (Atendimento). A static factory walks
 * the records once. It counts distinct clients and tallies service types per professional, both
 * with and without repeated clients. It also sums per-professional totals taken from
 * ProfissionalEstatisticoReportTO.create, and those totals drive the client and location coverage
 * figures and their percentages. After the walk, each professional's type tallies are attached to
 * its report object, and the remaining members are getters and setters that carry the results.
 * create needs every record to have a non-null client, location and professional, since their keys
 * are read directly.
 */
package com.dorrotec.sim3g.modulo.atendimentov3.api.to.relatorioestatistico;

import static com.dorrotec.util.api.numberutils.DecimalUtils.arrendonda;
import static com.dorrotec.util.api.numberutils.DecimalUtils.cem;
import static com.dorrotec.util.api.numberutils.DecimalUtils.diminuir;
import static com.dorrotec.util.api.numberutils.DecimalUtils.div;
import static com.dorrotec.util.api.numberutils.DecimalUtils.mul;
import static com.dorrotec.util.api.numberutils.DecimalUtils.somar;
import static java.math.BigDecimal.ONE;
import static java.math.BigDecimal.ZERO;

import com.dorrotec.sim3g.entity.api.model.Atendimento;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.TipoAtendimento;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.util.api.date.DateUtil;

import java.io.InputStream;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class RelatorioEstatisticoTO {

	private Date dataEmissao;
	private String usuario;
	private String dataInicio;
	private String dataFim;
	private String nomeCliente;
	/**
	 * create never sets this stream, so it stays null unless a caller fills it.
	 */
	private InputStream imagem;
	private ClienteEstatisticoReportTO cliente;
	private List<TipoAtendimentoEstatisticoReportTO> tipoAtendimentos;
	private List<ProfissionalEstatisticoReportTO> profissionais;
	private BigDecimal totalAtendimento;
	private BigDecimal clienteSemAtendimento;
	private BigDecimal localSemAtendimento;
	private BigDecimal percentClientesComAtendimento;
	private BigDecimal percentLocaisComAtendimento;
	private BigDecimal percentClientesSemAtendimento;
	private BigDecimal percentLocaisSemAtendimento;
	/**
	 * Sum of each professional's attended-client count, as opposed to totalClientes, which sums
	 * each professional's full client count; their difference becomes clienteSemAtendimento.
	 */
	private BigDecimal totalClientesPorParceiro;
	private BigDecimal totalLocaisPorParceiro;
	private BigDecimal totalClientes;
	private BigDecimal totalLocais;
	private BigDecimal totalProfissionais;

	/**
	 * create sets this to the same summed total as totalAtendimento, while atendimentoSemRepeticao
	 * counts the distinct clients seen in the record list.
	 */
	private BigDecimal atendimentoComRepeticao;
	private BigDecimal atendimentoSemRepeticao;

	public BigDecimal getTotalLocais() {
		return totalLocais;
	}

	public void setTotalLocais(BigDecimal totalLocais) {
		this.totalLocais = totalLocais;
	}

	public BigDecimal getTotalClientes() {
		return totalClientes;
	}

	public void setTotalClientes(BigDecimal totalClientes) {
		this.totalClientes = totalClientes;
	}

	public BigDecimal getTotalAtendimento() {
		return totalAtendimento;
	}

	public void setTotalAtendimento(BigDecimal totalAtendimento) {
		this.totalAtendimento = totalAtendimento;
	}

	public BigDecimal getTotalProfissionais() {
		return totalProfissionais;
	}

	public void setTotalProfissionais(BigDecimal totalProfissionais) {
		this.totalProfissionais = totalProfissionais;
	}

	public BigDecimal getLocalSemAtendimento() {
		return localSemAtendimento;
	}

	public void setLocalSemAtendimento(BigDecimal localSemAtendimento) {
		this.localSemAtendimento = localSemAtendimento;
	}

	public BigDecimal getClienteSemAtendimento() {
		return clienteSemAtendimento;
	}

	public void setClienteSemAtendimento(BigDecimal clienteSemAtendimento) {
		this.clienteSemAtendimento = clienteSemAtendimento;
	}

	public BigDecimal getPercentClientesComAtendimento() {
		return percentClientesComAtendimento;
	}

	public void setPercentClientesComAtendimento(BigDecimal percentClientesComAtendimento) {
		this.percentClientesComAtendimento = percentClientesComAtendimento;
	}

	public BigDecimal getPercentLocaisComAtendimento() {
		return percentLocaisComAtendimento;
	}

	public void setPercentLocaisComAtendimento(BigDecimal percentLocaisComAtendimento) {
		this.percentLocaisComAtendimento = percentLocaisComAtendimento;
	}

	public BigDecimal getPercentClientesSemAtendimento() {
		return percentClientesSemAtendimento;
	}

	public void setPercentClientesSemAtendimento(BigDecimal percentClientesSemAtendimento) {
		this.percentClientesSemAtendimento = percentClientesSemAtendimento;
	}

	public BigDecimal getPercentLocaisSemAtendimento() {
		return percentLocaisSemAtendimento;
	}

	public void setPercentLocaisSemAtendimento(BigDecimal percentLocaisSemAtendimento) {
		this.percentLocaisSemAtendimento = percentLocaisSemAtendimento;
	}

	public BigDecimal getTotalLocaisPorParceiro() {
		return totalLocaisPorParceiro;
	}

	public void setTotalLocaisPorParceiro(BigDecimal totalLocaisPorParceiro) {
		this.totalLocaisPorParceiro = totalLocaisPorParceiro;
	}

	public BigDecimal getAtendimentoComRepeticao() {
		return atendimentoComRepeticao;
	}

	public void setAtendimentoComRepeticao(BigDecimal atendimentoComRepeticao) {
		this.atendimentoComRepeticao = atendimentoComRepeticao;
	}

	public BigDecimal getAtendimentoSemRepeticao() {
		return atendimentoSemRepeticao;
	}

	public void setAtendimentoSemRepeticao(BigDecimal atendimentoSemRepeticao) {
		this.atendimentoSemRepeticao = atendimentoSemRepeticao;
	}

	public BigDecimal getTotalClientesPorParceiro() {
		return totalClientesPorParceiro;
	}

	public void setTotalClientesPorParceiro(BigDecimal totalClientesPorParceiro) {
		this.totalClientesPorParceiro = totalClientesPorParceiro;
	}

	public Date getDataEmissao() {
		return dataEmissao;
	}

	public void setDataEmissao(Date dataEmissao) {
		this.dataEmissao = dataEmissao;
	}

	public String getUsuario() {
		return usuario;
	}

	public void setUsuario(String usuario) {
		this.usuario = usuario;
	}

	public String getDataFim() {
		return dataFim;
	}

	public void setDataFim(String dataFim) {
		this.dataFim = dataFim;
	}

	public String getDataInicio() {
		return dataInicio;
	}

	public void setDataInicio(String dataInicio) {
		this.dataInicio = dataInicio;
	}

	public String getNomeCliente() {
		return nomeCliente;
	}

	public void setNomeCliente(String nomeCliente) {
		this.nomeCliente = nomeCliente;
	}

	public InputStream getImagem() {
		return imagem;
	}

	public void setImagem(InputStream imagem) {
		this.imagem = imagem;
	}

	public ClienteEstatisticoReportTO getCliente() {
		return cliente;
	}

	public void setCliente(ClienteEstatisticoReportTO cliente) {
		this.cliente = cliente;
	}

	public List<TipoAtendimentoEstatisticoReportTO> getTipoAtendimentos() {
		return tipoAtendimentos;
	}

	public void setTipoAtendimentos(List<TipoAtendimentoEstatisticoReportTO> tipoAtendimentos) {
		this.tipoAtendimentos = tipoAtendimentos;
	}

	public List<ProfissionalEstatisticoReportTO> getProfissionais() {
		return profissionais;
	}

	public void setProfissionais(List<ProfissionalEstatisticoReportTO> profissionais) {
		this.profissionais = profissionais;
	}

	/**
	 * Walks the records in one pass and returns a filled report. An empty list leaves every count
	 * and percentage at zero, an empty professional list and a null cliente, because all
	 * accumulators start at zero. Exceptions from date formatting or the sub-report factories
	 * propagate.
	 */
	public static RelatorioEstatisticoTO create(List<Atendimento> atendimentos, ContextoRelatorioEstatistico context, BigDecimal totalCliente)
			throws Exception {

		RelatorioEstatisticoTO to = new RelatorioEstatisticoTO();
		to.setDataFim(DateUtil.dateToString(context.getDataFim()));
		to.setDataInicio(DateUtil.dateToString(context.getDataInicio()));

		BigDecimal totalLocais = ZERO;
		BigDecimal totalClientes = ZERO;
		BigDecimal totalAtendimentos = ZERO;
		BigDecimal locaisSemAtendimento = ZERO;
		BigDecimal clientesSemAtendimento = ZERO;
		BigDecimal totalLocaisPorParceiro = ZERO;
		BigDecimal atendimentoSemRepeticao = ZERO;
		BigDecimal totalClientesPorParceiro = ZERO;
		BigDecimal percentLocaisComAtendimento = ZERO;
		BigDecimal percentLocaisSemAtendimento = ZERO;
		BigDecimal percentClientesSemAtendimento = ZERO;
		BigDecimal percentClientesComAtendimento = ZERO;

		// Keys already seen for clients, locations and professionals; the checks below must read
		// these sets before the adds later in each step, or every record would look like a repeat.
		Set<Long> locaisEncontrados = new HashSet<Long>();
		Set<Long> clientesEncontrados = new HashSet<Long>();
		Set<Long> profissionalEncontrados = new HashSet<Long>();
		List<ProfissionalEstatisticoReportTO> profissionais = new ArrayList<ProfissionalEstatisticoReportTO>();

		// Per professional key, maps each service type key to its tally object; after the loop
		// these inner maps become each professional's type list.
		Map<Long, Map<Long, TipoAtendimentoEstatisticoReportTO>> mapTaTo = new HashMap<Long, Map<Long, TipoAtendimentoEstatisticoReportTO>>(0);
		// Per professional key and service type key, the set of client keys already counted for
		// that pair, used to count distinct clients per type.
		Map<Long, Map<Long, Set<Long>>> mapTipoAtendParceiro = new HashMap<Long, Map<Long, Set<Long>>>(0);

		for (Atendimento atendimento : atendimentos) {

			Parceiro cliente = atendimento.getParceiroAtendido();
			// A client report object is built for every record, but it is kept only when the check
			// below passes.
			ClienteEstatisticoReportTO clienteTO = ClienteEstatisticoReportTO.create(cliente, context);

			// Only a client not seen before, together with a context that has a client identity,
			// replaces the report's cliente, so with several clients the last newly seen one wins.
			// This must run before the client key is added below, or the check would never pass.
			if (!clientesEncontrados.contains(cliente.getPK()) && context.getClienteIdentity() != null) {
				to.setCliente(clienteTO);
			}

			Local local = atendimento.getLocalAtendido();
			LocalEstatisticoReportTO.create(local, context).totalAtendimento();

			// Counts each distinct client once: for records with clients A, A, B the count ends at
			// 2.
			if (!clientesEncontrados.contains(cliente.getPK())) {
				atendimentoSemRepeticao = somar(atendimentoSemRepeticao, ONE);
			}

			clientesEncontrados.add(cliente.getPK());
			locaisEncontrados.add(local.getPK());

			Usuario profissional = atendimento.getUsuario();
			// Both inner maps are created on a professional's first record so the gets below never
			// return null.
			if (!mapTaTo.containsKey(profissional.getPK())) {
				mapTaTo.put(profissional.getPK(), new HashMap<Long, TipoAtendimentoEstatisticoReportTO>(0));
			}

			if (!mapTipoAtendParceiro.containsKey(profissional.getPK())) {
				mapTipoAtendParceiro.put(profissional.getPK(), new HashMap<Long, Set<Long>>(0));
			}

			Map<Long, TipoAtendimentoEstatisticoReportTO> mapTipoAtendimento = mapTaTo.get(profissional.getPK());
			Map<Long, Set<Long>> mapTAP = mapTipoAtendParceiro.get(profissional.getPK());

			TipoAtendimento tipoAtendimento = atendimento.getTipoAtendimento();
			// Records without a service type are skipped for the type tallies but still count
			// toward clients and professionals.
			if (tipoAtendimento != null) {
				// The first record of this type for this professional starts both counters at one
				// and registers its client in the distinct-client set.
				if (!mapTipoAtendimento.containsKey(tipoAtendimento.getPK())) {
					TipoAtendimentoEstatisticoReportTO taTo = new TipoAtendimentoEstatisticoReportTO(tipoAtendimento.getDescricao(), ONE, ONE);
					mapTipoAtendimento.put(tipoAtendimento.getPK(), taTo);
					if (!mapTAP.containsKey(tipoAtendimento.getPK())) {
						mapTAP.put(tipoAtendimento.getPK(), new HashSet<Long>(0));
					}
					mapTAP.get(tipoAtendimento.getPK()).add(cliente.getPK());

				} else {
					// On a repeat of the type, the with-repetition counter always rises, and the
					// without-repetition counter rises only for a client new to this professional
					// and type. Example: clients A, A, B under one type end at 3 and 2.
					TipoAtendimentoEstatisticoReportTO taTo = mapTipoAtendimento.get(tipoAtendimento.getPK());
					// possui repeticao
					taTo.setTipoAtendimentoComRepeticao(somar(taTo.getTipoAtendimentoComRepeticao(), ONE));

					// sem repeticao
					Set<Long> cTA = mapTAP.get(tipoAtendimento.getPK());
					if (!cTA.contains(cliente.getPK())) {
						taTo.setTipoAtendimentoSemRepeticao(somar(taTo.getTipoAtendimentoSemRepeticao(), ONE));
						cTA.add(cliente.getPK());
					}
				}
			}

			// Totals are added once per professional from the figures
			// ProfissionalEstatisticoReportTO.create computes, not from the records counted here,
			// so later records of the same professional only affect the type tallies.
			if (!profissionalEncontrados.contains(profissional.getPK())) {
				ProfissionalEstatisticoReportTO profissionalTO = ProfissionalEstatisticoReportTO.create(profissional, context);
				profissionais.add(profissionalTO);

				profissionalEncontrados.add(profissional.getPK());

				BigDecimal totalAtendimentoPorUsuario = profissionalTO.getTotalAtendimentos();
				totalAtendimentos = somar(totalAtendimentos, totalAtendimentoPorUsuario);

				BigDecimal totalClientePorUsuario = profissionalTO.getTotalClientes();
				totalClientes = somar(totalClientes, totalClientePorUsuario);

				BigDecimal totalLocalPorUsuario = profissionalTO.getTotalLocal();
				totalLocais = somar(totalLocais, totalLocalPorUsuario);

				BigDecimal clientesPorParceiro = profissionalTO.getClienteAtendido();
				totalClientesPorParceiro = somar(totalClientesPorParceiro, clientesPorParceiro);

				BigDecimal locaisPorParceiro = profissionalTO.getLocalAtendido();
				totalLocaisPorParceiro = somar(totalLocaisPorParceiro, locaisPorParceiro);

				// The differences and percentages are recomputed after each new professional, so
				// the values left after the loop cover all professionals. Example: 30 attended
				// clients out of 40 gives 30/40*100 = 75 at zero decimal places, and 100 - 75 = 25
				// percent without service.
				clientesSemAtendimento = diminuir(totalClientes, totalClientesPorParceiro);
				locaisSemAtendimento = diminuir(totalLocais, totalLocaisPorParceiro);

				percentClientesComAtendimento = arrendonda(mul(div(totalClientesPorParceiro, totalClientes), cem()), 0);
				percentLocaisComAtendimento = arrendonda(mul(div(totalLocaisPorParceiro, totalLocais), cem()), 0);

				percentClientesSemAtendimento = arrendonda(diminuir(cem(), percentClientesComAtendimento), 0);
				percentLocaisSemAtendimento = arrendonda(diminuir(cem(), percentLocaisComAtendimento), 0);
			}
		}

		// Attaches each professional's type tallies in HashMap iteration order, which is
		// unspecified. The lookup uses the id that the professional report object exposes, and a
		// missing map leaves that list unset.
		for (ProfissionalEstatisticoReportTO profissionalTO : profissionais) {
			Map<Long, TipoAtendimentoEstatisticoReportTO> map = mapTaTo.get(profissionalTO.getIdProfissional());
			if (map != null) {
				profissionalTO.setTipoAtendimentos(new ArrayList<TipoAtendimentoEstatisticoReportTO>(map.values()));
			}
		}

		to.setClienteSemAtendimento(clientesSemAtendimento);
		to.setLocalSemAtendimento(locaisSemAtendimento);
		// With-repetition attendance and total attendance both receive the sum of per-professional
		// attendance totals.
		to.setAtendimentoComRepeticao(totalAtendimentos);
		to.setAtendimentoSemRepeticao(atendimentoSemRepeticao);
		// Number of distinct professional keys seen, which matches the size of the profissionais
		// list built above.
		to.setTotalProfissionais(BigDecimal.valueOf(profissionalEncontrados.size()));
		to.setProfissionais(profissionais);
		to.setTotalAtendimento(totalAtendimentos);
		to.setTotalClientesPorParceiro(totalClientesPorParceiro);
		to.setTotalLocaisPorParceiro(totalLocaisPorParceiro);
		to.setPercentClientesComAtendimento(percentClientesComAtendimento);
		to.setPercentLocaisComAtendimento(percentLocaisComAtendimento);
		to.setPercentClientesSemAtendimento(percentClientesSemAtendimento);
		to.setPercentLocaisSemAtendimento(percentLocaisSemAtendimento);
		to.setTotalClientes(totalClientes);
		to.setTotalLocais(totalLocais);
		return to;
	}
}
