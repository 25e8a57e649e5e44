/*
 * Converts TipoIdentificacao entities to and from the persistence storage format through
 * IEntityReader and IEntityWriter. write emits the byte idnAtivo, the TipoIdentificacaoEntidade
 * list, the strings descricao, observacao and sigla, and then the Conjuge, PessoaFisica,
 * ContatoPessoa and Local lists. read consumes the first two of these values and readOthers the
 * remaining seven, in the same order. getFields spells out that sequence by name, so adding or
 * moving a field means changing write, the matching read method and getFields together. Each
 * one-to-many call passes the child class with the field name "tipoIdentificacao".
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.TipoIdentificacaoLazy;
import com.dorrotec.sim3g.entity.api.model.Conjuge;
import com.dorrotec.sim3g.entity.api.model.ContatoPessoa;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.PessoaFisica;
import com.dorrotec.sim3g.entity.api.model.TipoIdentificacao;
import com.dorrotec.sim3g.entity.api.model.TipoIdentificacaoEntidade;

/**
 * Class file for TipoIdentificacao Entity
 *
 */
public class TipoIdentificacaoMapper implements IMapper
{

	/**
	 * Builds an empty TipoIdentificacao holding just the given key; its other fields stay at their
	 * defaults until read and readOthers set them.
	 */
	public IPrimaryKey createInstance(long pk)
	{
		IPrimaryKey ipk = new TipoIdentificacao();
		ipk.setPK(pk);
		return ipk;
	}

	public ILazy createLazyInstance(long pk)
	{
		ILazy iLazy= new TipoIdentificacaoLazy();
		iLazy.setPK(pk);
		return iLazy;
	}

  /**
   * Sets only idnAtivo and the TipoIdentificacaoEntidade list, the first two values write emits.
   * The cast throws ClassCastException when ipk is not a TipoIdentificacao, such as an instance
   * made by another mapper.
   */
  public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException
  {
	TipoIdentificacao entity = (TipoIdentificacao)ipk;

	entity.setIdnAtivo(reader.readByte());

	entity.setTipoIdentificacaoEntidadeList(reader.<TipoIdentificacaoEntidade>readOneToManyList(ipk, TipoIdentificacaoEntidade.class, "tipoIdentificacao"));

    return entity;
  }

 
  /**
   * Reads the seven values write emits after the first list, starting with the three strings and
   * ending with the Local list, and returns the same object it was given.
   */
  public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException
  {
	TipoIdentificacao entity = (TipoIdentificacao)ipk;

	entity.setDescricao(reader.readString());

	entity.setObservacao(reader.readString());

	entity.setSigla(reader.readString());



	entity.setConjugeList(reader.<Conjuge>readOneToManyList(ipk, Conjuge.class, "tipoIdentificacao"));

	entity.setPessoaFisicaList(reader.<PessoaFisica>readOneToManyList(ipk, PessoaFisica.class, "tipoIdentificacao"));

	entity.setContatoPessoaList(reader.<ContatoPessoa>readOneToManyList(ipk, ContatoPessoa.class, "tipoIdentificacao"));

	entity.setLocalList(reader.<Local>readOneToManyList(ipk, Local.class, "tipoIdentificacao"));

    return entity;
  }

  public String[] getFields() throws PersistenceException 
  {
    return new String[]
    {
		"idnAtivo",
		"tipoIdentificacaoEntidadeList",
		"descricao",
		"observacao",
		"sigla",
		"conjugeList",
		"pessoaFisicaList",
		"contatoPessoaList",
		"localList"
    };
  }

  /**
   * Only the four scalar fields are indexed; none of the five lists appears here.
   */
  public String[] getIndexes()
  {
    return new String[]
    {
		"idnAtivo",
		"descricao",
		"observacao",
		"sigla"
    };
  }

  public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException
  {
	TipoIdentificacao entity = (TipoIdentificacao)ipk;

	writer.writeByte(entity.getIdnAtivo());

	writer.<TipoIdentificacaoEntidade>writeOneToManyList(ipk, entity.getTipoIdentificacaoEntidadeList(), TipoIdentificacaoEntidade.class, "tipoIdentificacao");

	writer.writeString(entity.getDescricao());

	writer.writeString(entity.getObservacao());

	writer.writeString(entity.getSigla());



	writer.<Conjuge>writeOneToManyList(ipk, entity.getConjugeList(), Conjuge.class, "tipoIdentificacao");

	writer.<PessoaFisica>writeOneToManyList(ipk, entity.getPessoaFisicaList(), PessoaFisica.class, "tipoIdentificacao");

	writer.<ContatoPessoa>writeOneToManyList(ipk, entity.getContatoPessoaList(), ContatoPessoa.class, "tipoIdentificacao");

	writer.<Local>writeOneToManyList(ipk, entity.getLocalList(), Local.class, "tipoIdentificacao");

  }

  public long getSignature()
  {
    return 530585359;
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
