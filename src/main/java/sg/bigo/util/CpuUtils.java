package sg.bigo.util;

/**
 * Reads the app's CPU share from dumpsys cpuinfo on one device.
 */
public class CpuUtils {

	/**
	 * The first %s takes the adb prefix for the device, the second the package that grep matches.
	 */
	public String cpuDumpCommand = "%s shell dumpsys cpuinfo |grep %s";

	public String cpuDump;

	public CpuUtils(String udid, String packAgeName) {
		this.cpuDump = String.format(cpuDumpCommand, FunctionUtil.adb(udid), packAgeName);
	}

	/**
	 * The app's percent without its sign, or "" when it has no line.
	 */
	public String getProcessCpuUsage() {
		return FunctionUtil.execCommandGetCPU(cpuDump);
	}

}
