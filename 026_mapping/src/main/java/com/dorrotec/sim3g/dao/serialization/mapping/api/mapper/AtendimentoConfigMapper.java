/*
 * Converts an AtendimentoConfig entity to and from a positional field stream, and tells the
 * persistence layer the entity's field names, indexable fields, layout signature and parent. The
 * write method emits all 38 values in a fixed order. To read them back, the caller runs read for
 * the first value, codigo, and then readOthers for the other 37. The factory methods give both
 * read methods an instance that already holds its primary key. Every field is a plain value: a
 * string, a byte or one long. No other entity is referenced, so no step branches on lazy
 * instances.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.AtendimentoConfigLazy;
import com.dorrotec.sim3g.entity.api.model.AtendimentoConfig;

/**
 * Classe de mapeamento de persistência da entidade AtendimentoConfig.
 */
public class AtendimentoConfigMapper implements IMapper
{
    /**
     * Fábrica da entidade.
     */
    public IPrimaryKey createInstance(long pk)
    {
        // Creates a full entity with only the primary key set; read and readOthers fill the
        // remaining fields afterwards.
        IPrimaryKey ipk = new AtendimentoConfig();
        ipk.setPK(pk);
        return ipk;
    }
    
    /**
     * Fábrica do lazy.
     */
    public ILazy createLazyInstance(long pk)
    {
        // Lazy counterpart of createInstance; it also receives only the key. No read step here
        // checks for ILazy, so a lazy instance is read through the same path.
        ILazy iLazy = new AtendimentoConfigLazy();
        iLazy.setPK(pk);
        return iLazy;
    }

    /**
     * Leitura dos campos com referência a outros objetos.
     */
    public IPrimaryKey read(final IEntityReader reader, final IPrimaryKey ipk) throws PersistenceException
    {
        // Throws ClassCastException if the factory-created instance passed in is not an
        // AtendimentoConfig.
        final AtendimentoConfig entity = (AtendimentoConfig) ipk; // já existe graças a factory
                
        // codigo is the only value read in this step. It sits at position 0 in getFields and is
        // the first value written by write, so this call must consume the stream before readOthers
        // starts at descricao (position 1).
        entity.setCodigo(reader.readString());
        return entity;
    }

    /**
     * Leitura dos atributos primitivos.
     */
    public IPrimaryKey readOthers(final IEntityReader reader, final IPrimaryKey ipk) throws PersistenceException
    {
        final AtendimentoConfig entity = (AtendimentoConfig) ipk; // já existe graças a factory
                
        // From here on, each call must match the type and order of the corresponding write call.
        // If a readByte is swapped for a readString, or the order changes, every following value
        // is read from the wrong offset.
        entity.setDescricao(reader.readString());
        entity.setIdnAtivo(reader.readByte());
        entity.setOrdem(reader.readString());
        entity.setIdnExibeTempo(reader.readByte());
        entity.setIdnExibePedido(reader.readByte());
        entity.setIdnExibeHomologacao(reader.readByte());
        entity.setIdnExibeBtnCatalogo(reader.readByte());
        entity.setIdnExibeInfComple(reader.readByte());
        entity.setIdnExibeTitulos(reader.readByte());
        entity.setIdnExibeJustificativa(reader.readByte());
        entity.setIdnExibeBtnIniciar(reader.readByte());
        entity.setIdnImgDaCamera(reader.readByte());
        entity.setIdnContatoObrigatorio(reader.readByte());
        entity.setIdnExibeAgricola(reader.readByte());
        entity.setIdnExibeProdutividade(reader.readByte());
        // gpsTimeOut is the only long in the layout, at position 16 of getFields (codigo is 0). It
        // is read with readLong because write stores it with writeLong without a class argument,
        // unlike the reference writes in the other mappers.
        entity.setGpsTimeOut(reader.readLong());
        entity.setIdnPermitCliLocalInativo(reader.readByte());
        entity.setIdnBloqueiaNovo(reader.readByte());
        entity.setIdnExibeProfResp(reader.readByte());
        entity.setIdnExibeOutProf(reader.readByte());
        entity.setIdnExibeContato(reader.readByte());
        entity.setIdnExibeTipoAtend(reader.readByte());
        entity.setIdnNovoPedido(reader.readByte());
        entity.setIdnEditarDataHora(reader.readByte());
        // ordemExibeWeb is a string placed between byte flags. The reader moves to the next
        // position only after the string has been consumed, so its place must stay the same as in
        // write.
        entity.setOrdemExibeWeb(reader.readString());
        entity.setIdnExibeCartaoPonto(reader.readByte());
        entity.setIdnExibeJustWeb(reader.readByte());
        entity.setIdnExibeInfGeral(reader.readByte());
        entity.setIdnPadraoGeral(reader.readByte());
        entity.setIdnExibeBtnEditarCliente(reader.readByte());
        entity.setIdnAtendimentoSomentePelaRota(reader.readByte());
        entity.setIdnPontoGpsImagens(reader.readByte());
        entity.setIdnSolicitarLegenda(reader.readByte());
        entity.setIdnBloquearCadPontoSede(reader.readByte());
        // configuracaoAbaCliente is the last string. Only the two byte flags that write emits
        // after it follow in the stream.
        entity.setConfiguracaoAbaCliente(reader.readString());
        entity.setIdnBuscaNfPorUsuario(reader.readByte());
        entity.setIdnBuscaNfPorUsuHierarquia(reader.readByte());
        return entity;
    }
    
