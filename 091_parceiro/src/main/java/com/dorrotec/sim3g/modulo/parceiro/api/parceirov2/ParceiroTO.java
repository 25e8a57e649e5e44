/*
 * Builds a grid row for one partner from a Parceiro entity plus its credit limits, blockages and
 * locations. Both data constructors copy the basic fields, add up the available credit and pick
 * text and background colours. For an active partner, those colours come from its registration
 * situation or else from its highest-ordered blockage. The GPS constructor also takes the smallest
 * known location distance. ordenarRetorno sorts a list of these rows with one of the nested
 * comparators, picked by matching a label against the localized descriptions.
 */
package com.dorrotec.sim3g.modulo.parceiro.api.parceirov2;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.sim3g.entity.api.model.Bloqueio;
import com.dorrotec.sim3g.entity.api.model.LimiteCredito;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.TipoBloqueio;
import com.dorrotec.sim3g.entity.api.model.TipoSituacaoCadastro;
import com.dorrotec.sim3g.modulo.parceiro.api.local.to.LocalTO;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.numberutils.DecimalUtils;
import com.dorrotec.util.api.slickgrid.component.ASlickGridKey;
import com.dorrotec.util.api.to.ComboTO;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

public class ParceiroTO extends ASlickGridKey {

	/**
	 * These localized labels are read once when the class loads. ordenarRetorno matches its filtro
	 * against their text, so the sort chosen depends on the active message bundle.
	 */
	public static String limiteCreditoDescricao = AppMessages.get("standard.cliente.limite.credito.label");
	public static String distanciaDescricao = AppMessages.get("standard.cliente.distancia.label");
	public static String classificacaoDescricao = AppMessages.get("standard.cliente.classificacao.label");
	public static String nomeDescricao = AppMessages.get("standard.cliente.nome.label");

	private List<ComboTO> categorias;
	private String classificacaoParceiro;
	/**
	 * The four semáforo colours and the fields below them are filled only through setters; neither
	 * data constructor sets them.
	 */
	private String cor1Semaforo;
	private String cor2Semaforo;
	private String cor3Semaforo;
	private String cor4Semaforo;
	private String corFundo;
	private String corTexto;
	private Long idTipoSituacaoAprovacao;
	private Long idUsuarioAnonimizacao;
	private List<String> localCnpjList;
	private List<String> localDocumentoIdentifcacaoList;
	private String sglTipoPessoa;
	private String sglTipoSituacaoAprovacao;
	private String nomeParceiro;
    private String nomeParceiroFantasia;
    private String numeroMatricula;
    /**
     * setCores compares this flag with 1 to decide whether any colours are computed.
     */
    private byte idnAtivo;
    private String sglTipoSituacaoCadastro;
    private BigDecimal limiteCredito;
    private List<LocalTO> locais;
    /**
     * Stays null when the row comes from the constructor without GPS data, which
     * DistanciaComparator then sorts first.
     */
    private BigDecimal distancia;
    
    
    /**
     * Leaves distancia null. id and idnAtivo must be set before setCores, because setCores reads
     * both to look up and gate the blockage colours.
     */
    public ParceiroTO(Parceiro parceiro, List<LimiteCredito> limiteList, Map<Long, List<Bloqueio>> parceiroBloqueioList, 
		Map<Long, List<Bloqueio>> localBloqueioList, List<LocalTO> localList) {
		setId(parceiro.getIdParceiro());
		nomeParceiro = parceiro.getNomeParceiro();
		nomeParceiroFantasia = parceiro.getNomeParceiroFantasia();
		numeroMatricula = parceiro.getNumeroMatricula();
		idnAtivo = parceiro.getIdnAtivo();
		sglTipoSituacaoCadastro =  parceiro.getTipoSituacaoCadastro() !=null ? parceiro.getTipoSituacaoCadastro().getSglTipoSituacaoCadastro()
			: null;
		// Sums saldoDisponivel over all limits, so the value is zero rather than null when there
		// are none.
		limiteCredito = getTotalLimiteCredito(limiteList);
		locais = localList;
		setCores(parceiro, parceiroBloqueioList);	
    }
    
    
    /**
     * distancia is taken from the locations' own distances through getClosestDistancia. That call
     * reads the locais field, so locais must be assigned first. A null localList fails when the
     * ArrayList copy is made.
     */
    public ParceiroTO(Parceiro parceiro, double latitude, double longitude, 
		long distanciaGPS, float distanciaKm, List<LocalTO> localList,
    	List<LimiteCredito> limiteList, Map<Long, List<Bloqueio>> parceiroBloqueioList, 
    	Map<Long, List<Bloqueio>> localBloqueioList) {
    	setId(parceiro.getIdParceiro());
    	nomeParceiro = parceiro.getNomeParceiro();
		nomeParceiroFantasia = parceiro.getNomeParceiroFantasia();
		numeroMatricula = parceiro.getNumeroMatricula();
		idnAtivo = parceiro.getIdnAtivo();
		sglTipoSituacaoCadastro =  parceiro.getTipoSituacaoCadastro() !=null ? parceiro.getTipoSituacaoCadastro().getSglTipoSituacaoCadastro()
			: null;
		limiteCredito = getTotalLimiteCredito(limiteList);
		locais = localList;
		distancia = getClosestDistancia(locais);
		setCores(parceiro, parceiroBloqueioList);
    }

