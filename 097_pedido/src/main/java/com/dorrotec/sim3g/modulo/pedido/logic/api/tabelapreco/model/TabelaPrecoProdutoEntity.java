/*
 * Wraps a persistent TabelaPrecoProduto so its fields can be exchanged as plain values and ComboTO
 * pairs. Scalar getters and setters pass straight through to the inherited dbEntity. Each
 * association getter turns the related row into a ComboTO of key and display text. Each
 * association setter resolves a ComboTO's key through the DAO for that type before assigning the
 * row. The wrapper keeps no state of its own, so every read and write lands on the one wrapped
 * row, and some getters query the database as a side effect.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.tabelapreco.model;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.IDAO;
import com.dorrotec.model.api.AEntity;
import com.dorrotec.sim3g.entity.api.model.Cidade;
import com.dorrotec.sim3g.entity.api.model.ClassificacaoParceiro;
import com.dorrotec.sim3g.entity.api.model.CondicaoPagamento;
import com.dorrotec.sim3g.entity.api.model.Cor;
import com.dorrotec.sim3g.entity.api.model.Embalagem;
import com.dorrotec.sim3g.entity.api.model.GrupoParceiro;
import com.dorrotec.sim3g.entity.api.model.GrupoProduto;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.OperacaoTabPreProduto;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.PerfilAcesso;
import com.dorrotec.sim3g.entity.api.model.Produto;
import com.dorrotec.sim3g.entity.api.model.Regiao;
import com.dorrotec.sim3g.entity.api.model.Segmento;
import com.dorrotec.sim3g.entity.api.model.TabelaPreProdutoGrade;
import com.dorrotec.sim3g.entity.api.model.TabelaPreco;
import com.dorrotec.sim3g.entity.api.model.TabelaPrecoProduto;
import com.dorrotec.sim3g.entity.api.model.Tamanho;
import com.dorrotec.sim3g.entity.api.model.TipoPedido;
import com.dorrotec.sim3g.entity.api.model.Tipologia;
import com.dorrotec.sim3g.entity.api.model.UnidadeFederativa;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.to.ComboTO;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class TabelaPrecoProdutoEntity extends AEntity<TabelaPrecoProduto> {
	
	public TabelaPrecoProdutoEntity() {
		// The no-argument form wraps a fresh TabelaPrecoProduto, so the setters below can fill it
		// in field by field.
		super(new TabelaPrecoProduto());
	}

	public TabelaPrecoProdutoEntity(TabelaPrecoProduto tpp){
		// Wraps a row obtained elsewhere, such as each child row produced by
		// getTabelaPrecoProdutoList.
		super(tpp);
	}

	public BigDecimal getQuantidadeMinima() {
		return dbEntity.getQuantidadeMinima();
	}

	public BigDecimal getQuantidadeMaxima() {
		return dbEntity.getQuantidadeMaxima();
	}

	public byte getIdnPrecoFixo() {
		return dbEntity.getIdnPrecoFixo();
	}

	public ComboTO getTabelaPreco() {
		TabelaPreco tp = dbEntity.getTabelaPreco();
		// A missing association gives null rather than a ComboTO, and most of the association
		// getters below follow this same pattern.
		return  (tp != null) ?  new ComboTO(tp.getPK() , tp.getDescricao() ) : null;
	}

	public ComboTO getProduto() {
		Produto p = dbEntity.getProduto();
		
        try {
            // Reading key and description can fail on an unloaded proxy, and any exception lands
            // in the catch below. Only a LazyInitializationException, matched by simple class name
            // rather than by type, triggers a reload. A null product also throws here and ends at
            // return null.
            return new ComboTO(p.getPK(), p.getDescricao());
        } catch (Exception e) {
        	// a lazy proxy outside its session is reloaded through the DAO
        	if(e.getClass().getSimpleName().equals("LazyInitializationException")  ) {

                try {
                	IDAO dao = DAOFactory.getDao(Produto.class);
                    // The product is looked up again by the id still held on the proxy. A
                    // DAOException or a null result falls through to return null.
                    p = (Produto) dao.findByPk(p.getIdProduto());
                    if(p != null) {                   	
                        return new ComboTO(p.getPK(), p.getDescricao());
                    }
                } catch (DAOException ex) {}
        	}
        }
		return null;
		
	}

	public ComboTO getGrupoProduto() {
		GrupoProduto gp = dbEntity.getGrupoProduto();
		
        ComboTO to = null;
        
		try {
			if (gp != null) {
				IDAO dao = DAOFactory.getDao(GrupoProduto.class);
				// Unlike the other getters, the group is always reloaded by its id before its
				// description is read, so each call costs a lookup. A DAOException leaves to as
				// null.
				gp = (GrupoProduto) dao.findByPk(gp.getIdGrupoProduto());
			}
			to = (gp != null) ?  new ComboTO(gp.getPK() , gp.getDescricao() ) : null;
		}catch(DAOException e){}
        return to;
	}

	public ComboTO getTamanho() {
		Tamanho t = dbEntity.getTamanho();
		return  (t != null) ?  new ComboTO(t.getPK() , t.getDescricao() ) : null;
	}

	public ComboTO getSegmento() {
		Segmento seg = dbEntity.getSegmento();
		return (seg != null) ?  new ComboTO(seg.getPK() , seg.getDescricao() ) : null;
	}

	public ComboTO getCor() {
		Cor c = dbEntity.getCor();
		return (c != null) ?  new ComboTO(c.getPK() , c.getDescricao() ) : null;
	}

	public ComboTO getTabPreProdutoSuperior() {
		TabelaPrecoProduto tpp = dbEntity.getTabPreProdutoSuperior();
		// Only the key of the parent row is carried here, and no description text is filled in.
		return (tpp != null) ?  new ComboTO(tpp.getPK() , "" ) : null;
	}

	public BigDecimal getPrecoMinimo() {
		return dbEntity.getPrecoMinimo();
	}

	public BigDecimal getPrecoMaximo() {
		return dbEntity.getPrecoMaximo();
	}
	
	public BigDecimal getPrecoCusto() {
		return dbEntity.getPrecoCusto();
	}
	
	public BigDecimal getPreco() {
		return dbEntity.getPreco();
	}

	public BigDecimal getPrecoMercadoConsumidor() {
		return dbEntity.getPrecoMercadoConsumidor();
	}

	public BigDecimal getPrecoFlex() {
		return dbEntity.getPrecoFlex();
	}

	public Date getDataInicioVigencia() {
		return dbEntity.getDataInicioVigencia();
	}

	public Date getDataFimVigencia() {
		return dbEntity.getDataFimVigencia();
	}

	public ComboTO getCidade() {
		Cidade c = dbEntity.getCidade();
		return (c != null) ?  new ComboTO(c.getPK() , c.getDescricao() ) : null;
	}

	public ComboTO getParceiro() {
		Parceiro p = dbEntity.getParceiro();
		// A partner's display text comes from getNomeParceiro, not from getDescricao.
		return (p != null) ?  new ComboTO(p.getPK() , p.getNomeParceiro() ) : null;
	}

	public ComboTO getCondicaoPagamento() {
		CondicaoPagamento cp = dbEntity.getCondicaoPagamento();
		return (cp != null) ?  new ComboTO(cp.getPK() , cp.getDescricao() ) : null;
	}

	public ComboTO getGrupoParceiro() {
		GrupoParceiro gp = dbEntity.getGrupoParceiro();
		return (gp != null) ?  new ComboTO(gp.getPK() , gp.getDescricao() ) : null;
	}

	public ComboTO getLocal() {
		Local l = dbEntity.getLocal();
		return (l != null) ?  new ComboTO(l.getPK() , l.getDescricao() ) : null;
	}

	public ComboTO getUsuario() {
		Usuario u = dbEntity.getUsuario();
		return (u != null) ?  new ComboTO(u.getPK() , u.getDescricao() ) : null;
	}

	public ComboTO getTipologia() {
		Tipologia t = dbEntity.getTipologia();
		return (t != null) ?  new ComboTO(t.getPK() , t.getDescricao() ) : null;
	}

	public ComboTO getTipoPedido() {
		TipoPedido tp = dbEntity.getTipoPedido();
		return (tp != null) ?  new ComboTO(tp.getPK() , tp.getDescricao() ) : null;
	}

	public ComboTO getUnidadeFederativa() {
		UnidadeFederativa uf = dbEntity.getUnidadeFederativa();
		return (uf != null) ?  new ComboTO(uf.getPK() , uf.getDescricao() ) : null;
	}

	public ComboTO getRegiao() {
		Regiao re = dbEntity.getRegiao();
		return (re != null) ?  new ComboTO(re.getPK() , re.getDescricao() ) : null;
	}

	public ComboTO getLocalFilial() {
		// This is a second Local association on the row, kept separately from the one read by
		// getLocal.
		Local lf = dbEntity.getLocalFilial();
		return (lf != null) ?  new ComboTO(lf.getPK() , lf.getDescricao() ) : null;
	}

	public ComboTO getClassificacaoParceiro() {
		ClassificacaoParceiro cp = dbEntity.getClassificacaoParceiro();
		return (cp != null) ?  new ComboTO(cp.getPK() , cp.getDescricao() ) : null;
	}
	
	public ComboTO getPerfilAcesso() {
		PerfilAcesso cp = dbEntity.getPerfilAcesso();
		return (cp != null) ?  new ComboTO(cp.getPK() , cp.getDescricao() ) : null;
	}

	public List<TabelaPrecoProdutoEntity> getTabelaPrecoProdutoList() {
		
		List<TabelaPrecoProduto> list = dbEntity.getTabelaPrecoProdutoList();
		// A new ArrayList is built on each call, so adding to or removing from the result leaves
		// the entity's own child list unchanged.
		List<TabelaPrecoProdutoEntity> listEntity = new ArrayList<TabelaPrecoProdutoEntity>();
		
		for (TabelaPrecoProduto tabelaPrecoProduto : list) {
			// Each child row gets its own wrapper, so its associations can be read as ComboTO in
			// the same way as this row's.
			TabelaPrecoProdutoEntity entity = new TabelaPrecoProdutoEntity(tabelaPrecoProduto);
			
			listEntity.add(entity);
		}
		
		return listEntity;
	}

	public List<OperacaoTabPreProduto> getOperacaoTabPreProdutoList() {
		return dbEntity.getOperacaoTabPreProdutoList();
	}

	public List<TabelaPreProdutoGrade> getTabelaPreProdutoGradeList() {
		return dbEntity.getTabelaPreProdutoGradeList();
	}
	
	public Long getOperacao(){
		// Gives the number of operation rows as a Long. For example, three linked operations give
		// 3.
		return new Long (dbEntity.getOperacaoTabPreProdutoList().size());
	}
	
	public Long getTabelaPrecoProduto(){
		// Counts the same child rows that getTabelaPrecoProdutoList wraps, without building any
		// wrappers.
		return new Long (dbEntity.getTabelaPrecoProdutoList().size());
	}

	public ComboTO getEmbalagem() {
		Embalagem e = dbEntity.getEmbalagem();
		return (e != null) ?  new ComboTO(e.getPK() , e.getDescricao() ) : null;
	}

	
	
	
	public void setQuantidadeMinima(BigDecimal quantidadeMinima) {
		dbEntity.setQuantidadeMinima(quantidadeMinima);
	}

	public void setQuantidadeMaxima(BigDecimal quantidadeMaxima) {
		dbEntity.setQuantidadeMaxima(quantidadeMaxima);
	}

	public void setIdnPrecoFixo(byte idnPrecoFixo) {
		dbEntity.setIdnPrecoFixo(idnPrecoFixo);
	}

	public void setTabelaPreco(ComboTO tabelaPreco) throws WSException {
		// Association setters look the row up by getIdLong through that type's DAO and store
		// whatever findByPk returns. A null combo clears the association. If the lookup throws,
		// the exception reaches the caller before the assignment, so the old association stays in
		// place.
		TabelaPreco tp = null;
		if (tabelaPreco != null) {
			tp = (TabelaPreco) DAOFactory.getDao(TabelaPreco.class).findByPk(tabelaPreco.getIdLong());
		}
		dbEntity.setTabelaPreco(tp);
	}

	public void setProduto(ComboTO produto) throws WSException {
		Produto p = null;
		if (produto != null) {
			p = (Produto) DAOFactory.getDao(Produto.class).findByPk(produto.getIdLong());
		}
		dbEntity.setProduto(p);
	}

	public void setGrupoProduto(ComboTO grupoProduto) throws WSException {
		GrupoProduto gp = null;
		if (grupoProduto != null) {
			gp = (GrupoProduto) DAOFactory.getDao(GrupoProduto.class).findByPk(grupoProduto.getIdLong());
		}
		dbEntity.setGrupoProduto(gp);
	}

	public void setTamanho(ComboTO tamanho) throws WSException {
		Tamanho t = null;
		if (tamanho != null) {
			t = (Tamanho) DAOFactory.getDao(Tamanho.class).findByPk(tamanho.getIdLong());
		}
		dbEntity.setTamanho(t);
	}

	public void setSegmento(ComboTO segmento) throws WSException {
		Segmento seg = null;
		if (segmento != null) {
			seg = (Segmento) DAOFactory.getDao(Segmento.class).findByPk(segmento.getIdLong());
		}
		dbEntity.setSegmento(seg);
	}

	public void setCor(ComboTO cor) throws WSException {
		
		if (cor != null) {
			// The same lookup is written inline here, and the null branch stores null explicitly.
			dbEntity.setCor((Cor) DAOFactory.getDao(Cor.class).findByPk(cor.getIdLong()));
		} else {
			dbEntity.setCor(null);
		}
	}

	/**
	 * From here on the setters declare DAOException, while the setters above declare WSException.
	 */
	public void setTabPreProdutoSuperior(ComboTO tabPreProdutoSuperior) throws DAOException {
		TabelaPrecoProduto tpp = null;
		if (tabPreProdutoSuperior != null) {
			// The parent is another TabelaPrecoProduto, found through the same DAO type as this
			// row. getTabPreProdutoSuperior reads back only its key.
			tpp = (TabelaPrecoProduto) DAOFactory.getDao(TabelaPrecoProduto.class).findByPk(tabPreProdutoSuperior.getIdLong());
		}
		dbEntity.setTabPreProdutoSuperior(tpp);
	}

	public void setPrecoMinimo(BigDecimal precoMinimo) {
		dbEntity.setPrecoMinimo(precoMinimo);
	}

	public void setPrecoMaximo(BigDecimal precoMaximo) {
		dbEntity.setPrecoMaximo(precoMaximo);
	}
	
	public void setPreco(BigDecimal preco) {
		dbEntity.setPreco(preco);
	}

	public void setPrecoMercadoConsumidor(BigDecimal precoMercadoConsumidor) {
		dbEntity.setPrecoMercadoConsumidor(precoMercadoConsumidor);
	}
	
	public void setPrecoCusto(BigDecimal precoCusto) {
		dbEntity.setPrecoCusto(precoCusto);
	}

	public void setPrecoFlex(BigDecimal precoFlex) {
		dbEntity.setPrecoFlex(precoFlex);
	}

	public void setDataInicioVigencia(Date dataInicioVigencia) {
		dbEntity.setDataInicioVigencia(dataInicioVigencia);
	}

	public void setDataFimVigencia(Date dataFimVigencia) {
		dbEntity.setDataFimVigencia(dataFimVigencia);
	}

	public void setCidade(ComboTO cidade) throws DAOException {
		Cidade ipk = null;
		if (cidade != null) {
			ipk = (Cidade) DAOFactory.getDao(Cidade.class).findByPk(cidade.getIdLong());
		}
		dbEntity.setCidade(ipk);		
	}

	public void setParceiro(ComboTO parceiro) throws DAOException {
		Parceiro ipk = null;
		if (parceiro != null) {
			ipk = (Parceiro) DAOFactory.getDao(Parceiro.class).findByPk(parceiro.getIdLong());
		}
		dbEntity.setParceiro(ipk);		
	}

	public void setCondicaoPagamento(ComboTO condicaoPagamento) throws DAOException {
		CondicaoPagamento ipk = null;
		if (condicaoPagamento != null) {
			ipk = (CondicaoPagamento) DAOFactory.getDao(CondicaoPagamento.class).findByPk(condicaoPagamento.getIdLong());
		}
		dbEntity.setCondicaoPagamento(ipk);		
		
	}

	public void setGrupoParceiro(ComboTO grupoParceiro) throws DAOException {
		GrupoParceiro ipk = null;
		if (grupoParceiro != null) {
			ipk = (GrupoParceiro) DAOFactory.getDao(GrupoParceiro.class).findByPk(grupoParceiro.getIdLong());
		}
		dbEntity.setGrupoParceiro(ipk);		
		
	}

	public void setLocal(ComboTO local) throws DAOException {
		Local ipk = null;
		if (local != null) {
			ipk = (Local) DAOFactory.getDao(Local.class).findByPk(local.getIdLong());
		}
		dbEntity.setLocal(ipk);		
		
	}

	public void setUsuario(ComboTO usuario) throws DAOException {
		Usuario ipk = null;
		if (usuario != null) {
			ipk = (Usuario) DAOFactory.getDao(Usuario.class).findByPk(usuario.getIdLong());
		}
		dbEntity.setUsuario(ipk);		
		
	}

	public void setTipologia(ComboTO tipologia) throws DAOException {
		Tipologia ipk = null;
		if (tipologia != null) {
			ipk = (Tipologia) DAOFactory.getDao(Tipologia.class).findByPk(tipologia.getIdLong());
		}
		dbEntity.setTipologia(ipk);		
		
	}

	public void setTipoPedido(ComboTO tipoPedido) throws DAOException {
		TipoPedido ipk = null;
		if (tipoPedido != null) {
			ipk = (TipoPedido) DAOFactory.getDao(TipoPedido.class).findByPk(tipoPedido.getIdLong());
		}
		dbEntity.setTipoPedido(ipk);		
		
	}

	public void setUnidadeFederativa(ComboTO unidadeFederativa) throws DAOException {
		UnidadeFederativa ipk = null;
		if (unidadeFederativa != null) {
			ipk = (UnidadeFederativa) DAOFactory.getDao(UnidadeFederativa.class).findByPk(unidadeFederativa.getIdLong());
		}
		dbEntity.setUnidadeFederativa(ipk);		
		
	}

	public void setRegiao(ComboTO regiao) throws DAOException {
		Regiao ipk = null;
		if (regiao != null) {
			ipk = (Regiao) DAOFactory.getDao(Regiao.class).findByPk(regiao.getIdLong());
		}
		dbEntity.setRegiao(ipk);		
		
	}

	public void setLocalFilial(ComboTO localFilial) throws DAOException {
		Local ipk = null;
		if (localFilial != null) {
			// Resolved through the Local DAO as in setLocal, but stored in the separate filial
			// association.
			ipk = (Local) DAOFactory.getDao(Local.class).findByPk(localFilial.getIdLong());
		}
		dbEntity.setLocalFilial(ipk);		
		
	}

	public void setClassificacaoParceiro(ComboTO classificacaoParceiro) throws DAOException {
		ClassificacaoParceiro ipk = null;
		if (classificacaoParceiro != null) {
			ipk = (ClassificacaoParceiro) DAOFactory.getDao(ClassificacaoParceiro.class).findByPk(classificacaoParceiro.getIdLong());
		}
		dbEntity.setClassificacaoParceiro(ipk);		
		
	}
	
	public void setPerfilAcesso(ComboTO perfilAcesso) throws DAOException {
		PerfilAcesso ipk = null;
		if (perfilAcesso != null) {
			ipk = (PerfilAcesso) DAOFactory.getDao(PerfilAcesso.class).findByPk(perfilAcesso.getIdLong());
		}
		dbEntity.setPerfilAcesso(ipk);		
		
	}

	public void setEmbalagem(ComboTO cidade) throws DAOException {
		Embalagem ipk = null;
		if (cidade != null) {
			// Despite the parameter's name, the key is resolved through the Embalagem DAO and
			// stored as the packaging association.
			ipk = (Embalagem) DAOFactory.getDao(Embalagem.class).findByPk(cidade.getIdLong());
		}
		dbEntity.setEmbalagem(ipk);
		
	}
	
}
