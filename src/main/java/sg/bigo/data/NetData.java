package sg.bigo.data;

/**
 * One network reading: KB received and sent since the baseline, speeds in KB/s, and its time in ms.
 */
public class NetData {

	/**
	 * Totals are in KB since the baseline reading, not bytes.
	 */
	private double rxBytes;
	private double txBytes;
	/**
	 * Speeds are in KB/s.
	 */
	private double rxBytesSpeed;
	private double txBytesSpeed;
	/**
	 * Time of the reading, in milliseconds.
	 */
	private long time;

	public double getRxBytes() {
		return rxBytes;
	}

	public void setRxBytes(double rxBytes) {
		this.rxBytes = rxBytes;
	}

	public double getTxBytes() {
		return txBytes;
	}

	public void setTxBytes(double txBytes) {
		this.txBytes = txBytes;
	}

	public double getRxBytesSpeed() {
		return rxBytesSpeed;
	}

	public void setRxBytesSpeed(double rxBytesSpeed) {
		this.rxBytesSpeed = rxBytesSpeed;
	}

	public double getTxBytesSpeed() {
		return txBytesSpeed;
	}

	public void setTxBytesSpeed(double txBytesSpeed) {
		this.txBytesSpeed = txBytesSpeed;
	}

	public long getTime() {
		return time;
	}

	public void setTime(long time) {
		this.time = time;
	}

}
