/*
 * Holds the editable state of one trip's main data as a mutable bean. That state covers identity
 * and status flags, the chosen professional and branch with their option lists, the selected ids,
 * departure and arrival dates and times, cost-bearer flags, attachments and summary amounts. Most
 * fields start with ready defaults, and two selection lists are created on their first add.
 * toViagemCadastroTO narrows the state to the registration fields. compareDadosViagemTO checks
 * every declared field against another instance by reflection.
 */
package com.dorrotec.sim3g.modulo.viagem.api.viagemv2.to;

import com.dorrotec.sim3g.entity.api.model.ViagemAnexo;
import com.dorrotec.util.api.TimeUtils;
import com.dorrotec.util.api.to.ComboTO;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class DadosViagemTO {

	/**
	 * Starts at 0 rather than null, so getIdViagem returns 0 for a trip that has no id yet.
	 */
	private Long idViagem = 0L;
	private String numeroViagem = "";
	/**
	 * A new instance starts unfinalized and editable. The two flags are set independently, and
	 * nothing here keeps them consistent.
	 */
	private boolean cadastroFinalizado = false;
	private boolean editavel = true;
    
    //DADOS DO PROFISSIONAL
	private String usuarioProfissional = "";
	/**
	 * Kept as text. toViagemCadastroTO converts it with Long.valueOf, so it must be null, empty or
	 * a decimal long: "42" becomes 42L, and "abc" throws NumberFormatException.
	 */
	private String idUsuarioProfissional = "";
	/**
	 * Starts null, as do localFilialList, idsOutrosProfissionais, idsMotivos and the selection and
	 * option lists below. Only idsParceiros and viagemAnexoList start as empty collections.
	 */
	private List<ComboTO> profissionalList;
	
	//LOCAL PADRAO DO PROFISSIONAL
	private String localFilial = "";
	private String idLocalFilial = "";
	private List<ComboTO> localFilialList;
	
	//LISTA DE IDS DE PARCEIROS
	private Set<Long> idsParceiros = new HashSet<Long>();
	
	//LISTA DE IDS DE OUTROS PROFISSIONAIS
	private Set<Long> idsOutrosProfissionais;
	
	/**
	 * Created by addOutroProfissionalSelecionado when it is still null.
	 */
	private List<ComboTO> outrosProfissionaisSelecionados;
	
	private List<ComboTO> outrosProfissionaisList;
	
	//LISTA DE IDS DE MOTIVOS
	private Set<Long> idsMotivos;
	
	/**
	 * Created by addMotivoSelecionado when it is still null.
	 */
	private List<ComboTO> motivosSelecionados;
	
	private List<ComboTO> motivoList;
	
	/**
	 * Both dates default to the moment of construction. Two instances built a millisecond apart
	 * therefore already differ in compareDadosViagemTO.
	 */
	private Date dataSaida = new Date();
	private Date dataChegada = new Date();
	/**
	 * Departure time is taken from TimeUtils.newTime() at construction, while arrival time starts
	 * empty.
	 */
	private String horaSaida = TimeUtils.newTime();
	private String horaChegada = "";
	private String origem = "";
	private String destino = "";
	
	/**
	 * Three independent cost flags: client and unit default to on, and professional defaults to
	 * off. No code here stops several or none of them from being set.
	 */
	private boolean porContaCliente = true;
	private boolean porContaProfissional = false;
	private boolean porContaUnidade = true;
	private String observacao = "";
	
	//ANEXOS
	private List viagemAnexoList = new ArrayList();
	
	/**
	 * These amounts are held as strings, unlike valorTotalDespesas, which is a long. No arithmetic
	 * is done on them in this class.
	 */
	private String adiantamentos = "";
	private String reembolsoKm = "";
	private String despesasReembolsaveis = "";
	private String saldo = "";

	private String atendimentos = "";
	private long valorTotalDespesas = 0L;
	/**
	 * Stays null until setSglOrigem is called.
	 */
	private String sglOrigem;

	//Getters e setters

    public Long getIdViagem() {
		return idViagem;
	}

	public void setIdViagem(Long idViagem) {
		this.idViagem = idViagem;
	}

	public String getNumeroViagem() {
		return numeroViagem;
	}

	public void setNumeroViagem(String numeroViagem) {
		this.numeroViagem = numeroViagem;
	}

	public boolean isCadastroFinalizado() {
		return cadastroFinalizado;
	}

	public void setCadastroFinalizado(boolean cadastroFinalizado) {
		this.cadastroFinalizado = cadastroFinalizado;
	}

	public boolean isEditavel() {
		return editavel;
	}

	public void setEditavel(boolean editavel) {
		this.editavel = editavel;
	}

	public String getUsuarioProfissional() {
		return usuarioProfissional;
	}

	public void setUsuarioProfissional(String usuarioProfissional) {
		this.usuarioProfissional = usuarioProfissional;
	}

	public String getIdUsuarioProfissional() {
		return idUsuarioProfissional;
	}

	public void setIdUsuarioProfissional(String idUsuarioProfissional) {
		this.idUsuarioProfissional = idUsuarioProfissional;
	}

	/**
	 * Setters store the given reference without copying, and getters return the live collection.
	 * Changes a caller makes through either one are therefore seen by this object.
	 */
	public List<ComboTO> getProfissionalList() {
		return profissionalList;
	}

	public void setProfissionalList(List<ComboTO> profissionalList) {
		this.profissionalList = profissionalList;
	}

	public String getLocalFilial() {
		return localFilial;
	}

	public void setLocalFilial(String localFilial) {
		this.localFilial = localFilial;
	}

	public String getIdLocalFilial() {
		return idLocalFilial;
	}

	public void setIdLocalFilial(String idLocalFilial) {
		this.idLocalFilial = idLocalFilial;
	}

	public List<ComboTO> getLocalFilialList() {
		return localFilialList;
	}

	public void setLocalFilialList(List<ComboTO> localFilialList) {
		this.localFilialList = localFilialList;
	}

	public Set<Long> getIdsParceiros() {
		return idsParceiros;
	}

	public void setIdsParceiros(Set<Long> idsParceiros) {
		this.idsParceiros = idsParceiros;
	}

	public Set<Long> getIdsOutrosProfissionais() {
		return idsOutrosProfissionais;
	}

	public void setIdsOutrosProfissionais(Set<Long> idsOutrosProfissionais) {
		this.idsOutrosProfissionais = idsOutrosProfissionais;
	}

	public List<ComboTO> getOutrosProfissionaisSelecionados() {
		return outrosProfissionaisSelecionados;
	}

	public void setOutrosProfissionaisSelecionados(List<ComboTO> outrosProfissionaisSelecionados) {
		this.outrosProfissionaisSelecionados = outrosProfissionaisSelecionados;
	}
	
	public void addOutroProfissionalSelecionado(ComboTO outroProfissionalSelecionado){
		// Creates a list of capacity 1 only when none is set, so the first add works even though
		// the field starts null. A list set from outside is appended to in place, and duplicates
		// are kept.
		if(getOutrosProfissionaisSelecionados() == null){
			setOutrosProfissionaisSelecionados(new ArrayList<ComboTO>(1));
		}
		getOutrosProfissionaisSelecionados().add(outroProfissionalSelecionado);
	}

	public List<ComboTO> getOutrosProfissionaisList() {
		return outrosProfissionaisList;
	}

	public void setOutrosProfissionaisList(List<ComboTO> outrosProfissionaisList) {
		this.outrosProfissionaisList = outrosProfissionaisList;
	}

	public Set<Long> getIdsMotivos() {
		return idsMotivos;
	}

	public void setIdsMotivos(Set<Long> idsMotivos) {
		this.idsMotivos = idsMotivos;
	}

	public List<ComboTO> getMotivosSelecionados() {
		return motivosSelecionados;
	}

	public void setMotivosSelecionados(List<ComboTO> motivosSelecionados) {
		this.motivosSelecionados = motivosSelecionados;
	}
	
	/**
	 * Uses the same lazy creation as addOutroProfissionalSelecionado. Adding the same motive twice
	 * stores it twice.
	 */
	public void addMotivoSelecionado(ComboTO motivo){
		if(getMotivosSelecionados() == null){
			setMotivosSelecionados(new ArrayList<ComboTO>(1));
		}
		getMotivosSelecionados().add(motivo);
	}

	public List<ComboTO> getMotivoList() {
		return motivoList;
	}

	public void setMotivoList(List<ComboTO> motivoList) {
		this.motivoList = motivoList;
	}

	public Date getDataSaida() {
		return dataSaida;
	}

	public void setDataSaida(Date dataSaida) {
		this.dataSaida = dataSaida;
	}

	public Date getDataChegada() {
		return dataChegada;
	}

	public void setDataChegada(Date dataChegada) {
		this.dataChegada = dataChegada;
	}

	public String getHoraSaida() {
		return horaSaida;
	}

	public void setHoraSaida(String horaSaida) {
		this.horaSaida = horaSaida;
	}

	public String getHoraChegada() {
		return horaChegada;
	}

	public void setHoraChegada(String horaChegada) {
		this.horaChegada = horaChegada;
	}

	public String getOrigem() {
		return origem;
	}

	public void setOrigem(String origem) {
		this.origem = origem;
	}

	public String getDestino() {
		return destino;
	}

	public void setDestino(String destino) {
		this.destino = destino;
	}

	public boolean isPorContaCliente() {
		return porContaCliente;
	}

	public void setPorContaCliente(boolean porContaCliente) {
		this.porContaCliente = porContaCliente;
	}

	public boolean isPorContaProfissional() {
		return porContaProfissional;
	}

	public void setPorContaProfissional(boolean porContaProfissional) {
		this.porContaProfissional = porContaProfissional;
	}

	public boolean isPorContaUnidade() {
		return porContaUnidade;
	}

	public void setPorContaUnidade(boolean porContaUnidade) {
		this.porContaUnidade = porContaUnidade;
	}

	public String getObservacao() {
		return observacao;
	}

	public void setObservacao(String observacao) {
		this.observacao = observacao;
	}

	public List getViagemAnexoList() {
		return viagemAnexoList;
	}

	public void setViagemAnexoList(List viagemAnexoList) {
		this.viagemAnexoList = viagemAnexoList;
	}

	public void addViagemAnexo(ViagemAnexo viagemAnexo) {
		// This method has no lazy creation: after setViagemAnexoList(null), this call throws
		// NullPointerException. The raw list receives ViagemAnexo entities.
		this.viagemAnexoList.add(viagemAnexo);
	}

	public String getAdiantamentos() {
		return adiantamentos;
	}

	public void setAdiantamentos(String adiantamentos) {
		this.adiantamentos = adiantamentos;
	}

	public String getReembolsoKm() {
		return reembolsoKm;
	}

	public void setReembolsoKm(String reembolsoKm) {
		this.reembolsoKm = reembolsoKm;
	}

	public String getDespesasReembolsaveis() {
		return despesasReembolsaveis;
	}

	public void setDespesasReembolsaveis(String despesasReembolsaveis) {
		this.despesasReembolsaveis = despesasReembolsaveis;
	}

	public String getSaldo() {
		return saldo;
	}

	public void setSaldo(String saldo) {
		this.saldo = saldo;
	}

	public String getAtendimentos() {
		return atendimentos;
	}

	public void setAtendimentos(String atendimentos) {
		this.atendimentos = atendimentos;
	}

	public long getValorTotalDespesas() {
		return valorTotalDespesas;
	}

	public void setValorTotalDespesas(long valorTotalDespesas) {
		this.valorTotalDespesas = valorTotalDespesas;
	}

	public String getSglOrigem() {
		return sglOrigem;
	}

	public void setSglOrigem(final String sglOrigem) {
		this.sglOrigem = sglOrigem;
	}

	//Metodos para conversao de DadosViagemTO para outros TOs
	
	public ViagemCadastroTO toViagemCadastroTO(){
		// A null or empty id gives a null professional, and any other text must parse as a long.
		// The resulting TO carries only the professional, both dates, both times and the finalized
		// flag.
		Long idProfissional = idUsuarioProfissional != null && !idUsuarioProfissional.isEmpty() ? Long.valueOf(idUsuarioProfissional) : null;
		return new ViagemCadastroTO(idProfissional, dataSaida, dataChegada, horaSaida, horaChegada, isCadastroFinalizado());
	}
	
	/**
     * Compara dois objetos DadosViagemTO utilizando a reflexao do Java. Se todos os campos deste objeto forem iguais aos do outro, retorna true.
     */
    public boolean compareDadosViagemTO(Object obj) {
        // Starts true, so a class with no declared fields compares equal. After the loop it holds
        // the outcome of the last field checked.
        boolean isEqual = true;
        // Only the runtime class's own declared fields are read, so inherited ones are skipped.
        // obj must have these same fields; otherwise field.get throws IllegalArgumentException,
        // which is not caught, and a null obj throws NullPointerException.
        Field[] fields = getClass().getDeclaredFields();
        Object fieldObjectA;
        Object fieldObjectB;
        for (Field field: fields) {
            try {
                // Private fields can be read without setAccessible because the call comes from the
                // declaring class. A subclass's private fields would instead raise
                // IllegalAccessException, which is handled below as not equal.
                fieldObjectA = field.get(this);
                fieldObjectB = field.get(obj);
            } catch (IllegalAccessException e) {
                // A field that cannot be read ends the loop and reports the objects as different.
                isEqual = false;
                break;
            }
            //Se ambos forem nulos OU sao iguais
            if (!(fieldObjectA == null && fieldObjectB != null)
                    && !(fieldObjectB == null && fieldObjectA != null)
                    && !((fieldObjectB != null || fieldObjectA != null) && !fieldObjectB.equals(fieldObjectA))) {
                // Reached when both values are null, or when both are non-null and equals holds,
                // for example two Sets holding the same ids. A null on one side only, such as
                // sglOrigem unset against a set value, fails.
                isEqual = true;
                continue;
            } else {
                // The first mismatching field stops the loop, so later fields are never read.
                isEqual = false;
                break;
            }
        }

        // field.get boxes primitive fields, so the booleans and the long total are compared by
        // value. Date and collection fields use their own equals.
        return isEqual;
    }
}
