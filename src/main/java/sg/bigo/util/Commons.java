/*
 * Shared settings and output paths for one monitoring run: static CSV headers, sample interval and
 * print switch, plus this run's package name and three CSV paths that initMonitorFile sets and
 * creates with a header line.
 */
package sg.bigo.util;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

public class Commons {

	public static String memTitle ="time,dalick,native,graphics,total";
	public static String netTitle = "time,down,up,down_speed,up_speed";

	
	public String packageName = "sg.bigo.live";
	
	public static SimpleDateFormat date = new SimpleDateFormat("yyyy_MM_dd_HH_mm_ss");

	public static SimpleDateFormat dayDate = new SimpleDateFormat("HH:mm:ss");

	/**
	 * Taken once at class load, so every file made in this JVM shares the same stamp.
	 */
	public static String fileMakeTime = date.format(new Date());
	
	public String cpuDataFile;
	public String memDataFile;
	public String netDataFile;
	
	/**
	 * Pause in ms between samples for every sampler thread.
	 */
	public static int waitTime = 1000;
	
	public static boolean isPrint = false;

	public void initMonitorFile(String caseName,String runPakeAgeName){
		
		packageName = runPakeAgeName;

		String file = new File(System.getProperty("user.dir")).getPath();

		// logs/case/case2024_01_01_00_00_00/ under the working folder, joined for this system.
		file = file.concat(File.separator + "logs" + File.separator + caseName + File.separator + caseName + Commons.fileMakeTime + File.separator);

		this.cpuDataFile = file + "cpu" + Commons.fileMakeTime + ".csv";
		this.memDataFile = file + "mem" + Commons.fileMakeTime + ".csv";
		this.netDataFile = file + "net" + Commons.fileMakeTime + ".csv";

		FileUtil.createFile(cpuDataFile);
		FileUtil.createFile(memDataFile);
		FileUtil.createFile(netDataFile);

		// A null row with isTitle true writes only the header picked by the file name.
		FunctionUtil.saveStringDateToFile(null, cpuDataFile, true);
		FunctionUtil.saveStringDateToFile(null, memDataFile, true);
		FunctionUtil.saveStringDateToFile(null, netDataFile, true);

	}

}
