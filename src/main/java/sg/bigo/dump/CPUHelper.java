/*
 * Thread that samples the package's process CPU usage through CpuUtils and appends each reading,
 * time-stamped, to the cpu CSV file named in the shared Commons, pausing Commons.waitTime ms
 * between samples.
 */
package sg.bigo.dump;

import sg.bigo.util.Commons;
import sg.bigo.util.CpuUtils;
import sg.bigo.util.FunctionUtil;

public class CPUHelper extends Thread{

	
	public String udid;
	
	
	public CpuUtils cpuUtil;

	
	/**
	 * Static, so one flag governs the loop of every CPUHelper; it is checked once per sample.
	 */
	public static boolean isRun = true;
	
	public Commons commons;

	/**
	 * Samples the default device (adb without -s).
	 */
	public CPUHelper(Commons common){
		this.commons = common;
		this.cpuUtil = new CpuUtils(null,common.packageName);
	}
	
	public CPUHelper(String udid,Commons common){
		this.commons = common;
		this.udid = udid;
		this.cpuUtil = new CpuUtils(udid,common.packageName);
	}

	
	public void run(){
		String cpu = "";
		while(isRun){
			cpu = cpuUtil.getProcessCpuUsage();
			FunctionUtil.saveStringDateToFile(cpu, commons.cpuDataFile);
			try {
				Thread.sleep(Commons.waitTime);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
	}
	
}