	public ParceiroTO() {
	}

	public String getNomeParceiro() {
		return nomeParceiro;
	}

	public void setNomeParceiro(String nomeParceiro) {
		this.nomeParceiro = nomeParceiro;
	}

    public String getNomeParceiroFantasia() {
		return nomeParceiroFantasia;
	}

	public void setNomeParceiroFantasia(String nomeParceiroFantasia) {
		this.nomeParceiroFantasia = nomeParceiroFantasia;
	}

	public String getNumeroMatricula() {
		return numeroMatricula;
	}

	public void setNumeroMatricula(String numeroMatricula) {
		this.numeroMatricula = numeroMatricula;
	}

	public void setIdnAtivo(byte idnAtivo) {
        this.idnAtivo = idnAtivo;
    }

	public String getSglTipoSituacaoCadastro() {
		return sglTipoSituacaoCadastro;
	}

	public void setSglTipoSituacaoCadastro(String sglTipoSituacaoCadastro) {
		this.sglTipoSituacaoCadastro = sglTipoSituacaoCadastro;
	}

	public String getSglTipoSituacaoAprovacao() {
		return sglTipoSituacaoAprovacao;
	}
	
    public void setSglTipoSituacaoAprovacao(String sglTipoSituacaoAprovacao) {
		this.sglTipoSituacaoAprovacao = sglTipoSituacaoAprovacao;
	}

	public Long getIdTipoSituacaoAprovacao() {
		return idTipoSituacaoAprovacao;
	}

	public void setIdTipoSituacaoAprovacao(Long idTipoSituacaoAprovacao) {
		this.idTipoSituacaoAprovacao = idTipoSituacaoAprovacao;
	}

	public BigDecimal getLimiteCredito() {
		return limiteCredito;
	}

	public void setLimiteCredito(BigDecimal limiteCredito) {
		this.limiteCredito = limiteCredito;
	}
	
	public BigDecimal getDistancia() {
		return distancia;
	}

	public void setDistancia(BigDecimal distancia) {
		this.distancia = distancia;
	}

    public String getClassificacaoParceiro() {
		return classificacaoParceiro;
	}

	public void setClassificacaoParceiro(String classificacaoParceiro) {
		this.classificacaoParceiro = classificacaoParceiro;
	}

    public List<LocalTO> getLocais() {
		return locais;
	}

	public void setLocais(List<LocalTO> locais) {
		this.locais = locais;
	}

	public byte getIdnAtivo() {
		return idnAtivo;
	}

