package com.dorrotec.sync.api.task.base;

import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.Clazz;

import java.util.Enumeration;
import java.util.Hashtable;

public class TaskCataloged {
	/** 
	 * keep the list of avaliableTasks 
	 */
	private Hashtable avaliableTasks=null;
	/** 
	 * Construtor 
	 * @param avaliableTasksClass list classes
	 * @throws TaskException 
	 */
	public TaskCataloged(Class[] avaliableTasksClass) throws TaskException {
		try	{
			this.avaliableTasks=new Hashtable();
			Class task=null;
			for (int cnt=0; cnt < avaliableTasksClass.length; cnt++) {
				task=avaliableTasksClass[cnt];
				if (Task.class.getName().equals(task.getSuperclass().getName())) {
					Integer key=new Integer(Clazz.getSimpleName(task).hashCode());
					this.avaliableTasks.put(key, task );
				} else {
					throw new TaskException(AppMessages.get("sync.task.onlytaskisallowed"));
				}
			}
		}
		catch(Exception e) {
			throw new TaskException(AppMessages.get("sync.task.failtoload"), e);
		}
	
	}
	/**
	 * Return code de uma classe
	 * @param taskClass class
	 * @return code HashCode da classe passada
	 * @throws TaskException 
	 */
	public int getHashCodeByClass(Class taskClass) throws TaskException {
		Class cls=null;
		Integer key=null;
		Enumeration e = avaliableTasks.keys();

		while (e.hasMoreElements()) {
			key = (Integer)e.nextElement();
			cls= (Class)avaliableTasks.get(key);
			if (cls == taskClass )
				return key.intValue(); 
		}
		
		throw new TaskException( "Tarefa da classe " + taskClass.getName() + " n\u00e3o foi encontrada.");
		
	}
	/**
	 * Procurar a class dentro da lista cadastrada
	 * @param hashCode code numerico
	 * @return class a ser executada remotamente
	 * @throws TaskException 
	 */
	public Task getInstanceByHashCode(int hashCode) throws TaskException,
			InstantiationException, IllegalAccessException {

		Class cls=(Class)avaliableTasks.get(new Integer(hashCode));
		Task result=cls == null ? null : (Task)cls.newInstance();

		if (result == null) {
			throw new TaskException(AppMessages.get("sync.task.tasknotfound", new Object[]{String.valueOf(hashCode)}));
		}
		
		return result;
	}

}
