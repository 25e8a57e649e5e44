/*
 * Turns one Parceiro, with its locations, credit limits and bloqueios, into a flat row for a
 * partner list, and sorts lists of such rows. The constructors copy the partner's basic fields and
 * build the LocalListTO list through LocalListTO. For active partners they pick the text and
 * background colors from the registration-situation type, or else from the highest-ordered
 * bloqueio. The location-aware constructor also sums the available credit and finds the nearest
 * location's distance. ordenarRetorno then sorts a list of rows with one of the inner comparators,
 * chosen by a localized label.
 */
package com.dorrotec.sim3g.modulo.parceiro.api.to;

import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.sim3g.entity.api.model.Bloqueio;
import com.dorrotec.sim3g.entity.api.model.ClassificacaoParceiro;
import com.dorrotec.sim3g.entity.api.model.LimiteCredito;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.TipoBloqueio;
import com.dorrotec.sim3g.entity.api.model.TipoSituacaoCadastro;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.numberutils.DecimalUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

public class ParceiroListTO {

	/**
	 * Labels are resolved through AppMessages once, when the class is initialized. ordenarRetorno
	 * matches its filtro against these four values ignoring case, so the incoming filter must be
	 * that same localized text.
	 */
	public static final String LIMITE_CREDITO_DESCRICAO = AppMessages.get("standard.cliente.limite.credito.label");

	public static final String DISTANCIA_DESCRICAO = AppMessages.get("standard.cliente.distancia.label");

	public static final String CLASSIFICACAO_DESCRICAO = AppMessages.get("standard.cliente.classificacao.label");

	public static final String NOME_DESCRICAO = AppMessages.get("standard.cliente.nome.label");

	/**
	 * Starts as an empty list, so an instance built with the no-argument constructor has no locais
	 * rather than null.
	 */
	private List<LocalListTO> locais = new ArrayList<>();

	private Long id;

	private String nomeCliente;

	private String nomeFantasia;

	private String matricula;

	/**
	 * The constructors work out corTexto and corFundo only when this is 1; any other value leaves
	 * both null.
	 */
	private byte idnAtivo;

	private BigDecimal limiteCredito;

	private BigDecimal distancia;

	private String corTexto;

	private String corFundo;

	private String classificacaoParceiro;

	public ParceiroListTO() {
		super();
	}

	/**
	 * locais must be built before getClosestDistancia, which reads it. For active partners, the
	 * partner's own bloqueios are looked up by id and ordered before the colors are chosen. A
	 * missing ClassificacaoParceiro becomes an empty string.
	 */
	public ParceiroListTO(Parceiro parceiro, double latitude, double longitude, float distanciaFiltrar, List<Local> listLocal, List<LimiteCredito> listLimite,
			Map<Long, List<Bloqueio>> parceiroBloqueioList, Map<Long, List<Bloqueio>> localBloqueioList) {

		this.id = parceiro.getIdParceiro();
		this.nomeCliente = parceiro.getNomeParceiro();
		this.nomeFantasia = parceiro.getNomeParceiroFantasia();
		this.matricula = parceiro.getNumeroMatricula();
		this.idnAtivo = parceiro.getIdnAtivo();

		locais = LocalListTO.getLocais(listLocal, localBloqueioList, latitude, longitude, distanciaFiltrar);
		limiteCredito = getTotalLimiteCredito(listLimite);
		distancia = getClosestDistancia(locais);
		if(this.idnAtivo == 1) {
			// The map may have no entry for this id. The null list then passes through
			// ordenarListBloqueio and both color methods, which fall back to their defaults.
			List<Bloqueio> listBloqueio = parceiroBloqueioList.get(id);
			ordenarListBloqueio(listBloqueio);
			this.corTexto = getCorTexto(parceiro, listBloqueio);
			this.corFundo = getCorFundo(parceiro, listBloqueio);
		}

		ClassificacaoParceiro classParceiro = parceiro.getClassificacaoParceiro();
		this.classificacaoParceiro = classParceiro != null ? classParceiro.getDescricao() : "";
	}

	/**
	 * This variant takes no coordinates or credit limits, so limiteCredito, distancia and
	 * classificacaoParceiro stay null. That matters to the comparators used by ordenarRetorno.
	 */
	public ParceiroListTO(Parceiro parceiro, List<Local> list, Map<Long, List<Bloqueio>> parceiroBloqueioList, Map<Long, List<Bloqueio>> localBloqueioList) {
		this.id = parceiro.getIdParceiro();
		this.nomeCliente = parceiro.getNomeParceiro();
		this.nomeFantasia = parceiro.getNomeParceiroFantasia();
		this.matricula = parceiro.getNumeroMatricula();
		this.idnAtivo = parceiro.getIdnAtivo();
		this.locais = LocalListTO.getTOList(list, localBloqueioList);
		if(this.idnAtivo == 1) {
			List<Bloqueio> listBloqueio = parceiroBloqueioList.get(this.id);
			ordenarListBloqueio(listBloqueio);
			this.corTexto = getCorTexto(parceiro, listBloqueio);
			this.corFundo = getCorFundo(parceiro, listBloqueio);
		}
	}

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public String getNomeCliente() {
		return nomeCliente;
	}