	public String getCorTexto() {
		return corTexto;
	}

	public void setCorTexto(String corTexto) {
		this.corTexto = corTexto;
	}

	public String getCorFundo() {
		return corFundo;
	}

	public void setCorFundo(String corFundo) {
		this.corFundo = corFundo;
	}

	/**
	 * Passes a new Parceiro to the other overload and returns whatever that overload returns.
	 */
	@Override
	public IPrimaryKey toEntity() {
		return toEntity(new Parceiro());	
	}

	@Override
	public IPrimaryKey toEntity(IPrimaryKey entity) {
		return null;
	}

	/**
	 * Sorts retorno in place. A null filtro throws, and a filtro that matches none of the four
	 * labels, ignoring case, leaves the list order unchanged.
	 */
	public void ordenarRetorno(List<ParceiroTO> retorno, String filtro) {
		
		if(filtro.equalsIgnoreCase(limiteCreditoDescricao)){
			
			Collections.sort(retorno, new LimiteCreditoComparator());
			
		}else if(filtro.equalsIgnoreCase(distanciaDescricao)){
			
			Collections.sort(retorno, new DistanciaComparator());
			
		}else if(filtro.equalsIgnoreCase(classificacaoDescricao)){
			
			Collections.sort(retorno, new ClassificacaoComparator());
			
		}else if(filtro.equalsIgnoreCase(nomeDescricao)){
			
			Collections.sort(retorno, new NomeComparator());
			
		}
		
	}
	
	/**
	 * Starts from DecimalUtils.zero() and adds each limit's saldoDisponivel. For example, 100.00
	 * and 50.50 give 150.50. When ModelUtil.listIsEmpty reports the list empty, the result is
	 * zero.
	 */
	private BigDecimal getTotalLimiteCredito(List<LimiteCredito> list) {
	
		BigDecimal limiteCredito = DecimalUtils.zero();
		List<LimiteCredito> limiteCreditoList = list;

		if (!ModelUtil.listIsEmpty(limiteCreditoList)) {
			for (LimiteCredito limite : limiteCreditoList) {
				limiteCredito = limiteCredito.add(limite.getSaldoDisponivel());
			}
		}
		return limiteCredito;
	}

	/**
	 * Precedence: a non-empty situation colour wins. Otherwise the first blockage's type colour is
	 * used, which setCores has made the highest ordem. Otherwise the default is white (#FFFFFF).
	 */
	private String getCorFundo(Parceiro parceiro, List<Bloqueio> listBloqueio) {
		
		String corFundo;
		TipoSituacaoCadastro tipoSituacaoCadastro =  parceiro.getTipoSituacaoCadastro();

		if (tipoSituacaoCadastro != null
				&& tipoSituacaoCadastro.getCorFundo() != null
				&& !tipoSituacaoCadastro.getCorFundo().isEmpty()) {

			corFundo = tipoSituacaoCadastro.getCorFundo();
		} else {

			// An empty or null blockage list, or a first blockage type with no colour, falls
			// through to the white default.
			if (listBloqueio != null && !listBloqueio.isEmpty()) {
				Bloqueio bloqueio = listBloqueio.get(0);
				TipoBloqueio tipoBloqueio = bloqueio.getTipoBloqueio();

				if (tipoBloqueio.getCorFundo() != null
						&& !tipoBloqueio.getCorFundo().isEmpty()) {
					return tipoBloqueio.getCorFundo();
				}
			}
			corFundo = "#FFFFFF";
		}
		return corFundo;
	}
	
