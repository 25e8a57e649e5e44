/*
 * Converts Atendimento entities to and from the persistence layer's positional, field-by-field
 * record format. write emits every field in one pass, in exactly the sequence that read and then
 * readOthers consume it, and getFields names the fields in that same sequence, so all four must
 * change together. Each many-to-one reference has two forms: a lazy AtendimentoLazy keeps only the
 * referenced id as a long, while a full Atendimento holds the object that reader.readObject
 * returns. createInstance and createLazyInstance build these two forms for a given primary key,
 * and the read and write methods branch on which one they receive.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.AtendimentoLazy;
import com.dorrotec.sim3g.entity.api.model.Agenda;
import com.dorrotec.sim3g.entity.api.model.Atendimento;
import com.dorrotec.sim3g.entity.api.model.AtendimentoContatoPessoa;
import com.dorrotec.sim3g.entity.api.model.AtendimentoImagem;
import com.dorrotec.sim3g.entity.api.model.AtendimentoJustificativa;
import com.dorrotec.sim3g.entity.api.model.AtendimentoUsuario;
import com.dorrotec.sim3g.entity.api.model.ContatoPessoa;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.Pedido;
import com.dorrotec.sim3g.entity.api.model.PesquisaResultado;
import com.dorrotec.sim3g.entity.api.model.TipoAtendimento;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.Viagem;
import com.dorrotec.sim3g.entity.api.model.agricola.OcorrenciaIdentificada;
import com.dorrotec.sim3g.entity.api.model.agricola.PontoGps;
import com.dorrotec.sim3g.entity.api.model.agricola.ProdutoAplicacao;
import com.dorrotec.sim3g.entity.api.model.agricola.ProdutoRecomendado;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgrAreaLocacao;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgrAreaProducao;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgricola;
import com.dorrotec.sim3g.entity.api.model.agricola.ServicoRealizado;
import com.dorrotec.sim3g.entity.api.model.agricola.Vistoria;
import com.dorrotec.sim3g.entity.api.model.chamado.Chamado;
import com.dorrotec.sim3g.entity.api.model.chamado.ChamadoAtualizacao;

/**
 * Has no fields, so one instance can serve any number of entities; all state lives in the entity
 * passed to each method.
 */
public class AtendimentoMapper implements IMapper
{
   /** @see com.dorrotec.persistence.api.IMapper#createInstance(long) */
   @Override
   public IPrimaryKey createInstance( long pk )
   {
      // Full form: read and readOthers fill its references with loaded objects rather than bare
      // ids.
      IPrimaryKey ipk = new Atendimento();
      ipk.setPK( pk );
      return ipk;
   }

   /** @see com.dorrotec.persistence.api.IMapper#createLazyInstance(long) */
   @Override
   public ILazy createLazyInstance( long pk )
   {
      // Lazy form: because it is an ILazy, read and readOthers store each reference as the id
      // taken from the stream and never call readObject for it.
      ILazy iLazy = new AtendimentoLazy();
      iLazy.setPK( pk );
      return iLazy;
   }

