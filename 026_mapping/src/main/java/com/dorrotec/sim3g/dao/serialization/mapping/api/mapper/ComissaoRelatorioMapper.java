/*
 * Converts ComissaoRelatorio records between entity objects and the sequential value stream of an
 * IEntityReader or IEntityWriter. createInstance and createLazyInstance build an empty full or
 * lazy object keyed by the given pk, and the read methods then fill it in the same field order
 * that write emits. Here read consumes nothing, so every field comes through readOthers, including
 * the TipoComissao, Usuario and Pedido references. A lazy object keeps each reference as a bare
 * long id, while a full object receives the referenced entity from readObject.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.ComissaoRelatorioLazy;
import com.dorrotec.sim3g.entity.api.model.ComissaoRelatorio;
import com.dorrotec.sim3g.entity.api.model.Pedido;
import com.dorrotec.sim3g.entity.api.model.TipoComissao;
import com.dorrotec.sim3g.entity.api.model.Usuario;

public class ComissaoRelatorioMapper implements IMapper{

    /**
     * Returns a full ComissaoRelatorio that carries only its key; its fields stay unset until the
     * read methods run.
     */
    public IPrimaryKey createInstance(long pk) {
        IPrimaryKey ipk = new ComissaoRelatorio();
        ipk.setPK(pk);
        return ipk;
    }

    /**
     * Builds the lazy variant, which the read and write methods recognise by its type and which
     * holds its references as ids.
     */
    public ILazy createLazyInstance(long pk) {
        ILazy iLazy = new ComissaoRelatorioLazy();
        iLazy.setPK(pk);
        return iLazy;
    }

    /**
     * Reads no values and returns the same instance, leaving the whole record to readOthers.
     */
    public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk)throws PersistenceException{
        ComissaoRelatorio entity = (ComissaoRelatorio)ipk;
        return entity;
    }

    /**
     * Consumes values strictly in the order that write emits them, so adding, removing or
     * reordering a field here without the same change in write shifts every later value onto the
     * wrong setter.
     */
    public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk)throws PersistenceException{
        ComissaoRelatorio entity = (ComissaoRelatorio)ipk;
        entity.setDescricao(reader.readString());
        entity.setNumeroDocumento(reader.readString());
        entity.setEnderecoLocal(reader.readString());
        entity.setNomeParceiro(reader.readString());
        entity.setDataEmissaoDocumento(reader.readDate());
        entity.setValorDocumento(reader.readBigDecimal());
        entity.setValorBaseCalculo(reader.readBigDecimal());
        entity.setPercentualComissao(reader.readBigDecimal());
        entity.setValorComissao(reader.readBigDecimal());
        entity.setDataComissao(reader.readDate());
        entity.setIdnPago(reader.readByte());

        // A lazy instance keeps the reference as its raw long id; the cast assumes that any ILazy
        // passed in is a ComissaoRelatorioLazy.
        if (ipk instanceof ILazy) {
            ((ComissaoRelatorioLazy)entity).setTipoComissao(reader.readLong());
        } else {
            entity.setTipoComissao((TipoComissao)reader.readObject(TipoComissao.class));
        }

        if (ipk instanceof ILazy) {
            ((ComissaoRelatorioLazy)entity).setUsuario(reader.readLong());
        } else {
            entity.setUsuario((Usuario)reader.readObject(Usuario.class));
        }

        // This date sits between the Usuario and Pedido references in the stream, matching its
        // position in write.
        entity.setDataPrevisaoPagamento(reader.readDate());
        if (ipk instanceof ILazy) {
            ((ComissaoRelatorioLazy)entity).setPedido(reader.readLong());
        } else {
            entity.setPedido((Pedido)reader.readObject(Pedido.class));
        }

        entity.setCodigoERP(reader.readString());
        return entity;
    }

    /**
     * Lists the sixteen field names in stream order, with the three references under their plain
     * names.
     */
    public String[] getFields()throws PersistenceException{
        return new String[]{"descricao","numeroDocumento","enderecoLocal","nomeParceiro","dataEmissaoDocumento","valorDocumento","valorBaseCalculo","percentualComissao","valorComissao","dataComissao","idnPago","tipoComissao","usuario","dataPrevisaoPagamento","pedido","codigoERP"};
    }

    /**
     * Returns the same names as getFields, in a new array on each call.
     */
    public String[] getIndexes(){
        return new String[]{"descricao","numeroDocumento","enderecoLocal","nomeParceiro","dataEmissaoDocumento","valorDocumento","valorBaseCalculo","percentualComissao","valorComissao","dataComissao","idnPago","tipoComissao","usuario","dataPrevisaoPagamento","pedido","codigoERP"};
    }

    public void write(IEntityWriter writer, IPrimaryKey ipk)throws PersistenceException{
        long l = 0;
        ComissaoRelatorio entity = (ComissaoRelatorio)ipk;
        writer.writeString(entity.getDescricao());
        writer.writeString(entity.getNumeroDocumento());
        writer.writeString(entity.getEnderecoLocal());
        writer.writeString(entity.getNomeParceiro());
        writer.writeDate(entity.getDataEmissaoDocumento());
        writer.writeBigDecimal(entity.getValorDocumento());
        writer.writeBigDecimal(entity.getValorBaseCalculo());
        writer.writeBigDecimal(entity.getPercentualComissao());
        writer.writeBigDecimal(entity.getValorComissao());
        writer.writeDate(entity.getDataComissao());
        writer.writeByte(entity.getIdnPago());
        // References are stored as ids tagged with the target class. A lazy instance supplies its
        // kept id directly, and a full one uses the referenced object's id, or 0 when the
        // reference is null, so a record without a TipoComissao writes 0 here.
        if (entity instanceof ComissaoRelatorioLazy) {
            writer.writeLong(TipoComissao.class,((ComissaoRelatorioLazy)entity).getIdTipoComissao());
        } else {
            writer.writeLong(TipoComissao.class, (entity.getTipoComissao() != null ? entity.getTipoComissao().getIdTipoComissao() : 0));
        }
        if (entity instanceof ComissaoRelatorioLazy) {
            writer.writeLong(Usuario.class,((ComissaoRelatorioLazy)entity).getIdUsuario());
        } else {
            writer.writeLong(Usuario.class, (entity.getUsuario() != null ? entity.getUsuario().getIdUsuario() : 0));
        }
        writer.writeDate(entity.getDataPrevisaoPagamento());
        if (entity instanceof ComissaoRelatorioLazy) {
            writer.writeLong(Pedido.class,((ComissaoRelatorioLazy)entity).getIdPedido());
        } else {
            // l is the zero declared at the top, which gives the same null fallback as the literal
            // 0 used above.
            writer.writeLong(Pedido.class, (entity.getPedido() != null ? entity.getPedido().getIdPedido() : l));
        }
        writer.writeString(entity.getCodigoERP());
    }

    /**
     * Returns a fixed constant that does not change when the field list changes.
     */
    public long getSignature(){
        return 1140143279L;
    }

    /**
     * Returns null for the parent entity, and getParentFieldIndex returns 0 to go with it.
     */
    public Class getParentEntity(){
        return null;
    }

    public int getParentFieldIndex(){
        return 0;
    }
}
