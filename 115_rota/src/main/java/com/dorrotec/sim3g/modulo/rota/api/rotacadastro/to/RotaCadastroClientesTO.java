/*
 * Holds one client location as a row for route building, filled from Parceiro, Local and LocalArea
 * entities. The six-argument constructor resolves the location's coordinates, computes a
 * straight-line distance in kilometres from a given point, sums the credit limits in force, and
 * flattens names, address, city and state into strings. Rows compare by distance and are equal by
 * idParceiroLocal. ordenarRetorno sorts a list of rows by one of four translated labels using the
 * inner comparators.
 */
package com.dorrotec.sim3g.modulo.rota.api.rotacadastro.to;

import com.dorrotec.sim3g.entity.api.model.Cidade;
import com.dorrotec.sim3g.entity.api.model.ClassificacaoParceiro;
import com.dorrotec.sim3g.entity.api.model.LimiteCredito;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.UnidadeFederativa;
import com.dorrotec.sim3g.entity.api.model.agricola.LocalArea;
import com.dorrotec.sim3g.entity.api.model.agricola.PontoGps;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.date.DateUtil;

import java.math.BigDecimal;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class RotaCadastroClientesTO implements Comparable<RotaCadastroClientesTO>{

	
	/**
	 * Labels are read once from AppMessages at class load. ordenarRetorno matches its filtro
	 * against them, so the caller must pass the same translated text.
	 */
	public static String limiteCreditoDescricao = AppMessages.get("standard.rota.limite.credito.label");
	public static String distanciaDescricao = AppMessages.get("standard.rota.distancia.label");
	public static String classificacaoDescricao = AppMessages.get("standard.rota.classificacao.label");
	public static String nomeDescricao = AppMessages.get("standard.rota.nome.label");
	
	/**
	 * Set only as a side effect of calculaDistancia or through the setters; they stay null when
	 * the location has no usable area point.
	 */
	private BigDecimal latitude;
	private BigDecimal longitute;
	private String numeroMatricula;
	private long ordem;
	private long idParceiroLocal;
	private long idParceiro;
	private long idLocal;
	private boolean isChecked;
	/**
	 * Kilometres from the point given to the constructor. It is 0 when no area point is found,
	 * which makes such rows sort first by distance.
	 */
	private BigDecimal distancia;
	private String nome;
	private String nomeFantasia;
	private String endereco;
	private String cidade;
	private String uf;
	private BigDecimal limiteCredito;
	private String classificacaoParceiro;
	private String descricaoLocal;
	/**
	 * True exactly when the constructor received a non-null LocalArea, even if that area had no
	 * GPS point.
	 */
	private boolean isContainsLocalArea;
	
	
	public RotaCadastroClientesTO(){
		
	}
	
	/**
	 * localAux, its Cidade, that city's UnidadeFederativa and the partner's limiteCreditoList must
	 * be non-null, because each is dereferenced. A null ClassificacaoParceiro is allowed and
	 * becomes an empty string.
	 */
	public RotaCadastroClientesTO(long idParceiroLocal, Parceiro parceiro, LocalArea localArea, Local localAux, double latitude, double longitude) {
		long idLocal = localAux.getIdLocal();		
		Cidade cidade = localAux.getCidade();
		UnidadeFederativa unidadeFederativa = cidade.getUnidadeFederativa();		
		ClassificacaoParceiro classificacaoParceiro = parceiro.getClassificacaoParceiro();
		// Besides returning the distance, this call writes this.latitude and longitute, and no
		// later step in the constructor overwrites them.
		float distancia = calculaDistancia(latitude, longitude, localArea, cidade);
		long idParceiro = parceiro.getIdParceiro();
		String nome = parceiro.getNomeParceiro();
		String nomeFantasia = parceiro.getNomeParceiroFantasia();
		String endereco = getEndereco(localAux.getLogradouro(), localAux.getNumeroLogradouro());
		String cidadeDescricao = cidade.getDescricao();
		String uf = unidadeFederativa.getSigla();
		String classificacaoParceiroDescricao = "";
		if(classificacaoParceiro != null){
			classificacaoParceiroDescricao = classificacaoParceiro.getDescricao();
		}
		String descricaoLocal = localAux.getDescricao();	
		BigDecimal limiteCredito = getSomaLimiteCredito(parceiro.getLimiteCreditoList());
		
		this.idParceiroLocal = idParceiroLocal;
		this.idParceiro = idParceiro;
		this.idLocal = idLocal;
		this.isChecked = false;
		this.distancia = BigDecimal.valueOf(distancia);
		this.nome = nome;
		this.nomeFantasia = nomeFantasia;
		this.endereco = endereco;
		this.cidade = cidadeDescricao;
		this.uf = uf;
		this.limiteCredito = limiteCredito;
		this.classificacaoParceiro = classificacaoParceiroDescricao;
		this.descricaoLocal = descricaoLocal;
		this.isContainsLocalArea = localArea != null ? true : false;
		this.setNumeroMatricula(localAux.getNumeroMatricula());
	}
	
	public long getIdParceiroLocal() {
		return idParceiroLocal;
	}
	public void setIdParceiroLocal(long idParceiroLocal) {
		this.idParceiroLocal = idParceiroLocal;
	}
	public long getIdParceiro() {
		return idParceiro;
	}
	public void setIdParceiro(long idParceiro) {
		this.idParceiro = idParceiro;
	}
	public long getIdLocal() {
		return idLocal;
	}
	public void setIdLocal(long idLocal) {
		this.idLocal = idLocal;
	}
	public boolean isChecked() {
		return isChecked;
	}
	public void setChecked(boolean isChecked) {
		this.isChecked = isChecked;
	}
	public BigDecimal getDistancia() {
		return distancia;
	}
	public void setDistancia(BigDecimal distancia) {
		this.distancia = distancia;
	}
	public String getNomeFantasia() {
		return nomeFantasia;
	}
	public void setNomeFantasia(String nomeFantaisa) {
		this.nomeFantasia = nomeFantaisa;
	}
	public String getNome() {
		return nome;
	}
	public void setNome(String nome) {
		this.nome = nome;
	}
	public String getEndereco() {
		return endereco;
	}
	public void setEndereco(String endereco) {
		this.endereco = endereco;
	}
	public String getCidade() {
		return cidade;
	}
	public void setCidade(String cidade) {
		this.cidade = cidade;
	}
	public String getUf() {
		return uf;
	}
	public void setUf(String uf) {
		this.uf = uf;
	}
	public BigDecimal getLimiteCredito() {
		return limiteCredito;
	}
	public void setLimiteCredito(BigDecimal limiteCredito) {
		this.limiteCredito = limiteCredito;
	}
	public long getOrdem() {
		return ordem;
	}
	public void setOrdem(long ordem) {
		this.ordem = ordem;
	}
	/**
	 * Natural order is ascending distance, the same as DistanciaComparator. distancia must be
	 * non-null, which the no-argument constructor does not ensure.
	 */
	@Override
	public int compareTo(RotaCadastroClientesTO o) {
		return this.distancia.compareTo(o.getDistancia());
	}
	
	/**
	 * Joins street and number with a comma, turning null into empty text: a null street with
	 * number "12" gives ", 12", and both null give ", ".
	 */
	private String getEndereco(String logradouro, String numeroLogradouro) {
		StringBuilder builder = new StringBuilder();
		builder.append(logradouro == null ? "" : logradouro).append(", ").append(numeroLogradouro == null ? "" : numeroLogradouro);
		return builder.toString();
	}

	public String getClassificacaoParceiro() {
		return classificacaoParceiro;
	}

	public void setClassificacaoParceiro(String classificacaoParceiro) {
		this.classificacaoParceiro = classificacaoParceiro;
	}

	public String getDescricaoLocal() {
		return descricaoLocal;
	}

	public void setDescricaoLocal(String descricaoLocal) {
		this.descricaoLocal = descricaoLocal;
	}

	public BigDecimal getLatitude() {
		return latitude;
	}

	public void setLatitude(BigDecimal latitude) {
		this.latitude = latitude;
	}

	public BigDecimal getLongitute() {
		return longitute;
	}

	public void setLongitute(BigDecimal longitute) {
		this.longitute = longitute;
	}

	public boolean isContainsLocalArea() {
		return isContainsLocalArea;
	}

	public void setContainsLocalArea(boolean isContainsLocal) {
		this.isContainsLocalArea = isContainsLocal;
	}

	public String getNumeroMatricula() {
		return numeroMatricula;
	}

	public void setNumeroMatricula(String codigo) {
		this.numeroMatricula = codigo;
	}

	/**
	 * Resolves the location point and returns its distance. It returns 0 when localArea, its sede
	 * point, the point list or the first point is null, or when the list is empty; in those cases
	 * the coordinate fields are left untouched.
	 */
	private float calculaDistancia(double latitude, double longitude, LocalArea localArea, Cidade cidade) {
		
		BigDecimal latLocal;
		BigDecimal longLocal;
		
		BigDecimal ZERO = BigDecimal.ZERO;
		
		List<PontoGps> pontoGpsList = null;

		float distancia = 0;
		
		if (localArea != null){
			
			if(localArea.getPontoGpsAreaSede() != null){
				pontoGpsList = localArea.getPontoGpsAreaSede().getPontoGpsList();
			}
			
			if (pontoGpsList != null && pontoGpsList.size() > 0){
				
				PontoGps pontoGps = pontoGpsList.get(0);
				
				if(pontoGps != null){
					latLocal =  pontoGps.getLatitude();
					longLocal = pontoGps.getLongitude();
					
					this.latitude = latLocal != null ? latLocal : ZERO;
					longitute = longLocal != null ? longLocal : ZERO;
					
					// Falls back to the city's GPS point
					if(this.latitude.compareTo(ZERO) == 0 || longitute.compareTo(ZERO) == 0){
						// The fallback fires when either coordinate is zero. If the city has no
						// point, the values stand as they are, zeros included, and the distance is
						// measured to them.
						PontoGps pgps = cidade.getPontoGps();
						if(pgps != null){
							latLocal =  pgps.getLatitude();
							longLocal = pgps.getLongitude();
							
							this.latitude = latLocal != null ? latLocal : ZERO;
							longitute = longLocal != null ? longLocal : ZERO;
						}
					}
					
					// Measured from the latitude/longitude parameters, which shadow the fields, to
					// the resolved field values.
					distancia = distanciaLinhaReta(latitude, longitude, this.latitude.doubleValue(), longitute.doubleValue());		
				}
			}		
		}
		return distancia;
	}
	
	/**
	 * Adds the saldoDisponivel of each limit that DateUtil.isVigente reports as in force; an empty
	 * list gives ZERO. For example, limits of 500 and 300 where only the first is in force give
	 * 500.
	 */
	private BigDecimal getSomaLimiteCredito(List<LimiteCredito> limiteCreditoList) {
		BigDecimal limiteCredito = BigDecimal.ZERO;
		
		for (LimiteCredito limite : limiteCreditoList) {
			if(DateUtil.isVigente(limite.getDataInicioVigencia(), limite.getDataFimVigencia())){
				limiteCredito = limiteCredito.add(limite.getSaldoDisponivel());
			}
		}
		return limiteCredito;
	}
	
	// Haversine distance with the earth radius in miles, returned in kilometres
	public static float distanciaLinhaReta(double lat1, double lng1, double lat2, double lng2) {  
	    double earthRadius = 3958.75;  
	    double dLat = Math.toRadians(lat2-lat1);  
	    double dLng = Math.toRadians(lng2-lng1);  
	    double a = Math.sin(dLat/2) * Math.sin(dLat/2) +  
	               Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) *  
	               Math.sin(dLng/2) * Math.sin(dLng/2);  
	    double c = 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1-a));  
	    double dist = earthRadius * c;  
	      
	    // Miles times 1609 metres, divided by 1000, gives kilometres. Points one degree of
	    // latitude apart on the same meridian give c ≈ 0.017453, dist ≈ 69.09 miles and about
	    // 111.17 km, narrowed to float.
	    int meterConversion = 1609;  
	      
	    float quilometros = new Float(meterConversion * dist) / 1000; 
	    return quilometros;  
	}

	/**
	 * Sorts retorno in place and returns the same list. filtro is compared case-insensitively
	 * against the four labels and must be non-null; a value that matches none leaves the order
	 * unchanged. The comparators are inner classes, so this needs an instance even though it uses
	 * no instance state.
	 */
	public List<RotaCadastroClientesTO> ordenarRetorno(List<RotaCadastroClientesTO> retorno, String filtro) {
		
		if(filtro.equalsIgnoreCase(limiteCreditoDescricao)){
			Collections.sort(retorno, new LimiteCreditoComparator());	
		}else if(filtro.equalsIgnoreCase(distanciaDescricao)){
			Collections.sort(retorno, new DistanciaComparator());	
		}else if(filtro.equalsIgnoreCase(classificacaoDescricao)){
			Collections.sort(retorno, new ClassificacaoComparator());	
		}else if(filtro.equalsIgnoreCase(nomeDescricao)){
			Collections.sort(retorno, new NomeComparator());	
		}
		
		return retorno;
	}
		
	/**
	 * Equality rests on idParceiroLocal alone, so two rows with the same id but different distance
	 * or checked state count as equal. obj is cast without a type check, so it must be a non-null
	 * RotaCadastroClientesTO.
	 */
	public boolean equals(Object obj) {
		RotaCadastroClientesTO outro = (RotaCadastroClientesTO) obj;

		return outro.getIdParceiroLocal() == this.getIdParceiroLocal();
	}
	
	/**
	 * Orders by limiteCredito descending by comparing o2 to o1, so the highest available credit
	 * comes first.
	 */
	class LimiteCreditoComparator implements Comparator<RotaCadastroClientesTO> {

		@Override
		public int compare(RotaCadastroClientesTO o1, RotaCadastroClientesTO o2) {
			return o2.getLimiteCredito().compareTo(o1.getLimiteCredito());
		}
		
	}
	
	class DistanciaComparator implements Comparator<RotaCadastroClientesTO> {

		@Override
		public int compare(RotaCadastroClientesTO o1, RotaCadastroClientesTO o2) {
			return o1.getDistancia().compareTo(o2.getDistancia());
		}
	}
	
	/**
	 * String order is case-sensitive by char value. Rows built without a classification hold an
	 * empty string and sort first.
	 */
	class ClassificacaoComparator implements Comparator<RotaCadastroClientesTO> {

		@Override
		public int compare(RotaCadastroClientesTO o1, RotaCadastroClientesTO o2) {
			return o1.getClassificacaoParceiro().compareTo(o2.getClassificacaoParceiro());
		}
	}
	
	/**
	 * Also case-sensitive; nome must be non-null on every row compared.
	 */
	class NomeComparator implements Comparator<RotaCadastroClientesTO> {

		@Override
		public int compare(RotaCadastroClientesTO o1, RotaCadastroClientesTO o2) {
			return o1.getNome().compareTo(o2.getNome());
		}
	}
	
}