   /** @see com.dorrotec.persistence.api.IMapper#read(com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader, com.dorrotec.entity.api.IPrimaryKey) */
   @Override
   public IPrimaryKey read( IEntityReader reader,
                            IPrimaryKey entity ) throws PersistenceException
   {
      // The cast requires an instance built by this mapper; any other type throws
      // ClassCastException. Only the first nine fields, dataInicio through observacao, are read
      // here, and readOthers continues from sglOrigemAtendimento, so read has to run first on the
      // same reader.
      Atendimento entityData = (Atendimento) entity;
      entityData.setDataInicio( reader.readDate() );
      entityData.setHoraInicio( reader.readString() );
      entityData.setDataFim( reader.readDate() );
      // Each reference branch tests for ILazy but casts to AtendimentoLazy, so a lazy entity given
      // here must be an AtendimentoLazy. The lazy path stores the raw id; the other path asks the
      // reader for the referenced Local object.
      if ( entity instanceof ILazy )
      {
         ( (AtendimentoLazy) entityData ).setLocalAtendido( reader.readLong() );
      }
      else
      {
         entityData.setLocalAtendido( (Local) reader.readObject( Local.class ) );
      }
      if ( entity instanceof ILazy )
      {
         ( (AtendimentoLazy) entityData ).setParceiroAtendido( reader.readLong() );
      }
      else
      {
         entityData.setParceiroAtendido( (Parceiro) reader.readObject( Parceiro.class ) );
      }
      // usuario and usuarioProfissional are both Usuario references and are told apart only by
      // position, so their order must stay the same as in write, which emits usuario first.
      if ( entity instanceof ILazy )
      {
         ( (AtendimentoLazy) entityData ).setUsuario( reader.readLong() );
      }
      else
      {
         entityData.setUsuario( (Usuario) reader.readObject( Usuario.class ) );
      }
      if ( entity instanceof ILazy )
      {
         ( (AtendimentoLazy) entityData ).setUsuarioProfissional( reader.readLong() );
      }
      else
      {
         entityData.setUsuarioProfissional( (Usuario) reader.readObject( Usuario.class ) );
      }
      if ( entity instanceof ILazy )
      {
         ( (AtendimentoLazy) entityData ).setTipoAtendimento( reader.readLong() );
      }
      else
      {
         entityData.setTipoAtendimento( (TipoAtendimento) reader.readObject( TipoAtendimento.class ) );
      }
      // Last field read here; the field after it in the record, sglOrigemAtendimento, is the first
      // one readOthers reads.
      entityData.setObservacao( reader.readString() );
      return entityData;
   }