	/**
	 * Uses the same precedence as getCorFundo but has no default, so the result is null when
	 * neither source has a non-empty colour.
	 */
	private String getCorTexto(Parceiro parceiro, List<Bloqueio> listBloqueio) {
		
		String corTexto = null;
		TipoSituacaoCadastro tipoSituacaoCadastro =  parceiro.getTipoSituacaoCadastro();
		
		if(tipoSituacaoCadastro != null && tipoSituacaoCadastro.getCorTexto() != null
				&& !tipoSituacaoCadastro.getCorTexto().isEmpty()){
			
			corTexto = tipoSituacaoCadastro.getCorTexto();
		}else{
		
			if(listBloqueio != null && !listBloqueio.isEmpty()){
				
				Bloqueio bloqueio = listBloqueio.get(0);
				TipoBloqueio tipoBloqueio = bloqueio.getTipoBloqueio();
				
				if(tipoBloqueio.getCorTexto() != null && !tipoBloqueio.getCorTexto().isEmpty()){
					return tipoBloqueio.getCorTexto();
				}			
			}
		}
		return corTexto;
	}

	/**
	 * Sorts in place by blockage type ordem, descending, because ordem2 is compared to ordem1. For
	 * example, ordens 1, 3, 2 become 3, 2, 1. The list belongs to the caller's map, so the map
	 * sees the new order too.
	 */
	private void ordenarListBloqueio(List<Bloqueio> list) {
		
		if(list != null){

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
	 * Colours are computed only when idnAtivo is 1; otherwise corTexto and corFundo stay null. The
	 * blockage list is found by this row's id, which is the partner id.
	 */
	private void setCores(Parceiro parceiro, Map<Long, List<Bloqueio>> parceiroBloqueioList) {
		
		if(idnAtivo == 1){

			List<Bloqueio> listBloqueio = parceiroBloqueioList.get(getId());
			// Sorting must happen before the two colour lookups, since both read index 0 as the
			// top blockage.
			this.ordenarListBloqueio(listBloqueio);
			this.corTexto = this.getCorTexto(parceiro, listBloqueio);
			this.corFundo = this.getCorFundo(parceiro, listBloqueio);		
		}
	}
	

	/**
	 * Sorts a copy, so the caller's list keeps its order. The copy is ascending by distance with
	 * null distances last, and the first entry's distance is returned. For example, 5.2, null, 3.1
	 * gives 3.1. An empty list, or one where every distance is null, returns zero.
	 */
	private BigDecimal getClosestDistancia(List<LocalTO> localList) {
		
		BigDecimal closestDistancia = BigDecimal.ZERO;
		List<LocalTO> list = new ArrayList<LocalTO>(localList);
		
		Collections.sort(list, new Comparator<LocalTO>() {
			
			@Override
			public int compare(LocalTO o1, LocalTO o2) {
				Float distancia1 = o1.getDistancia();
				Float distancia2 = o2.getDistancia();
				
				// The Float compareTo is used only when both distances are present; otherwise the
				// helper places the location with a null distance after the other one.
				return distancia1 != null && distancia2 != null ? distancia1.compareTo(distancia2) : isDistanciaEquals(o1, o2);
			}

			private int isDistanciaEquals(LocalTO o1, LocalTO o2) {
				
				return o1.getDistancia() == o2.getDistancia() ? 0 : (o1.getDistancia() == null ? 1 : -1);
			}
		});	
		
		if(!list.isEmpty() && list.get(0).getDistancia() != null){
			closestDistancia = BigDecimal.valueOf(list.get(0).getDistancia());
		}
		
		return closestDistancia;
	}

	public String getCor1Semaforo() {
		return cor1Semaforo;
	}

	public void setCor1Semaforo(String cor1Semaforo) {
		this.cor1Semaforo = cor1Semaforo;
	}

	public String getCor2Semaforo() {
		return cor2Semaforo;
	}

	public void setCor2Semaforo(String cor2Semaforo) {
		this.cor2Semaforo = cor2Semaforo;
	}

	public String getCor3Semaforo() {
		return cor3Semaforo;
	}

	public void setCor3Semaforo(String cor3Semaforo) {
		this.cor3Semaforo = cor3Semaforo;
	}

	public String getCor4Semaforo() {
		return cor4Semaforo;
	}

	public void setCor4Semaforo(String cor4Semaforo) {
		this.cor4Semaforo = cor4Semaforo;
	}

	public Long getIdUsuarioAnonimizacao() {
		return idUsuarioAnonimizacao;
	}

	public void setIdUsuarioAnonimizacao(Long idUsuarioAnonimizacao) {
		this.idUsuarioAnonimizacao = idUsuarioAnonimizacao;
	}

	public List<String> getLocalCnpjList() {
		return localCnpjList;
	}

	public void setLocalCnpjList(List<String> localCnpjList) {
		this.localCnpjList = localCnpjList;
	}

	public List<String> getLocalDocumentoIdentifcacaoList() {
		return localDocumentoIdentifcacaoList;
	}

	public void setLocalDocumentoIdentifcacaoList(List<String> localDocumentoIdentifcacaoList) {
		this.localDocumentoIdentifcacaoList = localDocumentoIdentifcacaoList;
	}

	public List<ComboTO> getCategorias() {
		return categorias;
	}

	public void setCategorias(List<ComboTO> categorias) {
		this.categorias = categorias;
	}

	public String getSglTipoPessoa() {
		return sglTipoPessoa;
	}

	public void setSglTipoPessoa(String sglTipoPessoa) {
		this.sglTipoPessoa = sglTipoPessoa;
	}

	/**
	 * Ascending by distance, with rows whose distance is null placed first. For example, null, 2,
	 * 1 sorts to null, 1, 2.
	 */
	class DistanciaComparator implements Comparator<ParceiroTO>{
		
		@Override
		public int compare(ParceiroTO o1, ParceiroTO o2) {

			return o1.getDistancia() != null && o2.getDistancia() != null ? o1.getDistancia().compareTo(o2.getDistancia()) : isDistanciaEquals(o1, o2);
		}
	
		private int isDistanciaEquals(ParceiroTO o1, ParceiroTO o2) {
			
			return o1.getDistancia() == o2.getDistancia() ? 0 : (o1.getDistancia() == null ? -1 : 1);
		}
	}
	
	/**
	 * Natural String order of classificacaoParceiro, which is case-sensitive, with null
	 * classifications first.
	 */
	class ClassificacaoComparator implements Comparator<ParceiroTO>{
		
		@Override
		public int compare(ParceiroTO o1, ParceiroTO o2) {

			return o1.getClassificacaoParceiro() != null && o2.getClassificacaoParceiro() != null ? o1.getClassificacaoParceiro().compareTo(o2.getClassificacaoParceiro()) 
					: isClassificacaoEquals(o1, o2);
		}
	
		private int isClassificacaoEquals(ParceiroTO o1, ParceiroTO o2) {
			
			return o1.getClassificacaoParceiro() == o2.getClassificacaoParceiro() ? 0 : (o1.getClassificacaoParceiro() == null ? -1 : 1);
		}
	}
	
	/**
	 * Descending by credit limit, because o2 is compared to o1. For example, 10, 30, 20 sorts to
	 * 30, 20, 10. Rows built by the data constructors always have a non-null limit.
	 */
	class LimiteCreditoComparator implements Comparator<ParceiroTO>{
		
		@Override
		public int compare(ParceiroTO o1, ParceiroTO o2) {
			
			return o2.getLimiteCredito() != null ? o2.getLimiteCredito().compareTo(o1.getLimiteCredito()) 
					: isLimiteEquals(o1, o2);
		}
	
		private int isLimiteEquals(ParceiroTO o1, ParceiroTO o2) {
			
			return o1.getLimiteCredito() == o2.getLimiteCredito() ? 0 : -1;
		}
	}
	
	/**
	 * Case-sensitive natural order of nomeParceiro, so with String.compareTo upper-case initials
	 * sort before lower-case ones.
	 */
	class NomeComparator implements Comparator<ParceiroTO>{

		@Override
		public int compare(ParceiroTO o1, ParceiroTO o2) {
		
			return o1.getNomeParceiro().compareTo(o2.getNomeParceiro());
		}
		
	}
}
