package com.peldelin.u62194p821815;

/**
 * Holds static members and static methods.
 */
public class Statics {

	public static OnPostListener innerInterface;
	
	
	/**
	Adds listener.
	Implement {@link OnPostListener#onPost(AppConfigure)} method. 
	@param activityIntefrace - instance of implemented interface.
	*/
	public static void addActivityIntefrace(OnPostListener activityIntefrace){
		// Only one listener is held, so each call replaces the previous one.
		Statics.innerInterface = activityIntefrace;
	}
}
