/*
 * Keeps an ordered list of task identities, stored as Integer hash codes of Task instances. Each
 * Class-based method creates a throwaway instance through createTaskInstance and uses its hashCode
 * as the key. Lookups work only where every instance of a class gives the same hashCode. On the
 * wire the list travels as a long array, widened on write and narrowed back to int on read.
 */
package com.dorrotec.sync.api.protocol.entities;

import com.dorrotec.sync.api.task.base.Task;
import com.dorrotec.sync.api.task.base.TaskException;

import java.io.IOException;
import java.util.Vector;

public class DataTaskList extends BaseSync
{                                                
	private Vector taskHash = new Vector();
	/**
	 * @return Returns the tasks.
	 */
	public Vector getTasks()
	{
		return taskHash;
	}
	
	/**
	 * @param taskHash The tasks to set.
	 */
	public void setTasks(Vector taskHash)
	{
		this.taskHash = taskHash;
	}

	
    /**
     * Uses the class's no-argument constructor reflectively. Any failure, such as a missing or
     * inaccessible constructor, is wrapped in a TaskException naming the class.
     */
    private Task createTaskInstance(Class taskClass) throws TaskException
    {
    	Task t;
    	try
    	{    		
    		t = (Task) taskClass.newInstance();
    	}
    	catch (Exception e)
    	{
    		throw new TaskException("Erro ao instanciar a classe " + taskClass.getName(), e);
        }    	
    	return t;
    }
	

	public void insertTask(Class taskClass, int position) throws TaskException
	{
		Task t = createTaskInstance(taskClass);			
		// Position must lie in 0..size, or Vector throws. The same class can be inserted more than
		// once, since duplicates are not checked.
		taskHash.insertElementAt(new Integer(t.hashCode()), position);
	}
	
	/**
	 * 
	 * @param taskClass
	 * @throws TaskException
	 */
	public void addLastTask(Class taskClass) throws TaskException
	{
		insertTask(taskClass, taskHash.size() );
	}

	/**
	 * 
	 * @param taskClass
	 * @throws TaskException
	 */
	public void removeTask(Class taskClass) throws TaskException
	{
		Task t = createTaskInstance(taskClass);					    	

		// Removes only the first matching hash code. Removing a class that is absent leaves the
		// list unchanged.
		taskHash.removeElement(new Integer(t.hashCode()));
	}
	
	/**
	 * 
	 * @param taskClass
	 * @return boolean
	 * @throws TaskException
	 */
	public boolean isTaskSet(Class taskClass) throws TaskException
	{
		Task t = createTaskInstance(taskClass);		
		return isTaskSet(t.hashCode());
	}	

	/**
	 * 
	 * @param taskHashCode
	 * @return boolean
	 */
	public boolean isTaskSet(int taskHashCode)
	{
		// Guards against a null list set through setTasks; a null list counts as containing
		// nothing.
		if (taskHash != null)
		{
			Integer tHashCode;
			for (int cnt=0; cnt < taskHash.size(); cnt++)
			{
				tHashCode = (Integer) taskHash.elementAt(cnt);  
				if (tHashCode.intValue() == taskHashCode)
				{
					return true;
				}
			}
		}
		return false;
	}


	/**
	 * 
	 * @see com.dorrotec.sync.api.protocol.entities.BaseSync#readExterno()
	 */
	public void readExterno() throws IOException, ClassNotFoundException
	{
		long[] reader = readLongArray();
		taskHash = new Vector(); 
		for (int cnt=0; cnt<reader.length; cnt++)
		{
			Long longVal = new Long(reader[cnt]); 
			// Narrows each long back to int, which restores exactly the values that writeExterno
			// widened.
			Integer intVal = new Integer( longVal.intValue() );
			
			taskHash.addElement(intVal);
		}
	}
	
	/**
	 * 
	 * @see com.dorrotec.sync.api.protocol.entities.BaseSync#writeExterno()
	 */
	public Object[] writeExterno() throws IOException
	{
		long[] writer = new long[ taskHash.size() ];
		for (int cnt=0; cnt<taskHash.size(); cnt++)
		{
			Integer i = (Integer)taskHash.get(cnt);
			writer[cnt] = i.longValue(); 
		}		
		return new Object[] { writer };
	}

}
