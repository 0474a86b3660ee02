/*
 * Groups one device's memory, CPU and network sampler threads around one Commons: startMonitor
 * creates the CSV files, builds the helpers and starts them; stopMonior stops all three, so it
 * needs startMonitor to have run first.
 */
package sg.bigo.dump;

import sg.bigo.util.Commons;

public class MonitorHelper {

	public Commons common;

	public MemHelper mHelper;
	public CPUHelper cpuHelper;
	public NetHelper netHelper;
	
	public static boolean isRun = true;

	public MonitorHelper(String udid){

		this.common = new Commons();

	}
	
	
	public void startMonitor(String udid,String caseName,String packAgeName){
		
		
		common.initMonitorFile(caseName,packAgeName);
		
		mHelper = new MemHelper(udid,common);
		cpuHelper = new CPUHelper(udid, common);
		netHelper = new NetHelper(udid,common);
		
		mHelper.start();
		cpuHelper.start();
		netHelper.start();

	}
	
	public void stopMonior(){
		
		mHelper.stop();
		cpuHelper.stop();
		netHelper.stop();
	}
}
