/*
 * Holds one stored query's fields for grid display and maps them to and from the Consulta entity.
 * toEntity() fills a new entity, toEntity(entity) fills a given one, and createFrom builds a TO
 * from an entity. The connection travels as a ComboTO in this class but as a Conexao with only its
 * key on the way back.
 */
package com.dorrotec.sim3g.modulo.dashboard.api.consulta.to;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.sim3g.entity.api.model.Conexao;
import com.dorrotec.sim3g.entity.api.model.Consulta;
import com.dorrotec.util.api.slickgrid.component.ASlickGridKey;
import com.dorrotec.util.api.to.ComboTO;

/**
 * Grid row for a Consulta, converted in both directions. createFrom copies idnVerificado from the
 * entity, so a TO built from an entity keeps the entity's value.
 */
public class ConsultaTO extends ASlickGridKey {

	/**
	 * Primitive field, so an unset TO has id 0, and toEntity writes that 0 as the entity's primary
	 * key.
	 */
	private long idConsulta;
	
	private String descricao;
	
	/**
	 * As a primitive byte this starts at 0, while the two flags below start at 1.
	 */
	private byte idnConsiderarUsuario;

	private String nomeParametro;
	
	private String campoUsuarioLogado;
	
	/**
	 * These defaults of 1 hold only for a TO made with new and filled field by field, since
	 * createFrom overwrites both flags.
	 */
	private byte idnVerificado	= 1;
	
	private byte idnAtivo	= 1;
	
	/**
	 * The getter and setter share the array reference, so writing into the returned array changes
	 * this TO.
	 */
	private byte[] consultaSql;
	
	private ComboTO conexao;

	public long getIdConsulta() {
		return idConsulta;
	}

	public void setIdConsulta( long idConsulta ) {
		this.idConsulta = idConsulta;
	}

	public String getDescricao() {
		return descricao;
	}

	public void setDescricao( String descricao ) {
		this.descricao = descricao;
	}
	
	public byte getIdnConsiderarUsuario() {
		return idnConsiderarUsuario;
	}

	public void setIdnConsiderarUsuario( byte idnConsiderarUsuario ) {
		this.idnConsiderarUsuario = idnConsiderarUsuario;
	}

	public String getNomeParametro() {
		return nomeParametro;
	}

	public void setNomeParametro( String nomeParametro ) {
		this.nomeParametro = nomeParametro;
	}

	public String getCampoUsuarioLogado() {
		return campoUsuarioLogado;
	}

	public void setCampoUsuarioLogado( String campoUsuarioLogado ) {
		this.campoUsuarioLogado = campoUsuarioLogado;
	}

	public byte getIdnVerificado() {
		return idnVerificado;
	}

	public void setIdnVerificado( byte idnVerificado ) {
		this.idnVerificado = idnVerificado;
	}

	public byte getIdnAtivo() {
		return idnAtivo;
	}

	public void setIdnAtivo( byte idnAtivo ) {
		this.idnAtivo = idnAtivo;
	}

	public byte[] getConsultaSql() {
		return consultaSql;
	}

	public void setConsultaSql( byte[] consultaSql ) {
		this.consultaSql = consultaSql;
	}

	public ComboTO getConexao() {
		return conexao;
	}

	public void setConexao( ComboTO conexao ) {
		this.conexao = conexao;
	}
	

	@Override
	public Consulta toEntity() {
		return this.toEntity( new Consulta() );
	}

	@Override
	public Consulta toEntity( IPrimaryKey entity ) {
		// Throws ClassCastException when the argument is not a Consulta.
		Consulta consulta = (Consulta)entity;
		
		// Every scalar field is copied, nulls included, so values the passed entity already held
		// are overwritten.
		consulta.setPK( this.idConsulta );
		consulta.setDescricao( this.descricao );
		
		consulta.setIdnConsiderarUsuario( this.idnConsiderarUsuario );
		consulta.setNomeParametro( this.nomeParametro );
		consulta.setCampoUsuarioLogado( this.campoUsuarioLogado );
		consulta.setConsultaSql( this.consultaSql );
		
		consulta.setIdnVerificado( this.idnVerificado );
		consulta.setIdnAtivo( this.idnAtivo );
		
		// The connection is set only when the combo and its id are both non-null; otherwise the
		// entity keeps its current connection.
		if(this.conexao != null && this.conexao.getId() != null){
			// Only the primary key of this new Conexao is set, taken from getIdLong.
			Conexao conexao = new Conexao();
			conexao.setPK( this.getConexao().getIdLong() );
			consulta.setConexao( conexao );
		}
		
		return consulta;
	}

	/**
	 * consulta must be non-null, or the first getter call throws NullPointerException.
	 */
	public static ConsultaTO createFrom( Consulta consulta ) {
		ConsultaTO consultaTO = new ConsultaTO();

		consultaTO.setIdConsulta( consulta.getIdConsulta() );
		consultaTO.setDescricao( consulta.getDescricao() );
		consultaTO.setIdnConsiderarUsuario( consulta.getIdnConsiderarUsuario() );
		consultaTO.setNomeParametro( consulta.getNomeParametro() );
		consultaTO.setCampoUsuarioLogado( consulta.getCampoUsuarioLogado() );
		consultaTO.setIdnVerificado( consulta.getIdnVerificado() );
		consultaTO.setIdnAtivo( consulta.getIdnAtivo() );
		consultaTO.setConsultaSql( consulta.getConsultaSql() );
		
		Conexao conex = consulta.getConexao();
		// A null connection leaves the combo null, and toEntity then sets no connection.
		if(conex != null){
			// The combo carries the connection's id and description.
			consultaTO.setConexao(new ComboTO(conex.getIdConexao(), conex.getDescricao()));
		}
		
		return consultaTO;
	}

}
