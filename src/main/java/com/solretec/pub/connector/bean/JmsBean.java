/*
 * Holds the settings for one JMS endpoint as protected fields with plain getters and setters that
 * store any value as given, with no range checks. toString prints the object by reflection over
 * its declared fields instead of calling the getters.
 */
package com.solretec.pub.connector.bean;

import java.lang.reflect.Field;

/**
 * JMS配置信息 bean
 * @ClassName: JmsBean
 */
public class JmsBean {
	protected String id;
	protected String url; 
	// 数据连接的用户名 
	protected String user; 
	// 数据连接的密码 
	protected String password; 
	// 事务
	protected boolean isTranscation;
	// 是否长连接
	protected boolean isLongConnection;
	// delivery mode
	// javax.jms.DeliveryMode.NON_PERSISTENT = 1 (0x1)
	// javax.jms.DeliveryMode.PERSISTENT = 2 (0x2)
	protected int iDeliveryMode;
	// acknowledgement mode
	// javax.jms.Session.AUTO_ACKNOWLEDGE = 1 (0x1)
	// javax.jms.Session.CLIENT_ACKNOWLEDGE = 2 (0x2)
	// javax.jms.Session.DUPS_OK_ACKNOWLEDGE = 3 (0x3)
	protected int iAcknowledgementMode;
	// time to live
	protected long iTimeToLive;
	// 发送/接受的主题
	protected String theme;
	// 回复的主题
	protected String replyTheme;
	// 1 : 流解释; 2 : 文本解释; 3 : 对象解释.
	protected int type;
	// 发送端 还是 监听端
	protected boolean isConsumer;
	protected String clientID;
	protected String consumerName;
	protected String selector;
	/**
	 * Starts at -1, while the other int and long fields start at Java's default of 0 and the
	 * booleans at false.
	 */
	protected int iPriority = -1;
	
	public String getUrl() {
		return url;
	}
	public void setUrl(String url) {
		this.url = url;
	}
	public String getUser() {
		return user;
	}
	public void setUser(String user) {
		this.user = user;
	}
	public String getPassword() {
		return password;
	}
	public void setPassword(String password) {
		this.password = password;
	}
	public boolean isTranscation() {
		return isTranscation;
	}
	public void setTranscation(boolean isTranscation) {
		this.isTranscation = isTranscation;
	}
	public boolean isLongConnection() {
		return isLongConnection;
	}
	public void setLongConnection(boolean isLongConnection) {
		this.isLongConnection = isLongConnection;
	}
	public int getiDeliveryMode() {
		return iDeliveryMode;
	}
	public void setiDeliveryMode(int iDeliveryMode) {
		this.iDeliveryMode = iDeliveryMode;
	}
	public int getiAcknowledgementMode() {
		return iAcknowledgementMode;
	}
	public void setiAcknowledgementMode(int iAcknowledgementMode) {
		this.iAcknowledgementMode = iAcknowledgementMode;
	}
	public long getiTimeToLive() {
		return iTimeToLive;
	}
	public void setiTimeToLive(long iTimeToLive) {
		this.iTimeToLive = iTimeToLive;
	}
	public String getTheme() {
		return theme;
	}
	public void setTheme(String theme) {
		this.theme = theme;
	}
	public String getReplyTheme() {
		return replyTheme;
	}
	public void setReplyTheme(String replyTheme) {
		this.replyTheme = replyTheme;
	}
	public int getType() {
		return type;
	}
	public void setType(int type) {
		this.type = type;
	}
	public boolean isConsumer() {
		return isConsumer;
	}
	public void setConsumer(boolean isConsumer) {
		this.isConsumer = isConsumer;
	}
	public String getClientID() {
		return clientID;
	}
	public void setClientID(String clientID) {
		this.clientID = clientID;
	}
	public String getConsumerName() {
		return consumerName;
	}
	public void setConsumerName(String consumerName) {
		this.consumerName = consumerName;
	}
	public String getSelector() {
		return selector;
	}
	public void setSelector(String selector) {
		this.selector = selector;
	}
	
	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public int getiPriority() {
		return iPriority;
	}
	public void setiPriority(int iPriority) {
		this.iPriority = iPriority;
	}
	/* 
	 * print it.
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
		// Each entry is written as name, a colon, the value, then a newline; a fresh object yields
		// the line iPriority: -1 among the others.
		StringBuffer sb = new StringBuffer();
		// The fields declared in the class, protected ones included; a null value prints as
		// "null". The reflection API defines no order for them.
		Field[] fields = this.getClass().getDeclaredFields();
		// getClass() is the runtime type, so for a subclass only the subclass's own declared
		// fields are listed, not the ones declared here.
		int fieldsSize = fields.length;
		for (int i = 0; i < fieldsSize; i++) {
			Field field = fields[i];
			try {
				// field.get is access-checked against JmsBean, so the protected fields declared
				// here read without setAccessible. A field that throws has its stack trace
				// printed, is left out of the output, and the loop continues.
				sb.append(field.getName() + ": " + field.get(this) + "\n");
			} catch (IllegalArgumentException e) {
				e.printStackTrace();
			} catch (IllegalAccessException e) {
				e.printStackTrace();
			}
		}
		return sb.toString();
	}
}
