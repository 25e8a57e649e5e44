/*
 * Serializes PesquisaPergunta entities to and from the storage layer's entity reader and writer.
 * write emits twenty-one values in the order getFields lists them, and read followed by readOthers
 * takes them back in that same order: read fills only idnAtivo and readOthers the other twenty. An
 * instance is either a full entity from createInstance or a lazy one from createLazyInstance. The
 * lazy kind keeps the pesquisa reference as a bare long id, while the full kind gets a Pesquisa
 * object from the reader. Moving a field means changing write, getFields and the read pair
 * together.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.PesquisaPerguntaLazy;
import com.dorrotec.sim3g.entity.api.model.Pesquisa;
import com.dorrotec.sim3g.entity.api.model.PesquisaPergResposta;
import com.dorrotec.sim3g.entity.api.model.PesquisaPergResultado;
import com.dorrotec.sim3g.entity.api.model.PesquisaPergTipoValid;
import com.dorrotec.sim3g.entity.api.model.PesquisaPergunta;
import com.dorrotec.sim3g.entity.api.model.PesquisaPerguntaImg;
import com.dorrotec.sim3g.entity.api.model.PesquisaPerguntaOpcao;

public class PesquisaPerguntaMapper implements IMapper
{
	/**
	 * Builds a full entity that carries only the given primary key; every other field keeps
	 * whatever the entity's constructor sets.
	 */
	public IPrimaryKey createInstance( long pk )
	{
		IPrimaryKey ipk = new PesquisaPergunta();

		ipk.setPK( pk );

		return ipk;
	}

	/**
	 * Builds the lazy variant, which holds its pesquisa reference as an id, so readOthers and
	 * write take their lazy branches for it.
	 */
	public ILazy createLazyInstance( long pk )
	{
		ILazy iLazy = new PesquisaPerguntaLazy();

		iLazy.setPK( pk );

		return iLazy;
	}

	/**
	 * Takes only the first stored value, the idnAtivo byte, so readOthers has to begin at the
	 * second value, idnObrigatorio, to stay in step with write.
	 */
	public IPrimaryKey read( IEntityReader reader, IPrimaryKey ipk ) throws PersistenceException
	{
		PesquisaPergunta entity = (PesquisaPergunta) ipk;

		entity.setIdnAtivo( reader.readByte() );

		return entity;
	}

	public IPrimaryKey readOthers( IEntityReader reader, IPrimaryKey ipk ) throws PersistenceException
	{
		PesquisaPergunta entity = (PesquisaPergunta) ipk;

		entity.setIdnObrigatorio( reader.readByte() );

		entity.setIdnExibeTipoPerg( reader.readByte() );

		entity.setIdnCabecalho( reader.readByte() );

		entity.setDescricao( reader.readString() );

		entity.setTitulo( reader.readString() );

		entity.setIdnExibeAjuda( reader.readByte() );

		entity.setIdnVariasResp( reader.readByte() );

		entity.setIdnAdicionarOutro( reader.readByte() );

		entity.setTextoAjuda( reader.readString() );

		entity.setSglTipoDado( reader.readString() );

		entity.setSglComponente( reader.readString() );

		entity.setOrdem( reader.readLong() );

		entity.setNomeTabelaOrigem( reader.readString() );

		entity.setNomeColunaOrigem( reader.readString() );

		// Any ILazy reaching here is cast to PesquisaPerguntaLazy, so it must be one, as
		// createLazyInstance produces, or a ClassCastException follows. The lazy path keeps the
		// raw long id and the full path has the reader resolve a Pesquisa.
		if ( ipk instanceof ILazy )
			((PesquisaPerguntaLazy) entity).setPesquisa( reader.readLong() );
		else
			entity.setPesquisa( (Pesquisa) reader.readObject( Pesquisa.class ) );

		// The five child lists follow in the same order write uses them. The string is the
		// back-reference field name; for PesquisaPerguntaOpcao it matches the pesquisaPergunta
		// field that its mapper reads.
		entity.setPesqPergRespostaList( reader.readOneToManyList( ipk, PesquisaPergResposta.class, "pesquisaPergunta" ) );

		entity.setPesquisaPergTipoValidList( reader.readOneToManyList( ipk, PesquisaPergTipoValid.class, "pesquisaPergunta" ) );

		entity.setPesqPergResultadoList( reader.readOneToManyList( ipk, PesquisaPergResultado.class, "pesquisaPergunta" ) );

		entity.setPesquisaPerguntaOpcaoList( reader.readOneToManyList( ipk, PesquisaPerguntaOpcao.class, "pesquisaPergunta" ) );

		entity.setPesqPerguntaImgList( reader.readOneToManyList( ipk, PesquisaPerguntaImg.class, "pesquisaPergunta" ) );

		return entity;
	}

	/**
	 * All twenty-one stored fields in stream order: position 0 is the one value read consumes, and
	 * positions 1 to 20 belong to readOthers.
	 */
	public String[] getFields() throws PersistenceException
	{
		return new String[] 
		{ 
			"idnAtivo", "idnObrigatorio", "idnExibeTipoPerg", "idnCabecalho", "descricao", 
			"titulo", "idnExibeAjuda", "idnVariasResp", "idnAdicionarOutro", "textoAjuda", 
			"sglTipoDado", "sglComponente", "ordem", "nomeTabelaOrigem", "nomeColunaOrigem", 
			"pesquisa", "pesqPergRespostaList", "pesquisaPergTipoValidList", "pesqPergResultadoList", "pesquisaPerguntaOpcaoList", 
			"pesqPerguntaImgList" 
		};
	}

	/**
	 * Holds the names from getFields minus the five one-to-many lists, which leaves sixteen;
	 * pesquisa, stored as a single long id, is kept.
	 */
	public String[] getIndexes()
	{
		return new String[] 
		{ 
			"idnAtivo", "idnObrigatorio", "idnExibeTipoPerg", "idnCabecalho", "descricao", 
			"titulo", "idnExibeAjuda", "idnVariasResp", "idnAdicionarOutro", "textoAjuda", 
			"sglTipoDado", "sglComponente", "ordem", "nomeTabelaOrigem", "nomeColunaOrigem", 
			"pesquisa"
		};
	}

	public void write( IEntityWriter writer, IPrimaryKey ipk ) throws PersistenceException
	{
		PesquisaPergunta entity = (PesquisaPergunta) ipk;

		writer.writeByte( entity.getIdnAtivo() );

		writer.writeByte( entity.getIdnObrigatorio() );

		writer.writeByte( entity.getIdnExibeTipoPerg() );

		writer.writeByte( entity.getIdnCabecalho() );

		writer.writeString( entity.getDescricao() );

		writer.writeString( entity.getTitulo() );

		writer.writeByte( entity.getIdnExibeAjuda() );

		writer.writeByte( entity.getIdnVariasResp() );

		writer.writeByte( entity.getIdnAdicionarOutro() );

		writer.writeString( entity.getTextoAjuda() );

		writer.writeString( entity.getSglTipoDado() );

		writer.writeString( entity.getSglComponente() );

		writer.writeLong( entity.getOrdem() );

		writer.writeString( entity.getNomeTabelaOrigem() );

		writer.writeString( entity.getNomeColunaOrigem() );

		// A lazy entity writes its stored id directly. A full entity writes its Pesquisa's id, or
		// 0L when pesquisa is null, so the slot is always filled and later values keep their
		// positions.
		if ( entity instanceof PesquisaPerguntaLazy )
			writer.writeLong( Pesquisa.class, ((PesquisaPerguntaLazy) entity).getIdPesquisa() );
		else
			writer.writeLong( Pesquisa.class, entity.getPesquisa() != null ? entity.getPesquisa().getIdPesquisa() : 0L );

		writer.writeOneToManyList( ipk, entity.getPesqPergRespostaList(), PesquisaPergResposta.class, "pesquisaPergunta" );

		writer.writeOneToManyList( ipk, entity.getPesquisaPergTipoValidList(), PesquisaPergTipoValid.class, "pesquisaPergunta" );

		writer.writeOneToManyList( ipk, entity.getPesqPergResultadoList(), PesquisaPergResultado.class, "pesquisaPergunta" );

		writer.writeOneToManyList( ipk, entity.getPesquisaPerguntaOpcaoList(), PesquisaPerguntaOpcao.class, "pesquisaPergunta" );

		writer.writeOneToManyList( ipk, entity.getPesqPerguntaImgList(), PesquisaPerguntaImg.class, "pesquisaPergunta" );
	}

	public long getSignature()
	{
		return 1478155643L;
	}

	public Class getParentEntity()
	{
		return null;
	}

	public int getParentFieldIndex()
	{
		return 0;
	}
}