	public void setNomeCliente(String nomeCliente) {
		this.nomeCliente = nomeCliente;
	}

	public String getNomeFantasia() {
		return nomeFantasia;
	}

	public void setNomeFantasia(String nomeFantasia) {
		this.nomeFantasia = nomeFantasia;
	}

	public String getMatricula() {
		return matricula;
	}

	public void setMatricula(String matricula) {
		this.matricula = matricula;
	}

	public BigDecimal getLimiteCredito() {
		return limiteCredito;
	}

	public void setLimiteCredito(BigDecimal limiteCredito) {
		this.limiteCredito = limiteCredito;
	}

	public String getCorFundo() {
		return corFundo;
	}

	public void setCorFundo(String corFundo) {
		this.corFundo = corFundo;
	}

	public String getCorTexto() {
		return corTexto;
	}

	public void setCorTexto(String corTexto) {
		this.corTexto = corTexto;
	}

	public byte getIdnAtivo() {
		return idnAtivo;
	}

	public void setIdnAtivo(byte idnAtivo) {
		this.idnAtivo = idnAtivo;
	}

	public List<LocalListTO> getLocais() {
		return locais;
	}

	public void setLocais(List<LocalListTO> locais) {
		this.locais = locais;
	}

	public String getClassificacaoParceiro() {
		return classificacaoParceiro;
	}

	public void setClassificacaoParceiro(String classificacaoParceiro) {
		this.classificacaoParceiro = classificacaoParceiro;
	}

	public BigDecimal getDistancia() {
		return distancia;
	}

	public void setDistancia(BigDecimal distancia) {
		this.distancia = distancia;
	}

	/**
	 * A non-empty color on the partner's TipoSituacaoCadastro wins. Next comes the color of the
	 * first bloqueio's TipoBloqueio, which is the highest ordem once sorted. White is used when
	 * neither is set or the list is null or empty.
	 */
	private String getCorFundo(Parceiro parceiro, List<Bloqueio> listBloqueio) {
		TipoSituacaoCadastro tipoSituacaoCadastro = parceiro.getTipoSituacaoCadastro();
		if (tipoSituacaoCadastro != null && tipoSituacaoCadastro.getCorFundo() != null && !tipoSituacaoCadastro.getCorFundo().isEmpty()) {
			return tipoSituacaoCadastro.getCorFundo();
		}

		if (listBloqueio != null && !listBloqueio.isEmpty()) {
			Bloqueio bloqueio = listBloqueio.get(0);
			TipoBloqueio tipoBloqueio = bloqueio.getTipoBloqueio();
			if (tipoBloqueio.getCorFundo() != null && !tipoBloqueio.getCorFundo().isEmpty()) {
				return tipoBloqueio.getCorFundo();
			}
		}

		return "#FFFFFF";
	}

	/**
	 * Same priority as getCorFundo, but when no color is found the result is null instead of a
	 * fixed default.
	 */
	private String getCorTexto(Parceiro parceiro, List<Bloqueio> listBloqueio) {
		TipoSituacaoCadastro tipoSituacaoCadastro = parceiro.getTipoSituacaoCadastro();
		if (tipoSituacaoCadastro != null && tipoSituacaoCadastro.getCorTexto() != null && !tipoSituacaoCadastro.getCorTexto().isEmpty()) {
			return tipoSituacaoCadastro.getCorTexto();
		}

		if (listBloqueio != null && !listBloqueio.isEmpty()) {
			Bloqueio bloqueio = listBloqueio.get(0);
			TipoBloqueio tipoBloqueio = bloqueio.getTipoBloqueio();
			if (tipoBloqueio.getCorTexto() != null && !tipoBloqueio.getCorTexto().isEmpty()) {
				return tipoBloqueio.getCorTexto();
			}
		}

		return null;
	}

	/**
	 * Sorts in place, descending by TipoBloqueio ordem, so the list held in the caller's map is
	 * reordered too. Ordens 1, 5, 3 become 5, 3, 1, and the bloqueio with ordem 5 supplies the
	 * colors.
	 */
	private void ordenarListBloqueio(List<Bloqueio> list) {
		if (list != null) {
			Collections.sort(list, new Comparator<Bloqueio>() {
				@Override
				public int compare(Bloqueio o1, Bloqueio o2) {
					TipoBloqueio tipoBloqueio1 = o1.getTipoBloqueio();
					TipoBloqueio tipoBloqueio2 = o2.getTipoBloqueio();

					Long ordem1 = tipoBloqueio1.getOrdem();
					Long ordem2 = tipoBloqueio2.getOrdem();

					return ordem2.compareTo(ordem1);
				}
			});
		}
	}

