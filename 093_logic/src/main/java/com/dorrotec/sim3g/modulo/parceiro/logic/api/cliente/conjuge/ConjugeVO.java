/*
 * Holds a spouse's personal data and converts it between three forms: the persisted Conjuge model,
 * the key-value DadosCadastroTO record under the entity name "conjuge", and a day/month/year
 * display string. The altera methods return a new copy with one field replaced and leave this
 * instance unchanged. Education level and identification type are kept as Identity references and
 * are only resolved to model objects in toConjuge. In the outgoing conversions, a null or zero
 * date part is treated as unset.
 */
package com.dorrotec.sim3g.modulo.parceiro.logic.api.cliente.conjuge;

import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.sim3g.entity.api.model.Conjuge;
import com.dorrotec.sim3g.entity.api.model.Escolaridade;
import com.dorrotec.sim3g.entity.api.model.TipoIdentificacao;
import com.dorrotec.sim3g.modulo.parceiro.api.to.DadosCadastroTO;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.cliente.escolaridade.EscolaridadeEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.cliente.identificacao.IdentificacaoEntity;

/**
 * Value Object com os dados do cônjuge.
 * <p>
 * Os métodos <code>altera*</code> devolvem uma nova instância com o valor alterado.
 */
public class ConjugeVO {

	protected String nome;
	/**
	 * The birth date is split into three nullable parts, and 0 counts as unset in
	 * getDataNascimento and toDadosCadastro.
	 */
	protected Long diaNascimento;
	protected Long mesNascimento;
	protected Long anoNascimento;
	protected String documentoIdentificacao;
	protected String profissao;
	protected String sexo;
	/**
	 * These fields hold only references, not loaded entities; toConjuge resolves them through
	 * ModelUtil.fromIdentity.
	 */
	protected Identity<EscolaridadeEntity> escolaridade;
	protected Identity<IdentificacaoEntity> identificacao;
	
	/**
	 * createFrom and toConjugeVO call this constructor and then assign the fields directly.
	 */
	public ConjugeVO(){}
	
	public ConjugeVO(String nome, Long diaNascimento, Long mesNascimento,
			Long anoNascimento, String documentoIdentificacao,
			String profissao, String sexo,
			Identity<EscolaridadeEntity> escolaridade, Identity<IdentificacaoEntity> identificacao
			)
	{
		this.nome = nome;
		this.diaNascimento = diaNascimento;
		this.mesNascimento = mesNascimento;
		this.anoNascimento = anoNascimento;
		this.documentoIdentificacao = documentoIdentificacao;
		this.profissao = profissao;
		this.sexo = sexo;
		this.escolaridade = escolaridade;
		this.identificacao = identificacao;
	}

	public String getNome() {
		return nome;
	}

	public Long getDiaNascimento() {
		return diaNascimento;
	}

	public Long getMesNascimento() {
		return mesNascimento;
	}

	public Long getAnoNascimento() {
		return anoNascimento;
	}

	public String getDocumentoIdentificacao() {
		return documentoIdentificacao;
	}

	public String getProfissao() {
		return profissao;
	}

	public String getSexo() {
		return sexo;
	}

	public Identity<EscolaridadeEntity> getEscolaridade() {
		return escolaridade;
	}
	
	public Identity<IdentificacaoEntity> getIdentificacao() {
		return identificacao;
	}

	/**
	 * Every other field is copied by reference into the new instance.
	 */
	public ConjugeVO alteraNome(String nome)
	{
		return new ConjugeVO(nome, diaNascimento, mesNascimento, anoNascimento, documentoIdentificacao, profissao, sexo, escolaridade, identificacao);
	}
	
	/**
	 * The parameter is a primitive long that is autoboxed, so this method cannot clear the day to
	 * null.
	 */
	public ConjugeVO alteraDiaNascimento(long diaNascimento)
	{
		return new ConjugeVO(nome, diaNascimento, mesNascimento, anoNascimento, documentoIdentificacao, profissao, sexo, escolaridade, identificacao);
	}
	