   /** @see com.dorrotec.persistence.api.IMapper#readOthers(com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader, com.dorrotec.entity.api.IPrimaryKey) */
   @Override
   public IPrimaryKey readOthers( IEntityReader reader,
                                  IPrimaryKey entity ) throws PersistenceException
   {
      // Continues the positional read right after observacao: strings and dates first, then
      // references, one-to-many lists, numbers and byte flags, in the same order write uses from
      // sglOrigemAtendimento onward.
      Atendimento entityData = (Atendimento) entity;
      entityData.setSglOrigemAtendimento( reader.readString() );
      entityData.setProfile( reader.readString() );
      entityData.setDataCadastro( reader.readDate() );
      entityData.setHoraCadastro( reader.readString() );
      entityData.setHoraFim( reader.readString() );
      if ( entity instanceof ILazy )
      {
         ( (AtendimentoLazy) entityData ).setViagem( reader.readLong() );
      }
      else
      {
         entityData.setViagem( (Viagem) reader.readObject( Viagem.class ) );
      }
      if ( entity instanceof ILazy )
      {
         ( (AtendimentoLazy) entityData ).setLocalFilial( reader.readLong() );
      }
      else
      {
         entityData.setLocalFilial( (Local) reader.readObject( Local.class ) );
      }
      if ( entity instanceof ILazy )
      {
         ( (AtendimentoLazy) entityData ).setAgenda( reader.readLong() );
      }
      else
      {
         entityData.setAgenda( (Agenda) reader.readObject( Agenda.class ) );
      }
      if ( entity instanceof ILazy )
      {
         ( (AtendimentoLazy) entityData ).setContatoPessoa( reader.readLong() );
      }
      else
      {
         entityData.setContatoPessoa( (ContatoPessoa) reader.readObject( ContatoPessoa.class ) );
      }
      // Lists are not stored as ids; the reader gets the owning entity, the child class and the
      // child's back-reference field name "atendimento", and the list it returns replaces the
      // entity's list.
      entityData.setAtendimentoContatoPessoaList( reader.readOneToManyList( entity, AtendimentoContatoPessoa.class, "atendimento" ) );
      // pontoGps, pontoGpsInicial and pontoGpsFinal are all PontoGps references told apart only by
      // position, and each of the initial and final points is followed by its distance as a
      // BigDecimal.
      if ( entity instanceof ILazy )
      {
         ( (AtendimentoLazy) entityData ).setPontoGps( reader.readLong() );
      }
      else
      {
         entityData.setPontoGps( (PontoGps) reader.readObject( PontoGps.class ) );
      }
      if ( entity instanceof ILazy )
      {
         ( (AtendimentoLazy) entityData ).setPontoGpsInicial( reader.readLong() );
      }
      else
      {
         entityData.setPontoGpsInicial( (PontoGps) reader.readObject( PontoGps.class ) );
      }
      entityData.setDistanciaGpsInicial( reader.readBigDecimal() );
      if ( entity instanceof ILazy )
      {
         ( (AtendimentoLazy) entityData ).setPontoGpsFinal( reader.readLong() );
      }
      else
      {
         entityData.setPontoGpsFinal( (PontoGps) reader.readObject( PontoGps.class ) );
      }
      entityData.setDistanciaGpsFinal( reader.readBigDecimal() );
      // A plain number, not a reference, so it is read the same way whether or not the entity is
      // lazy.
      entityData.setTempoAtendimento( reader.readLong() );
      entityData.setAtendimentoImagemList( reader.readOneToManyList( entity, AtendimentoImagem.class, "atendimento" ) );
      entityData.setAtendimentoJustificativaList( reader.readOneToManyList( entity, AtendimentoJustificativa.class, "atendimento" ) );
      entityData.setPedidoList( reader.readOneToManyList( entity, Pedido.class, "atendimento" ) );
      entityData.setProdutoAplicacaoList( reader.readOneToManyList( entity, ProdutoAplicacao.class, "atendimento" ) );
      entityData.setProdutoRecomendadoList( reader.readOneToManyList( entity, ProdutoRecomendado.class, "atendimento" ) );
      entityData.setProjetoAgrAreaLocacaoList( reader.readOneToManyList( entity, ProjetoAgrAreaLocacao.class, "atendimento" ) );
      entityData.setProjetoAgrAreaProducaoList( reader.readOneToManyList( entity, ProjetoAgrAreaProducao.class, "atendimento" ) );
      entityData.setProjetoAgricolaList( reader.readOneToManyList( entity, ProjetoAgricola.class, "atendimento" ) );
      entityData.setProjetoAgricolaAreaList( reader.readOneToManyList( entity, ProjetoAgricola.class, "atendimento" ) );
      entityData.setServicoRealizadoList( reader.readOneToManyList( entity, ServicoRealizado.class, "atendimento" ) );
      entityData.setOcorrenciaIdentificadaList( reader.readOneToManyList( entity, OcorrenciaIdentificada.class, "atendimento" ) );
      entityData.setPesquisaResultadoList( reader.readOneToManyList( entity, PesquisaResultado.class, "atendimento" ) );
      entityData.setVistoriaList( reader.readOneToManyList( entity, Vistoria.class, "atendimento" ) );
      entityData.setOutrosProfissionaisList( reader.readOneToManyList( entity, AtendimentoUsuario.class, "atendimento" ) );
      // Byte flag that sits between the other-professionals list and observacaoIntegracao, exactly
      // as write places it.
      entityData.setIdnPontoGpsAutenticado( reader.readByte() );
      entityData.setObservacaoIntegracao( reader.readString() );
      entityData.setChamadoList( reader.readOneToManyList( entity, Chamado.class, "atendimento" ) );
      entityData.setChamadoAtualizacaoList( reader.readOneToManyList( entity, ChamadoAtualizacao.class, "atendimento" ) );
      // Final field of the record; write also ends with it and getFields ends with its name, so a
      // new field has to be appended at the end of all three.
      entityData.setIdnExportadoERP( reader.readByte() );
      return entityData;
   }

