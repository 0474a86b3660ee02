/*
 * Starts the samplers from the command line or per device. main fills one Commons from its
 * arguments, creates the CSV files and starts the memory, CPU and network threads; startMonitor
 * and stopMonitor keep one MonitorHelper per device id in a static map.
 */
package sg.bigo.dump;

import java.util.HashMap;

import sg.bigo.util.Commons;

public class RunMonitor {

	/**
	 * Keyed by device id; an entry lasts from startMonitor until stopMonitor removes it.
	 */
	public static HashMap<String, MonitorHelper> monitor = new HashMap<String, MonitorHelper>();

	public static void main2(String[] args) throws InterruptedException {
		Commons common = new Commons();
		common.packageName = "video.like";
		Commons.isPrint = true;
		Commons.waitTime = 1000;
		common.initMonitorFile(common.packageName, common.packageName);
		CPUHelper cHelper = new CPUHelper("0715f7c0b0653b3a", common);
		MemHelper mHelper = new MemHelper("0715f7c0b0653b3a", common);
		NetHelper nHelper = new NetHelper("0715f7c0b0653b3a", common);
		cHelper.start();
		mHelper.start();
		nHelper.start();
	}

	public static void main(String[] args) throws InterruptedException {

		Commons common = new Commons();

		Commons.isPrint = true;

		// Built in both branches below, once packageName is set.
		MemHelper mHelper;
		CPUHelper cHelper;
		NetHelper nHelper;

		// At least one argument is needed. One or two arguments mean package and optional wait in
		// ms on the default device, e.g. com.example.app 500 samples every 500 ms; three or four
		// mean udid, package, case name and optional wait.
		if (args.length <= 2) {
			common.packageName = args[0];
			if (args.length == 2) {
				Commons.waitTime = Integer.parseInt(args[1]);
			}
			common.initMonitorFile(common.packageName, common.packageName);
			mHelper = new MemHelper(common);
			cHelper = new CPUHelper(common);
			nHelper = new NetHelper(common);
		} else {
			String udid = args[0];
			common.packageName = args[1];
			String caseName = args[2];
			if (args.length == 4) {
				Commons.waitTime = Integer.parseInt(args[3]);
			}
			common.initMonitorFile(caseName, common.packageName);
			mHelper = new MemHelper(udid, common);
			cHelper = new CPUHelper(udid, common);
			nHelper = new NetHelper(udid, common);
		}

		mHelper.start();
		cHelper.start();
		nHelper.start();
	}

	public static void startMonitor(String udid, String caseName, String packAgeName) {

		// Reuses the helper for a device already present, stopping its threads first.
		if (monitor.get(udid) == null) {
			monitor.put(udid, new MonitorHelper(udid));
		} else {
			monitor.get(udid).stopMonior();
		}

		monitor.get(udid).startMonitor(udid, caseName, packAgeName);

	}

	/**
	 * Unknown ids are ignored; removing the entry makes a later startMonitor build a fresh
	 * MonitorHelper.
	 */
	public static void stopMonitor(String udid) {

		if (monitor.get(udid) == null) {
			return;
		}

		monitor.get(udid).stopMonior();
		monitor.remove(udid);

	}

}