	public ConjugeVO alteraMesNascimento(long mesNascimento)
	{
		return new ConjugeVO(nome, diaNascimento, mesNascimento, anoNascimento, documentoIdentificacao, profissao, sexo, escolaridade, identificacao);
	}
	
	public ConjugeVO alteraAnoNascimento(long anoNascimento)
	{
		return new ConjugeVO(nome, diaNascimento, mesNascimento, anoNascimento, documentoIdentificacao, profissao, sexo, escolaridade, identificacao);
	}
	
	public ConjugeVO alteraDocumentoIdentificacao(String documentoIdentificacao)
	{
		return new ConjugeVO(nome, diaNascimento, mesNascimento, anoNascimento, documentoIdentificacao, profissao, sexo, escolaridade, identificacao);
	}
	
	public ConjugeVO alteraProfissao(String profissao)
	{
		return new ConjugeVO(nome, diaNascimento, mesNascimento, anoNascimento, documentoIdentificacao, profissao, sexo, escolaridade, identificacao);
	}
	
	public ConjugeVO alteraSexo(String sexo)
	{
		return new ConjugeVO(nome, diaNascimento, mesNascimento, anoNascimento, documentoIdentificacao, profissao, sexo, escolaridade, identificacao);
	}
	
	/**
	 * This replaces the identificacao field, exactly as alteraIdentificacao does.
	 */
	public ConjugeVO alteraTipoIdentificacao(Identity<IdentificacaoEntity> tipoIdentificacao)
	{
		return new ConjugeVO(nome, diaNascimento, mesNascimento, anoNascimento, documentoIdentificacao, profissao, sexo, escolaridade, tipoIdentificacao);
	}
	
	public ConjugeVO alteraEscolaridade(Identity<EscolaridadeEntity> escolaridade)
	{
		return new ConjugeVO(nome, diaNascimento, mesNascimento, anoNascimento, documentoIdentificacao, profissao, sexo, escolaridade, identificacao);
	}
	
	public ConjugeVO alteraIdentificacao(Identity<IdentificacaoEntity> identificacao)
	{
		return new ConjugeVO(nome, diaNascimento, mesNascimento, anoNascimento, documentoIdentificacao, profissao, sexo, escolaridade, identificacao);
	}
	
	@Override
	public String toString()
	{
		// Returns null when the name is unset.
		return this.getNome();
	}
	
	/**
	 * Day and month are widened from the model's values into Long, and escolaridade and tipo de
	 * identificação are wrapped as Identity references.
	 */
	public static ConjugeVO createFrom(Conjuge conjuge){
		ConjugeVO vo = new ConjugeVO();
		vo.anoNascimento = conjuge.getAnoNascimento();
		vo.diaNascimento = Long.valueOf(conjuge.getDiaNascimento());
		vo.documentoIdentificacao = conjuge.getDocumentoIdentificacao();
		vo.escolaridade = Identity.createFrom(conjuge.getEscolaridade());
		vo.mesNascimento = Long.valueOf(conjuge.getMesNascimento());
		vo.nome = conjuge.getNome();
		vo.profissao = conjuge.getProfissao();
		vo.sexo = conjuge.getSiglaSexo();
		vo.identificacao = Identity.createFrom(conjuge.getTipoIdentificacao());
		return vo;
	}
	
	/**
	 * Data de nascimento no formato dia/mês/ano; partes ausentes ou zeradas usam 1/1/1980.
	 */
	public String getDataNascimento() {
		// For example, day 5, month null and year 0 produce "5/1/1980".
		String dia="1", mes="1", ano="1980";
		if(diaNascimento!=null && diaNascimento!=0) dia = String.valueOf(diaNascimento);
		if(mesNascimento!=null && mesNascimento!=0) mes = String.valueOf(mesNascimento);
		if(anoNascimento!=null && anoNascimento!=0) ano = String.valueOf(anoNascimento);
		// Parts are not zero-padded, so day 5 of month 3 becomes "5/3/…", not "05/03/…".
		return new StringBuffer(dia).append("/").append(mes).append("/").append(ano).toString();
	}
	
