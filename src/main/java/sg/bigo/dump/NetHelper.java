/*
 * Thread that reads the package's network usage through NetUtils every Commons.waitTime ms and
 * appends it to the net CSV file of the shared Commons.
 */
package sg.bigo.dump;

import sg.bigo.data.NetData;
import sg.bigo.util.Commons;
import sg.bigo.util.FunctionUtil;
import sg.bigo.util.NetUtils;

public class NetHelper extends Thread{

	
	public String udid;
	
	
	public NetUtils nUtil;

	
	public static boolean isRun = true;
	
	public Commons commons;

	public NetHelper(Commons common){
		this.commons = common;
		this.nUtil = new NetUtils(null,common.packageName);
	}
	
	public NetHelper(String udid,Commons common){
		this.commons = common;
		this.udid = udid;
		// Creating NetUtils already runs adb to find the pid and uid and take the baseline
		// reading.
		this.nUtil = new NetUtils(udid,common.packageName);
	}

	
	public void run(){
		NetData nData = null;
		String data;
		while(isRun){
			nData = nUtil.getNetDataUsed();
			// Totals are KB since that baseline; speeds are KB per second since the previous call.
			data = nData.getRxBytes() + "," + nData.getTxBytes() + "," + nData.getRxBytesSpeed() + ","
					+ nData.getTxBytesSpeed() + ",";
			FunctionUtil.saveStringDateToFile(data, commons.netDataFile);
			try {
				Thread.sleep(Commons.waitTime);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
	}
	
}