    /**
     * Retorna a lista de todos os campos, incluindo os atributos primitivos, os objetos e os one-to-many, na ordem.
     * 
     * Esta lista deve ser mantida na mesma ordem usada pelo método read,
     * para evitar problemas com o mapeamento implícito em posição do reader.
     */
    public String[] getFields() throws PersistenceException
    {
        // 38 names in stream order: codigo, which read handles, followed by the 37 fields in
        // readOthers order. A field added to read, readOthers or write must be inserted here at
        // the same position.
        return new String[]
        {
            "codigo",
            "descricao",
            "idnAtivo",
            "ordem",
            "idnExibeTempo",
            "idnExibePedido",
            "idnExibeHomologacao",
            "idnExibeBtnCatalogo",
            "idnExibeInfComple",
            "idnExibeTitulos",
            "idnExibeJustificativa",
            "idnExibeBtnIniciar",
            "idnImgDaCamera",
            "idnContatoObrigatorio",
            "idnExibeAgricola",
            "idnExibeProdutividade",
            "gpsTimeOut",
            "idnPermitCliLocalInativo",
            "idnBloqueiaNovo",
            "idnExibeProfResp",
            "idnExibeOutProf",
            "idnExibeContato",
            "idnExibeTipoAtend",
            "idnNovoPedido",
            "idnEditarDataHora",
            "ordemExibeWeb",
            "idnExibeCartaoPonto",
            "idnExibeJustWeb",
            "idnExibeInfGeral",
            "idnPadraoGeral",
            "idnExibeBtnEditarCliente",
            "idnAtendimentoSomentePelaRota",
            "idnPontoGpsImagens",
            "idnSolicitarLegenda",
            "idnBloquearCadPontoSede",
            "configuracaoAbaCliente",
            "idnBuscaNfPorUsuario",
            "idnBuscaNfPorUsuHierarquia",
        };
    }
    
    /**
     * Retorna a lista de todos os campos indexáveis, incluindo os atributos primitivos e os objetos, na ordem,
     * não importanto particionamento e unicidade do índice.
     */
    public String[] getIndexes()
    {
        // The same 38 names as getFields, in the same order, so every field, strings and flags
        // alike, is reported as indexable.
        return new String[]
        {
            "codigo",
            "descricao",
            "idnAtivo",
            "ordem",
            "idnExibeTempo",
            "idnExibePedido",
            "idnExibeHomologacao",
            "idnExibeBtnCatalogo",
            "idnExibeInfComple",
            "idnExibeTitulos",
            "idnExibeJustificativa",
            "idnExibeBtnIniciar",
            "idnImgDaCamera",
            "idnContatoObrigatorio",
            "idnExibeAgricola",
            "idnExibeProdutividade",
            "gpsTimeOut",
            "idnPermitCliLocalInativo",
            "idnBloqueiaNovo",
            "idnExibeProfResp",
            "idnExibeOutProf",
            "idnExibeContato",
            "idnExibeTipoAtend",
            "idnNovoPedido",
            "idnEditarDataHora",
            "ordemExibeWeb",
            "idnExibeCartaoPonto",
            "idnExibeJustWeb",
            "idnExibeInfGeral",
            "idnPadraoGeral",
            "idnExibeBtnEditarCliente",
            "idnAtendimentoSomentePelaRota",
            "idnPontoGpsImagens",
            "idnSolicitarLegenda",
            "idnBloquearCadPontoSede",
            "configuracaoAbaCliente",
            "idnBuscaNfPorUsuario",
            "idnBuscaNfPorUsuHierarquia",
        };
    }
    
