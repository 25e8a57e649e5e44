/*
 * Converts ValorMinimoPedidoConfig records between entity objects and the storage reader and
 * writer. Each record is one byte flag, idnAtivo, followed by seventeen long ids for the
 * referenced entities. Here read consumes the whole record, the flag first and then every
 * reference, and readOthers only casts and returns. write emits the same sequence, and getFields
 * and getIndexes list the names in that order. Each reference step checks the instance kind:
 * ValorMinimoPedidoConfigLazy copies hold raw ids, full entities hold loaded objects, and a
 * missing object is written as id 0.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.ValorMinimoPedidoConfigLazy;
import com.dorrotec.sim3g.entity.api.model.Cidade;
import com.dorrotec.sim3g.entity.api.model.CondicaoPagamento;
import com.dorrotec.sim3g.entity.api.model.GrupoParceiro;
import com.dorrotec.sim3g.entity.api.model.GrupoProduto;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.Produto;
import com.dorrotec.sim3g.entity.api.model.Regiao;
import com.dorrotec.sim3g.entity.api.model.Segmento;
import com.dorrotec.sim3g.entity.api.model.TabelaPreco;
import com.dorrotec.sim3g.entity.api.model.TipoFrete;
import com.dorrotec.sim3g.entity.api.model.TipoPedido;
import com.dorrotec.sim3g.entity.api.model.Tipologia;
import com.dorrotec.sim3g.entity.api.model.UnidadeFederativa;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.ValorMinimoPedido;
import com.dorrotec.sim3g.entity.api.model.ValorMinimoPedidoConfig;

public class ValorMinimoPedidoConfigMapper implements IMapper {

	public ValorMinimoPedidoConfigMapper() {
	}
	
	@Override
	public IPrimaryKey createInstance(long pk) {
		// Creates a plain entity with only its key set; read then fills every field.
		IPrimaryKey ipk = new ValorMinimoPedidoConfig();
		ipk.setPK(pk);
		return ipk;
	}

	@Override
	public ILazy createLazyInstance(long pk) {
		// Creates the lazy variant, whose reference fields are later set from bare ids rather than
		// from loaded objects.
		ILazy iLazy = new ValorMinimoPedidoConfigLazy();
		iLazy.setPK(pk);
		return iLazy;
	}

	@Override
	public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
		
		ValorMinimoPedidoConfig entity = (ValorMinimoPedidoConfig) ipk;
		
		// The flag is read first because write puts it before all the ids.
		entity.setIdnAtivo(reader.readByte());
			
		// Each block reads exactly one value, so the number and order of blocks here must match
		// write. For a lazy instance the long is kept as the id; otherwise readObject supplies the
		// referenced entity.
		if(ipk instanceof ILazy) {
			((ValorMinimoPedidoConfigLazy) entity).setValorMinimoPedido(reader.readLong());
		} else {
			entity.setValorMinimoPedido((ValorMinimoPedido) reader.readObject(ValorMinimoPedido.class));
		}
		if(ipk instanceof ILazy) {
			((ValorMinimoPedidoConfigLazy) entity).setSegmento(reader.readLong());
		} else {
			entity.setSegmento((Segmento) reader.readObject(Segmento.class));
		}
		if(ipk instanceof ILazy) {
			((ValorMinimoPedidoConfigLazy) entity).setFilial(reader.readLong());
		} else {
			// Filial is read with the Local type, the same type used later for local. The two are
			// told apart only by their position in the sequence.
			entity.setFilial((Local) reader.readObject(Local.class));
		}
		if(ipk instanceof ILazy) {
			((ValorMinimoPedidoConfigLazy) entity).setRegiao(reader.readLong());
		} else {
			entity.setRegiao((Regiao) reader.readObject(Regiao.class));
		}
		if(ipk instanceof ILazy) {
			((ValorMinimoPedidoConfigLazy) entity).setUnidadeFederativa(reader.readLong());
		} else {
			entity.setUnidadeFederativa((UnidadeFederativa) reader.readObject(UnidadeFederativa.class));
		}
		if(ipk instanceof ILazy) {
			((ValorMinimoPedidoConfigLazy) entity).setCidade(reader.readLong());
		} else {
			entity.setCidade((Cidade) reader.readObject(Cidade.class));
		}
		if(ipk instanceof ILazy) {
			((ValorMinimoPedidoConfigLazy) entity).setUsuario(reader.readLong());
		} else {
			entity.setUsuario((Usuario) reader.readObject(Usuario.class));
		}
		if(ipk instanceof ILazy) {
			((ValorMinimoPedidoConfigLazy) entity).setGrupoParceiro(reader.readLong());
		} else {
			entity.setGrupoParceiro((GrupoParceiro) reader.readObject(GrupoParceiro.class));
		}
		if(ipk instanceof ILazy) {
			((ValorMinimoPedidoConfigLazy) entity).setParceiro(reader.readLong());
		} else {
			entity.setParceiro((Parceiro) reader.readObject(Parceiro.class));
		}
		if(ipk instanceof ILazy) {
			((ValorMinimoPedidoConfigLazy) entity).setLocal(reader.readLong());
		} else {
			// This is the second Local-typed reference. It sits after parceiro and before
			// tipologia, which matches its slot in write and getFields.
			entity.setLocal((Local) reader.readObject(Local.class));
		}
		if(ipk instanceof ILazy) {
			((ValorMinimoPedidoConfigLazy) entity).setTipologia(reader.readLong());
		} else {
			entity.setTipologia((Tipologia) reader.readObject(Tipologia.class));
		}
		if(ipk instanceof ILazy) {
			((ValorMinimoPedidoConfigLazy) entity).setProduto(reader.readLong());
		} else {
			entity.setProduto((Produto) reader.readObject(Produto.class));
		}
		if(ipk instanceof ILazy) {
			((ValorMinimoPedidoConfigLazy) entity).setGrupoProduto(reader.readLong());
		} else {
			entity.setGrupoProduto((GrupoProduto) reader.readObject(GrupoProduto.class));
		}
		if(ipk instanceof ILazy) {
			((ValorMinimoPedidoConfigLazy) entity).setTabelaPreco(reader.readLong());
		} else {
			entity.setTabelaPreco((TabelaPreco) reader.readObject(TabelaPreco.class));
		}
		if(ipk instanceof ILazy) {
			((ValorMinimoPedidoConfigLazy) entity).setCondicaoPagamento(reader.readLong());
		} else {
			entity.setCondicaoPagamento((CondicaoPagamento) reader.readObject(CondicaoPagamento.class));
		}
		if(ipk instanceof ILazy) {
			((ValorMinimoPedidoConfigLazy) entity).setTipoPedido(reader.readLong());
		} else {
			entity.setTipoPedido((TipoPedido) reader.readObject(TipoPedido.class));
		}
		// TipoFrete is the last value read. A new reference added after it must also be appended
		// at the end of write and of both name lists.
		if(ipk instanceof ILazy) {
			((ValorMinimoPedidoConfigLazy) entity).setTipoFrete(reader.readLong());
		} else {
			entity.setTipoFrete((TipoFrete) reader.readObject(TipoFrete.class));
		}
			
		return entity;
	}
	
	@Override
	public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {

		// Nothing is left to read here, because read has already consumed the full record.
		ValorMinimoPedidoConfig entity = (ValorMinimoPedidoConfig) ipk;
		
	
		return entity;
	}

	@Override
	public String[] getFields() throws PersistenceException {
		// Eighteen names: the flag, then the seventeen references, in the exact order write emits
		// them. getIndexes returns the same list.
		return new String[]{"idnAtivo", "valorMinimoPedido", "segmento", "filial", "regiao", "unidadeFederativa", "cidade", "usuario", "grupoParceiro", "parceiro", "local", "tipologia", "produto", "grupoProduto", "tabelaPreco", "condicaoPagamento", "tipoPedido", "tipoFrete"};
	}

	@Override
	public String[] getIndexes() {
		return new String[]{"idnAtivo", "valorMinimoPedido", "segmento", "filial", "regiao", "unidadeFederativa", "cidade", "usuario", "grupoParceiro", "parceiro", "local", "tipologia", "produto", "grupoProduto", "tabelaPreco", "condicaoPagamento", "tipoPedido", "tipoFrete"};
	}

	@Override
	public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException {
		
		ValorMinimoPedidoConfig entity = (ValorMinimoPedidoConfig) ipk;
		
		// The flag is written first, since read expects it before any id.
		writer.writeByte(entity.getIdnAtivo());
		
		// Lazy copies write the id they hold as it is. Full entities write the referenced object's
		// id, or 0 when the reference is null. Example: a full entity with no segmento writes 0 in
		// the segmento slot, and a lazy read of that record sets the segmento id to 0.
		if(entity instanceof ValorMinimoPedidoConfigLazy) {
			writer.writeLong(ValorMinimoPedido.class, ((ValorMinimoPedidoConfigLazy)entity).getIdValorMinimoPedido());
		} else {
			writer.writeLong(ValorMinimoPedido.class, entity.getValorMinimoPedido() != null ? entity.getValorMinimoPedido().getIdValorMinimoPedido() : 0);
		}
		if(entity instanceof ValorMinimoPedidoConfigLazy) {
			writer.writeLong(Segmento.class, ((ValorMinimoPedidoConfigLazy)entity).getIdSegmento());
		} else {
			writer.writeLong(Segmento.class, entity.getSegmento() != null ? entity.getSegmento().getIdSegmento() : 0);
		}
		if(entity instanceof ValorMinimoPedidoConfigLazy) {
			writer.writeLong(Local.class, ((ValorMinimoPedidoConfigLazy)entity).getIdFilial());
		} else {
			// In the full branch the filial slot takes its id from the referenced Local's
			// getIdLocal, while the lazy branch uses getIdFilial. Both are written under the Local
			// class tag.
			writer.writeLong(Local.class, entity.getFilial() != null ? entity.getFilial().getIdLocal() : 0);
		}
		if(entity instanceof ValorMinimoPedidoConfigLazy) {
			writer.writeLong(Regiao.class, ((ValorMinimoPedidoConfigLazy)entity).getIdRegiao());
		} else {
			writer.writeLong(Regiao.class, entity.getRegiao() != null ? entity.getRegiao().getIdRegiao() : 0);
		}
		if(entity instanceof ValorMinimoPedidoConfigLazy) {
			writer.writeLong(UnidadeFederativa.class, ((ValorMinimoPedidoConfigLazy)entity).getIdUnidadeFederativa());
		} else {
			writer.writeLong(UnidadeFederativa.class, entity.getUnidadeFederativa() != null ? entity.getUnidadeFederativa().getIdUnidadeFederativa() : 0);
		}
		if(entity instanceof ValorMinimoPedidoConfigLazy) {
			writer.writeLong(Cidade.class, ((ValorMinimoPedidoConfigLazy)entity).getIdCidade());
		} else {
			writer.writeLong(Cidade.class, entity.getCidade() != null ? entity.getCidade().getIdCidade() : 0);
		}
		if(entity instanceof ValorMinimoPedidoConfigLazy) {
			writer.writeLong(Usuario.class, ((ValorMinimoPedidoConfigLazy)entity).getIdUsuario());
		} else {
			writer.writeLong(Usuario.class, entity.getUsuario() != null ? entity.getUsuario().getIdUsuario() : 0);
		}
		if(entity instanceof ValorMinimoPedidoConfigLazy) {
			writer.writeLong(GrupoParceiro.class, ((ValorMinimoPedidoConfigLazy)entity).getIdGrupoParceiro());
		} else {
			writer.writeLong(GrupoParceiro.class, entity.getGrupoParceiro() != null ? entity.getGrupoParceiro().getIdGrupoParceiro() : 0);
		}
		if(entity instanceof ValorMinimoPedidoConfigLazy) {
			writer.writeLong(Parceiro.class, ((ValorMinimoPedidoConfigLazy)entity).getIdParceiro());
		} else {
			writer.writeLong(Parceiro.class, entity.getParceiro() != null ? entity.getParceiro().getIdParceiro() : 0);
		}
		if(entity instanceof ValorMinimoPedidoConfigLazy) {
			// This uses the same Local class tag as filial but fills the later slot, the one for
			// the local reference.
			writer.writeLong(Local.class, ((ValorMinimoPedidoConfigLazy)entity).getIdLocal());
		} else {
			writer.writeLong(Local.class, entity.getLocal() != null ? entity.getLocal().getIdLocal() : 0);
		}
		if(entity instanceof ValorMinimoPedidoConfigLazy) {
			writer.writeLong(Tipologia.class, ((ValorMinimoPedidoConfigLazy)entity).getIdTipologia());
		} else {
			writer.writeLong(Tipologia.class, entity.getTipologia() != null ? entity.getTipologia().getIdTipologia() : 0);
		}
		if(entity instanceof ValorMinimoPedidoConfigLazy) {
			writer.writeLong(Produto.class, ((ValorMinimoPedidoConfigLazy)entity).getIdProduto());
		} else {
			writer.writeLong(Produto.class, entity.getProduto() != null ? entity.getProduto().getIdProduto() : 0);
		}
		if(entity instanceof ValorMinimoPedidoConfigLazy) {
			writer.writeLong(GrupoProduto.class, ((ValorMinimoPedidoConfigLazy)entity).getIdGrupoProduto());
		} else {
			writer.writeLong(GrupoProduto.class, entity.getGrupoProduto() != null ? entity.getGrupoProduto().getIdGrupoProduto() : 0);
		}
		if(entity instanceof ValorMinimoPedidoConfigLazy) {
			writer.writeLong(TabelaPreco.class, ((ValorMinimoPedidoConfigLazy)entity).getIdTabelaPreco());
		} else {
			writer.writeLong(TabelaPreco.class, entity.getTabelaPreco() != null ? entity.getTabelaPreco().getIdTabelaPreco() : 0);
		}
		if(entity instanceof ValorMinimoPedidoConfigLazy) {
			writer.writeLong(CondicaoPagamento.class, ((ValorMinimoPedidoConfigLazy)entity).getIdCondicaoPagamento());
		} else {
			writer.writeLong(CondicaoPagamento.class, entity.getCondicaoPagamento() != null ? entity.getCondicaoPagamento().getIdCondicaoPagamento() : 0);
		}
		if(entity instanceof ValorMinimoPedidoConfigLazy) {
			writer.writeLong(TipoPedido.class, ((ValorMinimoPedidoConfigLazy)entity).getIdTipoPedido());
		} else {
			writer.writeLong(TipoPedido.class, entity.getTipoPedido() != null ? entity.getTipoPedido().getIdTipoPedido() : 0);
		}
		if(entity instanceof ValorMinimoPedidoConfigLazy) {
			writer.writeLong(TipoFrete.class, ((ValorMinimoPedidoConfigLazy)entity).getIdTipoFrete());
		} else {
			writer.writeLong(TipoFrete.class, entity.getTipoFrete() != null ? entity.getTipoFrete().getIdTipoFrete() : 0);
		}
	}
	
	@Override
	public long getSignature() {
		// Returns the same value on every call. Nothing here derives it from the fields, so it
		// stays the same when fields are added or moved.
		return 303110628L;
	}
	
	@Override
	public Class getParentEntity() {
		// Returns a null parent, and getParentFieldIndex returns 0, the same as
		// UsuarioTipoUsuarioMapper and UsuarioVeiculoMapper.
		return null;
	}
	
	@Override
	public int getParentFieldIndex() {
		return 0;
	}
}
