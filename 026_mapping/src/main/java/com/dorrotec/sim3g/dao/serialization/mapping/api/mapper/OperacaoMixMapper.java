package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.OperacaoMixLazy;
import com.dorrotec.sim3g.entity.api.model.CondicaoPagamento;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.Mix;
import com.dorrotec.sim3g.entity.api.model.Operacao;
import com.dorrotec.sim3g.entity.api.model.OperacaoMix;
import com.dorrotec.sim3g.entity.api.model.Regiao;
import com.dorrotec.sim3g.entity.api.model.Segmento;
import com.dorrotec.sim3g.entity.api.model.UnidadeFederativa;

/**
 * Class reponsável pelo mapeamento da entidade OperacaoMix
 *
 *
 */
public class OperacaoMixMapper implements IMapper {
    
    /**
     * Construtor
     */
    public OperacaoMixMapper() { }
    
    /**
     * Método utilizado para criar a instância
     * @param pk código primário
     * @return objeto do tipo IPrimaryKey
     */
    public IPrimaryKey createInstance(long pk) {
        // Creates an entity that holds only the primary key. Its other fields stay unset until
        // readOthers fills them.
        IPrimaryKey ipk = new OperacaoMix();
        ipk.setPK(pk);
        return ipk;
    }
    
    /**
     * Método utilizado para criar a instância Lazy
     * @param pk código primário
     * @return objeto do tipo ILazy
     */
    public ILazy createLazyInstance(long pk) {
        // This lazy variant keeps each reference as a raw id instead of a loaded object, as
        // readOthers and write show.
        ILazy ilazy = new OperacaoMixLazy();
        ilazy.setPK(pk);
        return ilazy;
    }

