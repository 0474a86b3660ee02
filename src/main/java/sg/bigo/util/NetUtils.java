package sg.bigo.util;

import sg.bigo.data.NetData;

public class NetUtils {
	
	private NetData o_net; 
	
	private String udid;
	private String packAgeName;
	
	private int uid;
	private int pid;

	// base rxBytes, -1 until the first reading
	private double rx_begin = -1;
	// base txBytes, -1 until the first reading
	private double tx_begin = -1;
	
	
	public NetUtils(String udid,String packAgeName){
		
		this.udid = udid;
		this.packAgeName = packAgeName;
		
		init();
	}
	
	
	public void init(){
		
		pid = ProcessUtils.getProcessIdByPackAgeName(udid, packAgeName);
		uid = ProcessUtils.getProcessUidByPid(udid, pid);
		
		o_net = getNetDataByShell();
	}
	
	/**
	 * Sums columns 6 and 8 of the uid's untagged (0x0) stats rows, which hold its totals, and reports
	 * them in KB minus the first reading. Tagged rows repeat part of those totals.
	 */
	public NetData getNetDataByShell() {
		NetData nData = new NetData();
		
		// 当前下载量和上载量（字节）
		double rxBytes = 0.0, txBytes = 0.0;
		// 当前时间
		long currentTime = 0;
		
		// The pipe runs in the device shell, since adb passes the rest of the line to it.
		String netCommamd = FunctionUtil.adb(udid)+ " shell cat /proc/net/xt_qtaguid/stats |grep "+uid;
		
		currentTime = System.currentTimeMillis();
		
		String netResult = FunctionUtil.executeCommand(netCommamd);
		
		String[] rows = netResult.split("\\n");

		for (int i = 0; i < rows.length; i++) {
			rows[i] = rows[i].trim();
			String[] columns = rows[i].split("\\s+");
			if (columns.length > 8 && "0x0".equals(columns[2]) && columns[3].equals(String.valueOf(uid))) {
				rxBytes += Double.parseDouble(columns[5]);
				txBytes += Double.parseDouble(columns[7]);
			}
		}
		// The first reading is the baseline, even a zero one.
		if (rx_begin < 0) {
			rx_begin = rxBytes;
			nData.setRxBytesSpeed(0.0);
		}
		if (tx_begin < 0) {
			tx_begin = txBytes;
			nData.setTxBytesSpeed(0.0);
		}
		nData.setTime(currentTime);
		nData.setRxBytes((rxBytes - rx_begin)/1024);
		nData.setTxBytes((txBytes - tx_begin)/1024);
		return nData;
	}
	
	
	
	
	
	
	public NetData getNetDataUsed(){
		NetData nData = getNetDataByShell();
		
		double rxSpeed,txSpeed;
		
		// Divides KB by elapsed milliseconds; times 1000 below gives KB per second. Equal times
		// divide by zero.
		rxSpeed = (nData.getRxBytes() - o_net.getRxBytes())/(nData.getTime()-o_net.getTime());
		txSpeed = (nData.getTxBytes() - o_net.getTxBytes())/(nData.getTime()-o_net.getTime());
		
		nData.setRxBytesSpeed(DoubleUtils.sum(rxSpeed*1000,2));
		nData.setTxBytesSpeed(DoubleUtils.sum(txSpeed * 1000, 2));
		
		// Current reading becomes the base for the next speed.
		o_net = nData;
		
		return nData;
	}
	
	
	
	public static void main(String[] args) {
		NetUtils nUtils = new NetUtils("0715f7c0b0653b3a","video.like");
		for (int i = 0;i<290;i++) {
			NetData nData = nUtils.getNetDataUsed();
			System.out.println("rx:"+nData.getRxBytes()+";tx:"+nData.getTxBytes()+";rxSpeed:"+nData.getRxBytesSpeed()+";txSpeed"+nData.getTxBytesSpeed());
			try {
				Thread.sleep(1000);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
	}
	
}
