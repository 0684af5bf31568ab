/*
 * Holds one socket's settings as given by its creater. Numeric fields start at 0 and strings at
 * null until a setter runs, and no setter checks ranges or formats. Port, times, buffer sizes and
 * limits are stored exactly as passed, including zero or negative values.
 */
package com.solretec.pub.connector.bean;

/**
 * socket配置信息 bean，由 SocketBeanCreater 从 <sockets> 的 server、client 元素创建
 * @ClassName: SocketBean
 */
public class SocketBean {
	/**
	 * The key under which this bean is stored in a space's socket map.
	 */
	protected String id;
	// server 或 client
	protected String type;
	protected String ip;
	/**
	 * Any int is accepted; nothing here limits it to a valid port range.
	 */
	protected int port;
	protected int blockTime;
	protected int sleepTime;
	protected int hbTime;
	protected int overTime;
	protected int waitDisconTime;
	/**
	 * Charset names are kept as text; nothing here checks that they name a real charset.
	 */
	protected String recvCharset;
	protected String sendCharset;
	protected int readBuffSize;
	protected int writeBuffSize;
	/**
	 * Delimiters and the disconnect command are raw strings; null means none was set.
	 */
	protected String recvDelimiter;
	protected String sendDelimiter;
	protected String disconCmd;
	/**
	 * These limits start at 0 when never set.
	 */
	protected int maxClientLinkNum;
	protected int maxEachClientTaskNum;
	// 多线程模式，配置为 1 时开启
	protected boolean multiThreadMode;
	
	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public String getType() {
		return type;
	}
	public void setType(String type) {
		this.type = type;
	}
	public String getIp() {
		return ip;
	}
	public void setIp(String ip) {
		this.ip = ip;
	}
	public int getPort() {
		return port;
	}
	public void setPort(int port) {
		this.port = port;
	}
	public int getBlockTime() {
		return blockTime;
	}
	public void setBlockTime(int blockTime) {
		this.blockTime = blockTime;
	}
	public int getSleepTime() {
		return sleepTime;
	}
	public void setSleepTime(int sleepTime) {
		this.sleepTime = sleepTime;
	}
	public int getHbTime() {
		return hbTime;
	}
	public void setHbTime(int hbTime) {
		this.hbTime = hbTime;
	}
	public int getOverTime() {
		return overTime;
	}
	public void setOverTime(int overTime) {
		this.overTime = overTime;
	}
	public int getWaitDisconTime() {
		return waitDisconTime;
	}
	public void setWaitDisconTime(int waitDisconTime) {
		this.waitDisconTime = waitDisconTime;
	}
	public String getRecvCharset() {
		return recvCharset;
	}
	public void setRecvCharset(String recvCharset) {
		this.recvCharset = recvCharset;
	}
	public String getSendCharset() {
		return sendCharset;
	}
	public void setSendCharset(String sendCharset) {
		this.sendCharset = sendCharset;
	}
	public int getReadBuffSize() {
		return readBuffSize;
	}
	public void setReadBuffSize(int readBuffSize) {
		this.readBuffSize = readBuffSize;
	}
	public int getWriteBuffSize() {
		return writeBuffSize;
	}
	public void setWriteBuffSize(int writeBuffSize) {
		this.writeBuffSize = writeBuffSize;
	}
	public String getRecvDelimiter() {
		return recvDelimiter;
	}
	public void setRecvDelimiter(String recvDelimiter) {
		this.recvDelimiter = recvDelimiter;
	}
	public String getSendDelimiter() {
		return sendDelimiter;
	}
	public void setSendDelimiter(String sendDelimiter) {
		this.sendDelimiter = sendDelimiter;
	}
	public String getDisconCmd() {
		return disconCmd;
	}
	public void setDisconCmd(String disconCmd) {
		this.disconCmd = disconCmd;
	}
	public int getMaxClientLinkNum() {
		return maxClientLinkNum;
	}
	public void setMaxClientLinkNum(int maxClientLinkNum) {
		this.maxClientLinkNum = maxClientLinkNum;
	}
	public int getMaxEachClientTaskNum() {
		return maxEachClientTaskNum;
	}
	public void setMaxEachClientTaskNum(int maxEachClientTaskNum) {
		this.maxEachClientTaskNum = maxEachClientTaskNum;
	}
	public boolean isMultiThreadMode() {
		return multiThreadMode;
	}
	public void setMultiThreadMode(boolean multiThreadMode) {
		this.multiThreadMode = multiThreadMode;
	}
}
