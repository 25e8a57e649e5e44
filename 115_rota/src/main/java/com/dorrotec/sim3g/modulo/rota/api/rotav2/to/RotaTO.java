/*
 * Converts a route between its persisted Rota entity and this grid-row transfer object, in both
 * directions. entityToTO copies the entity's fields in, turning the '#'-joined day string into an
 * array and the frequency text into a ComboTO. toEntity goes the other way: it rejoins the days,
 * stores the frequency as a lower-case enum name and attaches stub Usuario objects that carry only
 * ids. The is... methods derive the schedule kind from idnUsaRecorrencia together with
 * tipoFrequencia.
 */
package com.dorrotec.sim3g.modulo.rota.api.rotav2.to;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.sim3g.entity.api.model.Rota;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.modulo.rota.api.rotav2.ETipoFrequencia;
import com.dorrotec.sim3g.modulo.rota.api.rotav2.ETipoFrequenciaSemanal;
import com.dorrotec.util.api.slickgrid.component.ASlickGridKey;
import com.dorrotec.util.api.to.ComboTO;

import java.math.BigDecimal;
import java.util.Date;

public class RotaTO extends ASlickGridKey{
	private long idUsuario;
	private String descricao;
	private Date dataInicioVigencia;
	private Date dataFimVigencia;
	private Date dataCadastro;
	/**
	 * Holds the ETipoFrequenciaSemanal toString values produced by splitDiasTrabalhados, not the
	 * raw '#'-joined text kept on the entity.
	 */
	private String[] diasTrabalhados;
	private ComboTO tipoFrequencia;
	private byte idnPermiteAtenFora;
	private byte idnConsiderarPontoSede;
	private byte idnConsiderarArea;
	private byte idnConsiderarSubArea;
	private byte idnAcaoAutomatica;
	private byte idnAtivo;
	private BigDecimal distancia;
	private long idUsuarioGerador;
	private String nomeUsuario;
	/**
	 * Supplied by the caller of entityToTO rather than read from the entity, and toEntity never
	 * writes it back.
	 */
	private long clientesNaRota;
	/**
	 * The is... methods compare this only against 0 and 1, so any other value makes all of them
	 * return false.
	 */
	private byte idnUsaRecorrencia;
	private BigDecimal intervaloRecorrencia;
	
	public RotaTO() {
		super();
	}
	
	public RotaTO(IPrimaryKey ipk) {
		// Passes a client count of 0 because this constructor has no count to copy.
		entityToTO(ipk, 0L);
	}
	
	public RotaTO(IPrimaryKey ipk, long clientesNaRota) {
		entityToTO(ipk, clientesNaRota);
	}
	
	/**
	 * The ipk argument must be a Rota, or the cast throws ClassCastException. Its usuarioGerador
	 * and usuario must be non-null, or the lookups below throw NullPointerException. A zero idRota
	 * skips setId, so the inherited grid id is left unchanged for an entity that has no key yet.
	 */
	public void entityToTO(IPrimaryKey ipk, long clientesNaRota) {
		Rota rota = (Rota) ipk;
		if (rota.getIdRota() != 0)
			setId(rota.getIdRota());
		idUsuarioGerador = rota.getUsuarioGerador().getIdUsuario();
		idUsuario = rota.getUsuario().getIdUsuario();
		nomeUsuario = rota.getUsuario().getNome();
		descricao = rota.getDescricao();
		dataInicioVigencia = rota.getDataInicioVigencia();
		dataFimVigencia = rota.getDataFimVigencia();
		dataCadastro = rota.getDataCadastro();
		diasTrabalhados = splitDiasTrabalhados(rota.getDiasTrabalhados());
		
		// The stored text is upper-cased before lookup, matching the lower-case name that toEntity
		// writes. Null text or text with no match falls through to the SEMANAL default below.
		if(rota.getTipoFrequencia() != null) {
			ETipoFrequencia eTipoFrequencia = ETipoFrequencia.compare(rota.getTipoFrequencia().toUpperCase());
			if(eTipoFrequencia != null) {
				tipoFrequencia = eTipoFrequencia.getComboTO();
			}
		}
		if(tipoFrequencia == null) {
			tipoFrequencia = ETipoFrequencia.SEMANAL.getComboTO();
		}
		idnPermiteAtenFora = rota.getIdnPermiteAtenFora();
		idnConsiderarPontoSede = rota.getIdnConsiderarPontoSede();
		idnConsiderarArea = rota.getIdnConsiderarArea();
		idnConsiderarSubArea = rota.getIdnConsiderarSubArea();
		idnAcaoAutomatica = rota.getIdnAcaoAutomatica();
		idnAtivo = rota.getIdnAtivo();
		distancia = rota.getDistancia();
		idnUsaRecorrencia = rota.getIdnUsaRecorrencia();
		intervaloRecorrencia = rota.getIntervaloRecorrencia();
		this.clientesNaRota = clientesNaRota;
	}
	
	public long getIdUsuario() {
		return idUsuario;
	}

	public void setIdUsuario(long idUsuario) {
		this.idUsuario = idUsuario;
	}

