/*
 * Holds one data source's settings as plain strings. The setters store whatever they are given,
 * with no checks.
 */
package com.solretec.pub.connector.bean;

/**
 * 数据源配置信息 bean，由 DataSourceBeanCreater 从 <datasources> 的 datasource 元素创建
 * @ClassName: DataSourceBean
 */
public class DataSourceBean {
	/**
	 * The same id is used as this bean's key in the space's data source map.
	 */
	protected String id;
	protected String driver;
	protected String url;
	protected String user;
	protected String password;
	
	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public String getDriver() {
		return driver;
	}
	public void setDriver(String driver) {
		this.driver = driver;
	}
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
}
