/*
 * Groups the agenda entries of one user into three lists (tasks, events and appointments) so a
 * screen can show them with their counts. Each list starts empty. The add methods append to
 * whichever list is current, so a list passed to a setter also receives later additions. The count
 * methods return that list's size.
 */
package com.dorrotec.sim3g.modulo.agendav2.api.bo.relatorio;

import com.dorrotec.sim3g.entity.api.model.Agenda;
import com.dorrotec.sim3g.entity.api.model.Usuario;

import java.util.ArrayList;
import java.util.List;

/**
 * Encapsula as listas de tarefas, evento e compromissos de um determinado usuario (normalmente o logado), para que 
 * seja mais facil sua utilização na tela.
 */
public class AgendaVO {

    private Usuario usuario;
    private List     tarefas;
    private List     eventos;
    private List     compromissos;

    /**
     * The user is kept as given. The lists start empty with capacity 0, so every count is 0 until
     * something is added.
     */
    public AgendaVO(Usuario usuario) {
        super();
        this.usuario = usuario;        
        this.tarefas = new ArrayList(0);
        this.eventos = new ArrayList(0);
        this.compromissos = new ArrayList(0);        
    }

    public Usuario getUsuario() {
        return usuario;
    }
    public void setUsuario(Usuario usuario) {
        this.usuario = usuario;
    }

    public List getTarefas() {
        return tarefas;
    }
    public void setTarefas(List tarefas) {
        this.tarefas = tarefas;
    }

    public List getEventos() {
        return eventos;
    }
    public void setEventos(List eventos) {
        this.eventos = eventos;
    }

    public List getCompromissos() {
        return compromissos;
    }
    public void setCompromissos(List compromissos) {
        this.compromissos = compromissos;
    }
    
    /**
     * Appends without checking the entry's type or duplicates; the caller decides which list it
     * belongs in.
     */
    public void addCompromisso(Agenda ag) {
        this.compromissos.add(ag);
    }
    
    public void addTarefa(Agenda ag) {
        this.tarefas.add(ag);
    }

    public void addEvento(Agenda ag) {
        this.eventos.add(ag);
    }
    
    public int getQuantidadeTarefas() {
        return tarefas.size();
    }
    
    public int getQuantidadeEventos() {
        return eventos.size();
    }
    
    public int getQuantidadeCompromissos() {
        return compromissos.size();
    }

}
