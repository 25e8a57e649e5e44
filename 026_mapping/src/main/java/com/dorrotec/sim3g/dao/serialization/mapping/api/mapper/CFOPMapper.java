/*
 * Converts a CFOP entity to and from the storage reader and writer streams, either as a full CFOP
 * or as a CFOPLazy that keeps only foreign-key ids. The engine gets an instance from
 * createInstance or createLazyInstance, then calls read and readOthers to fill it. Here read
 * consumes nothing, so readOthers reads every stored value. write emits those values in the same
 * order readOthers consumes them, and getFields names them in that order too, so adding, removing
 * or moving a field means changing all three together. getIndexes covers the scalar and
 * many-to-one fields but leaves out the three many-to-many lists.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import java.util.List;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.CFOPLazy;
import com.dorrotec.sim3g.entity.api.model.CFOP;
import com.dorrotec.sim3g.entity.api.model.CFOPFilial;
import com.dorrotec.sim3g.entity.api.model.CFOPNotaFiscal;
import com.dorrotec.sim3g.entity.api.model.CFOPPedido;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.NotaFiscal;
import com.dorrotec.sim3g.entity.api.model.Pedido;
import com.dorrotec.sim3g.entity.api.model.TipoLancamento;
import com.dorrotec.sim3g.entity.api.model.TipoMaterialNotaFiscal;
import com.dorrotec.sim3g.entity.api.model.TipoNotaFiscal;
import com.dorrotec.sim3g.entity.api.model.TipoPedido;

/**
 * Has no fields: every method works only on its arguments, so one instance can serve any number of
 * entities.
 */
public class CFOPMapper implements IMapper {

    @Override
	public IPrimaryKey createInstance(long pk){
        // Builds an empty full CFOP whose only value is the primary key; readOthers fills in
        // everything else.
        IPrimaryKey ipk = new CFOP();
        ipk.setPK(pk);
        return ipk;
    }    

    @Override
	public ILazy createLazyInstance(long pk) {
        // The lazy variant holds its many-to-one references as plain ids, set through CFOPLazy,
        // instead of as loaded objects.
        ILazy iLazy = new CFOPLazy();
        iLazy.setPK(pk);
        return iLazy;
    }

    @Override
	public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException{
        // Reads nothing at this step. The cast only checks that the instance is a CFOP, and
        // anything else fails with ClassCastException.
        CFOP entity = (CFOP)ipk;
        return entity;
    }

    @Override
	public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException{
        CFOP entity = (CFOP)ipk;
        // The six strings and then the six bytes must be read in exactly the order write emitted
        // them. Swapping two reads of the same type raises no error; it silently puts one column's
        // value into another.
        entity.setDescricao(reader.readString());
        entity.setDescricaoClassifica(reader.readString());
        entity.setCodigoComplemento(reader.readString());
        entity.setCodigoAliquotaUF(reader.readString());
        entity.setSglCondicionaICMS(reader.readString());
        entity.setObservacao(reader.readString());
        entity.setIdnAtivo(reader.readByte());
        entity.setIdnReceitaFinanceira(reader.readByte());
        entity.setIdnTributaPIS(reader.readByte());
        entity.setIdnTributaCOFINS(reader.readByte());
        entity.setIdnICMS(reader.readByte());
        entity.setIdnNotaFiscalRetorno(reader.readByte());
        //many to one tipoLancamento
        if (ipk instanceof ILazy){
            ((CFOPLazy)entity).setTipoLancamento(reader.<com.dorrotec.sim3g.entity.api.model.TipoLancamento>readLong());
        } else {
           // All four many-to-one references use this same choice. A lazy instance stores only the
           // long id read from the stream, while a full instance gets the referenced object that
           // readObject returns. The test is made on ipk, and the lazy branch casts to CFOPLazy,
           // so any ILazy passed in must be a CFOPLazy.
           entity.setTipoLancamento((TipoLancamento)reader.readObject(TipoLancamento.class));
        }
        //many to one tipoNotaFiscal
        if (ipk instanceof ILazy){
            ((CFOPLazy)entity).setTipoNotaFiscal(reader.<com.dorrotec.sim3g.entity.api.model.TipoNotaFiscal>readLong());
        } else {
           entity.setTipoNotaFiscal((TipoNotaFiscal)reader.readObject(TipoNotaFiscal.class));
        }
        //many to one tipoMaterialNotaFiscal
        if (ipk instanceof ILazy){
            ((CFOPLazy)entity).setTipoMaterialNotaFiscal(reader.<com.dorrotec.sim3g.entity.api.model.TipoMaterialNotaFiscal>readLong());
        } else {
           entity.setTipoMaterialNotaFiscal((TipoMaterialNotaFiscal)reader.readObject(TipoMaterialNotaFiscal.class));
        }
        //many to one tipoPedido
        if (ipk instanceof ILazy){
            ((CFOPLazy)entity).setTipoPedido(reader.<com.dorrotec.sim3g.entity.api.model.TipoPedido>readLong());
        } else {
           entity.setTipoPedido((TipoPedido)reader.readObject(TipoPedido.class));
        }
        //many to many localFilialList
        entity.setLocalFilialList((List<com.dorrotec.sim3g.entity.api.model.Local>)reader.readManyToManyList(ipk, com.dorrotec.sim3g.entity.api.model.Local.class, CFOPFilial.class, "cFOP", "localFilial"));
        //many to many pedidoList
        entity.setPedidoList((List<com.dorrotec.sim3g.entity.api.model.Pedido>)reader.readManyToManyList(ipk, com.dorrotec.sim3g.entity.api.model.Pedido.class, CFOPPedido.class, "cFOP", "pedido"));
        //many to many notaFiscalList
        entity.setNotaFiscalList((List<com.dorrotec.sim3g.entity.api.model.NotaFiscal>)reader.readManyToManyList(ipk, com.dorrotec.sim3g.entity.api.model.NotaFiscal.class, CFOPNotaFiscal.class, "cFOP", "notaFiscal"));
        
        // codigoERP is read last, after the three many-to-many lists, matching its place at the
        // end of write and of getFields.
        entity.setCodigoERP(reader.readString());
        return entity;
    }

