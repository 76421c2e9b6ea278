/*
 * Single-method listener handed an AppConfigure; Statics keeps one registered instance in
 * innerInterface.
 */
package com.peldelin.u62194p821815;

public interface OnPostListener{
	public void onPost(AppConfigure configure);
}