	/**
	 * Writes every field into the given model, overwriting what it held, and null date parts are
	 * stored as 0.
	 */
	public void toConjuge(Conjuge conjuge){
		conjuge.setNome(nome);
		// The cast keeps only the low byte, so values above 127 wrap; for example, 200 becomes
		// -56. Valid days and months fit.
		conjuge.setDiaNascimento((byte) (diaNascimento!=null?diaNascimento:0));
		conjuge.setMesNascimento((byte) (mesNascimento!=null?mesNascimento:0));
		conjuge.setAnoNascimento(anoNascimento!=null?anoNascimento:0);
		conjuge.setDocumentoIdentificacao(documentoIdentificacao);	
		conjuge.setProfissao(profissao);
		conjuge.setSiglaSexo(sexo);		
		
		// The Identity references are turned back into Escolaridade and TipoIdentificacao model
		// objects here.
		conjuge.setEscolaridade(ModelUtil.fromIdentity(escolaridade, Escolaridade.class));
		conjuge.setTipoIdentificacao(ModelUtil.fromIdentity(identificacao, TipoIdentificacao.class));
	}
	
	/**
	 * Builds a new instance from the "conjuge" values in dados and neither reads nor changes this
	 * instance. Each value is cast to the field's type, so a value of another type throws
	 * ClassCastException.
	 */
	public ConjugeVO toConjugeVO(DadosCadastroTO dados){
		String entidade = "conjuge";
		ConjugeVO vo = new ConjugeVO();
		vo.anoNascimento = (Long) dados.getDado(entidade, "anonascimento").getValue();
		vo.diaNascimento = (Long) dados.getDado(entidade, "dianascimento").getValue();
		vo.documentoIdentificacao = (String) dados.getDado(entidade, "documentoidentificacao").getValue();
		// The education level travels through dados as a String, which matches the toString
		// written by toDadosCadastro.
		String idEscolaridade = (String) dados.getDado(entidade, "escolaridade").getValue();
		vo.escolaridade = Identity.createFrom(idEscolaridade);
		vo.mesNascimento = (Long) dados.getDado(entidade, "mesnascimento").getValue();
		vo.nome = (String) dados.getDado(entidade, "nome").getValue();
		vo.profissao = (String) dados.getDado(entidade, "profissao").getValue();
		vo.sexo = (String) dados.getDado(entidade, "sglsexo").getValue();
		return vo;
	}
	
	/**
	 * Writes the fields back under the same keys that toConjugeVO reads.
	 */
	public void toDadosCadastro(DadosCadastroTO dados){
		String entidade = "conjuge";
		// A zero date part is written as null, so dados holds no value rather than 0.
		dados.alteraValue(entidade, "dianascimento", diaNascimento != null && diaNascimento != 0 ? diaNascimento:null);
		dados.alteraValue(entidade, "mesnascimento", mesNascimento != null && mesNascimento != 0 ? mesNascimento : null);
		dados.alteraValue(entidade, "anonascimento", anoNascimento != null && anoNascimento != 0 ? anoNascimento : null);
		dados.alteraValue(entidade, "documentoidentificacao", documentoIdentificacao);
		// A null reference is written as null rather than a string.
		if (this.escolaridade != null) {
			dados.alteraValue(entidade, "escolaridade", this.escolaridade.toString());
		} else dados.alteraValue(entidade, "escolaridade", null);
		dados.alteraValue(entidade, "nome", nome);
		dados.alteraValue(entidade, "profissao", profissao);
		dados.alteraValue(entidade, "sglsexo", sexo);		
	}
	
}