   /** @see com.dorrotec.persistence.api.IMapper#getFields() */
   @Override
   public String[] getFields() throws PersistenceException
   {
      // Lists all 44 field names in the same order write emits them and read then readOthers
      // consume them. A new array is built on every call, so a caller that changes the returned
      // array does not affect later calls.
      return new String[]{ "dataInicio",
                           "horaInicio",
                           "dataFim",
                           "localAtendido",
                           "parceiroAtendido",
                           "usuario",
                           "usuarioProfissional",
                           "tipoAtendimento",
                           "observacao",
                           "sglOrigemAtendimento",
                           "profile",
                           "dataCadastro",
                           "horaCadastro",
                           "horaFim",
                           "viagem",
                           "localFilial",
                           "agenda",
                           "contatoPessoa",
                           "atendimentoContatoPessoaList",
                           "pontoGps",
                           "pontoGpsInicial",
                           "distanciaGpsInicial",
                           "pontoGpsFinal",
                           "distanciaGpsFinal",
                           "tempoAtendimento",
                           "atendimentoImagemList",
                           "atendimentoJustificativaList",
                           "pedidoList",
                           "produtoAplicacaoList",
                           "produtoRecomendadoList",
                           "projetoAgrAreaLocacaoList",
                           "projetoAgrAreaProducaoList",
                           "projetoAgricolaList",
                           "projetoAgricolaAreaList",
                           "servicoRealizadoList",
                           "ocorrenciaIdentificadaList",
                           "pesquisaResultadoList",
                           "vistoriaList",
                           "outrosProfissionaisList",
                           "idnPontoGpsAutenticado",
                           "observacaoIntegracao",
                           "chamadoList",
                           "chamadoAtualizacaoList",
                           "idnExportadoERP" };
   }

   /** @see com.dorrotec.persistence.api.IMapper#getIndexes() */
   @Override
   public String[] getIndexes()
   {
      // The same names as getFields, in the same relative order, minus the 17 one-to-many list
      // fields: 44 minus 17 leaves these 27 entries.
      return new String[]{ "dataInicio",
                           "horaInicio",
                           "dataFim",
                           "localAtendido",
                           "parceiroAtendido",
                           "usuario",
                           "usuarioProfissional",
                           "tipoAtendimento",
                           "observacao",
                           "sglOrigemAtendimento",
                           "profile",
                           "dataCadastro",
                           "horaCadastro",
                           "horaFim",
                           "viagem",
                           "localFilial",
                           "agenda",
                           "contatoPessoa",
                           "pontoGps",
                           "pontoGpsInicial",
                           "distanciaGpsInicial",
                           "pontoGpsFinal",
                           "distanciaGpsFinal",
                           "tempoAtendimento",
                           "idnPontoGpsAutenticado",
                           "observacaoIntegracao",
                           "idnExportadoERP" };
   }

