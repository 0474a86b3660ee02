package sg.bigo.util;

public class ProcessUtils {

	public static void main(String[] args) {
		int pid = getProcessIdByPackAgeName("0715f7c0b0653b3a","video.like");
		System.out.println(getProcessUidByPid("0715f7c0b0653b3a",pid));
	}
	
	/**
	 * 通过包名获得对应的进程id
	 * 
	 * @param udid
	 * @param packAgeName
	 * @return
	 */
	public static int getProcessIdByPackAgeName(String udid,String packAgeName){
		
		// Stays -1 if no row ends with the package name.
		int pid = -1;

		String pidCommamd = FunctionUtil.adb(udid)+" shell ps |grep "+packAgeName;
		String pidCommamdother = FunctionUtil.adb(udid)+" shell ps -ef|grep "+packAgeName;

		String cmdResultStr = FunctionUtil.executeCommand(pidCommamd);
		
		// Falls back to ps -ef when plain ps gives no output.
		if(cmdResultStr == null || "".equals(cmdResultStr.trim())){
			cmdResultStr = FunctionUtil.executeCommand(pidCommamdother);
		}

		String[] rows = cmdResultStr.split("\\n");
		for (int i = 0; i < rows.length; i++) {
			rows[i] = rows[i].trim();
			String[] columns = rows[i].split("\\s+");
			// Exact match on the last column, so processes like package:remote are skipped.
			if (columns[columns.length-1].equals(packAgeName)) {
				pid = Integer.parseInt(columns[1]);break;
			}
		}
		
		return pid;
		
	}
	
	
	/**
	 * 通过进程ID 获得对应的UID
	 * @param udid
	 * @param pid 进程id
	 * @return
	 */
	public static int getProcessUidByPid(String udid,int pid){
		
		int uid = -1;
		
		String uidCommamd = FunctionUtil.adb(udid)+ " shell cat /proc/"+pid+"/status |grep Uid";
		String cmdResultStr = FunctionUtil.executeCommand(uidCommamd);
		
		String[] columns = cmdResultStr.split("\\s+");
		
		// Takes the first number after "Uid:", the real uid; stays -1 on empty output (no such pid).
		if (columns.length > 1) {
			uid = Integer.parseInt(columns[1]);
		}
		
		
		return uid;
	}

}