    @Override
	public String[] getFields() throws PersistenceException{
        // Twenty names in stream order: the n-th name here is the n-th value that write emits and
        // readOthers reads.
        return new String[]{"descricao", "descricaoClassifica", "codigoComplemento", "codigoAliquotaUF", "sglCondicionaICMS", "observacao", "idnAtivo", "idnReceitaFinanceira", "idnTributaPIS", "idnTributaCOFINS", "idnICMS", "idnNotaFiscalRetorno", "tipoLancamento", "tipoNotaFiscal", "tipoMaterialNotaFiscal", "tipoPedido", "localFilialList", "pedidoList", "notaFiscalList", "codigoERP"};
    }

    @Override
	public String[] getIndexes(){
        // Seventeen names: the list from getFields without localFilialList, pedidoList and
        // notaFiscalList.
        return new String[]{"descricao", "descricaoClassifica", "codigoComplemento", "codigoAliquotaUF", "sglCondicionaICMS", "observacao", "idnAtivo", "idnReceitaFinanceira", "idnTributaPIS", "idnTributaCOFINS", "idnICMS", "idnNotaFiscalRetorno", "tipoLancamento", "tipoNotaFiscal", "tipoMaterialNotaFiscal", "tipoPedido", "codigoERP"};
    }

    @Override
	public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException{
        CFOP entity = (CFOP)ipk;
        writer.writeString(entity.getDescricao());
        writer.writeString(entity.getDescricaoClassifica());
        writer.writeString(entity.getCodigoComplemento());
        writer.writeString(entity.getCodigoAliquotaUF());
        writer.writeString(entity.getSglCondicionaICMS());
        writer.writeString(entity.getObservacao());
        writer.writeByte(entity.getIdnAtivo());
        writer.writeByte(entity.getIdnReceitaFinanceira());
        writer.writeByte(entity.getIdnTributaPIS());
        writer.writeByte(entity.getIdnTributaCOFINS());
        writer.writeByte(entity.getIdnICMS());
        writer.writeByte(entity.getIdnNotaFiscalRetorno());
        // A lazy entity writes the id it already holds, so no referenced object has to be loaded
        // to write it.
        if (entity instanceof CFOPLazy){
            writer.writeLong(TipoLancamento.class, (((CFOPLazy)entity).getIdTipoLancamento()));
        } else {
            // A missing reference is stored as 0. With getTipoLancamento() null the long written
            // is 0; otherwise it is the referenced TipoLancamento's own id. The other three
            // references follow the same rule.
            writer.writeLong(TipoLancamento.class, ((entity.getTipoLancamento()!=null)?entity.getTipoLancamento().getIdTipoLancamento():0));
        }

        if (entity instanceof CFOPLazy){
            writer.writeLong(TipoNotaFiscal.class, (((CFOPLazy)entity).getIdTipoNotaFiscal()));
        } else {
            writer.writeLong(TipoNotaFiscal.class, ((entity.getTipoNotaFiscal()!=null)?entity.getTipoNotaFiscal().getIdTipoNotaFiscal():0));
        }

        if (entity instanceof CFOPLazy){
            writer.writeLong(TipoMaterialNotaFiscal.class, (((CFOPLazy)entity).getIdTipoMaterialNotaFiscal()));
        } else {
            writer.writeLong(TipoMaterialNotaFiscal.class, ((entity.getTipoMaterialNotaFiscal()!=null)?entity.getTipoMaterialNotaFiscal().getIdTipoMaterialNotaFiscal():0));
        }

        if (entity instanceof CFOPLazy){
            writer.writeLong(TipoPedido.class, (((CFOPLazy)entity).getIdTipoPedido()));
        } else {
            writer.writeLong(TipoPedido.class, ((entity.getTipoPedido()!=null)?entity.getTipoPedido().getIdTipoPedido():0));
        }

         // Each list goes to the writer with its join entity class, the join field that points at
         // this CFOP, the class on the other side and the join field that points at it. The read
         // side passes the same classes and field names for the same list.
         writer.writeManyToManyList(ipk, entity.getLocalFilialList(), com.dorrotec.sim3g.entity.api.model.CFOPFilial.class, "cFOP", com.dorrotec.sim3g.entity.api.model.Local.class, "localFilial");
        
         writer.writeManyToManyList(ipk, entity.getPedidoList(), com.dorrotec.sim3g.entity.api.model.CFOPPedido.class, "cFOP", com.dorrotec.sim3g.entity.api.model.Pedido.class, "pedido");

         writer.writeManyToManyList(ipk, entity.getNotaFiscalList(), com.dorrotec.sim3g.entity.api.model.CFOPNotaFiscal.class, "cFOP", com.dorrotec.sim3g.entity.api.model.NotaFiscal.class, "notaFiscal");
        
        // Must stay the final write so that it lines up with the last read in readOthers.
        writer.writeString(entity.getCodigoERP());
    }

    @Override
	public long getSignature(){
        // Fixed value reported for this mapping; it is the same on every call.
        return 3373994082L;
    }

    @Override
	public Class getParentEntity(){
        // No parent entity, which goes with the parent field index of 0 below.
        return null;
    }

    @Override
	public int getParentFieldIndex(){
        return 0;
    }
}
