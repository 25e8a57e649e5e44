package com.dorrotec.osgi.api.util;

import java.util.HashSet;
import java.util.Set;

/**
 * TrackerMultipleAdapter class waits for a list of services to be registered<br>
 * Then it notifies the tracker when all services are available<br>
 * 
 * 
 *
 */
public class TrackerMultipleAdapter {

	private ITrackerMultiple tracker;
	private Set neededInterfaces;

	public TrackerMultipleAdapter() {
		neededInterfaces = new HashSet();
	}

	/**
	 * Removing an interface that is not waiting has no effect, but checkState still runs.
	 */
	public void serviceRegistered(final Class serviceInterface, final ServiceManager serviceManager) throws Exception {
		// remove the service registered from the waiting ones
		neededInterfaces.remove(serviceInterface);

		// checkes for services still waiting
		checkState(serviceManager);

	}

	/**
	 * Fires on every call made while the set is empty; the adapter keeps no record of having
	 * fired.
	 */
	public void checkState(final ServiceManager serviceManager) throws Exception {
		if (neededInterfaces.isEmpty()) {
			tracker.addedAllServices(serviceManager);
		}
	}

	public Set getNeededInterfaces() {
		return neededInterfaces;
	}

	/**
	 * Swaps in a new waiting set; ServiceManager fills the set returned by getNeededInterfaces
	 * instead.
	 */
	public void setNeededInterfaces(final Set neededInterfaces) {
		this.neededInterfaces = neededInterfaces;
	}

	public ITrackerMultiple getTracker() {
		return tracker;
	}

	public void setTracker(final ITrackerMultiple tracker) {
		this.tracker = tracker;
	}

}