	public String getDescricao() {
		return descricao;
	}

	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}

	public Date getDataInicioVigencia() {
		return dataInicioVigencia;
	}

	public void setDataInicioVigencia(Date dataInicioVigencia) {
		this.dataInicioVigencia = dataInicioVigencia;
	}

	public Date getDataFimVigencia() {
		return dataFimVigencia;
	}

	public void setDataFimVigencia(Date dataFimVigencia) {
		this.dataFimVigencia = dataFimVigencia;
	}

	public Date getDataCadastro() {
		return dataCadastro;
	}

	public void setDataCadastro(Date dataCadastro) {
		this.dataCadastro = dataCadastro;
	}

	public String[] getDiasTrabalhados() {
		return diasTrabalhados;
	}

	public void setDiasTrabalhados(String[] diasTrabalhados) {
		this.diasTrabalhados = diasTrabalhados;
	}

	public ComboTO getTipoFrequencia() {
		return tipoFrequencia;
	}
	
	/**
	 * A combo that has a description is stored as given, and so is null. When the description is
	 * null or empty, the id is parsed and mapped to the enum's own combo: for example, id "4" with
	 * an empty description becomes MENSAL's combo and id "9" becomes SEMANAL's. A non-numeric id
	 * throws NumberFormatException.
	 */
	public void setTipoFrequencia(ComboTO tipoFrequenciaComboTO) {
		if(tipoFrequenciaComboTO != null) {
			if(tipoFrequenciaComboTO.getDescricao() == null || tipoFrequenciaComboTO.getDescricao().isEmpty()) {
				switch (Integer.parseInt(tipoFrequenciaComboTO.getId())) {
					case 1:
						tipoFrequenciaComboTO = ETipoFrequencia.DIARIO.getComboTO();
					break;
					case 2:
						tipoFrequenciaComboTO = ETipoFrequencia.SEMANAL.getComboTO();
					break;
					case 3:
						tipoFrequenciaComboTO = ETipoFrequencia.QUINZENAL.getComboTO();
					break;
					case 4:
						tipoFrequenciaComboTO = ETipoFrequencia.MENSAL.getComboTO();
					break;
					case 5:
						tipoFrequenciaComboTO = ETipoFrequencia.DATA_FIXA.getComboTO();
					break;
					
					default:
						tipoFrequenciaComboTO = ETipoFrequencia.SEMANAL.getComboTO();
						
				}
			}
		}
		this.tipoFrequencia = tipoFrequenciaComboTO;
	}

	public byte getIdnPermiteAtenFora() {
		return idnPermiteAtenFora;
	}

	public void setIdnPermiteAtenFora(byte idnPermiteAtenFora) {
		this.idnPermiteAtenFora = idnPermiteAtenFora;
	}

	public byte getIdnConsiderarPontoSede() {
		return idnConsiderarPontoSede;
	}

	public void setIdnConsiderarPontoSede(byte idnConsiderarPontoSede) {
		this.idnConsiderarPontoSede = idnConsiderarPontoSede;
	}

	public byte getIdnConsiderarArea() {
		return idnConsiderarArea;
	}

	public void setIdnConsiderarArea(byte idnConsiderarArea) {
		this.idnConsiderarArea = idnConsiderarArea;
	}

	public byte getIdnConsiderarSubArea() {
		return idnConsiderarSubArea;
	}

	public void setIdnConsiderarSubArea(byte idnConsiderarSubArea) {
		this.idnConsiderarSubArea = idnConsiderarSubArea;
	}

	public byte getIdnAcaoAutomatica() {
		return idnAcaoAutomatica;
	}

	public void setIdnAcaoAutomatica(byte idnAcaoAutomatica) {
		this.idnAcaoAutomatica = idnAcaoAutomatica;
	}

	public byte getIdnAtivo() {
		return idnAtivo;
	}

	public void setIdnAtivo(byte idnAtivo) {
		this.idnAtivo = idnAtivo;
	}

	public BigDecimal getDistancia() {
		return distancia;
	}

	public void setDistancia(BigDecimal distancia) {
		this.distancia = distancia;
	}

	public long getIdUsuarioGerador() {
		return idUsuarioGerador;
	}

	public void setIdUsuarioGerador(long idUsuarioGerador) {
		this.idUsuarioGerador = idUsuarioGerador;
	}
	
	public String getNomeUsuario() {
		return nomeUsuario;
	}

	public void setNomeUsuario(String nomeUsuario) {
		this.nomeUsuario = nomeUsuario;
	}
	
	/**
	 * Null or empty input gives an empty array. Otherwise the text is split on '#', and each piece
	 * must exactly match an ETipoFrequenciaSemanal constant name, or valueOf throws
	 * IllegalArgumentException. The result holds one element per piece, in input order.
	 */
	private String[] splitDiasTrabalhados(String diasTrabalhados){
		String[] retorno;
		if(diasTrabalhados != null && !diasTrabalhados.isEmpty()){
			String[] dias = diasTrabalhados.split("#");
			retorno = new String[dias.length];
			for (int i = 0; i < dias.length; i++) {
				retorno[i] = ETipoFrequenciaSemanal.valueOf(dias[i]).toString();
			}
		} else {
			retorno = new String[0];
		}
		return retorno;
	}

	public byte getIdnUsaRecorrencia() {
		return idnUsaRecorrencia;
	}

	public void setIdnUsaRecorrencia(byte idnUsaRecorrencia) {
		this.idnUsaRecorrencia = idnUsaRecorrencia;
	}

	public BigDecimal getIntervaloRecorrencia() {
		return intervaloRecorrencia;
	}

	public void setIntervaloRecorrencia(BigDecimal intervaloRecorrencia) {
		this.intervaloRecorrencia = intervaloRecorrencia;
	}

	public long getClientesNaRota() {
		return clientesNaRota;
	}

	public void setClientesNaRota(long clientesNaRota) {
		this.clientesNaRota = clientesNaRota;
	}
	
	/**
	 * True whenever recurrence is off, whatever tipoFrequencia holds.
	 */
	public boolean isDataFixa(){
		return idnUsaRecorrencia == 0;
	}
	
	/**
	 * True only with recurrence on (1) and a frequency combo equal to SEMANAL's.
	 */
	public boolean isSemanal(){
		return idnUsaRecorrencia == 1 && getTipoFrequencia() != null && getTipoFrequencia().equals(ETipoFrequencia.SEMANAL.getComboTO());
	}
	
	public boolean isDiaria(){
		return idnUsaRecorrencia == 1 && getTipoFrequencia() != null && getTipoFrequencia().equals(ETipoFrequencia.DIARIO.getComboTO());
	}
	
	/**
	 * Tests the same condition as isDiaria, but calls equals on the enum's combo rather than on
	 * the stored one.
	 */
	public boolean isFrequenciaDiaria(){
		return getIdnUsaRecorrencia() == 1 && getTipoFrequencia() != null && ETipoFrequencia.DIARIO.getComboTO().equals(getTipoFrequencia());
	}

	@Override
	public com.dorrotec.sim3g.entity.api.model.Rota toEntity() {
		// Fills a fresh Rota, so every field comes from this object.
		return toEntity(new Rota());
	}

	/**
	 * The entity argument must be a Rota, and its fields are overwritten in place. The two Usuario
	 * objects are new and carry only ids, so names and other user data are not copied across.
	 */
	@Override
	public com.dorrotec.sim3g.entity.api.model.Rota toEntity(IPrimaryKey entity) {
		Usuario usuariogerador = new Usuario();
		usuariogerador.setIdUsuario(idUsuarioGerador);
		Usuario usuario = new Usuario();
		usuario.setIdUsuario(idUsuario);
		Rota retorno = (Rota) entity;
		retorno.setDescricao(descricao);
		retorno.setDataInicioVigencia(dataInicioVigencia);
		retorno.setDataFimVigencia(dataFimVigencia);
		// The grid key id becomes the entity's primary key.
		retorno.setPK(getId());
		retorno.setDataCadastro(dataCadastro);
		// Passing true means every day string must contain '_'. Only the part between the first
		// and second '_' is kept.
		retorno.setDiasTrabalhados(formatarDiasTrabalhados(diasTrabalhados, true));
		retorno.setDistancia(distancia);
		retorno.setIdnAcaoAutomatica(idnAcaoAutomatica);
		retorno.setIdnConsiderarArea(idnConsiderarArea);
		retorno.setIdnConsiderarPontoSede(idnConsiderarPontoSede);
		retorno.setIdnConsiderarSubArea(idnConsiderarSubArea);
		retorno.setIdnPermiteAtenFora(idnPermiteAtenFora);
		retorno.setIdnAtivo(idnAtivo);
		// tipoFrequencia must be non-null and its id must resolve through compare. Otherwise
		// getIdLong or name() throws NullPointerException.
		retorno.setTipoFrequencia(ETipoFrequencia.compare(tipoFrequencia.getIdLong()).name().toLowerCase());
		retorno.setUsuarioGerador(usuariogerador);
		retorno.setUsuario(usuario);
		retorno.setIdnUsaRecorrencia(idnUsaRecorrencia);
		retorno.setIntervaloRecorrencia(intervaloRecorrencia);
		return retorno;
	}
	
	/**
	 * Joins the elements with '#' and puts no separator after the last one, so a null or empty
	 * array gives "". With splitUnderline, {"a_1","b_2"} becomes "1#2" and "a_1_x" contributes
	 * "1". Without it, the same array gives "a_1#b_2". An element with no '_' throws
	 * ArrayIndexOutOfBoundsException when splitting.
	 */
	public static String formatarDiasTrabalhados(String[] diasTrabalhados, boolean splitUnderline){
		StringBuilder sb = new StringBuilder();
		if(diasTrabalhados != null){
			for (int i = 0; i < diasTrabalhados.length; i++) {
				sb.append(splitUnderline ? diasTrabalhados[i].split("_")[1] : diasTrabalhados[i]);
				if(i != diasTrabalhados.length - 1){
					sb.append("#");
				}
			}
		}
		return sb.toString();
	}

}