    /**
     * Método utilizado para ler a entidade 
     * @param reader leitor de entidade
     * @param ipk objeto do tipo IPrimaryKey
     * @return objeto do tipo IPrimaryKey
     * @throws PersistenceException 
     */
    public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
        // Nothing is consumed from the reader here. write() stores every field of this entity in
        // the sequence that readOthers reads.
        OperacaoMix entity = (OperacaoMix) ipk;
        return entity;
    }

    /**
     * Método utilizado para ler todos os objetos que não faram parte da chave primária da
     * entidade em questão.
     * @param reader leitor de entidade
     * @param ipk objeto do tipo IPrimaryKey
     * @return objeto do tipo IPrimaryKey
     * @throws PersistenceException 
     */
    public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
        OperacaoMix operacaoMix = (OperacaoMix) ipk;
		// The reader takes no field names, so values come back strictly in the order write()
		// stored them: four decimals, two dates, the note, seven reference ids, then idnPadrao.
		// Any change here must be made the same way in write() and getFields().
		operacaoMix.setValor(reader.readBigDecimal());
		operacaoMix.setValorMinimo(reader.readBigDecimal());
		operacaoMix.setValorMaximo(reader.readBigDecimal());
		operacaoMix.setPercentual(reader.readBigDecimal());
		operacaoMix.setDataInicioVigencia(reader.readDate());
		operacaoMix.setDataFimVigencia(reader.readDate());
		operacaoMix.setObservacao(reader.readString());
		// write() stores only an id for each reference, in both modes. A lazy instance keeps that
		// id as a long. A full instance gets the referenced Operacao through readObject. Each
		// branch reads the one value that write() stored for this reference, which keeps later
		// values in position.
		if (ipk instanceof ILazy) {
            ((OperacaoMixLazy)operacaoMix).setOperacao(reader.readLong());
        } else {
            operacaoMix.setOperacao((Operacao) reader.readObject(Operacao.class));
        }
		if (ipk instanceof ILazy) {
            ((OperacaoMixLazy)operacaoMix).setMix(reader.readLong());
        } else {
            operacaoMix.setMix((Mix) reader.readObject(Mix.class));
        }
		if (ipk instanceof ILazy) {
            ((OperacaoMixLazy)operacaoMix).setSegmento(reader.readLong());
        } else {
            operacaoMix.setSegmento((Segmento) reader.readObject(Segmento.class));
        }
		if (ipk instanceof ILazy) {
            ((OperacaoMixLazy)operacaoMix).setLocalFilial(reader.readLong());
        } else {
            // localFilial is a Local. write() takes its id from getIdLocal.
            operacaoMix.setLocalFilial((Local) reader.readObject(Local.class));
        }
		if (ipk instanceof ILazy) {
            ((OperacaoMixLazy)operacaoMix).setRegiao(reader.readLong());
        } else {
            operacaoMix.setRegiao((Regiao) reader.readObject(Regiao.class));
        }
		if (ipk instanceof ILazy) {
            ((OperacaoMixLazy)operacaoMix).setUnidadeFederativa(reader.readLong());
        } else {
            operacaoMix.setUnidadeFederativa((UnidadeFederativa) reader.readObject(UnidadeFederativa.class));
        }
		if (ipk instanceof ILazy) {
            ((OperacaoMixLazy)operacaoMix).setCondicaoPagamento(reader.readLong());
        } else {
            operacaoMix.setCondicaoPagamento((CondicaoPagamento) reader.readObject(CondicaoPagamento.class));
        }
		// This is read last, matching the final writeByte in write().
		operacaoMix.setIdnPadrao(reader.readByte());
        return operacaoMix;
    }

    /**
     * Método utilizado na otimização da busca de informações
     * @return array com os mapeamentos da entidade
     * @throws PersistenceException 
     */
    public String[] getFields() throws PersistenceException {
        // These 15 names are in the same order as the values in readOthers and write, one name per
        // stored value.
        return new String[] {
    		"valor",
    		"valorMinimo",
    		"valorMaximo",
    		"percentual",
    		"dataInicioVigencia",
    		"dataFimVigencia",
    		"observacao",
    		"operacao",
    		"mix",
    		"segmento",
    		"localFilial",
    		"regiao",
    		"unidadeFederativa",
    		"condicaoPagamento",
    		"idnPadrao"        };
    }

    /**
     * Método utilizado na otimização da busca de informações
     * @return array com os mapeamentos da entidade
     */
    public String[] getIndexes() {
        // This is the same list, in the same order, as getFields.
        return new String[] {
    		"valor",
    		"valorMinimo",
    		"valorMaximo",
    		"percentual",
    		"dataInicioVigencia",
    		"dataFimVigencia",
    		"observacao",
    		"operacao",
    		"mix",
    		"segmento",
    		"localFilial",
    		"regiao",
    		"unidadeFederativa",
    		"condicaoPagamento",
    		"idnPadrao"        };
    }

    /**
     * Método utilizado para escrever os objetos da entidade
     * @param writer responsável pela escrita da entidade
     * @param ipk objeto do tipo IPrimaryKey
     * @throws PersistenceException 
     */
    public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException {
        // The write order must match readOthers exactly, because the reader reads the values back
        // by position.
        OperacaoMix operacaoMix = (OperacaoMix) ipk;
		writer.writeBigDecimal(operacaoMix.getValor());
		writer.writeBigDecimal(operacaoMix.getValorMinimo());
		writer.writeBigDecimal(operacaoMix.getValorMaximo());
		writer.writeBigDecimal(operacaoMix.getPercentual());
		writer.writeDate(operacaoMix.getDataInicioVigencia());
		writer.writeDate(operacaoMix.getDataFimVigencia());
		writer.writeString(operacaoMix.getObservacao());
		// A lazy instance already holds the raw id. A full instance takes the id from the loaded
		// object.
		if (operacaoMix instanceof OperacaoMixLazy) {
            writer.writeLong(Operacao.class, ((OperacaoMixLazy)operacaoMix).getIdOperacao());
        } else {
            // A null reference is stored as id 0. The same rule applies to every reference below.
            writer.writeLong(Operacao.class, operacaoMix.getOperacao() != null ? operacaoMix.getOperacao().getIdOperacao() : 0);
        }
		if (operacaoMix instanceof OperacaoMixLazy) {
            writer.writeLong(Mix.class, ((OperacaoMixLazy)operacaoMix).getIdMix());
        } else {
            writer.writeLong(Mix.class, operacaoMix.getMix() != null ? operacaoMix.getMix().getIdMix() : 0);
        }
		if (operacaoMix instanceof OperacaoMixLazy) {
            writer.writeLong(Segmento.class, ((OperacaoMixLazy)operacaoMix).getIdSegmento());
        } else {
            writer.writeLong(Segmento.class, operacaoMix.getSegmento() != null ? operacaoMix.getSegmento().getIdSegmento() : 0);
        }
		if (operacaoMix instanceof OperacaoMixLazy) {
            writer.writeLong(Local.class, ((OperacaoMixLazy)operacaoMix).getIdLocalFilial());
        } else {
            writer.writeLong(Local.class, operacaoMix.getLocalFilial() != null ? operacaoMix.getLocalFilial().getIdLocal() : 0);
        }
		if (operacaoMix instanceof OperacaoMixLazy) {
            writer.writeLong(Regiao.class, ((OperacaoMixLazy)operacaoMix).getIdRegiao());
        } else {
            writer.writeLong(Regiao.class, operacaoMix.getRegiao() != null ? operacaoMix.getRegiao().getIdRegiao() : 0);
        }
		if (operacaoMix instanceof OperacaoMixLazy) {
            writer.writeLong(UnidadeFederativa.class, ((OperacaoMixLazy)operacaoMix).getIdUnidadeFederativa());
        } else {
            writer.writeLong(UnidadeFederativa.class, operacaoMix.getUnidadeFederativa() != null ? operacaoMix.getUnidadeFederativa().getIdUnidadeFederativa() : 0);
        }
		if (operacaoMix instanceof OperacaoMixLazy) {
            writer.writeLong(CondicaoPagamento.class, ((OperacaoMixLazy)operacaoMix).getIdCondicaoPagamento());
        } else {
            writer.writeLong(CondicaoPagamento.class, operacaoMix.getCondicaoPagamento() != null ? operacaoMix.getCondicaoPagamento().getIdCondicaoPagamento() : 0);
        }
		writer.writeByte(operacaoMix.getIdnPadrao());
    }

    /**
     * Método utilizado para retornar a assinatura da classe
     * @return long contendo a assinatura da classe
     */
    public long getSignature() {
        // This is a fixed value, different from the value of each other mapper in this package
        // shown here.
        return 477153896L;
    }

    /**
     * Método utilizado para retornar a entidade
     * @return classe da entidade mestre
     */
    public Class getParentEntity() {
        // There is no master entity, so this entity is not mapped as a detail of another.
        return null;
    }

    /**
     * Método utilizado para retornar o indice do campo mestre relacionado com o detalhe.
     * @return int com o indice do campo
     */
    public int getParentFieldIndex() {
        // This is returned together with the null parent above, so there is no master field for it
        // to point at.
        return 0;
    }
}