    /**
     * Gravação dos campos e atributos, com suporte a nulo e lazy.
     */
    public void write(final IEntityWriter writer, final IPrimaryKey ipk) throws PersistenceException
    {
        final AtendimentoConfig entity = (AtendimentoConfig) ipk;
        
        // Write order defines the stream layout: codigo first for read, then the readOthers
        // sequence. The getter results are passed straight to the writer, with no null
        // substitution such as the 0 used for references in the other mappers.
        writer.writeString(entity.getCodigo());
        writer.writeString(entity.getDescricao());
        writer.writeByte(entity.getIdnAtivo());
        writer.writeString(entity.getOrdem());
        writer.writeByte(entity.getIdnExibeTempo());
        writer.writeByte(entity.getIdnExibePedido());
        writer.writeByte(entity.getIdnExibeHomologacao());
        writer.writeByte(entity.getIdnExibeBtnCatalogo());
        writer.writeByte(entity.getIdnExibeInfComple());
        writer.writeByte(entity.getIdnExibeTitulos());
        writer.writeByte(entity.getIdnExibeJustificativa());
        writer.writeByte(entity.getIdnExibeBtnIniciar());
        writer.writeByte(entity.getIdnImgDaCamera());
        writer.writeByte(entity.getIdnContatoObrigatorio());
        writer.writeByte(entity.getIdnExibeAgricola());
        writer.writeByte(entity.getIdnExibeProdutividade());
        // Written as a bare long with no entity class, so the value is stored as a plain number
        // rather than as a key of another entity.
        writer.writeLong(entity.getGpsTimeOut());
        writer.writeByte(entity.getIdnPermitCliLocalInativo());
        writer.writeByte(entity.getIdnBloqueiaNovo());
        writer.writeByte(entity.getIdnExibeProfResp());
        writer.writeByte(entity.getIdnExibeOutProf());
        writer.writeByte(entity.getIdnExibeContato());
        writer.writeByte(entity.getIdnExibeTipoAtend());
        writer.writeByte(entity.getIdnNovoPedido());
        writer.writeByte(entity.getIdnEditarDataHora());
        writer.writeString(entity.getOrdemExibeWeb());
        writer.writeByte(entity.getIdnExibeCartaoPonto());
        writer.writeByte(entity.getIdnExibeJustWeb());
        writer.writeByte(entity.getIdnExibeInfGeral());
        writer.writeByte(entity.getIdnPadraoGeral());
        writer.writeByte(entity.getIdnExibeBtnEditarCliente());
        writer.writeByte(entity.getIdnAtendimentoSomentePelaRota());
        writer.writeByte(entity.getIdnPontoGpsImagens());
        writer.writeByte(entity.getIdnSolicitarLegenda());
        writer.writeByte(entity.getIdnBloquearCadPontoSede());
        writer.writeString(entity.getConfiguracaoAbaCliente());
        writer.writeByte(entity.getIdnBuscaNfPorUsuario());
        writer.writeByte(entity.getIdnBuscaNfPorUsuHierarquia());
    }
    
    /**
     * Assinatura de versão/layout da entidade usada para a leitura/gravação serializada.
     */
    public long getSignature()
    {
        // Fixed constant that identifies this layout. It is not computed from the field list, so
        // editing the fields does not change it by itself.
        return 2674855400l;
    }

    /**
     * Classe da entidade-pai, se houver. NULL se não houver.
     */
    public Class getParentEntity()
    {
        // Returning null means records of this entity are not grouped under a parent.
        // AtendimentoAcaoConMapper, by contrast, returns Atendimento.class.
        return null;
    }
    
    /**
     * Índice do campo-chave de agrupamento do registro, se houver. 0 se não houver.
     */
    public int getParentFieldIndex()
    {
        // 0 is the documented value for "no grouping field", which is consistent with the null
        // parent above.
        return 0;
    }
}
