/*
 * Background loop that, while the main activity's isRun flag stays true, polls the running app
 * processes once a second and passes the package list of each one that passes the name filter to
 * checkRunningProcess.
 */
package com.calnovo.game;

import java.util.List;

import android.app.ActivityManager;

final class ProcessWatcherThread extends Thread
{
	final GameMainPageActivity activity;

	ProcessWatcherThread(GameMainPageActivity activity) 
	{
		this.activity = activity;
	}
	
	public final void run()
	{
		// Any exception, including an interrupt during the sleep, ends the loop for good and is
		// only printed.
		try
		{
			while (activity.isRun)
			{
				List<ActivityManager.RunningAppProcessInfo> processInfos = activity.processManager.getRunningAppProcesses();
				for (ActivityManager.RunningAppProcessInfo processInfo : processInfos)
				{
					// only processes of other, non-system apps are checked
					if (!processInfo.processName.contains("system") 
							&& !processInfo.processName.contains("com.android")
							&& !processInfo.processName.equals(activity.getPackageName()))
					{
						GameMainPageActivity.checkRunningProcess(activity, processInfo.pkgList);
					}
				}
				Thread.sleep(1000); 
			}
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
		}
	}
}
