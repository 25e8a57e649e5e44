/*
 * Maps PessoaJuridica records to and from a sequential field stream under the IMapper contract.
 * read takes only the leading cnpjPrincipal, and readOthers takes the remaining eleven values in
 * the order write emits them, so the three methods must be changed together. Its two references,
 * tipoIdentificacao and parceiro, travel as long ids. A lazy instance keeps them as bare ids, and
 * otherwise readObject resolves them to objects. getFields and getIndexes list the same 12 columns
 * in stream order, and getParentFieldIndex selects parceiro among them.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.PessoaJuridicaLazy;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.PessoaJuridica;
import com.dorrotec.sim3g.entity.api.model.TipoIdentificacao;

public class PessoaJuridicaMapper implements IMapper{



	public IPrimaryKey createInstance(long pk) {
		IPrimaryKey ipk = new PessoaJuridica();
        ipk.setPK(pk);
        return ipk;
    }

	/**
	 * Creates the id-only variant. Because it is an ILazy, readOthers stores reference ids on it
	 * instead of loading objects.
	 */
	public ILazy createLazyInstance(long pk) {
		ILazy iLazy = new PessoaJuridicaLazy();
        iLazy.setPK(pk);
        return iLazy;
    }

    /**
     * Consumes just cnpjPrincipal, the first value write emits. It must precede readOthers on the
     * same reader.
     */
    public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {

        PessoaJuridica entity = (PessoaJuridica) ipk;

            entity.setCnpjPrincipal(reader.readString());

        return entity;
    }

    /**
     * Here tipoIdentificacao sits in the middle of the stream, between documentoIdentificacao and
     * observacaoIntegracao, rather than at the end. Its position must match write exactly, or
     * every later value is misread.
     */
    public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {

        PessoaJuridica entity = (PessoaJuridica) ipk;

            entity.setNumeroFuncionarios(reader.readLong());
            entity.setDocumentoIdentificacao(reader.readString());
            if(ipk instanceof ILazy)
        		((PessoaJuridicaLazy)entity).setTipoIdentificacao(reader.readLong());
            else
                entity.setTipoIdentificacao((TipoIdentificacao) reader.readObject(TipoIdentificacao.class));
            entity.setObservacaoIntegracao(reader.readString());
            entity.setIdnExportadoERP(reader.readByte());
            entity.setDataFundacao(reader.readDate());
            entity.setValorFaturamento(reader.readBigDecimal());
            entity.setValorCapitalSocial(reader.readBigDecimal());
            entity.setValorCapitalSubscrito(reader.readBigDecimal());
            entity.setValorCapitalIntegral(reader.readBigDecimal());
            if(ipk instanceof ILazy)
        		((PessoaJuridicaLazy)entity).setParceiro(reader.readLong());
            else
                entity.setParceiro((Parceiro) reader.readObject(Parceiro.class));

        return entity;
    }



    /**
     * Lists twelve names in write order, counting from 0 with cnpjPrincipal. Parceiro is at index
     * 11, the value getParentFieldIndex returns.
     */
    public String[] getFields() throws PersistenceException {
        return new String[]{
                "cnpjPrincipal",
                "numeroFuncionarios",
                "documentoIdentificacao",
                "tipoIdentificacao",
                "observacaoIntegracao",
                "idnExportadoERP",
                "dataFundacao",
                "valorFaturamento",
                "valorCapitalSocial",
                "valorCapitalSubscrito",
                "valorCapitalIntegral",
                "parceiro",

        };
    }

    /**
     * Mirrors getFields name for name and in the same order; both lists must change together.
     */
    public String[] getIndexes() {
        return new String[]{
                "cnpjPrincipal",
                "numeroFuncionarios",
                "documentoIdentificacao",
                "tipoIdentificacao",
                "observacaoIntegracao",
                "idnExportadoERP",
                "dataFundacao",
                "valorFaturamento",
                "valorCapitalSocial",
                "valorCapitalSubscrito",
                "valorCapitalIntegral",
                "parceiro",

        };
    }

    /**
     * Writes the 12 values in the order read and then readOthers consume them.
     */
    public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException {

        long defaultId = 0;
        PessoaJuridica entity = (PessoaJuridica) ipk;

            writer.writeString(entity.getCnpjPrincipal());
            writer.writeLong(entity.getNumeroFuncionarios());
            writer.writeString(entity.getDocumentoIdentificacao());
            // A lazy instance writes its stored id. A loaded instance writes the related id, or 0
            // when the reference is null. For example, a Parceiro with id 42 writes 42, and a
            // missing Parceiro writes defaultId, which is also 0.
            if(entity instanceof PessoaJuridicaLazy)
                writer.writeLong(TipoIdentificacao.class, ((PessoaJuridicaLazy)entity).getIdTipoIdentificacao());
            else
                writer.writeLong(TipoIdentificacao.class, entity.getTipoIdentificacao() != null? entity.getTipoIdentificacao().getIdTipoIdentificacao() : 0);
            writer.writeString(entity.getObservacaoIntegracao());
            writer.writeByte(entity.getIdnExportadoERP());
            writer.writeDate(entity.getDataFundacao());
            writer.writeBigDecimal(entity.getValorFaturamento());
            writer.writeBigDecimal(entity.getValorCapitalSocial());
            writer.writeBigDecimal(entity.getValorCapitalSubscrito());
            writer.writeBigDecimal(entity.getValorCapitalIntegral());
            if(entity instanceof PessoaJuridicaLazy)
                writer.writeLong(Parceiro.class, ((PessoaJuridicaLazy)entity).getIdParceiro());
            else
                writer.writeLong(Parceiro.class, entity.getParceiro() != null? entity.getParceiro().getIdParceiro() : defaultId);

    }

    /**
     * Returns a fixed constant that does not depend on the entity's contents.
     */
    public long getSignature() {
        return 2944475914L;
    }
    public Class getParentEntity()
    {
        return Parceiro.class;
    }

    /**
     * Zero-based index of "parceiro" in getFields. It must move if that list is reordered.
     */
    public int getParentFieldIndex()
    {
        return 11;
    }
}