	/**
	 * Sorts retorno in place by the criterion whose label equals filtro: credit limit highest
	 * first, distance nearest first, classification and name in ascending String order. filtro
	 * must be non-null, and any other text leaves the order unchanged. No state of this instance
	 * is used.
	 */
	public void ordenarRetorno(List<ParceiroListTO> retorno, String filtro) {
		if (filtro.equalsIgnoreCase(LIMITE_CREDITO_DESCRICAO)) {
			Collections.sort(retorno, new LimiteCreditoComparator());
		} else if (filtro.equalsIgnoreCase(DISTANCIA_DESCRICAO)) {
			Collections.sort(retorno, new DistanciaComparator());
		} else if (filtro.equalsIgnoreCase(CLASSIFICACAO_DESCRICAO)) {
			Collections.sort(retorno, new ClassificacaoComparator());
		} else if (filtro.equalsIgnoreCase(NOME_DESCRICAO)) {
			Collections.sort(retorno, new NomeComparator());
		}
	}

	/**
	 * Starts from zero and adds each saldoDisponivel, so an empty list gives zero; 100.00 and
	 * 250.50 give 350.50.
	 */
	private BigDecimal getTotalLimiteCredito(List<LimiteCredito> list) {
		BigDecimal limiteValue = DecimalUtils.zero();
		List<LimiteCredito> limiteCreditoList = list;
		if (!ModelUtil.listIsEmpty(limiteCreditoList)) {
			for (LimiteCredito limite : limiteCreditoList) {
				limiteValue = limiteValue.add(limite.getSaldoDisponivel());
			}
		}
		return limiteValue;
	}

	/**
	 * Sorts a copy so the order of locais is kept, then takes the smallest distance: 12.5, 3.0 and
	 * 7.0 give 3.0, and no locais gives zero. The float is widened to double, so the BigDecimal
	 * can carry binary rounding, as 3.1f yields 3.0999999046325684.
	 */
	private BigDecimal getClosestDistancia(List<LocalListTO> localList) {
		BigDecimal closestDistancia = BigDecimal.ZERO;

		List<LocalListTO> list = new ArrayList<LocalListTO>(localList);
		Collections.sort(list, new Comparator<LocalListTO>() {

			@Override
			public int compare(LocalListTO o1, LocalListTO o2) {
				Float distancia1 = o1.getDistancia();
				Float distancia2 = o2.getDistancia();
				// A null first distance counts as equal only to the same reference, such as
				// another null; otherwise it sorts first.
				return distancia1 != null ? distancia1.compareTo(distancia2) : isDistanciaEquals(o1, o2);
			}

			private int isDistanciaEquals(LocalListTO o1, LocalListTO o2) {
				return (o1.getDistancia() == o2.getDistancia()) ? 0 : -1;
			}

		});

		if (!list.isEmpty())
			closestDistancia = BigDecimal.valueOf(list.get(0).getDistancia());

		return closestDistancia;
	}

	class DistanciaComparator implements Comparator<ParceiroListTO> {

		@Override
		public int compare(ParceiroListTO o1, ParceiroListTO o2) {
			return o1.getDistancia() != null ? o1.getDistancia().compareTo(o2.getDistancia()) : isDistanciaEquals(o1, o2);
		}

		private int isDistanciaEquals(ParceiroListTO o1, ParceiroListTO o2) {
			return (o1.getDistancia() == o2.getDistancia()) ? 0 : -1;
		}

	}

	class ClassificacaoComparator implements Comparator<ParceiroListTO> {

		@Override
		public int compare(ParceiroListTO o1, ParceiroListTO o2) {
			return o1.getClassificacaoParceiro() != null ? o1.getClassificacaoParceiro().compareTo(o2.getClassificacaoParceiro()) : isClassificacaoEquals(o1, o2);
		}

		private int isClassificacaoEquals(ParceiroListTO o1, ParceiroListTO o2) {
			return (o1.getClassificacaoParceiro() == o2.getClassificacaoParceiro()) ? 0 : -1;
		}

	}

	class LimiteCreditoComparator implements Comparator<ParceiroListTO> {

		@Override
		public int compare(ParceiroListTO o1, ParceiroListTO o2) {
			// Arguments are swapped so larger limits come first. When o2's limit is null, the
			// result is 0 if o1 holds the same reference and -1 otherwise.
			return o2.getLimiteCredito() != null ? o2.getLimiteCredito().compareTo(o1.getLimiteCredito()) : isLimiteEquals(o1, o2);
		}

		private int isLimiteEquals(ParceiroListTO o1, ParceiroListTO o2) {
			return (o1.getLimiteCredito() == o2.getLimiteCredito()) ? 0 : -1;
		}

	}

	class NomeComparator implements Comparator<ParceiroListTO> {

		@Override
		public int compare(ParceiroListTO o1, ParceiroListTO o2) {
			// Uses plain String compareTo, so the order is case-sensitive by character code.
			return o1.getNomeCliente().compareTo(o2.getNomeCliente());
		}

	}

}
