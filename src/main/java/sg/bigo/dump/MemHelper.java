/*
 * Thread that runs adb dumpsys meminfo for the package, parses it with
 * FunctionUtil.execCommandGetMEM and appends the four figures as a CSV row to the mem file of the
 * shared Commons every Commons.waitTime ms.
 */
package sg.bigo.dump;

import sg.bigo.data.MemData;
import sg.bigo.util.Commons;
import sg.bigo.util.FunctionUtil;

public class MemHelper extends Thread {
	
	public String memDumpWithDeiveId = "adb -s %s shell dumpsys meminfo %s";
	public String memDumpWithNotDeiveId = "adb shell dumpsys meminfo %s";

	public String memDump;
	
	public static boolean isRun = true;

	public String udid;
	
	public Commons commons;
	
	public MemHelper(Commons common){
		this.commons = common;
		// The command is fixed here, so common.packageName must already be set.
		this.memDump = String.format(memDumpWithNotDeiveId, common.packageName);
	}
	
	public MemHelper(String udid,Commons common) {	
		this.commons = common;
		this.udid = udid;
		this.memDump = String.format(memDumpWithDeiveId, udid,common.packageName);
	}
	
	public void run(){
		MemData mData = null;
		String data;
		while(MemHelper.isRun){
			mData = FunctionUtil.execCommandGetMEM(memDump);
			// A figure missing from the output is written as the text null.
			data = mData.getmDalivk() + "," + mData.getmNative() + "," + mData.getmGraphics() + ","
					+ mData.getmTotal() + ",";
			FunctionUtil.saveStringDateToFile(data, commons.memDataFile);
			try {
				sleep(Commons.waitTime);
			} catch (InterruptedException e1) {
			}
		}
	}
	
}
