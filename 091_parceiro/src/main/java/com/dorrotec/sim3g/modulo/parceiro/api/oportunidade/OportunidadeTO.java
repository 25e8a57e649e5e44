/*
 * Holds one opportunity for the grid and edit screens. Single selections such as stage, client,
 * place, type and professionals are ComboTO id/label pairs, multi-selections keep a set of ids
 * beside a list of ComboTO, and amounts are BigDecimal. Both constructors start from the same
 * defaults: active, not private, zero amounts and empty id sets. toEntity maps the data back onto
 * an Oportunidade and attaches id-only stubs for each chosen reference. Gain percentage and
 * elapsed time are computed on each read from the stored values; elapsed time combines date fields
 * with HH:mm strings through formatDate.
 */
package com.dorrotec.sim3g.modulo.parceiro.api.oportunidade;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.sim3g.entity.api.model.Etapa;
import com.dorrotec.sim3g.entity.api.model.Lead;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.Oportunidade;
import com.dorrotec.sim3g.entity.api.model.OportunidadeHistorico;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.TipoOportunidade;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.date.DateUtil;
import com.dorrotec.util.api.numberutils.DecimalUtils;
import com.dorrotec.util.api.slickgrid.component.ASlickGridKey;
import com.dorrotec.util.api.to.ComboTO;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class OportunidadeTO extends ASlickGridKey
{
    private String					titulo;

    private ComboTO					tipoOportunidade;

    private ComboTO					etapa;

    private ComboTO					etapaInicial;

    private ComboTO					situacao;

    private ComboTO					situacaoInicial;

    private ComboTO					cliente;

    private String					clienteImage;

    private ComboTO					lead;

    private String					leadNome;

    private String					leadNomeFantasia;

    private String					leadRazaoSocial;

    private byte					leadIdnPessoaFisica;

    private String					sglSituacaoAprovacao;

    private ComboTO					local;

    private ComboTO					profissionalCadastro;

    private ComboTO					profissionalResponsavel;

    private byte					idnAtivo;

    private byte					idnPrivacidade;

    private Set<Long>				idsContatos;

    private List<ComboTO>			contatos;

    private Set<Long>				idsOutrosProfissionais;

    private List<ComboTO>			outrosProfissionais;

    private Set<Long>				idsProdutos;

    private List<ComboTO>			produtos;

    private ComboTO					unidadeMedida;

    private BigDecimal				quantidade;

    private BigDecimal				valorGanho;

    private BigDecimal				valorTotal;

    /**
     * Display text that is set separately; setValorTotal does not refresh it.
     */
    private String					valorTotalFormatado;

    private Date					dataInicioPrevista;

    private Date					dataFimPrevista;

    private String					observacao;

    private Long					idOportunidade;

    private String					descricao;

    /**
     * Lost flag held as a byte; setIdnPerdida also recomputes editavel from it.
     */
    private byte					idnPerdida			= 0;

    /**
     * Display text for the lost state, starting as the localized "nao" message; setIdnPerdida does
     * not change it, so it is set on its own.
     */
    private String					isPerdida			= AppMessages.get("nao");

    /**
     * Creation defaults to the moment the object is built. It must be initialized before
     * horaCadastro, because field initializers run in declaration order and horaCadastro formats
     * this value.
     */
    private Date					dataCadastro		= new Date();

    private Date					dataCancelamento	= null;

    /**
     * A 24-hour pattern, so 2:05 pm becomes "14:05"; each instance has its own formatter, and it
     * too must precede horaCadastro.
     */
    private final SimpleDateFormat	HORA_FORMATER		= new SimpleDateFormat("HH:mm");

    /**
     * Creation time kept as text apart from dataCadastro; formatDate joins the two again, and
     * setDataCadastro does not refresh this string.
     */
    private String					horaCadastro		= HORA_FORMATER.format(dataCadastro);

    private String					horaCancelamento	= null;

    private ComboTO					cidade;

    private ComboTO					uf;

    private String					imagem;

    /**
     * getElapsedTime compares this with the stage id to tell whether the opportunity has reached
     * its final stage.
     */
    private long					idEtapaFinal;

    /**
     * Last history event; its data and hora give the end point of the elapsed time once the stage
     * is the final one.
     */
    private OportunidadeHistorico	ultimoEventoRegistrado	= null;

    /**
     * Starts true and is overwritten by each call to setIdnPerdida.
     */
    private boolean					editavel				= true;

    private Long					idCliente;

    /**
     * Defaults: active (1), not private (0), zero quantity and amounts, empty id sets, and empty
     * title and note. The ComboTO lists such as contatos stay null, so setContatos,
     * setOutrosProfissionais or setProdutos must come before the matching add method.
     */
    public OportunidadeTO()
    {
        titulo = new String();
        idnAtivo = 1;
        idnPrivacidade = 0;
        idsContatos = new HashSet<Long>(0);
        idsOutrosProfissionais = new HashSet<Long>(0);
        idsProdutos = new HashSet<Long>(0);
        quantidade = BigDecimal.ZERO;
        valorGanho = BigDecimal.ZERO;
        valorTotal = BigDecimal.ZERO;
        observacao = new String();
    }

    /**
     * Uses the same defaults as the no-arg constructor plus a preselected stage; the entity is
     * cast to Etapa without a check. The defaults are repeated here instead of calling this(), so
     * a new default has to be added in both places.
     */
    public OportunidadeTO(IPrimaryKey entity)
    {
        Etapa e = (Etapa) entity;
        this.etapa = new ComboTO(e);
        titulo = new String();
        idnAtivo = 1;
        idnPrivacidade = 0;
        idsContatos = new HashSet<Long>(0);
        idsOutrosProfissionais = new HashSet<Long>(0);
        idsProdutos = new HashSet<Long>(0);
        quantidade = BigDecimal.ZERO;
        valorGanho = BigDecimal.ZERO;
        valorTotal = BigDecimal.ZERO;
        observacao = new String();
    }

    public Long getIdOportunidade()
    {
        return idOportunidade;
    }

    public void setIdOportunidade(Long idOportunidade)
    {
        this.idOportunidade = idOportunidade;
        // Also calls setIdnPersistido(true), even when the id passed is null.
        this.setIdnPersistido(true);
    }

    public boolean isEditavel()
    {
        return editavel;
    }

    public void setEditavel(boolean editavel)
    {
        this.editavel = editavel;
    }

    public ComboTO getProfissionalCadastro()
    {
        return profissionalCadastro;
    }

    public void setProfissionalCadastro(ComboTO profissionalCadastro)
    {
        this.profissionalCadastro = profissionalCadastro;
    }

    public String getTitulo()
    {
        return titulo;
    }

    public void setTitulo(String titulo)
    {
        this.titulo = titulo;
    }

    public Long getIdCliente()
    {
        return idCliente;
    }

    public void setIdCliente(Long idCliente)
    {
        this.idCliente = idCliente;
    }

    public ComboTO getTipoOportunidade()
    {
        return tipoOportunidade;
    }

    public void setTipoOportunidade(ComboTO tipoOportunidade)
    {
        this.tipoOportunidade = tipoOportunidade;
    }

    public ComboTO getEtapa()
    {
        return etapa;
    }

    public void setEtapa(ComboTO etapa)
    {
        this.etapa = etapa;
    }

    public ComboTO getEtapaInicial()
    {
        return etapaInicial;
    }

    public void setEtapaInicial(ComboTO etapaInicial)
    {
        this.etapaInicial = etapaInicial;
    }

    public ComboTO getSituacao()
    {
        return situacao;
    }

    public void setSituacao(ComboTO situacao)
    {
        this.situacao = situacao;
    }

    public ComboTO getSituacaoInicial()
    {
        return situacaoInicial;
    }

    public void setSituacaoInicial(ComboTO situacaoInicial)
    {
        this.situacaoInicial = situacaoInicial;
    }

    public ComboTO getCliente()
    {
        return cliente;
    }

    public void setCliente(ComboTO cliente)
    {
        this.cliente = cliente;
    }

    public String getClienteImage()
    {
        return clienteImage;
    }

    public void setClienteImage(String clienteImage)
    {
        this.clienteImage = clienteImage;
    }

    public ComboTO getLocal()
    {
        return local;
    }

    public void setLocal(ComboTO local)
    {
        this.local = local;
    }

    public Set<Long> getIdsContatos()
    {
        return idsContatos;
    }

    public void setIdsContatos(Set<Long> idsContatos)
    {
        this.idsContatos = idsContatos;
    }

    public void addIdContato(Long idContato)
    {
        // Adds to the set held in the field, which after setIdsContatos is the caller's own set;
        // the other id adders work the same way.
        this.idsContatos.add(idContato);
    }

    public List<ComboTO> getContatos()
    {
        return contatos;
    }

    public void setContatos(List<ComboTO> contatos)
    {
        this.contatos = contatos;
    }

    public void addContato(ComboTO combo)
    {
        // Fails while contatos is null, because neither constructor creates the list.
        this.contatos.add(combo);
    }

    public ComboTO getProfissionalResponsavel()
    {
        return profissionalResponsavel;
    }

    public void setProfissionalResponsavel(ComboTO profissionalResponsavel)
    {
        this.profissionalResponsavel = profissionalResponsavel;
    }

    public byte getIdnAtivo()
    {
        return idnAtivo;
    }

    public void setIdnAtivo(byte idnAtivo)
    {
        this.idnAtivo = idnAtivo;
    }

    public byte getIdnPrivacidade()
    {
        return idnPrivacidade;
    }

    public void setIdnPrivacidade(byte idnPrivacidade)
    {
        this.idnPrivacidade = idnPrivacidade;
    }

    public Set<Long> getIdsOutrosProfissionais()
    {
        return idsOutrosProfissionais;
    }

    public void setIdsOutrosProfissionais(Set<Long> idsOutrosProfissionais)
    {
        this.idsOutrosProfissionais = idsOutrosProfissionais;
    }

    public void addIdOutroProfissional(Long idOutroProfissional)
    {
        this.idsOutrosProfissionais.add(idOutroProfissional);
    }

    public List<ComboTO> getOutrosProfissionais()
    {
        return outrosProfissionais;
    }

    public void setOutrosProfissionais(List<ComboTO> outrosProfissionais)
    {
        this.outrosProfissionais = outrosProfissionais;
    }

    public void addOutroProfissional(ComboTO combo)
    {
        this.outrosProfissionais.add(combo);
    }

    public Set<Long> getIdsProdutos()
    {
        return idsProdutos;
    }

    public void setIdsProdutos(Set<Long> idsProdutos)
    {
        this.idsProdutos = idsProdutos;
    }

    public void addIdProduto(Long idProduto)
    {
        this.idsProdutos.add(idProduto);
    }

    public List<ComboTO> getProdutos()
    {
        return produtos;
    }

    public void setProdutos(List<ComboTO> produtos)
    {
        this.produtos = produtos;
    }

    public void addProduto(ComboTO combo)
    {
        this.produtos.add(combo);
    }

    public ComboTO getUnidadeMedida()
    {
        return unidadeMedida;
    }

    public void setUnidadeMedida(ComboTO unidadeMedida)
    {
        this.unidadeMedida = unidadeMedida;
    }

    public BigDecimal getQuantidade()
    {
        return quantidade;
    }

    public void setQuantidade(BigDecimal quantidade)
    {
        this.quantidade = quantidade;
    }

    public BigDecimal getValorGanho()
    {
        return valorGanho;
    }

    public void setValorGanho(BigDecimal valorGanho)
    {
        this.valorGanho = valorGanho;
    }

    public BigDecimal getValorTotal()
    {
        return valorTotal;
    }

    public void setValorTotal(BigDecimal valorTotal)
    {
        this.valorTotal = valorTotal;
    }

    public Date getDataInicioPrevista()
    {
        return dataInicioPrevista;
    }

    public void setDataInicioPrevista(Date dataInicioPrevista)
    {
        this.dataInicioPrevista = dataInicioPrevista;
    }

    public Date getDataFimPrevista()
    {
        return dataFimPrevista;
    }

    public void setDataFimPrevista(Date dataFimPrevista)
    {
        this.dataFimPrevista = dataFimPrevista;
    }

    public String getObservacao()
    {
        return observacao;
    }

    public void setObservacao(String observacao)
    {
        this.observacao = observacao;
    }

    public String getValorTotalFormatado()
    {
        return valorTotalFormatado;
    }

    public void setValorTotalFormatado(String valorTotalFormatado)
    {
        this.valorTotalFormatado = valorTotalFormatado;
    }

    public String getImagem()
    {
        return imagem;
    }

    public void setImagem(String imagem)
    {
        this.imagem = imagem;
    }

    public String getDescricao()
    {
        return descricao;
    }

    public void setDescricao(String descricao)
    {
        this.descricao = descricao;
    }

    public byte getIdnPerdida()
    {
        return idnPerdida;
    }

    public void setIdnPerdida(byte idnPerdida)
    {
        this.idnPerdida = idnPerdida;
        // Ties editability to the lost flag: 0 leaves the opportunity editable and any other
        // value, such as 1, locks it. A later setEditavel call still overrides this, so the order
        // of calls matters.
        this.editavel = (idnPerdida == 0);
    }

    public String getIsPerdida()
    {
        return isPerdida;
    }

    public void setIsPerdida(String isPerdida)
    {
        this.isPerdida = isPerdida;
    }

    public Date getDataCadastro()
    {
        return dataCadastro;
    }

    public void setDataCadastro(Date dataCadastro)
    {
        this.dataCadastro = dataCadastro;
    }

    public String getHoraCancelamento()
    {
        return horaCancelamento;
    }

    public void setHoraCancelamento(String horaCancelamento)
    {
        this.horaCancelamento = horaCancelamento;
    }

    public String getHoraCadastro()
    {
        return horaCadastro;
    }

    public void setHoraCadastro(String horaCadastro)
    {
        this.horaCadastro = horaCadastro;
    }

    public BigDecimal getPercentualGanho()
    {
        // Gain as a percentage of the total: valorGanho / valorTotal × 100, rounded half-up to two
        // places, so 250 out of 1000 gives 25.00. The division goes through DecimalUtils.div.
        return DecimalUtils.div(valorGanho, valorTotal).multiply(DecimalUtils.cem()).setScale(2, BigDecimal.ROUND_HALF_UP);
    }

    /**
     * The span always starts at dataCadastro with horaCadastro applied. It ends at the
     * cancellation date and time when both are set, otherwise at the last event's date and time
     * when the stage id equals idEtapaFinal, otherwise now. The text comes from
     * DateUtil.calculaDiferencaEntreDatasFormat.
     */
    public String getElapsedTime()
    {
        Calendar calendar = Calendar.getInstance();
        // Seconds are zeroed because formatDate also zeroes them on the other end points.
        calendar.set(Calendar.SECOND, 0);
        Date currentDate = calendar.getTime();

        String s;
        // This local shadows the field; horaCadastro must be a non-null "HH:mm" string, or
        // formatDate throws.
        Date dataCadastro = formatDate(horaCadastro, this.dataCadastro);
        // Cancellation is tested first, so it wins when the opportunity is also in its final
        // stage.
        if (horaCancelamento != null && dataCancelamento != null)
        {
            Date dataCancel = formatDate(horaCancelamento, dataCancelamento);
            s = DateUtil.calculaDiferencaEntreDatasFormat(dataCancel, dataCadastro);
        }
        else if (etapa != null && ultimoEventoRegistrado != null && etapa.getIdLong() == idEtapaFinal)
        {
            Date dataFinalizado = formatDate(ultimoEventoRegistrado.getHora(), ultimoEventoRegistrado.getData());
            s = DateUtil.calculaDiferencaEntreDatasFormat(dataFinalizado, dataCadastro);
        }
        else
        {
            s = DateUtil.calculaDiferencaEntreDatasFormat(currentDate, dataCadastro);
        }

        return s;
    }

    /**
     * Sets hours and minutes from an "HH:mm" string on the given day and zeroes the seconds, so
     * "14:30" on a date gives 14:30:00 of that day. Both arguments must be non-null, and the text
     * needs a colon between numeric parts, or the split or the parse throws.
     */
    public Date formatDate(String hora, Date data)
    {
        Calendar calendar = Calendar.getInstance();
        String[] hour = hora.split(":");
        calendar.setTime(data);
        calendar.set(Calendar.HOUR_OF_DAY, Integer.valueOf(hour[0]).intValue());
        calendar.set(Calendar.MINUTE, Integer.valueOf(hour[1]).intValue());
        calendar.set(Calendar.SECOND, 0);

        return calendar.getTime();
    }

    public ComboTO getCidade()
    {
        return cidade;
    }

    public void setCidade(ComboTO cidade)
    {
        this.cidade = cidade;
    }

    public ComboTO getUf()
    {
        return uf;
    }

    public void setUf(ComboTO uf)
    {
        this.uf = uf;
    }

    public IPrimaryKey toEntity()
    {
        // Fills a new Oportunidade; the mapping is in toEntity(IPrimaryKey).
        return toEntity(new Oportunidade());
    }

    /**
     * Copies the scalar fields onto the passed entity, which must be an Oportunidade. It then
     * attaches each reference only when its ComboTO and that ComboTO's id are non-null, as a new
     * entity holding just the key. References left unset keep whatever the entity already had.
     * titulo, observacao, quantidade, idnAtivo, idnPrivacidade and the id sets are not copied
     * here.
     */
    public IPrimaryKey toEntity(IPrimaryKey entity)
    {
        Oportunidade oportunidade = (Oportunidade) entity;

        oportunidade.setPK(getId());
        oportunidade.setDataCadastro(getDataCadastro());
        oportunidade.setHoraCadastro(getHoraCadastro());
        oportunidade.setDescricao(getDescricao());
        oportunidade.setValorTotal(getValorTotal());
        oportunidade.setValorGanho(getValorGanho());
        oportunidade.setDataInicioPrevista(getDataInicioPrevista());
        oportunidade.setDataFimPrevista(getDataFimPrevista());
        oportunidade.setIdnPerdida(getIdnPerdida());

        if (lead != null && lead.getId() != null)
        {
            Lead _lead = new Lead();
            _lead.setPK(lead.getIdLong());
            oportunidade.setLead(_lead);
        }

        // The client selection maps to the entity's Parceiro relation.
        if (cliente != null && cliente.getId() != null)
        {
            Parceiro parceiro = new Parceiro();
            parceiro.setPK(cliente.getIdLong());
            oportunidade.setParceiro(parceiro);
        }

        if (local != null && local.getId() != null)
        {
            // This local shadows the field, so this.local refers to the selected value; the stage
            // block below uses the same pattern.
            Local local = new Local();
            local.setPK(this.local.getIdLong());
            oportunidade.setLocal(local);
        }

        if (profissionalCadastro != null && profissionalCadastro.getId() != null)
        {
            // The registering user and the responsible user each get their own Usuario stub, even
            // when both ids are the same.
            Usuario usuario = new Usuario();
            usuario.setPK(profissionalCadastro.getIdLong());
            oportunidade.setUsuarioCadastro(usuario);
        }

        if (profissionalResponsavel != null && profissionalResponsavel.getId() != null)
        {
            Usuario usuario = new Usuario();
            usuario.setPK(profissionalResponsavel.getIdLong());
            oportunidade.setUsuarioResponsavel(usuario);
        }

        if (tipoOportunidade != null && tipoOportunidade.getId() != null)
        {
            TipoOportunidade tipo = new TipoOportunidade();
            tipo.setPK(tipoOportunidade.getIdLong());
            oportunidade.setTipoOportunidade(tipo);
        }

        if (etapa != null && etapa.getId() != null)
        {
            Etapa etapa = new Etapa();
            etapa.setPK(this.etapa.getIdLong());
            oportunidade.setEtapa(etapa);
        }

        return oportunidade;
    }

    public Date getDataCancelamento()
    {
        return dataCancelamento;
    }

    public void setDataCancelamento(Date dataCancelamento)
    {
        this.dataCancelamento = dataCancelamento;
    }

    /**
     * Exposes idEtapaFinal under the OrdemEtapaFinal property name; getElapsedTime compares the
     * value with the stage id.
     */
    public long getOrdemEtapaFinal()
    {
        return idEtapaFinal;
    }

    public void setOrdemEtapaFinal(long ordemEtapaFinal)
    {
        this.idEtapaFinal = ordemEtapaFinal;
    }

    public OportunidadeHistorico getUltimoEventoRegistrado()
    {
        return ultimoEventoRegistrado;
    }

    public void setUltimoEventoRegistrado(
            OportunidadeHistorico ultimoEventoRegistrado)
    {
        this.ultimoEventoRegistrado = ultimoEventoRegistrado;
    }

    public ComboTO getLead()
    {
        return lead;
    }

    public void setLead(ComboTO lead)
    {
        this.lead = lead;
    }

    public String getLeadNome()
    {
        return this.leadNome;
    }

    public void setLeadNome(String leadNome)
    {
        this.leadNome = leadNome;
    }

    public String getLeadNomeFantasia()
    {
        return this.leadNomeFantasia;
    }

    public void setLeadNomeFantasia(String leadNomeFantasia)
    {
        this.leadNomeFantasia = leadNomeFantasia;
    }

    public String getLeadRazaoSocial()
    {
        return this.leadRazaoSocial;
    }

    public void setLeadRazaoSocial(String leadRazaoSocial)
    {
        this.leadRazaoSocial = leadRazaoSocial;
    }

    public byte getLeadIdnPessoaFisica()
    {
        return this.leadIdnPessoaFisica;
    }

    public void setLeadIdnPessoaFisica(byte leadIdnPessoaFisica)
    {
        this.leadIdnPessoaFisica = leadIdnPessoaFisica;
    }

    public String getSglSituacaoAprovacao()
    {
        return this.sglSituacaoAprovacao;
    }

    public void setSglSituacaoAprovacao(String sglSituacaoAprovacao)
    {
        this.sglSituacaoAprovacao = sglSituacaoAprovacao;
    }

}