   /** @see com.dorrotec.persistence.api.IMapper#write(com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter, com.dorrotec.entity.api.IPrimaryKey) */
   @Override
   public void write( IEntityWriter writer,
                      IPrimaryKey entity ) throws PersistenceException
   {
      // Writes all 44 fields in getFields order. The first nine are the slots read consumes and
      // the rest are the ones readOthers consumes, so reordering anything here without the same
      // change in both readers shifts every later field into the wrong slot.
      Atendimento entityData = (Atendimento) entity;
      // Id written for a null reference on a full entity; for example, an Atendimento with no
      // Viagem writes 0 in the Viagem slot.
      final long  DEFAULT_ID = 0;
      writer.writeDate( entityData.getDataInicio() );
      writer.writeString( entityData.getHoraInicio() );
      writer.writeDate( entityData.getDataFim() );
      // Unlike read, the lazy test here checks for AtendimentoLazy itself. The lazy branch writes
      // the stored id unchanged, the other takes the id from the referenced object, and both pass
      // the referenced class along with it.
      if ( entityData instanceof AtendimentoLazy )
      {
         writer.writeLong( Local.class, ( (AtendimentoLazy) entityData ).getIdLocalAtendido() );
      }
      else
      {
         writer.writeLong( Local.class, entityData.getLocalAtendido() != null ? entityData.getLocalAtendido().getIdLocal() : DEFAULT_ID );
      }
      if ( entityData instanceof AtendimentoLazy )
      {
         writer.writeLong( Parceiro.class, ( (AtendimentoLazy) entityData ).getIdParceiroAtendido() );
      }
      else
      {
         writer.writeLong( Parceiro.class, entityData.getParceiroAtendido() != null ? entityData.getParceiroAtendido().getIdParceiro() : DEFAULT_ID );
      }
      if ( entityData instanceof AtendimentoLazy )
      {
         writer.writeLong( Usuario.class, ( (AtendimentoLazy) entityData ).getIdUsuario() );
      }
      else
      {
         writer.writeLong( Usuario.class, entityData.getUsuario() != null ? entityData.getUsuario().getIdUsuario() : DEFAULT_ID );
      }
      // Both user references are written with Usuario.class and the id from getIdUsuario, in the
      // same order readOthers' counterpart read expects: usuario first, then usuarioProfissional.
      if ( entityData instanceof AtendimentoLazy )
      {
         writer.writeLong( Usuario.class, ( (AtendimentoLazy) entityData ).getIdUsuarioProfissional() );
      }
      else
      {
         writer.writeLong( Usuario.class,
                           entityData.getUsuarioProfissional() != null ? entityData.getUsuarioProfissional().getIdUsuario() : DEFAULT_ID );
      }
      if ( entityData instanceof AtendimentoLazy )
      {
         writer.writeLong( TipoAtendimento.class, ( (AtendimentoLazy) entityData ).getIdTipoAtendimento() );
      }
      else
      {
         writer.writeLong( TipoAtendimento.class,
                           entityData.getTipoAtendimento() != null ? entityData.getTipoAtendimento().getIdTipoAtendimento() : DEFAULT_ID );
      }
      // From here the write order crosses the boundary between read and readOthers: observacao is
      // the last field read by read, and sglOrigemAtendimento is the first field read by
      // readOthers.
      writer.writeString( entityData.getObservacao() );
      writer.writeString( entityData.getSglOrigemAtendimento() );
      writer.writeString( entityData.getProfile() );
      writer.writeDate( entityData.getDataCadastro() );
      writer.writeString( entityData.getHoraCadastro() );
      writer.writeString( entityData.getHoraFim() );
      if ( entityData instanceof AtendimentoLazy )
      {
         writer.writeLong( Viagem.class, ( (AtendimentoLazy) entityData ).getIdViagem() );
      }
      else
      {
         writer.writeLong( Viagem.class, entityData.getViagem() != null ? entityData.getViagem().getIdViagem() : DEFAULT_ID );
      }
      if ( entityData instanceof AtendimentoLazy )
      {
         writer.writeLong( Local.class, ( (AtendimentoLazy) entityData ).getIdLocalFilial() );
      }
      else
      {
         writer.writeLong( Local.class, entityData.getLocalFilial() != null ? entityData.getLocalFilial().getIdLocal() : DEFAULT_ID );
      }
      if ( entityData instanceof AtendimentoLazy )
      {
         writer.writeLong( Agenda.class, ( (AtendimentoLazy) entityData ).getIdAgenda() );
      }
      else
      {
         writer.writeLong( Agenda.class, entityData.getAgenda() != null ? entityData.getAgenda().getIdAgenda() : DEFAULT_ID );
      }
      if ( entityData instanceof AtendimentoLazy )
      {
         writer.writeLong( ContatoPessoa.class, ( (AtendimentoLazy) entityData ).getIdContatoPessoa() );
      }
      else
      {
         writer.writeLong( ContatoPessoa.class, entityData.getContatoPessoa() != null ? entityData.getContatoPessoa().getIdContatoPessoa() : DEFAULT_ID );
      }
      // Each list is handed over with the owner, the child class and the back-reference name
      // "atendimento", the same arguments readOthers passes to readOneToManyList at this position.
      writer.writeOneToManyList( entity, entityData.getAtendimentoContatoPessoaList(), AtendimentoContatoPessoa.class, "atendimento" );
      if ( entityData instanceof AtendimentoLazy )
      {
         writer.writeLong( PontoGps.class, ( (AtendimentoLazy) entityData ).getIdPontoGps() );
      }
      else
      {
         writer.writeLong( PontoGps.class, entityData.getPontoGps() != null ? entityData.getPontoGps().getIdPontoGps() : DEFAULT_ID );
      }
      if ( entityData instanceof AtendimentoLazy )
      {
         writer.writeLong( PontoGps.class, ( (AtendimentoLazy) entityData ).getIdPontoGpsInicial() );
      }
      else
      {
         writer.writeLong( PontoGps.class, entityData.getPontoGpsInicial() != null ? entityData.getPontoGpsInicial().getIdPontoGps() : DEFAULT_ID );
      }
      // Each distance follows its GPS point, matching the order in readOthers.
      writer.writeBigDecimal( entityData.getDistanciaGpsInicial() );
      if ( entityData instanceof AtendimentoLazy )
      {
         writer.writeLong( PontoGps.class, ( (AtendimentoLazy) entityData ).getIdPontoGpsFinal() );
      }
      else
      {
         writer.writeLong( PontoGps.class, entityData.getPontoGpsFinal() != null ? entityData.getPontoGpsFinal().getIdPontoGps() : DEFAULT_ID );
      }
      writer.writeBigDecimal( entityData.getDistanciaGpsFinal() );
      // tempoAtendimento is a number, not a reference, so it uses the writeLong overload with no
      // class argument.
      writer.writeLong( entityData.getTempoAtendimento() );
      writer.writeOneToManyList( entity, entityData.getAtendimentoImagemList(), AtendimentoImagem.class, "atendimento" );
      writer.writeOneToManyList( entity, entityData.getAtendimentoJustificativaList(), AtendimentoJustificativa.class, "atendimento" );
      writer.writeOneToManyList( entity, entityData.getPedidoList(), Pedido.class, "atendimento" );
      writer.writeOneToManyList( entity, entityData.getProdutoAplicacaoList(), ProdutoAplicacao.class, "atendimento" );
      writer.writeOneToManyList( entity, entityData.getProdutoRecomendadoList(), ProdutoRecomendado.class, "atendimento" );
      writer.writeOneToManyList( entity, entityData.getProjetoAgrAreaLocacaoList(), ProjetoAgrAreaLocacao.class, "atendimento" );
      writer.writeOneToManyList( entity, entityData.getProjetoAgrAreaProducaoList(), ProjetoAgrAreaProducao.class, "atendimento" );
      writer.writeOneToManyList( entity, entityData.getProjetoAgricolaList(), ProjetoAgricola.class, "atendimento" );
      writer.writeOneToManyList( entity, entityData.getProjetoAgricolaAreaList(), ProjetoAgricola.class, "atendimento" );
      writer.writeOneToManyList( entity, entityData.getServicoRealizadoList(), ServicoRealizado.class, "atendimento" );
      writer.writeOneToManyList( entity, entityData.getOcorrenciaIdentificadaList(), OcorrenciaIdentificada.class, "atendimento" );
      writer.writeOneToManyList( entity, entityData.getPesquisaResultadoList(), PesquisaResultado.class, "atendimento" );
      writer.writeOneToManyList( entity, entityData.getVistoriaList(), Vistoria.class, "atendimento" );
      writer.writeOneToManyList( entity, entityData.getOutrosProfissionaisList(), AtendimentoUsuario.class, "atendimento" );
      // Byte flag written between the other-professionals list and observacaoIntegracao, matching
      // readOthers.
      writer.writeByte( entityData.getIdnPontoGpsAutenticado() );
      writer.writeString( entityData.getObservacaoIntegracao() );
      writer.writeOneToManyList( entity, entityData.getChamadoList(), Chamado.class, "atendimento" );
      writer.writeOneToManyList( entity, entityData.getChamadoAtualizacaoList(), ChamadoAtualizacao.class, "atendimento" );
      // Final field, matching the end of readOthers and of getFields.
      writer.writeByte( entityData.getIdnExportadoERP() );
   }

   /** @see com.dorrotec.persistence.api.IMapper#getSignature() */
   @Override
   public long getSignature()
   {
      // A fixed constant rather than a value computed from getFields, so it does not change by
      // itself when fields are added or removed.
      return 10305928L;
   }

   /** @see com.dorrotec.persistence.api.IMapper#getParentEntity()
    * This entity is independent, so it'll be null */
   @Override
   public Class getParentEntity()
   {
      return null;
   }

   /** @see com.dorrotec.persistence.api.IMapper#getParentFieldIndex()
    * This entity is independent, so it'll be 0 */
   @Override
   public int getParentFieldIndex()
   {
      return 0;
   }
}
