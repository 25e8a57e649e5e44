/*
 * Converts ControleFlexMovimento entities to and from the persistence layer's field stream and
 * describes how they are stored. Instances come from createInstance, or from createLazyInstance
 * when related rows should be held only by key. read fills the seven flags and amounts, and
 * readOthers continues with the two dates, six references and two strings. write emits all
 * seventeen values in one pass, in the order that read followed by readOthers consumes them and
 * that getFields names them, so a new field must go at the same position in all three. References
 * travel as long keys, with 0 written for an absent one.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.ControleFlexMovimentoLazy;
import com.dorrotec.sim3g.entity.api.model.ControleFlex;
import com.dorrotec.sim3g.entity.api.model.ControleFlexMovimento;
import com.dorrotec.sim3g.entity.api.model.NotaFiscalProduto;
import com.dorrotec.sim3g.entity.api.model.Pedido;
import com.dorrotec.sim3g.entity.api.model.PedidoProduto;
import com.dorrotec.sim3g.entity.api.model.Usuario;

public class ControleFlexMovimentoMapper implements IMapper
{
    /**
     * Builds a full entity that carries only its key; read and readOthers fill in everything else.
     */
    public IPrimaryKey createInstance( long pk )
    {
        IPrimaryKey ipk = new ControleFlexMovimento();
        ipk.setPK( pk );
        return ipk;
    }

    /**
     * Builds the lazy subtype, whose references are later stored as bare keys rather than loaded
     * objects.
     */
    public ILazy createLazyInstance( long pk )
    {
        ILazy l = new ControleFlexMovimentoLazy();
        l.setPK( pk );
        return l;
    }

    /**
     * The cast needs a ControleFlexMovimento, and any other IPrimaryKey type throws
     * ClassCastException. Values are taken in stream order, so reordering these calls shifts every
     * later value into the wrong field.
     */
    public IPrimaryKey read( IEntityReader reader, IPrimaryKey ipk ) throws PersistenceException
    {
        ControleFlexMovimento entity = (ControleFlexMovimento) ipk;

        entity.setIdnAtivo( reader.readByte() );
        entity.setValor( reader.readBigDecimal() );
        entity.setValorPrevisto( reader.readBigDecimal() );
        entity.setIdnProcessado( reader.readByte() );
        entity.setIdnLiberado( reader.readByte() );
        entity.setValorAProcessar( reader.readBigDecimal() );
        entity.setValorProcessado( reader.readBigDecimal() );

        return entity;
    }

    /**
     * Picks up the stream where read stopped: the two dates, then the six references, then the two
     * strings.
     */
    public IPrimaryKey readOthers( IEntityReader reader, IPrimaryKey ipk ) throws PersistenceException
    {
        ControleFlexMovimento entity = (ControleFlexMovimento) ipk;

        entity.setData( reader.readDate() );
        entity.setDataUltimaAtualizacao( reader.readDate() );

        // A lazy instance gets only the key from readLong, and a full one gets the related object
        // from readObject. Every reference below makes the same choice, and the lazy branch casts
        // to ControleFlexMovimentoLazy.
        if ( ipk instanceof ILazy )  
            ((ControleFlexMovimentoLazy)entity).setPedidoProduto( reader.readLong() );
        else
            entity.setPedidoProduto( (PedidoProduto) reader.readObject( PedidoProduto.class ) );

        if ( ipk instanceof ILazy )  
            ((ControleFlexMovimentoLazy)entity).setPedido( reader.readLong() );
        else
            entity.setPedido( (Pedido) reader.readObject( Pedido.class ) );

        if ( ipk instanceof ILazy )  
            ((ControleFlexMovimentoLazy)entity).setNotaFiscalProduto( reader.readLong() );
        else
            entity.setNotaFiscalProduto( (NotaFiscalProduto) reader.readObject( NotaFiscalProduto.class ) );

        if ( ipk instanceof ILazy )  
            ((ControleFlexMovimentoLazy)entity).setControleFlex( reader.readLong() );
        else
            entity.setControleFlex( (ControleFlex) reader.readObject( ControleFlex.class ) );

        // movimentoOrigem points to another ControleFlexMovimento, so readObject is called with
        // this same entity class.
        if ( ipk instanceof ILazy )  
            ((ControleFlexMovimentoLazy)entity).setMovimentoOrigem( reader.readLong() );
        else
            entity.setMovimentoOrigem( (ControleFlexMovimento) reader.readObject( ControleFlexMovimento.class ) );

        if ( ipk instanceof ILazy )  
            ((ControleFlexMovimentoLazy)entity).setUsuario( reader.readLong() );
        else
            entity.setUsuario( (Usuario) reader.readObject( Usuario.class ) );

        entity.setObservacao( reader.readString() );
        entity.setSglOrigem( reader.readString() );

        return entity;
    }

	/**
	 * Names follow the write order exactly. Position 12 is controleFlex, the field that
	 * getParentFieldIndex refers to.
	 */
	public String[] getFields() throws PersistenceException
	{
	    String[] result = { 
	        "idnAtivo",
	        "valor",
	        "valorPrevisto",
	        "idnProcessado",
	        "idnLiberado",
	        "valorAProcessar",
	        "valorProcessado",
	        "data",
	        "dataUltimaAtualizacao",
	        "pedidoProduto",
	        "pedido",
	        "notaFiscalProduto",
	        "controleFlex",
	        "movimentoOrigem",
	        "usuario",
	        "observacao",
	        "sglOrigem" };
	    return result;
	}

	/**
	 * Lists the same seventeen names as getFields, in the same order, so every field is indexed.
	 */
	public String[] getIndexes()
	{
	    String[] indexes = { 
	        "idnAtivo", 
	        "valor", 
	        "valorPrevisto", 
	        "idnProcessado", 
	        "idnLiberado", 
	        "valorAProcessar", 
	        "valorProcessado", 
	        "data", 
	        "dataUltimaAtualizacao", 
	        "pedidoProduto", 
	        "pedido", 
	        "notaFiscalProduto", 
	        "controleFlex", 
	        "movimentoOrigem", 
	        "usuario", 
	        "observacao", 
	        "sglOrigem" };
		return indexes;
	}

	/**
	 * Writes every field in one pass. The first seven match read, and the rest match readOthers.
	 */
	public void write( IEntityWriter writer, IPrimaryKey ipk ) throws PersistenceException
	{
	    ControleFlexMovimento entity = (ControleFlexMovimento) ipk;

	    writer.writeByte( entity.getIdnAtivo() );
	    writer.writeBigDecimal( entity.getValor() );
	    writer.writeBigDecimal( entity.getValorPrevisto() );
	    writer.writeByte( entity.getIdnProcessado() );
	    writer.writeByte( entity.getIdnLiberado() );
	    writer.writeBigDecimal( entity.getValorAProcessar() );
	    writer.writeBigDecimal( entity.getValorProcessado() );
	    writer.writeDate( entity.getData() );
	    writer.writeDate( entity.getDataUltimaAtualizacao() );
        // A lazy entity writes its stored key as is. A full one writes the related object's key,
        // or 0 when the reference is null, so a movement with no PedidoProduto writes 0. The
        // referenced entity's class is passed alongside the key.
        if ( entity instanceof ControleFlexMovimentoLazy )
	        writer.writeLong( PedidoProduto.class, ((ControleFlexMovimentoLazy) entity).getIdPedidoProduto() );
	    else
	        writer.writeLong( PedidoProduto.class, entity.getPedidoProduto() != null ? entity.getPedidoProduto().getIdPedidoProduto() : 0 );
        if ( entity instanceof ControleFlexMovimentoLazy )
	        writer.writeLong( Pedido.class, ((ControleFlexMovimentoLazy) entity).getIdPedido() );
	    else
	        writer.writeLong( Pedido.class, entity.getPedido() != null ? entity.getPedido().getIdPedido() : 0 );
        if ( entity instanceof ControleFlexMovimentoLazy )
	        writer.writeLong( NotaFiscalProduto.class, ((ControleFlexMovimentoLazy) entity).getIdNotaFiscalProduto() );
	    else
	        writer.writeLong( NotaFiscalProduto.class, entity.getNotaFiscalProduto() != null ? entity.getNotaFiscalProduto().getIdNotaFiscalProduto() : 0 );
        if ( entity instanceof ControleFlexMovimentoLazy )
	        writer.writeLong( ControleFlex.class, ((ControleFlexMovimentoLazy) entity).getIdControleFlex() );
	    else
	        writer.writeLong( ControleFlex.class, entity.getControleFlex() != null ? entity.getControleFlex().getIdControleFlex() : 0 );
        // The origin movement is keyed by its getIdControleFlexMovimento.
        if ( entity instanceof ControleFlexMovimentoLazy )
	        writer.writeLong( ControleFlexMovimento.class, ((ControleFlexMovimentoLazy) entity).getIdMovimentoOrigem() );
	    else
	        writer.writeLong( ControleFlexMovimento.class, entity.getMovimentoOrigem() != null ? entity.getMovimentoOrigem().getIdControleFlexMovimento() : 0 );
        if ( entity instanceof ControleFlexMovimentoLazy )
	        writer.writeLong( Usuario.class, ((ControleFlexMovimentoLazy) entity).getIdUsuario() );
	    else
	        writer.writeLong( Usuario.class, entity.getUsuario() != null ? entity.getUsuario().getIdUsuario() : 0 );
	    // The two strings come last, matching the tail of readOthers.
	    writer.writeString( entity.getObservacao() );
	    writer.writeString( entity.getSglOrigem() );
	}

	/**
	 * Fixed constant. Nothing here derives it from the fields, so editing the field list leaves it
	 * unchanged.
	 */
	public long getSignature()
	{
	    return 340932926;
	}

	/**
	 * Names ControleFlex as the parent entity; getParentFieldIndex gives the position of the field
	 * that holds it.
	 */
	public Class getParentEntity()
	{
		return ControleFlex.class;
	}
	
	/**
	 * Zero-based index into getFields: counting 0 idnAtivo, 1 valor and on through 11
	 * notaFiscalProduto, position 12 is controleFlex, the reference to the parent named by
	 * getParentEntity.
	 */
	public int getParentFieldIndex()
	{
		return 12;
	}


}
